/*
 * Binds R.layout.custm_ls, whose root is itself the AppCompatButton exposed as tvTitle. So
 * rootView and tvTitle refer to the same object, and bind needs no child lookup.
 */
package com.stone.app.dhamma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.stone.app.dhamma.R;

public final class CustmLsBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton tvTitle;

  private CustmLsBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustmLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the inflater never attaches the view. With attachToParent true,
   * addView does it, and parent must then be non-null.
   */
  @NonNull
  public static CustmLsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custm_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustmLsBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-child lookups that other bindings do. It
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException at this cast.
    AppCompatButton tvTitle = (AppCompatButton) rootView;

    return new CustmLsBinding((AppCompatButton) rootView, tvTitle);
  }
}
