/*
 * Holds the detail of one request on an order: code, then data.detail with the order number in
 * order_master, a state text, the order_goods line with paid total, quantity, name, attributes and
 * image, and a description with a list of images. Two image types appear, OrderGoodsBean.ImageBean
 * for the goods picture and ImageBeanX for the attached images, both exposing only file_path.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class SouHouDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private OrderMasterBean order_master;
            /**
             * state_text is display text rather than a code, so any branching on state would have
             * to compare Strings.
             */
            private String state_text;
            private OrderGoodsBean order_goods;
            private String apply_desc;
            /**
             * image is a List of ImageBeanX and reads null, not empty, when unfilled.
             */
            private List<ImageBeanX> image;

            public OrderMasterBean getOrder_master() {
                return order_master;
            }

            public String getState_text() {
                return state_text;
            }

            public OrderGoodsBean getOrder_goods() {
                return order_goods;
            }

            public String getApply_desc() {
                return apply_desc;
            }

            public List<ImageBeanX> getImage() {
                return image;
            }

            public static class OrderMasterBean {
                private String order_no;

                public String getOrder_no() {
                    return order_no;
                }
            }

            public static class OrderGoodsBean {
                /**
                 * total_pay_price is a String next to the int total_num; this class does not
                 * combine them.
                 */
                private String total_pay_price;
                private int total_num;
                private String goods_name;
                private String goods_attr;
                private ImageBean image;

                public String getTotal_pay_price() {
                    return total_pay_price;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_attr() {
                    return goods_attr;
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

            public static class ImageBeanX {
                private String file_path;

                public String getFile_path() {
                    return file_path;
                }
            }
        }
    }
}
