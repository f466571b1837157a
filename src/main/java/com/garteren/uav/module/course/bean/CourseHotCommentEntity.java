/*
 * Holds a response whose data groups one customer_service contact, made of a nickname and an int
 * user_id, and a search list of entries that each carry only a search_text string.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class CourseHotCommentEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // msg is the only value defaulted; data, customer_service and search are returned as
        // stored and may be null.
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CustomerServiceBean customer_service;
        private List<SearchBean> search;

        public CustomerServiceBean getCustomer_service() {
            return customer_service;
        }

        public List<SearchBean> getSearch() {
            return search;
        }

        public static class CustomerServiceBean {
            private String nickname;
            private int user_id;

            public String getNickname() {
                return nickname;
            }

            /**
             * user_id is an int here, while TeamMemBean keeps its uid as a string.
             */
            public int getUser_id() {
                return user_id;
            }
        }

        public static class SearchBean {
            private String search_text;

            public String getSearch_text() {
                return search_text;
            }
        }
    }
}
