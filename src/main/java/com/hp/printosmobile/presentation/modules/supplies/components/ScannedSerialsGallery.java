/*
 * Shows a row of pallet, box and unit counts, each in its own container with an icon and a number
 * in parentheses. Callers pass counts to update, which stores them and redraws; showPallet toggles
 * the pallet row and also redraws. Constructors that receive attributes first read whether zero
 * counts stay visible and whether pallets are shown. init then inflates the layout, binds the
 * views and draws once. updateView needs the bound views, so it can only work after init.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.Locale;

public class ScannedSerialsGallery extends LinearLayout {

    private static final String TAG = ScannedSerialsGallery.class.getSimpleName();
    /**
     * Wraps the localized count in parentheses, so a value of "12" becomes "(12)".
     */
    private static final String COUNT_TEMPLATE = "(%s)";
    
    private int palletsCount;
    private int boxesCount;
    private int unitsCount;

    /**
     * When false, a zero count hides its container unless drawItem is told to force it.
     */
    private boolean showIfEmptyCount;
    /**
     * Starts false. Constructors that read attributes set it to true unless the style says
     * otherwise, but the Context-only constructor leaves it false, so pallets stay hidden until
     * showPallet(true) is called.
     */
    private boolean isPalletVisible;

    @BindView(R.id.iv_pallet_icon)
    ImageView palletIconView;

    @BindView(R.id.tv_pallets)
    HPTextView palletsCountView;

    @BindView(R.id.ll_pallets_icon_container)
    LinearLayout palletsContainer;

    @BindView(R.id.iv_box_icon)
    ImageView boxIconView;

    @BindView(R.id.tv_boxes)
    HPTextView boxesCountView;

    @BindView(R.id.ll_boxes_icon_container)
    LinearLayout boxesContainer;

    @BindView(R.id.iv_unit_icon)
    ImageView unitIconView;

    @BindView(R.id.tv_units)
    HPTextView unitsCountView;

    @BindView(R.id.ll_units_icon_container)
    LinearLayout unitsContainer;

    public ScannedSerialsGallery(Context context) {
        super(context);
        init();
    }

    public ScannedSerialsGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs, 0);
        init();
    }

    public ScannedSerialsGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs, defStyleAttr);
        init();
    }

    public ScannedSerialsGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyle(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into the gallery itself, so the layout's children become the gallery's children
        // and can be bound on the next line.
        inflate(getContext(), R.layout.scanned_serials_gallery_layout, this);

        ButterKnife.bind(this, this);
        // Draws the starting state, in which all three counts are still zero.
        updateView();
    }

    /**
     * Only the setters are called here, not updateView, because the constructors call this before
     * init has inflated and bound the views.
     */
    private void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScannedSerialsGallery, defStyleAttr, 0);

        // index 0: show if empty count, index 1: pallet visible
        if (attributes.hasValue(0)) {
            setShowIfEmptyCount(attributes.getBoolean(0, false));
        }
        if (attributes.hasValue(1)) {
            setShowPallet(attributes.getBoolean(1, true));
        } else {
            setShowPallet(true);
        }

        // Returns the TypedArray for reuse; it must not be read after this.
        attributes.recycle();
    }

    private void setShowPallet(boolean isPalletVisible) {
        this.isPalletVisible = isPalletVisible;
    }

    /**
     * Public toggle that, unlike setShowPallet, redraws at once.
     */
    public void showPallet(boolean showPallet) {
        setShowPallet(showPallet);
        updateView();
    }

    private void setShowIfEmptyCount(boolean showIfEmptyCount) {
        this.showIfEmptyCount = showIfEmptyCount;
    }

    public void updateView() {
        drawItem(getPalletsCount(), palletsCountView, palletsContainer, isPalletVisible, false);
        drawItem(getBoxesCount(), boxesCountView, boxesContainer, true, false);
        // Units are forced visible when there are no pallets and no boxes. For example, with
        // counts 0, 0, 0 and showIfEmptyCount false, the pallet and box rows are hidden while the
        // unit row still shows "(0)".
        boolean hasNoContainers = getPalletsCount() == 0 && getBoxesCount() == 0;
        drawItem(getUnitsCount(), unitsCountView, unitsContainer, true, hasNoContainers);
    }

    /**
     * visible decides whether the row exists at all. When it does, a zero count is shown only if
     * forceVisible or showIfEmptyCount is true, while a non-zero count is always shown. The text
     * is refreshed even when a zero count keeps the container hidden.
     */
    private void drawItem(int itemCount, HPTextView itemCountView, LinearLayout itemContainer, boolean visible, boolean forceVisible) {
        // A row that is not visible is set to GONE and its text is left as it was.
        itemContainer.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            boolean isEmpty = itemCount == 0;
            if (isEmpty) {
                boolean shown = forceVisible || showIfEmptyCount;
                HPUIUtils.setVisibility(shown, itemContainer);
            } else {
                HPUIUtils.setVisibility(true, itemContainer);
            }
            String value = HPLocaleUtils.getLocalizedValue(itemCount);

            itemCountView.setText(String.format(Locale.ENGLISH, COUNT_TEMPLATE, value));
        }
    }

    /**
     * Stores all three counts before a single redraw, so the hasNoContainers check in updateView
     * sees the new values together.
     */
    public void update(int palletCount, int boxesCount, int unitsCount) {
        setPalletsCount(palletCount);
        setBoxesCount(boxesCount);
        setUnitsCount(unitsCount);
        updateView();
    }

    private void setUnitsCount(int unitsCount) {
        this.unitsCount = unitsCount;
    }

    private void setBoxesCount(int boxesCount) {
        this.boxesCount = boxesCount;
    }

    private void setPalletsCount(int palletsCount) {
        this.palletsCount = palletsCount;
    }

    public int getPalletsCount() {
        return palletsCount;
    }

    public int getBoxesCount() {
        return boxesCount;
    }

    public int getUnitsCount() {
        return unitsCount;
    }
}
