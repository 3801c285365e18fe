/*
 * Shows the user's referral network: referral counts come from shared preferences, mining speeds
 * from the local database, and the active and inactive referral lists are fetched over Volley into
 * two RecyclerViews. A ping button sends a notification request at most once per five hours,
 * guarded by a timestamp kept in the same preferences. Listener objects receive this fragment and
 * an integer code, and the static forwarders take the fragment as an argument and delegate to
 * private instance methods. One request queue, created in onCreateView, carries every request and
 * is stopped in onDestroyView.
 */
package com.rentanex.network;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.DispatchAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.rentanex.network.databinding.FragmentNetworkBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.ErrorLogger;

public class Network_Fragment extends Fragment {

    /**
     * Created in onCreateView and used by every handler below, so the handlers assume the view
     * exists.
     */
    FragmentNetworkBinding binding;
    DatabaseHelper databaseHelper;
    int userID;
    String referralCode;

    /**
     * Read once in onCreateView from the keys "TotalMiners" and "ActiveMiners". InactiveReferral
     * is derived from them and gates the ping button.
     */
    int TotalReferrals;
    int ActiveReferral;
    int InactiveReferral;

    /**
     * Speeds shown on screen: boost scales with the number of active referrals, and total is base
     * plus boost.
     */
    float base;
    float boost;
    float total;
    /**
     * Shared by the ping request and both list requests. It is replaced on each onCreateView and
     * stopped in onDestroyView.
     */
    RequestQueue requestQueue;

    public Network_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching, because the fragment returns the root itself as its view.
        binding = FragmentNetworkBinding.inflate(inflater, container, false);
        databaseHelper = new DatabaseHelper(getContext());
        requestQueue = Volley.newRequestQueue(requireContext());


        // The host must be a MainActivity, or this cast throws. The user id and referral code are
        // read from it.
        MainActivity mainActivity = (MainActivity) getActivity();
        userID = mainActivity.getUserAccountId();
        referralCode = mainActivity.getUserReferral();

        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(Login_Activity.PREFS_NAME, Context.MODE_PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

        // Both counts default to 0 when the key is absent. Example: 10 total and 4 active leave 6
        // inactive.
        TotalReferrals = sharedPreferences.getInt("TotalMiners", 0);
        ActiveReferral = sharedPreferences.getInt("ActiveMiners", 0);
        InactiveReferral = TotalReferrals - ActiveReferral;

        binding.totalReferral.setText(String.valueOf(TotalReferrals));
        binding.activeReferral.setText(String.valueOf(ActiveReferral));
        binding.inactiveReferral.setText(String.valueOf(InactiveReferral));

        // The database returns speeds as strings, so a non-numeric value makes parseFloat throw
        // here.
        base = Float.parseFloat(databaseHelper.getBaseSpeed(1));
        // Boost is the per-referral boost times the active count. Example: 0.25 × 4 = 1.0, and
        // with a base of 0.5 the total is 1.5.
        boost = (Float.parseFloat(databaseHelper.getBoostSpeed(1)) * ActiveReferral);
        total = base + boost;

        // A "0" is appended to Float.toString's output. For example 1.5f prints as "+1.50".
        binding.nbaseSpeed.setText("+" + base + "0");
        binding.nboostSpeed.setText("+" + boost + "0");
        binding.ntotalSpeed.setText("+" + total + "0");

        binding.pingBtn.setOnClickListener(new FragmentClickListener(this, mainActivity, sharedPreferences));

        // Starts with the active tab highlighted and its list loaded, matching the visible
        // teamBox.
        binding.activeOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
        binding.activeOptionText.setTextColor(getResources().getColor(R.color.white));

        binding.inactiveOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.xlightgrey)));
        binding.inactiveOptionText.setTextColor(getResources().getColor(R.color.tintGrey));

        showActiveUsers();

        // The three listeners share one class and differ only by the integer code each is given.
        binding.inactiveOption.setOnClickListener(new NetworkClickListener(this, 1));
        binding.activeOption.setOnClickListener(new NetworkClickListener(this, 2));
        binding.shareNetwork.setOnClickListener(new NetworkClickListener(this, 0));

        // "See all" opens the full list of active or inactive referrals.
        binding.seeAllActive.setOnClickListener(view -> openReferralList("active"));
        binding.seeAllInactive.setOnClickListener(view -> openReferralList("inactive"));

        return binding.getRoot();
    }

    /**
     * Starts ReferralList with the extra "status" set to either "active" or "inactive".
     */
    private void openReferralList(String status) {
        Intent intent = new Intent(getContext(), ReferralList.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    /**
     * Static entry points that take the fragment explicitly and forward to the matching private
     * method. The View argument is passed along but never read.
     */
    public static void onPingButtonClick(Network_Fragment fragment, MainActivity mainActivity, SharedPreferences sharedPreferences, View view) {
        fragment.onPingClick(mainActivity, sharedPreferences, view);
    }

    public static void onInactiveTabClick(Network_Fragment fragment, View view) {
        fragment.onInactiveTab(view);
    }

    public static void onActiveTabClick(Network_Fragment fragment, View view) {
        fragment.onActiveTab(view);
    }

    public static void onShareClick(Network_Fragment fragment, View view) {
        fragment.onShare(view);
    }

    /**
     * Both dismiss helpers only close the dialog they are given.
     */
    public static void dismissDialogOnClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    public static void dismissPingDialogOnClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    public static void onNetworkResponse(Network_Fragment fragment, AlertDialog alertDialog, String response) {
        fragment.onPingResponse(alertDialog, response);
    }

    public static void onActiveUsersResponse(Network_Fragment fragment, NetworkTeamAdapter networkTeamAdapter, String response) {
        fragment.onActiveUsersResponse(networkTeamAdapter, response);
    }

    public static void onInactiveUsersResponse(Network_Fragment fragment, NetworkTeamAdapter networkTeamAdapter, String response) {
        fragment.onInactiveUsersResponse(networkTeamAdapter, response);
    }

    /**
     * Does nothing but show a toast unless at least one inactive referral exists. Otherwise it
     * shows a non-cancelable loader and then either sends the ping or explains that one was sent
     * too recently.
     */
    private void onPingClick(MainActivity mainActivity, SharedPreferences sharedPreferences, View view) {


            if (InactiveReferral > 0) {

                View v = LayoutInflater.from(mainActivity).inflate(R.layout.ping_loader, null);
                AlertDialog.Builder b = new AlertDialog.Builder(mainActivity);
                b.setView(v);

                AlertDialog d = b.create();
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The loader cannot be dismissed by the user, so it stays until code cancels it,
                // either on the too-soon path or in onPingResponse.
                d.setCancelable(false);
                d.show();

                // With no stored time the default is 0, so the difference equals the current epoch
                // time and the first ping always passes the check.
                long savedTimeMillis = sharedPreferences.getLong("FirebaseNotification", 0);

                // Get the current time in milliseconds
                long currentTimeMillis = System.currentTimeMillis();

                // Calculate the difference between saved time and current time in milliseconds
                long timeDifferenceMillis = currentTimeMillis - savedTimeMillis;

                // Only send a ping once every five hours
                if (timeDifferenceMillis > 5 * 60 * 60 * 1000) {

                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date myDate = new Date();

                    String date = formatter.format(myDate);

                    // The loader dialog d is handed to the success dispatcher along with the
                    // formatted send time.
                    StringRequest stringRequest = new MiningNotificationRequest(this, new DispatchAdapter(this, d, 14),
                            new ErrorDispatcher(19), date);

                    requestQueue.add(stringRequest);

                    // The timestamp is stored as soon as the request is queued, not when it
                    // succeeds. A request that fails therefore still starts the five-hour wait.
                    SharedPreferences.Editor e = sharedPreferences.edit();
                    e.putLong("FirebaseNotification", System.currentTimeMillis());
                    e.apply();

                } else {
                    // Closes the loader before showing the "too soon" dialog, so the two never
                    // overlap.
                    d.cancel();
                    View vv = LayoutInflater.from(getContext()).inflate(R.layout.dialog, null);
                    AlertDialog.Builder bb = new AlertDialog.Builder(getContext());
                    bb.setView(vv);

                    TextView title = vv.findViewById(R.id.title);
                    TextView subtitle = vv.findViewById(R.id.subtitle);

                    title.setText(R.string.ok);
                    subtitle.setText(R.string.no_ping);

                    Button cancel = vv.findViewById(R.id.btncancel);
                    // Only a single acknowledge button is shown; the cancel button is hidden.
                    cancel.setVisibility(View.GONE);
                    Button ok = vv.findViewById(R.id.btnok);
                    ok.setText(R.string.thankyou);

                    AlertDialog dd = bb.create();

                    ok.setOnClickListener(new DialogClickListener(dd, 1));

                    dd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dd.show();
                }


            } else {
                Toast.makeText(mainActivity, getString(R.string.ping_no_inactive), Toast.LENGTH_SHORT).show();
            }
    }


    /**
     * Swaps the visible box and tab colours, then refetches the inactive list. Every switch builds
     * a new adapter and sends a new request.
     */
    private void onInactiveTab(View view) {
            binding.teamBox.setVisibility(View.GONE);
            binding.teamBox2.setVisibility(View.VISIBLE);

            binding.inactiveOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
            binding.inactiveOptionText.setTextColor(getResources().getColor(R.color.white));

            binding.activeOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.xlightgrey)));
            binding.activeOptionText.setTextColor(getResources().getColor(R.color.tintGrey));


            showInactiveUsers();
    }

    /**
     * Mirror of onInactiveTab for the active list.
     */
    private void onActiveTab(View view) {
            binding.teamBox2.setVisibility(View.GONE);
            binding.teamBox.setVisibility(View.VISIBLE);

            binding.activeOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.primary)));
            binding.activeOptionText.setTextColor(getResources().getColor(R.color.white));

            binding.inactiveOption.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.xlightgrey)));
            binding.inactiveOptionText.setTextColor(getResources().getColor(R.color.tintGrey));


            showActiveUsers();
    }

    /**
     * Opens Share_Fragment as a dialog on the parent fragment manager.
     */
    private void onShare(View view) {
            Share_Fragment fragment = new Share_Fragment();
            fragment.show(getParentFragmentManager(), fragment.getTag());
    }

    /**
     * Cancels the loader first, so it closes even if parsing fails. A confirmation dialog appears
     * only for status true with code 0; every other outcome closes silently.
     */
    private void onPingResponse(AlertDialog alertDialog, String response) {
        try {
            alertDialog.cancel();

            Log.d("Ping Notification :", "" + response);

            JSONObject object = new JSONObject(response);

            if (object.getBoolean("status")) {
                int code = object.getInt("code");
                if (code == 0) {

                    Log.d("Ping", "Notification Sent!");

                    View v2 = LayoutInflater.from(getContext()).inflate(R.layout.dialog, null);
                    AlertDialog.Builder b2 = new AlertDialog.Builder(getContext());
                    b2.setView(v2);

                    TextView title2 = v2.findViewById(R.id.title);
                    TextView subtitle2 = v2.findViewById(R.id.subtitle);

                    title2.setText(R.string.ok);
                    subtitle2.setText(R.string.ping_sent);

                    Button cancel2 = v2.findViewById(R.id.btncancel);
                    cancel2.setVisibility(View.GONE);
                    Button ok2 = v2.findViewById(R.id.btnok);
                    ok2.setText(R.string.thankyou);

                    AlertDialog dd = b2.create();

                    ok2.setOnClickListener(new DialogClickListener(dd, 2));


                    dd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dd.show();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the failure under an empty tag; the UI is left unchanged.
     */
    public static void onPingError(VolleyError volleyError) {
        ErrorLogger.logError("", volleyError, "Ping error ");
    }

    /**
     * Expects {status, code, data:[{full_name}]}. An empty data array hides both boxes; otherwise
     * each name becomes an Ruser with last argument 1.
     */
    private void onActiveUsersResponse(NetworkTeamAdapter networkTeamAdapter, String response) {
        try {
            Log.d("response 2 :", "" + response);

            JSONObject object = new JSONObject(response);

            if (object.getBoolean("status")) {
                int code = object.getInt("code");
                if (code == 0) {
                    JSONArray array = object.getJSONArray("data");

                    ArrayList<Ruser> referralResponses = new ArrayList<>();

                    if (array.length() == 0) {
                        Log.d("referral ", "showActiveUsers: here");

                        binding.teamBox.setVisibility(View.GONE);
                        binding.teamBox2.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject e = array.getJSONObject(i);

                            String name = e.getString("full_name");

                            referralResponses.add(new Ruser(0, name, 1));
                            // Runs once per item, with the same effect as a single call: only the
                            // active box can remain visible.
                            binding.teamBox2.setVisibility(View.GONE);

                        }
                        // Reversed so the last entry from the server is shown first. For example,
                        // [A, B, C] displays as C, B, A.
                        Collections.reverse(referralResponses);
                        networkTeamAdapter.setData(referralResponses, getContext());
                        networkTeamAdapter.notifyDataSetChanged();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActiveUsersError(VolleyError volleyError) {
        ErrorLogger.logError("", volleyError, "Referral API error ");
    }

    /**
     * Same parsing as the active handler, but it builds Ruser entries with last argument 0 and
     * hides teamBox instead of teamBox2.
     */
    private void onInactiveUsersResponse(NetworkTeamAdapter networkTeamAdapter, String response) {
        try {
            Log.d("response 2 :", "" + response);

            JSONObject object = new JSONObject(response);

            if (object.getBoolean("status")) {
                int code = object.getInt("code");
                if (code == 0) {
                    JSONArray array = object.getJSONArray("data");

                    ArrayList<Ruser> referralResponses = new ArrayList<>();

                    if (array.length() == 0) {
                        Log.d("referral ", "showActiveUsers: here");

                        binding.teamBox.setVisibility(View.GONE);
                        binding.teamBox2.setVisibility(View.GONE);

                    } else {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject e = array.getJSONObject(i);

                            String name = e.getString("full_name");

                            referralResponses.add(new Ruser(0, name, 0));
                            binding.teamBox.setVisibility(View.GONE);

                        }
                        Collections.reverse(referralResponses);
                        networkTeamAdapter.setData(referralResponses, getContext());
                        networkTeamAdapter.notifyDataSetChanged();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onInactiveUsersError(VolleyError volleyError) {
        ErrorLogger.logError("", volleyError, "Referral API error ");
    }


    /**
     * Binds a fresh adapter to recycler2 and queues GetUsersRequest. The listener gets the same
     * adapter, so the response fills the list now on screen.
     */
    private void showInactiveUsers() {

        binding.recycler2.setLayoutManager(new LinearLayoutManager(getContext()));

        NetworkTeamAdapter networkTeamAdapter = new NetworkTeamAdapter();
        binding.recycler2.setAdapter(networkTeamAdapter);

        StringRequest stringRequest = new GetUsersRequest(this,
                new NetworkTeamResponseListener(this, networkTeamAdapter, 0),
                new ErrorDispatcher(21));

        requestQueue.add(stringRequest);
    }

    /**
     * Active counterpart: UsersRequest fills recycler through a listener built with code 1.
     */
    private void showActiveUsers() {

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        NetworkTeamAdapter networkTeamAdapter = new NetworkTeamAdapter();
        binding.recycler.setAdapter(networkTeamAdapter);

        StringRequest stringRequest = new UsersRequest(this,
                new NetworkTeamResponseListener(this, networkTeamAdapter, 1),
                new ErrorDispatcher(20));

        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the queue keeps queued requests from being dispatched after the view is gone.
        // onCreateView builds a new queue if the view is recreated.
        requestQueue.stop();
    }
}
