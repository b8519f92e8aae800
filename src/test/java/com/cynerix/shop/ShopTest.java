/*
 * Tests of the home page, category tab, goods lists, goods detail, cart, buy-now orders and
 * coupons, run against a fresh ShopServer and a user logged in during setUp. Several tests edit
 * server.state or an object returned by find before opening a screen, so the data a screen
 * receives differs from test to test. Each test drives the screens by clicks, waits with idleUntil
 * for the asynchronous answers, then checks the shown texts, toasts or dialogs and the rows the
 * server created or changed, such as carts, orders and user_coupons. One test holds the server's
 * monitor so that no answer arrives until it lets go.
 */
package com.cynerix.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.fragement.FragmentShoptypeList;
import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private ShopServer server;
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

    private View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Opens the goods detail with type 13 and a string goods_id; the wait is for one fixed goods
     * name, which matches goods 1002, the only id passed.
     */
    private PlatformForFragmentActivity goodsDetail(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 13);
        bundle.putString("goods_id", goodsId);
        PlatformForFragmentActivity detail = open(main, bundle);
        idleUntil(() -> texts(root(detail)).contains("无线蓝牙耳机"));
        return detail;
    }

    /** the spec dialog opened by the detail page's button, with the given spec chosen */
    private Dialog chooseSpec(PlatformForFragmentActivity detail, int button, String spec) {
        click(detail.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same dialog is returned so the caller can press its buttons after choosing the spec.
        clickItem(dialog.getWindow().getDecorView(), spec);
        return dialog;
    }

    private static int indexOf(List<String> texts, String text) {
        // Asserts presence first, with the whole text list in the message, so a missing text fails
        // clearly instead of giving -1 to a comparison.
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts.indexOf(text);
    }

    @Test
    public void homeShowsTheSeedAndACategoryOpensItsGoodsSortedByPrice() {
        idleUntil(() -> texts(root(main)).contains("坚果大礼包"));
        List<String> home = texts(root(main));
        assertTrue(home.contains("手机配件"));
        assertTrue(home.contains("快充数据线 1米"));
        // Three indicator dots, one for each seeded banner.
        assertEquals(3, ((android.view.ViewGroup) main.findViewById(R.id.normal_indicator)).getChildCount());

        clickItem(root(main), "手机配件");
        PlatformForFragmentActivity list = next(main, PlatformForFragmentActivity.class);
        idleUntil(() -> texts(root(list)).contains("20000mAh 充电宝"));
        List<String> byDefault = texts(root(list));
        // The category list holds only goods of the clicked category; the default order puts the
        // earphones before the power bank.
        assertFalse(byDefault.contains("智能插座"));
        assertTrue(indexOf(byDefault, "无线蓝牙耳机") < indexOf(byDefault, "20000mAh 充电宝"));

        // Sorting by price reverses those two goods.
        click(list.findViewById(R.id.jiage));
        idleUntil(() -> {
            List<String> texts = texts(root(list));
            return texts.contains("无线蓝牙耳机") && indexOf(texts, "20000mAh 充电宝") < indexOf(texts, "无线蓝牙耳机");
        });

        clickItem(root(list), "无线蓝牙耳机");
        // The clicked goods opens a detail started with goods_id "1002".
        assertEquals("1002", next(list, PlatformForFragmentActivity.class).getIntent().getStringExtra("goods_id"));
    }

    @Test
    public void categoryTabShowsTheChildrenOfTheChosenTopCategory() {
        click(main.findViewById(R.id.tab_class));
        // Until another top category is chosen, the right list shows only the children of the
        // first one.
        idleUntil(() -> texts(root(main)).contains("智能家居"));
        assertFalse(texts(root(main)).contains("厨房用品"));

        clickItem(root(main), "生活家居");
        assertTrue(texts(root(main)).contains("厨房用品"));
        assertFalse(texts(root(main)).contains("智能家居"));

        clickItem(root(main), "厨房用品");
        PlatformForFragmentActivity list = next(main, PlatformForFragmentActivity.class);
        // The child category reaches the goods list as the string extra "21".
        assertEquals("21", list.getIntent().getStringExtra("category_id"));
        idleUntil(() -> texts(root(list)).contains("不粘炒锅"));
    }

    @Test
    public void aRotationKeepsTheShownTabAndEachTabOnce() {
        click(main.findViewById(R.id.tab_class));
        idleUntil(() -> texts(root(main)).contains("智能家居"));
        MainActivity rotated = recreate(main);
        // Exactly three tab fragments remain after recreate, with only the second, the category
        // tab, shown; an extra fragment would lengthen the list.
        List<Boolean> hidden = rotated.getSupportFragmentManager().getFragments().stream().map(tab -> tab.isHidden()).toList();
        assertEquals(List.of(true, false, true), hidden);
        assertTrue(rotated.findViewById(R.id.tab_class).isSelected());
    }

    @Test
    public void aTopCategoryWithoutChildrenEmptiesTheRightList() {
        // A top category (parent_id 0) that no child points to is added before the category tab is
        // first opened.
        server.state.getAsJsonArray("categories").add(JsonParser.parseString(
                "{\"category_id\":4,\"parent_id\":0,\"name\":\"图书音像\",\"image\":null}"));
        click(main.findViewById(R.id.tab_class));
        idleUntil(() -> texts(root(main)).contains("图书音像"));
        assertTrue(texts(root(main)).contains("手机配件"));

        clickItem(root(main), "图书音像");
        assertFalse(texts(root(main)).contains("手机配件"));
        // only its header row is left
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.right_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void pullingUpOnTheHomeLoadsTheNextPageOfGoods() {
        // shown finds the visible one among the tabs' views with that id. The first page holds 10
        // goods, the second adds 3 for 13, and a third request adds none while the loading state
        // still ends.
        View refresh = shown(main, R.id.twinkling_refreshlayout);
        RecyclerView goods = (RecyclerView) shown(main, R.id.shangpin_recyclerView);
        idleUntil(() -> goods.getAdapter().getItemCount() == 10);
        loadMore(refresh);
        idleUntil(() -> texts(root(main)).contains("西湖龙井 250g"));
        assertEquals("2", server.lastParams.get("goods/lists").get("page"));
        assertEquals(13, goods.getAdapter().getItemCount());
        idleUntil(() -> !loadingMore(refresh));

        loadMore(refresh);
        idleUntil(() -> "3".equals(server.lastParams.get("goods/lists").get("page")) && !loadingMore(refresh));
        assertEquals(13, goods.getAdapter().getItemCount());
    }

    @Test
    public void aBannerWithoutAnImageLeavesItsPageBlank() {
        // With banner 2's image removed, the freshly launched home still has three pages, one of
        // them blank.
        server.find("banners", "banner_id", "2").remove("image");
        MainActivity again = next(launch(), MainActivity.class);
        idleUntil(() -> texts(root(again)).contains("坚果大礼包"));
        assertEquals(3, ((android.support.v4.view.ViewPager) again.findViewById(R.id.loop_viewpager_mz)).getAdapter().getCount());
    }

    @Test
    public void aGoodsListPageWithoutGoodsKeepsTheLoadedOnes() {
        clickItem(root(main), "手机配件");
        PlatformForFragmentActivity list = next(main, PlatformForFragmentActivity.class);
        idleUntil(() -> texts(root(list)).contains("20000mAh 充电宝"));
        loadMore(list.findViewById(R.id.twinkling_refreshlayout));
        idleUntil(() -> "2".equals(server.lastParams.get("goods/lists").get("page")));
        FragmentShoptypeList page = (FragmentShoptypeList) list.getSupportFragmentManager().getFragments().get(0);
        // An answer with a total but no goods is given straight to the list fragment, and the
        // goods already loaded must stay.
        page.refreshShopListInfo(new Gson().fromJson("{\"code\":1,\"msg\":\"success\",\"data\":{\"list\":{\"total\":3}}}", RootShopBean.class));
        idle();
        assertTrue(texts(root(list)).contains("20000mAh 充电宝"));
    }

    @Test
    public void tappingBuyOrCartBeforeTheDetailArrivesOpensNothing() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 13);
        bundle.putString("goods_id", "1002");
        PlatformForFragmentActivity detail;
        // the server answers nothing while its lock is held
        synchronized (server) {
            // The detail request cannot be answered yet, so both buttons are pressed with no
            // detail and no dialog may appear.
            detail = open(main, bundle);
            click(detail.findViewById(R.id.add_car));
            click(detail.findViewById(R.id.right_buy));
            assertNull(ShadowDialog.getLatestDialog());
        }
        // This wait comes after the monitor is released, since only then can the answer arrive.
        idleUntil(() -> texts(root(detail)).contains("无线蓝牙耳机"));
        click(detail.findViewById(R.id.add_car));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsDetailAddsTheChosenSpecToTheCart() {
        PlatformForFragmentActivity detail = goodsDetail("1002");
        assertTrue(texts(root(detail)).contains("现价:￥129.00"));

        click(detail.findViewById(R.id.add_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.add_car));
        // Adding without a chosen spec is refused on the device.
        assertEquals("请选择商品属性", latestToast());

        clickItem(dialog.getWindow().getDecorView(), "白色");
        click(dialog.findViewById(R.id.add_num));
        click(dialog.findViewById(R.id.add_car));
        idleUntil(() -> "加入购物车成功".equals(latestToast()));
        // With white chosen and the count raised once to 2, the cart line's id joins the goods id
        // and the spec item id.
        JsonObject line = server.find("carts", "cart_id", "1002_32");
        assertNotNull(line);
        assertEquals(2, line.get("goods_num").getAsInt());
    }

    @Test
    public void aGoodsWithTwoSpecGroupsAddsTheSkuOfTheChoiceInEachGroup() {
        JsonObject goods = server.find("goods", "goods_id", "1002");
        goods.add("spec_attr", JsonParser.parseString("[{group_name:'颜色',spec_items:[{item_id:31,spec_value:'黑色'},{item_id:32,spec_value:'白色'}]},"
                + "{group_name:'版本',spec_items:[{item_id:41,spec_value:'标准版'},{item_id:42,spec_value:'降噪版'}]}]"));
        goods.add("skus", JsonParser.parseString("[{goods_sku_id:2,spec_sku_id:'32_41',goods_price:'129.00',stock_num:5},"
                + "{goods_sku_id:3,spec_sku_id:'32_42',goods_price:'159.00',stock_num:5}]"));
        PlatformForFragmentActivity detail = goodsDetail("1002");
        Dialog dialog = chooseSpec(detail, R.id.add_car, "白色");
        View white = withText(dialog.getWindow().getDecorView(), "白色");
        // The chosen spec is drawn with dialog_sped_blue; with only one of two groups chosen, the
        // add is still refused.
        assertEquals(R.drawable.dialog_sped_blue, org.robolectric.Shadows.shadowOf(white.getBackground()).getCreatedFromResId());
        click(dialog.findViewById(R.id.add_car));
        assertEquals("请选择商品属性", latestToast());

        clickItem(dialog.getWindow().getDecorView(), "降噪版");
        click(dialog.findViewById(R.id.add_car));
        idleUntil(() -> "加入购物车成功".equals(latestToast()));
        // The id joins goods 1002 with white's item 32 and the noise-cancelling item 42, the same
        // 32_42 as the second sku's spec_sku_id.
        assertNotNull(server.find("carts", "cart_id", "1002_32_42"));
    }

    @Test
    public void buyNowOrdersWithWechatNotInstalledThenWithACouponAndAlipayUnpaid() {
        PlatformForFragmentActivity detail = goodsDetail("1002");
        Dialog dialog = chooseSpec(detail, R.id.right_buy, "黑色");
        // Black with the count raised to 2.
        click(dialog.findViewById(R.id.add_num));
        click(dialog.findViewById(R.id.right_buy));
        idleUntil(() -> startedAnActivity(detail));
        PlatformForFragmentActivity confirm = next(detail, PlatformForFragmentActivity.class);
        assertEquals("￥268.00", ((TextView) confirm.findViewById(R.id.money_total)).getText().toString());
        assertTrue(texts(root(confirm)).contains("小明"));
        click(confirm.findViewById(R.id.youhuiquan_open));
        clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "减￥10.00");
        click(confirm.findViewById(R.id.youhuiquan_open));
        // The coupon is picked and then dropped again, so the first order is placed without it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.budshiyong_youhuiquan));

        click(confirm.findViewById(R.id.lijifukuan));
        idleUntil(() -> "您未安装微信,请先安装微信后在执行此操作。".equals(latestToast()));
        // The first attempt still creates order 10 at the full 268.00 and leaves coupon 1 unused.
        assertEquals("268.00", server.find("orders", "order_id", "10").get("pay_price").getAsString());
        assertEquals(0, server.find("user_coupons", "user_coupon_id", "1").get("is_use").getAsInt());

        click(confirm.findViewById(R.id.youhuiquan_open));
        clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "减￥10.00");
        // With the 10.00 coupon applied, 268.00 minus 10.00 gives the 258.00 shown.
        assertEquals("￥258.00", ((TextView) confirm.findViewById(R.id.fukuan_jin_e)).getText().toString());
        click(confirm.findViewById(R.id.zhifubao));
        click(confirm.findViewById(R.id.lijifukuan));
        idleUntil(() -> "用户取消".equals(latestToast()));
        JsonObject order = server.find("orders", "order_id", "11");
        assertEquals("258.00", order.get("pay_price").getAsString());
        assertEquals(10, order.get("pay_status").getAsJsonObject().get("value").getAsInt());
        // The second order, 11, keeps the discounted price and pay_status 10 after the payment
        // ends in the cancel toast, and it marks coupon 1 as used.
        assertEquals(1, server.find("user_coupons", "user_coupon_id", "1").get("is_use").getAsInt());
    }

    @Test
    public void buyingMoreThanTheStockIsRefused() {
        PlatformForFragmentActivity detail = goodsDetail("1002");
        Dialog dialog = chooseSpec(detail, R.id.right_buy, "蓝色");
        click(dialog.findViewById(R.id.right_buy));
        // The blue spec lacks stock; the server refuses it and no confirm screen is started.
        idleUntil(() -> "很抱歉，商品库存不足".equals(latestToast()));
        assertNull(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void receivingACouponTwiceIsRefused() {
        PlatformForFragmentActivity detail = goodsDetail("1002");
        // The same coupon is taken twice: the first receipt succeeds and the second is refused, so
        // only user_coupon 4 is created and no 5.
        for (String answer : new String[]{"领取成功", "已领取过该优惠券"}) {
            click(detail.findViewById(R.id.lingquan_tv));
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "耳机满200减30");
            idleUntil(() -> answer.equals(latestToast()));
        }
        assertNotNull(server.find("user_coupons", "user_coupon_id", "4"));
        assertNull(server.find("user_coupons", "user_coupon_id", "5"));
    }

    private static boolean startedAnActivity(android.app.Activity activity) {
        // peek leaves the started intent in the queue, so the caller's next call can still take
        // it.
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
    }
}
