/*
 * A data holder for the recommendation-list reply, with getters and setters and no logic. The
 * nesting follows the reply: data, then the page info, then its items, all of them text except the
 * count.
 */
package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of getRecommendationList: one page of recommendations (advice books) of a type.
 */
public class AdviceBookBean {
    /**
     * Stays null when the reply carries no data object, so readers should test it before going
     * deeper.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * size is the total item count over all pages; list holds the items of the page asked for.
     */
    public static class DataDTO {
        /**
         * A primitive, so a missing field reads as 0, not null. It counts items across all pages,
         * not pages, unlike ProductBean's pages.
         */
        private int size;
        /**
         * May be null as well as empty; both mean no items for this page.
         */
        private List<ListDTO> list;

        public int getSize() {
            return size;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One recommendation. recommendationLink already holds a query string.
         */
        public static class ListDTO {
            private String productCode;
            private String productName;
            private String productIcon;
            private String productDesc;
            private String productInformation;
            private String lowPerm;
            /**
             * The link already carries a query string, so any further parameter has to be joined
             * with & rather than ?, for example link + "&key=value".
             */
            private String recommendationLink;

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getProductInformation() {
                return productInformation;
            }

            /**
             * Kept as text, so it is shown exactly as sent, with no number parsing or rounding.
             */
            public String getLowPerm() {
                return lowPerm;
            }

            public String getRecommendationLink() {
                return recommendationLink;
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

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public void setProductInformation(String productInformation) {
                this.productInformation = productInformation;
            }

            public void setLowPerm(String lowPerm) {
                this.lowPerm = lowPerm;
            }

            public void setRecommendationLink(String recommendationLink) {
                this.recommendationLink = recommendationLink;
            }
        }
    }
}
