/*
 * Drives a RecyclerView of leaderboard rows built from site ranking models. Rows flagged
 * isMySiteRank get a larger cell with an embedded ranking breakdown panel; all others get a plain
 * cell. bindItemViewHolder fills rank, score, trend, flag, trophy and likes, and turns taps on
 * likes, like counts and cells into posted events. An empty placeholder model at the end of items
 * stands for the loading, error and no-results footer. Search highlighting runs through the
 * Filter: publishResults stores the matching indices in filteredItemsIndices, and the next bind
 * reads them to tint site names.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.ranking.RankingBreakdownPanel;
import com.hp.printosmobile.presentation.modules.ranking.RankingObservableUtils;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LBAdapterEventRecieverType;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderBoardLikeIconPressedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardAdapterFilterChangedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardCellClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.LeaderboardGetLikesEvent;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the callback for the breakdown panels. Screenshots taken inside an own-site cell
 * therefore reach the callbacks given at construction.
 */
public class LeaderboardListAdapter extends PrintOSBaseAdapter<RankingViewModel.SiteRankViewModel> implements Filterable, RankingBreakdownPanel.RankBreakdownPanelCallback {
    /**
     * Shown instead of an offset when the trend is EQUALS. The surrounding spaces give the text
     * some width.
     */
    public static final String EQUALS = "   =   ";
    private final Context context;
    private final LeaderboardAdapterCallbacks callbacks;
    /**
     * Together with siteRank, decides which row shows a gap below it; see the gap checks in
     * bindItemViewHolder.
     */
    private final int lowerThirdValue;
    private final int siteRank;
    /**
     * When true, likes are hidden, tapping a cell skips the name toast, and the last plain row
     * gets a gap.
     */
    private final boolean isAdmin;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter filter;
    private final RankingViewModel.RankAreaType rankAreaType;
    private final LBAdapterEventRecieverType eventReceiverType;
    /**
     * Null until the own-site row is bound; getMySiteCountryCode covers that case.
     */
    private String mySiteCountryCode;

    /**
     * View-type codes for site rows. The footer slot uses 1, so neither of these matches it.
     */
    private static final int NOT_MY_SITE_CELL_ID = 2;
    private static final int MY_SITE_CELL_ID = 3;

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while isFooterAdded is set. Every other position
        // picks a cell layout from the model's own-site flag.
        if (isLastPosition(position) && isFooterAdded) {
            return 1;
        }

        return getSiteItemViewType(position);
    }

    private int getSiteItemViewType(int position) {
        RankingViewModel.SiteRankViewModel object = items.get(position);
        return object.isMySiteRank() ? MY_SITE_CELL_ID : NOT_MY_SITE_CELL_ID;
    }

    /**
     * Set when the footer is bound. The show*Footer methods do nothing while it is null.
     */
    private FooterViewHolder footerViewHolder;
    /**
     * Holds boxed Integer row indices of search matches. publishResults and removeHighlighting
     * replace it with a new list rather than clearing it.
     */
    private ArrayList<Object> filteredItemsIndices = new ArrayList<>();

    /**
     * Receives the screenshots that breakdown panels report through onScreenshotCreated.
     */
    interface LeaderboardAdapterCallbacks {
        void onScreenshotCreated(Panel panel, Uri uri, String title, String description, SharableObject sharableObject);
    }

    /**
     * Only stores its arguments. Rows arrive later through addAll or insertItems.
     */
    public LeaderboardListAdapter(RankingViewModel.RankAreaType rankAreaType, LBAdapterEventRecieverType eventReceiverType, Context context, LeaderboardAdapterCallbacks callbacks, int lowerThirdValue, int siteRank, boolean isAdmin) {
        this.rankAreaType = rankAreaType;
        this.context = context;
        this.callbacks = callbacks;
        this.lowerThirdValue = lowerThirdValue;
        this.siteRank = siteRank;
        this.isAdmin = isAdmin;
        this.eventReceiverType = eventReceiverType;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Own-site rows get the larger layout that holds the graph container. Any other view
            // type gets the plain cell.
            if (viewType == MY_SITE_CELL_ID) {
                return new MySiteViewHolder(inflater.inflate(R.layout.leaderboard_cell_my_site, parent, false));
            } else {
                return new SiteViewHolder(inflater.inflate(R.layout.leaderboard_cell, parent, false));
            }

    }


    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_footer, parent, false);
        FooterViewHolder footerViewHolder = new FooterViewHolder(v);
        // Retry taps go to onReloadClickListener, which may be unset, so it is checked for null on
        // every tap.
        footerViewHolder.reloadButton.setOnClickListener(v1 -> {
            if (onReloadClickListener != null)
                onReloadClickListener.onReloadClick();
        });
        return footerViewHolder;
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // Kept so that the show*Footer methods can switch its three layouts later.
        this.footerViewHolder = (FooterViewHolder) holder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returning early leaves a recycled row showing whatever it displayed last.
        if (context == null) {
            return;
        }
        RankingViewModel.SiteRankViewModel rankingItem = getItem(position);
        if (rankingItem == null) {
            return;
        }
        // The cast works for both layouts because MySiteViewHolder extends SiteViewHolder.
        SiteViewHolder siteViewHolder = (SiteViewHolder) holder;

        siteViewHolder.rankingTextView.setText(HPLocaleUtils.getLocalizedValue(rankingItem.getActualRank()));
        siteViewHolder.scoreTextView.setText(HPLocaleUtils.getLocalizedValue(rankingItem.getScore()));


        siteViewHolder.siteNameTextView.setText(rankingItem.getName());
        // The index is boxed to Integer, matching what publishResults stores.
        if (filteredItemsIndices.contains(position)) {
            siteViewHolder.siteNameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.c5));
        } else {
            siteViewHolder.siteNameTextView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }


        // Reserve room for a five-digit value in the rank and trend columns
        float textWidth = siteViewHolder.rankingTextView.getPaint().measureText("00000");
        // For example, if "00000" measures 60 px and the paddings are 6 px each, the rank column
        // is set to 72 px wide.
        siteViewHolder.rankingTextView.setWidth((int) textWidth + (siteViewHolder.rankingTextView.getPaddingLeft() + siteViewHolder.rankingTextView.getPaddingRight()));
        siteViewHolder.trendLayout.setMinimumWidth((int) textWidth + (siteViewHolder.trendLayout.getPaddingLeft() + siteViewHolder.trendLayout.getPaddingRight()));

        // Dummy rows hide the name, score, flag and incognito icon. The next call then limits the
        // incognito icon to incognito rows that are neither dummy nor the own site.
        HPUIUtils.setVisibility(!rankingItem.isDummyModel(), siteViewHolder.incognitoImageView, siteViewHolder.flagImageView, siteViewHolder.scoreTextView, siteViewHolder.siteNameTextView);
        HPUIUtils.setVisibilityForViews(!rankingItem.isMySiteRank() && !rankingItem.isDummyModel() && rankingItem.isIncognito(),
                siteViewHolder.incognitoImageView);
        // Lower-third rows hide the rank number unless they are dummies.
        HPUIUtils.setVisibilityForViews(rankingItem.isDummyModel() || !rankingItem.isLowerThird(),
                siteViewHolder.rankingTextView);


        // Likes appear only when the user may like, the row is a real site that is not incognito,
        // the viewer is not an admin and like data is present. Otherwise the whole likes block is
        // gone.
        if (RankingObservableUtils.checkIfUserHasPermissionToLike() && !rankingItem.isDummyModel() && !rankingItem.isIncognito() && !isAdmin && rankingItem.getLikesResult() != null) {
            siteViewHolder.likesLayout.setVisibility(View.VISIBLE);


            int icon;
            // A null likedByMe counts as not liked.
            if (rankingItem.getLikesResult().getLikedByMe() != null && rankingItem.getLikesResult().getLikedByMe()) {
                icon = R.drawable.icon_like_selected;
            } else {
                icon = R.drawable.icon_like_idle;
            }
            siteViewHolder.likesIcon.setImageResource(icon);

            // Resets the spinner that an earlier tap on this recycled row may have left visible.
            siteViewHolder.likesProgressBar.setVisibility(View.GONE);
            siteViewHolder.likesIcon.setVisibility(View.VISIBLE);

            // With 0 or null likes the count is INVISIBLE, so its space stays reserved. A count of
            // 1 uses the singular string; a count of 5 fills the plural string with "5".
            if (rankingItem.getLikesResult() != null && rankingItem.getLikesResult().getNumberOfLikes() != null && rankingItem.getLikesResult().getNumberOfLikes() > 0) {
                siteViewHolder.likesNumber.setVisibility(View.VISIBLE);
                String text;
                if (rankingItem.getLikesResult().getNumberOfLikes() == 1) {
                    text = PrintOSApplication.getAppContext().getString(R.string.raking_number_of_like_one);
                } else {
                    text = PrintOSApplication.getAppContext().getString(R.string.raking_number_of_likes, String.valueOf(rankingItem.getLikesResult().getNumberOfLikes()));
                }
                siteViewHolder.likesNumber.setText(text);
            } else {
                siteViewHolder.likesNumber.setVisibility(View.INVISIBLE);
            }
            siteViewHolder.likesIcon.setOnClickListener(v -> {

                // The icon is unclickable for 1500 ms, so repeated taps cannot post several like
                // events. The spinner shown afterwards stays until the row is bound again.
                siteViewHolder.likesIcon.setClickable(false);
                siteViewHolder.likesIcon.postDelayed(() -> siteViewHolder.likesIcon.setClickable(true), 1500);
                // Sends the opposite of the current state: a row liked by me posts false, and any
                // other row posts true. The country code is the own site's, not this row's.
                likeIconPressed(!(rankingItem.getLikesResult().getLikedByMe() != null && rankingItem.getLikesResult().getLikedByMe()), rankingItem.getOrgID(), rankingItem.getSiteID(), getMySiteCountryCode(), rankingItem.getYear(), rankingItem.getWeek(), rankingItem.getActualRank(), holder instanceof MySiteViewHolder, position);

                siteViewHolder.likesProgressBar.setVisibility(View.VISIBLE);
                siteViewHolder.likesIcon.setVisibility(View.GONE);
            });
            siteViewHolder.likesNumber.setOnClickListener(v -> {
                // The same 1500 ms guard protects the request for the list of likers.
                v.setEnabled(false);
                siteViewHolder.likesNumber.postDelayed(() -> siteViewHolder.likesNumber.setEnabled(true), 1500);
                getLikesPressed(rankingItem.getLikesResult().getLikeIds(),
                        rankingItem.getOrganizationName(),
                        rankingItem.getOrgID(),
                        rankingItem.getSiteID(),
                        rankingItem.getActualRank(),
                        holder instanceof MySiteViewHolder);
            });

        } else {
            siteViewHolder.likesLayout.setVisibility(View.GONE);
        }
        siteViewHolder.trendLayout.setBackgroundResource(rankingItem.getTrend().getBackgroundIconResId());
        // EQUALS shows the padded text and clears the arrow with resource 0. Otherwise the offset
        // is shown without its sign, so -3 and 3 both read 3 and only the arrow gives the
        // direction.
        if (rankingItem.getTrend() == RankingViewModel.Trend.EQUALS) {
            siteViewHolder.trendOffset.setText(EQUALS);
            siteViewHolder.trendIcon.setImageResource(0);
        } else {
            siteViewHolder.trendOffset.setText(HPLocaleUtils.getLocalizedValue(Math.abs(rankingItem.getOffset())));
            siteViewHolder.trendIcon.setImageResource(rankingItem.getTrend().getDirectionIconResId());
        }

        HPUIUtils.setVisibility(rankingItem.isInTop(), siteViewHolder.trophyImageView);

        // The flag is loaded with a center crop only when a URL exists; otherwise the view is
        // removed from layout.
        if (!TextUtils.isEmpty(rankingItem.getCountryFlagUrl())) {
            siteViewHolder.flagImageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().
                    centerCrop();
            GlideImageLoader.getInstance().load(rankingItem.getCountryFlagUrl(), options, siteViewHolder.flagImageView, false);
        } else {
            siteViewHolder.flagImageView.setVisibility(View.GONE);
        }

        // Own-site cells need the setup below. Plain cells only set their background, click
        // handler and gap.
        if (holder instanceof MySiteViewHolder) {
            MySiteViewHolder mySiteViewHolder = (MySiteViewHolder) holder;
            mySiteViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            HPUIUtils.setVisibility(rankingItem.isLowerThird(), mySiteViewHolder.lowerThirdLabel);
            // Lower-third own-site rows show the label in place of the rank number.
            HPUIUtils.setVisibility(!rankingItem.isLowerThird(), mySiteViewHolder.rankingTextView);
            if (rankingItem.isLowerThird()) {
                HPUIUtils.setVisibility(false, mySiteViewHolder.incognitoImageView);
            } else {
                HPUIUtils.setVisibilityForViews(false, mySiteViewHolder.incognitoImageView);
            }
            LinearLayout.LayoutParams panelLayoutParams = HPUIUtils.getPanelLayoutParams(context);
            // A new breakdown panel is built on every bind. removeAllViews runs first, so a
            // recycled cell keeps only one panel.
            RankingBreakdownPanel rankingBreakdownPanel = new RankingBreakdownPanel(context, mySiteViewHolder.mySiteCellContainerView);
            rankingBreakdownPanel.addListener(this);
            rankingBreakdownPanel.updateViewModel(rankingItem.getRankBreakdownViewModel());
            mySiteViewHolder.graphContainer.removeAllViews();
            mySiteViewHolder.graphContainer.addView(rankingBreakdownPanel, panelLayoutParams);
            // Tracing with lowerThirdValue 10: if siteRank is 15, the gap shows only at position
            // 10. If siteRank is 8, it shows only at position 9. In every other case it is hidden.
            if (siteRank > lowerThirdValue && lowerThirdValue == position) {
                mySiteViewHolder.mySiteLastCellGap.setVisibility(View.VISIBLE);
            } else if (siteRank <= lowerThirdValue) {
                mySiteViewHolder.mySiteLastCellGap.setVisibility(lowerThirdValue - 1 == position ? View.VISIBLE : View.GONE);
            } else {
                mySiteViewHolder.mySiteLastCellGap.setVisibility(View.GONE);
            }

            mySiteViewHolder.leaderboardCell.setOnClickListener(v -> onCellClicked(rankingItem));
            // The plain-cell gap is always hidden in this layout, which uses mySiteLastCellGap
            // instead.
            mySiteViewHolder.lastCellGap.setVisibility(View.GONE);
            // Every like sent from any row carries this code. It is set when the own-site row
            // is bound. Until then, likes look it up in items.
            mySiteCountryCode = rankingItem.getCountryCode();
        } else {
            // The background and click handler are set on every bind because rows are recycled.
            siteViewHolder.rankingCellContainer.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            siteViewHolder.rankingCellContainer.setOnClickListener(v -> onCellClicked(rankingItem));
            // Admins get a gap under the final position. Otherwise, as in the own-site branch, the
            // gap falls at position lowerThirdValue - 1 while siteRank <= lowerThirdValue, for
            // example position 9 when the value is 10.
            if (isAdmin && position == (getItemCount() - 1)) {
                siteViewHolder.lastCellGap.setVisibility(View.VISIBLE);
            } else {
                siteViewHolder.lastCellGap.setVisibility(siteRank <= lowerThirdValue && lowerThirdValue - 1 == position ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Posts the like toggle. Like every event this adapter posts, it carries rankAreaType and
     * eventReceiverType.
     */
    private void likeIconPressed(boolean liked, String orgId, String siteId, String countryCode, int year, int week, int rankPosition, boolean isMySite, int cellPosition) {
        LeaderBoardLikeIconPressedEvent.
                getSpecificEvent(rankAreaType, eventReceiverType, liked, orgId, siteId, countryCode, year, week, rankPosition, isMySite, cellPosition).selfPost();
    }

    /**
     * Falls back to the first own-site model in items. That result is not stored, and null is
     * returned when no own-site model exists.
     */
    private String getMySiteCountryCode() {
        if (mySiteCountryCode == null) {
            for (RankingViewModel.SiteRankViewModel model : items) {
                if (model != null && model.isMySiteRank()) {
                    return model.getCountryCode();
                }
            }
        }
        return mySiteCountryCode;
    }

    /**
     * Posts a request for the likers of one site, identified by its like ids, organization and
     * site.
     */
    private void getLikesPressed(List<Long> likeId, String organizationName, String orgId, String siteId, int position, boolean isMySite) {
        LeaderboardGetLikesEvent.
                getSpecificEvent(rankAreaType, eventReceiverType, likeId, organizationName, orgId, siteId, false, position, isMySite).selfPost();
    }

    private void onCellClicked(RankingViewModel.SiteRankViewModel item) {
        // Incognito rows only show a toast and post nothing. Dummy rows and rows with an empty
        // name do nothing at all. Any other row toasts its name for non-admins and posts a
        // cell-clicked event.
        if (item.isIncognito()) {
            HPUIUtils.displayToast(context, context.getResources().getString(R.string.ranking_leaderboard_incognito_organization_toast_message));
        } else if (!item.isDummyModel() && !TextUtils.isEmpty(item.getName())) {
            if (!isAdmin) {
                HPUIUtils.displayToastWithCenteredText(context, item.getName());
            }
            leaderboardCellClicked(item);
        }
    }

    private void leaderboardCellClicked(RankingViewModel.SiteRankViewModel rankingItem) {
        LeaderboardCellClickedEvent.
                getSpecificEvent(rankAreaType, eventReceiverType, rankingItem).selfPost();
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        // Reuses the footer layout and its retry wiring. The header overrides below are empty, so
        // this adapter never updates this holder after creating it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_footer, parent, false);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(v);
        headerViewHolder.reloadButton.setOnClickListener(v1 -> {
            if (onReloadClickListener != null)
                onReloadClickListener.onReloadClick();
        });
        return headerViewHolder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {

    }

    /**
     * Left empty, so this adapter never adds a header itself.
     */
    @Override
    public void addHeaderView() {

    }

    @Override
    protected void showErrorHeader() {

    }

    @Override
    protected void showLoadMoreHeader() {
    }

    @Override
    protected void showNoResultsHeader() {
    }

    @Override
    protected void showLoadMoreFooter() {
        // Each footer state shows one of the three layouts and hides the other two. Calls made
        // before the footer is first bound are ignored.
        if (footerViewHolder != null) {
            footerViewHolder.noResultsLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.GONE);
            footerViewHolder.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showErrorFooter() {
        if (footerViewHolder != null) {
            footerViewHolder.noResultsLayout.setVisibility(View.GONE);
            footerViewHolder.loadingLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showNoResultsFooter() {
        if (footerViewHolder != null) {
            footerViewHolder.loadingLayout.setVisibility(View.GONE);
            footerViewHolder.errorLayout.setVisibility(View.GONE);
            footerViewHolder.noResultsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFooterView() {
        // Removing first keeps only one placeholder. The fresh empty model appended to items is
        // the last position, which getItemViewType maps to the footer while the flag is set.
        removeFooterView();
        isFooterAdded = true;
        RankingViewModel.SiteRankViewModel model = new RankingViewModel.SiteRankViewModel();
        this.add(model);
    }

    @Override
    public void removeFooterView() {
        isFooterAdded = false;
        // Placeholders are recognised by an actual rank of 0. Every such item is removed, and its
        // row removal is notified one at a time.
        for (int i = 0; i < items.size(); i++) {
            RankingViewModel.SiteRankViewModel model = items.get(i);
            if (model != null && model.getActualRank() == 0) {
                items.remove(i);
                notifyItemRemoved(i);
            }

        }

    }

    @Override
    public void addAll(List<RankingViewModel.SiteRankViewModel> collection) {
        super.addAll(collection);
    }

    @Override
    public void onShareButtonClicked(PrintOSPanelView panelView) {

    }

    @Override
    public void onShareButtonClicked(Panel panel) {

    }

    @Override
    public void onScreenshotCreated(Panel panel, Uri imageUri, String title, String description, SharableObject sharableObject) {
        // Forwards only when both the panel and the callbacks are present. The two share overrides
        // above do nothing.
        if (panel != null && callbacks != null) {
            callbacks.onScreenshotCreated(panel, imageUri, title, description, sharableObject);
        }
    }

    /**
     * Its views are bound in the constructor. createFooterViewHolder wires the retry button, and
     * the show*Footer methods toggle the three layouts.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_layout)
        FrameLayout loadingLayout;
        @BindView(R.id.error_layout)
        RelativeLayout errorLayout;
        @BindView(R.id.no_results_layout)
        RelativeLayout noResultsLayout;
        @BindView(R.id.retry_btn)
        Button reloadButton;

        FooterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Has the same fields and ids as the footer holder, because both inflate the same layout.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_layout)
        FrameLayout loadingLayout;
        @BindView(R.id.error_layout)
        RelativeLayout errorLayout;
        @BindView(R.id.no_results_layout)
        RelativeLayout noResultsLayout;
        @BindView(R.id.retry_btn)
        Button reloadButton;

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds every view of the plain cell. bindItemViewHolder fills them for both cell layouts.
     */
    public static class SiteViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ranking_cell_position)
        TextView rankingTextView;
        @BindView(R.id.ranking_cell_site_name)
        TextView siteNameTextView;
        @BindView(R.id.ranking_cell_score)
        TextView scoreTextView;
        @BindView(R.id.ranking_cell_country_flag)
        ImageView flagImageView;
        @BindView(R.id.ranking_cell_incognito_icon)
        ImageView incognitoImageView;
        @BindView(R.id.ranking_cell_offset_layout)
        LinearLayout trendLayout;
        @BindView(R.id.ranking_cell_trend_icon)
        ImageView trendIcon;
        @BindView(R.id.ranking_cell_offset)
        TextView trendOffset;
        @BindView(R.id.ranking_cell_trophy_icon)
        ImageView trophyImageView;
        @BindView(R.id.last_cell_gap)
        View lastCellGap;
        @BindView(R.id.ranking_leaderboard_cell_container)
        View rankingCellContainer;
        @BindView(R.id.likes_layout)
        LinearLayout likesLayout;
        @BindView(R.id.likes_icon)
        ImageView likesIcon;
        @BindView(R.id.likes_numbers)
        TextView likesNumber;
        @BindView(R.id.likes_progress_bar)
        ProgressBar likesProgressBar;

        public SiteViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    /**
     * Adds the own-site views to those of the plain cell, so the own-site layout must contain both
     * sets of required ids.
     */
    public static class MySiteViewHolder extends SiteViewHolder {

        @BindView(R.id.ranking_leaderboard_my_site_lower_third_label)
        TextView lowerThirdLabel;
        @BindView(R.id.ranking_leaderboard_my_site_graph_container)
        LinearLayout graphContainer;
        @BindView(R.id.my_site_container_view)
        View mySiteCellContainerView;
        @BindView(R.id.my_site_last_cell_gap)
        View mySiteLastCellGap;
        @BindView(R.id.leaderboard_cell)
        View leaderboardCell;

        public MySiteViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }

    /**
     * Overwrites existing rows in place and never adds new ones. A null list is ignored.
     */
    public void insertItems(List<RankingViewModel.SiteRankViewModel> items) {
        if (items == null) {
            return;
        }

        // Each model replaces the item at the index given by its rank
        for (RankingViewModel.SiteRankViewModel model : items) {
            int index = model.getActualRank() - 1;
            // Rank is a 1-based index, so a model with actual rank 4 replaces index 3. Ranks of 0
            // or below, or past the current size, are dropped.
            if (index >= 0 && index < this.items.size()) {
                this.items.set(index, model);
            }

        }

        // Every row is rebound, since the replaced positions are not tracked.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Built once and kept in filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Lowercased in the default locale, which matches the lowercased names
                    // compared in publishResults.
                    String filterPattern = charSequence.toString().toLowerCase();

                    FilterResults res = new FilterResults();
                    // Android runs performFiltering off the main thread, so only the pattern is
                    // prepared here. Rows are matched in publishResults on the main thread.
                    res.values = filterPattern;
                    return res;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    String filterPattern = (String) results.values;
                    // This is the live adapter list, including any footer placeholder. Null models
                    // are treated as an empty name.
                    List<RankingViewModel.SiteRankViewModel> allItems = items;
                    int count = allItems.size();
                    // This list is replaced here and read by bindItemViewHolder after the rows
                    // are refreshed.
                    filteredItemsIndices = new ArrayList<>();
                    // An empty pattern leaves the list empty, which clears all highlights.
                    // Otherwise the match is a case-insensitive substring test: "shop" marks index
                    // 2 if the model at index 2 is named "PrintShop".
                    if (!filterPattern.isEmpty()) {
                        for (int i = 0; i < count; i++) {
                            RankingViewModel.SiteRankViewModel model = allItems.get(i);
                            String name = model == null ? "" : model.getName();
                            if (name.toLowerCase().contains(filterPattern)) {
                                filteredItemsIndices.add(i);
                            }
                        }
                    }
                    // The double cast is unchecked but holds, since only int indices are added.
                    // Listeners receive the list before the rows are refreshed.
                    adapterFilterChanged((ArrayList<Integer>) (List<?>) filteredItemsIndices);
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private void adapterFilterChanged(ArrayList<Integer> values) {
        LeaderboardAdapterFilterChangedEvent.getSpecificEvent(rankAreaType, eventReceiverType, values).selfPost();
    }

    public void removeHighlighting() {
        // Clears all highlights without posting a filter event, then rebinds every row.
        filteredItemsIndices = new ArrayList<>();
        notifyDataSetChanged();
    }
}
