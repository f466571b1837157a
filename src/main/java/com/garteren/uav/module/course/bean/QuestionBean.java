/*
 * Holds a list of questions, each with a title, an answer, a raw option string and an int type,
 * plus client-side state: an optionBeans list and an answered flag, both with setters so code can
 * fill and update them.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class QuestionBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String answer;
        /**
         * option keeps the raw text; nothing in this class splits it into optionBeans, so
         * optionBeans stays null until setOptionBeans is called.
         */
        private String option;
        private List<OptionBean> optionBeans;
        private String title;
        private int type;
        private boolean answered;

        public String getAnswer() {
            return answer;
        }

        public String getOption() {
            return option;
        }

        public List<OptionBean> getOptionBeans() {
            return optionBeans;
        }

        public void setOptionBeans(List<OptionBean> optionBeans) {
            this.optionBeans = optionBeans;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isAnswered() {
            return answered;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }
    }

    /**
     * Each option gets its text from the constructor and has a mutable int state that starts at 0.
     */
    public static class OptionBean {
        private String text;
        private int state;

        public OptionBean(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
