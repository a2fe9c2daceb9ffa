/*
 * Shows one support case's details with its notes and attachments, and lets the user add a note or
 * an image attachment. The static starter puts the case number and internal id into the intent.
 * onCreate reads them back, sets the toolbar and calls loadCaseData, which asks the presenter for
 * the details and the extras. The details callback fills the fields through buildView and installs
 * the keyboard and text listeners. The extras callback builds the adapter. A new note or
 * attachment is first appended as a LOADING row, then handed to the presenter for upload. The
 * state shared across these paths is viewModel, adapter and isKeyboardOpen.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.shared.ImageDialogFragment;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabPresenter;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabUtility;
import com.hp.printosmobile.utils.chromecustometabs.ChromeCustomTabView;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the detail presenter's view, the custom-tab presenter's view and the notes adapter's
 * click callback, so results from all three arrive here.
 */
public class SupportCasesDetailsActivity extends BaseActivity
		implements SupportCaseDetailedView, ChromeCustomTabView, SupportCasesAttachmentAndNotesAdapter.AttachmentCallback {

	public static final String TAG = SupportCasesDetailsActivity.class.getCanonicalName();

	/**
	 * Bundle keys written by startSupportCasesDetailsActivity and read back in onCreate.
	 */
	private static final String CASE_NUMBER_ARG = "case_number_arg";
	private static final String CASE_INTERNAL_ID_ARG = "case_internal_id_arg";
	private static final String IS_CLOSED_ARG = "is_closed_arg";
	/**
	 * Gap between list rows in dp, converted to pixels before it becomes an item decoration.
	 */
	private static final int VERTICAL_ITEM_SPACER_HEIGHT = 2;
	/**
	 * Threshold in dp for deciding the keyboard is shown: a height gap between the window root and
	 * rootView larger than this counts as open.
	 */
	private static final int MARGIN_OF_ERROR = 200;
	/**
	 * Request codes given to ImagePicker and matched again in onActivityResult.
	 */
	private static final int OPEN_CAMERA_ACTIVITY_REQUEST_CODE = 1001;
	private static final int SELECT_IMAGE_ACTIVITY_REQUEST_CODE = 1002;
	/**
	 * Once the adapter reports this many attachments or more, onSendAttachClicked shows a toast
	 * instead of the picker.
	 */
	private static final int MAX_NUMBER_OF_ALLOWED_ATTACHMENTS = 9;
	/**
	 * Permission request codes, matched in onPermissionGranted and onPermissionBlocked to resume
	 * or explain the chosen action.
	 */
	private static final int READ_WRITE_PERMISSION_REQUEST_CODE = 9002;
	/**
	 * Maximum width and height in pixels of the picked or captured image after cropping.
	 */
	private static final int IMAGE_REQUESTED_SIZE = 1000;
	/**
	 * Abbreviated month name, two-digit day and four-digit year, used for both the opening and the
	 * update dates.
	 */
	private static final String DISPLAY_DATE_FORMAT = "MMM dd yyyy";
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 9001;
    public static final String[] cameraPermission = {Manifest.permission.CAMERA};


    @BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_display_title)
	TextView toolbarDisplayName;
	@BindView(R.id.case_id_text_view)
	TextView caseIdTextView;
	@BindView(R.id.call_type_text_view)
	TextView callTypeTextView;
	@BindView(R.id.opening_date_text_view)
	TextView openingDateTextView;
	@BindView(R.id.update_date_text_view)
	TextView updateDateTextView;
	@BindView(R.id.opened_by_text_view)
	TextView openedByTextView;
	@BindView(R.id.handled_by_icon_image_view)
	ImageView handledByIconImageView;
	@BindView(R.id.handled_by_icon_text_view)
	TextView handledByIconTextView;
	@BindView(R.id.handled_by_msg_text_view)
	TextView handledByMsgTextView;
	@BindView(R.id.device_model_text_view)
	TextView deviceModelTextView;
	@BindView(R.id.serial_number_text_view)
	TextView serialNumberTextView;
	@BindView(R.id.warranty_text_view)
	TextView warrantyTextView;
	@BindView(R.id.service_case_text_view)
	TextView serviceCaseTextView;
	@BindView(R.id.support_model_text_view)
	TextView supportModelTextView;
	@BindView(R.id.description_text_View)
	TextView descriptionTextView;
	@BindView(R.id.status_text_view)
	TextView statusTextView;
	@BindView(R.id.subject_text_view)
	TextView subjectTextView;
	@BindView(R.id.notes_and_attachment_label)
	View notesAndAttachmentLabel;
	@BindView(R.id.notes_and_attachments_list)
	RecyclerView notesAndAttachmentsList;
	@BindView(R.id.detailed_info_container)
	View detailedInformation;
	@BindView(R.id.notes_and_attachments_loading_indicator)
	View notesAndAttachmentsLoadingIndicator;
	@BindView(R.id.add_note_edit_text)
	EditText addNoteEditText;
	@BindView(R.id.root_container)
	View rootView;
	@BindView(R.id.scroll_view)
	ScrollView scrollView;
	@BindView(R.id.empty_attachments_and_notes_msg)
	View emptyAttachmentsAndNotesMsgView;

	@BindView(R.id.error_layout)
	RelativeLayout errorLayout;
	@BindView(R.id.loading_indicator)
	View loadingIndicator;
	@BindView(R.id.case_detailed_view)
	View caseDetailedView;

	@BindView(R.id.send_note_button)
	ImageView sendNoteButton;
	@BindView(R.id.send_attach_button)
	ImageView sendAttachButton;
	@BindView(R.id.send_attachment_container)
	View sendAttachemntContainer;

	/**
	 * Stays null until the first non-empty extras list arrives. While it is null, loadCaseData
	 * requests the extras again and setupNotesAttachmentList builds the list instead of appending.
	 */
	private SupportCasesAttachmentAndNotesAdapter adapter;

	private String caseNumber;
	private String caseApiID;
	/**
	 * Set only by keyboardLayoutListener and read by updateEditTextButtons, so button visibility
	 * follows the keyboard.
	 */
	private boolean isKeyboardOpen = false;
	/**
	 * Null until details arrive, and buildView and updateEditTextButtons both check for that.
	 */
	private SupportCasesViewModel.SingleSupportCaseViewModel viewModel;
	private SupportCaseDetailedViewPresenter detailedViewPresenter;

	/**
	 * Launches nothing when the internal id is null, because every presenter request takes it. The
	 * case number only labels the toolbar and the id field.
	 */
	public static void startSupportCasesDetailsActivity(Context context, String caseNumber, String caseInternalId) {
		if (caseInternalId == null)
			return;
		Intent intent = new Intent(context, SupportCasesDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(CASE_NUMBER_ARG, caseNumber);
		bundle.putString(CASE_INTERNAL_ID_ARG, caseInternalId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.support_cases_details_activity;
	}

	@Override
	public boolean isBackwardCompatible() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without extras both fields stay null and the toolbar title is built from a null case
		// number.
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey(CASE_NUMBER_ARG))
				caseNumber = bundle.getString(CASE_NUMBER_ARG);
			if (bundle.containsKey(CASE_INTERNAL_ID_ARG))
				caseApiID = bundle.getString(CASE_INTERNAL_ID_ARG);
		}
		// The toolbar is set before loading so its title shows while the async requests run.
		setUpToolbar();
		loadCaseData();
		Analytics.sendEvent("view screen", "Support Case details");

	}

	private void setUpToolbar() {
		toolbarDisplayName.setText(getString(R.string.support_cases_details_activity_title, caseNumber));
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	private void loadCaseData() {

		// Resets to a loading state so a retry from the error layout starts over. The notes
		// spinner only appears while no list exists yet.
		errorLayout.setVisibility(View.GONE);
		loadingIndicator.setVisibility(View.VISIBLE);
		if (adapter == null)
			notesAndAttachmentsLoadingIndicator.setVisibility(View.VISIBLE);
		// The presenter is created once and reused on retry. Each load fires the details request,
		// and the notes request only while no notes list has been built yet.
		if (detailedViewPresenter == null) {
			detailedViewPresenter = new SupportCaseDetailedViewPresenter();
			detailedViewPresenter.attachView(this);
		}
		detailedViewPresenter.getCaseDetailedInfo(caseApiID);
		if (adapter == null)
			detailedViewPresenter.getAttachmentsAndNotes(caseApiID);
	}

	/**
	 * Because the adapter survives, a retry after the notes have loaded only fetches the details
	 * again.
	 */
	@OnClick(R.id.try_again_button)
	public void onTryAgainClicked() {
		loadCaseData();
	}

	@Override
	public void onSupportCasesDetailsRetrieved(SupportCasesViewModel.SingleSupportCaseViewModel viewModel) {
		// Stored before buildView runs, since buildView and the later button updates read this
		// field.
		this.viewModel = viewModel;
		buildView();
	}

	@Override
	public void onSupportCasesExtraDataRetrieved(List<SupportCasesExtrasViewModel> viewModels) {
		// A null or empty result shows the empty message. It stays visible until a locally added
		// note or attachment calls setupNotesAttachmentList, which hides it.
		notesAndAttachmentsLoadingIndicator.setVisibility(View.GONE);
		if (viewModels == null || viewModels.isEmpty()) {
			emptyAttachmentsAndNotesMsgView.setVisibility(View.VISIBLE);
		} else {
			setupNotesAttachmentList(viewModels);
		}
	}

	@Override
	public void updateNotesAndAttachments() {
		// Redraws every row, for example after a LOADING item changes state, and does nothing
		// before the list exists.
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * Serves both fetched extras and single locally created items. The first call creates the
	 * adapter with the list, and later calls append through addNotes. Nested scrolling is disabled
	 * so the list moves with the outer ScrollView.
	 */
	private void setupNotesAttachmentList(List<SupportCasesExtrasViewModel> viewModels) {
		emptyAttachmentsAndNotesMsgView.setVisibility(View.GONE);
		if (adapter == null) {
			RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
					false);

			adapter = new SupportCasesAttachmentAndNotesAdapter(caseApiID, this, detailedViewPresenter, viewModels,
					this);
			notesAndAttachmentsList.setAdapter(adapter);
			notesAndAttachmentsList.setLayoutManager(verticalLayoutManager);
			notesAndAttachmentsList
					.addItemDecoration(new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(this, VERTICAL_ITEM_SPACER_HEIGHT)));
			notesAndAttachmentsList.setVisibility(View.VISIBLE);
			notesAndAttachmentsList.setHasFixedSize(true);
			notesAndAttachmentsList.setNestedScrollingEnabled(false);
		} else {
			adapter.addNotes(viewModels);
		}
	}

	@Override
	public void onError(APIException exception, String tag) {
		super.onError(exception, tag);
		if (tag != null && tag.equals(SupportCaseDetailedViewPresenter.TAG)) {
			new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, exception),
					exception != null ? exception.getKind() : null, false, true, true, null);
			loadingIndicator.setVisibility(View.GONE);
			caseDetailedView.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs only with a non-null view model. Any empty field falls back to the unknown-value text
	 * through setEntry.
	 */
	private void buildView() {
		if (viewModel == null)
			return;

		subjectTextView.setText(viewModel.getCaseSubject());
		statusTextView.setText(viewModel.getStatusString() == null ? "" : viewModel.getStatusString());
		// The case id comes from the intent, not from the fetched view model.
		setEntry(caseIdTextView, caseNumber);
		setEntry(callTypeTextView, viewModel.getCallType());
		setEntry(openingDateTextView, HPDateUtils.formatDate(viewModel.getCreateDate(), DISPLAY_DATE_FORMAT));
		setEntry(updateDateTextView, HPDateUtils.formatDate(viewModel.getModifiedDate(), DISPLAY_DATE_FORMAT));
		setEntry(openedByTextView, viewModel.getCreatedBy());
		setEntry(deviceModelTextView, viewModel.getDeviceModel());
		setEntry(serialNumberTextView, viewModel.getDeviceSerialNumber());
		setEntry(warrantyTextView, viewModel.getWarranty());
		setEntry(serviceCaseTextView, viewModel.getServiceContract());
		setEntry(supportModelTextView, viewModel.getSupportModel());
		setEntry(descriptionTextView, viewModel.getDescription());

		setSupportProviderHeader();

		// The listeners are added only once details exist, so updateEditTextButtons can read the
		// case model.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
		addNoteEditText.addTextChangedListener(notesInputFieldListener);

		// The send area is hidden for OTHER-model or CLOSED cases. Open DIRECT cases start with
		// only the attach button, and the note button appears as text is typed. Other open cases
		// show only the note button.
		boolean shouldSendAttachmentView = viewModel.getSupportCaseModelEnum() != SupportCasesViewModel.SupportCaseModelEnum.OTHER
				&& viewModel.getStatus() != SupportCasesViewModel.SupportCaseStatus.CLOSED;
		sendAttachemntContainer.setVisibility(shouldSendAttachmentView ? View.VISIBLE : View.GONE);

		if (shouldSendAttachmentView) {
			boolean isDirectCase = viewModel
					.getSupportCaseModelEnum() == SupportCasesViewModel.SupportCaseModelEnum.DIRECT;
			sendAttachButton.setVisibility(isDirectCase ? View.VISIBLE : View.GONE);
			sendNoteButton.setVisibility(isDirectCase ? View.GONE : View.VISIBLE);
		}


		loadingIndicator.setVisibility(View.GONE);
		caseDetailedView.setVisibility(View.VISIBLE);
	}

	private void setEntry(TextView textView, String value) {
		// A null or empty value shows the unknown-value string instead of a blank.
		textView.setText(value != null && !value.isEmpty() ? value : getString(R.string.unknown_value));
	}

	private void setSupportProviderHeader() {
		// A null provider is treated as empty, so the comparison and the later indexOf cannot hit
		// null.
		String supportProvider = viewModel.getSupportProvider() != null ? viewModel.getSupportProvider() : "";
		int iconRes;
		int centerLabelresourceId;
		// Matches "hp" in any letter case. It shows the matching drawable and hides the label over
		// the icon. Any other provider gets the orange circle with the organisation label.
		if (supportProvider.equalsIgnoreCase("hp")) {
			iconRes = R.drawable.hp;
			centerLabelresourceId = R.string.unknown_value;
			handledByIconTextView.setVisibility(View.GONE);
		} else {
			iconRes = R.drawable.org_orange_circle;
			centerLabelresourceId = R.string.org_ch_label;
			handledByIconTextView.setVisibility(View.VISIBLE);
		}

		handledByIconImageView.setImageDrawable(
				ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(), iconRes, null));
		handledByIconTextView.setText(centerLabelresourceId);

		String msg = getString(R.string.support_cases_handled_by, supportProvider);
		Spannable spannable = new SpannableString(msg);
		if (!supportProvider.isEmpty()) {
			// Bolds the first place the provider name appears in the formatted message. For
			// example, provider "abc" in "Handled by abc" gives startIndex 11 and spans 11 to 14.
			// An empty provider gets no span.
			int startIndex = msg.indexOf(supportProvider);
			spannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_BOLD)),
					startIndex, startIndex + supportProvider.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		handledByMsgTextView.setText(spannable);
	}

	protected void onShowKeyboard() {
		// The 300 ms delay lets the resized layout settle before scrolling to the bottom, so the
		// input stays visible above the keyboard.
		scrollView.postDelayed(() -> {
			scrollView.fullScroll(View.FOCUS_DOWN);
			addNoteEditText.requestFocus();
		}, 300);
		// The refresh comes after isKeyboardOpen is set, so a DIRECT case switches from the attach
		// button to the note button.
		updateEditTextButtons(addNoteEditText.getText().toString());
		addNoteEditText.setMaxLines(3);
	}

	protected void onHideKeyboard() {
		// Collapses the input to one line and restores the buttons for a closed keyboard.
		HPUIUtils.hideSoftKeyboard(this, addNoteEditText);
		addNoteEditText.setMaxLines(1);
		updateEditTextButtons(addNoteEditText.getText().toString());
	}

	@OnClick(R.id.send_note_button)
	public void onSendNoteClicked() {

		// Blank input is ignored.
		if (!TextUtils.isEmpty(addNoteEditText.getText().toString())) {
			UserViewModel user = PrintOSPreferences.getInstance().getUserInfo();
			// With no stored user, the author name is an empty string.
			String displayName = user != null ? user.getDisplayName() : "";

			// The row is built locally in the LOADING state, with the current time, and is the
			// same object later passed to sendNote.
			SupportCasesExtrasViewModel viewModel = new SupportCasesExtrasViewModel();
			viewModel.setMsg(addNoteEditText.getText().toString());
			viewModel.setCreateBy(addNoteEditText.getText().toString());
			viewModel.setType(SupportCasesExtrasViewModel.TYPE.NOTE);
			viewModel.setState(SupportCasesExtrasViewModel.STATE.LOADING);
			viewModel.setCreateBy(displayName);
			viewModel.setCreatedAt(Calendar.getInstance().getTime());

			List<SupportCasesExtrasViewModel> viewModels = new ArrayList<>();
			viewModels.add(viewModel);

			HPUIUtils.hideSoftKeyboard(this, addNoteEditText);

			// The list update and field clear wait 100 ms after hiding the keyboard, and the
			// scroll to the bottom waits a further 100 ms. Clearing the field fires the text
			// watcher, which resets the send buttons.
			new Handler().postDelayed(() -> {
				setupNotesAttachmentList(viewModels);
				addNoteEditText.setText("");

				scrollView.postDelayed(()-> scrollView.fullScroll(View.FOCUS_DOWN), 100);
			}, 100);

			// The upload starts right away, before the delayed list update has run.
			detailedViewPresenter.sendNote(this, caseApiID, viewModel);
		}
	}

	@OnClick(R.id.send_attach_button)
	public void onSendAttachClicked() {

		// The limit applies only once the list exists. With no adapter, any number of attachments
		// may be started.
		if (adapter != null && adapter.getNumberOffAttachments() >= MAX_NUMBER_OF_ALLOWED_ATTACHMENTS) {
			HPUIUtils.displayToast(this, getString(R.string.support_case_attachmnet_limit_reached));
			return;
		}
		HPUIUtils.hideSoftKeyboard(this, addNoteEditText);

        HPFloater.Builder<String> builder = HPFloater.Builder.create();
        builder.setCancelMessage(getString(R.string.profile_cancel));

        String takePictureString = getString(R.string.support_cases_take_picture);
        String selectImageString = getString(R.string.support_cases_select_image);

        builder.addActionList(new String[]{takePictureString, selectImageString});

        builder.setCancelableOnTouchOutSide(true)
				.setFloaterCallback((s, o, i) -> {
                    // For the camera, a permission already granted opens it at once. Otherwise the
                    // outcome arrives later through onPermissionGranted or onPermissionBlocked.
                    if (s.equalsIgnoreCase(takePictureString) && checkRequestPermission(CAMERA_PERMISSION_REQUEST_CODE, cameraPermission) == RuntimePermissionManager.PermissionStatus.GRANTED)
                        openCamera();
                    if (s.equalsIgnoreCase(selectImageString)){
                        // The gallery path checks read/write permission. A BLOCKED status shows
                        // the snackbar at once, and a pending request finishes in the callbacks
                        // below.
                        RuntimePermissionManager.PermissionStatus status = RuntimePermissionManager.checkRequestReadWritePermission(this, READ_WRITE_PERMISSION_REQUEST_CODE);
                        if (status == RuntimePermissionManager.PermissionStatus.GRANTED)
                            openImagePicker();
                        if (status == RuntimePermissionManager.PermissionStatus.BLOCKED)
                            showBlockedPermissionSnackbar(rootView);
                    }

				}).show(getSupportFragmentManager());
	}

	@Override
	protected void onPermissionGranted(String[] permissions, int requestCode) {
		// Resumes whichever action the user picked from the floater once its permission is
		// granted.
		super.onPermissionGranted(permissions, requestCode);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE)
            openCamera();
		if (requestCode == READ_WRITE_PERMISSION_REQUEST_CODE)
			openImagePicker();
	}

	@Override
	protected void onPermissionDenied(String[] permissions, int requestCode) {
		super.onPermissionDenied(permissions, requestCode);
	}

	@Override
	protected void onPermissionBlocked(String[] permissions, int requestCode) {
		super.onPermissionBlocked(permissions, requestCode);
		// Both permission kinds show the same snackbar when the permission is blocked.
		if (requestCode == CAMERA_PERMISSION_REQUEST_CODE)
			showBlockedPermissionSnackbar(rootView);
		if (requestCode == READ_WRITE_PERMISSION_REQUEST_CODE)
			showBlockedPermissionSnackbar(rootView);
	}

	public void openCamera() {
		// The image is cropped square and capped at IMAGE_REQUESTED_SIZE on each side. The result
		// returns through onActivityResult under the camera request code.
		ImagePicker.Companion.with(this).cropSquare().provider(ImageProvider.CAMERA)
				.maxResultSize(IMAGE_REQUESTED_SIZE, IMAGE_REQUESTED_SIZE).start(OPEN_CAMERA_ACTIVITY_REQUEST_CODE);
	}

	private void openImagePicker() {
		ImagePicker.Companion.with(this).cropSquare().provider(ImageProvider.GALLERY)
				.maxResultSize(IMAGE_REQUESTED_SIZE, IMAGE_REQUESTED_SIZE).start(SELECT_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only OK results for the two picker codes carrying a data URI reach attach, so
		// cancellations are dropped silently.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == OPEN_CAMERA_ACTIVITY_REQUEST_CODE || requestCode == SELECT_IMAGE_ACTIVITY_REQUEST_CODE) {
				if (data == null || data.getData() == null)
					return;
				attach(data.getData());
			}

		}
	}

	/**
	 * Builds an ATTACHMENT row named after the URI's last path segment, linked to its local path,
	 * and marked with mime type "image". That mime type makes a click open it in the image dialog.
	 * It uses the same delayed append-and-scroll as notes, then uploads the URI through the
	 * presenter.
	 */
	private void attach(Uri filePath) {
		UserViewModel user = PrintOSPreferences.getInstance().getUserInfo();
		String displayName = user != null ? user.getDisplayName() : "";

		SupportCasesExtrasViewModel viewModel = new SupportCasesExtrasViewModel();
		viewModel.setMsg(filePath.getLastPathSegment());
		viewModel.setCreateBy(addNoteEditText.getText().toString());
		viewModel.setType(SupportCasesExtrasViewModel.TYPE.ATTACHMENT);
		viewModel.setState(SupportCasesExtrasViewModel.STATE.LOADING);
		viewModel.setMimeType("image");
		viewModel.setCreateBy(displayName);
		viewModel.setLink(filePath.getPath());
		viewModel.setCreatedAt(Calendar.getInstance().getTime());

		List<SupportCasesExtrasViewModel> viewModels = new ArrayList<>();
		viewModels.add(viewModel);

		new Handler().postDelayed(() -> {
			setupNotesAttachmentList(viewModels);
			addNoteEditText.setText("");

			scrollView.postDelayed(()-> scrollView.fullScroll(View.FOCUS_DOWN), 100);
		}, 100);

		detailedViewPresenter.sendAttachment(this, caseApiID, viewModel, filePath);
	}

	// ---------------- Keyboard Listener ---------------- //

	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The keyboard shrinks rootView, so the gap to the window root grows. For example, a
			// 2000 px window and a 1200 px rootView give 800 px, which exceeds 200 dp at density 2
			// (400 px) and counts as open. The flag makes each open or close fire its handler only
			// once.
			int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
			if (heightDiff > HPUIUtils.dpToPx(SupportCasesDetailsActivity.this, MARGIN_OF_ERROR)) {
				if (!isKeyboardOpen) {
					isKeyboardOpen = true;
					onShowKeyboard();
				}
			} else if (isKeyboardOpen) {
				isKeyboardOpen = false;
				onHideKeyboard();
			}
		}
	};

	private TextWatcher notesInputFieldListener = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			// Each keystroke refreshes the send icon and, for DIRECT cases, which button shows.
			updateEditTextButtons(charSequence.toString());
		}

		@Override
		public void afterTextChanged(Editable editable) {
		}
	};

	/**
	 * The note icon turns active whenever there is text. Visibility changes only for DIRECT cases:
	 * the attach button shows only with empty text and a closed keyboard, and otherwise the note
	 * button shows. For example, empty text with the keyboard open shows the inactive note button.
	 */
	private void updateEditTextButtons(String text) {

		sendNoteButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
				TextUtils.isEmpty(text) ? R.drawable.send_button : R.drawable.send_button_active, null));

		if (viewModel == null
				|| viewModel.getSupportCaseModelEnum() != SupportCasesViewModel.SupportCaseModelEnum.DIRECT)
			return;

		sendAttachButton.setVisibility(TextUtils.isEmpty(text) && !isKeyboardOpen ? View.VISIBLE : View.GONE);
		sendNoteButton.setVisibility(TextUtils.isEmpty(text) && !isKeyboardOpen ? View.GONE : View.VISIBLE);
	}

	// ----- ChromeCustomCallback ----- // for attachment

	@Override
	public void onFailedToGetUrlRedirectKey(Context context, Uri uri) {
		// Called when the redirect key for a non-image link could not be fetched, and only shows a
		// toast.
		HPUIUtils.displayToast(this, getString(R.string.error_loading_content));
	}

	/**
	 * Opens the resolved redirect URL in a custom tab.
	 */
	@Override
	public void onUrlRedirectKeySuccessfullyRetrieved(Context context, String redirectUrl) {
		ChromeCustomTabUtility.openUrl(context, ChromeCustomTabUtility.getUrl(redirectUrl));
	}

	// ---------------- AttachmentCallback ---------------- //

	@Override
	public void onLinkClicked(String url, boolean verifyURI, String mimeType) {
		// Image attachments open in the in-app dialog. Any other link needs a redirect key first,
		// fetched by a new presenter on each click, and the result returns to the two callbacks
		// above.
		if (mimeType != null && mimeType.contains("image")) {
			openImage(url);
			return;
		}

		ChromeCustomTabPresenter chromeCustomTabPresenter = new ChromeCustomTabPresenter();
		chromeCustomTabPresenter.attachView(this);
		chromeCustomTabPresenter.getUrlRedirectKey(this, Uri.parse(url));
	}

	// ---------------- Dialog ---------------- //

	private void openImage(String link) {
		// commitAllowingStateLoss avoids an exception when a click lands after the activity saved
		// its state, though the dialog may then be lost.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(ImageDialogFragment.getInstance(link), TAG);
		ft.commitAllowingStateLoss();
	}

}
