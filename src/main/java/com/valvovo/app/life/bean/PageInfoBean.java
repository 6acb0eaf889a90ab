/*
 * Holds a response as a code/msg/data envelope. Its DataDTO mixes agent identity Strings, int
 * counters, three period summaries (YearDTO, MonthDTO, DayDTO) and a list of
 * PocketServiceVoListDTO entries. The int counters start at 0, so a count that was never set looks
 * the same as a real zero, while the String fields and nested objects start at null. The three
 * period classes have the same two fields but are separate types, so code written against one
 * cannot accept another.
 */
package com.valvovo.app.life.bean;

import java.util.List;

public class PageInfoBean {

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

    public static class DataDTO {
        private String agentName;
        /**
         * An int, not an Integer, so a missing value reads as 0 and never as null, and callers can
         * display it without a null check.
         */
        private int allOrderCount;
        /**
         * year, month and day are null until set, so calling getYear().getCountMoney() on a bean
         * where they were never set throws NullPointerException.
         */
        private YearDTO year;
        private String position;
        private MonthDTO month;
        private String avatar;
        private DayDTO day;
        private int receiptCount;
        private String agentCode;
        private int visitCount;
        private int pendingOrderCount;
        /**
         * The getter returns this same list reference, so a caller that adds or removes entries
         * changes the bean's contents.
         */
        private List<PocketServiceVoListDTO> pocketServiceVoList;

        public String getAgentName() {
            return agentName;
        }

        public int getAllOrderCount() {
            return allOrderCount;
        }

        public YearDTO getYear() {
            return year;
        }

        public String getPosition() {
            return position;
        }

        public MonthDTO getMonth() {
            return month;
        }

        public String getAvatar() {
            return avatar;
        }

        public DayDTO getDay() {
            return day;
        }

        public int getReceiptCount() {
            return receiptCount;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public int getPendingOrderCount() {
            return pendingOrderCount;
        }

        public List<PocketServiceVoListDTO> getPocketServiceVoList() {
            return pocketServiceVoList;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAllOrderCount(int allOrderCount) {
            this.allOrderCount = allOrderCount;
        }

        public void setYear(YearDTO year) {
            this.year = year;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setMonth(MonthDTO month) {
            this.month = month;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDay(DayDTO day) {
            this.day = day;
        }

        public void setReceiptCount(int receiptCount) {
            this.receiptCount = receiptCount;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setPendingOrderCount(int pendingOrderCount) {
            this.pendingOrderCount = pendingOrderCount;
        }

        public void setPocketServiceVoList(List<PocketServiceVoListDTO> pocketServiceVoList) {
            this.pocketServiceVoList = pocketServiceVoList;
        }

        /**
         * countMoney and countNum are Strings, so summing or comparing them needs parsing first.
         * For example, compared as text, "900" sorts after "1200.50".
         */
        public static class YearDTO {
            private String countMoney;
            private String countNum;

            public String getCountMoney() {
                return countMoney;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountMoney(String countMoney) {
                this.countMoney = countMoney;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }
        }

        /**
         * Same layout as YearDTO, but held separately; nothing here checks these figures against
         * the year figures.
         */
        public static class MonthDTO {
            private String countMoney;
            private String countNum;

            public String getCountMoney() {
                return countMoney;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountMoney(String countMoney) {
                this.countMoney = countMoney;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }
        }

        /**
         * Same two String fields again. Because there are three separate classes, a field added to
         * one must be added to each of the others to keep them matching.
         */
        public static class DayDTO {
            private String countMoney;
            private String countNum;

            public String getCountMoney() {
                return countMoney;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountMoney(String countMoney) {
                this.countMoney = countMoney;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }
        }

        /**
         * jumpType, jump and link are stored independently; the bean does not choose between them
         * or check that any one of them is set.
         */
        public static class PocketServiceVoListDTO {
            private String link;
            private String icon;
            private String name;
            private String jumpType;
            private String jump;
            private String id;

            public String getLink() {
                return link;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getJumpType() {
                return jumpType;
            }

            public String getJump() {
                return jump;
            }

            public String getId() {
                return id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
