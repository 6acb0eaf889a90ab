/*
 * Holds process-wide static settings: a mock-login switch with its user and password, cached
 * session and device ids, a flag for stale user data, and the base URL.
 */
package app.util;

/**
 * App configuration.
 * 应用配置类
 */
public class AppConfig {

    /**
     * Whether mock login is enabled.
     */
    public static boolean mockEnabled = false;

    public static String mockUser = null;

    public static String mockPassword = null;

    public static boolean userDirty = false;

    public static String cachedSessionId;

    public static String cachedDeviceId;

    /**
     * 基本URL
     */
    public static final String BASE_URL = "http://mockserver.example/mock/27/";
}
