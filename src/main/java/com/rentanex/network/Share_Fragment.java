/*
 * Bottom sheet that shows the user's referral code, taken from the host MainActivity. It shares a
 * promotional message ending in that code through the system share chooser. Before reading the
 * code, it applies the app language saved in the Language_Setting preferences to the activity's
 * base resources.
 */
package com.rentanex.network;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentanex.network.databinding.FragmentShareBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

public class Share_Fragment extends BottomSheetDialogFragment {

    String rcode;
    FragmentShareBinding binding;

    /**
     * Falls back to the device language when no app_lang is stored. It also changes the process
     * default Locale, which affects every later locale-dependent call.
     */
    private void loadLocale() {
        SharedPreferences langPref = getActivity().getSharedPreferences("Language_Setting", Activity.MODE_PRIVATE);
        String language = langPref.getString("app_lang", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false; the dialog attaches the returned root view itself.
        binding = FragmentShareBinding.inflate(inflater, container, false);

        loadLocale();

        // The host must be MainActivity, or this cast throws ClassCastException.
        MainActivity ma = (MainActivity) getActivity();
        // Kept in rcode so shareReferralCode can append it to the message later.
        rcode = ma.getUserReferral();
        binding.referralCode.setText(rcode);
        binding.shareBtn.setOnClickListener(new ActivityClickListener(this, 8));
        return binding.getRoot();
    }

    public static void onShareClick(Share_Fragment fragment, View view) {
        fragment.shareReferralCode(view);
    }

    /**
     * Builds the message by concatenation and sets the app name as subject. It wraps the intent in
     * a chooser so the user picks the target app each time.
     */
    private void shareReferralCode(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String sAux = "Nova Chain\n\n";
        sAux = sAux + "Nova is a New Digital Currency You Can Mine On Your Phone.\n\nDid you missed mining of bitcoin?\n";
        sAux = sAux + "Don't miss again this opportunity\n\nFree mining app (zero dollar investment)\n";
        sAux = sAux + "No battery drain, Energy saving mining.\n\nStart Mining CryptoCurrency Today With Our Free Energy saving Mobile App.\n\n";
        sAux = sAux + "Making your Mined currency most Useful and Valuable.\n\n";
        sAux = sAux + "Download Nova Mining Chain App at\n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=com.rentanex.network\n\n";
        sAux = sAux + "Use my referral code : " + rcode;
        String appName = "Nova Chain";
        i.putExtra(Intent.EXTRA_SUBJECT, appName);
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, appName));
    }
}
