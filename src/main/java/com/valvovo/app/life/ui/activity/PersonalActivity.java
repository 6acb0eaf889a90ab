/*
 * Shows and edits the profile of the agent whose code is stored in preferences: name, sex, phone,
 * agent code and avatar. initViews titles the page, shows the cached avatar and calls
 * loadAgentInfo, which requests the profile and writes the masked name, sex label, masked phone
 * and code into the views. Tapping the header opens a full-screen popup that asks for camera or
 * storage permission and then opens the picture selector. Each picked image is Base64-encoded and
 * sent by uploadAvatar. A successful upload posts event 1118483, which onEventBusEvent answers by
 * loading the profile again, so the new avatar appears.
 */
package com.valvovo.app.life.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.valvovo.app.life.R;
import com.valvovo.app.life.base.BaseActivity;
import com.valvovo.app.life.bean.AgentInfoBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

import event.BusEvent;
import event.EventBusUtil;

import app.net.ApiConfig;
import app.net.StringCallback;

import app.network.api.ApiService;

import com.permissionx.guolindev.PermissionX;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.BitmapUtils;
import app.util.ImageLoader;
import app.util.MaskUtil;
import app.util.Navigator;

import app.util.SpUtil;

import log.Logger;

import com.bumptech.glide.Glide;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.rl_change_psw)
    public RelativeLayout rlChangePsw;
    @BindView(R.id.civ_header)
    public CircleImageView civHeader;

    /**
     * These views are looked up with findViewById in initViews instead of being bound, so they are
     * null when the layout lacks the ids. loadAgentInfo checks each one before writing to it.
     */
    public TextView nameView;
    public TextView sexView;
    public TextView phoneView;
    public TextView agentCodeView;
    /**
     * Holds the most recent avatar popup. It is null until the header is first tapped and is
     * replaced by a new instance each time the popup is opened again.
     */
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {

        tvTitle.setText("个人信息");
        rlTitle.setBackgroundColor(Color.WHITE);

        nameView = findViewById(R.id.tv_name);
        sexView = findViewById(R.id.tv_sex);
        phoneView = findViewById(R.id.tv_phone);
        agentCodeView = findViewById(R.id.tv_agent_code);

        //头像
        Glide.with(this).load(SpUtil.getString("SP_AVATAR")).into(civHeader);

        // The cached avatar shown just above is replaced when this request returns the server's
        // avatar URL.
        loadAgentInfo();
    }

    @Override
    public void onEventBusEvent(BusEvent event) {

        switch (event.getCode()) {

            // This code is posted by uploadAvatar after a successful upload, and reloading the
            // profile refreshes the header with the new picture. Other codes are ignored.
            case 1118483:
                loadAgentInfo();
                break;
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_header, R.id.rl_change_psw})
    public void onClick(View view) {

        // Only the three ids in the @OnClick list reach here. The back row finishes the screen,
        // and the header row toggles the picture popup.
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_change_psw:
                Navigator.openChangePassword(false, this);
                break;

            case R.id.rl_header:
                showAvatarPopup();
                break;
        }
    }

    private void loadAgentInfo() {

        // The agent code is sent as a JSON string body. For example, a stored code of A1 is sent
        // as {"agentCode":"A1"}.
        Map<String, String> params = new HashMap<>();
        params.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        Logger.log(JSON.toJSONString(params));
        ApiConfig.gatewayClient.create(ApiService.class).getAgentInfo(JSON.toJSONString(params)).enqueue(new StringCallback() {

            @Override
            public void onSuccess(String response) {

                Logger.log(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String resultCode = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                // Only code "200" fills the views. Any other code shows the server's msg as a
                // toast and leaves the fields unchanged.
                switch (resultCode) {

                    case "200":
                        // The whole response is parsed a second time into AgentInfoBean, whose
                        // data object carries the profile fields. For sex, "0" shows the first
                        // label, any other non-empty value shows the second, and an empty value
                        // leaves the field as it was.
                        AgentInfoBean bean = JSON.parseObject(response, AgentInfoBean.class);

                        //头像
                        ImageLoader.getInstance().loadImage(PersonalActivity.this, bean.getData().getAvatar(), civHeader);
                        //姓名
                        if (nameView != null)
                            nameView.setText(maskAgentName(bean.getData().getAgentName()));

                        //性别
                        if (!TextUtils.isEmpty(bean.getData().getSex()))
                            if (sexView != null)
                                sexView.setText(bean.getData().getSex().equals("0") ? "男" : "女");

                        //手机号
                        if (phoneView != null)
                            phoneView.setText(MaskUtil.maskPhone(bean.getData().getPhone()));

                        // The agent code is shown unmasked, unlike the name and the phone.
                        if (agentCodeView != null)
                            agentCodeView.setText(bean.getData().getAgentCode());

                        break;

                    default:
                        ToastUtils.showShort(msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

                // A failure surfaces only as a toast of the exception message, and the views keep
                // their previous values.
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    private void showAvatarPopup() {

        // Works as a toggle. A visible popup is dismissed; otherwise a fresh content view and
        // popup are built and shown covering the whole window from its top-left corner.
        if (popupWindow != null && popupWindow.isShowing()) {

            popupWindow.dismiss();
        } else {

            View contentView = layoutInflater.inflate(R.layout.pop_picture_select, null);
            RelativeLayout rlTake = contentView.findViewById(R.id.rl_pop_pictrue_select_take);
            RelativeLayout rlLibrary = contentView.findViewById(R.id.rl_pop_pictrue_select_library);
            RelativeLayout rlCancel = contentView.findViewById(R.id.rl_pop_pictrue_select_cancel);

            rlTake.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The camera opens only when every requested permission is granted. A denial
                    // shows the explanation dialog, and a permanent denial offers to open the
                    // app's settings page.
                    PermissionX.init(PersonalActivity.this)
                            .permissions(Manifest.permission.CAMERA)
                            .onExplainRequestReason((scope, deniedList, immediate) -> scope.showRequestReasonDialog(deniedList, "示例应用申请相机用于影像上传等功能", "允许", "取消"))
                            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "请在应用信息-权限中打开所需权限", "去打开", "取消"))
                            .request((isPermit, grantedList, deniedList) -> {
                                if (isPermit) {

                                    PersonalActivity.startCamera(PersonalActivity.this);
                                }
                            });
                }
            });

            rlLibrary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Gallery access needs both storage permissions and otherwise follows the same
                    // flow as the camera row.
                    PermissionX.init(PersonalActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onExplainRequestReason((scope, deniedList, immediate) -> scope.showRequestReasonDialog(deniedList, "示例应用相册权限，用于影像上传等功能", "允许", "取消"))
                            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "请在应用信息-权限中打开所需权限", "去打开", "取消"))
                            .request((isPermit, grantedList, deniedList) -> {
                                if (isPermit) {

                                    PersonalActivity.startGallery(PersonalActivity.this);
                                }
                            });
                }
            });

            rlCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The popup stays open while the camera or gallery is in use and is dismissed
                    // in their result callbacks. This row closes it without picking anything.
                    popupWindow.dismiss();
                }
            });

            // 创建PopupWindow对象
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 显示PopupWindow
            popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * These static entry points forward to private instance methods and are called from the
     * permission callbacks.
     */
    public static void startCamera(PersonalActivity a) {

        a.openCamera2();
    }

    public static void startGallery(PersonalActivity a) {

        a.openGalleryPicker();
    }

    private void openCamera2() {

        // Opens the camera to take an image. Previews are rendered through the app's ImageLoader.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(1)
                .imageEngine(ImageLoader.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {

                        // The popup is dismissed only once a result arrives. Cancelling leaves it
                        // showing, so the user can pick again.
                        popupWindow.dismiss();

                        Logger.log(JSON.toJSONString(list));

                        // Each returned item is read from its real path, encoded to Base64 and
                        // uploaded in its own request.
                        for (LocalMedia localMedia : list) {

                            Bitmap bitmap = ImageUtils.getBitmap(localMedia.getRealPath());

                            String encode = BitmapUtils.bitmapToBase64(bitmap);
                            uploadSelectedAvatar(PersonalActivity.this, encode);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void openGalleryPicker() {

        // Same flow as openCamera2, except the image is picked from the gallery using the
        // selector's WeChat-style screen.
        PictureSelector.create(this)
                //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                //选择模式对应 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .selectionMode(1)
                .imageEngine(ImageLoader.getInstance())
                .isWeChatStyle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {

                        popupWindow.dismiss();

                        Logger.log(JSON.toJSONString(list));

                        for (LocalMedia localMedia : list) {

                            Bitmap bitmap = ImageUtils.getBitmap(localMedia.getRealPath());

                            String encode = BitmapUtils.bitmapToBase64(bitmap);
                            uploadSelectedAvatar(PersonalActivity.this, encode);
                        }
                    }

                    @Override
                    public void onCancel() {


                    }
                });
    }

    /**
     * Forwards to uploadAvatar, so static code that holds the activity can start an upload.
     */
    public static void uploadSelectedAvatar(PersonalActivity a, String base64) {

        a.uploadAvatar(base64);
    }

    private void uploadAvatar(String base64) {

        Map<String, String> params = new HashMap<>();
        params.put("agentCode", SpUtil.getString("SP_AGENT_CODE"));
        // Newlines are stripped from the Base64 text and a prefix is added to form a data URI. For
        // example, abc followed by a newline and def becomes data:image/jpg;base64,abcdef.
        params.put("base64Str", "data:image/jpg;base64," + base64.replaceAll("\\n", ""));

        ApiConfig.gatewayClient.create(ApiService.class).updateHeadPortrait(JSON.toJSONString(params)).enqueue(new StringCallback() {

            @Override
            public void onSuccess(String response) {

                Logger.log(response);
                JSONObject jsonObject = JSON.parseObject(response);
                String resultCode = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                switch (resultCode) {

                    case "200":

                        // Two events follow a successful upload. This activity answers 1118483 by
                        // reloading its profile; 1118482 is not handled here.
                        EventBusUtil.post(new BusEvent<>(1118482));
                        EventBusUtil.post(new BusEvent<>(1118483));

                        ToastUtils.showShort(msg);
                        break;

                    // A 500 and any other code both toast the server's msg; only 200 posts the
                    // events.
                    case "500":
                        ToastUtils.showShort(msg);
                        break;

                    default:
                        ToastUtils.showShort(msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    public static String maskAgentName(String name) {

        return maskText(name);
    }

    /**
     * For names of one to four characters, keeps the last character and replaces the rest with
     * stars. For example, xyz becomes **z. A one-character name gets a star prepended, so a
     * becomes *a.
     */
    private static String maskText(String name) {

        if (name.length() == 1)
            return "*" + name;
        else if (name.length() == 2)
            return "*" + name.substring(1, 2);
        else if (name.length() == 3)
            return "**" + name.substring(2, 3);
        else if (name.length() == 4)
            return "***" + name.substring(3, 4);
        else
            return "";
    }

    /**
     * Returns the current popup, or null if the header has not been tapped yet.
     */
    public static PopupWindow getPopupWindow(PersonalActivity a) {

        return a.popupWindow;
    }
}
