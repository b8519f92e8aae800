/*
 * Holds a paged goods list reply: data.list gives a total count and a List of goods entries, each
 * with id, name, image and a GoodsSkuBean holding two prices. Unlike most replies in this package
 * it has no code field, so success can't be read from this type itself.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class RootShopBean {
    private DataBeanX data;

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
             * total is kept apart from data, and nothing here ties it to data.size(), so paging
             * logic must not assume they match.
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
                private int goods_id;
                private String goods_name;
                private String goods_image;
                private GoodsSkuBean goods_sku;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public GoodsSkuBean getGoods_sku() {
                    return goods_sku;
                }

                public static class GoodsSkuBean {
                    /**
                     * Line and goods prices are both Strings, so comparing or summing them
                     * requires parsing first.
                     */
                    private String line_price;
                    private String goods_price;

                    public String getLine_price() {
                        return line_price;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }
                }
            }
        }
    }
}
