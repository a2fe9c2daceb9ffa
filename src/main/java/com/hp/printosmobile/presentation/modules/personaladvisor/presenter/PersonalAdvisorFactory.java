package com.hp.printosmobile.presentation.modules.personaladvisor.presenter;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.AdviceViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the personal advisor's advices of the selected devices and tells its observers when
 * they change.
 */
public class PersonalAdvisorFactory {
    private static PersonalAdvisorFactory instance;

    private final List<PersonalAdvisorObserver> observers = new ArrayList<>();
    private PersonalAdvisorViewModel personalAdvisorViewModel = new PersonalAdvisorViewModel();

    private PersonalAdvisorFactory() {
    }

    public static synchronized PersonalAdvisorFactory getInstance() {
        if (instance == null) {
            instance = new PersonalAdvisorFactory();
        }
        return instance;
    }

    public void addObserver(PersonalAdvisorObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(PersonalAdvisorObserver observer) {
        observers.remove(observer);
    }

    public void notifyAllObservers() {
        for (PersonalAdvisorObserver observer : new ArrayList<>(observers)) {
            observer.updatePersonalAdvisorObserver();
        }
    }

    /**
     * The advices of one press, among those held.
     */
    public PersonalAdvisorViewModel getDeviceAdvices(String serialNumber) {
        PersonalAdvisorViewModel deviceAdvices = new PersonalAdvisorViewModel();
        for (AdviceViewModel advice : personalAdvisorViewModel.getAllAdvices()) {
            if (serialNumber != null && serialNumber.equals(advice.getDeviceSerialNumber())) {
                deviceAdvices.getAllAdvices().add(advice);
            }
        }
        return deviceAdvices;
    }

    /**
     * Brings the screens showing advices up to date for the business unit (they read the held
     * advices again).
     */
    public void loadData(BusinessUnitViewModel businessUnitViewModel) {
        notifyAllObservers();
    }

    /**
     * All held advices.
     */
    public PersonalAdvisorViewModel getFilteredAdvises() {
        return personalAdvisorViewModel;
    }

    /**
     * Replaces the held advices and tells the observers.
     */
    public void setAdvices(PersonalAdvisorViewModel viewModel) {
        personalAdvisorViewModel = viewModel == null ? new PersonalAdvisorViewModel() : viewModel;
        notifyAllObservers();
    }

    /**
     * What a screen that shows advices hears when they change.
     */
    public interface PersonalAdvisorObserver {

        void updatePersonalAdvisorObserver();

        void notifyPersonalAdvisorRemoval(int position);

        void onPersonalAdvisorError(APIException e, String tag);
    }
}
