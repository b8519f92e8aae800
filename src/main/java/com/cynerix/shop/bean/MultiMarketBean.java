/*
 * Holds one quote entry: close and prev_close prices as doubles, pre_vol, mark and code as text,
 * and a nested market whose only field is its name.
 */
package com.cynerix.shop.bean;

public class MultiMarketBean {
    private MarketBean market;
    private String pre_vol;
    private double close;
    private double prev_close;
    private String mark;
    private String code;

    public MarketBean getMarket() {
        return market;
    }

    public String getPre_vol() {
        return pre_vol;
    }

    public double getClose() {
        return close;
    }

    public double getPrev_close() {
        return prev_close;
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
