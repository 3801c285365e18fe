package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.dispatch.DispatchAdapter;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest extends AppTest {

    /** Each kind the app builds (DispatchAdapter 11 to 14, 16, 17; DispatchingCallback 0) reaches its own handler. */
    @Test
    public void appBuiltKindsReachTheirHandlers() throws Exception {
        logIn(server.addUser("Ann Lee", "ann@example.com", "secret12", "annlee", null));
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertEquals("SDK initialized", ShadowLog.getLogsForTag("AppLovin").get(0).msg);
        SharedPreferences settings = splash.getSharedPreferences(Splash_Activity.SETTING_PREFS_NAME, 0);
        new DispatchAdapter(splash, settings, 16).onResponse(new JSONObject("{\"status\":true,\"code\":0,\"data\":{\"s_plus_one_reward\":\"7\"}}"));
        assertEquals("7", settings.getString("s_plus_one_reward", null));
        new DispatchAdapter(splash, new androidx.appcompat.app.AlertDialog.Builder(splash).setMessage("Sync failed"), 17)
                .onErrorResponse(new VolleyError());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sync failed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        Intent signUp = new Intent(context, Add_Username_Activity.class).putExtra("UserEmail", "bo@example.com")
                .putExtra("UserFullName", "Bo").putExtra("UserPassword", "secret12");
        Add_Username_Activity addUsername = Robolectric.buildActivity(Add_Username_Activity.class, signUp).setup().get();
        new DispatchAdapter(addUsername, "2026-01-01 10:00:00", 11).onResponse("{\"status\":true,\"code\":6}");
        assertEquals(context.getString(R.string.unique_username_error), addUsername.edtaddusername.getError().toString());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home_Fragment home = (Home_Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.main.cancel();
        gameAdapter games = new gameAdapter();
        new DispatchAdapter(home, games, 12).onResponse("{\"status\":true,\"code\":0,\"data\":[{\"id\":1,\"type\":1,"
                + "\"name\":\"Space Run\",\"img_link\":\"i\",\"app_link\":\"a\"}]}");
        assertEquals(1, games.getItemCount());
        new DispatchAdapter(home, prefs(), 13).onResponse("{\"status\":true,\"code\":0,\"active_miners\":3,\"total_miners\":4,"
                + "\"base_speed\":1,\"referral_boost\":2}");
        assertEquals(3, prefs().getInt("ActiveMiners", 0));

        AlertDialog loader = new AlertDialog.Builder(activity).create();
        loader.show();
        new DispatchAdapter(new Network_Fragment(), loader, 14).onResponse("{\"status\":false}");
        assertFalse(loader.isShowing());
    }
}
