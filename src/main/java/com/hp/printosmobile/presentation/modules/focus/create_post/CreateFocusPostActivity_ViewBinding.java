/*
 * Looks up the activity's views by resource id under a root view, stores them in the activity's
 * fields, wires three of them to the activity's click methods, and loads one drawable and several
 * strings from the root's resources. The binding keeps the activity and the three clickable views
 * so that unbind can later clear the view fields and detach the listeners. Unbind may run only
 * once, because the cleared target makes a second call throw.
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
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateFocusPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private CreateFocusPostActivity target;

  /**
   * This and the two fields below keep the views that received click listeners, so unbind can
   * still remove those listeners after the activity's own fields are nulled.
   */
  private View cancelButtonView;

  private View galleryAddPhotoButtonView;

  private View imageDeleteView;

  public CreateFocusPostActivity_ViewBinding(CreateFocusPostActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup fails for its missing id.
    this(target, target.getWindow().getDecorView());
  }

  public CreateFocusPostActivity_ViewBinding(final CreateFocusPostActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentLayer'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, and is what the lookup reports
    // when this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_cancel, "field 'cancelButton' and method 'onDiscardDiscussionClicked'");
    target.cancelButton = Utils.castView(view, R.id.btn_toolbar_cancel, "field 'cancelButton'", HPButton.class);
    cancelButtonView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on cancel triggers the discard handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardDiscussionClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", HPTextView.class);
    target.postButton = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_post, "field 'postButton'", HPButton.class);
    target.authorProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'authorProfileImage'", CircleImageView.class);
    target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameLabel'", HPTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'galleryAddPhotoButton' and method 'onGalleryIconClicked'");
    target.galleryAddPhotoButton = Utils.castView(view, R.id.iv_gallery, "field 'galleryAddPhotoButton'", ImageView.class);
    galleryAddPhotoButtonView = view;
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
    // Stored without a cast, unlike the other clickable views, so the activity field receives the
    // plain View.
    target.imageDelete = view;
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImageClicked();
      }
    });
    target.loadingInterceptLayer = Utils.findRequiredViewAsType(source, R.id.rl_intercepting_container, "field 'loadingInterceptLayer'", RelativeLayout.class);
    // Resources come from the root view's context; the drawable and strings set below are not
    // touched by unbind and stay on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.roundedBlackBackground = ContextCompat.getDrawable(context, R.drawable.rounded_black_bg);
    target.positiveDismissString = res.getString(R.string.focus_discard_post);
    target.negativeDismissString = res.getString(R.string.focus_keep_editing);
    target.dismissMessage = res.getString(R.string.focus_dismiss_dialog_title);
    target.LiteralPost = res.getString(R.string.focus_post);
    target.LiteralUpdate = res.getString(R.string.focus_update);
    target.selectImageString = res.getString(R.string.profile_select_image);
    target.takePictureString = res.getString(R.string.profile_take_picture);
    target.hintSaySthAboutThis = res.getString(R.string.focus_say_something_about_this);
    target.hintWhatsOnYourMind = res.getString(R.string.focus_whats_on_your_mind);
  }

  @Override
  public void unbind() {
    CreateFocusPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayer = null;
    target.toolbar = null;
    target.cancelButton = null;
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

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener, which captures the target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    galleryAddPhotoButtonView.setOnClickListener(null);
    galleryAddPhotoButtonView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
  }
}
