/*
 * Wraps the fragment_profile layout so callers reach its 43 child views through typed fields
 * instead of repeated findViewById calls. Both inflate overloads build the view tree and end in
 * bind, and callers may also call bind on a tree they already have. bind looks up every required
 * id beneath the root in a fixed order and stops at the first one that is absent. Only when all
 * are present does it build the instance through the private constructor, which then holds the
 * root ScrollView and each child for as long as the caller keeps the binding.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it stays private and is exposed only through getRoot, the
   * single view a caller adds to or removes from a container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView Rcoin;

  @NonNull
  public final TextView activityTitel;

  @NonNull
  public final LinearLayout faq;

  /**
   * fbBtn, igBtn, tgBtn and twBtn are LinearLayout containers rather than Button widgets, so a
   * click listener a caller sets on one is set on the container as a whole.
   */
  @NonNull
  public final LinearLayout fbBtn;

  @NonNull
  public final ImageView icCoinFb;

  @NonNull
  public final ImageView icCoinIg;

  @NonNull
  public final ImageView icCoinTg;

  @NonNull
  public final ImageView icCoinTw;

  @NonNull
  public final ImageView iconFb;

  @NonNull
  public final ImageView iconIg;

  @NonNull
  public final ImageView iconTg;

  @NonNull
  public final ImageView iconTw;

  @NonNull
  public final LinearLayout igBtn;

  @NonNull
  public final ImageView imageVie;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout language;

  /**
   * logout is an ImageView, logoutbox a LinearLayout and textlogout a TextView; each has its own
   * id and its own lookup, so hiding one leaves the other two visible.
   */
  @NonNull
  public final ImageView logout;

  @NonNull
  public final LinearLayout logoutbox;

  @NonNull
  public final LinearLayout ourJourney;

  /**
   * pfullname and pusername are plain TextViews; the binding only gives access to them, and
   * setting their text is left to the caller.
   */
  @NonNull
  public final TextView pfullname;

  @NonNull
  public final LinearLayout profileBox;

  @NonNull
  public final LinearLayout profileEdit;

  /**
   * profileImage is a CircleImageView from the de.hdodenhof library rather than a plain ImageView.
   * bind assigns the found view to that type, so a layout that declared a different view class
   * under this id fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView pusername;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final LinearLayout socialLinkBox;

  @NonNull
  public final TextView ten;

  @NonNull
  public final LinearLayout textNews;

  @NonNull
  public final TextView textNews2;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textfaq;

  @NonNull
  public final TextView textjourney;

  @NonNull
  public final TextView textlogout;

  @NonNull
  public final LinearLayout tgBtn;

  @NonNull
  public final LinearLayout twBtn;

  @NonNull
  public final TextView txtwhitepaper;

  @NonNull
  public final LinearLayout whitepaper;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * parameter order must match bind's final new call: many neighbouring parameters share a type,
   * and a swap would still compile while wiring the wrong views.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView Rcoin,
      @NonNull TextView activityTitel, @NonNull LinearLayout faq, @NonNull LinearLayout fbBtn,
      @NonNull ImageView icCoinFb, @NonNull ImageView icCoinIg, @NonNull ImageView icCoinTg,
      @NonNull ImageView icCoinTw, @NonNull ImageView iconFb, @NonNull ImageView iconIg,
      @NonNull ImageView iconTg, @NonNull ImageView iconTw, @NonNull LinearLayout igBtn,
      @NonNull ImageView imageVie, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView14, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull LinearLayout language, @NonNull ImageView logout, @NonNull LinearLayout logoutbox,
      @NonNull LinearLayout ourJourney, @NonNull TextView pfullname,
      @NonNull LinearLayout profileBox, @NonNull LinearLayout profileEdit,
      @NonNull CircleImageView profileImage, @NonNull TextView pusername, @NonNull LinearLayout rate,
      @NonNull TextView rateUs, @NonNull LinearLayout socialLinkBox, @NonNull TextView ten,
      @NonNull LinearLayout textNews, @NonNull TextView textNews2, @NonNull TextView textView16,
      @NonNull TextView textView9, @NonNull TextView textfaq, @NonNull TextView textjourney,
      @NonNull TextView textlogout, @NonNull LinearLayout tgBtn, @NonNull LinearLayout twBtn,
      @NonNull TextView txtwhitepaper, @NonNull LinearLayout whitepaper) {
    this.rootView = rootView;
    this.Rcoin = Rcoin;
    this.activityTitel = activityTitel;
    this.faq = faq;
    this.fbBtn = fbBtn;
    this.icCoinFb = icCoinFb;
    this.icCoinIg = icCoinIg;
    this.icCoinTg = icCoinTg;
    this.icCoinTw = icCoinTw;
    this.iconFb = iconFb;
    this.iconIg = iconIg;
    this.iconTg = iconTg;
    this.iconTw = iconTw;
    this.igBtn = igBtn;
    this.imageVie = imageVie;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.language = language;
    this.logout = logout;
    this.logoutbox = logoutbox;
    this.ourJourney = ourJourney;
    this.pfullname = pfullname;
    this.profileBox = profileBox;
    this.profileEdit = profileEdit;
    this.profileImage = profileImage;
    this.pusername = pusername;
    this.rate = rate;
    this.rateUs = rateUs;
    this.socialLinkBox = socialLinkBox;
    this.ten = ten;
    this.textNews = textNews;
    this.textNews2 = textNews2;
    this.textView16 = textView16;
    this.textView9 = textView9;
    this.textfaq = textfaq;
    this.textjourney = textjourney;
    this.textlogout = textlogout;
    this.tgBtn = tgBtn;
    this.twBtn = twBtn;
    this.txtwhitepaper = txtwhitepaper;
    this.whitepaper = whitepaper;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView; the value is the same view bind received,
   * cast once when the instance was built.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout_ attributes on the XML
   * root are not turned into layout params, so the container the caller later adds the root to
   * supplies them.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build matching layout params.
    // With true, LayoutInflater would return parent instead of the layout's root, and bind's cast
    // to ScrollView would then be applied to the wrong view. Attaching is instead done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found; otherwise it throws. rootView must be
   * a ScrollView, or the cast in the final new call throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one failure exit. Each lookup writes its id into id before
    // searching, and the first null breaks out with id still naming that view, so one throw site
    // serves all 43 lookups. Example: if faq and whitepaper are both absent, the lookups stop at
    // faq, the third one, whitepaper is never searched, and the message names faq.
    missingId: {
      id = R.id.Rcoin;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. The generic result is checked against ImageView only at this assignment.
      ImageView Rcoin = ViewBindings.findChildViewById(rootView, id);
      if (Rcoin == null) {
        break missingId;
      }

      id = R.id.activityTitel;
      TextView activityTitel = ViewBindings.findChildViewById(rootView, id);
      if (activityTitel == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case locals and fields: fb_btn gives fbBtn, and later
      // icCoin_fb gives icCoinFb, our_journey gives ourJourney and social_link_box gives
      // socialLinkBox.
      id = R.id.fb_btn;
      LinearLayout fbBtn = ViewBindings.findChildViewById(rootView, id);
      if (fbBtn == null) {
        break missingId;
      }

      id = R.id.icCoin_fb;
      ImageView icCoinFb = ViewBindings.findChildViewById(rootView, id);
      if (icCoinFb == null) {
        break missingId;
      }

      id = R.id.icCoin_ig;
      ImageView icCoinIg = ViewBindings.findChildViewById(rootView, id);
      if (icCoinIg == null) {
        break missingId;
      }

      id = R.id.icCoin_tg;
      ImageView icCoinTg = ViewBindings.findChildViewById(rootView, id);
      if (icCoinTg == null) {
        break missingId;
      }

      id = R.id.icCoin_tw;
      ImageView icCoinTw = ViewBindings.findChildViewById(rootView, id);
      if (icCoinTw == null) {
        break missingId;
      }

      id = R.id.iconFb;
      ImageView iconFb = ViewBindings.findChildViewById(rootView, id);
      if (iconFb == null) {
        break missingId;
      }

      id = R.id.iconIg;
      ImageView iconIg = ViewBindings.findChildViewById(rootView, id);
      if (iconIg == null) {
        break missingId;
      }

      id = R.id.iconTg;
      ImageView iconTg = ViewBindings.findChildViewById(rootView, id);
      if (iconTg == null) {
        break missingId;
      }

      id = R.id.iconTw;
      ImageView iconTw = ViewBindings.findChildViewById(rootView, id);
      if (iconTw == null) {
        break missingId;
      }

      id = R.id.ig_btn;
      LinearLayout igBtn = ViewBindings.findChildViewById(rootView, id);
      if (igBtn == null) {
        break missingId;
      }

      id = R.id.imageVie;
      ImageView imageVie = ViewBindings.findChildViewById(rootView, id);
      if (imageVie == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutbox;
      LinearLayout logoutbox = ViewBindings.findChildViewById(rootView, id);
      if (logoutbox == null) {
        break missingId;
      }

      id = R.id.our_journey;
      LinearLayout ourJourney = ViewBindings.findChildViewById(rootView, id);
      if (ourJourney == null) {
        break missingId;
      }

      id = R.id.pfullname;
      TextView pfullname = ViewBindings.findChildViewById(rootView, id);
      if (pfullname == null) {
        break missingId;
      }

      id = R.id.profileBox;
      LinearLayout profileBox = ViewBindings.findChildViewById(rootView, id);
      if (profileBox == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      LinearLayout profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.pusername;
      TextView pusername = ViewBindings.findChildViewById(rootView, id);
      if (pusername == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.social_link_box;
      LinearLayout socialLinkBox = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkBox == null) {
        break missingId;
      }

      id = R.id.ten;
      TextView ten = ViewBindings.findChildViewById(rootView, id);
      if (ten == null) {
        break missingId;
      }

      id = R.id.text_news;
      LinearLayout textNews = ViewBindings.findChildViewById(rootView, id);
      if (textNews == null) {
        break missingId;
      }

      // textNews2 comes from an id already written in camel case and is a TextView, while textNews
      // above comes from text_news and is a LinearLayout. They are distinct ids and views despite
      // the near-identical names.
      id = R.id.textNews2;
      TextView textNews2 = ViewBindings.findChildViewById(rootView, id);
      if (textNews2 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textfaq;
      TextView textfaq = ViewBindings.findChildViewById(rootView, id);
      if (textfaq == null) {
        break missingId;
      }

      id = R.id.textjourney;
      TextView textjourney = ViewBindings.findChildViewById(rootView, id);
      if (textjourney == null) {
        break missingId;
      }

      id = R.id.textlogout;
      TextView textlogout = ViewBindings.findChildViewById(rootView, id);
      if (textlogout == null) {
        break missingId;
      }

      id = R.id.tg_btn;
      LinearLayout tgBtn = ViewBindings.findChildViewById(rootView, id);
      if (tgBtn == null) {
        break missingId;
      }

      id = R.id.tw_btn;
      LinearLayout twBtn = ViewBindings.findChildViewById(rootView, id);
      if (twBtn == null) {
        break missingId;
      }

      id = R.id.txtwhitepaper;
      TextView txtwhitepaper = ViewBindings.findChildViewById(rootView, id);
      if (txtwhitepaper == null) {
        break missingId;
      }

      id = R.id.whitepaper;
      LinearLayout whitepaper = ViewBindings.findChildViewById(rootView, id);
      if (whitepaper == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null. The root cast happens here, after the
      // lookups, so a wrong root type shows up as ClassCastException only once every id has been
      // found.
      return new FragmentProfileBinding((ScrollView) rootView, Rcoin, activityTitel, faq, fbBtn,
          icCoinFb, icCoinIg, icCoinTg, icCoinTw, iconFb, iconIg, iconTg, iconTw, igBtn, imageVie,
          imageView11, imageView12, imageView14, imageView4, imageView5, language, logout,
          logoutbox, ourJourney, pfullname, profileBox, profileEdit, profileImage, pusername, rate,
          rateUs, socialLinkBox, ten, textNews, textNews2, textView16, textView9, textfaq,
          textjourney, textlogout, tgBtn, twBtn, txtwhitepaper, whitepaper);
    }
    // getResourceName turns the numeric id into its full package:id/name string; for example, an
    // absent whitepaper view yields a name ending in id/whitepaper. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated type, so a caller
    // that wants to recover catches NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
