/*
 * Holds a video detail reply: a status code, a message and a data block that pairs the video
 * record with a list of reward entries and a reward count. The video record carries identifiers,
 * text fields, media references, author details, a creation time, several counters and four is_
 * flags. Setters exist for comment, good, downloads, collection_sum, is_good, is_collection and
 * is_follow, so these can be updated on the object in place. Views, is_reward and every string
 * field have no setter and keep the values the object was built with.
 */
package com.garteren.uav.module.hometwo.bean;

import java.util.List;

public class VideoDetailBean {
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

    /**
     * reward_count is stored apart from the reward list and is never derived from its size, so the
     * two can disagree.
     */
    public static class DataBean {
        private ArrBean arr;
        private List<RewardBean> reward;
        private int reward_count;

        public ArrBean getArr() {
            return arr;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public int getReward_count() {
            return reward_count;
        }

        /**
         * The video's own record. tid is a string while artid and uid are ints, so comparing these
         * ids across types needs conversion.
         */
        public static class ArrBean {
            private int artid;
            private int uid;
            private String tid;
            private String title;
            private String title_name;
            private String summary;
            private String lables;
            private String img;
            private String video_id;
            private List<String> attach;
            private String avatar;
            private String nickname;
            private String create_time;
            private int views;
            private int comment;
            private int good;
            private int downloads;
            private int collection_sum;
            private int is_good;
            private int is_collection;
            private int is_follow;
            private int is_reward;
            /**
             * Public fields with no accessors, read and written directly, unlike the private
             * fields above.
             */
            public String shops_img;
            public String create_img;

            public int getArtid() {
                return artid;
            }

            public int getUid() {
                return uid;
            }

            public String getTid() {
                return tid;
            }

            /**
             * Title and summary return an empty string when null. Every other string getter in
             * this record returns its stored value, which may be null.
             */
            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getTitle_name() {
                return title_name;
            }

            public String getSummary() {
                return summary == null ? "" : summary;
            }

            public String getLables() {
                return lables;
            }

            public String getImg() {
                return img;
            }

            public String getVideo_id() {
                return video_id;
            }

            public List<String> getAttach() {
                return attach;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getViews() {
                return views;
            }

            public int getComment() {
                return comment;
            }

            /**
             * None of the setters checks its range, so a count decremented below zero is stored as
             * is.
             */
            public void setComment(int comment) {
                this.comment = comment;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }

            public int getDownloads() {
                return downloads;
            }

            public void setDownloads(int downloads) {
                this.downloads = downloads;
            }

            public int getCollection_sum() {
                return collection_sum;
            }

            public void setCollection_sum(int collection_sum) {
                this.collection_sum = collection_sum;
            }

            public int getIs_good() {
                return is_good;
            }

            /**
             * is_good and good are independent fields; changing one leaves the other alone. A
             * caller marking a like sets both, for example is_good 0 to 1 together with good 5 to
             * 6.
             */
            public void setIs_good(int is_good) {
                this.is_good = is_good;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public void setIs_collection(int is_collection) {
                this.is_collection = is_collection;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            /**
             * is_reward has no setter, so it keeps the value the object was built with.
             */
            public int getIs_reward() {
                return is_reward;
            }
        }
    }
}
