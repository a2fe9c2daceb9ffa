/*
 * Lists the organization's sites after asking for the edit permission. loadSites requests the
 * permission, and showSites then takes the sites already stored in SiteCreationObservableUtils and
 * gives them to SitesAdapter, which adds a leading create row when the permission is granted.
 * Before starting CreateEditSiteActivity, creating clears the shared CreateSiteData and editing
 * stores the tapped site's copy marked as an edit. A RESULT_OK from that screen is passed up to
 * this activity's caller and triggers a reload.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.databinding.ActivityEditSiteListingCreateItemBinding;
import com.hp.printosmobile.databinding.ActivityEditSiteListingItemBinding;
import com.hp.printosmobile.databinding.ActivitySiteListingBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The organization's sites. Tapping a site edits it; the first row (when the user may add sites)
 * creates a new one. Once a site was saved the list is read again and the caller gets RESULT_OK.
 */
public class SiteListingActivity extends BaseActivity {

    private static final String TAG = SiteListingActivity.class.getSimpleName();
    /**
     * Matched in onActivityResult to recognize the result of the create or edit screen started
     * from here.
     */
    private static final int SITE_REQUEST_CODE = 2001;

    private ActivitySiteListingBinding binding;
    private final SitesAdapter adapter = new SitesAdapter();
    /**
     * Holds the single running permission request, so a reload or onDestroy can cancel it.
     */
    private Subscription subscription;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SiteListingActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_site_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the view already placed in the content frame instead of inflating the layout a
        // second time, so the binding's views are the ones on screen.
        binding = ActivitySiteListingBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        ((TextView) findViewById(R.id.toolbar_display_title)).setText(R.string.site_listing_title);
        binding.headerMsg.setText(R.string.site_listing_header_msg);
        binding.sitesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.sitesList.setAdapter(adapter);
        binding.ivCreateOrder.setOnClickListener(v -> createSite());
        loadSites();
        Analytics.sendEvent("view screen", "Site listing");
    }

    private void loadSites() {
        // Cancels an earlier request first, so two results can't both rebuild the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = SiteCreationDataManager.getEditPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error a toast shows the message, with non-API errors wrapped as
                        // UNEXPECTED, and the list is still shown, without the create row.
                        HPLogger.d(TAG, "error getting sites: " + e.getMessage());
                        HPUIUtils.displayToast(SiteListingActivity.this, HPLocaleUtils.getSimpleErrorMsg(SiteListingActivity.this,
                                e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED)));
                        showSites(false);
                    }

                    @Override
                    public void onNext(Boolean canAddSite) {
                        // A null value is treated as no permission.
                        showSites(canAddSite != null && canAddSite);
                    }
                });
    }

    private void showSites(boolean canAddSite) {
        // A null store becomes an empty list. The list container shows when there is any row (a
        // site or the create row) and the empty state only when there is neither. For example, no
        // sites with permission shows the list holding just the create row.
        List<SiteData> sites = SiteCreationObservableUtils.getSites() == null
                ? new ArrayList<>() : SiteCreationObservableUtils.getSites();
        adapter.setSites(sites, canAddSite);
        HPUIUtils.setVisibility(canAddSite, binding.ivCreateOrder);
        HPUIUtils.setVisibility(!sites.isEmpty() || canAddSite, binding.llDataContainer);
        HPUIUtils.setVisibility(sites.isEmpty() && !canAddSite, binding.rlNoDataContainer);
    }

    private void createSite() {
        // Clears the shared data so nothing from an earlier edit is carried into the new site.
        SiteCreationObservableUtils.setCreateSiteData(null);
        Analytics.sendEvent("click add site button");
        CreateEditSiteActivity.startActivityWithCode(this, SITE_REQUEST_CODE);
    }

    private void editSite(SiteData site) {
        // The tapped site is stored as a copy with the edit flag set, before the edit screen is
        // started.
        CreateSiteData createSiteData = new CreateSiteData();
        createSiteData.setSite(SiteData.getCopy(site));
        createSiteData.setEdit(true);
        SiteCreationObservableUtils.setCreateSiteData(createSiteData);
        Analytics.sendEvent("click edit site button");
        CreateEditSiteActivity.startActivityWithCode(this, SITE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save passes RESULT_OK on to this activity's caller and reloads the
        // list; any other result leaves the list as it was.
        if (requestCode == SITE_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadSites();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its callback no longer runs against this destroyed
        // activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Shows an optional create row at position 0, and site rows are shifted down by one when that
     * row is present.
     */
    private class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CREATE = 0;
        private static final int TYPE_SITE = 1;

        private final List<SiteData> sites = new ArrayList<>();
        private boolean canAddSite;

        void setSites(List<SiteData> sites, boolean canAddSite) {
            this.sites.clear();
            this.sites.addAll(sites);
            this.canAddSite = canAddSite;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, with canAddSite and 3 sites there are positions 0 to 3, and only
            // position 0 is the create row.
            return canAddSite && position == 0 ? TYPE_CREATE : TYPE_SITE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CREATE) {
                ActivityEditSiteListingCreateItemBinding item = ActivityEditSiteListingCreateItemBinding.inflate(inflater, parent, false);
                // The create row starts site creation exactly as the toolbar's create button does.
                item.getRoot().setOnClickListener(v -> createSite());
                // The create row is never rebound with data, so a plain anonymous holder is
                // enough.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }
            return new SiteViewHolder(ActivityEditSiteListingItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SiteViewHolder) {
                // Maps the position back past the create row: with canAddSite, position 1 shows
                // sites[0]; without it, position 0 does.
                SiteData site = sites.get(position - (canAddSite ? 1 : 0));
                ActivityEditSiteListingItemBinding item = ((SiteViewHolder) holder).binding;
                item.tvSiteName.setText(site.getName());
                // Uses the geodecoded full address when the site has no primary address.
                item.tvSiteAddress.setText(site.getPrimaryAddress() != null
                        ? site.getPrimaryAddress().getStringAddress() : site.getGeoDecodingFullAddress());
                item.cvSiteItem.setOnClickListener(v -> editSite(site));
            }
        }

        @Override
        public int getItemCount() {
            // One extra row when the create row is shown, so the count matches the offset used in
            // onBindViewHolder.
            return sites.size() + (canAddSite ? 1 : 0);
        }
    }

    private static class SiteViewHolder extends RecyclerView.ViewHolder {
        final ActivityEditSiteListingItemBinding binding;

        SiteViewHolder(ActivityEditSiteListingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
