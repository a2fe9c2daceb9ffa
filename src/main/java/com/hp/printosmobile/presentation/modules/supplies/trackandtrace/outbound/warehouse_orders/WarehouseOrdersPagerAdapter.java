/*
 * Feeds a ViewPager2 with one page per WarehouseOrderPageKey, in declaration order. Each page is a
 * WarehouseOrdersListFragment given that key's orders from the map and the shared notification id.
 * updateItems replaces the map contents and increments a generation counter that is folded into
 * every item id. That way each page gets a new id, and ViewPager2 recreates the fragments with the
 * new lists instead of keeping the old ones.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WarehouseOrdersPagerAdapter extends FragmentStateAdapter {
    /**
     * Holds the caller's own map instance, which updateItems clears and refills in place.
     */
    private final Map<WarehouseOrderPageKey, List<Serializable>> pagesMap;
    private final String notificationEntityId;
    private long generation;


    public WarehouseOrdersPagerAdapter(FragmentActivity fragment, final Map<WarehouseOrderPageKey, List<Serializable>> pageKeyListMap, String notificationEntityId) {
        super(fragment);
        this.notificationEntityId = notificationEntityId;
        this.pagesMap = pageKeyListMap;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position is the enum ordinal: 0 is PENDING, 1 ALLOCATED, 2 PACKED, 3 DELIVERED and 4
        // COMPLETED. A key missing from the map yields null, which the fragment turns into an
        // empty list and a placeholder.
        WarehouseOrdersPagerAdapter.WarehouseOrderPageKey warehouseOrderPageKey = WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.values()[position];
        Collection<Serializable> ordersList = pagesMap.get(warehouseOrderPageKey);
        WarehouseOrdersListFragment warehouseOrdersListFragment = WarehouseOrdersListFragment.getInstance(warehouseOrderPageKey, notificationEntityId);
        warehouseOrdersListFragment.setWarehouseOrdersList(ordersList);
        return warehouseOrdersListFragment;
    }

    @Override
    public int getItemCount() {
        return WarehouseOrderPageKey.values().length;
    }

    @Override
    public long getItemId(int position) {
        // With five pages, generation 2 and position 3 give id 13.
        return generation * getItemCount() + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Example: id 13 divided by 5 is 2, which matches generation 2; after one update the
        // generation is 3, so id 13 is no longer contained and its fragment is discarded.
        return itemId / getItemCount() == generation;
    }

    public void updateItems(Map<WarehouseOrderPageKey, List<Serializable>> pageKeyListMap) {
        pagesMap.clear();
        pagesMap.putAll(pageKeyListMap);
        // The generation is incremented before notifyDataSetChanged, so the refresh already sees
        // the new ids.
        generation++;
        notifyDataSetChanged();
    }

    /**
     * Declaration order fixes the page order. Each constant carries the page title string, the
     * circle drawable shown as the empty-page icon, and a 56 icon drawable.
     */
    public enum WarehouseOrderPageKey {
        PENDING(R.string.warehouse_order_pending,
                R.drawable.circle_pending,
                R.drawable.icon_56_pending),

        ALLOCATED(R.string.warehouse_order_allocated,
                R.drawable.circle_allocated,
                R.drawable.icon_56_allocated),

        PACKED(R.string.warehouse_order_packed,
                R.drawable.circle_packaged,
                R.drawable.icon_56_packaged),

        DELIVERED(R.string.warehouse_order_delivered,
                R.drawable.circle_delivered,
                R.drawable.icon_56_delivered),

        COMPLETED(R.string.warehouse_order_completed,
                R.drawable.circle_completed,
                R.drawable.icon_56_confirmed);


        private final int displayNameResId;
        private final int circleDrawableResId;
        private final int iconDrawableResId;

        WarehouseOrderPageKey(int displayNameResID, int circleDrawableResId, int iconDrawableResId) {
            this.displayNameResId = displayNameResID;
            this.circleDrawableResId = circleDrawableResId;
            this.iconDrawableResId = iconDrawableResId;
        }

        public int getDisplayNameResId() {
            return displayNameResId;
        }

        public int getCircleDrawableResId() {
            return circleDrawableResId;
        }

        public int getIconDrawableResId() {
            return iconDrawableResId;
        }
    }

}
