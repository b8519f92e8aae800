/*
 * Tests of the settings screen and the change-password screen against a fresh ShopServer per test;
 * unlike the other test classes, each test logs in by itself. Settings and change password are
 * reached by clicks from the home activity, so openChangePassword depends on openSettings.
 * Assertions cover what the user sees (labels, toasts, dialogs, finishing activities) and what is
 * stored: the server's users table and calls list, and the user id kept by CacheHelper.
 */
package com.cynerix.shop;

import android.app.Dialog;
import android.widget.TextView;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.AppLoginActivity;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static com.cynerix.shop.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        closeAll(server);
    }

    private PlatformForFragmentActivity openSettings(MainActivity main) {
        // next returns the activity that main started after the click on mine_set.
        click(main.findViewById(R.id.mine_set));
        return next(main, PlatformForFragmentActivity.class);
    }

    private PlatformForFragmentActivity openChangePassword(MainActivity main) {
        PlatformForFragmentActivity set = openSettings(main);
        click(set.findViewById(R.id.alert_pass));
        return next(set, PlatformForFragmentActivity.class);
    }

    private static String password(ShopServer server) {
        // Reads the password the server stored for ACCOUNT, so tests check what the server
        // accepted and not what the screen says.
        return server.find("users", "username", ACCOUNT).get("password").getAsString();
    }

    @Test
    public void settingsShowsAndClearsTheCacheThenLogsOut() throws Exception {
        MainActivity main = login(ACCOUNT, PASSWORD);
        File glideCache = new File(main.getCacheDir(), "image_manager_disk_cache");
        // Creates a file in the cache directory's image_manager_disk_cache folder with setLength
        // only: 1536 * 1024 bytes, which is 1.5 once divided by 1024 twice, the size the label
        // must show.
        glideCache.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(glideCache, "0.0"), "rw")) {
            file.setLength(1536 * 1024);
        }
        PlatformForFragmentActivity set = openSettings(main);
        // Waits until the settings screen has sent user.index/detail before the cache label is
        // read.
        idleUntil(() -> server.calls.contains("user.index/detail"));
        TextView cache = (TextView) set.findViewById(R.id.cache);
        assertEquals("缓存大小: 1.5M", cache.getText().toString());

        // Clicking the label clears the cache: the label drops to 0.0 and the folder is left
        // empty.
        click(cache);
        assertEquals("缓存大小: 0.0M", cache.getText().toString());
        assertEquals(0, glideCache.list().length);

        click(set.findViewById(R.id.about_women));
        // The screen started by the about entry is already finishing when it is checked.
        assertTrue(next(set, PlatformForFragmentActivity.class).isFinishing());

        click(set.findViewById(R.id.tuichu_logo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.tip_message_tv)).getText().toString());
        // Cancelling the logout dialog closes it and keeps the stored user id.
        click(dialog.findViewById(R.id.quxiao));
        assertFalse(dialog.isShowing());
        assertEquals("10001", CacheHelper.getAlias(set, "user_id"));

        click(set.findViewById(R.id.tuichu_logo));
        // Confirming clears the stored user id, finishes both main and settings, and starts the
        // login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.queding));
        assertNull(CacheHelper.getAlias(set, "user_id"));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertFalse(next(set, AppLoginActivity.class).isFinishing());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsInNext() {
        MainActivity main = login(ACCOUNT, PASSWORD);
        PlatformForFragmentActivity safe = openChangePassword(main);
        type(safe, R.id.yuan_mima, PASSWORD);
        type(safe, R.id.new_pass, "abc123");
        type(safe, R.id.again_new_pass, "abc124");
        click(safe.findViewById(R.id.submit_alert));
        // The mismatch is caught on the device: the toast is read at once and no user/password
        // request has been sent.
        assertEquals("两次新密码不相同，请重新输入..", latestToast());
        assertFalse(server.calls.contains("user/password"));

        type(safe, R.id.again_new_pass, "abc123");
        click(safe.findViewById(R.id.submit_alert));
        idleUntil(() -> "修改成功".equals(latestToast()));
        assertEquals("abc123", password(server));

        // Clearing CacheHelper drops the local login, so the next launch asks for credentials
        // again.
        CacheHelper.clear(main);
        AppLoginActivity login = launch();
        type(login, R.id.account, ACCOUNT);
        type(login, R.id.password, PASSWORD);
        click(login.findViewById(R.id.login));
        // The old password is now refused by the server, and the login helper then signs in with
        // the new one.
        idleUntil(() -> "密码错误".equals(latestToast()));
        login(ACCOUNT, "abc123");
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        PlatformForFragmentActivity safe = openChangePassword(login(ACCOUNT, PASSWORD));
        // The fields are checked in order, old then new then repeated, each refusal shown as a
        // toast right after the click without waiting and with no request sent.
        click(safe.findViewById(R.id.submit_alert));
        assertEquals("请输入原密码", latestToast());
        type(safe, R.id.yuan_mima, "000000");
        click(safe.findViewById(R.id.submit_alert));
        assertEquals("请输入新密码", latestToast());
        type(safe, R.id.new_pass, "abc123");
        click(safe.findViewById(R.id.submit_alert));
        assertEquals("请再次输入新密码", latestToast());
        assertFalse(server.calls.contains("user/password"));

        type(safe, R.id.again_new_pass, "abc123");
        click(safe.findViewById(R.id.submit_alert));
        // Only the server can judge the old password: the wrong one is refused there and the
        // stored password stays unchanged.
        idleUntil(() -> "原密码错误".equals(latestToast()));
        assertEquals(PASSWORD, password(server));
    }
}
