/*
 * Runs the persona editing screen, where the user fills three sections: a profile image, one or
 * more job positions and a free-text job title. Each section marks itself filled or empty in
 * stateManager, which drives the flame icons, the "n of 3" progress label, the coin image and
 * whether a coin credit is requested. onCreate and onStart create and attach a single
 * ProfilePersonaPresenter, and the ProfilePersonaView callbacks here (readIntent, decorate,
 * requestData, onProfilePersonaRetrieved and the response methods) are the entry points it can
 * drive. The done button, or a ProfilePersonaDoneEditingEvent, submits the view model through the
 * presenter. Every update response posts a sticky ProfilePersonaUpdateEvent and finishes the
 * activity.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.presentation.modules.profile_persona.events.PersonaSelectionUpdateEvent;
import com.hp.printosmobile.presentation.modules.profile_persona.events.ProfilePersonaDoneEditingEvent;
import com.hp.printosmobile.presentation.modules.profile_persona.events.ProfilePersonaUpdateEvent;
import com.hp.printosmobile.presentation.modules.settings.ProfileBaseSettingsActivity;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.jakewharton.rxbinding.widget.RxTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class PersonaDetailsEditActivity extends ProfileBaseSettingsActivity implements ProfilePersonaView {

    /**
     * Also used as the prefix of every bundle and fragment key below, so the keys stay unique to
     * this screen.
     */
    private static final String TAG = "PersonaDetailsEditActivity";

    /**
     * Extras keys written by getBundle and read back in readIntent; KEY_PERSONA_DATA_MODEL is also
     * reused as the saved-instance-state key.
     */
    public static final String KEY_CAN_USER_COLLECT_COINS = TAG + "_CAN_USER_COLLECT_COINS";
    public static final String KEY_PERSONA_DATA_MODEL = TAG + "_PERSONA_DATA_MODEL";

    private static final String KEY_AVAILABLE_POSITIONS_DIALOG = TAG + "_AVAILABLE_POSITIONS_DIALOG";
    private static final String KEY_FINISH_DIALOG = TAG + "_TAG_FINISH_DIALOG";
    private static final String KEY_PERSONA_VIEW_MODEL = TAG + "_PERSONA_VIEW_MODEL";


    /**
     * The three sections the user can complete; each one that is filled counts once toward
     * completion.
     */
    private enum ScreenStates {
        STATE_PROFILE, STATE_POSITION, STATE_TITLE
    }

    /**
     * Always 3; used as the denominator of the progress label, in the header text and in the
     * full-completion check.
     */
    private static final long TOTAL_SCREEN_STATES_COUNT = ScreenStates.values().length;

    /**
     * Holds the sections that are currently filled. Because it is a set, repeated activations do
     * not double count: typing "a" then "ab" adds STATE_TITLE twice, but size() stays 1.
     */
    private Set<ScreenStates> stateManager = new HashSet<>();

    @BindView(R.id.pb_loading_indicator)
    ProgressBar profileLoadingIndicator;

    @BindView(R.id.rl_loading_layer_container)
    RelativeLayout loadingLayerContainer;

    @BindView(R.id.rl_error_layer_container)
    RelativeLayout errorLayerContainer;

    @BindView(R.id.rl_data_layer_container)
    RelativeLayout dataLayerContainer;

    @BindView(R.id.iv_job_title_section_flame_icon)
    ImageView editJobTitleSectionFlameIcon;

    @BindView(R.id.iv_profile_section_flame_icon)
    ImageView editProfileFlameIcon;

    @BindView(R.id.iv_job_position_section_flame_icon)
    ImageView editPositionFlameIcon;

    @BindView(R.id.tv_job_position_section_question)
    HPTextView editPositionQuestionLabel;

    @BindView(R.id.tv_profile_section_label)
    HPTextView editUserProfileLabel;

    @BindView(R.id.iv_edit_image)
    ImageView editUserProfileImage;

    @BindView(R.id.tv_job_position_section_answer)
    HPTextView editPositionAnswerLabel;

    @BindView(R.id.tv_job_title_section_question)
    HPTextView editJobTitleQuestionLabel;

    @BindView(R.id.et_job_title_section_answer)
    HPEditText editJobTitleAnswerLabel;

    @BindView(R.id.civ_profile_image)
    CircleImageView userProfileImage;

    @BindView(R.id.ll_has_store_account_container)
    LinearLayout hasStoreAccountContainer;

    @BindView(R.id.tv_has_store_account_header)
    HPTextView hasStoreAccountLabel;

    @BindView(R.id.ll_no_store_account_container)
    LinearLayout noStoreAccountContainer;

    @BindView(R.id.tv_no_store_account_header)
    HPTextView noStoreAccountLabel;

    @BindView(R.id.ll_headers_container)
    LinearLayout headersContainer;

    @BindView(R.id.iv_coins_image)
    ImageView coinImage;

    @BindView(R.id.tv_screen_state)
    HPTextView screenStateLabel;

    @BindView(R.id.tv_error_label)
    HPTextView errorLabel;

    @BindDrawable(R.drawable.user_profile)
    Drawable imageProfilePlaceHolder;

    @BindDrawable(R.drawable.icons_24_flame_active)
    Drawable activeFlameDrawable;

    @BindDrawable(R.drawable.icons_24_flame_inactive)
    Drawable idleFlameDrawable;

    @BindString(R.string.profile_personal_position)
    String editPositionQuestionResource;

    @BindString(R.string.persona_header_with_store_account)
    String personaHeaderWithStoreAccount;

    private ProfilePersonaViewModel profilePersonaViewModel;

    private ProfilePersonaPresenter presenter;
    private boolean canUserCollectCoins;
    private int beatCoinsAmount;
    private UserPersonaDataModel profilePersonaDataModel;

    @BindString(R.string.profile_persona_job_title_question_infix)
    String jobTitleQuestioninfixString;

    @BindString(R.string.profile_persona_job_title_question_postfix)
    String jobTitleQuestionPofixString;

    @BindString(R.string.profile_persona_state)
    String personaCompletionString;

    /**
     * Launches this screen with the coin flag and the persona data model packed into the intent
     * extras.
     */
    public static void startActivity(Context caller, boolean canUserCollectCoins,
                                     Serializable profilePersonaDataModel) {
        Bundle bundle = getBundle(canUserCollectCoins, profilePersonaDataModel);
        Intent intent = new Intent(caller, PersonaDetailsEditActivity.class);
        intent.putExtras(bundle);
        caller.startActivity(intent);
    }

    private static Bundle getBundle(boolean canUserCollectCoins, Serializable profilePersonaDataModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CAN_USER_COLLECT_COINS, canUserCollectCoins);
        bundle.putSerializable(KEY_PERSONA_DATA_MODEL, profilePersonaDataModel);
        return bundle;
    }

    /**
     * Records the section's filled state first, then swaps that section's flame icon between the
     * active and idle drawables.
     */
    private void updateScreenState(ScreenStates state, boolean isActive) {
        updateStateManager(state, isActive);
        Drawable flame = isActive ? activeFlameDrawable : idleFlameDrawable;
        switch (state) {
            case STATE_PROFILE:
                editProfileFlameIcon.setImageDrawable(flame);
                break;
            case STATE_POSITION:
                editPositionFlameIcon.setImageDrawable(flame);
                break;
            case STATE_TITLE:
                editJobTitleSectionFlameIcon.setImageDrawable(flame);
                break;
            default:
                break;
        }
    }

    /**
     * Adds or removes the section and then refreshes the progress label, so the label always
     * matches the set's size.
     */
    private void updateStateManager(ScreenStates state, boolean isActive) {
        if (isActive) {
            stateManager.add(state);
        } else {
            stateManager.remove(state);
        }
        updateScreenStateLabel();
    }

    /**
     * With two sections filled, this formats personaCompletionString with 2 and 3. The coin image
     * appears only at 3 of 3, and only when the user can collect coins; otherwise it is GONE.
     */
    private void updateScreenStateLabel() {
        int currentStateCounter = stateManager.size();
        String screenStateText = String.format(personaCompletionString, currentStateCounter, TOTAL_SCREEN_STATES_COUNT);
        screenStateLabel.setText(screenStateText);
        boolean shouldDisplayImage = currentStateCounter == TOTAL_SCREEN_STATES_COUNT;
        if (shouldDisplayImage && canUserCollectCoins) {
            coinImage.setVisibility(View.VISIBLE);
        } else {
            coinImage.setVisibility(View.GONE);
        }
    }

    /**
     * If a text change arrives before any view model exists, the title is not stored, although the
     * section state is still updated by the caller.
     */
    private void updateModelJobTitle(CharSequence text) {
        if (profilePersonaViewModel != null) {
            profilePersonaViewModel.setJobTitle(text.toString());
        }
    }

    private void onError(Throwable throwable) {
        HPLogger.logE(TAG, "unexpected error :", throwable);
    }


    /**
     * Both models are saved so that a recreated activity can redraw from them in onResume without
     * a fresh load.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_PERSONA_DATA_MODEL, profilePersonaDataModel);
        outState.putSerializable(KEY_PERSONA_VIEW_MODEL, profilePersonaViewModel);
    }

    /**
     * The instanceof checks skip null or mismatched entries, so a missing entry leaves the current
     * field untouched.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Object savedState = savedInstanceState.getSerializable(KEY_PERSONA_DATA_MODEL);
        if (savedState instanceof UserPersonaDataModel) {
            profilePersonaDataModel = (UserPersonaDataModel) savedState;
        }

        savedState = savedInstanceState.getSerializable(KEY_PERSONA_VIEW_MODEL);
        if (savedState instanceof ProfilePersonaViewModel) {
            profilePersonaViewModel = ((ProfilePersonaViewModel) savedState);
        }
    }

    /**
     * The presenter is created before prepare and load because both calls go through the presenter
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInterceptTouch(false);
        initPresenter();
        presenter.prepare();
        presenter.load();
    }

    /**
     * The presenter is attached again on every start, because onStop detaches the view;
     * initPresenter reuses the existing presenter instead of creating a new one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initPresenter();
        presenter.decorate();
        Analytics.sendEvent("view persona screen");
    }

    /**
     * Redraws every section from a model that was restored or retrieved earlier; before the first
     * retrieval the model is null and nothing is drawn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (profilePersonaViewModel != null) {
            onProfilePersonaRetrieved(profilePersonaViewModel);
        }
    }

    /**
     * Detaches the view so the presenter does not call into a stopped activity; onStart attaches
     * it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Ends the text-change subscriptions that initTextChangeSubscribers registered with the
     * presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stopSubscribers();
        }
    }

    /**
     * The presenter is created only once for the activity's lifetime, and this view is attached to
     * it on each call.
     */
    private void initPresenter() {
        super.initPresenter(true);
        if (presenter == null) {
            presenter = new ProfilePersonaPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * The dialog receives the result of clone() rather than the screen's own model. The selection
     * comes back through onPersonaUpdatedEvent, and the dialog opens only when positions are
     * available.
     */
    @OnClick(R.id.ll_job_position_question_forth)
    public void onPositionsAnswerClicked() {
        if (arePersonaTypesAvailable()) {
            UserPersonaPositionsDialog.getInstance(profilePersonaViewModel.clone())
                    .show(getSupportFragmentManager(), KEY_AVAILABLE_POSITIONS_DIALOG);
        }
    }

    private boolean arePersonaTypesAvailable() {
        return profilePersonaViewModel.hasAvailablePositions();
    }

    @Override
    public void dataLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, dataLayerContainer);
    }

    public void displayErrorLayer() {
        HPUIUtils.setVisibility(true, errorLayerContainer);
    }

    @Override
    public void loadingLayerVisibility(boolean isVisible) {
        HPUIUtils.setVisibility(isVisible, loadingLayerContainer);
    }

    /**
     * A missing coin flag defaults to false, and the reward amount comes from preferences rather
     * than the intent. The data model is kept only if it is a UserPersonaDataModel. A null intent
     * takes the error path, which finishes the screen after a delay.
     */
    @Override
    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            canUserCollectCoins = intent.getBooleanExtra(KEY_CAN_USER_COLLECT_COINS, false);
            beatCoinsAmount = PrintOSPreferences.getInstance().getPersonaReward();
            Serializable profilePersonaDataModel = intent.getSerializableExtra(KEY_PERSONA_DATA_MODEL);
            if (profilePersonaDataModel instanceof UserPersonaDataModel) {
                this.profilePersonaDataModel = (UserPersonaDataModel) profilePersonaDataModel;
            }
        } else {
            onInValidPersonaViewModel();
        }
    }

    /**
     * The text-change subscribers are set up here, so the position and title sections get their
     * initial state when this runs.
     */
    @Override
    public void decorate() {
        hideSoftInput();
        adaptHeader();
        initTextChangeSubscribers();
        setupJobPositionQuestion();
        setupJobTitleQuestion();
        setupJobTitleActionListener();
    }

    /**
     * On the keyboard's Done action, this hides the keyboard and consumes the event. Any other
     * action returns false, so the default editor handling still runs.
     */
    private void setupJobTitleActionListener() {
        editJobTitleAnswerLabel.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput();
                return true;
            }
            return false;
        });
    }

    private void hideSoftInput() {
        HPUIUtils.hideSoftKeyboard(this, editJobTitleAnswerLabel);
    }

    /**
     * Formats the job-title question and bolds the part where the postfix string appears. If the
     * postfix is not found, the span runs from 0 to the full length, so the whole question is
     * bold.
     */
    private void setupJobTitleQuestion() {
        String text = String.format(jobTitleQuestioninfixString, jobTitleQuestionPofixString);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        CustomTypefaceSpan customTypefaceSpan = CustomTypefaceSpan.boldSpanInstance(this);
        int totalLength = text.length();
        int start = text.indexOf(jobTitleQuestionPofixString);
        if (start < 0 || start >= totalLength) {
            start = 0;
        } else {
            int nextIndex = start + jobTitleQuestionPofixString.length();
            // An empty postfix gives indexOf 0 and a nextIndex of 0, which fails nextIndex >
            // start; the end stays at the full length, so the whole text is bold.
            if (nextIndex > start && nextIndex <= totalLength) {
                totalLength = nextIndex;
            }
        }
        spannableStringBuilder.setSpan(customTypefaceSpan, start, totalLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editJobTitleQuestionLabel.setText(spannableStringBuilder);
    }

    /**
     * Builds the position question around the selected organization's name and bolds the name
     * where it appears.
     */
    private void setupJobPositionQuestion() {
        String organizationName = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getSelectedOrganization().getOrganizationName();
        String text = String.format(editPositionQuestionResource, organizationName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        CustomTypefaceSpan customTypefaceSpan = CustomTypefaceSpan.boldSpanInstance(this);
        int totalLength = text.length();
        int start = text.indexOf(organizationName);
        // This check differs from the title version: with an empty name, indexOf returns 0 and
        // nextIndex 0 passes nextIndex >= start. The span is then 0..0, so nothing is bold.
        if (start < 0 || start > totalLength) {
            start = 0;
        } else {
            int nextIndex = start + organizationName.length();
            if (nextIndex >= start && nextIndex <= totalLength) {
                totalLength = nextIndex;
            }
        }
        spannableStringBuilder.setSpan(customTypefaceSpan, start, totalLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editPositionQuestionLabel.setText(spannableStringBuilder);
    }

    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed, so both sections
     * are evaluated right away. The subscriptions go to the presenter so that stopSubscribers in
     * onDestroy can end them.
     */
    private void initTextChangeSubscribers() {
        Subscription positionAnswerSubscription = RxTextView.textChanges(editPositionAnswerLabel)
                .subscribe(getPositionAnswerChangedHandler(), errorHandler);

        Subscription jobTitleAnswerSubscription = RxTextView.textChanges(editJobTitleAnswerLabel)
                .subscribe(getJobTitleAnswerChangedHandler(), errorHandler);

        presenter.addSubscriber(positionAnswerSubscription);
        presenter.addSubscriber(jobTitleAnswerSubscription);

    }

    /**
     * The answer is trimmed, so whitespace-only input counts as empty. For example, "  " stores ""
     * as the title and marks the title section unfilled.
     */
    private Action1<CharSequence> getJobTitleAnswerChangedHandler() {
        return answer -> {
            String filteredAnswer = answer.toString().trim();
            boolean isEnabled = !TextUtils.isEmpty(filteredAnswer);
            if (isEnabled) {
                updateModelJobTitle(filteredAnswer);
            } else {
                updateModelJobTitle("");
            }
            updateScreenState(ScreenStates.STATE_TITLE, isEnabled);
        };
    }

    /**
     * The position section counts as filled whenever the answer label has any text; that text is
     * written by setupPositions from the model's CSV.
     */
    private Action1<CharSequence> getPositionAnswerChangedHandler() {
        return answer -> {
            boolean isEnabled = !TextUtils.isEmpty(answer);
            updateScreenState(ScreenStates.STATE_POSITION, isEnabled);
        };
    }

    /**
     * When coins can be collected, the header is formatted with the section count as the string
     * "3" and the reward amount read in readIntent. Otherwise the no-store-account container is
     * shown instead.
     */
    private void adaptHeader() {
        if (canUserCollectCoins) {
            String personaStatesCount = String.valueOf(TOTAL_SCREEN_STATES_COUNT);
            String headerText = String.format(personaHeaderWithStoreAccount, personaStatesCount, beatCoinsAmount);
            hasStoreAccountLabel.setText(headerText);
            hasStoreAccountContainer.setVisibility(View.VISIBLE);
            noStoreAccountContainer.setVisibility(View.GONE);

        } else {
            hasStoreAccountContainer.setVisibility(View.GONE);
            noStoreAccountContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared by both text-change subscriptions; an error there is only logged.
     */
    private final Action1<Throwable> errorHandler = this::onError;

    @Override
    public void requestData() {
        presenter.requestData(profilePersonaDataModel);
    }

    /**
     * Stores the model, then fills all three sections. The image path updates the profile state
     * directly, while the label text changes update the position and title states through the
     * subscribers.
     */
    @Override
    public void onProfilePersonaRetrieved(ProfilePersonaViewModel profilePersonaViewModel) {
        this.profilePersonaViewModel = profilePersonaViewModel;
        setupProfileImage(profilePersonaViewModel);
        setupPositions(profilePersonaViewModel);
        setupJobTitle(profilePersonaViewModel);
    }


    private void setupProfileImage(ProfilePersonaViewModel profilePersonaViewModel) {
        String profileImageUrl = profilePersonaViewModel.getImageUrl();
        onProfileImageRetrieved(profileImageUrl);
    }

    /**
     * Maps the persona update result to a success or failure event type; the same ending runs in
     * both cases.
     */
    @Override
    public void onPersonaUpdateResponse(boolean isSuccess) {
        ProfilePersonaUpdateEvent.UpdateTypes type = isSuccess ? ProfilePersonaUpdateEvent.UpdateTypes.PERSONA_SUCCESS :
                ProfilePersonaUpdateEvent.UpdateTypes.PERSONA_FAILURE;
        onUpdateResponse(type);
    }

    @Override
    public void onCoinsFailResponse() {
        onUpdateResponse(ProfilePersonaUpdateEvent.UpdateTypes.COINS_FAILURE);
    }

    /**
     * A null result counts as STORAGE_FAILURE.
     */
    @Override
    public void onStorageUpdateResponse(Boolean isSuccess) {
        ProfilePersonaUpdateEvent.UpdateTypes type = (isSuccess != null && isSuccess) ? ProfilePersonaUpdateEvent.UpdateTypes.STORAGE_SUCCESS :
                ProfilePersonaUpdateEvent.UpdateTypes.STORAGE_FAILURE;
        onUpdateResponse(type);
    }

    /**
     * Completion and the credit flag are recomputed at response time. The event is posted sticky
     * so that a subscriber registered later still receives it after this activity finishes.
     */
    private void onUpdateResponse(ProfilePersonaUpdateEvent.UpdateTypes updateType) {
        boolean shouldUserCreditCoins = getShouldUserCreditCoins();
        new ProfilePersonaUpdateEvent(isFullStateScreen(), updateType, shouldUserCreditCoins).stickySelfPost();
        finish();
    }

    /**
     * Shows the error layer and finishes the screen 3000 ms later on the main thread.
     */
    @Override
    public void onInValidPersonaViewModel() {
        displayErrorLayer();
        new Handler(getMainLooper()).postDelayed(this::finish, 3000);
    }

    /**
     * Always hides the spinner first. A null or empty URL clears the image and marks the profile
     * section unfilled; any other URL marks it filled.
     */
    public void onProfileImageRetrieved(String imageUrl) {
        hideProfileLoading();
        if (TextUtils.isEmpty(imageUrl)) {
            clearProfileImage();
        } else {
            displayProfileImage(imageUrl);
        }

    }

    /**
     * The section is marked filled before the image request starts, so the state does not depend
     * on whether the load succeeds.
     */
    private void displayProfileImage(String imageUrl) {
        updateScreenState(ScreenStates.STATE_PROFILE, true);
        ImageLoadingUtils.setLoadedImageFromUrl(this, userProfileImage, imageUrl, R.drawable.user_profile, null, true, false);
        setHasProfileImage(true);
    }

    /**
     * The placeholder replaces the image, and the base class is told that there is no profile
     * image.
     */
    private void clearProfileImage() {
        updateScreenState(ScreenStates.STATE_PROFILE, false);
        userProfileImage.setImageDrawable(null);
        userProfileImage.setImageDrawable(imageProfilePlaceHolder);
        setHasProfileImage(false);
    }

    private void hideProfileLoading() {
        profileLoadingIndicator.setVisibility(View.GONE);
    }

    /**
     * An empty title leaves the field as it is, so text already typed is kept when the model is
     * redrawn.
     */
    private void setupJobTitle(ProfilePersonaViewModel profilePersonaViewModel) {
        String jobTile = profilePersonaViewModel.getJobTitle();
        if (!TextUtils.isEmpty(jobTile)) {
            editJobTitleAnswerLabel.setText(jobTile);
        }
    }


    /**
     * The CSV is set even when it is empty, which clears the position section through its
     * text-change subscriber.
     */
    private void setupPositions(ProfilePersonaViewModel profilePersonaViewModel) {
        String selectedPositions = profilePersonaViewModel.getSelectedPositionCSV();
        editPositionAnswerLabel.setText(selectedPositions);
    }

    /**
     * Applies the positions picked in the dialog to this screen's model, then redraws all sections
     * from it.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPersonaUpdatedEvent(PersonaSelectionUpdateEvent event) {
        List<ProfilePersonaViewModel.LocalizedPersonaType> updateSelectionMap = event.getSelectionMap();
        profilePersonaViewModel.updateSelection(updateSelectionMap);
        onProfilePersonaRetrieved(profilePersonaViewModel);
    }


    /**
     * With back disabled, the screen closes through finish() in onUpdateResponse or in the delayed
     * error path.
     */
    @Override
    public void onBackPressed() {
        //block the use of this method
    }

    /**
     * Used on the done-editing event path. The credit flag is true only when all three sections
     * are filled and the user can collect coins.
     */
    private void updateProfilePersona() {
        boolean shouldUserCreditCoins = getShouldUserCreditCoins();
        presenter.updateUserPersona(profilePersonaViewModel, shouldUserCreditCoins);
    }

    private boolean getShouldUserCreditCoins() {
        return isFullStateScreen() && canUserCollectCoins;
    }

    /**
     * True only when every one of the three sections is filled.
     */
    private boolean isFullStateScreen() {
        return !stateManager.isEmpty() && stateManager.size() == TOTAL_SCREEN_STATES_COUNT;
    }

    /**
     * The spinner stays visible until onProfileImageRetrieved hides it.
     */
    @Override
    protected void onUploadImageStarted(Uri localImageUri) {
        super.onUploadImageStarted(localImageUri);
        showProfileLoading();
    }

    @Override
    protected void onDeleteImageStarted() {
        super.onDeleteImageStarted();
        showProfileLoading();
    }

    /**
     * Gives the base settings activity the data layer as its root view.
     */
    @Override
    protected View getRootViewGroup() {
        return dataLayerContainer;
    }

    private void showProfileLoading() {
        profileLoadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_profile_persona;
    }

    @OnClick(R.id.ll_profile_image_container)
    public void onUserProfileClicked() {
        super.onUserProfilePhotoClicked();
    }

    /**
     * When all three sections are filled, canUserCollectCoins is passed directly, which equals
     * getShouldUserCreditCoins in that case. Otherwise a dialog shows the counts, for example 3
     * total and 2 filled.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.bt_done)
    public void onDoneButtonClicked() {
        if (isFullStateScreen()) {
            presenter.updateUserPersona(profilePersonaViewModel, canUserCollectCoins);
        } else {
            int filledStates = stateManager.size();
            UserPersonaFinishDialog.instance(TOTAL_SCREEN_STATES_COUNT, filledStates)
                    .show(getSupportFragmentManager(), KEY_FINISH_DIALOG);
        }
    }


    /**
     * Submits the current model whether or not every section is filled.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDoneEditingEvent(ProfilePersonaDoneEditingEvent event) {
        updateProfilePersona();
    }


    /**
     * Without a view model, the new URL is ignored. Otherwise it is stored and the image section
     * is redrawn, which also hides the upload spinner.
     */
    @Override
    protected void updateProfileImageWithImageUrl(String imageUrl) {
        if (profilePersonaViewModel != null) {
            profilePersonaViewModel.updateImageUrl(imageUrl);
            onProfileImageRetrieved(imageUrl);
        }
    }


}
