/*
 * Gives typed access to the item_good_product layout. Its LinearLayout root holds a product
 * ImageView, a nested LinearLayout and six TextViews for board, label, make-book, material, name
 * and price. inflate builds the view tree and passes its root to bind. bind fetches the eight
 * children in a fixed order and returns an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

public final class GoodProductItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; it is the view callers add to a container or list, while the other
     * fields are only references into it.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivProductIcon;

    /**
     * Looked up as a LinearLayout, so the layout child with id ll_bottom must be a LinearLayout or
     * a subclass of it, or bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llBottom;

    @androidx.annotation.NonNull
    public final TextView tvBoard;

    @androidx.annotation.NonNull
    public final TextView tvLabel;

    @androidx.annotation.NonNull
    public final TextView tvMakeBook;

    @androidx.annotation.NonNull
    public final TextView tvMaterial;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvPrice;

    /**
     * Private, so bind is the only way to create an instance, and bind passes the views in the
     * same order as the parameter list.
     */
    private GoodProductItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                   @androidx.annotation.NonNull ImageView ivProductIcon, @androidx.annotation.NonNull LinearLayout llBottom,
                                   @androidx.annotation.NonNull TextView tvBoard, @androidx.annotation.NonNull TextView tvLabel, @androidx.annotation.NonNull TextView tvMakeBook,
                                   @androidx.annotation.NonNull TextView tvMaterial, @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvPrice) {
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
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GoodProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout params have no container to be resolved against,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GoodProductItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is the inflated root; when attachToRoot is
        // true, LayoutInflater returns the parent instead, which bind could not cast.
        View root = inflater.inflate(R.layout.item_good_product, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GoodProductItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run from iv_product_icon to tv_price. For example, if the first four are found
        // and tv_make_book is absent, id holds tv_make_book when the block is left, and the
        // message names it.
        missingId:
        {
            id = R.id.iv_product_icon;
            ImageView ivProductIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivProductIcon == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_board;
            TextView tvBoard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBoard == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_make_book;
            TextView tvMakeBook = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMakeBook == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded, so no field of the new instance is
            // null.
            return new GoodProductItemBinding((LinearLayout) rootView, ivProductIcon, llBottom,
                    tvBoard, tvLabel, tvMakeBook, tvMaterial, tvName, tvPrice);
        }
        // The id left from the last failed lookup becomes a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
