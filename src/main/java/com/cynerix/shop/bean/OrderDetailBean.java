/*
 * Response of user.order/detail: a code plus data.order. The order holds its ids, its time and
 * several money amounts as strings, a coupon id, state text, pay type and order status objects, a
 * delivery address and a list of goods lines. Each goods line adds an order_goods_id and a refund
 * object to the fields the order list's goods carry. Gson fills every field by matching its name
 * to a JSON key, and nothing here checks or converts the values.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class OrderDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private int order_id;
            private String order_no;
            /**
             * The raw time string from the server, left unparsed.
             */
            private String create_time;
            /**
             * The amount fields order_price, total_price, coupon_money and express_price are
             * strings, so sums and comparisons need parsing first: compared as text, "10.00" sorts
             * before "9.00" because '1' comes before '9'.
             */
            private String order_price;
            private String total_price;
            private String coupon_money;
            /**
             * Integer coupon id, which is 0 when the JSON has no coupon_id key.
             */
            private int coupon_id;
            private String express_price;
            private String state_text;
            /**
             * Pay type and order status arrive as objects wrapping one int value, read as
             * getPay_type().getValue().
             */
            private PayTypeBean pay_type;
            private OrderStatusBean order_status;
            private AddressBean address;
            private List<GoodsBeanX> goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getState_text() {
                return state_text;
            }

            public PayTypeBean getPay_type() {
                return pay_type;
            }

            public OrderStatusBean getOrder_status() {
                return order_status;
            }

            public AddressBean getAddress() {
                return address;
            }

            public List<GoodsBeanX> getGoods() {
                return goods;
            }

            public static class PayTypeBean {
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

            /**
             * The address nests a region object whose own region field repeats the name, as in
             * MyAddressBean, but the two classes are distinct types.
             */
            public static class AddressBean {
                private String name;
                private String phone;
                private String detail;
                private RegionBean region;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getDetail() {
                    return detail;
                }

                public RegionBean getRegion() {
                    return region;
                }

                public static class RegionBean {
                    private String province;
                    private String city;
                    private String region;

                    public String getProvince() {
                        return province;
                    }

                    public String getCity() {
                        return city;
                    }

                    public String getRegion() {
                        return region;
                    }
                }
            }

            public static class GoodsBeanX {
                /**
                 * Id of this line within the order, a separate field from order_id above; it is
                 * also 0 when absent.
                 */
                private int order_goods_id;
                private String goods_name;
                private String goods_attr;
                private String goods_price;
                private int total_num;
                /**
                 * The refund is an object holding only state_text; it is null when the JSON omits
                 * it, so callers must check it before calling getState_text.
                 */
                private RefundBean refund;
                private ImageBean image;

                public int getOrder_goods_id() {
                    return order_goods_id;
                }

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

                public RefundBean getRefund() {
                    return refund;
                }

                public ImageBean getImage() {
                    return image;
                }

                public static class RefundBean {
                    private String state_text;

                    public String getState_text() {
                        return state_text;
                    }
                }

                /**
                 * An image object with a file_path string, the same shape as the other beans'
                 * ImageBean classes but a type of its own.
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
