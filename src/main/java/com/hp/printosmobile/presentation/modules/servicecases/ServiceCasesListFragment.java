/*
 * Shows one tab of service cases, open or closed as chosen by a fragment argument, from a view
 * model shared across the host activity. getInstance stores the state and view-only flag as
 * arguments. onViewCreated reads them back and then observes the shared LiveData. When the model
 * has cases for this state they are shown through a ServiceCasesListAdapter; otherwise the error
 * container and an empty message are shown. The list setup is built on the first update with cases
 * and reused for later ones. Share requests from rows are posted as a ServiceCaseShareEvent.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.actions.VerticalSpaceItemDecoration;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

import java.util.List;

public class ServiceCasesListFragment extends BaseFragment {

    private static final String STATUS_ENUM_ARG = "status";
    private static final String IS_VIEW_ONLY_ARG = "is_view_only";
    /**
     * Gap between rows in dp, converted to pixels when the item decoration is added.
     */
    private static final int SPACE = 10;
    private ServiceCasesViewModel.ServiceCaseStateEnum serviceCaseStateEnum;
    private boolean isViewOnly;

    @BindView(R.id.calls_list)
    RecyclerView casesList;
    @BindView(R.id.empty_msg_text_view)
    TextView emptyMsgTextView;
    @BindView(R.id.rl_data_container)
    ViewGroup dataContainer;
    @BindView(R.id.rl_error_container)
    ViewGroup errorContainer;

    private ServiceCasesMVVMViewModel viewModel;


    /**
     * The state is stored by its ordinal, so onViewCreated must map it back through the same enum
     * order.
     */
    public static ServiceCasesListFragment getInstance(ServiceCasesViewModel.ServiceCaseStateEnum serviceCaseStateEnum, boolean isViewOnly) {
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_ENUM_ARG, serviceCaseStateEnum.ordinal());
        bundle.putBoolean(IS_VIEW_ONLY_ARG, isViewOnly);

        ServiceCasesListFragment fragment = new ServiceCasesListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.service_cases_list_fragment;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment of that activity that asks for
        // ServiceCasesMVVMViewModel gets the same instance and data.
        initializedViewModel();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(STATUS_ENUM_ARG)) {
            // The stored ordinal indexes values(). An ordinal outside the enum's range would
            // throw.
            serviceCaseStateEnum = ServiceCasesViewModel.ServiceCaseStateEnum.values()[bundle.getInt(STATUS_ENUM_ARG)];
        } else {
            // Missing arguments default to showing open cases.
            serviceCaseStateEnum = ServiceCasesViewModel.ServiceCaseStateEnum.OPEN;
        }

        // A missing flag means the rows are not view-only, so the share button is shown.
        isViewOnly = bundle != null && bundle.containsKey(IS_VIEW_ONLY_ARG)
                     && bundle.getBoolean(IS_VIEW_ONLY_ARG);

        // CLOSED uses the closed-cases empty message, and every other state the open-cases one.
        emptyMsgTextView.setText(getEmptyStateStringResource());
        observeCasesList();
    }

    private void initializedViewModel() {
        viewModel = new ViewModelProvider(requireActivity(), PrintOSApplication.getViewModelFactory())
                .get(ServiceCasesMVVMViewModel.class);
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    private void observeCasesList() {
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed, so the callback only touches live views.
        viewModel.casesUiModelMutableLiveData.observe(getViewLifecycleOwner(), uiModel -> {
            // A null model and a model with no cases for this state both lead to the error and
            // empty-message view.
            boolean isUiModelValid = uiModel != null && !uiModel.isEmpty(serviceCaseStateEnum);
            if (isUiModelValid) {
                showDataContainer();
                hideError();
                List<ServiceCasesViewModel.CaseViewModel> serviceCasesViewModelList = uiModel.getCases(serviceCaseStateEnum);
                displayList(serviceCasesViewModelList);
            } else {
                hideDataContainer();
                showError();
            }
        });
    }

    /**
     * The first call builds the layout manager, adapter and item decoration; later calls only pass
     * the new cases to the existing adapter. Keeping addItemDecoration in the creation branch
     * stops the spacing from being added again on each update.
     */
    private void displayList(List<ServiceCasesViewModel.CaseViewModel> serviceCasesViewModelList) {
        RecyclerView.Adapter adapter = casesList.getAdapter();
        if (adapter instanceof ServiceCasesListAdapter) {
            ServiceCasesListAdapter servicePressListAdapter = (ServiceCasesListAdapter) adapter;
            servicePressListAdapter.setCases(serviceCasesViewModelList);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
            ServiceCasesListAdapter servicePressListAdapter = new ServiceCasesListAdapter(requireContext(), serviceCaseStateEnum, isViewOnly,
                    new ServiceCasesListAdapter.ServiceCasesAdapterCallback() {

                        @Override
                        public void onItemExpanded(int position) {
                            // Called on each expand animation frame, so the list keeps scrolling
                            // toward the growing row.
                            casesList.smoothScrollToPosition(position);
                        }

                        @Override
                        public void shareView(@NonNull View view, @NonNull ServiceCasesViewModel.CaseViewModel caseViewModel) {
                            // Sharing is handed off as an event rather than handled here.
                            ServiceCaseShareEvent.fire(view, caseViewModel);
                        }
                    });
            servicePressListAdapter.setCases(serviceCasesViewModelList);
            casesList.setLayoutManager(layoutManager);
            casesList.addItemDecoration(new VerticalSpaceItemDecoration(HPUIUtils.dpToPx(PrintOSApplication.getAppContext(), SPACE), true));
            casesList.setAdapter(servicePressListAdapter);
        }
    }

    @StringRes
    private int getEmptyStateStringResource() {
        return serviceCaseStateEnum == ServiceCasesViewModel.ServiceCaseStateEnum.CLOSED ?
                R.string.service_cases_close_empty_msg : R.string.service_cases_open_empty_msg;
    }

    private void hideDataContainer() {
        // Data and error views are toggled as pairs, so the observer shows exactly one of them.
        HPUIUtils.setVisibility(false, dataContainer, casesList);
    }

    private void hideError() {
        HPUIUtils.setVisibility(false, errorContainer, emptyMsgTextView);
    }

    private void showDataContainer() {
        HPUIUtils.setVisibility(true, dataContainer, casesList);
    }

    private void showError() {
        HPUIUtils.setVisibility(true, errorContainer, emptyMsgTextView);
    }

    /**
     * Carries the row's view and its case to whatever handles sharing. fire builds it and posts it
     * through HPEvent's selfPost.
     */
    public static class ServiceCaseShareEvent extends HPEvent {

        final View shareView;
        final ServiceCasesViewModel.CaseViewModel serviceCaseViewModel;

        public ServiceCaseShareEvent(@NonNull View shareView, @NonNull ServiceCasesViewModel.CaseViewModel serviceCaseViewModel) {
            this.shareView = shareView;
            this.serviceCaseViewModel = serviceCaseViewModel;
        }

        public static void fire(@NonNull View shareView, @NonNull ServiceCasesViewModel.CaseViewModel serviceCaseViewModel) {
            ServiceCaseShareEvent shareEvent = new ServiceCaseShareEvent(shareView, serviceCaseViewModel);
            shareEvent.selfPost();
        }

        public View getShareView() {
            return shareView;
        }

        public ServiceCasesViewModel.CaseViewModel getServiceCaseViewModel() {
            return serviceCaseViewModel;
        }
    }
}
