/*
 * Gives typed access to the five required children of R.layout.about, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up the children in a fixed order and either builds the binding or throws, naming the ID it
 * failed to find. All fields are final and are set once by the private constructor.
 */
package com.stone.app.dhamma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stone.app.dhamma.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFacebook;

  @NonNull
  public final ImageButton btnGmail;

  @NonNull
  public final ImageButton btnYoutube;

  @NonNull
  public final Toolbar toolbarAbout;

  @NonNull
  public final TextView tvAppVersion;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnGmail, @NonNull ImageButton btnYoutube,
      @NonNull Toolbar toolbarAbout, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGmail = btnGmail;
    this.btnYoutube = btnYoutube;
    this.toolbarAbout = toolbarAbout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true, the root is added
   * with addView, which needs a non-null parent. A given parent still lets the inflater build
   * layout params for the root.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. id is updated before
    // each lookup, so at the break it still holds the ID that was not found.
    missingId: {
      id = R.id.btnFacebook;
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGmail;
      ImageButton btnGmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGmail == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      ImageButton btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      // Resource ID toolbar_about is bound to the field toolbarAbout.
      id = R.id.toolbar_about;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups pass. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new AboutBinding((LinearLayout) rootView, btnFacebook, btnGmail, btnYoutube,
          toolbarAbout, tvAppVersion);
    }
    // getResourceName returns the package:type/entry form, so a missing tvAppVersion gives a
    // message ending in com.stone.app.dhamma:id/tvAppVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
