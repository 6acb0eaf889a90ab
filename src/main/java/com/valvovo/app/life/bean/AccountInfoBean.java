/*
 * Holds an account response as a code/msg/data envelope, with the account details in the nested
 * DataDTO. Values go in only through setters and come back unchanged through getters. Nothing is
 * validated, derived or defaulted, so each String field stays null until its setter runs. Only
 * DataDTO implements Serializable, so the details can go through Java serialization on their own,
 * but the envelope cannot.
 */
package com.valvovo.app.life.bean;

import java.io.Serializable;

public class AccountInfoBean {
    /**
     * code is kept as a String, so a caller checking it must compare text, and a null code means
     * it was never set.
     */
    private String code;
    private String msg;
    /**
     * Null until setData runs, so callers reading the details must check it first.
     */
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
     * Serializable lets this block be stored or passed on its own. Every field is a String, so it
     * serializes without needing any other type to be serializable.
     */
    public static class DataDTO implements Serializable {
        private String oldPassWord;
        /**
         * A String rather than a boolean, so the first-login check is a text comparison, and null
         * means unset rather than false.
         */
        private String isFirstLogin;
        private String confirmToken;
        private String wxState;
        private String agentCode;
        private String agentCom;
        private String agentName;
        private String avatar;
        /**
         * token, refreshToken and confirmToken are three separate values with no link kept between
         * them here, so setting one never changes another.
         */
        private String token;
        private String phone;
        private String refreshToken;
        private String saleChannel;
        private String position;

        public String getOldPassWord() {
            return oldPassWord;
        }

        public String getIsFirstLogin() {
            return isFirstLogin;
        }

        public String getConfirmToken() {
            return confirmToken;
        }

        public String getWxState() {
            return wxState;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentCom() {
            return agentCom;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getSaleChannel() {
            return saleChannel;
        }

        public String getPosition() {
            return position;
        }

        public void setOldPassWord(String oldPassWord) {
            this.oldPassWord = oldPassWord;
        }

        public void setIsFirstLogin(String isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }

        public void setConfirmToken(String confirmToken) {
            this.confirmToken = confirmToken;
        }

        public void setWxState(String wxState) {
            this.wxState = wxState;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentCom(String agentCom) {
            this.agentCom = agentCom;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setSaleChannel(String saleChannel) {
            this.saleChannel = saleChannel;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
