/*
 * Presents one serial from a ShipmentPartSerialsViewModel in a full-screen popup: a UNIT gets a
 * single serial with the caller's icon, and any other type gets a list of the serial followed by
 * its sub-serials through SerialContentBreakdownAdapter. getInstance packs the view model, icon id
 * and delete flag into arguments, onCreate unpacks them into fields, and onCreateView reads those
 * fields, so that order must hold. The backdrop, the got-it button and an outside tap all dismiss
 * it, and so does the delete button after posting its event.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.TrackTraceSerialBreakdownItemBinding;
import com.hp.printosmobile.databinding.TrackTraceSerialBreakdownPopupBinding;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.Collections;
import java.util.List;

/**
 * Full-screen dialog that lists a pallet or box serial followed by its sub-serials, or shows a
 * single unit's serial. When the screen allows deleting serials, its delete button posts a
 * {@link SerialsBreakDownDeleteSerialClickedEvent} for the serial. The content comes from the
 * arguments bundle, so it is restored when the fragment is recreated.
 */
public class SerialBreakdownDialog extends DialogFragment {
    public static final String TAG = SerialBreakdownDialog.class.getName();

    private static final String VIEW_MODEL_ARG = "viewModelArg";
    private static final String DRAWABLE_ID_ARG = "DrawableIDArg";
    private static final String DELETING_AVAILABLE_ARG = "deletingAvailableArg";

    /**
     * Filled only in onCreate; null when no arguments were set, in which case onCreateView hides
     * the delete button and leaves the header and both containers as the layout defines them.
     */
    private ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel;
    private int drawableID;
    private boolean isDeletingSerialsAvailable;

    /**
     * drawableID is the icon used for unit rows.
     */
    public static SerialBreakdownDialog getInstance(ShipmentPartSerialsViewModel.SingleSerialViewModel viewModel, int drawableID,
                                                    boolean isDeletingSerialsAvailable) {
        SerialBreakdownDialog serialBreakdownDialog = new SerialBreakdownDialog();
        Bundle args = new Bundle();
        // Stored as Serializable, so the view model and its sub-serial objects must be
        // serializable for the arguments to be saved with the fragment's state.
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        args.putInt(DRAWABLE_ID_ARG, drawableID);
        args.putBoolean(DELETING_AVAILABLE_ARG, isDeletingSerialsAvailable);
        serialBreakdownDialog.setArguments(args);
        return serialBreakdownDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel = (ShipmentPartSerialsViewModel.SingleSerialViewModel) arguments.getSerializable(VIEW_MODEL_ARG);
            // Reads 0 when the key is missing.
            drawableID = arguments.getInt(DRAWABLE_ID_ARG);
            isDeletingSerialsAvailable = arguments.getBoolean(DELETING_AVAILABLE_ARG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrackTraceSerialBreakdownPopupBinding binding = TrackTraceSerialBreakdownPopupBinding.inflate(inflater, container, false);
        binding.contentLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.gotItButton.setOnClickListener(v -> dismissAllowingStateLoss());
        // Shown only when deletion is allowed and a model exists, so the listener below never runs
        // with a null model.
        binding.deleteButton.setVisibility(isDeletingSerialsAvailable && viewModel != null ? View.VISIBLE : View.GONE);
        binding.deleteButton.setOnClickListener(v -> {
            // Posts the model's serial string as it is, possibly null, before closing the dialog.
            new SerialsBreakDownDeleteSerialClickedEvent(viewModel.getSerial()).selfPost();
            dismissAllowingStateLoss();
        });
        if (viewModel != null) {
            // Decides the layout: units get the single-serial view, while pallets, boxes and any
            // other type get the list.
            boolean isUnit = viewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT;
            // Only PALLET gets the pallet header; every other type gets the box header.
            binding.headerTitle.setText(viewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.PALLET
                    ? R.string.track_trace_pallet_content : R.string.track_trace_box_content);
            binding.llSingleUnitContainer.setVisibility(isUnit ? View.VISIBLE : View.GONE);
            binding.breakdownList.setVisibility(isUnit ? View.GONE : View.VISIBLE);
            if (isUnit) {
                binding.singleUnitSerialNumberTextView.setText(getString(R.string.track_trace_default_number,
                        viewModel.getSerial() == null ? "" : viewModel.getSerial()));
                binding.singleUnitPartImageView.setImageResource(drawableID);
            } else {
                binding.breakdownList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                binding.breakdownList.setAdapter(new SerialContentBreakdownAdapter(requireContext(), viewModel, drawableID));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The user asked to delete this serial from the breakdown; the listing screen confirms it.
     */
    public static class SerialsBreakDownDeleteSerialClickedEvent extends HPEvent {
        /**
         * Copied from the model's serial at click time, so it can be null when the model's serial
         * is null.
         */
        private final String serial;

        public SerialsBreakDownDeleteSerialClickedEvent(String serial) {
            this.serial = serial;
        }

        public String getSerial() {
            return serial;
        }
    }

    /**
     * The parent serial in the first row and its sorted sub-serials in the rows after it.
     */
    private static class SerialContentBreakdownAdapter extends RecyclerView.Adapter<SerialContentBreakdownAdapter.ShipmentPartViewHolder> {

        private final ShipmentPartSerialsViewModel.SingleSerialViewModel parentSerial;
        private final List<ShipmentPartSerialsViewModel.SingleSerialViewModel> breakDownSerials;
        private final Context context;
        private final int unitDrawableID;

        SerialContentBreakdownAdapter(Context context, ShipmentPartSerialsViewModel.SingleSerialViewModel parentSerial, int unitDrawableID) {
            this.context = context;
            this.unitDrawableID = unitDrawableID;
            this.parentSerial = parentSerial;
            // Holds the list that getSubSerials returns, which the sort below reorders in place; a
            // null list is kept as is and counts as no rows.
            this.breakDownSerials = parentSerial.getSubSerials();
            if (breakDownSerials != null) {
                Collections.sort(breakDownSerials, ShipmentPartSerialsViewModel.SingleSerialViewModel.serialComparator);
            }
        }

        @Override
        public int getItemCount() {
            // One row for the parent plus one per sub-serial: three sub-serials give four rows,
            // and a null list gives one.
            return (breakDownSerials == null ? 0 : breakDownSerials.size()) + 1;
        }

        @NonNull
        @Override
        public ShipmentPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShipmentPartViewHolder(TrackTraceSerialBreakdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ShipmentPartViewHolder holder, int position) {
            // Row 0 maps to index -1, the parent; row 2 maps to sub-serial index 1, the second
            // item after sorting.
            int subSerialIndex = position - 1;
            ShipmentPartSerialsViewModel.SingleSerialViewModel serial = subSerialIndex < 0 ? parentSerial : breakDownSerials.get(subSerialIndex);
            TrackTraceSerialBreakdownItemBinding binding = holder.binding;
            boolean isUnit = serial.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT;
            // The spacer indents sub-serial rows under the parent row.
            binding.leftSpacer.setVisibility(subSerialIndex < 0 ? View.GONE : View.VISIBLE);
            binding.serialNumberTextView.setText(context.getString(R.string.track_trace_default_number, serial.getSerial() == null ? "" : serial.getSerial()));
            // Exactly one unit picks the singular string; 0, 2 or more pick the plural one, filled
            // with the locale-formatted count.
            int unitStringID = serial.getNumberOfUnits() == 1 ? R.string.track_trace_one_unit : R.string.track_trace_units;
            binding.numberOfUnitsTextView.setText(context.getString(unitStringID, HPLocaleUtils.getLocalizedValue(serial.getNumberOfUnits())));
            // Unit rows hide the count and show the x1 tag instead.
            binding.numberOfUnitsTextView.setVisibility(isUnit ? View.GONE : View.VISIBLE);
            binding.unitX1Tag.setVisibility(isUnit ? View.VISIBLE : View.GONE);
            // Every row except the last gets a bottom gap: with four rows, positions 0 to 2 show
            // it and position 3 hides it.
            binding.bottomSpacer.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
            // Pallets and boxes get fixed icons; a unit, or any other type, gets the icon passed
            // to the dialog.
            int iconID = serial.getSerialType() == ShipmentPartSerialsViewModel.SerialType.PALLET ? R.drawable.box_icon_container_icon_set_softiconsm_39
                    : (serial.getSerialType() == ShipmentPartSerialsViewModel.SerialType.BOX ? R.drawable.box : unitDrawableID);
            // A missing resource, such as an id of 0 from absent arguments, throws from
            // getDrawable; the exception is swallowed, so the row keeps whatever image its view
            // already had.
            try {
                binding.itemImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconID, null));
            } catch (Exception ignored) {
            }
        }

        /**
         * Keeps the generated binding so onBindViewHolder reaches the row views without lookups.
         */
        static class ShipmentPartViewHolder extends RecyclerView.ViewHolder {
            final TrackTraceSerialBreakdownItemBinding binding;

            ShipmentPartViewHolder(TrackTraceSerialBreakdownItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
