/*
 * Compound view showing pallets, boxes and units counts, each in its own container with a
 * parenthesised count. Constructors with attributes read two styled flags, whether empty counts
 * show and whether the pallets item shows, before init inflates the layout, binds views and draws.
 * update stores the three counts and redraws; showPallet changes pallets visibility and redraws.
 * updateView decides each container's visibility from its count and flags.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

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
	 * Wraps the localized count in parentheses; the English locale only affects the formatting of
	 * this template.
	 */
	private static final String COUNT_TEMPLATE = "(%s)";

	@BindView(R.id.ll_pallets_icon_container)
	LinearLayout palletsContainer;
	@BindView(R.id.iv_pallet_icon)
	ImageView palletIconView;
	@BindView(R.id.tv_pallets)
	HPTextView palletsCountView;

	@BindView(R.id.ll_boxes_icon_container)
	LinearLayout boxesContainer;
	@BindView(R.id.iv_box_icon)
	ImageView boxIconView;
	@BindView(R.id.tv_boxes)
	HPTextView boxesCountView;

	@BindView(R.id.ll_units_icon_container)
	LinearLayout unitsContainer;
	@BindView(R.id.iv_unit_icon)
	ImageView unitIconView;
	@BindView(R.id.tv_units)
	HPTextView unitsCountView;

	private int palletsCount;
	private int boxesCount;
	private int unitsCount;
	/**
	 * False by default, so zero counts are hidden unless the attribute at index 0 sets it.
	 */
	private boolean showIfEmptyCount;
	/**
	 * False when built from the single-argument constructor, which skips applyStyle, so pallets
	 * stay hidden until showPallet(true).
	 */
	private boolean isPalletVisible;


	public ScannedSerialsGallery(Context context) {
		super(context);
		init();
	}

	public ScannedSerialsGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// applyStyle runs before init so the first updateView already sees the styled flags.
		applyStyle(context, attrs, 0);
		init();
	}

	public ScannedSerialsGallery(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyStyle(context, attrs, defStyleAttr);
		init();
	}

	public ScannedSerialsGallery(Context context, AttributeSet attrs, int defStyleAttr,
	                             int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyStyle(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Views must be inflated into this layout before bind can find them, and bind must precede
		// updateView, which touches the bound views.
		inflate(getContext(), R.layout.scanned_serials_gallery_layout, this);
		ButterKnife.bind(this, this);
		updateView();
	}

	private void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ScannedSerialsGallery, defStyleAttr, 0);

		// index 0: show the count even when it is empty
		if (styledAttrs.hasValue(0)) {
			boolean showIfEmpty = styledAttrs.getBoolean(0, false);
			setShowIfEmptyCount(showIfEmpty);
		}

		// index 1: show the pallets item (visible by default)
		if (styledAttrs.hasValue(1)) {
			boolean showPallet = styledAttrs.getBoolean(1, true);
			setShowPallet(showPallet);
		} else {
			setShowPallet(true);
		}

		// TypedArray must be recycled after reading so the platform can reuse it.
		styledAttrs.recycle();
	}

	private void setShowPallet(boolean showPallet) {
		isPalletVisible = showPallet;
	}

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
		// Units are forced visible when pallets and boxes counts are both zero, so update(0,0,0)
		// still shows units "(0)"; the check uses counts, not whether pallets are shown.
		drawItem(getUnitsCount(), unitsCountView, unitsContainer, true, (getPalletsCount() == 0 && getBoxesCount() == 0));
	}

	private void drawItem(int count, HPTextView countView, LinearLayout container, boolean visible, boolean countEmptyForceVisible) {
		container.setVisibility(visible ? VISIBLE : GONE);
		// A hidden item returns early, so its count text is not refreshed until it becomes visible
		// again.
		if (!visible) return;

		boolean countIsEmpty = count == 0;
		// A zero count shows only when forced or when showIfEmptyCount is set; any non-zero count
		// always shows.
		if (countIsEmpty) {
			HPUIUtils.setVisibility((countEmptyForceVisible || showIfEmptyCount), container);
		} else {
			HPUIUtils.setVisibility(true, container);
		}
		String localizedCount = HPLocaleUtils.getLocalizedValue(count);
		countView.setText(String.format(Locale.ENGLISH, COUNT_TEMPLATE, localizedCount));
	}

	/**
	 * All three counts are set before one redraw, so the units rule sees the new pallets and boxes
	 * values.
	 */
	public void update(int pallets, int boxes, int units) {
		setPalletsCount(pallets);
		setBoxesCount(boxes);
		setUnitsCount(units);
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
