/*
 * Binds one comment's view model onto a RecyclerView row, filling in the author avatar and name,
 * the text body, the timestamp, an optional attached image and an overflow button. The constructor
 * fills the bound view fields and keeps the row's Context for preference and image lookups. bind
 * runs a fixed series of setup steps, and each step writes its views for the current comment
 * because rows are recycled between comments. A long press on the row or a tap on the overflow
 * button posts a CommentViewLongClickEvent, and a tap on the image posts a PreviewFocusImageEvent,
 * so other code that listens for those events does the actual work.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.drilldown.events.CommentViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.focus.events.PreviewFocusImageEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.squareup.picasso.Callback;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "CommentItemViewHolder";

    /**
     * Taken from the row view at construction and reused on every bind for reading preferences and
     * loading the avatar.
     */
    private final Context context;

    @BindView(R.id.rl_comment_container)
    RelativeLayout rootContainer;
    @BindView(R.id.tv_comment_timestamp)
    HPTextView commentTimestampLabel;

    @BindView(R.id.civ_comment_author_avatar)
    CircleImageView authorAvatar;
    @BindView(R.id.ll_comment_body_container)
    LinearLayout commentBodyContainer;
    @BindView(R.id.tv_comment_author_name)
    HPTextView authorNameLabel;
    @BindView(R.id.tv_comment_content)
    HPTextView commentContentLabel;
    @BindView(R.id.iv_screenshot)
    ImageView screenshot;
    /**
     * Shown only for comments written by the signed-in user; a tap raises the same event as a long
     * press on the row.
     */
    @BindView(R.id.iv_action_more_horiz)
    View moreActionButton;

    public CommentItemViewHolder(View view) {
        super(view);
        // Must run before any setup method, because it fills every @BindView field; it fails if
        // the layout lacks one of the required ids.
        ButterKnife.bind(this, view);
        this.context = view.getContext();
    }

    /**
     * Every step overwrites its own views, so a recycled row shows nothing left over from the
     * comment it showed before.
     */
    public void bind(FocusCommentViewModel focusCommentViewModel) {
        setupAuthorAvatar(focusCommentViewModel);
        setupAuthorName(focusCommentViewModel);
        setupCommentContent(focusCommentViewModel);
        setupCommentTimestamp(focusCommentViewModel);
        setupCommentImage(focusCommentViewModel);
        setupLongClickListener(focusCommentViewModel);
        setupMoreActionButton(focusCommentViewModel);
    }

    private void setupMoreActionButton(FocusCommentViewModel focusCommentViewModel) {
        PrintOSPreferences instance = PrintOSPreferences.getInstance(context);
        // May be null or empty, and the check below treats either case as "not the author".
        String currentUserId = instance.getUserInfo().getUserId();

        String userAAAId = null;
        if (focusCommentViewModel.getUser() != null) {
            userAAAId = focusCommentViewModel.getUser().getUserAAAId();
        }
        // Example: a current user id of "abc1" and a comment AAA id of "ABC1" match ignoring case,
        // so the button is shown, unless the user is read-only; a null author, or an empty id on
        // either side, hides it.
        boolean isCreatedByCurrentUser = !FocusPermissionsManager.getInstance().isReadOnlyUser() && !TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(userAAAId) && currentUserId.equalsIgnoreCase(userAAAId);

        HPUIUtils.setVisibility(isCreatedByCurrentUser, moreActionButton);
        // The listener is attached even when the button is hidden, and it reuses the long-press
        // path so both gestures open the same actions.
        moreActionButton.setOnClickListener(view -> onCommentViewLongClick(focusCommentViewModel));
    }

    private void setupCommentImage(FocusCommentViewModel focusCommentViewModel) {
        FocusAssetViewModel asset = focusCommentViewModel.getAsset();
        if (asset != null) {
            String assetUrl = asset.getAssetURL();
            // Hidden until the image has actually loaded
            HPUIUtils.setVisibility(false, screenshot);
            // The authenticated Picasso instance is used here, and the callback alone decides
            // visibility: shown on success, kept hidden on failure.
            AuthPicassoBuilder.getInstance()
                    .getPicasso(itemView.getContext())
                    .load(assetUrl)
                    .into(screenshot, new Callback() {
                        @Override
                        public void onSuccess() {
                            HPUIUtils.setVisibility(true, screenshot);
                        }

                        @Override
                        public void onError() {
                            HPUIUtils.setVisibility(false, screenshot);
                        }
                    });

            // The lambda captures this bind's URL, so a tap previews the image of the comment
            // currently shown.
            screenshot.setOnClickListener((e) -> previewImage(assetUrl, screenshot));
        } else {
            // Cancels any load still pending for this view from an earlier bind, so a late result
            // can't land in a row that now has no image.
            AuthPicassoBuilder.getInstance()
                    .getPicasso(itemView.getContext())
                    .cancelRequest(screenshot);
            HPUIUtils.setVisibility(false, screenshot);
        }
    }

    private void previewImage(String assetUrl, ImageView imageView) {
        // The image view is sent with the URL so the listener has the source view for the preview.
        new PreviewFocusImageEvent(assetUrl, imageView).selfPost();
    }

    private void setupLongClickListener(FocusCommentViewModel focusCommentViewModel) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onCommentViewLongClick(focusCommentViewModel);
                // Returning true consumes the long press, so no other long-click handling runs for
                // the row.
                return true;
            }
        });
    }

    private void onCommentViewLongClick(FocusCommentViewModel focusCommentViewModel) {
        new CommentViewLongClickEvent(focusCommentViewModel).selfPost();
    }

    private void setupCommentTimestamp(FocusCommentViewModel focusCommentViewModel) {
        String commentTimestamp = focusCommentViewModel.getFormattedCreatedDate();
        commentTimestampLabel.setText(commentTimestamp);
    }

    private void setupCommentContent(FocusCommentViewModel focusCommentViewModel) {
        CharSequence displayText = focusCommentViewModel.getDisplayText();
        // displayText must be non-null; text that is empty or only whitespace, for example "  ",
        // hides the label, while the text is still set either way.
        HPUIUtils.setVisibility(displayText.toString() != null && !TextUtils.isEmpty(displayText.toString().trim()), commentContentLabel);
        commentContentLabel.setText(displayText);
    }

    private void setupAuthorName(FocusCommentViewModel focusCommentViewModel) {
        FocusUserViewModel authorUser = focusCommentViewModel.getUser();
        // A missing author clears the label instead of leaving the previous row's name.
        authorNameLabel.setText(authorUser != null ? authorUser.getDisplayName() : null);
    }

    private void setupAuthorAvatar(FocusCommentViewModel focusCommentViewModel) {
        FocusUserViewModel authorUser = focusCommentViewModel.getUser();
        if (authorUser != null) {
            // The URL is loaded with the user_profile drawable passed in as the default image.
            ImageLoadingUtils.setLoadedImageFromUrl(
                    context,
                    authorAvatar,
                    authorUser.getAvatarUrl(),
                    R.drawable.user_profile,
                    null,
                    true,
                    false
            );
        } else {
            // Resetting to the default picture stops a recycled row from keeping another author's
            // avatar.
            authorAvatar.setImageResource(R.drawable.user_profile);
        }
    }

    /**
     * A plain holder that wraps a view and has no binding logic of its own.
     */
    public static class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(View itemView) {
            super(itemView);
        }
    }
}
