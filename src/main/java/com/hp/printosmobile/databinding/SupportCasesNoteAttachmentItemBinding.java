/*
 * Inflates the support_cases_note_attachment_item layout and binds its three text views, failure
 * message and loading indicator into final fields. Both inflate overloads end in bind, which casts
 * the root first and then looks up each child in turn. An instance is built only if all five are
 * found; otherwise bind throws naming the first missing id. The root frame is exposed twice, as
 * getRoot() and as cellLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupportCasesNoteAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout cellLayout;

  @NonNull
  public final HPTextView contentTextView;

  @NonNull
  public final HPTextView createAtTextView;

  @NonNull
  public final HPTextView createByNameTextView;

  @NonNull
  public final HPTextView failureMsg;

  @NonNull
  public final ProgressBar loadingIndicator;

  private SupportCasesNoteAttachmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cellLayout, @NonNull HPTextView contentTextView,
      @NonNull HPTextView createAtTextView, @NonNull HPTextView createByNameTextView,
      @NonNull HPTextView failureMsg, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.cellLayout = cellLayout;
    this.contentTextView = contentTextView;
    this.createAtTextView = createAtTextView;
    this.createByNameTextView = createByNameTextView;
    this.failureMsg = failureMsg;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesNoteAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesNoteAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false, and attaching is applied by hand afterwards, so bind
    // always receives the layout root, not the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.support_cases_note_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesNoteAttachmentItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing-id check.
    FrameLayout cellLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.content_text_view;
      // findChildViewById returns a generic type, so a child with this id but of another class
      // fails here with ClassCastException rather than breaking out.
      HPTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.create_at_text_view;
      HPTextView createAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createAtTextView == null) {
        break missingId;
      }

      id = R.id.create_by_name_text_view;
      HPTextView createByNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (createByNameTextView == null) {
        break missingId;
      }

      id = R.id.failure_msg;
      HPTextView failureMsg = ViewBindings.findChildViewById(rootView, id);
      if (failureMsg == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new SupportCasesNoteAttachmentItemBinding((FrameLayout) rootView, cellLayout,
          contentTextView, createAtTextView, createByNameTextView, failureMsg, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
