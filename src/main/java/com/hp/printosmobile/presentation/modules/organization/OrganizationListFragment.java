/*
 * Shows one tab's list of organizations: a search field above a RecyclerView backed by an
 * OrganizationListAdapter. newInstance puts the classification (as its ordinal) and the selected
 * id into the arguments Bundle, and sets the organization list and host callback directly on the
 * instance. onCreate reads the arguments back, and onViewCreated builds the adapter from them.
 * Each text change filters the adapter again, scrolling asks the host to hide the keyboard, and
 * after the first layout the list scrolls to the selected organization. Taps in the list reach the
 * host through onOrganizationsSelected, while the host pushes outside selections in through
 * onOrganizationSelected.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.shared.SimplePagerAdapter;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import java.util.List;

public class OrganizationListFragment extends BaseFragment implements OrganizationListAdapter.OrganizationListAdapterCallback
{
    /**
     * Milliseconds to wait, after the first layout, before scrolling to the selected row.
     */
    private static final long SCROLL_TO_SELECTED_ORGANIZATION_DELAY = 400;

    private static final String CLASSIFICATION_PARAM = "classification_param";
    private static final String SELECTED_ORGANIZATION_ID_ARG = "selected_organization_id_arg";
    private OrganizationListAdapter adapter;
    private List<OrganizationViewModel> organizations;
    private String selectedOrganizationId;

    @BindView(R.id.organization_input_field)
    HPEditText organizationEditText;

    @BindView(R.id.organization_list)
    RecyclerView organizationList;

    private OrganizationListClassification classification;

    public static OrganizationListFragment newInstance(
            List<OrganizationViewModel> organizations,
            OrganizationListClassification classification,
            String selectedOrganizationId,
            OrganizationListFragmentCallback callback)
    {
        Bundle args = new Bundle();

        if (classification != null) {
            // Only the ordinal is stored, so onCreate relies on the enum constants keeping their
            // order; a missing key is read back as ALL.
            args.putInt(CLASSIFICATION_PARAM, classification.ordinal());
        }

        if (selectedOrganizationId != null) {
            args.putString(SELECTED_ORGANIZATION_ID_ARG, selectedOrganizationId);
        }

        OrganizationListFragment fragment = new OrganizationListFragment();
        // The list and callback are not in the Bundle; they exist only on this instance.
        fragment.organizations = organizations;
        fragment.callback = callback;
        fragment.setArguments(args);
        return fragment;
    }

    private OrganizationListFragmentCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() !=  null){
            // ALL is the default only when arguments exist. With no arguments, classification
            // stays null and the adapter's filter then keeps no rows.
            classification = OrganizationListClassification.ALL;
            if (getArguments().containsKey(CLASSIFICATION_PARAM))
            {
                classification = OrganizationListClassification.values()[getArguments().getInt(CLASSIFICATION_PARAM)];
            }

            if (getArguments().containsKey(SELECTED_ORGANIZATION_ID_ARG))
            {
                selectedOrganizationId = getArguments().getString(SELECTED_ORGANIZATION_ID_ARG);
            }
        }
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        organizationEditText.forceHideClearButton(true);
        organizationEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, and each call starts a new filter pass over the full
                // list.
                filterOrgs(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        adapter = new OrganizationListAdapter(organizations, selectedOrganizationId, classification, this);
        organizationList.setLayoutManager(layoutManager);
        organizationList.setAdapter(adapter);
        organizationList.setHasFixedSize(true);

        organizationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // RecyclerView also reports zero deltas after a layout pass; those calls are
                // ignored, so only a real movement hides the keyboard.
                if (dx != 0 || dy != 0) {
                    requestHideSoftKeyboard();
                }
            }
        });

        // The scroll waits for the first global layout plus a delay. By then the adapter's
        // asynchronous first filter pass may have published rows; if it has not, the item count is
        // 0 and no scroll happens.
        scrollToSelectedOrg();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_organization_list;
    }

    public void scrollToSelectedOrg() {
        organizationList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so each
                        // scrollToSelectedOrg call schedules only one scroll.
                        organizationList.getViewTreeObserver().removeOnGlobalLayoutListener(this);//once called, we don't need this listener anymore
                        new Handler().postDelayed(() -> {
                            int numberOfItems = adapter.getItemCount();

                            if (numberOfItems > 0) {
                                int selected = adapter.getSelectedOrganizationPosition();
                                // Targets the row after the selected one unless the selected one
                                // is last: with 10 rows, a selection at 3 scrolls to 4, and a
                                // selection at 9 stays at 9.
                                int scrollToItem = selected >= (numberOfItems - 1) ? selected : selected + 1;
                                organizationList.scrollToPosition(scrollToItem);
                            }
                        }, SCROLL_TO_SELECTED_ORGANIZATION_DELAY);
                    }
                });
    }

    public void filterOrgs (CharSequence query) {
        // adapter is null before onViewCreated, so calls that arrive earlier are ignored.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(query);
        }
    }

    /**
     * Handles selections made outside this list. It updates the id used to find the scroll
     * position and the adapter's highlight, without reporting back to the host; a null argument is
     * ignored.
     */
    public void onOrganizationSelected(OrganizationViewModel viewModel) {
        if (viewModel != null) {
            selectedOrganizationId = viewModel.getOrganizationId();
            if (adapter != null){
                adapter.setSelectedOrganization(viewModel);
            }
        }
    }

    public OrganizationListClassification getType() {
        return classification;
    }

    public OrganizationViewModel getSelectedOrganization() {
        if (adapter != null) {
            return adapter.getSelectedOrganization();
        }

        return null;
    }

    /**
     * Only forwards the request to the host; hideSoftKeyboard below acts on the search field
     * directly.
     */
    @Override
    public void requestHideSoftKeyboard()
    {
        if (callback != null) {
            callback.onHideKeyboard();
        }
    }

    public void hideSoftKeyboard()
    {
        HPUIUtils.hideSoftKeyboard(getActivity(), organizationEditText);
    }

    /**
     * Supplies the id the adapter searches for in getSelectedOrganizationPosition; a tap inside
     * the list does not change it.
     */
    @Override
    public String getSelectedOrganizationID() {
        return selectedOrganizationId;
    }

    @Override
    public void onUserSelectedOrganization(OrganizationViewModel viewModel)
    {
        if (callback != null)
        {
            callback.onOrganizationsSelected(viewModel);
        }
    }

    public enum OrganizationListClassification implements SimplePagerAdapter.TabType {
        ALL(R.string.org_lable_all),
        PSP(R.string.org_lable_psp),
        CHANNEL(R.string.org_lable_channel),
        UNKNOWN(R.string.unknown_value);

        int nameID;
        OrganizationListClassification(int nameID) {
            this.nameID = nameID;
        }

        @Override
        public int getNameID() {
            return nameID;
        }

        /**
         * ALL accepts any account type, including null. PSP and CHANNEL accept only the matching
         * type, and UNKNOWN accepts none.
         */
        public boolean include(AccountType accountType) {

            switch (this) {
                case ALL:
                    return true;
                case PSP:
                    return accountType == AccountType.PSP;
                case CHANNEL:
                    return accountType == AccountType.CHANNEL;
                case UNKNOWN:
                default:
                    return false;
            }
        }
    }

    public interface OrganizationListFragmentCallback
    {
        void onOrganizationsSelected(OrganizationViewModel viewModel);
        void onHideKeyboard();
    }
}
