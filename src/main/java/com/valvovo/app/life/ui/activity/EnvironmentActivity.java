/*
 * Lets the user pick a backend environment from a fixed list shown in a RecyclerView. Choosing a
 * row writes that entry's gateway and H5 base URLs into ApiConfig and into SpUtil. If the entry's
 * key differs from the saved SP_ENV, every stored preference is wiped first. It then opens the
 * splash screen and tags crash reports with the key. A static restart dialog and a PermissionX
 * request flow with rationale and settings prompts sit alongside this selection path.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity2;
import com.valvovo.app.life.bean.BaseUrlBean;
import com.tencent.bugly.crashreport.CrashReport;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.net.ApiConfig;
import app.util.Navigator;
import app.dialog.SureFalseDialog;

import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.UrlAdapter;

import app.util.SpUtil;

public class EnvironmentActivity extends BaseActivity2 {

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * The row position this adapter reports is the index selectEnvironment uses into urlList.
     */
    public UrlAdapter adapter;
    /**
     * The order of entries here is the order of the rows, so adding or reordering entries changes
     * which URLs each position selects.
     */
    private List<BaseUrlBean> urlList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_environment;
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText("环境选择");
        rlTitle.setBackgroundColor(Color.WHITE);
        // The back control is hidden, so this screen shows no back button in its title bar.
        rlBack.setVisibility(View.GONE);

        urlList = new ArrayList<>();
        urlList.add(new BaseUrlBean("https://backend-1.example/", "https://h5-1.example/","sit环境","sit"));
        urlList.add(new BaseUrlBean("https://backend-2.example/", "https://h5-2.example/","sit2环境","sit2"));
        urlList.add(new BaseUrlBean("https://backend-3.example/", "https://h5-3.example/","uat环境","uat"));
        urlList.add(new BaseUrlBean("https://backend-4.example/", "https://h5-4.example/","uat2环境","uat2"));
        urlList.add(new BaseUrlBean("https://backend-5.example/", "https://h5-5.example/","uat3环境","uat3"));
        // This entry reuses the uat2 URLs but has its own key, uat2-local. Switching between the
        // two therefore still clears all preferences, even though the hosts are the same.
        urlList.add(new BaseUrlBean("https://backend-4.example/", "https://h5-4.example/","uat2-local","uat2-local"));
        urlList.add(new BaseUrlBean("https://backend-6.example/", "https://h5-6.example/","stg环境","stg"));
        urlList.add(new BaseUrlBean("https://backend-7.example/", "https://h5-7.example/","dev环境","dev"));

        adapter = new UrlAdapter(R.layout.item_url, urlList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        // The lambda forwards the adapter, the clicked view and its position straight to
        // selectEnvironment.
        adapter.setOnItemClickListener((a,v,p)->selectEnvironment(a,v,p));
    }
    /**
     * Uses position p to pick the entry. For example, tapping the third row (p = 2) selects the
     * uat entry and sets both ApiConfig URLs from it, before anything is persisted.
     */
    private void selectEnvironment(BaseQuickAdapter a, View v, int p) {
        ApiConfig.gatewayUrl = urlList.get(p).getBaseUrl();
        ApiConfig.brokerUrl = urlList.get(p).getH5BaseUrl();
        // The saved key is compared with the chosen key. Choosing a different environment clears
        // the whole store, including any login data, while re-choosing the same one keeps it.
        if (!urlList.get(p).getEnvKey().equals(SpUtil.getString("SP_ENV"))){
            SpUtil.clear();
        }
        // These writes come after the possible clear, so the new environment values are the ones
        // that remain stored.
        SpUtil.put("SP_ENV",urlList.get(p).getEnvKey());
        SpUtil.put("SP_IP",urlList.get(p).getBaseUrl());
        SpUtil.put("SP_H5_IP",urlList.get(p).getH5BaseUrl());
        // The splash screen is opened before the crash-report key is set. Both happen on every
        // selection, whether or not the store was cleared.
        Navigator.openSplash(EnvironmentActivity.this);
        CrashReport.putUserData(this, "env", urlList.get(p).getEnvKey());

    }
    /**
     * Static, so it can be shown from any Context. The title and cancel button are hidden, and the
     * confirm button only dismisses the dialog; it does not restart anything itself.
     */
    public static void showRestartDialog(Context context) {
        SureFalseDialog dialog = new SureFalseDialog(context);
        dialog.getTitleView().setVisibility(View.GONE);
        dialog.getContentView().setText("主机地址已更换，请结束进程重启app");
        dialog.getCancelView().setVisibility(View.GONE);
        dialog.getSureView().setText("去重启");
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Requests five runtime permissions in one PermissionX call. explainReasonBeforeRequest shows
     * the rationale dialog before the system prompt. onForwardToSettings fires when the user has
     * to enable permissions in system settings, and the final result goes to onPermissionResult.
     */
    private void requestPermissions() {
        EnvironmentActivity context = this;
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.READ_PHONE_STATE
                        ).explainReasonBeforeRequest()
                .onExplainRequestReason((s, p, g) -> {
                    EnvironmentActivity.showPermissionRationale(s, p, g);
                })
                .onForwardToSettings((s, p) -> EnvironmentActivity.showPermissionDenied(s, p))
                .request((g, p, d) -> context.onPermissionResult(g, p, d))
        ;
    }

    /**
     * Passes the permission list, the explanation text and the confirm label to PermissionX's
     * reason dialog. Confirming it continues the request for those permissions.
     */
    private static void showPermissionRationale(ExplainScope scope, List permissions, boolean temp) {
        scope.showRequestReasonDialog(permissions, "安途申请相机、相册权限，用于投保或在线服务的人脸识别、图像识别、影像上传等功能", "允许");
    }

    /**
     * Shows PermissionX's dialog that sends the user to the app's settings page for the listed
     * permissions.
     */
    private static void showPermissionDenied(ForwardScope scope, List permissions) {
        scope.showForwardToSettingsDialog(permissions, "请在应用信息-权限中打开所需权限", "允许");
    }

    /**
     * When grantAll is true it shows one summary toast. Otherwise the denied list is appended
     * through the List's toString, for example "[android.permission.CAMERA]".
     */
    private void onPermissionResult(boolean grantAll, List grantPermissions, List deniedPermissions) {
        if (grantAll) {
            Toast.makeText(this, "全部已授权", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "未经授权的权限：" + deniedPermissions, Toast.LENGTH_SHORT).show();
        }
    }

}
