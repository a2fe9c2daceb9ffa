/*
 * Common contract for outbound track-and-trace items, implemented here by the order and shipment
 * view models. The shipped, arrived and packaged methods have defaults that return 0 and discard
 * writes, so only types that override them keep those counts. COMPARATOR sorts items by their part
 * numbers and reads each item's part number and category, so both must be non-null.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;

import java.io.Serializable;
import java.util.Comparator;

public interface TTOutboundItem extends Serializable {

    void setID(String id);

    String getID();

    PartNumber getPartNumber();

    void setPartNumber(PartNumber partNumber);

    int getQuantityRecommended();

    void setQuantityRecommended(int quantityRecommended);

    int getRequestedQuantity();

    void setRequestedQuantity(int quantityRequested);

    boolean isQuantityUpdated();

    int getUpdatedQuantity();

    void setUpdatedQuantity(int quantity);

    String getExceedReason();

    void setExceedReason(String reason);

    void setMaxUpdateQuantityAllowed(int maxAllowed);

    int getMaxUpdateQuantityAllowed();

    void reset();

    /**
     * With these defaults, callers can ask any item for shipment counts and get 0 from types that
     * do not track them.
     */
    default int getQuantityShipped() {
        return 0;
    }

    default void setQuantityShipped(int quantity) {
        // Do nothing
    }

    default int getQuantityArrived() {
        return 0;
    }

    default void setQuantityArrived(int quantity) {
        // Do nothing
    }

    /**
     * Boxed so an implementation can report null for an unknown packaged count; the shipment view
     * model does so until its setter is called.
     */
    default Integer getQuantityPackaged() {
        return 0;
    }

    default void setQuantityPackaged(Integer quantity) {
        // Do nothing
    }

    /**
     * Items whose track-and-trace flags differ sort tracked first: for tracked o1 and untracked
     * o2, Boolean.compare(false, true) gives -1. When the flags match, same-category items with
     * non-empty names sort by name ignoring case; otherwise non-empty category strings are
     * compared; otherwise the pair ties.
     */
    Comparator<TTOutboundItem> COMPARATOR = (o1, o2) -> {
        PartNumber pn1 = o1.getPartNumber();
        String strProductName1 = pn1.getName();
        SuppliesItemViewModel.Category categoryP1 = pn1.getCategoryEnum();
        String strProductSku1 = categoryP1.getCategory();
        boolean isTT1 = pn1.isTrackAndTrace();

        PartNumber pn2 = o2.getPartNumber();
        String strProductName2 = pn2.getName();
        SuppliesItemViewModel.Category categoryP2 = pn2.getCategoryEnum();
        String strProductSku2 = categoryP2.getCategory();
        boolean isTT2 = pn2.isTrackAndTrace();

        // True when both flags are equal, whether both are tracked or both are not.
        boolean isTrackAndTrace = (isTT1 == isTT2);
        boolean matchingCategory = (categoryP2 == categoryP1);

        // First order by tracked or not tracked part numbers.
        if (isTrackAndTrace) {
            // Then order by category if available otherwise do nothing
            if (matchingCategory && !TextUtils.isEmpty(strProductName1) && !TextUtils.isEmpty(strProductName2)) {
                // Then order by part number name.
                return strProductName1.compareToIgnoreCase(pn2.getName());
            } else if (!TextUtils.isEmpty(strProductSku1) && !TextUtils.isEmpty(strProductSku2)) {
                return strProductSku1.compareToIgnoreCase(strProductSku2);
            }
            // A tie keeps the input order under a stable sort such as Collections.sort.
            return 0;
        } else {
            return Boolean.compare(isTT2, isTT1);
        }
    };
}
