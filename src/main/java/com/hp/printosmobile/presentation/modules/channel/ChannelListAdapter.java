/*
 * Feeds a RecyclerView with one header card summarizing the dashboard, one expandable card per
 * channel, and an optional footer. Every row, header and footer included, is an ExpandableModel in
 * the base adapter's items list. The header and footer rows are placeholders whose
 * channelViewModel is null, so an adapter position indexes items directly. Each channel card
 * switches between a collapsed state that shows print volume and an expanded state that shows the
 * score description and a nested KPI list, using a height animation plus a delayed transition. One
 * adapter-wide flag throttles expand and collapse, and share, drill-down, scroll-freeze and
 * see-more events go out through ChannelListAdapterCallback.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends PrintOSBaseAdapter<ChannelListAdapter.ExpandableModel> {
    /**
     * Window in milliseconds after an expand or collapse during which further toggles on any card
     * are ignored.
     */
    private static final long FREEZE_DELAY = 900;
    private static final long ANIMATION_DURATION = 250;
    /**
     * Also reused as the time the show-more and show-less views stay disabled after a tap.
     */
    private static final long SHARE_DELAY = 1000;

    /**
     * Kept apart from 0 and 1, which getItemViewType returns for the header and footer rows.
     */
    private static final int CHANNEL_VIEW = 2;
    /**
     * Scores of 70 and above count as good; from AVERAGE_LIMIT (50) up to 69 count as average, and
     * anything lower counts as poor.
     */
    private static final int GOOD_LIMIT = 70;
    private static final int AVERAGE_LIMIT = 50;
    private final boolean canIndigoOrgViewCorporateView;
    /**
     * Set only when a FooterViewHolder is bound, and read by the show*Footer methods, which do
     * nothing while it is null.
     */
    private FooterViewHolder footerViewHolder;
    /**
     * Shared by all channel holders, so expanding one card also blocks a toggle on every other
     * card until FREEZE_DELAY elapses.
     */
    private boolean freezeExpandCollapse = false;

    private ChannelDashboardViewModel channelDashboardViewModel;
    private ChannelListAdapterCallback callback;
    /**
     * When true, the footer is a plain margin view instead of the loading/error/no-results footer.
     */
    private boolean isStaticList;


    /**
     * Row model for the whole list: channel rows carry a channelViewModel, while header and footer
     * placeholders leave it null. footerTypeEnum is only written on the last item, where
     * updateFooterView stores it so a rebind can restore the footer state.
     */
    class ExpandableModel {
        ChannelViewModel channelViewModel;
        boolean isExpanded;
        FooterTypeEnum footerTypeEnum;
    }

    @Override
    public int getItemViewType(int position) {
        // For items header, A, B, footer (size 4), position 0 gives 0, position 3 gives 1 and
        // positions 1 and 2 give CHANNEL_VIEW. Without a header or footer flag, those positions
        // fall through to CHANNEL_VIEW.
        if (position == 0 && isHeaderAdded) {
            return 0;
        } else return isLastPosition(position) && isFooterAdded ? 1 : CHANNEL_VIEW;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.share_button)
        View shareButton;
        @BindView(R.id.sharable_content)
        View sharableContent;
        @BindView(R.id.header_title)
        TextView headerTitle;
        @BindView(R.id.customer_title_text_view)
        TextView customerTitleTextView;
        @BindView(R.id.customer_number_container)
        View customerNumberContainer;
        @BindView(R.id.customers_spacer)
        View customersSpacer;
        @BindView(R.id.customer_number_text_view)
        TextView customerNumberTextView;
        @BindView(R.id.sites_number_text_view)
        TextView sitesNumberTextView;
        @BindView(R.id.device_number_text_view)
        TextView deviceNumberTextView;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The button is disabled and made unclickable before the callback runs, and nothing in
            // this adapter turns it back on. true tells the callback this is the header share,
            // while channel cards pass false.
            shareButton.setOnClickListener((View v) -> {
                shareButton.setEnabled(false);
                shareButton.setClickable(false);
                if (callback != null){
                    callback.shareView(sharableContent, shareButton, true);
                }
            });
        }
    }

    /**
     * Its three layouts are shown one at a time by showLoadMoreFooter, showErrorFooter and
     * showNoResultsFooter.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loading_layout)
        FrameLayout loadingLayout;
        @BindView(R.id.error_layout)
        RelativeLayout errorLayout;
        @BindView(R.id.no_results_layout)
        RelativeLayout noResultsLayout;
        @BindView(R.id.retry_btn)
        Button reloadButton;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Spacer footer used for static lists; it has no fields and no binding.
     */
    static class FooterMarginViewHolder extends RecyclerView.ViewHolder {
        public FooterMarginViewHolder(View view) {
            super(view);
        }
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements ChannelScoreListAdapter.ChannelScoreListAdapterCallback {
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.device_number_text_view)
        TextView deviceNumberTextView;
        @BindView(R.id.site_number_text_view)
        TextView siteNumberTextView;
        @BindView(R.id.print_beat_score_description_view)
        View printBeatScoreDescriptionView;
        @BindView(R.id.score_progress_bar)
        ProgressBar scoreProgressBar;
        @BindView(R.id.progress_text_view)
        TextView progressTextView;
        @BindView(R.id.max_progress_text_view)
        TextView maxProgressTextView;
        @BindView(R.id.share_button)
        View shareButton;
        @BindView(R.id.show_more_view)
        View showMoreView;
        @BindView(R.id.collapsible_view)
        View collapsibleView;
        @BindView(R.id.collapsible_content_view)
        View collapsibleContentView;
        @BindView(R.id.score_list)
        RecyclerView scoreList;
        @BindView(R.id.show_less_view)
        View showLessView;
        @BindView(R.id.print_volume_score_layout)
        View printVolumeLayout;
        @BindView(R.id.print_volume_text_view)
        TextView printVolumeNameTextView;
        @BindView(R.id.print_volume_kpi_score)
        TextView printVolumeSoreTextView;
        @BindView(R.id.print_volume_max_kpi_score)
        TextView printVolumeMaxScoreTextView;
        @BindView(R.id.impressions_value_text_view)
        TextView impressionsValueTextView;
        @BindView(R.id.impressions_unit_text_view)
        TextView impressionsUnitTextView;
        @BindView(R.id.spacer)
        View spacer;
        @BindView(R.id.dev_site_linear_layout)
        LinearLayout devSiteLinearLayout;
        @BindView(R.id.site_number_container)
        View siteNumberContainer;
        @BindView(R.id.header_layout)
        ViewGroup headerLayout;
        @BindView(R.id.channel_item_container)
        ViewGroup channelItemContainer;

        /**
         * Created on the first bind of this holder and reused on later binds.
         */
        ChannelScoreListAdapter adapter;
        RecyclerView.LayoutManager layoutManager;
        /**
         * Set on each bind; expand, collapse and share all read and write this model, so the
         * expanded state follows the row rather than the recycled holder.
         */
        ExpandableModel model;
        /**
         * Holds the same view that was passed to super, which is also the view handed to the share
         * callback.
         */
        View itemView;
        /**
         * Set on each bind and reported through onSeeMoreOrLessClicked after an expand.
         */
        int position;

        ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            showMoreView.setOnClickListener((View v) -> {
                // Only showMoreView is disabled here, for SHARE_DELAY (1000 ms), so repeated taps
                // do not queue more expands.
                showMoreView.setEnabled(false);
                new Handler().postDelayed(() -> showMoreView.setEnabled(true), SHARE_DELAY);
                expandChild();
            });

            collapsibleView.setOnClickListener((View v) -> {
                // This disables showLessView, not collapsibleView, which is the view that received
                // the tap.
                showLessView.setEnabled(false);
                new Handler().postDelayed(() -> showLessView.setEnabled(true), SHARE_DELAY);
                collapseChild();
            });

            shareButton.setOnClickListener((View v) -> {
                if (callback != null && model != null) {
                    // A collapsed card is expanded first. The share waits 1000 ms, which is longer
                    // than the 450 ms delay plus the 250 ms transition that expandChild schedules,
                    // so the share runs after the expanded layout has been applied.
                    if (!model.isExpanded) {
                        expandChild();
                        //Delay share
                        new Handler().postDelayed(() -> share(), SHARE_DELAY);
                    } else {
                        share();
                    }
                }
            });

            // The name and the header area both drill down; for placeholder rows nothing happens
            // because their channelViewModel is null.
            nameTextView.setOnClickListener(v -> onDrillToSiteButtonClick());
            headerLayout.setOnClickListener(v -> onDrillToSiteButtonClick());
        }

        private void share() {
            // The button stays disabled after this; re-enabling it is up to whoever receives it
            // through shareView.
            shareButton.setEnabled(false);
            shareButton.setClickable(false);
            if (callback != null){
                callback.shareView(itemView, shareButton, false);
            }
        }

        /**
         * Expansion runs in two phases: the collapsible area grows over 250 ms first, then after
         * 450 ms a slide-and-bounds transition swaps the score description in and the print volume
         * out. Unlike a collapse, it reports the position to the callback once that transition
         * ends.
         */
        void expandChild() {
            // A toggle on any card within the last 900 ms is dropped here, with no analytics event
            // and no change of state.
            if (freezeExpandCollapse) return;

            Analytics.sendEvent("fleet view click show more");
            freezeExpandCollapse = true;
            // The flag is cleared by time alone, not by the animation finishing.
            new Handler().postDelayed(() -> freezeExpandCollapse = false, FREEZE_DELAY);
            // The state is set before the delayed block runs, so that block and any rebind in the
            // meantime already see the card as expanded.
            model.isExpanded = true;
            expand(collapsibleView);

            new Handler().postDelayed(() -> {
                try {
                    TransitionSet set = new TransitionSet();
                    set.addTransition(new Slide(Gravity.RIGHT)).addTransition(new ChangeBounds())
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .setDuration(ANIMATION_DURATION);
                    set.addListener(new Transition.TransitionListener() {
                        @Override
                        public void onTransitionStart(Transition transition) {

                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                            // The callback is told 100 ms after the transition ends, with the
                            // position stored at the last bind.
                            new Handler().postDelayed(() -> {
                                if (callback != null) {
                                    callback.onSeeMoreOrLessClicked(position);
                                }
                            }, 100);
                        }

                        @Override
                        public void onTransitionCancel(Transition transition) {

                        }

                        @Override
                        public void onTransitionPause(Transition transition) {

                        }

                        @Override
                        public void onTransitionResume(Transition transition) {

                        }
                    });
                    // The visibility and orientation changes below are recorded against
                    // channelItemContainer and animated with this set.
                    TransitionManager.beginDelayedTransition(channelItemContainer, set);

                    if (model.channelViewModel != null) {
                        if (!model.channelViewModel.isSite()) {
                            // Only non-site rows change orientation: horizontal when expanded and
                            // vertical when collapsed, matching what bindItemViewHolder applies.
                            devSiteLinearLayout.setOrientation((model.isExpanded) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                        }
                    }
                    printBeatScoreDescriptionView.setVisibility((model.isExpanded) ? View.VISIBLE : View.GONE);
                    printVolumeLayout.setVisibility((model.isExpanded) ? View.GONE : View.VISIBLE);

                } catch (Exception e) {

                }
            }, ANIMATION_DURATION + 200);

        }

        /**
         * Collapsing reverses the order used by expandChild: the layout swap is animated right
         * away, and only 350 ms later does the collapsible area shrink. No see-more callback is
         * sent on collapse.
         */
        void collapseChild() {
            if (freezeExpandCollapse) return;

            Analytics.sendEvent("fleet view click show less");
            freezeExpandCollapse = true;
            new Handler().postDelayed(() -> freezeExpandCollapse = false, FREEZE_DELAY);

            // The state is cleared before the transition, so the conditions below resolve to the
            // collapsed layout: vertical orientation, no description, print volume shown.
            model.isExpanded = false;
            try {
                TransitionSet set = new TransitionSet();
                set.addTransition(new Slide(Gravity.RIGHT)).addTransition(new ChangeBounds())
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setDuration(ANIMATION_DURATION);
                TransitionManager.beginDelayedTransition(channelItemContainer, set);

                if (model.channelViewModel != null) {
                    if (!model.channelViewModel.isSite()) {
                        devSiteLinearLayout.setOrientation(
                                (model.isExpanded) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    }
                }

                printBeatScoreDescriptionView.setVisibility(
                        (model.isExpanded) ? View.VISIBLE : View.GONE);
                printVolumeLayout.setVisibility((model.isExpanded) ? View.GONE : View.VISIBLE);

                new Handler().postDelayed(() -> {
                    collapse(collapsibleView);
                }, ANIMATION_DURATION + 100);
            } catch (Exception e) {

            }
        }

        /**
         * Grows v from 1 px to its natural height over 250 ms. The height is measured at exactly
         * the parent's width with no height limit, so the parent must already be laid out for
         * getWidth to be meaningful.
         */
        void expand(final View v) {
            if (callback != null) {
                callback.freezeScroll();
            }
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int targetHeight = v.getMeasuredHeight();

            // The height is set to 1 and the view made visible before the animation starts, so the
            // view is already laid out when the first frame begins growing it.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // For a 400 px target, the height is 200 px at t = 0.5. On the last frame it
                    // switches to WRAP_CONTENT, so later content changes are not clipped to the
                    // measured height.
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(ANIMATION_DURATION);
            v.startAnimation(a);
        }

        /**
         * Shrinks from the last measured height. For 400 px, the height is 300 px at 0.25. On the
         * final frame the view becomes GONE and its height param returns to WRAP_CONTENT.
         */
        void collapse(final View v) {
            if (callback != null) {
                callback.freezeScroll();
            }

            final int initialHeight = v.getMeasuredHeight();
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                        v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setDuration(ANIMATION_DURATION);
            v.startAnimation(a);
        }

        /**
         * Forwards the bound channel only when both the model and the callback exist.
         */
        private void onDrillToSiteButtonClick() {
            if (model != null) {
                if (model.channelViewModel != null && callback != null) {
                    callback.onItemDrillDownClicked(model.channelViewModel);
                }
            }
        }

        @Override
        public void onItemClick() {
            showLessView.setEnabled(false);
            new Handler().postDelayed(() -> showLessView.setEnabled(true), SHARE_DELAY);
            collapseChild();
        }
    }

    private Context context;

    /**
     * The list is rebuilt here as header placeholder, then one collapsed row per channel in order,
     * then a footer placeholder when isStaticList is set. A null view model or a null channel list
     * leaves only the header.
     */
    public ChannelListAdapter(Context context,
                              ChannelDashboardViewModel channelDashboardViewModel,
                              boolean isStaticList,
                              boolean canIndigoOrgViewCorporateView,
                              ChannelListAdapter.ChannelListAdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.channelDashboardViewModel = channelDashboardViewModel;
        this.isStaticList = isStaticList;
        this.canIndigoOrgViewCorporateView = canIndigoOrgViewCorporateView;

        items = new ArrayList<>();

        // The header placeholder has to go in first so that index 0 lines up with the header
        // position in getItemViewType.
        addHeaderView();

        if (channelDashboardViewModel != null && channelDashboardViewModel.getChannelViewModels() != null) {
            List<ChannelViewModel> channelViewModels = channelDashboardViewModel.getChannelViewModels();

            for (int i = 0; i < channelViewModels.size(); i++) {
                ChannelViewModel channelViewModel = channelViewModels.get(i);

                ExpandableModel expandableModel = new ExpandableModel();
                expandableModel.channelViewModel = channelViewModel;
                expandableModel.isExpanded = false;
                items.add(expandableModel);
            }
        }

        if (isStaticList) {
            addFooterView();
        }

    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_header_card, parent, false);
        return new HeaderViewHolder(layout);
    }

    /**
     * Binding is skipped while channelDashboardViewModel is null. Mega accounts and corporate
     * viewers get the corporate title and PSP label instead of the channel name.
     */
    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof HeaderViewHolder && channelDashboardViewModel != null) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            boolean isMegaAccount = PermissionsManager.getInstance().isMegaAccount();

            if (isMegaAccount || canIndigoOrgViewCorporateView) {
                headerViewHolder.headerTitle.setText(R.string.mega_account_corporate_summary);
            } else {
                if (!TextUtils.isEmpty(channelDashboardViewModel.getName())) {
                    headerViewHolder.headerTitle.setText(channelDashboardViewModel.getName());
                } else {
                    headerViewHolder.headerTitle.setText(R.string.channel_summary);
                }
            }
            // The same mega-account or corporate-viewer check as the title picks the label for the
            // customer count.
            headerViewHolder.customerTitleTextView.setText((isMegaAccount || canIndigoOrgViewCorporateView) ? R.string.mega_account_psp : R.string.channel_customer);
            headerViewHolder.customerNumberTextView.setText(HPLocaleUtils.getLocalizedValue(channelDashboardViewModel.getCustomersCount()));
            headerViewHolder.sitesNumberTextView.setText(HPLocaleUtils.getLocalizedValue(channelDashboardViewModel.getTotalSites()));
            headerViewHolder.deviceNumberTextView.setText(HPLocaleUtils.getLocalizedValue(channelDashboardViewModel.getTotalDevices()));
            // The customer count and its spacer appear only for a channels fleet; the site and
            // device counts are always shown.
            headerViewHolder.customerNumberContainer.setVisibility(channelDashboardViewModel.isChannelsFleet() ? View.VISIBLE : View.GONE);
            headerViewHolder.customersSpacer.setVisibility(channelDashboardViewModel.isChannelsFleet() ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_organization_card, parent, false);
        return new ChannelViewHolder(layout);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view;
        // Static lists get a bare margin view, so for them there is no reload button and the
        // show*Footer methods find no footerViewHolder.
        if (isStaticList){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_margin_footer, parent, false);
            return new FooterMarginViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_footer, parent, false);
        FooterViewHolder footer = new FooterViewHolder(view);
        // The reload tap goes to the base class's onReloadClickListener, which may be null.
        footer.reloadButton.setOnClickListener(v -> {
            if (onReloadClickListener != null) {
                onReloadClickListener.onReloadClick();
            }
        });

        return footer;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and margin holders can reach this method, and all of them are skipped.
        if (!(holder instanceof ChannelViewHolder)) {
            return;
        }

        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;

        // Positions index items directly because the header placeholder occupies index 0.
        ExpandableModel model = items.get(position);
        ChannelViewModel channelViewModel = model.channelViewModel;
        // position and model are refreshed on every bind, since a recycled holder would otherwise
        // act on the row it showed before.
        channelViewHolder.position = position;
        channelViewHolder.model = model;
        channelViewHolder.nameTextView.setText(channelViewModel.getName());
        channelViewHolder.deviceNumberTextView.setText(HPLocaleUtils.getLocalizedValue(channelViewModel.getNumberOfDevices()));
        channelViewHolder.siteNumberTextView.setText(HPLocaleUtils.getLocalizedValue(channelViewModel.getNumberOfSites()));


        setScoreProgress(channelViewModel.getScore(), channelViewHolder.progressTextView, channelViewHolder.scoreProgressBar);

        // Without a print volume model, the print volume fields of a recycled holder are cleared.
        if (channelViewModel.getPrintVolumeModel() != null) {
            KPIViewModel printVolumeModel = channelViewModel.getPrintVolumeModel();
            channelViewHolder.printVolumeNameTextView.setText(KpiExplanationEnum.PRINT_VOLUME_INDIGO.getLocalizedNameStringID());
            ChannelUtils.setKpiScore(context, printVolumeModel, channelViewHolder.printVolumeSoreTextView, channelViewHolder.printVolumeMaxScoreTextView);
            ChannelUtils.setKpiValue(context, printVolumeModel, channelViewHolder.impressionsValueTextView, channelViewHolder.impressionsUnitTextView, null);
        } else {
            channelViewHolder.printVolumeNameTextView.setText("");
            channelViewHolder.printVolumeSoreTextView.setText("");
            channelViewHolder.printVolumeMaxScoreTextView.setText("");
            channelViewHolder.impressionsValueTextView.setText("");
            channelViewHolder.impressionsUnitTextView.setText("");
        }

        // The nested list is set up once per holder. The divider decoration keeps the KPI count of
        // the row bound first, because later binds do not add a new one.
        if (channelViewHolder.adapter == null) {
            channelViewHolder.adapter = new ChannelScoreListAdapter(context, channelViewHolder);
            channelViewHolder.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            int count = channelViewModel.getKpiViewModels() == null ? 0 : channelViewModel.getKpiViewModels().size();
            channelViewHolder.scoreList.setAdapter(channelViewHolder.adapter);
            channelViewHolder.scoreList.setLayoutManager(channelViewHolder.layoutManager);
            // count is 0 when the row has no KPI list.
            channelViewHolder.scoreList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, count, false));
            channelViewHolder.scoreList.setHasFixedSize(true);
        }

        channelViewHolder.adapter.addData(channelViewModel.getKpiViewModels());


        if (!channelViewModel.isSite()) {
            channelViewHolder.devSiteLinearLayout.setOrientation((model.isExpanded) ?
                    LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }

        // Site rows hide the site count and its spacer.
        channelViewHolder.siteNumberContainer.setVisibility(channelViewModel.isSite() ? View.GONE : View.VISIBLE);
        channelViewHolder.spacer.setVisibility(channelViewModel.isSite() ? View.GONE : View.VISIBLE);
        // These visibilities restore the expanded or collapsed state from the model, so a recycled
        // holder shows the row's own state.
        channelViewHolder.printBeatScoreDescriptionView.setVisibility((model.isExpanded) ? View.VISIBLE : View.GONE);
        channelViewHolder.printVolumeLayout.setVisibility((model.isExpanded) ? View.GONE : View.VISIBLE);
        channelViewHolder.collapsibleView.setVisibility((!model.isExpanded) ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks one color band for both the text and the ring. A score of 65 is orange because it is
     * below 70 but at least 50, and 49 is red.
     */
    private void setScoreProgress(int score, TextView progressTextView, ProgressBar progressBar) {
        int textColor = ResourcesCompat.getColor(context.getResources(),
                score >= GOOD_LIMIT ? R.color.bar_green : score >= AVERAGE_LIMIT ? R.color.bar_orange : R.color.bar_red, null);

        progressTextView.setText(String.valueOf(score));
        progressTextView.setTextColor(textColor);

        Drawable progressDrawable = ResourcesCompat.getDrawable(context.getResources(),
                score >= GOOD_LIMIT ? R.drawable.circular_progress_bar_green : score >= AVERAGE_LIMIT ? R.drawable.circular_progress_bar_orange : R.drawable.circular_progress_bar_red, null);


        // Setting 0 before the drawable swap and the score after it makes the last call a change
        // of value, even when a recycled bar already held this score.
        progressBar.setProgress(0);
        progressBar.setProgressDrawable(progressDrawable);
        progressBar.setProgress(score);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            // Keeping the holder lets the show*Footer methods update it later without a rebind.
            footerViewHolder = (FooterViewHolder) holder;

            // The state last saved on the final item is reapplied; it can be null if
            // updateFooterView has not been called yet.
            if (items != null && !items.isEmpty() && items.get(items.size() - 1) != null) {
                FooterTypeEnum footerTypeEnum = items.get(items.size() - 1).footerTypeEnum;
                updateFooterView(footerTypeEnum);
            }
        }
    }

    /**
     * The header has no loading, error or no-results state, so these three overrides do nothing.
     */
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
        // Each footer state shows exactly one of the three layouts and hides the other two.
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
    public void updateFooterView(FooterTypeEnum noResults) {
        // The type is stored on the last item, which is the footer placeholder when a footer has
        // been added, so bindFooterViewHolder can restore it after recycling.
        if (items != null && !items.isEmpty() && items.get(items.size() - 1) != null) {
            items.get(items.size() - 1).footerTypeEnum = noResults;
        }
        super.updateFooterView(noResults);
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
        // Trailing placeholders are dropped first, so adding the footer twice leaves only one
        // footer row at the end.
        removeFooterView();
        isFooterAdded = true;
        add(new ExpandableModel());
    }

    /**
     * Drops trailing items with no channel and stops at the first real channel. The header slot at
     * index 0 is kept while isHeaderAdded is set.
     */
    @Override
    public void removeFooterView() {
        if (items != null && !items.isEmpty()) {
            // With items header, A, B and a footer placeholder, index 3 is removed and the loop
            // stops at B. When only the header is left, the lower bound of 1 keeps it.
            for (int i = items.size() - 1; i >= (isHeaderAdded ? 1 : 0); i--) {
                if (items.get(i) != null && items.get(i).channelViewModel == null) {
                    items.remove(i);
                } else {
                    break;
                }
            }
        }
        isFooterAdded = false;
        notifyDataSetChanged();
    }

    public void addItems(List<ChannelViewModel> channelViewModels) {
        // Any footer placeholder is removed first so the new rows follow the existing channels. It
        // is not added back here, and a null list throws when iterated.
        removeFooterView();
        List<ExpandableModel> expandableModels = new ArrayList<>();
        for (ChannelViewModel channelViewModel : channelViewModels) {
            ExpandableModel expandableModel = new ExpandableModel();
            expandableModel.channelViewModel = channelViewModel;
            expandableModel.isExpanded = false;
            expandableModels.add(expandableModel);
        }
        addAll(expandableModels);
        notifyDataSetChanged();
    }

    @Override
    public void addHeaderView() {
        // removeHeaderView only clears the flag and notifies; the placeholder is added here and
        // isHeaderAdded is set after it.
        removeHeaderView();
        add(new ExpandableModel());
        isHeaderAdded = true;
    }

    @Override
    public void removeHeaderView() {
        isHeaderAdded = false;
        notifyDataSetChanged();
    }

    /**
     * freezeScroll comes before each expand or collapse animation, and shareView receives the view
     * to share, the button (left disabled), and whether the share came from the header.
     * onItemDrillDownClicked carries a tapped channel, and onSeeMoreOrLessClicked carries the
     * position after an expand.
     */
    interface ChannelListAdapterCallback {
        void freezeScroll();
        void shareView(View view, View shareButton, boolean isChannel);
        void onItemDrillDownClicked(ChannelViewModel channelViewModel);
        void onSeeMoreOrLessClicked(int position);
    }
}
