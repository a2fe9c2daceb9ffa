/*
 * Binds the hpid_login_custom_tab_layout layout, a LinearLayout root holding two HPTextViews with
 * IDs tv_count and tv_title. inflate builds the tree and passes it to bind, which finds both text
 * views before casting the root and returning the binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HpidLoginCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView tvCount;

  @NonNull
  public final HPTextView tvTitle;

  private HpidLoginCustomTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView tvCount, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpidLoginCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have nothing to build layout params from; the
    // three-argument form supplies a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpidLoginCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hpid_login_custom_tab_layout, parent, false);
    // The inflater is told not to attach, so attaching happens here, and it needs a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpidLoginCustomTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if tv_count is present but tv_title is not, id is R.id.tv_title at the break and
      // the exception names tv_title. If tv_count is missing, tv_title is never checked.
      id = R.id.tv_count;
      HPTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HpidLoginCustomTabLayoutBinding((LinearLayout) rootView, tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
