/*
 * Connects an ImagePickerAdapter.ImageViewHolder to the views of one item layout and later undoes
 * that connection. The constructor looks up four views by id, stores each in the holder, and
 * routes delete-button clicks to setRemoveButtonClicked. unbind may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ImagePickerAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImagePickerAdapter.ImageViewHolder target;

  /**
   * Kept apart from target.deleteButton because unbind nulls the holder's fields before it
   * detaches this listener.
   */
  private View deleteButtonView;

  public ImagePickerAdapter$ImageViewHolder_ViewBinding(ImagePickerAdapter.ImageViewHolder target,
                                                        View source) {
    this.target = target;

    // The third argument names the field in the error raised when the id is absent from the
    // layout.
    target.imageView = Utils.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.addImageViewButton = Utils.findRequiredViewAsType(source, R.id.add_image_view_button, "field 'addImageViewButton'", ImageView.class);
    target.attachedImage = Utils.findRequiredViewAsType(source, R.id.attached_image, "field 'attachedImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'setRemoveButtonClicked'");
    target.deleteButton = view;
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRemoveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePickerAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.addImageViewButton = null;
    target.attachedImage = null;
    target.deleteButton = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
