/*
 * Connects a StoreBannerBuilder to its four views under a root view and clears them again. Each
 * lookup throws, naming the field, when its id is missing or, for the typed lookups, when the view
 * has the wrong class. unbind empties the fields once and throws if called again.
 */
package com.hp.printosmobile.presentation.modules.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class StoreBannerBuilder_ViewBinding implements Unbinder {
  private StoreBannerBuilder target;

  public StoreBannerBuilder_ViewBinding(StoreBannerBuilder target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredView(source, R.id.banner_store_view, "field 'bannerView'");
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.bannerText = Utils.findRequiredViewAsType(source, R.id.banner_text, "field 'bannerText'", TextView.class);
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.banner_button, "field 'bannerButton'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreBannerBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.bannerView = null;
    target.bannerImage = null;
    target.bannerText = null;
    target.bannerButton = null;
  }
}
