/*
 * Builds the profile screen, showing the user's full name and referral handle taken from the host
 * activity, and runs one-time coin rewards for following four social pages and for rating the app.
 * Clicks go to listener objects built with this fragment and an index. The public static methods
 * only forward to private instance methods of the fragment passed in, which lets code outside the
 * class start them. Each reward tap queues a Volley request carrying the user's email; its handler
 * parses a JSON status and code, adds coins through DatabaseHelper, sets a "has..." flag in the
 * login preferences and hides the matching coin icon. onCreateView reads those flags back, so a
 * claimed reward stays hidden on later visits.
 */
package com.rentanex.network;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.applovin.exoplayer2.j.ErrorDispatcher;
import com.rentanex.network.databinding.FragmentProfileBinding;

import java.text.DecimalFormat;
import java.util.Locale;

import logging.ErrorLogger;

import org.json.JSONObject;

/**
 * The host must be MainActivity, because onCreateView and several handlers cast getActivity() to
 * it.
 */
public class Profile_Fragment extends Fragment {

    /**
     * Set in onCreateView; the response handlers use it later to hide coin icons, so it must exist
     * before any request is sent.
     */
    FragmentProfileBinding binding;
    /**
     * Copied from the host activity in onCreateView; the request paths use the userEmail captured
     * in each listener, not this field.
     */
    String email;
    /**
     * Holds the last "code" read from a server response; all five response handlers share it and
     * each one overwrites it.
     */
    int code;
    /**
     * Local store for the coin balance, read and rewritten on each rewarded claim.
     */
    DatabaseHelper databaseHelper ;

    // Rate
    boolean RATE_US_STATUS;
    /**
     * Holds the last "status" read from a response, shared by the handlers in the same way as
     * code.
     */
    boolean status;
    /**
     * Coins added on a rate claim, read from the settings preferences, with 5 when the key is
     * missing.
     */
    int RATE_US_REWARD;
    /**
     * True once the rate claim has been recorded, either paid or refused as already claimed; read
     * from "hasRated".
     */
    boolean rate;
    /**
     * Each of these four flags mirrors a "hasFollow..." preference key and, when true, hides that
     * network's coin icon when the view is created.
     */
    boolean socialFB;
    boolean socialIG;
    boolean socialTW;
    boolean socialTG;
    /**
     * Created for each view in onCreateView and stopped in onDestroyView; every reward request
     * goes through it.
     */
    RequestQueue queue;


    /**
     * The system needs a public no-argument constructor to recreate fragments, for example after
     * the recreate() call in setLocale.
     */
    public Profile_Fragment() {
        // Required empty public constructor
    }




    /**
     * Adds nothing to the base behaviour; all setup happens in onCreateView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The lint suppression covers the "@" + username text passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Each new queue starts its own dispatcher threads; this pairs with queue.stop() in
        // onDestroyView.
        queue = Volley.newRequestQueue(requireContext());


        databaseHelper = new DatabaseHelper(getContext());

        // The cast throws ClassCastException if any other activity hosts the fragment.
        MainActivity act = (MainActivity) getActivity();
        String full_name = act.getUserFullName();
        String username = act.getUserReferral();
        String userEmail = act.getUserEmail();

        // userId keys the local coin balance and userEmail goes with each server request; the
        // listeners built below capture both values.
        int userId = act.getUserAccountId();
        email = act.getUserEmail();


        binding.pfullname.setText(full_name);


        // Example: a referral value of "abc12" is shown as "@abc12".
        binding.pusername.setText("@"+username);


        SharedPreferences sharedSetting = act.getSharedPreferences(Splash_Activity.SETTING_PREFS_NAME,Context.MODE_PRIVATE);
        // parseBoolean is true only for "true" in any letter case, so "TRUE" turns the rate reward
        // on, while "yes" or a missing key leaves it off.
        RATE_US_STATUS = Boolean.parseBoolean(sharedSetting.getString("s_rate_us_status","false"));
        // The stored value must be a whole-number string such as "10"; parseInt throws
        // NumberFormatException on anything else, and nothing here catches it.
        RATE_US_REWARD = Integer.parseInt(sharedSetting.getString("s_rate_us_reward", "5"));



        if(RATE_US_STATUS) binding.Rcoin.setVisibility(View.VISIBLE);

        // This is the same preference file that logout clears, so every reward flag resets on
        // logout and the coin icons show again after the next sign-in.
        SharedPreferences sharedSocial = this.getActivity().getSharedPreferences(Login_Activity.PREFS_NAME,Context.MODE_PRIVATE);
        //hasRate
        rate = sharedSocial.getBoolean("hasRated",false);
        // follow social
        socialFB = sharedSocial.getBoolean("hasFollowFB",false);
        socialIG = sharedSocial.getBoolean("hasFollowIG",false);
        socialTG = sharedSocial.getBoolean("hasFollowTG",false);
        socialTW = sharedSocial.getBoolean("hasFollowTW",false);


        // This runs after the RATE_US_STATUS check above, so an already-rated user has the rate
        // coin hidden even when rating rewards are enabled.
        if(rate == true){
            binding.ten.setVisibility(View.GONE);
            binding.Rcoin.setVisibility(View.GONE);
        }

        // A claimed network hides only its own coin icon; its button stays wired below and can
        // still send the request.
        if(socialFB == true){
            binding.icCoinFb.setVisibility(View.GONE);
        }

        if(socialIG == true){
            binding.icCoinIg.setVisibility(View.GONE);
        }

        if(socialTW == true){
            binding.icCoinTw.setVisibility(View.GONE);
        }

        if(socialTG == true){
            binding.icCoinTg.setVisibility(View.GONE);
        }


        // The index given to ProfileClickListener selects the action a tap runs; profile edit,
        // whitepaper, journey, FAQ, news and language use 0 to 5.
        binding.textNews.setOnClickListener(new ProfileClickListener(this, 4));
        binding.language.setOnClickListener(new ProfileClickListener(this, 5));

        binding.profileEdit.setOnClickListener(new ProfileClickListener(this, 0));

        // Logout receives sharedSocial and the activity so its dialog can clear preferences and
        // finish the activity.
        binding.logoutbox.setOnClickListener(new FragmentClickListener(this, sharedSocial, act));


        // The social buttons use indices 0 to 3 and the rate button uses 4; each listener holds
        // the userId and userEmail read when the view was created.
        binding.fbBtn.setOnClickListener(new ProfileActionListener(this, act, sharedSocial, userId,userEmail, 0));
        binding.igBtn.setOnClickListener(new ProfileActionListener(this, act, sharedSocial, userId,userEmail, 1));
        binding.twBtn.setOnClickListener(new ProfileActionListener(this, act, sharedSocial, userId,userEmail, 2));
        binding.tgBtn.setOnClickListener(new ProfileActionListener(this, act, sharedSocial, userId,userEmail, 3));


        binding.whitepaper.setOnClickListener(new ProfileClickListener(this, 1));
        binding.ourJourney.setOnClickListener(new ProfileClickListener(this, 2));
        binding.faq.setOnClickListener(new ProfileClickListener(this, 3));
        binding.rate.setOnClickListener(new ProfileActionListener(this, act, sharedSocial, userId,userEmail, 4));

        return binding.getRoot();

    }

    /**
     * Like the other bridges below, this passes its View or DialogInterface argument unchanged to
     * the private method of the fragment it is given.
     */
    public static void onProfileEditClick(Profile_Fragment fragment, View view) {
        fragment.openProfileEdit(view);
    }

    public static void onWhitepaperClick(Profile_Fragment fragment, View view) {
        fragment.openWhitepaper(view);
    }

    public static void onWebsiteClick(Profile_Fragment fragment, View view) {
        fragment.openWebsite(view);
    }

    public static void onFaqClick(Profile_Fragment fragment, View view) {
        fragment.openFaq(view);
    }

    public static void onNewsClick(Profile_Fragment fragment, View view) {
        fragment.openNewsScreen(view);
    }

    public static void onChangeLanguageClick(Profile_Fragment fragment, View view) {
        fragment.changeLanguage(view);
    }

    public static void onLanguageChosen(Profile_Fragment fragment, DialogInterface dialogInterface, int i) {
        fragment.selectLanguage(dialogInterface, i);
    }

    public static void onLogoutClick(Profile_Fragment fragment, SharedPreferences sharedSocial, MainActivity act, View view) {
        fragment.showLogoutDialog(sharedSocial, act, view);
    }

    /**
     * Static because it needs only the dialog, which it passes to cancelDialog.
     */
    public static void onDialogCancelClick(AlertDialog alertDialog, View view) {
        cancelDialog(alertDialog, view);
    }

    public static void onFacebookClick(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String userEmail, View view) {
        fragment.sendFacebookRequest(act, sharedSocial, userId, userEmail, view);
    }

    public static void onInstagramClick(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String userEmail, View view) {
        fragment.sendInstagramRequest(act, sharedSocial, userId, userEmail, view);
    }

    public static void onTwitterClick(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String userEmail, View view) {
        fragment.sendTwitterRequest(act, sharedSocial, userId, userEmail, view);
    }

    public static void onTelegramClick(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String userEmail, View view) {
        fragment.sendTelegramRequest(act, sharedSocial, userId, userEmail, view);
    }

    public static void onRateClick(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String userEmail, View view) {
        fragment.showRateDialog(act, sharedSocial, userId, userEmail, view);
    }

    /**
     * The response bridges take the raw response body as a String and pass it to the matching
     * handler, together with the values captured when the request was built.
     */
    public static void onFacebookResponse(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String response) {
        fragment.handleFacebookResponse(act, sharedSocial, userId, response);
    }

    public static void onInstagramResponse(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String response) {
        fragment.handleInstagramResponse(act, sharedSocial, userId, response);
    }

    public static void onTwitterResponse(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String response) {
        fragment.handleTwitterResponse(act, sharedSocial, userId, response);
    }

    public static void onTelegramResponse(Profile_Fragment fragment, MainActivity act, SharedPreferences sharedSocial, int userId, String response) {
        fragment.handleTelegramResponse(act, sharedSocial, userId, response);
    }

    // ── Language picker ──────────────────────────────────────────────────────
    private void changeLanguage(View v) {
        // Any exception while building the dialog, including a failed cast, is logged under
        // "Language_change" and no dialog appears.
        try {
            MainActivity act = (MainActivity) getActivity();
            SharedPreferences sharedPreferences = act.getSharedPreferences("Language_Setting", Context.MODE_PRIVATE);
            // The row saved by setLocale is shown as checked; 0 (English) is used when nothing has
            // been saved.
            int langId = sharedPreferences.getInt("app_lang_id", 0);

            // Row order must match the case numbers in selectLanguage and the id that setLocale
            // saves; adding a language means changing all three.
            final String[] languageList = {
                    "English",      // 0  en
                    "हिंदी",        // 1  hi
                    "中国人",       // 2  zh
                    "عربي",         // 3  ar
                    "বাংলা",        // 4  bn
                    "Indonesia",    // 5  in
                    "한국어",        // 6  ko
                    "Francais",     // 7  fr
                    "Deutsch",      // 8  de
                    "日本",          // 9  ja
                    "Русский",      // 10 ru
                    "Tiếng Việt",   // 11 vi
            };

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            mBuilder.setTitle(R.string.lang);
            // Row taps go to a DialogClickDispatcher built with this fragment and index 2; the
            // tapped position is what selectLanguage switches on.
            mBuilder.setSingleChoiceItems(languageList, langId, new DialogClickDispatcher(this, 2));
            // The result of create() is discarded; Builder.show() builds and shows a dialog of its
            // own.
            mBuilder.create();
            mBuilder.show();
        } catch (Exception e) {
            Log.e("Language_change", "Error : " + e);
        }
    }

    private void selectLanguage(DialogInterface dialogInterface, int i) {
        // Each case passes the row index on as id, so the dialog checks that row next time; an
        // index outside 0 to 11 changes nothing. Example: row 7 sets "fr" and stores id 7.
        switch (i) {
            case 0:  setLocale("en", i); break;
            case 1:  setLocale("hi", i); break;
            case 2:  setLocale("zh", i); break;
            case 3:  setLocale("ar", i); break;
            case 4:  setLocale("bn", i); break;
            // "in" is the older Java code for Indonesian, and Locale still uses it.
            case 5:  setLocale("in", i); break;
            case 6:  setLocale("ko", i); break;
            case 7:  setLocale("fr", i); break;
            case 8:  setLocale("de", i); break;
            case 9:  setLocale("ja", i); break;
            case 10: setLocale("ru", i); break;
            case 11: setLocale("vi", i); break;
        }
    }

    private void openNewsScreen(View v){
        Intent intent = new Intent(getContext(), News_Activity.class);
        startActivity(intent);
    }

    private void openProfileEdit(View v) {
        Profile_Edit_Fragment fragment = new Profile_Edit_Fragment();
        // Shown as a dialog fragment on the parent fragment manager; a new fragment that has not
        // been added has a null tag.
        fragment.show(getParentFragmentManager(), fragment.getTag());
    }

    private void showLogoutDialog(SharedPreferences sharedSocial, MainActivity act, View v){
        // Inflated with a null parent because the AlertDialog hosts it; the rate dialog reuses the
        // same layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.claim_dialog_layout,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        TextView dTitle = view.findViewById(R.id.dTitle);
        TextView dMessage = view.findViewById(R.id.dMessage);

        dTitle.setText(R.string.logout_confirmation);
        dMessage.setText(R.string.logout_msg);

        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        AlertDialog alertDialog = builder.create();
        btnOk.setOnClickListener(okView -> {
            Intent loginActivity = new Intent(getContext(), Login_Activity.class);
            // NEW_TASK together with CLEAR_TASK empties the task, so pressing Back on the login
            // screen cannot return to this signed-in activity.
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // sharedSocial and the preferences opened below share one file name, so both clears
            // empty the same file, including "hasRated" and the "hasFollow..." flags. The language
            // choice lives in a separate file and survives logout.
            SharedPreferences.Editor editor = sharedSocial.edit();
            editor.clear();
            editor.apply();

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Login_Activity.PREFS_NAME,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences.edit();
            editor2.clear();
            editor2.apply();

            // The MainActivity.ONCE file is cleared as well, so it starts empty at the next
            // sign-in.
            SharedPreferences once = getActivity().getSharedPreferences(MainActivity.ONCE,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = once.edit();
            editor3.clear();
            editor3.apply();

            // The dialog is dismissed before the activity finishes so its window is not left
            // behind.
            alertDialog.dismiss();
            startActivity(loginActivity);
            act.finish();
        });
        // Cancel goes through a DialogClickListener with index 3, which has only the dialog to act
        // on.
        btnCancel.setOnClickListener(new DialogClickListener(alertDialog, 3));

        // getWindow() is called after create() because the dialog only exists from then on; the
        // transparent background lets the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private static void cancelDialog(AlertDialog alertDialog, View view) {
        alertDialog.cancel();
    }

    /**
     * Set the locale to app
     * @param lang language code
     * @param id language id (for selected language by user)
     */
    private void setLocale(String lang, int id) {
        MainActivity act = (MainActivity) getActivity();
        Locale myLocale = new Locale(lang);
        // Changes the process-wide default locale, which also applies to any DecimalFormat built
        // later, such as those in the reward handlers.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Applies the locale to the base context's resources, so strings loaded after the recreate
        // below use the new language.
        act.getBaseContext().getResources().updateConfiguration(config,
                act.getBaseContext().getResources().getDisplayMetrics());


        //save data to shared preference
        SharedPreferences sharedPreferences = act.getSharedPreferences("Language_Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "app_lang" holds the code and "app_lang_id" the dialog row; changeLanguage reads only
        // the id.
        editor.putString("app_lang", lang);
        editor.putInt("app_lang_id", id);
        editor.apply();
        // recreate() rebuilds the activity and its fragments, so this fragment's view and request
        // queue are replaced.
        act.recreate();
    }

    /**
     * social media follow and earn
     * @param view of button clicked
     */
    private void sendFacebookRequest(MainActivity act,SharedPreferences sharedSocial, int userId, String userEmail,View view) {
        // userEmail is what the server request gets; userId is the numeric id that keys the
        // local coin balance.
        FacebookSocialRequest request = new FacebookSocialRequest(new ProfileResponseListener(this, act, sharedSocial, userId, 0), new ErrorDispatcher(23), userEmail);
        queue.add(request);
    }

    /**
     * The body must be JSON with a boolean "status" and an int "code". If status is false, only
     * the connection toast appears. Code 1 sets the flag, opens the page and hides the icon
     * without coins. Code 0 does the same and also adds one coin. Any other code does nothing.
     */
    private void handleFacebookResponse(MainActivity act, SharedPreferences sharedSocial, int userId, String response){
        try {
            Log.d("response social :",""+response);
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getBoolean("status");
            if(status == false){
                Toast.makeText(act,R.string.short_connection, Toast.LENGTH_LONG).show();
            } else{
                // getInt also accepts numeric strings such as "1"; a missing key throws
                // JSONException and ends in the catch below.
                code = jsonObject.getInt("code");
                if(code == 1){
                    Toast.makeText(act,R.string.already_claimed, Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowFB",true);
                    editor.apply();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://www.facebook.com/examplepage/"));
                    startActivity(in);
                    binding.icCoinFb.setVisibility(View.GONE);
                }
                if(code == 0){
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://www.facebook.com/examplepage/"));
                    // Here the page opens before the balance is written.
                    startActivity(in);

                    // Rounds the stored balance to at most four decimals before adding. Example:
                    // 12.345678 formats as "12.3457", parses back to 12.3457, and one coin makes
                    // 13.3457. A whole balance such as 7.0 formats as "7" and becomes 8.0.
                    DecimalFormat df = new DecimalFormat("#.####");
                    // parse declares ParseException, which the catch below handles; format and
                    // parse use the same default locale, so the decimal separator survives the
                    // round trip.
                    double old_balance = df.parse(df.format(databaseHelper.getCoinBalance(userId))).doubleValue();
                    // Each social follow is worth a fixed 1 coin, unlike the rate reward read from
                    // settings.
                    double SOCIAL_REWARD = 1;
                    double new_balance = old_balance+SOCIAL_REWARD;
                    databaseHelper.updateCoinBalance(userId, new_balance);
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    // apply() updates memory at once and writes to disk later, so a view created
                    // again sees the claim even before the write finishes.
                    editor.putBoolean("hasFollowFB",true);
                    editor.apply();
                    binding.icCoinFb.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Bad JSON or missing keys end here. They are printed, and the user sees the
            // connection message.
            e.printStackTrace();
            Toast.makeText(act,R.string.short_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the Volley error to the shared logger with an empty first argument; every error
     * logger in this class uses the same label text.
     */
    public static void logFacebookError(VolleyError error) {
        ErrorLogger.log("", error, "Rate API error ");
    }

    /**
     * social media follow and earn
     * @param view of button clicked
     */
    private void sendInstagramRequest(MainActivity act,SharedPreferences sharedSocial, int userId, String userEmail,View view) {
        InstagramSocialRequest request = new InstagramSocialRequest(new ProfileResponseListener(this, act, sharedSocial, userId, 1), new ErrorDispatcher(24), userEmail);
        queue.add(request);
    }

    /**
     * Uses the same status and code handling as the Facebook handler, but on code 0 it hides the
     * icon and adds the coin before the page opens.
     */
    private void handleInstagramResponse(MainActivity act, SharedPreferences sharedSocial, int userId, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            status  =jsonObject.getBoolean("status");
            if(status == false){
                Toast.makeText(act, R.string.short_connection, Toast.LENGTH_LONG).show();
            }else{
                code = jsonObject.getInt("code");
                if(code == 1){
                    Toast.makeText(act,R.string.already_claimed, Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowIG",true);
                    editor.apply();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://www.instagram.com/examplepage/"));
                    startActivity(in);
                    binding.icCoinIg.setVisibility(View.GONE);
                }
                if(code == 0){
                    binding.icCoinIg.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.####");
                    // Uses the same four-decimal rounding as the Facebook handler before adding
                    // one coin.
                    double old_balance = df.parse(df.format(databaseHelper.getCoinBalance(userId))).doubleValue();
                    double SOCIAL_REWARD = 1;
                    double new_balance = old_balance+SOCIAL_REWARD;
                    databaseHelper.updateCoinBalance(userId, new_balance);
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowIG",true);
                    editor.apply();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://www.instagram.com/examplepage/"));
                    startActivity(in);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(act,R.string.short_connection, Toast.LENGTH_LONG).show();
        }
    }

    public static void logInstagramError(VolleyError error) {
        ErrorLogger.log("", error, "Rate API error ");
    }

    /**
     * social media follow and earn
     * @param view of button clicked
     */
    private void sendTwitterRequest(MainActivity act,SharedPreferences sharedSocial, int userId, String userEmail,View view) {
        TwitterLinkRequest request = new TwitterLinkRequest(new ProfileResponseListener(this, act, sharedSocial, userId, 2), new ErrorDispatcher(25), userEmail);
        queue.add(request);
    }

    /**
     * Follows the Instagram handler step for step, using the "hasFollowTW" key and the icCoinTw
     * icon.
     */
    private void handleTwitterResponse(MainActivity act, SharedPreferences sharedSocial, int userId, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            status  =jsonObject.getBoolean("status");
            if(status == false){
                Toast.makeText(act,R.string.short_connection,Toast.LENGTH_LONG).show();
            }else{
                code = jsonObject.getInt("code");
                if(code == 1){
                    Toast.makeText(act,R.string.already_claimed,Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowTW",true);
                    editor.apply();

                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://twitter.com/examplepage"));
                    startActivity(in);
                    binding.icCoinTw.setVisibility(View.GONE);
                }
                if(code == 0){
                    binding.icCoinTw.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.####");
                    double old_balance = df.parse(df.format(databaseHelper.getCoinBalance(userId))).doubleValue();
                    double SOCIAL_REWARD = 1;
                    double new_balance = old_balance+SOCIAL_REWARD;
                    databaseHelper.updateCoinBalance(userId,new_balance);
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowTW",true);
                    editor.apply();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://twitter.com/examplepage"));
                    startActivity(in);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(act,R.string.short_connection, Toast.LENGTH_LONG).show();
        }
    }

    public static void logTwitterError(VolleyError error) {
        ErrorLogger.log("", error, "Rate API error ");
    }

    /**
     * social media follow and earn
     * @param view of button clicked
     */
    private void sendTelegramRequest(MainActivity act,SharedPreferences sharedSocial, int userId, String userEmail,View view) {
        TelegramLinkRequest request = new TelegramLinkRequest(new ProfileResponseListener(this, act, sharedSocial, userId, 3), new ErrorDispatcher(26), userEmail);
        queue.add(request);
    }

    /**
     * Follows the Instagram handler step for step, using the "hasFollowTG" key and the icCoinTg
     * icon.
     */
    private void handleTelegramResponse(MainActivity act, SharedPreferences sharedSocial, int userId, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            status  =jsonObject.getBoolean("status");
            if(status == false){
                Toast.makeText(act,R.string.short_connection,Toast.LENGTH_LONG).show();
            }else{
                code = jsonObject.getInt("code");
                if(code == 1){
                    Toast.makeText(act,R.string.already_claimed,Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowTG",true);
                    editor.apply();

                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://t.me/examplepage"));
                    startActivity(in);
                    binding.icCoinTg.setVisibility(View.GONE);
                }
                if(code == 0){
                    binding.icCoinTg.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.####");
                    double old_balance = df.parse(df.format(databaseHelper.getCoinBalance(userId))).doubleValue();
                    double SOCIAL_REWARD = 1;
                    double new_balance = old_balance+SOCIAL_REWARD;
                    databaseHelper.updateCoinBalance(userId,new_balance);
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasFollowTG",true);
                    editor.apply();
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse("https://t.me/examplepage"));
                    startActivity(in);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(act,R.string.short_connection, Toast.LENGTH_LONG).show();
        }
    }

    public static void logTelegramError(VolleyError error){
        ErrorLogger.log("", error, "Rate API error ");
    }

    //// set links ////

    // whitepaper
    private void openWhitepaper(View v){
        // ACTION_VIEW with a web URI lets the system pick the app that opens it.
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://project.example/whitepaper"));
        startActivity(in);
    }

    // our journey (use website link)
    private void openWebsite(View v){
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://project.example/"));
        startActivity(in);
    }

    private void openFaq(View v){
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://project.example/index#faq"));
        startActivity(in);
    }

    /**
     *  rate apps and claim coins
     * @param view of button clicked
     */

    private void showRateDialog(MainActivity act,SharedPreferences sharedSocial, int userId, String userEmail,View v){
        // Reuses the logout dialog layout: OK is hidden and Cancel is relabelled to serve as the
        // rate button.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.claim_dialog_layout,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        TextView dTitle = view.findViewById(R.id.dTitle);
        TextView dMessage = view.findViewById(R.id.dMessage);
        dTitle.setText(R.string.rate);
        dMessage.setText(R.string.info);

        Button btnOk = view.findViewById(R.id.btnOk);
        btnOk.setVisibility(View.GONE);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setText(R.string.rate);

        AlertDialog alertDialog = builder.create();
        // Every tap opens the store page. The claim request is sent only when rating rewards were
        // on at view creation, and it carries the same intent for the response handler.
        btnCancel.setOnClickListener(okView -> {
            alertDialog.cancel();
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rentanex.network"));
            startActivity(in);
            if(RATE_US_STATUS){
                // Unlike the social requests, the response goes through a lambda straight to
                // handleRateResponse instead of a ProfileResponseListener.
                RateRequest request = new RateRequest(response -> handleRateResponse(act, sharedSocial, userId, in, response), new ErrorDispatcher(27), userEmail);
                queue.add(request);
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Codes run the other way from the social handlers: code 0 means already claimed and only sets
     * "hasRated" and hides the coin, while code 1 adds RATE_US_REWARD and then starts the intent
     * passed in. Example with a reward of 5: a balance of 20.5 becomes 25.5. A false status or bad
     * JSON shows a generic toast.
     */
    private void handleRateResponse(MainActivity act, SharedPreferences sharedSocial, int userId, Intent in, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            status  =jsonObject.getBoolean("status");
            if(status == false){
             Toast.makeText(act,"Something went wrong!", Toast.LENGTH_LONG).show();
            }else{
                code = jsonObject.getInt("code");
                if(code == 0){
                    Toast.makeText(act, "Already Claimed!", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasRated",true);
                    editor.apply();
                    binding.ten.setVisibility(View.GONE);
                    binding.Rcoin.setVisibility(View.GONE);
                }
                if(code == 1){
                    binding.ten.setVisibility(View.GONE);
                    binding.Rcoin.setVisibility(View.GONE);
                    DecimalFormat df = new DecimalFormat("#.####");
                    double old_balance = df.parse(df.format(databaseHelper.getCoinBalance(userId))).doubleValue();
                    // The int reward widens to double in the addition.
                    double new_balance = old_balance+RATE_US_REWARD;
                    databaseHelper.updateCoinBalance(userId, new_balance);
                    SharedPreferences.Editor editor = sharedSocial.edit();
                    editor.putBoolean("hasRated",true);
                    editor.apply();
                    startActivity(in);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(act,"Something went wrong!", Toast.LENGTH_LONG).show();
        }
    }

    public static void logRateError(VolleyError volleyError) {
        ErrorLogger.log("", volleyError, "Rate API error ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stop() halts the queue's dispatchers, so waiting requests are not sent once the view is
        // gone; the next onCreateView builds a new queue.
        queue.stop();
    }
}
