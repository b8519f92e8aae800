/*
 * Robolectric tests that drive the app's "mine" screens against a local ShopServer. They cover the
 * work-order tabs, a staff account assigning a worker, applying for a work order from an order,
 * reading a review, and the coupon tabs. setUp starts a server for each test and tearDown closes
 * it. The AppDriver helpers log in, click, switch tabs and wait with idleUntil for asynchronous
 * loads. Each test checks both the text on screen and the records or calls the server keeps, so
 * expected order numbers are read from server data rather than written as literals.
 */
package com.cynerix.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class WorkOrderTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        closeAll(server);
    }

    /**
     * Order numbers are looked up by order id in the server's "orders" records. The "" + orderId
     * turns the int into the string that find compares against.
     */
    private String orderNo(int orderId) {
        return server.find("orders", "order_id", "" + orderId).get("order_no").getAsString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Clicks a "mine" entry on the main screen and returns the PlatformForFragmentActivity that
     * the click starts.
     */
    private static PlatformForFragmentActivity openMine(MainActivity main, int entry) {
        click(main.findViewById(entry));
        return next(main, PlatformForFragmentActivity.class);
    }

    @Test
    public void myWorkOrdersTabsShowEachStatus() {
        PlatformForFragmentActivity gongdan = openMine(login(ACCOUNT, PASSWORD), R.id.mine_gongdan);
        // Index i is the tab: orderOfStatus[i] is the order id whose work order belongs on tab i,
        // and label[i] is the text its row must show. For example, tab 0 shows order 4 with "待处理".
        int[] orderOfStatus = {4, 5, 2, 1};
        String[] label = {"待处理", "查看详情", "查看详情", "查看评价"};
        for (int status = 0; status < 4; status++) {
            showTab(gongdan, status);
            String expected = orderNo(orderOfStatus[status]);
            // The page loads asynchronously, so the test waits for the expected order before
            // reading texts a second time for the assertions.
            idleUntil(() -> texts(shownPage(gongdan)).contains(expected));
            List<String> texts = texts(shownPage(gongdan));
            assertTrue(texts.contains(label[status]));
            // Each tab must show its own order and none of the other three. On tab 2, order 2 must
            // appear while orders 4, 5 and 1 must not.
            for (int other : orderOfStatus) {
                assertEquals(other == orderOfStatus[status], texts.contains(orderNo(other)));
            }
        }
    }

    @Test
    public void staffAssignsAChosenWorkerAndTheWorkOrderGoesInProgress() {
        server.find("work_orders", "id", "5").add("images", new JsonArray()); // sent without photos
        // A different account from the one the other tests use; its 处理 list must hold both order 9
        // and order 4 before any assignment.
        PlatformForFragmentActivity chuli = openMine(login("13900000000", "123456"), R.id.mine_chuli);
        idleUntil(() -> texts(root(chuli)).contains(orderNo(9)));
        assertTrue(texts(root(chuli)).contains(orderNo(4)));

        click(withText(rowWith(root(chuli), orderNo(9)), "分配师傅处理"));
        // getLatestDialog is null until a dialog has been shown, so it is checked before its
        // window is read.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(root(chuli)).size() > 0
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李师傅"));
        Dialog workers = ShadowDialog.getLatestDialog();
        // A worker whose nickname is unset is still offered in the list, under placeholder text.
        assertTrue(texts(workers.getWindow().getDecorView()).contains("师傅昵称未设置"));
        clickItem(workers.getWindow().getDecorView(), "李师傅");
        click(workers.findViewById(R.id.queding_worker));
        idleUntil(() -> "分配成功".equals(latestToast()));
        JsonObject workOrder = server.find("work_orders", "id", "5");
        // After the success toast, the server's work order 5 must hold status 1 and worker_id
        // 20002, the id that choosing 李师傅 has to store.
        assertEquals(1, workOrder.get("status").getAsInt());
        assertEquals(20002, workOrder.get("worker_id").getAsInt());

        // the list reloads: the row of the work order without photos now shows one with a photo
        idleUntil(() -> !texts(root(chuli)).contains(orderNo(9)) && texts(root(chuli)).contains(orderNo(4)));
        assertEquals(View.VISIBLE, rowWith(root(chuli), orderNo(4)).findViewById(R.id.pingzheng_image).getVisibility());
    }

    @Test
    public void applyingForAWorkOrderNeedsAProblemTypeAndCreatesIt() throws Exception {
        // Robolectric reports permissions as denied unless they are granted, so camera and storage
        // access are granted before the photo picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PlatformForFragmentActivity orders = openMine(login(ACCOUNT, PASSWORD), R.id.mine_order);
        idleUntil(() -> texts(shownPage(orders)).contains("订单号:" + orderNo(7)));
        click(withText(rowWith(shownPage(orders), "订单号:" + orderNo(7)), "申请工单"));
        PlatformForFragmentActivity apply = next(orders, PlatformForFragmentActivity.class);
        idleUntil(() -> texts(root(apply)).contains("收纳箱三件套"));

        // Submitting before a problem type is chosen must only show the toast; the server must
        // never receive a gongdan/apply call.
        click(apply.findViewById(R.id.tijiao_tuikuan));
        assertEquals("请选择问题类型", latestToast());
        assertFalse(server.calls.contains("gongdan/apply"));

        click(apply.findViewById(R.id.wentileixing));
        chooseInWheel(ShadowDialog.getLatestDialog(), "商品破损");
        type(apply, R.id.tuikuain_shuomijng_content, "箱盖裂了");
        click(apply.findViewById(R.id.add_photo_relay));
        pickImages(apply, 1);
        idleUntil(() -> server.calls.contains("upload/image"));
        // Uploading happens as soon as images are picked; settle lets the thumbnail list redraw
        // before its first child is tapped.
        settle();
        click(((ViewGroup) shown(apply, R.id.shangchuan_pingzheng_recyclerView)).getChildAt(0));
        // Tapping the thumbnail reveals the delete control, which removes the first photo. The
        // second pick therefore leaves exactly one photo, after two uploads in total.
        click(shown(apply, R.id.delete_photo));
        click(shown(apply, R.id.add_photo_relay));
        pickImages(apply, 1);
        idleUntil(() -> server.allParams.get("upload/image").size() == 2);
        settle();
        click(shown(apply, R.id.add_photo_relay));
        // With one photo held, the next picker is started with max_select_count 2, the limit minus
        // the photo already held.
        assertEquals(2, shadowOf(apply).peekNextStartedActivityForResult().intent.getIntExtra("max_select_count", 0));
        click(apply.findViewById(R.id.tijiao_tuikuan));
        idleUntil(() -> "提交成功".equals(latestToast()));
        JsonObject workOrder = server.find("work_orders", "order_id", "7");
        assertEquals("商品破损", workOrder.get("result").getAsString());
        assertEquals("箱盖裂了", workOrder.get("content").getAsString());
        // Only the photo that was not deleted reaches the work order, so images has one entry.
        assertEquals(1, workOrder.getAsJsonArray("images").size());
        // Applying must also change the order itself: its order_remark_status becomes 20.
        assertEquals(20, server.find("orders", "order_id", "7").get("order_remark_status").getAsInt());
    }

    @Test
    public void aReviewShowsItsWorkerScoreAndText() {
        PlatformForFragmentActivity orders = openMine(login(ACCOUNT, PASSWORD), R.id.mine_order);
        // The reviewed order (order 1) is listed on tab 4 of the orders screen.
        showTab(orders, 4);
        idleUntil(() -> texts(shownPage(orders)).contains("订单号:" + orderNo(1)));
        click(withText(rowWith(shownPage(orders), "订单号:" + orderNo(1)), "工单评价"));
        PlatformForFragmentActivity review = next(orders, PlatformForFragmentActivity.class);
        idleUntil(() -> texts(root(review)).contains("王师傅很耐心，讲解清楚，好评！"));
        assertTrue(texts(root(review)).contains("王师傅"));
        // The rating bar must show exactly 5, since the delta is 0.
        assertEquals(5f, ((RatingBar) review.findViewById(R.id.rb_two_dy)).getRating(), 0f);
    }

    @Test
    public void couponTabsShowTheCouponsAsTheServerComputesThemAndAHeldOneIsNotReceivedTwice() {
        MainActivity main = login(ACCOUNT, PASSWORD);
        PlatformForFragmentActivity coupons = openMine(main, R.id.mine_coupon);
        // tabs[i] holds the one coupon text expected on tab i, and all lists every coupon, so each
        // tab is checked to show only its own coupon.
        String[][] tabs = {{"满100减10"}, {"满200减20"}, {"新人满50减5"}};
        String[] all = {"满100减10", "满200减20", "新人满50减5"};
        for (int i = 0; i < tabs.length; i++) {
            showTab(coupons, i);
            String expected = tabs[i][0];
            idleUntil(() -> texts(shownPage(coupons)).contains(expected));
            for (String other : all) {
                assertEquals(other.equals(expected), texts(shownPage(coupons)).contains(other));
            }
        }
        // The account already holds 满100减10, so pressing its receive button must end in the
        // server's "已领取过该优惠券" toast rather than a second copy.
        showTab(coupons, 0);
        idleUntil(() -> texts(shownPage(coupons)).contains("满100减10"));
        click(rowWith(shownPage(coupons), "满100减10").findViewById(R.id.lingqu_coupon));
        idleUntil(() -> "已领取过该优惠券".equals(latestToast()));
    }
}
