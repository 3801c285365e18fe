/*
 * Lists every news item read from the local database in a RecyclerView through NewsAdapter. The
 * back button returns to MainActivity with the task cleared above it.
 */
package com.rentanex.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class News_Activity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);


        databaseHelper = new DatabaseHelper(News_Activity.this);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // ActivityClickListener with code 6 is used for this screen's back button.
        findViewById(R.id.backButton).setOnClickListener(new ActivityClickListener(this, 6));

        recyclerView = findViewById(R.id.newsrecycler);

        ArrayList<News> news = databaseHelper.readAllNews();
        NewsAdapter newsAdapter = new NewsAdapter(News_Activity.this, news);

        // reverseLayout true puts the last list item at the top. For example, items A, B, C appear
        // as C, B, A.
        LinearLayoutManager layoutManager = new LinearLayoutManager(News_Activity.this, RecyclerView.VERTICAL,
                true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);

    }

    public static void onBackClick(News_Activity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

}
