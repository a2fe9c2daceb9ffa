/*
 * Connects a feed drill-down screen's fields to the views in its layout and routes taps and long
 * presses on some of those views to the screen's handler methods. The constructor looks up every
 * view by id, stores each one in the target's fields, attaches listeners, and then loads several
 * localized strings into the target. The five listener views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind must be called at most once: it
 * clears the target's view fields, detaches every listener, and drops the target.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedDrillDownActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private FeedDrillDownActivity target;

  /**
   * Kept only so unbind can remove the long-click listener from this view.
   */
  private View contentPlaceholderView;

  private View sendButtonView;

  private View attachButtonView;

  private View commentErrorLayoutView;

  private View addCommentContainerView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set on the activity, or the required lookups below fail.
   */
  public FeedDrillDownActivity_ViewBinding(FeedDrillDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view is not of the expected class. The
   * quoted description appears in that error message. Fields are bound first, then listeners, then
   * string resources.
   */
  public FeedDrillDownActivity_ViewBinding(final FeedDrillDownActivity target, View source) {
    this.target = target;

    View view;
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", ConstraintLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backButton'", ImageView.class);
    target.moreActionButton = Utils.findRequiredViewAsType(source, R.id.iv_action_more_horiz, "field 'moreActionButton'", ImageButton.class);
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.civ_post_author_avatar, "field 'authorAvatar'", CircleImageView.class);
    target.addCommentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_add_comment_author_avatar, "field 'addCommentAvatar'", CircleImageView.class);
    target.authorNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_post_author_name, "field 'authorNameLabel'", HPTextView.class);
    target.timestampLabel = Utils.findRequiredViewAsType(source, R.id.tv_post_timestamp, "field 'timestampLabel'", HPTextView.class);
    // One lookup serves both the field and the long-click listener, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.content_placeholder, "field 'contentPlaceHolder' and method 'onDiscussionViewHolderLongClick'");
    target.contentPlaceHolder = Utils.castView(view, R.id.content_placeholder, "field 'contentPlaceHolder'", ViewGroup.class);
    contentPlaceholderView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onDiscussionViewHolderLongClick();
        // Returning true consumes the long press, so no further handling of that press follows.
        return true;
      }
    });
    target.addComment = Utils.findRequiredViewAsType(source, R.id.et_add_comment, "field 'addComment'", MultiAutoCompleteEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'sendButton' and method 'onAddComment'");
    target.sendButton = Utils.castView(view, R.id.iv_send, "field 'sendButton'", ImageView.class);
    sendButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on send does not call
    // onAddComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attach, "field 'attachButton' and method 'onAttachImage'");
    target.attachButton = Utils.castView(view, R.id.iv_attach, "field 'attachButton'", ImageView.class);
    attachButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachImage();
      }
    });
    target.helpfulContainer = Utils.findRequiredViewAsType(source, R.id.ll_post_helpful_container, "field 'helpfulContainer'", ViewGroup.class);
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsContainer'", ViewGroup.class);
    // This retry layout is both a field on the screen and a click target, so the same view is also
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.comment_error_retry_layout, "field 'commentErrorLayout' and method 'onCommentRetryClicked'");
    target.commentErrorLayout = Utils.castView(view, R.id.comment_error_retry_layout, "field 'commentErrorLayout'", ViewGroup.class);
    commentErrorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentRetryClicked();
      }
    });
    target.commentsListContainer = Utils.findRequiredViewAsType(source, R.id.ll_comments_list_container, "field 'commentsListContainer'", ViewGroup.class);
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_comments_list, "field 'commentsRecycler'", RecyclerView.class);
    target.loadMoreCommentsView = Utils.findRequiredViewAsType(source, R.id.tv_load_more_comments, "field 'loadMoreCommentsView'", HPTextView.class);
    target.noCommentsContainer = Utils.findRequiredViewAsType(source, R.id.tv_no_comments_container, "field 'noCommentsContainer'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.beFirstToCommentView = Utils.findRequiredView(source, R.id.tv_be_first_to_comment, "field 'beFirstToCommentView'");
    target.commentImageContainer = Utils.findRequiredViewAsType(source, R.id.cv_screenshot_container, "field 'commentImageContainer'", ViewGroup.class);
    target.commentImageAttachmentView = Utils.findRequiredViewAsType(source, R.id.iv_screenshot_holder, "field 'commentImageAttachmentView'", ImageView.class);
    target.discardCommentImageAttachment = Utils.findRequiredView(source, R.id.iv_discard_image, "field 'discardCommentImageAttachment'");
    target.bottomActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_actions_layout, "field 'bottomActionsContainer'", ViewGroup.class);
    target.discussionActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_discussion_actions_container, "field 'discussionActionsContainer'", ViewGroup.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    // No field on the screen receives this container; it is looked up only to attach the click
    // handler, so this object is its only holder.
    view = Utils.findRequiredView(source, R.id.ll_post_comment_container, "method 'onAddCommentClicked'");
    addCommentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClicked();
      }
    });

    // Strings are resolved from the source view's context when binding happens. They are not
    // views, so unbind leaves them in place.
    Resources res = source.getContext().getResources();
    target.selectImageString = res.getString(R.string.profile_select_image);
    target.takePictureString = res.getString(R.string.profile_take_picture);
    target.editCommentMsg = res.getString(R.string.focus_edit_comment);
    target.deleteCommentMsg = res.getString(R.string.focus_delete_comment);
    target.blockedPermissionWarningMessage = res.getString(R.string.blocked_permission_warning_message);
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is cleared, so the rest of the method can
    // still reach it.
    FeedDrillDownActivity target = this.target;
    // A second call to unbind fails here rather than dereferencing already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.backButton = null;
    target.moreActionButton = null;
    target.authorAvatar = null;
    target.addCommentAvatar = null;
    target.authorNameLabel = null;
    target.timestampLabel = null;
    target.contentPlaceHolder = null;
    target.addComment = null;
    target.sendButton = null;
    target.attachButton = null;
    target.helpfulContainer = null;
    target.commentsContainer = null;
    target.commentErrorLayout = null;
    target.commentsListContainer = null;
    target.commentsRecycler = null;
    target.loadMoreCommentsView = null;
    target.noCommentsContainer = null;
    target.beFirstToCommentView = null;
    target.commentImageContainer = null;
    target.commentImageAttachmentView = null;
    target.discardCommentImageAttachment = null;
    target.bottomActionsContainer = null;
    target.discussionActionsContainer = null;
    target.loadingContainer = null;
    target.progressBar = null;

    // Listeners are detached before the references are dropped, so these views can no longer call
    // into the screen after unbinding.
    contentPlaceholderView.setOnLongClickListener(null);
    contentPlaceholderView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    attachButtonView.setOnClickListener(null);
    attachButtonView = null;
    commentErrorLayoutView.setOnClickListener(null);
    commentErrorLayoutView = null;
    addCommentContainerView.setOnClickListener(null);
    addCommentContainerView = null;
  }
}
