/*
 * Holds references to the activity_personal layout: a LinearLayout root, a CircleImageView, two
 * RelativeLayouts and four TextViews. Either inflate overload builds the tree and calls bind. bind
 * looks up the seven child IDs in the order civ_header, rl_change_psw, rl_header, then the four
 * tv_ IDs, and creates the holder only if every lookup succeeds. A failed lookup stops the
 * sequence and throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvovo.app.life.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView agentCodeText;

  @NonNull
  public final RelativeLayout changePswLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sexText;

  /**
   * Parameters follow lookup order, not field order: agentCodeText is declared second among the
   * fields but arrives fifth here. The four TextView parameters share a type, so a reordering in
   * bind would compile and assign, say, the name view to phoneText.
   */
  private PersonalBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout changePswLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView agentCodeText, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView sexText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.changePswLayout = changePswLayout;
    this.headerLayout = headerLayout;
    this.agentCodeText = agentCodeText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.sexText = sexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached. The addView that follows runs
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_header;
      // The generic lookup's result is assigned to CircleImageView, so the view at civ_header must
      // be of that type. Another type fails here with ClassCastException rather than being
      // reported as a missing view.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rl_change_psw;
      RelativeLayout changePswLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePswLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_agent_code;
      TextView agentCodeText = ViewBindings.findChildViewById(rootView, id);
      if (agentCodeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      return new PersonalBinding((LinearLayout) rootView, avatar, changePswLayout, headerLayout,
          agentCodeText, nameText, phoneText, sexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
