/*
 * Starts the app from its launcher intent, then polls for up to 20 seconds for the first screen to
 * start another, idling the main looper between checks. If one starts, that screen is built from
 * its intent and given 2 seconds to settle. Either way, the name and visible texts of the shown
 * screen are printed, and its decor view is drawn into a PNG under target. The server is stopped
 * in finally, so a failure midway still stops it.
 */
package com.rentanex.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (see README): runs the app in Robolectric against the backend stand-in, from the
 * manifest's launcher activity to the next screen, and prints and draws that screen. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent names the manifest's launcher activity, which start builds by
            // class name.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = start(launch);
            Intent next = null;
            // Each pass checks for a started intent and then settles for 50 ms; the loop ends on
            // the first intent or after 20 seconds.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                next = shadowOf(activity).getNextStartedActivity();
                settle(50);
            }
            if (next != null) {
                activity = start(next);
                settle(2000);
            }
            System.out.println("On screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, and draw paints the whole view tree
            // into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = "target/" + activity.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity, so a wrong target fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for the given time; Volley and the app's timers answer on it. */
    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep between idles lets background threads, such as network replies, post
            // their work to the looper.
            Thread.sleep(10);
        }
    }

    private static void printTexts(View view) {
        // Only shown, non-empty text views are printed, so hidden or blank labels stay out of the
        // listing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited depth-first in order, so the texts print in layout order.
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
