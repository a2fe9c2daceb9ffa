/*
 * Supplies the two pages of the outbound screen. Position 0 is the pending shipment page and any
 * other position is the new shipment page. Each new page fragment gets the same selected warehouse
 * and the full warehouse list through setters. Tab titles come from a fragment's toolbar display
 * name resource, drawn with the regular typeface span.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment.OutboundNewShipmentFragment;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment.OutboundPendingShipmentFragment;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;

import java.util.List;

public class OutboundTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * These indices must match the branch order in getItem and the tab checks in the activity.
     */
    public static final int NEW_SHIPMENT_PAGE_INDEX = 1;
    public static final int PENDING_ORDER_PAGE_INDEX = 0;
    /**
     * getCount returns this fixed value, so the pager always has exactly two pages whatever the
     * warehouse list holds.
     */
    private static final int PAGES_COUNT = 2;
    private final WarehouseViewModel selectedWarehouse;
    private final List<WarehouseViewModel> channelWarehousesList;

    public OutboundTabPagerAdapter(FragmentManager fm, WarehouseViewModel selectedWarehouse, List<WarehouseViewModel> channelWarehousesList) {
        super(fm);
        this.selectedWarehouse = selectedWarehouse;
        this.channelWarehousesList = channelWarehousesList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet. The warehouse setters therefore reach only newly created fragments.
        // Any position other than 0, not just 1, yields the new shipment fragment.
        if (position == PENDING_ORDER_PAGE_INDEX) {
            OutboundPendingShipmentFragment pendingOrdersFragment = OutboundPendingShipmentFragment.getInstance();
            pendingOrdersFragment.setSelectedWarehouse(selectedWarehouse);
            pendingOrdersFragment.setChannelWarehousesList(channelWarehousesList);
            return pendingOrdersFragment;
        }

        OutboundNewShipmentFragment newShipmentFragment = OutboundNewShipmentFragment.getInstance();
        newShipmentFragment.setSelectedWarehouse(selectedWarehouse);
        newShipmentFragment.setChannelWarehousesList(channelWarehousesList);
        return newShipmentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fresh fragment instance is built here only to read its title resource. It is not added
        // to the fragment manager.
        Fragment pageFragment = getItem(position);
        if (pageFragment instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) pageFragment;
            return toRegularSpan(fragment.getToolbarDisplayName());
        } else {
            // A page that is not a BaseFragment gets an empty tab title.
            return "";
        }
    }

    private CharSequence toRegularSpan(@StringRes int stringResId) {
        CustomTypefaceSpan regularTypeFaceSpan = CustomTypefaceSpan.regularSpanInstance(PrintOSApplication.getAppContext());
        String labelStr = PrintOSApplication.getAppContext().getResources().getString(stringResId);
        SpannableStringBuilder ssb = new SpannableStringBuilder(labelStr);
        // The span covers the whole label. For a 7-character label it covers the range from 0 to
        // 7. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end unstyled.
        ssb.setSpan(regularTypeFaceSpan, 0, labelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }

}
