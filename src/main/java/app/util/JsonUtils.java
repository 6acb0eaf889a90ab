package app.util;

import com.alibaba.fastjson.JSON;
import serializer.JsonFeature;

public class JsonUtils {

	/**
	 * Output is pretty-printed, keeps null map values instead of dropping them, and writes dates
	 * as formatted text.
	 */
	public static String toJsonString(Object obj){
		return JSON.toJSONString(
				obj,
				JsonFeature.PrettyFormat,
				JsonFeature.WriteMapNullValue,
				JsonFeature.WriteDateUseDateFormat
		);
	}
}
