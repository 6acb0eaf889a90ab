package ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PosterListBean;

import f.b0_2;

import n3.e0_2;

import w3.h_2;

/**
 * Poster card with name and example image, used as the inner list of a product row.
 */
public class PosterAdapter extends d4.f_2<PosterListBean.PosterItem, BaseViewHolder> implements n4.e_2 {

    public PosterAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void E(@b0_2 BaseViewHolder helper, PosterListBean.PosterItem item) {
        helper.setText(R.id.poster_name, item.getPosterName());
        // Options are rebuilt per bind: k(), an e0_2 of 20, and s(f3.j_2.a).
        h_2 myoption = new h_2().k().R0(new e0_2(20)).s(f3.j_2.a);
        y2.b_2.D(N())
                .r(item.getPosterExample())
                .h(myoption)
                .q1((ImageView) helper.getView(R.id.poster_image));
    }

}
