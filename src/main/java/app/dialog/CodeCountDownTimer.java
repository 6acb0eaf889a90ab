/*
 * Counts down on a verification-code TextView and starts the moment it is constructed. On each
 * tick it makes the view unclickable and shows the whole seconds left. On finish it restores the
 * login_code string and makes the view clickable again.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.valvovo.app.life.R;

public class CodeCountDownTimer extends CountDownTimer{

    private TextView textView;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Creating the object is enough to begin counting; callers do not call start themselves.
        start();
    }

    /**
     * 获取String
     * @param id
     * @return
     */
    public String getString2(int id){
        return textView.getContext().getResources().getString(id);
    }

    @Override
    public void onFinish() {
        textView.setText(getString2(R.string.login_code));
        textView.setClickable(true);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms remaining shows as "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(0,0,0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }
}
