/*
 * Wraps the dialog_learn_with_hp_see_more layout in a binding. It holds a close button, its
 * CardView container, a title text view and a WebView, plus the FrameLayout root, which is also
 * exposed as touchOutside. Inflation leads into bind, which looks up the four children by ID and
 * throws a NullPointerException naming the first absent one. getRoot returns the root for
 * attaching to a dialog.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * The constructor is private, so bind is the only way to build an instance.
 */
public final class DialogLearnWithHpSeeMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView closeButton;

  @NonNull
  public final CardView closeButtonLayout;

  @NonNull
  public final FrameLayout touchOutside;

  @NonNull
  public final HPTextView trainingTitle;

  @NonNull
  public final WebView webView;

  private DialogLearnWithHpSeeMoreBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView closeButton, @NonNull CardView closeButtonLayout,
      @NonNull FrameLayout touchOutside, @NonNull HPTextView trainingTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonLayout = closeButtonLayout;
    this.touchOutside = touchOutside;
    this.trainingTitle = trainingTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearnWithHpSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater discards the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnWithHpSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_learn_with_hp_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnWithHpSeeMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource ID.
    int id;
    // close_button is checked before close_button_layout, so a layout missing both reports
    // close_button.
    missingId: {
      id = R.id.close_button;
      HPTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_layout;
      CardView closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id, so a later failure still reports
      // training_title or web_view.
      FrameLayout touchOutside = (FrameLayout) rootView;

      id = R.id.training_title;
      HPTextView trainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is only bound here; this class loads no URL and applies no settings.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogLearnWithHpSeeMoreBinding((FrameLayout) rootView, closeButton,
          closeButtonLayout, touchOutside, trainingTitle, webView);
    }
    // Converts the failing numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
