/*
 * Gives typed access to the views of the post_item_viewholder layout. inflate builds the view tree
 * from the layout, attaching it to a parent if asked, and then hands the tree to bind. bind looks
 * up each of the sixteen required child views by ID. If every lookup succeeds, it returns an
 * instance holding them plus the root; otherwise it throws on the first ID it cannot find. Every
 * field is final and set once in the private constructor, so an instance only exists for a fully
 * resolved tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PostItemViewholderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so a
   * layout whose top element is a different class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civLatestCommentAuthorAvatar;

  @NonNull
  public final CircleImageView civPostAuthorAvatar;

  @NonNull
  public final FrameLayout contentPlaceholder;

  @NonNull
  public final ImageView ivActionMoreHoriz;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llCommentAuthor;

  @NonNull
  public final LinearLayout llCommentSection;

  /**
   * Declared as RelativeLayout. The generic lookup in bind takes its type from this declaration,
   * so the view with this ID must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPostCommentContainer;

  @NonNull
  public final RelativeLayout llPostHelpfulContainer;

  @NonNull
  public final LinearLayout llPostItemActionsContainer;

  @NonNull
  public final RelativeLayout rlLatestCommentContainer;

  @NonNull
  public final HPTextView tvLatestCommentAuthorName;

  @NonNull
  public final HPTextView tvLatestCommentContent;

  @NonNull
  public final HPTextView tvPostAuthorName;

  @NonNull
  public final HPTextView tvPostElapsedTimestamp;

  @NonNull
  public final HPTextView tvViewMoreComments;

  /**
   * Private: bind is the only caller, and it calls only after all sixteen lookups have returned
   * non-null views.
   */
  private PostItemViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civLatestCommentAuthorAvatar,
      @NonNull CircleImageView civPostAuthorAvatar, @NonNull FrameLayout contentPlaceholder,
      @NonNull ImageView ivActionMoreHoriz, @NonNull ImageView ivScreenshot,
      @NonNull LinearLayout llCommentAuthor, @NonNull LinearLayout llCommentSection,
      @NonNull RelativeLayout llPostCommentContainer,
      @NonNull RelativeLayout llPostHelpfulContainer,
      @NonNull LinearLayout llPostItemActionsContainer,
      @NonNull RelativeLayout rlLatestCommentContainer,
      @NonNull HPTextView tvLatestCommentAuthorName, @NonNull HPTextView tvLatestCommentContent,
      @NonNull HPTextView tvPostAuthorName, @NonNull HPTextView tvPostElapsedTimestamp,
      @NonNull HPTextView tvViewMoreComments) {
    this.rootView = rootView;
    this.civLatestCommentAuthorAvatar = civLatestCommentAuthorAvatar;
    this.civPostAuthorAvatar = civPostAuthorAvatar;
    this.contentPlaceholder = contentPlaceholder;
    this.ivActionMoreHoriz = ivActionMoreHoriz;
    this.ivScreenshot = ivScreenshot;
    this.llCommentAuthor = llCommentAuthor;
    this.llCommentSection = llCommentSection;
    this.llPostCommentContainer = llPostCommentContainer;
    this.llPostHelpfulContainer = llPostHelpfulContainer;
    this.llPostItemActionsContainer = llPostItemActionsContainer;
    this.rlLatestCommentContainer = rlLatestCommentContainer;
    this.tvLatestCommentAuthorName = tvLatestCommentAuthorName;
    this.tvLatestCommentContent = tvLatestCommentContent;
    this.tvPostAuthorName = tvPostAuthorName;
    this.tvPostElapsedTimestamp = tvPostElapsedTimestamp;
    this.tvViewMoreComments = tvViewMoreComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root's layout attributes then have no parent to
    // build LayoutParams from, so the caller must size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root rather than the parent.
    // The parent, when given, still supplies LayoutParams for the root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.post_item_viewholder, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemViewholderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that after a break the error message can name
    // the view that was missing.
    int id;
    // Labeled block. Each failed lookup breaks out to the throw after the block, and full success
    // returns inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.civ_latest_comment_author_avatar;
      // The lookup searches the views below rootView. A null result means the inflated layout has
      // no view with this ID.
      CircleImageView civLatestCommentAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civLatestCommentAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.civ_post_author_avatar;
      CircleImageView civPostAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPostAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.content_placeholder;
      FrameLayout contentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_action_more_horiz;
      ImageView ivActionMoreHoriz = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMoreHoriz == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_comment_author;
      LinearLayout llCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAuthor == null) {
        break missingId;
      }

      id = R.id.ll_comment_section;
      LinearLayout llCommentSection = ViewBindings.findChildViewById(rootView, id);
      if (llCommentSection == null) {
        break missingId;
      }

      id = R.id.ll_post_comment_container;
      RelativeLayout llPostCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_helpful_container;
      RelativeLayout llPostHelpfulContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostHelpfulContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_item_actions_container;
      LinearLayout llPostItemActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostItemActionsContainer == null) {
        break missingId;
      }

      id = R.id.rl_latest_comment_container;
      RelativeLayout rlLatestCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLatestCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_latest_comment_author_name;
      HPTextView tvLatestCommentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestCommentAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_latest_comment_content;
      HPTextView tvLatestCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_post_author_name;
      HPTextView tvPostAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_post_elapsed_timestamp;
      HPTextView tvPostElapsedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvPostElapsedTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_view_more_comments;
      HPTextView tvViewMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreComments == null) {
        break missingId;
      }

      // Every child was found. The cast requires the layout's root element to be a LinearLayout.
      return new PostItemViewholderBinding((LinearLayout) rootView, civLatestCommentAuthorAvatar,
          civPostAuthorAvatar, contentPlaceholder, ivActionMoreHoriz, ivScreenshot, llCommentAuthor,
          llCommentSection, llPostCommentContainer, llPostHelpfulContainer,
          llPostItemActionsContainer, rlLatestCommentContainer, tvLatestCommentAuthorName,
          tvLatestCommentContent, tvPostAuthorName, tvPostElapsedTimestamp, tvViewMoreComments);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if iv_screenshot
    // were absent, the message would end with id/iv_screenshot.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null. When several views are missing, the one reported is the
    // earliest in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
