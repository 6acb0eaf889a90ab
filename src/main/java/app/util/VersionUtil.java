package app.util;

/**
 * Compares dotted version names such as "1.2.10".
 */
public class VersionUtil {

    /**
     * @return a positive number when version1 is newer than version2, 0 when equal, negative when older
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (v1 != v2) {
                return v1 - v2;
            }
        }
        return 0;
    }
}
