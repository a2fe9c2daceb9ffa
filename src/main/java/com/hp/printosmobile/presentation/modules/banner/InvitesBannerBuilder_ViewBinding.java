/*
 * Connects an InvitesBannerBuilder to the views under a root view and later releases them. The
 * constructor looks up each id in source and stores the result straight into the target's fields,
 * so those fields must not be private. unbind clears the same fields and may run only once.
 */
package com.hp.printosmobile.presentation.modules.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InvitesBannerBuilder_ViewBinding implements Unbinder {
  private InvitesBannerBuilder target;

  public InvitesBannerBuilder_ViewBinding(InvitesBannerBuilder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    target.bannerView = Utils.findRequiredView(source, R.id.banner_invites_view, "field 'bannerView'");
    // The AsType variant also checks that the found view can be cast to the given ImageView or
    // TextView class.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.bannerTextForSuggested = Utils.findRequiredViewAsType(source, R.id.banner_text_main_with_suggested, "field 'bannerTextForSuggested'", TextView.class);
    target.bannerRegularView = Utils.findRequiredView(source, R.id.banner_view_without_suggested, "field 'bannerRegularView'");
    target.bannerTextMain = Utils.findRequiredViewAsType(source, R.id.banner_text_main, "field 'bannerTextMain'", TextView.class);
    target.bannerTextDescription = Utils.findRequiredViewAsType(source, R.id.banner_text_description, "field 'bannerTextDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitesBannerBuilder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.bannerView = null;
    target.bannerImage = null;
    target.bannerTextForSuggested = null;
    target.bannerRegularView = null;
    target.bannerTextMain = null;
    target.bannerTextDescription = null;
  }
}
