/*
 * Response of home/index. Under data sit a market object, a list of swipers, one ad, one activity
 * entry, a list of courses and a list of articles. Swipers and ad carry the same type, param and
 * image fields. Activity and courses reuse the entry classes of ActivityArticleBean and
 * ClassTypeBean instead of declaring their own.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class HomeBannerBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Market market;
        private List<SwipersBean> swipers;
        private AdBean ad;
        /**
         * Declared with ActivityArticleBean's nested entry type, so Gson parses the activity
         * object straight into that class, which exposes only poster.
         */
        private ActivityArticleBean.DataBean.ListBean activity;
        private List<ClassTypeBean.DataBean.ListBean> courses;
        private List<ArticlesBean> articles;

        public Market getMarket() {
            return market;
        }

        public List<SwipersBean> getSwipers() {
            return swipers;
        }

        public AdBean getAd() {
            return ad;
        }

        public ActivityArticleBean.DataBean.ListBean getActivity() {
            return activity;
        }

        public List<ClassTypeBean.DataBean.ListBean> getCourses() {
            return courses;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        /**
         * Holds a string hq and a nested fx object with market and code strings; Gson maps it from
         * the JSON key market.
         */
        public static class Market {
            private String hq;
            private FxBean fx;

            public String getHq() {
                return hq;
            }

            public FxBean getFx() {
                return fx;
            }

            public static class FxBean {
                private String market;
                private String code;

                public String getMarket() {
                    return market;
                }

                public String getCode() {
                    return code;
                }
            }
        }

        /**
         * Carries the same type, param and image fields as AdBean below, but as a separate class.
         */
        public static class SwipersBean {
            private int type;
            private String param;
            private String image;

            public String getImage() {
                return image;
            }

            public int getType() {
                return type;
            }

            public String getParam() {
                return param;
            }
        }

        public static class AdBean {
            private int type;
            private String param;
            private String image;

            public int getType() {
                return type;
            }

            public String getParam() {
                return param;
            }

            public String getImage() {
                return image;
            }
        }

        public static class ArticlesBean {
            private String title;
            /**
             * The article id is kept as a string here, unlike the integer ids in the other beans.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
