package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovo.app.life.R;

/**
 * Holds the views of R.layout.item_billboard. The constructor is private and called only from bind
 * after every lookup succeeded, so no field is null.
 */
public final class BillboardItemBinding implements m2.c_2 {
  @f.b0_2
  private final LinearLayout rootView;

  @f.b0_2
  public final View dottedLine3;

  @f.b0_2
  public final TextView tvDayCountMoney;

  @f.b0_2
  public final TextView tvDayCountNum;

  @f.b0_2
  public final TextView tvMonthCountMoney;

  @f.b0_2
  public final TextView tvMonthCountNum;

  @f.b0_2
  public final TextView tvYearCountMoney;

  @f.b0_2
  public final TextView tvYearCountNum;

  private BillboardItemBinding(@f.b0_2 LinearLayout rootView, @f.b0_2 View dottedLine3,
      @f.b0_2 TextView tvDayCountMoney, @f.b0_2 TextView tvDayCountNum,
      @f.b0_2 TextView tvMonthCountMoney, @f.b0_2 TextView tvMonthCountNum,
      @f.b0_2 TextView tvYearCountMoney, @f.b0_2 TextView tvYearCountNum) {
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
  @f.b0_2
  public LinearLayout a() {
    return rootView;
  }

  @f.b0_2
  public static BillboardItemBinding inflate(@f.b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f.b0_2
  public static BillboardItemBinding inflate(@f.b0_2 LayoutInflater inflater,
      @f.c0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f.b0_2
  public static BillboardItemBinding bind(@f.b0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.dotted_line3;
      // Kept as a plain View with no cast, so any view type under this id is accepted.
      View dottedLine3 = m2.d_2.a(rootView, id);
      if (dottedLine3 == null) {
        break missingId;
      }

      id = R.id.tv_day_count_money;
      // Each cast throws ClassCastException, not the missing-view exception, if the view under
      // that id is not a TextView.
      TextView tvDayCountMoney = (TextView) m2.d_2.a(rootView, id);
      if (tvDayCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_day_count_num;
      TextView tvDayCountNum = (TextView) m2.d_2.a(rootView, id);
      if (tvDayCountNum == null) {
        break missingId;
      }

      id = R.id.tv_month_count_money;
      TextView tvMonthCountMoney = (TextView) m2.d_2.a(rootView, id);
      if (tvMonthCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_month_count_num;
      TextView tvMonthCountNum = (TextView) m2.d_2.a(rootView, id);
      if (tvMonthCountNum == null) {
        break missingId;
      }

      id = R.id.tv_year_count_money;
      TextView tvYearCountMoney = (TextView) m2.d_2.a(rootView, id);
      if (tvYearCountMoney == null) {
        break missingId;
      }

      id = R.id.tv_year_count_num;
      TextView tvYearCountNum = (TextView) m2.d_2.a(rootView, id);
      if (tvYearCountNum == null) {
        break missingId;
      }

      return new BillboardItemBinding((LinearLayout) rootView, dottedLine3, tvDayCountMoney,
          tvDayCountNum, tvMonthCountMoney, tvMonthCountNum, tvYearCountMoney, tvYearCountNum);
    }
    // The message carries the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
