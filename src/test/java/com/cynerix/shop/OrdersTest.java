/*
 * Robolectric tests of the order list, order detail and logistics screens, each run against a
 * fresh ShopServer and a user logged in through AppDriver in setUp. The order-number labels are
 * built from the server's own orders table, so assertions compare the screens with the seeded data
 * rather than with literal numbers. Each test opens a screen by a click or an opening Bundle,
 * waits with idleUntil for the asynchronous answers, then checks the shown texts, toasts, the
 * server's rows or the parameters of its last request. tearDown hands the server to closeAll after
 * every test.
 */
package com.cynerix.shop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** a tall screen, so that every row of a list is laid out */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrdersTest {
    private ShopServer server;
    /**
     * The logged-in home activity; myOrders and orderDetail start their screens from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = login(ACCOUNT, PASSWORD);
    }

    @After
    public void tearDown() {
        closeAll(server);
    }

    private String orderNo(int orderId) {
        // Builds the label exactly as a list row shows it: the prefix followed by the order_no
        // stored for that order_id, so a change to the seeded numbers does not break the
        // comparisons.
        return "订单号:" + server.find("orders", "order_id", "" + orderId).get("order_no").getAsString();
    }

    /** the order numbers the shown status tab lists */
    private static List<String> shownOrders(FragmentActivity orders) {
        List<String> numbers = new ArrayList<>();
        // Keeps only texts with the order-number prefix, in the order texts returns them; tests
        // compare with equals against lists ordered newest id first, so they depend on that order.
        for (String text : texts(shownPage(orders))) {
            if (text.startsWith("订单号:")) {
                numbers.add(text);
            }
        }
        return numbers;
    }

    private PlatformForFragmentActivity myOrders() {
        click(main.findViewById(R.id.mine_order));
        // next returns the activity that main started after the click on its orders entry.
        return next(main, PlatformForFragmentActivity.class);
    }

    private PlatformForFragmentActivity orderDetail(int orderId) {
        Bundle bundle = new Bundle();
        // Opens with type 33 and the key "Order_id" with a capital O, while the logistics screen
        // below takes "order_id"; each screen must get the key it reads.
        bundle.putInt("type", 33);
        bundle.putInt("Order_id", orderId);
        PlatformForFragmentActivity detail = open(main, bundle);
        // The bare order_no, without the prefix, only appears once the detail answer has been
        // bound, so returning earlier would let callers read an empty screen.
        idleUntil(() -> texts(root(detail)).contains(server.find("orders", "order_id", "" + orderId).get("order_no").getAsString()));
        return detail;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void eachStatusTabListsItsOrders() {
        PlatformForFragmentActivity orders = myOrders();
        // All eight seeded orders, newest first; waiting for containsAll and then checking the
        // size proves there is no extra row.
        List<String> all = List.of(orderNo(8), orderNo(7), orderNo(6), orderNo(5), orderNo(4), orderNo(3), orderNo(2), orderNo(1));
        idleUntil(() -> shownOrders(orders).containsAll(all));
        assertEquals(8, shownOrders(orders).size());
        // The list is found as the parent of order 1's row; a fresh holder of view type 0 is then
        // bound at each order's position, so one row's buttons are read without the labels of the
        // other rows.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) rowWith(shownPage(orders), orderNo(1)).getParent();
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // The position is the index in shownOrders, which assumes the shown rows follow adapter
        // positions.
        list.getAdapter().bindViewHolder(row, shownOrders(orders).indexOf(orderNo(1)));
        assertTrue(texts(row.itemView).containsAll(List.of("查看物流", "工单评价")));
        list.getAdapter().bindViewHolder(row, shownOrders(orders).indexOf(orderNo(8)));
        // Of the three action labels, only the pay label may appear on order 8's row; the filter
        // drops every other text before comparing.
        assertEquals(List.of("去付款"), texts(row.itemView).stream().filter(List.of("查看物流", "工单评价", "去付款")::contains).toList());

        // tabs[i] lists the order ids tab i + 1 must show, in shown order, and buttons[i] a label
        // that tab must contain; tab 0 is the all-orders tab. For example i = 1 shows tab 2,
        // expects orders 7 then 4 and the label buttons[1].
        int[][] tabs = {{8}, {7, 4}, {6, 5}, {2, 1}};
        String[] buttons = {"去付款", "申请工单", "查看物流", "工单评价"};
        for (int i = 0; i < tabs.length; i++) {
            List<String> expected = new ArrayList<>();
            for (int orderId : tabs[i]) {
                expected.add(orderNo(orderId));
            }
            showTab(orders, i + 1);
            idleUntil(() -> shownOrders(orders).equals(expected));
            List<String> shown = texts(shownPage(orders));
            assertTrue(shown.contains(buttons[i]));
            // The cancel label must appear on the first status tab only, where i is 0.
            assertEquals(i == 0, shown.contains("取消订单"));
        }
    }

    @Test
    public void myOrdersAreShownAgainAfterARotation() {
        PlatformForFragmentActivity before = myOrders();
        idleUntil(() -> shownOrders(before).contains(orderNo(8)));
        // recreate stands for a rotation; the new activity must load the list again and show only
        // order 8 on tab 1.
        PlatformForFragmentActivity orders = recreate(before);
        showTab(orders, 1);
        idleUntil(() -> shownOrders(orders).equals(List.of(orderNo(8))));
    }

    @Test
    public void cancellingAnUnpaidOrderRemovesItAndASecondCancelIsRefused() {
        // The detail is opened before the cancel, while order 8 can still be cancelled, and is
        // kept stale so its own cancel button can be pressed afterwards.
        PlatformForFragmentActivity staleDetail = orderDetail(8);
        PlatformForFragmentActivity orders = myOrders();
        showTab(orders, 1);
        idleUntil(() -> shownOrders(orders).equals(List.of(orderNo(8))));
        click(withText(shownPage(orders), "取消订单"));
        idleUntil(() -> "取消成功".equals(latestToast()));
        idleUntil(() -> shownOrders(orders).isEmpty());
        // The server's state_text is checked as well, so the empty list is not just a view-side
        // removal.
        assertEquals("已取消", server.find("orders", "order_id", "8").get("state_text").getAsString());

        // The stale screen still offers cancel, but the server now refuses it and its refusal is
        // shown as a toast.
        click(staleDetail.findViewById(R.id.quxiao_dingdan));
        idleUntil(() -> "该订单不可取消".equals(latestToast()));
    }

    /** pulls up the shown tab's list for its next page (there is none) and lets the answer arrive */
    private void loadMore(PlatformForFragmentActivity orders, String dataType) {
        // Qualified because this private method of the same name hides the statically imported
        // AppDriver.loadMore.
        AppDriver.loadMore(shownPage(orders).findViewById(R.id.twinkling_refreshlayout));
        // Waits until the last user.order/lists request asked for page 2 of the given dataType,
        // then settle lets its empty answer be applied.
        idleUntil(() -> server.lastParams.get("user.order/lists").get("page").equals("2")
                && server.lastParams.get("user.order/lists").get("dataType").equals(dataType));
        settle();
    }

    @Test
    public void afterLoadingMoreACancelOrAShownTabListsPageOneAfresh() {
        PlatformForFragmentActivity orders = myOrders();
        showTab(orders, 1);
        idleUntil(() -> shownOrders(orders).equals(List.of(orderNo(8))));
        loadMore(orders, "payment");

        // Tab 0 is the all-orders tab, which lists all eight orders.
        showTab(orders, 0);
        idleUntil(() -> shownOrders(orders).size() == 8);
        loadMore(orders, "all");
        click(withText(rowWith(shownPage(orders), orderNo(8)), "取消订单"));
        // A cancel on the all tab keeps the row and only changes its state text, so the count
        // stays at eight.
        idleUntil(() -> texts(rowWith(shownPage(orders), orderNo(8))).contains("已取消"));
        assertEquals(8, shownOrders(orders).size());

        showTab(orders, 1);
        // Showing tab 1 again must reload page one, and with order 8 cancelled it ends on the
        // empty view rel_nodate.
        idleUntil(() -> shownPage(orders).findViewById(R.id.rel_nodate).getVisibility() == View.VISIBLE);
        assertTrue(shownOrders(orders).isEmpty());
    }

    @Test
    public void orderDetailShowsTheServerTotalsAndItsPayPathEndsUnpaid() {
        PlatformForFragmentActivity detail = orderDetail(8);
        List<String> texts = texts(root(detail));
        // The totals, buyer and freight on the detail come from the server's order 8.
        assertEquals("￥149.00", ((TextView) detail.findViewById(R.id.money_total)).getText().toString());
        assertTrue(texts.containsAll(List.of("无线蓝牙耳机", "小明", "13800000000", "广东省深圳市南山区科技园路1号", "+￥10.00")));

        click(detail.findViewById(R.id.lijifukuan));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.zhifubao));
        click(pay.findViewById(R.id.lijifukuan));
        idleUntil(() -> "用户取消".equals(latestToast()));
        // payType is the value the server recorded for the zhifubao choice; pay_status stays at 10
        // after the payment ends in the cancel toast.
        assertEquals("30", server.lastParams.get("user.order/pay").get("payType"));
        assertEquals(10, server.find("orders", "order_id", "8").getAsJsonObject("pay_status").get("value").getAsInt());
    }

    @Test
    public void confirmingReceiptMovesTheOrderToCompleted() {
        PlatformForFragmentActivity detail = orderDetail(6);
        // wuliu_lin turning visible is the sign that the shipped order's detail has been bound, so
        // the button label is read only after that.
        idleUntil(() -> detail.findViewById(R.id.wuliu_lin).getVisibility() == View.VISIBLE);
        assertEquals("确认收货", ((TextView) detail.findViewById(R.id.lijifukuan)).getText().toString());
        click(detail.findViewById(R.id.lijifukuan));
        idleUntil(() -> "确认收货成功".equals(latestToast()));

        PlatformForFragmentActivity orders = myOrders();
        showTab(orders, 4);
        // After confirming receipt, tab 4 lists order 6 ahead of the orders already there, 2 and
        // 1.
        idleUntil(() -> shownOrders(orders).equals(List.of(orderNo(6), orderNo(2), orderNo(1))));
    }

    @Test
    public void logisticsListsTheRouteNewestFirst() {
        Bundle bundle = new Bundle();
        // Type 34 with the key "order_id" opens the logistics screen; it waits for order 5's
        // tracking number as the sign of arrival.
        bundle.putInt("type", 34);
        bundle.putInt("order_id", 5);
        PlatformForFragmentActivity logistics = open(main, bundle);
        idleUntil(() -> texts(root(logistics)).contains("YT9800000000005"));
        List<String> texts = texts(root(logistics));
        assertTrue(texts.contains("圆通速递"));
        int newest = texts.indexOf("快件已到达【深圳南山营业部】，正在安排派送");
        int oldest = texts.indexOf("圆通速递已揽收");
        // The newest step must come before the oldest in screen order, and indexOf returns -1 when
        // a step is missing, which fails the first check.
        assertTrue(newest >= 0 && newest < oldest);
        assertFalse(texts.contains("您的订单已打包完毕"));

        // a shipped order whose route has no step yet
        server.find("orders", "order_id", "6").getAsJsonObject("express").add("list", new JsonArray());
        // The same bundle is reused: type stays 34 and only the order id is replaced by 6.
        bundle.putInt("order_id", 6);
        PlatformForFragmentActivity empty = open(main, bundle);
        idleUntil(() -> texts(root(empty)).contains("YD4300000000006"));
        assertFalse(texts(root(empty)).contains("您的订单已打包完毕"));
    }
}
