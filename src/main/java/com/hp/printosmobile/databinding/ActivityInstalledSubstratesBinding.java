/*
 * Holds references to the views of the installed-substrates screen layout: a RecyclerView, a
 * message text and toolbar views. inflate builds the tree from
 * R.layout.activity_installed_substrates and passes its root to bind. bind looks up each required
 * view by id and throws naming the first missing one. contentLayout is the root itself, not a
 * child.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityInstalledSubstratesBinding implements ViewBinding {
  /**
   * Root of the bound tree; contentLayout holds the same object, so getRoot() and that field are
   * interchangeable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HPTextView msgTextView;

  @NonNull
  public final RecyclerView substratesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  @NonNull
  public final View toolbarUnderline;

  private ActivityInstalledSubstratesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HPTextView msgTextView,
      @NonNull RecyclerView substratesList, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.msgTextView = msgTextView;
    this.substratesList = substratesList;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalledSubstratesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstalledSubstratesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout root. Attachment, if
    // requested, follows with parent.addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_installed_substrates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstalledSubstratesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast rather than looked up, since the lookups search only below rootView. The
      // cast fails with ClassCastException if the root is not a LinearLayout, before any child is
      // searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // As with every lookup here, id is assigned first so that a break leaves it naming the
      // missing view for the error below.
      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.substrates_list;
      RecyclerView substratesList = ViewBindings.findChildViewById(rootView, id);
      if (substratesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      return new ActivityInstalledSubstratesBinding((LinearLayout) rootView, contentLayout,
          msgTextView, substratesList, toolbar, toolbarDisplayTitle, toolbarUnderline);
    }
    // Reached only after a break. For example, without a toolbar view the message ends in
    // id/toolbar, and the views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
