/*
 * Shows a carousel of posters for one product and lets the signed-in agent choose which of four
 * contact details to print on the poster, then preview or share the generated image. initViews
 * reads the product extras, wires the listeners and starts two independent requests: one fills the
 * agent detail TextViews, the other builds the banner, which selects a poster and runs a status
 * check. The posterConfigId field is shared state that every status and promotion request reads.
 * Preview and share run a status check, then a promotion request, then open a preview screen or
 * the share sheet.
 */
package com.valvovo.app.life.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.valvovo.app.life.App;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.AgentInfoBean;
import com.valvovo.app.life.bean.PosterListBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.adapter.PosterBannerAdapter;

import app.network.api.PosterApi;

import app.callback.HttpCallback;

import app.dialog.LoadingDialog;

import log.Logger;

import app.net.ActivityCallback;
import app.net.ApiConfig;

import retrofit2.Call;

import app.network.api.ApiService;

import app.util.SpUtil;

import app.util.Navigator;
import app.util.ShareUtil;
import app.util.ToastHelper;

public class PosterEditActivity extends BaseActivity {
    /**
     * Both are overwritten by each successful promotion response, and reportShare later sends
     * whichever promotionId was stored last.
     */
    private String promotionId = "";
    private String posterUrl = "";

    @BindView(R.id.tv_title)  public TextView tvTitle;
    @BindView(R.id.rl_back)   public View rlBack;
    @BindView(R.id.banner)    public Banner banner;

    /**
     * Despite the generic field name, this is the edit-panel opener bound to btn_show_edit.
     */
    @BindView(R.id.btn_show_edit)              public View view;

    @BindView(R.id.rl_poster_area_edit)        public View rlPosterAreaEdit;
    @BindView(R.id.poster_area_edit)           public View posterAreaEdit;
    @BindView(R.id.poster_area_edit_close)     public View posterAreaEditClose;
    @BindView(R.id.poster_share)               public View posterShare;
    @BindView(R.id.poster_preview)             public View posterPreview;
    @BindView(R.id.agent_name)                 public TextView agentName;
    @BindView(R.id.agent_mobile)               public TextView agentMobile;
    @BindView(R.id.agent_code)                 public TextView agentCode;
    @BindView(R.id.agent_com)                  public TextView agentCompany;
    @BindView(R.id.switch_all)                 public SwitchButton switchButtonAll;
    @BindView(R.id.switch_name)                public SwitchButton switchButtonName;
    @BindView(R.id.switch_mobile)              public SwitchButton switchButtonMobile;
    @BindView(R.id.switch_agent_code)          public SwitchButton switchButtonAgentCode;
    @BindView(R.id.switch_company)             public SwitchButton switchButtonCompany;

    /**
     * Shown together with clickXiajia when the status check for the current poster returns a
     * non-200 code, while cardOperate is hidden; a 200 reverses all three.
     */
    @BindView(R.id.img_xiajia)  public ImageView          imgXiajia;
    @BindView(R.id.click_xiajia) public View              clickXiajia;
    @BindView(R.id.card_operate) public LinearLayout      cardOperate;
    public String productName;
    public String productCode;
    /**
     * Starts as the intent extra and is replaced by setupBanner and by each page change; the
     * status and promotion requests read it at call time.
     */
    public String posterConfigId;

    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_edit;
    }

    @Override
    public void initViews() {
        // When the extras exist, each missing key falls back to an empty string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            productName = extras.getString("productName", "");
            productCode = extras.getString("productCode", "");
            posterConfigId = extras.getString("posterConfigId", "");
        }

        tvTitle.setText(productName);

        // Listeners are attached before the two requests start, so the panel and switches respond
        // while data loads; the two requests run in parallel and neither waits for the other.
        initListeners();
        loadAgentInfo();
        loadPosterList();
    }

    private void initListeners() {
        // 返回按钮
        rlBack.setOnClickListener(v -> finish());
        // 编辑按钮
        view.setOnClickListener(v -> showPosterAreaEdit());

        // Tapping the dimmed overlay hides the whole panel; the empty listener on posterAreaEdit
        // consumes taps inside the panel so they do not reach this one.
        rlPosterAreaEdit.setOnClickListener(V -> rlPosterAreaEdit.setVisibility(View.GONE));
        // 关闭按钮
        posterAreaEditClose.setOnClickListener(v -> rlPosterAreaEdit.setVisibility(View.GONE));
        // 防止点击空白区域关闭
        posterAreaEdit.setOnClickListener(v -> {});

        //分享按钮
        posterShare.setOnClickListener(v -> checkPosterStatus(2));
        //预览按钮
        posterPreview.setOnClickListener(v -> checkPosterStatus(1));

        // These are click listeners, not change listeners, so the setChecked calls here do not
        // fire the child switches' click handlers and cannot loop back into switchButtonAll.
        switchButtonAll.setOnClickListener(v -> {
            if(switchButtonAll.isChecked()){
                switchButtonName.setChecked(true);
                switchButtonMobile.setChecked(true);
                switchButtonAgentCode.setChecked(true);
                switchButtonCompany.setChecked(true);
            } else {
                switchButtonName.setChecked(false);
                switchButtonMobile.setChecked(false);
                switchButtonAgentCode.setChecked(false);
                switchButtonCompany.setChecked(false);
            }
        });

        bindSwitchListener(switchButtonName);
        bindSwitchListener(switchButtonAgentCode);
        bindSwitchListener(switchButtonMobile);
        bindSwitchListener(switchButtonCompany);
    }

    /**
     * Keeps the master switch consistent with the four children: unchecking any child clears it,
     * and checking a child sets it only once all four are on, e.g. name, mobile and company on,
     * then agent code turned on sets it.
     */
    private void bindSwitchListener(SwitchButton sw) {
        sw.setOnClickListener(v -> {
            if (sw.isChecked()) {
                if (areAllSwitchesChecked()) {
                    switchButtonAll.setChecked(true);
                }
            } else {
                switchButtonAll.setChecked(false);
            }
        });
    }

    private boolean areAllSwitchesChecked() {
        return switchButtonName.isChecked()
                && switchButtonMobile.isChecked()
                && switchButtonAgentCode.isChecked()
                && switchButtonCompany.isChecked();
    }
    /**
     * Looks the overlay up by id again; it is the same view bound to rlPosterAreaEdit.
     */
    private void showPosterAreaEdit() {
        findViewById(R.id.rl_poster_area_edit).setVisibility(View.VISIBLE);
    }

    private void loadAgentInfo() {

        Map<String, Object> params = new HashMap<>();
        // The agent code saved under SP_AGENT_CODE is the only request parameter, sent as a JSON
        // string body.
        String agentCodeStr = SpUtil.getString("SP_AGENT_CODE");
        params.put("agentCode", agentCodeStr);

        String json = JSON.toJSONString(params);
        Logger.log(json);

        ApiService apiService = ApiConfig.gatewayClient.create(ApiService.class);
        Call<String> call = apiService.getAgentInfo(json);
        call.enqueue(new ActivityCallback(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                JSONObject obj = JSON.parseObject(res);
                String resCode = obj.getString("code");
                String resMsg = obj.getString("msg");

                // The default branch is written first, but Java still matches case "200" by value,
                // so branch order does not matter in this or the later switches.
                switch (resCode) {
                    default:
                        ToastUtils.showShort(resMsg);
                        break;
                    case "200":
                        AgentInfoBean agentInfoBean = JSON.parseObject(res, AgentInfoBean.class);
                        agentName.setText(agentInfoBean.getData().getAgentName());
                        agentMobile.setText(agentInfoBean.getData().getPhone());
                        // The agent code and company are shown with fixed label prefixes, and
                        // these prefixed texts are what the promotion requests later send.
                        agentCode.setText("工号："+agentInfoBean.getData().getAgentCode());
                        agentCompany.setText("所属公司："+agentInfoBean.getData().getAgentCom());
                        break;
                }
            }
        }));
    }

    private void loadPosterList() {
        // Passes an empty string, then the product name, product code and posterConfigId taken
        // from the intent.
        PosterApi.getPosterList(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                Logger.log(res);
                JSONObject obj = JSON.parseObject(res);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                switch (code) {
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                    case "200":
                        PosterListBean posterListBean = JSON.parseObject(res, PosterListBean.class);
                        // Only the first product's poster list is used; when data is empty the
                        // banner is never set up and no status check runs, so the operate card
                        // keeps its layout state.
                        List<PosterListBean.ProductItem> data = posterListBean.getData();
                        if (data.size() > 0) {
                            PosterListBean.ProductItem productItem = data.get(0);
                            setupBanner(productItem.getPcPostVOList());
                        }
                        break;
                }
            }
        },"",productName,productCode,posterConfigId);
    }

    public void setupBanner(List<PosterListBean.PosterItem> items) {
        if (items.isEmpty()) {
            return;
        }
        // Starts on the poster whose id matches the incoming posterConfigId, falling back to index
        // 0; e.g. ids [A, B, C] with incoming "B" give position 1, and incoming "" gives position
        // 0.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (posterConfigId.equals(items.get(i).getPosterConfigId())) {
                position = i;
                break;
            }
        }
        // Storing the chosen item's id means later requests carry an id from the list even when
        // the intent's id matched nothing.
        posterConfigId = items.get(position).getPosterConfigId();
        // The banner receives the index plus one, so position 1 above is passed as 2.
        banner.setStartPosition(position+1);
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new PosterBannerAdapter(items))
                .setIndicator(new CircleIndicator(this))
                .setBannerGalleryEffect(40,16, 0.92f)
                .isAutoLoop(false);

        // This replaces the CircleIndicator set in the chain above; the calls that follow style
        // the rectangle indicator.
        banner.setIndicator(new RectangleIndicator(App.context));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(8));//选中的宽度

        //设置指示器间隔
        banner.setIndicatorSpace(BannerUtils.dp2px(4));
        banner.setIndicatorNormalColor(Color.parseColor("#D8D8D8"));

        banner.setIndicatorSelectedColor(Color.parseColor("#FA6300"));
        banner.setIndicatorRadius(5);
        banner.setIndicatorGravity(1);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used directly on items, and the field is updated before
                // checkPosterStatus(0) because that request reads posterConfigId when it is built.
                posterConfigId = items.get(position).getPosterConfigId();
                checkPosterStatus(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs the first status check for the start poster here; page changes trigger the later
        // ones.
        checkPosterStatus(0);
    }

    /**
     * v selects what the result drives: 0 only toggles imgXiajia, clickXiajia and cardOperate, 1
     * continues to preview and 2 to share. For 1 and 2 a non-200 code stops with a toast, before
     * any loading dialog is shown.
     */
    private void checkPosterStatus(int v) {
        PosterApi.checkPosterStatus(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                Logger.log(res);
                JSONObject obj = JSON.parseObject(res);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                if (v == 1 || v == 2) {
                    switch (code) {
                        default:
                            ToastHelper.showShortToast(msg);
                            break;
                        case "200":
                            // The dialog shown here is dismissed in the promotion callback once
                            // its response arrives, whatever the code.
                            showLoading();
                            if(v == 1) {
                                requestPromotionAndPreview();
                            } else {
                                requestPromotionAndShare();
                            }
                            break;
                    }
                } else {
                    switch (code) {
                        default:
                            imgXiajia.setVisibility(View.VISIBLE);
                            clickXiajia.setVisibility(View.VISIBLE);
                            cardOperate.setVisibility(View.INVISIBLE);
                            break;
                        case "200":
                            imgXiajia.setVisibility(View.INVISIBLE);
                            clickXiajia.setVisibility(View.INVISIBLE);
                            cardOperate.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }, posterConfigId);
    }


    private void requestPromotionAndPreview() {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                Logger.log(res);
                JSONObject obj = JSON.parseObject(res);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                switch (code) {
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                    case "200":
                        JSONObject obj2 = obj.getJSONObject("data");
                        promotionId = obj2.getString("promotionId");
                        posterUrl = obj2.getString("posterUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString("imageUrl", posterUrl);
                        bundle.putString("promotionId", promotionId);
                        bundle.putString("posterConfigId", posterConfigId);
                        Navigator.startActivityWithExtras(PosterEditActivity.this, PosterPreviewActivity.class, bundle);
                        break;
                }
                dismissLoading();
            }
        };

        // blurry is "N" only when all four detail switches are off, and "Y" when at least one is
        // on; e.g. only mobile on gives "Y", with name, code and company sent as null.
        String blurry =
                (!switchButtonName.isChecked() &&
                        !switchButtonMobile.isChecked() &&
                        !switchButtonAgentCode.isChecked() &&
                        !switchButtonCompany.isChecked())
                        ? "N" : "Y";

        // Each detail is sent as the TextView's current text when its switch is on and null
        // otherwise, so the agent code and company include their label prefixes.
        PosterApi.requestPromotion(this, callback, posterConfigId, blurry,
                switchButtonName.isChecked() ? (String) agentName.getText() : null,
                switchButtonMobile.isChecked() ? (String) agentMobile.getText() : null,
                switchButtonAgentCode.isChecked() ? (String) agentCode.getText() : null,
                switchButtonCompany.isChecked() ? (String) agentCompany.getText() : null);
    }

    private void requestPromotionAndShare() {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                Logger.log(res);
                JSONObject obj = JSON.parseObject(res);
                String code = obj.getString("code");
                String msg = obj.getString("msg");

                switch (code) {
                    default:
                        ToastHelper.showShortToast(msg);
                        break;
                    case "200":
                        JSONObject obj2 = obj.getJSONObject("data");
                        promotionId = obj2.getString("promotionId");
                        posterUrl = obj2.getString("posterUrl");
                        // Only posterUrl is passed for the share; promotionId stays in the field
                        // for the report that ShareCallback triggers once a platform is picked.
                        ShareUtil.share2(PosterEditActivity.this, null,
                                new ShareCallback(PosterEditActivity.this), posterUrl);
                        break;
                }
                dismissLoading();
            }
        };

        String blurry =
                (!switchButtonName.isChecked() &&
                        !switchButtonMobile.isChecked() &&
                        !switchButtonAgentCode.isChecked() &&
                        !switchButtonCompany.isChecked())
                        ? "N" : "Y";

        PosterApi.requestPromotion(this, callback, posterConfigId, blurry,
                switchButtonName.isChecked() ? (String) agentName.getText() : null,
                switchButtonMobile.isChecked() ? (String) agentMobile.getText() : null,
                switchButtonAgentCode.isChecked() ? (String) agentCode.getText() : null,
                switchButtonCompany.isChecked() ? (String) agentCompany.getText() : null);
    }

    /**
     * One non-cancelable dialog is built on first use and shown again on later calls, so the user
     * cannot dismiss it while a promotion request is pending.
     */
    public void showLoading() {
        if(loadingDialog == null ) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Called only from the promotion callbacks, which run after showLoading has created the
     * dialog.
     */
    public void dismissLoading() {
        loadingDialog.cancel();
    }

    /**
     * Holds the activity weakly so a pending share sheet does not keep a finished activity alive;
     * the report is skipped when the activity is gone or finishing.
     */
    public class ShareCallback extends ShareUtil.ShareClickHandler {
        private WeakReference<PosterEditActivity> activityRef;
        public ShareCallback(PosterEditActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPlatformSelected(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
            PosterEditActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            String shareType;
            // A null platform maps to "2", WEIXIN to "1" and WEIXIN_CIRCLE to "3"; any other
            // platform returns without reporting.
            if (shareMedia == null) {
                shareType = "2";
            } else {
                switch (shareMedia) {
                    case WEIXIN: shareType = "1"; break;
                    case WEIXIN_CIRCLE: shareType = "3"; break;
                    default: return;
                }
            }
            activity.reportShare(shareType);
        }
    }

    /**
     * Sends the promotionId stored by the last promotion response together with the share type;
     * the response is ignored.
     */
    public void reportShare(String shareType) {
        PosterApi.reportShare(this, new HttpCallback() {
            @Override
            public void onResponse(Call<String> call, String res) {
                //noop
            }
        },promotionId, shareType);
    }
}
