/*
 * Shows the hidden supply items in a full-screen dialog. getInstance stores a category's ordinal
 * in the arguments, and onCreate restores it, falling back to RUNNING_LOW. The dialog registers as
 * a SuppliesObservableUtils observer once its views are bound and unregisters in onDestroy. Each
 * updateSuppliesObserver call hides the loading indicator, creates the adapter and divider on
 * first use, reloads the hidden models, and dismisses the dialog when none remain. As the
 * adapter's callback, it shows the loading indicator when an unhide is tapped.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.hiddenItems;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.util.List;

public class HiddenItemsPopup extends DialogFragment implements SuppliesObservableUtils.SuppliesObserver, HiddenItemsListAdapter.HiddenItemsListAdapterCallback {
    public static final String TAG = HiddenItemsPopup.class.getName();
    public static final String CATEGORY_ARG = "category_arg";
    @BindView(R.id.items_list)
    RecyclerView itemsList;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    private HiddenItemsListAdapter adapter;
    private DividerItemDecoration itemDecoration;
    private InventoryStatusCategories category;

    public static HiddenItemsPopup getInstance(InventoryStatusCategories category) {
        Bundle bundle = new Bundle();
        // The category is stored as an ordinal and restored by index, so reordering the enum's
        // constants changes which category an existing bundle maps to.
        bundle.putInt(CATEGORY_ARG, category.ordinal());

        HiddenItemsPopup popup = new HiddenItemsPopup();
        popup.setArguments(bundle);

        return popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);

        category = InventoryStatusCategories.RUNNING_LOW;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(CATEGORY_ARG)) {
                int categoryOrdinal = bundle.getInt(CATEGORY_ARG, 0);
                // An ordinal outside the range of values() would throw
                // ArrayIndexOutOfBoundsException here.
                category = InventoryStatusCategories.values()[categoryOrdinal];
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_supplies_hidden_items, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        // Registration follows ButterKnife.bind because updateSuppliesObserver uses
        // loadingIndicator and itemsList right away.
        SuppliesObservableUtils.addObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart because the dialog's window exists by then; MATCH_PARENT
            // makes the dialog fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_layout)
    public void onClickOutside() {
        dismissAllowingStateLoss();
    }

    @Override
    public void updateSuppliesObserver() {
        loadingIndicator.setVisibility(View.GONE);

        // The adapter and layout manager are built only on the first update; later updates reuse
        // them and just swap the list.
        if(adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false);
            adapter = new HiddenItemsListAdapter(this);

            itemsList.setLayoutManager(layoutManager);
            itemsList.setAdapter(adapter);
        }

        List<SuppliesItemViewModel> models = SuppliesObservableUtils.getHiddenModels();
        if(models == null || models.isEmpty()) {
            // Dismissal does not stop this method, so the decoration and adapter below still
            // receive the null or empty list.
            dismissAllowingStateLoss();
        }

        if(itemDecoration == null) {
            // The divider is given the item count, for example 3 for three models, and
            // setNumberOfItems keeps it current on later updates.
            itemDecoration = new DividerItemDecoration(getActivity(), 1, models == null ? 0 : models.size(), false);
            itemsList.addItemDecoration(itemDecoration);
        } else {
            itemDecoration.setNumberOfItems(models == null ? 0 : models.size());
        }

        adapter.updateItems(models);
    }

    @Override
    public void onUpdateSupplyPartFailure() {}

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here pairs with the addObserver call in onViewCreated.
        SuppliesObservableUtils.removeObserver(this);
    }

    @Override
    public void onHideItemClicked() {
        // The null check covers calls that arrive before the views are bound.
        if(loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
    }
}
