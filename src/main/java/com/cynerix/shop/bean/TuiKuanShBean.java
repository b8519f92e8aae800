/*
 * Holds a paged list reply: code, then data.list with a total count and a List of DataBean, each
 * with an order_refund_id, a state text, the order number and one order_goods line with paid
 * total, quantity, name, attributes and image. The order_master and order_goods types match the
 * shapes in SouHouDetailBean but are declared separately, so a change to one doesn't carry over to
 * the other.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class TuiKuanShBean {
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
            /**
             * total is read apart from data, and nothing here checks it against data.size().
             */
            private int total;
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * order_refund_id is the int that identifies each entry; an unfilled one reads 0,
                 * so 0 cannot be relied on as a real id.
                 */
                private int order_refund_id;
                private String state_text;
                private OrderMasterBean order_master;
                private OrderGoodsBean order_goods;

                public int getOrder_refund_id() {
                    return order_refund_id;
                }

                public String getState_text() {
                    return state_text;
                }

                public OrderMasterBean getOrder_master() {
                    return order_master;
                }

                public OrderGoodsBean getOrder_goods() {
                    return order_goods;
                }

                public static class OrderMasterBean {
                    private String order_no;

                    public String getOrder_no() {
                        return order_no;
                    }
                }

                public static class OrderGoodsBean {
                    private String total_pay_price;
                    private int total_num;
                    private String goods_name;
                    private String goods_attr;
                    /**
                     * The goods picture sits one level deeper, reached through
                     * getOrder_goods().getImage().getFile_path(), and any step may return null.
                     */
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
            }
        }
    }
}
