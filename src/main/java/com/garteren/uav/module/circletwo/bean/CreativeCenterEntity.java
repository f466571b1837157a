/*
 * Holds one server reply for creator statistics: a code and message envelope around a nested
 * record of running totals and yesterday's figures. Each field is exposed through a plain get/set
 * pair with no checks or conversions. Only the nested record overrides toString; the outer
 * envelope keeps Object's default text.
 */
package com.garteren.uav.module.circletwo.bean;

public class CreativeCenterEntity {

    /**
     * Primitive int, so it reads 0 until something sets it; a missing code therefore cannot be
     * told apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Never created here, so getData returns null until setData is called; callers must check it
     * before reading the statistics.
     */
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

    public static class DataBean {

        private int articles_sum;
        private int followers;
        /**
         * The total is held as a String while yesterday_views is an int, so adding or comparing
         * the two needs a parse that can fail on non-numeric text.
         */
        private String views;
        /**
         * Also a String, while yesterday_amount is a double; the total keeps whatever text was
         * set, so it may not use the same decimal format as the daily figure.
         */
        private String amount_total;
        private int yesterday_articles_sum;
        private int yesterday_followers;
        private int yesterday_views;
        /**
         * Primitive double, so it reads 0.0 when never set.
         */
        private double yesterday_amount;

        public int getArticles_sum() {
            return articles_sum;
        }

        public void setArticles_sum(int articles_sum) {
            this.articles_sum = articles_sum;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getAmount_total() {
            return amount_total;
        }

        public void setAmount_total(String amount_total) {
            this.amount_total = amount_total;
        }

        public int getYesterday_articles_sum() {
            return yesterday_articles_sum;
        }

        public void setYesterday_articles_sum(int yesterday_articles_sum) {
            this.yesterday_articles_sum = yesterday_articles_sum;
        }

        public int getYesterday_followers() {
            return yesterday_followers;
        }

        public void setYesterday_followers(int yesterday_followers) {
            this.yesterday_followers = yesterday_followers;
        }

        public int getYesterday_views() {
            return yesterday_views;
        }

        public void setYesterday_views(int yesterday_views) {
            this.yesterday_views = yesterday_views;
        }

        public double getYesterday_amount() {
            return yesterday_amount;
        }

        public void setYesterday_amount(double yesterday_amount) {
            this.yesterday_amount = yesterday_amount;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are not. A null views prints
            // as views='null', so the quotes do not prove a value was present.
            return "DataBean{" +
                    "articles_sum=" + articles_sum +
                    ", followers=" + followers +
                    ", views='" + views + '\'' +
                    ", amount_total='" + amount_total + '\'' +
                    ", yesterday_articles_sum=" + yesterday_articles_sum +
                    ", yesterday_followers=" + yesterday_followers +
                    ", yesterday_views=" + yesterday_views +
                    ", yesterday_amount=" + yesterday_amount +
                    '}';
        }
    }
}
