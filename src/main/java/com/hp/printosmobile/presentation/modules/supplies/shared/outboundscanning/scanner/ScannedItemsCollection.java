/*
 * Keeps the pallets, boxes and units scanned for one part number, rejects repeated serials, and
 * turns what it holds into a view-model tree and into pallet-rooted data models. Each add method
 * checks the shared serial set and the matching list, records the item and every nested serial,
 * then calls migrate. Migrate drops loose units and boxes already held inside a container and then
 * rebuilds the view model. Remove works the other way: it prunes containers left empty, recomputes
 * the serial set from what remains and rebuilds the view. Counts come either from the rebuilt view
 * model or from walking the lists directly.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning.scanner;

import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.BoxDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.UnitDataModel;
import com.hp.printosmobile.presentation.modules.supplies.components.ShipmentPartSerialsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

public class ScannedItemsCollection implements Serializable {
    /**
     * Supplies the name stamped on wrapper pallets and boxes, and the name, description and icon
     * category used by the view model.
     */
    private final PartNumber partNumber;

    /**
     * The three lists hold only top-level items: after each migrate, a box stays here only if no
     * held pallet has a box with its serial, and a unit only if no held box or pallet holds it.
     * The fields start null and are created by their getters, so code reads them only through
     * those.
     */
    private List<PalletDataModel> palletDataModelList;
    private List<BoxDataModel> boxDataModelList;
    private List<UnitDataModel> unitDataModelList;
    /**
     * Created once and then rebuilt in place by buildSingleSerialViewModels, so callers holding it
     * see later changes.
     */
    private ShipmentPartSerialsViewModel scannedViewModelsList;
    /**
     * Serials of everything held at any depth; the add methods grow it and rebuildSerialsSet
     * recomputes it after a removal; lookups are case-sensitive.
     */
    private Set<String> serialsSet;

    public static ScannedItemsCollection newInstance(PartNumber partNumber) {
        return new ScannedItemsCollection(partNumber);
    }

    private ScannedItemsCollection(PartNumber partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Builds one pallet per serial across all given view models, skipping entries for which
     * BuildPallet returns null; it reads only its argument and no instance state.
     */
    @Deprecated
    public static List<PalletDataModel> getFullPathPallets(List<ShipmentPartSerialsViewModel> scannedViewModels) {
        List<PalletDataModel> palletDataModelList = new ArrayList<>();
        for (ShipmentPartSerialsViewModel shipmentPartSerialsViewModel : scannedViewModels) {
            for (ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel : shipmentPartSerialsViewModel.getSerials()) {
                PalletDataModel pallet = BuildPallet(shipmentPartSerialsViewModel.getPartNumber(), singleSerialViewModel);
                if (pallet != null) {
                    palletDataModelList.add(pallet);
                }
            }
        }

        return palletDataModelList;
    }

    /**
     * Returns the held pallets followed by at most two wrapper pallets: one holding all loose
     * boxes and one holding a box that holds all loose units. For example, 2 pallets, 3 loose
     * boxes (one a NoSerialBox) and no loose units give 3 entries, the last wrapping 2 boxes.
     */
    public List<PalletDataModel> getFullPathPallets() {
        List<PalletDataModel> palletDataModelList = new ArrayList<>();
        if (!getPalletDataModelList().isEmpty()) {
            palletDataModelList.addAll(getPalletDataModelList());
        }

        // Serial-less boxes are filtered out first, so a loose list holding only such boxes adds
        // no wrapper pallet.
        List<BoxDataModel> removeGhostBoxes = removeGhostBoxes(getBoxDataModelList());

        if (!removeGhostBoxes.isEmpty()) {
            // The wrapper pallet has an empty serial and carries the part number name and the
            // PALLET response key, so every returned entry has the same top-level shape.
            PalletDataModel palletDataModel = new PalletDataModel();
            palletDataModel.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
            palletDataModel.setSerial("");
            palletDataModel.setPartNumber(partNumber.getName());
            palletDataModel.setResMPS(removeGhostBoxes);

            palletDataModelList.add(palletDataModel);

        }


        List<UnitDataModel> removeGhostUnits = removeGhostUnits(getUnitDataModelList());
        if (!removeGhostUnits.isEmpty()) {
            // Loose units are nested two levels deep, in an empty-serial box inside an
            // empty-serial pallet, so the result holds only pallets.
            BoxDataModel boxDataModel = new BoxDataModel();
            boxDataModel.setType(ShipmentPartSerialsViewModel.SerialType.BOX.getResponseKey());
            boxDataModel.setSerial("");
            boxDataModel.setPartNumber(partNumber.getName());
            boxDataModel.setResUnit(removeGhostUnits);

            List<BoxDataModel> boxList = new ArrayList<>();
            boxList.add(boxDataModel);

            PalletDataModel palletDataModel = new PalletDataModel();
            palletDataModel.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
            palletDataModel.setSerial("");
            palletDataModel.setPartNumber(partNumber.getName());
            palletDataModel.setResMPS(boxList);

            palletDataModelList.add(palletDataModel);

        }

        return palletDataModelList;
    }

    /**
     * Returns a new list without NoSerialUnit entries, leaving the input untouched; null gives an
     * empty list.
     */
    private List<UnitDataModel> removeGhostUnits(List<UnitDataModel> unitList) {
        List<UnitDataModel> res = new ArrayList<>();
        if (unitList == null) return res;
        for (UnitDataModel unit : unitList) {
            if (unit instanceof UnitDataModel.NoSerialUnit) {
                continue;
            }

            res.add(unit);
        }

        return res;
    }


    /**
     * Same filtering for boxes, dropping NoSerialBox entries; null gives an empty list.
     */
    private List<BoxDataModel> removeGhostBoxes(List<BoxDataModel> boxList) {
        List<BoxDataModel> res = new ArrayList<>();
        if (boxList == null) return res;
        for (BoxDataModel box : boxList) {
            if (box instanceof BoxDataModel.NoSerialBox) {
                continue;
            }

            res.add(box);
        }

        return res;
    }

    /**
     * Wraps one serial in a pallet by its type: a PALLET keeps its serial and its sub-serials
     * become boxes; a BOX goes into an empty-serial pallet; a UNIT goes into an empty-serial box
     * inside an empty-serial pallet.
     */
    private static PalletDataModel BuildPallet(String partNumberName, ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel) {

        PalletDataModel palletDataModel = new PalletDataModel();

        ShipmentPartSerialsViewModel.SerialType serialType = singleSerialViewModel.getSerialType();

        // Serial-less entries return null here, which the static getFullPathPallets skips.
        if (singleSerialViewModel instanceof ShipmentPartSerialsViewModel.NoSerialSingleViewModel) {
            return null;
        }

        switch (serialType) {
            case PALLET:
                palletDataModel.setSerial(singleSerialViewModel.getSerial());
                palletDataModel.setPartNumber(partNumberName);
                List<BoxDataModel> list = new ArrayList<>();
                for (ShipmentPartSerialsViewModel.SingleSerialViewModel single : singleSerialViewModel.getSubSerials()) {
                    // A sub-serial whose type is not BOX comes back from buildBox as a
                    // BoxDataModel with no serial, units or type set.
                    list.add(buildBox(partNumberName, single));
                }
                palletDataModel.setResMPS(list);
                palletDataModel.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
                break;
            case BOX:
                palletDataModel.setSerial("");
                palletDataModel.setPartNumber(partNumberName);

                List<BoxDataModel> boxDataModelListS = new ArrayList<>();
                boxDataModelListS.add(buildBox(partNumberName, singleSerialViewModel));
                palletDataModel.setResMPS(boxDataModelListS);

                palletDataModel.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
                break;

            case UNIT:
                UnitDataModel unitDataModel = buildUnit(partNumberName, singleSerialViewModel);

                List<UnitDataModel> listU = new ArrayList<>();
                listU.add(unitDataModel);

                BoxDataModel boxDataModelU = new BoxDataModel();
                boxDataModelU.setSerial("");
                boxDataModelU.setResUnit(listU);

                boxDataModelU.setType(ShipmentPartSerialsViewModel.SerialType.BOX.getResponseKey());

                List<BoxDataModel> boxDataModelList = new ArrayList<>();
                boxDataModelList.add(boxDataModelU);

                palletDataModel.setSerial("");
                palletDataModel.setPartNumber(partNumberName);
                palletDataModel.setResMPS(boxDataModelList);
                palletDataModel.setType(ShipmentPartSerialsViewModel.SerialType.PALLET.getResponseKey());
                break;
        }

        return palletDataModel;
    }

    /**
     * Fills the box from a BOX-typed entry, turning each sub-serial into a unit via buildUnit; any
     * other type yields an empty BoxDataModel.
     */
    private static BoxDataModel buildBox(String partNumberName, ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel) {
        ShipmentPartSerialsViewModel.SerialType type = singleSerialViewModel.getSerialType();
        BoxDataModel boxDataModel = new BoxDataModel();
        if (type == ShipmentPartSerialsViewModel.SerialType.BOX) {
            boxDataModel.setSerial(singleSerialViewModel.getSerial());
            boxDataModel.setPartNumber(partNumberName);
            List<UnitDataModel> list = new ArrayList<>();
            for (ShipmentPartSerialsViewModel.SingleSerialViewModel singleU : singleSerialViewModel.getSubSerials()) {
                list.add(buildUnit(partNumberName, singleU));
            }

            boxDataModel.setResUnit(list);
            boxDataModel.setType(ShipmentPartSerialsViewModel.SerialType.BOX.getResponseKey());
        }
        return boxDataModel;
    }

    /**
     * Copies part number, serial and UNIT response key only when the entry is UNIT-typed;
     * otherwise the model is returned unfilled.
     */
    private static UnitDataModel buildUnit(String partNumberName, ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel) {
        UnitDataModel model = new UnitDataModel();
        if (singleSerialViewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT) {
            model.setPartNumber(partNumberName);
            model.setSerial(singleSerialViewModel.getSerial());
            model.setType(ShipmentPartSerialsViewModel.SerialType.UNIT.getResponseKey());
        }
        return model;
    }

    /**
     * Built lazily on first call; the description joins name and description with a dash, for
     * example "X1" and "Ink" give "X1-Ink".
     */
    public ShipmentPartSerialsViewModel getShipmentPartViewModel() {
        if (scannedViewModelsList == null) {
            scannedViewModelsList = new ShipmentPartSerialsViewModel();
            String partNumberName = partNumber.getName();
            scannedViewModelsList.setPartNumber(partNumberName);
            String description = partNumberName + "-" + partNumber.getDescription();
            scannedViewModelsList.setDescription(description);
            int partNumberListItemImage = partNumber.getCategoryEnum().getIconResourceId();
            scannedViewModelsList.setDrawableID(partNumberListItemImage);
        }
        return scannedViewModelsList;
    }

    /**
     * Lazy getter; the same pattern below keeps the box, unit and serial collections non-null for
     * every caller.
     */
    public List<PalletDataModel> getPalletDataModelList() {
        if (palletDataModelList == null) {
            palletDataModelList = new ArrayList<>();
        }
        return palletDataModelList;
    }

    public List<BoxDataModel> getBoxDataModelList() {
        if (boxDataModelList == null) {
            boxDataModelList = new ArrayList<>();
        }
        return boxDataModelList;
    }

    public List<UnitDataModel> getUnitDataModelList() {
        if (unitDataModelList == null) {
            unitDataModelList = new ArrayList<>();
        }
        return unitDataModelList;
    }

    public Set<String> getSerialsSet() {
        if (serialsSet == null) {
            serialsSet = new HashSet<>();
        }
        return serialsSet;
    }

    /**
     * The serial-set check catches a serial held at any depth with exact case; unitExists then
     * compares loose units ignoring case. Either hit returns ALREADY_SCANNED without changing
     * anything.
     */
    public ScanResultEnum addUnit(UnitDataModel unitDataModel) {
        if (serialsExists(unitDataModel.getSerial())) {
            return ScanResultEnum.ALREADY_SCANNED;
        }
        if (unitExists(unitDataModel)) {
            return ScanResultEnum.ALREADY_SCANNED;
        }

        add(unitDataModel);

        return ScanResultEnum.SUCCESS;
    }

    /**
     * Records the unit and its serial, then migrates, which also rebuilds the view.
     */
    private void add(UnitDataModel unitDataModel) {
        getUnitDataModelList().add(unitDataModel);
        getSerialsSet().add(unitDataModel.getSerial());
        migrate();
    }

    /**
     * The three migrations only remove loose items whose serial now appears inside a held
     * container, so each item is shown once, under its container. The view rebuild runs last so it
     * reflects the trimmed lists.
     */
    private void migrate() {
        //here we migrate Units to Boxes
        migrateUnitsToBoxes();
        //migrate Units to Pallet
        migrateUnitsToPallets();
        //migrate Boxes to Pallets
        migrateBoxesToPallets();
        // rebuild the viewModel object
        buildSingleSerialViewModels();
    }

    /**
     * Adds pallets first, then loose boxes, then loose units. The view model is cleared and its
     * total reset to zero before re-adding, so repeated rebuilds do not accumulate entries.
     */
    private void buildSingleSerialViewModels() {
        //rebuild the tree structure
        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> viewSerialList = new ArrayList<>();

        for (PalletDataModel dataModel : getPalletDataModelList()) {
            viewSerialList.add(buildSingleSerial(dataModel));
        }

        for (BoxDataModel boxDataModel : getBoxDataModelList()) {
            viewSerialList.add(buildSingleSerial(boxDataModel));
        }

        for (UnitDataModel unitDataModel : getUnitDataModelList()) {
            viewSerialList.add(buildSingleSerial(unitDataModel));
        }

        getShipmentPartViewModel().clearSubSerials();
        getShipmentPartViewModel().setTotalUnits(0);

        for (ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel : viewSerialList) {
            getShipmentPartViewModel().add(singleSerialViewModel);
        }

    }

    /**
     * A pallet's unit count is the sum over its boxes; for example, boxes with 3 and 2 units give
     * 5.
     */
    private ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(PalletDataModel dataModel) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel builtSingleSerial = new ShipmentPartSerialsViewModel.SingleSerialViewModel();
        builtSingleSerial.setSerialType(ShipmentPartSerialsViewModel.SerialType.PALLET);
        builtSingleSerial.setSerial(dataModel.getSerial());

        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> subSerialList = new ArrayList<>();
        int totalUnits = 0;
        for (BoxDataModel boxDataModel : dataModel.getResMPS()) {
            ShipmentPartSerialsViewModel.SingleSerialViewModel boxViewModel = buildSingleSerial(boxDataModel);
            totalUnits += boxViewModel.getNumberOfUnits();
            subSerialList.add(boxViewModel);
        }
        builtSingleSerial.setSubSerials(subSerialList);
        //assign the total number of units
        builtSingleSerial.setNumberOfUnits(totalUnits);


        return builtSingleSerial;
    }

    /**
     * A NoSerialBox becomes a NoSerialSingleViewModel. The unit count is the size of the box's
     * unit list, serial-less units included.
     */
    private ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(BoxDataModel dataModel) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel = new ShipmentPartSerialsViewModel.SingleSerialViewModel();
        if (dataModel instanceof BoxDataModel.NoSerialBox) {
            viewModel = new ShipmentPartSerialsViewModel.NoSerialSingleViewModel();
        }
        viewModel.setSerial(dataModel.getSerial());
        viewModel.setSerialType(ShipmentPartSerialsViewModel.SerialType.BOX);

        List<ShipmentPartSerialsViewModel.SingleSerialViewModel> subSerial = new ArrayList<>();
        for (UnitDataModel unitDataModel : dataModel.getResUnit()) {
            subSerial.add(buildSingleSerial(unitDataModel));
        }

        viewModel.setSubSerials(subSerial);
        viewModel.setNumberOfUnits(subSerial.size());

        return viewModel;
    }

    /**
     * Every unit counts as 1 and has no sub-serials; NoSerialUnit maps to NoSerialSingleViewModel.
     */
    private ShipmentPartSerialsViewModel.SingleSerialViewModel buildSingleSerial(UnitDataModel model) {
        ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel = new ShipmentPartSerialsViewModel.SingleSerialViewModel();

        if (model instanceof UnitDataModel.NoSerialUnit) {
            viewModel = new ShipmentPartSerialsViewModel.NoSerialSingleViewModel();
        }

        viewModel.setNumberOfUnits(1);
        viewModel.setSubSerials(null);
        viewModel.setSerialType(ShipmentPartSerialsViewModel.SerialType.UNIT);
        viewModel.setSerial(model.getSerial());

        return viewModel;
    }

    /**
     * Matches are found by exact serial through a set, collected during the loop and removed only
     * afterwards, because removing from a list during a for-each throws
     * ConcurrentModificationException.
     */
    private void migrateBoxesToPallets() {
        Set<String> boxSerialsSet = new HashSet<>();

        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            for (BoxDataModel box : palletDataModel.getResMPS()) {
                boxSerialsSet.add(box.getSerial());
            }
        }

        Stack<BoxDataModel> migrationStack = new Stack<>();

        for (BoxDataModel box : getBoxDataModelList()) {
            if (boxSerialsSet.contains(box.getSerial())) {
                // add it to a stuck to delete it once we are finished
                migrationStack.add(box);
            }
        }

        getBoxDataModelList().removeAll(migrationStack);
    }

    /**
     * Looks through boxes inside held pallets, two levels down, and removes loose units whose
     * serial appears there, using the same collect-then-remove step.
     */
    private void migrateUnitsToPallets() {
        Set<String> unitSerialSet = new HashSet<>();
        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            for (BoxDataModel boxDataModel : palletDataModel.getResMPS()) {
                for (UnitDataModel unit : boxDataModel.getResUnit()) {
                    unitSerialSet.add(unit.getSerial());
                }
            }
        }

        Stack<UnitDataModel> migrationStack = new Stack<>();

        for (UnitDataModel unitDataModel : getUnitDataModelList()) {
            if (unitSerialSet.contains(unitDataModel.getSerial())) {
                // add it to a stuck to delete it once we are finished
                migrationStack.add(unitDataModel);
            }
        }

        getUnitDataModelList().removeAll(migrationStack);
    }

    /**
     * Removes loose units whose serial appears in a held loose box; it runs before the other
     * migrations in migrate.
     */
    private void migrateUnitsToBoxes() {
        Set<String> unitSerialSet = new HashSet<>();
        for (BoxDataModel boxDataModel : getBoxDataModelList()) {
            for (UnitDataModel unit : boxDataModel.getResUnit()) {
                unitSerialSet.add(unit.getSerial());
            }
        }

        Stack<UnitDataModel> migrationStack = new Stack<>();

        for (UnitDataModel unitDataModel : getUnitDataModelList()) {
            if (unitSerialSet.contains(unitDataModel.getSerial())) {
                migrationStack.add(unitDataModel);
            }
        }
        getUnitDataModelList().removeAll(migrationStack);
    }

    /**
     * Checks loose units only, ignoring case; nested units are covered by the serial set.
     */
    private boolean unitExists(UnitDataModel unitDataModel) {
        String serial = unitDataModel.getSerial();
        for (UnitDataModel currentSerial : getUnitDataModelList()) {
            if (currentSerial.getSerial().equalsIgnoreCase(serial)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Exact, case-sensitive lookup across serials of every depth.
     */
    public boolean serialsExists(String serial) {
        return getSerialsSet().contains(serial);
    }

    /**
     * Same two-step duplicate check as addUnit, with a case-insensitive comparison against loose
     * boxes only.
     */
    public ScanResultEnum addBox(BoxDataModel boxDataModel) {
        if (serialsExists(boxDataModel.getSerial())) {
            return ScanResultEnum.ALREADY_SCANNED;
        }
        if (boxExists(boxDataModel)) {
            return ScanResultEnum.ALREADY_SCANNED;
        }

        add(boxDataModel);

        return ScanResultEnum.SUCCESS;
    }

    /**
     * Records the box serial and each of its unit serials before migrating, so later scans of
     * those units are rejected.
     */
    private void add(BoxDataModel boxDataModel) {
        String boxSerial = boxDataModel.getSerial();
        getBoxDataModelList().add(boxDataModel);
        getSerialsSet().add(boxSerial);

        for (UnitDataModel unitDataModel : boxDataModel.getResUnit()) {
            getSerialsSet().add(unitDataModel.getSerial());
        }

        migrate();
    }

    private boolean boxExists(BoxDataModel boxDataModel) {
        String serial = boxDataModel.getSerial();
        for (BoxDataModel model : getBoxDataModelList()) {
            if (model.getSerial().equalsIgnoreCase(serial)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same two-step duplicate check, comparing against held pallets ignoring case.
     */
    public ScanResultEnum addPallet(PalletDataModel palletDataModel) {
        if (serialsExists(palletDataModel.getSerial())) {
            return ScanResultEnum.ALREADY_SCANNED;
        }

        if (palletExists(palletDataModel)) {
            return ScanResultEnum.ALREADY_SCANNED;
        }

        add(palletDataModel);

        return ScanResultEnum.SUCCESS;
    }

    /**
     * Records the pallet serial and every box and unit serial inside it, then migrates so loose
     * copies of those boxes and units are dropped.
     */
    private void add(PalletDataModel palletDataModel) {
        String serial = palletDataModel.getSerial();
        getPalletDataModelList().add(palletDataModel);
        getSerialsSet().add(serial);

        for (BoxDataModel boxDataModel : palletDataModel.getResMPS()) {
            String boxSerial = boxDataModel.getSerial();
            getSerialsSet().add(boxSerial);

            for (UnitDataModel unitDataModel : boxDataModel.getResUnit()) {
                String unitSerial = unitDataModel.getSerial();
                getSerialsSet().add(unitSerial);
            }
        }

        migrate();
    }

    private boolean palletExists(PalletDataModel palletDataModel) {
        String serial = palletDataModel.getSerial();
        for (PalletDataModel model : getPalletDataModelList()) {
            if (model.getSerial().equalsIgnoreCase(serial)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the view model, so it reflects the state as of the last rebuild.
     */
    public int getNumberOfScannedUnits() {
        return getShipmentPartViewModel().getNumberOfScannedUnits();
    }

    /**
     * Dispatches on the view entry's type, then recomputes the serial set and rebuilds the view.
     * Serials of children that left with a removed container are dropped, while serials still held
     * elsewhere stay.
     */
    public void remove(ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel) {
        ShipmentPartSerialsViewModel.SerialType type = singleSerialViewModel.getSerialType();
        String serialToRemove = singleSerialViewModel.getSerial();
        switch (type) {
            case PALLET:
                removePallet(serialToRemove);
                break;
            case BOX:
                removeBox(serialToRemove);
                break;
            case UNIT:
                removeUnit(serialToRemove);
                break;
        }

        getSerialsSet().remove(serialToRemove);
        rebuildSerialsSet();

        buildSingleSerialViewModels();
    }

    /**
     * Records again the serials of everything still held, nested boxes and units included.
     */
    private void rebuildSerialsSet() {
        Set<String> serials = getSerialsSet();
        serials.clear();
        // A copy, so adding the pallets' boxes to it does not change the held loose-box list.
        List<BoxDataModel> boxes = new ArrayList<>(getBoxDataModelList());
        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            serials.add(palletDataModel.getSerial());
            boxes.addAll(palletDataModel.getResMPS());
        }
        for (BoxDataModel boxDataModel : boxes) {
            serials.add(boxDataModel.getSerial());
            for (UnitDataModel unitDataModel : boxDataModel.getResUnit()) {
                serials.add(unitDataModel.getSerial());
            }
        }
        for (UnitDataModel unitDataModel : getUnitDataModelList()) {
            serials.add(unitDataModel.getSerial());
        }
    }

    /**
     * Removes the unit from the loose list, from every loose box and from every pallet, ignoring
     * case. Any loose box or pallet left empty is then removed. For example, removing the only
     * unit of a box that is the only box of a pallet removes both.
     */
    private void removeUnit(String serial) {

        List<UnitDataModel> migrationList = new ArrayList<>();
        for (UnitDataModel unit : getUnitDataModelList()) {
            if (unit.getSerial().equalsIgnoreCase(serial)) {
                migrationList.add(unit);
            }
        }

        getUnitDataModelList().removeAll(migrationList);

        List<BoxDataModel> boxToDeleteList = new ArrayList<>();
        for (BoxDataModel boxDataModel : getBoxDataModelList()) {
            boxDataModel.removeUnit(serial);

            if (boxDataModel.getResUnit().isEmpty()) {
                boxToDeleteList.add(boxDataModel);
            }
        }

        // Empty boxes are removed after the loop rather than inside it; removeBox also prunes
        // pallets that become empty.
        for (BoxDataModel boxDataModel : boxToDeleteList) {
            removeBox(boxDataModel.getSerial());
        }

        List<PalletDataModel> palletToDeleteList = new ArrayList<>();
        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            palletDataModel.removeUnit(serial);

            if (palletDataModel.getResMPS().isEmpty()) {
                palletToDeleteList.add(palletDataModel);
            }
        }

        for (PalletDataModel dataModel : palletToDeleteList) {
            removePallet(dataModel.getSerial());
        }
    }

    /**
     * Removes only the first loose box with a matching serial, then takes the box out of every
     * pallet and removes pallets left with no boxes.
     */
    private void removeBox(String serial) {
        List<BoxDataModel> migrateList = new ArrayList<>();
        for (BoxDataModel box : getBoxDataModelList()) {
            if (box.getSerial().equalsIgnoreCase(serial)) {
                migrateList.add(box);
                break;
            }
        }

        getBoxDataModelList().removeAll(migrateList);
        //remove the box from the pallet if it has pallets

        List<PalletDataModel> palletToRemoveList = new ArrayList<>();
        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            palletDataModel.removeBox(serial);
            if (palletDataModel.getResMPS().isEmpty()) {
                palletToRemoveList.add(palletDataModel);
            }
        }
        for (PalletDataModel dataModel : palletToRemoveList) {
            removePallet(dataModel.getSerial());
        }
    }

    /**
     * Removes every held pallet whose serial matches, ignoring case.
     */
    private void removePallet(String serial) {
        List<PalletDataModel> migrateList = new ArrayList<>();
        for (PalletDataModel palletInList : getPalletDataModelList()) {
            if (palletInList.getSerial().equalsIgnoreCase(serial)) {
                migrateList.add(palletInList);
            }
        }
        getPalletDataModelList().removeAll(migrateList);
    }

    /**
     * Counts come from the view model, with the flag passed through unchanged.
     */
    public int getUnitsCount(boolean hasPalletSupport) {
        return getShipmentPartViewModel().getSingleUnitsCount(hasPalletSupport);
    }

    public int getBoxesCount(boolean hasPalletSupport) {
        return getShipmentPartViewModel().getSingleBoxesCount(hasPalletSupport);
    }

    public int getPalletsCount(boolean hasPalletSupport) {
        return getShipmentPartViewModel().getSinglePalletsCount(hasPalletSupport);
    }

    /**
     * Adds each pallet's and each box's embedded-unit count to the number of loose units.
     */
    public int getAllEmbeddedUnitsCount() {
        int allEmbededUnitsCount = 0;
        for (PalletDataModel palletDataModel : getPalletDataModelList()) {
            allEmbededUnitsCount += palletDataModel.getEmbeddedUnitsCount();
        }

        for (BoxDataModel boxDataModel : getBoxDataModelList()) {
            allEmbededUnitsCount += boxDataModel.getEmbeddedUnitsCount();
        }

        allEmbededUnitsCount += getUnitDataModelList().size();

        return allEmbededUnitsCount;
    }

    /**
     * Skips NoSerialBox entries along with all their units, and skips NoSerialUnit entries. For
     * example, a pallet box with 3 units, one serial-less, plus one loose unit gives 2 + 1 = 3.
     */
    public int getAllUniqueUnitsCount() {
        List<BoxDataModel> boxDataModels = new ArrayList<>(getBoxDataModelList());

        for (PalletDataModel dataModel : getPalletDataModelList()) {
            boxDataModels.addAll(dataModel.getResMPS());
        }

        int uniqueUnits = 0;
        for (BoxDataModel box : boxDataModels) {
            if (box instanceof BoxDataModel.NoSerialBox) {
                continue;
            }

            for (UnitDataModel unit : box.getResUnit()) {
                if (unit instanceof UnitDataModel.NoSerialUnit) {
                    continue;
                }

                uniqueUnits++;
            }
        }

        for (UnitDataModel unit : getUnitDataModelList()) {
            if (unit instanceof UnitDataModel.NoSerialUnit) {
                continue;
            }

            uniqueUnits++;
        }

        return uniqueUnits;
    }
}
