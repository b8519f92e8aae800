/*
 * Runs the app from the command line by running this class as a JUnit test, so Robolectric can
 * host it. main passes its arguments through a system property joined by newlines, because
 * JUnitCore passes none to the test, and run splits them back. run starts the server, launches the
 * login screen, optionally logs in and opens one screen from a type and extras, and calls show
 * after each step to print its texts and save a screenshot.
 */
package com.cynerix.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.cynerix.shop.server.ShopServer;
import com.cynerix.shop.ui.activity.AppLoginActivity;
import com.cynerix.shop.ui.activity.MainActivity;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.cynerix.shop.AppDriver.*;

/**
 * Starts the app under Robolectric against the server stand-in, prints what each screen shows and writes
 * target/screenshots/*.png. Arguments: [account password [type [name=value | name=int:value]...]].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        // Newline is the separator, so an argument holding a newline would arrive as two.
        System.setProperty("runapp.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit status is 0 when the test passed and 1 otherwise, after each failure's trace is
        // printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String joined = System.getProperty("runapp.args", "");
        // An empty property gives no arguments; splitting "" would otherwise yield one empty
        // argument.
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
        ShopServer server = startServer();
        AppLoginActivity login = launch();
        show("01-login", login);
        if (args.length >= 2) {
            type(login, R.id.account, args[0]);
            type(login, R.id.password, args[1]);
            click(login.findViewById(R.id.login));
            settle();
            // A refused login is recognised by the login activity not finishing.
            if (!login.isFinishing()) {
                System.out.println("toast: " + latestToast());
                show("02-login-refused", login);
            } else {
                MainActivity main = next(login, MainActivity.class);
                show("02-main", main);
                if (args.length >= 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", Integer.parseInt(args[2]));
                    for (int i = 3; i < args.length; i++) {
                        // The name runs up to the first '=', and the rest, further '=' included,
                        // is the value; an argument without '=' makes indexOf return -1 and
                        // substring throw. For example "count=int:3" puts int 3 under "count",
                        // while "goods_id=1002" puts the string "1002".
                        String name = args[i].substring(0, args[i].indexOf('='));
                        String value = args[i].substring(name.length() + 1);
                        if (value.startsWith("int:")) {
                            bundle.putInt(name, Integer.parseInt(value.substring(4)));
                        } else {
                            bundle.putString(name, value);
                        }
                    }
                    // newInstance starts the screen from main, and next picks up that started
                    // activity.
                    PlatformForFragmentActivity.newInstance(main, bundle);
                    PlatformForFragmentActivity screen = next(main, PlatformForFragmentActivity.class);
                    settle();
                    show("03-type-" + args[2], screen);
                }
            }
        }
        // Reached only when no step before it threw.
        server.stop();
    }

    /** lets the answers of the server arrive */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling the main looper with a 20 ms sleep between them, about one
        // second, give background answers time to be posted and handled.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? ", finished" : "") + ")");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // At least 1 by 1 pixels, because Bitmap.createBitmap rejects a zero width or height, as
        // an unmeasured window would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
