/*
 * Card that shows the highest and lowest MAU percentages and the dates on which they occurred, and
 * can share a screenshot of itself. Data arrives through onGettingMAUData: a null model or empty
 * data list switches the card to its empty state, and otherwise getMinAndMaxValues fills the
 * labels. The isEmpty and isError flags together decide isValidViewModel and which empty-card text
 * is shown. Sharing captures the panel bitmap, stores it, requests a share body from
 * DeepLinkUtils, and passes all of it to ShareUtils.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ShareUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MAUPanel extends PrintOSPanelView implements SharableObject {

    /**
     * Category strings from the API are parsed with this pattern, then shown as "(weekday,dd/MM)"
     * using DISPLAYED_DATE and DISPLAYED_DATE_FORMAT.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    private static final String DISPLAYED_DATE_FORMAT = "dd/MM";
    private static final String DISPLAYED_DATE = "(%s,%s)";

    @BindView(R.id.tv_highest_percentage)
    TextView tvHigh;

    @BindView(R.id.tv_lowest_percentage)
    TextView tvLow;

    @BindView(R.id.tv_high_date)
    TextView tvHighDate;

    @BindView(R.id.tv_low_date)
    TextView tvLowDate;

    @BindView(R.id.low_layout)
    LinearLayout lowLayout;

    @BindView(R.id.high_layout)
    LinearLayout highLayout;

    @BindView(R.id.panel_content)
    LinearLayout mauPanelContent;

    @BindView(R.id.view_separator)
    View viewSeparator;

    /**
     * Last non-null model received; getMinAndMaxValues reads it, so it must be set before that
     * method is called.
     */
    private AnalyticsPortalViewModel mauPanel;

    private String TAG = MAUPanel.class.getCanonicalName();

    /**
     * isEmpty marks missing or empty data and isError marks a failed request; either one makes
     * isValidViewModel return false.
     */
    private boolean isEmpty;
    private boolean isError;

    public MAUPanel(Context context) {
        super(context);
    }

    public MAUPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MAUPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getShareAction() {
        return "DAU/MAU Metrics";
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        setShareButtonVisibility(true);
        // The separator stays hidden until data arrives in onGettingMAUData.
        viewSeparator.setVisibility(GONE);
    }

    @Override
    protected boolean hasSharingButton() {
        // Whatever the base class returns, this panel always reports a sharing button.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        performSharing();
    }

    private void performSharing() {
        // The button stays locked until the share body callback runs or the capture fails.
        lockShareButton(true);

        // An opaque background is set and the share button hidden just for the capture, so the
        // screenshot has a solid background and no button; both are restored straight after.
        mauPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
        shareButton.setVisibility(GONE);

        Bitmap screenShot = FileUtils.getScreenShot(this);
        shareButton.setVisibility(VISIBLE);
        mauPanelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));

        // If no bitmap could be taken, the button is unlocked here, since the share callback will
        // never run.
        if (screenShot == null) {
            lockShareButton(false);
            return;
        }

        final Uri sharedUri = FileUtils.store(getContext(), screenShot, "PrintOS");
        // The share body arrives in a callback, and the caption and stored image are only passed
        // on once it has arrived.
        DeepLinkUtils.getShareBody(getContext(),
                14,
                getPanelTag(),
                false,
                null,
                false,
                shareBody -> {
                    onScreenshotCreated(
                            sharedUri,
                            getContext().getString(R.string.analytics_portal_mau_panel_share_caption),
                            shareBody);
                    lockShareButton(false);
                });
    }

    public void onScreenshotCreated(final Uri sharedUri, String caption, String deeplinkBody) {
        ShareUtils.onScreenshotCreated((Activity) getContext(), sharedUri, caption, deeplinkBody, null);
    }

    @Override
    public Spannable getTitleSpannable() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                getContext().getString(R.string.analytics_portal_mau_panel_title));
        return spannableStringBuilder;
    }

    @Override
    public String getPanelTag() {
        return AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL.getPanelTag();
    }

    /**
     * Valid only when data was received and no error is set.
     */
    @Override
    protected boolean isValidViewModel() {
        return !isEmpty && !isError;
    }

    @Override
    protected String getEmptyCardText() {
        // The error text takes priority, so a panel that is both empty and in error shows the
        // error message.
        return getContext().getString(isError ? R.string.error_something_went_wrong : R.string.no_information_to_display);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setTitle(getTitleSpannable());
    }

    /**
     * A non-null model clears the empty flag before the values are computed; note that
     * getMinAndMaxValues can still set it back if the data list is null or empty.
     */
    public void onGettingMAUData(AnalyticsPortalViewModel mauPanel) {
        if (mauPanel != null) {
            isEmpty = false;
            this.mauPanel = mauPanel;
            getMinAndMaxValues();
            viewSeparator.setVisibility(VISIBLE);
        } else {
            setUpEmptyCard();
        }
    }

    private void setUpEmptyCard() {
        isEmpty = true;
        showEmptyCard(true);
    }

    /**
     * Finds the largest and smallest values in one pass, starting from the first element. For
     * example, data [12.5, 30.0, 8.0] gives max 30.0 and min 8.0, shown as percentages with two
     * decimals.
     */
    public void getMinAndMaxValues() {

        List<Double> data = mauPanel.getData();

        if (data == null || data.isEmpty()) {
            setUpEmptyCard();
            return;
        }

        Double max = data.get(0);
        Double min = data.get(0);

        for (int i = 1; i < data.size(); i++) {
            max = Math.max(max, data.get(i));
            min = Math.min(min, data.get(i));
        }

        tvHigh.setText(String.format("%s%%", HPLocaleUtils.getDecimalString(max, true, 2)));
        tvLow.setText(String.format("%s%%", HPLocaleUtils.getDecimalString(min, true, 2)));

        // The date label for each extreme comes from the category at the index of its value, so
        // categories must line up with data and be at least as long. indexOf returns the first
        // match, so a value that repeats is shown with its earliest category.
        String minCategory = "";
        String maxCategory = "";

        if (mauPanel.getCategories() != null) {
            minCategory = mauPanel.getCategories().get(data.indexOf(min));
        }

        if (mauPanel.getCategories() != null) {
            maxCategory = mauPanel.getCategories().get(data.indexOf(max));
        }

        SimpleDateFormat apiDateFormat = new SimpleDateFormat(API_DATE_FORMAT, HPLocaleUtils.getSelectedLocale());
        SimpleDateFormat localDateFormat = new SimpleDateFormat("E", HPLocaleUtils.getSelectedLocale());
        SimpleDateFormat displayedDateFormat = new SimpleDateFormat(DISPLAYED_DATE_FORMAT, HPLocaleUtils.getSelectedLocale());

        // A failed parse is only logged: the date labels keep their previous text, while the high
        // and low layouts are still made visible below.
        try {
            Date minDate = apiDateFormat.parse(minCategory);
            String minDay = minDate == null ? "" : localDateFormat.format(minDate);

            Date maxDate = apiDateFormat.parse(maxCategory);
            String maxDay = maxDate == null ? "" : localDateFormat.format(maxDate);

            String minDateDisplayed = minDate == null ? "" : displayedDateFormat.format(minDate);
            String maxDateDisplayed = maxDate == null ? "" : displayedDateFormat.format(maxDate);

            tvLowDate.setText(String.format(DISPLAYED_DATE, minDay, minDateDisplayed));
            tvHighDate.setText(String.format(DISPLAYED_DATE, maxDay, maxDateDisplayed));
        } catch (Exception ex) {
            HPLogger.e(TAG, ex.getLocalizedMessage());
        }
        HPUIUtils.setVisibility(true, highLayout, lowLayout);
    }

    /**
     * Passing false only clears the flag; it does not hide an empty card that is already shown.
     */
    public void setErrorState(boolean isError) {
        this.isError = isError;
        if(isError) {
            showEmptyCard(false);
        }
    }

    @Override
    public void updateViewModel(Object viewModel) {}

    @Override
    public int getContentView() {
        return R.layout.analytics_portal_mau_panel;
    }
}
