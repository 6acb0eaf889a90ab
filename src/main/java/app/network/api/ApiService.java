package app.network.api;

import ac.a_2;
import ac.k_2;
import ac.o_2;

import wb.c_2;

/**
 * Every call takes the request as a JSON string that the caller has already built and returns the
 * response as a raw String. The method name can be changed freely, but the path string must match
 * the server exactly, and several names differ from their paths, such as listNotices for
 * notice/list and getSearchHistory for getSearchHis.
 */
public interface ApiService {

    @k_2("Content-Type:application/json")
    @o_2("app/api/version/checkUpdate") // 版本检查更新
    c_2<String> checkUpdate(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/version/reportAppLog") // 日志上报
    c_2<String> reportAppLog(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/smsSend") // 发送短信验证码
    c_2<String> sendSms(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/smsCodeCheck") // 校验短信验证码是否正确
    c_2<String> checkSmsCode(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/accountCheckNoParam")
    c_2<String> accountCheckNoParam(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/modifyPassWord") // 修改登录账号的密码
    c_2<String> modifyPassWord(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/product/getProductList") // 获取产品列表
    c_2<String> getProductList(@a_2 String jsonData);

    /**
     * This path sits under app/auxiliary, not app/api like the other calls.
     */
    @k_2("Content-Type:application/json")
    @o_2("app/auxiliary/sendMsg")
    c_2<String> sendMsg(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/resetPassWord") // 重设密码
    c_2<String> resetPassWord(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/accountCheck")
    c_2<String> accountCheck(@a_2 String jsonData);

    // 登录方式=================================================================================
    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginAppByPhone")
    c_2<String> loginAppByPhone(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginAppByPhoneOneClick") // 本机一键登录
    c_2<String> loginAppByPhoneOneClick(@a_2 String jsonData);

    // 登录
    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginApp")
    c_2<String> loginApp(@a_2 String jsonData);

    // 登出
    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginOut") // 退出登录
    c_2<String> loginOut(@a_2 String jsonData);

    // 首页
    @k_2("Content-Type:application/json")
    @o_2("app/api/home/getHomeList") // 获取首页数据
    c_2<String> getHomeList(@a_2 String jsonData);

    /**
     * Takes no argument, so this call sends no JSON string. The same applies to getProductType,
     * queryNoticeConfig and getUnreadNoticeCount.
     */
    @k_2("Content-Type:application/json")
    @o_2("app/api/product/getProductHotSearch") // 获取热搜
    c_2<String> getProductHotSearch();

    @k_2("Content-Type:application/json")
    @o_2("app/api/product/getProductType") // 产品分类列表
    c_2<String> getProductType();

    @k_2("Content-Type:application/json")
    @o_2("app/api/product/getRecommendationList") // 产品推荐列表
    c_2<String> getRecommendationList(@a_2 String jsonData);


    // 个人中心
    @k_2("Content-Type:application/json")
    @o_2("app/api/mine/getPageInfo") // 获取个人中心页面信息
    c_2<String> getPageInfo(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/queryPromotionCount")
    c_2<String> queryPromotionCount(@a_2 String jsonData);

    /**
     * This path is outside the app/ tree and written in lowercase, unlike the other paths.
     */
    @k_2("Content-Type:application/json")
    @o_2("app_token/querystatus")
    c_2<String> queryStatus(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/checkWxBind")
    c_2<String> checkWxBind(@a_2 String jsonData);

    /**
     * This is a separate endpoint from reportAppLog, which lives under version rather than login.
     */
    @k_2("Content-Type:application/json")
    @o_2("app/api/login/logUpload")
    c_2<String> logUpload(@a_2 String jsonData);

    // 消息系统============

    // 查询消息列表
    @k_2("Content-Type:application/json")
    @o_2("app/api/notice/list")
    c_2<String> listNotices(@a_2 String jsonData);

    // 根据参数查询消息配置
    @k_2("Content-Type:application/json")
    @o_2("app/api/notice/config")
    c_2<String> getNoticeConfig(@a_2 String jsonData);

    // 查询消息配置
    @k_2("Content-Type:application/json")
    @o_2("app/api/notice/queryConfig")
    c_2<String> queryNoticeConfig();

    // 统计未读消息数量
    @k_2("Content-Type:application/json")
    @o_2("app/api/notice/unreadCount")
    c_2<String> getUnreadNoticeCount();

    // 更新消息状态为已读
    @k_2("Content-Type:application/json")
    @o_2("app/api/notice/read")
    c_2<String> readNotice(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/bindAccount")
    c_2<String> bindAccount(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginByWx")
    c_2<String> loginByWx(@a_2 String jsonData);

    /**
     * The method name is deactivateAccount, but the path ends in deactivateAcc.
     */
    @k_2("Content-Type:application/json")
    @o_2("app/api/login/deactivateAcc")
    c_2<String> deactivateAccount(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/merge")
    c_2<String> mergePoster(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/checkPosterConfig")
    c_2<String> checkPosterConfig(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/loginByPointAndFace")
    c_2<String> loginByPointAndFace(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/mine/updateHeadPortrait")
    c_2<String> updateHeadPortrait(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/queryPromotionList")
    c_2<String> queryPromotionList(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/list")
    c_2<String> listPosters(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/poster/shareCount")
    c_2<String> shareCount(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/product/getSearchHis")
    c_2<String> getSearchHistory(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/product/delSearchHis")
    c_2<String> delSearchHistory(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/mine/agentInfo")
    c_2<String> getAgentInfo(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/unBindWx")
    c_2<String> unBindWx(@a_2 String jsonData);

    @k_2("Content-Type:application/json")
    @o_2("app/api/login/getAppDoc")
    c_2<String> getAppDoc(@a_2 String jsonData);
}
