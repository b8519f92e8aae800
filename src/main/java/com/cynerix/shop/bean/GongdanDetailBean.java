/*
 * Response of gongdan/detail: a code plus data.detail.order. The order holds its number, its
 * creation time and a list of goods lines, and each line has a name, attributes, a price, a
 * quantity and an image path. Callers walk getData().getDetail().getOrder() and must guard each
 * step, because a missing JSON key leaves that level null.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class GongdanDetailBean {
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
            private OrderBean order;

            public OrderBean getOrder() {
                return order;
            }

            public static class OrderBean {
                private String order_no;
                /**
                 * The creation time stays the string the server sent; nothing here parses it.
                 */
                private String create_time;
                private List<GoodsBeanX> goods;

                public String getOrder_no() {
                    return order_no;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public List<GoodsBeanX> getGoods() {
                    return goods;
                }

                /**
                 * Shares its goods-line fields with AllOrderBean's GoodsBean but is a separate
                 * class, so an object of one type cannot be passed where the other is expected.
                 */
                public static class GoodsBeanX {
                    private String goods_name;
                    private String goods_attr;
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

                    /**
                     * The image arrives as an object with file_path, not as a bare URL string.
                     */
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
