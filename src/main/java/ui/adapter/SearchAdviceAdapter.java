/*
 * Binds each advice-book search result to its card: the name, a price line made smaller at both
 * ends, the description, and an icon that Glide loads from a URL.
 */
package ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.SearchAdviceBookBean;

import java.util.List;

/**
 * Advice-book search results, drawn like AdviceBookAdapter's cards: name, starting price,
 * description and icon.
 */
public class SearchAdviceAdapter extends BaseQuickAdapter<SearchAdviceBookBean.DataDTO, BaseViewHolder> {

    public SearchAdviceAdapter(int layoutResId, @Nullable List<SearchAdviceBookBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchAdviceBookBean.DataDTO item) {
        helper.setText(R.id.tv_name, item.getProductName());
        // Example: a low price of 99 gives "¥99起". A null value would show as "null" inside the
        // text.
        String price = "¥" + item.getLowPerm() + "起";
        SpannableString spannableString = new SpannableString(price);
        // An int AbsoluteSizeSpan is in pixels, so the currency sign is drawn at 30 px.
        spannableString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The same 30 px size goes on the last character, and the digits between keep tv_price's
        // own size.
        spannableString.setSpan(new AbsoluteSizeSpan(30), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        helper.setText(R.id.tv_label, item.getProductDesc());
        // Glide is tied to the item view, so the load follows that view's lifecycle.
        Glide.with(helper.itemView)
                .load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_product_icon));
    }
}
