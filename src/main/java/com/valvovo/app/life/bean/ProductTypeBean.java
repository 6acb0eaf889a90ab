/*
 * Holds a response listing product types, each a DataDTO with a name, a code, an id and two icon
 * values. The bean only stores what is set and keeps no selection state of its own.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class ProductTypeBean {
    private String code;
    private String msg;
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
         * noSelectIcon and selectIcon are stored side by side, so the caller must pick one for
         * each item from its own selection state; either value may be null.
         */
        private String noSelectIcon;
        private String productTypeName;
        /**
         * id and productTypeCode are separate Strings, and nothing here makes either one unique
         * across the list.
         */
        private String id;
        private String productTypeCode;
        private String selectIcon;

        public String getNoSelectIcon() {
            return noSelectIcon;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getId() {
            return id;
        }

        public String getProductTypeCode() {
            return productTypeCode;
        }

        public String getSelectIcon() {
            return selectIcon;
        }

        public void setNoSelectIcon(String noSelectIcon) {
            this.noSelectIcon = noSelectIcon;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductTypeCode(String productTypeCode) {
            this.productTypeCode = productTypeCode;
        }

        public void setSelectIcon(String selectIcon) {
            this.selectIcon = selectIcon;
        }
    }
}
