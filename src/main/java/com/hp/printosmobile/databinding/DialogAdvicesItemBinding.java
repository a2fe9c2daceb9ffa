/*
 * Binds the advice item dialog layout: a RelativeLayout root, a NestedScrollView and the text view
 * for the advice content. Either inflate method ends in bind, which finds the two children by ID
 * and throws if one is absent, so a constructed binding always has both.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogAdvicesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HPTextView textAdviceContent;

  private DialogAdvicesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull HPTextView textAdviceContent) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textAdviceContent = textAdviceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_advices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvicesItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // scroll_view is checked first, so if both views are absent the message names it, not
      // text_advice_content.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_advice_content;
      HPTextView textAdviceContent = ViewBindings.findChildViewById(rootView, id);
      if (textAdviceContent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new DialogAdvicesItemBinding((RelativeLayout) rootView, scrollView, textAdviceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
