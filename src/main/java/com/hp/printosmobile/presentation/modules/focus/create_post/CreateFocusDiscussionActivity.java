/*
 * Runs one screen for writing a new discussion post or editing an existing one, with an optional
 * image and user mentions. The static starters pack a mode, a screenshot file or the post's view
 * model into intent extras; onCreate reads them into fields, then decorate builds the UI and asks
 * the presenter to load organization users. The users arrive in onOrganizationUsersReceived, which
 * attaches mention autocomplete to the text area; the token callbacks keep mentionedUsersMap in
 * step with the text. The post button hands text, image and mentions to the presenter, whose
 * callbacks show progress, report failure, or fire an event and close the screen. The intent must
 * be read before decorate, because decorate relies on screenMode, the attachment fields and the
 * flags.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.snackbar.Snackbar;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusStringFormatter;
import com.hp.printosmobile.presentation.modules.focus.ImagePreviewActivity;
import com.hp.printosmobile.presentation.modules.focus.events.NewDiscussionCreatedEvent;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshDiscussionEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusDiscussionViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.settings.ProfileBaseSettingsActivity;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.teamwork.autocomplete.MultiAutoComplete;
import com.teamwork.autocomplete.adapter.AutoCompleteTypeAdapter;
import com.teamwork.autocomplete.adapter.OnTokensChangedListener;
import com.teamwork.autocomplete.tokenizer.PrefixTokenizer;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the presenter's view, receiving request and result callbacks, and as the autocomplete
 * token listener, so each mention chosen or deleted in the text updates the mentions map.
 */
public class CreateFocusDiscussionActivity extends ProfileBaseSettingsActivity implements CreateFocusDiscussionView, OnTokensChangedListener<FocusOrgUserViewModel> {

    private static final String TAG = "CreateFocusDiscussionActivity";
    /**
     * Each request code serves both for the permission request and for the image picker launch, so
     * onPermissionGranted and onActivityResult both route by the same two values.
     */
    private static final int SELECT_IMAGE_REQUEST_CODE = 1002;
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 1003;

    /**
     * Extra keys are prefixed with TAG so they keep clear of other extras in the same intent.
     */
    private static final String KEY_SCREENSHOT = TAG.concat("_SCREENSHOT");
    private static final String KEY_CATEGORY = TAG.concat("_CATEGORY");
    private static final String KEY_SELECT_IMAGE = TAG.concat("_SELECT_IMAGE");
    private static final String EDIT_KEY_POST_VM = TAG.concat("_POST_CONTENT");
    private static final String KEY_MODE = TAG.concat("_MODE");
    private static final String KEY_ATTACH_USER = TAG.concat("_ATTACH_USER");

    /**
     * Formatted text travels as separate CharSequence extras and is put back onto the deserialized
     * view model in readEditPostContent.
     */
    private static final String KEY_POST_DISPLAY_CONTENT_SPANNED = TAG.concat("_POST_CONTENT_SPANNED");
    private static final String KEY_POST_TITLE_SPANNED = TAG.concat("_POST_TITLE_SPANNED");
    private static final String KEY_POST_EDITING_CONTENT_SPANNED = TAG.concat("_POST_EDITING_CONTENT_SPANNED");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    HPTextView toolbarTitle;

    /**
     * Made visible in onPreRequest and hidden again in onPostResponse.
     */
    @BindView(R.id.rl_intercepting_container)
    RelativeLayout loadingInterceptLayer;


    /**
     * Anchors every snackbar and is returned as the root view group.
     */
    @BindView(R.id.rl_content)
    RelativeLayout contentLayer;
    @BindView(R.id.civ_user_avatar)
    CircleImageView authorProfileImage;
    @BindView(R.id.tv_user_name)
    HPTextView userNameLabel;
    /**
     * Mention autocomplete attaches here once users load; its text, together with the image,
     * decides whether there is content to post or discard.
     */
    @BindView(R.id.et_post_text_area)
    MultiAutoCompleteEditText postArea;
    @BindView(R.id.iv_gallery)
    ImageView galleryAddPhotoButton;
    @BindView(R.id.btn_toolbar_post)
    HPTextView postButton;
    @BindView(R.id.cv_screenshot_container)
    ViewGroup screenshotContainer;
    @BindView(R.id.iv_screenshot_holder)
    ImageView postScreenshotImage;
    @BindView(R.id.iv_discard_image)
    View imageDelete;
    @BindDrawable(R.drawable.rounded_black_bg)
    Drawable roundedBlackBackground;
    /**
     * Post button label in create mode; LiteralUpdate is used in edit mode.
     */
    @BindString(R.string.focus_post)
    String LiteralPost;

    @BindString(R.string.focus_update)
    String LiteralUpdate;

    @BindString(R.string.focus_whats_on_your_mind)
    String hintWhatsOnYourMind;
    @BindString(R.string.focus_say_something_about_this)
    String hintSaySthAboutThis;
    @BindString(R.string.focus_add_post)
    String titleCreatePost;
    @BindString(R.string.focus_edit_post_screen_title)
    String titleEditPost;
    @BindString(R.string.focus_dismiss_dialog_title)
    String dismissMessage;
    /**
     * The discard floater callback compares the chosen item's text case-insensitively against this
     * and positiveDismissString, so the two strings must differ.
     */
    @BindString(R.string.focus_keep_editing)
    String negativeDismissString;
    @BindString(R.string.focus_discard_post)
    String positiveDismissString;

    @BindString(R.string.blocked_permission_warning_message)
    String blockedPermissionWarningMessage;


    /**
     * Matched case-insensitively against the chosen floater item to choose gallery or camera.
     */
    @BindString(R.string.profile_select_image)
    String selectImageString;
    @BindString(R.string.profile_take_picture)
    String takePictureString;


    /**
     * When true, decorate clicks the gallery button at once, so the image source chooser opens as
     * soon as the screen appears.
     */
    private boolean selectImage;
    /**
     * When true, the mention handle is appended to the text after org users load, leaving the user
     * ready to pick someone.
     */
    private boolean attachUser;
    /**
     * Created lazily by getPresenter; onPostButtonClicked uses the field directly, relying on
     * decorate having called getPresenter first.
     */
    private CreateFocusDiscussionPresenter presenter;
    private String category;
    /**
     * Cached lazily by getSnackbarInstance; setting it to null makes the next call build a fresh
     * indefinite snackbar.
     */
    private Snackbar snackbar;
    private MultiAutoComplete simpleMultiAutoComplete;
    /**
     * Keyed by the token text the autocomplete inserted, so removing that token removes exactly
     * its entry.
     */
    private Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap;
    /**
     * Only set when the intent carries EDIT_KEY_POST_VM, which getEditPostBundle always adds.
     */
    private FocusDiscussionViewModel editPostViewModel;
    /**
     * A non-null URI means the post has an image: it enables posting, changes the hint and asks
     * for confirmation before discarding.
     */
    private Uri postImageAttachmentUri;
    /**
     * Holds a local file only; stays null when the image is the existing remote asset of an edited
     * post.
     */
    private File postImageAttachmentFile;

    /**
     * Stays CREATE_POST when the mode extra is missing or not a ScreenMode.
     */
    private ScreenMode screenMode = ScreenMode.CREATE_POST;

    public static void startActivity(Context context, final boolean selectImage, boolean attachUser) {
        startActivity(context, null, selectImage, attachUser);
    }

    /**
     * Opens create mode with a screenshot already attached and without the chooser or a mention
     * prefilled.
     */
    public static void startActivityFromPanel(Context context, final File imageFile) {
        startActivity(context, imageFile, false, false);
    }

    static void startActivity(Context context, final File imageFile, final boolean selectImage, boolean attachUser) {
        Intent createIntent = new Intent(context, CreateFocusDiscussionActivity.class);
        Bundle args = getCreatePostBundle(imageFile, selectImage, attachUser);
        createIntent.putExtras(args);
        context.startActivity(createIntent);
    }


    /**
     * The screenshot extra is added only for a non-null file, so readPostImageAttachment can test
     * it with hasExtra.
     */
    private static Bundle getCreatePostBundle(File imageFile, boolean selectImage, boolean attachUser) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_MODE, ScreenMode.CREATE_POST);

        if (imageFile != null) {
            args.putSerializable(KEY_SCREENSHOT, imageFile);
        }
        args.putBoolean(KEY_SELECT_IMAGE, selectImage);
        args.putBoolean(KEY_ATTACH_USER, attachUser);
        return args;
    }

    public static void startActivityForEdit(Context context, FocusDiscussionViewModel discussionViewModel) {
        Bundle args = getEditPostBundle(discussionViewModel);
        Intent editIntent = new Intent(context, CreateFocusDiscussionActivity.class);
        editIntent.putExtras(args);
        context.startActivity(editIntent);
    }

    /**
     * Stores the view model plus its formatted display, editing and title text under their own
     * keys, always in EDIT_POST mode.
     */
    private static Bundle getEditPostBundle(FocusDiscussionViewModel editPostViewModel) {
        Bundle args = new Bundle();
        args.putSerializable(EDIT_KEY_POST_VM, editPostViewModel);
        args.putSerializable(KEY_MODE, ScreenMode.EDIT_POST);
        args.putCharSequence(KEY_POST_DISPLAY_CONTENT_SPANNED, editPostViewModel.getDisplayPostContent());
        args.putCharSequence(KEY_POST_EDITING_CONTENT_SPANNED, editPostViewModel.getEditingContentFormatted());
        args.putCharSequence(KEY_POST_TITLE_SPANNED, editPostViewModel.getPostTitle());
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads all extras into fields before any view is configured.
        initScreen();
    }

    private void initScreen() {
        readIntent();
        decorate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // simpleMultiAutoComplete is null if org users never arrived, in which case nothing is
        // detached.
        detachAutoComplete();
    }

    private void detachAutoComplete() {
        if (simpleMultiAutoComplete != null) {
            simpleMultiAutoComplete.onViewDetached();
        }
    }

    public void readIntent() {
        // Without an intent the screen finishes, since every read below relies on getIntent().
        if (getIntent() == null) {
            exitScreen();
            HPLogger.logD(TAG, "cant access screen without intent . parameters needed");
            return;
        }
        readIntentValues();
    }

    private void readIntentValues() {
        // The view model and the mode are read first because readPostImageAttachment needs both.
        readEditPostContent();
        readScreenMode();
        readPostImageAttachment();
        readCategory();
        readSelectImageFlag();
        readAttachUserFlag();
    }

    private void readEditPostContent() {
        // Each formatted value is applied only when both the view model and that extra are
        // present, so a missing extra leaves the view model's own value in place.
        if (getIntent().hasExtra(EDIT_KEY_POST_VM)) {
            editPostViewModel = (FocusDiscussionViewModel) getIntent().getSerializableExtra(EDIT_KEY_POST_VM);
        }

        if (getIntent().hasExtra(KEY_POST_DISPLAY_CONTENT_SPANNED)) {
            CharSequence displayContentFormattedCharSequence = getIntent().getCharSequenceExtra(KEY_POST_DISPLAY_CONTENT_SPANNED);
            if (editPostViewModel != null && displayContentFormattedCharSequence != null) {
                editPostViewModel.setDisplayContentFormatted(displayContentFormattedCharSequence);
            }
        }
        if (getIntent().hasExtra(KEY_POST_EDITING_CONTENT_SPANNED)) {
            CharSequence editingContentFormattedCharSequence = getIntent().getCharSequenceExtra(KEY_POST_EDITING_CONTENT_SPANNED);
            if (editPostViewModel != null && editingContentFormattedCharSequence != null) {
                editPostViewModel.setEditingContentFormatted(editingContentFormattedCharSequence);
            }
        }
        if (getIntent().hasExtra(KEY_POST_TITLE_SPANNED)) {
            CharSequence postTitleCharSequence = getIntent().getCharSequenceExtra(KEY_POST_TITLE_SPANNED);
            if (editPostViewModel != null && postTitleCharSequence != null) {
                editPostViewModel.setTitleFormatted(postTitleCharSequence);
            }
        }
    }

    private void readSelectImageFlag() {
        selectImage = getIntent().getBooleanExtra(KEY_SELECT_IMAGE, false);
    }

    private void readAttachUserFlag() {
        attachUser = getIntent().getBooleanExtra(KEY_ATTACH_USER, false);
    }

    private void readCategory() {
        category = getIntent().getStringExtra(KEY_CATEGORY);
    }

    /**
     * instanceof also covers a missing extra, since null fails the check and keeps the default
     * mode.
     */
    private void readScreenMode() {
        Serializable extra = getIntent().getSerializableExtra(KEY_MODE);
        if (extra instanceof ScreenMode) {
            screenMode = (ScreenMode) extra;
        }
    }

    /**
     * Calls initPresenter and attachView on every call, not only on first creation; decorate calls
     * it twice, once through setupPostAreaListener and once for loadOrgUsers.
     */
    private CreateFocusDiscussionPresenter getPresenter() {
        super.initPresenter(true);
        if (presenter == null) {
            presenter = new CreateFocusDiscussionPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }


    private boolean isEditMode() {
        return screenMode == ScreenMode.EDIT_POST;
    }

    private boolean isCreateMode() {
        return screenMode == ScreenMode.CREATE_POST;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_post;
    }

    /**
     * The attachment is set up before the button and hint states so both reflect an image passed
     * in; loading org users comes last and finishes later in onOrganizationUsersReceived.
     */
    public void decorate() {
        setupPostImageAttachment(selectImage);
        setupPostAreaListener();
        updatePostButtonState();
        updatePostAreaHintState();
        setupUserName();
        setupPostButton();
        setupScreenTitle();
        getPresenter().loadOrgUsers();
    }

    private void setupScreenTitle() {
        String title = titleCreatePost;
        if (isEditMode()) {
            title = titleEditPost;
        }
        toolbarTitle.setText(title);
    }

    private void updatePostAreaHintState() {
        // Both a URI and a visible preview are needed for the image-specific hint.
        boolean hasImage = postImageAttachmentUri != null && postScreenshotImage.getVisibility() == View.VISIBLE;
        String hint = hasImage ? hintSaySthAboutThis : hintWhatsOnYourMind;
        postArea.setHint(hint);
    }

    /**
     * Edit mode takes the existing asset's URL with no local file; create mode turns the
     * screenshot file into a URI through FileUtils and keeps the file for upload.
     */
    private void readPostImageAttachment() {

        if (isEditMode() && editPostViewModel != null) {
            FocusAssetViewModel assetViewModel = editPostViewModel.getAsset();
            if (assetViewModel != null) {
                savePostImageAttachmentUri(Uri.parse(assetViewModel.getAssetURL()), null);
            }
        }

        if (isCreateMode() && getIntent().hasExtra(KEY_SCREENSHOT)) {
            File file = (File) getIntent().getSerializableExtra(KEY_SCREENSHOT);
            savePostImageAttachmentUri(FileUtils.getUriForFile(this, file), file);
        }
    }

    void savePostImageAttachmentUri(Uri imageUri, File imageFile) {
        this.postImageAttachmentUri = imageUri;
        this.postImageAttachmentFile = imageFile;
    }

    /**
     * Shows the preview and hides the gallery button when a URI exists, otherwise the reverse; the
     * selectImage click then opens the chooser through onGalleryIconClicked.
     */
    private void setupPostImageAttachment(final boolean selectImage) {

        if (postImageAttachmentUri != null) {
            onImageReceived();
            loadImage(postImageAttachmentUri);
        } else {
            onNoImage();
        }
        if (selectImage) {
            galleryAddPhotoButton.performClick();
        }
        updatePostAreaHintState();
        updatePostButtonState();

    }

    private void onNoImage() {
        HPUIUtils.setVisibility(false, screenshotContainer, postScreenshotImage);
        HPUIUtils.setVisibility(true, galleryAddPhotoButton);
    }

    private void onImageReceived() {
        HPUIUtils.setVisibility(false, galleryAddPhotoButton);
        HPUIUtils.setVisibility(true, screenshotContainer, postScreenshotImage);
        // Hides the keyboard before opening the full-screen preview so it does not stay over the
        // transition.
        postScreenshotImage.setOnClickListener((v) -> {
            hideSoftInput();
            previewImage();
        });
    }

    private void previewImage() {
        Intent imageIntent = ImagePreviewActivity.getStartIntent(this, postImageAttachmentUri);
        openPreview(imageIntent, postScreenshotImage);
    }

    /**
     * Tries a shared-element transition from the thumbnail; on any exception it logs and falls
     * back to a plain start of the same intent.
     */
    private void openPreview(final Intent intent, final View view) {
        try {
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, view,
                    getResources().getString(R.string.feed_image_transition_key));
            startActivity(intent, activityOptions.toBundle());
        } catch (Exception e) {
            HPLogger.e(TAG, "An exception occurred while moving from feed to image display screen " + e);
            startActivity(intent);
        }
    }

    private void setupPostAreaListener() {
        postArea.requestFocus();
        postArea.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // RxTextView emits the current text on subscribe and on every change, so the post button
        // state is refreshed right away and after each edit; the subscription is handed to the
        // presenter.
        Subscription subscription = RxTextView.textChanges(postArea)
                .subscribe(
                        getPostAreaTextHandler(), getPostAreaErrorHandler()
                );
        getPresenter().addSubscriber(subscription);
        setupPostAreaMaxLength();
    }

    private void setupPostAreaMaxLength() {
        // The stored limit is cast to int; setFilters replaces any existing filters with this
        // single length filter, which stops input beyond the limit.
        int maxAllowedLength = (int) PrintOSPreferences.getInstance().getFocusPostMaxLength();
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxAllowedLength);
        postArea.setFilters(filterArray);
    }


    private rx.functions.Action1<Throwable> getPostAreaErrorHandler() {
        return throwable -> HPLogger.logE(TAG, "error listening to post area ediText changes :", throwable);
    }

    private rx.functions.Action1<CharSequence> getPostAreaTextHandler() {
        return charSequence -> {
            // Because the filter caps the text at the limit, reaching it triggers the toast; with
            // a limit of 500, the change that brings the text to 500 characters shows it, and so
            // does each later change while the text stays at 500.
            if (charSequence.length() >= (int) PrintOSPreferences.getInstance().getFocusPostMaxLength()) {
                showExceededMaxAllowedToast();
            }
            updatePostButtonState();
        };
    }

    /**
     * Posting is enabled when there is text or an image, and disabled otherwise.
     */
    private void updatePostButtonState() {
        if (hasDiscussionContent()) {
            lockButton(postButton, true);
            return;
        }
        lockButton(postButton, false);
    }

    private void showExceededMaxAllowedToast() {
        HPUIUtils.displayToast(this, getString(R.string.focus_exceed_max_length_msg));
    }

    /**
     * Despite the name, passing true makes the button clickable, enabled and shown in the active
     * color; false does the opposite.
     */
    private void lockButton(final HPTextView button, final boolean enabled) {
        int colorResource = enabled ? R.color.focus_button_active : R.color.focus_button_inactive;
        int color = getResources().getColor(colorResource);
        button.setClickable(enabled);
        button.setEnabled(enabled);
        button.setTextColor(color);
    }

    private void setupUserName() {
        final String userDisplayName = PrintOSPreferences.getInstance(this).getUserInfo().getDisplayName();
        userNameLabel.setText(userDisplayName);
    }

    /**
     * Built once as an indefinite message with black background over contentLayer and reused until
     * clearSnackbarInstance drops it.
     */
    private Snackbar getSnackbarInstance() {
        if (snackbar == null) {
            int color = getResources().getColor(R.color.black);
            snackbar = Snackbar.make(contentLayer, "", Snackbar.LENGTH_INDEFINITE);
            snackbar.getView().setBackgroundColor(color);
        }
        return snackbar;
    }

    private void setupPostButton() {
        if (isEditMode()) {
            postButton.setText(LiteralUpdate);
        } else if (isCreateMode()) {
            postButton.setText(LiteralPost);
        }
        postButton.setOnClickListener((v) -> onPostButtonClicked());
    }

    /**
     * Empty text is sent as an empty string. Create mode sends the category and local file; edit
     * mode also sends the post id and the URI, where the file is null when the image is still the
     * original remote asset.
     */
    public void onPostButtonClicked() {
        hideSoftInput();
        final String discussionText = !TextUtils.isEmpty(postArea.getText()) ? postArea.getText().toString() : "";
        if (isCreateMode()) {
            presenter.createDiscussion(discussionText, category, postImageAttachmentFile, getMentionedUsersMap());
        } else if (isEditMode()) {
            Long postId = editPostViewModel.getId();
            presenter.updatePost(postId, discussionText, postImageAttachmentFile, postImageAttachmentUri, getMentionedUsersMap());
        }
    }

    /**
     * Builds an autocomplete adapter over all org users and a tokenizer on the formatter's mention
     * prefix character, then attaches it to the post area.
     */
    @Override
    public void onOrganizationUsersReceived(final Map<String, FocusOrgUserViewModel> usersMap) {
        AutoCompleteTypeAdapter<FocusOrgUserViewModel> adapter = AutoCompleteTypeAdapter.Build.from(
                new OrgUserViewBinder(),
                new OrgUserNameTokenFilter()
        );
        adapter.setItems(new ArrayList<>(usersMap.values()));
        adapter.setOnTokensChangedListener(this);
        FocusStringFormatter formatter = FocusStringFormatter.getInstance();
        char tokenPrefix = formatter.getMentionedUserDisplayHandleChar();
        simpleMultiAutoComplete = new MultiAutoComplete.Builder()
                .tokenizer(new PrefixTokenizer(tokenPrefix))
                .addTypeAdapter(adapter)
                .delayer(new AutoCompleteDelayer())
                .build();
        simpleMultiAutoComplete.onViewAttached(postArea);
        // Appending the mention handle starts a mention right away for screens opened with
        // attachUser.
        if (attachUser) {
            String userMentionHandleText = FocusStringFormatter.getInstance().getMentionedUserDisplayHandle();
            postArea.append(userMentionHandleText);
            postArea.requestFocus();
        }
        // In edit mode the post text is filled only here, after users load: mentions found in the
        // raw content are matched against the loaded users and stored, then the formatted editing
        // text is appended.
        if (isEditMode()) {
            Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap = formatter.getMentionedUsersMap(editPostViewModel.getRawPostContent(), usersMap);
            getMentionedUsersMap().putAll(mentionedUsersMap);
            CharSequence postContentCharSequence = editPostViewModel.getEditingContentFormatted();
            postArea.append(postContentCharSequence);
        }
    }

    @Override
    public void onTokenAdded(CharSequence token, FocusOrgUserViewModel orgUser) {
        // Records the user under the exact inserted token text so onPostButtonClicked can send the
        // mentions.
        getMentionedUsersMap().put(token, orgUser);
        Analytics.sendEvent("Focus tag users to post");
    }

    @Override
    public void onTokenRemoved(CharSequence token, FocusOrgUserViewModel orgUser) {
        getMentionedUsersMap().remove(token);
    }

    private Map<CharSequence, FocusOrgUserViewModel> getMentionedUsersMap() {
        if (mentionedUsersMap == null) {
            mentionedUsersMap = new HashMap<>();
        }
        return mentionedUsersMap;
    }

    /**
     * Shows the loading layer and a snackbar whose text depends on mode, calling show only if it
     * is not already displayed.
     */
    @Override
    public void onPreRequest() {
        HPUIUtils.setVisibility(true, loadingInterceptLayer);
        String createPostText = getResources().getString(R.string.focus_creating_post);
        String operationInProgremText = isEditMode() ? getResources().getString(R.string.focus_editing_post) : createPostText;
        getSnackbarInstance().setText(toWhiteSnackbarMessage(operationInProgremText));
        if (!getSnackbarInstance().isShown()) {
            getSnackbarInstance().show();
        }
    }

    /**
     * Applies a white color span and the regular typeface span across the whole message; inclusive
     * spans also cover text inserted at either end.
     */
    private SpannableStringBuilder toWhiteSnackbarMessage(String message) {
        SpannableStringBuilder snackbarText = new SpannableStringBuilder(message);
        int whiteColor = getResources().getColor(R.color.white);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(whiteColor);
        CustomTypefaceSpan regularSpanInstance = CustomTypefaceSpan.regularSpanInstance(this);
        snackbarText.setSpan(foregroundColorSpan, 0, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        snackbarText.setSpan(regularSpanInstance, 0, message.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return snackbarText;
    }

    @Override
    public void onPostResponse() {
        HPUIUtils.setVisibility(false, loadingInterceptLayer);
    }

    /**
     * Drops the cached snackbar reference without dismissing it, posts a sticky event carrying the
     * new id, then closes the screen.
     */
    @Override
    public void onDiscussionCreated(final FocusDiscussionViewModel discussionViewModel) {
        Analytics.sendEvent("Focus manual discussion created");
        clearSnackbarInstance();
        NewDiscussionCreatedEvent.fireSticky(discussionViewModel.getId());

        exitScreen();
    }

    @Override
    public void onDiscussionUpdated(FocusDiscussionViewModel discussionViewModel) {
        Analytics.sendEvent("Focus manual discussion updated");
        clearSnackbarInstance();
        // Posts a sticky refresh for the edited post id so listeners can reload it before the
        // screen closes.
        RefreshDiscussionEvent.postStickyNotifyAll(discussionViewModel.getId());
        exitScreen();
    }

    @Override
    public void onFailedToUpdatePost() {
        String failToUpdateText = getResources().getString(R.string.focus_failed_to_update_post);
        // A visible or queued snackbar is dismissed and dropped so a fresh one is built; otherwise
        // the cached one is reused. Either way it is switched to short duration before showing.
        if (getSnackbarInstance().isShown() || getSnackbarInstance().isShownOrQueued()) {
            getSnackbarInstance().dismiss();
            clearSnackbarInstance();
        }

        getSnackbarInstance().setText(toWhiteSnackbarMessage(failToUpdateText));
        getSnackbarInstance().setDuration(Snackbar.LENGTH_SHORT);
        getSnackbarInstance().show();
    }

    @Override
    public void onFailedToCreatePost() {
        String failToCreateText = getResources().getString(R.string.focus_failed_to_create_post);
        if (getSnackbarInstance().isShown() || getSnackbarInstance().isShownOrQueued()) {
            getSnackbarInstance().dismiss();
            clearSnackbarInstance();
        }
        getSnackbarInstance().setText(toWhiteSnackbarMessage(failToCreateText));
        getSnackbarInstance().setDuration(Snackbar.LENGTH_SHORT);
        getSnackbarInstance().show();
    }

    /**
     * Only clears the reference; a snackbar on screen stays until dismissed or until its duration
     * ends.
     */
    public void clearSnackbarInstance() {
        snackbar = null;
    }

    /**
     * Clears both URI and file so neither an edited post's remote image nor a picked file is sent,
     * then refreshes the button and hint.
     */
    @OnClick(R.id.iv_discard_image)
    public void onDeleteImageClicked() {
        onNoImage();
        savePostImageAttachmentUri(null, null);
        updatePostButtonState();
        updatePostAreaHintState();
    }

    private void hideSoftInput() {
        HPUIUtils.hideSoftKeyboard(this, postArea);
    }

    private void showSoftInput() {
        HPUIUtils.showKeyboard(this, postArea);
    }

    /**
     * Builds a two-entry floater: keep editing reopens the keyboard, discard closes the screen;
     * touching outside dismisses it with no action.
     */
    private void showDiscardDiscussionFloater() {
        final HPFloater.Builder builder = HPFloater.Builder.create();
        final HPFloater.FloaterActionCallback<String> callback = ((item, actionList, currentPosition) -> {
            if (item.equalsIgnoreCase(negativeDismissString)) {
                showSoftInput();
            } else if (item.equalsIgnoreCase(positiveDismissString)) {
                exitScreen();
            }
        });
        // Only the discard entry gets a color resource; the keep-editing entry uses the floater's
        // default.
        HPFloater.Entry positiveActionEntry = new HPFloater.Entry<String>(positiveDismissString, positiveDismissString, R.color.c102);
        HPFloater.Entry negativeActionEntry = new HPFloater.Entry<String>(negativeDismissString, negativeDismissString);
        builder.setTitleMessage(dismissMessage)
                .addActionList(new HPFloater.Entry[]{negativeActionEntry, positiveActionEntry})
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(getSupportFragmentManager());
    }


    /**
     * Asks for confirmation only when there is text or an image; an empty post closes immediately.
     */
    @OnClick(R.id.btn_toolbar_discard)
    public void onDiscardDiscussionClicked() {
        hideSoftInput();
        if (hasDiscussionContent()) {
            showDiscardDiscussionFloater();
        } else {
            finish();
        }
    }

    private void exitScreen() {
        finish();
    }

    /**
     * Same rule as the discard button, so back never loses written content without confirmation.
     */
    @Override
    public void onBackPressed() {
        hideSoftInput();
        if (hasDiscussionContent()) {
            showDiscardDiscussionFloater();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * TextUtils.isEmpty checks only length, so text of just spaces counts as content: a single
     * space enables posting and triggers the discard prompt.
     */
    private boolean hasDiscussionContent() {
        boolean hasText = !TextUtils.isEmpty(postArea.getText());
        boolean hasImage = postImageAttachmentUri != null;
        return hasText || hasImage;
    }

    /**
     * Offers gallery or camera; each choice checks the matching permission before launching the
     * picker.
     */
    @OnClick(R.id.iv_gallery)
    public void onGalleryIconClicked() {
        final HPFloater.Builder builder = HPFloater.Builder.create();
        final HPFloater.FloaterActionCallback<String> floaterCallback = ((item, actionList, currentPosition) -> {
            if (item.equalsIgnoreCase(selectImageString)) {
                selectImageForPost();
            }
            if (item.equalsIgnoreCase(takePictureString)) {
                takePictureForPost();
            }
        });
        final String[] floaterEntries = {selectImageString, takePictureString};
        builder.addActionList(floaterEntries)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(floaterCallback)
                .show(getSupportFragmentManager());
    }

    /**
     * Routes results of permission requests by request code, so a grant arriving after a request
     * launches the matching picker.
     */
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

    private void onCameraPermissionDenied() {
    }

    private void onSelectImagePermissionDenied() {

    }

    /**
     * A permanently refused permission for either request shows the settings snackbar.
     */
    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (requestCode == CAPTURE_IMAGE_REQUEST_CODE || requestCode == SELECT_IMAGE_REQUEST_CODE) {
            onMediaPermissionBlocked();
        }
    }

    /**
     * Supplies contentLayer as the root view group to the base class.
     */
    @Override
    protected View getRootViewGroup() {
        return contentLayer;
    }

    /**
     * Checks the camera permission under CAPTURE_IMAGE_REQUEST_CODE; a grant launches the camera
     * now, and a blocked status shows the settings prompt.
     */
    private void takePictureForPost() {
        RuntimePermissionManager.PermissionStatus cameraPermissionStatus = RuntimePermissionManager.checkRequestCameraPermission(this, CAPTURE_IMAGE_REQUEST_CODE);
        switch (cameraPermissionStatus) {
            case GRANTED:
                onCameraPermissionGranted();
                break;
            case DENIED:
                onCameraPermissionDenied();
                break;
            case BLOCKED:
                onMediaPermissionBlocked();
                break;
        }
    }

    /**
     * Starts the camera picker with the capture code; its result arrives in onActivityResult.
     */
    private void onCameraPermissionGranted() {
        ImagePicker.Companion.with(this).provider(ImageProvider.CAMERA) .start(CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Checks read/write permission under SELECT_IMAGE_REQUEST_CODE, branching like
     * takePictureForPost.
     */
    private void selectImageForPost() {
        RuntimePermissionManager.PermissionStatus readWritePermissionStatus = RuntimePermissionManager.checkRequestReadWritePermission(this, SELECT_IMAGE_REQUEST_CODE);
        switch (readWritePermissionStatus) {
            case GRANTED:
                onSelectImagePermissionGranted();
                break;
            case DENIED:
                onSelectImagePermissionDenied();
                break;
            case BLOCKED:
                onMediaPermissionBlocked();
                break;
        }


    }

    private void onSelectImagePermissionGranted() {
        ImagePicker.Companion.with(this).provider(ImageProvider.GALLERY) .start(SELECT_IMAGE_REQUEST_CODE);
    }

    /**
     * Shows a short white-text snackbar with an action that opens the app's settings page.
     */
    private void onMediaPermissionBlocked() {
        SpannableStringBuilder snackbarText = toWhiteSnackbarMessage(blockedPermissionWarningMessage);
        Snackbar.make(contentLayer, snackbarText, Snackbar.LENGTH_SHORT)
                .setAction(R.string.menu_setting, v -> moveToSettings()).show();
    }

    /**
     * Targets this package's details page and starts it only when some activity resolves the
     * intent.
     */
    private void moveToSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles only successful picker results for the two codes, and keeps the image only when both
     * the URI and a resolved file path exist.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && (requestCode == SELECT_IMAGE_REQUEST_CODE || requestCode == CAPTURE_IMAGE_REQUEST_CODE)) {
            Uri selectedImageURI = data.getData();
            final String selectedImagePath = FileUtils.getRealPathFromURIPath(selectedImageURI, this);

            if (selectedImageURI != null && selectedImagePath != null) {
                File selectedImageFile = new File(selectedImagePath);
                ImagePicker.with(this).saveDir(selectedImageFile);
                savePostImageAttachmentUri(selectedImageURI, selectedImageFile);
                // Passing false here keeps the chooser from opening again after an image has been
                // picked.
                setupPostImageAttachment(false);
                logUserAttachedMedia();
            }
        }
    }

    private void logUserAttachedMedia() {
        Analytics.sendEvent("Focus add photo to post");
    }

    /**
     * Loads through the Picasso instance from AuthPicassoBuilder, which handles both local content
     * URIs and the remote asset URL of an edited post.
     */
    private void loadImage(final Uri image) {
        AuthPicassoBuilder.getInstance().getPicasso(this).load(image).into(postScreenshotImage);
    }

    /**
     * Set from the intent once; chooses titles, button text, the attachment source and which
     * presenter call the post button makes.
     */
    private enum ScreenMode {
        EDIT_POST, CREATE_POST
    }

    /**
     * Shows the author's avatar from the URL the base class provides, with user_profile as the
     * placeholder.
     */
    @Override
    protected void updateProfileImageWithImageUrl(final String imageUrl) {
        ImageLoadingUtils.setLoadedImageFromUrl(this, authorProfileImage, imageUrl,
                R.drawable.user_profile, null, true, false);
    }


}
