/*
 * Shows a device's latest colour-check result as a rounded, shadowed, dismissible card: thumbnail,
 * device name, test date, score and standard. bindViews must run first; it binds the fields and
 * adds a header with a dismiss control. updateViewModel then fills every view from the
 * DeviceViewModel's colour status data. If the model or that data is missing, it posts a dismiss
 * event with false and leaves the views as they were. The card reports user actions only by
 * posting events: more-info posts a DeviceClickedEvent carrying the view model, and dismiss posts
 * a ColorBeatAlertCardDismissEvent with true.
 */
package com.hp.printosmobile.presentation.modules.colorbeat_alercard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.devices.events.DeviceClickedEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.core.utils.StringUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.Date;

public class ColorBeatAlertCard extends PrintOSPanelView<DeviceViewModel> {

    public static final String TAG = "ColorBeatAlertCard";

    @BindView(R.id.iv_press_thumbnail)
    ImageView thumbnail;

    @BindView(R.id.tv_alert_card_title)
    HPTextView titleView;

    @BindView(R.id.tv_alert_card_score)
    HPTextView scoreView;

    @BindView(R.id.tv_alert_card_tested_on)
    HPTextView testedOnView;

    @BindView(R.id.tv_alert_card_standard)
    HPTextView standardView;

    @BindView(R.id.btn_alert_card_more_info)
    HPTextView moreInfoButton;

    /**
     * The zero-offset suffix is stripped from incoming dates before parsing, and its presence
     * chooses the UTC time zone.
     */
    private static final String ZERO_TZ_OFFSET = "+0000";

    /**
     * Format string whose single placeholder receives the device name in setupPressName.
     */
    @BindString(R.string.color_beat_alert_card_title)
    String titleLastScore;

    public ColorBeatAlertCard(Context context) {
        super(context);
    }

    public ColorBeatAlertCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBeatAlertCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Spannable getTitleSpannable() {
        // The whole title is coloured red and made bold; both spans run from 0 to the full length.
        String title = getContext().getResources().getString(R.string.colorbeat_alert_card_title);
        Spannable spannedTitle = new SpannableStringBuilder(title);
        int titleLength = spannedTitle.length();
        int titleColor = getContext().getResources().getColor(R.color.colorbeat_alertcard_red);
        // An inclusive-inclusive span also covers text inserted at either end of the title.
        spannedTitle.setSpan(new ForegroundColorSpan(titleColor), 0, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannedTitle.setSpan(CustomTypefaceSpan.boldSpanInstance(getContext()), 0,
                titleLength,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannedTitle;
    }

    @BindString(R.string.colorbeart_alertcard_tested_on)
    String testedOnString;

    @BindString(R.string.devices_details_indigo_color_beat_standard)
    String standardString;

    @BindString(R.string.colorbeat_alertcard_score)
    String scoreString;

    @Override
    public void updateViewModel(DeviceViewModel deviceViewModel) {
        // On invalid input the card asks to be dismissed with false, meaning no dismiss dialog,
        // instead of showing empty fields.
        if (deviceViewModel == null || deviceViewModel.getColorStatusData() == null) {
            this.publishDismissEvent(false);
            HPLogger.logD(TAG, "cant show alert card , invalid view model ");
            return;
        }
        // The model is stored before the setup steps because setupMoreInfoButton checks it and the
        // more-info click reads it back.
        this.setViewModel(deviceViewModel);
        setupImage(deviceViewModel);
        setupPressName(deviceViewModel);
        setupLastSeenTime(deviceViewModel);
        setupScore(deviceViewModel);
        setupBUName(deviceViewModel);
        setupMoreInfoButton();
    }

    private void setupImage(DeviceViewModel deviceViewModel) {
        String imageUrl = deviceViewModel.getDeviceImageUrl();
        // When the context is not valid for Glide the load is skipped and the thumbnail keeps its
        // current image; otherwise a null or failing URL falls back to the default press drawable.
        if (ImageLoadingUtils.isValidContextForGlide(getContext())) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.press_default)
                    .error(R.drawable.press_default);
            GlideImageLoader.getInstance().load(imageUrl, requestOptions, thumbnail, false);
        }
    }

    private void setupBUName(DeviceViewModel deviceViewModel) {
        DeviceViewModel.ColorStatusData colorData = deviceViewModel.getColorStatusData();
        // updateViewModel has already checked that colorData is non-null, so the empty default
        // matters only for other callers.
        final String standard = (colorData != null) ? colorData.getStandard() : "";

        // The label and the standard are joined with no separator, and only the standard part is
        // set in regular weight; for example a label ending in a space followed by G7 gives that
        // label with G7 in regular.
        String textToShow = standardString.concat(standard);
        SpannableStringBuilder rangeBuilder = new SpannableStringBuilder(textToShow);
        StringUtils.spanSubstring(rangeBuilder, textToShow,
                standard,
                CustomTypefaceSpan.regularSpanInstance(getContext()));
        standardView.setText(rangeBuilder);
    }

    private void setupScore(DeviceViewModel deviceViewModel) {
        DeviceViewModel.ColorStatusData colorData = deviceViewModel.getColorStatusData();
        double score = (colorData != null) ? colorData.getScore().doubleValue() : 0.0;
        // The score is passed to the locale formatter with the arguments true and 2, and the
        // result is placed in scoreString's placeholder.
        String scoreToShow = HPLocaleUtils.getDecimalString(score, true, 2);
        scoreToShow = String.format(scoreString, scoreToShow);
        scoreView.setText(scoreToShow);

    }

    private void setupLastSeenTime(DeviceViewModel deviceViewModel) {
        DeviceViewModel.ColorStatusData colorData = deviceViewModel.getColorStatusData();
        // With a missing date, parsing is skipped and the tested-on text is built with an empty
        // slot.
        String date = (colorData != null) && (colorData.getDate() != null) ? colorData.getDate() : "";
        if (!TextUtils.isEmpty(date)) {
            // A string carrying the zero offset is read as UTC fields, any other as zone-less
            // local fields, then reformatted with the different-year pattern.
            Date lastSeenDate = HPDateUtils.parseDate(date.replace(ZERO_TZ_OFFSET, ""),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", date.contains(ZERO_TZ_OFFSET) ? HPDateUtils.UTC_TIME_ZONE : null);
            // This pattern controls how the parsed date is shown.
            String differentYearPattern = getContext().getResources().getString(R.string.date_range_different_year);
            date = HPDateUtils.getDateTimeString(getContext(), lastSeenDate, differentYearPattern, null);
        }
        String textToShow = String.format(testedOnString, date);
        SpannableStringBuilder rangeBuilder = new SpannableStringBuilder(textToShow);
        // Only the date part of the sentence gets the regular typeface.
        StringUtils.spanSubstring(rangeBuilder, textToShow,
                date,
                CustomTypefaceSpan.regularSpanInstance(getContext()));
        testedOnView.setText(rangeBuilder);
    }

    private void setupPressName(DeviceViewModel deviceViewModel) {
        String deviceName = "";
        // A null name becomes empty so the title does not read "null".
        deviceName = (deviceViewModel.getName() != null) ? deviceViewModel.getName() : deviceName;
        String textToShow = String.format(titleLastScore, deviceName);
        SpannableStringBuilder pressStringBuilder = new SpannableStringBuilder(textToShow);
        StringUtils.spanSubstring(pressStringBuilder, textToShow,
                deviceName,
                CustomTypefaceSpan.boldSpanInstance(getContext()));
        titleView.setText(pressStringBuilder);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, this);
        createDismissButton();
    }

    private void setupMoreInfoButton() {
        // When this runs from updateViewModel, the model has just been set, so the listener is
        // attached.
        if (isValidViewModel()) {
            moreInfoButton.setOnClickListener(view -> publishMoreInfoCLickedEvent());
        }
    }

    private void publishMoreInfoCLickedEvent() {
        DeviceClickedEvent
                .getSpecificEvent(DeviceClickedEvent.DeviceClickedEventHandlerType.COLORBEAT_ALERTCARD, getViewModel(), false)
                .selfPost();
    }

    private void createDismissButton() {
        // Because a parent is given, the inflated layout is attached to the header's left view and
        // that parent is returned, so the lookup below searches it.
        View headerView = inflate(getContext(), R.layout.colorbeat_alertcard_header_layout, getHeaderLeftView());
        View dismissButton = headerView.findViewById(R.id.tv_dismiss);
        // True asks the receiver to show its dismiss dialog, unlike the false posted for invalid
        // data.
        dismissButton.setOnClickListener(view -> publishDismissEvent(true));
    }

    private void publishDismissEvent(boolean showOverride) {
        ColorBeatAlertCardDismissEvent event = new ColorBeatAlertCardDismissEvent(showOverride);
        event.selfPost();
    }

    @Override
    protected boolean isValidViewModel() {
        return getViewModel() != null;
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    @Override
    protected String getEmptyCardText() {
        return null;
    }

    /**
     * The card is not loadable and has no empty-state text, so it relies only on updateViewModel
     * to fill it.
     */
    @Override
    protected boolean isLoadable() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.colorbear_alert_card_layout;
    }
}
