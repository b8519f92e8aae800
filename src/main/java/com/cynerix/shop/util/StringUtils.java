/*
 * Static helpers that check strings for emptiness, map chart period labels to server period codes,
 * map payment type codes to display labels, and check for a SIM card through the application
 * context.
 */
package com.cynerix.shop.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cynerix.shop.MyApplication;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** the server's K-line period (zhouqi) for a period label */
    public static String getChooseState(String label) {
        // A null label throws NullPointerException because a String switch calls hashCode; any
        // unlisted label falls to "11".
        switch (label) {
            case "日K":
                return "8";
            case "周K":
                return "9";
            case "月K":
                return "10";
            default:
                return "11";
        }
    }

    /**
     * Only "20" and "30" have labels; null or any other code gives an empty string.
     */
    public static String getpaytype(String payType) {
        if ("20".equals(payType)) {
            return "微信支付";
        }
        if ("30".equals(payType)) {
            return "支付宝支付";
        }
        return "";
    }

    public static boolean hasSimCard() {
        TelephonyManager manager = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int state = manager.getSimState();
        // Any state other than absent or unknown counts as present, so a PIN-locked card returns
        // true.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
