/*
 * Binds the attachment limit label and the image list of an AttachImageView to its fields, and
 * clears them again on unbind.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class AttachImageView_ViewBinding implements Unbinder {
  private AttachImageView target;

  @UiThread
  public AttachImageView_ViewBinding(AttachImageView target) {
    // The single-argument form looks the views up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public AttachImageView_ViewBinding(AttachImageView target, View source) {
    this.target = target;

    target.attachLimitTextView = Utils.findRequiredViewAsType(source, R.id.attachment_limit_text_view, "field 'attachLimitTextView'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_attachment_list, "field 'imageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachImageView target = this.target;
    // A second unbind call fails instead of passing silently, because the target reference was
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachLimitTextView = null;
    target.imageList = null;
  }
}
