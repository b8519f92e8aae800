/*
 * Nests a list under data whose Serializable entries carry title and poster strings;
 * HomeBannerBean reuses the entry type for its courses list.
 */
package com.cynerix.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ClassTypeBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean implements Serializable {
            private String title;
            private String poster;

            public String getTitle() {
                return title;
            }

            public String getPoster() {
                return poster;
            }
        }
    }
}
