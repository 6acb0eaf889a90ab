/*
 * Serializes any object to indented JSON with fastjson, keeping null map values and writing dates
 * in fastjson's default date format.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class JsonUtils {

	public static String toJsonString(Object obj){
		return JSON.toJSONString(
				obj,
				SerializerFeature.PrettyFormat,
				SerializerFeature.WriteMapNullValue,
				SerializerFeature.WriteDateUseDateFormat
		);
	}
}
