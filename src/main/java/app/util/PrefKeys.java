/*
 * String constants used as lookup keys and tags across the app, plus one mutable flag. Other code
 * refers to these constants by name, but the quoted values are what match at runtime. Changing a
 * value means lookups stop finding anything stored under the old value.
 */
package app.util;

public class PrefKeys {

	/**
	 * These four tags pair with the home, product, customer and mine sections by name; each value
	 * equals its constant name.
	 */
	public static final String HOME_TAG  = "HOME_TAG";
	public static final String PRODUCT_TAG  = "PRODUCT_TAG";
	public static final String CUSTOMER_TAG  = "CUSTOMER_TAG";
	public static final String MINE_TAG  = "MINE_TAG";

	public static final String IS_REMEMBER_KEY  = "IS_REMEMBER";
	public static final String IS_REMEMBER_ID_KEY  = "IS_REMEMBER_ID";
	public static final String EMPTY_STRING  = "";

	public static final String NOTICE_KEY = "SP_NOTICE";
 	public static final String AVATAR_KEY = "SP_AVATAR";
	public static final String POSITION_KEY = "SP_POSITION";
	public static final String AGENT_NAME_KEY = "SP_AGENT_NAME";
	public static final String AGENT_CODE_KEY = "SP_AGENT_CODE";
	public static final String AGENT_COM_KEY = "SP_AGENT_COM";
	public static final String SALE_CHANNEL_KEY = "SP_SALE_CHANNEL";
	public static final String PHONE_KEY = "SP_PHONE";
	/**
	 * These three keys are marked deprecated, so any reference to them produces a deprecation
	 * warning.
	 */
	@Deprecated
	public static final String PHONE_MASK_KEY = "SP_PHONE_MASK";
	@Deprecated
	public static final String USER_NAME_KEY = "SP_USER_NAME";
	@Deprecated
	public static final String USER_NAME_MASK_KEY = "SP_USER_NAME_MASK";
	public static final String USER_KEY = "SP_USER";
	public static final String OLD_PASSWORD_KEY = "SP_OLD_PASSWORD";
	/**
	 * This is a file name rather than a key. Its lowercase value differs from the SP_ style of the
	 * keys.
	 */
	public static final String FIRST_PREF_FILE = "first_pref";
	public static final String IS_FIRST_IN_KEY = "isFirstIn";
	/**
	 * Not final, so any code can change it at runtime, and the new value is seen everywhere in the
	 * process.
	 */
	public static boolean DEFAULT_ENABLED = true;
	public static final String TOKEN_KEY = "SP_TOKEN";
	public static final String REFRESH_TOKEN_KEY = "SP_REFRESH_TOKEN";
	public static final String HAS_LOGIN_KEY = "SP_HAS_LOGIN";
	public static final String FINGER_BINDING_KEY = "SP_FINGER_BINDING";
	public static final String IP_KEY = "SP_IP";
	public static final String H5_IP_KEY = "SP_H5_IP";
	public static final String ENV_KEY = "SP_ENV";

}
