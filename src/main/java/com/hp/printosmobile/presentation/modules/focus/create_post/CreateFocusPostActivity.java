/*
 * Lets the user write a new discussion post or edit an existing one, with text, one optional image
 * and mentions of organization users. The static starters pack the screen mode, an image file, a
 * category and two flags into intent extras; for edits they pack the post view model and its
 * formatted texts. onCreate reads these extras into fields first, then decorate builds the UI from
 * them and asks the presenter to load organization users. When the users arrive, a mention
 * autocomplete is attached whose token callbacks fill mentionedUsersMap. The post button hands
 * text, attachment and mentions to the presenter, whose callbacks drive the loading layer, the
 * snackbar and, on success, a published event and finish. The attachment is held as a paired Uri
 * and File; a non-null Uri decides image visibility, the hint text and whether posting is enabled.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.snackbar.Snackbar;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.focus.FocusAuthPicassoBuilder;
import com.hp.printosmobile.presentation.modules.focus.FocusStringFormatter;
import com.hp.printosmobile.presentation.modules.focus.ImagePreviewActivity;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusAssetViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusOrgUserViewModel;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusPostViewModel;
import com.hp.printosmobile.presentation.modules.settings.BaseSettingsActivity;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPButton;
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
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves two callers: the presenter reports loading, success and failure through
 * CreateFocusPostView, and the autocomplete adapter reports added and removed mention tokens
 * through OnTokensChangedListener.
 */
public class CreateFocusPostActivity extends BaseSettingsActivity implements CreateFocusPostView, OnTokensChangedListener<FocusOrgUserViewModel> {

    private static final String TAG = CreateFocusPostActivity.class.getSimpleName();
    /**
     * Every extra key is prefixed with the class simple name, so these keys cannot collide with
     * extras that other screens put into the same intent.
     */
    private static final String KEY_SCREENSHOT = CreateFocusPostActivity.class.getSimpleName() + "_SCREENSHOT";
    private static final String KEY_CATEGORY = CreateFocusPostActivity.class.getSimpleName() + "_CATEGORY";
    private static final String KEY_SELECT_IMAGE = CreateFocusPostActivity.class.getSimpleName() + "_SELECT_IMAGE";
    private static final String EDIT_KEY_POST_VM = CreateFocusPostActivity.class.getSimpleName() + "_POST_CONTENT";
    private static final String KEY_MODE = CreateFocusPostActivity.class.getSimpleName() + "_MODE";
    private static final String KEY_ATTACH_USER = CreateFocusPostActivity.class.getSimpleName() + "_ATTACH_USER";
    private static final String KEY_POST_DISPLAY_CONTENT_SPANNED = CreateFocusPostActivity.class.getSimpleName() + "_POST_CONTENT_SPANNED";
    private static final String KEY_POST_TITLE_SPANNED = CreateFocusPostActivity.class.getSimpleName() + "_POST_TITLE_SPANNED";
    private static final String KEY_POST_EDITING_CONTENT_SPANNED = CreateFocusPostActivity.class.getSimpleName() + "_POST_EDITING_CONTENT_SPANNED";
    /**
     * SELECT and CAPTURE are matched in onActivityResult for ImagePicker results, and the two
     * permission codes are matched in onRequestPermissionsResult. The values must stay distinct
     * because each code decides which action runs again.
     */
    private static final int SELECT_IMAGE_REQUEST_CODE = 1002;
    private static final int CAPTURE_IMAGE_REQUEST_CODE = 1003;
    private static final int GALLERY_PERMISSION_REQUEST_CODE = 1004;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1005;

    /**
     * Stored in the intent as a Serializable under KEY_MODE. If that extra is missing or has
     * another type, the field default of CREATE_POST stays in place.
     */
    private enum ScreenMode{
        EDIT_POST, CREATE_POST
    }

    @BindView(R.id.iv_screenshot_holder) ImageView postScreenshotImage;
    @BindView(R.id.cv_screenshot_container) ViewGroup screenshotContainer;
    @BindView(R.id.iv_discard_image) View imageDelete;
    @BindView(R.id.et_post_text_area) MultiAutoCompleteEditText postArea;
    @BindView(R.id.iv_gallery) ImageView galleryAddPhotoButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btn_toolbar_post) HPButton postButton;
    @BindView(R.id.btn_toolbar_cancel) HPButton cancelButton;
    @BindView(R.id.tv_user_name) HPTextView userNameLabel;
    @BindView(R.id.civ_user_avatar) CircleImageView authorProfileImage;
    /**
     * Shown in onPreRequest and hidden in onPostResponse, so it covers the content while a create
     * or update request is running.
     */
    @BindView(R.id.rl_intercepting_container) RelativeLayout loadingInterceptLayer;
    @BindView(R.id.rl_content) RelativeLayout contentLayer;
    @BindView(R.id.tv_toolbar_title) HPTextView toolbarTitle;

    @BindString(R.string.focus_dismiss_dialog_title) String dismissMessage;
    @BindString(R.string.focus_discard_post) String positiveDismissString;
    @BindString(R.string.focus_keep_editing) String negativeDismissString;
    @BindString(R.string.focus_whats_on_your_mind) String hintWhatsOnYourMind;
    @BindString(R.string.focus_post) String LiteralPost;
    @BindString(R.string.focus_update) String LiteralUpdate;

    @BindString(R.string.focus_say_something_about_this) String hintSaySthAboutThis;
    @BindDrawable(R.drawable.rounded_black_bg) Drawable roundedBlackBackground;
    @BindString(R.string.profile_select_image) String selectImageString;
    @BindString(R.string.profile_take_picture) String takePictureString;

    private MultiAutoComplete simpleMultiAutoComplete;
    /**
     * Maps the mention token text shown in the editor to the user it refers to. Always read
     * through getMentionedUsersMap, which creates the map lazily.
     */
    private Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap;

    private ScreenMode screenMode = ScreenMode.CREATE_POST;
    private String category;
    /**
     * Stays null when an edit-mode attachment comes from a remote asset URL, so only
     * postImageAttachmentUri reliably tells whether an image is attached.
     */
    private File postImageAttachmentFile;
    private CreateFocusPostPresenter presenter;
    private boolean selectImage;
    private boolean attachUser;
    /**
     * The gallery path and the camera path both check and request all three permissions together,
     * not just the ones each path needs.
     */
    private String[] permissionsList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private Uri postImageAttachmentUri;
    private FocusPostViewModel editPostViewModel;
    private Snackbar snackbar;

    public static void startActivity(Context context, boolean selectImage, boolean attachUser) {
        startActivity(context, ScreenMode.CREATE_POST, null, null, selectImage, attachUser);
    }

    /**
     * Starts in create mode with the given file pre-attached as the screenshot. It does not open
     * the image chooser and does not start a mention.
     */
    public static void startActivityFromPanel(Context context, File image) {
        startActivity(context, ScreenMode.CREATE_POST, image, null, false, false);
    }

    public static void startActivity(Context context, ScreenMode mode, File image, Spannable category, boolean selectImage, boolean attachUser) {
        final Intent intent = new Intent(context, CreateFocusPostActivity.class);
        intent.putExtras(getCraetePostBundle(mode, image, category, selectImage, attachUser));
        context.startActivity(intent);
    }

    /**
     * The image is put only when non-null, so readPostImageAttachment can test
     * hasExtra(KEY_SCREENSHOT). The category is put only when non-null and is stored with
     * toString, which drops any spans it carried.
     */
    private static Bundle getCraetePostBundle(ScreenMode mode, File image, Spannable category, boolean selectImage, boolean attachUser) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, mode);
        if (image != null)
            bundle.putSerializable(KEY_SCREENSHOT, image);
        if (category != null)
            bundle.putString(KEY_CATEGORY, category.toString());
        bundle.putBoolean(KEY_SELECT_IMAGE, selectImage);
        bundle.putBoolean(KEY_ATTACH_USER, attachUser);
        return bundle;
    }


    public static void startActivityForEdit(Context context, FocusPostViewModel viewModel){
        final Bundle bundle = getEditPostBundle(viewModel);
        final Intent intent = new Intent(context, CreateFocusPostActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The display content, editing content and title are also stored as separate CharSequence
     * extras. readEditPostContent copies them back onto the deserialized view model through its
     * setters.
     */
    private static Bundle getEditPostBundle(FocusPostViewModel viewModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EDIT_KEY_POST_VM,viewModel);
        bundle.putSerializable(KEY_MODE, ScreenMode.EDIT_POST);
        bundle.putCharSequence(KEY_POST_DISPLAY_CONTENT_SPANNED, viewModel.getDisplayPostContent());
        bundle.putCharSequence(KEY_POST_EDITING_CONTENT_SPANNED, viewModel.getEditingContentFormatted());
        bundle.putCharSequence(KEY_POST_TITLE_SPANNED, viewModel.getPostTitle());

        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent has to be read before decorate, because decorate builds the image, the hint,
        // the button label and the mentions from the fields that reading fills in.
        initScreen();
    }

    private void initScreen() {
        readIntent();
        decorate();
    }

    @Override
    protected void onDestroy() {
        // The autocomplete is detached from the post area before the base class tears the activity
        // down.
        detachAutoComplete();
        super.onDestroy();
    }

    private void detachAutoComplete() {
        // the auto complete is only built once the organization users were received
        if (simpleMultiAutoComplete != null) {
            simpleMultiAutoComplete.onViewDetached();
        }
    }


    public void readIntent() {
        // With no intent the screen asks to finish and skips reading extras, so every field keeps
        // its default: CREATE_POST mode, no image and both flags false.
        if(getIntent() == null){
            exitScreen();
            HPLogger.logD(TAG,"cant access screen without intent . parameters needed");
            return;
        }

        readIntentValues();
    }

    private void readIntentValues() {
        // The order matters: readPostImageAttachment branches on screenMode and reads the asset
        // from editPostViewModel, so both of those must be read before it.
        readEditPostContent();
        readScreenMode();
        readPostImageAttachment();

        readCategory();
        readSelectImageFlag();
        readAttachUserFlag();
    }

    private void readEditPostContent() {
        if (getIntent().hasExtra(EDIT_KEY_POST_VM))
            editPostViewModel = (FocusPostViewModel)getIntent().getSerializableExtra(EDIT_KEY_POST_VM);
        // Each formatted text is applied only when both the model and the extra are non-null, so a
        // partial bundle leaves the model's own values in place.
        if (getIntent().hasExtra(KEY_POST_DISPLAY_CONTENT_SPANNED)){
            CharSequence charSequence = getIntent().getCharSequenceExtra(KEY_POST_DISPLAY_CONTENT_SPANNED);
            if (editPostViewModel != null && charSequence != null)
                editPostViewModel.setDisplayContentFormatted(charSequence);
        }

        if (getIntent().hasExtra(KEY_POST_EDITING_CONTENT_SPANNED)){
            CharSequence charSequence = getIntent().getCharSequenceExtra(KEY_POST_EDITING_CONTENT_SPANNED);
            if (editPostViewModel != null && charSequence != null) {
                editPostViewModel.setEditingContentFormatted(charSequence);
            }
        }

        if (getIntent().hasExtra(KEY_POST_TITLE_SPANNED)){
            CharSequence charSequence = getIntent().getCharSequenceExtra(KEY_POST_TITLE_SPANNED);
            if (editPostViewModel != null && charSequence != null) {
                editPostViewModel.setTitleFormatted(charSequence);
            }
        }
    }

    private void readSelectImageFlag() {
        // Defaults to false when the extra is absent, which is the case for edit starts because
        // getEditPostBundle never puts it.
        selectImage = getIntent().getBooleanExtra(KEY_SELECT_IMAGE, false);
    }


    private void readAttachUserFlag() {
        attachUser = getIntent().getBooleanExtra(KEY_ATTACH_USER, false);
    }

    private void readCategory() {
        // Stays null when no category was passed, and createPost then receives that null.
        category = getIntent().getStringExtra(KEY_CATEGORY);
    }

    private void readScreenMode() {
        // The instanceof test also rejects a null extra, so a missing mode leaves CREATE_POST in
        // place.
        Object mode = getIntent().getSerializableExtra(KEY_MODE);
        if (mode instanceof ScreenMode){
            screenMode = (ScreenMode)mode;
        }
    }

    /**
     * Creates the presenter once but calls super.initPresenter(true) and attachView on every call.
     * decorate reaches this method twice, once through setupPostAreaListener and once for
     * loadOrgUsers.
     */
    private CreateFocusPostPresenter getPresenter() {
        super.initPresenter(true);
        if (presenter == null){
            presenter = new CreateFocusPostPresenter();
        }
        presenter.attachView(this);
        return presenter;
    }

    private boolean isEditMode(){
        return screenMode == ScreenMode.EDIT_POST;
    }

    private boolean isCreateMode(){
        return screenMode == ScreenMode.CREATE_POST;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_post;
    }

    public void decorate() {
        // The attachment is set up first so the hint and button state reflect it. Organization
        // users are requested last, because their arrival attaches the autocomplete to a post area
        // that is already configured.
        setupPostImageAttachment(selectImage);
        setupPostAreaListener();
        updatePostButtonState();
        updatePostAreaHintState();
        setupUserName();
        setupPostButton();
        getPresenter().loadOrgUsers();
    }

    private void updatePostAreaHintState() {
        // The "say something about this" hint is used only when an image Uri exists and the image
        // view is visible. Otherwise the generic hint is shown.
        String hint = (postImageAttachmentUri != null && postScreenshotImage.getVisibility() == View.VISIBLE) ? hintSaySthAboutThis : hintWhatsOnYourMind;
        postArea.setHint(hint);
    }

    private void readPostImageAttachment() {
        // In edit mode an existing asset becomes a Uri parsed from its URL, with no File. In
        // create mode a screenshot extra becomes a content Uri from FileUtils together with its
        // File.
        if (isEditMode()){
            if (editPostViewModel != null){
                FocusAssetViewModel assetViewModel = editPostViewModel.getAsset();
                if (assetViewModel != null){
                    savePostImageAttachmentUri(Uri.parse(assetViewModel.getAssetURL()), null);
                }
            }
        }
        if (isCreateMode() && getIntent().hasExtra(KEY_SCREENSHOT)) {
            final File image = (File) getIntent().getSerializableExtra(KEY_SCREENSHOT);
            savePostImageAttachmentUri(FileUtils.getUriForFile(this, image), image);
        }
    }

    /**
     * The Uri and the File are always replaced together, so clearing with (null, null) removes
     * both at once.
     */
    void savePostImageAttachmentUri(Uri uri, File file) {
        postImageAttachmentUri = uri;
        postImageAttachmentFile = file;
    }

    private void setupPostImageAttachment(boolean selectImage) {
        // With a Uri present, the image container is shown and the image is loaded. Without one,
        // the gallery button is shown instead.
        if (postImageAttachmentUri != null){
            onImageReceived();
            loadImage(postImageAttachmentUri);
        } else{
            onNoImage();
        }

        // Clicking the gallery button opens the select-or-capture chooser. onActivityResult passes
        // false here so the chooser does not open again after an image is picked.
        if (selectImage){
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
        // The keyboard is hidden before the full-screen preview opens, so it does not stay over
        // the transition.
        postScreenshotImage.setOnClickListener(v -> {
            hideSoftInput();
            previewImage();
        });
    }

    private void previewImage() {
        openPreview(ImagePreviewActivity.getStartIntent(this, postImageAttachmentUri), postScreenshotImage);
    }

    /**
     * Tries a shared-element transition keyed by the feed image transition name. If building the
     * options or starting the activity throws, the error is logged and the preview opens without
     * the animation.
     */
    private void openPreview(Intent intent, View imageView) {
        try {
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                    this, imageView, getResources().getString(R.string.feed_image_transition_key)).toBundle());
        } catch (Exception ex) {
            HPLogger.e(TAG, "An exception occurred while moving from feed to image display screen " + ex);
            startActivity(intent);
        }
    }

    private void setupPostAreaListener() {
        postArea.requestFocus();
        postArea.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The subscription is handed to the presenter through addSubscriber. On each text change
        // the handler re-evaluates the length warning and the post button.
        final Subscription subscription = RxTextView.textChanges(postArea)
                .subscribe(getPostAreaTextHandler(), getPostAreaErrorHandler());
        getPresenter().addSubscriber(subscription);
        setupPostAreaMaxLength();
    }

    private void setupPostAreaMaxLength() {
        // The preference value is cast to int. setFilters replaces every existing filter on the
        // field with this single length filter.
        int currentLength =  (int) PrintOSPreferences.getInstance().getFocusPostMaxLength();
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(currentLength);
        postArea.setFilters(fArray);
    }

    private Action1<Throwable> getPostAreaErrorHandler() {
        return (t) -> HPLogger.logE(TAG,"error listening to post area ediText changes :" , t);
    }

    private Action1<CharSequence> getPostAreaTextHandler() {
        return (text) -> {
            // Fires when the length reaches the limit, not only when it is passed. With a limit of
            // 500, typing the 500th character shows the toast, and any later change that leaves
            // the text at 500 shows it again.
            if (text.length() >= (int) PrintOSPreferences.getInstance().getFocusPostMaxLength()){
                showExceededMaxAllowedToast();
            }
            updatePostButtonState();
        };
    }


    private void updatePostButtonState() {
        // Posting is allowed when there is text or an image. For example, an empty text with an
        // attached photo still enables the button.
        lockButton(postButton, hasDiscussionContent());
    }

    private void showExceededMaxAllowedToast() {
        HPUIUtils.displayToast(this, getString(R.string.focus_exceed_max_length_msg));
    }

    /**
     * A true condition makes the button clickable, enabled and shown in the active color. A false
     * condition reverses all three, so the color always matches whether the button can be pressed.
     */
    private void lockButton(Button button, boolean condition) {
        int colorRes = (condition ) ?  R.color.focus_button_active : R.color.focus_button_inactive;
        int color = getResources().getColor(colorRes);

        button.setClickable(condition);
        button.setEnabled(condition);
        button.setTextColor(color);
    }

    private void setupUserName() {
        String userName = PrintOSPreferences.getInstance(this).getUserInfo().getDisplayName();
        userNameLabel.setText(userName);
    }

    /**
     * Created once with an empty indefinite message and a black background, then reused.
     * displaySnackbar sets each new message on this same instance.
     */
    private Snackbar getSnackbarInstance() {
        if (snackbar == null) {
            int blackColor = getResources().getColor(R.color.black);
            snackbar = Snackbar.make(contentLayer, "", Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(blackColor);
        }
        return snackbar;
    }


    private void setupPostButton() {
        // The button reads "update" in edit mode and "post" in create mode. The same click handler
        // serves both, and it branches on the mode again.
        if (isEditMode()){
            postButton.setText(LiteralUpdate);
        } else if (isCreateMode()){
            postButton.setText(LiteralPost);
        }
        postButton.setOnClickListener(v -> this.onPostButtonClicked());
    }

    public void onPostButtonClicked() {
        hideSoftInput();
        // An empty editor is sent as an empty string rather than null.
        String discussionText = (!TextUtils.isEmpty(postArea.getText())) ? postArea.getText().toString() : "";
        if (isCreateMode()) {
            // Create sends the category and the local file. Edit sends the post id from
            // editPostViewModel plus both the file and the Uri, so it relies on the edit model
            // having been read from the intent.
            presenter.createPost(discussionText, category, postImageAttachmentFile, getMentionedUsersMap());
        } else if (isEditMode()){
            Long postId = editPostViewModel.getId();
            presenter.updatePost(postId, discussionText, postImageAttachmentFile, postImageAttachmentUri, getMentionedUsersMap());
        }
    }

    @Override
    public void onOrganizationUsersReceived(Map<String, FocusOrgUserViewModel> orgUserViewModelMap) {
        final OrgUserViewBinder orgUserViewBinder = new OrgUserViewBinder();
        final OrgUserNameTokenFilter orgUserNameTokenFilter = new OrgUserNameTokenFilter();
        final AutoCompleteTypeAdapter<FocusOrgUserViewModel> adapter = AutoCompleteTypeAdapter.Build.from(orgUserViewBinder, orgUserNameTokenFilter);
        adapter.setItems(new ArrayList<>(orgUserViewModelMap.values()));
        adapter.setOnTokensChangedListener(this);

        final char mentionedUserDisplayHandleChar = FocusStringFormatter.getInstance().getMentionedUserDisplayHandleChar();
        simpleMultiAutoComplete = new MultiAutoComplete.Builder()
                .tokenizer(new PrefixTokenizer(mentionedUserDisplayHandleChar))
                .addTypeAdapter(adapter)
                .delayer(new AutoCompleteDelayer())
                .build();
        simpleMultiAutoComplete.onViewAttached(postArea);

        // For an attach-user start, the mention handle is appended so the user suggestions open
        // right away.
        if (attachUser) {
            String textToAppend = FocusStringFormatter.getInstance().getMentionedUserDisplayHandle();
            postArea.append(textToAppend);
            postArea.requestFocus();
        }

        // In edit mode, mentions already in the raw post content are resolved against the received
        // users into the token map. Then the formatted editing text is appended, which happens
        // only after the autocomplete is attached.
        if(isEditMode()){
            FocusStringFormatter instance = FocusStringFormatter.getInstance();
            Map<CharSequence, FocusOrgUserViewModel> mentionedUsersMap = instance.getMentionedUsersMap(editPostViewModel.getRawPostContent(), orgUserViewModelMap);
            getMentionedUsersMap().putAll(mentionedUsersMap);
            CharSequence textToAppend = editPostViewModel.getEditingContentFormatted();
            postArea.append(textToAppend);
        }

    }

    @Override
    public void onTokenAdded(CharSequence token, FocusOrgUserViewModel data) {
        // A token that is already present is overwritten with the new user. Removal is by token
        // text, so the map always tracks the mentions currently in the editor.
        getMentionedUsersMap().put(token, data);
        Analytics.sendEvent("focus tag users to post");
    }

    @Override
    public void onTokenRemoved(CharSequence token, FocusOrgUserViewModel data) {
        getMentionedUsersMap().remove(token);
    }

    private Map<CharSequence, FocusOrgUserViewModel> getMentionedUsersMap(){
        if (mentionedUsersMap == null){
            mentionedUsersMap = new HashMap<>();
        }
        return mentionedUsersMap;
    }

    @Override
    public void onPreRequest() {
        HPUIUtils.setVisibility(true, loadingInterceptLayer);
        String message = getResources().getString(R.string.focus_creating_post);
        displaySnackbar(isEditMode() ? getResources().getString(R.string.focus_editing_post) : message);
    }

    private void displaySnackbar(String string) {
        // A snackbar that is already showing is dismissed first, so the new text is shown again
        // from the start instead of replacing text mid-display.
        if (getSnackbarInstance().isShown())
            getSnackbarInstance().dismiss();
        getSnackbarInstance().setText(getSnackbarMessageSpannable(string));
        getSnackbarInstance().show();
    }

    /**
     * Gives the whole message white text in the regular custom typeface. INCLUSIVE_INCLUSIVE
     * covers the full range from 0 to its length.
     */
    private SpannableStringBuilder getSnackbarMessageSpannable(String string){
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        int color = getResources().getColor(R.color.white);
        final ForegroundColorSpan innerColorSpan = new ForegroundColorSpan(color);
        final CustomTypefaceSpan customTypefaceSpan = CustomTypefaceSpan.regularSpanInstance(this);

        spannableString.setSpan(innerColorSpan, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(customTypefaceSpan, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onPostResponse() {
        HPUIUtils.setVisibility(false, loadingInterceptLayer);
    }

    @Override
    public void onSuccessPostCreation(FocusPostViewModel focusPostViewModel) {
        logSuccess();
        publishSuccessEvent(focusPostViewModel);
        exitScreen();
    }

    private void logSuccess() {
        // The analytics event is chosen by screen mode, and only the two known modes send one.
        if(screenMode == ScreenMode.EDIT_POST){
            Analytics.sendEvent("focus manual discussion updated");
        }

        if(screenMode == ScreenMode.CREATE_POST){
            Analytics.sendEvent("focus manual discussion created");
        }
    }

    private void publishSuccessEvent(FocusPostViewModel focusPostViewModel) {
        // The created or updated post is wrapped in an event and published through stickySelfPost.
        final onSuccessPostCreationEvent event = new onSuccessPostCreationEvent(focusPostViewModel);
        event.stickySelfPost();
    }

    @Override
    public void onFailedPostCreation() {
        String message = getResources().getString(R.string.focus_failed_to_create_post);
        displaySnackbar(isEditMode() ? getResources().getString(R.string.focus_failed_to_update_post) : message);
    }


    @OnClick(R.id.iv_discard_image)
    public void onDeleteImageClicked(){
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
     * "Keep editing" closes the floater and brings the keyboard back. "Discard" finishes the
     * screen. Actions are matched to the bound strings ignoring case, and touching outside cancels
     * without either action.
     */
    private void showDiscardDiscussionFloater() {
        HPFloater.Builder builder = HPFloater.Builder.create();
        HPFloater.FloaterActionCallback<String> callback = (floater, item, actionString, position) -> {
            if (actionString.equalsIgnoreCase(negativeDismissString)){
                floater.dismiss();
                showSoftInput();
            } else if (actionString.equalsIgnoreCase(positiveDismissString)){
                exitScreen();
            }
        };

        HPFloater.Entry<String> positiveentry = new HPFloater.Entry<>(positiveDismissString, positiveDismissString, R.color.c102);
        HPFloater.Entry<String> negativeentry = new HPFloater.Entry<>(negativeDismissString, negativeDismissString);
        builder.setTitleMessage(dismissMessage)
                .addActionList(negativeentry, positiveentry)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(getSupportFragmentManager());

    }

    @OnClick(R.id.btn_toolbar_cancel)
    public void onDiscardDiscussionClicked(){
        hideSoftInput();
        if (hasDiscussionContent()) {
            showDiscardDiscussionFloater();
        } else {
            exitScreen();
        }
    }

    private void exitScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        if (hasDiscussionContent()) {
            showDiscardDiscussionFloater();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasDiscussionContent(){
        // Text or an image is enough. For example, empty text with an edit-mode asset URL still
        // counts as content.
        boolean hasText = (!TextUtils.isEmpty(postArea.getText()));
        boolean hasImage = postImageAttachmentUri != null;
        return (hasText || hasImage);
    }

    @OnClick(R.id.iv_gallery)
    public void onGalleryIconClicked(){
        HPFloater.Builder builder = HPFloater.Builder.create();
        HPFloater.FloaterActionCallback<String> callback = (floater, item, actionString, position) -> {
            if (item.equalsIgnoreCase(selectImageString)){
                selectImageForPost();
            }
            if (item.equalsIgnoreCase(takePictureString)){
                takePictureForPost();
            }
            floater.dismiss();
        };

        builder.addActionList(selectImageString, takePictureString)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(getSupportFragmentManager());
    }

    private void takePictureForPost() {
        // All listed permissions must already be granted before the picker starts. Otherwise they
        // are requested, and onRequestPermissionsResult calls this method again.
        if (permissionGranted()) {
            ImagePicker.Companion.with(this)
                    .cameraOnly()
                    .start(CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            requestCameraPermissions();
        }
    }

    private void selectImageForPost() {
        if (permissionGranted()) {
            ImagePicker.Companion.with(this)
                    .galleryOnly()
                    .start(SELECT_IMAGE_REQUEST_CODE);
        } else {
            requestGalleryPermissions();
        }
    }

    private void requestGalleryPermissions() {
        ActivityCompat.requestPermissions(this, permissionsList, GALLERY_PERMISSION_REQUEST_CODE);
    }

    private void requestCameraPermissions() {
        ActivityCompat.requestPermissions(this, permissionsList, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * The flag is ANDed over every grant result. Only then does the request code decide which
     * picker action runs again, and that action rechecks the permissions itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allPermissionsGranted = true;
        for (int i : grantResults){
            allPermissionsGranted &= (i == PackageManager.PERMISSION_GRANTED);
        }
        if (allPermissionsGranted) {
            switch (requestCode){
                case GALLERY_PERMISSION_REQUEST_CODE:
                    selectImageForPost();
                    break;
                case CAMERA_PERMISSION_REQUEST_CODE:
                    takePictureForPost();
                    break;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results from the two picker codes are handled. A null Uri is ignored, and
        // otherwise the Uri and the picker's File replace the current attachment.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_IMAGE_REQUEST_CODE || requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
                Uri uri = data.getData();
                File capturedFile = ImagePicker.Companion.getFile(data);
                if (uri != null) {
                    savePostImageAttachmentUri(uri, capturedFile);
                    setupPostImageAttachment(false);
                    logUserAttachedMedia();
                }
            }
        }
    }

    private void logUserAttachedMedia() {
        Analytics.sendEvent("focus add photo to post");
    }

    /**
     * Returns true only when every entry in permissionsList is granted. A single denied permission
     * makes the result false.
     */
    private boolean permissionGranted(){
        boolean permissionGranted = true;
        for (String permission : permissionsList){
            permissionGranted &= (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return permissionGranted;
    }

    private void loadImage(Uri uri) {
        // The same authenticated loader handles both local content Uris and remote asset URLs
        // parsed in edit mode.
        FocusAuthPicassoBuilder.getInstance()
                .getPicasso(this)
                .load(uri)
                .into(postScreenshotImage);
    }
    @Override
    protected void updateProfileImageWithImageUrl(String profileImageUrl) {
        ImageLoadingUtils.setLoadedImageFromUrl(this, authorProfileImage, profileImageUrl,
                R.drawable.user_profile, null, true);
    }
}
