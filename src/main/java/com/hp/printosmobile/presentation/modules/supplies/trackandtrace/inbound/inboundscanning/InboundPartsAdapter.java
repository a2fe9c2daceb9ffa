/*
 * Shows the parts of an inbound shipment as cards in a RecyclerView. Each card shows the quantity
 * split into boxes and units, a scan or done status icon, and an "other" header above the first
 * part that is not in the list. Every list passed in is sorted in place with
 * InboundPartViewModel.COMPARATOR, and then the header position is found. Tapping a card opens the
 * scanner when the part still needs scanning and the edit dialog otherwise, but only with edit
 * permission. Clicks on all cards are frozen briefly after each tap. highlightPosition marks one
 * row to play a single fade animation on its next bind.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundOpenReceivedPartsDialogEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.Collections;
import java.util.List;

public class InboundPartsAdapter extends RecyclerView.Adapter<InboundPartsAdapter.ShipmentPartViewHolder> {

    private static final long ANIMATION_DURATION = 500;

    /**
     * hasEditPermission controls both card taps and the edit button's visibility.
     */
    private boolean hasEditPermission;
    /**
     * One flag shared by every row, so a tap on any card blocks taps on all cards until it is
     * reset.
     */
    private boolean itemsClickable;
    private Context context;
    private List<InboundPartViewModel> models;
    /**
     * Stores -1 when no row is waiting to be highlighted.
     */
    private int highlightIndex = -1;
    /**
     * Stores -1 when no part is notInList, and then no "other" header is shown.
     */
    private int otherItemFirstPosition = -1;
    private final InboundScanningBaseActivity.InboundScanningType currentScanningType;
    private boolean hasPalletSupport;

    public InboundPartsAdapter(Context context, List<InboundPartViewModel> models, boolean hasEditPermission, boolean hasPalletSupport, InboundScanningBaseActivity.InboundScanningType currentScanningType) {
        this.context = context;
        this.hasEditPermission = hasEditPermission;
        this.models = models;
        this.currentScanningType = currentScanningType;
        this.hasPalletSupport = hasPalletSupport;
        if (models != null) {
            // Sorting changes the caller's list in place. Because notInList parts sort last, the
            // first one found marks the start of the "other" section.
            Collections.sort(models, InboundPartViewModel.COMPARATOR);
            for (int i = 0; i < models.size(); i++) {
                InboundPartViewModel model = models.get(i);
                if (model.isNotInList()) {
                    otherItemFirstPosition = i;
                    break;
                }
            }
        }
        this.itemsClickable = true;
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public ShipmentPartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.track_trace_inbound_shipment_part_card, parent, false);
        return new ShipmentPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipmentPartViewHolder holder, int position) {
        InboundPartViewModel model = models.get(position);
        holder.model = model;
        holder.partNumberDescription.setText(String.format("%s - %s", model.getNumber(), model.getDescription()));
        // Worked example: a quantity of 25 with an MSP of 10 gives 2 boxes and 5 units, which
        // shows as "boxes + units". With a quantity of 5 there are 0 boxes, so only the units text
        // is shown. With a quantity of 20 there are 0 units, so only the boxes text is shown.
        int totalQuantity = model.isEdited() ? model.getReceivedQuantity() : model.getQuantity();
        int totalBoxes = totalQuantity / model.getQuantityMSP();
        int units = totalQuantity % model.getQuantityMSP();
        Spannable boxes = getValueSpannable(totalBoxes, R.string.track_Trace_one_box, R.string.track_Trace_boxs);
        Spannable unit = getValueSpannable(units, R.string.track_Trace_one_unit, R.string.track_Trace_units);
        Spannable displayText;
        if (totalBoxes == 0) {
            displayText = unit;
        } else if (units == 0) {
            displayText = boxes;
        } else {
            displayText = SpannableStringBuilder.valueOf("").append(boxes).append(" + ").append(unit);
        }
        HPUIUtils.setVisibility(hasEditPermission, holder.editButton);
        holder.boxUnitsTextView.setText(displayText);
        holder.boxUnitsTextView.setTextColor(ResourcesCompat.getColor(context.getResources(),
                model.isEdited() ? R.color.c62 : R.color.hp_default, null));
        // The icon stays INVISIBLE rather than GONE, so the row layout keeps its space. When the
        // part needs scanning, the scan icon takes priority over the edited indication.
        holder.statusIcon.setVisibility(model.needsScanning() || model.isEdited() ? View.VISIBLE : View.INVISIBLE);
        holder.statusIcon.setImageDrawable((ResourcesCompat.getDrawable(context.getResources(),
                model.needsScanning() ? R.drawable.scan_qr_code : R.drawable.maintenance_good_indication, null)));
        holder.partImageView.setImageDrawable((ResourcesCompat.getDrawable(context.getResources(),
                model.getCategory().getIconResourceId(), null)));
        holder.cardView.setBackgroundColor(ResourcesCompat.getColor(context.getResources(),
                model.isNotInList() ? R.color.c205 : android.R.color.white, null));
        // The highlight is reset after one use, so later rebinds of this row do not replay the
        // animation.
        if (highlightIndex == position) {
            highlightItem(holder);
            highlightIndex = -1;
        }
        holder.otherHeader.setVisibility(otherItemFirstPosition == position? View.VISIBLE:View.GONE);
    }

    /**
     * A value of exactly 1 uses the singular string without formatting. Any other value, including
     * 0, is formatted into the plural string. Either way, the bold span covers the first
     * valueStr.length() characters of the chosen text.
     */
    private Spannable getValueSpannable(int value, int singleUnitValue, int multipleUnitsValue) {
        String valueStr = HPLocaleUtils.getLocalizedValue(value);
        String text = value == 1? context.getString(singleUnitValue) : context.getString(multipleUnitsValue , valueStr);
        Spannable box = new SpannableString(text);
        Typeface typeface = TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD);
        box.setSpan(new CustomTypefaceSpan("", typeface), 0, valueStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return box;
    }

    public void updateModels(List<InboundPartViewModel> modelData) {
        models = modelData;
        // The header position is reset before the search, so a new list with no notInList parts
        // hides the header.
        otherItemFirstPosition = -1;
        if (models != null) {
            Collections.sort(models, InboundPartViewModel.COMPARATOR);
            for (int i = 0; i < models.size(); i++) {
                InboundPartViewModel model = models.get(i);
                if (model.isNotInList()) {
                    otherItemFirstPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    private void highlightItem(ShipmentPartViewHolder holder) {
        if (holder != null) {
            int colorFrom = ResourcesCompat.getColor(context.getResources(), R.color.supplies_tab_light_grey_color, null);
            // The animation ends on the same background that onBindViewHolder sets, so the card
            // looks unchanged once the fade is done.
            int colorTo = ResourcesCompat.getColor(context.getResources(),
                    holder.model != null && holder.model.isNotInList() ? R.color.c205 : android.R.color.white, null);
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(ANIMATION_DURATION);
            // Fades the card from light grey to its bound background colour over ANIMATION_DURATION (500 ms).
            colorAnimation.addUpdateListener(animation -> holder.cardView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            colorAnimation.start();
        }
    }

    /**
     * The index is a position in the sorted list. notifyDataSetChanged rebinds all rows so the
     * target row runs the highlight.
     */
    public void highlightPosition(int index){
        highlightIndex = index;
        notifyDataSetChanged();
    }

    class ShipmentPartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        View cardView;
        @BindView(R.id.part_image_view)
        ImageView partImageView;
        @BindView(R.id.status_icon)
        ImageView statusIcon;
        @BindView(R.id.part_number_and_description)
        TextView partNumberDescription;
        @BindView(R.id.box_unit_text_view)
        TextView boxUnitsTextView;
        @BindView(R.id.other_header)
        View otherHeader;
        @BindView(R.id.edit_button)
        View editButton;

        InboundPartViewModel model;

        ShipmentPartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Taps do nothing without edit permission. A part that still needs scanning opens the
            // scanner for its part number, and any other part opens the edit dialog.
            cardView.setOnClickListener((View v) -> {
                if (!hasEditPermission) {
                    return;
                }
                if (model != null && itemsClickable) {
                    tempFreezeClicking();
                    if (model.needsScanning()) {
                        NewInboundScannerActivity.startActivity(context, model.getNumber(), 1, hasPalletSupport, currentScanningType);
                        Analytics.sendEvent("user clicked a cell to scan the items");
                    } else {
                        openEditDialog();
                    }
                }
            });
        }

        /**
         * There is no permission check here, because onBindViewHolder hides the edit button when
         * edit permission is missing.
         */
        @OnClick(R.id.edit_button)
        public void onEditClicked() {
            if (model != null && itemsClickable) {
                tempFreezeClicking();
                openEditDialog();
            }
        }

        private void openEditDialog() {
            // The dialog is not opened directly: an event carrying this model is posted, and its
            // receiver opens the dialog.
            InboundOpenReceivedPartsDialogEvent event = new InboundOpenReceivedPartsDialogEvent(model);
            event.selfPost();
            Analytics.sendEvent("user click edit");
        }

        /**
         * The Handler posts to the looper of the calling thread, which is the UI thread for click
         * callbacks. Clicks come back on after 300 ms.
         */
        private void tempFreezeClicking() {
            itemsClickable = false;
            Handler h = new Handler();
            h.postDelayed(() -> itemsClickable = true, 300);
        }
    }

}
