/*
 * Runs a three-step forgotten-password flow of account, SMS and commit as three fragments stacked
 * in one container, shown one at a time. step starts at 0, and initViews calls nextStep once to
 * show step 1. Going past step 3 finishes the activity, and dropping below step 1 opens
 * LoginActivity in password mode. The step number is saved across recreation, and after recreation
 * the existing fragments are found by tag instead of being created again. The public keyboard and
 * the account, password and smsCode fields are never written in this class.
 */
package com.valvovo.app.life.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdAccountFragment;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdCommitFragment;
import com.valvovo.app.life.ui.fragment.pwd.forget.ForgetPwdSmsFragment;

import java.util.HashMap;
import java.util.Objects;

import app.util.Navigator;

import com.valvovo.app.life.view.keyboard.SafeKeyboard;

public class ForgetPwdActivity extends BaseActivity {
    /**
     * Joined with a step number to form each fragment's tag, for example "ForgetPwdActivity" + 2
     * gives "ForgetPwdActivity2".
     */
    private static final String TAG = "ForgetPwdActivity";
    public static final int STEP_ACCOUNT = 1;
    private static final int STEP_SMS = 2;
    private static final int STEP_COMMIT = 3;
    public SafeKeyboard keyboard;
    /**
     * 0 means no step is shown yet. Only 1 to 3 map to fragments, and showCurrentFragment fails
     * outside that range.
     */
    public int step = 0;
    /**
     * Keyed by step number 1 to 3. It is filled once in initViews and read by every show and hide.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    public String account;
    public String password;
    public String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initViews() {
        // 加载所有碎片
        if (getSupportFragmentManager().findFragmentByTag(TAG + STEP_ACCOUNT) != null) {
            fragments.put(STEP_ACCOUNT, getSupportFragmentManager().findFragmentByTag(TAG + STEP_ACCOUNT));
            fragments.put(STEP_SMS, getSupportFragmentManager().findFragmentByTag(TAG + STEP_SMS));
            fragments.put(STEP_COMMIT, getSupportFragmentManager().findFragmentByTag(TAG + STEP_COMMIT));
        } else {
            fragments.put(STEP_ACCOUNT, ForgetPwdAccountFragment.newInstance(null));
            fragments.put(STEP_SMS, ForgetPwdSmsFragment.newInstance(null));
            fragments.put(STEP_COMMIT, ForgetPwdCommitFragment.newInstance(null));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, Objects.requireNonNull(fragments.get(STEP_ACCOUNT)), TAG + STEP_ACCOUNT);
            transaction.add(R.id.fragment_container, Objects.requireNonNull(fragments.get(STEP_SMS)), TAG + STEP_SMS);
            transaction.add(R.id.fragment_container, Objects.requireNonNull(fragments.get(STEP_COMMIT)), TAG + STEP_COMMIT);
            // The add transaction is committed before nextStep builds its own show and hide
            // transaction.
            transaction.commit();
        }
        initKeyboard();
        nextStep();
        heartbeatEnabled = false;
    }

    public void initKeyboard() {
        View root = findViewById(R.id.forget_root);
        View scrollLayout = findViewById(R.id.fragment_container);
        LinearLayout keyboardPlace = findViewById(R.id.oauth_keyboard_place);
        keyboard = new SafeKeyboard(getApplicationContext(), keyboardPlace, R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, root, scrollLayout);
    }

    /**
     * Increments first and then checks the range. For example, step 3 becomes 4 and finishes the
     * activity through the inherited activity field, while step 1 becomes 2 and shows the SMS
     * fragment.
     */
    public void nextStep() {
        step++;
        if (step > 3) {
            activity.finish();
        } else {
            showCurrentFragment();
        }
    }

    /**
     * From step 1 the value drops to 0. That opens LoginActivity with loginType set to
     * LOGIN_TYPE_PWD through Navigator, then also calls finish on this activity.
     */
    public void previousStep() {
        step--;
        if (step < 1) {
            Bundle b = new Bundle();
            b.putInt("loginType", LoginActivity.LOGIN_TYPE_PWD);
            Navigator.startActivityWithExtrasAndFinish(activity, LoginActivity.class, b);
            activity.finish();
        } else {
            showCurrentFragment();
        }
    }

    /**
     * Back moves one step backward instead of closing the screen directly. Only step 1 leaves the
     * flow.
     */
    @Override
    public void onBackPressed() {
        previousStep();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The step is stored so onRestoreInstanceState can bring back the same fragment after
        // recreation.
        outState.putInt("step", step);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved step replaces whatever value step already holds, and it falls back to that
        // value if the key is missing. The matching fragment is then shown again.
        step = savedInstanceState.getInt("step", step);
        showCurrentFragment();
    }

    /**
     * All three fragments are hidden and the current one is shown in a single transaction, so only
     * one step is ever visible. requireNonNull throws if step is outside 1 to 3.
     */
    private void showCurrentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // 当前显示
        transaction.show(Objects.requireNonNull(fragments.get(step)));
        transaction.commit();
    }

    /**
     * Hides every step unconditionally. showCurrentFragment then reveals exactly one in the same
     * transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        transaction.hide(Objects.requireNonNull(fragments.get(STEP_ACCOUNT)));
        transaction.hide(Objects.requireNonNull(fragments.get(STEP_SMS)));
        transaction.hide(Objects.requireNonNull(fragments.get(STEP_COMMIT)));
    }
}
