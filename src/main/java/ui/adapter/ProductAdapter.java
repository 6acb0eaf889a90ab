package ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.ProductBean;

import f.b0_2;
import f.c0_2;

import java.util.List;

public class ProductAdapter extends d4.f_2<ProductBean.DataDTO.ListDTO, BaseViewHolder> {

    public ProductAdapter(int  layoutResId, @c0_2 List<ProductBean.DataDTO.ListDTO> data) {
        super(layoutResId, data);
        //添加子控件点击
        n(R.id.tv_material);
    }
    @Override
    public void E(@b0_2 BaseViewHolder helper, ProductBean.DataDTO.ListDTO item) {

        helper.setText(R.id.tv_name, item.getProductName());
        // The price always starts with "¥" and ends with "起", so the spans below can use fixed
        // first and last indexes.
        String price = "¥" + item.getLowPerm() + "起";
        SpannableString spannableString = new SpannableString(price);
        //设置价格字体部分大小
        spannableString.setSpan(new AbsoluteSizeSpan(30),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Only the first and last characters get 30 px; the number keeps the view's size.
        spannableString.setSpan(new AbsoluteSizeSpan(30),spannableString.length()-1,spannableString.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        // ll_bottom and tv_material are hidden for every item in this list.
        helper.setGone(R.id.ll_bottom,true);
        helper.setGone(R.id.tv_material,true);
        // tv_board is filled even though ll_bottom is hidden.
        helper.setText(R.id.tv_label, item.getProductDesc()).setText(R.id.tv_board,item.getProductNotice());
        //图片
        y2.b_2.E(helper.itemView)
                .r(item.getIsHome().equals("Y")?item.getProductHomeIcon():item.getProductBanner())
                .q1((ImageView) helper.getView(R.id.iv_product_icon));
    }



}
