/*
 * Fills the wallet screen from local data when its view is created: the balance comes from
 * DatabaseHelper for the host activity's account id, and the address is the activity's referral
 * code. Each button gets a WalletClickListener holding the activity and a code, 0 for copy and 1
 * for the other four. The static handlers take the activity as a parameter, so they need no
 * fragment instance. onWithdrawClick builds a one-button notice whose OK carries a
 * DialogClickListener, and onNoticeDismissClick closes a given dialog.
 */
package com.rentanex.network;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rentanex.network.databinding.FragmentWalletBinding;

import java.text.DecimalFormat;

/**
 * Shows the user's local coin balance and wallet address (the user's referral code). Send, receive,
 * stake and withdraw only show a notice.
 */
public class Wallet_Fragment extends Fragment {

    FragmentWalletBinding binding;
    DatabaseHelper databaseHelper;

    public Wallet_Fragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWalletBinding.inflate(inflater, container, false);
        databaseHelper = new DatabaseHelper(getContext());

        // The fragment must be hosted by MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();

        // "#.####" keeps up to four fraction digits and drops trailing zeros: 12.25 shows as
        // "12.25", 10.0 as "10", and 3.123456 rounds to "3.1235".
        binding.coinBalance.setText(new DecimalFormat("#.####").format(databaseHelper.getCoinBalance(mainActivity.getUserAccountId())));
        binding.walletAddress.setText(mainActivity.getUserReferral());

        binding.copyAddress.setOnClickListener(new WalletClickListener(mainActivity, 0));
        binding.withdraw.setOnClickListener(new WalletClickListener(mainActivity, 1));
        binding.send.setOnClickListener(new WalletClickListener(mainActivity, 1));
        binding.receive.setOnClickListener(new WalletClickListener(mainActivity, 1));
        binding.stake.setOnClickListener(new WalletClickListener(mainActivity, 1));

        return binding.getRoot();
    }

    public static void onCopyAddressClick(MainActivity activity, View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the localized wallet-address string, and the copied text is the same
        // referral code shown on screen.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.wallet_address), activity.getUserReferral()));
        Toast.makeText(activity, R.string.address_copied, Toast.LENGTH_SHORT).show();
    }

    public static void onWithdrawClick(MainActivity activity, View view) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v);

        TextView title = v.findViewById(R.id.title);
        TextView subtitle = v.findViewById(R.id.subtitle);

        title.setText(R.string.wallet);
        subtitle.setText(R.string.soon);

        Button cancel = v.findViewById(R.id.btncancel);
        // Only the OK button stays visible, so the notice has a single way out.
        cancel.setVisibility(View.GONE);
        Button ok = v.findViewById(R.id.btnok);
        ok.setText(R.string.ok);

        // The dialog is created before the OK listener is wired because the listener needs the
        // dialog instance it will act on.
        AlertDialog dialog = builder.create();

        ok.setOnClickListener(new DialogClickListener(dialog, 4));

        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public static void onNoticeDismissClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
