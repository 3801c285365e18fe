/*
 * Bottom sheet that fills its fields with the full name, email and referral code taken from the
 * host MainActivity.
 */
package com.rentanex.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentanex.network.databinding.FragmentProfileEditBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class Profile_Edit_Fragment extends BottomSheetDialogFragment {

    FragmentProfileEditBinding binding;

    public Profile_Edit_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProfileEditBinding.inflate(inflater, container, false);
        // The host must be a MainActivity, or this cast throws.
        MainActivity myActivity=(MainActivity) getActivity();

        binding.fullname.setText(myActivity.getUserFullName());
        binding.email.setText(myActivity.getUserEmail());
        // The username field shows the referral code, not a separate username.
        binding.username.setText(myActivity.getUserReferral());


        return binding.getRoot();
    }
}
