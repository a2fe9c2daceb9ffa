/*
 * Gives typed access to the back button, logo, title and WebView of the
 * activity_third_party_licensing_notice layout, whose root is a ConstraintLayout. Both inflate
 * overloads end in bind, which looks up the four views by id and builds the binding only if all
 * are present; otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityThirdPartyLicensingNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final HPTextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityThirdPartyLicensingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView ivLogo, @NonNull HPTextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyLicensingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyLicensingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root; parent, when given, only shapes the
    // root's LayoutParams, and addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_third_party_licensing_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyLicensingNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order back_button, iv_logo, tv_title, web_view; the first one that
    // returns null breaks out with id still set to it, so only that name is reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so binding a tree with another root
      // type fails with ClassCastException here.
      return new ActivityThirdPartyLicensingNoticeBinding((ConstraintLayout) rootView, backButton,
          ivLogo, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
