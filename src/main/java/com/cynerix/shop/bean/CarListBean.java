/*
 * Holds entries under data.goods_list. The sku details of each entry sit in a nested goods_sku
 * object, so the price and spec_sku_id come from getGoods_sku() rather than from the entry itself.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class CarListBean {
    private DataBean data;

    public static class DataBean {
        private List<GoodsListBean> goods_list;

        public static class GoodsListBean {
            private int goods_id;
            private String goods_name;
            private String goods_image;
            private int total_num;
            private GoodsSkuBean goods_sku;
            /**
             * There is no setter, so the flag keeps whatever Gson parsed, which is false when the
             * key is absent.
             */
            private boolean ischoose;

            public int getGoods_id() {
                return goods_id;
            }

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

            /**
             * The getter is named ischoose rather than isIschoose; Gson reads fields directly, so
             * the getter's name does not affect parsing.
             */
            public boolean ischoose() {
                return ischoose;
            }

            public static class GoodsSkuBean {
                private String goods_attr;
                /**
                 * The price is a string while total_num is an int, so a line total needs the price
                 * parsed first.
                 */
                private String goods_price;
                private String spec_sku_id;

                public String getGoods_attr() {
                    return goods_attr;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }
            }
        }
    }
}
