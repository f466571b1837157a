/*
 * Holds the college home response: a status code, a message and one data object grouping five
 * sections, namely a banner list, a single bannerhd item, and three course lists named free,
 * guess_you_like and selected. The three course entry classes declare identical fields and getters
 * but are distinct types, so code written for one cannot take the others. Only getMsg substitutes
 * a value for null; every section getter can return null when its section is absent.
 */
package com.garteren.uav.module.course.bean;

import java.util.List;

public class CollegeCourseBannerEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // A null msg becomes an empty string; this is the only defaulting in the file.
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * banner is a list while bannerhd is one object, so callers iterate the first and
         * null-check the second.
         */
        private List<BannerBean> banner;
        private BannerhdBean bannerhd;
        private List<FreeBean> free;
        private List<GuessYouLikeBean> guess_you_like;
        private List<SelectedBean> selected;

        /**
         * Each section getter returns the stored list itself, so changes a caller makes to it are
         * seen by every later caller of the same getter.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public BannerhdBean getBannerhd() {
            return bannerhd;
        }

        public List<FreeBean> getFree() {
            return free;
        }

        public List<GuessYouLikeBean> getGuess_you_like() {
            return guess_you_like;
        }

        public List<SelectedBean> getSelected() {
            return selected;
        }

        /**
         * Banner item: artid is kept as a string here, while catid is an int that reads 0 when
         * missing.
         */
        public static class BannerBean {
            private String artid;
            private int catid;
            private String img;

            public String getArtid() {
                return artid;
            }

            public int getCatid() {
                return catid;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Same shape as BannerBean plus an int bid; artid again stays a string.
         */
        public static class BannerhdBean {
            private String artid;
            private int bid;
            private int catid;
            private String img;

            public String getArtid() {
                return artid;
            }

            public int getBid() {
                return bid;
            }

            public int getCatid() {
                return catid;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Course card in the free section; ccid, is_buy, jump_type and type are ints that default
         * to 0, and the rest are strings that default to null.
         */
        public static class FreeBean {
            private int ccid;
            private String img;
            private String integral;
            /**
             * is_buy is an int rather than a boolean, so any int value can arrive, and a missing
             * one reads 0.
             */
            private int is_buy;
            private int jump_type;
            private String jump_url;
            /**
             * money, integral and sum are strings, so comparing or adding them needs an explicit
             * parse by the caller, which can fail on empty or non-numeric text.
             */
            private String money;
            private String sum;
            private String text;
            private String title;
            private int type;
            private String username;

            public int getCcid() {
                return ccid;
            }

            public String getImg() {
                return img;
            }

            public String getIntegral() {
                return integral;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getMoney() {
                return money;
            }

            public String getSum() {
                return sum;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }
        }

        /**
         * Course card for the guess_you_like list, field for field the same as FreeBean but a
         * separate type.
         */
        public static class GuessYouLikeBean {
            private int ccid;
            private String img;
            private String integral;
            private int is_buy;
            private int jump_type;
            private String jump_url;
            private String money;
            private String sum;
            private String text;
            private String title;
            private int type;
            private String username;

            public int getCcid() {
                return ccid;
            }

            public String getImg() {
                return img;
            }

            public String getIntegral() {
                return integral;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getMoney() {
                return money;
            }

            public String getSum() {
                return sum;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }
        }

        /**
         * Course card for the selected list, again identical in fields to FreeBean and
         * GuessYouLikeBean.
         */
        public static class SelectedBean {
            private int ccid;
            private String img;
            private String integral;
            private int is_buy;
            private int jump_type;
            private String jump_url;
            private String money;
            private String sum;
            private String text;
            private String title;
            private int type;
            private String username;

            public int getCcid() {
                return ccid;
            }

            public String getImg() {
                return img;
            }

            public String getIntegral() {
                return integral;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public String getMoney() {
                return money;
            }

            public String getSum() {
                return sum;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
