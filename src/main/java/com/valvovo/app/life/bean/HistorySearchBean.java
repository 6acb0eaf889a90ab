package com.valvovo.app.life.bean;

import java.util.List;

/**
 * Reply of getSearchHistory: the agent's past search words.
 */
public class HistorySearchBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The search words, newest as the server orders them.
     */
    public static class DataDTO {
        private List<String> searchHisList;

        public List<String> getSearchHisList() {
            return searchHisList;
        }

        public void setSearchHisList(List<String> searchHisList) {
            this.searchHisList = searchHisList;
        }
    }
}
