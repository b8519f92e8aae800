/*
 * Nests a list of address entries under data. Each entry has name, phone and detail strings and a
 * region object that splits the location into province, city and region strings.
 */
package com.cynerix.shop.bean;

import java.util.List;

public class MyAddressBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private String name;
            private String phone;
            private String detail;
            /**
             * The region object holds a field that is also named region, so the innermost string
             * is read as getRegion().getRegion().
             */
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
    }
}
