/*
 * Declares the Retrofit endpoints the client calls, each as one HTTP POST on a relative path that
 * is resolved against the base URL of the Retrofit instance built from this interface. Most
 * methods take the request as a single pre-built JSON string, and all of them return the raw
 * response body as a String, so callers build and parse the JSON themselves. A returned Call sends
 * nothing until execute() or enqueue() runs, and it can run only once, so a retry needs clone().
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit.create() supplies the implementation, and every invocation returns a new Call object.
 */
public interface ApiService {

    /**
     * This Content-Type header makes Retrofit label the body as application/json whatever media
     * type its converter assigns, and the same header repeats on every method below. Retrofit's
     * built-in converters do not handle String, so the Retrofit instance needs a converter that
     * writes a String body and reads a String result.
     */
    @Headers("Content-Type:application/json")
    @POST("app/api/version/checkUpdate") // 版本检查更新
    Call<String> checkUpdate(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/version/reportAppLog") // 日志上报
    Call<String> reportAppLog(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/smsSend") // 发送短信验证码
    Call<String> sendSms(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/smsCodeCheck") // 校验短信验证码是否正确
    Call<String> checkSmsCode(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/accountCheckNoParam")
    Call<String> accountCheckNoParam(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/modifyPassWord") // 修改登录账号的密码
    Call<String> modifyPassWord(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/product/getProductList") // 获取产品列表
    Call<String> getProductList(@Body String jsonData);

    /**
     * This is the only endpoint under app/auxiliary rather than app/api.
     */
    @Headers("Content-Type:application/json")
    @POST("app/auxiliary/sendMsg")
    Call<String> sendMsg(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/resetPassWord") // 重设密码
    Call<String> resetPassWord(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/accountCheck")
    Call<String> accountCheck(@Body String jsonData);

    // 登录方式=================================================================================
    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginAppByPhone")
    Call<String> loginAppByPhone(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginAppByPhoneOneClick") // 本机一键登录
    Call<String> loginAppByPhoneOneClick(@Body String jsonData);

    // 登录
    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginApp")
    Call<String> loginApp(@Body String jsonData);

    // 登出
    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginOut") // 退出登录
    Call<String> loginOut(@Body String jsonData);

    // 首页
    @Headers("Content-Type:application/json")
    @POST("app/api/home/getHomeList") // 获取首页数据
    Call<String> getHomeList(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/product/getProductHotSearch") // 获取热搜
    Call<String> getProductHotSearch();

    /**
     * This is also a bodiless POST, so callers pass no arguments.
     */
    @Headers("Content-Type:application/json")
    @POST("app/api/product/getProductType") // 产品分类列表
    Call<String> getProductType();

    @Headers("Content-Type:application/json")
    @POST("app/api/product/getRecommendationList") // 产品推荐列表
    Call<String> getRecommendationList(@Body String jsonData);


    // 个人中心
    @Headers("Content-Type:application/json")
    @POST("app/api/mine/getPageInfo") // 获取个人中心页面信息
    Call<String> getPageInfo(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/queryPromotionCount")
    Call<String> queryPromotionCount(@Body String jsonData);

    /**
     * This is the only path that does not begin with app/, so it resolves to a different tree
     * under the same base URL.
     */
    @Headers("Content-Type:application/json")
    @POST("app_token/querystatus")
    Call<String> queryStatus(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/checkWxBind")
    Call<String> checkWxBind(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/logUpload")
    Call<String> logUpload(@Body String jsonData);

    // 消息系统============

    // 查询消息列表
    @Headers("Content-Type:application/json")
    @POST("app/api/notice/list")
    Call<String> listNotices(@Body String jsonData);

    // 根据参数查询消息配置
    @Headers("Content-Type:application/json")
    @POST("app/api/notice/config")
    Call<String> getNoticeConfig(@Body String jsonData);

    // 查询消息配置
    @Headers("Content-Type:application/json")
    @POST("app/api/notice/queryConfig")
    Call<String> queryNoticeConfig();

    // 统计未读消息数量
    @Headers("Content-Type:application/json")
    @POST("app/api/notice/unreadCount")
    Call<String> getUnreadNoticeCount();

    // 更新消息状态为已读
    @Headers("Content-Type:application/json")
    @POST("app/api/notice/read")
    Call<String> readNotice(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/bindAccount")
    Call<String> bindAccount(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginByWx")
    Call<String> loginByWx(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/deactivateAcc")
    Call<String> deactivateAccount(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/merge")
    Call<String> mergePoster(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/checkPosterConfig")
    Call<String> checkPosterConfig(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/loginByPointAndFace")
    Call<String> loginByPointAndFace(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/mine/updateHeadPortrait")
    Call<String> updateHeadPortrait(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/queryPromotionList")
    Call<String> queryPromotionList(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/list")
    Call<String> listPosters(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/poster/shareCount")
    Call<String> shareCount(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/product/getSearchHis")
    Call<String> getSearchHistory(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/product/delSearchHis")
    Call<String> delSearchHistory(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/mine/agentInfo")
    Call<String> getAgentInfo(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/unBindWx")
    Call<String> unBindWx(@Body String jsonData);

    @Headers("Content-Type:application/json")
    @POST("app/api/login/getAppDoc")
    Call<String> getAppDoc(@Body String jsonData);
}
