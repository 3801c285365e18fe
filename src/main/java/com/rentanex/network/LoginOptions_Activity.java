/*
 * Shows the entry screen with sign-in, sign-up and language buttons, and handles switching the app
 * language. The language dialog preselects the saved index. A choice stores both the language code
 * and the index in the Language_Setting preferences, then recreates the activity so that
 * onCreate's loadLocale applies it. The public static methods expose the private click handlers to
 * listener classes.
 */
package com.rentanex.network;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class LoginOptions_Activity extends AppCompatActivity {
    Button opsignin, opsignup;
    LinearLayout lang;

    public static void openSignup(LoginOptions_Activity activity, View view) {
        activity.handleSignupClick(view);
    }

    public static void openLogin(LoginOptions_Activity activity, View view) {
        activity.handleLoginClick(view);
    }

    public static void onLanguageClick(LoginOptions_Activity activity, View view) {
        activity.handleLanguageClick(view);
    }

    public static void onLanguageChosen(LoginOptions_Activity activity, DialogInterface dialogInterface, int i) {
        activity.handleLanguageChosen(dialogInterface, i);
    }

    /**
     * Each option index maps to the language at the same position in changeLanguage's list, so the
     * two lists must stay in the same order; for example, 4 is বাংলা and becomes "bn". An index
     * outside 0 to 11 does nothing.
     */
    private void handleLanguageChosen(DialogInterface dialogInterface, int option) {
        switch (option) {
            case 0:
                setLocale("en", option);
                // setLocale alone does not refresh views already inflated; recreate reruns
                // onCreate, and its loadLocale reapplies the stored code.
                recreate();
                break;

            case 1:
                setLocale("hi", option);
                recreate();
                break;

            case 2:
                setLocale("zh", option);
                recreate();
                break;

            case 3:
                setLocale("ar", option);
                recreate();
                break;

            case 4:
                setLocale("bn", option);
                recreate();
                break;

            case 5:
                setLocale("in", option);
                recreate();
                break;

            case 6:
                setLocale("ko", option);
                recreate();
                break;

            case 7:
                setLocale("fr", option);
                recreate();
                break;

            case 8:
                setLocale("de", option);
                recreate();
                break;

            case 9:
                setLocale("ja", option);
                recreate();
                break;

            case 10:
                setLocale("ru", option);
                recreate();
                break;

            case 11:
                setLocale("vi", option);
                recreate();
                break;
        }
    }

    private void handleLanguageClick(View view) {
        changeLanguage();
    }

    /**
     * finish removes this screen from the back stack, so pressing Back on the next screen does not
     * return here.
     */
    private void handleLoginClick(View view) {
        startActivity(new Intent(this, Login_Activity.class));
        finish();
    }

    private void handleSignupClick(View view) {
        startActivity(new Intent(this, Signup_Activity.class));
        finish();
    }

    private void changeLanguage() {
        try {
            // The saved index picks the preselected row, which is 0, English, when nothing was
            // stored yet.
            int sp_pos = getSharedPreferences("Language_Setting",
                    MODE_PRIVATE).getInt("app_lang_id", 0);
            String[] lang = {"English", "हिंदी", "中国人", "عربي", "বাংলা", "Indonesia", "한국어",
                    "Francais", "Deutsch", "日本", "Русский", "Tiếng Việt"};

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.s256);
            alertDialog.setSingleChoiceItems(lang, sp_pos, new DialogClickDispatcher(this, 1));

            alertDialog.create();
            alertDialog.show();
        } catch (Exception e) {
            Log.e("Language_change", "Error : " + e);
        }
    }

    /**
     * Reads the stored code, or the device language when none is stored, and makes it both the
     * process default and this context's resource locale.
     */
    private void loadLocale() {
        String language = getSharedPreferences("Language_Setting", MODE_PRIVATE).getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Applies the locale at once, then saves the code and index with apply(). recreate follows
     * right away and loadLocale reads the code back, which works because apply updates the
     * in-memory preferences immediately.
     */
    private void setLocale(String lang, int sp_pos) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Language_Setting", MODE_PRIVATE).edit();
        editor.putString("app_lang", lang);
        editor.putInt("app_lang_id", sp_pos);
        editor.apply();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout's strings come from the chosen language.
        loadLocale();
        setContentView(R.layout.activity_login_options_);
        lang = findViewById(R.id.lang);
        lang.setOnClickListener(new LoginOptionsClickListener(this, 0));
        opsignin = findViewById(R.id.opsignin);
        opsignin.setOnClickListener(new LoginOptionsClickListener(this, 1));
        opsignup = findViewById(R.id.opsignup);
        opsignup.setOnClickListener(new LoginOptionsClickListener(this, 2));
    }
}
