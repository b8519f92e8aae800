/*
 * Holds a goods detail reply: msg, then data with the detail record, a kefu String and the cart's
 * total count. The detail carries name, image, content, stock and sales, a default GoodsSkuBean, a
 * list of images and a GoodsMultiSpecBean that pairs spec groups in spec_attr, each with its
 * items, with SKU entries in spec_list. Most fields are read-only, but SpecItemsBean.select and
 * SpecListBean's car_num and type_car_zhijieBug have setters, so callers can store their own state
 * on these objects after the reply is read.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class ShopDetailBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DetailBean detail;
        private String kefu;
        /**
         * cart_total_num reads 0 when unfilled, the same value as an empty cart.
         */
        private int cart_total_num;

        public DetailBean getDetail() {
            return detail;
        }

        public String getKefu() {
            return kefu;
        }

        public int getCart_total_num() {
            return cart_total_num;
        }

        public static class DetailBean {
            private String goods_name;
            private String goods_image;
            private String content;
            /**
             * Stock and sales are plain ints; nothing in this class checks a requested quantity
             * against goods_stock.
             */
            private int goods_stock;
            private int goods_sales;
            /**
             * goods_sku holds one SKU's id and prices, separate from the entries in
             * goods_multi_spec.spec_list.
             */
            private GoodsSkuBean goods_sku;
            /**
             * image is a List of ImageBean while goods_image is a single String; both exist side
             * by side and neither is derived from the other.
             */
            private List<ImageBean> image;
            private GoodsMultiSpecBean goods_multi_spec;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getContent() {
                return content;
            }

            public int getGoods_stock() {
                return goods_stock;
            }

            public int getGoods_sales() {
                return goods_sales;
            }

            public GoodsSkuBean getGoods_sku() {
                return goods_sku;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public GoodsMultiSpecBean getGoods_multi_spec() {
                return goods_multi_spec;
            }

            public static class GoodsSkuBean {
                private String spec_sku_id;
                private String goods_price;
                private String line_price;

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getLine_price() {
                    return line_price;
                }
            }

            public static class ImageBean {
                private String file_path;

                public String getFile_path() {
                    return file_path;
                }
            }

            public static class GoodsMultiSpecBean {
                /**
                 * spec_attr lists the groups and their items, spec_list lists SKU entries with
                 * spec_sku_id; nothing in these classes links an item_id to a spec_sku_id, so any
                 * matching is done by callers.
                 */
                private List<SpecAttrBean> spec_attr;
                private List<SpecListBean> spec_list;

                public List<SpecAttrBean> getSpec_attr() {
                    return spec_attr;
                }

                public List<SpecListBean> getSpec_list() {
                    return spec_list;
                }

                public static class SpecAttrBean {
                    private String group_name;
                    private List<SpecItemsBean> spec_items;

                    public String getGroup_name() {
                        return group_name;
                    }

                    public List<SpecItemsBean> getSpec_items() {
                        return spec_items;
                    }

                    public static class SpecItemsBean {
                        private String spec_value;
                        private int item_id;
                        /**
                         * select reads false until setSelect is called, and each item keeps its
                         * own flag, so keeping one choice per group needs callers to clear the
                         * other items themselves.
                         */
                        private boolean select;

                        public String getSpec_value() {
                            return spec_value;
                        }

                        public int getItem_id() {
                            return item_id;
                        }

                        public boolean isSelect() {
                            return select;
                        }

                        public void setSelect(boolean select) {
                            this.select = select;
                        }
                    }
                }

                public static class SpecListBean {
                    private String spec_sku_id;
                    private int goods_sku_id;
                    /**
                     * car_num is a String with a setter, so counts stored here stay text; a value
                     * such as 3 must be parsed before doing math with it.
                     */
                    private String car_num;
                    /**
                     * A writable String that nothing in this class reads or checks.
                     */
                    private String type_car_zhijieBug;

                    public String getSpec_sku_id() {
                        return spec_sku_id;
                    }

                    public int getGoods_sku_id() {
                        return goods_sku_id;
                    }

                    public String getCar_num() {
                        return car_num;
                    }

                    public void setCar_num(String car_num) {
                        this.car_num = car_num;
                    }

                    public String getType_car_zhijieBug() {
                        return type_car_zhijieBug;
                    }

                    public void setType_car_zhijieBug(String type_car_zhijieBug) {
                        this.type_car_zhijieBug = type_car_zhijieBug;
                    }
                }
            }
        }
    }
}
