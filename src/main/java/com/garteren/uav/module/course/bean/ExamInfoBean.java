/*
 * Holds exam info: data groups an arr list of items with schedule, tid and title, one course
 * summary, and one limit object holding exam_text and exam_url. Only getMsg has a null default.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class ExamInfoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArrBean> arr;
        /**
         * This CourseBean is the nested class below, not the top-level CourseBean of the same
         * package, because a member class name takes precedence inside DataBean.
         */
        private CourseBean course;
        private LimitBean limit;

        public List<ArrBean> getArr() {
            return arr;
        }

        public CourseBean getCourse() {
            return course;
        }

        public LimitBean getLimit() {
            return limit;
        }

        public static class ArrBean {
            /**
             * schedule is kept as a string here, as it is in the top-level CourseBean.
             */
            private String schedule;
            private int tid;
            private String title;

            public String getSchedule() {
                return schedule;
            }

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Trimmed course summary with only ccid, img, integral, money, title and type; it lacks
         * is_buy, the jump fields and the rest of the card fields.
         */
        public static class CourseBean {
            private int ccid;
            private String img;
            private String integral;
            private String money;
            private String title;
            private int type;

            public int getCcid() {
                return ccid;
            }

            public String getImg() {
                return img;
            }

            public String getIntegral() {
                return integral;
            }

            public String getMoney() {
                return money;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * limit itself may be null, so check it before reading exam_text or exam_url.
         */
        public static class LimitBean {
            private String exam_text;
            private String exam_url;

            public String getExam_text() {
                return exam_text;
            }

            public String getExam_url() {
                return exam_url;
            }
        }
    }
}
