package app.util;

import com.valvovo.app.life.bean.AccountInfoBean;

import app.util.SpUtil;

/**
 * Utility class for accessing user preferences.
 * 用户偏好设置访问工具类
 */
public class UserPrefs {

    /**
     * Get the environment joined with the agent code.
     * 获取环境与代理人代码的组合
     *
     * @return environment + "_" + agent code (环境_代理人代码)
     */
    public static String getEnvAgentCode() {
        // If SP_ENV was never saved, the prefix is "prd", giving "prd_" followed by the agent
        // code.
        return SpUtil.getString("SP_ENV", "prd") + "_" + SpUtil.getString("SP_AGENT_CODE");
    }

    /**
     * Get the agent company code.
     * 获取代理机构代码
     *
     * @return agent company string (代理机构字符串)
     */
    public static String getAgentCom() {
        return SpUtil.getString("SP_AGENT_COM");
    }

    /**
     * Retrieve the current user information.
     * 获取当前用户信息
     *
     * @return AccountInfoBean containing user data
     */
    public static AccountInfoBean getUserInfo() {
        String json = SpUtil.getString("SP_USER", "");
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        // saveUser stores the inner data object, so it is read back as that and wrapped.
        AccountInfoBean info = new AccountInfoBean();
        info.setData(gson.fromJson(json, AccountInfoBean.DataDTO.class));
        return info;
    }

    /**
     * Get the current authorization token.
     * 获取当前授权令牌
     *
     * @return token string (令牌字符串)
     */
    public static String getToken() {
        return SpUtil.getString("SP_TOKEN", "");
    }

    /**
     * Check if the user is currently logged in.
     * 判断用户是否已登录
     *
     * @return true if logged in (已登录返回true)
     */
    public static boolean isLoggedIn() {
        return SpUtil.getBoolean("SP_HAS_LOGIN", false);
    }

    /**
     * Check if the user has bound their fingerprint.
     * 判断用户是否已绑定指纹
     *
     * @return true if bound (已绑定返回true)
     */
    public static boolean isFingerprintBound() {
        return SpUtil.getBoolean("SP_FINGER_BINDING", false);
    }

    /**
     * Whether mock login mode is enabled.
     */
    public static boolean isMockEnabled() {
        // This flag lives only in memory, because enableMock writes nothing to preferences, so it
        // resets with the process.
        return AppConfig.mockEnabled;
    }

    /**
     * Clear user session data.
     */
    public static void clearSession() {
        // SP_AGENT_CODE and SP_FINGER_BINDING are kept, so a later saveUser for the same agent
        // keeps the fingerprint binding.
        SpUtil.remove("SP_HAS_LOGIN");
        SpUtil.remove("SP_USER");
        SpUtil.remove("SP_AVATAR");
        SpUtil.remove("SP_POSITION");
        SpUtil.remove("SP_AGENT_NAME");
        SpUtil.remove("SP_AGENT_COM");
        SpUtil.remove("SP_SALE_CHANNEL");
        SpUtil.remove("SP_PHONE");
        SpUtil.remove("SP_TOKEN");
        SpUtil.remove("SP_REFRESH_TOKEN");
        SpUtil.remove("SP_OLD_PASSWORD");
    }

    /**
     * Set whether the user has bound their fingerprint.
     * 设置是否已绑定指纹
     *
     * @param isBinding binding status (绑定状态)
     */
    public static void setFingerprintBinding(boolean isBinding) {
        SpUtil.put("SP_FINGER_BINDING", isBinding);
    }

    /**
     * Save user information to preferences.
     * 保存用户信息到偏好设置
     *
     * @param dataDTO user data to save (要保存的用户数据)
     */
    public static void saveUser(AccountInfoBean.DataDTO dataDTO) {
        // This must run before SP_AGENT_CODE is overwritten below. A different or null agent code
        // drops the previous agent's fingerprint binding.
        if (!SpUtil.getString("SP_AGENT_CODE", "").equals(dataDTO.getAgentCode())) {
            SpUtil.remove("SP_FINGER_BINDING");
        }

        SpUtil.put("SP_USER", new com.google.gson.Gson().toJson(dataDTO, AccountInfoBean.DataDTO.class));
        SpUtil.put("SP_AVATAR", dataDTO.getAvatar());
        SpUtil.put("SP_POSITION", dataDTO.getPosition());
        SpUtil.put("SP_AGENT_NAME", dataDTO.getAgentName());
        SpUtil.put("SP_AGENT_COM", dataDTO.getAgentCom());
        SpUtil.put("SP_SALE_CHANNEL", dataDTO.getSaleChannel());
        SpUtil.put("SP_PHONE", dataDTO.getPhone());
        SpUtil.put("SP_TOKEN", dataDTO.getToken());
        SpUtil.put("SP_REFRESH_TOKEN", dataDTO.getRefreshToken());
        // This is written last so the comparison at the top still sees the previous agent.
        SpUtil.put("SP_AGENT_CODE", dataDTO.getAgentCode());
        AppConfig.userDirty = false;
    }

    /**
     * Set the user login state.
     * 设置用户登录状态
     *
     * @param isLogin login status (登录状态)
     */
    public static void setLoggedIn(boolean isLogin) {
        // On logout, clearSession removes this key again, so isLoggedIn then falls back to its
        // false default.
        SpUtil.put("SP_HAS_LOGIN", isLogin);

        if (isLogin) {
            AppUtil.registerPush();
            AppUtil.setPushAccount();
            AppUtil.setPushTags();
        } else {
            clearSession();
            AppUtil.unregisterPush();
        }
    }

    /**
     * Enable mock login mode.
     */
    public static void enableMock(String user, String password) {
        // The credentials are held only in static fields and are never written to preferences.
        AppConfig.mockEnabled = true;
        AppConfig.mockUser = user;
        AppConfig.mockPassword = password;
    }

    /**
     * Disable mock login mode.
     */
    public static void disableMock() {
        AppConfig.mockEnabled = false;
        AppConfig.mockUser = null;
        AppConfig.mockPassword = null;
    }
}
