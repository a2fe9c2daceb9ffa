/*
 * Provides the screen for editing an existing comment on a post, which is opened through the
 * static startActivity with the comment model, its formatted texts and the post id. onCreate reads
 * those extras into the model before decorate builds the toolbar, avatar, text area, image preview
 * and buttons, and only then asks the presenter for organization users. When the users arrive
 * through onOrganizationUsersReceived, mention autocomplete is attached and the editable text is
 * appended. The attachment Uri/File pair and the mention map are shared state that the text, image
 * and token callbacks update and that the update button hands to the presenter. onCommentUpdated
 * closes the screen.
 */
package com.hp.printosmobile.presentation.modules.focus.edit_comment;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.snackbar.Snackbar;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.focus.AuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusStringFormatter;
import com.hp.printosmobile.presentation.modules.focus.create_post.AutoCompleteDelayer;
import com.hp.printosmobile.presentation.modules.focus.create_post.OrgUserNameTokenFilter;
import com.hp.printosmobile.presentation.modules.focus.create_post.OrgUserViewBinder;
import com.hp.printosmobile.presentation.modules.focus.events.CommentUpdateEvent;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusCommentViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusUserViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class EditCommentActivity extends BaseActivity implements EditCommentView, OnTokensChangedListener<FocusOrgUserViewModel> {

    public static final String TAG = EditCommentActivity.class.getSimpleName();

    /**
     * Extra keys are prefixed with the class's simple name, so they look like
     * "EditCommentActivity_COMMENT_MODEL".
     */
    private static final String KEY_COMMENT_MODEL = TAG + "_COMMENT_MODEL";

    private static final String KEY_POST_ID = TAG + "_POST_ID";

    private static final String KEY_COMMENT_DISPLAY_CONTENT = TAG + "_COMMENT_DISPLAY_CONTENT";

    private static final String KEY_COMMENT_EDITING_CONTENT = TAG + "_COMMENT_EDITING_CONTENT";

    /**
     * The picker codes 1002 and 1003 are also passed as the permission request codes in
     * takePictureForPost and selectImageForPost, so the permission callbacks below can match them
     * to the pending action.
     */
    private static final int SELECT_IMAGE_REQUEST_CODE = 1002;

    private static final int CAPTURE_IMAGE_REQUEST_CODE = 1003;

    private static final int GALLERY_PERMISSION_REQUEST_CODE = 1004;

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1005;

    @BindView(R.id.iv_discard_image)
    View discardImage;

    @BindString(R.string.focus_dismiss_dialog_title)
    String dismissMessage;

    @BindString(R.string.focus_discard_post)
    String positiveDismissString;

    @BindString(R.string.focus_continue_editing)
    String negativeDismissString;

    @BindString(R.string.blocked_permission_warning_message)
    String blockedPermissionWarningMessage;

    @BindString(R.string.profile_take_picture)
    String takePictureString;

    @BindString(R.string.profile_select_image)
    String selectImageString;

    @BindView(R.id.iv_screenshot_holder)
    ImageView commentScreenshotImageView;

    @BindView(R.id.cv_screenshot_container)
    ViewGroup screenshotContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    HPTextView toolbarTitle;

    @BindString(R.string.focus_edit_comment)
    String toolbarTitleString;

    @BindView(R.id.civ_user_avatar)
    CircleImageView authorCircleView;

    @BindView(R.id.et_comment_text_area)
    MultiAutoCompleteEditText commentArea;

    @BindView(R.id.iv_gallery)
    View galleryAddPhotoButton;

    @BindView(R.id.rl_loading_container)
    ViewGroup loadingContainer;

    @BindView(R.id.update_button)
    HPTextView updateButton;

    @BindView(R.id.cancel_button)
    HPTextView cancelButton;

    @BindView(R.id.ll_data_container)
    ViewGroup dataContainer;

    private EditCommentPresenter presenter;

    private FocusCommentViewModel focusCommentViewModel;

    private MultiAutoComplete simpleMultiAutoComplete;

    private String postID;

    /**
     * Set either from the existing asset URL in readCommentImageAttachment or from a picker
     * result, and cleared by the discard icon; non-null means an image counts as content.
     */
    private Uri commentImageAttachmentUri;

    /**
     * Filled only for images picked in this session; an image kept from the existing asset has a
     * Uri but no File.
     */
    private File commentImageAttachmentFile;

    /**
     * Keys are the mention text as it appears in the editor, values are the mentioned users; it is
     * seeded from the original raw text and kept in sync by the token callbacks.
     */
    private Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap;

    /**
     * The formatted display and editing texts travel as separate CharSequence extras next to the
     * Serializable model, and readIntent sets them back onto the deserialized copy.
     */
    public static void startActivity(Context context, String postID, FocusCommentViewModel focusCommentViewModel) {
        Intent intent = new Intent(context, EditCommentActivity.class);
        intent.putExtra(KEY_COMMENT_MODEL, focusCommentViewModel);
        CharSequence displayText = focusCommentViewModel.getDisplayText();
        intent.putExtra(KEY_COMMENT_DISPLAY_CONTENT, displayText);

        CharSequence editingText = focusCommentViewModel.getEditingContentFormatted();
        intent.putExtra(KEY_COMMENT_EDITING_CONTENT, editingText);
        intent.putExtra(KEY_POST_ID, postID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run first because decorate dereferences focusCommentViewModel for the
        // asset and the user.
        readIntent();

        decorate();

        // Mention autocomplete and the initial comment text are set up only after this request
        // answers through onOrganizationUsersReceived.
        getPresenter().loadOrgUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The autocomplete exists only if organization users were received, hence the null check
        // before detaching it from the text area.
        if (simpleMultiAutoComplete != null) {
            simpleMultiAutoComplete.onViewDetached();
        }
    }

    /**
     * Creates the presenter lazily and attaches this view once, so any caller, including setup
     * code in onCreate, gets a ready presenter.
     */
    public EditCommentPresenter getPresenter() {
        if (presenter == null) {
            presenter = new EditCommentPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    public Map<CharSequence, FocusOrgUserViewModel> getMentionedUsersMap() {
        if (mentionedUsersMap == null) {
            mentionedUsersMap = new HashMap<>();
        }
        return mentionedUsersMap;
    }

    private void decorate() {
        setupToolbar();
        setupAuthorImage();
        setupCommentEditText();
        // This must come before setupCommentImageAttachment, which decides between preview and
        // gallery icon from the Uri it sets.
        readCommentImageAttachment();
        setupCommentImageAttachment();
        setupCancelButton();
        setupUpdateButton();
    }

    private void readCommentImageAttachment() {
        FocusAssetViewModel focusAssetViewModel = focusCommentViewModel.getAsset();
        if (focusAssetViewModel != null) {
            String url = focusAssetViewModel.getAssetURL();
            if (url != null) {
                commentImageAttachmentUri = Uri.parse(url);
            }
        }
    }

    private void setupUpdateButton() {
        updateButton.setOnClickListener(view -> {
            String text = "";
            if (!TextUtils.isEmpty(commentArea.getText())) {
                text = commentArea.getText().toString();
            }
            // Empty text is sent as "" rather than null; the Uri, the File (null for a kept asset)
            // and the mention map are passed as they stand now.
            getPresenter().updateComment(focusCommentViewModel, postID, text, commentImageAttachmentUri, commentImageAttachmentFile, getMentionedUsersMap());
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving with text or an image asks for confirmation first; an empty screen closes
        // directly.
        if (hasDiscussionContent()) {
            onDiscardCommentClicked();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasDiscussionContent() {
        return !TextUtils.isEmpty(commentArea.getText()) || commentImageAttachmentUri != null;
    }

    private void setupCancelButton() {
        cancelButton.setOnClickListener(view -> {
            onDiscardCommentClicked();
        });
    }

    @OnClick(R.id.iv_discard_image)
    public void onDeleteImageClicked() {
        // Hides the preview and restores the gallery icon, then clears both Uri and File and
        // re-evaluates the update button.
        onNoImage();
        saveCommentImageAttachment(null, null);
    }

    private void saveCommentImageAttachment(Uri uri, File file) {
        commentImageAttachmentUri = uri;
        commentImageAttachmentFile = file;
        // The update button is enabled only while text or an image remains, so removing the last
        // image with empty text disables it.
        lockButton(updateButton, hasDiscussionContent());
    }

    private void setupCommentImageAttachment() {
        if (commentImageAttachmentUri != null) {
            onImageReceived();
            loadImage(commentImageAttachmentUri);
        } else {
            onNoImage();
        }
    }

    private void loadImage(Uri uri) {
        AuthPicassoBuilder.getInstance()
                .getPicasso(this)
                .load(uri)
                .into(commentScreenshotImageView);
    }

    private void onNoImage() {
        HPUIUtils.setVisibility(false, screenshotContainer, commentScreenshotImageView, discardImage);
        HPUIUtils.setVisibility(true, galleryAddPhotoButton);
    }

    private void onImageReceived() {
        HPUIUtils.setVisibility(false, galleryAddPhotoButton);
        HPUIUtils.setVisibility(true, screenshotContainer, commentScreenshotImageView, discardImage);
    }

    @OnClick(R.id.iv_gallery)
    public void onGalleryIconClicked() {
        // Offers two labelled choices; the callback matches the tapped action back to its label
        // case-insensitively and starts the gallery or camera flow.
        HPFloater.Builder.<String>create()
                .addActionList(new String[]{selectImageString, takePictureString})
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback((HPFloater.FloaterActionCallback<String>) (action, textToDisplay, dataPackage) -> {
                    if (action.equalsIgnoreCase(selectImageString)) {
                        selectImageForPost();
                    }
                    if (action.equalsIgnoreCase(takePictureString)) {
                        takePictureForPost();
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        // Called after an asynchronous permission request; the request codes here are the ones
        // passed by takePictureForPost and selectImageForPost.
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
        // Camera and gallery share the same blocked handling: a snackbar leading to the app
        // settings.
        if (requestCode == CAPTURE_IMAGE_REQUEST_CODE || requestCode == SELECT_IMAGE_REQUEST_CODE) {
            onMediaPermissionBlocked();
        }
    }

    private void takePictureForPost() {
        // The check both reads and, when needed, requests the camera permission; GRANTED opens the
        // camera right away, while a later answer arrives through the onPermission callbacks.
        RuntimePermissionManager.PermissionStatus permissionStatus =
                RuntimePermissionManager.checkRequestCameraPermission(this, CAPTURE_IMAGE_REQUEST_CODE);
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
        }
    }

    private void moveToSettings() {
        // Opens this app's system details page, addressed by a "package" Uri built from the
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting an intent that no activity resolves would throw ActivityNotFoundException, so
        // the settings page is opened only when one exists.
        boolean isIntentSafe = intent.resolveActivity(getPackageManager()) != null;
        if (isIntentSafe) {
            startActivity(intent);
        }
    }

    @NonNull
    private SpannableStringBuilder toWhiteSnackbarMessage(String message) {
        SpannableStringBuilder snackbarText = new SpannableStringBuilder(message);
        int white = getResources().getColor(R.color.white);
        ForegroundColorSpan whiteForegroundColorSpan = new ForegroundColorSpan(white);
        CustomTypefaceSpan customTypefaceSpan = CustomTypefaceSpan.regularSpanInstance(this);
        // Both spans cover the whole message, from 0 to its length; for a 20-character warning
        // that is the range 0 to 20.
        int textSize = message.length();
        snackbarText.setSpan(whiteForegroundColorSpan, 0, textSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        snackbarText.setSpan(customTypefaceSpan, 0, textSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return snackbarText;
    }

    private void onMediaPermissionBlocked() {
        SpannableStringBuilder messageSpan = toWhiteSnackbarMessage(blockedPermissionWarningMessage);
        // The settings action lets the user re-enable a permission that can no longer be requested
        // from the app.
        Snackbar.make(dataContainer, messageSpan, Snackbar.LENGTH_SHORT)
                .setAction(R.string.menu_setting, v -> moveToSettings())
                .show();
    }

    private void onCameraPermissionGranted() {
        // The picker is started with the capture code so onActivityResult can tell its result
        // apart.
        ImagePicker.Companion.with(this)
                .provider(ImageProvider.CAMERA)
                .start(CAPTURE_IMAGE_REQUEST_CODE);
    }

    private void onCameraPermissionDenied() {

    }

    private void selectImageForPost() {
        // Gallery access is gated on the read/write storage permission, with the same three
        // outcomes as the camera flow.
        RuntimePermissionManager.PermissionStatus permissionStatus =
                RuntimePermissionManager.checkRequestReadWritePermission(this, SELECT_IMAGE_REQUEST_CODE);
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

        // Cancelled pickers and unrelated request codes leave the current attachment untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST_CODE ||
                    requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
                Uri uri = data.getData();
                // A File is built from the resolved filesystem path so the presenter receives both
                // the content Uri and the file.
                String realPathFromURIPath = FileUtils.getRealPathFromURIPath(uri, this);
                // Only a non-null Uri with a resolved path replaces the attachment. The preview is
                // then refreshed and the addition is logged.
                if (uri != null && realPathFromURIPath != null) {
                    File file = new File(realPathFromURIPath);
                    saveCommentImageAttachment(uri, file);
                    // Re-running the setup switches the UI from the gallery icon to the preview
                    // and loads the new image.
                    setupCommentImageAttachment();
                    logUserAddedMedia();
                }
            }
        }
    }

    private void logUserAddedMedia() {
        Analytics.sendEvent("Focus add photo to comment");
    }

    /**
     * init comment edit text
     */
    private void setupCommentEditText() {
        // Subscribing to text changes here ties the update button state to every edit of the text
        // area.
        commentArea.requestFocus();
        commentArea.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // RxTextView.textChanges also emits the current text on subscription, so the button state
        // is evaluated once immediately.
        Subscription commentAreaSubscription = RxTextView.textChanges(commentArea)
                .subscribe(getCommentAreaTextHandler(), getCommentAreaErrorHandler());
        // The subscription is handed to the presenter, which holds it from here on.
        getPresenter().addSubscriber(commentAreaSubscription);
        setupCommentAreaMaxLength();
    }

    @NonNull
    private Action1<Throwable> getCommentAreaErrorHandler() {
        return throwable -> HPLogger.logE(TAG, "error listening to comment area ediText changes ", throwable);
    }

    @NonNull
    private Action1<CharSequence> getCommentAreaTextHandler() {
        // Each text change re-evaluates content, so the button turns on with the first character
        // and off when text and image are both gone.
        return charSequence -> lockButton(updateButton, hasDiscussionContent());
    }

    private void lockButton(HPTextView view, boolean state) {
        // Both the touch state and the colour follow the flag, so a locked button looks inactive
        // and ignores taps.
        int color = state ?
                R.color.focus_button_active :
                R.color.focus_button_inactive;
        color = getResources().getColor(color);
        view.setClickable(state);
        view.setEnabled(state);
        view.setBackgroundColor(color);
    }

    /**
     * set max length to comment area
     */
    private void setupCommentAreaMaxLength() {
        // The limit comes from stored preferences as a wider number and is narrowed to int for the
        // filter, which stops input beyond it.
        int maxLength = (int) PrintOSPreferences.getInstance().getFocusPostMaxLength();
        InputFilter[] FilerArray = {new InputFilter.LengthFilter(maxLength)};
        // setFilters replaces the text area's whole filter array with this single length filter.
        commentArea.setFilters(FilerArray);
    }

    /**
     * init author image
     */
    private void setupAuthorImage() {
        FocusUserViewModel user = focusCommentViewModel.getUser();
        // Without a user an empty URL is used, and the placeholder and error drawables supply the
        // default avatar.
        String avatarUrl = user != null ? user.getAvatarUrl() : "";
        AuthPicassoBuilder.getInstance()
                .getPicasso(this)
                .load(avatarUrl)
                .placeholder(R.drawable.user)
                .error(R.drawable.user)
                .into(authorCircleView);
    }

    /**
     * init actionbar
     */
    private void setupToolbar() {
        setupToolbar(toolbar);
        toolbarTitle.setText(toolbarTitleString);
    }

    private void readIntent() {
        // Each extra is read only if present, so a missing one leaves its field null.
        if (getIntent().hasExtra(KEY_POST_ID)) {
            postID = getIntent().getStringExtra(KEY_POST_ID);
        }
        if (getIntent().hasExtra(KEY_COMMENT_MODEL)) {
            focusCommentViewModel = (FocusCommentViewModel) getIntent().getSerializableExtra(KEY_COMMENT_MODEL);
        }
        if (getIntent().hasExtra(KEY_COMMENT_DISPLAY_CONTENT)) {
            CharSequence charSequence = getIntent().getCharSequenceExtra(KEY_COMMENT_DISPLAY_CONTENT);
            // The formatted texts can only be applied when the model itself was found in the
            // extras.
            if (focusCommentViewModel != null && charSequence != null) {
                focusCommentViewModel.setFormattedDisplayText(charSequence);
            }
        }
        if (getIntent().hasExtra(KEY_COMMENT_EDITING_CONTENT)) {
            CharSequence charSequence = getIntent().getCharSequenceExtra(KEY_COMMENT_EDITING_CONTENT);
            if (focusCommentViewModel != null && charSequence != null) {
                focusCommentViewModel.setEditingContentFormatted(charSequence);
            }
        }
    }

    @Override
    public void onOrganizationUsersReceived(Map<String, FocusOrgUserViewModel> orgUsers) {
        // Suggestions come from every received user, filtered by name, and each selection or
        // deletion of a mention reaches onTokenAdded or onTokenRemoved on this activity.
        AutoCompleteTypeAdapter mentionedUserAdapter = AutoCompleteTypeAdapter.Build.from(
                new OrgUserViewBinder(),
                new OrgUserNameTokenFilter());
        List<FocusOrgUserViewModel> orgUserList = new ArrayList<>(orgUsers.values());
        mentionedUserAdapter.setItems(orgUserList);
        mentionedUserAdapter.setOnTokensChangedListener(this);

        FocusStringFormatter focusStringFormatter = FocusStringFormatter.getInstance();
        char MENTIONED_USER_DISPLAY_HANDLE_CHAR = focusStringFormatter.getMentionedUserDisplayHandleChar();
        // Suggestions start after the mention handle character supplied by FocusStringFormatter,
        // and the delayer throttles lookups while typing.
        simpleMultiAutoComplete = new MultiAutoComplete.Builder()
                .tokenizer(new PrefixTokenizer(
                        MENTIONED_USER_DISPLAY_HANDLE_CHAR
                ))
                .addTypeAdapter(mentionedUserAdapter)
                .delayer(new AutoCompleteDelayer())
                .build();
        simpleMultiAutoComplete.onViewAttached(commentArea);

        // Mentions already in the comment are rebuilt from its raw text and the user map, so they
        // are known before the text is shown.
        Map<CharSequence, FocusOrgUserViewModel> focusOrgUserViewModelMap = focusStringFormatter.getMentionedUsersMap(focusCommentViewModel.getRawText(), orgUsers);
        getMentionedUsersMap().putAll(focusOrgUserViewModelMap);

        CharSequence text = focusCommentViewModel.getEditingContentFormatted();
        // The editing text is appended only after the autocomplete is attached and the map is
        // seeded, which keeps existing mentions as tokens.
        commentArea.append(text);
    }

    public void onDiscardCommentClicked() {
        // The keyboard is hidden first so the confirmation floater is not covered.
        hideSoftInput();
        openDiscardFloater();
    }

    private void openDiscardFloater() {
        HPFloater.Builder.<String>create()
                .setTitleMessage(dismissMessage)
                .addActionList(new HPFloater.Entry[]{
                        new HPFloater.Entry<>(negativeDismissString, negativeDismissString),
                        new HPFloater.Entry<>(positiveDismissString, positiveDismissString, R.color.c102)})
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback((HPFloater.FloaterActionCallback<String>) (action, textToDisplay, dataPackage) -> {
                    if (action.equalsIgnoreCase(negativeDismissString)) {
                        // Continuing brings the keyboard back to the text area; discarding closes
                        // the screen without saving.
                        showSoftInput();
                    } else if (action.equalsIgnoreCase(positiveDismissString)) {
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void hideSoftInput() {
        HPUIUtils.hideSoftKeyboard(this, commentArea);
    }

    private void showSoftInput() {
        HPUIUtils.showKeyboard(this, commentArea);
    }

    @Override
    public void showLoading() {
        HPUIUtils.setVisibility(true, loadingContainer);
    }

    @Override
    public void hideLoading() {
        HPUIUtils.setVisibility(false, loadingContainer);
    }

    @Override
    public void onCommentUpdated() {
        Analytics.sendEvent("Focus update comment");
        // The comment id is turned into a string for the sticky event, which carries the post id
        // too, so screens shown later can refresh that comment.
        String commentId = String.valueOf(focusCommentViewModel.getId());
        new CommentUpdateEvent(commentId, postID).stickySelfPost();
        finish();
    }

    @Override
    public void onError(APIException apiException) {
        // API failures are turned into a localized message toast and the screen stays open for
        // another try.
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, apiException));
    }

    @Override
    public void onTokenAdded(CharSequence tokenInEditor, FocusOrgUserViewModel addedToken) {
        Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap = getMentionedUsersMap();
        // Keyed by the token's editor text, so two mentions written the same way share one entry
        // and the later one wins.
        mentionedUsersMap.put(tokenInEditor, addedToken);
    }

    @Override
    public void onTokenRemoved(CharSequence tokenInEditor, FocusOrgUserViewModel removedToken) {
        Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap = getMentionedUsersMap();
        // Removal goes by the token text alone; the removed user object is not consulted.
        mentionedUsersMap.remove(tokenInEditor);
    }
}
