package com.cynerix.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.AppLoginActivity;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** shared by the tests and RunApp: the server stand-in, logging in, idling, finding views */
public class AppDriver {
    /**
     * The account the server accepts; the tests expect it to log in as user 10001.
     */
    public static final String ACCOUNT = "13800000000";
    public static final String PASSWORD = "123456";

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static ShopServer startServer() throws Exception {
        ShopServer server = ShopServer.start();
        // Publishes the server's base URL under shop.base.url before any activity is opened.
        System.setProperty("shop.base.url", server.baseUrl());
        return server;
    }

    /** runs the main looper until the condition holds (network answers arrive there), at most 10 s */
    public static void idleUntil(BooleanSupplier condition) {
        // A deadline of 10 000 ms. The condition is checked after each idle, so one already true
        // returns at once.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that turns true at the deadline
            // still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            try {
                // Answers arrive from other threads, so the loop sleeps between idles to give them
                // time to post.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** idles the main looper for half a second, for answers no view shows */
    public static void settle() {
        // 25 rounds of 20 ms make about half a second.
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** plays the device's gallery: answers the picker the activity started with new image files */
    public static void pickImages(Activity activity, int count) throws java.io.IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(imageFile());
        }
        pickPaths(activity, paths);
    }

    /** a new image file, as the gallery holds */
    public static String imageFile() throws java.io.IOException {
        // createTempFile gives a new name on each call, so two picks never share a path.
        java.io.File file = java.io.File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A real 40×40 PNG, so decoding the file yields a bitmap.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** plays the device's gallery: answers the picker the activity started with these file paths */
    public static void pickPaths(Activity activity, ArrayList<String> paths) {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        // select_result carries the chosen paths. is_camera_image false marks them as from the
        // gallery.
        Intent answer = new Intent().putStringArrayListExtra("select_result", paths).putExtra("is_camera_image", false);
        // Delivers the answer to the activity's result handler. The idle after it runs what that
        // handler posts.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer);
        idle();
    }

    /** taps the row of a SexDialog's wheel that shows text, then 确定 */
    public static void chooseInWheel(android.app.Dialog dialog, String text) {
        android.widget.ListView wheel = (android.widget.ListView) dialog.findViewById(R.id.my_wheelview);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (texts(wheel.getChildAt(i)).contains(text)) {
                // Child indices count from the first visible row, so the adapter position is that
                // row's position plus i.
                wheel.performItemClick(wheel.getChildAt(i), wheel.getFirstVisiblePosition() + i, 0);
                click(dialog.findViewById(R.id.tvsure));
                return;
            }
        }
        // Only rows laid out on screen are searched.
        throw new AssertionError(text + " not in the wheel");
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** the activity that from started last, now created and shown */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Checks the class here, so a wrong screen fails at this step rather than at a later view
        // lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(Robolectric.buildActivity(type, intent));
    }

    public static AppLoginActivity launch() {
        return show(Robolectric.buildActivity(AppLoginActivity.class));
    }

    private static <A extends Activity> A show(ActivityController<A> controller) {
        // Recorded so that recreate can find the activity and closeAll can destroy it.
        opened.add(controller);
        return controller.setup().get();
    }

    /** rotates the device: the activity is destroyed and made anew from its saved state */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A recreate(A activity) {
        for (ActivityController<?> controller : opened) {
            // Matches by identity, the same activity object the test holds.
            if (controller.get() == activity) {
                return (A) controller.recreate().get();
            }
        }
        throw new AssertionError("not opened by the test: " + activity);
    }

    /** destroys the activities a test opened, so that their fragments leave EventBus, and stops the server */
    public static void closeAll(ShopServer server) {
        for (ActivityController<?> controller : opened) {
            // Steps through pause and stop before destroy, in the lifecycle's order.
            controller.pause().stop().destroy();
        }
        // The list is static, so clearing it keeps one test's activities from being closed again
        // in the next.
        opened.clear();
        server.stop();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) shown(activity, id)).setText(text);
    }

    /** clicks and idles, so that ButterKnife's debouncing lets the next click through */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here.
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** fills the login form and waits for MainActivity */
    public static MainActivity login(String account, String password) {
        AppLoginActivity login = launch();
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.login));
        // The login screen finishes itself only after a successful answer.
        idleUntil(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** the texts of the shown TextViews under root, in layout order */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree. Empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** asks a TwinklingRefreshLayout for more, as a person's pull-up at the bottom of its list does */
    public static void loadMore(View refresh) {
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) refresh).startLoadMore();
        idle();
    }

    /** whether the load-more spinner of a TwinklingRefreshLayout shows */
    public static boolean loadingMore(View refresh) {
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            View child = ((ViewGroup) refresh).getChildAt(i);
            // Only direct children are checked, so the spinner must be a child of the refresh
            // layout itself.
            if (child instanceof android.widget.ProgressBar && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** the RecyclerView row that shows text */
    public static View rowWith(View root, String text) {
        View view = withText(root, text);
        assertNotNull("not shown: " + text, view);
        // Text outside any RecyclerView row is not supported: the walk up must reach a row.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** clicks the RecyclerView row that shows text */
    public static void clickItem(View root, String text) {
        click(rowWith(root, text));
    }

    /** shows the tab at index of a TabLayout + ViewPager screen */
    public static void showTab(Activity screen, int index) {
        ((android.support.design.widget.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    /** the view of the ViewPager page that is shown */
    public static View shownPage(android.support.v4.app.FragmentActivity screen) {
        for (android.support.v4.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // The user-visible hint picks the shown page. The ViewPager parent leaves out
            // fragments shown elsewhere.
            if (page.getUserVisibleHint() && page.getView() != null && page.getView().getParent() instanceof android.support.v4.view.ViewPager) {
                return page.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** opens a router type from an activity, as the app does */
    public static PlatformForFragmentActivity open(Activity from, android.os.Bundle bundle) {
        PlatformForFragmentActivity.newInstance(from, bundle);
        // newInstance starts the activity from `from`, and next builds it from that started
        // intent.
        return next(from, PlatformForFragmentActivity.class);
    }

    /** the shown view of the activity with that id (a fragment hidden under another has views of the same ids) */
    public static View shown(Activity activity, int id) {
        View found = shown(activity.getWindow().getDecorView(), id);
        assertNotNull("no shown view " + activity.getResources().getResourceEntryName(id), found);
        return found;
    }

    private static View shown(View view, int id) {
        // A match inside a hidden subtree is not returned. Among shown views the first in
        // depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the shown view under root whose text is exactly text */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly, not just contain it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
