/*
 * Holds a home page reply: msg, then data with banners, categories and a hot list of goods. Each
 * banner and category wraps its picture in its own image type, ImageBean or ImageBeanX, with only
 * file_path, while hot-list goods give goods_image directly as a String. There is no code field,
 * so only msg and the nested data can be read.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class YHomeBean {
    private String msg;
    private DataBeanX data;

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<BannerBean> banner;
        /**
         * category and banner read null, not empty, when unfilled, so each needs a null check
         * before iterating.
         */
        private List<CategoryBean> category;
        /**
         * hot_list is an object whose data field holds the goods List, so the path is
         * getHot_list().getData() rather than a List directly.
         */
        private HotListBean hot_list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public HotListBean getHot_list() {
            return hot_list;
        }

        public static class BannerBean {
            private ImageBean image;

            public ImageBean getImage() {
                return image;
            }

            public static class ImageBean {
                private String file_path;

                public String getFile_path() {
                    return file_path;
                }
            }
        }

        public static class CategoryBean {
            private int category_id;
            private String name;
            private ImageBeanX image;

            public int getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            public ImageBeanX getImage() {
                return image;
            }

            public static class ImageBeanX {
                private String file_path;

                public String getFile_path() {
                    return file_path;
                }
            }
        }

        public static class HotListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int goods_id;
                private String goods_name;
                /**
                 * goods_image is a plain String here, not wrapped in an image type as banners and
                 * categories are.
                 */
                private String goods_image;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_image() {
                    return goods_image;
                }
            }
        }
    }
}
