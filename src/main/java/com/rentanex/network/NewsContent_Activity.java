/*
 * Shows one news article. The title arrives in the "id" extra and serves as the key for four
 * DatabaseHelper lookups: three content parts and the date. The back button returns to
 * MainActivity and finishes this screen.
 */
package com.rentanex.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class NewsContent_Activity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    TextView title;
    TextView content;
    TextView content2;
    TextView content3;
    TextView date;

    String Title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_content_activity);

        databaseHelper = new DatabaseHelper(NewsContent_Activity.this);

        //Get intent info
        Bundle extras = getIntent().getExtras();
        // Without extras, Title stays null and the null is passed to every lookup below.
        if (extras != null) {
            Title = extras.getString("id");
        }

        // Forces light mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        findViewById(R.id.backButton).setOnClickListener(new ActivityClickListener(this, 5));

        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        content2 = findViewById(R.id.content2);
        content3 = findViewById(R.id.content3);
        date = findViewById(R.id.date);

        title.setText(Title);
        content.setText(databaseHelper.getNewsContent(Title));
        content2.setText(databaseHelper.getNewsContent2(Title));
        content3.setText(databaseHelper.getNewsContent3(Title));
        date.setText(databaseHelper.getNewsDate(Title));

    }

    public static void onBackClick(NewsContent_Activity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities above
     * it. finish() then closes this screen.
     */
    private void onBackClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

}
