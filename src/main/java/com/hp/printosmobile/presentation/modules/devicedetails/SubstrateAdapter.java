/*
 * Each row is filled in onBindViewHolder from the SubstrateModel at its position, with the unit
 * system fixed when the adapter is built. Missing names and formats fall back to a placeholder
 * text and ROLL. Width and remaining length go through convert only when the substrate's unit
 * system differs from the user's, then are rounded to whole numbers and labelled through Unit.
 * Every optional row has its visibility set on each bind, so a recycled row never keeps an earlier
 * substrate's state.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.databinding.SubstrateItemBinding;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.List;

/**
 * Rows of the substrate card: name, source ("Roll 2"), width and remaining length, converted to
 * the user's unit system. The printer reports no thickness, so that row stays hidden.
 */
public class SubstrateAdapter extends RecyclerView.Adapter<SubstrateAdapter.SubstrateViewHolder> {

    /**
     * Factor for widths. For example, a 1000 mm width shown to an imperial user becomes 1000 /
     * 25.4 = 39.37, which displays as 39.
     */
    private static final double MILLIMETERS_PER_INCH = 25.4;
    /**
     * Factor for remaining lengths. For example, 50 ft shown to a metric user becomes 50 * 0.3048
     * = 15.24, which displays as 15.
     */
    private static final double METERS_PER_FOOT = 0.3048;

    private final Context context;
    private final List<SubstrateModel> substrates;
    /**
     * Compared with each substrate's unit to decide whether convert changes the value; it also
     * picks the unit label.
     */
    private final PreferencesData.UnitSystem unitSystem;

    public SubstrateAdapter(Context context, List<SubstrateModel> substrates, PreferencesData.UnitSystem unitSystem) {
        this.context = context;
        this.substrates = substrates;
        this.unitSystem = unitSystem;
    }

    @NonNull
    @Override
    public SubstrateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, because RecyclerView
        // attaches rows itself.
        return new SubstrateViewHolder(SubstrateItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubstrateViewHolder holder, int position) {
        SubstrateModel substrate = substrates.get(position);
        SubstrateItemBinding binding = holder.binding;
        // Only Imperial counts as imperial here; any other value, null included, is treated as
        // metric.
        boolean imperialUser = unitSystem == PreferencesData.UnitSystem.Imperial;
        boolean imperialData = substrate.getUnit() == SubstrateModel.SubstrateUnit.IMPERIAL;

        binding.substrateNameTextView.setText(substrate.getMediaName() == null ? context.getString(R.string.unknown_value) : substrate.getMediaName());
        // The fallback to ROLL decides both the roll image and the "Roll" key in the source text.
        SubstrateModel.SubstrateMediaFormat format = substrate.getMediaFormat() == null ? SubstrateModel.SubstrateMediaFormat.ROLL : substrate.getMediaFormat();
        binding.substrateImage.setImageResource(format == SubstrateModel.SubstrateMediaFormat.ROLL ? R.drawable.substrate_roll : R.drawable.substrate_sheet);
        binding.substrateNumberTextView.setText(context.getString(R.string.latex_substrate_source, format.getKey(),
                HPLocaleUtils.getLocalizedValue(substrate.getLoadedSubstratesCount())));

        // Widths are millimetres or inches; an unreadable width (-1) hides the row.
        double width = substrate.getMediaWidth();
        // Visibility is set before the check on every bind, so a recycled row that showed a width
        // is hidden again.
        HPUIUtils.setVisibility(width >= 0, binding.widthLayout);
        if (width >= 0) {
            width = convert(width, imperialData, imperialUser, MILLIMETERS_PER_INCH);
            // The label comes from unitSystem, so the number must already be in the user's system,
            // which is why convert runs first.
            binding.widthTextView.setText(Unit.MILLIMETER.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE,
                    HPLocaleUtils.getLocalizedValue((int) Math.round(width))));
        }

        // Lengths are metres or feet.
        Double remaining = substrate.getRemainingLength();
        // A null length hides both the row and its separator.
        HPUIUtils.setVisibility(remaining != null, binding.remainingLengthLayout, binding.remainingLengthSeparator);
        if (remaining != null) {
            double length = convert(remaining, imperialData, imperialUser, METERS_PER_FOOT);
            binding.remainingLengthTextView.setText(Unit.METER.getUnitTextWithValue(context, unitSystem, Unit.UnitStyle.VALUE,
                    HPLocaleUtils.getLocalizedValue((int) Math.round(length))));
        }

        HPUIUtils.setVisibility(false, binding.substrateThicknessLayout);
    }

    /**
     * metricPerImperial is how many metric units one imperial unit holds.
     */
    private static double convert(double value, boolean imperialData, boolean imperialUser, double metricPerImperial) {
        // When both sides use the same system the value passes unchanged; otherwise imperial data
        // is multiplied up to metric and metric data is divided down to imperial.
        if (imperialData == imperialUser) {
            return value;
        }
        return imperialData ? value * metricPerImperial : value / metricPerImperial;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty card rather than failing.
        return substrates == null ? 0 : substrates.size();
    }

    static class SubstrateViewHolder extends RecyclerView.ViewHolder {
        final SubstrateItemBinding binding;

        SubstrateViewHolder(SubstrateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
