/*
 * Holds a poster response as a list of ProductItem entries, each naming a product and carrying its
 * own list of PosterItem entries. PosterItem is nested directly under PosterListBean rather than
 * inside ProductItem, so other code can use it without going through a product. The int counters
 * start at 0 when not set.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class PosterListBean {
    private String code;
    private String msg;
    private List<ProductItem> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductItem> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<ProductItem> data) {
        this.data = data;
    }

    public static class ProductItem {
        private String productName;
        private String productCode;
        /**
         * The posters hang off each product, so visiting every poster means looping over data and
         * then over each pcPostVOList, checking each list for null.
         */
        private List<PosterItem> pcPostVOList;

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public List<PosterItem> getPcPostVOList() {
            return pcPostVOList;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setPcPostVOList(List<PosterItem> pcPostVOList) {
            this.pcPostVOList = pcPostVOList;
        }
    }

    public static class PosterItem {
        private String posterExample;
        private int shareCount;
        private String posterName;
        /**
         * publishDate stays a String and the bean does no date parsing, so sorting by it depends
         * on the text format.
         */
        private String publishDate;
        private String posterConfigId;
        /**
         * shareCount, viewCount and transformInsuranceCount are ints, so an unset count reads as 0
         * and no count above 2147483647 can be held.
         */
        private int viewCount;
        private int transformInsuranceCount;

        public String getPosterExample() {
            return posterExample;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getPosterName() {
            return posterName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getPosterConfigId() {
            return posterConfigId;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getTransformInsuranceCount() {
            return transformInsuranceCount;
        }

        public void setPosterExample(String posterExample) {
            this.posterExample = posterExample;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setPosterName(String posterName) {
            this.posterName = posterName;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setPosterConfigId(String posterConfigId) {
            this.posterConfigId = posterConfigId;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setTransformInsuranceCount(int transformInsuranceCount) {
            this.transformInsuranceCount = transformInsuranceCount;
        }
    }
}
