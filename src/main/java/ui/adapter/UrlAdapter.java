/*
 * Binds each BaseUrlBean to one row, showing its name, gateway base URL and H5 base URL in three
 * text views. The list and the row layout come from the constructor.
 */
package ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.BaseUrlBean;

import java.util.List;

/**
 * Environment rows of EnvironmentActivity: name, gateway address and H5 address.
 */
public class UrlAdapter extends BaseQuickAdapter<BaseUrlBean, BaseViewHolder> {

    public UrlAdapter(int layoutResId, @Nullable List<BaseUrlBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseUrlBean item) {
        helper.setText(R.id.tv_url_name, item.getUrlName());
        helper.setText(R.id.tv_base_url, item.getBaseUrl());
        // Any null value leaves that text view empty.
        helper.setText(R.id.tv_h5_base_url, item.getH5BaseUrl());
    }
}
