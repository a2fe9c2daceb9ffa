/*
 * Gives callers typed, non-null references to thirty views of
 * R.layout.activity_feed_post_drilldown plus its FrameLayout root, so they avoid repeated lookups
 * and casts. Both inflate overloads build the layout detached and pass the root to bind. bind
 * checks each id in turn, throws at the first one that is absent, and otherwise hands every view
 * to the private constructor. The fields mix image views, layout containers of several kinds, a
 * RecyclerView, a ProgressBar and an autocomplete edit text, each final and set once.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFeedPostDrilldownBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; unlike the child fields, it is never
   * looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civAddCommentAuthorAvatar;

  @NonNull
  public final CircleImageView civPostAuthorAvatar;

  @NonNull
  public final LinearLayout commentErrorRetryLayout;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final FrameLayout contentPlaceholder;

  /**
   * Declared as a RelativeLayout; the CardView in this layout is ivScreenshotHolderCard, so go by
   * the declared types when calling widget-specific methods.
   */
  @NonNull
  public final RelativeLayout cvScreenshotContainer;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final View dividerView;

  /**
   * Typed as the library's MultiAutoCompleteEditText rather than a platform EditText, so its extra
   * behaviour comes from that library.
   */
  @NonNull
  public final MultiAutoCompleteEditText etAddComment;

  /**
   * The only ImageButton here; the other iv fields are ImageView except ivScreenshotHolderCard,
   * which is a CardView.
   */
  @NonNull
  public final ImageButton ivActionMoreHoriz;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiscardImage;

  @NonNull
  public final ImageView ivScreenshotHolder;

  @NonNull
  public final CardView ivScreenshotHolderCard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llActionsLayout;

  @NonNull
  public final LinearLayout llCommentsListContainer;

  @NonNull
  public final LinearLayout llDiscussionActionsContainer;

  @NonNull
  public final LinearLayout llPostCommentContainer;

  /**
   * A RelativeLayout, even though the neighbouring ll fields are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llPostHelpfulContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed LinearLayout; the name only mirrors the id R.id.relativeLayout it is found under.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RecyclerView rvCommentsList;

  @NonNull
  public final HPTextView tvBeFirstToComment;

  @NonNull
  public final HPTextView tvLoadMoreComments;

  /**
   * A LinearLayout container, not an HPTextView like the other tv fields.
   */
  @NonNull
  public final LinearLayout tvNoCommentsContainer;

  @NonNull
  public final HPTextView tvPostAuthorName;

  @NonNull
  public final HPTextView tvPostTimestamp;

  private ActivityFeedPostDrilldownBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civAddCommentAuthorAvatar, @NonNull CircleImageView civPostAuthorAvatar,
      @NonNull LinearLayout commentErrorRetryLayout, @NonNull LinearLayout commentsLayout,
      @NonNull FrameLayout contentPlaceholder, @NonNull RelativeLayout cvScreenshotContainer,
      @NonNull ConstraintLayout dataContainer, @NonNull View dividerView,
      @NonNull MultiAutoCompleteEditText etAddComment, @NonNull ImageButton ivActionMoreHoriz,
      @NonNull ImageView ivAttach, @NonNull ImageView ivBack, @NonNull ImageView ivDiscardImage,
      @NonNull ImageView ivScreenshotHolder, @NonNull CardView ivScreenshotHolderCard,
      @NonNull ImageView ivSend, @NonNull LinearLayout llActionsLayout,
      @NonNull LinearLayout llCommentsListContainer,
      @NonNull LinearLayout llDiscussionActionsContainer,
      @NonNull LinearLayout llPostCommentContainer, @NonNull RelativeLayout llPostHelpfulContainer,
      @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout relativeLayout, @NonNull RecyclerView rvCommentsList,
      @NonNull HPTextView tvBeFirstToComment, @NonNull HPTextView tvLoadMoreComments,
      @NonNull LinearLayout tvNoCommentsContainer, @NonNull HPTextView tvPostAuthorName,
      @NonNull HPTextView tvPostTimestamp) {
    this.rootView = rootView;
    this.civAddCommentAuthorAvatar = civAddCommentAuthorAvatar;
    this.civPostAuthorAvatar = civPostAuthorAvatar;
    this.commentErrorRetryLayout = commentErrorRetryLayout;
    this.commentsLayout = commentsLayout;
    this.contentPlaceholder = contentPlaceholder;
    this.cvScreenshotContainer = cvScreenshotContainer;
    this.dataContainer = dataContainer;
    this.dividerView = dividerView;
    this.etAddComment = etAddComment;
    this.ivActionMoreHoriz = ivActionMoreHoriz;
    this.ivAttach = ivAttach;
    this.ivBack = ivBack;
    this.ivDiscardImage = ivDiscardImage;
    this.ivScreenshotHolder = ivScreenshotHolder;
    this.ivScreenshotHolderCard = ivScreenshotHolderCard;
    this.ivSend = ivSend;
    this.llActionsLayout = llActionsLayout;
    this.llCommentsListContainer = llCommentsListContainer;
    this.llDiscussionActionsContainer = llDiscussionActionsContainer;
    this.llPostCommentContainer = llPostCommentContainer;
    this.llPostHelpfulContainer = llPostHelpfulContainer;
    this.loadingContainer = loadingContainer;
    this.pbLoading = pbLoading;
    this.relativeLayout = relativeLayout;
    this.rvCommentsList = rvCommentsList;
    this.tvBeFirstToComment = tvBeFirstToComment;
    this.tvLoadMoreComments = tvLoadMoreComments;
    this.tvNoCommentsContainer = tvNoCommentsContainer;
    this.tvPostAuthorName = tvPostAuthorName;
    this.tvPostTimestamp = tvPostTimestamp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ActivityFeedPostDrilldownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add the root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPostDrilldownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; the add below is a separate step so
    // bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_feed_post_drilldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPostDrilldownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in alphabetical order of id name, and only the first missing one is reported:
    // with both iv_send and tv_post_timestamp absent, the error names iv_send, and
    // tv_post_timestamp shows up only once iv_send is present again.
    missingId: {
      id = R.id.civ_add_comment_author_avatar;
      // findChildViewById returns a generic View subtype, so a view of another class under this id
      // fails here with ClassCastException rather than the missing-view error.
      CircleImageView civAddCommentAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAddCommentAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.civ_post_author_avatar;
      CircleImageView civPostAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPostAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.comment_error_retry_layout;
      LinearLayout commentErrorRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentErrorRetryLayout == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.content_placeholder;
      FrameLayout contentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholder == null) {
        break missingId;
      }

      id = R.id.cv_screenshot_container;
      RelativeLayout cvScreenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvScreenshotContainer == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Kept as a plain View, so any widget class under divider_view is accepted as long as the id
      // exists.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_add_comment;
      MultiAutoCompleteEditText etAddComment = ViewBindings.findChildViewById(rootView, id);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.iv_action_more_horiz;
      ImageButton ivActionMoreHoriz = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMoreHoriz == null) {
        break missingId;
      }

      id = R.id.iv_attach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_discard_image;
      ImageView ivDiscardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscardImage == null) {
        break missingId;
      }

      // iv_screenshot_holder and iv_screenshot_holder_card are separate ids, and both must be
      // present for bind to succeed.
      id = R.id.iv_screenshot_holder;
      ImageView ivScreenshotHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotHolder == null) {
        break missingId;
      }

      id = R.id.iv_screenshot_holder_card;
      CardView ivScreenshotHolderCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotHolderCard == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_actions_layout;
      LinearLayout llActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_comments_list_container;
      LinearLayout llCommentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsListContainer == null) {
        break missingId;
      }

      id = R.id.ll_discussion_actions_container;
      LinearLayout llDiscussionActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiscussionActionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_comment_container;
      LinearLayout llPostCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_helpful_container;
      RelativeLayout llPostHelpfulContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostHelpfulContainer == null) {
        break missingId;
      }

      // The same id name appears in the feature flag details layout, but the search is limited to
      // this rootView, so that layout does not affect this lookup.
      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others; in the alphabetical order it still falls between
      // pb_loading and rv_comments_list.
      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The list is only located here; no adapter or layout manager is set up by the binding.
      id = R.id.rv_comments_list;
      RecyclerView rvCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentsList == null) {
        break missingId;
      }

      id = R.id.tv_be_first_to_comment;
      HPTextView tvBeFirstToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBeFirstToComment == null) {
        break missingId;
      }

      id = R.id.tv_load_more_comments;
      HPTextView tvLoadMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreComments == null) {
        break missingId;
      }

      id = R.id.tv_no_comments_container;
      LinearLayout tvNoCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentsContainer == null) {
        break missingId;
      }

      id = R.id.tv_post_author_name;
      HPTextView tvPostAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_post_timestamp;
      HPTextView tvPostTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTimestamp == null) {
        break missingId;
      }

      // The root is cast, not searched for; a non-FrameLayout root throws ClassCastException. The
      // thirty views are passed in the constructor's parameter order, so reordering either list
      // silently swaps fields of the same type.
      return new ActivityFeedPostDrilldownBinding((FrameLayout) rootView,
          civAddCommentAuthorAvatar, civPostAuthorAvatar, commentErrorRetryLayout, commentsLayout,
          contentPlaceholder, cvScreenshotContainer, dataContainer, dividerView, etAddComment,
          ivActionMoreHoriz, ivAttach, ivBack, ivDiscardImage, ivScreenshotHolder,
          ivScreenshotHolderCard, ivSend, llActionsLayout, llCommentsListContainer,
          llDiscussionActionsContainer, llPostCommentContainer, llPostHelpfulContainer,
          loadingContainer, pbLoading, relativeLayout, rvCommentsList, tvBeFirstToComment,
          tvLoadMoreComments, tvNoCommentsContainer, tvPostAuthorName, tvPostTimestamp);
    }
    // The message ends with the package:type/entry name of the first missing id, for example
    // ending in id/civ_add_comment_author_avatar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
