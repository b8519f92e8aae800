/*
 * Holds a list of people behind a code and data.list, each entry with user id, nick name, avatar
 * URL and a select flag.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class WorkPersonBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int user_id;
            private String nickName;
            private String avatarUrl;
            /**
             * select is the only field with a setter: it starts false and is changed by callers,
             * and since each entry keeps its own flag, nothing here limits how many are selected.
             */
            private boolean select;

            public int getUser_id() {
                return user_id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
