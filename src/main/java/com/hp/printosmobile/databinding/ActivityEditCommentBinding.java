/*
 * Binds the views of the comment editing layout to typed fields. These are an autocompleting text
 * area, an avatar, a gallery image, data and profile containers, a loading container, a scroll
 * view, and cancel and update buttons. The included toolbar is held as its own
 * SimpleToolbarBinding. Callers get an instance from inflate, which inflates the layout and
 * forwards the root, or from bind on an existing root. bind checks ten children in a fixed order
 * and passes them to the private constructor. If any child is missing, binding stops with an
 * exception naming its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditCommentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Looked up with the CircleImageView type, so the layout must declare that widget at
   * civ_user_avatar for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView civUserAvatar;

  /**
   * Typed as the autocomplete library's MultiAutoCompleteEditText rather than a platform text
   * field, so callers can use that widget's own methods directly.
   */
  @NonNull
  public final MultiAutoCompleteEditText etCommentTextArea;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llUserProfile;

  @NonNull
  public final RelativeLayout rlLoadingContainer;

  @NonNull
  public final ScrollView svContentScroll;

  /**
   * Holds the included toolbar's binding, not its root view; its children are reached through it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView updateButton;

  /**
   * Private; only bind constructs instances, after confirming that each argument was found.
   */
  private ActivityEditCommentBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView cancelButton, @NonNull CircleImageView civUserAvatar,
      @NonNull MultiAutoCompleteEditText etCommentTextArea, @NonNull ImageView ivGallery,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llUserProfile,
      @NonNull RelativeLayout rlLoadingContainer, @NonNull ScrollView svContentScroll,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView updateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.civUserAvatar = civUserAvatar;
    this.etCommentTextArea = etCommentTextArea;
    this.ivGallery = ivGallery;
    this.llDataContainer = llDataContainer;
    this.llUserProfile = llUserProfile;
    this.rlLoadingContainer = rlLoadingContainer;
    this.svContentScroll = svContentScroll;
    this.toolbarLayout = toolbarLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent below when
    // requested, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its search, so after a break id names the view that was not found.
    // If both iv_gallery and update_button are absent, iv_gallery is reported because it comes
    // first.
    missingId: {
      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.et_comment_text_area;
      MultiAutoCompleteEditText etCommentTextArea = ViewBindings.findChildViewById(rootView, id);
      if (etCommentTextArea == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_profile;
      LinearLayout llUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfile == null) {
        break missingId;
      }

      id = R.id.rl_loading_container;
      RelativeLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingContainer == null) {
        break missingId;
      }

      id = R.id.sv_content_scroll;
      ScrollView svContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (svContentScroll == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View, because the included layout's concrete root type is resolved by its
      // own binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before update_button is looked up, so any failure inside SimpleToolbarBinding.bind
      // surfaces first.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.update_button;
      HPTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only after all ten children are found; the root must be a FrameLayout for this
      // cast to succeed.
      return new ActivityEditCommentBinding((FrameLayout) rootView, cancelButton, civUserAvatar,
          etCommentTextArea, ivGallery, llDataContainer, llUserProfile, rlLoadingContainer,
          svContentScroll, binding_toolbarLayout, updateButton);
    }
    // getResourceName gives the package:type/entry form of the stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
