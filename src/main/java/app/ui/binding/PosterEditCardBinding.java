package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.valvovo.app.life.R;

import f.b0_2;
import f.c0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for activity_poster_edit_card. It holds five SwitchButtons plus the edit area and its
 * close icon. cardRoot is the same RelativeLayout as rootView.
 */
public final class PosterEditCardBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final LinearLayout posterAreaEdit;

  @b0_2
  public final ImageView posterAreaEditClose;

  @b0_2
  public final RelativeLayout cardRoot;

  @b0_2
  public final SwitchButton switchAgentCode;

  @b0_2
  public final SwitchButton switchAll;

  @b0_2
  public final SwitchButton switchCompany;

  @b0_2
  public final SwitchButton switchMobile;

  @b0_2
  public final SwitchButton switchName;

  private PosterEditCardBinding(@b0_2 RelativeLayout rootView,
      @b0_2 LinearLayout posterAreaEdit, @b0_2 ImageView posterAreaEditClose,
      @b0_2 RelativeLayout cardRoot, @b0_2 SwitchButton switchAgentCode,
      @b0_2 SwitchButton switchAll, @b0_2 SwitchButton switchCompany,
      @b0_2 SwitchButton switchMobile, @b0_2 SwitchButton switchName) {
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
  @b0_2
  public RelativeLayout a() {
    return rootView;
  }

  @b0_2
  public static PosterEditCardBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static PosterEditCardBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_poster_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, and the first missing id ends the checks. When several
   * switches are missing, only the earliest in this order is named.
   */
  @b0_2
  public static PosterEditCardBinding bind(@b0_2 View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.poster_area_edit;
      LinearLayout posterAreaEdit = d_2.a(rootView, id);
      if (posterAreaEdit == null) {
        break missingId;
      }

      id = R.id.poster_area_edit_close;
      ImageView posterAreaEditClose = d_2.a(rootView, id);
      if (posterAreaEditClose == null) {
        break missingId;
      }

      // cardRoot is cast from the root without a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, after both poster_area checks have passed.
      RelativeLayout cardRoot = (RelativeLayout) rootView;

      id = R.id.switch_agent_code;
      SwitchButton switchAgentCode = d_2.a(rootView, id);
      if (switchAgentCode == null) {
        break missingId;
      }

      id = R.id.switch_all;
      SwitchButton switchAll = d_2.a(rootView, id);
      if (switchAll == null) {
        break missingId;
      }

      id = R.id.switch_company;
      SwitchButton switchCompany = d_2.a(rootView, id);
      if (switchCompany == null) {
        break missingId;
      }

      id = R.id.switch_mobile;
      SwitchButton switchMobile = d_2.a(rootView, id);
      if (switchMobile == null) {
        break missingId;
      }

      id = R.id.switch_name;
      SwitchButton switchName = d_2.a(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      return new PosterEditCardBinding((RelativeLayout) rootView, posterAreaEdit,
          posterAreaEditClose, cardRoot, switchAgentCode, switchAll, switchCompany, switchMobile,
          switchName);
    }
    // A missing switch_all view yields "Missing required view with ID: <package>:id/switch_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
