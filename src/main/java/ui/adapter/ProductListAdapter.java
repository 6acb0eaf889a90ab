/*
 * Binds product list rows with name, price label, description and notice, hiding the bottom notice
 * area when the notice is empty, and loads the product icon with Glide. Both constructors register
 * R.id.tv_material for child clicks, so the button works whether data is passed in or set later.
 */
package ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.ProductBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductBean.DataDTO.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public ProductListAdapter(int  layoutResId, @Nullable List<ProductBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        //添加子控件点击
        addChildClickViewIds(R.id.tv_material);
    }
    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
        //添加子控件点击
        addChildClickViewIds(R.id.tv_material);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductBean.DataDTO.ListDTO item) {

        helper.setText(R.id.tv_name, item.getProductName());
        // e.g. lowPerm 99 gives ¥99起; the spans enlarge only the first and last characters to 30
        // pixels.
        String price = "¥" + item.getLowPerm() + "起";
        SpannableString spannableString = new SpannableString(price);
        //设置价格字体部分大小
        spannableString.setSpan(new AbsoluteSizeSpan(30),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30),spannableString.length()-1,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        // TextUtils.isEmpty treats null and empty alike, so either hides ll_bottom; any text shows
        // it.
        helper.setGone(R.id.ll_bottom, TextUtils.isEmpty(item.getProductNotice()));
        helper.setText(R.id.tv_label, item.getProductDesc()).setText(R.id.tv_board,item.getProductNotice());
        //图片
        Glide.with(helper.itemView)
                .load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_product_icon));
    }


}
