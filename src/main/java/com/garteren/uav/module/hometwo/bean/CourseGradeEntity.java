/*
 * Holds a reply made of a status code, a message and a grade summary: an average score as a float,
 * a total count and five separate tallies. The class declares no setters or constructors, so code
 * outside it can only read these values.
 */
package com.garteren.uav.module.hometwo.bean;

public class CourseGradeEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * A null message comes back as an empty string, so it can be shown or compared without a null
     * check.
     */
    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private float score;
        private int count;
        private int one;
        private int two;
        private int three;
        private int four;
        private int five;

        public float getScore() {
            return score;
        }

        public int getCount() {
            return count;
        }

        public int getOne() {
            return one;
        }

        public int getTwo() {
            return two;
        }

        public int getThree() {
            return three;
        }

        public int getFour() {
            return four;
        }

        public int getFive() {
            return five;
        }
    }
}
