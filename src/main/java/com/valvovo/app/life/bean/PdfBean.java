/*
 * Holds a response whose data is a list of document entries. Each entry is a DataDTO of String
 * fields naming a document, its path, its type and its content. The bean only stores values; it
 * neither reads nor checks the documents they describe.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class PdfBean {
    private String code;
    private String msg;
    /**
     * A list rather than a single object, so an empty list and a null list that was never set are
     * two different states a caller must handle.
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
        private String isForward;
        private String name;
        private String docPath;
        /**
         * docType and type are two separate String fields, and nothing here ties one to the other.
         */
        private String docType;
        private String docContent;
        private String type;

        public String getIsForward() {
            return isForward;
        }

        public String getName() {
            return name;
        }

        public String getDocPath() {
            return docPath;
        }

        public String getDocType() {
            return docType;
        }

        public String getDocContent() {
            return docContent;
        }

        public String getType() {
            return type;
        }

        public void setIsForward(String isForward) {
            this.isForward = isForward;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDocPath(String docPath) {
            this.docPath = docPath;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public void setDocContent(String docContent) {
            this.docContent = docContent;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
