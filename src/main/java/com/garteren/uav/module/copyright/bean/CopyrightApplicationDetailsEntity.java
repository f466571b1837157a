package com.garteren.uav.module.copyright.bean;

import java.util.List;

public class CopyrightApplicationDetailsEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // A null msg becomes "" so callers can pass it straight to text views or string methods
        // without a null check.
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String full_name;
        private String nature_works;
        private String order_num;
        private String phone;
        /**
         * sample_works1 is the only nested object in DataBean; its fields can be read only after
         * checking that it is non-null.
         */
        private SampleWorks1Bean sample_works1;
        private String state_name;
        private String text;
        private String type_works;

        public String getCreate_time() {
            return create_time;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getNature_works() {
            return nature_works;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPhone() {
            return phone;
        }

        public SampleWorks1Bean getSample_works1() {
            return sample_works1;
        }

        public String getState_name() {
            return state_name;
        }

        public String getText() {
            return text;
        }

        public String getType_works() {
            return type_works;
        }

        /**
         * Sample work record: artid and catid are ints that read 0 when missing, and label is a
         * list of single-name LabelBean entries.
         */
        public static class SampleWorks1Bean {
            private int artid;
            private int catid;
            private String create_time;
            private String img;
            private List<LabelBean> label;
            private String title;
            private String title_name;

            public int getArtid() {
                return artid;
            }

            public int getCatid() {
                return catid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImg() {
                return img;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_name() {
                return title_name;
            }

            public static class LabelBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
