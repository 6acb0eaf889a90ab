package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds the views of R.layout.item_good_product. The constructor is private and called only from
 * bind after every lookup succeeded, so all fields are non-null.
 */
public final class GoodProductItemBinding implements m2.c_2 {
    @f.b0_2
    private final LinearLayout rootView;

    @f.b0_2
    public final ImageView ivProductIcon;

    @f.b0_2
    public final LinearLayout llBottom;

    @f.b0_2
    public final TextView tvBoard;

    @f.b0_2
    public final TextView tvLabel;

    @f.b0_2
    public final TextView tvMakeBook;

    @f.b0_2
    public final TextView tvMaterial;

    @f.b0_2
    public final TextView tvName;

    @f.b0_2
    public final TextView tvPrice;

    private GoodProductItemBinding(@f.b0_2 LinearLayout rootView,
                                   @f.b0_2 ImageView ivProductIcon, @f.b0_2 LinearLayout llBottom,
                                   @f.b0_2 TextView tvBoard, @f.b0_2 TextView tvLabel, @f.b0_2 TextView tvMakeBook,
                                   @f.b0_2 TextView tvMaterial, @f.b0_2 TextView tvName, @f.b0_2 TextView tvPrice) {
        this.rootView = rootView;
        this.ivProductIcon = ivProductIcon;
        this.llBottom = llBottom;
        this.tvBoard = tvBoard;
        this.tvLabel = tvLabel;
        this.tvMakeBook = tvMakeBook;
        this.tvMaterial = tvMaterial;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @f.b0_2
    public LinearLayout a() {
        return rootView;
    }

    @f.b0_2
    public static GoodProductItemBinding inflate(@f.b0_2 LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @f.b0_2
    public static GoodProductItemBinding inflate(@f.b0_2 LayoutInflater inflater,
                                                 @f.c0_2 ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Attaching happens below, so one path serves both
        // values of attachToParent.
        View root = inflater.inflate(R.layout.item_good_product, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @f.b0_2
    public static GoodProductItemBinding bind(@f.b0_2 View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing at the
        // shared throw below.
        missingId:
        {
            id = R.id.iv_product_icon;
            ImageView ivProductIcon = (ImageView) m2.d_2.a(rootView, id);
            if (ivProductIcon == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // Both ll_bottom and the root must be LinearLayouts. Another type under ll_bottom
            // throws ClassCastException rather than the missing-view exception.
            LinearLayout llBottom = (LinearLayout) m2.d_2.a(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_board;
            TextView tvBoard = (TextView) m2.d_2.a(rootView, id);
            if (tvBoard == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = (TextView) m2.d_2.a(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_make_book;
            TextView tvMakeBook = (TextView) m2.d_2.a(rootView, id);
            if (tvMakeBook == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = (TextView) m2.d_2.a(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) m2.d_2.a(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) m2.d_2.a(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            return new GoodProductItemBinding((LinearLayout) rootView, ivProductIcon, llBottom,
                    tvBoard, tvLabel, tvMakeBook, tvMaterial, tvName, tvPrice);
        }
        // getResourceName gives the full name of the id, which identifies the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
