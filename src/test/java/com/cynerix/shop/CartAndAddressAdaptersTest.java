/*
 * Tests the cart and address list adapters on their own. show() puts an adapter into a
 * RecyclerView with a LinearLayoutManager in a plain activity, then idles so the rows are laid
 * out. In the cart test, the test instance registers on the default EventBus and onCarNum records
 * each posted CarNumBean as JSON, so the plus and minus buttons can be checked by their posts. In
 * both tests, the row listeners append to clicks, which checks what each button calls and in which
 * order.
 */
package com.cynerix.shop;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynerix.shop.adapter.ManagerAdd_Adatpter;
import com.cynerix.shop.adapter.ShoppingCartListAdatpter;
import com.cynerix.shop.bean.CarListBean;
import com.cynerix.shop.bean.CarNumBean;
import com.cynerix.shop.bean.MyAddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** the cart and address adapters have no host screen in the project: what they do themselves */
@RunWith(RobolectricTestRunner.class)
public class CartAndAddressAdaptersTest {
    /**
     * Each event is kept as Gson JSON, so one equality check compares every field and the order of
     * the posts.
     */
    private final List<String> posted = new ArrayList<>();
    /**
     * Callbacks in the order they fire, each as its kind and position, such as "row 1".
     */
    private final List<String> clicks = new ArrayList<>();

    /**
     * EventBus's default thread mode calls this on the posting thread, so a post made during a
     * click is recorded before click() returns.
     */
    @Subscribe
    public void onCarNum(CarNumBean bean) {
        posted.add(new Gson().toJson(bean));
    }

    @After
    public void tearDown() {
        // Unregisters from the default EventBus, which is shared by all tests, so this instance
        // gets no posts after its test.
        EventBus.getDefault().unregister(this);
    }

    private RecyclerView show(RecyclerView.Adapter adapter) {
        // A bare activity created through resume, so the RecyclerView can be attached to a real
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Idling runs the layout pass, so getChildAt finds the rows.
        idle();
        return recyclerView;
    }

    @Test
    public void cartRowsShowTheLinesAndPlusMinusPostTheNewCount() {
        // Two lines: the earphones with a count of 2 and sku "31", and the cable with a count of 1
        // and sku "0".
        List<CarListBean.DataBean.GoodsListBean> lines = new Gson().fromJson("[{\"goods_id\":1002,\"goods_name\":\"无线蓝牙耳机\","
                + "\"total_num\":2,\"goods_sku\":{\"goods_attr\":\"颜色:黑色\",\"goods_price\":\"129.00\",\"spec_sku_id\":\"31\"}},"
                + "{\"goods_id\":1001,\"goods_name\":\"快充数据线 1米\",\"total_num\":1,\"goods_sku\":{\"goods_attr\":\"\",\"goods_price\":\"19.90\",\"spec_sku_id\":\"0\"}}]",
                new TypeToken<List<CarListBean.DataBean.GoodsListBean>>() { }.getType());
        ShoppingCartListAdatpter adapter = new ShoppingCartListAdatpter(RuntimeEnvironment.getApplication());
        adapter.SetDate(lines);
        adapter.setOnItemClickListener((view, position) -> clicks.add("row " + position));
        adapter.setOnItemChooseClickListener(position -> clicks.add("choose " + position));
        // Registers before any click, so no post is missed.
        EventBus.getDefault().register(this);
        RecyclerView list = show(adapter);
        List<String> texts = texts(list);
        // Prices show with a "￥ " prefix, and the count shows as plain text.
        assertTrue(texts.containsAll(List.of("无线蓝牙耳机", "颜色:黑色", "￥ 129.00", "2", "快充数据线 1米", "￥ 19.90")));

        View first = list.getChildAt(0);
        click(first.findViewById(R.id.add_num));
        click(first.findViewById(R.id.cut_num));
        // Both posts come from the line's own count of 2: plus posts 3 with type 2, and minus then
        // posts 1 with type 1, not 2.
        assertEquals(List.of("{\"num\":3,\"position\":0,\"type\":2,\"goods_id\":1002,\"spec_sku_id\":\"31\"}",
                "{\"num\":1,\"position\":0,\"type\":1,\"goods_id\":1002,\"spec_sku_id\":\"31\"}"), posted);

        click(list.getChildAt(1).findViewById(R.id.cut_num));
        // The cable's count is already 1, so minus shows a toast and posts nothing, and posted
        // stays at 2 entries.
        assertEquals("已经达到最小数量了", latestToast());
        assertEquals(2, posted.size());

        click(list.getChildAt(1).findViewById(R.id.ivChoose));
        click(list.getChildAt(1));
        // ivChoose calls the choose listener and the row calls the row listener, each with the
        // row's position, 1.
        assertEquals(List.of("choose 1", "row 1"), clicks);
    }

    @Test
    public void addressRowsShowTheAddressesAndTheirButtonsCallBack() {
        // One address, with a region made of three parts.
        List<MyAddressBean.DataBean.ListBean> addresses = new Gson().fromJson("[{\"name\":\"小明\",\"phone\":\"13800000000\","
                + "\"detail\":\"科技园路1号\",\"region\":{\"province\":\"广东省\",\"city\":\"深圳市\",\"region\":\"南山区\"}}]",
                new TypeToken<List<MyAddressBean.DataBean.ListBean>>() { }.getType());
        ManagerAdd_Adatpter adapter = new ManagerAdd_Adatpter(RuntimeEnvironment.getApplication());
        adapter.SetDate(addresses);
        adapter.setOnItemSetDefaultClickListener(position -> clicks.add("default " + position));
        adapter.setOnItemDelClickListener(position -> clicks.add("delete " + position));
        adapter.setOnItemSetEditClickListener(position -> clicks.add("edit " + position));
        adapter.setOnItemClickListener((view, position) -> clicks.add("row " + position));
        RecyclerView list = show(adapter);
        // The region's three parts are joined with single spaces, including a space after the last
        // part.
        assertTrue(texts(list).containsAll(List.of("小明", "13800000000", "广东省 深圳市 南山区 ")));

        View row = list.getChildAt(0);
        click(row.findViewById(R.id.ivchoosefalg));
        click(row.findViewById(R.id.tv_del));
        click(row.findViewById(R.id.tveditadd));
        click(row);
        // Each button calls its own listener with the row's position, 0, in the order the buttons
        // were clicked.
        assertEquals(List.of("default 0", "delete 0", "edit 0", "row 0"), clicks);
    }
}
