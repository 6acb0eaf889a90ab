/*
 * Hosts a two-step WeChat login flow, an account page and an SMS page, in one container and swaps
 * between them with replace. Each time the screen resumes, it copies the WeChat identity passed in
 * the launching intent into public fields.
 */
package com.valvovo.app.life.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.ui.fragment.wechat.login.SetWechatLoginAccountFragment;
import com.valvovo.app.life.ui.fragment.wechat.login.SetWechatLoginSmsFragment;

import app.ui.binding.SetWechatLoginBinding;

import java.util.HashMap;

public class SetWechatLoginActivity extends BaseActivity {
    private static final String TAG = "SetWechatLoginActivity";
    /**
     * Maps the two page keys to fragments built once in initViews; the same instances are reused
     * on every switch.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    public final static int ACCOUNT_PAGE = 1;
    private final static int SMS_PAGE = 2;
    private SetWechatLoginBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_wechat_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extras are read again on each resume. A missing key sets its field to null, and a
        // missing bundle leaves the fields as they were.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            unionId = bundle.getString("unionid");
            nickName = bundle.getString("name");
            iconUrl = bundle.getString("iconurl");
        }
    }

    @Override
    public void initViews() {
        fragments.put(ACCOUNT_PAGE, SetWechatLoginAccountFragment.newInstance(null));
        fragments.put(SMS_PAGE, SetWechatLoginSmsFragment.newInstance(null));
        showAccountFragment();
        // Clears the inherited heartbeatEnabled flag for this screen after the first page is
        // requested.
        heartbeatEnabled = false;
    }

    public void showAccountFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container, so only one page is attached at a
        // time; before initViews the map lookup returns null.
        ft.replace(R.id.fragment_container, fragments.get(ACCOUNT_PAGE));
        ft.commit();
    }

    public void showSmsFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragments.get(SMS_PAGE));
        ft.commit();
    }

    /**
     * unionId, nickName and iconUrl are filled from the intent in onResume; openId and accessToken
     * are not assigned anywhere in this class.
     */
    public String unionId, nickName, iconUrl, openId, accessToken;
}
