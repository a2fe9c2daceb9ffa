/*
 * Shows a full-screen dialog where the user edits the in-stock quantity of one supplies item
 * through a BoxesAndUnitsLayout. The item's view model arrives in the arguments bundle, and
 * onCreate reads it and records its starting quantity. onViewCreated binds and fills the views,
 * and the layout reports each new total through onItemsInStockValueChange, which writes it into
 * the view model. OK passes the edited view model to the callback, while Cancel restores the
 * starting quantity before closing. The isInFullCycleCountScreen flag picks the title and decides
 * whether OK also closes the dialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.editpoditempopup;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;

public class EditPodItemPopup extends DialogFragment implements BoxesAndUnitsLayout.BoxesAndUnitsCallback {

    public static final String TAG = EditPodItemPopup.class.getName();
    private static final String VIEW_MODEL_ARG = "viewModelAgr";

    @Bind(R.id.content_layout)
    View contentLayout;

    @Bind(R.id.item_number_text_view)
    TextView itemNumberTextView;

    @Bind(R.id.item_name_text_view)
    TextView itemNameTextView;

    @Bind(R.id.boxes_units_layout)
    BoxesAndUnitsLayout boxesAndUnitsLayout;

    @Bind(R.id.loading_indicator)
    View loadingIndicator;

    @Bind(R.id.title)
    TextView title;

    private SuppliesItemViewModel viewModel;

    private EditPodItemPopupCallback callback;
    private boolean isInFullCycleCountScreen;
    /**
     * Quantity read from the view model in onCreate, before any edit; Cancel writes it back and
     * onEditPodItemSuccess compares against it to decide on the analytics event.
     */
    private int qtyInitial = 0;

    /**
     * Only the view model goes into the arguments bundle, so only it survives recreation by the
     * system. The callback and the screen flag are plain fields and come back as null and false,
     * so a recreated dialog closes in onCreate.
     */
    public static EditPodItemPopup getInstance(SuppliesItemViewModel viewModel, EditPodItemPopupCallback callback, boolean isInFullCycleCountScreen) {
        EditPodItemPopup dialog = new EditPodItemPopup();
        Bundle args = new Bundle();
        args.putSerializable(VIEW_MODEL_ARG, viewModel);
        dialog.callback = callback;
        dialog.isInFullCycleCountScreen = isInFullCycleCountScreen;
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle args = getArguments();
        if (args != null && args.containsKey(VIEW_MODEL_ARG)) {
            viewModel = (SuppliesItemViewModel) args.getSerializable(VIEW_MODEL_ARG);
            qtyInitial = viewModel.getQuantityInStock();
        }
        // When the system recreates the dialog, its callback is not restored, so it closes rather
        // than drop the user's edit on OK.
        if (savedInstanceState != null && callback == null) {
            dismissAllowingStateLoss();
        }

        Analytics.sendEvent("view screen", "edit boxes and units popup");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Sets the soft input mode on the host activity's window, not on the dialog's, so the
        // keyboard neither resizes nor pans that window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return inflater.inflate(R.layout.pod_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(true);

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen in both directions; done after
            // super.onStart, which is where the fragment shows its dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        if (viewModel != null && isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            itemNumberTextView.setText(viewModel.getItemNumber());
            itemNameTextView.setText(viewModel.getDescription());
            boxesAndUnitsLayout.setBoxesAndUnitsCallback(this);
            // Seeds the layout with the item's MPS value and current quantity; later changes come
            // back through the callback registered just above.
            boxesAndUnitsLayout.bind(viewModel.getMPS(), viewModel.getQuantityInStock());
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the background runs the layout's box and unit handlers with the MPS
                    // value, the same two calls OK makes before sending the result.
                    boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
                    boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());
                }
            });
            title.setText(isInFullCycleCountScreen ? R.string.edit_inventory_item_cycle_count_title : R.string.edit_inventory_item_pod_title);
        }
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        if (viewModel != null) {
            // Undoes any live edits, since onItemsInStockValueChange has already written them into
            // the view model the caller also holds.
            viewModel.setQuantityInStock(qtyInitial);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        boxesAndUnitsLayout.onBoxesNumberChanged(viewModel.getMPS());
        boxesAndUnitsLayout.onUnitesNumberChanged(viewModel.getMPS());
        if (getActivity() != null && !getActivity().isFinishing() && viewModel != null) {
            onEditPodItemSuccess();
            // The indicator is made visible after onEditPodItemSuccess returns, so in the cycle
            // count screen, where the dialog stays open, it remains shown.
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemsInStockValueChange(int value) {
        // Writes the live value straight into the view model. Cancel puts back qtyInitial before
        // dismissing.
        viewModel.setQuantityInStock(value);
    }

    @Override
    public void onBoxValueChange() {
        // Not used
    }

    @Override
    public void onUnitsValueChange() {
        // Not used
    }

    public void onEditPodItemSuccess() {
        if (viewModel != null && callback != null) {
            callback.onEditPodItemInventoryClicked(viewModel);
        }
        // The event fires only outside the cycle count screen and only when the quantity differs
        // from the starting one; for example, 12 edited to 15 sends it, but 12 edited and set back
        // to 12 does not.
        if (viewModel != null && viewModel.getQuantityInStock() != qtyInitial && !isInFullCycleCountScreen) {
            Analytics.sendEvent("POD Screen", "user changed amount in shipper");
        }
        // Outside the cycle count screen OK closes the dialog here; inside it the dialog stays
        // open.
        if (!isInFullCycleCountScreen) {
            hideLoading();
            dismissAllowingStateLoss();
        }
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Receives the dialog's view model with the edited quantity already set.
     */
    public interface EditPodItemPopupCallback {
        void onEditPodItemInventoryClicked(SuppliesItemViewModel viewModel);
    }
}
