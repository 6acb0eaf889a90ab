/*
 * Requests the agent's promotion count and promotion list. Each call sends an empty JSON body and
 * passes the answer to the callback through ActivityCallback.
 */
package app.network.api;

import android.app.Activity;

import app.callback.HttpCallback;
import app.net.ActivityCallback;
import app.net.ApiConfig;

/**
 * The agent's poster statistics: share, view and transform counts, and the promoted products.
 */
public class PosterRepository {

    /** poster/queryPromotionCount */
    public static void getShareStats(Activity activity, HttpCallback callback) {
        // The body "{}" carries no fields.
        ApiConfig.gatewayClient.create(ApiService.class).queryPromotionCount("{}")
                .enqueue(new ActivityCallback(activity, callback));
    }

    /** poster/queryPromotionList */
    public static void getProducts(Activity activity, HttpCallback callback) {
        ApiConfig.gatewayClient.create(ApiService.class).queryPromotionList("{}")
                .enqueue(new ActivityCallback(activity, callback));
    }
}
