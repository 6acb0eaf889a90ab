package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of getProductHotSearch: the hot search words.
 */
public class HotSearchBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The product names offered as hot search tags.
     */
    public static class DataDTO {
        private List<String> productNameList;

        public List<String> getProductNameList() {
            return productNameList;
        }

        public void setProductNameList(List<String> productNameList) {
            this.productNameList = productNameList;
        }
    }
}
