/*
 * Shows a year-to-date volume panel: the current-year total, a unit label chosen by the selected
 * business unit, and the signed percentage change against the previous year. Data arrives through
 * updateViewModel, which stores the model and, unless showEmptyCard reports an empty card, fills
 * the bound views in setView. Sharing captures the panel as a bitmap with its share and
 * post-to-focus buttons hidden, writes it to a file once a share body is ready, and hands both to
 * the registered callback. Tapping the panel posts a click event carrying the business unit model
 * given earlier through setBusinessUnitViewModel.
 */
package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.presentation.modules.yearetodatepanel.events.YearToDatePanelClickedEvent;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

public class YearToDateGrowthPanel extends PrintOSPanelView implements SharableObject {

    public static final String TAG = YearToDateGrowthPanel.class.getSimpleName();
    @BindView(R.id.ytd_growth_panel)
    LinearLayout ytdGrowthPanel;
    @BindView(R.id.tv_year_impressions)
    TextView yearImpressionsTextView;
    @BindView(R.id.tv_percentage)
    TextView percentageTextView;
    @BindView(R.id.percentage_layout)
    LinearLayout percentageLayout;
    @BindView(R.id.impressions_layout)
    LinearLayout impressionsLayout;
    @BindView(R.id.view_separator)
    View viewSeparator;
    @BindView(R.id.tv_impressions)
    TextView impressionsTextView;
    @BindView(R.id.iv_print_volume)
    ImageView ivPrintVolume;
    @BindView(R.id.iv_ytd)
    ImageView ivYTD;
    /**
     * Latest model from updateViewModel or setYearToDateViewModels; isValidViewModel counts it as
     * usable only when both it and its data are non-null.
     */
    private YearToDateViewModel yearToDateViewModels;
    /**
     * While null, sharePanel does nothing at all and onShareClicked only runs the base behaviour.
     */
    private YearToDatePanelCallback callback;
    /**
     * Assigned only in the constructor taking isViewOnly; setView reads the selected business unit
     * and unit system from it.
     */
    private PrintOSPreferences preferences;
    private BusinessUnitViewModel businessUnitViewModel;

    /**
     * isViewOnly hides the share button and marks the panel as not sharable; when false both are
     * enabled.
     */
    public YearToDateGrowthPanel(Context context, boolean isViewOnly) {
        super(context);
        setShareButtonVisibility(!isViewOnly);
        setSharable(!isViewOnly);
        preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        setTitle(getTitleSpannable());
        setBadgeInTitle(getBadgeTitleSpannable());
    }

    public YearToDateGrowthPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YearToDateGrowthPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void sharePanel() {
        if (callback != null) {
            // Locks sharing before the capture so a second tap cannot start another share. In this
            // method it is unlocked inside the share-body callback, after the result is handed on,
            // or at once when the capture fails.
            lockShareButton(true);
            // The screenshot is taken before the share body is requested, so the lambda below uses
            // the panel as it looked at the moment of the tap.
            Bitmap screenshot = getShareableBitmap();
            if (screenshot != null) {
                // The file is written and the callback called only when the share body is
                // delivered to this lambda, together with the share-title string and the panel
                // itself.
                DeepLinkUtils.getShareBody(getContext(),
                        21,
                        getPanelTag(), null, null, false, shareBody -> {
                            // The Uri returned by FileUtils.store is passed as the attached file;
                            // the first argument to onScreenshotCreated is null.
                            final Uri additionalFile = FileUtils.store(
                                    getContext(),
                                    screenshot,
                                    "PrintOS");
                            callback.onScreenshotCreated(
                                    null,
                                    additionalFile,
                                    getContext().getString(R.string.share_year_to_date_growth_panel),
                                    shareBody,
                                    YearToDateGrowthPanel.this);
                            lockShareButton(false);
                        });
            } else {
                lockShareButton(false);
            }
        }
    }

    @Override
    public Bitmap getShareableBitmap() {
        // Both buttons are hidden just for the capture so they do not appear in the image, then
        // both are set visible again whatever their state was before.
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(View.GONE);
        Bitmap bitmap = FileUtils.getScreenShot(this);
        shareButton.setVisibility(View.VISIBLE);
        setPostToFocusButtonVisibility(true);
        return bitmap;
    }

    @Override
    public String getPanelTag() {
        return Panel.YEAR_TO_DATE.getPanelTag();
    }

    public void addCallback(YearToDatePanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getShareAction() {
        // Fixed label for the share action, not read from string resources.
        return "Year to date";
    }

    public void setBusinessUnitViewModel(BusinessUnitViewModel businessUnitViewModel) {
        this.businessUnitViewModel = businessUnitViewModel;
    }

    @Override
    public Spannable getBadgeTitleSpannable() {
        // No badge is shown next to the title.
        return null;
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableString(getContext().getString(R.string.year_to_date_growth_panel_title));
    }

    /**
     * Rebuilds the title after the base refresh so it is read again from the string resource.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        setTitle(getTitleSpannable());
    }

    public void setYearToDateViewModels(YearToDateViewModel yearToDateViewModels) {
        this.yearToDateViewModels = yearToDateViewModels;
    }

    @Override
    protected boolean isValidViewModel() {
        // Requires both the model and its data, since setView dereferences getData without further
        // checks.
        return yearToDateViewModels != null && yearToDateViewModels.getData() != null;
    }

    @Override
    public void updateViewModel(Object viewModels) {
        // The cast throws ClassCastException for any other type; null passes the cast.
        yearToDateViewModels = (YearToDateViewModel) viewModels;
        // When showEmptyCard returns true the panel stays in its empty state and setView is
        // skipped, so no view is filled from unusable data.
        boolean showEmptyCard = showEmptyCard(false);
        if (showEmptyCard) {
            return;
        }
        setView();
    }

    private void setView() {
        // The separator, value and percentage sections are made visible each time data is applied.
        HPUIUtils.setVisibility(true, viewSeparator, impressionsLayout, percentageLayout);
        // The first branch fills the impressions string with the data's impressions type, or an
        // empty string when it is blank; the second shows sheets, always in metric; the third
        // shows area in the stored unit system and switches the icon to the area drawable; any
        // other unit shows area in the stored unit system.
        if (preferences.getSelectedBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS) {
            yearImpressionsTextView.setText(String.format(PrintOSApplication.getAppContext()
                            .getString(R.string.year_to_date_growth_panel_imp),
                    TextUtils.isEmpty(yearToDateViewModels.getData().getImpressionsType()) ? "" : yearToDateViewModels.getData().getImpressionsType()));
        } else if (preferences.getSelectedBusinessUnit() == BusinessUnitEnum.SCODIX) {
            yearImpressionsTextView.setText(Unit.SHEETS.getUnitText(getContext(), PreferencesData.UnitSystem.Metric, Unit.UnitStyle.DEFAULT));
        } else if (preferences.getSelectedBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS) {
            yearImpressionsTextView.setText(Unit.SQM.getUnitText(getContext(), PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem(), Unit.UnitStyle.DEFAULT));
            ivPrintVolume.setImageResource(R.drawable.area);
        } else {
            yearImpressionsTextView.setText(Unit.SQM.getUnitText(getContext(), PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUnitSystem(), Unit.UnitStyle.DEFAULT));
        }
        // The point shown is chosen by YearToDateGrowthUtils.getCurrentPoint; its current-year
        // value is formatted by HPLocaleUtils.getDecimalString with 2 as the last argument.
        YearToDateViewModel.Value currentPoint = YearToDateGrowthUtils.getCurrentPoint(yearToDateViewModels);
        impressionsTextView.setText(HPLocaleUtils.getDecimalString(currentPoint.getCurrentYear().doubleValue(), true, 2));
        // The change comes from getChangePercentage applied to the current and previous year of
        // the same point.
        double percentageChange = (YearToDateGrowthUtils.getChangePercentage(currentPoint.getCurrentYear(), currentPoint.getPreviousYear()) * 10.0) / 10.0;
        // Zero or positive change gets color c53 and a plus sign, negative gets c58c and a minus
        // sign; the number is formatted from its absolute value so the sign is not doubled, e.g.
        // -3.5 becomes "-" with 3.5.
        percentageTextView.setTextColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), (percentageChange >= 0) ? R.color.c53 : R.color.c58c, null));
        percentageTextView.setText(String.format(PrintOSApplication.getAppContext().getString(R.string.year_to_date_growth_panel_percentage), (percentageChange >= 0) ? "+" : "-", HPLocaleUtils.getDecimalString(Math.abs(percentageChange), true, 2)));

    }


    @Override
    public int getContentView() {
        return R.layout.year_to_date_panel;
    }

    @Override
    public void bindViews() {
        // Binds the annotated fields and the panel click handler to the inflated content view; the
        // bound views stay null until this runs.
        ButterKnife.bind(this, getView());
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    protected boolean hasSharingButton() {
        // Always reports a share button, whatever isViewOnly was.
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        // After the base behaviour, tells the callback which panel asked to share.
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.YEAR_TO_DATE);
        }
    }

    @OnClick(R.id.ytd_growth_panel)
    void onPanelClicked() {
        // Disables the panel for 1500 ms so quick repeated taps cannot post several click events;
        // the delayed task enables it again.
        ytdGrowthPanel.setEnabled(false);
        postDelayed(() -> ytdGrowthPanel.setEnabled(true), 1500);
        // The event carries null if setBusinessUnitViewModel was never called.
        new YearToDatePanelClickedEvent(businessUnitViewModel).selfPost();
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    /**
     * Adds nothing to PanelShareCallbacks; it only gives this panel's callback its own type.
     */
    public interface YearToDatePanelCallback extends PanelShareCallbacks {
    }
}
