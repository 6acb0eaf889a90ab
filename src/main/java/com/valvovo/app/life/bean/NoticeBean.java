/*
 * A data holder for the notice-page reply. The items sit directly under data, with no page object
 * around them, unlike AdviceBookBean and ProductBean. Every notice field is a string.
 */
package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of listNotices: one page of notices.
 */
public class NoticeBean {
    /**
     * No total or page count comes with the list. Within this reply, the end of paging can be told
     * only from a short or empty list, and the list may also be null.
     */
    private List<NoticeItem> data;

    public List<NoticeItem> getData() {
        return data;
    }

    public void setData(List<NoticeItem> data) {
        this.data = data;
    }

    /**
     * One notice. datetime is "yyyy-MM-dd HH:mm:ss"; read is "Y" once read, "N" before.
     */
    public static class NoticeItem {
        private String msgId;
        private String title;
        private String content;
        /**
         * In this fixed-width format the largest unit comes first, so sorting the strings as text
         * puts them in time order.
         */
        private String datetime;
        /**
         * A null or unexpected value is neither "Y" nor "N". How it is treated depends on which of
         * the two values a reader tests for.
         */
        private String read;
        private String iconUrl;
        private String link;

        public String getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getRead() {
            return read;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLink() {
            return link;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
