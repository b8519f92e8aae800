/*
 * Drives the after-sale refund flow through the real screens under Robolectric, against a
 * ShopServer that records each request. Every test starts the server, logs in and grants camera
 * and storage permissions, and tearDown destroys every activity a test opened and stops the
 * server. refundPage goes from an order's detail page through 申请售后 to the refund form. The tests
 * then fill the form by view id and check the server's recorded calls, upload parameters and
 * stored refunds, and what the after-sale list and detail pages show afterwards.
 */
package com.cynerix.shop;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 3000dp-tall screen lets each page lay out all its rows at once, so shown() and texts() reach
 * them without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class AfterSaleTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // startServer sets shop.base.url before login, so every request the app makes goes to this
        // server.
        server = startServer();
        main = login(ACCOUNT, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // AppDriver keeps opened activities in a static list, so each test must close them or they
        // stay alive for the next test.
        closeAll(server);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** 申请售后 → 退款 of an order line, from the order's detail page */
    private PlatformForFragmentActivity refundPage(int orderId, String goodsName) {
        // The type and Order_id keys pick the screen and the order that
        // PlatformForFragmentActivity shows.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 33);
        bundle.putInt("Order_id", orderId);
        PlatformForFragmentActivity detail = open(main, bundle);
        // The detail page fills in from a server answer, so clicking before 申请售后 appears would
        // find no view.
        idleUntil(() -> texts(root(detail)).contains("申请售后"));
        click(withText(root(detail), "申请售后"));
        PlatformForFragmentActivity page = next(detail, PlatformForFragmentActivity.class);
        idleUntil(() -> texts(root(page)).contains(goodsName));
        click(page.findViewById(R.id.tuikuan_rel));
        // The form is ready only once the order line's data has arrived, which shows as the 129.00
        // price next to 我要退款.
        idleUntil(() -> texts(root(page)).contains("我要退款") && texts(root(page)).contains("129.00"));
        return page;
    }

    /**
     * The grid's adapter holds one item more than there are photos, so after two picks the count
     * is 3 and the result is 2.
     */
    private static int photos(Activity page) {
        RecyclerView grid = (RecyclerView) shown(page, R.id.shangchuan_pingzheng_recyclerView);
        return grid.getAdapter().getItemCount() - 1;
    }

    @Test
    public void refundWithAReasonAndPhotosIsListedAndDetailed() throws Exception {
        PlatformForFragmentActivity page = refundPage(5, "无线蓝牙耳机");
        click(shown(page, R.id.tijiao_tuikuan));
        // Submitting without a reason is refused on the device: a toast shows and no apply request
        // reaches the server.
        assertEquals("请选择退款原因", latestToast());
        assertFalse(server.calls.contains("user.refund/apply"));

        click(shown(page, R.id.tuikuan_yuanyin));
        chooseInWheel(ShadowDialog.getLatestDialog(), "商品破损");
        assertEquals("商品破损", ((TextView) shown(page, R.id.tuikuan_yuanyin)).getText().toString());
        type(page, R.id.tuikuain_shuomijng_content, "耳机外壳有裂痕");

        click(shown(page, R.id.add_photo_relay));
        pickImages(page, 2);
        // Each picked image is uploaded on its own, so two picks mean two upload/image calls;
        // settle then lets their answers be handled, which no text shows.
        idleUntil(() -> Collections.frequency(server.calls, "upload/image") == 2);
        settle();
        assertEquals(2, photos(page));

        RecyclerView grid = (RecyclerView) shown(page, R.id.shangchuan_pingzheng_recyclerView);
        click(grid.getChildAt(0));
        // Tapping a photo and then delete_photo removes it from the grid, so the count goes from 2
        // to 1.
        click(shown(page, R.id.delete_photo));
        assertEquals(1, photos(page));
        click(shown(page, R.id.add_photo_relay));
        pickImages(page, 1);
        // allParams keeps every upload's parameters, so a total of 3 means the one new upload was
        // sent after the earlier 2.
        idleUntil(() -> server.allParams.get("upload/image").size() == 3);
        settle();
        assertEquals(2, photos(page));

        click(shown(page, R.id.tijiao_tuikuan));
        idleUntil(() -> "提交成功".equals(latestToast()));
        JsonObject refund = server.find("refunds", "order_refund_id", "3");
        assertEquals(6, refund.get("order_goods_id").getAsInt());
        assertEquals(20, refund.get("type").getAsInt());
        assertEquals(2, refund.getAsJsonArray("image").size());

        click(main.findViewById(R.id.mine_shouhou));
        PlatformForFragmentActivity list = next(main, PlatformForFragmentActivity.class);
        // The after-sale list opened from the mine tab shows the new refund as 审核中.
        idleUntil(() -> texts(root(list)).contains("审核中") && texts(root(list)).contains("无线蓝牙耳机"));
        clickItem(root(list), "无线蓝牙耳机");
        PlatformForFragmentActivity detail = next(list, PlatformForFragmentActivity.class);
        // The detail page joins the reason and the description as "reason：description", and it
        // shows both photo slots.
        idleUntil(() -> texts(root(detail)).contains("商品破损：耳机外壳有裂痕"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pingzheng_image).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pingzheng_image_2).getVisibility());
    }

    @Test
    public void deletingAPhotoWhoseUploadFailedKeepsTheIdOfTheOtherPhoto() throws Exception {
        PlatformForFragmentActivity page = refundPage(5, "无线蓝牙耳机");
        click(shown(page, R.id.tuikuan_yuanyin));
        chooseInWheel(ShadowDialog.getLatestDialog(), "商品破损");
        click(shown(page, R.id.add_photo_relay));
        // the first photo is gone from the device before it is sent, so its upload fails (a missing file decodes to nothing)
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The file is deleted before it is picked, so only the second image reaches the server,
        // and allParams holds exactly 1 upload.
        String gone = imageFile();
        new File(gone).delete();
        pickPaths(page, new ArrayList<>(List.of(gone, imageFile())));
        idleUntil(() -> server.allParams.containsKey("upload/image"));
        settle();
        assertEquals(1, server.allParams.get("upload/image").size());

        click(((RecyclerView) shown(page, R.id.shangchuan_pingzheng_recyclerView)).getChildAt(0));
        // This removes the cell whose upload failed; the submitted refund must still carry the
        // other photo's image.
        click(shown(page, R.id.delete_photo));
        assertEquals(1, photos(page));
        click(shown(page, R.id.tijiao_tuikuan));
        idleUntil(() -> "提交成功".equals(latestToast()));
        assertEquals(1, server.find("refunds", "order_refund_id", "3").getAsJsonArray("image").size());
    }

    @Test
    public void applyingAgainForGoodsUnderRefundIsRefused() {
        Bundle bundle = new Bundle();
        // These keys open the refund form straight from the type and getOrder_goods_id keys, with
        // no detail page in between.
        bundle.putInt("type", 20);
        bundle.putInt("getOrder_goods_id", 7);
        PlatformForFragmentActivity page = open(main, bundle);
        click(page.findViewById(R.id.tuikuan_rel));
        click(shown(page, R.id.tuikuan_yuanyin));
        chooseInWheel(ShadowDialog.getLatestDialog(), "卖家发错货");
        click(shown(page, R.id.tijiao_tuikuan));
        idleUntil(() -> server.calls.contains("user.refund/apply"));
        // A refusal shows nothing to wait on, so after the apply call the test idles for a while,
        // then checks that no refund was stored and the form is still shown.
        settle();
        assertNull(server.find("refunds", "order_refund_id", "3"));
        assertTrue(texts(root(page)).contains("我要退款"));
    }
}
