/*
 * Drives the 行情 tab of MainActivity under Robolectric, against a ShopServer that records each
 * request's parameters. setUp logs in, opens the tab and waits for its first quote, and tearDown
 * closes every opened activity and the server. The tab's fragment is found by type, because
 * another tab uses views with the same ids. klinePageRequests separates the K-line page's
 * market/kline requests from the tab's own by their kdays value. The tests check the tab's quotes,
 * banners, marquee, message badge and load-more, the K-line page's period requests, and the web
 * pages that banners, classes and articles open.
 */
package com.cynerix.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynerix.shop.bean.HomeBannerBean;
import com.cynerix.shop.fragement.HomeFragment;
import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.ui.activity.WebviewActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = login(ACCOUNT, PASSWORD);
        click(main.findViewById(R.id.tab_market));
        // The tab's content comes from server answers, so the tests start only once 上证指数 is shown.
        idleUntil(() -> texts(root()).contains("上证指数"));
    }

    @After
    public void tearDown() {
        closeAll(server);
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    /** the 行情 tab's view (the 首页 tab has views of the same ids) */
    private View market() {
        return marketTab().getView();
    }

    /**
     * Takes the first HomeFragment among MainActivity's fragments, and fails the test if none was
     * added.
     */
    private HomeFragment marketTab() {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no 行情 tab");
    }

    /** the K-line page's own market/kline requests (the 行情 tab asks for the same quote, with kdays 180) */
    private List<Map<String, String>> klinePageRequests() {
        List<Map<String, String>> own = new ArrayList<>();
        // Iterates a copy of the recorded list, which is empty before any K-line request, so
        // requests recorded meanwhile do not disturb the loop.
        for (Map<String, String> params : new ArrayList<>(server.allParams.getOrDefault("market/kline", List.of()))) {
            // A request with kdays "180" belongs to the tab and is dropped. A request with any
            // other kdays value, or with none, is kept.
            if (!"180".equals(params.get("kdays"))) {
                own.add(params);
            }
        }
        return own;
    }

    private static String text(android.app.Activity activity, int id) {
        // Reads the first view with this id in the activity, shown or not.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void marketTabShowsBannersQuotesClassesArticlesAndTheMessageBadge() {
        List<String> texts = texts(root());
        assertTrue(texts.containsAll(List.of("上证指数", "深证成指", "创业板指", "2868.69", "K线入门", "均线与趋势", "一季度市场回顾")));
        // The quote's row lists its name, price, change and percent change, in layout order.
        assertEquals(List.of("上证指数", "2868.69", "-11.41", "-0.40%"), texts(rowWith(market(), "上证指数")));
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.banner_home_top);
        // The banner's first child is a ViewPager, whose adapter holds the 3 banners.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // the tab asks for its home twice, and handling each answer asks for the K line
        idleUntil(() -> server.allParams.getOrDefault("market/kline", List.of()).size() == 2);
        // The marquee has 3 children once the K-line answers have been handled.
        assertEquals(3, ((ViewGroup) market().findViewById(R.id.award_upmarquee_view)).getChildCount());
        idleUntil(() -> server.calls.contains("message/lists"));
        TextView badge = (TextView) market().findViewById(R.id.message_num);
        // The badge shows only after the message/lists answer is handled, so the test waits for
        // its visibility before reading "2".
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void aMarketAnswerWithoutItsKLineQuoteStillAsksForTheQuotes() {
        // Feeds the tab an answer whose market has only hq "SZ399006" and no K-line data; a
        // market/multi request for that label must still follow.
        marketTab().refreshBannerInfo(new Gson().fromJson("{\"code\":1,\"msg\":\"success\",\"data\":{\"market\":{\"hq\":\"SZ399006\"}}}", HomeBannerBean.class));
        idleUntil(() -> new ArrayList<>(server.allParams.get("market/multi")).stream().anyMatch(p -> "SZ399006".equals(p.get("StkLabels"))));
    }

    @Test
    public void pullingUpOnTheMarketTabFinishesLoading() {
        View refresh = market().findViewById(R.id.twinkling_refreshlayout);
        loadMore(refresh);
        // startLoadMore shows the spinner, and the test passes once the tab has finished loading
        // and hidden it.
        idleUntil(() -> !loadingMore(refresh));
    }

    @Test
    public void aQuoteOpensItsKLinePageAndEachPeriodAsksForItsBars() {
        // Clicking the quote's row opens the K-line page, whose fields fill from its own server
        // answer.
        clickItem(root(), "上证指数");
        PlatformForFragmentActivity kline = next(main, PlatformForFragmentActivity.class);
        idleUntil(() -> "2868.69".equals(text(kline, R.id.most_price_tv)));
        assertEquals("-0.40%", text(kline, R.id.zhangdiefu_k_tv));
        assertEquals("2886.70", text(kline, R.id.today_open_tv));
        assertEquals("2880.1", text(kline, R.id.yesterday_close_tv));
        assertEquals("2896.90", text(kline, R.id.most_hight_tv));
        assertEquals("2856.43", text(kline, R.id.most_low_tv));
        assertEquals("294362900", text(kline, R.id.volume_num_tv));
        assertEquals("111950904100", text(kline, R.id.volume_limit_tv));
        idleUntil(() -> !klinePageRequests().isEmpty());
        // The page's first request asks for zhouqi "11".
        assertEquals("11", klinePageRequests().get(0).get("zhouqi"));

        // Each period label paired with the zhouqi value it must send; every request must also
        // keep the quote's code.
        String[][] periods = {{"日K", "8"}, {"周K", "9"}, {"月K", "10"}};
        for (String[] period : periods) {
            // The count is taken before the click, so the wait ends only on a request that the
            // click sent.
            int before = klinePageRequests().size();
            click(withText(kline.getWindow().getDecorView(), period[0]));
            idleUntil(() -> klinePageRequests().size() > before);
            Map<String, String> last = klinePageRequests().get(klinePageRequests().size() - 1);
            assertEquals(period[1], last.get("zhouqi"));
            assertEquals("000001", last.get("code"));
        }

        int before = klinePageRequests().size();
        click(kline.findViewById(R.id.fenzhong_textview));
        // The minute choices are in a popup window, found as the application's latest popup.
        clickItem(shadowOf(kline.getApplication()).getLatestPopupWindow().getContentView(), "5分钟");
        assertEquals("5分钟", text(kline, R.id.fenzhong_textview));
        idleUntil(() -> klinePageRequests().size() > before);
        assertEquals("000001", klinePageRequests().get(klinePageRequests().size() - 1).get("code"));
    }

    @Test
    public void bannersClassesAndArticlesOpenTheirWebPages() {
        click(main.findViewById(R.id.activity_image));
        // Each click must start exactly one activity, since next() takes the next activity started
        // from main.
        WebviewActivity activity = next(main, WebviewActivity.class);
        assertEquals("活动", text(activity, R.id.tv_title));

        clickItem(root(), "K线入门");
        WebviewActivity course = next(main, WebviewActivity.class);
        assertEquals("K线入门", text(course, R.id.tv_title));

        click(main.findViewById(R.id.new_gift));
        WebviewActivity ad = next(main, WebviewActivity.class);
        assertEquals("网页", text(ad, R.id.tv_title));
        // The ad loads a fixed address, while the article's address is built from the server's
        // base URL and the article id.
        assertEquals("http://127.0.0.1/h5/newcomer.html", shadowOf((WebView) ad.findViewById(R.id.webview)).getLastLoadedUrl());

        click(withText(root(), "一季度市场回顾"));
        WebviewActivity article = next(main, WebviewActivity.class);
        assertEquals("文章", text(article, R.id.tv_title));
        assertEquals(server.baseUrl() + "article/detail?id=1", shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
