/*
 * Keeps, for one shipment part, a top-level list of serial trees (pallets holding boxes holding
 * units) plus a running unit total. Entries come in through add, or through
 * setShipmentSerialReceived, which turns a ShipmentSerial tree into view models recursively and
 * reuses any top-level entry that already has the same serial. removeSerial and deleteSerial take
 * top-level entries out and subtract their units. The counting methods read only the top-level
 * list, while containSerial searches whole trees. getSerialsList creates the list lazily, so
 * getSerials never returns null.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart.ShipmentSerial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

public class ShipmentPartSerialsViewModel implements Serializable {
    private String description;
    /**
     * Adjusted step by step by add and removeSerial and reset by clearSubSerials; unlike
     * getNumberOfScannedUnits it is not recomputed from the list, and setTotalUnits overwrites it
     * directly.
     */
    private int totalUnits;
    private int drawableID;
    /**
     * Holds only top-level entries; nested boxes and units live in each entry's subSerials; may be
     * null until getSerialsList runs.
     */
    private List<SingleSerialViewModel> serials;
    private String partNumber;
    private boolean isNonTTShipmentPart;

    public List<SingleSerialViewModel> getSerials() {
        return getSerialsList();
    }

    /**
     * Matches case-insensitively anywhere inside each top-level tree, so a unit nested in a pallet
     * counts; returns false while the list has never been created.
     */
    public boolean containSerial(String serial) {
        if (serials != null) {
            for (SingleSerialViewModel serialsViewModel : serials) {
                if (SingleSerialViewModel.containsSerial(serialsViewModel, serial)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setNonTTShipmentPart(boolean nonTTShipmentPart) {
        isNonTTShipmentPart = nonTTShipmentPart;
    }

    public boolean isNonTTShipmentPart() {
        return isNonTTShipmentPart;
    }

    /**
     * Removes only a top-level entry whose serial matches exactly (case-sensitive); a serial
     * nested inside a pallet or box stays in place.
     */
    public void deleteSerial(String serialStringToBeDeleted) {
        removeSerial(this, serialStringToBeDeleted);
    }

    /**
     * Unwraps one level only: [pallet{box A, box B}, unit C] becomes [A, B, C], and a box inside a
     * pallet keeps its own units nested. A pallet with null subSerials contributes nothing.
     */
    public List<SingleSerialViewModel> getSerialsWithPalletsUnwrapped() {
        List<SingleSerialViewModel> serialsWithPalletsUnwrapped = new ArrayList<>();

        for (SingleSerialViewModel serialsViewModel : getSerials()) {
            if (serialsViewModel.serialType == SerialType.PALLET) {
                if (serialsViewModel.subSerials != null) {
                    serialsWithPalletsUnwrapped.addAll(serialsViewModel.subSerials);
                }
            } else {
                serialsWithPalletsUnwrapped.add(serialsViewModel);
            }
        }

        return serialsWithPalletsUnwrapped;
    }

    /**
     * Declaration order matters: compareTo sorts by ordinal, so a sorted list shows pallets first,
     * then boxes, then units.
     */
    public enum SerialType {PALLET(R.string.track_trace_pallet_number, "PALLET"),
        BOX(R.string.track_trace_box_number, "MPS"),
        UNIT(R.string.track_trace_unit_number, "UNIT");

        int numberFormatStirngID;
        String responseKey;

        SerialType(int stringID, String key) {
            numberFormatStirngID = stringID;
            responseKey = key;
        }

        public int getNumberFormatStirngID() {
            return numberFormatStirngID;
        }

        public String getResponseKey() {
            return responseKey;
        }

        /**
         * A null type, and any type other than MPS or PALLET, maps to UNIT.
         */
        public static SerialType from(ShipmentSerial.TYPE type) {
            if (type == null) {
                return SerialType.UNIT;
            }

            switch (type) {
                case MPS:
                    return SerialType.BOX;
                case PALLET:
                    return SerialType.PALLET;
                default:
                    return SerialType.UNIT;
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalUnits() {
        return totalUnits;
    }

    public void setTotalUnits(int totalUnits) {
        this.totalUnits = totalUnits;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    /**
     * Empty or null serials are ignored, and so is any serial already present anywhere in an
     * existing tree (case-insensitive), which keeps both the list and totalUnits free of
     * duplicates. After insertion the list is re-sorted by type; Collections.sort is stable, so
     * entries of the same type keep their insertion order.
     */
    public void add(SingleSerialViewModel serial) {
        if (TextUtils.isEmpty(serial.getSerial()))
            return;

        for (SingleSerialViewModel s : getSerialsList()) {
            if (SingleSerialViewModel.containsSerial(s, serial.getSerial()))
                return;
        }

        getSerialsList().add(serial);
        Collections.sort(getSerialsList(), SingleSerialViewModel.serialComparator);
        this.totalUnits += serial.numberOfUnits;
    }

    private List<SingleSerialViewModel> getSerialsList() {
        if (serials == null)
            serials = new ArrayList<>();

        return serials;
    }

    /**
     * Sums top-level numberOfUnits only; for trees built through addSubSerial or the ghost and
     * NonTT builders, a parent already includes its children's units, so children are not counted
     * twice.
     */
    public int getNumberOfScannedUnits() {
        if (getSerialsList().isEmpty()) {
            return 0;
        }

        int accumulator = 0;
        for (SingleSerialViewModel serial : getSerialsList()) {
            accumulator += serial.getNumberOfUnits();
        }
        return accumulator;
    }

    public int getSingleUnitsCount(boolean hasPalletSupport) {
        return getSerialTypeCount(SerialType.UNIT, hasPalletSupport);
    }

    public int getSingleBoxesCount(boolean hasPalletSupport) {
        return getSerialTypeCount(SerialType.BOX, hasPalletSupport);
    }

    public int getSinglePalletsCount(boolean hasPalletSupport) {
        return getSerialTypeCount(SerialType.PALLET, hasPalletSupport);
    }
    
    /**
     * Pallets count only with pallet support. Without pallet support, each pallet's direct children
     * are counted as boxes: a pallet holding 3 entries plus 2 loose boxes gives a box count of 5.
     */
    private int getSerialTypeCount(SerialType type, boolean hasPalletSupport) {
    	if (type == SerialType.PALLET && !hasPalletSupport) {
    		return 0;
    	}
    	
    	if (getSerialsList().isEmpty()) {
    		return 0;
    	}

    	int accumulator = 0;
    	for (SingleSerialViewModel serial : getSerialsList()) {
    		SerialType serialType = serial.getSerialType();
    		// Only top-level entries are examined: with pallet support, [pallet{box, box}, box]
    		// gives 1 pallet and 1 box.
    		if (serialType == type) {
    			accumulator++;
			} else if (serialType == SerialType.PALLET && type == SerialType.BOX && !hasPalletSupport) {
    			accumulator += serial.subSerials != null ? serial.subSerials.size() : 0;
			}
		}
    	
    	return accumulator;
	}

    /**
     * Entries with a null tag never match, so a null argument yields 0.
     */
    public int getNumberOfScannedUnits(String tag) {
        if (getSerialsList().isEmpty()) {
            return 0;
        }

        int accumulator = 0;
        for (SingleSerialViewModel serial : getSerialsList()) {
            if (serial.getTag() != null && serial.getTag().equals(tag)) {
                accumulator += serial.getNumberOfUnits();
            }
        }
        return accumulator;
    }

    /**
     * Drops every top-level entry and zeroes the total in one step, leaving the two consistent.
     */
    public void clearSubSerials() {
        serials = new ArrayList<ShipmentPartSerialsViewModel.SingleSerialViewModel>();
        totalUnits = 0;
    }

    /**
     * Turns a received serial tree into view models. Only the outermost call (no parent), or a call
     * whose parent has no serial, puts its result in the top-level list; nested calls return their
     * result so the caller can attach it as a sub-serial. Returns null for a null source.
     */
    public static SingleSerialViewModel setShipmentSerialReceived(ShipmentPartSerialsViewModel shipmentSerialModel, ShipmentSerial sourceSerial, SingleSerialViewModel parentSerialModel) {
        if (sourceSerial == null)
            return null;

        // trying to find existing TT serial if exists, do not replacing it with the scanned one
        SingleSerialViewModel targetSerial = ShipmentPartSerialsViewModel.removeSerial(shipmentSerialModel, sourceSerial.getSerial());
        // A reused entry keeps its existing children and unit count; the source's own children are
        // not walked, and sourceSerial is not marked received on this path.
        if (targetSerial != null) {
            if (parentSerialModel == null || parentSerialModel.getSerial() == null)
                shipmentSerialModel.add(targetSerial);

            return targetSerial;
        }

        // Mutates the caller's ShipmentSerial so that it records it has been received.
        sourceSerial.setReceived(true);
        targetSerial = new SingleSerialViewModel();
        targetSerial.setSerialType(SerialType.from(sourceSerial.getType()));
        targetSerial.setSerial(sourceSerial.getSerial());
        if (sourceSerial.getShipmentSerials() != null) {
            for (ShipmentSerial s : sourceSerial.getShipmentSerials()) {
                // The new targetSerial is passed as the parent, so children with a non-empty
                // parent serial are returned and attached rather than added at top level. If the
                // source serial is empty, its children go into the top-level list instead, and the
                // empty wrapper itself is then rejected by add.
                SingleSerialViewModel subSerial = setShipmentSerialReceived(shipmentSerialModel, s, targetSerial);
                if (subSerial != null) {
                    addSubSerial(targetSerial, subSerial);
                }
            }
        }

        // Only childless units default to one unit; a box or pallet without children stays at 0. A
        // box with three unit children reaches 3 through addSubSerial.
        if(targetSerial.getNumberOfUnits()==0 && targetSerial.getSerialType() == SerialType.UNIT){
            targetSerial.setNumberOfUnits(1);
        }

        if (parentSerialModel == null || TextUtils.isEmpty(parentSerialModel.getSerial())) {
            shipmentSerialModel.add(targetSerial);
        }

        return targetSerial;
    }

    /**
     * Searches the top-level list only, removes the first exact (case-sensitive) match, subtracts
     * its units from totalUnits and returns it, or returns null when nothing matches or an
     * argument is null.
     */
    public static SingleSerialViewModel removeSerial(ShipmentPartSerialsViewModel shipmentSerialModel, String serial) {
        if (shipmentSerialModel != null && !shipmentSerialModel.getSerials().isEmpty() && serial != null) {
            SingleSerialViewModel targetSerial = null;
            for (SingleSerialViewModel s : shipmentSerialModel.getSerials()) {
                if (s.getSerial() != null && s.getSerial().equals(serial)) {
                    targetSerial = s;
                    break;
                }
            }

            if (targetSerial != null) {
                shipmentSerialModel.setTotalUnits(shipmentSerialModel.getTotalUnits() - targetSerial.getNumberOfUnits());
                shipmentSerialModel.getSerials().remove(targetSerial);
            }

            return targetSerial;
        }

        return null;
    }

    /**
     * Units roll upward as children are attached: a pallet receiving two boxes of 3 units each
     * ends at 6.
     */
    private static void addSubSerial(SingleSerialViewModel parentSerial, SingleSerialViewModel subSerial) {
        if (parentSerial.getSubSerials() == null) {
            parentSerial.setSubSerials(new ArrayList<SingleSerialViewModel>());
        }

        parentSerial.getSubSerials().add(subSerial);
        parentSerial.setNumberOfUnits(parentSerial.getNumberOfUnits() + subSerial.getNumberOfUnits());
    }

    /**
     * Builds placeholder entries whose serial joins the tag, the type name, the given number and a
     * Math.random() value, so repeated builds differ and add's duplicate check does not reject
     * them.
     */
    public static class GhostSerialSingleViewModel extends SingleSerialViewModel {
        public static final String GHOST_SERIAL_TAG = "GHOST";

        /**
         * buildGhostBox(x, 3) gives a box with three ghost unit children and numberOfUnits 3; zero
         * or a negative count gives an empty child list and 0 units.
         */
        public static GhostSerialSingleViewModel buildGhostBox(String tt_number, int numberOfUnits) {
            GhostSerialSingleViewModel viewModel = new GhostSerialSingleViewModel();
            viewModel.setSerial(String.join("_", GHOST_SERIAL_TAG, SerialType.BOX.name(), tt_number, String.valueOf(Math.random())));
            viewModel.setSerialType(SerialType.BOX);
            List<SingleSerialViewModel> tmpListOfChildrenSerials = new ArrayList<>();
            for (int i = 0; i < numberOfUnits; i++) {
                tmpListOfChildrenSerials.add(buildGhostUnit(tt_number));
            }

            viewModel.setSubSerials(tmpListOfChildrenSerials);
            viewModel.setNumberOfUnits(tmpListOfChildrenSerials.size());
            return viewModel;
        }

        public static GhostSerialSingleViewModel buildGhostUnit(String tt_number) {
            GhostSerialSingleViewModel viewModel = new GhostSerialSingleViewModel();
            viewModel.setNumberOfUnits(1);
            viewModel.setSubSerials(null);
            viewModel.setSerialType(SerialType.UNIT);
            viewModel.setSerial(String.join("_", GHOST_SERIAL_TAG, SerialType.UNIT.name(), tt_number, String.valueOf(Math.random())));
            return viewModel;
        }
    }

    /**
     * Same construction as the ghost builders, with "NonTT" as the serial prefix.
     */
    public static class NonTTSerialSingleViewModel extends SingleSerialViewModel {
        public static final String NonTT_SERIAL_TAG = "NonTT";

        public static NonTTSerialSingleViewModel buildNonTTBox(String tt_number, int numberOfUnits) {
            NonTTSerialSingleViewModel viewModel = new NonTTSerialSingleViewModel();
            viewModel.setSerial(String.join("_", NonTT_SERIAL_TAG, SerialType.BOX.name(), tt_number, String.valueOf(Math.random())));
            viewModel.setSerialType(SerialType.BOX);
            List<SingleSerialViewModel> tmpListOfChildrenSerials = new ArrayList<>();
            for (int i = 0; i < numberOfUnits; i++) {
                tmpListOfChildrenSerials.add(buildNonTTUnit(tt_number));
            }

            viewModel.setSubSerials(tmpListOfChildrenSerials);
            viewModel.setNumberOfUnits(tmpListOfChildrenSerials.size());
            return viewModel;
        }

        public static NonTTSerialSingleViewModel buildNonTTUnit(String tt_number) {
            NonTTSerialSingleViewModel viewModel = new NonTTSerialSingleViewModel();
            viewModel.setNumberOfUnits(1);
            viewModel.setSubSerials(null);
            viewModel.setSerialType(SerialType.UNIT);
            viewModel.setSerial(String.join("_", NonTT_SERIAL_TAG, SerialType.UNIT.name(), tt_number, String.valueOf(Math.random())));
            return viewModel;
        }
    }

    /**
     * One node in a serial tree; numberOfUnits is stored rather than derived, so it stays correct
     * only while children are attached through addSubSerial or the builders.
     */
    public static class SingleSerialViewModel implements Comparable<SingleSerialViewModel>, Serializable {
        private SerialType serialType;
        private String serialOrDescriptionString;
        private int numberOfUnits;
        private List<SingleSerialViewModel> subSerials;
        private String tag;
        private ShipmentSerial shipmentSerial;

        public SerialType getSerialType() {
            return serialType;
        }

        public void setSerialType(SerialType serialType) {
            this.serialType = serialType;
        }

        public String getSerial() {
            return serialOrDescriptionString;
        }

        public void setSerial(String serialOrDescriptionString) {
            this.serialOrDescriptionString = serialOrDescriptionString;
        }

        public int getNumberOfUnits() {
            return numberOfUnits;
        }

        public void setNumberOfUnits(int numberOfUnits) {
            this.numberOfUnits = numberOfUnits;
        }

        public List<SingleSerialViewModel> getSubSerials() {
            return subSerials;
        }

        public void setSubSerials(List<SingleSerialViewModel> subSerials) {
            this.subSerials = subSerials;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ShipmentSerial getShipmentSerial() {
            return shipmentSerial;
        }

        public void setShipmentSerial(ShipmentSerial shipmentSerial) {
            this.shipmentSerial = shipmentSerial;
        }

        // Searches the serial tree below root (case-insensitively) for the given serial
        public static boolean containsSerial(SingleSerialViewModel root, String serial) {
            // A root with a null serial returns false at once, even when one of its children would
            // match.
            if (root.getSerial() == null) {
                return false;
            }

            // Depth-first walk with an explicit stack instead of recursion, stopping at the first
            // match; a matching node's children are never pushed. A null serial argument never
            // matches, so the whole tree is walked and false is returned.
            Stack<SingleSerialViewModel> temporarySerialStack = new Stack<>();
            temporarySerialStack.add(root);
            while (!temporarySerialStack.empty()) {
                SingleSerialViewModel poped = temporarySerialStack.pop();
                if (poped.getSerial() != null && poped.getSerial().equalsIgnoreCase(serial)) {
                    return true;
                } else if (poped.getSubSerials() != null) {
                    temporarySerialStack.addAll(poped.getSubSerials());
                }
            }

            return false;
        }

        /**
         * Null operands compare as equal, so they stay in place during a stable sort.
         */
        public static Comparator<SingleSerialViewModel> serialComparator = (o1, o2) -> {
            if (o1 == null || o2 == null) {
                return 0;
            }

            return o1.compareTo(o2);
        };

        /**
         * A null argument sorts after this one. If either side lacks a type, serials are compared
         * as strings, and equal (0) is returned when either serial is null. Otherwise the type
         * ordinals decide: PALLET(0) minus UNIT(2) gives -2, so the pallet comes first.
         */
        @Override
        public int compareTo(SingleSerialViewModel comparedModel) {
            if (comparedModel == null)
                return -1;

            if (serialType == null || comparedModel.serialType == null) {
                if (comparedModel.getSerial() == null || getSerial() == null) {
                    return 0;
                }
                return this.getSerial().compareTo(comparedModel.getSerial());
            }

            return this.serialType.ordinal() - comparedModel.serialType.ordinal();
        }
    }
}
