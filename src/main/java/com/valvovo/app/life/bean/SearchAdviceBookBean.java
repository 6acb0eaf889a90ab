/*
 * Holds a search response whose data is a list of product records, each a DataDTO. Every field in
 * DataDTO is a String, including amounts, flags and dates, so the bean does no conversion and
 * callers must parse or compare the text themselves. Values are set one field at a time through
 * setters and read back unchanged, and no field depends on another.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class SearchAdviceBookBean {
    private String code;
    private String msg;
    /**
     * Null until setData runs, so an empty search result and an unset one are different states
     * here.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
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

    public static class DataDTO {
        /**
         * lowAmnt and lowPerm stay as text, so a caller computing with them must parse them, and a
         * non-numeric value fails only at that point, not here.
         */
        private String lowAmnt;
        /**
         * createBy, createDate, updateBy and updateDate are kept as plain Strings; the dates are
         * not parsed, so any ordering by them compares text.
         */
        private String createBy;
        private String productCode;
        private String recommendationLink;
        private String productDesc;
        private String updateBy;
        /**
         * delFlag is only stored. Records are not dropped or filtered on it here, so a caller that
         * wants to skip some records must test it.
         */
        private String delFlag;
        private String productIcon;
        private String updateDate;
        private String productInformation;
        private String productBanner;
        /**
         * jumpLink and recommendationLink are separate links, and isJump does not choose between
         * them within this bean.
         */
        private String jumpLink;
        private String createDate;
        /**
         * isHome, isJump, isHot and isRecomm are String flags rather than booleans, so each test
         * is a text comparison and null means unset.
         */
        private String isHome;
        private String isJump;
        private String id;
        private String lowPerm;
        private String productType;
        private String isHot;
        private String productName;
        private String isRecomm;
        /**
         * productHomeIcon sits beside productIcon and productBanner as a separate image value, so
         * setting one leaves the others unchanged.
         */
        private String productHomeIcon;
        private String productNotice;

        public String getLowAmnt() {
            return lowAmnt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getRecommendationLink() {
            return recommendationLink;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getProductInformation() {
            return productInformation;
        }

        public String getProductBanner() {
            return productBanner;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsHome() {
            return isHome;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getId() {
            return id;
        }

        public String getLowPerm() {
            return lowPerm;
        }

        public String getProductType() {
            return productType;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getProductName() {
            return productName;
        }

        public String getIsRecomm() {
            return isRecomm;
        }

        public String getProductHomeIcon() {
            return productHomeIcon;
        }

        public String getProductNotice() {
            return productNotice;
        }

        public void setLowAmnt(String lowAmnt) {
            this.lowAmnt = lowAmnt;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setRecommendationLink(String recommendationLink) {
            this.recommendationLink = recommendationLink;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setProductInformation(String productInformation) {
            this.productInformation = productInformation;
        }

        public void setProductBanner(String productBanner) {
            this.productBanner = productBanner;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsHome(String isHome) {
            this.isHome = isHome;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLowPerm(String lowPerm) {
            this.lowPerm = lowPerm;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setIsRecomm(String isRecomm) {
            this.isRecomm = isRecomm;
        }

        public void setProductHomeIcon(String productHomeIcon) {
            this.productHomeIcon = productHomeIcon;
        }

        public void setProductNotice(String productNotice) {
            this.productNotice = productNotice;
        }
    }
}
