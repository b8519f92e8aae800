package com.cynerix.shop;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.AppLoginActivity;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.util.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        closeAll(server);
    }

    @Test
    public void rightPasswordOpensMainAndTheNextLaunchSkipsTheForm() {
        MainActivity main = login(ACCOUNT, PASSWORD);
        // 10001 is the user id the server returns for this account.
        assertEquals("10001", CacheHelper.getAlias(main, "user_id"));
        assertEquals(ACCOUNT, CacheHelper.get(main, "username", ""));

        AppLoginActivity again = launch();
        // With the login cached, a new login screen finishes at once and starts MainActivity.
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void emptyFieldGivesAToastAndSendsNothing() {
        AppLoginActivity login = launch();
        click(login.findViewById(R.id.login));
        assertEquals("请输入账号", latestToast());
        type(login, R.id.account, ACCOUNT);
        click(login.findViewById(R.id.login));
        assertEquals("请输入密码", latestToast());
        // Empty fields are caught before any request is sent.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void leavingTheFormBeforeTheAnswerLogsNothingIn() throws InterruptedException {
        // Built directly, not through launch, so closeAll does not destroy this activity a second
        // time.
        ActivityController<AppLoginActivity> controller = Robolectric.buildActivity(AppLoginActivity.class).setup();
        AppLoginActivity login = controller.get();
        type(login, R.id.account, ACCOUNT);
        type(login, R.id.password, PASSWORD);
        // No idle after the click, so the server's answer stays unhandled.
        login.findViewById(R.id.login).performClick();
        // Waits up to 500 × 20 ms for the request to reach the server, without running the main
        // looper.
        for (int i = 0; i < 500 && !server.calls.contains("user/login"); i++) {
            Thread.sleep(20);
        }
        // The screen is destroyed first. settle then delivers the answer to the closed screen.
        controller.pause().stop().destroy();
        settle();
        assertNull(CacheHelper.getAlias(login, "user_id"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        AppLoginActivity login = launch();
        type(login, R.id.account, ACCOUNT);
        type(login, R.id.password, "000000");
        click(login.findViewById(R.id.login));
        idleUntil(() -> "密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        // A wrong password leaves the screen open and caches no user id.
        assertNull(CacheHelper.getAlias(login, "user_id"));
    }
}
