/*
 * Keeps the pallets, boxes and units scanned for one part number. Each level has its own table
 * keyed by serial, and a separate set holds every serial seen at any nesting depth. The public add
 * methods reject a serial already in that set, store the item, and then run migrate. migrate takes
 * any stored box or unit that now sits inside a stored box or pallet out of its standalone table,
 * so after each add the tables hold only items not found inside another stored container.
 * deleteStandaloneSerial undoes this for a serial at any level. The same tables feed the view
 * model tree from getShipmentPartViewModel and the pallet list from getDTOPallets, and each
 * successful add or delete raises the flag read by isCollectionChanged.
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
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/**
 * Instances come only from newInstance or deepClone, since the constructor is private. Every other
 * method locks the instance while it runs.
 */
public class ScannedItemsCollection implements Serializable {

    public static final String TAG = ScannedItemsCollection.class.getSimpleName();
    /**
     * Top-level pallets keyed by serial. Nothing migrates pallets, so an added pallet stays here
     * until it is deleted.
     */
    private final Hashtable<String, PalletDataModel> mPalletDataModelList = new Hashtable<>();
    /**
     * Boxes not found in any stored pallet. migrateIntoPalletsCollection removes a box from here
     * once a stored pallet lists its serial.
     */
    private final Hashtable<String, BoxDataModel> mBoxDataModelList = new Hashtable<>();
    /**
     * Units not found in any stored box or pallet. Both migrate steps prune this table.
     */
    private final Hashtable<String, UnitDataModel> mUnitDataModelList = new Hashtable<>();
    /**
     * Every serial added, including the boxes and units nested in added boxes and pallets.
     * Duplicate checks and isEmpty therefore see nested items even after migrate has taken them
     * out of the tables.
     */
    private final Set<String> mSerialsSet =  Collections.synchronizedSet(new HashSet<String>());
    private final PartNumber mPartNumber;
    /**
     * Raised by each successful add and by each delete; deepClone copies it to the clone.
     */
    private final AtomicBoolean isCollectionChanged = new AtomicBoolean(false);

    private ScannedItemsCollection(PartNumber mPartNumber) {
        this.mPartNumber = mPartNumber;
    }

    public static ScannedItemsCollection newInstance(PartNumber mPartNumber) {
        return new ScannedItemsCollection(mPartNumber);
    }

    /**
     * Builds a fresh view model holding the part name, a description of the name and part
     * description joined by a hyphen, the category icon, and one child per stored top-level item.
     * The part counts as a non track and trace shipment only when it is neither mixed nor track
     * and trace.
     */
    public synchronized ShipmentPartSerialsViewModel getShipmentPartViewModel() {
        ShipmentPartSerialsViewModel shipPartSerViewModel = new ShipmentPartSerialsViewModel();
        String partNumber = mPartNumber.getName();
        shipPartSerViewModel.setPartNumber(partNumber);
        shipPartSerViewModel.setDescription(partNumber + "-" + mPartNumber.getDescription());
        shipPartSerViewModel.setDrawableID(mPartNumber.getCategoryEnum().getIconResourceId());
        buildSingleSerialViewModels(shipPartSerViewModel);
        shipPartSerViewModel.setNonTTShipmentPart(!mPartNumber.isMixedPart() && !mPartNumber.isTrackAndTrace());
        return shipPartSerViewModel;
    }

    /**
     * Pallets go first, then standalone boxes, then standalone units. Order within each group
     * follows Hashtable iteration, which is not guaranteed to match insertion order.
     */
    private synchronized void buildSingleSerialViewModels(ShipmentPartSerialsViewModel shipPartSerViewModel) {
        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> ssvmList = new ArrayList<>();
        for (PalletDataModel palletModel : mPalletDataModelList.values()) {
            ssvmList.add(buildSingleSerial(palletModel));
        }

        for (BoxDataModel boxModel : mBoxDataModelList.values()) {
            ssvmList.add(buildSingleSerial(boxModel));
        }

        for (UnitDataModel unitModel : mUnitDataModelList.values()) {
            ssvmList.add(buildSingleSerial(unitModel));
        }

        // Clearing the children and zeroing the total before adding keeps a reused view model from
        // carrying entries of an earlier build.
        shipPartSerViewModel.clearSubSerials();
        shipPartSerViewModel.setTotalUnits(0);
        for (ShipmentPartSerialsViewModel.SingleSerialViewModel serialModel : ssvmList) {
            shipPartSerViewModel.add(serialModel);
        }

    }

    /**
     * A pallet's unit count is the sum of its boxes' counts, each being that box's unit list size.
     * A pallet with boxes of 3 and 5 units gives 8.
     */
    private synchronized ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(PalletDataModel palletModel) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel ssvmPallet = new ShipmentPartSerialsViewModel.SingleSerialViewModel();
        ssvmPallet.setSerialType(ShipmentPartSerialsViewModel.SerialType.PALLET);
        ssvmPallet.setSerial(palletModel.getSerial());
        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> boxes = new ArrayList<>();
        int totalUnits = 0;
        for (BoxDataModel boxModel : palletModel.getResMPS()) {
            ShipmentPartSerialsViewModel.SingleSerialViewModel ssvmBox = buildSingleSerial(boxModel);
            totalUnits += ssvmBox.getNumberOfUnits();
            boxes.add(ssvmBox);

        }
        ssvmPallet.setSubSerials(boxes);
        ssvmPallet.setNumberOfUnits(totalUnits);
        return ssvmPallet;
    }

    private synchronized ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(BoxDataModel boxModel) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel ssvmBox = new ShipmentPartSerialsViewModel.SingleSerialViewModel();
        // A ghost is detected by subclass type or by flag. The non track and trace check runs
        // second, so a box matching both becomes a NonTT view model.
        if(boxModel instanceof BoxDataModel.GhostSerialBox || boxModel.isGhostBox()){
            ssvmBox = new ShipmentPartSerialsViewModel.GhostSerialSingleViewModel();
        }
        if(boxModel instanceof BoxDataModel.NonTTSerialBox || boxModel.isNonTTBox()){
            ssvmBox = new ShipmentPartSerialsViewModel.NonTTSerialSingleViewModel();
        }
        ssvmBox.setSerial(boxModel.getSerial());
        ssvmBox.setSerialType(ShipmentPartSerialsViewModel.SerialType.BOX);
        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> ssvmUnits = new ArrayList<>();
        for (UnitDataModel unitModel : boxModel.getResUnit()) {
            ssvmUnits.add(buildSingleSerial(unitModel));
        }
        ssvmBox.setSubSerials(ssvmUnits);
        // The count is the direct unit list size, since each unit counts as one.
        ssvmBox.setNumberOfUnits(ssvmUnits.size());
        return ssvmBox;
    }

    private synchronized ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(UnitDataModel unitModel) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel ssvmUnit = new ShipmentPartSerialsViewModel.SingleSerialViewModel();
        // The same order as for boxes applies: a unit that is both ghost and non track and trace
        // ends up as a NonTT view model.
        if(unitModel instanceof UnitDataModel.GhostSerialUnit || unitModel.isGhostSerialUnit()){
            ssvmUnit = new ShipmentPartSerialsViewModel.GhostSerialSingleViewModel();
        }
        if(unitModel instanceof UnitDataModel.NonTTSerialUnit || unitModel.isNonTTSerialUnit()){
            ssvmUnit = new ShipmentPartSerialsViewModel.NonTTSerialSingleViewModel();
        }
        // A unit is a leaf: it counts as exactly one and carries no children.
        ssvmUnit.setNumberOfUnits(1);
        ssvmUnit.setSubSerials(null);
        ssvmUnit.setSerialType(ShipmentPartSerialsViewModel.SerialType.UNIT);
        ssvmUnit.setSerial(unitModel.getSerial());
        return ssvmUnit;
    }


    /**
     * The duplicate check uses the set of all serials. A unit already scanned inside a stored box
     * or pallet is ignored, and the flag stays as it was.
     */
    public synchronized void addUnit(UnitDataModel unitModel) {
        String serial = unitModel.getSerial();
        if (containsSerial(serial)) {
            HPLogger.logD(TAG, "this unit serial already exists :" + serial);
            HPLogger.logD(TAG, "this unit serial already exists :" + serial);
            return;
        }
        add(unitModel);
        setCollectionChangesSaved(true);
    }

    /**
     * Unlike addUnit, this does no duplicate check, so a second call with the same serial replaces
     * the table entry. migrate runs right away: a unit listed by a stored box or pallet leaves the
     * standalone table at once, though its serial stays in the set.
     */
    private synchronized void add(UnitDataModel unitModel) {
        String serial = unitModel.getSerial();
        mSerialsSet.add(serial);
        synchronized (mUnitDataModelList) {
            mUnitDataModelList.put(serial, unitModel);
        }
        migrate();
        setCollectionChangesSaved(true);
    }

    /**
     * Only the box serial is checked. Units inside the box may already be stored standalone; in
     * that case add moves them under the box instead of rejecting it.
     */
    public synchronized void addBox(BoxDataModel boxModel) {
        String serial = boxModel.getSerial();
        if (containsSerial(serial)) {
            HPLogger.logD(TAG, "this box serial already exists :" + serial);
            HPLogger.logD(TAG, "this box serial already exists :" + serial);
            return;
        }
        add(boxModel);
        setCollectionChangesSaved(true);
    }

    /**
     * The box serial and each of its unit serials go into the set before the box is stored, so
     * later scans of those units are caught as duplicates. A null unit list is skipped.
     */
    private synchronized void add(BoxDataModel boxModel) {
        String serial = boxModel.getSerial();
        mSerialsSet.add(serial);
        List<UnitDataModel> unitModels = boxModel.getResUnit();
        if(unitModels != null) {
            for (UnitDataModel unitModel : unitModels) {
                mSerialsSet.add(unitModel.getSerial());
            }
        }

        synchronized (mBoxDataModelList) {
            mBoxDataModelList.put(serial, boxModel);
        }
        // migrate runs after the put so the box's units leave the standalone unit table. It also
        // drops the box itself if a stored pallet already lists it.
        migrate();
        setCollectionChangesSaved(true);
    }

    /**
     * Only the pallet serial is checked. Boxes and units inside it that were scanned earlier are
     * absorbed by migrate rather than causing a rejection.
     */
    public synchronized void addPallet(PalletDataModel palletModel) {
        String serial = palletModel.getSerial();
        if (containsSerial(serial)) {
            HPLogger.logD(TAG, "this pallet serial already exists :" + serial);
            HPLogger.logD(TAG, "this pallet serial already exists :" + serial);
        } else {
            add(palletModel);
            // Like addUnit and addBox, this sets the flag only when the pallet is new.
            setCollectionChangesSaved(true);
        }
    }

    /**
     * The pallet, its boxes and their units all go into the serial set, skipping null box or unit
     * lists, so every nested serial counts as scanned.
     */
    private synchronized void add(PalletDataModel palletModel) {
        String serial = palletModel.getSerial();
        mSerialsSet.add(serial);

        List<BoxDataModel> boxesModel = palletModel.getResMPS();
        if(boxesModel != null) {
            for (BoxDataModel boxModel : boxesModel) {
                String boxSerial = boxModel.getSerial();
                mSerialsSet.add(boxSerial);
                List<UnitDataModel> unitModels = boxModel.getResUnit();
                if(unitModels != null) {
                    for (UnitDataModel unitModel : unitModels) {
                        mSerialsSet.add(unitModel.getSerial());
                    }
                }
            }
        }
        synchronized (mPalletDataModelList) {
            mPalletDataModelList.put(serial, palletModel);
        }
        migrate();
        setCollectionChangesSaved(true);
    }

    /**
     * Boxes are pruned of units first, then pallets prune both boxes and units. Each step scans
     * every stored container, so its cost grows with the number of scanned items.
     */
    private synchronized void migrate() {
        migrateIntoBoxesCollection();
        migrateIntoPalletsCollection();
    }

    /**
     * Removes from the standalone unit table every unit whose serial appears in any stored box.
     */
    private synchronized void migrateIntoBoxesCollection() {
        for (BoxDataModel boxModel : mBoxDataModelList.values()) {
            List<UnitDataModel> unitModels = boxModel.getResUnit();
            if(unitModels != null) {
                for (UnitDataModel unitModel : unitModels) {
                    mUnitDataModelList.remove(unitModel.getSerial());
                }
            }
        }
    }

    /**
     * Removes from the standalone tables every box listed by a stored pallet and every unit of
     * those boxes, matching by serial.
     */
    private synchronized void migrateIntoPalletsCollection() {
        for (PalletDataModel palletModel : mPalletDataModelList.values()) {
            List<BoxDataModel> boxesModel = palletModel.getResMPS();
            if(boxesModel != null) {
                for (BoxDataModel boxModel : boxesModel) {
                    String boxSerial = boxModel.getSerial();
                    mBoxDataModelList.remove(boxSerial);
                    List<UnitDataModel> unitModels = boxModel.getResUnit();
                    if(unitModels != null) {
                        for (UnitDataModel unitModel : unitModels) {
                            String unitSerial = unitModel.getSerial();
                            mUnitDataModelList.remove(unitSerial);
                        }
                    }
                }
            }
        }
    }

    /**
     * No other level holds pallets, so every stored pallet is standalone.
     */
    public synchronized int getStandAlonePalletsCount() {
        return mPalletDataModelList.size();
    }

    public synchronized int getStandAloneBoxesCount() {
        return mBoxDataModelList.size();
    }

    /**
     * Sums the box list sizes of all pallets; two pallets of 4 and 6 boxes give 10.
     */
    public synchronized int getBoxesInsidePalletsCount() {
        int count = 0;
        for (PalletDataModel palletModel : mPalletDataModelList.values()) {
            count += palletModel.getResMPS().size();
        }
        return count;
    }

    public synchronized int getStandaloneUnitsCount() {
        return mUnitDataModelList.size();
    }

    /**
     * Adds standalone units, then the deep unit counts of standalone boxes and of pallets. Because
     * migrate takes contained items out of the standalone tables, a unit inside a box inside a
     * pallet is reached only through the pallet.
     */
    public synchronized int getDeepTotalScannedUnitsCount() {
        int totalScannedUnits = getStandaloneUnitsCount();
        for (BoxDataModel boxModel : mBoxDataModelList.values()) {
            totalScannedUnits += boxModel.getDeepTotalScannedUnitsCount();
        }

        for (PalletDataModel palletModel : mPalletDataModelList.values()) {
            totalScannedUnits += palletModel.getDeepTotalScannedUnitsCount();
        }

        return totalScannedUnits;
    }

    /**
     * Counts the units of standalone non track and trace boxes
     * plus the standalone non track and trace units.
     * @return the number of non track and trace units
     */

    public synchronized int getNonTTSerialsDeepCount() {
        // Non track and trace items are detected here by flag only, without the subclass checks
        // used when building view models.
        int count = 0;
        for (BoxDataModel boxModel : mBoxDataModelList.values()) {
            if(boxModel.isNonTTBox()) {
                count += boxModel.getDeepTotalScannedUnitsCount();
            }
        }

        for (UnitDataModel unitModel : mUnitDataModelList.values()) {
            if(unitModel.isNonTTSerialUnit()) {
                count++;
            }
        }

        return count;
    }


    /**
     * Covers nested serials as well as standalone ones. The match is exact, unlike the
     * case-insensitive box match inside pallets in deleteStandaloneSerial.
     */
    public synchronized boolean containsSerial(String serial) {
        return mSerialsSet.contains(serial);
    }

    /**
     * Accepts a unit, box or pallet serial at any level. It drops standalone entries with that
     * serial, removes the serial from every box and pallet that holds it, and discards any box or
     * pallet whose deep unit count falls to zero, clearing the serials of all it drops. Deleting
     * unit u1 from pallet P, whose boxes are B1 holding u1 and B2 holding u2 and u3, removes B1
     * from P, and P stays with 2 units.
     */
    public synchronized void deleteStandaloneSerial(String serial) {
        BoxDataModel boxModel;
        PalletDataModel palletModel;
        // The serial is removed from both the unit and box tables without checking which it is; a
        // miss does nothing.
        mUnitDataModelList.remove(serial);
        boxModel = mBoxDataModelList.remove(serial);
        if(boxModel != null) {
            List<UnitDataModel> unitModels = boxModel.getResUnit();
            if(unitModels != null) {
                for (UnitDataModel unitModel : unitModels) {
                    mSerialsSet.remove(unitModel.getSerial());
                }
            }
        }
        // Every standalone box is asked to drop the serial as a unit. Any standalone box whose
        // deep count is zero is removed here, even one that held no units before this call.
        Iterator<BoxDataModel> boxIterator = mBoxDataModelList.values().iterator();
        while (boxIterator.hasNext()) {
            boxModel = boxIterator.next();
            boxModel.removeUnit(serial);
            if (boxModel.getDeepTotalScannedUnitsCount() == 0) {
                mSerialsSet.remove(boxModel.getSerial());
                boxIterator.remove();
            }
        }
        // A removed pallet takes the serials of all its boxes and their units out of the set.
        palletModel = mPalletDataModelList.remove(serial);

        if(palletModel != null) {
            List<BoxDataModel> boxesModel = palletModel.getResMPS();
            if(boxesModel != null) {
                for (BoxDataModel currentBoxModel : boxesModel) {
                    mSerialsSet.remove(currentBoxModel.getSerial());
                    List<UnitDataModel> unitModels = currentBoxModel.getResUnit();
                    if(unitModels != null) {
                        for (UnitDataModel unitModel : unitModels) {
                            mSerialsSet.remove(unitModel.getSerial());
                        }
                    }
                }
            }
        }
            // Each pallet is then searched for the serial, either as a box compared ignoring case
            // or as a unit inside a box. Pallets with a null box list are skipped, and boxes with
            // a null unit list stay unless their serial matches.
            Iterator<PalletDataModel> palletIterator = mPalletDataModelList.values().iterator();
            while (palletIterator.hasNext()) {
                palletModel = palletIterator.next();
                if (palletModel.getResMPS() == null) continue;
                Iterator<BoxDataModel> iterator = palletModel.getResMPS().iterator();

            while (iterator.hasNext()) {
                BoxDataModel currentBoxModel = iterator.next();
                if (currentBoxModel.getSerial().equalsIgnoreCase(serial)) {
                    iterator.remove();
                    mSerialsSet.remove(currentBoxModel.getSerial());
                    List<UnitDataModel> unitModels = currentBoxModel.getResUnit();
                    if(unitModels != null) {
                        for (UnitDataModel unitModel : unitModels) {
                            mSerialsSet.remove(unitModel.getSerial());
                        }
                    }
                } else if (currentBoxModel.getResUnit() != null) {
                    currentBoxModel.removeUnit(serial);
                    if (currentBoxModel.getDeepTotalScannedUnitsCount() == 0) {
                        iterator.remove();
                        mSerialsSet.remove(currentBoxModel.getSerial());
                    }
                }
            }
            // A pallet whose deep count reaches zero after this pass is removed along with its
            // serial.
            if (palletModel.getDeepTotalScannedUnitsCount() == 0) {
                palletIterator.remove();
                mSerialsSet.remove(palletModel.getSerial());
            }
        }
        // Removing the serial itself covers a standalone unit, whose serial no step above takes
        // out of the set.
        mSerialsSet.remove(serial);
        setCollectionChangesSaved(true);
    }

    /**
     * Emptiness is judged by the serial set, not by the three tables.
     */
    public synchronized boolean isEmpty() {
        return mSerialsSet.size() == 0;
    }


    /**
     * Returns stored pallets as they are, then wraps the remaining boxes and units in made-up
     * containers with an empty serial and this part's name. Ghost and non track and trace boxes
     * and units are left out, but pallets are not filtered. For example, 2 pallets, 3 standalone
     * boxes of which one is a ghost, and 4 ordinary units give 4 pallets: the 2 stored ones, one
     * holding 2 boxes, and one holding a single box of 4 units.
     */
    public synchronized List<PalletDataModel> getDTOPallets() {
        List<PalletDataModel> dtoPallets = new ArrayList<>();
        if(!mPalletDataModelList.isEmpty()) {
            // The stored pallet objects themselves go into the list, so changes the caller makes
            // to them reach this collection.
            dtoPallets.addAll(mPalletDataModelList.values());
        }
        List<BoxDataModel> dtoBoxes = mBoxDataModelList.values().stream().filter(boxModel ->
        {
            boolean isGhost = boxModel instanceof BoxDataModel.GhostSerialBox || boxModel.isGhostBox();
            boolean isNonTT = boxModel instanceof BoxDataModel.NonTTSerialBox || boxModel.isNonTTBox();
            return  !isGhost && !isNonTT;
        }).collect(Collectors.toList());
        if(!dtoBoxes.isEmpty()){
            PalletDataModel dtoPallet =new PalletDataModel();
            dtoPallet.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
            dtoPallet.setSerial("");
            dtoPallet.setPartNumber(mPartNumber.getName());
            dtoPallet.setResMPS(dtoBoxes);
            dtoPallets.add(dtoPallet);
        }
        List<UnitDataModel> dtoUnits = mUnitDataModelList.values().stream().filter(unitModel ->
        {
            boolean isGhost = unitModel instanceof UnitDataModel.GhostSerialUnit || unitModel.isGhostSerialUnit();
            boolean isNonTT = unitModel instanceof UnitDataModel.NonTTSerialUnit || unitModel.isNonTTSerialUnit();
            return  !isGhost && !isNonTT;
        }).collect(Collectors.toList());
        // Standalone units have no box, so they are wrapped in a made-up box, which in turn sits
        // in a made-up pallet.
        if(!dtoUnits.isEmpty()) {
            BoxDataModel dtoBox = new BoxDataModel();
            dtoBox.setType(ShipmentPartSerialsViewModel.SerialType.BOX.getResponseKey());
            dtoBox.setSerial("");
            dtoBox.setPartNumber(mPartNumber.getName());
            dtoBox.setResUnit(dtoUnits);
            List<BoxDataModel> boxes =new ArrayList<>();
            boxes.add(dtoBox);
            PalletDataModel dtoPallet = new PalletDataModel();
            dtoPallet.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
            dtoPallet.setSerial("");
            dtoPallet.setPartNumber(mPartNumber.getName());
            dtoPallet.setResMPS(boxes);
            dtoPallets.add(dtoPallet);
        }

        return dtoPallets;
    }

    /**
     * Stores the given value in the flag that isCollectionChanged reports. Each add and delete
     * call in this class passes true.
     */
    public synchronized void setCollectionChangesSaved(boolean saved) {
        isCollectionChanged.set(saved);
    }

    public synchronized boolean isCollectionChanged() {
        return isCollectionChanged.get();
    }

    /**
     * Make a deep clone of this object
     * @param mPartNumber the part number of the clone
     * @return a clone of ScannedItemsCollection
     * @throws JsonProcessingException
     */
    public ScannedItemsCollection deepClone(PartNumber mPartNumber) throws JsonProcessingException {
        // The clone takes the given part number, which need not match this one, and its tables are
        // refilled entry by entry with the same keys and each model's own deepClone. Unlike the
        // other methods, this one does not lock the instance.
        ScannedItemsCollection clone = new ScannedItemsCollection(mPartNumber);
        Set<Map.Entry<String, PalletDataModel>> palletEntries = this.mPalletDataModelList.entrySet();
        for(Map.Entry<String, PalletDataModel> palletEntry : palletEntries){
            clone.mPalletDataModelList.put(palletEntry.getKey(),palletEntry.getValue().deepClone());
        }
        Set<Map.Entry<String, BoxDataModel>> boxEntries = this.mBoxDataModelList.entrySet();
        for(Map.Entry<String, BoxDataModel> boxEntry : boxEntries){
            clone.mBoxDataModelList.put(boxEntry.getKey(),boxEntry.getValue().deepClone());
        }
        Set<Map.Entry<String, UnitDataModel>> unitEntries = this.mUnitDataModelList.entrySet();
        for(Map.Entry<String, UnitDataModel> unitEntry : unitEntries){
            clone.mUnitDataModelList.put(unitEntry.getKey(),unitEntry.getValue().deepClone());
        }
        // Serials are immutable strings, so sharing them is harmless. The flag is copied so the
        // clone reports the same changed state.
        clone.mSerialsSet.addAll(this.mSerialsSet);
        clone.isCollectionChanged.set(isCollectionChanged.get());

        return clone;
    }
}
