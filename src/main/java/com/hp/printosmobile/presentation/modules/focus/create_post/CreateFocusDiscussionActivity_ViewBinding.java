/*
 * Binds the create-post screen's views, click handlers and resources onto fields of the activity,
 * and undoes the view part on unbind. The constructor looks up each required view by id inside the
 * source view and wires three clicks to activity methods. It keeps those three clickable views in
 * its own fields so their listeners can be removed later. unbind clears the activity's view fields
 * and the listeners, and a second call throws. Strings and the drawable read at bind time are left
 * in place by unbind.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateFocusDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CreateFocusDiscussionActivity target;

  /**
   * Gallery icon, kept here only so unbind can detach its click listener.
   */
  private View viewGallery;

  /**
   * Discard-image view, kept only for removing its listener in unbind.
   */
  private View viewDiscardImage;

  /**
   * Toolbar cancel button; it has no activity field, so this is the only reference used to clear
   * its listener.
   */
  private View viewToolbarCancel;

  public CreateFocusDiscussionActivity_ViewBinding(CreateFocusDiscussionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateFocusDiscussionActivity_ViewBinding(final CreateFocusDiscussionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentLayer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", HPTextView.class);
    target.postButton = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_post, "field 'postButton'", HPTextView.class);
    target.authorProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'authorProfileImage'", CircleImageView.class);
    target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameLabel'", HPTextView.class);
    // Fetched as a plain View first because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'galleryAddPhotoButton' and method 'onGalleryIconClicked'");
    target.galleryAddPhotoButton = Utils.castView(view, R.id.iv_gallery, "field 'galleryAddPhotoButton'", ImageView.class);
    viewGallery = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs; the anonymous
    // class captures the final target, tying the view to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryIconClicked();
      }
    });
    target.postArea = Utils.findRequiredViewAsType(source, R.id.et_post_text_area, "field 'postArea'", MultiAutoCompleteEditText.class);
    target.screenshotContainer = Utils.findRequiredViewAsType(source, R.id.cv_screenshot_container, "field 'screenshotContainer'", ViewGroup.class);
    target.postScreenshotImage = Utils.findRequiredViewAsType(source, R.id.iv_screenshot_holder, "field 'postScreenshotImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_discard_image, "field 'imageDelete' and method 'onDeleteImageClicked'");
    // Stored without a cast because the activity field is a plain View.
    target.imageDelete = view;
    viewDiscardImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImageClicked();
      }
    });
    target.loadingInterceptLayer = Utils.findRequiredViewAsType(source, R.id.rl_intercepting_container, "field 'loadingInterceptLayer'", RelativeLayout.class);
    // Only a listener is bound here; the description names just the method, since no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_cancel, "method 'onDiscardDiscussionClicked'");
    viewToolbarCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardDiscussionClicked();
      }
    });
    // Resources come from the source view's context and are copied once; a later configuration
    // change does not refresh these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.roundedBlackBackground = ContextCompat.getDrawable(context, R.drawable.rounded_black_bg);
    target.titleCreatePost = res.getString(R.string.focus_add_post);
    target.titleEditPost = res.getString(R.string.focus_edit_post_screen_title);
    target.positiveDismissString = res.getString(R.string.focus_discard_post);
    target.negativeDismissString = res.getString(R.string.focus_keep_editing);
    target.dismissMessage = res.getString(R.string.focus_dismiss_dialog_title);
    target.LiteralPost = res.getString(R.string.focus_post);
    target.LiteralUpdate = res.getString(R.string.focus_update);
    target.selectImageString = res.getString(R.string.profile_select_image);
    target.takePictureString = res.getString(R.string.profile_take_picture);
    target.hintSaySthAboutThis = res.getString(R.string.focus_say_something_about_this);
    target.hintWhatsOnYourMind = res.getString(R.string.focus_whats_on_your_mind);
    target.blockedPermissionWarningMessage = res.getString(R.string.blocked_permission_warning_message);
  }

  @Override
  public void unbind() {
    CreateFocusDiscussionActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.postButton = null;
    target.authorProfileImage = null;
    target.userNameLabel = null;
    target.galleryAddPhotoButton = null;
    target.postArea = null;
    target.screenshotContainer = null;
    target.postScreenshotImage = null;
    target.imageDelete = null;
    target.loadingInterceptLayer = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewDiscardImage.setOnClickListener(null);
    viewDiscardImage = null;
    viewToolbarCancel.setOnClickListener(null);
    viewToolbarCancel = null;
  }
}
