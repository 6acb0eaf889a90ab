/*
 * Holds the parsed result of a product listing response: a status code, a message and a list of
 * product records, each carried as a flat set of text fields. Both the envelope and the nested
 * DataDTO are plain beans with a no-argument constructor and a getter and setter per field, which
 * is the shape fastjson's JSON.parseObject(response, SomeBean.class) fills through setters, as
 * AdviceBookActivity does for a similar bean. No field is checked, converted or defaulted here, so
 * any missing JSON key leaves its field null.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class SearchBean {

    /**
     * Kept as a String, so a status check such as the "200" that AdviceBookActivity tests for has
     * to be a string comparison, not a numeric one.
     */
    private String code;
    private String msg;
    /**
     * Null when the response has no data key; getData hands back this same list, so a caller that
     * edits it changes the bean's contents.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        // Returns the stored reference, not a copy.
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static so it can be built on its own with no enclosing SearchBean instance, which a JSON
     * mapper needs when it creates list elements.
     */
    public static class DataDTO {

        private String id;
        private String productCode;
        private String productName;
        private String productType;
        private String productIcon;
        private String productHomeIcon;
        private String productDesc;
        private String productNotice;
        private String productInformation;
        private String productBanner;
        /**
         * Flag-like values stay as raw text, so callers compare strings and must allow for null.
         */
        private String delFlag;
        /**
         * Stored as text; turning it into a number needs a parse that copes with null or blank
         * values.
         */
        private String lowAmnt;
        private String lowPerm;
        private String createBy;
        /**
         * No date format is imposed, so the text is exactly what the response carried.
         */
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String isJump;
        private String isHome;
        /**
         * Nothing here ties this value to isJump; both are set independently.
         */
        private String jumpLink;
        private String isHot;

        public String getId() {
            return id;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public String getProductHomeIcon() {
            return productHomeIcon;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductNotice() {
            return productNotice;
        }

        public String getProductInformation() {
            return productInformation;
        }

        public String getProductBanner() {
            return productBanner;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getLowAmnt() {
            return lowAmnt;
        }

        public String getLowPerm() {
            return lowPerm;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getIsHome() {
            return isHome;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setProductHomeIcon(String productHomeIcon) {
            this.productHomeIcon = productHomeIcon;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductNotice(String productNotice) {
            this.productNotice = productNotice;
        }

        public void setProductInformation(String productInformation) {
            this.productInformation = productInformation;
        }

        public void setProductBanner(String productBanner) {
            this.productBanner = productBanner;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setLowAmnt(String lowAmnt) {
            this.lowAmnt = lowAmnt;
        }

        public void setLowPerm(String lowPerm) {
            this.lowPerm = lowPerm;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public void setIsHome(String isHome) {
            this.isHome = isHome;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }
    }
}
