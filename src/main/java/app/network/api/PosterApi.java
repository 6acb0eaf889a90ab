package app.network.api;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import app.callback.HttpCallback;
import app.net.ActivityCallback;
import app.net.ApiConfig;
import log.Logger;

/**
 * The poster calls of ApiService with their request fields. Each answer goes to the callback
 * while the activity is still open.
 */
public class PosterApi {

    private static ApiService service() {
        return ApiConfig.gatewayClient.create(ApiService.class);
    }

    private static String toJson(Map<String, String> params) {
        String json = JSON.toJSONString(params);
        Logger.log(json);
        return json;
    }

    /** poster/list: the posters of a product type, filtered by product name, code and poster config. */
    public static void getPosterList(Activity activity, HttpCallback callback, String productType,
                                     String productName, String productCode, String posterConfigId) {
        Map<String, String> params = new HashMap<>();
        params.put("productType", productType);
        params.put("productName", productName);
        params.put("productCode", productCode);
        params.put("posterConfigId", posterConfigId);
        service().listPosters(toJson(params)).enqueue(new ActivityCallback(activity, callback));
    }

    /** poster/checkPosterConfig: whether the poster is still online. */
    public static void checkPosterStatus(Activity activity, HttpCallback callback, String posterConfigId) {
        Map<String, String> params = new HashMap<>();
        params.put("posterConfigId", posterConfigId);
        service().checkPosterConfig(toJson(params)).enqueue(new ActivityCallback(activity, callback));
    }

    /** poster/merge: the poster with the chosen agent fields; blurry "N" when none is chosen. */
    public static void requestPromotion(Activity activity, HttpCallback callback, String posterConfigId, String blurry,
                                        String agentName, String mobile, String agentCode, String agentCom) {
        Map<String, String> params = new HashMap<>();
        params.put("posterConfigId", posterConfigId);
        params.put("blurry", blurry);
        params.put("agentName", agentName);
        params.put("mobile", mobile);
        params.put("agentCode", agentCode);
        params.put("agentCom", agentCom);
        service().mergePoster(toJson(params)).enqueue(new ActivityCallback(activity, callback));
    }

    /** poster/shareCount: records one share of a promotion on a platform. */
    public static void reportShare(Activity activity, HttpCallback callback, String promotionId, String shareType) {
        Map<String, String> params = new HashMap<>();
        params.put("promotionId", promotionId);
        params.put("shareType", shareType);
        service().shareCount(toJson(params)).enqueue(new ActivityCallback(activity, callback));
    }
}
