/*
 * Binds the fragment_share layout to a referralCode TextView and a shareBtn AppCompatButton under
 * a LinearLayout root. Callers reach it through inflate or bind. bind finds both views in order
 * and throws a NullPointerException naming the first absent id, so a binding never holds a null
 * view.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final AppCompatButton shareBtn;

  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull TextView referralCode,
      @NonNull AppCompatButton shareBtn) {
    this.rootView = rootView;
    this.referralCode = referralCode;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when both lookups succeed. rootView must be a LinearLayout for the
   * final cast, and a view under shareBtn's id whose class is not AppCompatButton or a subclass
   * fails its assignment with ClassCastException.
   */
  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AppCompatButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new FragmentShareBinding((LinearLayout) rootView, referralCode, shareBtn);
    }
    // Reached only through a break, with id holding referralCode or shareBtn, whichever was absent
    // first; if both are absent, it names referralCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
