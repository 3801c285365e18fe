/*
 * Fetches the user's passbook through PassbookRequest and shows it as a list of Transaction rows,
 * newest server entry first. A response with code 2 reveals the "no notification" text instead.
 * The request queue is created here and stopped in onDestroy.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.ErrorLogger;

public class Notification_Activity extends AppCompatActivity {

    RecyclerView passbook_recycler;
    TextView no_notification;
    int userID;
    RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_activity);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        SharedPreferences sharedPreferences = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE);

        // getInt throws if the key holds another type. The exception is caught and userID stays 0,
        // the same value as when the key is absent.
        try {
            userID = sharedPreferences.getInt("UserId", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        no_notification = findViewById(R.id.no_notification);


        // The intent is built up front and its flags are added only when the back button is
        // clicked.
        Intent intent = new Intent(this, MainActivity.class);
        findViewById(R.id.backButton).setOnClickListener(new ViewClickDispatcher(this, intent, 2));

        passbook_recycler = findViewById(R.id.passbook_recycler);

        passbook_recycler.setLayoutManager(new LinearLayoutManager(Notification_Activity.this));

        TransactionAdapter transactionAdapter = new TransactionAdapter();
        passbook_recycler.setAdapter(transactionAdapter);


        // The lambdas call the private handlers directly, so the static onTransactionsResponse is
        // not involved here.
        StringRequest stringRequest = new PassbookRequest(this,
                response -> onTransactionsResponse(transactionAdapter, response),
                error -> onErrorLog(error));

        // The queue is created just before the request is added, and that request is its only
        // entry.
        requestQueue = Volley.newRequestQueue(Notification_Activity.this);
        requestQueue.add(stringRequest);

    }

    public static void onBackClickWithIntent(Notification_Activity activity, Intent intent, View view) {
        activity.onBackClickWithIntent(intent, view);
    }

    public static void onTransactionsResponse(Notification_Activity activity, TransactionAdapter transactionAdapter, String response) {
        activity.onTransactionsResponse(transactionAdapter, response);
    }

    /**
     * The flags clear activities above an existing MainActivity and reuse it before this screen
     * finishes.
     */
    private void onBackClickWithIntent(Intent intent, View view) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Expects {status, code, data:[{amount, date_time, remark}]}. With status false, or a code
     * other than 0 or 2, nothing changes on screen.
     */
    private void onTransactionsResponse(TransactionAdapter transactionAdapter, String response) {
        try {
            Log.d("response 2 :", "" + response);

            JSONObject object = new JSONObject(response);

            if (object.getBoolean("status")) {
                int code = object.getInt("code");
                if (code == 0) {
                    JSONArray array = object.getJSONArray("data");

                    ArrayList<Transaction> transactions = new ArrayList<>();

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject e = array.getJSONObject(i);

                        // amount must be an integer. A missing or malformed field throws, and
                        // because the adapter is updated only after the loop, nothing is shown.
                        int amount = e.getInt("amount");
                        String date_time = e.getString("date_time");
                        String remark = e.getString("remark");

                        transactions.add(new Transaction(amount, date_time, remark));
                    }
                    // Reversed so the last entry from the server appears at the top.
                    Collections.reverse(transactions);
                    transactionAdapter.setTransactions(transactions);
                    transactionAdapter.notifyDataSetChanged();
                } else if (code == 2) {
                    no_notification.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the Volley failure with an empty tag; no message is shown to the user.
     */
    private static void onErrorLog(VolleyError volleyError) {
        ErrorLogger.logError("", volleyError, "Referral API error ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops dispatching for the queue created in onCreate.
        requestQueue.stop();
    }
}
