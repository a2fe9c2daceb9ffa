/*
 * Binds the hp_toast tree: a FrameLayout root holding a CardView background and an HPTextView for
 * the message. inflate creates the tree and calls bind, which looks up the CardView and then the
 * text view, and returns a binding only when both exist.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HpToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView toastBg;

  @NonNull
  public final HPTextView toastTextView;

  private HpToastBinding(@NonNull FrameLayout rootView, @NonNull CardView toastBg,
      @NonNull HPTextView toastTextView) {
    this.rootView = rootView;
    this.toastBg = toastBg;
    this.toastTextView = toastTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the tree; addView below does so on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.hp_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_bg;
      CardView toastBg = ViewBindings.findChildViewById(rootView, id);
      if (toastBg == null) {
        break missingId;
      }

      id = R.id.toast_text_view;
      HPTextView toastTextView = ViewBindings.findChildViewById(rootView, id);
      if (toastTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new HpToastBinding((FrameLayout) rootView, toastBg, toastTextView);
    }
    // id still holds whichever of the two lookups failed, toast_bg first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
