/*
 * Models the logistics answer as nested holders: a code, then data, whose express entry gives the
 * express number and name and a list of WlListBean steps, each with context, time and status text.
 * The classes expose getters only. The nesting mirrors the answer's object structure, so renaming
 * a field changes which key fills it.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class LogisitBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private expressBean express;

        public expressBean getExpress() {
            return express;
        }

        public static class expressBean {
            private String express_no;
            private String express_name;
            private List<WlListBean> list;

            public String getExpress_no() {
                return express_no;
            }

            public String getExpress_name() {
                return express_name;
            }

            public List<WlListBean> getList() {
                return list;
            }

            public static class WlListBean {
                private String context;
                private String time;
                private String status;

                /**
                 * The no-argument constructor lets a parser create empty steps.
                 */
                public WlListBean() {
                }

                /**
                 * This builds a step by hand from its text and time, and status stays null.
                 */
                public WlListBean(String context, String time) {
                    this.context = context;
                    this.time = time;
                }

                public String getContext() {
                    return context;
                }

                public String getTime() {
                    return time;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
