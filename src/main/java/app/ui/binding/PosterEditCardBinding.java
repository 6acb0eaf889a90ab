/*
 * Holds the views of the poster edit card: a container with a close icon and five SwitchButton
 * toggles. bind finds each child under its id in a fixed order and casts the root to
 * RelativeLayout, which is also exposed as cardRoot. A missing id ends the lookups and is reported
 * in a NullPointerException, so every switch field is non-null once bind returns. Both inflate
 * overloads defer all checks to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PosterEditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout posterAreaEdit;

  @NonNull
  public final ImageView posterAreaEditClose;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout cardRoot;

  /**
   * Found under id switch_agent_code; each other switch field maps to the id with the matching
   * suffix, such as switchAll to switch_all.
   */
  @NonNull
  public final SwitchButton switchAgentCode;

  @NonNull
  public final SwitchButton switchAll;

  @NonNull
  public final SwitchButton switchCompany;

  @NonNull
  public final SwitchButton switchMobile;

  @NonNull
  public final SwitchButton switchName;

  private PosterEditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout posterAreaEdit, @NonNull ImageView posterAreaEditClose,
      @NonNull RelativeLayout cardRoot, @NonNull SwitchButton switchAgentCode,
      @NonNull SwitchButton switchAll, @NonNull SwitchButton switchCompany,
      @NonNull SwitchButton switchMobile, @NonNull SwitchButton switchName) {
    this.rootView = rootView;
    this.posterAreaEdit = posterAreaEdit;
    this.posterAreaEditClose = posterAreaEditClose;
    this.cardRoot = cardRoot;
    this.switchAgentCode = switchAgentCode;
    this.switchAll = switchAll;
    this.switchCompany = switchCompany;
    this.switchMobile = switchMobile;
    this.switchName = switchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added to it by hand after
    // inflating.
    View root = inflater.inflate(R.layout.activity_poster_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterEditCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // If switch_company is the first absent id, the two container lookups and the first two
    // switches succeed, id holds R.id.switch_company, and the message names it.
    missingId: {
      id = R.id.poster_area_edit;
      LinearLayout posterAreaEdit = ViewBindings.findChildViewById(rootView, id);
      if (posterAreaEdit == null) {
        break missingId;
      }

      id = R.id.poster_area_edit_close;
      ImageView posterAreaEditClose = ViewBindings.findChildViewById(rootView, id);
      if (posterAreaEditClose == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException here,
      // before any switch is searched.
      RelativeLayout cardRoot = (RelativeLayout) rootView;

      id = R.id.switch_agent_code;
      SwitchButton switchAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (switchAgentCode == null) {
        break missingId;
      }

      id = R.id.switch_all;
      SwitchButton switchAll = ViewBindings.findChildViewById(rootView, id);
      if (switchAll == null) {
        break missingId;
      }

      id = R.id.switch_company;
      SwitchButton switchCompany = ViewBindings.findChildViewById(rootView, id);
      if (switchCompany == null) {
        break missingId;
      }

      id = R.id.switch_mobile;
      SwitchButton switchMobile = ViewBindings.findChildViewById(rootView, id);
      if (switchMobile == null) {
        break missingId;
      }

      id = R.id.switch_name;
      SwitchButton switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      return new PosterEditCardBinding((RelativeLayout) rootView, posterAreaEdit,
          posterAreaEditClose, cardRoot, switchAgentCode, switchAll, switchCompany, switchMobile,
          switchName);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName gives its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
