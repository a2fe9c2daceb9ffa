/*
 * Shows the home of an organization without print service provider presses as a list of entries,
 * or a note when none apply. The host must call initView once the organization's data is known,
 * and it may do so before or after the view exists. The flags it stores, with isInitialized, link
 * the two orders: onViewCreated shows a loading state until initView has run, and showItems does
 * nothing while there is no binding. Tapping an entry either posts a knowledge zone event or opens
 * the invites screen.
 */
package com.hp.printosmobile.presentation.modules.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.FragmentNonpspHomeBinding;
import com.hp.printosmobile.databinding.HomeFragmentRowItemBinding;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.insights.events.InsightsKZBusinessUnitSelectedEvent;
import com.hp.printosmobile.presentation.modules.invites.InvitesActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home of an organization without print service provider presses (an HP or other
 * organization), and the 3D home: a list of what the user can open here (the knowledge zone,
 * inviting colleagues), or a note that there is nothing to show.
 */
public class NonPSPHomeFragment extends BaseFragment implements IMainFragment {

    public static final String TAG = NonPSPHomeFragment.class.getSimpleName();

    /**
     * Built from TAG so the key stays distinct within the fragment's argument bundle.
     */
    private static final String ARG_IS_3D = TAG + "_IS_3D";

    /**
     * What this home asks of the activity that hosts it.
     */
    public interface HPIncHomeFragmentCallBack {

        /**
         * The user asked for the data to be loaded again.
         */
        void onRefresh();

        void triggerSignOut();
    }

    /**
     * The entries of the list, in order.
     */
    enum HomeItem {
        KNOWLEDGE_ZONE(R.string.non_psp_home_knowledge_zone, R.drawable.ic_resource),
        INVITES(R.string.non_psp_home_invite_colleagues, R.drawable.user);

        /**
         * String and drawable resource ids, read by the adapter when it binds a row.
         */
        private final int textId;
        private final int iconId;

        HomeItem(int textId, int iconId) {
            this.textId = textId;
            this.iconId = iconId;
        }
    }

    /**
     * Null before onViewCreated and after onDestroyView, so every method that can run outside that
     * window checks it first.
     */
    private FragmentNonpspHomeBinding binding;
    /**
     * Only set by create or onCreate, and kept in a plain field rather than the arguments bundle.
     */
    private HPIncHomeFragmentCallBack callBack;
    private boolean is3D;
    private boolean hasKnowledgeZoneContent;
    private boolean isFleetView;
    /**
     * True once initView has run; lets a recreated view show the list from the stored flags
     * instead of the loading state.
     */
    private boolean isInitialized;

    public static NonPSPHomeFragment newInstance(HPIncHomeFragmentCallBack callBack) {
        return create(callBack, false);
    }

    /**
     * The home of the 3D business unit.
     */
    public static NonPSPHomeFragment get3DInstance(HPIncHomeFragmentCallBack callBack) {
        return create(callBack, true);
    }

    /**
     * is3D goes into the arguments so it survives the system recreating the fragment, whereas
     * callBack is a plain field that a recreated instance loses.
     */
    private static NonPSPHomeFragment create(HPIncHomeFragmentCallBack callBack, boolean is3D) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_3D, is3D);
        NonPSPHomeFragment fragment = new NonPSPHomeFragment();
        fragment.setArguments(args);
        fragment.callBack = callBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments reads as the non-3D home.
        is3D = getArguments() != null && getArguments().getBoolean(ARG_IS_3D);
        // A fragment the system recreated has no callback from create, so the hosting activity is
        // used when it implements the interface.
        if (callBack == null && getActivity() instanceof HPIncHomeFragmentCallBack) {
            callBack = (HPIncHomeFragmentCallBack) getActivity();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_nonpsp_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentNonpspHomeBinding.bind(view);
        binding.homeFragmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.titleTextView.setText(is3D ? R.string.non_psp_home_title_3d : R.string.non_psp_home_title);
        // The facts texts are hidden in both the loaded and the loading state.
        HPUIUtils.setVisibility(false, binding.factsTextView, binding.factsTextViewTitle);
        // initView came before the view existed, or the view is being rebuilt, so the stored flags
        // are shown at once.
        if (isInitialized) {
            showItems();
        } else {
            // Stays in the loading state until initView calls showItems.
            HPUIUtils.setVisibility(true, binding.loadingContainer);
            HPUIUtils.setVisibility(false, binding.rlDataContainer, binding.rlNoDataContainer);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown so that later initView or onMainError calls find no
        // binding and skip the views.
        binding = null;
        super.onDestroyView();
    }

    /**
     * The organization's data is known: whether it has knowledge zone content, and whether the
     * user looks at a fleet.
     */
    public void initView(boolean hasKnowledgeZoneContent, boolean isFleetView) {
        // Stored even when no view exists yet; showItems then returns early and onViewCreated
        // shows them later.
        this.hasKnowledgeZoneContent = hasKnowledgeZoneContent;
        this.isFleetView = isFleetView;
        isInitialized = true;
        showItems();
    }

    /**
     * Builds the entries from the stored flags and swaps the loading state for the list or the
     * no-data note. For example, with knowledge zone content in a fleet view only KNOWLEDGE_ZONE
     * is listed; with no content and a fleet view the list is empty and rlNoDataContainer is
     * shown. A new adapter is set on each call.
     */
    private void showItems() {
        if (binding == null) {
            return;
        }
        List<HomeItem> items = new ArrayList<>();
        if (hasKnowledgeZoneContent) {
            items.add(HomeItem.KNOWLEDGE_ZONE);
        }
        // Invites are offered only outside a fleet view and only to a user who is in the
        // organization.
        if (!isFleetView && PermissionsManager.getInstance().isUserInOrg()) {
            items.add(HomeItem.INVITES);
        }
        HPUIUtils.setVisibility(false, binding.loadingContainer);
        HPUIUtils.setVisibility(!items.isEmpty(), binding.rlDataContainer);
        HPUIUtils.setVisibility(items.isEmpty(), binding.rlNoDataContainer);
        binding.homeFragmentList.setAdapter(new HomeItemsAdapter(items));
    }

    private void onItemClicked(HomeItem item) {
        switch (item) {
            case KNOWLEDGE_ZONE:
                // The 3D home names its business unit; any other home posts the event with a null
                // unit.
                new InsightsKZBusinessUnitSelectedEvent(is3D ? BusinessUnitEnum.THREE_D : null).selfPost();
                break;
            case INVITES:
                openInvites();
                break;
        }
    }

    public void openInvites() {
        // No context while the fragment is detached, so nothing is started then.
        if (getContext() != null) {
            InvitesActivity.startInvitesActivity(getContext());
        }
    }

    /**
     * Nothing on this home is opened by a link.
     */
    public void respondToDeepLink() {
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_home_name;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public void onValidationCompleted() {
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
    }

    @Override
    public void onMainError(String errorMessage, boolean isDismissable, boolean retriable, boolean showDialog) {
        // Shows the no-data note in place of the loading state or list; isInitialized is left
        // unchanged, so a view created later still shows loading until initView runs.
        if (binding != null) {
            HPUIUtils.setVisibility(false, binding.loadingContainer, binding.rlDataContainer);
            HPUIUtils.setVisibility(true, binding.rlNoDataContainer);
        }
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel businessUnitViewModel) {
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
    }

    /**
     * Holds the list it is given and never changes it; a new list means a new adapter.
     */
    private class HomeItemsAdapter extends RecyclerView.Adapter<HomeItemsAdapter.ItemViewHolder> {

        private final List<HomeItem> items;

        HomeItemsAdapter(List<HomeItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(HomeFragmentRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            HomeItem item = items.get(position);
            holder.binding.homeItemText.setText(item.textId);
            holder.binding.homeItemImageView.setImageResource(item.iconId);
            // Each bind captures that row's item, so a recycled row opens the entry it shows now.
            holder.binding.homeItemCard.setOnClickListener(v -> onItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            final HomeFragmentRowItemBinding binding;

            ItemViewHolder(HomeFragmentRowItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
