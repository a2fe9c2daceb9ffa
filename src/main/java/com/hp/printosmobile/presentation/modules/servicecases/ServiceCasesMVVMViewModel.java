package com.hp.printosmobile.presentation.modules.servicecases;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The service calls shown by the service calls screen, shared by its tabs.
 */
public class ServiceCasesMVVMViewModel extends AndroidViewModel {

    public final MutableLiveData<ServiceCasesViewModel> casesUiModelMutableLiveData = new MutableLiveData<>();

    public ServiceCasesMVVMViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run on the main thread.
     */
    public void init(ServiceCasesViewModel viewModel) {
        casesUiModelMutableLiveData.setValue(viewModel);
    }
}
