/*
 * Builds the sign-in screen from a data-bound layout: a pager of three count tabs with custom tab
 * headers, a server label shown only off the production stack, and a sign-in dialog. Counts come
 * from PrintOSAppSummaryViewModel's live data; displaySummary copies them into the NumbersTab
 * constants and displayCounts writes them into the tab headers. Signing in posts the login and
 * password on an IO thread and handles the answer on the main thread. On success it stores the
 * user and context, opens the main screen with this activity's extras and finishes; any failure
 * shows a popup.
 */
package com.hp.printosmobile.presentation.modules.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PrintOSAppSummaryData;
import com.hp.printosmobile.databinding.ActivityLoginBinding;
import com.hp.printosmobile.databinding.HpidLoginCustomTabLayoutBinding;
import com.hp.printosmobile.databinding.HpidLoginTabItemBinding;
import com.hp.printosmobile.databinding.HpidPopupBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sign-in screen: the counts of organizations, devices and users on the chosen server, one tab
 * each, the server's name when it is not the production one, and the sign-in. A successful sign-in
 * stores the user and organization and opens the main screen.
 */
public class LoginActivity extends BaseActivity {

    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Keys of the sign-in request body.
     */
    private static final String LOGIN_KEY = "login";
    private static final String PASSWORD_KEY = "password";

    /**
     * The tabs of counts. tabCount holds the last count shown, which is also what the summary falls
     * back to when the server gives none.
     */
    public enum NumbersTab {
        /**
         * Constant order sets tab order and pager order: devices, organizations, users.
         */
        DEVICES(R.string.login_tab_devices, R.string.login_tab_devices_content),
        ORGANIZATIONS(R.string.login_tab_organizations, R.string.login_tab_organizations_content),
        USERS(R.string.login_tab_users, R.string.login_tab_users_content);

        private final int titleResId;
        private final int contentResId;
        /**
         * tabCount lives in the enum constant, so every LoginActivity instance shares it for the
         * life of the process and a recreated screen still has it. It starts at 0.
         */
        private int tabCount;

        NumbersTab(int titleResId, int contentResId) {
            this.titleResId = titleResId;
            this.contentResId = contentResId;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public int getContentResId() {
            return contentResId;
        }

        public int getTabCount() {
            return tabCount;
        }

        public void setTabCount(int tabCount) {
            this.tabCount = tabCount;
        }
    }

    private ActivityLoginBinding binding;
    private PrintOSAppSummaryViewModel summaryViewModel;
    private Subscription loginSubscription;
    private AlertDialog signInDialog;
    private Dialog errorPopup;

    @Override
    protected int getLayoutResource() {
        // onCreate inflates ActivityLoginBinding and sets it as the content view itself, so no
        // layout id is returned here.
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tabs and their custom headers are built before the summary is observed, because
        // displayCounts skips any tab without a custom view.
        setupNumbersTabs();
        binding.btnSignIn.setOnClickListener(v -> showSignInForm());
        binding.ivMoreInfo.setOnClickListener(v -> LoginMoreInfoActivity.startActivity(this));
        binding.tvWhatIsPrintos.setOnClickListener(v -> LoginMoreInfoActivity.startActivity(this));

        // ViewModelProvider keeps the view model across configuration changes; the application's
        // factory creates it.
        summaryViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
                .get(PrintOSAppSummaryViewModel.class);
        summaryViewModel.getPrintOSAppSummaryData().observe(this, this::displaySummary);
        Analytics.sendEvent("view screen", "login");
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayServerName();
        // Runs on every resume, right after the label is refreshed from the stored preferences.
        summaryViewModel.invalidateServer();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a sign-in still in flight, so its callbacks do not touch the views
        // of a destroyed activity.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        // Open dialogs are closed here so they do not outlive the activity's window.
        dismiss(signInDialog);
        dismiss(errorPopup);
        super.onDestroy();
    }

    private void displayServerName() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
        boolean showServer = !preferences.isProductionStack();
        binding.serverInfoLayout.setVisibility(showServer ? View.VISIBLE : View.GONE);
        if (showServer) {
            String serverName = preferences.getServerName();
            // An empty or null stored name shows the server URL instead.
            binding.serverNameText.setText(TextUtils.isEmpty(serverName) ? preferences.getServerUrl() : serverName);
        }
    }

    /*
     * COUNTS
     */

    private void setupNumbersTabs() {
        binding.vpNumbers.setAdapter(new NumbersPagerAdapter());
        binding.tlNumbers.setupWithViewPager(binding.vpNumbers);
        for (NumbersTab numbersTab : NumbersTab.values()) {
            // Tab positions match the enum ordinals because the pager adapter indexes
            // NumbersTab.values() by position. Reordering the enum moves tabs, pages and counts
            // together.
            TabLayout.Tab tab = binding.tlNumbers.getTabAt(numbersTab.ordinal());
            if (tab != null) {
                HpidLoginCustomTabLayoutBinding tabBinding =
                        HpidLoginCustomTabLayoutBinding.inflate(getLayoutInflater());
                tabBinding.tvTitle.setText(numbersTab.getTitleResId());
                tab.setCustomView(tabBinding.getRoot());
            }
        }
        // Shows the counts the enum already holds before the server answers, which is 0 on a first
        // start.
        displayCounts();
    }

    private void displaySummary(PrintOSAppSummaryData summaryData) {
        // A null summary leaves the previous counts on screen.
        if (summaryData == null) {
            return;
        }
        NumbersTab.DEVICES.setTabCount(summaryData.getNumberOfDevices());
        NumbersTab.ORGANIZATIONS.setTabCount(summaryData.getNumberOfOrganizations());
        NumbersTab.USERS.setTabCount(summaryData.getNumberOfUsers());
        displayCounts();
    }

    private void displayCounts() {
        for (NumbersTab numbersTab : NumbersTab.values()) {
            TabLayout.Tab tab = binding.tlNumbers.getTabAt(numbersTab.ordinal());
            if (tab != null && tab.getCustomView() != null) {
                // bind attaches a binding to the existing custom view instead of inflating a new
                // one, so the title set in setupNumbersTabs stays.
                HpidLoginCustomTabLayoutBinding.bind(tab.getCustomView()).tvCount
                        .setText(HPLocaleUtils.getLocalizedValue(numbersTab.getTabCount()));
            }
        }
    }

    private class NumbersPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page for each NumbersTab constant, three in all.
            return NumbersTab.values().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses this to title each tab. setupNumbersTabs then gives each tab
            // a custom view that shows the same title and a count.
            return getString(NumbersTab.values()[position].getTitleResId());
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToParent is true, so the page view is added to the container here. The same
            // root is returned as the key that isViewFromObject and destroyItem compare against.
            HpidLoginTabItemBinding itemBinding = HpidLoginTabItemBinding.inflate(
                    LayoutInflater.from(container.getContext()), container, true);
            itemBinding.tvTabContent.setText(NumbersTab.values()[position].getContentResId());
            return itemBinding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /*
     * SIGN-IN
     */

    private void showSignInForm() {
        View form = getLayoutInflater().inflate(R.layout.dialog_sign_in, null);
        EditText userNameEditText = form.findViewById(R.id.sign_in_user_name);
        EditText passwordEditText = form.findViewById(R.id.sign_in_password);
        // The positive button trims the user name but not the password, so spaces inside a
        // password are kept. AlertDialog closes on either button.
        signInDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.login_sign_in)
                .setView(form)
                .setPositiveButton(R.string.login_sign_in, (dialog, which) ->
                        signIn(userNameEditText.getText().toString().trim(), passwordEditText.getText().toString()))
                .setNegativeButton(R.string.login_cancel, null)
                .show();
    }

    /**
     * Signs in through the sign-in service (api/aaa/v4/users/login). The session headers of the
     * answer are kept by the HTTP client's interceptor.
     */
    void signIn(String userName, String password) {
        // Empty fields stop here and no request is sent. A name of only spaces is already empty
        // after the trim in showSignInForm.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showErrorPopup(getString(R.string.login_missing_credentials));
            return;
        }
        // Disables the sign-in button while the request runs, so the form cannot be opened again
        // until an answer arrives.
        setLoading(true);
        Map<String, String> body = new HashMap<>();
        body.put(LOGIN_KEY, userName);
        body.put(PASSWORD_KEY, password);
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // the callbacks need because they change views.
        loginSubscription = PrintOSApplication.getApiServicesProvider().getLoginService().login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<UserData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        // Errors that are not APIException become an UNEXPECTED APIException, so
                        // onSignInError always has a kind to report.
                        onSignInError(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(Response<UserData> response) {
                        setLoading(false);
                        // Any response that reaches onNext is handled as a successful sign-in, and
                        // its body is passed on as it is.
                        onSignedIn(response.body());
                    }
                });
    }

    private void onSignedIn(UserData userData) {
        HPLogger.d(TAG, "signed in");
        Analytics.sendEvent("login success");
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
        // When the user data is null, a null user and a null context are stored instead of reading
        // from it.
        preferences.onLoginCompleted(userData == null ? null : userData.getUser(),
                userData == null ? null : userData.getContext());
        preferences.setLastSessionValidationTime();
        // What the sign-in was opened with (a link) goes on to the main screen.
        Navigator.openMainActivity(this, getIntent().getExtras());
        // Finishing removes the sign-in screen, so going back from the main screen does not return
        // here.
        finish();
    }

    private void onSignInError(APIException exception) {
        HPLogger.d(TAG, "sign-in failed: " + exception.getKind());
        Analytics.sendEvent("login failure", exception.getKind().name());
        // UNAUTHORIZED shows the wrong-credentials text; every other kind shows the general
        // message built for that exception.
        String message = exception.getKind() == APIException.Kind.UNAUTHORIZED
                ? getString(R.string.login_wrong_credentials)
                : HPLocaleUtils.getSimpleErrorMsg(this, exception);
        showErrorPopup(message);
    }

    private void showErrorPopup(String message) {
        // Any popup still showing is closed first, so at most one error popup is open at a time.
        dismiss(errorPopup);
        HpidPopupBinding popupBinding = HpidPopupBinding.inflate(getLayoutInflater());
        popupBinding.titleTextView.setText(R.string.login_failed_title);
        popupBinding.messageTextView.setText(message);
        errorPopup = new AppCompatDialog(this);
        errorPopup.setContentView(popupBinding.getRoot());
        popupBinding.dismissButton.setOnClickListener(v -> errorPopup.dismiss());
        errorPopup.show();
    }

    private void setLoading(boolean loading) {
        binding.pbLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.interceptView.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnSignIn.setEnabled(!loading);
    }

    private static void dismiss(Dialog dialog) {
        // Accepts null and dialogs that are already closed, so onDestroy can call it whatever was
        // shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
