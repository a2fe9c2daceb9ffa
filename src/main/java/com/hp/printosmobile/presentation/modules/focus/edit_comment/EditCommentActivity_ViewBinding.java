/*
 * Binds EditCommentActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and attaches click handlers for the discard-image and gallery views. It also
 * copies several string resources into the activity. The constructor fills everything at once, and
 * unbind reverses it by clearing the view fields and detaching both listeners. The two listener
 * views are kept here as well, so unbind can still reach them after the activity's fields are
 * nulled.
 */
package com.hp.printosmobile.presentation.modules.focus.edit_comment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCommentActivity_ViewBinding implements Unbinder {
  private com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity target;

  /**
   * Kept separately from target.discardImage because unbind clears that field before it removes
   * this view's click listener.
   */
  private View discardImageView;
  private View galleryAddPhotoButtonView;

  public EditCommentActivity_ViewBinding(com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditCommentActivity_ViewBinding(final com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field (and method) in that error message.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'dataContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitle'", HPTextView.class);
    target.authorCircleView = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'authorCircleView'", CircleImageView.class);
    target.commentArea = Utils.findRequiredViewAsType(source, R.id.et_comment_text_area, "field 'commentArea'", MultiAutoCompleteEditText.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.update_button, "field 'updateButton'", HPTextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", HPTextView.class);
    target.screenshotContainer = Utils.findRequiredViewAsType(source, R.id.cv_screenshot_container, "field 'screenshotContainer'", ViewGroup.class);
    target.commentScreenshotImageView = Utils.findRequiredViewAsType(source, R.id.iv_screenshot_holder, "field 'commentScreenshotImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_discard_image, "field 'discardImage' and method 'onDeleteImageClicked'");
    target.discardImage = view;
    discardImageView = view;
    // A debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onDeleteImageClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'galleryAddPhotoButton' and method 'onGalleryIconClicked'");
    target.galleryAddPhotoButton = view;
    galleryAddPhotoButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryIconClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'loadingContainer'", ViewGroup.class);
    // The strings are resolved from the source view's context, so they follow that context's
    // current configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.toolbarTitleString = res.getString(R.string.focus_edit_comment);
    target.selectImageString = res.getString(R.string.profile_select_image);
    target.takePictureString = res.getString(R.string.profile_take_picture);
    target.positiveDismissString = res.getString(R.string.focus_discard_post);
    target.negativeDismissString = res.getString(R.string.focus_continue_editing);
    target.dismissMessage = res.getString(R.string.focus_dismiss_dialog_title);
    target.blockedPermissionWarningMessage = res.getString(R.string.blocked_permission_warning_message);
  }

  @Override
  public void unbind() {
    com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call. Clearing it
    // before the field resets makes repeat calls fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.authorCircleView = null;
    target.commentArea = null;
    target.updateButton = null;
    target.cancelButton = null;
    target.screenshotContainer = null;
    target.commentScreenshotImageView = null;
    target.discardImage = null;
    target.galleryAddPhotoButton = null;
    target.loadingContainer = null;

    // The listeners are removed through the retained views, since the activity's matching fields
    // were nulled just above.
    discardImageView.setOnClickListener(null);
    discardImageView = null;
    galleryAddPhotoButtonView.setOnClickListener(null);
    galleryAddPhotoButtonView = null;
  }
}
