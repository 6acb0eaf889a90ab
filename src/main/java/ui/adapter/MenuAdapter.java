/*
 * Binds home menu entries to rows, setting the title text and loading the menu icon with Glide;
 * the caller supplies the layout id and the initial list.
 */
package ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.HomeBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<HomeBean.DataDTO.MenuListDTO, BaseViewHolder> {

    public MenuAdapter(int  layoutResId, @Nullable List<HomeBean.DataDTO.MenuListDTO> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBean.DataDTO.MenuListDTO item) {
        // R.id.tv_menu and R.id.iv_menu must both exist in the layout passed to the constructor.
        helper.setText(R.id.tv_menu, item.getMenuTitle());
        //图片
        Glide.with(helper.itemView)
                .load(item.getMenuIcon())
                .into((ImageView) helper.getView(R.id.iv_menu));
    }



}
