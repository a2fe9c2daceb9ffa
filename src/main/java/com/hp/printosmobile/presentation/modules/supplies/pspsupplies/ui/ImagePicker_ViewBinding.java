/*
 * Connects an ImagePicker to its image_attachment_list RecyclerView by id and clears that
 * reference on unbind. A second call to unbind throws IllegalStateException. The one-argument
 * constructor searches the picker's own view tree.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ImagePicker_ViewBinding implements Unbinder {
  private ImagePicker target;

  public ImagePicker_ViewBinding(ImagePicker target) {
    this(target, target);
  }

  public ImagePicker_ViewBinding(ImagePicker target, View source) {
    this.target = target;

    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_attachment_list, "field 'imageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImagePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
  }
}
