package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of getProductHotSearch: the hot search words.
 */
public class HotSearchBean {
    private String code;
    private String msg;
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
