/*
 * Shows the details of one Scitex print job and lets the user share a screenshot of them.
 * startJobsDetailsActivity puts the job model into the intent under JOB_DATA_MODEL_ARG. onCreate
 * reads it back and finishes when it is absent; otherwise it sets up the toolbar and fills each
 * card from the model, formatting values for the locale and the unit system stored in preferences.
 * Label-value lines go through formatLabelValueString, which colours the value part, and ink rows
 * come from a nested RecyclerView adapter whose view holder also fills the separate bonding agent
 * row. A share click is accepted at most once per 1.5 seconds, and the capture and share run from
 * onSharePermissionsGranted.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobDetailDataModel;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.List;

public class SctiexJobsDetailsActivity extends BaseActivity {

    /**
     * The quoted '\n' is copied literally into the output, so start and end times show the date on
     * one line and the time on the next.
     */
    private static final String TIME_FORMAT = "MMM dd, yyyy'\n'hh:mm aa";
    private static final String TIME_FORMAT_SINGLE_LINE = "MMM dd, yyyy hh:mm aa";

    private static final String APPROXIMATELY_SYMBOL = "~";

    private static final String YES = "Yes";
    private static final String CONSUMPTION_VALUE_FORMAT = "%s ml";
    /**
     * Base name passed to FileUtils.store for the combined screenshot that performSharing shares.
     */
    private static final String JOB_DETAIL_SCREEN_SHOT_FILE_NAME = "scitex_job_details_screenshot";
    private static final int READ_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    private static final float RELATIVE_TEXT_SIZE = 1.167f;

    /**
     * Intent extra key shared by startJobsDetailsActivity, which writes the model, and readArgs,
     * which reads it back.
     */
    public static final String JOB_DATA_MODEL_ARG = "job_data_model_arg";

    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    @BindColor(R.color.c62)
    int blue;

    /**
     * Colour that formatLabelValueString applies to the value part of each label-value string.
     */
    @BindColor(R.color.hp_black)
    int hpBlack;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    @BindDrawable(R.drawable.back_button)
    Drawable backButton;

    /**
     * Reset to the top after binding, and captured as the lower part of the shared screenshot.
     */
    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;

    @BindView(R.id.jobs_name_text_view)
    TextView jobsNameTextView;

    @BindView(R.id.printed_on_text_view)
    TextView printedOnTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Captured separately as the upper part of the shared screenshot.
     */
    @BindView(R.id.header_card)
    View headerCard;

    @BindView(R.id.share_button)
    View shareButton;

    @BindView(R.id.start_time_text_view)
    TextView startTimeTextView;

    @BindView(R.id.end_time_text_view)
    TextView endTimeTextView;

    @BindView(R.id.print_time_text_view)
    TextView printTimeTextView;

    @BindView(R.id.runs_text_view)
    TextView runsTextView;

    @BindView(R.id.sqm_value_text_view)
    TextView sqmValueTextView;

    @BindView(R.id.sqm_label_text_view)
    TextView sqmLabelTextView;

    @BindView(R.id.linear_value_text_view)
    TextView linearValueTextView;

    @BindView(R.id.linear_label_text_view)
    TextView linearLabelTextView;

    @BindView(R.id.loaded_value_text_view)
    TextView loadedTextView;

    @BindView(R.id.printed_value_text_view)
    TextView printedTextView;

    @BindView(R.id.ejected_value_text_view)
    TextView ejectedTextView;

    @BindView(R.id.length_width_text_view)
    TextView lengthWidthTextView;

    @BindView(R.id.flute_text_view)
    TextView fluteTextView;

    /**
     * A single row with the same child ids as an ink item, bound directly through a
     * JobDetailsInkViewHolder instead of through the adapter.
     */
    @BindView(R.id.bonding_agent_layout)
    View bondingAgentLayout;

    @BindView(R.id.ink_list)
    RecyclerView inkRecyclerView;

    @BindView(R.id.total_ink_usage_text_view)
    TextView totalInkUsageTextView;

    /**
     * Set only by readArgs; every bind method and performSharing dereference it, which is valid
     * only because onCreate returns early when it is null.
     */
    private ScitexJobDetailDataModel jobModel;

    /**
     * True for 1500 ms after an accepted share click; read and written by consumeClick.
     */
    private boolean freezeClicks = false;

    /**
     * The model travels as a Serializable extra, so the activity receives a deserialized copy
     * rather than the caller's instance.
     */
    public static void startJobsDetailsActivity(Activity activity, ScitexJobDetailDataModel scitexJobsDataModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(JOB_DATA_MODEL_ARG, scitexJobsDataModel);

        Intent intent = new Intent(activity, SctiexJobsDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scitex_jobs_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArgs();
        // readArgs has already called finish, but finish does not end onCreate, so this return
        // keeps the toolbar and bind methods from running with a null model.
        if (jobModel == null) {
            return;
        }
        initToolbar();
        setUpUi();

        Analytics.sendEvent("view screen", "Scitex job details screen");
    }

    private void readArgs() {
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey(JOB_DATA_MODEL_ARG)) {
            jobModel = (ScitexJobDetailDataModel) args.getSerializable(JOB_DATA_MODEL_ARG);
        }
        // Covers both a missing extra and a null value stored under the key.
        if (jobModel == null) {
            finish();
        }
    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(R.string.scitex_jobs_detail_activity_title);
        toolbarUnderline.setBackgroundColor(blue);
        setSupportActionBar(toolbar);

        // The support action bar can be null, so the back arrow is set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(backButton);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.info_menu, menu);
        MenuItem item = menu.findItem(R.id.info_button);
        View actionView = item.getActionView();
        // A menu item with a custom action view does not send its clicks to onOptionsItemSelected,
        // so this listener forwards them there by hand.
        if  (actionView != null) {
            actionView.setOnClickListener(v -> onOptionsItemSelected(item));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.info_button) {
            ScitexJobsInfoTooltipUtils.displayJobsInfoTooltip(this);
            return true;
        }
        // Any other item, such as home-as-up, is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void setUpUi() {
        bindJobNameCard();
        bindTimeCard();
        bindMetersCard();
        bindLinearMetersCard();
        bindSheetsCard();
        bindInkSubstrateCard();

        // Posting the scroll with a 200 ms delay lets the freshly bound cards and ink list lay out
        // first, so the screen opens at its top.
        new Handler().postDelayed(() -> scrollContainer.scrollTo(0, 0), 200);
    }

    private void bindJobNameCard() {
        jobsNameTextView.setText(jobModel.jobName);
        printedOnTextView.setText(formatLabelValueString(R.string.scitex_jobs_printed_on, jobModel.pressName));
        // The text view's width is known only after layout, so the middle ellipsizing waits for
        // the first global layout; the listener removes itself so the ellipsizing runs only once.
        jobsNameTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                jobsNameTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // An empty job name falls back to the unknown-value text here, while the plain
                // setText above still shows the raw name until this runs.
                final String text =  TextUtils.isEmpty(jobModel.jobName) ? getString(R.string.unknown_value) : jobModel.jobName;
                // The usable width excludes padding on both sides; for example, a measured width
                // of 300 px with 16 px total padding on each side leaves 268 px for the text.
                final float jobNameDisplayWidth = jobsNameTextView.getMeasuredWidth() - jobsNameTextView.getTotalPaddingLeft()
                        - jobsNameTextView.getTotalPaddingRight();
                JobsSharedUtils.ellipsizeMiddle(jobsNameTextView, text, jobNameDisplayWidth);
            }
        });
    }

    private void bindTimeCard() {
        startTimeTextView.setText(HPDateUtils.formatDate(jobModel.startDateTime, TIME_FORMAT));
        endTimeTextView.setText(HPDateUtils.formatDate(jobModel.endDateTime, TIME_FORMAT));

        // Minutes are converted to whole seconds, and the int cast drops any fraction: 2.5 minutes
        // gives 150 s, and 2.51 minutes gives 150.6, which becomes 150.
        final String durationValue = HPLocaleUtils.getLocalizedSecondStringV2(this, (int) (jobModel.durationInMinutes * 60));
        printTimeTextView.setText(formatLabelValueString(R.string.scitex_jobs_print_duration, durationValue));

        final String printRunValue = HPLocaleUtils.getLocalizedValue(jobModel.printRuns);
        runsTextView.setText(formatLabelValueString(R.string.scitex_jobs_print_runs, printRunValue));
    }

    private void bindMetersCard() {
        // The unit system is read again from preferences in each bind method that needs it, not
        // cached on the activity.
        final PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();

        sqmValueTextView.setText(HPLocaleUtils.getDecimalString(jobModel.sqm, true, 2));
        sqmLabelTextView.setText(Unit.SQM.getUnitText(this, unitSystem, Unit.UnitStyle.DEFAULT));
    }

    private void bindLinearMetersCard() {
        final PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();

        linearValueTextView.setText(HPLocaleUtils.getDecimalString(jobModel.linearM, true, 2));
        linearLabelTextView.setText(Unit.METERS.getUnitText(this, unitSystem, Unit.UnitStyle.DESCRIPTION));
    }

    private void bindSheetsCard() {
        loadedTextView.setText(HPLocaleUtils.getLocalizedValue(jobModel.loadedSheets));
        printedTextView.setText(HPLocaleUtils.getLocalizedValue(jobModel.printedSheets));
        ejectedTextView.setText(HPLocaleUtils.getLocalizedValue(jobModel.ejectedSheets));
    }

    private void bindInkSubstrateCard() {
        final PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();

        // Imperial selects MILLIMETER and every other system selects METER; the same lengthM and
        // widthM numbers are passed in either case.
        final Unit lengthWidthUnit = unitSystem == PreferencesData.UnitSystem.Imperial ? Unit.MILLIMETER : Unit.METER;

        CharSequence length = formatLabelValueString(R.string.scitex_jobs_length, lengthWidthUnit.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getDecimalString(jobModel.lengthM, true, 2)));
        CharSequence width = formatLabelValueString(R.string.scitex_jobs_width, lengthWidthUnit.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getDecimalString(jobModel.widthM, true, 2)));
        // TextUtils.concat keeps the colour spans of both parts, which joining them as plain
        // strings would drop; five spaces separate length from width.
        lengthWidthTextView.setText(TextUtils.concat(length, "     ", width));

        fluteTextView.setText(formatLabelValueString(R.string.scitex_jobs_flute, jobModel.flute));

        JobDetailsInkAdapter.JobDetailsInkViewHolder bondingAgentViewHolder = new JobDetailsInkAdapter.JobDetailsInkViewHolder(bondingAgentLayout);
        // The bonding agent is shown in the same row format as an ink, with the same unit system.
        bondingAgentViewHolder.bind(this, jobModel.bondingAgent, unitSystem);

        JobDetailsInkAdapter inkAdapter = new JobDetailsInkAdapter(this, unitSystem, jobModel.inkDataModels);
        inkRecyclerView.setAdapter(inkAdapter);
        // The number of ink rows depends on the data, so the RecyclerView must not assume a fixed
        // size.
        inkRecyclerView.setHasFixedSize(false);

        // The total is shown in litres with three as the digit argument, matching the per-ink
        // values in the ink rows.
        totalInkUsageTextView.setText(Unit.LITERS.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE,
                HPLocaleUtils.getDecimalString(jobModel.totalInkConsumption, true, 3)));
    }

    /**
     * Puts value into the label resource's format argument and colours the first occurrence of
     * value in the result; for example, if the result is "Runs: 12", indexOf returns 6 and the
     * span covers 6 to 8.
     */
    private CharSequence formatLabelValueString(int labelResId, String value) {
        // A null or empty value is replaced first, so indexOf and length below always get a real
        // string.
        if (TextUtils.isEmpty(value)) {
            value = getString(R.string.unknown_value);
        }
        final String fullString = getString(labelResId, value);

        try {
            // If value does not appear in the formatted text, startIndex is -1 and setSpan throws;
            // the inner catch then returns the uncoloured SpannableString.
            final int startIndex = fullString.indexOf(value);
            final int endIndex = startIndex + value.length();
            final Spannable spannableString = new SpannableString(fullString);
            try {
                spannableString.setSpan(
                        new ForegroundColorSpan(hpBlack),
                        startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                //no op
            }
            return spannableString;
        } catch (Exception e) {
            //no op
        }
        // Reached only when building the SpannableString or computing the indices throws, so the
        // plain formatted text is shown.
        return fullString;
    }

    /**
     * Accepts one click and rejects all others until the posted reset runs 1500 ms later;
     * synchronized keeps two callers from both seeing freezeClicks as false. The Handler posts to
     * the looper of the calling thread.
     */
    private synchronized boolean consumeClick() {
        if (freezeClicks) {
            return false;
        }
        freezeClicks = true;
        new Handler().postDelayed(() -> freezeClicks = false, 1500);
        return true;
    }

    private void setValueOrUnknown(TextView textView, String value) {
        // A null view is skipped, and a null or empty value shows the unknown-value text.
        if (textView != null) {
            textView.setText(TextUtils.isEmpty(value) ? getString(R.string.unknown_value) : value);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.share_button)
    public synchronized void onShareClicked() {
        // The capture and share do not happen here; they run from onSharePermissionsGranted.
        if (consumeClick()) {
            requestShare();
        }
    }

    @Override
    public void onSharePermissionsGranted() {
        // The base class handles the grant first, then the screenshot is taken and shared.
        super.onSharePermissionsGranted();
        performSharing();
    }

    private void performSharing() {
        // The button stays disabled while the bitmaps are captured so that repeated taps cannot
        // start a second capture.
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        final Bitmap topPageBitmap = FileUtils.getScreenShot(headerCard);
        final Bitmap bottomPageBitmap = FileUtils.takeScreenShotForScrollView(scrollContainer);

        // The header card and the full scroll content are stacked into one image; if combining
        // them returns null, the button is re-enabled and nothing is shared.
        final Bitmap combinedImages = FileUtils.combineImages(topPageBitmap, bottomPageBitmap);
        if (combinedImages == null) {
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
            return;
        }
        final Uri screenshotUri = FileUtils.store(this, combinedImages, JOB_DETAIL_SCREEN_SHOT_FILE_NAME);

        final String messageContent = getString(R.string.scitex_jobs_detail_share_title, jobModel.jobName);

        // shareImage runs only when getShareBody passes the body to the callback; the button below
        // is re-enabled when this method returns, whenever that callback happens.
        DeepLinkUtils.getShareBody(this, 24, null,
                HomePresenter.isShiftSupport(), null, ScitexJobsUtils.getWebRedirectUrl(),
                shareBody -> shareImage(screenshotUri, messageContent, shareBody, () ->
                        "job details share action"));

        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    /**
     * Keeps the context, unit system and ink list it was built with, and uses them for every row
     * it binds.
     */
    public static class JobDetailsInkAdapter extends RecyclerView.Adapter<JobDetailsInkAdapter.JobDetailsInkViewHolder> {

        Context context;
        PreferencesData.UnitSystem unitSystem;
        List<ScitexJobDetailDataModel.ScitexJobInkDataModel> inkDataModels;

        JobDetailsInkAdapter(Context context, PreferencesData.UnitSystem unitSystem, List<ScitexJobDetailDataModel.ScitexJobInkDataModel> inkDataModels) {
            this.context = context;
            this.unitSystem = unitSystem;
            this.inkDataModels = inkDataModels;
        }

        @Override
        public JobDetailsInkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View view = layoutInflater.inflate(R.layout.activity_scitex_jobs_details_ink_item, parent, false);
            return new JobDetailsInkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(JobDetailsInkViewHolder holder, int position) {
            // Positions range from 0 to getItemCount minus 1, so this lookup runs only on a
            // non-null list.
            final ScitexJobDetailDataModel.ScitexJobInkDataModel itemModel = inkDataModels.get(position);
            holder.bind(context, itemModel, unitSystem);
        }

        @Override
        public int getItemCount() {
            // A null ink list counts as empty, so the list shows no rows instead of throwing.
            return inkDataModels == null ? 0 : inkDataModels.size();
        }

        /**
         * Used both by the adapter for ink rows and by bindInkSubstrateCard for the bonding agent
         * row.
         */
        static class JobDetailsInkViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ink_color_view)
            ImageView inkColorView;

            @BindView(R.id.color_name_text_view)
            TextView colorNameTextView;

            @BindView(R.id.consumption_value_text_view)
            TextView consumptionValueTextView;

            JobDetailsInkViewHolder(View itemView) {
                super(itemView);
                // Fills the three annotated fields from itemView; the companion ViewBinding class
                // does the lookups.
                ButterKnife.bind(this, itemView);
            }

            void bind(Context context, ScitexJobDetailDataModel.ScitexJobInkDataModel item, PreferencesData.UnitSystem unitSystem) {
                colorNameTextView.setText(item.inkEnum.getLocalizedNameId());

                // Pattern inks show a drawable as the image, while plain inks set a solid
                // background colour on the same view.
                if (item.inkEnum.isPattern()) {
                    inkColorView.setImageDrawable(ContextCompat.getDrawable(context, item.inkEnum.getPatternResId()));
                } else {
                    inkColorView.setBackgroundColor(ContextCompat.getColor(context, item.inkEnum.getColor()));
                }

                // Each ink's consumption is shown in litres with three as the digit argument, in
                // the unit system passed in by the caller.
                consumptionValueTextView.setText(Unit.LITERS.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE,
                        HPLocaleUtils.getDecimalString(item.value, true, 3)));
            }
        }
    }
}
