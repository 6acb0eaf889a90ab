package timer;

import android.view.View;
import android.widget.TextView;

import app.dialog.CodeCountDownTimer;

/**
 * SMS-code countdown over the "get code" view and the wait text of the SMS screens. It starts when
 * built: the get-code view is hidden and the wait text counts down 60 s ("Ns"); at the end the get
 * code view comes back.
 */
public class SmsCountdown extends CodeCountDownTimer {

    private View clickView;
    private TextView waitView;

    public SmsCountdown(View clickView, TextView waitView) {
        super(waitView, 60 * 1000, 1000);
        this.clickView = clickView;
        this.waitView = waitView;
        clickView.setVisibility(View.GONE);
        waitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        waitView.setVisibility(View.GONE);
        clickView.setVisibility(View.VISIBLE);
    }
}
