/*
 * Shows either the active or the inactive users referred by the signed-in user. They are read from
 * the local database by the referral code saved in the login preferences. The caller picks the
 * list through a "status" extra, and the back image returns to MainActivity.
 */
package com.rentanex.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ReferralList extends AppCompatActivity {
    String referralCode;
    ImageView back;
    RecyclerView recyclerView;
    String status;
    DatabaseHelper databaseHelper;

    /**
     * Static entry point so a separate listener object can reach the private navigation method.
     */
    public static void handleBackClick(ReferralList referralList, View view) {
        referralList.navigateToMain(view);
    }

    private void navigateToMain(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task instead of
        // stacking a new one, and finish then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referral_list);

        databaseHelper = new DatabaseHelper(this);
        SharedPreferences sharedPreferences = getSharedPreferences(Login_Activity.PREFS_NAME, MODE_PRIVATE);
        referralCode = sharedPreferences.getString("UserReferralCode", "");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with a "status" string, or this line or the
        // comparison below throws.
        status = bundle.getString("status");
        back = findViewById(R.id.back_img);

        back.setOnClickListener(new ActivityClickListener(this, 7));

        recyclerView = findViewById(R.id.recycluser);

        // Case is ignored, so "Active" also counts; any other value, such as "inactive", shows the
        // inactive list.
        if (status.equalsIgnoreCase("active")) {
            ArrayList<Ruser> activeRuser = databaseHelper.readActiveUser(referralCode);
            RuserAdapter ruserAdapter = new RuserAdapter(this, activeRuser);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(ruserAdapter);
        } else {
            ArrayList<Ruser> inactiveRuser = databaseHelper.readInactiveUser(referralCode);
            RuserAdapter ruserAdapter = new RuserAdapter(this, inactiveRuser);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(ruserAdapter);
        }
    }
}
