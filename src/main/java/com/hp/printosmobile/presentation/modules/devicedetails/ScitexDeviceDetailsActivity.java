/*
 * Shows a detail screen for one Scitex-family device, which arrives as a serialized
 * DeviceViewModel through the static starter. onCreate reads the extras and closes at once if no
 * model came in. Otherwise it gets an activity-scoped ScitexDeviceDetailsViewModel keyed by serial
 * number and device id. The header, production, toolbar and about sections are filled directly
 * from the passed model. The jobs, maintenance/proactive and support-case cards fill in later
 * through LiveData observers. Taps open the jobs, support-case and state-distribution screens, a
 * sticky EventBus event applies a rename, and sharing follows shareCard → permission callback →
 * performCardSharing, which screenshots the header plus the scroll view.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.databinding.ActivityScitexDeviceDetailsBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameChangeDialog;
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameSuccessfulChangeEvent;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobsscitex.ScitexJobsActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceState;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.statedistribution.StateDistributionActivity;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesListActivity;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobile.utils.OperatorInfoLoadingUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScitexDeviceDetailsActivity extends BaseActivity {

    /**
     * Packs the org id, panel key and model into one Bundle. The keys must match the ones readArgs
     * looks up. Null ids are stored as null values, and readArgs leaves the fields null in that
     * case.
     */
    public static void startScitexDeviceDetailsActivity(Context context, DeviceViewModel model, String orgID, String universalLinkPanelKey) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ORG_ID, orgID);
        bundle.putString(ARG_UNIVERSAL_LINK_PANEL_KEY, universalLinkPanelKey);
        bundle.putSerializable(DEVICE_DATA_MODEL, model);
        Intent intent = new Intent(context, ScitexDeviceDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static final String TAG = ScitexDeviceDetailsActivity.class.getSimpleName();
    /**
     * Extra keys shared by startScitexDeviceDetailsActivity and readArgs; renaming one side alone
     * makes the value silently disappear on arrival.
     */
    private static final String DEVICE_DATA_MODEL = "Device data model";
    private static final String NAME_DIALOG_TAG = "Name change";
    private static final String ARG_ORG_ID = "orgID";
    private static final String ARG_UNIVERSAL_LINK_PANEL_KEY = "universalLinkPanelKey";
    /**
     * Label attached to the ClipData built in copyToClipboard.
     */
    private static final CharSequence CLIPBOARD_LABEL = "Source Text";

    /**
     * Base name handed to FileUtils.store for the combined screenshot bitmap in
     * performCardSharing.
     */
    private static final String SCITEX_SCREEN_SHOT_FILE_NAME = "scitex_details_card_screenshot";

    private ActivityScitexDeviceDetailsBinding binding;
    private ClipboardManager clipboardManager;
    private ScitexDeviceDetailsViewModel scitexDeviceDetailsViewModel;
    private PreferencesData.UnitSystem unitSystem;
    private View shareButton;
    /**
     * shareCard saves the button and the views to hide here so that onSharePermissionsGranted can
     * pass them on once the asynchronous permission request returns.
     */
    private View[] layoutToHideWhileSharing;
    /**
     * Resolved from the application context when the instance is constructed, so it does not
     * depend on onCreate having run.
     */
    Typeface hpRegular = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR);
    private String orgID;
    private String universalLinkPanelKey;
    /**
     * Source of every static section on the screen. onCreate finishes when it is missing, and
     * onDestroy clears it so that late share callbacks bail out.
     */
    private DeviceViewModel scitexDeviceModel;


    /**
     * Inflates a fresh binding on each call. onCreate calls it once and keeps the result in
     * binding, which every other method reads.
     */
    protected ActivityScitexDeviceDetailsBinding getBinding() {
        return ActivityScitexDeviceDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        final ConstraintLayout layout = binding.getRoot();
        // Must run before the display methods, because the volume, liters and sqm/hr texts format
        // with unitSystem.
        setupUnitSystem();
        setContentView(layout);
        // Must precede the null check below, which depends on the model this fills.
        readArgs();

        // Every display method dereferences scitexDeviceModel without a check, so a launch without
        // the model extra closes the screen before any setup.
        if (scitexDeviceModel == null) {
            finish();
            return;
        }

        // Must come before displayJobs, displayMaintenanceAndProactive and displaySupportCases,
        // which all observe LiveData exposed by the view model created here.
        setUpModel();
        displayToolbar();
        displayHeader();
        displayProductionData();
        displayJobs();
        displayMaintenanceAndProactive();
        displaySupportCases();
        displayAboutThisPress();
        initListeners();
    }


    private void setupUnitSystem() {
        unitSystem = PrintOSPreferences.getInstance(this).getUnitSystem();
    }

    /**
     * Tolerates missing extras: each field stays null when its key is absent or the Bundle itself
     * is null.
     */
    private void readArgs() {
        final  Bundle args = getIntent().getExtras();
        if(args != null) {
            if (args.containsKey(ARG_ORG_ID)) {
                orgID = args.getString(ARG_ORG_ID);
            }
            if (args.containsKey(ARG_UNIVERSAL_LINK_PANEL_KEY)) {
                universalLinkPanelKey = args.getString(ARG_UNIVERSAL_LINK_PANEL_KEY);
            }
        }

        if (args != null && args.containsKey(DEVICE_DATA_MODEL)) {
            scitexDeviceModel = (DeviceViewModel) args.getSerializable(DEVICE_DATA_MODEL);
        }
    }

    /**
     * Card taps go through HPUIUtils.debounce to stop a double tap from opening two activities.
     * The copy icon is bound without it.
     */
    private void initListeners() {
        binding.cvSupportCases.llClosed.setOnClickListener((v) -> HPUIUtils.debounce(v, this::onClosedLayoutClicked));
        binding.cvSupportCases.llOpened.setOnClickListener((v) -> HPUIUtils.debounce(v, this::onOpenedLayoutClicked));
        binding.cvPrintedJobs.cvPrintedJobs.setOnClickListener((v) -> HPUIUtils.debounce(v, this::onPrintedJobsClicked));
        binding.cvAboutPress.ivCopyToClipboard.setOnClickListener((v) -> copyToClipboard());
        binding.cvStatusDistribution.cvStatusDistribution.setOnClickListener((v) -> HPUIUtils.debounce(v, this::onStateDistributionClicked));
    }

    private void setUpModel() {
        // ViewModelProvider returns the instance scoped to this activity, so it is kept across
        // configuration changes. init receives the serial number and device id the loads are keyed
        // on.
        scitexDeviceDetailsViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(ScitexDeviceDetailsViewModel.class);
        scitexDeviceDetailsViewModel.init(scitexDeviceModel.getSerialNumber(), scitexDeviceModel.getDeviceId());
    }

    /**
     * The share button is always shown. The edit button and the automatic rename suggestion appear
     * only when the model reports isCanBeUpdate.
     */
    private void displayToolbar() {
        binding.toolbarLayout.toolbarDisplayTitle.setText(getResources().getString(R.string.scitex_device_details_toolbar_title));
        HPUIUtils.setVisibility(true, binding.toolbarLayout.shareButton);
        // Passes no layouts, so layoutsToHide arrives as a zero-length array, and the loops in
        // performCardSharing do nothing.
        binding.toolbarLayout.shareButton.setOnClickListener(v -> shareCard(binding.toolbarLayout.shareButton));
        setupToolbar(binding.toolbarLayout.toolbar);
        if (scitexDeviceModel != null && scitexDeviceModel.isCanBeUpdate()) {
            HPUIUtils.setVisibility(true, binding.toolbarLayout.editButton);
            binding.toolbarLayout.editButton.setOnClickListener((view) -> HPUIUtils.debounce(binding.toolbarLayout.editButton, () -> {
                Analytics.sendEvent("user clicked the edit button");
                openNameChangeDialog();
            }));
            // The suggestion opens on its own only while the display name still equals the AAA
            // model (ignoring case) and preferences allow it for this device id. Marking it shown
            // right after lets canDisplayDeviceChangeNameDialog suppress it later.
            if (scitexDeviceModel.getName() != null && scitexDeviceModel.getName().equalsIgnoreCase(scitexDeviceModel.getAaaModel()) &&
                    PrintOSPreferences.getInstance().canDisplayDeviceChangeNameDialog(scitexDeviceModel.getDeviceId())) {
                openNameChangeDialog();
                PrintOSPreferences.getInstance().setDeviceChangeNameDialogShown(scitexDeviceModel.getDeviceId());
                Analytics.sendEvent("user see the suggest dialog");

            }
        }
        // Rebuilds the options menu now that the toolbar is installed and its buttons are
        // configured.
        invalidateOptionsMenu();
    }

    /**
     * Shows the rename dialog under NAME_DIALOG_TAG. A new name is applied in
     * onPressNameSuccessfulChanged when a PressNameSuccessfulChangeEvent is delivered.
     */
    private void openNameChangeDialog() {
        if (scitexDeviceModel != null) {
            PressNameChangeDialog.getInstance(scitexDeviceModel.getDeviceId(), scitexDeviceModel.getSerialNumber(),
                    scitexDeviceModel.getAaaModel(), scitexDeviceModel.getName()).show(getSupportFragmentManager(), NAME_DIALOG_TAG);
        }
    }

    private void displayHeader() {
        HPUIUtils.setVisibility(false, binding.clHeader.arrowIcon);

        binding.clHeader.tvDeviceName.setText(scitexDeviceModel.getName());

        // An empty state name hides the state pill with INVISIBLE rather than GONE, so the header
        // layout keeps its space.
        if (scitexDeviceModel.getDeviceStateDisplayName().isEmpty()) {
            binding.clHeader.rlPrintingState.setVisibility(View.INVISIBLE);

        } else {
            // mutate() gives this view its own drawable, so the colour filter below does not tint
            // other users of the same resource.
            final Drawable background = ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_bg_with_frame, null).mutate();

            // A disconnected press overrides the reported state with a fixed label and the c58e
            // colour. Otherwise the text and tint come from the device state.
            if (scitexDeviceModel.isPressDisconnected()) {
                binding.clHeader.tvPrintingState.setText(getString(R.string.press_disconnected));
                background.setColorFilter(new PorterDuffColorFilter(ResourcesCompat.getColor(getResources(), R.color.c58e, null), PorterDuff.Mode.SRC_IN));

            } else {
                binding.clHeader.tvPrintingState.setText(getDeviceStateString(this, scitexDeviceModel));
                background.setColorFilter(new PorterDuffColorFilter(ResourcesCompat.getColor(getResources(), scitexDeviceModel.getDeviceStateColor(), null), PorterDuff.Mode.SRC_IN));
            }

            binding.clHeader.rlPrintingState.setBackground(background);
            // The toast repeats the state (or the disconnected label) with its formatted time in
            // state. It uses DevicesUtils.getDeviceStateString rather than the private helper
            // below.
            binding.clHeader.rlPrintingState.setOnClickListener(v ->
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(),
                            getString(R.string.devices_details_state_and_time_format,
                            scitexDeviceModel.isPressDisconnected() ? getString(R.string.press_disconnected) : DevicesUtils.getDeviceStateString(this, scitexDeviceModel),
                            DevicesUtils.getTimeInStateMin(scitexDeviceModel.getTimeInStateMin()))));
        }

        // Only SCITEX_PRESS counts volume in square metres; any other business unit falls back to
        // sheets. The value is rounded before localizing, so 1234.6 becomes 1235.
        Unit unit = scitexDeviceModel.getBusinessUnitEnum() == BusinessUnitEnum.SCITEX_PRESS ? Unit.SQM : Unit.SHEETS;
        String volume = unit.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getLocalizedValue((int) Math.round(scitexDeviceModel.getPrintVolumeValue())));
        binding.clHeader.tvVolume.setText(volume);

        // A null or non-positive sheet count hides both the text and its icon instead of showing
        // zero.
        if (scitexDeviceModel.getSheets() != null && scitexDeviceModel.getSheets().intValue() > 0) {
            binding.clHeader.tvSheetsNumber.setText(getResources().getString(R.string.scitex_device_details_header_sheets,
                    HPLocaleUtils.getLocalizedValue(scitexDeviceModel.getSheets().intValue())));
        } else {
            HPUIUtils.setVisibility(false, binding.clHeader.tvSheetsNumber);
            HPUIUtils.setVisibility(false, binding.clHeader.ivSheetsNumber);
        }

        String deviceImageUrl = scitexDeviceModel.getDeviceImageUrl();
        // Loads only when Glide accepts this context. The placeholder and error drawables are the
        // same, so a failed load looks like the loading state.
        if (ImageLoadingUtils.isValidContextForGlide(this)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.press_default)
                    .error(R.drawable.press_default);

            GlideImageLoader.getInstance().load(deviceImageUrl, requestOptions, binding.clHeader.ivDevice, false);
        }
        // The operator avatar is shown and loaded only when OperatorInfoLoadingUtils finds
        // operator data on the model; otherwise it stays hidden.
        if (OperatorInfoLoadingUtils.checkOperatorInfoAvailable(scitexDeviceModel)) {
            HPUIUtils.setVisibility(true, binding.clHeader.ivPrinterOperator);
            OperatorInfoLoadingUtils.loadOperatorInfo(binding.clHeader.ivPrinterOperator, binding.clHeader.operatorInitials, null, scitexDeviceModel);
        } else {
            HPUIUtils.setVisibility(false, binding.clHeader.ivPrinterOperator);
        }
    }

    /**
     * For the UNW state the display name sent with the model is shown as is. Every other state
     * maps through its enum's string resource.
     */
    private String getDeviceStateString(Context context, DeviceViewModel deviceViewModel) {
        if (deviceViewModel.getDeviceState() == DeviceState.UNW) {
            return deviceViewModel.getDeviceStateDisplayName();
        }
        return context.getString(deviceViewModel.getDeviceState().getDisplayNameResourceId());
    }

    private void displayProductionData() {
        if (scitexDeviceModel.getCurrentJob() != null) {
            binding.cvProductionData.tvCurrentlyPrinting.setText(getCurrentlyPrinting(scitexDeviceModel.getCurrentJob()));
        } else {
            HPUIUtils.setVisibility(false, binding.cvProductionData.tvCurrentlyPrinting);
            HPUIUtils.setVisibility(false, binding.cvProductionData.ivCurrentlyPrinting);

        }

        // A missing liters value hides the label and icon. Otherwise the value is formatted by
        // getLitersConsumed.
        if (scitexDeviceModel.getLitersConsumed() == null) {
            HPUIUtils.setVisibility(false, binding.cvProductionData.tvConsumedLabel);
            HPUIUtils.setVisibility(false, binding.cvProductionData.ivConsumed);
        } else {
            binding.cvProductionData.tvConsumedValue.setText(getLitersConsumed(scitexDeviceModel.getLitersConsumed().doubleValue()));
        }

        // Null speed values are shown as 0 rather than hidden. Both go through the span builders
        // below.
        binding.cvProductionData.tvSquareMeterPerHour.setText(getSquareMetersPerHour(scitexDeviceModel.getSquareMetersPerHour() == null ? 0 : scitexDeviceModel.getSquareMetersPerHour().intValue()));
        binding.cvProductionData.tvSheetsPerHour.setText(getSheetPerHour(scitexDeviceModel.getSheetsPerHour() != null ? scitexDeviceModel.getSheetsPerHour().intValue() : 0));
    }

    /**
     * Formats the consumption with HPLocaleUtils' fixed two-decimal helper, then wraps it with the
     * LITERS_CONSUMED_DETAILS unit text for the current unit system.
     */
    public String getLitersConsumed(double litersConsumption) {
        String literConsumption = HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(litersConsumption, true);
        return Unit.LITERS_CONSUMED_DETAILS
                .getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, literConsumption);
    }

    /**
     * Greys everything up to and including the first ':' of the formatted string. For example,
     * with the colon at index 18 the span is 0..19. With no colon, indexOf gives -1 and the span
     * is empty.
     */
    public SpannableString getCurrentlyPrinting(String currentJob) {
        String currentlyPrinting = getResources().getString(R.string.scitex_device_details_production_curruntly_printing, currentJob);
        SpannableString spannableString = new SpannableString(currentlyPrinting);
        setSpan(spannableString, getKeyColor(), 0, currentlyPrinting.indexOf(":") + 1);
        return spannableString;
    }
    /**
     * Starts the grey span one character past the localized value, so only the unit text and the
     * appended ", " are dimmed. With value "120" and a result like "120 <unit>, ", the span runs
     * from index 4 to the end. This relies on the unit text placing the value first.
     */
    public SpannableString getSquareMetersPerHour(int squareMetersPerHour) {
        String sqmPerHour = HPLocaleUtils.getLocalizedValue(squareMetersPerHour);

        String fullSqm = Unit.SQM_PER_HR.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, sqmPerHour)
                + ", ";
        SpannableString spannableString = new SpannableString(fullSqm);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.black_alpha50)), sqmPerHour.length() + 1  , fullSqm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same scheme as getSquareMetersPerHour: the localized count stays in the default colour, and
     * the span starts at its length + 1. This relies on the string resource putting the number
     * first.
     */
    public SpannableString getSheetPerHour(int sheetsPerHour) {

        String totalSheets = HPLocaleUtils.getLocalizedValue(sheetsPerHour);

        String sheetsHourText = getResources().getString(R.string.scitex_device_details_production_speed_sheet_hr, totalSheets);
        String outOfStockText = "" + sheetsHourText;
        SpannableString spannableString = new SpannableString(outOfStockText);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.black_alpha50)), totalSheets.length() + 1  , outOfStockText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void displayJobs() {
        // Each emitted summary replaces the shown value with its localized totalJobCount.
        scitexDeviceDetailsViewModel.getScitexJobsSummaryDataModelMutableLiveData().observe(this, (job) -> binding.cvPrintedJobs.tvPrintedJobsValue.setText(HPLocaleUtils.getLocalizedValue(job.totalJobCount)));
        // While loading, only the progress bar shows. When loading ends, the value reappears.
        scitexDeviceDetailsViewModel.getPrintedJobsLoading().observe(this, (loading) -> {
            HPUIUtils.setVisibilityForViews(!loading, binding.cvPrintedJobs.tvPrintedJobsValue);
            HPUIUtils.setVisibilityForViews(loading, binding.cvPrintedJobs.pbLoading);
        });
        // A failed load hides the value. Nothing here shows it again, except a later loading=false
        // emission.
        scitexDeviceDetailsViewModel.getIsPrintJobsFinishedSuccessfully().observe(this, (finishedSuccessfully) -> {
            if (!finishedSuccessfully) {
                HPUIUtils.setVisibility(false, binding.cvPrintedJobs.tvPrintedJobsValue);
            }
        });
    }

    /**
     * The flag lives in an AtomicBoolean so the lambda can change it. It is created once per call
     * and never reset, so after any emission with data, later emissions skip the no-information
     * switch.
     */
    private void displayMaintenanceAndProactive() {
        final AtomicBoolean hasMaintenanceData = new AtomicBoolean(false);

        // On failure, the maintenance content and the whole proactive card are replaced by the
        // no-information text.
        scitexDeviceDetailsViewModel.getIsMaintenanceFinishedSuccessfully().observe(this, finishedSuccessfully -> {
            if (!finishedSuccessfully) {
                HPUIUtils.setVisibility(false, binding.cvMaintenanceIssues.clContentContainer);
                hideProactiveCard();
                HPUIUtils.setVisibility(true, binding.cvMaintenanceIssues.tvNoInformation);
            }
        });

        // One loading flag drives both cards: the maintenance content and proactive value hide
        // while both progress bars show.
        scitexDeviceDetailsViewModel.getMaintenanceLoading().observe(this, loading -> {
            HPUIUtils.setVisibilityForViews(!loading, binding.cvMaintenanceIssues.clContentContainer);
            HPUIUtils.setVisibilityForViews(!loading, binding.cvProactive.tvProactiveValue);

            HPUIUtils.setVisibilityForViews(loading, binding.cvMaintenanceIssues.progressBar, binding.cvProactive.pbLoading);
        });

        scitexDeviceDetailsViewModel.getMaintenancesMutableLiveData().observe(this, (maintenances) -> {
            // Each of the three rows is a label plus a value, with "-" when the field is null. The
            // span covers from the first occurrence of the value to the end. For example, with a
            // 12-character label and value "3" it covers 12..13. If the label itself contains the
            // value text, the span starts earlier.
            String openTasksText = getResources().getString(R.string.scitex_device_details_maintenance_issue_open_tasks);
            String openTasksValue = "-";
            if (maintenances.getTotalMaintenanceTask() != null) {
                hasMaintenanceData.set(true);
                openTasksValue = HPLocaleUtils.getLocalizedValue(maintenances.getTotalMaintenanceTask());
            }
            openTasksText += openTasksValue;
            SpannableString spanOpenTasks = new SpannableString(openTasksText);
            int startIndex = openTasksText.indexOf(openTasksValue);
            spanOpenTasks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.supplies_main_text_color)), startIndex, openTasksText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.cvMaintenanceIssues.tvOpenTasksLabel.setText(spanOpenTasks);

            // The required time is shown as received from the model, not converted through
            // getRequiredTime.
            String reqTimeText = getResources().getString(R.string.scitex_device_details_maintenance_issue_req_time);
            String reqTimeValue = "-";
            if (maintenances.getTotalRequiredTime() != null) {
                hasMaintenanceData.set(true);
                reqTimeValue = maintenances.getTotalRequiredTime();
            }
            reqTimeText += reqTimeValue;
            SpannableString spanReqTime = new SpannableString(reqTimeText);
            startIndex = reqTimeText.indexOf(reqTimeValue);
            spanReqTime.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR)), startIndex, reqTimeText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanReqTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.supplies_main_text_color)), startIndex, reqTimeText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.cvMaintenanceIssues.tvReqTimeLabel.setText(spanReqTime);

            String overDueTaskText = getResources().getString(R.string.scitex_device_details_maintenance_issue_overdue_tasks);
            String overDueTaskValue = "-";
            if (maintenances.getOverdueTask() != null) {
                hasMaintenanceData.set(true);
                overDueTaskValue = HPLocaleUtils.getLocalizedValue(maintenances.getOverdueTask());
            }
            overDueTaskText += overDueTaskValue;
            SpannableString spanOverdueTasks = new SpannableString(overDueTaskText);
            startIndex = overDueTaskText.indexOf(overDueTaskValue);
            spanOverdueTasks.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(this, TypefaceManager.HPTypeface.HP_REGULAR)), startIndex, overDueTaskText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanOverdueTasks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.supplies_main_text_color)), startIndex, overDueTaskText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.cvMaintenanceIssues.tvOverdueTasksLabel.setText(spanOverdueTasks);

            // Thresholds are inclusive upper bounds. A score of 33 or less shows the red gauge,
            // 34–66 yellow, and anything higher (even above 100) green; for example, 50 is yellow.
            // A null score hides the gauge and its label.
            if (maintenances.getHealthScore() == null) {
                HPUIUtils.setVisibility(false, binding.cvMaintenanceIssues.ivMaintenanceHealth, binding.cvMaintenanceIssues.tvMaintenanceHealth);
            } else {
                hasMaintenanceData.set(true);
                if (maintenances.getHealthScore().intValue() <= HealthScore.RED.getScore()) {
                    binding.cvMaintenanceIssues.ivMaintenanceHealth.setImageResource(R.drawable.scitex_maintenance_gauge_red);
                } else if (maintenances.getHealthScore().intValue() <= HealthScore.YELLOW.getScore()) {
                    binding.cvMaintenanceIssues.ivMaintenanceHealth.setImageResource(R.drawable.scitex_maintenance_gauge_yellow);
                } else {
                    binding.cvMaintenanceIssues.ivMaintenanceHealth.setImageResource(R.drawable.scitex_maintenance_gauge_green);
                }
            }

            // Shown only when none of the four maintenance fields was present in this or any
            // earlier emission.
            if (!hasMaintenanceData.get()) {
                HPUIUtils.setVisibilityForViews(false, binding.cvMaintenanceIssues.clContentContainer);
                HPUIUtils.setVisibility(true, binding.cvMaintenanceIssues.tvNoInformation);
            }
            // Without a predictive count the proactive card is hidden, and the centre guideline
            // moves to 100%.
            if (maintenances.getPredictiveTask() != null) {
                binding.cvProactive.tvProactiveValue.setText(HPLocaleUtils.getLocalizedValue(maintenances.getPredictiveTask().intValue()));
            } else {
                hideProactiveCard();
                binding.mainCenterGuideline.setGuidelinePercent(1.0f);
            }
        });
    }

    /**
     * Parses the text into minutes with HPDateUtils and localizes it as a duration. Any exception
     * from parsing or formatting returns the input unchanged.
     */
    private String getRequiredTime(String text) {
        String result = text;
        try {
            int timeMinutes = HPDateUtils.getMinutes(text);
            result = HPLocaleUtils.getLocalizedTimeString(this, timeMinutes, TimeUnit.MINUTES, false);
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * Hides the proactive card and moves the centre guideline to 100%. It is called on maintenance
     * failure and when no predictive task arrives.
     */
    private void hideProactiveCard() {
        HPUIUtils.setVisibilityForViews(false, binding.cvProactive.cvProactive);
        binding.mainCenterGuideline.setGuidelinePercent(1.0f);
    }

    private void displaySupportCases() {
        // Each emitted model replaces the open and closed counts.
        scitexDeviceDetailsViewModel.getSupportCaseLiveData().observe(this, model -> {
            binding.cvSupportCases.tvOpenCallsValue.setText(HPLocaleUtils.getLocalizedValue(model.getNumberOfOpenCases()));
            binding.cvSupportCases.tvCloseCallsValue.setText(HPLocaleUtils.getLocalizedValue(model.getNumberOfClosedCases()));
        });
        // On failure, the counts container is swapped for the no-information text.
        scitexDeviceDetailsViewModel.getIsSupportCasesFinishedSuccessfully().observe(this, finishedSuccessfully -> {
            if (!finishedSuccessfully) {
                HPUIUtils.setVisibility(false, binding.cvSupportCases.clContentContainer);
                HPUIUtils.setVisibility(true, binding.cvSupportCases.tvNoInformation);
            }
        });
        scitexDeviceDetailsViewModel.getSupportCaseLoading().observe(this, loading -> {
            HPUIUtils.setVisibilityForViews(!loading, binding.cvSupportCases.clContentContainer);
            HPUIUtils.setVisibilityForViews(loading, binding.cvSupportCases.pbLoading);
        });
        // The count colours are fixed once: open cases use the OTHER status colour and closed ones
        // the CLOSED colour.
        binding.cvSupportCases.tvOpenCallsValue.setTextColor(ResourcesCompat.getColor(getResources(), SupportCasesViewModel.SupportCaseStatus.OTHER.getColorID(), null));
        binding.cvSupportCases.tvCloseCallsValue.setTextColor(ResourcesCompat.getColor(getResources(), SupportCasesViewModel.SupportCaseStatus.CLOSED.getColorID(), null));
    }

    private void displayAboutThisPress() {
        // A null serial number or model hides both the value and its label, so no empty row
        // remains.
        if (scitexDeviceModel.getSerialNumber() != null) {
            binding.cvAboutPress.tvSerialNumberValue.setText(scitexDeviceModel.getSerialNumber());
        } else {
            binding.cvAboutPress.tvSerialNumberValue.setVisibility(View.GONE);
            binding.cvAboutPress.tvSerialNumberLabel.setVisibility(View.GONE);
        }

        if (scitexDeviceModel.getModel() != null) {
            binding.cvAboutPress.tvPressModelValue.setText(scitexDeviceModel.getModel());
        } else {
            binding.cvAboutPress.tvPressModelValue.setVisibility(View.GONE);
            binding.cvAboutPress.tvPressModelLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the current LiveData value, which is null if no support-case data has been emitted
     * yet, filtered to non-closed (OTHER) cases.
     */
    public void onOpenedLayoutClicked() {
        SupportCasesListActivity.startSupportCasesListActivity(this, scitexDeviceDetailsViewModel.getSupportCaseLiveData().getValue(), SupportCasesViewModel.SupportCaseStatus.OTHER, scitexDeviceModel.getDeviceId());
    }

    /**
     * Same as onOpenedLayoutClicked, but opens the list filtered to CLOSED cases.
     */
    public void onClosedLayoutClicked() {
        SupportCasesListActivity.startSupportCasesListActivity(this, scitexDeviceDetailsViewModel.getSupportCaseLiveData().getValue(), SupportCasesViewModel.SupportCaseStatus.CLOSED, scitexDeviceModel.getDeviceId());
    }

    public void onPrintedJobsClicked() {
        // The jobs list is keyed only by serial number, not by device id.
        ScitexJobsActivity.startJobsActivity(this, scitexDeviceModel.getSerialNumber());
        Analytics.sendEvent("scitex - printed jobs clicked");
    }

    /**
     * Placeholder text for cards that have nothing to display.
     */
    protected String getEmptyCardText() {
        return getString(R.string.no_information_to_display);
    }

    /**
     * The ClipboardManager is fetched from the application context on the first copy and reused
     * afterwards. The copied text is the serial number.
     */
    private void copyToClipboard() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) PrintOSApplication.getAppContext().getSystemService(CLIPBOARD_SERVICE);
        }
        ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, scitexDeviceModel.getSerialNumber());
        clipboardManager.setPrimaryClip(clip);
        HPUIUtils.displayToast(PrintOSApplication.getAppContext(), Gravity.BOTTOM, getString(R.string.device_detail_printer_model_copied_msg));
    }

    private void onStateDistributionClicked() {
        // The business unit comes from the global BusinessUnitManager, not from the device model.
        // The org id is the one read from the extras.
        StateDistributionActivity.startActivity(this, scitexDeviceModel, getBusinessUnitEnum(),
                HomePresenter.isShiftSupport(), false, orgID);
        Analytics.sendEvent("scitex - states distribution clicked");
    }

    /**
     * A new span instance is created per call, because one span object can only sit in one place
     * in a SpannableString.
     */
    private Object getKeyColor() {
        return new ForegroundColorSpan(getColor(R.color.black_alpha50));
    }

    private void setSpan(SpannableString spannableString, Object what, int start, int end) {
        spannableString.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Falls back to INDIGO_PRESS when BusinessUnitManager has no current business unit view model.
     */
    private BusinessUnitEnum getBusinessUnitEnum() {
        BusinessUnitViewModel businessUnitViewModel = getBusinessUnitModel();
        return (businessUnitViewModel == null)
                ? BusinessUnitEnum.INDIGO_PRESS
                : businessUnitViewModel.getBusinessUnit();
    }

    private BusinessUnitViewModel getBusinessUnitModel() {
        return BusinessUnitManager.getInstance().getBusinessUnitViewModel();
    }

    /**
     * Sticky delivery hands over an event posted before this subscriber registered. MAIN_ORDERED
     * queues it on the main thread. Removing it stops it being redelivered to later sticky
     * subscribers. The header, the held model and the personal-advisor observers are all updated
     * with the new name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPressNameSuccessfulChanged(PressNameSuccessfulChangeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        binding.clHeader.tvDeviceName.setText(event.getNewName());
        scitexDeviceModel.setName(event.getNewName());
        PersonalAdvisorFactory.getInstance().notifyAllObservers();
    }

    /**
     * Disables the button so repeated taps cannot start a second share. It saves the button and
     * views for onSharePermissionsGranted, which resumes the flow after requestShare.
     */
    public void shareCard(View shareButton, View... layoutsToHide) {
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        this.shareButton = shareButton;
        this.layoutToHideWhileSharing = layoutsToHide;
        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        super.onSharePermissionsGranted();
        performCardSharing(shareButton, layoutToHideWhileSharing);
    }

    /**
     * Returns early when onDestroy has already cleared the model. In that case the button is not
     * re-enabled here.
     */
    public void performCardSharing(View shareButton, View[] layoutsToHide) {
        if (scitexDeviceModel == null) {
            return;
        }

        // The button and any extra views are hidden only while the screenshots are taken, so they
        // are left out of the image. They are restored right after capture.
        HPUIUtils.setVisibility(false, shareButton);

        if (layoutsToHide != null) {
            for (View view : layoutsToHide) {
                HPUIUtils.setVisibility(false, view);
            }
        }

        // The header sits outside the scroll view, so it is captured separately, and combineImages
        // joins it with the full scroll content.
        Bitmap screenShot = FileUtils.getScreenShot(binding.clHeader.clHeader);
        Bitmap scrollCardScreenShot = FileUtils.takeScreenShotForScrollView(binding.scrollView);

        final Bitmap bitmap = FileUtils.combineImages(screenShot, scrollCardScreenShot);

        HPUIUtils.setVisibility(true, shareButton);
        if (layoutsToHide != null) {
            for (View view : layoutsToHide) {
                HPUIUtils.setVisibility(true, view);
            }
        }

        // A failed capture re-enables the button and ends without storing or sharing anything.
        if (bitmap == null) {
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
            return;
        }
        final Uri uri = FileUtils.store(this, bitmap, SCITEX_SCREEN_SHOT_FILE_NAME);
        // The share body arrives through a callback. The title uses the device name, and the
        // supplied lambda builds the text from the serial number. The button is re-enabled below
        // as soon as this call returns, not when the callback fires.
        DeepLinkUtils.getShareBody(this, 26, null, null,
                scitexDeviceModel.getSerialNumber(), false,
                shareBody -> shareImage(uri, getShareTitle(), shareBody,
                        () -> String.format("Check out device details for: %s", scitexDeviceModel.getSerialNumber())));

        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    /**
     * Returns an empty title when the model has been cleared, instead of formatting a null name.
     */
    private String getShareTitle() {
        if (scitexDeviceModel == null) {
            return "";
        }

        return String.format("Check out device details for: %s", scitexDeviceModel.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the model makes a share callback that arrives after destruction return at the
        // null check in performCardSharing.
        scitexDeviceModel = null;
    }

    /**
     * Inclusive upper score bounds for the gauge colours used by the maintenance observer.
     */
    private enum HealthScore {
        RED(33),
        YELLOW(66),
        GREEN(100);

        private final int score;

        HealthScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }
    }

    /**
     * Returns the activity layout id. onCreate itself sets the content view from the inflated
     * binding.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scitex_device_details;
    }
}
