/*
 * Nests a list under data whose Serializable entries carry a poster string; HomeBannerBean reuses
 * the entry type for its activity field.
 */
package com.cynerix.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityArticleBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean implements Serializable {
            private String poster;

            public String getPoster() {
                return poster;
            }
        }
    }
}
