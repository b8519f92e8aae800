/*
 * Response of coupon/lists: a code, a msg string and data.list of coupons, each with an integer
 * coupon_id and a name.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class CouponBean {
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The id defaults to 0 when the key is absent, so a 0 cannot be told apart from a
             * missing id.
             */
            private int coupon_id;
            private String name;

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
