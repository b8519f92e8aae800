/*
 * Response shape for the order list endpoint. Gson fills each field whose name matches a JSON key,
 * which yields a code plus data.list.data, a list of orders. Each order carries ids, string prices
 * and state text, a list of goods with image paths, and four status objects that each wrap one
 * integer value. There are only getters, so instances stay as Gson parsed them.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class AllOrderBean {
    /**
     * Result code from the server; Gson leaves it at 0 when the key is absent.
     */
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

        /**
         * Middle layer between data and the orders, so a caller reads
         * getData().getList().getData(); any of these levels is null when its key is missing from
         * the JSON.
         */
        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int order_id;
                private String order_no;
                /**
                 * Prices are kept as the strings the server sent, so callers must parse them
                 * before doing arithmetic.
                 */
                private String order_price;
                private String pay_price;
                private String state_text;
                /**
                 * Plain int fields default to 0 when the JSON omits them, so a 0 cannot be told
                 * apart from an absent value.
                 */
                private int order_remark_status;
                private int order_remark_id;
                private List<GoodsBean> goods;
                /**
                 * The four status fields are objects, not numbers: the JSON must send each one as
                 * an object with a value key, such as {"value": 1}, which is then read through
                 * getPay_status().getValue().
                 */
                private PayStatusBean pay_status;
                private DeliveryStatusBean delivery_status;
                private ReceiptStatusBean receipt_status;
                private OrderStatusBean order_status;

                public int getOrder_id() {
                    return order_id;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public String getOrder_price() {
                    return order_price;
                }

                public String getPay_price() {
                    return pay_price;
                }

                public String getState_text() {
                    return state_text;
                }

                public int getOrder_remark_status() {
                    return order_remark_status;
                }

                public int getOrder_remark_id() {
                    return order_remark_id;
                }

                public List<GoodsBean> getGoods() {
                    return goods;
                }

                public PayStatusBean getPay_status() {
                    return pay_status;
                }

                public DeliveryStatusBean getDelivery_status() {
                    return delivery_status;
                }

                public ReceiptStatusBean getReceipt_status() {
                    return receipt_status;
                }

                public OrderStatusBean getOrder_status() {
                    return order_status;
                }

                /**
                 * The four status classes have the same shape but are distinct types, so one
                 * cannot be passed where another is expected.
                 */
                public static class PayStatusBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                public static class DeliveryStatusBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                public static class ReceiptStatusBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                public static class OrderStatusBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                public static class GoodsBean {
                    private String goods_name;
                    private String goods_attr;
                    private String goods_price;
                    /**
                     * The quantity of this goods line is an integer, while goods_price stays a
                     * string.
                     */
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
                     * The image arrives as an object with a file_path key rather than as a bare
                     * string.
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
