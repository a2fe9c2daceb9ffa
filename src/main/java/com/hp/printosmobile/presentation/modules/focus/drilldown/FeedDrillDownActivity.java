/*
 * Shows one discussion post, its comment thread and the controls to comment, mention colleagues,
 * attach an image, resolve or reopen, and edit, copy or delete posts and comments. A static
 * starter picks a ScreenMode: DISPLAY_VIEWMODEL renders a model carried in the intent at once,
 * while the two id modes ask the presenter for the post and finish setup in onSuccessPostRetreive.
 * initScreen inflates a manual or automatic content layout into the placeholder, binds its views,
 * then fills them from currentDiscussionViewModel. Presenter results arrive through the FDDView
 * callbacks, and event-bus subscriptions handle refreshes, comment updates, dialog confirmations
 * and image previews. Most methods read the shared currentDiscussionViewModel, discussionType, the
 * pending attachment file and the mentioned-users map.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.snackbar.Snackbar;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusPermissionsManager;
import com.hp.printosmobile.presentation.modules.focus.FocusStringFormatter;
import com.hp.printosmobile.presentation.modules.focus.ImagePreviewActivity;
import com.hp.printosmobile.presentation.modules.focus.ResolveDiscussionDialog;
import com.hp.printosmobile.presentation.modules.focus.create_post.AutoCompleteDelayer;
import com.hp.printosmobile.presentation.modules.focus.create_post.CreateFocusDiscussionActivity;
import com.hp.printosmobile.presentation.modules.focus.create_post.OrgUserNameTokenFilter;
import com.hp.printosmobile.presentation.modules.focus.create_post.OrgUserViewBinder;
import com.hp.printosmobile.presentation.modules.focus.drilldown.events.CommentViewLongClickEvent;
import com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity;
import com.hp.printosmobile.presentation.modules.focus.events.CommentUpdateEvent;
import com.hp.printosmobile.presentation.modules.focus.events.DiscussionDeletedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.PreviewFocusImageEvent;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshDiscussionEvent;
import com.hp.printosmobile.presentation.modules.focus.feed.AutoPostItemViewHolder;
import com.hp.printosmobile.presentation.modules.focus.feed.AutomaticPostActionsAdapter;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.teamwork.autocomplete.MultiAutoComplete;
import com.teamwork.autocomplete.adapter.AutoCompleteTypeAdapter;
import com.teamwork.autocomplete.adapter.OnTokensChangedListener;
import com.teamwork.autocomplete.tokenizer.PrefixTokenizer;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements OnTokensChangedListener so the mention autocomplete reports each added or removed
 * user token back into mentionedUsersMap, which goes with the next comment.
 */
public class FeedDrillDownActivity extends BaseActivity implements FDDView, OnTokensChangedListener<FocusOrgUserViewModel> {
    private static final String TAG = FeedDrillDownActivity.class.getSimpleName();
    //region View Binding
    @BindView(R.id.iv_back)
    ImageView backButton;
    @BindView(R.id.civ_post_author_avatar)
    CircleImageView authorAvatar;
    @BindView(R.id.tv_post_author_name)
    HPTextView authorNameLabel;
    @BindView(R.id.tv_post_timestamp)
    HPTextView timestampLabel;
    @BindView(R.id.content_placeholder)
    ViewGroup contentPlaceHolder;
    @BindView(R.id.ll_comments_list_container)
    ViewGroup commentsListContainer;
    @BindView(R.id.ll_discussion_actions_container)
    ViewGroup discussionActionsContainer;
    @BindView(R.id.comments_layout)
    ViewGroup commentsContainer;
    @BindView(R.id.rv_comments_list)
    RecyclerView commentsRecycler;
    @BindView(R.id.data_container)
    ConstraintLayout dataContainer;
    @BindView(R.id.loading_container)
    RelativeLayout loadingContainer;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;
    @BindView(R.id.ll_actions_layout)
    ViewGroup bottomActionsContainer;
    @BindView(R.id.iv_action_more_horiz)
    ImageButton moreActionButton;
    //region comments section bindings
    @BindView(R.id.et_add_comment)
    MultiAutoCompleteEditText addComment;
    @BindView(R.id.iv_send)
    ImageView sendButton;
    @BindView(R.id.tv_load_more_comments)
    HPTextView loadMoreCommentsView;
    //endregion
    @BindView(R.id.tv_be_first_to_comment)
    View beFirstToCommentView;
    @BindView(R.id.civ_add_comment_author_avatar)
    CircleImageView addCommentAvatar;
    @BindView(R.id.iv_attach)
    ImageView attachButton;
    @BindView(R.id.tv_no_comments_container)
    ViewGroup noCommentsContainer;
    @BindView(R.id.comment_error_retry_layout)
    ViewGroup commentErrorLayout;
    @BindView(R.id.cv_screenshot_container)
    ViewGroup commentImageContainer;
    @BindView(R.id.iv_screenshot_holder)
    ImageView commentImageAttachmentView;
    @BindView(R.id.iv_discard_image)
    View discardCommentImageAttachment;
    @BindView(R.id.ll_post_helpful_container)
    ViewGroup helpfulContainer;
    //endregion
    //region ImagePicker Codes
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 1001;
    private static final int SELECT_IMAGE_REQUEST_CODE = 1002;
    //endregion
    //region String Resources
    @BindString(R.string.blocked_permission_warning_message)
    String blockedPermissionWarningMessage;
    @BindString(R.string.profile_select_image)
    String selectImageString;
    @BindString(R.string.profile_take_picture)
    String takePictureString;
    @BindString(R.string.focus_edit_comment)
    String editCommentMsg;
    @BindString(R.string.focus_delete_comment)
    String deleteCommentMsg;
    //endregion
    //region Constants
    private static final String KEY_SCREEN_MODE = TAG + "_" + "SCREEN_MODE";
    private static final String KEY_DISCUSSION_ID = TAG + "_" + "DISCUSSION_ID";
    private static final String KEY_COMMENT_ID = TAG + "_" + "COMMENT_ID";
    private static final String KEY_POST_DISPLAY_CONTENT_SPANNED = TAG + "_" + "POST_DISPLAY_CONTENT_SPANNED";
    private static final String KEY_POST_EDITING_CONTENT_SPANNED = TAG + "_" + "POST_EDITING_CONTENT_SPANNED";
    private static final String KEY_POST_TITLE_SPANNED = TAG + "_" + "POST_TITLE_SPANNED";
    private static final String KEY_OPEN_SOFT_INPUT = TAG + "_" + "SOFT_INPUT";
    private static final String KEY_POST_TYPE = TAG + "_" + "POST_TYPE";
    private static final String KEY_POST_VIEWMODEL = TAG + "_" + "POST_VIEWMODEL";
    /**
     * Set only from the KEY_OPEN_SOFT_INPUT extra; when true, onStart focuses the comment field
     * and each received comment page scrolls to position 0.
     */
    private boolean openKeyboard;

    /**
     * Decides which path applyScreenMode takes; it goes into the intent as a Serializable extra,
     * which an enum always is.
     */
    private enum ScreenMode {
        DISPLAY_VIEWMODEL,
        LOAD_USING_DISCUSSION_ID,
        LOAD_USING_COMMENT_ID
    }


    /**
     * Bound by hand in bindManualViews or bindAutoViews after the content layout is inflated, not
     * by the annotation binder, so they stay null until setupPostTypeContentView has run. The
     * title views and actionsRecycler are only assigned by the automatic layout.
     */
    private RecyclerView actionsRecycler;
    private CardView imageContainer;
    private ImageView imageView;
    private HPTextView postContentView;
    private View resolveDiscussionContainer;
    private ImageView resolveDiscussionIcon;
    private HPTextView resolveDiscussionText;
    private ImageView resolvedStampIcon;
    private ViewGroup resolvedStampContainer;
    private LinearLayout postTitleContainer;
    private HPTextView postTitleLabel;
    //endregion

    //region Fields
    private ScreenMode screenMode;
    /**
     * In DISPLAY_VIEWMODEL mode this comes from the intent; in the id modes it stays null until
     * the presenter delivers the post to onSuccessPostRetreive, which also replaces it on every
     * refresh.
     */
    private FocusDiscussionViewModel currentDiscussionViewModel;
    private FDDPresenter presenter;
    /**
     * Starts as MANUAL and is overwritten by the KEY_POST_TYPE extra or by a fetched model's type;
     * setupPostTypeContentView, setupHelpfullButton and the entry analytics event all read it.
     */
    private FocusDiscussionViewModel.DiscussionType discussionType = FocusDiscussionViewModel.DiscussionType.MANUAL;
    /**
     * A non-null file means the next send goes through the multipart call with the image;
     * discardCommentImageAttachment sets it back to null.
     */
    private File commentImageAttachmentFile;
    private MultiAutoComplete simpleMultiAutoComplete;
    /**
     * Maps the token text shown in the comment field to the org user it stands for; it is built
     * lazily by getMentionedUsersMap and passed to the presenter with every comment.
     */
    private Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap;
    //endregion
    //region Subs
    private Action1<CharSequence> addCommentSubscriber = new Action1<CharSequence>() {
        @Override
        public void call(CharSequence charSequence) {
            updateAddCommentButtonState();
        }
    };
    /**
     * Errors from the text-change stream are only logged; the screen keeps working without live
     * send-button updates.
     */
    private Action1<Throwable> inScreenErrorHandler = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            HPLogger.logE(TAG, "unexpected in screen error", throwable);
        }
    };
    //endregion

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feed_post_drilldown;
    }

    /**
     * The send button shows when the trimmed text is non-empty or an image is attached: "   " with
     * no image hides it, while empty text with an image shows it. Visibility is toggled, not the
     * enabled state.
     */
    private void updateAddCommentButtonState() {
        boolean isInputFilled = addComment.getText() != null && !TextUtils.isEmpty(addComment.getText().toString().trim());
        boolean isImageAttached = commentImageAttachmentFile != null;
        boolean isSendButtonEnabled = isInputFilled || isImageAttached;
        HPUIUtils.setVisibility(isSendButtonEnabled, sendButton);
    }

    /**
     * Builds, but does not start, an intent that opens the screen from a comment id; the presenter
     * then looks up the owning post through getPostByCommentID.
     */
    public static Intent getStartIntentWithCommentID(Context context, String commentID) {
        Intent intent = new Intent(context, FeedDrillDownActivity.class);
        intent.putExtra(KEY_SCREEN_MODE, ScreenMode.LOAD_USING_COMMENT_ID);
        intent.putExtra(KEY_COMMENT_ID, commentID);
        return intent;
    }

    /**
     * Builds, but does not start, an intent that opens the screen from a discussion id, loaded
     * through the presenter's getPostById.
     */
    public static Intent getStartIntentWithDiscussionId(Context context, String discussionId) {
        Intent intent = new Intent(context, FeedDrillDownActivity.class);
        intent.putExtra(KEY_SCREEN_MODE, ScreenMode.LOAD_USING_DISCUSSION_ID);
        intent.putExtra(KEY_DISCUSSION_ID, discussionId);
        return intent;
    }

    /**
     * Starts the screen with an already loaded model, so viewModel must be non-null because its
     * type is read first. The three formatted CharSequences are sent as separate extras, and
     * readIntent copies them back onto the deserialized model when they arrive non-null.
     */
    public static void startActivityWithDiscussionModel(Context context, FocusDiscussionViewModel viewModel, boolean openSoftInput) {
        Intent intent = new Intent(context, FeedDrillDownActivity.class);
        intent.putExtra(KEY_POST_VIEWMODEL, viewModel);
        FocusDiscussionViewModel.DiscussionType discussionType = viewModel.getType();
        intent.putExtra(KEY_POST_TYPE, discussionType);
        intent.putExtra(KEY_OPEN_SOFT_INPUT, openSoftInput);
        intent.putExtra(KEY_SCREEN_MODE, ScreenMode.DISPLAY_VIEWMODEL);
        intent.putExtra(KEY_POST_DISPLAY_CONTENT_SPANNED, viewModel.getDisplayPostContent());
        intent.putExtra(KEY_POST_EDITING_CONTENT_SPANNED, viewModel.getEditingContentFormatted());
        intent.putExtra(KEY_POST_TITLE_SPANNED, viewModel.getPostTitle());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must come first because it sets screenMode, currentDiscussionViewModel and
        // discussionType, which applyScreenMode and the analytics call read.
        readIntent();
        applyScreenMode();
        // Requests the signed-in user's avatar for the add-comment row; the URL comes back through
        // onProfileImageUrlRetrieved.
        loadMobileUserProfileAvatar();
        logUserEnterScreen();
    }

    private void loadMobileUserProfileAvatar() {
        FDDPresenter presenter = getPresenter();
        presenter.loadMobileUserProfileAvatar();
    }

    /**
     * Only DISPLAY_VIEWMODEL builds the screen here; the two id modes start a fetch whose success
     * calls initScreen later. If no mode extra was present, screenMode is null and no branch runs.
     */
    private void applyScreenMode() {
        Intent intent = getIntent();
        if (screenMode == ScreenMode.DISPLAY_VIEWMODEL) {
            initScreen();
        } else if (screenMode == ScreenMode.LOAD_USING_DISCUSSION_ID) {
            String discussionId = intent.getStringExtra(KEY_DISCUSSION_ID);
            FDDPresenter presenter = getPresenter();
            presenter.getPostById(discussionId);
        } else if (screenMode == ScreenMode.LOAD_USING_COMMENT_ID) {
            String commentId = intent.getStringExtra(KEY_COMMENT_ID);
            FDDPresenter presenter = getPresenter();
            presenter.getPostByCommentID(commentId);
        }
    }

    /**
     * The order matters: setupPostTypeContentView must inflate and bind the content views before
     * displayPost and setupReadOnlyView touch them. The method runs again after each successful
     * refetch, and the steps it repeats either replace the content views or keep an existing
     * layout manager.
     */
    private void initScreen() {
        loadPostComment();
        setupPostTypeContentView();
        setupBackButton();
        setupAddCommentWatcher();
        setupCommentRecycler();
        setupMoreActionButton();
        loadOrgUsers();
        displayPost();
        setupHelpfullButton();
        setupReadOnlyView();
    }

    /**
     * Read-only users lose both the bottom comment bar and the discussion action row; everyone
     * else sees them.
     */
    private void setupReadOnlyView() {
        FocusPermissionsManager permissionsManager = FocusPermissionsManager.getInstance();
        boolean isEditable = !permissionsManager.isReadOnlyUser();
        HPUIUtils.setVisibility(isEditable, bottomActionsContainer);
        HPUIUtils.setVisibility(isEditable, discussionActionsContainer);
    }

    /**
     * Any non-MANUAL type, including the automatic subtypes, shows the helpful container. The
     * click reads currentDiscussionViewModel when tapped, not when this listener is set, so a
     * later refresh is picked up.
     */
    private void setupHelpfullButton() {
        boolean isAutoDiscussion = this.discussionType != FocusDiscussionViewModel.DiscussionType.MANUAL;
        HPUIUtils.setVisibility(isAutoDiscussion, helpfulContainer);
        helpfulContainer.setOnClickListener(v -> {
            showAutoDiscussionHelpfulFloater(currentDiscussionViewModel);
        });
    }

    /**
     * The answer is true only when the chosen label equals the localized yes text ignoring case,
     * and any other choice sends false. The presenter field is used directly; earlier getPresenter
     * calls in onCreate have already created it.
     */
    private void showAutoDiscussionHelpfulFloater(FocusDiscussionViewModel viewModel) {
        Long discusionId = viewModel.getId();
        HPFloater.Builder builder = HPFloater.Builder.create();
        String titleMsg = getResources().getString(R.string.focus_was_this_helful);
        String no = getResources().getString(R.string.no);
        String yes = getResources().getString(R.string.logout_yes);
        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg, action) -> {
            boolean is_helpful = item.equalsIgnoreCase(yes);
            presenter.sendHelpfulFeedBack(discusionId, is_helpful);
        };
        FragmentManager fragmentManager = getSupportFragmentManager();
        builder.setTitleMessage(titleMsg)
                .addActionList(new String[]{yes, no})
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(fragmentManager);
    }

    /**
     * The org user list arrives in onOrganizationUsersReceived, which wires up the mention
     * autocomplete.
     */
    private void loadOrgUsers() {
        FDDPresenter presenter = getPresenter();
        presenter.loadOrgUsers();
    }

    @Override
    public void onSuccessPostRetreive(FocusDiscussionViewModel viewModel) {
        this.currentDiscussionViewModel = viewModel;
        this.discussionType = currentDiscussionViewModel.getType();
        initScreen();
    }

    @Override
    public void onFailurePostRetreive(APIException exception) {
        String discussionNoLongerAvailableMsg = getString(R.string.focus_discussion_no_longer_available);
        HPUIUtils.displayToast(this, discussionNoLongerAvailableMsg);
        exitWithError(discussionNoLongerAvailableMsg);
    }

    @Override
    public void onOrganizationUsersReceived(List<FocusOrgUserViewModel> viewModelList) {
        AutoCompleteTypeAdapter<FocusOrgUserViewModel> tokenAdapter = AutoCompleteTypeAdapter.Build
                .from(new OrgUserViewBinder(), new OrgUserNameTokenFilter());
        tokenAdapter.setItems(viewModelList);
        tokenAdapter.setOnTokensChangedListener(this);

        FocusStringFormatter formatter = FocusStringFormatter.getInstance();
        char mentionedUserDisplayHandleChar = formatter.getMentionedUserDisplayHandleChar();
        PrefixTokenizer prefixTokenizer = new PrefixTokenizer(mentionedUserDisplayHandleChar);
        MultiAutoComplete.Builder builder
                = new MultiAutoComplete.Builder()
                .tokenizer(prefixTokenizer)
                .addTypeAdapter(tokenAdapter)
                .delayer(new AutoCompleteDelayer());
        simpleMultiAutoComplete = builder.build();
        simpleMultiAutoComplete.onViewAttached(addComment);
    }

    /**
     * Asks for the first comment page of the current model; results come back through
     * onCommentListReceived, or through the error and empty-state callbacks.
     */
    private void loadPostComment() {
        FDDPresenter presenter = getPresenter();
        presenter.loadCommentsListInitialPage(currentDiscussionViewModel);
    }

    /**
     * Sends the entry event labelled with the name of whatever discussionType holds when onCreate
     * reaches this line.
     */
    private void logUserEnterScreen() {
        String eventName = "Focus drill down to post";
        Analytics.sendEvent(eventName, discussionType.name());
    }

    /**
     * Creates the map on first use, so callers never receive null even before any mention was
     * added.
     */
    public Map<CharSequence, FocusOrgUserViewModel> getMentionedUsersMap() {
        if (mentionedUsersMap == null) {
            mentionedUsersMap = new HashMap<>();
        }
        return mentionedUsersMap;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (openKeyboard) {
            addComment.requestFocus();
        }
    }

    /**
     * Each extra is optional and is read only when present, so missing extras leave the field
     * defaults. A null intent logs and finishes the screen.
     */
    void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            exitWithError("null intent , cant enter screen ");
            return;
        }
        if (intent.hasExtra(KEY_SCREEN_MODE)) {
            this.screenMode = (ScreenMode) intent.getSerializableExtra(KEY_SCREEN_MODE);
        }
        if (intent.hasExtra(KEY_POST_VIEWMODEL)) {
            this.currentDiscussionViewModel = (FocusDiscussionViewModel) intent.getSerializableExtra(KEY_POST_VIEWMODEL);
        }
        if (intent.hasExtra(KEY_OPEN_SOFT_INPUT)) {
            openKeyboard = intent.getBooleanExtra(KEY_OPEN_SOFT_INPUT, false);
        }
        if (intent.hasExtra(KEY_POST_TYPE)) {
            this.discussionType = (FocusDiscussionViewModel.DiscussionType) intent.getSerializableExtra(KEY_POST_TYPE);
        }
        // The formatted title and contents are applied after the model is read because they are
        // written onto it; they are dropped when either the text or the model is null.
        if (intent.hasExtra(KEY_POST_TITLE_SPANNED)) {
            CharSequence title = getIntent().getCharSequenceExtra(KEY_POST_TITLE_SPANNED);
            if (title != null && currentDiscussionViewModel != null) {
                currentDiscussionViewModel.setTitleFormatted(title);
            }
        }
        if (intent.hasExtra(KEY_POST_DISPLAY_CONTENT_SPANNED)) {
            CharSequence display = getIntent().getCharSequenceExtra(KEY_POST_DISPLAY_CONTENT_SPANNED);
            if (display != null && currentDiscussionViewModel != null) {
                currentDiscussionViewModel.setDisplayContentFormatted(display);
            }
        }
        if (intent.hasExtra(KEY_POST_EDITING_CONTENT_SPANNED)) {
            CharSequence editing = getIntent().getCharSequenceExtra(KEY_POST_EDITING_CONTENT_SPANNED);
            if (editing != null && currentDiscussionViewModel != null) {
                currentDiscussionViewModel.setEditingContentFormatted(editing);
            }
        }
    }

    /**
     * Fills the header and body from the current model; the content views must already be bound by
     * setupPostTypeContentView.
     */
    public void displayPost() {
        setupAuthorAvatar(currentDiscussionViewModel);
        setupAuthorName(currentDiscussionViewModel);
        setupTimestamp(currentDiscussionViewModel);
        setupContent(currentDiscussionViewModel);
        setupResolveDiscussion(currentDiscussionViewModel);
        setupResolveStampContainer(currentDiscussionViewModel);
    }

    @Override
    public void onProfileImageUrlRetrieved(String imageUrl) {
        Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(this);
        int defaultUserIconColor = getResources().getColor(R.color.white);
        if (TextUtils.isEmpty(imageUrl)) {
            picasso.load(R.drawable.user_profile).into(addCommentAvatar);
        } else {
            picasso.load(imageUrl).into(addCommentAvatar);
        }
        addCommentAvatar.setFillColor(defaultUserIconColor);
        addCommentAvatar.setBorderColor(defaultUserIconColor);
    }

    //region simple helpers
    private void exitWithError(String error) {
        HPLogger.logD(TAG, error);
        finish();
    }

    /**
     * Creates the presenter once and then attaches this activity to it on every call, so any
     * caller gets a presenter bound to the current view.
     */
    private FDDPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FDDPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    /**
     * With the reversed layout set in setupCommentRecycler, position 0 is drawn at the bottom of
     * the list, beside the comment input.
     */
    private void scrollToFirstComment() {
        commentsRecycler.scrollToPosition(0);
    }

    //endregion

    @OnClick(R.id.et_add_comment)
    public void onAddCommentClicked() {
        // Forwards the click to the field itself, then shows the soft keyboard for it.
        addComment.performClick();
        HPUIUtils.showKeyboard(this, addComment);
    }

    @OnClick(R.id.iv_send)
    public void onAddComment() {
        Editable etCommentText = addComment.getText();
        if (etCommentText != null) {
            String comment = etCommentText.toString();
            if (commentImageAttachmentFile == null) {
                long discussionId = currentDiscussionViewModel.getId();
                getPresenter().createRawComment(comment, discussionId, getMentionedUsersMap());
            } else {
                getPresenter().createMultipartComment(currentDiscussionViewModel.getId(), comment, commentImageAttachmentFile, getMentionedUsersMap());
            }
        }
    }

    @OnClick(R.id.iv_attach)
    public void onAttachImage() {
        HPFloater.Builder builder = HPFloater.Builder.create();
        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg, action) -> {
            if (item.equalsIgnoreCase(selectImageString)) {
                selectImageForComment();
            }
            if (item.equalsIgnoreCase(takePictureString)) {
                takePictureForComment();
            }
        };
        builder.addActionList(new String[]{selectImageString, takePictureString})
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(getSupportFragmentManager());
    }


    //region image  picker
    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
            onCameraPermissionGranted();
        }
        if (requestCode == SELECT_IMAGE_REQUEST_CODE) {
            onSelectImagePermissionGranted();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
            onCameraPermissionDenied();
        }
        if (requestCode == SELECT_IMAGE_REQUEST_CODE) {
            onSelectImagePermissionDenied();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == CAPTURE_IMAGE_REQUEST_CODE || requestCode == SELECT_IMAGE_REQUEST_CODE) {
            onMediaPermissionBlocked();
        }
    }

    private void onCameraPermissionDenied() {
    }

    /**
     * The camera check passes CAPTURE_IMAGE_REQUEST_CODE, so a grant that comes later returns
     * through onPermissionGranted to onCameraPermissionGranted. A GRANTED status opens the camera
     * at once, and BLOCKED shows the settings snackbar.
     */
    private void takePictureForComment() {
        RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestCameraPermission(this, CAPTURE_IMAGE_REQUEST_CODE);
        switch (permissionStatus) {
            case GRANTED:
                onCameraPermissionGranted();
                break;
            case DENIED:
                onCameraPermissionDenied();
                break;
            case BLOCKED:
                onMediaPermissionBlocked();
                break;
            default:
                break;
        }
    }

    /**
     * Applies white colour and the regular typeface over the whole message, from 0 to its length;
     * the inclusive flags also style text inserted at either end.
     */
    private SpannableStringBuilder toWhiteSnackbarMessage(String message) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        int color = getResources().getColor(R.color.white);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        CustomTypefaceSpan typeFace = CustomTypefaceSpan.regularSpanInstance(this);
        int length = message.length();
        int flags = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, flags);
        spannableStringBuilder.setSpan(typeFace, 0, length, flags);
        return spannableStringBuilder;
    }

    /**
     * Opens this app's system details page so the user can grant the blocked permission.
     * resolveActivity is checked first because startActivity throws when no activity handles the
     * intent, so with no match nothing happens.
     */
    private void moveToSettings() {
        Intent targetIntentToRequestPermissions = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        targetIntentToRequestPermissions.setData(uri);
        targetIntentToRequestPermissions.addCategory(Intent.CATEGORY_DEFAULT);
        targetIntentToRequestPermissions.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = getPackageManager();
        ComponentName componentName = targetIntentToRequestPermissions.resolveActivity(packageManager);
        boolean targetActivityIsPresent = componentName != null;
        if (targetActivityIsPresent) {
            startActivity(targetIntentToRequestPermissions);
        }
    }

    /**
     * A short snackbar on the data container, with a settings action that calls moveToSettings.
     */
    private void onMediaPermissionBlocked() {
        SpannableStringBuilder message = toWhiteSnackbarMessage(blockedPermissionWarningMessage);
        Snackbar.make(dataContainer, message, Snackbar.LENGTH_SHORT)
                .setAction(R.string.menu_setting, (v) -> moveToSettings())
                .show();
    }

    /**
     * Launches the image picker in camera mode; the captured image returns to onActivityResult
     * under CAPTURE_IMAGE_REQUEST_CODE.
     */
    private void onCameraPermissionGranted() {
        ImagePicker.Companion.with(this)
                .provider(ImageProvider.CAMERA)
                .start(CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Same pattern as the camera flow, but for storage read and write permission and the gallery
     * picker.
     */
    private void selectImageForComment() {
        RuntimePermissionManager.PermissionStatus permissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(this, SELECT_IMAGE_REQUEST_CODE);
        switch (permissionStatus) {
            case GRANTED:
                onSelectImagePermissionGranted();
                break;
            case DENIED:
                onSelectImagePermissionDenied();
                break;
            case BLOCKED:
                onMediaPermissionBlocked();
                break;
            default:
                break;
        }
    }

    private void onSelectImagePermissionGranted() {
        ImagePicker.Companion.with(this)
                .provider(ImageProvider.GALLERY)
                .start(SELECT_IMAGE_REQUEST_CODE);
    }

    private void onSelectImagePermissionDenied() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE || requestCode == SELECT_IMAGE_REQUEST_CODE) {
                Uri uri = data.getData();
                if (uri != null) {
                    String filePath = FileUtils.getRealPathFromURIPath(uri, this);
                    if (filePath != null) {
                        File file = new File(filePath);
                        displayCommentImageAttachment(uri);
                        saveCommentImageAttachmentFile(file);
                        updateAddCommentButtonState();
                    }
                }
            }
        }
    }

    /**
     * Holds a single attachment, so a new pick replaces the previous file and null clears it.
     */
    private void saveCommentImageAttachmentFile(File file) {
        this.commentImageAttachmentFile = file;
    }

    /**
     * Shows the preview area and loads the image resized to a 130 dp square converted to pixels.
     * Tapping the discard control clears the attachment, and tapping the image opens the full
     * preview with a shared-element transition.
     */
    private void displayCommentImageAttachment(Uri uri) {
        HPUIUtils.setVisibility(true, commentImageContainer, commentImageAttachmentView, discardCommentImageAttachment);
        int size = HPUIUtils.dpToPx(this, 130);
        AuthPicassoBuilder
                .getInstance()
                .getPicasso(this)
                .load(uri)
                .resize(size, size)
                .into(commentImageAttachmentView);

        discardCommentImageAttachment.setOnClickListener((v) -> {
            Runnable code = this::discardCommentImageAttachment;
            HPUIUtils.debounce(discardCommentImageAttachment, code);
        });
        commentImageAttachmentView.setOnClickListener((v) -> {
            Runnable code = () -> {
                openImagePreviewScreen(uri, commentImageAttachmentView);
            };
            HPUIUtils.debounce(commentImageAttachmentView, code);
        });
    }

    /**
     * Hides the preview, clears the file and re-evaluates the send button;
     * onSuccessCreatingComment reuses it to reset after sending.
     */
    private void discardCommentImageAttachment() {
        HPUIUtils.setVisibility(false, commentImageContainer, commentImageAttachmentView, discardCommentImageAttachment);
        saveCommentImageAttachmentFile(null);
        updateAddCommentButtonState();
    }


    //endregion

    @Override
    public void onCommentListReceived(List<FocusCommentViewModel> viewModels) {
        setupComments(viewModels);
        if (openKeyboard) {
            scrollToFirstComment();
        }
    }

    /**
     * The first page creates the adapter; later pages, such as "view previous comments", are added
     * to the existing CommentListAdapter instead of replacing it.
     */
    private void setupComments(List<FocusCommentViewModel> viewModels) {
        RecyclerView.Adapter adapter = commentsRecycler.getAdapter();
        if (adapter instanceof CommentListAdapter) {
            CommentListAdapter commentListAdapter = (CommentListAdapter) adapter;
            commentListAdapter.addItems(viewModels);
        } else {
            CommentListAdapter commentListAdapter = new CommentListAdapter(viewModels);
            commentsRecycler.setAdapter(commentListAdapter);
        }
    }

    @Override
    public boolean hasCommentsFeed() {
        RecyclerView.Adapter adapter = commentsRecycler.getAdapter();
        if (adapter instanceof CommentListAdapter) {
            CommentListAdapter commentListAdapter = (CommentListAdapter) adapter;
            return commentListAdapter.hasComments();
        }
        return commentsRecycler.getChildCount() > 0;
    }

    @Override
    public void hideLoadMoreComments() {
        HPUIUtils.setVisibility(false, loadMoreCommentsView);
    }

    @Override
    public void showLoadMoreComments() {
        String viewPreviousCommentMsg = getString(R.string.focus_view_previous_comments);
        loadMoreCommentsView.setText(viewPreviousCommentMsg);
        HPUIUtils.setVisibility(true, loadMoreCommentsView);
        loadMoreCommentsView.setOnClickListener((v) -> {
            Runnable code = () -> {
                FDDPresenter presenter = getPresenter();
                presenter.loadMoreComments(currentDiscussionViewModel);
            };
            HPUIUtils.debounce(loadMoreCommentsView, code);
        });
    }

    /**
     * The button shows only for users who are not read-only, and only on an exactly AUTOMATIC post
     * or on a MANUAL post whose author id matches the active user's id ignoring case. An
     * AUTOMATIC_ERROR post, for example, matches neither and hides it. The model's user must be
     * non-null here.
     */
    private void setupMoreActionButton() {
        String activeUserAAAId = PrintOSPreferences.getInstance(this).getUserInfo().getUserId();
        FocusDiscussionViewModel.DiscussionType discussionType = currentDiscussionViewModel.getType();
        String discussionAuthorAAAId = currentDiscussionViewModel.getUserViewModel().getUserAAAId();

        FocusPermissionsManager permissionsManager = FocusPermissionsManager.getInstance();
        boolean isReadOnly = permissionsManager.isReadOnlyUser();

        boolean isAutomatic = discussionType == FocusDiscussionViewModel.DiscussionType.AUTOMATIC;
        boolean isOwnerOfManual = discussionType == FocusDiscussionViewModel.DiscussionType.MANUAL && activeUserAAAId.equalsIgnoreCase(discussionAuthorAAAId);

        HPUIUtils.setVisibility(!isReadOnly && (isOwnerOfManual || isAutomatic), moreActionButton);
        moreActionButton.setOnClickListener(v -> {
            Runnable code = () -> onMoreActionCLicked(discussionType);
            HPUIUtils.debounce(moreActionButton, code);
        });
    }

    /**
     * Also reached from a long press on the post. MANUAL posts get the edit, copy and delete menu;
     * every other type gets the helpful prompt, but only for users who are not read-only.
     */
    public void onMoreActionCLicked(FocusDiscussionViewModel.DiscussionType discussionType) {
        FocusPermissionsManager permissionsManager = FocusPermissionsManager.getInstance();
        boolean isReadOnly = permissionsManager.isReadOnlyUser();

        if (discussionType == FocusDiscussionViewModel.DiscussionType.MANUAL) {
            showManualDiscussionFloater(currentDiscussionViewModel);
        } else if (!isReadOnly) {
            showAutoDiscussionHelpfulFloater(currentDiscussionViewModel);
        }
    }

    /**
     * Entries are added in a fixed order: edit, then copy, then delete. Edit and delete need the
     * author and no read-only flag, and copy needs non-blank content. With no entries the floater
     * is not shown at all. Choices are matched by label ignoring case, so the labels must differ.
     */
    private void showManualDiscussionFloater(FocusDiscussionViewModel viewModel) {
        HPFloater.Builder builder = HPFloater.Builder.create();
        String editPost = getResources().getString(R.string.focus_edit_post_screen_title);
        String copyText = getResources().getString(R.string.focus_copy_text);
        String deletePost = getResources().getString(R.string.focus_delete_post);
        String cancelMsg = getResources().getString(R.string.dialog_cancel);

        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg1, action) -> {
            if (item.equalsIgnoreCase(editPost)) {
                editPost(viewModel);
            }
            if (item.equalsIgnoreCase(copyText)) {
                copyTextToClipboard(viewModel.getDisplayPostContent());
            }
            if (item.equalsIgnoreCase(deletePost)) {
                deletePost(viewModel);
            }
        };

        FocusPermissionsManager permissionsManager = FocusPermissionsManager.getInstance();
        boolean isReadOnly = permissionsManager.isReadOnlyUser();
        boolean isAuthor = isUserFocusOwner(viewModel.getUserViewModel());

        if (!isReadOnly && isAuthor) {
            builder.addActionList(new String[]{editPost});
        }
        if (!viewModel.getDisplayPostContent().toString().trim().isEmpty()) {
            builder.addActionList(new String[]{copyText});
        }

        if (!isReadOnly && isAuthor) {
            builder.addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deletePost, deletePost, R.color.c102)});
        }
        if (builder.hasActionItems()) {
            builder.setCancelableOnTouchOutSide(true)
                    .setFloaterCallback(callback)
                    .setCancelMessage(cancelMsg)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * False when either user is missing or the post user has no id; otherwise the ids are compared
     * ignoring case.
     */
    private boolean isUserFocusOwner(FocusUserViewModel user) {
        UserViewModel activeUser = PrintOSPreferences.getInstance(this).getUserInfo();
        if (user == null || activeUser == null) {
            return false;
        }
        String userAAAId = user.getUserAAAId();
        String authorId = activeUser.getUserId();
        return userAAAId != null && userAAAId.equalsIgnoreCase(authorId);
    }

    /**
     * The "copied" string serves as both the clip label and the confirmation toast.
     */
    private void copyTextToClipboard(CharSequence displayPostContent) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String copyText = getString(R.string.copied_to_clipboard);
        ClipData clip = ClipData.newPlainText(copyText, displayPostContent);
        clipboard.setPrimaryClip(clip);
        HPUIUtils.displayToast(this, copyText.toString());
    }

    /**
     * Opens the create screen in edit mode for this post and logs which type was edited.
     */
    private void editPost(FocusDiscussionViewModel viewModel) {
        CreateFocusDiscussionActivity.startActivityForEdit(this, viewModel);
        Analytics.sendEvent("Focus edit post button was clicked", viewModel.getType().name());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshDiscussionEvent(RefreshDiscussionEvent.RefreshDrillDown event) {
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        long discusionID = event.getDiscussionID();
        String discusionValue = String.valueOf(discusionID);
        refreshDiscussionContent(discusionValue);
        RefreshDiscussionEvent.notifyFeed(discusionID);
    }

    private void refreshDiscussionContent(String discusionId) {
        FDDPresenter presenter = getPresenter();
        presenter.getPostById(discusionId);
    }

    /**
     * A confirmation floater with a single delete entry; only that label triggers the presenter
     * call, whose success lands in onDiscussionDeleted.
     */
    private void deletePost(FocusDiscussionViewModel viewModel) {
        HPFloater.Builder builder = HPFloater.Builder.create();
        String titleMessgae = getResources().getString(R.string.focus_wanna_delete_post);
        String deletePost = getResources().getString(R.string.focus_delete_post);
        String cancelMsg = getResources().getString(R.string.dialog_cancel);
        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg1, action) -> {
            if (item.equalsIgnoreCase(deletePost)) {
                getPresenter().deletePost(viewModel);
            }
        };
        builder.setTitleMessage(titleMessgae)
                .addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deletePost, deletePost, R.color.c102)})
                .setCancelMessage(cancelMsg)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback);
        builder.show(getSupportFragmentManager());
    }

    @Override
    public void onDiscussionDeleted() {
        new DiscussionDeletedEvent(currentDiscussionViewModel).stickySelfPost();
        finish();
    }

    /**
     * The four automatic types share the automatic layout; MANUAL and any other value get the
     * manual layout.
     */
    private void setupPostTypeContentView() {
        //prepare the differences
        switch (discussionType) {
            case AUTOMATIC:
            case AUTOMATIC_ERROR:
            case AUTOMATIC_CELEBRATION:
            case AUTOMATIC_RECOMMENDATION: {
                inflateViewForAutomatic();
                break;
            }
            default:
                inflateViewForManual();
        }
    }

    private void inflateViewForManual() {
        int layout = R.layout.post_content_manual;
        View inflate = inflateContent(layout);
        bindManualViews(inflate);
    }

    /**
     * The manual layout has no title or actions list, so those fields are not assigned here.
     */
    private void bindManualViews(View inflate) {
        postContentView = inflate.findViewById(R.id.tv_post_content);
        imageContainer = inflate.findViewById(R.id.cv_image_container);
        imageView = inflate.findViewById(R.id.iv_post_image);
        resolveDiscussionContainer = inflate.findViewById(R.id.ll_resolve_discussion_container);
        resolveDiscussionIcon = inflate.findViewById(R.id.iv_resolve_discussion);
        resolveDiscussionText = inflate.findViewById(R.id.tv_resolve_discussion_text);
        resolvedStampContainer = inflate.findViewById(R.id.rl_resolved_stamp_container);
        resolvedStampIcon = inflate.findViewById(R.id.iv_resolve_stamp);
    }

    /**
     * Inflates the automatic layout, which adds a title and an insight actions list to the views
     * the manual layout has.
     */
    private void inflateViewForAutomatic() {
        int layout = R.layout.post_content_automatic;
        View inflate = inflateContent(layout);
        bindAutoViews(inflate);
    }

    private void bindAutoViews(View inflate) {
        postTitleContainer = inflate.findViewById(R.id.ll_post_title_container);
        postTitleLabel = inflate.findViewById(R.id.tv_auto_post_title);
        postContentView = inflate.findViewById(R.id.tv_post_content);
        actionsRecycler = inflate.findViewById(R.id.rv_actions_list);
        imageContainer = inflate.findViewById(R.id.cv_image_container);
        imageView = inflate.findViewById(R.id.iv_post_image);
        resolveDiscussionContainer = inflate.findViewById(R.id.ll_resolve_discussion_container);
        resolveDiscussionIcon = inflate.findViewById(R.id.iv_resolve_discussion);
        resolveDiscussionText = inflate.findViewById(R.id.tv_resolve_discussion_text);
        resolvedStampContainer = inflate.findViewById(R.id.rl_resolved_stamp_container);
        resolvedStampIcon = inflate.findViewById(R.id.iv_resolve_stamp);
    }

    /**
     * Clears the placeholder so a refresh does not stack a second layout, then inflates into it.
     * Because a root is passed, inflate returns the placeholder itself, and the bind methods
     * search it for their views.
     */
    private View inflateContent(int layout) {
        contentPlaceHolder.removeAllViews();
        View inflatedView = getLayoutInflater().inflate(layout, contentPlaceHolder);
        return inflatedView;
    }


    @Override
    public void showScreenLoading() {
        HPUIUtils.setVisibility(true, loadingContainer, progressBar);
    }

    @Override
    public void hideScreenLoading() {
        HPUIUtils.setVisibility(false, loadingContainer, progressBar);
    }

    @Override
    public void hideCommentListContainer() {
        HPUIUtils.setVisibility(false, commentsListContainer);
    }

    @Override
    public void showCommentListContainer() {
        HPUIUtils.setVisibility(true, commentsListContainer);
    }

    /**
     * The "be the first to comment" hint is shown only to users who can comment, that is, users
     * who are not read-only.
     */
    @Override
    public void showNoCommentsContainer() {
        HPUIUtils.setVisibility(true, noCommentsContainer);
        boolean showHint = !FocusPermissionsManager.getInstance().isReadOnlyUser();
        HPUIUtils.setVisibility(showHint, beFirstToCommentView);
    }

    @Override
    public void hideNoCommentsContainer() {
        HPUIUtils.setVisibility(false, noCommentsContainer);
    }

    @Override
    public void showCommentErrorLayout() {
        HPUIUtils.setVisibility(true, commentErrorLayout);
    }

    @Override
    public void hideCommentErrorLayout() {
        HPUIUtils.setVisibility(false, commentErrorLayout);
    }

    @OnClick(R.id.comment_error_retry_layout)
    public void onCommentRetryClicked() {
        FDDPresenter presenter = getPresenter();
        presenter.loadCommentsListCurrentPage(currentDiscussionViewModel);
    }

    @Override
    public void onError(APIException error) {
        String commonAPIErrorMessage = HPLocaleUtils.getSimpleErrorMsg(this, error, true);
        HPUIUtils.displayToast(this, commonAPIErrorMessage);
    }

    /**
     * Reverse layout with stack-from-end puts position 0 at the bottom. The layout manager is
     * created only on first setup, so refreshes keep the current one, but scroll listeners are
     * cleared every time.
     */
    private void setupCommentRecycler() {
        if (commentsRecycler.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            commentsRecycler.setLayoutManager(layoutManager);
        }
        commentsRecycler.clearOnScrollListeners();
    }

    /**
     * Subscribing emits the field's current text at once, so the send-button state is set straight
     * away. The subscription is handed to the presenter to hold.
     */
    private void setupAddCommentWatcher() {
        Observable<CharSequence> watcher = RxTextView.textChanges(addComment);
        Subscription subscription = watcher.subscribe(addCommentSubscriber, inScreenErrorHandler);
        FDDPresenter presenter = getPresenter();
        presenter.addSubscriber(subscription);
    }

    protected void setupBackButton() {
        backButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows the model's preformatted creation date as given.
     */
    private void setupTimestamp(FocusDiscussionViewModel viewModel) {
        String timestamp = viewModel.getFormattedCreatedDate();
        timestampLabel.setText(timestamp);
    }

    private void setupAuthorName(FocusDiscussionViewModel viewModel) {
        String displayName = viewModel.getAuthorDisplayName();
        authorNameLabel.setText(displayName);
    }

    /**
     * MANUAL posts show the author's photo; every automatic type shows an application icon
     * instead.
     */
    private void setupAuthorAvatar(FocusDiscussionViewModel viewModel) {
        FocusDiscussionViewModel.DiscussionType discussionType = viewModel.getType();
        Picasso picasso = AuthPicassoBuilder.getInstance().getPicasso(this);

        if (discussionType == FocusDiscussionViewModel.DiscussionType.MANUAL) {
            showManualUserAvatar(viewModel, picasso);
        } else {
            showAutoUserAvatar(viewModel);
        }
    }

    /**
     * Starts from the launcher icon and switches to the dedicated icon when the insight's
     * application is either of the two enum values checked. White fill and border are applied
     * after loading.
     */
    private void showAutoUserAvatar(FocusDiscussionViewModel viewModel) {
        FocusInsightViewModel insightViewModel = viewModel.getInsightViewModel();
        Drawable defaultDrawable = getResources().getDrawable(R.mipmap.ic_launcher, null);
        if (insightViewModel != null) {
            FocusInsightViewModel.InsightApplication insightApplication = insightViewModel.getInsightApplication();
            boolean isPrintBeat = insightApplication == FocusInsightViewModel.InsightApplication.PRINT_BEAT || insightApplication == FocusInsightViewModel.InsightApplication.PRINTBEAT;
            if (isPrintBeat) {
                defaultDrawable = getResources().getDrawable(R.drawable.icon_printbeat);
            }
        }
        Glide.with(this).load(defaultDrawable).into(authorAvatar);
        int defaultUserIconColor = getResources().getColor(R.color.white);
        authorAvatar.setFillColor(defaultUserIconColor);
        authorAvatar.setBorderColor(defaultUserIconColor);
    }

    /**
     * Loads the author's avatar URL with the profile drawable as placeholder; with no user model
     * the avatar view is left untouched.
     */
    private void showManualUserAvatar(FocusDiscussionViewModel viewModel, Picasso picasso) {
        FocusUserViewModel userViewModel = viewModel.getUserViewModel();
        if (userViewModel != null) {
            String authorAvatarUrl = userViewModel.getAvatarUrl();
            picasso.load(authorAvatarUrl)
                    .placeholder(R.drawable.user_profile)
                    .into(authorAvatar);
        }
    }

    /**
     * Splits on MANUAL alone, so every other type goes through the automatic setup, which expects
     * the title and actions views.
     */
    private void setupContent(FocusDiscussionViewModel viewModel) {
        if (viewModel.getType() == FocusDiscussionViewModel.DiscussionType.MANUAL) {
            setupManualContent(viewModel);
        } else {
            setupAutomaticContent(viewModel);
        }
    }

    private void setupManualContent(FocusDiscussionViewModel viewModel) {
        setupPostText(viewModel);
        setupPostImage(viewModel);
    }

    private void setupAutomaticContent(FocusDiscussionViewModel viewModel) {
        setupPostTitle(viewModel);
        setupPostText(viewModel);
        setupPostActions(viewModel);
        setupPostImage(viewModel);
    }

    /**
     * The resolved stamp is visible exactly when the model is marked resolved.
     */
    private void setupResolveStampContainer(FocusDiscussionViewModel viewModel) {
        HPUIUtils.setVisibility(viewModel.isResolved(), resolvedStampContainer);
    }

    /**
     * Hidden for read-only users. Icon and text offer the opposite of the current state. The click
     * listener captures the id and resolved flag as they are now, which is why the resolve and
     * reopen callbacks call this again after flipping the flag.
     */
    private void setupResolveDiscussion(FocusDiscussionViewModel viewModel) {
        boolean isUnManagedUser = !FocusPermissionsManager.getInstance().isReadOnlyUser();
        HPUIUtils.setVisibility(isUnManagedUser, resolveDiscussionContainer);
        if (!isUnManagedUser) {
            return;
        }
        long discussionID = viewModel.getId();
        boolean isResolved = viewModel.isResolved();
        if (isResolved) {
            Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_mark_as_open);
            resolveDiscussionIcon.setImageDrawable(icon);
            String markOpenMsg = getString(R.string.focus_mark_as_open);
            resolveDiscussionText.setText(markOpenMsg);
        } else {
            Drawable icon2 = ContextCompat.getDrawable(this, R.drawable.ic_mark_as_resolved);
            resolveDiscussionIcon.setImageDrawable(icon2);
            String markResolvedMsg = getString(R.string.focus_mark_as_resolved);
            resolveDiscussionText.setText(markResolvedMsg);
        }
        resolveDiscussionContainer.setOnClickListener((v) -> {
            DialogManager.openDialog(ResolveDiscussionDialog.getInstance(discussionID, isResolved), this, ResolveDiscussionDialog.TAG);
            if (isResolved) {
                Analytics.sendEvent("unresolve discussion clicked");
            } else {
                Analytics.sendEvent("resolve discussion clicked");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onResolveDiscussionConfirmClicked(ResolveDiscussionDialog.ConfirmEvent event) {
        long discussionID = event.getDiscussionID();
        String comment = event.getComment();
        ResolveDiscussionDialog.ResolutionIntent resolutionIntent = event.getResolutionIntent();
        if (resolutionIntent == ResolveDiscussionDialog.ResolutionIntent.RESOLVING) {
            getPresenter().resolveDiscussion(discussionID, comment);
        }
        if (resolutionIntent == ResolveDiscussionDialog.ResolutionIntent.RE_OPENING) {
            getPresenter().reOpenDiscussion(discussionID, comment);
        }
    }

    @Override
    public void onDiscussionResolved(long discussionID) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.scaled_rotate_in);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RefreshDiscussionEvent.notifyFeed(discussionID);
                FocusDiscussionViewModel viewModel = currentDiscussionViewModel;
                viewModel.setResolved(true);
                setupResolveDiscussion(viewModel);
                setupResolveStampContainer(viewModel);
                loadPostComment();
                Analytics.sendEvent("discussion resolved");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        HPUIUtils.setVisibility(true, resolvedStampContainer, resolvedStampIcon);
        rotateAnimation.setAnimationListener(animationListener);
        resolvedStampIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void onDiscussionReopened(long discussionID) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scaled_rotate_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FocusDiscussionViewModel viewModel = currentDiscussionViewModel;
                viewModel.setResolved(false);
                setupResolveDiscussion(viewModel);
                setupResolveStampContainer(viewModel);
                RefreshDiscussionEvent.notifyFeed(discussionID);
                loadPostComment();
                Analytics.sendEvent("discussion unresolved");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        resolvedStampIcon.startAnimation(animation);
    }

    @Override
    public void onFailedToResolveDiscussion(APIException e) {
        String commonErrorMsg = HPLocaleUtils.getSimpleErrorMsg(this, e);
        HPUIUtils.displayToast(this, commonErrorMsg);
    }

    /**
     * A missing asset, an empty URL or a URL that URLUtil rejects all hide the image area; "" for
     * example stops at the first check.
     */
    private void setupPostImage(FocusDiscussionViewModel viewModel) {

        FocusAssetViewModel assetViewModel = viewModel.getAsset();
        if (assetViewModel == null) {
            onImageAssetNotFound();
            return;
        }
        String assetUrl = assetViewModel.getAssetURL();
        boolean hasValidAssetUrl = !TextUtils.isEmpty(assetUrl) && URLUtil.isValidUrl(assetUrl);
        if (!hasValidAssetUrl) {
            onImageAssetNotFound();
            return;
        }
        onImageAssetFound(assetUrl);
    }

    private void onImageAssetNotFound() {
        HPUIUtils.setVisibility(false, imageContainer, imageView);
    }

    /**
     * Hides the image first and shows it only when loading succeeds, so a failed load leaves no
     * empty card. Tapping opens the preview screen for the same URL.
     */
    private void onImageAssetFound(String assetUrl) {
        HPUIUtils.setVisibility(false, imageContainer, imageView);

        Picasso.with(this)
                .load(assetUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        HPUIUtils.setVisibility(true, imageContainer, imageView);
                    }

                    @Override
                    public void onError() {
                        HPUIUtils.setVisibility(false, imageContainer, imageView);
                    }
                });

        imageView.setOnClickListener(v -> openImagePreviewScreen(assetUrl, imageView));
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPreviewFocusImageEvent(PreviewFocusImageEvent event) {
        String assetUrl = event.getAssetUrl();
        View srcView = event.getSrcView();
        openImagePreviewScreen(assetUrl, srcView);
    }

    //region image preview logic
    private void openImagePreviewScreen(Uri uri, View clickedView) {
        Intent imagePreviewScreen = ImagePreviewActivity.getStartIntent(this, uri);
        openPreview(imagePreviewScreen, clickedView);
    }

    private void openImagePreviewScreen(String assetUrl, View imageView) {
        Intent imagePreviewScreen = ImagePreviewActivity.getStartIntent(this, assetUrl);
        openPreview(imagePreviewScreen, imageView);
    }

    /**
     * Starts the preview with a shared-element transition from the tapped view. If building or
     * starting that transition throws, it logs and starts the preview without animation.
     */
    private void openPreview(Intent imagePreviewScreen, View clickedView) {
        try {
            String imageTransitionKey = getResources().getString(R.string.feed_image_transition_key);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, clickedView, imageTransitionKey);
            Bundle bundle = options.toBundle();
            startActivity(imagePreviewScreen, bundle);
        } catch (Exception exception) {
            HPLogger.e(TAG, "An exception occurred while moving from feed to image display screen " + exception);
            startActivity(imagePreviewScreen);
        }
    }
    //endregion

    private void setupPostText(FocusDiscussionViewModel viewModel) {
        CharSequence displayPostContent = viewModel.getDisplayPostContent();
        postContentView.setText(displayPostContent);
    }

    @OnLongClick(R.id.cl_upper_item)
    public void onDiscussionViewHolderLongClick() {
        if (currentDiscussionViewModel != null) {
            FocusDiscussionViewModel.DiscussionType discussionType = currentDiscussionViewModel.getType();
            onMoreActionCLicked(discussionType);
        }
    }

    /**
     * No insight, a null list or an empty list all hide the actions recycler; otherwise the
     * actions fill it.
     */
    private void setupPostActions(FocusDiscussionViewModel viewModel) {
        FocusInsightViewModel insightViewModel = viewModel.getInsightViewModel();
        if (insightViewModel == null) {
            onActionsListNotFound();
            return;
        }
        List<FocusInsightViewModel.InsightAction> actions = insightViewModel.getInsightActions();
        if (actions == null || actions.isEmpty()) {
            onActionsListNotFound();
            return;
        }
        onActionsFound(actions);
    }

    /**
     * The event is posted again as sticky before finishing, so it remains available once this
     * screen is gone. This screen leaves the bus first, or it would hear its own post again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutoActionCLicked(AutoPostItemViewHolder.AutoActionClickedEvent event) {
        unregisterEventBus();
        event.stickySelfPost();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCommentViewLongClick(CommentViewLongClickEvent event) {
        FocusCommentViewModel commentViewModel = event.getModel();
        boolean isUserFocusOwner = isUserFocusOwner(commentViewModel.getUser());

        FocusPermissionsManager permissionsManager = FocusPermissionsManager.getInstance();
        boolean isReadOnly = permissionsManager.isReadOnlyUser();

        HPFloater.Builder builder = HPFloater.Builder.create();
        String editPost = getResources().getString(R.string.focus_edit_comment);
        String copyText = getResources().getString(R.string.focus_copy_text);
        String deletePost = getResources().getString(R.string.focus_delete_post);
        String cancelMsg = getResources().getString(R.string.dialog_cancel);
        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg1, action) -> {
            if (item.equalsIgnoreCase(editPost)) {
                editComment(commentViewModel);
            }
            if (item.equalsIgnoreCase(copyText)) {
                copyTextToClipboard(commentViewModel.getDisplayText());
            }
            if (item.equalsIgnoreCase(deletePost)) {
                deleteComment(commentViewModel);
            }
        };
        if (!isReadOnly && isUserFocusOwner) {
            builder.addActionList(new String[]{editPost});
        }
        if (!commentViewModel.getDisplayText().toString().trim().isEmpty()) {
            builder.addActionList(new String[]{copyText});
        }

        if (!isReadOnly && isUserFocusOwner) {
            builder.addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deletePost, deletePost, R.color.c102)});
        }

        if (builder.hasActionItems()) {
            builder.setCancelableOnTouchOutSide(true)
                    .setFloaterCallback(callback)
                    .setCancelMessage(cancelMsg)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Opens the edit screen with the discussion id as a string; the edited comment comes back
     * through the sticky CommentUpdateEvent.
     */
    private void editComment(FocusCommentViewModel model) {
        EditCommentActivity.startActivity(this, String.valueOf(currentDiscussionViewModel.getId()), model);
    }

    /**
     * Confirms before the presenter deletes the comment; the result arrives in onCommentDeleted.
     */
    private void deleteComment(FocusCommentViewModel model) {
        HPFloater.Builder builder = HPFloater.Builder.create();
        String titleMessgae = getResources().getString(R.string.focus_wanna_delete_comment);
        String deletePost = getResources().getString(R.string.focus_delete_post);
        String cancelMsg = getResources().getString(R.string.dialog_cancel);
        HPFloater.FloaterActionCallback callback = (HPFloater.FloaterActionCallback<String>) (item, cancelMsg1, action) -> {
            if (item.equalsIgnoreCase(deletePost)) {
                getPresenter().deleteComment(model);
            }
        };
        builder.setTitleMessage(titleMessgae)
                .addActionList(new HPFloater.Entry[]{new HPFloater.Entry(deletePost, deletePost, R.color.c102)})
                .setCancelMessage(cancelMsg)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback);
        builder.show(getSupportFragmentManager());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onCommentUpdate(CommentUpdateEvent event) {
        IEventBusHandler.removeStickyEvent(event);
        String commentID = event.getCommentID();
        getPresenter().updateCommentByID(commentID);
        RefreshDiscussionEvent.notifyFeed(currentDiscussionViewModel.getId());
    }

    @Override
    public void updateComment(FocusCommentViewModel updatedViewModel) {
        RecyclerView.Adapter adapter = commentsRecycler.getAdapter();
        if (adapter instanceof CommentListAdapter) {
            CommentListAdapter commentListAdapter = (CommentListAdapter) adapter;
            commentListAdapter.updateComment(updatedViewModel);
        }
    }

    @Override
    public void onCommentDeleted(FocusCommentViewModel deletedViewModel) {
        RecyclerView.Adapter adapter = commentsRecycler.getAdapter();
        if (adapter instanceof CommentListAdapter) {
            CommentListAdapter commentListAdapter = (CommentListAdapter) adapter;
            commentListAdapter.deleteComment(deletedViewModel);
        }
        RefreshDiscussionEvent.notifyFeed(currentDiscussionViewModel.getId());
    }

    @Override
    public void notifyFailedLoadingMoreCommentList() {
        String genericErrorMessage = HPLocaleUtils.getSimpleErrorMsg(this, APIException.create(APIException.Kind.UNEXPECTED));
        HPUIUtils.displayToast(this, genericErrorMessage);
    }

    @Override
    public void onSuccessCreatingComment() {
        addComment.clearComposingText();
        addComment.setText("");
        discardCommentImageAttachment();
        HPUIUtils.hideSoftKeyboard(this, addComment);
        RefreshDiscussionEvent.notifyFeed(currentDiscussionViewModel.getId());
    }

    /**
     * Shows the list, makes sure it has a layout manager, then installs a new adapter for these
     * actions.
     */
    private void onActionsFound(List<FocusInsightViewModel.InsightAction> actions) {
        HPUIUtils.setVisibility(true, actionsRecycler);
        configureActionsRecycler();
        populateActionsRecycler(actions);
    }

    private void populateActionsRecycler(List<FocusInsightViewModel.InsightAction> actions) {
        AutomaticPostActionsAdapter actionsAdapter = new AutomaticPostActionsAdapter(actions);
        actionsRecycler.setAdapter(actionsAdapter);
    }

    /**
     * The layout manager is created only once. Nested scrolling is turned off so the short list
     * moves with the page instead of scrolling by itself.
     */
    private void configureActionsRecycler() {
        if (actionsRecycler.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            actionsRecycler.setLayoutManager(linearLayoutManager);
        }
        actionsRecycler.setNestedScrollingEnabled(false);
    }

    private void onActionsListNotFound() {
        HPUIUtils.setVisibility(false, actionsRecycler);
    }


    /**
     * A null or empty title hides both the title container and its label.
     */
    private void setupPostTitle(FocusDiscussionViewModel viewModel) {
        CharSequence postTitle = viewModel.getPostTitle();
        boolean hasValidPostTitle = postTitle != null && !TextUtils.isEmpty(postTitle);
        if (hasValidPostTitle) {
            onTitleFound(postTitle);
            return;
        }
        onTitleNotFound();
    }

    private void onTitleFound(CharSequence postTitle) {
        HPUIUtils.setVisibility(true, postTitleContainer, postTitleLabel);
        postTitleLabel.setText(postTitle);
    }

    private void onTitleNotFound() {
        HPUIUtils.setVisibility(false, postTitleContainer, postTitleLabel);
    }

    @Override
    public void onTokenAdded(CharSequence sequence, FocusOrgUserViewModel focusOrgUserViewModel) {
        getMentionedUsersMap().put(sequence, focusOrgUserViewModel);
    }

    @Override
    public void onTokenRemoved(CharSequence sequence, FocusOrgUserViewModel focusOrgUserViewModel) {
        // Removal goes by token text alone; the user argument is not used.
        getMentionedUsersMap().remove(sequence);
    }

}
