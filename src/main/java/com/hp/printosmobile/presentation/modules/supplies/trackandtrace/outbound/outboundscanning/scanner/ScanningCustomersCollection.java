/*
 * Keeps the state of one outbound scanning session: scanned pallets, boxes and units grouped by
 * part number, plus two sets of serials that are shared by all parts, one for serials still being
 * processed and one for rejected serials with a reason. Scans enter through addScannedItems, which
 * routes each result by its runtime type into that part's ScannedItemsCollection. The count,
 * pallet and view-model getters then either add up over every part or look up a single part.
 * getSerialStatus and deleteSerial consult all three stores, and deleteSerial also drops parts
 * left empty. Most public methods synchronize on the instance.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ShipmentPartSerialsViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ScanningCustomersCollection {
    /**
     * Tag passed to every debug log call in this class.
     */
    public static final String TAG = "ScanningCustomersCollection";
    /**
     * Maps each part number to its scanned items. Because this is a Hashtable, neither a null part
     * number nor a null collection can be stored. Entries are created lazily by
     * getPartScannedItemsCollection and removed by deletePart, cascadeDeleteSerial or deleteAll.
     */
    private final Hashtable<PartNumber, ScannedItemsCollection> mPartMappedScannedItems = new Hashtable<>();
    /**
     * Serials whose scan has started but not finished. The set is not split by part, so a serial
     * here reports IN_PROGRESS whichever part is asked about.
     */
    private final Set<String> mInProgressSerialsSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * Rejected serials with their reason. Because InvalidSerialWrapper equality ignores the
     * reason, the set holds at most one entry per serial, and adding a serial that is already
     * present keeps the reason stored first.
     */
    private final Set<InvalidSerialWrapper> mInvalidSerialsSet = Collections.synchronizedSet(new HashSet<>());

    @SuppressWarnings("Guava")
    public synchronized InvalidSerialWrapper getInvalidSerialWrapper(String serial) {
        // Walks the set comparing serials directly. Returns the stored wrapper, reason included,
        // or null when the serial was never rejected.
        return mInvalidSerialsSet
                .stream()
                .filter(invalidSerialWrapper -> invalidSerialWrapper.serial.equals(serial))
                .findFirst()
                .orElse(null);
    }

    /**
     * A result that is not a pallet, box or unit is ignored, yet the part is still registered,
     * possibly with an empty collection.
     */
    public synchronized void addScannedItems(PartNumber partNumber, Object scanResult) {
        ScannedItemsCollection scannedItemsCollection = getPartScannedItemsCollection(partNumber);

        if (scanResult instanceof PalletDataModel) {
            scannedItemsCollection.addPallet(((PalletDataModel) scanResult));
        } else if (scanResult instanceof BoxDataModel) {
            scannedItemsCollection.addBox((BoxDataModel) scanResult);
        } else if (scanResult instanceof UnitDataModel) {
            scannedItemsCollection.addUnit(((UnitDataModel) scanResult));
        }

        // The lookup above has already stored this collection under the part, so this put stores
        // the same object again.
        mPartMappedScannedItems.put(partNumber, scannedItemsCollection);
    }

    // Returns the part's collection, registering a new empty one if the part is not yet mapped
    @SuppressWarnings("Guava")
    private ScannedItemsCollection getPartScannedItemsCollection(PartNumber partNumber) {
        // The default collection is built before the lookup and discarded when the part is already
        // mapped. Storing the result back is what registers a part the first time it is asked for.
        ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.getOrDefault(partNumber, ScannedItemsCollection.newInstance(partNumber));
        mPartMappedScannedItems.put(partNumber, scannedItemsCollection);
        return Objects.requireNonNull(scannedItemsCollection);
    }

    /**
     * Flattens the pallets of every part into one new list. The order follows Hashtable key
     * iteration, which is not insertion order.
     */
    public synchronized List<PalletDataModel> getDTOPallets() {
        List<PalletDataModel> palletDataModels = new ArrayList<>();

        for (PartNumber pn : mPartMappedScannedItems.keySet()) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(pn);

            if (scannedItemsCollection != null) {
                palletDataModels.addAll(scannedItemsCollection.getDTOPallets());
            }
        }

        return palletDataModels;
    }

    /**
     * An unmapped part yields an empty list rather than null. Unlike the per-part count getters,
     * this lookup does not register the part.
     */
    public synchronized List<PalletDataModel> getDTOPallets(PartNumber partNumber) {
        List<PalletDataModel> palletDataModels = new ArrayList<>();
        ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

        if (scannedItemsCollection != null) {
            palletDataModels.addAll(scannedItemsCollection.getDTOPallets());
        }

        return palletDataModels;
    }

    public synchronized List<String> getInProgressSerialsList() {
        // Returns a snapshot copy, so callers can iterate while the set keeps changing.
        return new ArrayList<>(mInProgressSerialsSet);
    }

    public synchronized List<InvalidSerialWrapper> getInvalidSerialsList() {
        return new ArrayList<>(mInvalidSerialsSet);
    }

    /**
     * Builds one view model per mapped part, including parts whose collection is empty.
     */
    public synchronized List<ShipmentPartSerialsViewModel> getShipmentPartSerialsViewModelsList() {
        List<ShipmentPartSerialsViewModel> shipmentPartSerialsViewModels = new ArrayList<>();
        for (PartNumber partNumber : mPartMappedScannedItems.keySet()) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

            if (scannedItemsCollection != null) {
                shipmentPartSerialsViewModels.add(scannedItemsCollection.getShipmentPartViewModel());
            }
        }
        return shipmentPartSerialsViewModels;
    }

    /**
     * Standalone pallets are counted only with pallet support. Otherwise the result is always
     * 0.
     */
    public synchronized int getStandalonePalletsCount(boolean hasPalletSupport) {
        if (!hasPalletSupport) return 0;
        int standAlonePalletsCount = 0;
        for (ScannedItemsCollection scannedItemsCollection : mPartMappedScannedItems.values()) {
            standAlonePalletsCount += scannedItemsCollection.getStandAlonePalletsCount();
        }
        return standAlonePalletsCount;
    }

    /**
     * Without pallet support, boxes inside pallets count too. Example: 2 standalone boxes and
     * 3 boxes inside pallets give 2 with pallet support and 5 without.
     */
    public synchronized int getStandaloneBoxesCount(boolean hasPalletSupport) {
        int boxesCount = 0;
        for (ScannedItemsCollection scannedItemsCollection : mPartMappedScannedItems.values()) {
            boxesCount += scannedItemsCollection.getStandAloneBoxesCount();

            if (!hasPalletSupport) {
                boxesCount += scannedItemsCollection.getBoxesInsidePalletsCount();
            }
        }

        return boxesCount;
    }

    public synchronized int getStandaloneBoxesCount(PartNumber partNumber, boolean hasPalletSupport) {
        // Goes through getPartScannedItemsCollection, so asking about an unmapped part returns 0
        // and leaves an empty collection registered for that part.
        ScannedItemsCollection scannedItemsCollection = getPartScannedItemsCollection(partNumber);
        int boxesCount = 0;

        boxesCount += scannedItemsCollection.getStandAloneBoxesCount();

        if (!hasPalletSupport) {
            boxesCount += scannedItemsCollection.getBoxesInsidePalletsCount();
        }

        return boxesCount;
    }

    public synchronized int getStandaloneUnitsCount() {
        int unitsCount = 0;
        for (ScannedItemsCollection scannedItemsCollection : mPartMappedScannedItems.values()) {
            unitsCount += scannedItemsCollection.getStandaloneUnitsCount();
        }
        return unitsCount;
    }

    public synchronized int getStandaloneUnitsCount(PartNumber partNumber) {
        // Like the per-part box count, this registers an empty collection when the part is not yet
        // mapped.
        ScannedItemsCollection scannedItemsCollection = getPartScannedItemsCollection(partNumber);
        return scannedItemsCollection.getStandaloneUnitsCount();
    }

    /**
     * Returns 0 for an unmapped part without registering it.
     */
    public int getNonTTSerialsDeepCount(PartNumber partNumber) {

        if (mPartMappedScannedItems.containsKey(partNumber)) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

            if (scannedItemsCollection != null) {
                return scannedItemsCollection.getNonTTSerialsDeepCount();
            }
        }

        return 0;
    }

    public synchronized int getDeepTotalScannedUnitsCount() {
        int deepScannedUnitsCount = 0;
        // Adds up the per-part overload for each key; an empty map gives 0.
        for (PartNumber partNumber : mPartMappedScannedItems.keySet()) {
            deepScannedUnitsCount += getDeepTotalScannedUnitsCount(partNumber);
        }

        return deepScannedUnitsCount;
    }

    public synchronized int getDeepTotalScannedUnitsCount(PartNumber partNumber) {
        ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

        if (scannedItemsCollection != null) {
            return scannedItemsCollection.getDeepTotalScannedUnitsCount();
        }

        return 0;
    }

    /**
     * The checks run in a fixed order and the first match wins: in progress, then invalid, then
     * scanned in any part. For example, a serial that is both in progress and rejected reports
     * IN_PROGRESS.
     */
    public synchronized SerialStatus getSerialStatus(String serial) {

        if (mInProgressSerialsSet.contains(serial)) {
            return SerialStatus.IN_PROGRESS;
        }

        // A wrapper with reason NONE works as the lookup key, since equals and hashCode use only
        // the serial.
        if (mInvalidSerialsSet.contains(InvalidSerialWrapper.from(serial))) {
            return SerialStatus.INVALID;
        }

        for (ScannedItemsCollection scannedItemsCollection : mPartMappedScannedItems.values()) {
            if (scannedItemsCollection.containsSerial(serial)) return SerialStatus.SCANNED;
        }

        return SerialStatus.UNKNOWN;
    }

    /**
     * Uses the same precedence as the overload above, but only the given part is searched for
     * scans. The in-progress and invalid sets are shared, so a serial rejected under another part
     * still reports INVALID here.
     */
    public synchronized SerialStatus getSerialStatus(PartNumber partNumber, String serial) {

        if (mInProgressSerialsSet.contains(serial)) {
            return SerialStatus.IN_PROGRESS;
        }

        if (mInvalidSerialsSet.contains(InvalidSerialWrapper.from(serial))) {
            return SerialStatus.INVALID;
        }

        if (mPartMappedScannedItems.containsKey(partNumber)) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);
            if (scannedItemsCollection != null && scannedItemsCollection.containsSerial(serial))
                return SerialStatus.SCANNED;
        }

        return SerialStatus.UNKNOWN;
    }

    public enum SerialStatus {
        UNKNOWN,
        IN_PROGRESS,
        INVALID,
        SCANNED,
    }

    public synchronized void deletePart(PartNumber partNumber) {
        // Drops the part and all its items; in-progress and invalid serials are left untouched.
        mPartMappedScannedItems.remove(partNumber);
    }

    /**
     * Clears the serial from the in-progress set, the invalid set and every part. The cascade then
     * removes any part whose collection ends up empty.
     */
    public synchronized void deleteSerial(String serial) {
        mInProgressSerialsSet.remove(serial);
        mInvalidSerialsSet.remove(InvalidSerialWrapper.from(serial));

        cascadeDeleteSerial(serial);
    }

    public synchronized void deleteInvalidSerial(String serial) {
        mInvalidSerialsSet.remove(InvalidSerialWrapper.from(serial));
    }

    public synchronized void deleteAllInvalidSerials() {
        mInvalidSerialsSet.clear();
    }

    public synchronized void addInProgressSerial(String serial) {
        mInProgressSerialsSet.add(serial);
    }

    public synchronized void deleteInProgressSerial(String serial) {
        mInProgressSerialsSet.remove(serial);
    }

    public synchronized void addInvalidSerial(String invalidSerial, ScanResultEnum scanResultEnum) {
        // If the serial is already in the invalid set, the set keeps the existing wrapper and this
        // reason is not recorded.
        InvalidSerialWrapper invalidSerialWrapper = InvalidSerialWrapper.from(invalidSerial, scanResultEnum);
        mInvalidSerialsSet.add(invalidSerialWrapper);
    }

    private synchronized void cascadeDeleteSerial(String serial) {
        // searches every part for the serial and drops parts that become empty

        Iterator<Map.Entry<PartNumber, ScannedItemsCollection>> scannedItemsCollectionEntriesIterator =
                mPartMappedScannedItems.entrySet()
                        .iterator();

        // Removing through the iterator, rather than through the map, keeps the iteration valid
        // while parts are dropped.
        while (scannedItemsCollectionEntriesIterator.hasNext()) {
            Map.Entry<PartNumber, ScannedItemsCollection> scannedItemsCollectionEntry = scannedItemsCollectionEntriesIterator.next();
            ScannedItemsCollection scannedItemsCollection = scannedItemsCollectionEntry.getValue();

            if (scannedItemsCollection.containsSerial(serial)) {
                if (serial != null) {
                    HPLogger.logD(TAG, "deleting serial :" + serial);
                }

                scannedItemsCollection.deleteStandaloneSerial(serial);
            }


            // This runs for every part, not only the one that held the serial, so any part that is
            // already empty is removed as well.
            if (scannedItemsCollection.isEmpty()) {
                HPLogger.logD(TAG, "scanning collection for part becomes empty .deleting the whole part");
                scannedItemsCollectionEntriesIterator.remove();
            }
        }
    }

    public synchronized boolean isCustomerSerialsCollectionEmpty() {
        // True only when nothing is pending, nothing is rejected and no part holds scanned units.
        return mInvalidSerialsSet.isEmpty() && mInProgressSerialsSet.isEmpty() && getDeepTotalScannedUnitsCount() == 0;
    }

    public synchronized boolean isCustomerSerialsCollectionEmpty(PartNumber partNumber) {
        // The pending and rejected sets are not split by part, so one pending serial from any part
        // makes this false, even for a part with no scans.
        return mInvalidSerialsSet.isEmpty() && mInProgressSerialsSet.isEmpty() && getDeepTotalScannedUnitsCount(partNumber) == 0;
    }

    public synchronized void deleteAll() {
        mPartMappedScannedItems.clear();
        mInProgressSerialsSet.clear();
        mInvalidSerialsSet.clear();
        HPLogger.logD(TAG, "deleting all scanning collection : in-progress , invalid & parts serials");
    }

    public synchronized boolean isScannedCollectionChanged() {
        // Returns true as soon as one part reports changes, and false when no part is mapped.
        for (PartNumber partNumber : mPartMappedScannedItems.keySet()) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

            if (scannedItemsCollection != null && scannedItemsCollection.isCollectionChanged())
                return true;
        }

        return false;
    }

    public synchronized boolean isScannedCollectionChanged(PartNumber partNumber) {
        ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

        if (scannedItemsCollection != null) {
            return scannedItemsCollection.isCollectionChanged();
        }

        return false;
    }

    public synchronized void notifyIsCollectionChanged(boolean isSaved) {
        // Pushes the same saved flag to the collection of every mapped part.
        for (PartNumber partNumber : mPartMappedScannedItems.keySet()) {
            ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);

            if (scannedItemsCollection != null) {
                scannedItemsCollection.setCollectionChangesSaved(isSaved);
            }
        }
    }

    public synchronized void notifyIsCollectionChanged(PartNumber partNumber, boolean isSaved) {
        ScannedItemsCollection scannedItemsCollection = mPartMappedScannedItems.get(partNumber);
        if (scannedItemsCollection != null) {
            scannedItemsCollection.setCollectionChangesSaved(isSaved);
        }
    }

    /**
     * Builds an independent instance. Serial strings are shared, invalid entries are recreated
     * with their reasons, and each part key is cloned first so that the cloned collection is built
     * against the same cloned key that is stored in the map.
     */
    public synchronized ScanningCustomersCollection deepClone() throws JsonProcessingException {
        ScanningCustomersCollection scanningCustomersCollection = new ScanningCustomersCollection();

        for (String s : mInProgressSerialsSet) {
            scanningCustomersCollection.addInProgressSerial(s);
        }

        for (InvalidSerialWrapper invalidSerialWrapper : mInvalidSerialsSet) {
            scanningCustomersCollection.addInvalidSerial(invalidSerialWrapper.serial, invalidSerialWrapper.resultEnum);
        }

        for (Map.Entry<PartNumber, ScannedItemsCollection> scannedItemsCollectionEntry : this.mPartMappedScannedItems.entrySet()) {
            PartNumber basedClonedPartNumber = scannedItemsCollectionEntry.getKey().deepClone();
            ScannedItemsCollection basedClonedScannedItemsCollection = scannedItemsCollectionEntry.getValue().deepClone(basedClonedPartNumber);
            scanningCustomersCollection.mPartMappedScannedItems.put(basedClonedPartNumber, basedClonedScannedItemsCollection);
        }

        return scanningCustomersCollection;
    }


    // this is like tuple (serial, error reason)
    public static class InvalidSerialWrapper implements Serializable {
        final String serial;
        final ScanResultEnum resultEnum;

        /**
         * Creates a wrapper with reason NONE; in this class it serves only as a lookup or removal
         * key, since equality ignores the reason.
         */
        public static InvalidSerialWrapper from(String serial) {
            return new InvalidSerialWrapper(serial, ScanResultEnum.NONE);
        }

        public static InvalidSerialWrapper from(String serial, ScanResultEnum resultEnum) {
            return new InvalidSerialWrapper(serial, resultEnum);
        }

        private InvalidSerialWrapper(String serial, ScanResultEnum resultEnum) {
            this.serial = serial;
            this.resultEnum = resultEnum;
        }

        public String getSerial() {
            return serial;
        }

        public ScanResultEnum getResultEnum() {
            return resultEnum;
        }

        // equality is by serial only, ignoring the error reason
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InvalidSerialWrapper)) return false;
            InvalidSerialWrapper other = (InvalidSerialWrapper) o;
            return this.getSerial().equals(other.getSerial());
        }

        @Override
        public int hashCode() {
            // Hashes the serial alone to match equals, so wrappers with different reasons for the
            // same serial collide and are treated as one.
            return Objects.hash(this.getSerial());
        }
    }
}
