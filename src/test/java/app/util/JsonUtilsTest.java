/*
 * Checks that JsonUtils pretty-prints a map with tab indentation, keeps null values and writes
 * dates as "yyyy-MM-dd HH:mm:ss" strings.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void prettyPrintsWithNullsAndFormattedDates() {
        Date date = new Date(1700000000000L);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", "zhangsan");
        map.put("phone", null);
        map.put("time", date);
        // The stamp is built with the default time zone and locale, so the test does not depend on
        // where it runs.
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        // The LinkedHashMap keeps insertion order, so the keys appear in this exact sequence.
        assertEquals("{\n\t\"name\":\"zhangsan\",\n\t\"phone\":null,\n\t\"time\":\"" + stamp + "\"\n}",
                JsonUtils.toJsonString(map));
    }
}
