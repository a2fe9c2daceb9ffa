/*
 * Shows the site's weekly rank for the sub-region, region and worldwide areas, a like control, and
 * a share action. updateViewModel drives everything: it stores the model and shows the empty card
 * when there is nothing to show. Otherwise it registers this panel as a RankingObservableUtils
 * observer, creates both presenters, builds the rank rows and like row, sets the title and answers
 * any pending deep link. A like tap updates the count at once and calls LeaderboardListPresenter.
 * Its response triggers a HomePresenter refetch that returns through updateRankingPanel and is
 * pushed into RankingObservableUtils. The shared state comes back through
 * updateMySiteRankingObserver, which rebuilds the like row.
 */
package com.hp.printosmobile.presentation.modules.ranking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.ActiveShiftsViewModel;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.home.HomeView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelLikesClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LeaderboardListPresenter;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LeaderboardListView;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.LikersViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PanelShareCallbacks;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.List;

/**
 * Acts as a panel, a share source, a ranking observer, and a view for both a leaderboard presenter
 * and a home presenter. Most of the list and home callbacks it must implement are left empty.
 */
public class RankingPanel extends PrintOSPanelView<RankingViewModel> implements SharableObject,
        RankingObservableUtils.RankingObserver,
        LeaderboardListView,
        HomeView {

    /**
     * Joins the share callbacks and deep link callbacks into the one listener type that
     * addCallback accepts.
     */
    public interface RankingPanelCallbacks extends PanelShareCallbacks, DeepLinkUtils.DeepLinkCallbacks {}
    public static final String TAG = RankingPanel.class.getSimpleName();
    private LeaderboardListPresenter presenter;
    @BindView(R.id.ranking_layout)
    View rankingLayout;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.rank_area_layout)
    LinearLayout rankAreaLayout;
    @BindView(R.id.no_ranking_data_text_view)
    TextView noRankingDataTextView;
    /**
     * May be null. sharePanel and onShareClicked check it, and the deep link handling receives it
     * as is.
     */
    RankingPanelCallbacks callback;

    public RankingPanel(Context context) {
        super(context);
    }

    public RankingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addCallback(RankingPanelCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public int getContentView() {
        return R.layout.panel_ranking;
    }

    @Override
    public String getPanelTag() {
        return Panel.RANKING.getDeepLinkTag();
    }

    /**
     * The week suffix is added only when the model has a non-null week of at least 0. For example,
     * week 12 gives the rank title, a space and the week text, with only the week text shrunk to
     * 80% size.
     */
    @Override
    public Spannable getTitleSpannable() {
        String weekString = "";
        if ((getViewModel() != null && getViewModel().getWeek() != null) && (getViewModel().getWeek() >= 0)) {
            weekString = getContext().getString(R.string.ranking_week, getViewModel().getWeek());
        }
        String title = getContext().getString(R.string.weekly_printbeat_site_weekly_rank) +
                (!TextUtils.isEmpty(weekString) ? " " + weekString : "");

        Spannable spannable = new SpannableStringBuilder(title);
        if (!TextUtils.isEmpty(weekString)) {
            spannable.setSpan(new RelativeSizeSpan(0.8f), title.indexOf(weekString), title.indexOf(weekString) + weekString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }

    @Override
    public boolean hasShadow() {
        return true;
    }

    @Override
    protected boolean isPanelRounded() {
        return true;
    }

    @Override
    public void bindViews() {
    }

    /**
     * Runs on every non-empty updateViewModel, so each update replaces both presenters. It needs a
     * non-null view model because it reads the country code.
     */
    private void initPresenter() {
        presenter = new LeaderboardListPresenter();
        presenter.attachView(this);
        presenter.setMySiteCountryCode(getViewModel().getCountryCode());

        // The home presenter is used here only to refetch this site's ranking data after a like,
        // unlike or likers-list request.
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);
    }

    /**
     * The leaderboard list callbacks below have no work to do, because this panel shows no list,
     * only its own site's rows.
     */
    @Override
    public void addFooterView() {
    }

    @Override
    public void removeFooterView() {
    }

    @Override
    public void showEmptyListView() {
    }

    @Override
    public void hideEmptyListView() {
    }

    @Override
    public void hideErrorView() {
    }

    @Override
    public void showErrorView(APIException e) {
    }

    @Override
    public void showLoadingFooterView() {
    }

    @Override
    public void showErrorFooterView() {
    }

    @Override
    public void showNoResultsFooterView() {
    }

    @Override
    public void onError(APIException e, String identifier) {
    }

    @Override
    public void onError(APIException e, String... identifiers) {

    }

    @Override
    public void onNextPage(List<RankingViewModel.SiteRankViewModel> siteRanks) {

    }

    @Override
    public void onPrevPageLoaded(List<RankingViewModel.SiteRankViewModel> siteRanks) {

    }

    @Override
    public void onInitLeaderboardListCompleted(List<RankingViewModel.SiteRankViewModel> lastWeekSitesScore) {

    }

    @Override
    protected boolean isValidViewModel() {
        return (getViewModel() != null);
    }

    /**
     * The order matters. The observer, presenters and layout all depend on the model set first.
     * When showEmptyCard reports the empty card, the deep link is still answered with true and
     * nothing else is set up.
     */
    @Override
    public void updateViewModel(RankingViewModel viewModel) {
        setViewModel(viewModel);

        if (showEmptyCard(false)) {
            DeepLinkUtils.respondToIntentForPanel(this, callback, true);
            return;
        }

        // onDestroy removes this registration.
        RankingObservableUtils.addObserver(this);
        initPresenter();
        setRankingLayout();
        setTitle(getTitleSpannable());
        DeepLinkUtils.respondToIntentForPanel(this, callback, false);
        // A tap on the panel as a whole posts an empty area key. Taps on single area rows post
        // that row's key instead.
        setOnClickListener(view -> onRankingPanelClicked(""));
    }

    /**
     * Publishes the click as an event carrying the area key, so whoever subscribes decides what to
     * open.
     */
    public void onRankingPanelClicked(String rankAreaKey) {
        new RankingPanelClickedEvent(rankAreaKey).selfPost();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RankingObservableUtils.removeObserver(this);
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    /**
     * Returns true whatever the base class returns.
     */
    @Override
    protected boolean hasSharingButton() {
        super.hasSharingButton();
        return true;
    }

    @Override
    protected void onShareClicked() {
        super.onShareClicked();
        if (callback != null) {
            callback.onShareButtonClicked(Panel.RANKING);
        }
    }

    /**
     * The share button stays locked until the deep link is created, or until the capture fails.
     */
    @Override
    public void sharePanel() {
        // Without a callback or view model nothing happens and the share button is never locked.
        if (callback != null && getViewModel() != null) {
            lockShareButton(true);
            Bitmap b = getShareableBitmap();
            if (b != null) {
                final Uri uri = FileUtils.store(getContext(), b, "PrintOS");

                final String emailSubject;
                // The order matters: world, then region, then sub-region. A site in the top five
                // both worldwide and in its region gets the worldwide subject with its worldwide
                // rank.
                if (getViewModel().isTopFiveWorld()) {
                    emailSubject = getContext().getString(R.string.share_ranking_subject_top5_in_world, String.valueOf(getViewModel().getWorldWideViewModel().getActualRank()));
                } else if (getViewModel().isTopFiveRegion()) {
                    emailSubject = getContext().getString(R.string.share_ranking_subject_top5_in_region, String.valueOf(getViewModel().getRegionViewModel().getActualRank()), getViewModel().getRegionViewModel().getName());
                } else if(getViewModel().isTopFiveSubRegion()){
                    emailSubject = getContext().getString(R.string.share_ranking_subject_top5_in_region, String.valueOf(getViewModel().getSubRegionViewModel().getActualRank()), getViewModel().getSubRegionViewModel().getName());
                } else {
                    emailSubject = getContext().getString(R.string.share_ranking_subject);
                }

                DeepLinkUtils.getShareBody(getContext(), 20, getPanelTag(), null, null, false, new DeepLinkUtils.BranchIOCallback() {
                    @Override
                    public void onLinkCreated(String deepLink) {
                        Analytics.sendEvent("share panel", Panel.RANKING.getDeepLinkTag());
                        // The callback receives the stored image, the subject, the created link
                        // and this panel. The button is unlocked only here, once the link exists.
                        callback.onScreenshotCreated(Panel.RANKING, uri, emailSubject, deepLink, RankingPanel.this);
                        lockShareButton(false);
                    }
                });
            } else {
                // The capture failed, so the button is unlocked straight away.
                lockShareButton(false);
            }
        }
    }

    /**
     * Hides the share and post-to-focus buttons so they are not in the screenshot, then shows both
     * again. Both end up visible whatever their state was before.
     */
    @Override
    public Bitmap getShareableBitmap() {
        setPostToFocusButtonVisibility(false);
        shareButton.setVisibility(View.GONE);
        Bitmap bitmap = FileUtils.getScreenShot(this);
        shareButton.setVisibility(View.VISIBLE);
        setPostToFocusButtonVisibility(true);
        return bitmap;
    }

    @Override
    public String getShareAction() {
        return "PB Ranking";
    }

    @Override
    public void refreshHistogramData() {
    }

    @Override
    public void updateTodayPanel(final TodayViewModel todayViewModel, final boolean timeStampTrusted) {
    }

    @Override
    public void updateTodayPanelWithActiveShifts(final ActiveShiftsViewModel activeShiftsViewModel) {
    }

    /**
     * Sets the shared rankingViewModel field first, because setupLikesLayout and the row builders
     * read it. Rows are appended as sub-region, region, then worldwide.
     */
    private void setRankingLayout() {
        rankingViewModel = getViewModel();
        noRankingDataTextView.setVisibility(GONE);
        rankAreaLayout.setVisibility(VISIBLE);
        rankAreaLayout.removeAllViews();
        setupLikesLayout();
        createAreaRankLayoutIfExists(rankAreaLayout, rankingViewModel.getSubRegionViewModel());
        createAreaRankLayoutIfExists(rankAreaLayout, rankingViewModel.getRegionViewModel());
        // The returned count covers all rows, even when the worldwide area is null. For example,
        // with no sub-region and both region and worldwide present, ranks is 2 and child 1 loses
        // its separator, so the last row never shows one.
        int ranks = createAreaRankLayoutIfExists(rankAreaLayout, rankingViewModel.getWorldWideViewModel());
        if (ranks > 0) {
            rankAreaLayout.getChildAt(ranks - 1).findViewById(R.id.separator_view).setVisibility(GONE);
        }
    }

    // like view
    @BindView(R.id.likes_layout)
    LinearLayout likesLayout;
    @BindView(R.id.likes_icon)
    ImageView likesIcon;
    @BindView(R.id.likes_progress_bar)
    ProgressBar likesProgressBar;
    @BindView(R.id.likes_numbers)
    TextView likesNumber;

    /**
     * Hidden entirely without like permission. The count text appears only when there is at least
     * 1 like, using the singular string for exactly 1. The icon shows the selected state only when
     * likedByMe is true. Click handlers are attached only when the leaderboard status is ENABLED.
     */
    private void setupLikesLayout() {

        final boolean enableLikesFeature = (PermissionsManager.getInstance().getRankingLeaderboardStatus() == RankingLeaderboardStatus.ENABLED);

        if (!RankingObservableUtils.checkIfUserHasPermissionToLike()) {
            likesLayout.setVisibility(GONE);
        } else {
            likesLayout.setVisibility(VISIBLE);

            if (rankingViewModel.getLikesResult() != null && rankingViewModel.getLikesResult().getNumberOfLikes() != null && rankingViewModel.getLikesResult().getNumberOfLikes() > 0) {
                likesNumber.setVisibility(VISIBLE);
                likesNumber.setText(rankingViewModel.getLikesResult().getNumberOfLikes() == 1 ? PrintOSApplication.getAppContext().getString(R.string.raking_number_of_like_one) :
                        PrintOSApplication.getAppContext().getString(R.string.raking_number_of_likes, String.valueOf(rankingViewModel.getLikesResult().getNumberOfLikes())));
            } else {
                likesNumber.setVisibility(GONE);
            }

            likesIcon.setVisibility(VISIBLE);
            likesProgressBar.setVisibility(GONE);
            likesIcon.setImageResource((rankingViewModel.getLikesResult() != null && rankingViewModel.getLikesResult().getLikedByMe() != null && rankingViewModel.getLikesResult().getLikedByMe()) ? R.drawable.icon_like_selected : R.drawable.icon_like_idle);

            if (enableLikesFeature) {
                // The container is made non-clickable so that the icon and the count each handle
                // their own taps.
                likesLayout.setClickable(false);
                likesLayout.setEnabled(false);
                likesLayout.setOnClickListener(null);

                likesIcon.setOnClickListener(view -> {
                    // Drops the cached ranking response under this key, so the refetch that
                    // follows the like is not answered from the cache.
                    ApiCacheUtils.clearApiCache("RANKING_CACHE_KEY");

                    // A missing like result or liked-by-me value counts as not liked, so the click sends a like.
                    final boolean isLikeAction = (rankingViewModel.getLikesResult() == null || rankingViewModel.getLikesResult().getLikedByMe() == null || !rankingViewModel.getLikesResult().getLikedByMe());


                    // The progress bar replaces the icon until a response arrives.
                    // setupLikesLayout, run on a failed response or on a refreshed shared state,
                    // restores the icon.
                    likesIcon.setVisibility(GONE);
                    likesProgressBar.setVisibility(VISIBLE);
                    // The count changes before the server answers. The guessed values are also
                    // kept in the isLiked and numberOfLikes fields.
                    updateNumberOfLikesText(isLikeAction);

                    if (isLikeAction) {
                        presenter.likeItemWithOrgIdAndSiteId(rankingViewModel.getOrgId(), rankingViewModel.getSiteId(), rankingViewModel.getCountryCode(), rankingViewModel.getYear(), rankingViewModel.getWeek(), 0, 0, true);
                    } else {
                        presenter.dislikeItemWithOrgIdAndSiteId(rankingViewModel.getOrgId(), rankingViewModel.getSiteId(), rankingViewModel.getYear(), rankingViewModel.getWeek(), 0, 0, true);
                    }


                    Analytics.sendEvent(isLikeAction ? "ranking leaderboard click like" : "ranking leaderboard click unlike", "leaderboard panel");
                });

                likesNumber.setOnClickListener(view -> {
                    // A second tap within 1500 ms is ignored because the view stays disabled for
                    // that long.
                    likesNumber.setEnabled(false);
                    likesNumber.postDelayed(() -> likesNumber.setEnabled(true), 1500);

                    // When like ids are already known, the likers list is requested directly.
                    // Otherwise the site ranking is refetched with the flag set, and
                    // onGettingModifiedLikeItem requests the list once the data arrives.
                    // getLikesResult is not null-checked on this path.
                    if (presenter != null && rankingViewModel.getLikesResult().getLikeIds() != null && !rankingViewModel.getLikesResult().getLikeIds().isEmpty()) {
                        presenter.getLikesListForOrg(rankingViewModel.getLikesResult().getLikeIds(), rankingViewModel.getOrgName());
                    } else {
                        getLikedItemData(true);
                    }

                });
            }
        }
    }


    private HomePresenter homePresenter;
    /**
     * Holds the request to open the likers list after the next refetch. updateRankingPanel passes
     * it on as isCalledFromNearLikesClick.
     */
    private boolean isLikesNumberPressedMyLowerThirdSite;
    /**
     * Does nothing before initPresenter has created the home presenter, and the flag is left
     * unchanged in that case.
     */
    private void getLikedItemData(boolean showListOfLikesWhenReady) {
        if (homePresenter != null) {
            isLikesNumberPressedMyLowerThirdSite = showListOfLikesWhenReady;
            homePresenter.getSiteRankingData(PrintOSApplication.getAppContext());
        }
    }

    /**
     * For an unlike with 3 likes, the text shows 2 likes and 2 is stored. With 1 like the text is
     * hidden and 0 is stored. For a like with 0 likes, the singular text is shown and 1 is stored.
     * A null result or count leaves the text unchanged and stores 0.
     */
    private void updateNumberOfLikesText(boolean isLikeAction) {

        int numberOfLikes = 0;
        RankingViewModel.LikesResult likesResult = rankingViewModel.getLikesResult();

        if (likesResult != null && rankingViewModel.getLikesResult().getNumberOfLikes() != null && rankingViewModel.getLikesResult().getNumberOfLikes() > 0 && !isLikeAction) {
            // un like;
            if (rankingViewModel.getLikesResult().getNumberOfLikes() == 1) {
                likesNumber.setVisibility(GONE);
            } else {
                numberOfLikes = rankingViewModel.getLikesResult().getNumberOfLikes() - 1;
                likesNumber.setText(numberOfLikes == 1 ? PrintOSApplication.getAppContext().getString(R.string.raking_number_of_like_one) :
                        PrintOSApplication.getAppContext().getString(R.string.raking_number_of_likes, String.valueOf(numberOfLikes)));
                likesNumber.setVisibility(VISIBLE);
            }

        } else if (rankingViewModel.getLikesResult() != null && rankingViewModel.getLikesResult().getNumberOfLikes() != null && rankingViewModel.getLikesResult().getNumberOfLikes() >= 0 && isLikeAction
                && rankingViewModel.getLikesResult().getNumberOfLikes() >= 0) {
            numberOfLikes = rankingViewModel.getLikesResult().getNumberOfLikes() + 1;

            likesNumber.setText(numberOfLikes == 1 ? PrintOSApplication.getAppContext().getString(R.string.raking_number_of_like_one) :
                    PrintOSApplication.getAppContext().getString(R.string.raking_number_of_likes, String.valueOf(numberOfLikes)));
            likesNumber.setVisibility(VISIBLE);
        }

        setNumberOfLikes(numberOfLikes);
        setIsLiked(isLikeAction);

    }

    /**
     * Set in setRankingLayout from getViewModel. The like handlers and updateMySiteRankingObserver
     * read and change it.
     */
    private RankingViewModel rankingViewModel;

    /**
     * The liked state and count guessed by the last tap. onFailedGettingItemData pushes them into
     * the shared state when the refetch fails.
     */
    private boolean isLiked;
    private int numberOfLikes;

    private void setNumberOfLikes(int numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public boolean isLiked() {
        return isLiked;
    }


    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Inflates and fills one row only when the area model is non-null. It returns the parent's
     * child count in either case, so the caller can find the last row.
     */
    private int createAreaRankLayoutIfExists(LinearLayout parent, RankingViewModel.SiteRankViewModel siteRankViewModel) {
        if (siteRankViewModel != null) {
            View areaRankView = LayoutInflater.from(getContext()).inflate(R.layout.area_rank_layout, parent, false);

            TextView titleText = (TextView) areaRankView.findViewById(R.id.weekly_printbeat_rank_area_title_text_view);
            TextView rankText = (TextView) areaRankView.findViewById(R.id.weekly_printbeat_rank_text_view);
            LinearLayout rankTrendLayout = (LinearLayout) areaRankView.findViewById(R.id.weekly_printbeat_rank_trend_layout);
            TextView offsetText = (TextView) areaRankView.findViewById(R.id.weekly_printbeat_rank_offset);
            ImageView trendIcon = (ImageView) areaRankView.findViewById(R.id.weekly_printbeat_rank_trend_icon);
            ImageView trophy = (ImageView) areaRankView.findViewById(R.id.trophy_image_view);

            areaRankView.findViewById(R.id.separator_view).setVisibility(VISIBLE);

            // The trend box's minimum width is its padding plus the width of that sample in the
            // rank text's paint. This keeps the box the same width in every row, whatever the
            // offset.
            float maxTextWidth = rankText.getPaint().measureText("00000"); // put here the max number of characters to support stable layout
            rankTrendLayout
                    .setMinimumWidth(rankTrendLayout.getPaddingLeft() + rankTrendLayout.getPaddingRight() + (int) maxTextWidth);

            titleText.setText(siteRankViewModel.getName() == null ? "" : siteRankViewModel.getName());

            trophy.setVisibility(siteRankViewModel.isTop() ? VISIBLE : INVISIBLE);

            // A lower-third site shows the model's message in place of a rank/total figure.
            if (siteRankViewModel.isLowerThird()) {
                rankText.setText(siteRankViewModel.getMessage());
            } else {
                String totalRankText = PrintOSApplication.getAppContext().getString(R.string.ranking_panel_total_rank_text,
                        HPLocaleUtils.getLocalizedValue(siteRankViewModel.getActualRank()),
                        HPLocaleUtils.getLocalizedValue(siteRankViewModel.getTotal()));

                // The text before the first "/" gets the week label size. From the "/" to the end
                // gets the HP_LIGHT typeface and the medium font size. For example, if the string
                // reads "5/120", then "5" and "/120" are styled apart.
                if (!TextUtils.isEmpty(totalRankText)) {
                    SpannableString totalRankSpannedString = new SpannableString(totalRankText);
                    int slashSignIndex = totalRankText.indexOf(BACK_SLASH);
                    Typeface boldFont = TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT);
                    totalRankSpannedString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.reports_week_label_text_size)), 0, slashSignIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    totalRankSpannedString.setSpan(new CustomTypefaceSpan("", boldFont), slashSignIndex, totalRankText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    totalRankSpannedString.setSpan(new AbsoluteSizeSpan((int) (getResources().getDimension(R.dimen.app_medium_font_size))), slashSignIndex, totalRankText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    rankText.setText(totalRankSpannedString);
                }
            }

            // getTrend must be non-null. Its background and direction icons come from the trend
            // value.
            rankTrendLayout.setBackgroundResource(siteRankViewModel.getTrend().getBackgroundIconResId());

            // An unchanged rank shows a padded "=" and clears the icon. Any other trend shows the
            // absolute offset, for example -3 as "3", with the direction icon giving the sign.
            if (siteRankViewModel.getTrend() == RankingViewModel.Trend.EQUALS) {
                offsetText.setText("   =   ");
                trendIcon.setImageResource(0);
            } else {
                String offset = HPLocaleUtils.getLocalizedValue(Math.abs(siteRankViewModel.getOffset()));
                offsetText.setText(offset);
                trendIcon.setImageResource(siteRankViewModel.getTrend().getDirectionIconResId());
            }

            // Each row posts its own area key, so a row tap can open that area rather than the
            // panel default.
            areaRankView.setOnClickListener(view -> {
                if (siteRankViewModel != null) {
                    onRankingPanelClicked(siteRankViewModel.getRankAreaType().getKey());
                }
            });

            parent.addView(areaRankView);
        }

        return parent.getChildCount();
    }

    /**
     * A full like result in the shared state replaces the model's result. Otherwise only
     * liked-by-me and the count are copied onto an existing result. If neither exists, the layout
     * is rebuilt from the unchanged model.
     */
    @Override
    public void updateMySiteRankingObserver() {
        if (RankingObservableUtils.getLikeResult() != null) {
            rankingViewModel.setLikesResult(RankingObservableUtils.getLikeResult());
        } else if (rankingViewModel.getLikesResult() != null) {
            rankingViewModel.getLikesResult().setLikedByMe(RankingObservableUtils.isMySiteLiked());
            rankingViewModel.getLikesResult().setNumberOfLikes(RankingObservableUtils.getMySiteNumberOfLikes());
        }
        setupLikesLayout();
    }

    /**
     * The presenters call this and hideLoadingView around their requests.
     */
    @Override
    public void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(GONE);
    }

    /**
     * The separator that createAreaRankLayoutIfExists searches for to split the rank text.
     */
    private static final String BACK_SLASH = "/";

    /**
     * On a failed like, the layout is rebuilt from the unchanged model after 1500 ms, which drops
     * the guessed count. On success, the site data is refetched without opening the likers list.
     */
    @Override
    public void onLikeResponseReceived(String organizationId, String siteId, boolean isLiked, int rank, int position, boolean isMySite) {
        if (!isLiked) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> setupLikesLayout(), 1500);
        } else {
            getLikedItemData(false);
        }
    }

    /**
     * Mirrors onLikeResponseReceived for unlikes: on failure the layout is restored after 1500 ms,
     * and on success the data is refetched.
     */
    @Override
    public void onDislikeResponseReceived(String organizationId, String siteId, boolean isUnliked, int rank, int position, boolean isMySite) {

        if (!isUnliked) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> setupLikesLayout(), 1500);
        } else {
            getLikedItemData(false);
        }
    }

    /**
     * An event is posted only for a non-empty list, so an empty result opens nothing.
     */
    @Override
    public void onLikesListReceived(List<LikersViewModel> likesViewModelList, String orgNameForTitle) {
        if (likesViewModelList != null && !likesViewModelList.isEmpty()) {

            new RankingPanelLikesClickedEvent(likesViewModelList, orgNameForTitle).selfPost();

        }
    }

    /**
     * Shows the error as a toast in the application context. A null error is ignored.
     */
    @Override
    public void onLikesActionsErrors(APIException error) {

        if (error != null) {
            HPUIUtils
                    .displayToast(PrintOSApplication.getAppContext(), HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), error));
        }
    }

    /**
     * Pushes the refreshed like state into RankingObservableUtils, treating a null likedByMe as
     * false. The likers list is requested only when the refetch came from a count tap and like ids
     * are present.
     */
    @Override
    public void onGettingModifiedLikeItem(RankingViewModel.SiteRankViewModel siteRankViewModel, boolean isCalledFromNearLikesClick, int position, boolean isMainLike) {
        if (siteRankViewModel != null) {
            if (siteRankViewModel.getLikesResult() != null) {
                RankingObservableUtils.setIsMySiteLiked(siteRankViewModel.getLikesResult().getLikedByMe() == null ? false : siteRankViewModel.getLikesResult().getLikedByMe(),
                        siteRankViewModel.getLikesResult().getNumberOfLikes(),
                        true, siteRankViewModel.getLikesResult(), siteRankViewModel.getOrgID(), siteRankViewModel.getSiteID());
            }

            if (isCalledFromNearLikesClick && siteRankViewModel.getLikesResult() != null && presenter != null) {
                if (siteRankViewModel.getLikesResult().getLikeIds() != null && !siteRankViewModel.getLikesResult().getLikeIds().isEmpty()) {

                    presenter.getLikesListForOrg(siteRankViewModel.getLikesResult().getLikeIds(), siteRankViewModel.getOrganizationName());

                }
            }
        }
    }

    /**
     * The refetch failed, so the optimistic values stored by updateNumberOfLikesText are published
     * instead, with no like result.
     */
    @Override
    public void onFailedGettingItemData(String orgId, String siteID) {

        RankingObservableUtils.setIsMySiteLiked(isLiked,
                getNumberOfLikes(),
                true, null, orgId, siteID);
    }

    /**
     * Uses the first area present, in the same sub-region, region, worldwide order as the rows,
     * and carries the pending likers-list flag. A null model is ignored.
     */
    @Override
    public void updateRankingPanel(RankingViewModel rankingViewModel) {
        if (rankingViewModel == null) {
            return;
        }

        if (rankingViewModel.getSubRegionViewModel() != null) {
            onGettingModifiedLikeItem(rankingViewModel.getSubRegionViewModel(), isLikesNumberPressedMyLowerThirdSite, 0, true);
        } else if (rankingViewModel.getRegionViewModel() != null) {
            onGettingModifiedLikeItem(rankingViewModel.getRegionViewModel(), isLikesNumberPressedMyLowerThirdSite, 0, true);
        } else if (rankingViewModel.getWorldWideViewModel() != null) {
            onGettingModifiedLikeItem(rankingViewModel.getWorldWideViewModel(), isLikesNumberPressedMyLowerThirdSite, 0, true);
        }

    }

    @Override
    public void updateHistogram(final TodayHistogramViewModel todayHistogramViewModel) {
    }

    @Override
    public void onSiteSettingsRetrieved(final Integer workingSchedule) {
    }

    @Override
    public void onGettingAllLFProModels(final LFProModel lfProModel, final TodayViewModel latexTodayProductionSnapshotViewModel) {
    }

    @Override
    public void updateProductionSnapshot(final ProductionViewModel productionViewModel) {
    }

    @Override
    public void updateLatexProductionSnapshot(final ProductionViewModel productionViewModel) {
    }

    @Override
    public void onSupportCasesDataRetrieved(final SupportCasesViewModel supportCasesViewModel) {
    }

    @Override
    public void onLastDaysPrintVolumeDataRetrieved(final LastDaysPrintVolumeModel lastDaysPrintVolumeModel) {
    }

    /**
     * Left empty. Ranking like updates reach this panel through updateMySiteRankingObserver
     * instead.
     */
    @Override
    public void updateRankingObserver() {
    }

    @Override
    public void onRealtimeFetching() {

    }

    @Override
    public void updatePrintersPanel(final List<DeviceViewModel> devices) {
    }

    /**
     * Has no body; this panel draws no Indigo live content.
     */
    public void updateIndigoLiveCard(final IndigoLiveViewModel indigoLiveViewModel) {

    }
}
