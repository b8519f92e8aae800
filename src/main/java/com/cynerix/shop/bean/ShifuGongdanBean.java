/*
 * Holds a paged reply of records tied to orders: code, then data.list.data as a List of DataBean,
 * each with id, user id, an int status, image paths, result and content text, a creation time
 * string and an OrderinfoBean. The OrderinfoBean adds the order number and its goods lines, each
 * with name, attributes, price, quantity and image. The types only expose getters, so callers walk
 * getData().getList().getData() and must check each level for null, since nothing here fills a
 * value or supplies empty lists.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class ShifuGongdanBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private int user_id;
                /**
                 * status is a raw int and this type defines no meaning for its values, so any
                 * mapping to labels must be done by callers.
                 */
                private int status;
                /**
                 * images is a plain List of path Strings, unlike the goods entries below, which
                 * wrap their path inside an ImageBean.
                 */
                private List<String> images;
                private OrderinfoBean orderinfo;
                private String result;
                private String content;
                /**
                 * The creation time is kept as text, so sorting or comparing records by time needs
                 * parsing.
                 */
                private String create_time;

                public int getId() {
                    return id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public int getStatus() {
                    return status;
                }

                public List<String> getImages() {
                    return images;
                }

                public OrderinfoBean getOrderinfo() {
                    return orderinfo;
                }

                public String getResult() {
                    return result;
                }

                public String getContent() {
                    return content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public static class OrderinfoBean {
                    private String order_no;
                    private List<GoodsBeanX> goods;

                    public String getOrder_no() {
                        return order_no;
                    }

                    public List<GoodsBeanX> getGoods() {
                        return goods;
                    }

                    public static class GoodsBeanX {
                        private String goods_name;
                        private String goods_attr;
                        /**
                         * Price stays a String; a line total such as price 12.50 with total_num 2
                         * needs parsing before it gives 25.00.
                         */
                        private String goods_price;
                        private int total_num;
                        private ImageBean image;

                        public String getGoods_name() {
                            return goods_name;
                        }

                        public String getGoods_attr() {
                            return goods_attr;
                        }

                        public String getGoods_price() {
                            return goods_price;
                        }

                        public int getTotal_num() {
                            return total_num;
                        }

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
                }
            }
        }
    }
}
