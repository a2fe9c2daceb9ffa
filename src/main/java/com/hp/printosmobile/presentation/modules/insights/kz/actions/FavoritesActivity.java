/*
 * Shows a paged list of the knowledge zone items a user has marked as favorites for one business
 * unit. createIntent stores that unit in static fields, which onCreate (adapter) and onStart
 * (presenter) read, so it must run before the activity starts. onStart attaches a
 * FavoritesPresenter, asks it for the current page and subscribes to KZMediatorAdhoc, whose
 * updated items replace matching entries in the list. The presenter then drives the screen through
 * the FavoritesView callbacks for loading, empty, error, results and footer states. isLoading, set
 * by those callbacks, keeps the scroll listener from asking for another page while one is loading.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.insights.events.KZBaseCardClickedEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.KZSupportedFormat;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.KZMediatorAdhoc;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class FavoritesActivity extends BaseActivity implements FavoritesView {
    
    /**
     * Static, so it is shared by every instance and holds whatever the last createIntent call set.
     */
    private static String selectedBu;
    private static BusinessUnitEnum businessUnitEnum;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_display_title) HPTextView toolbarTitleLabel;
    @BindView(R.id.toolbar_underline) View toolbarUnderline;
    @BindView(R.id.empty_tv)
    TextView emptyTextView;
    @BindView(R.id.error_icon)
    ImageView errorIcon;
    @BindView(R.id.favorites_progress_bar)
    ProgressBar favoritesProgressBar;
    @BindView(android.R.id.empty)
    LinearLayout emptyLayout;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.main_content)
    View containerView;
    @BindView(R.id.favorites_results_rv)
    RecyclerView favoritesRecyclerView;
    @BindDrawable(R.drawable.kz_no_fav)
    Drawable noFavoritesDrawable;

    private FavoritesPresenter presenter;
    private FavoritesAdapter favoritesInsightsAdapter;
    /**
     * True while a first load or a footer load is shown; the scroll listener requests nothing
     * while it is true.
     */
    private boolean isLoading;
    private LinearLayoutManager layoutManager;
    /**
     * The scroll listener is the only code that raises it, and onStart requests this page again,
     * so after scrolling to page 3 a restart fetches page 3.
     */
    private int currentPage = 1;
    /**
     * Holds every item added by addResults since the last clear, which updatePanel edits.
     */
    private List<KZItem> kzItemsList;
    /**
     * Receives batches of updated items from KZMediatorAdhoc and applies each one through
     * updatePanel.
     */
    private final Action1<Collection<KZItem>> subscriber = this::updatePanels;

    /**
     * The business unit goes into static fields rather than intent extras, so the activity reads
     * it from them.
     */
    public static Intent createIntent(Context context, BusinessUnitEnum businessUnit){
        Intent intent = new Intent(context, FavoritesActivity.class);
        selectedBu = businessUnit.getKzName();
        businessUnitEnum = businessUnit;
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private void updatePanels(Collection<KZItem> updatedItems) {
        for (KZItem updatedItem : updatedItems) {
            updatePanel(updatedItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // The error icon doubles as the no-favorites illustration shown by showEmptyView.
        errorIcon.setImageDrawable(noFavoritesDrawable);

        setUpFavoritesResultsList();
    }

    private void setupToolbar() {
        toolbarTitleLabel.setText(getString(R.string.favorites));
        setupToolbar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initPresenter();
    }

    /**
     * Runs on every start: the presenter is created once and reused, while each start attaches the
     * view again, requests currentPage and hands a new mediator subscription to the presenter.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new FavoritesPresenter(selectedBu);
        }
        presenter.attachView(this);
        presenter.getFavoritesData(currentPage);
        Subscription subscription = KZMediatorAdhoc.getInstance().addSubscriber(subscriber);
        presenter.addSubscriber(subscription);
    }

    @Override
    public void onBackPressed() {
        // Hides the progress bar and resets isLoading before the activity is left.
        hideLoadingView();
        super.onBackPressed();
    }

    @Override
    public void openKnowledgeZoneItem(KZItem kzItem) {
        // The event name carries the business unit's short name, and the item's format is sent as
        // the event value.
        Analytics.sendEvent(String.format("open Insights item_%s from favorites", businessUnitEnum.getShortName()), KZSupportedFormat.from(kzItem.getFormat()).getValue());
        Navigator.openKZDetailsActivity(this, kzItem, businessUnitEnum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKZItemClicked(KZBaseCardClickedEvent event) {
        KZItem kzItem = event.getKzItem();
        Navigator.openKZDetailsActivity(this, kzItem, event.getBusinessUnitEnum());
        Analytics.sendEvent(String.format("open Insights item_%s from favorites", businessUnitEnum.getShortName()), KZSupportedFormat.from(kzItem.getFormat()).getValue());
    }

    @OnClick(R.id.retry_button)
    public void onReloadButtonClicked() {
        presenter.onReloadButtonClicked();
    }

    @Override
    public void showEmptyView() {
        errorIcon.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        favoritesProgressBar.setVisibility(View.VISIBLE);
        toolbarUnderline.setVisibility(View.GONE);
        isLoading = true;
    }

    @Override
    public void hideLoadingView() {
        favoritesProgressBar.setVisibility(View.GONE);
        toolbarUnderline.setVisibility(View.VISIBLE);
        isLoading = false;
    }

    @Override
    public void addResults(List<KZItem> resultList) {
        // The adapter appends, and this field keeps the same accumulated items.
        if (kzItemsList == null) {
            kzItemsList = new ArrayList<>();
        }
        // The item goes into this list before the adapter, so updatePanel can later rebuild the
        // adapter from it.
        kzItemsList.addAll(resultList);
        favoritesInsightsAdapter.addAll(resultList);
    }

    private void setUpFavoritesResultsList() {
        // Uses the application context, so the layout manager holds no reference to this activity.
        layoutManager = new LinearLayoutManager(PrintOSApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
        favoritesRecyclerView.setLayoutManager(layoutManager);
        favoritesInsightsAdapter = new FavoritesAdapter(businessUnitEnum, this);
        favoritesInsightsAdapter.setOnReloadClickListener(onReloadClickListener);
        favoritesRecyclerView.setAdapter(favoritesInsightsAdapter);
        favoritesRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        // Adds the fixed gap of 30 between rows.
        favoritesRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(30));
    }

    @Override
    public void clearResults() {
        favoritesInsightsAdapter.clearItems();
        // Still null when no results have been added yet, so only an existing list is cleared.
        if (kzItemsList != null) {
            kzItemsList.clear();
        }
    }

    @Override
    public void hideResultsView() {
        favoritesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showResultsView() {
        favoritesRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmptyText() {
        String noResultsText = getString(R.string.no_favorites_found_v2);
        SpannableStringUtils spannableStringUtils = new SpannableStringUtils(noResultsText);
        spannableStringUtils.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font16sp, R.color.hp_default, false);
        emptyTextView.setText(spannableStringUtils.getSpannableString());
    }

    @Override
    public void showErrorView(APIException exception) {
        // The message comes from HPLocaleUtils and the error kind from the exception.
        new ErrorView().displayErrorView(errorLayout,
                HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception),
                exception.getKind(),
                false,
                true,
                true,
                null);
    }

    @Override
    public void hideErrorView() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingFooterView() {
        // Set before the footer changes, so further scrolling requests no page until
        // removeFooterView resets it.
        isLoading = true;
        favoritesInsightsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.LOAD_MORE);
    }

    @Override
    public void addFooterView() {
        favoritesInsightsAdapter.addFooterView();
    }

    @Override
    public void removeFooterView() {
        favoritesInsightsAdapter.removeFooterView();
        // Loading ends only when the footer is removed, which lets the scroll listener fetch
        // again.
        isLoading = false;
    }

    @Override
    public void showErrorFooterView() {
        favoritesInsightsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.ERROR);
    }

    @Override
    public void showNoResultsFooterView() {
        favoritesInsightsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.NO_RESULTS);
    }

    @Override
    public void onDestroy() {
        // presenter is still null if onStart never ran, and then there is nothing to detach.
        if (presenter != null) {
            presenter.detachView();
        }
        removeListeners();
        super.onDestroy();
    }

    private void removeListeners() {
        favoritesInsightsAdapter.setOnItemClickListener(null);
        favoritesRecyclerView.removeOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Retry from the adapter's error footer asks for page 1, passing the adapter's current item
     * count, and leaves currentPage as it is.
     */
    private PrintOSBaseAdapter.OnReloadClickListener onReloadClickListener = new PrintOSBaseAdapter.OnReloadClickListener() {
        @Override
        public void onReloadClick() {
            presenter.getNextPage(1, favoritesInsightsAdapter.getItemCount());
        }
    };

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Upward scrolls and layout passes with dy of 0 never load more.
            if (dy <= 0) {
                return;
            }

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // Request the next page once the end of a full list has been reached.
            if (!isLoading && !presenter.isLastPage()) {
                // With 25 items, the first visible at position 18 and 7 children shown, 18 + 7 =
                // 25 reaches the end and a page is requested.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // findFirstVisibleItemPosition gives -1 when no row is shown, and then no page
                    // is requested.
                    if (pastVisibleItems >= 0) {
                        // Lists with fewer than 25 items never page, since a full page is taken to
                        // hold at least that many.
                        if (totalItemCount >= 25) {
                            // The page number is raised before the request, so the next page asked
                            // for is one past the last.
                            currentPage++;
                            presenter.getNextPage(currentPage, favoritesInsightsAdapter.getItemCount());
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row so changes made while the activity was paused appear.
        favoritesInsightsAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_favorites;
    }

    private void updatePanel(KZItem updatedItem) {
        // Updates that arrive before any results are ignored.
        if (kzItemsList == null || kzItemsList.size() == 0) {
            return;
        }

        // set keeps the list's size, so the loop continues; each match rebuilds the whole adapter
        // from kzItemsList, and indexOf finds the first element equal to the match.
        for (KZItem kzItem : kzItemsList) {
            if (kzItem.getId().equals(updatedItem.getId())) {
                kzItemsList.set(kzItemsList.indexOf(kzItem), updatedItem);
                favoritesInsightsAdapter.clearItems();
                favoritesInsightsAdapter.addAll(kzItemsList);
                favoritesInsightsAdapter.notifyDataSetChanged();
            }
        }
    }
}
