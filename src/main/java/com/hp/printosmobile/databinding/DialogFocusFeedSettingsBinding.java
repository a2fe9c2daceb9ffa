/*
 * Binds a settings dialog whose FrameLayout root holds a scrolling panel with one checkbox, a
 * separator image and OK and cancel texts. Either inflate overload builds the tree and passes its
 * root to bind, which is also the entry point for a tree inflated elsewhere. bind resolves the
 * seven children by id in a fixed order and throws on the first one absent. When all are present,
 * it stores them with the root in one holder. Because the constructor is private, bind is the only
 * place a holder is made, so every field of a returned holder is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogFocusFeedSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  @NonNull
  public final CheckBox cbShowResolved;

  /**
   * Unlike touchOutside, this panel is found by id beneath the root, so it is a different view
   * from the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HPTextView okButton;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView separatorView;

  /**
   * Holds the root itself, so a listener set on it acts on the whole dialog root, not on a child.
   */
  @NonNull
  public final FrameLayout touchOutside;

  private DialogFocusFeedSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull CheckBox cbShowResolved,
      @NonNull LinearLayout contentLayout, @NonNull HPTextView okButton,
      @NonNull LinearLayout parentContainer, @NonNull ScrollView scrollContainer,
      @NonNull ImageView separatorView, @NonNull FrameLayout touchOutside) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cbShowResolved = cbShowResolved;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.parentContainer = parentContainer;
    this.scrollContainer = scrollContainer;
    this.separatorView = separatorView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusFeedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusFeedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflate would return the parent and bind would
    // search the wrong view. The parent only shapes the root's layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_focus_feed_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusFeedSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and the first null ends the search. If both ok_button and
    // separator_view are absent, only ok_button is reported, because separator_view is never
    // looked up.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cb_show_resolved;
      CheckBox cbShowResolved = ViewBindings.findChildViewById(rootView, id);
      if (cbShowResolved == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      HPTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.separator_view;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a FrameLayout
      // therefore passes every lookup and then fails with ClassCastException rather than the
      // missing-view message.
      FrameLayout touchOutside = (FrameLayout) rootView;

      // rootView and touchOutside receive the same object, so the two fields never differ.
      return new DialogFocusFeedSettingsBinding((FrameLayout) rootView, cancelButton, cbShowResolved,
          contentLayout, okButton, parentContainer, scrollContainer, separatorView, touchOutside);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
