/*
 * Shows a full-screen dialog listing printer models in up to two sorted sections, partially
 * disconnected and disconnected, each under a bold header row. A factory packs the non-empty lists
 * into the fragment arguments, and onCreate reads and sorts them. onViewCreated then hands them to
 * an inner adapter that flattens headers and models into one RecyclerView index space. Tapping the
 * close button or the content layout dismisses the dialog.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class LatexDisconnectedModelsPopup extends DialogFragment {

    public static final String TAG = LatexDisconnectedModelsPopup.class.getSimpleName();

    @BindView(R.id.presses_list)
    RecyclerView pressesList;

    /**
     * Argument keys; a key is present only when getInstance received a non-empty list for it.
     */
    private static final String PARTIALLY_DISCONNECTED_MODELS_ARG = "PARTIALLY_DISCONNECTED_MODELS_ARG";
    private static final String DISCONNECTED_MODELS_ARG = "DISCONNECTED_MODELS_ARG";
    private List<String> partiallyDisconnectedModels;
    private List<String> disconnectedModels;

    public static LatexDisconnectedModelsPopup getInstance(List<String> partiallyDisconnectedModels, List<String> disconnectedModels) {
        Bundle args = new Bundle();

        // Null or empty lists are left out of the bundle, so onCreate leaves the matching field
        // null and the adapter treats that section as absent.
        if (partiallyDisconnectedModels != null && !partiallyDisconnectedModels.isEmpty()) {
            // The cast throws ClassCastException unless the passed list implementation is
            // Serializable.
            args.putSerializable(PARTIALLY_DISCONNECTED_MODELS_ARG, (Serializable) partiallyDisconnectedModels);
        }

        if (disconnectedModels != null && !disconnectedModels.isEmpty()) {
            args.putSerializable(DISCONNECTED_MODELS_ARG, (Serializable) disconnectedModels);
        }

        LatexDisconnectedModelsPopup fragment = new LatexDisconnectedModelsPopup();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it belongs here rather than
        // in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        // Without arguments both lists stay null and the adapter reports zero rows.
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        if (args.containsKey(PARTIALLY_DISCONNECTED_MODELS_ARG)) {
            partiallyDisconnectedModels = (List<String>) args.getSerializable(PARTIALLY_DISCONNECTED_MODELS_ARG);
            // Sorted in place into natural String order; the adapter's row positions index into
            // these sorted lists.
            Collections.sort(partiallyDisconnectedModels);
        }

        if (args.containsKey(DISCONNECTED_MODELS_ARG)) {
            disconnectedModels = (List<String>) args.getSerializable(DISCONNECTED_MODELS_ARG);
            Collections.sort(disconnectedModels);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.latex_analyze_disconnected_devices_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the adapter setup, since pressesList is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }
        LFProDisconnectedDevicesListAdapter lfProDisconnectedDevicesListAdapter =
                new LFProDisconnectedDevicesListAdapter(partiallyDisconnectedModels, disconnectedModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        pressesList.setLayoutManager(layoutManager);
        pressesList.setAdapter(lfProDisconnectedDevicesListAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists and widens its window to match the parent in both
        // dimensions; the dialog and its window are both null-checked first.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.close_button)
    void onCloseClicked() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the host has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_layout)
    public void onClickOutside() {
        dismissAllowingStateLoss();
    }

    /**
     * Flattens both sections into one list: row 0 is the first header, then the partially
     * disconnected models, then a second header and the disconnected models. A section is omitted
     * when its list is null or empty. Example: partially [A, B] and disconnected [C] give rows 0
     * header, 1 A, 2 B, 3 header, 4 C.
     */
    public class LFProDisconnectedDevicesListAdapter extends RecyclerView.Adapter<LFProDisconnectedDevicesListAdapter.DisconnectedDeviceItemViewHolder> {

        private final List<String> partiallyDisconnectedModels;
        private final List<String> disconnectedModels;
        /**
         * Set once in the constructor; every later index calculation relies on these flags rather
         * than re-checking the lists.
         */
        boolean partiallyDisconnectedDevicesExists;
        boolean disconnectedDevicesExists;

        LFProDisconnectedDevicesListAdapter(List<String> partiallyDisconnectedModels, List<String> disconnectedModels) {
            this.partiallyDisconnectedModels = partiallyDisconnectedModels;
            this.disconnectedModels = disconnectedModels;

            partiallyDisconnectedDevicesExists = partiallyDisconnectedModels != null && !partiallyDisconnectedModels.isEmpty();
            disconnectedDevicesExists = disconnectedModels != null && !disconnectedModels.isEmpty();
        }
        @NonNull
        @Override
        public DisconnectedDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new DisconnectedDeviceItemViewHolder(inflater.inflate(R.layout.lfpro_disconnected_device_layout,
                    parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull final DisconnectedDeviceItemViewHolder holder, final int position) {
            // This message is reused for the first header when there is no partially disconnected
            // section, so the disconnected section's header then sits at row 0.
            int infoMessage = R.string.lfpro_devices_list_item_info_not_supported;

            if (position == 0) { //the first header
                String firstHeaderMessage = getString(partiallyDisconnectedDevicesExists ? R.string.latex_analyze_printers_partially_not_supported_dialog : infoMessage);
                SpannableString ss = new SpannableString(firstHeaderMessage);
                ss.setSpan(new CustomTypefaceSpan("", TypefaceManager.
                                getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                        0, firstHeaderMessage.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.deviceNameTextView.setText(ss);
                holder.deviceNameLayout.setBackgroundColor(getResources().getColor(R.color.supplies_dialog_separator));
            } else if (partiallyDisconnectedDevicesExists && disconnectedDevicesExists && position == partiallyDisconnectedModels.size() + 1) { //the second header
                String secondHeaderMessage = getString(R.string.lfpro_devices_list_item_info_not_supported);
                SpannableString ss = new SpannableString(secondHeaderMessage);
                ss.setSpan(new CustomTypefaceSpan("", TypefaceManager.
                                getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)),
                        0, secondHeaderMessage.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.deviceNameTextView.setText(ss);
                holder.deviceNameLayout.setBackgroundColor(getResources().getColor(R.color.supplies_dialog_separator));
            } else { //the models items
                // Rows are recycled, so model rows reset the background that a header row may have
                // set.
                holder.deviceNameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Rows 1 to size belong to the first section; row 2, for example, maps to
                // partiallyDisconnectedModels.get(1).
                if (partiallyDisconnectedDevicesExists && position <= partiallyDisconnectedModels.size()){ //list with partially not supported model
                    holder.deviceNameTextView.setText(partiallyDisconnectedModels.get(position - 1));
                } else if (disconnectedDevicesExists){ //list with not supported model
                    // Without a first section the disconnected models start at row 1. Otherwise
                    // the first section's size and the two headers are subtracted, so with two
                    // partial models row 4 maps to index 0.
                    holder.deviceNameTextView.setText(!partiallyDisconnectedDevicesExists ?
                            disconnectedModels.get(position - 1) : disconnectedModels.get(position - partiallyDisconnectedModels.size() - 2));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Each present section adds its size plus one header; the example above gives 3 + 2 =
            // 5 rows, and no sections give 0.
            int listSize = 0;

            if (partiallyDisconnectedDevicesExists) {
                listSize += (partiallyDisconnectedModels.size() + 1);
            }

            if (disconnectedDevicesExists) {
                listSize +=  (disconnectedModels.size() + 1);
            }

            return listSize;
        }

        /**
         * ButterKnife.bind fills the name text view and its layout, which onBindViewHolder
         * restyles for each row.
         */
        class DisconnectedDeviceItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.device_name_text_view)
            TextView deviceNameTextView;
            @BindView(R.id.device_name_layout)
            RelativeLayout deviceNameLayout;

            DisconnectedDeviceItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
