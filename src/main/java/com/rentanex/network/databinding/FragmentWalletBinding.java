/*
 * Binds the fragment_wallet layout, rooted in a NestedScrollView, to seven child views.
 * coinBalance and walletAddress are TextViews, copyAddress is an ImageView, and receive, send,
 * stake and withdraw are LinearLayout containers. Both inflate overloads end in bind, which
 * resolves the seven ids in a fixed order. It either builds the binding or throws, naming the
 * first absent view.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Typed as the androidx NestedScrollView, not the framework ScrollView used by the profile
   * binding. getRoot therefore returns that type, and a layout rooted in a plain ScrollView fails
   * bind's cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final ImageView copyAddress;

  /**
   * receive, send, stake and withdraw are LinearLayout containers, so a click listener a caller
   * sets on one is set on the container as a whole rather than on a single button view.
   */
  @NonNull
  public final LinearLayout receive;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final LinearLayout stake;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final LinearLayout withdraw;

  /**
   * Private. receive, send, stake and withdraw share the LinearLayout type, so swapping two of
   * them in bind's new call would compile and wire the wrong views.
   */
  private FragmentWalletBinding(@NonNull NestedScrollView rootView, @NonNull TextView coinBalance,
      @NonNull ImageView copyAddress, @NonNull LinearLayout receive, @NonNull LinearLayout send,
      @NonNull LinearLayout stake, @NonNull TextView walletAddress, @NonNull LinearLayout withdraw) {
    this.rootView = rootView;
    this.coinBalance = coinBalance;
    this.copyAddress = copyAddress;
    this.receive = receive;
    this.send = send;
    this.stake = stake;
    this.walletAddress = walletAddress;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation itself never attaches, so the
   * returned view is the NestedScrollView that bind expects, and attaching is done by hand
   * afterwards.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, an absent stake view stops the search after coinBalance, copyAddress, receive and
    // send were found, and walletAddress and withdraw are never looked up.
    missingId: {
      id = R.id.coinBalance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      ImageView copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.receive;
      LinearLayout receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.stake;
      LinearLayout stake = ViewBindings.findChildViewById(rootView, id);
      if (stake == null) {
        break missingId;
      }

      id = R.id.walletAddress;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      return new FragmentWalletBinding((NestedScrollView) rootView, coinBalance, copyAddress,
          receive, send, stake, walletAddress, withdraw);
    }
    // getResourceName yields the package:id/name form used in the message and throws
    // Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
