/*
 * Holds a price quote: a market name, close and prev_close as doubles, and open, high, low, vol
 * and amount as Strings. Because the types are mixed, comparing close with high needs parsing the
 * String first; unfilled doubles read 0.0.
 */
package com.cynerix.shop.bean;

public class ZhiDingPriceBean {
    private MarketBean market;
    private double close;
    private double prev_close;
    private String open;
    private String high;
    private String low;
    private String vol;
    private String amount;

    public MarketBean getMarket() {
        return market;
    }

    public double getClose() {
        return close;
    }

    public double getPrev_close() {
        return prev_close;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getVol() {
        return vol;
    }

    public String getAmount() {
        return amount;
    }

    public static class MarketBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
