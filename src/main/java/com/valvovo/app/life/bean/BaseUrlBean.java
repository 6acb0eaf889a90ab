/*
 * Groups a base URL, an H5 base URL, a display name and an environment key for one environment,
 * all set together by the constructor.
 */
package com.valvovo.app.life.bean;

public class BaseUrlBean {
    private String baseUrl;
    private String h5BaseUrl;
    private String urlName;
    /**
     * envKey has no setter, so it keeps its constructor value for the whole life of the object,
     * while the other three can be replaced.
     */
    private String envKey;

    public BaseUrlBean(String baseUrl, String h5BaseUrl, String urlName, String envKey) {
        this.baseUrl = baseUrl;
        this.h5BaseUrl = h5BaseUrl;
        this.urlName = urlName;
        this.envKey = envKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEnvKey() {
        return envKey;
    }

    public String getH5BaseUrl() {
        return h5BaseUrl;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setH5BaseUrl(String h5BaseUrl) {
        this.h5BaseUrl = h5BaseUrl;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
