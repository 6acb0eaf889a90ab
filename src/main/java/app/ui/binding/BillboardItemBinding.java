/*
 * Gives typed access to the item_billboard layout, a LinearLayout with a divider view and six text
 * views for day, month and year counts and money amounts. Both inflate methods end in bind, and
 * callers that already hold an inflated view can call bind directly. bind resolves every child by
 * id in a fixed order and either builds the instance or throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

public final class BillboardItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the incoming view to LinearLayout, so a
   * root of any other type fails with ClassCastException before any field is set.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final View dottedLine3;

  @androidx.annotation.NonNull
  public final TextView tvDayCountMoney;

  @androidx.annotation.NonNull
  public final TextView tvDayCountNum;

  @androidx.annotation.NonNull
  public final TextView tvMonthCountMoney;

  @androidx.annotation.NonNull
  public final TextView tvMonthCountNum;

  @androidx.annotation.NonNull
  public final TextView tvYearCountMoney;

  @androidx.annotation.NonNull
  public final TextView tvYearCountNum;

  private BillboardItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull View dottedLine3,
      @androidx.annotation.NonNull TextView tvDayCountMoney, @androidx.annotation.NonNull TextView tvDayCountNum,
      @androidx.annotation.NonNull TextView tvMonthCountMoney, @androidx.annotation.NonNull TextView tvMonthCountNum,
      @androidx.annotation.NonNull TextView tvYearCountMoney, @androidx.annotation.NonNull TextView tvYearCountNum) {
    this.rootView = rootView;
    this.dottedLine3 = dottedLine3;
    this.tvDayCountMoney = tvDayCountMoney;
    this.tvDayCountNum = tvDayCountNum;
    this.tvMonthCountMoney = tvMonthCountMoney;
    this.tvMonthCountNum = tvMonthCountNum;
    this.tvYearCountMoney = tvYearCountMoney;
    this.tvYearCountNum = tvYearCountNum;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BillboardItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BillboardItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the inflated root itself and not the
    // parent; the parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_billboard, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BillboardItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block with id still holding the id just tried. For example, if
    // dotted_line3 and tv_day_count_money are found but tv_day_count_num is absent, the message
    // names tv_day_count_num and the later ids are never checked.
    missingId: {
      id = R.id.dotted_line3;
      View dottedLine3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dottedLine3 == null) {
        break missingId;
      }

      id = R.id.tv_day_count_money;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException;
      // only absence is reported with the named id.
      TextView tvDayCountMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_day_count_num;
      TextView tvDayCountNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountNum == null) {
        break missingId;
      }

      id = R.id.tv_month_count_money;
      TextView tvMonthCountMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_month_count_num;
      TextView tvMonthCountNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCountNum == null) {
        break missingId;
      }

      id = R.id.tv_year_count_money;
      TextView tvYearCountMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvYearCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_year_count_num;
      TextView tvYearCountNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvYearCountNum == null) {
        break missingId;
      }

      return new BillboardItemBinding((LinearLayout) rootView, dottedLine3, tvDayCountMoney,
          tvDayCountNum, tvMonthCountMoney, tvMonthCountNum, tvYearCountMoney, tvYearCountNum);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // one specific layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
