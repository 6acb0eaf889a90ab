/*
 * Hosts two fragments, one for binding a WeChat account and one for unbinding it, in the same
 * container, and switches between them by hiding one and showing the other. Both fragments are
 * created and added once in initViews, and a stored UserPrefs flag read there picks which one is
 * shown first. The public show methods flip the visible page and need the map to have been filled
 * by initViews.
 */
package com.valvovo.app.life.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.ui.fragment.wechat.manage.SetBindWechatFragment;
import com.valvovo.app.life.ui.fragment.wechat.manage.SetUnbindWechatFragment;

import app.util.UserPrefs;

import com.valvovo.app.life.view.keyboard.SafeKeyboard;

import java.util.HashMap;
import java.util.Objects;

public class SetWechatActivity extends BaseActivity {
    private static final String TAG = "SetWechatActivity";

    /**
     * Maps the two page keys to the fragment instances created in initViews; the show methods look
     * them up here.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    public SafeKeyboard wechatService;
    public final static int BIND_FRAGMENT_KEY = 1;
    private final static int UNBIND_FRAGMENT_KEY = 2;

    @Override
    public int getLayoutId() {
        // The container used below, R.id.fragment_container, has to exist in this layout for the
        // add calls to succeed.
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initViews() {
        fragments.put(BIND_FRAGMENT_KEY, SetBindWechatFragment.newInstance(null));
        fragments.put(UNBIND_FRAGMENT_KEY, SetUnbindWechatFragment.newInstance(null));

        // Both fragments are added in one transaction, so later switches only change visibility
        // and neither fragment is replaced.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragments.get(BIND_FRAGMENT_KEY)));
        ft.add(R.id.fragment_container, Objects.requireNonNull(fragments.get(UNBIND_FRAGMENT_KEY)));
        ft.commit();
        // The choice depends on the WeChat bind state that LoginManageActivity stored: a bound
        // account sees the unbind page, otherwise the bind page.
        if (UserPrefs.isMockEnabled()) {
            // A true UserPrefs.isMockEnabled shows the unbind page, and false shows the bind page.
            showUnbindFragment();
        } else {
            showBindFragment();
        }
    }

    public void showBindFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // requireNonNull fails at once if this runs before initViews fills the map; the hide and
        // show are committed together, so both change in the same step.
        ft.hide(Objects.requireNonNull(fragments.get(UNBIND_FRAGMENT_KEY)));
        ft.show(Objects.requireNonNull(fragments.get(BIND_FRAGMENT_KEY)));
        ft.commit();
    }

    public void showUnbindFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(Objects.requireNonNull(fragments.get(BIND_FRAGMENT_KEY)));
        ft.show(Objects.requireNonNull(fragments.get(UNBIND_FRAGMENT_KEY)));
        ft.commit();
    }
}
