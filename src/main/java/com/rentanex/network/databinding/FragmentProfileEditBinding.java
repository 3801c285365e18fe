/*
 * Binds the fragment_profile_edit layout, whose root is a LinearLayout, to three TextViews and a
 * CircleImageView. inflate builds the tree and passes it to bind. bind looks up email, fullname,
 * profileImage and username in that order and throws on the first one absent; otherwise the
 * private constructor stores them with the root.
 */
package com.rentanex.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentanex.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, after every lookup has succeeded. email, fullname and username share the
   * TextView type, so their order in bind's new call is all that keeps them apart.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextView fullname, @NonNull CircleImageView profileImage,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.email = email;
    this.fullname = fullname;
    this.profileImage = profileImage;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own LinearLayout, which bind
    // casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If fullname is absent, id still holds R.id.fullname when the break happens, so the message
    // names fullname and the profileImage and username lookups are skipped.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all four
      // views were found.
      return new FragmentProfileEditBinding((LinearLayout) rootView, email, fullname, profileImage,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
