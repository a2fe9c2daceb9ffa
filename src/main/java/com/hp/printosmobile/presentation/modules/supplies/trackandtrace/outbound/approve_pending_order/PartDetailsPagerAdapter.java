/*
 * Supplies a two-page ViewPager2 for one order part. Page positions map to the
 * PartDetailsPagesKeys constants by ordinal: the first page shows customer details, built from the
 * customer summary and the site-approval flag, and the second shows warehouse details, built from
 * the warehouse summary and the aggregation data. The order item view model and PSP name are given
 * once in the constructor and shared by both pages. The adapter keeps a reference to each fragment
 * it creates, so callers can later push quantity results or an error into the warehouse page
 * through the update methods, which do nothing while no warehouse page can be found.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOrderItemViewModel;

public class PartDetailsPagerAdapter extends FragmentStateAdapter {

    private final String pspName;
    private final TTOrderItemViewModel orderItemViewModel;
    private final OrderPartAggregationData orderPartAggregationData;
    private final boolean isSiteApproved;
    /**
     * Set in createFragment or found later in the fragment manager, and null until one of these
     * happens.
     */
    private MyWarehouseDetailsFragment myWarehouseDetailsFragment;

    private final SuppliesItemViewModel customerSummary;
    private final SuppliesItemViewModel warehouseSummary;

    private CustomerDetailsFragment customerDetailsFragment;

    private final FragmentManager fragmentManager;

    public PartDetailsPagerAdapter(FragmentActivity fragmentActivity, String pspName,
                                   TTOrderItemViewModel orderItemViewModel, SuppliesItemViewModel warehouseSummary,
                                   OrderPartAggregationData orderPartAggregationData,
                                   boolean isSiteApproved, SuppliesItemViewModel customerSummary) {
        super(fragmentActivity);
        // Kept so the warehouse fragment can be looked up among the activity's fragments when this
        // adapter did not fill the field itself.
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.pspName = pspName;
        this.orderItemViewModel = orderItemViewModel;
        this.warehouseSummary = warehouseSummary;
        this.orderPartAggregationData = orderPartAggregationData;
        this.isSiteApproved = isSiteApproved;
        this.customerSummary = customerSummary;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position indexes the enum by ordinal, so position 0 is CUSTOMER_DETAILS and 1 is
        // MY_WAREHOUSE. Reordering the constants reorders the pages. getItemCount keeps ViewPager2
        // inside this range.
        PartDetailsPagesKeys pageKey = PartDetailsPagesKeys.values()[position];
        if (pageKey == PartDetailsPagesKeys.CUSTOMER_DETAILS) {
            customerDetailsFragment = CustomerDetailsFragment.getInstance(orderItemViewModel, customerSummary, pspName, isSiteApproved);
            return customerDetailsFragment;
        } else {
            myWarehouseDetailsFragment = MyWarehouseDetailsFragment.getInstance(
                    orderItemViewModel, warehouseSummary, orderPartAggregationData);
            return myWarehouseDetailsFragment;
        }
    }

    /**
     * Forwards the result only when a warehouse page can be found. Otherwise the call is dropped
     * without error.
     */
    public void updateMyWarehouseFragment(Pair<String, Pair<Integer, Integer>> quantityPairResponse) {
        if (getMyWarehouseDetailsFragment() != null) {
            myWarehouseDetailsFragment.updateMyWarehouseFragment(quantityPairResponse);
        }
    }

    public void updateMyWarehouseFragmentError() {
        if (getMyWarehouseDetailsFragment() != null) {
            myWarehouseDetailsFragment.updateMyWarehouseFragmentError();
        }
    }

    /**
     * Returns the cached fragment if there is one. Otherwise it scans the fragment manager for the
     * first MyWarehouseDetailsFragment, caches it and returns it, or returns null when none is
     * attached yet.
     */
    private MyWarehouseDetailsFragment getMyWarehouseDetailsFragment() {
        if (myWarehouseDetailsFragment == null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof MyWarehouseDetailsFragment) {
                    myWarehouseDetailsFragment = (MyWarehouseDetailsFragment) fragment;
                    break;
                }
            }
        }
        return myWarehouseDetailsFragment;
    }

    @Override
    public int getItemCount() {
        // The page count follows the enum and is currently two.
        return PartDetailsPagesKeys.values().length;
    }

    /**
     * One constant per page, in page order, each carrying the string resource id of its title.
     */
    enum PartDetailsPagesKeys {
        CUSTOMER_DETAILS(R.string.outbound_customer_details_page_title),
        MY_WAREHOUSE(R.string.outbound_warehouse_details_page_title);

        private final int displayNameResId;

        PartDetailsPagesKeys(int displayNameResId) {
            this.displayNameResId = displayNameResId;
        }

        public int getDisplayNameResId() {
            return displayNameResId;
        }
    }
}
