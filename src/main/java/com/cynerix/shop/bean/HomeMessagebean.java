/*
 * Response of message/lists: a code plus data.list, where each entry exposes only a read flag,
 * which is false when the JSON omits it.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class HomeMessagebean {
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
            private boolean read;

            public boolean isRead() {
                return read;
            }
        }
    }
}
