/*
 * Holds a nested reply for one review's details: code, then data.info with the content text, an
 * int score and the worker's nick name and avatar URL. Nothing here assigns the fields, so
 * unfilled ints read 0 and objects read null.
 */
package com.cynerix.shop.bean;

public class Pingjiaxiangqingbean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String content;
            /**
             * An unfilled score reads 0, which this class can't tell apart from a real zero.
             */
            private int score;
            private WorkerBean worker;

            public String getContent() {
                return content;
            }

            public int getScore() {
                return score;
            }

            public WorkerBean getWorker() {
                return worker;
            }

            public static class WorkerBean {
                private String nickName;
                private String avatarUrl;

                public String getNickName() {
                    return nickName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }
            }
        }
    }
}
