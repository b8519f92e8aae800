package com.cynerix.shop.util;

public class Constant {
    /** the shop server; a run or a test points System property shop.base.url at another one */
    public static final String BASE_URL = "http://shop.example/api/";
    /** WeChat Open Platform AppID of the app */
    public static final String WECHAT_APPID = "wx0000000000000000";
}
