/*
 * Shows the average of the most recent weekly session values for the "Mobile" and "Web" series,
 * and can share a screenshot of itself. Data arrives through onGettingWeeklySessionsData, which
 * stores the view model and calls initView to compute and display both averages. A null model, or
 * averages that are both missing or zero, switch the panel to its empty card. The isEmpty and
 * isError flags drive both isValidViewModel and the empty-card text. bindViews must run before any
 * data arrives, because initView writes to the bound views.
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
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;

public class WeeklySessionsPanel extends PrintOSPanelView implements SharableObject {

  /**
   * Latest model passed to onGettingWeeklySessionsData; initView reads its series from here.
   */
  private WeeklySessionsViewModel weeklySessionsViewModel;
  private boolean isEmpty;
  private boolean isError;
  @BindView(R.id.tv_mobile_value)
  TextView tvMobileValue;
  @BindView(R.id.tv_web_value)
  TextView tvWebValue;
  @BindView(R.id.mobile_layout)
  LinearLayout mobileLayout;
  @BindView(R.id.web_layout)
  LinearLayout webLayout;
  @BindView(R.id.panel_content)
  LinearLayout panelContent;
  @BindView(R.id.view_separator)
  View viewSeparator;

  public WeeklySessionsPanel(Context context) {
    super(context);
  }

  public WeeklySessionsPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WeeklySessionsPanel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public int getContentView() {
    return R.layout.analytics_portal_weekly_sessions_panel;
  }

  @Override
  public String getShareAction() {
    return "Weekly Sessions";
  }

  @Override
  public void bindViews() {
    ButterKnife.bind(this, getView());
    setShareButtonVisibility(true);
    // The separator stays hidden until initView finds a non-zero average and shows it together
    // with both value layouts.
    viewSeparator.setVisibility(View.GONE);
  }

  @Override
  public void updateViewModel(Object viewModel) {
  }

  @Override
  protected void onShareClicked() {
    super.onShareClicked();
    performSharing();
  }

  /**
   * Locks the share button, then gives the content an opaque background and hides the share button
   * only while the screenshot is taken, so the image has the panel background but no button. The
   * lock is released in the share-body callback, or at once if the capture returned null.
   */
  private void performSharing() {
    lockShareButton(true);

    panelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.panel_view_bg_color, null));
    shareButton.setVisibility(View.GONE);
    final Bitmap screenshot = FileUtils.getScreenShot(this);
    shareButton.setVisibility(View.VISIBLE);
    panelContent.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
    if (screenshot != null) {
      final Uri uri = FileUtils.store(getContext(), screenshot, "PrintOS");
      DeepLinkUtils.getShareBody(getContext(), 14, getPanelTag(), false, null, false, shareBody -> {
        onScreenshotCreated(uri, getContext().getString(R.string.analytics_portal_weekly_sessions_panel_share_caption), shareBody);
        lockShareButton(false);
      });
    } else {
      lockShareButton(false);
    }
  }

  public void onScreenshotCreated(Uri uri, String caption, String deepLinkBody) {
    ShareUtils.onScreenshotCreated((Activity) getContext(), uri, caption, deepLinkBody, null);
  }

  @Override
  public Spannable getTitleSpannable() {
    return new SpannableStringBuilder(getContext().getString(R.string.analytics_portal_weekly_sessions_panel_title));
  }

  @Override
  public String getPanelTag() {
    return AnalyticsPortalFragment.AnalyticsPortalGraphsEnum.MAU_PANEL.getPanelTag();
  }

  /**
   * Only a true value shows the empty card; passing false clears the flag but does not redraw the
   * panel.
   */
  public void setErrorState(boolean error) {
    isError = error;
    if (isError) {
      showEmptyCard(false);
    }
  }

  @Override
  protected String getEmptyCardText() {
    return getContext().getString(isError ? R.string.error_something_went_wrong : R.string.no_information_to_display);
  }

  /**
   * Call to refresh the panel.
   */
  @Override
  public void onRefresh() {
    super.onRefresh();
    setTitle(getTitleSpannable());
  }

  @Override
  protected boolean hasSharingButton() {
    super.hasSharingButton();
    return true;
  }

  @Override
  protected boolean isValidViewModel() {
    return !isEmpty && !isError;
  }

  public void onGettingWeeklySessionsData(WeeklySessionsViewModel weeklySessionsViewModel) {
    if (weeklySessionsViewModel != null) {
      isEmpty = false;
      this.weeklySessionsViewModel = weeklySessionsViewModel;
      initView();

    } else {
      // A null model is treated as no data, not as an error, so the empty card shows the
      // no-information text.
      isEmpty = true;
      showEmptyCard(true);
    }
  }

  private void initView() {
    Double mobileAverage = null;
    Double webAverage = null;
    if (weeklySessionsViewModel.getSeriesItems() != null && !weeklySessionsViewModel.getSeriesItems().isEmpty()) {
      // Series names match case-insensitively and any other names are ignored; if two series share
      // a name, the later one overwrites the earlier value.
      for (int i = 0; i < weeklySessionsViewModel.getSeriesItems().size(); i++) {

        // average of the last 4 data points of each series
        if (weeklySessionsViewModel.getSeriesItems().get(i).getName().equalsIgnoreCase("Mobile")) {
          List<Double> data = weeklySessionsViewModel.getSeriesItems().get(i).getData();
          // subList keeps at most the last four points: with 6 points it takes indices 2 to 5, and
          // with 2 points it takes both; [10, 20, 30, 40] averages to 25.
          mobileAverage = getAverageForArray(data.subList(Math.max(data.size() - 4, 0), data.size()));
          tvMobileValue.setText(HPLocaleUtils.getDecimalString(mobileAverage, true, 2));

        } else if (weeklySessionsViewModel.getSeriesItems().get(i).getName().equalsIgnoreCase("Web")) {
          List<Double> data = weeklySessionsViewModel.getSeriesItems().get(i).getData();
          webAverage = getAverageForArray(data.subList(Math.max(data.size() - 4, 0), data.size()));
          tvWebValue.setText(HPLocaleUtils.getDecimalString(webAverage, true, 2));
        }
      }
    }
    // The panel goes empty only when neither series gave a non-zero average; one non-zero series
    // is enough to show both layouts.
    if ((mobileAverage == null || mobileAverage == 0) && (webAverage == null || webAverage == 0)) {
      isEmpty = true;
      showEmptyCard(true);
    } else {
      HPUIUtils.setVisibility(true, mobileLayout, webLayout, viewSeparator);
    }
  }

  /**
   * Sums the values and divides by their count; an empty list returns 0 rather than dividing by
   * zero.
   */
  private Double getAverageForArray(List<Double> doubleList) {
    Double average = 0d;
    if (!doubleList.isEmpty()) {
      for (Double x : doubleList) {
        average += x;
      }
      average /= doubleList.size();
    }
    return average;
  }
}
