/*
 * Binds advice-book items to rows: name, a price label with its first and last characters
 * enlarged, description, and the product icon loaded with Glide. Only the two-argument constructor
 * registers R.id.tv_make_book for child clicks; the one-argument constructor does not.
 */
package ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.AdviceBookBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AdviceBookAdapter extends BaseQuickAdapter<AdviceBookBean.DataDTO.ListDTO, BaseViewHolder> implements LoadMoreModule {

    public AdviceBookAdapter(int layoutResId) {
        super(layoutResId);
    }
    public AdviceBookAdapter(int  layoutResId, @Nullable List<AdviceBookBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        //添加子控件点击
        addChildClickViewIds(R.id.tv_make_book);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, AdviceBookBean.DataDTO.ListDTO item) {

        helper.setText(R.id.tv_name, item.getProductName());
        // The label is ¥ + lowPerm + 起; e.g. lowPerm 99 gives ¥99起, whose index 0 (¥) and last
        // index (起) get 30-pixel spans while the digits keep the layout size.
        String price = "¥" + item.getLowPerm() + "起";
        SpannableString spannableString = new SpannableString(price);
        //设置价格字体部分大小
        spannableString.setSpan(new AbsoluteSizeSpan(30),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30),spannableString.length()-1,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        // Glide is bound to the row's itemView, so a rebind of that row replaces the earlier image
        // request.
        helper.setText(R.id.tv_label, item.getProductDesc());
        //图片
        Glide.with(helper.itemView)
                .load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_product_icon));
    }


}
