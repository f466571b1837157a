/*
 * Holds the response for one order: a status code, a message and a payload with the order's gid,
 * state, image, amounts, dates and a list of log entries. The payload and its log entries are
 * Serializable so they can travel in an Intent or Bundle, but the outer wrapper is not. Amounts
 * are kept as strings, and nothing here parses or checks them.
 */
package com.garteren.uav.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so an instance can be passed between screens as an extra, which requires every
     * nested value to be serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * The order id is text, while goods_id is numeric.
         */
        private String order_id;
        private int goods_id;
        /**
         * Kept as a raw integer; the meaning of each value is not defined here.
         */
        private int state;
        private String image;
        private String num;
        /**
         * Every money field is a string, so sums or comparisons need parsing first, and a null or
         * malformed value would fail at that point rather than here.
         */
        private String deposit_price;
        private String insure_price;
        private String paid_money;
        private String default_money;
        private String maintenance_money;
        private String post_money;
        /**
         * Kept as text, so any leading zeros are preserved.
         */
        private String express_number;
        /**
         * The use and end dates are strings in whatever form they arrive, while create_time is an
         * int.
         */
        private String use_date;
        private String end_date;
        /**
         * As an int, this field is limited to 2147483647, so a count of milliseconds since 1970
         * would not fit.
         */
        private int create_time;
        /**
         * Null until set; each entry carries an id, a remark and its own creation time.
         */
        private List<OrderStateLogBean> order_state_log;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public String getInsure_price() {
            return insure_price;
        }

        public void setInsure_price(String insure_price) {
            this.insure_price = insure_price;
        }

        public String getPaid_money() {
            return paid_money;
        }

        public void setPaid_money(String paid_money) {
            this.paid_money = paid_money;
        }

        public String getDefault_money() {
            return default_money;
        }

        public void setDefault_money(String default_money) {
            this.default_money = default_money;
        }

        public String getMaintenance_money() {
            return maintenance_money;
        }

        public void setMaintenance_money(String maintenance_money) {
            this.maintenance_money = maintenance_money;
        }

        public String getPost_money() {
            return post_money;
        }

        public void setPost_money(String post_money) {
            this.post_money = post_money;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public String getUse_date() {
            return use_date;
        }

        public void setUse_date(String use_date) {
            this.use_date = use_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public List<OrderStateLogBean> getOrder_state_log() {
            return order_state_log;
        }

        public void setOrder_state_log(List<OrderStateLogBean> order_state_log) {
            this.order_state_log = order_state_log;
        }

        /**
         * Must be Serializable because serializing a DataBean also serializes each entry of its
         * log list.
         */
        public static class OrderStateLogBean implements Serializable {
            private int id;
            private String remark;
            /**
             * Uses the same int form as the order's create_time.
             */
            private int create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }
        }
    }
}
