/*
 * Exposes the 18 required child views of the fragment_network layout as public final fields, with
 * the ScrollView root available through getRoot. inflate builds the tree from
 * R.layout.fragment_network, optionally adds it to a parent, and hands it to bind. bind finds each
 * id beneath the root and constructs the object only once all are present; otherwise it throws
 * with the name of the first missing id.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;

/**
 * Only bind calls the private constructor, so each instance has every field set to a non-null view
 * from a single tree.
 */
public final class FragmentNetworkBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout activeOption;

  @NonNull
  public final TextView activeOptionText;

  @NonNull
  public final TextView activeReferral;

  @NonNull
  public final LinearLayout inactiveOption;

  @NonNull
  public final TextView inactiveOptionText;

  @NonNull
  public final TextView inactiveReferral;

  @NonNull
  public final TextView nbaseSpeed;

  @NonNull
  public final TextView nboostSpeed;

  @NonNull
  public final TextView ntotalSpeed;

  @NonNull
  public final Button pingBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final TextView seeAllActive;

  @NonNull
  public final TextView seeAllInactive;

  @NonNull
  public final LinearLayout shareNetwork;

  @NonNull
  public final LinearLayout teamBox;

  @NonNull
  public final LinearLayout teamBox2;

  @NonNull
  public final TextView totalReferral;

  /**
   * Parameter order must match the argument list in bind; adjacent parameters of one type, such as
   * nbaseSpeed, nboostSpeed and ntotalSpeed, can be transposed without any compile error.
   */
  private FragmentNetworkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout activeOption,
      @NonNull TextView activeOptionText, @NonNull TextView activeReferral,
      @NonNull LinearLayout inactiveOption, @NonNull TextView inactiveOptionText,
      @NonNull TextView inactiveReferral, @NonNull TextView nbaseSpeed,
      @NonNull TextView nboostSpeed, @NonNull TextView ntotalSpeed, @NonNull Button pingBtn,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recycler2,
      @NonNull TextView seeAllActive, @NonNull TextView seeAllInactive,
      @NonNull LinearLayout shareNetwork, @NonNull LinearLayout teamBox,
      @NonNull LinearLayout teamBox2, @NonNull TextView totalReferral) {
    this.rootView = rootView;
    this.activeOption = activeOption;
    this.activeOptionText = activeOptionText;
    this.activeReferral = activeReferral;
    this.inactiveOption = inactiveOption;
    this.inactiveOptionText = inactiveOptionText;
    this.inactiveReferral = inactiveReferral;
    this.nbaseSpeed = nbaseSpeed;
    this.nboostSpeed = nboostSpeed;
    this.ntotalSpeed = ntotalSpeed;
    this.pingBtn = pingBtn;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.seeAllActive = seeAllActive;
    this.seeAllInactive = seeAllInactive;
    this.shareNetwork = shareNetwork;
    this.teamBox = teamBox;
    this.teamBox2 = teamBox2;
    this.totalReferral = totalReferral;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching, if
    // asked for, is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already in the parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView built from fragment_network; the lookups search the views below
   * it, not sibling or parent views.
   */
  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Breaking out of this block skips the return, leaving id set to the lookup that came back
    // null. Lookups run in the order shown, so if both ping_btn and recycler are absent, ping_btn
    // is the one reported.
    missingId: {
      id = R.id.active_option;
      LinearLayout activeOption = ViewBindings.findChildViewById(rootView, id);
      if (activeOption == null) {
        break missingId;
      }

      id = R.id.active_option_text;
      TextView activeOptionText = ViewBindings.findChildViewById(rootView, id);
      if (activeOptionText == null) {
        break missingId;
      }

      id = R.id.active_referral;
      TextView activeReferral = ViewBindings.findChildViewById(rootView, id);
      if (activeReferral == null) {
        break missingId;
      }

      id = R.id.inactive_option;
      LinearLayout inactiveOption = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOption == null) {
        break missingId;
      }

      id = R.id.inactive_option_text;
      TextView inactiveOptionText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOptionText == null) {
        break missingId;
      }

      id = R.id.inactive_referral;
      TextView inactiveReferral = ViewBindings.findChildViewById(rootView, id);
      if (inactiveReferral == null) {
        break missingId;
      }

      id = R.id.nbase_speed;
      TextView nbaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (nbaseSpeed == null) {
        break missingId;
      }

      id = R.id.nboost_speed;
      TextView nboostSpeed = ViewBindings.findChildViewById(rootView, id);
      if (nboostSpeed == null) {
        break missingId;
      }

      id = R.id.ntotal_speed;
      TextView ntotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ntotalSpeed == null) {
        break missingId;
      }

      // ping_btn is typed as a plain Button, so any Button subclass in the layout also fits, while
      // a non-Button view throws ClassCastException at this assignment.
      id = R.id.ping_btn;
      Button pingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pingBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.see_all_active;
      TextView seeAllActive = ViewBindings.findChildViewById(rootView, id);
      if (seeAllActive == null) {
        break missingId;
      }

      id = R.id.see_all_inactive;
      TextView seeAllInactive = ViewBindings.findChildViewById(rootView, id);
      if (seeAllInactive == null) {
        break missingId;
      }

      id = R.id.shareNetwork;
      LinearLayout shareNetwork = ViewBindings.findChildViewById(rootView, id);
      if (shareNetwork == null) {
        break missingId;
      }

      id = R.id.teamBox;
      LinearLayout teamBox = ViewBindings.findChildViewById(rootView, id);
      if (teamBox == null) {
        break missingId;
      }

      id = R.id.teamBox2;
      LinearLayout teamBox2 = ViewBindings.findChildViewById(rootView, id);
      if (teamBox2 == null) {
        break missingId;
      }

      id = R.id.total_referral;
      TextView totalReferral = ViewBindings.findChildViewById(rootView, id);
      if (totalReferral == null) {
        break missingId;
      }

      // The ScrollView cast happens last, so a root of another type is detected only after all 18
      // children were found.
      return new FragmentNetworkBinding((ScrollView) rootView, activeOption, activeOptionText,
          activeReferral, inactiveOption, inactiveOptionText, inactiveReferral, nbaseSpeed,
          nboostSpeed, ntotalSpeed, pingBtn, recycler, recycler2, seeAllActive, seeAllInactive,
          shareNetwork, teamBox, teamBox2, totalReferral);
    }
    // getResourceName yields the package-qualified name, such as "com.rentanex.network:id/ping_btn".
    // For an id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind need not catch it, and it propagates out of
    // both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
