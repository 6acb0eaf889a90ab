/*
 * Drives a multi-step password-reset flow by keeping one fragment per step inside a single
 * container and showing exactly one at a time. initViews creates the four step fragments, adds
 * them all in one transaction, shows the choose step and then builds the secure keyboard. Each
 * later showStep call hides every step, shows the requested one and pushes it onto a history
 * stack. goBack pops that stack to re-show the previous step, or finishes the activity once only
 * the first entry is left.
 */
package com.valvovo.app.life.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdChooseFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdCommitFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdIdFragment;
import com.valvovo.app.life.ui.fragment.pwd.reset.ResetPwdSmsFragment;

import java.util.HashMap;
import java.util.Objects;
import java.util.Stack;

import com.valvovo.app.life.view.keyboard.SafeKeyboard;

public class ResetPwdActivity extends BaseActivity {
    private static final String TAG = "ForgetPwdActivity";

    /**
     * Steps are boxed to Double when used as HashMap keys; every lookup passes one of these same
     * constants, so exact equality matches, and the two second-step options share the 2.x prefix.
     */
    public static final double STEP_CHOOSE = 1; // 选择验证方式
    public static final double STEP_SMS = 2.1; // 短信验证
    public static final double STEP_ID = 2.2; // 身份证验证
    public static final double STEP_COMMIT = 3; // 设置新密码

    /**
     * History of shown fragments for back navigation; showing the same step twice pushes it twice,
     * so back then re-shows that step once before going further.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    private HashMap<Double, Fragment> fragmentsByStep = new HashMap<>();
    public SafeKeyboard keyboard;

    public String pendingLabel;
    public String pendingText;

    /**
     * Only works after initViews has filled the map; otherwise requireNonNull throws. Hiding all
     * four leaves the fragment shown next as the only visible one.
     */
    private void hideAllSteps(FragmentTransaction ft) {
        ft.hide(Objects.requireNonNull(fragmentsByStep.get(STEP_CHOOSE)));
        ft.hide(Objects.requireNonNull(fragmentsByStep.get(STEP_ID)));
        ft.hide(Objects.requireNonNull(fragmentsByStep.get(STEP_SMS)));
        ft.hide(Objects.requireNonNull(fragmentsByStep.get(STEP_COMMIT)));
    }

    @Override
    public void initViews() {
        fragmentsByStep.put(STEP_CHOOSE, ResetPwdChooseFragment.newInstance(null));
        fragmentsByStep.put(STEP_SMS, ResetPwdSmsFragment.newInstance(null));
        fragmentsByStep.put(STEP_ID, ResetPwdIdFragment.newInstance(null));
        fragmentsByStep.put(STEP_COMMIT, ResetPwdCommitFragment.newInstance(null));

        // All four fragments are added to the same container once and are later only hidden or
        // shown, so each step keeps its instance and entered state.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragmentsByStep.get(STEP_CHOOSE)));
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragmentsByStep.get(STEP_SMS)));
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragmentsByStep.get(STEP_ID)));
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragmentsByStep.get(STEP_COMMIT)));

        showStepInTransaction(STEP_CHOOSE, ft);
        ft.commit();

        initKeyboard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * 初始化软键盘
     */
    public void initKeyboard() {
        View rootContainer = findViewById(R.id.forget_root);
        View fragmentContainer = findViewById(R.id.fragment_container);
        LinearLayout keyboardPlace = (LinearLayout) findViewById(R.id.oauth_keyboard_place);
        keyboard =
                new SafeKeyboard(
                        this.getApplicationContext(),
                        keyboardPlace,
                        R.layout.layout_keyboard_containor,
                        R.id.safeKeyboardLetter,
                        rootContainer,
                        fragmentContainer);
    }

    public void showStep(double step) {
        showStepInTransaction(step, null);
    }

    /**
     * When a transaction is passed in, the caller must commit it; the step is still pushed on the
     * stack here. A step value not among the four constants makes requireNonNull throw.
     */
    public void showStepInTransaction(double step, FragmentTransaction transaction) {
        if (transaction == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            hideAllSteps(transaction);
            transaction.show(Objects.requireNonNull(fragmentsByStep.get(step)));
            transaction.commit();
        } else {
            hideAllSteps(transaction);
            transaction.show(Objects.requireNonNull(fragmentsByStep.get(step)));
        }
        fragmentStack.push(Objects.requireNonNull(fragmentsByStep.get(step)));
    }

    /**
     * 返回操作
     */
    public void goBack() {
        // Example: stack [choose, sms, commit] pops commit and shows sms; with only [choose] left
        // the activity finishes instead.
        if (fragmentStack.size() > 1) {
            fragmentStack.pop();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllSteps(transaction);
            transaction.show(fragmentStack.peek());
            transaction.commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
