/*
 * Binds product entries to rows with name, a price label whose currency sign and suffix are
 * enlarged, description, notice text and an image. The bottom area and the R.id.tv_material button
 * are hidden on every bind, though the button is registered for child clicks.
 */
package ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.ProductBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean.DataDTO.ListDTO, BaseViewHolder> {

    public ProductAdapter(int  layoutResId, @Nullable List<ProductBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        //添加子控件点击
        addChildClickViewIds(R.id.tv_material);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductBean.DataDTO.ListDTO item) {

        helper.setText(R.id.tv_name, item.getProductName());
        // e.g. lowPerm 99 gives ¥99起, with 30-pixel spans on the ¥ at index 0 and the 起 at the
        // last index.
        String price = "¥" + item.getLowPerm() + "起";
        SpannableString spannableString = new SpannableString(price);
        //设置价格字体部分大小
        spannableString.setSpan(new AbsoluteSizeSpan(30),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30),spannableString.length()-1,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        // setGone with true hides ll_bottom whatever the notice holds.
        helper.setGone(R.id.ll_bottom,true);
        helper.setGone(R.id.tv_material,true);
        // The image chosen below is the home icon when isHome equals Y and the banner otherwise;
        // getIsHome() must not be null, or equals throws.
        helper.setText(R.id.tv_label, item.getProductDesc()).setText(R.id.tv_board,item.getProductNotice());
        //图片
        Glide.with(helper.itemView)
                .load(item.getIsHome().equals("Y")?item.getProductHomeIcon():item.getProductBanner())
                .into((ImageView) helper.getView(R.id.iv_product_icon));
    }



}
