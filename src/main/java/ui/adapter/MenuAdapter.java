package ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.HomeBean;

import f.b0_2;
import f.c0_2;

import java.util.List;

/**
 * Menu entries, each a title plus an icon loaded from the item's URL.
 */
public class MenuAdapter extends d4.f_2<HomeBean.DataDTO.MenuListDTO, BaseViewHolder> {

    public MenuAdapter(int  layoutResId, @c0_2 List<HomeBean.DataDTO.MenuListDTO> data) {
        super(layoutResId, data);
    }
    @Override
    public void E(@b0_2 BaseViewHolder helper, HomeBean.DataDTO.MenuListDTO item) {
        // The icon request is tied to the item view, so it follows that view's lifecycle.
        helper.setText(R.id.tv_menu, item.getMenuTitle());
        //图片
        y2.b_2.E(helper.itemView)
                .r(item.getMenuIcon())
                .q1((ImageView) helper.getView(R.id.iv_menu));
    }



}
