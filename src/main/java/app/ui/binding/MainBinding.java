/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout. These
 * are a content frame, a relative layout, four radio buttons and the radio group. inflate parses
 * the layout and passes the root to bind. bind looks up all seven children by id in a fixed order
 * and either builds the instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.valvovo.app.life.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout homeTabTotalRl;

  @NonNull
  public final RadioButton rb1Home;

  @NonNull
  public final RadioButton rb2Home;

  @NonNull
  public final RadioButton rb3Home;

  @NonNull
  public final RadioButton rb4Home;

  /**
   * The field name differs from its layout id: bind finds this group under R.id.rg.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout homeTabTotalRl, @NonNull RadioButton rb1Home,
      @NonNull RadioButton rb2Home, @NonNull RadioButton rb3Home, @NonNull RadioButton rb4Home,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.homeTabTotalRl = homeTabTotalRl;
    this.rb1Home = rb1Home;
    this.rb2Home = rb2Home;
    this.rb3Home = rb3Home;
    this.rb4Home = rb4Home;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done separately by
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id tracks the lookup in progress; if, say, rb_3_home is absent, the first four lookups pass,
    // id is R.id.rb_3_home at the break, and the exception names it.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.home_tab_total_rl;
      RelativeLayout homeTabTotalRl = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTotalRl == null) {
        break missingId;
      }

      id = R.id.rb_1_home;
      RadioButton rb1Home = ViewBindings.findChildViewById(rootView, id);
      if (rb1Home == null) {
        break missingId;
      }

      id = R.id.rb_2_home;
      RadioButton rb2Home = ViewBindings.findChildViewById(rootView, id);
      if (rb2Home == null) {
        break missingId;
      }

      id = R.id.rb_3_home;
      RadioButton rb3Home = ViewBindings.findChildViewById(rootView, id);
      if (rb3Home == null) {
        break missingId;
      }

      id = R.id.rb_4_home;
      RadioButton rb4Home = ViewBindings.findChildViewById(rootView, id);
      if (rb4Home == null) {
        break missingId;
      }

      // Looked up last, after the four buttons, so a missing group surfaces only once every button
      // was found.
      id = R.id.rg;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new MainBinding((LinearLayout) rootView, flContent, homeTabTotalRl, rb1Home, rb2Home,
          rb3Home, rb4Home, radioGroup);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
