/*
 * Holds a reply with code, msg and data.userInfo, which carries a user's id, username and nick
 * name.
 */
package com.cynerix.shop.bean;

import java.io.Serializable;

/** the user centre answer, and the login answer (the same user record) */
public class UserCenterBean {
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
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Only UserInfoBean implements Serializable, so the user record can be serialized on its
         * own while the outer reply and DataBean cannot.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * user_id reads 0 when unfilled.
             */
            private int user_id;
            private String username;
            private String nickName;

            public int getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
