/*
 * A data holder for the agent-profile reply, with no logic: data carries the profile fields, all
 * as strings.
 */
package com.valvovo.app.life.bean;

/**
 * Reply of getAgentInfo: the logged-in agent's profile.
 */
public class AgentInfoBean {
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
     * sex is "0" for male, anything else for female.
     */
    public static class DataDTO {
        private String avatar;
        private String agentName;
        /**
         * A string code, not a boolean. Testing it with "0".equals(sex) avoids a null dereference
         * and, by the rule above, treats null and any other value as female.
         */
        private String sex;
        private String phone;
        private String agentCode;
        private String agentCom;

        public String getAvatar() {
            return avatar;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Text as sent; no format is checked here.
         */
        public String getPhone() {
            return phone;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentCom() {
            return agentCom;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentCom(String agentCom) {
            this.agentCom = agentCom;
        }
    }
}
