/*
 * Holds a nested reply for a list of coupons: the top level carries an int code and a DataBean,
 * whose list holds one ListBean per coupon with its name, reduce price, start and end text and two
 * int flags. No constructor or setter assigns any field, so callers walk getCode(), then
 * getData().getList(), and must expect null at each level and 0 for each int that was never filled
 * in.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class PersonDataCouponBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int coupon_id;
            private String name;
            /**
             * The reduce price stays a String, so any arithmetic on it needs parsing by the caller
             * first.
             */
            private String reduce_price;
            private StartTimeBean start_time;
            private EndTimeBean end_time;
            private int is_use;
            private int is_expire;

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getName() {
                return name;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public StartTimeBean getStart_time() {
                return start_time;
            }

            public EndTimeBean getEnd_time() {
                return end_time;
            }

            public int getIs_use() {
                return is_use;
            }

            public int getIs_expire() {
                return is_expire;
            }

            /**
             * Start and end times each wrap only a text field, not a date value, so ordering
             * coupons by time needs parsing.
             */
            public static class StartTimeBean {
                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class EndTimeBean {
                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
