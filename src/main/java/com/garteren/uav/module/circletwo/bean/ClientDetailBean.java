/*
 * Holds a single-object response whose data is one order's details: order number, goods and user
 * ids, name, title, description, image, price, a service code, int flags, an invoice id and a
 * creation time. All fields are private and have getters only, so only reflection can set them.
 */
package com.garteren.uav.module.circletwo.bean;

public class ClientDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The order number, gid and price are kept as strings and nothing here parses them.
         * Callers that compute with price must parse it themselves.
         */
        private String order_num;
        private String gid;
        private int t_uid;
        private String name;
        private String title;
        private String info;
        private String img;
        private String price;
        private String service_code;
        private int status;
        private int is_use;
        private String invoice_id;
        /**
         * When the deserializer doesn't assign a field, Java's defaults apply: 0 for the ints and
         * null for the strings. An absent key therefore can't be told apart from an explicit 0.
         */
        private int create_time;

        public String getOrder_num() {
            return order_num;
        }

        public String getGid() {
            return gid;
        }

        public int getT_uid() {
            return t_uid;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getService_code() {
            return service_code;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_use() {
            return is_use;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
