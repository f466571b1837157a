/*
 * Wraps a course-detail response whose data carries totals and a list of per-course rows. The
 * totals are the course count, the views and the amount total. Money-like values (amount_total,
 * money, profit) are kept as strings, so any arithmetic on them needs parsing first, while counts
 * and views are ints.
 */
package com.garteren.uav.module.mine.bean;

import java.util.List;

public class CourseDetailsEntity {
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

    /**
     * Aggregate figures for the whole set of courses; getList returns the stored list itself, so
     * callers share that one list object.
     */
    public static class DataBean {
        private int course_sum;
        private int views;
        private String amount_total;
        private List<ListBean> list;

        public int getCourse_sum() {
            return course_sum;
        }

        public int getViews() {
            return views;
        }

        public String getAmount_total() {
            return amount_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One course row: title, image, price as text, the int counters count and sum, views, and
         * profit as text.
         */
        public static class ListBean {
            private String title;
            private String img;
            private String money;
            private int count;
            private int sum;
            private int views;
            private String profit;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public int getCount() {
                return count;
            }

            public int getSum() {
                return sum;
            }

            public int getViews() {
                return views;
            }

            public String getProfit() {
                return profit;
            }
        }
    }
}
