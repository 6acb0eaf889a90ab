package com.valvovo.app.life.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvovo.app.life.R;
import com.valvovo.app.life.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtil;
import gateway.GatewayServer;

/** Test helper for the M9-M15 job tests: the gateway, a login through the login screen, the latest toast's text. */
final class JobSession {

    private JobSession() {
    }

    /** Starts the gateway as a fresh install of the app would meet it. */
    static GatewayServer start() {
        return TestSupport.startGateway();
    }

    /** Logs in on the login screen's password panel; the screen the app opens next is left unopened. */
    static void login(String account, String password) {
        submitLogin(account, password);
        assertTrue("login: " + toast(), TestSupport.waitFor(() -> !SpUtil.getString("SP_TOKEN", "").isEmpty()));
        TestSupport.run(200);
    }

    /** Types the account and password on the login screen's password panel and taps login. */
    static void submitLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.oauth_pwd_icon).performClick();
        login.binding.pwdArea.idInput.setText(account);
        login.binding.pwdArea.passwordInput.setText(password);
        login.binding.pwdArea.agreeCheck.setChecked(true);
        login.binding.pwdArea.loginButton.performClick();
    }

    /** Drops what the app started so far, so the next started activity is the one under test. */
    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The fragment of the given type that the activity holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the latest toast (blankj ToastUtils shows a custom view); "" when none. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    return t;
                }
            }
        }
        return "";
    }
}
