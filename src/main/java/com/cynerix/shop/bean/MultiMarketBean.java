package com.cynerix.shop.bean;

public class MultiMarketBean {
    private MarketBean market;
    private String pre_vol;
    private String mark;
    private String code;

    public MarketBean getMarket() {
        return market;
    }

    public String getPre_vol() {
        return pre_vol;
    }

    public String getMark() {
        return mark;
    }

    public String getCode() {
        return code;
    }

    public static class MarketBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
