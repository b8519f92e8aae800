/*
 * Holds a checkout reply for cart goods: code and msg at the top, then a DataBean with the goods
 * lines, order counts, several price Strings, the pay type, the delivery address, the usable
 * coupons and an error flag with its message. Every class in the tree implements Serializable, so
 * the whole object can be written out with Java serialization in one piece. Any new nested type
 * added as a field must implement it as well, or serializing throws NotSerializableException at
 * runtime.
 */
package com.cynerix.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarJiesuanBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean must stay Serializable because the outer class holds it in a non-transient field.
     */
    public static class DataBean implements Serializable {
        private List<GoodsListBean> goods_list;
        private int order_total_num;
        /**
         * The money fields here are separate Strings; this class derives none of them from the
         * others, so each must be read as given and parsed before any arithmetic.
         */
        private String order_total_price;
        private String order_price;
        private String order_pay_price;
        private String express_price;
        private String coupon_money;
        /**
         * pay_type is a raw int whose values this class doesn't define; an unfilled one reads 0.
         */
        private int pay_type;
        private AddressBean address;
        /**
         * coupon_list reads null rather than empty when unfilled, so iterate it only after a null
         * check.
         */
        private List<CouponListBean> coupon_list;
        /**
         * has_error reads false when unfilled, so a reply without the flag looks error-free;
         * error_msg is a separate String that reads null in that case.
         */
        private boolean has_error;
        private String error_msg;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getOrder_total_num() {
            return order_total_num;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_pay_price() {
            return order_pay_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public int getPay_type() {
            return pay_type;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public boolean isHas_error() {
            return has_error;
        }

        public String getError_msg() {
            return error_msg;
        }

        public static class GoodsListBean implements Serializable {
            private String goods_name;
            private String goods_image;
            private int total_num;
            private GoodsSkuBean goods_sku;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public int getTotal_num() {
                return total_num;
            }

            public GoodsSkuBean getGoods_sku() {
                return goods_sku;
            }

            public static class GoodsSkuBean implements Serializable {
                private int goods_id;
                /**
                 * spec_sku_id is a String identifier kept next to, and separate from, the int
                 * goods_id.
                 */
                private String spec_sku_id;
                private String goods_price;
                private String goods_attr;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_attr() {
                    return goods_attr;
                }
            }
        }

        public static class AddressBean implements Serializable {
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

            /**
             * RegionBean has a region field inside a region object, so the full path is
             * getAddress().getRegion().getRegion().
             */
            public static class RegionBean implements Serializable {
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

        public static class CouponListBean implements Serializable {
            /**
             * user_coupon_id is an int that reads 0 when unfilled, paired with a reduce price kept
             * as a String.
             */
            private int user_coupon_id;
            private String reduce_price;

            public int getUser_coupon_id() {
                return user_coupon_id;
            }

            public String getReduce_price() {
                return reduce_price;
            }
        }
    }
}
