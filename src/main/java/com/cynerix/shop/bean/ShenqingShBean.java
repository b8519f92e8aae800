/*
 * Holds a reply with a code and one detail record for a goods item: its name, attributes, total
 * paid price and an ImageBean with a file path. Callers reach the picture through
 * getData().getDetail().getImage().getFile_path(), and each step returns null when unfilled.
 */
package com.cynerix.shop.bean;

public class ShenqingShBean {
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
            private String goods_name;
            private String goods_attr;
            /**
             * The paid total is text, not a number.
             */
            private String total_pay_price;
            private ImageBean image;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getTotal_pay_price() {
                return total_pay_price;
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
