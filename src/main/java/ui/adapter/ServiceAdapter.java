/*
 * Binds each service entry of the Mine tab: its name goes to tv_service and Glide loads its icon
 * URL into iv_service.
 */
package ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PageInfoBean;

import java.util.List;

/**
 * Service entries of the Mine tab, each a name plus an icon loaded from the item's URL.
 */
public class ServiceAdapter extends BaseQuickAdapter<PageInfoBean.DataDTO.PocketServiceVoListDTO, BaseViewHolder> {

    public ServiceAdapter(int layoutResId, @Nullable List<PageInfoBean.DataDTO.PocketServiceVoListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PageInfoBean.DataDTO.PocketServiceVoListDTO item) {
        helper.setText(R.id.tv_service, item.getName());
        // Glide is tied to the item view, so a recycled row's old request is dropped when the new
        // icon is loaded.
        Glide.with(helper.itemView)
                .load(item.getIcon())
                .into((ImageView) helper.getView(R.id.iv_service));
    }
}
