/*
 * A data holder for the product-list reply, with no logic. data holds the page count and the
 * products of the page asked for. Each product carries names, descriptions, images, a starting
 * price, a flag and a link, all as strings. Unlike AdviceBookBean, the page level reports a page
 * count rather than an item count.
 */
package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of getProductList: one page of products of a type.
 */
public class ProductBean {
    /**
     * Null when the reply has no data object.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * pages is the total page count; list holds the products of the page asked for.
     */
    public static class DataDTO {
        /**
         * A page count, not an item count, and 0 when the field is missing. For example, with
         * pages 3 and numbering from 1, the request for page 3 is the last one worth making.
         */
        private int pages;
        /**
         * May be null or empty; both mean no products on this page.
         */
        private List<ListDTO> list;

        public int getPages() {
            return pages;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One product. lowPerm is the starting price; jumpLink already holds a query string.
         */
        public static class ListDTO {
            private String productCode;
            private String productName;
            private String productIcon;
            private String productHomeIcon;
            private String productBanner;
            private String productDesc;
            private String productNotice;
            private String productInformation;
            /**
             * Text, not a number, so it is shown as sent and has to be parsed before prices can be
             * compared.
             */
            private String lowPerm;
            /**
             * A string flag, not a boolean; compare it by value with equals.
             */
            private String isHome;
            /**
             * The link already holds a query string, so extra parameters join with & instead of ?,
             * for example jumpLink + "&key=value".
             */
            private String jumpLink;

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public String getProductHomeIcon() {
                return productHomeIcon;
            }

            public String getProductBanner() {
                return productBanner;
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

            public String getLowPerm() {
                return lowPerm;
            }

            public String getIsHome() {
                return isHome;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductIcon(String productIcon) {
                this.productIcon = productIcon;
            }

            public void setProductHomeIcon(String productHomeIcon) {
                this.productHomeIcon = productHomeIcon;
            }

            public void setProductBanner(String productBanner) {
                this.productBanner = productBanner;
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

            public void setLowPerm(String lowPerm) {
                this.lowPerm = lowPerm;
            }

            public void setIsHome(String isHome) {
                this.isHome = isHome;
            }

            public void setJumpLink(String jumpLink) {
                this.jumpLink = jumpLink;
            }
        }
    }
}
