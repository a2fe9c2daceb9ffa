/*
 * Lets the user view and edit a stock quantity as whole boxes plus loose units, where mps is the
 * number of units per box. One of the bind overloads must run first: it fills both pickers, hides
 * the units picker when a box holds one unit, and attaches listeners that call onValueChanged with
 * the mps captured at bind time on every picker change. That method folds and clamps the pair,
 * posts the new total and refreshes the total label. The box and unit handlers then post their own
 * event, tagged with the handler type from setBoxesAndUnitsEventHandlerType. Children cannot take
 * focus until a picker's display field is tapped.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.BoxValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.BoxesAndUnitsEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.ItemsInStockValueChangeEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.boxesandunitslayout.UnitsValueChangeEvent;
import com.hp.printosmobile.utils.HPUIUtils;
import com.travijuu.numberpicker.library.NumberPicker;

/**
 * This view contains two NumberPickers which enable to the user to view/set the inventory item
 * with reference to boxes and units.
 */
public class BoxesAndUnitsLayout extends LinearLayout {

    private static final long KEYBOARD_DILLY_IN_MILLS = 300;
    private static final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;

    @BindView(R.id.boxes_units_layout)
     View boxesUnitsLayout;


    @BindView(R.id.box_number_picker)
     NumberPicker boxNumberPicker;

    @BindView(R.id.unit_number_picker)
     NumberPicker unitNumberPicker;

    @BindView(R.id.total_text_view)
     TextView totalTextView;

    @BindView(R.id.units_per_box_text_view)
     TextView unitPerBoxTextView;

    @BindView(R.id.edit_inventory_item_units_and)
     TextView editInventoryItemUnitsAnd;

    @BindView(R.id.tv_units)
     TextView tvUnits;

    /**
     * When false, onValueChanged folds a units value above mps into whole boxes. The range fields
     * bound the total in units, not boxes, and start unbounded above and at zero below.
     */
    private boolean canUnitExceedMPS = true;
    private int maxNumberOfUnits = Integer.MAX_VALUE;
    private int minNumberOfUnits = 0;

    private BoxesAndUnitsEventHandlerType unitsEventHandlerType;

    public BoxesAndUnitsLayout(Context context) {
        super(context);
        init();
    }

    public BoxesAndUnitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoxesAndUnitsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.boxes_and_units_layout, this);
        ButterKnife.bind(this, this);
        handleUnderlyingComponentFocusability();
    }

    /**
     * Keeps the pickers' text fields out of the focus chain so the view does not take focus or
     * open the keyboard by itself. A tap on either display field re-enables descendant focus, puts
     * the cursor at the end of the text and shows the keyboard. SOFT_INPUT_ADJUST_PAN is set on
     * the host activity's whole window, not only on this view.
     */
    private void handleUnderlyingComponentFocusability() {
        boxNumberPicker.setDisplayFocusable(false);
        unitNumberPicker.setDisplayFocusable(false);
        allowChildrenToFocus(false);
        EditText boxDisplay = boxNumberPicker.findViewById(R.id.display);
        boxDisplay.setOnClickListener(v1 -> {

            allowChildrenToFocus(true);

            boxNumberPicker.setDisplayFocusable(true);
            Editable text = boxDisplay.getText();
            // getText can return null, so the cursor then falls back to position 0.
            boxDisplay.setSelection(text != null ? text.length() : 0);
            boxDisplay.requestFocus();

            HPUIUtils.showKeyboard(v1.getContext(), boxDisplay);

        });

        EditText unitsDisplay = unitNumberPicker.findViewById(R.id.display);
        unitsDisplay.setOnClickListener(v1 -> {

            allowChildrenToFocus(true);

            unitNumberPicker.setDisplayFocusable(true);
            unitsDisplay.requestFocus();
            Editable text = unitsDisplay.getText();
            unitsDisplay.setSelection(text != null ? text.length() : 0);
            HPUIUtils.showKeyboard(v1.getContext(), unitsDisplay);
        });

        // This is a hack to make sure the layout will not be over taken by the keyboard.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * FOCUS_BLOCK_DESCENDANTS stops every child from receiving focus, while
     * FOCUS_AFTER_DESCENDANTS lets a child take focus ahead of this layout.
     */
    private void allowChildrenToFocus(boolean enable) {
        setDescendantFocusability(enable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
    }

    public BoxesAndUnitsEventHandlerType getBoxesAndUnitsEventHandlerType() {
        return unitsEventHandlerType;
    }

    /**
     * Selects which variant of the box, unit and total events is posted; while it is null,
     * onValueChanged posts no total event.
     */
    public void setBoxesAndUnitsEventHandlerType(BoxesAndUnitsEventHandlerType unitsEventHandlerType) {
        this.unitsEventHandlerType = unitsEventHandlerType;
    }

    public void setMaxNumberOfUnits(int maxNumberOfUnits) {
        this.maxNumberOfUnits = maxNumberOfUnits;
    }

    /**
     * Negative values are raised to 0, so the lower bound never drops below zero; the maximum is
     * stored unchecked.
     */
    public void setMinNumberOfUnits(int minNumberOfUnits) {
        minNumberOfUnits = Math.max(minNumberOfUnits, 0);
        this.minNumberOfUnits = minNumberOfUnits;
    }

    /**
     * Takes an already split count of boxes plus loose units. An mps of 0 is treated as 1, and in
     * that case the units picker is set to 0 and hidden. The label shows boxes * mps + unit, so
     * mps 12 with 2 boxes and 6 units gives 30. Calling bind again replaces the listeners.
     */
    public void bind(int mps, int unit, final int boxes) {
        boxNumberPicker.setMin(0);
        boxNumberPicker.setValue(boxes);

        unitNumberPicker.setMin(0);
        if (mps == 0) {
            mps = 1;
        }

        if (mps == 1) {
            unitNumberPicker.setValue(0);
            HPUIUtils.setVisibilityForViews(false, unitNumberPicker, editInventoryItemUnitsAnd, tvUnits);
        } else if (mps > 1) {
            HPUIUtils.setVisibilityForViews(true, unitNumberPicker, editInventoryItemUnitsAnd, tvUnits);
            unitNumberPicker.setValue(unit);
        }

        // Lambdas need an effectively final value and mps was reassigned above; the listeners keep
        // this copy, so later changes use the mps of the most recent bind.
        final int finalMpsCopy = mps;
        boxNumberPicker.setValueChangedListener((value, action) -> onBoxesNumberChanged(finalMpsCopy));
        // A keyboard editor action hides the keyboard and drops focus; returning true consumes the
        // action.
        boxNumberPicker.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), boxNumberPicker);
            boxNumberPicker.clearFocus();
            return true;
        });

        unitNumberPicker.setValueChangedListener((value, action) -> onUnitesNumberChanged(finalMpsCopy));

        unitNumberPicker.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), unitNumberPicker);
            unitNumberPicker.clearFocus();
            return true;
        });

        // Computed straight from the arguments, so the min and max limits are not applied until
        // the first value change.
        totalTextView.setText(getContext().getString(R.string.edit_inventory_item_total,
                SuppliesUtils.getBoxesAndUnitsText(0, boxes * mps + unit, true)));

        unitPerBoxTextView.setText(SuppliesUtils.getMPSText(mps));

        // Moves focus onto the container rather than onto a picker's text field.
        boxesUnitsLayout.requestFocus();
    }

    /**
     * Splits a total count into boxes and remainder units before filling the pickers. For mps 12
     * and 30 units this gives 2 boxes and 6 units, and for mps 1 it gives 30 boxes and 0 units.
     * For mps 0 both values equal units, but the units picker is then set to 0 and hidden because
     * mps becomes 1.
     */
    public void bind(int mps, final int units) {
        final int boxes = mps == 0 || mps == 1 ? units : units / mps;
        final int unit = mps == 0 ? units : units % mps;

        boxNumberPicker.setMin(0);
        boxNumberPicker.setValue(boxes);

        unitNumberPicker.setMin(0);
        if (mps == 0) {
            mps = 1;
        }

        if (mps == 1) {
            unitNumberPicker.setValue(0);
            HPUIUtils.setVisibilityForViews(false, unitNumberPicker, editInventoryItemUnitsAnd, tvUnits);
        } else if (mps > 1) {
            HPUIUtils.setVisibilityForViews(true, unitNumberPicker, editInventoryItemUnitsAnd, tvUnits);
            unitNumberPicker.setValue(unit);
        }

        final int finalMpsCopy = mps;
        boxNumberPicker.setValueChangedListener((value, action) -> onBoxesNumberChanged(finalMpsCopy));
        boxNumberPicker.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), boxNumberPicker);
            boxNumberPicker.clearFocus();
            return true;
        });

        unitNumberPicker.setValueChangedListener((value, action) -> onUnitesNumberChanged(finalMpsCopy));

        unitNumberPicker.setOnEditorActionListener((v, actionId, event) -> {
            HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), unitNumberPicker);
            unitNumberPicker.clearFocus();
            return true;
        });

        // Shows the given total directly, without clamping it to the min/max range.
        totalTextView.setText(getContext().getString(R.string.edit_inventory_item_total,
                SuppliesUtils.getBoxesAndUnitsText(0, units, true)));

        unitPerBoxTextView.setText(SuppliesUtils.getMPSText(mps));

        boxesUnitsLayout.requestFocus();
    }

    public void setCanUnitExceedMPS(boolean canUnitExceedMPS) {
        this.canUnitExceedMPS = canUnitExceedMPS;
    }

    /**
     * Listener path for the units picker: it drops focus, normalizes and clamps through
     * onValueChanged, which already posts the total event, and then posts the unit change event.
     */
    public void onUnitesNumberChanged(int mps) {
        unitNumberPicker.clearFocus();
        onValueChanged(mps);
        HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), unitNumberPicker);
        UnitsValueChange();
    }

    private void UnitsValueChange() {
        UnitsValueChangeEvent.getSpecificEvent(unitsEventHandlerType).selfPost();
    }

    public void setTotalViewVisibility(boolean visible) {
        HPUIUtils.setVisibility(visible, totalTextView);
    }

    public void setUnitsPerBoxViewVisibility(boolean visible) {
        HPUIUtils.setVisibility(visible, unitPerBoxTextView);
    }

    /**
     * Listener path for the box picker, in the same order as onUnitesNumberChanged but posting the
     * box change event last.
     */
    public void onBoxesNumberChanged(int mps) {
        boxNumberPicker.clearFocus();
        onValueChanged(mps);
        HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), unitNumberPicker);
        boxValueChange();
    }

    private void boxValueChange() {
        BoxValueChangeEvent.getSpecificEvent(unitsEventHandlerType).selfPost();
    }

    /**
     * Runs after either picker changes, using the mps from bind, with 0 again treated as 1. The
     * steps run in order: fold excess units into boxes, clamp to the maximum, then clamp to the
     * minimum, so the minimum wins if the range is inverted. With mps 12 and a max of 50, 4 boxes
     * and 6 units total 54, so the pickers are reset to 4 boxes and 2 units and the total becomes
     * 50.
     */
    private void onValueChanged(int mps) {
        if (mps == 0) {
            mps = 1;
        }

        if (!canUnitExceedMPS && unitNumberPicker.getValue() > mps) {
            // With mps 12, 15 units become 1 more box and 3 units.
            int boxesChange = unitNumberPicker.getValue() / mps;
            int unitsChange = unitNumberPicker.getValue() % mps;
            unitNumberPicker.setValue(unitsChange);
            boxNumberPicker.setValue(boxNumberPicker.getValue() + boxesChange);
        }

        int totalNumber = boxNumberPicker.getValue() * mps + unitNumberPicker.getValue();

        if (totalNumber > maxNumberOfUnits) {
            unitNumberPicker.setValue(maxNumberOfUnits % mps);
            boxNumberPicker.setValue(maxNumberOfUnits / mps);
            totalNumber = maxNumberOfUnits;
        }

        if (totalNumber < minNumberOfUnits) {
            unitNumberPicker.setValue(minNumberOfUnits % mps);
            boxNumberPicker.setValue(minNumberOfUnits / mps);
            totalNumber = minNumberOfUnits;
        }

        ItemsInStockValueChange(totalNumber);
        totalTextView.setText(getContext().getString(R.string.edit_inventory_item_total,
                SuppliesUtils.getBoxesAndUnitsText(0, totalNumber, true)));
    }

    /**
     * Posts the clamped total only once a handler type has been set.
     */
    private void ItemsInStockValueChange(int totalNumber) {
        if(unitsEventHandlerType!=null) {
            ItemsInStockValueChangeEvent.getSpecificEvent(unitsEventHandlerType, totalNumber).selfPost();
        }
    }

    /**
     * Returns the raw picker value after any clamping by onValueChanged. No total getter exists
     * here, so the total is boxes times mps plus this value.
     */
    public int getNumberOfUnits() {
        return unitNumberPicker.getValue();
    }

    public int getNumberOfBoxes() {
        return boxNumberPicker.getValue();
    }

}
