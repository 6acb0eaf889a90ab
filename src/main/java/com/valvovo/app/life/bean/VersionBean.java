/*
 * Holds the parsed result of a version-check response: a status code, a message and one DataDTO
 * with the update details. The fields are filled through their setters and read back through
 * getters, with no checks or conversion, so the meaning of each value is left to the caller.
 */
package com.valvovo.app.life.bean;

public class VersionBean {

    private String code;
    private String msg;
    /**
     * A single object rather than a list; null when the response has no data key.
     */
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String fileName;
        /**
         * A primitive, so it stays false when the response omits it, since the setter is then
         * never called.
         */
        private boolean forcedUpdate;
        private String packageSize;
        /**
         * Typed as Object, so whatever JSON value arrives is kept as it is; callers must check its
         * runtime type before casting.
         */
        private Object plistUrl;
        private boolean update;
        private String updateContent;
        private String updateUrl;
        /**
         * Kept as text: comparing two codes as strings is lexicographic, so "10" sorts before "9",
         * and they must be parsed before any numeric comparison.
         */
        private String versionCode;
        private String versionName;
        private String versionNo;

        public String getFileName() {
            return fileName;
        }

        /**
         * The is-prefixed getter is how bean mappers expose a boolean property named forcedUpdate.
         */
        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public String getPackageSize() {
            return packageSize;
        }

        public Object getPlistUrl() {
            return plistUrl;
        }

        public boolean isUpdate() {
            return update;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public void setPackageSize(String packageSize) {
            this.packageSize = packageSize;
        }

        public void setPlistUrl(Object plistUrl) {
            this.plistUrl = plistUrl;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }
    }
}
