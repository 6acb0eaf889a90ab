/*
 * Holds the shared client instances and the default gateway and broker URLs as mutable statics.
 * The two getters prefer a non-empty URL saved in preferences under SP_IP or SP_H5_IP and
 * otherwise return the default.
 */
package app.net;

import android.text.TextUtils;

import java.util.Map;

import app.util.SpUtil;

public class ApiConfig {

    public static ApiClient brokerClient;
    public static GatewayClient gatewayClient;
    public static String gatewayUrl = "https://gateway.service.example/";
    public static String brokerUrl = "https://broker.service.example/";

    public static String getGatewayUrl() {
        // TextUtils.isEmpty treats null and "" alike, so an absent key also falls back to the
        // default.
        if (!TextUtils.isEmpty(SpUtil.getString("SP_IP"))) return SpUtil.getString("SP_IP");
        return gatewayUrl;
    }

    public static String getBrokerUrl() {
        if (!TextUtils.isEmpty(SpUtil.getString("SP_H5_IP"))) return SpUtil.getString("SP_H5_IP");
        return brokerUrl;
    }

    public static Map<String, String> withHeaders(Map<String, String> params) {
        return params;
    }
}
