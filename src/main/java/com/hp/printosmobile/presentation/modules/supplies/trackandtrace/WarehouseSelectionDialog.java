/*
 * Shows a full-screen list of warehouses. The user picks one row and confirms with OK, which
 * passes the choice to a callback and removes the dialog. getInstance puts the list, callback,
 * saved EUID and cancelable flag straight into fields, so after a system re-creation they are
 * empty and onCreate closes the dialog. The inner adapter preselects the row matching the saved
 * EUID, keeps the selection as an index, repaints every row on each tap and recolors the OK
 * button. After the first layout, the root layout shrinks by the list's unused height.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

import java.util.List;

public class WarehouseSelectionDialog extends DialogFragment {

    public static final String TAG = WarehouseSelectionDialog.class.getName();
    @BindView(R.id.root_layout)
    ViewGroup rootLayout;
    @BindView(R.id.warehouse_list)
    RecyclerView warehouseList;
    @BindView(R.id.cancel_button)
    View cancelButton;
    @BindView(R.id.ok_button_text)
    HPButton okButtonText;
    private List<WarehouseViewModel> warehouseViewModels;
    private WarehouseDialogCallback callback;
    private WarehouseAdapter warehouseAdapter;
    private String lastSavedWarehouseEUID;
    private boolean cancelable;

    /**
     * A null list yields an empty list and a null EUID means nothing is preselected.
     * onOkButtonClicked calls the callback without a null check, so the callback must be non-null
     * for OK to work.
     */
    public static WarehouseSelectionDialog getInstance(WarehouseDialogCallback callback,
                                                       List<WarehouseViewModel> warehouseViewModels,
                                                       String lastSavedWarehouseEUID,
                                                       boolean cancelable) {
        WarehouseSelectionDialog warehouseSelectionDialog = new WarehouseSelectionDialog();
        warehouseSelectionDialog.lastSavedWarehouseEUID = lastSavedWarehouseEUID;
        warehouseSelectionDialog.warehouseViewModels = warehouseViewModels;
        warehouseSelectionDialog.callback = callback;
        warehouseSelectionDialog.cancelable = cancelable;
        return warehouseSelectionDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the dialog, its list and callback are not restored, so it closes.
        if (savedInstanceState != null && callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
        return inflater.inflate(R.layout.track_and_track_warehouse_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window exists by onStart, so stretching it to match parent here makes the dialog
            // fill the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because the adapter constructor already changes
        // okButtonText's background.
        ButterKnife.bind(this, view);
        // Back press and outside taps never close the dialog. Only cancel, OK, onPause when
        // cancelable, or its re-creation by the system can remove it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Clears the window's default background so only the inflated layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // INVISIBLE, unlike GONE, keeps the cancel button's space, so the layout is the same
        // either way.
        cancelButton.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
        warehouseAdapter = new WarehouseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        warehouseList.setAdapter(warehouseAdapter);
        warehouseList.setLayoutManager(linearLayoutManager);
        warehouseList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // make sure to get notified once and remove listener after
                warehouseList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Sums the heights of the rows currently laid out and, if the list is taller, cuts
                // the gap from the root layout's height. Example: a list of 800 px with three rows
                // of 100 px and a root of 1200 px gives a gap of 500 and a root height of 700. If
                // the rows fill or exceed the list, nothing changes.
                int recyclerViewHeight = warehouseList.getMeasuredHeight();
                int adapterHeight = 0;

                // getChildCount covers only the rows laid out in the list, not every adapter item.
                for (int i = 0; i < warehouseList.getChildCount(); i++) {
                    View childView = warehouseList.getChildAt(i);
                    adapterHeight += childView.getMeasuredHeight();
                }

                if (recyclerViewHeight > adapterHeight) {
                    //adjust height for item count
                    int rootHeight = rootLayout.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    layoutParams.height = rootHeight - (recyclerViewHeight - adapterHeight);
                    rootLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @OnClick(R.id.ok_button_text)
    public void onOkButtonClicked() {
        // With no selection, or before the adapter exists, the click does nothing.
        if (warehouseAdapter != null && warehouseAdapter.getSelectedWarehouse() != null) {
            callback.onWarehouseSelected(warehouseAdapter.getSelectedWarehouse());
            // Cancelable dialogs are dismissed, while others are removed by a fragment
            // transaction. Both allow state loss, so a click after the state is saved does not
            // throw.
            if (cancelable) {
                dismissAllowingStateLoss();
            } else {
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelable dialog closes whenever its host pauses, for example when the app goes to
        // the background; a non-cancelable one stays until OK.
        if (cancelable) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only swaps the background between blue and gray; whether a click acts is decided by the
     * selection check in onOkButtonClicked.
     */
    private void enableOKButton(boolean enable) {
        okButtonText.setBackground(ResourcesCompat.getDrawable(getResources(), enable ? R.drawable.rounded_blue_bg_small : R.drawable.rounded_gray_bg_small, null));
    }

    public interface WarehouseDialogCallback {
        void onWarehouseSelected(WarehouseViewModel selectedWarehouse);
    }

    /**
     * Inner, not static, so it reads the dialog's list and saved EUID and can recolor the OK
     * button.
     */
    class WarehouseAdapter extends RecyclerView.Adapter<WarehouseSelectionDialog.WarehouseAdapter.WarehouseItemViewHolder> {

        /**
         * -1 means no row is selected, for which getSelectedWarehouse returns null.
         */
        private int selectedIndex = -1;

        WarehouseAdapter() {

            enableOKButton(false);

            // Compares EUIDs case-sensitively and does not stop at a match, so the last matching
            // entry decides. indexOf then returns the first entry equal to it by id and EUID.
            if (warehouseViewModels != null && lastSavedWarehouseEUID != null) {
                for (WarehouseViewModel warehouseViewModel : warehouseViewModels) {
                    if (warehouseViewModel.getEuid().equals(lastSavedWarehouseEUID)) {
                        selectedIndex = warehouseViewModels.indexOf(warehouseViewModel);
                        enableOKButton(true);
                    }
                }
            }
        }

        @NonNull
        @Override
        public WarehouseItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            ViewGroup viewItem = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.track_and_trace_ware_house_list_item, viewGroup, false);
            return new WarehouseItemViewHolder(viewItem);
        }

        @Override
        public void onBindViewHolder(@NonNull final WarehouseAdapter.WarehouseItemViewHolder warehouseItemViewHolder, int i) {
            WarehouseViewModel warehouseViewModel = warehouseViewModels.get(i);
            // Stored on the holder so its click listener knows which position it shows; rebinding
            // a recycled holder updates it.
            warehouseItemViewHolder.index = i;
            warehouseItemViewHolder.warehouseTextView.setText(warehouseViewModel.getName());
            // The selected row shows white text on the c62 color; every other row shows hp_black
            // text on a transparent background.
            warehouseItemViewHolder.warehouseTextView.setTextColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), selectedIndex == i ? android.R.color.white : R.color.hp_black, null));
            warehouseItemViewHolder.warehouseTextView.setBackgroundColor(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), selectedIndex == i ? R.color.c62 : android.R.color.transparent, null));
            warehouseItemViewHolder.viewItem.setSelected(selectedIndex == i);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows rather than an exception.
            return warehouseViewModels == null ? 0 : warehouseViewModels.size();
        }

        public WarehouseViewModel getSelectedWarehouse() {
            // Returns null for -1 or for an index outside the current list size.
            if (warehouseViewModels != null && selectedIndex >= 0 && selectedIndex < warehouseViewModels.size()) {
                return warehouseViewModels.get(selectedIndex);
            } else {
                return null;
            }
        }

        class WarehouseItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.warehouse_name_text_view)
            TextView warehouseTextView;
            int index;
            View viewItem;

            WarehouseItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.viewItem = itemView;
                // A tap records the holder's index, turns OK blue and rebinds every row so the
                // previous highlight clears. For example, tapping row 2 after row 0 changes
                // selectedIndex from 0 to 2.
                itemView.setOnClickListener((view) -> {
                    selectedIndex = index;
                    enableOKButton(true);
                    WarehouseAdapter.this.notifyDataSetChanged();
                });
            }
        }
    }
}
