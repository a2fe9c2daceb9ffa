/*
 * Keeps, for each shipped part, the list of received serials and a running unit total; each serial
 * may be a pallet or box holding nested serials. setShipmentSerialReceived turns a received
 * ShipmentSerial tree into SingleSerialViewModel nodes recursively. Any inner serial already in
 * the top-level list is pulled out through removeSerial and nested under its new parent. Top-level
 * entries go through add, which skips blank or already-present serials, keeps the list sorted by
 * level and adds to totalUnits. The count methods all read that same top-level list.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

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


    /**
     * Packaging levels, declared outermost first; compareTo uses their ordinals (PALLET 0, BOX 1,
     * UNIT 2), so reordering these constants changes the sort order.
     */
    public enum SerialType {

        PALLET(R.string.track_trace_pallet_number, "PALLET"),
        BOX(R.string.track_trace_box_number, "MPS"),
        UNIT(R.string.track_trace_unit_number, "UNIT");

        /**
         * String resource used to format this level's number label; responseKey is the matching
         * key in response data, which for BOX is "MPS" rather than the constant name.
         */
        int numberFormatStirngID;
        String responseKey;

        SerialType(int numberFormatStirngID, String responseKey) {
            this.numberFormatStirngID = numberFormatStirngID;
            this.responseKey = responseKey;
        }

        public int getNumberFormatStirngID() {
            return numberFormatStirngID;
        }

        public String getResponseKey() {
            return responseKey;
        }

        /**
         * A null type and any type other than MPS or PALLET both map to UNIT.
         */
        public static SerialType from(ShipmentSerial.TYPE shipmentSerialTYPE) {
            if (shipmentSerialTYPE == null) {
                return SerialType.UNIT;
            }
            switch (shipmentSerialTYPE) {
                case MPS:
                    return SerialType.BOX;
                case PALLET:
                    return SerialType.PALLET;
                default:
                    return SerialType.UNIT;
            }
        }
    }

    /**
     * Placeholder entries for stock without a real serial; their serial text always starts with
     * KEY_TAG.
     */
    public static class NoSerialSingleViewModel extends SingleSerialViewModel {

        public static final String KEY_TAG = "GHOST";


        /**
         * Builds a box holding numberOfUnits ghost units of one unit each, so the box's
         * numberOfUnits equals the argument; zero or a negative count gives an empty box worth
         * zero. The serial joins tag, level, part number and the current time in milliseconds,
         * e.g. part "X1" gives "GHOST_BOX_X1_" followed by the time.
         */
        public static NoSerialSingleViewModel buildGhostBox(String partNumber, int numberOfUnits) {

            NoSerialSingleViewModel ghostBox = new NoSerialSingleViewModel();

            ghostBox.setSerial(String.join("_",
                    KEY_TAG,
                    SerialType.BOX.name(),
                    partNumber,
                    String.valueOf(System.currentTimeMillis())));

            ghostBox.setSerialType(SerialType.BOX);


            List<SingleSerialViewModel> boxUnits = new ArrayList<>();

            for (int i = 0; i < numberOfUnits; i++) {
                boxUnits.add(buildGhostUnit(partNumber));
            }

            ghostBox.setSubSerials(boxUnits);

            ghostBox.setNumberOfUnits(boxUnits.size());


            return ghostBox;

        }


        /**
         * The tag argument goes only into the serial text, as in "GHOST_UNIT_<tag>_<millis>"; the
         * tag field stays null.
         */
        public static NoSerialSingleViewModel buildGhostUnit(String tag) {

            NoSerialSingleViewModel ghostUnit = new NoSerialSingleViewModel();

            ghostUnit.setNumberOfUnits(1);
            ghostUnit.setSubSerials(null);
            ghostUnit.setSerialType(SerialType.UNIT);

            ghostUnit.setSerial(String.join("_",
                    KEY_TAG,
                    SerialType.UNIT.name(),
                    tag,
                    String.valueOf(System.currentTimeMillis())));

            return ghostUnit;
        }


    }

    /**
     * One node of a serial tree; for a container, numberOfUnits is the sum of its children's units
     * as accumulated by addSubSerial.
     */
    public static class SingleSerialViewModel implements Comparable<SingleSerialViewModel>, Serializable {

        /**
         * Used when sorting the part's list; a null on either side counts as equal.
         */
        public static Comparator<SingleSerialViewModel> serialComparator = (o1, o2) -> {
            if (o1 == null || o2 == null) return 0;
            return o1.compareTo(o2);
        };

        private ShipmentSerial shipmentSerial;

        private SerialType serialType;
        /**
         * Part number matched by getNumberOfScannedUnits(String); stays null unless setTag is
         * called.
         */
        private String tag;
        private String serialOrDescriptionString;
        private int numberOfUnits;

        private List<SingleSerialViewModel> subSerials;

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

        public void setTag(String partNumber) {
            this.tag = partNumber;
        }

        public ShipmentSerial getShipmentSerial() {
            return shipmentSerial;
        }

        public void setShipmentSerial(ShipmentSerial shipmentSerial) {
            this.shipmentSerial = shipmentSerial;
        }


        /**
         * Depth-first search over the node and every nested sub-serial using an explicit stack,
         * matching case-insensitively and stopping at the first match. A root without serial text
         * returns false without its children being searched.
         */
        public static boolean containsSerial(SingleSerialViewModel serial, String scannerSerial) {
            if (serial.getSerial() == null) return false;

            Stack<SingleSerialViewModel> serialStack = new Stack<>();

            serialStack.add(serial);

            while (!serialStack.empty()) {
                SingleSerialViewModel currentSerial = serialStack.pop();

                if (currentSerial.getSerial() != null
                        && currentSerial.getSerial().equalsIgnoreCase(scannerSerial)) {
                    return true;

                }

                if (currentSerial.getSubSerials() != null) {

                    serialStack.addAll(currentSerial.getSubSerials());
                }
            }

            return false;
        }


        /**
         * Orders by level first, so sorting puts pallets before boxes before units; a null
         * argument makes this node sort first. When both types are set and equal the result is 0
         * and serial text is never consulted.
         */
        @Override
        public int compareTo(SingleSerialViewModel o) {
            if (o == null) return -1;

            if(serialType!=null&&o.serialType!=null)
            return serialType.ordinal() - o.serialType.ordinal();
            //fall back to alphabetical order when a type is missing
            if(o.getSerial()!=null&&getSerial()!=null)
                return getSerial().compareTo(o.getSerial());
            // Reached when a type is missing and either serial text is null; the sort is stable,
            // so such entries keep their relative order.
            return 0;
        }
    }

    private String description;
    /**
     * Running total kept up by add and removeSerial, separate from getNumberOfScannedUnits, which
     * recomputes from the list.
     */
    private int totalUnits;
    private int drawableID;
    private List<SingleSerialViewModel> serials;
    private String partNumber;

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

    /**
     * Returns the live list, created on first use; removeSerial relies on changes made through it
     * reaching this model.
     */
    public List<SingleSerialViewModel> getSerials() {
        return getSerialsList();
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    /**
     * Rejects empty serial text, and any serial already present anywhere in the tree of a listed
     * entry, so a unit already inside a listed box is not added twice. Otherwise appends, re-sorts
     * by level and adds the entry's units to totalUnits.
     */
    public void add(SingleSerialViewModel scannedSerial) {

        if (TextUtils.isEmpty(scannedSerial.getSerial()))
            return;

        for (SingleSerialViewModel singleSerialViewModel : getSerialsList()) {
            if (SingleSerialViewModel.containsSerial(singleSerialViewModel, scannedSerial.getSerial())) {
                return;
            }
        }

        getSerialsList().add(scannedSerial);
        Collections.sort(getSerialsList(), SingleSerialViewModel.serialComparator);
        totalUnits += scannedSerial.getNumberOfUnits();
    }


    private List<SingleSerialViewModel> getSerialsList() {

        if (serials == null)
            serials = new ArrayList<>();

        return serials;
    }


    /**
     * Top-level entries only; nested units are already included in their container's count.
     */
    public int getNumberOfScannedUnits() {


        if (getSerialsList().isEmpty())
            return 0;

        int numberOfsScannedUnits = 0;

        for (SingleSerialViewModel serial : getSerialsList()) {
            numberOfsScannedUnits += serial.getNumberOfUnits();
        }

        return numberOfsScannedUnits;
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
     * Counts top-level entries of the given level. When singleSerialsOnly is false, pallets count
     * as 0, and for boxes each pallet adds its number of sub-serials, whatever their level.
     * Example with one pallet of 2 boxes plus 1 loose box: flag false gives boxes 3 and pallets 0;
     * flag true gives boxes 1 and pallets 1.
     */
    private int getSerialTypeCount(SerialType type, boolean singleSerialsOnly) {

        if (type == SerialType.PALLET)
            if (!singleSerialsOnly)
                return 0;

        if (getSerialsList().isEmpty())
            return 0;

        int serialsCount = 0;

        for (SingleSerialViewModel serial : getSerialsList()) {

            SerialType serialType = serial.getSerialType();

            if (serialType == type)
                serialsCount++;
            else if (serialType == SerialType.PALLET && type == SerialType.BOX && !singleSerialsOnly) {
                if (serial.subSerials != null)
                    serialsCount += serial.subSerials.size();
            }


        }

        return serialsCount;
    }


    /**
     * Only the list is emptied; totalUnits keeps its value.
     */
    public void clearSubSerials() {
        serials = new ArrayList<>();
    }

    /**
     * Entries with a null tag never match; the comparison is exact and case-sensitive.
     */
    public int getNumberOfScannedUnits(String partNumber) {

        if (getSerialsList().isEmpty())
            return 0;

        int numberOfsScannedUnits = 0;

        for (SingleSerialViewModel serial : getSerialsList()) {

            if (serial.getTag() != null && serial.getTag().equals(partNumber)) {
                numberOfsScannedUnits += serial.getNumberOfUnits();
            }

        }

        return numberOfsScannedUnits;
    }

    /**
     * Replaces each pallet with its direct sub-serials, one level deep, and keeps other entries as
     * they are; a pallet with no sub-serials contributes nothing.
     */
    public List<SingleSerialViewModel> getSerialsWithPalletsUnwrapped() {

        List<SingleSerialViewModel> serialsWithUnwrappedPallets = new ArrayList<>();

        for (SingleSerialViewModel serial : getSerials()) {

            if (serial.serialType == SerialType.PALLET) {
                if (serial.subSerials != null)
                    serialsWithUnwrappedPallets.addAll(serial.subSerials);
            } else {
                serialsWithUnwrappedPallets.add(serial);
            }
        }
        return serialsWithUnwrappedPallets;

    }

    /**
     * Marks this serial as received (registers it as scanned)
     *
     * @param partNumberViewModel
     * @param receivedSerial
     * @param parentSingleSerialViewModel
     * @return the view model of the received serial
     */
    public static SingleSerialViewModel setShipmentSerialReceived(
            ShipmentPartSerialsViewModel partNumberViewModel,
            ShipmentSerial receivedSerial, SingleSerialViewModel parentSingleSerialViewModel) {

        // The recursive caller treats null as nothing to nest.
        if (receivedSerial == null)
            return null;

        // A serial already listed at top level is taken out first, with its units subtracted from
        // totalUnits, so it can either be re-added or nested under the parent.
        SingleSerialViewModel scannedSingleSerialViewModel = removeSerial(partNumberViewModel, receivedSerial.getSerial());

        // The existing node is reused as it is and its inner serials are not processed again.
        // Without a parent serial it goes back into the list; otherwise the caller nests it.
        if (scannedSingleSerialViewModel != null) {


            if (parentSingleSerialViewModel == null
                    || (parentSingleSerialViewModel != null && parentSingleSerialViewModel.getSerial() == null)) {
                partNumberViewModel.add(scannedSingleSerialViewModel);
            }
            return scannedSingleSerialViewModel;

        }

        receivedSerial.setReceived(true);

        scannedSingleSerialViewModel = new SingleSerialViewModel();
        scannedSingleSerialViewModel.setSerialType(SerialType.from(receivedSerial.getType()));
        scannedSingleSerialViewModel.setSerial(receivedSerial.getSerial());

        // Each inner serial recurses with this new node as parent, so it is nested here rather
        // than listed, and its units roll up. Example: a pallet with two boxes of three units each
        // ends with each box at 3 and the pallet at 6.
        if (receivedSerial.getShipmentSerials() != null) {

            for (ShipmentSerial innerShipmentSerial : receivedSerial.getShipmentSerials()) {

                SingleSerialViewModel innerSingleSerialViewModel = setShipmentSerialReceived(partNumberViewModel, innerShipmentSerial, scannedSingleSerialViewModel);

                if (innerSingleSerialViewModel != null)
                    addSubSerial(scannedSingleSerialViewModel, innerSingleSerialViewModel);
            }
        }

        // Runs after the children are attached, so a childless unit counts as one while a
        // childless box or pallet stays at zero.
        if (scannedSingleSerialViewModel.getNumberOfUnits() == 0 && scannedSingleSerialViewModel.getSerialType() == SerialType.UNIT) {
            scannedSingleSerialViewModel.setNumberOfUnits(1);
        }

        // Only the outermost serial of a recursive call is added to the part's list, or a serial
        // whose parent has no serial of its own and so cannot be listed.
        if (parentSingleSerialViewModel == null || TextUtils.isEmpty(parentSingleSerialViewModel.getSerial())) {
            partNumberViewModel.add(scannedSingleSerialViewModel);
        }


        return scannedSingleSerialViewModel;
    }


    /**
     * Searches only top-level entries, matching serial text case-sensitively, and removes the
     * first match after subtracting its units. Returns null for a null model or serial, an empty
     * list or no match.
     */
    public static SingleSerialViewModel removeSerial(ShipmentPartSerialsViewModel partNumberViewModel, String serial) {

        if (partNumberViewModel == null || partNumberViewModel.getSerials().isEmpty() || serial == null)
            return null;

        SingleSerialViewModel scannedSingleSerialViewModel = null;


        for (SingleSerialViewModel serialViewModel : partNumberViewModel.getSerials()) {

            if (serialViewModel.getSerial() != null
                    && serialViewModel.getSerial().equals(serial)) {
                scannedSingleSerialViewModel = serialViewModel;
                break;
            }
        }


        if (scannedSingleSerialViewModel != null) {
            partNumberViewModel.setTotalUnits(partNumberViewModel.getTotalUnits() - scannedSingleSerialViewModel.getNumberOfUnits());
            partNumberViewModel.getSerials().remove(scannedSingleSerialViewModel);

        }


        return scannedSingleSerialViewModel;
    }

    /**
     * The child's units must be final before it is attached, since they are added to the parent
     * only once; setShipmentSerialReceived ensures this by finishing the recursion first.
     */
    private static void addSubSerial(SingleSerialViewModel outerSerialViewModel, SingleSerialViewModel innerSerialViewModel) {

        if (outerSerialViewModel.getSubSerials() == null)
            outerSerialViewModel.setSubSerials(new ArrayList<>());

        outerSerialViewModel.getSubSerials().add(innerSerialViewModel);


        outerSerialViewModel.setNumberOfUnits(outerSerialViewModel.getNumberOfUnits() + innerSerialViewModel.getNumberOfUnits());
    }


}
