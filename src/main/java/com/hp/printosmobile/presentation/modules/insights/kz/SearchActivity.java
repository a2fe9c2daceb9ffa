/*
 * Searches one business unit's knowledge zone and lists the matches as cards. The query comes from
 * the search field, from the intent's query extra, or from a barcode returned by
 * KZBarcodeScannerActivity, and every path ends in search. search keeps one request alive at a
 * time and fills the results list, which the adapter reads directly. While the screen is started
 * it also listens to KZMediatorAdhoc and swaps in items changed elsewhere, and a card click
 * arriving on the event bus opens that item's details.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.KZSearchResult;
import com.hp.printosmobile.databinding.ActivitySearchBinding;
import com.hp.printosmobile.databinding.FragmentInsightsSearchBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.modules.insights.events.KZBaseCardClickedEvent;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.KZMediatorAdhoc;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the knowledge zone of one business unit. The query is typed, or is a part number read
 * by the barcode scanner (given in the intent or scanned from here); the matching items are shown
 * as cards, and tapping one opens it.
 */
public class SearchActivity extends BaseActivity {

    private static final String EXTRA_BUSINESS_UNIT = "search_business_unit";
    private static final String EXTRA_QUERY = "search_query";
    /**
     * Ties the scanner's answer in onActivityResult to the request started by the scan icon.
     */
    private static final int SCANNER_REQUEST_CODE = 10010;
    /**
     * Only the first page of this many items is requested; the offset passed to the search is
     * always 0.
     */
    public static final int PAGE_SIZE = 25;

    private FragmentInsightsSearchBinding binding;
    private BusinessUnitEnum businessUnit;
    /**
     * Shared between search results, onItemsChanged and the adapter; it is filled in place so the
     * adapter keeps reading the same list.
     */
    private final List<KZItem> results = new ArrayList<>();
    private ResultsAdapter adapter;
    /**
     * Held so a new search or onDestroy can drop the pending request before its answer reaches the
     * views.
     */
    private Subscription searchSubscription;
    /**
     * Alive only between onStart and onStop.
     */
    private Subscription mediatorSubscription;

    public static Intent createIntent(Context context, BusinessUnitEnum businessUnit) {
        return createIntent(context, businessUnit, null);
    }

    /**
     * query: searched at once when not empty (a scanned part number or a shared search).
     */
    public static Intent createIntent(Context context, BusinessUnitEnum businessUnit, @Nullable String query) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_BUSINESS_UNIT, businessUnit);
        intent.putExtra(EXTRA_QUERY, query);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        // No layout resource is given; onCreate inflates the activity binding itself and nests the
        // search content inside its content layout.
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchBinding activityBinding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        binding = FragmentInsightsSearchBinding.inflate(getLayoutInflater(), activityBinding.contentLayout, true);
        setupToolbar(binding.toolbar);

        // Without a business unit in the intent, the one selected in the preferences is searched.
        businessUnit = (BusinessUnitEnum) getIntent().getSerializableExtra(EXTRA_BUSINESS_UNIT);
        if (businessUnit == null) {
            businessUnit = PrintOSPreferences.getInstance(this).getSelectedBusinessUnit();
        }

        adapter = new ResultsAdapter();
        binding.searchResultsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.searchResultsRv.addItemDecoration(new VerticalSpaceItemDecoration(VerticalSpaceItemDecoration.VERTICAL_ITEM_SPACE));
        binding.searchResultsRv.setAdapter(adapter);
        binding.searchProgressBar.setVisibility(View.GONE);

        // Searches on the keyboard's search action or on an Enter key press; only the key-down
        // event counts, so one press does not search twice, and returning true consumes the event.
        binding.searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null
                    && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                search(textView.getText().toString());
                return true;
            }
            return false;
        });
        binding.scanIcon.setOnClickListener(view ->
                startActivityForResult(new Intent(this, KZBarcodeScannerActivity.class), SCANNER_REQUEST_CODE));

        // A non-empty query from the intent is shown in the field and searched at once, so the
        // user sees what was searched.
        String query = getIntent().getStringExtra(EXTRA_QUERY);
        if (!TextUtils.isEmpty(query)) {
            binding.searchEditText.setText(query);
            search(query);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mediatorSubscription = KZMediatorAdhoc.getInstance().addSubscriber(this::onItemsChanged);
    }

    @Override
    protected void onStop() {
        if (mediatorSubscription != null) {
            mediatorSubscription.unsubscribe();
            mediatorSubscription = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returned a barcode starts a search; a cancelled scan or
        // missing extra leaves the field unchanged.
        if (requestCode == SCANNER_REQUEST_CODE && resultCode == RESULT_OK && data != null
                && data.hasExtra(KZBarcodeScannerActivity.EXTRA_BARCODE)) {
            String barcode = data.getStringExtra(KZBarcodeScannerActivity.EXTRA_BARCODE);
            binding.searchEditText.setText(barcode);
            search(barcode);
        }
    }

    /**
     * Shows the first page of the items that match; an empty query searches nothing.
     */
    private void search(String query) {
        // A query of only spaces counts as empty.
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        // Cancels the previous request, so a slow earlier answer cannot replace the results of a
        // newer query.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        binding.searchProgressBar.setVisibility(View.VISIBLE);
        // Only the formats listed in the insights configuration are asked for.
        List<String> supportedFormats = PrintOSPreferences.getInstance(this).getInsightsConfigurations().getKzSupportedFormats();
        // The trimmed query is sent, so "  abc " searches "abc".
        searchSubscription = PrintOSApplication.getApiServicesProvider().getKnowledgeZoneService()
                .search(businessUnit.getKzName(), query.trim(), PAGE_SIZE, 0, supportedFormats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<KZSearchResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not APIException are reported as UNEXPECTED, so
                        // onSearchFailed always gets an APIException.
                        onSearchFailed(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(Response<KZSearchResult> response) {
                        // An HTTP answer that is not successful arrives here, not in onError, and
                        // is turned into an APIException from its status code.
                        if (!response.isSuccessful()) {
                            onSearchFailed(APIException.create(APIException.Kind.from(response.code())));
                            return;
                        }
                        // A missing body or result list is shown as no results, which clears the
                        // list and shows the no-results toast.
                        List<KZItem> items = response.body() == null ? null : response.body().getResults();
                        showResults(items == null ? new ArrayList<>() : items);
                    }
                });
    }

    private void showResults(List<KZItem> items) {
        binding.searchProgressBar.setVisibility(View.GONE);
        // Replaces the previous results rather than appending to them.
        results.clear();
        results.addAll(items);
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            HPUIUtils.displayToast(this, getString(R.string.kz_no_search_results));
        }
    }

    private void onSearchFailed(APIException exception) {
        binding.searchProgressBar.setVisibility(View.GONE);
        HPUIUtils.displayToast(this, HPLocaleUtils.getSimpleErrorMsg(this, exception));
    }

    /**
     * An item changed on another screen (e.g. made a favourite) replaces the one shown.
     */
    private void onItemsChanged(Collection<KZItem> changedItems) {
        // Each changed item replaces every shown item with the same id and refreshes only that
        // row. Example: shown A, B, C and a changed B give B at position 1 and
        // notifyItemChanged(1); ids not shown are ignored.
        for (KZItem changed : changedItems) {
            for (int i = 0; i < results.size(); i++) {
                if (changed.getId().equals(results.get(i).getId())) {
                    results.set(i, changed);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Delivered on the main thread in posting order when a card posts its click event; the card
     * supplies both the item and the business unit to open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onKZItemClicked(KZBaseCardClickedEvent event) {
        Navigator.openKZDetailsActivity(this, event.getKzItem(), event.getBusinessUnitEnum());
    }

    private class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a KZDefaultView built in code for this activity's business unit and
            // stretched to the list's width.
            KZDefaultView view = new KZDefaultView(SearchActivity.this, businessUnit);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((KZDefaultView) holder.itemView).updateViewModel(results.get(position));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
