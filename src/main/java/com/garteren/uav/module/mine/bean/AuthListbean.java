/*
 * Wraps a license-list response: a status code, a message and a list of DataBean entries, each
 * describing one license type with its holder details. A DataBean can also be built locally from a
 * type alone, which gives a placeholder that the list adapters render as unlicensed.
 */
package com.garteren.uav.module.mine.bean;

import java.util.List;

public class AuthListbean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 飞手执照：type 1 ASFC，2 AOPA，3 UTC；status 0 审核中，1 已通过，2 未通过，-1 未认证（本地占位）
     */
    public static class DataBean {
        private int aid;
        private String type;
        private int status;
        private String name;
        private String number;
        private String head;
        private String img;

        /**
         * aid keeps its default of 0 and status becomes -1, so FlyAuthListAdapter shows the "no"
         * layout with the 去认证 button.
         */
        public DataBean(String type) {
            this.type = type;
            this.status = -1;
        }

        public int getAid() {
            return aid;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getHead() {
            return head;
        }

        public String getImg() {
            return img;
        }

        /**
         * A null type, or any type other than "1" and "2", yields the UTC title.
         */
        public String getTitle() {
            if ("1".equals(type)) {
                return "ASFC飞行执照";
            } else if ("2".equals(type)) {
                return "AOPA飞行执照";
            }
            return "UTC飞行执照";
        }

        /**
         * Equality and hash use only type. A placeholder and a server entry of the same type
         * therefore match in equals, contains or indexOf, whatever their aid or status.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof DataBean && type != null && type.equals(((DataBean) o).type);
        }

        @Override
        public int hashCode() {
            return type == null ? 0 : type.hashCode();
        }
    }
}
