package com.valvovo.app.life.ui.fragment.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.valvovo.app.life.R;
import com.valvovo.app.life.bean.PageInfoBean;
import com.valvovo.app.life.ui.activity.NoticeActivity;
import com.valvovo.app.life.ui.activity.PosterMainActivity;

import ui.adapter.ServiceAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.api.ApiService;

import com.valvovo.app.life.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import event.BusEvent;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.Logger;

import app.util.Navigator;

import app.net.ApiConfig;
import app.net.StringCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.SpUtil;

/**
 * Tab showing the agent's profile, order counters, period totals and a grid of service entries. It
 * reloads on every resume, on pull-to-refresh and on the event code checked in onBusEvent.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.rv_service)
    public RecyclerView rvService;
    @BindView(R.id.civ_header)
    public CircleImageView civHeader;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    @BindView(R.id.rl_setting)
    public RelativeLayout rlSetting;
    @BindView(R.id.tv_pending)
    public TextView tvPending;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_receipt)
    public TextView tvReceipt;
    @BindView(R.id.tv_visit)
    public TextView tvVisit;
    @BindView(R.id.tv_day_count_money)
    public TextView tvDayCountMoney;
    @BindView(R.id.tv_day_count_num)
    public TextView tvDayCountNum;
    @BindView(R.id.tv_month_count_money)
    public TextView tvMonthCountMoney;
    @BindView(R.id.tv_month_count_num)
    public TextView tvMonthCountNum;
    @BindView(R.id.tv_year_count_money)
    public TextView tvYearCountMoney;
    @BindView(R.id.tv_year_count_num)
    public TextView tvYearCountNum;
    @BindView(R.id.rl_detail)
    public RelativeLayout rlDetail;
    @BindView(R.id.ll_detail)
    public LinearLayout llDetail;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_unread_msg_count)
    public TextView tvUnreadMsgCount;

    // 存储工具项目列表（用于适配器）
    private List<PageInfoBean.DataDTO.PocketServiceVoListDTO> serviceList = new ArrayList<>();

    /**
     * A new instance replaces this one on each successful page load.
     */
    public ServiceAdapter serviceAdapter;

    @Override
    public boolean isEventBusEnabled() {
        // Must return true, or onBusEvent receives no events.
        return true; // 启用EventBus
    }

    // 刷新页面信息
    private void refreshPageInfo() {
        // The agent code is read from storage at refresh time, so the latest stored value is used.
        loadPageInfo(SpUtil.getString("SP_AGENT_CODE"));
    }

    /**
     * 服务项点击事件处理
     * @param datas 服务列表数据
     * @param adapter 列表适配器
     * @param view 被点击的视图
     * @param position 被点击项的位置
     */
    private void onServiceItemClick(List datas, BaseQuickAdapter adapter, View view, int position) {
        // 1. 检查服务项是否支持跳转
        if (((PageInfoBean.DataDTO.PocketServiceVoListDTO) (datas.get(position))).getJump().equals("Y")) {
            // 2. 根据跳转类型处理不同逻辑
            if ("1".equals(((PageInfoBean.DataDTO.PocketServiceVoListDTO) (datas.get(position))).getJumpType())) {
                // 2.1 应用内跳转（jumpType=1）
                if ("HBZX".equals(((PageInfoBean.DataDTO.PocketServiceVoListDTO) (datas.get(position))).getLink())) {
                    // 跳转到海报页面
                    Navigator.startActivity(getActivity(), PosterMainActivity.class);
                }
            } else {
                // 2.2 H5页面跳转（jumpType非1）
                Navigator.openWebPage(((PageInfoBean.DataDTO.PocketServiceVoListDTO) (datas.get(position))).getLink(), getActivity());
            }
        } else {
            // 3. 不支持跳转（jump非Y）
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
        }
    }

    /**
     * 代理人姓名脱敏：长度1至4时仅保留最后一个字符，前面用星号填充；
     * 其他长度返回空字符串
     * @param agentName 原始代理人姓名
     * @return 脱敏后的姓名
     */
    private static String maskName(String agentName) {
        // Lengths 1 to 4 keep only the last character behind stars. For example, a 3-character
        // name becomes "**" plus its third character, and a 1-character name keeps its own
        // character behind one star. Length 0 or more than 4 gives an empty string, which blanks
        // the name view.
        if (agentName.length() == 1) {
            return "*" + agentName;
        } else if (agentName.length() == 2) {
            return "*" + agentName.substring(1, 2);
        } else if (agentName.length() == 3) {
            return "**" + agentName.substring(2, 3);
        } else if (agentName.length() == 4) {
            return "***" + agentName.substring(3, 4);
        } else {
            return "";
        }
    }

    /**
     * @param agentName 代理人姓名
     * @return 脱敏后的代理人姓名
     */
    public static String formatAgentName(String agentName) {
        // 根据代理人姓名长度进行不同的脱敏操作
        return maskName(agentName);
    }

    /**
     * 加载主页信息
     * @param agentCode 代理人编码
     */
    private void loadPageInfo(String agentCode) {
        // 1. 构建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("agentCode", agentCode); // 代理人编码
        // The same JSON string that is logged here is sent as the request body.
        Logger.debug(JSON.toJSONString(params)); // 打印请求参数日志

        // 2. 发起网络请求
        ApiConfig.gatewayClient.create(ApiService.class)
                .getPageInfo(JSON.toJSONString(params))
                .enqueue(new StringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.debug("getPageInfo---" + response);
                        // 停止下拉刷新动画
                        if (swipeLayout != null) {
                            // The spinner is stopped before the code is checked, so it ends on
                            // error codes as well as on success.
                            swipeLayout.setRefreshing(false);
                        }
                        // 解析响应数据
                        JSONObject jsonObject = JSON.parseObject(response);
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("msg");
                        // 3. 处理响应结果
                        switch (code) {
                            // Only "200" fills the UI. "500" and every other code only show the
                            // server's msg text.
                            case "200": // 请求成功
                                // 3.1 解析响应数据为Java对象
                                PageInfoBean pageInfoBean = JSON.parseObject(response, PageInfoBean.class);
                                // 3.2 加载头像（如果存在且Fragment已附加）
                                if (!TextUtils.isEmpty(pageInfoBean.getData().getAvatar())
                                        && isAdded() && getContext() != null) {
                                    // The avatar load runs before the isAdded return below, so it
                                    // carries its own attached-and-context check.
                                    Glide.with(getContext())
                                            .load(pageInfoBean.getData().getAvatar())
                                            .into(civHeader);
                                }
                                // 3.3 更新UI前检查Fragment状态
                                if (!isAdded()) {
                                    // After detach, unbind may already have nulled the bound
                                    // views, so no view field is touched past this point.
                                    return;
                                }
                                // 3.4 填充UI数据
                                // 格式化显示
                                if (tvAgentName != null) {
                                    // tvAgentName is null-checked because unbind clears it. The
                                    // views below rely on the isAdded check alone.
                                    tvAgentName.setText(formatAgentName(
                                            pageInfoBean.getData().getAgentName()
                                    ));
                                }
                                tvPosition.setText(pageInfoBean.getData().getPosition());
                                // This replaces the field's list, and the adapter built below
                                // holds this same list.
                                serviceList = pageInfoBean.getData().getPocketServiceVoList();
                                // Appending "" hands setText a String built from the count.
                                tvPending.setText(pageInfoBean.getData().getPendingOrderCount() + "");
                                tvAll.setText(pageInfoBean.getData().getAllOrderCount() + "");
                                tvReceipt.setText(pageInfoBean.getData().getReceiptCount() + "");
                                tvVisit.setText(pageInfoBean.getData().getVisitCount() + "");
                                tvDayCountMoney.setText(pageInfoBean.getData().getDay().getCountMoney());
                                tvDayCountNum.setText(pageInfoBean.getData().getDay().getCountNum());
                                tvMonthCountMoney.setText(pageInfoBean.getData().getMonth().getCountMoney());
                                tvMonthCountNum.setText(pageInfoBean.getData().getMonth().getCountNum());
                                tvYearCountMoney.setText(pageInfoBean.getData().getYear().getCountMoney());
                                tvYearCountNum.setText(pageInfoBean.getData().getYear().getCountNum());
                                // 3.5 设置服务列表
                                setupServiceGrid(serviceList);
                                break;
                            case "500": // 服务器错误
                            default: // 其他错误
                                ToastUtils.showShort(message);
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // 4. 处理网络错误
                        // 停止下拉刷新动画
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        ToastUtils.showShort(t.getMessage());
                    }
                });
    }

    /**
     * 加载未读通知数量
     */
    private void loadUnreadMsgCount() {
        ApiConfig.gatewayClient.create(ApiService.class).getUnreadNoticeCount().enqueue(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // Stops the badge update when the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return; // 若Activity为空或正在销毁，直接返回
                }
                JSONObject jsonObject = JSON.parseObject(response);
                String code = jsonObject.getString("code");
                String message = jsonObject.getString("msg");
                int count = jsonObject.getIntValue("data");
                if ("200".equals(code)) {
                    if (count == 0) {
                        tvUnreadMsgCount.setVisibility(View.GONE);
                        return;
                    }
                    tvUnreadMsgCount.setVisibility(View.VISIBLE);
                    // The badge is capped at two digits: 7 shows "7" and 150 shows "99+".
                    String displayStr = count > 99 ? "99+" : String.valueOf(count);
                    tvUnreadMsgCount.setText(displayStr);
                } else {
                    ToastUtils.showShort(message);
                }
            }
            @Override
            public void onError(Throwable t) {
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    /**
     * 设置服务列表网格布局
     * @param serviceList 服务项目列表
     */
    private void setupServiceGrid(List<PageInfoBean.DataDTO.PocketServiceVoListDTO> serviceList) {
        // 1. 创建适配器
        serviceAdapter = new ServiceAdapter(R.layout.item_service, serviceList);
        // 2. 设置GridLayoutManager（4列）
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Four-column grid. Each load installs a fresh layout manager and adapter over the
        // previous ones. Item clicks index into the list passed to this method, not into the
        // field.
        rvService.setAdapter(serviceAdapter); // 绑定适配器
        // 3. 启用默认动画效果
        serviceAdapter.setAnimationEnable(true);
        // 4. 设置点击监听器
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(serviceList, adapter, view, position));
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment host adds the returned
        // view.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh reloads only the page info, not the unread count.
        swipeLayout.setOnRefreshListener(this::refreshPageInfo);
    }

    // 接收EventBus事件
    @Override
    public void onBusEvent(BusEvent event) {
        // Only this event code triggers a reload; all other events are ignored.
        if (event.getCode() == 1118482) {
            // 刷新页面信息
            loadPageInfo(SpUtil.getString("SP_AGENT_CODE"));
        }
    }

    /**
     * Every id listed here is also wired in MineFragment_ViewBinding, which routes those clicks to
     * this method.
     */
    @OnClick({R.id.ll_wait_process, R.id.ll_all_order, R.id.ll_receipt, R.id.ll_return, R.id.rl_setting, R.id.rl_detail, R.id.civ_header, R.id.rl_notice_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notice_click:
                Navigator.startActivity(getActivity(), NoticeActivity.class);
                break;
            case R.id.ll_wait_process:
                // The order pages are web pages keyed by the stored agent code. Only the pending
                // list adds orderStatus=unfinish.
                Navigator.openWebPage(ApiConfig.getBrokerUrl()+"personal.html/MyOrder?agentCode=" + SpUtil.getString("SP_AGENT_CODE") + "&orderStatus=unfinish", getActivity());
                break;
            case R.id.ll_all_order:
                Navigator.openWebPage( ApiConfig.getBrokerUrl()+"personal.html/MyOrder?agentCode=" + SpUtil.getString("SP_AGENT_CODE"), getActivity());
                break;
            case R.id.ll_receipt:
                Navigator.openWebPage(ApiConfig.getBrokerUrl()+"edor.html/ReceiptList?agentCode=" + SpUtil.getString("SP_AGENT_CODE"), getActivity());
                break;
            case R.id.ll_return:
                Navigator.openWebPage(ApiConfig.getBrokerUrl()+"edor.html/ReturnVisitList?agentCode=" + SpUtil.getString("SP_AGENT_CODE"), getActivity());
                break;
            case R.id.rl_setting:
                // 「设置」页面
                Navigator.openSettings(getActivity());
                break;
            case R.id.rl_detail:
                // Shows the same function_dev message as service items whose jump is not "Y".
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.function_dev);
                break;
            case R.id.civ_header:
                // 「个人资料」页面
                Navigator.openPersonal(getActivity());
                break;
        }
    }

    /**
     * Fragment可见性变化监听
     * @param hidden true表示隐藏，false表示显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the base class; a visibility change triggers no reload.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page info is refetched every time the fragment resumes, including on return from pages
        // opened from this tab.
        loadPageInfo(SpUtil.getString("SP_AGENT_CODE"));
        loadUnreadMsgCount();
    }
}
