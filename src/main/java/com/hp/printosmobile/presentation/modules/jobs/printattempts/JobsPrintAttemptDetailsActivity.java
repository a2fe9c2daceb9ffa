/*
 * Shows the details of one print attempt that arrives through the intent extras, and lets the user
 * share a screenshot of it. The static starter stores the model and a view-only flag as extras.
 * onCreate reads them and finishes when no model came in; otherwise it sets up the toolbar and
 * fills each card from the model, using placeholder text for empty values. When epm is positive,
 * an EPM icon is added to the impressions value, and tapping that card explains it. Sharing passes
 * the consumeClick lock and calls requestShare; when onSharePermissionsGranted is called,
 * performSharing builds and stores a combined screenshot and shares it.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.app.Activity;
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
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPToast;

import java.util.List;
import java.util.Objects;

public class JobsPrintAttemptDetailsActivity extends BaseActivity {

    /**
     * Extras keys that the starter writes and readArgs reads back, so both sides must use these
     * constants.
     */
    public static final String DATA_MODEL_ARG = "data_model_arg";
    public static final String IS_VIEW_ONLY_ARG = "is_view_only_arg";

    /**
     * Quoted text in the pattern is copied literally, so the embedded newline puts the date on one
     * line and the 12-hour time with its AM/PM marker on the next.
     */
    private static final String TIME_FORMAT = "MMM dd, yyyy'\n'hh:mm aa";
    private static final String DETAIL_SCREEN_SHOT_FILE_NAME = "printattempt_job_details_screenshot";

    private PrintAttemptDataModel dataModel;
    private boolean isViewOnly = false;
    /**
     * Set by consumeClick and cleared by a delayed task 1500 ms later; while true, share taps are
     * ignored.
     */
    private boolean freezeClicks = false;

    /**
     * Color for the toolbar underline, while hpBlack colors the value part of the printed-on line
     * in formatLabelValueString.
     */
    @BindColor(R.color.c62)
    int blue;

    @BindColor(R.color.hp_black)
    int hpBlack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_display_title)
    TextView toolbarDisplayTitle;

    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;

    @BindView(R.id.share_button)
    View shareButton;

    @BindView(R.id.scroll_container)
    NestedScrollView scrollContainer;

    @BindView(R.id.header_card)
    View headerCard;

    @BindView(R.id.jobs_name_text_view)
    TextView jobsNameTextView;

    @BindView(R.id.printed_on_text_view)
    TextView printedOnTextView;

    @BindView(R.id.start_time_text_view)
    TextView startTimeTextView;

    @BindView(R.id.end_time_text_view)
    TextView endTimeTextView;

    @BindView(R.id.substrate_unit_value_text_view)
    TextView substrateUnitValueTextView;

    @BindView(R.id.impressions_value_text_view)
    TextView impressionsValueTextView;

    @BindView(R.id.impressions_label_text_view)
    TextView impressionsLabelTextView;

    @BindView(R.id.copies_value_text_view)
    TextView copiesValueTextView;

    @BindView(R.id.copies_label_text_view)
    TextView copiesLabelTextView;

    @BindView(R.id.width_value_text_view)
    TextView widthValueTextView;

    @BindView(R.id.substrate_list)
    RecyclerView substrateList;

    /**
     * The model must be Serializable to go into the bundle. The boolean is boxed by
     * putSerializable and read back with getBoolean in readArgs.
     */
    public static void startJobsPrintAttemptDetailsActivity(Activity activity, PrintAttemptDataModel dataModel, boolean isViewOnly) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_MODEL_ARG, dataModel);
        bundle.putSerializable(IS_VIEW_ONLY_ARG, isViewOnly);

        Intent intent = new Intent(activity, JobsPrintAttemptDetailsActivity.class);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArgs();
        // finish in readArgs only schedules the close, so this return is what keeps the bind
        // methods from dereferencing a null model.
        if (dataModel == null) {
            return;
        }
        initToolbar();
        setUpUi();
        Analytics.sendEvent("view screen", "Print attempt details screen");
    }

    private void readArgs() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            if(bundle.containsKey(DATA_MODEL_ARG)) {
                dataModel = (PrintAttemptDataModel) bundle.getSerializable(DATA_MODEL_ARG);
            }
            if(bundle.containsKey(IS_VIEW_ONLY_ARG)) {
                isViewOnly = bundle.getBoolean(IS_VIEW_ONLY_ARG);
            }
        }
        // A missing bundle, a missing key and a null model all end here, and the screen closes
        // without showing anything.
        if(dataModel == null) {
            finish();
        }
    }

    private void initToolbar() {
        toolbarDisplayTitle.setText(R.string.print_attempt_details_title);
        toolbarUnderline.setBackgroundColor(blue);
        setupToolbar(toolbar);
        // View-only callers get no share button, so the share path cannot start from this screen.
        shareButton.setVisibility(isViewOnly ? View.GONE : View.VISIBLE);
    }

    private void setUpUi() {
        bindJobNameCard();
        bindTimeCard();
        bindSubstrateUnitCard();
        bindImpressionsCard();
        bindCopiesCard();
        bindWidthCard();
        bindSubstrateListCard();

        // Resets the scroll position after a 200 ms delay, so that it runs after the cards and the
        // substrate list bound above rather than during binding.
        new Handler().postDelayed(() -> scrollContainer.scrollTo(0, 0), 200);
    }

    private void bindJobNameCard() {
        jobsNameTextView.setText(dataModel.jobName);
        printedOnTextView.setText(formatLabelValueString(
                R.string.scitex_jobs_printed_on,
                dataModel.pressName));
        // The text view's width is known only after layout, so the middle ellipsis is computed
        // here. The listener removes itself first, so this runs once.
        jobsNameTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                jobsNameTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String value =
                        TextUtils.isEmpty(dataModel.jobName) ? getString(R.string.unknown_value) : dataModel.jobName;
                // Usable width is the measured width minus total padding; for example, 300 px with
                // 16 px on each side leaves 268 px for the ellipsized name.
                float maxWidth = (jobsNameTextView.getMeasuredWidth() -
                        jobsNameTextView.getTotalPaddingLeft() - jobsNameTextView.getTotalPaddingRight());
                JobsSharedUtils.ellipsizeMiddle(jobsNameTextView, value,  maxWidth);
            }
        });
    }

    private void bindTimeCard() {
        // An empty formatted start time shows the n/a placeholder, but the end time is set as
        // formatted with no placeholder.
        setValueOrUnknown(startTimeTextView, HPDateUtils.formatDate(dataModel.startDateTime, TIME_FORMAT));
        endTimeTextView.setText(HPDateUtils.formatDate(dataModel.endDateTime, TIME_FORMAT));
    }

    private void bindSubstrateUnitCard() {
        setValueOrUnknown(substrateUnitValueTextView, dataModel.substrateUnitString);
    }

    private void bindImpressionsCard() {
        String impressionsString = HPLocaleUtils.getLocalizedValue(dataModel.impressions);
        if (dataModel.epm > 0) {
            // The trailing dash is a placeholder character that the image span draws over. With
            // "1,234" the span covers index 5 to 6, which is exactly the dash.
            String text = impressionsString + "-";
            Spannable span = new SpannableString(text);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.epm);
            // Throws if the EPM drawable cannot be loaded. Bounds must be set, or the ImageSpan
            // has no size to draw.
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            span.setSpan(imageSpan, impressionsString.length(), impressionsString.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            impressionsValueTextView.setText(span);
            impressionsValueTextView.setVisibility(View.VISIBLE);
        } else {
            impressionsValueTextView.setText(impressionsString);
        }
        // The plural form follows the raw impressions count, for example the singular form for 1.
        impressionsLabelTextView.setText(
                getResources().getQuantityString(R.plurals.impressions, dataModel.impressions));
    }

    @OnClick(R.id.impressions_card)
    public void onEpmClicked() {
        if (dataModel != null && dataModel.epm > 0) {
            // Equal counts mean every impression was on EPM; otherwise the toast includes the
            // localized EPM count.
            if (dataModel.epm == dataModel.impressions) {
                HPToast.createWith(this)
                        .setText(getString(R.string.jobs_detail_activity_printed_fully_on_epm))
                        .show();
            } else {
                String epmMsg = getString(R.string.jobs_detail_activity_printed_partially_on_epm,
                        HPLocaleUtils.getLocalizedValue(dataModel.epm));
                HPToast.createWith(this)
                        .setText(epmMsg)
                        .show();
            }
        }
    }

    private void bindCopiesCard() {
        // A negative count becomes null and shows n/a, but the label below still picks its plural
        // form from the negative number.
        setValueOrUnknown(copiesValueTextView,
                dataModel.copies < 0 ? null : HPLocaleUtils.getLocalizedValue(dataModel.copies));
        copiesLabelTextView.setText(
                getResources().getQuantityString(R.plurals.copies, dataModel.copies));
    }

    private void bindWidthCard() {
        setValueOrUnknown(widthValueTextView,
                dataModel.width < 0 ? null : HPLocaleUtils.getLocalizedValue(dataModel.width));
    }

    private void bindSubstrateListCard() {
        substrateList.setAdapter(new SubstrateListAdapter(dataModel.substrateList));
        // Nested scrolling is off, so the list moves with the outer scroll view instead of
        // scrolling on its own. A null substrate list gives an empty list.
        substrateList.setHasFixedSize(true);
        substrateList.setNestedScrollingEnabled(false);
    }

    @NonNull
    private CharSequence formatLabelValueString(int stringRes, String value) {
        // The placeholder replaces an empty value before formatting, so the placeholder itself is
        // the part that gets highlighted.
        if(TextUtils.isEmpty(value)) {
            value = getString(R.string.unknown_value);
        }
        final String printedOnFormatted = getString(stringRes, value);
        int start;
        int end;
        Spannable spanText;
        try {
            // indexOf finds the first match. If there is none, start is -1 and end is
            // value.length() - 1, for example 6 for a seven-letter value, and setSpan below
            // rejects that range.
            start = printedOnFormatted.indexOf(value);
            end = start + value.length();
            spanText = new SpannableString(printedOnFormatted);
        } catch (Exception e) {
            return printedOnFormatted;
        }
        try {
            spanText.setSpan(new ForegroundColorSpan(hpBlack), start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            // the value keeps the default color when it can't be located in the text
        }
        return spanText;
    }

    // in case user will click on action button multiple times we need to prevent
    // firing the action more than one time. Because of that time frame between double click is
    // 1500 millis.
    private synchronized boolean consumeClick() {
        // Returns true at most once per 1500 ms window: a tap at 0 ms passes, one at 1000 ms is
        // dropped, and one at 1600 ms passes again.
        if (freezeClicks) {
            return false;
        } else {
            freezeClicks = true;
            new Handler().postDelayed(() -> freezeClicks = false, 1500);
            return true;
        }
    }

    private void setValueOrUnknown(TextView textView, String value) {
        if(textView != null) {
            // Uses the n/a string, which is separate from the unknown_value placeholder used for
            // the name and printed-on line.
            value = TextUtils.isEmpty(value) ? getString(R.string.n_a) : value;
            textView.setText(value);
        }
    }

    @OnClick(R.id.share_button)
    public synchronized void onShareClicked() {
        if (!consumeClick()) {
            return;
        }
        requestShare();
    }

    @Override
    public void onSharePermissionsGranted() {
        super.onSharePermissionsGranted();
        // Runs the screenshot and share work only from this callback, after the base class has
        // handled the permission step.
        performSharing();
    }

    private void performSharing() {
        // The button is disabled while the images are captured and combined, and re-enabled on
        // every exit path below.
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        // Joins a capture of the header card with a full capture of the scroll content; a null
        // result stops the share and restores the button.
        Bitmap screenshot = FileUtils.combineImages(
                FileUtils.getScreenShot(headerCard),
                FileUtils.takeScreenShotForScrollView(scrollContainer));
        if (screenshot == null) {
            shareButton.setEnabled(true);
            shareButton.setClickable(true);
            return;
        }
        final Uri uri = FileUtils.store(this, screenshot, DETAIL_SCREEN_SHOT_FILE_NAME);
        final String subject = getString(R.string.print_attempts_share_subject);
        // The body text comes back through the callback, which then shares the stored image with
        // it. Because the button is re-enabled right after this call, it may be tappable again
        // before the callback runs.
        DeepLinkUtils.getShareBody(this,
                25, null, HomePresenter.isShiftSupport(), null, null,
                (shareBody) -> {
                    shareImage(uri, subject,
                            shareBody, () -> "Print attempt share action");
                });
        shareButton.setEnabled(true);
        shareButton.setClickable(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jobs_print_attempt_details;
    }

    /**
     * One text row per substrate string, holding the list it was given rather than a copy.
     */
    public static class SubstrateListAdapter extends RecyclerView.Adapter<SubstrateListAdapter.SubstrateViewHolder> {

        private final List<String> substrates;

        SubstrateListAdapter(List<String> substrates) {
            this.substrates = substrates;
        }

        @NonNull
        @Override
        public SubstrateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string_text, parent, false);
            return new SubstrateViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull SubstrateViewHolder holder, int position) {
            // The position is always below getItemCount, so the list is non-null whenever rows are
            // bound.
            holder.text.setText(substrates.get(position));
        }

        @Override
        public int getItemCount() {
            return substrates == null ? 0 : substrates.size();
        }

        static class SubstrateViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_view)
            TextView text;

            /**
             * ButterKnife.bind fills text through this holder's view binding class, so text is set
             * before any onBindViewHolder call.
             */
            SubstrateViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
