/*
 * Turns the fragment_home layout into an object whose final fields hold its 27 required child
 * views, each typed to match the layout, plus the ConstraintLayout root, which is kept private and
 * returned by getRoot. Callers either use inflate, which builds the view tree from
 * R.layout.fragment_home and then binds it, or call bind on a tree they already hold. bind looks
 * up every id under the root and only then calls the private constructor, so an instance exists
 * only when every view was found. Each lookup happens once, so later use of a field costs no
 * search.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; the private
 * constructor leaves bind as the only way to obtain an instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to ConstraintLayout; it is private and reached only through
   * getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ShareBox;

  @NonNull
  public final TextView adTime;

  @NonNull
  public final LinearLayout adsBtn;

  @NonNull
  public final ProgressBar adsBtnProgressbar;

  @NonNull
  public final ImageView bellbtn;

  @NonNull
  public final MaterialButton btnLoadMore;

  @NonNull
  public final LinearLayout cardLogin;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final TextView gameHeader;

  @NonNull
  public final RecyclerView gameRecycler;

  @NonNull
  public final LinearLayout giftBtn;

  @NonNull
  public final ImageView graph;

  @NonNull
  public final ImageView graph2;

  @NonNull
  public final ImageView graph3;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final LinearLayout mining;

  @NonNull
  public final CircleImageView miningBtn;

  @NonNull
  public final CircleImageView miningBtn2;

  @NonNull
  public final ProgressBar miningProgress;

  @NonNull
  public final TextView miningTime;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final RecyclerView newsRecycler2;

  @NonNull
  public final ImageView plusOneImg;

  @NonNull
  public final ProgressBar rewardProgress;

  @NonNull
  public final TextView test;

  @NonNull
  public final ImageView thunderIcon;

  @NonNull
  public final TextView totalSpeed;

  /**
   * Arguments are matched only by position, and many neighbours share a type (several TextViews,
   * LinearLayouts and ImageViews). Swapping two of them in the call in bind still compiles but
   * wires a field to the wrong view. A new view needs a field, a parameter here, an assignment, a
   * lookup in bind and an argument in the same slot.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ShareBox,
      @NonNull TextView adTime, @NonNull LinearLayout adsBtn,
      @NonNull ProgressBar adsBtnProgressbar, @NonNull ImageView bellbtn,
      @NonNull MaterialButton btnLoadMore, @NonNull LinearLayout cardLogin,
      @NonNull TextView coinBalance, @NonNull TextView gameHeader,
      @NonNull RecyclerView gameRecycler, @NonNull LinearLayout giftBtn, @NonNull ImageView graph,
      @NonNull ImageView graph2, @NonNull ImageView graph3, @NonNull NestedScrollView main,
      @NonNull LinearLayout mining, @NonNull CircleImageView miningBtn,
      @NonNull CircleImageView miningBtn2, @NonNull ProgressBar miningProgress,
      @NonNull TextView miningTime, @NonNull RecyclerView newsRecycler,
      @NonNull RecyclerView newsRecycler2, @NonNull ImageView plusOneImg,
      @NonNull ProgressBar rewardProgress, @NonNull TextView test, @NonNull ImageView thunderIcon,
      @NonNull TextView totalSpeed) {
    this.rootView = rootView;
    this.ShareBox = ShareBox;
    this.adTime = adTime;
    this.adsBtn = adsBtn;
    this.adsBtnProgressbar = adsBtnProgressbar;
    this.bellbtn = bellbtn;
    this.btnLoadMore = btnLoadMore;
    this.cardLogin = cardLogin;
    this.coinBalance = coinBalance;
    this.gameHeader = gameHeader;
    this.gameRecycler = gameRecycler;
    this.giftBtn = giftBtn;
    this.graph = graph;
    this.graph2 = graph2;
    this.graph3 = graph3;
    this.main = main;
    this.mining = mining;
    this.miningBtn = miningBtn;
    this.miningBtn2 = miningBtn2;
    this.miningProgress = miningProgress;
    this.miningTime = miningTime;
    this.newsRecycler = newsRecycler;
    this.newsRecycler2 = newsRecycler2;
    this.plusOneImg = plusOneImg;
    this.rewardProgress = rewardProgress;
    this.test = test;
    this.thunderIcon = thunderIcon;
    this.totalSpeed = totalSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind was given, so after inflate it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without a parent's layout params and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so that inflate returns
    // the layout root itself; with a non-null parent the root still gets layout params generated
    // by that parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since parent.addView
    // runs on it directly; attaching happens before bind, so a missing view throws after the root
    // has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree built from fragment_home, whose root must be a ConstraintLayout, and searches
   * under it for each required id in turn, returning a binding only when all are present.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so when a null sends control out of the labeled
    // block, id still names the view that failed. The order here decides which id is reported:
    // with both ad_time and bellbtn absent, the message names ad_time, found first.
    missingId: {
      id = R.id.ShareBox;
      LinearLayout ShareBox = ViewBindings.findChildViewById(rootView, id);
      if (ShareBox == null) {
        break missingId;
      }

      id = R.id.ad_time;
      TextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.ads_btn;
      LinearLayout adsBtn = ViewBindings.findChildViewById(rootView, id);
      if (adsBtn == null) {
        break missingId;
      }

      id = R.id.ads_btn_progressbar;
      ProgressBar adsBtnProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adsBtnProgressbar == null) {
        break missingId;
      }

      id = R.id.bellbtn;
      ImageView bellbtn = ViewBindings.findChildViewById(rootView, id);
      if (bellbtn == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      MaterialButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.card_login;
      LinearLayout cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.gameHeader;
      TextView gameHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameHeader == null) {
        break missingId;
      }

      id = R.id.gameRecycler;
      RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycler == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      LinearLayout giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.graph;
      ImageView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.graph2;
      ImageView graph2 = ViewBindings.findChildViewById(rootView, id);
      if (graph2 == null) {
        break missingId;
      }

      id = R.id.graph3;
      ImageView graph3 = ViewBindings.findChildViewById(rootView, id);
      if (graph3 == null) {
        break missingId;
      }

      // R.id.main resolves to a NestedScrollView below the root, not to the root itself; getRoot
      // still returns the ConstraintLayout.
      id = R.id.main;
      NestedScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mining;
      LinearLayout mining = ViewBindings.findChildViewById(rootView, id);
      if (mining == null) {
        break missingId;
      }

      id = R.id.mining_btn;
      CircleImageView miningBtn = ViewBindings.findChildViewById(rootView, id);
      if (miningBtn == null) {
        break missingId;
      }

      id = R.id.mining_btn2;
      CircleImageView miningBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (miningBtn2 == null) {
        break missingId;
      }

      id = R.id.mining_progress;
      ProgressBar miningProgress = ViewBindings.findChildViewById(rootView, id);
      if (miningProgress == null) {
        break missingId;
      }

      id = R.id.mining_time;
      TextView miningTime = ViewBindings.findChildViewById(rootView, id);
      if (miningTime == null) {
        break missingId;
      }

      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.newsRecycler2;
      RecyclerView newsRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler2 == null) {
        break missingId;
      }

      id = R.id.plusOneImg;
      ImageView plusOneImg = ViewBindings.findChildViewById(rootView, id);
      if (plusOneImg == null) {
        break missingId;
      }

      id = R.id.reward_progress;
      ProgressBar rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.thunder_icon;
      ImageView thunderIcon = ViewBindings.findChildViewById(rootView, id);
      if (thunderIcon == null) {
        break missingId;
      }

      id = R.id.total_speed;
      TextView totalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (totalSpeed == null) {
        break missingId;
      }

      // The cast relies on the root being a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ShareBox, adTime, adsBtn,
          adsBtnProgressbar, bellbtn, btnLoadMore, cardLogin, coinBalance, gameHeader, gameRecycler,
          giftBtn, graph, graph2, graph3, main, mining, miningBtn, miningBtn2, miningProgress,
          miningTime, newsRecycler, newsRecycler2, plusOneImg, rewardProgress, test, thunderIcon,
          totalSpeed);
    }
    // Reached only through a break. getResourceName gives the package-qualified form, such as
    // "com.rentanex.network:id/ad_time". It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the qualified id name,
    // rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
