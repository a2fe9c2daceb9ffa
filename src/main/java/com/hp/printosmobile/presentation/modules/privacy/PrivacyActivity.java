/*
 * Shows privacy text as HTML in a WebView and goes on to the main screen once consent is recorded.
 * onCreate sets up the WebView first, then gets PrivacyViewModel from the application's factory
 * and subscribes to its LiveData. privacyText fills the WebView, loading disables the continue
 * button and shows the progress bar, and an error message re-enables the button. A true
 * privacyAccepted closes this activity and opens the main activity. Tapping continue calls
 * addPrivacyConsentObject on the view model, whose outcome comes back only through those
 * observers.
 */
package com.hp.printosmobile.presentation.modules.privacy;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPUIUtils;

public class PrivacyActivity extends BaseActivity {

    /**
     * Default WebView font size, applied in setupUI before any content is loaded.
     */
    public static final int DEFAULT_FONT_SIZE = 17;

    @BindView(R.id.mobile_privacy_content_web_view)
    WebView contentWebView;
    @BindView(R.id.mobile_privacy_app_logo_loading_indicator)
    ProgressBar loadingProgressBar;
    @BindView(R.id.mobile_privacy_continue_button)
    TextView continueButton;

    private PrivacyViewModel viewModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.sendEvent("view mobile privacy");
        setupUI();
        setupViewModel();
    }

    private void setupUI() {
        contentWebView.getSettings().setDefaultFontSize(DEFAULT_FONT_SIZE);
        // Software rendering is used for the WebView, which, together with the zero background
        // color, lets the layout behind it show through.
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentWebView.setBackgroundColor(0x0000000);
        // Every link tapped inside the page is handed to AppUtils.startApplication; returning true
        // stops the WebView from navigating, so the privacy text stays on screen.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                AppUtils.startApplication(PrintOSApplication.getAppContext(), uri);
                return true;
            }

            // Older Android versions call this String overload instead of the request one, so both
            // route links the same way.
            @SuppressWarnings( "deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                AppUtils.startApplication(PrintOSApplication.getAppContext(), uri);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
            }
        });
    }

    private void setupViewModel() {
        ViewModelProvider.Factory factory = PrintOSApplication.getViewModelFactory();
        // The view model is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes; initialize is still called on every onCreate.
        viewModel = new ViewModelProvider(this, factory).get(PrivacyViewModel.class);
        viewModel.initialize();
        viewModel.privacyText.observe(this, text -> {
            // A null base URL is passed, so the HTML is loaded as plain data with no page address
            // behind it.
            contentWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        });
        viewModel.privacyAccepted.observe(this, accepted -> {
            if (accepted) {
                navigateToNextScreen();
            }
        });
        // The button is disabled while a request runs, so repeated taps cannot start parallel
        // consent calls.
        viewModel.loading.observe(this, loading -> {
            continueButton.setEnabled(!loading);
            HPUIUtils.setVisibility(loading, loadingProgressBar);
        });
        // Only the button state reacts to an error, so the user can retry; the message itself is
        // not shown here.
        viewModel.mainErrorMsg.observe(this, errorMsg -> continueButton.setEnabled(true));
    }

    @OnClick(R.id.mobile_privacy_continue_button)
    public void onContinueButtonClick() {
        Analytics.sendEvent("mobile privacy click continue");
        viewModel.addPrivacyConsentObject();
    }

    private void navigateToNextScreen() {
        // The activity finishes before the main activity opens, so back navigation does not return
        // to the privacy screen.
        finish();
        Navigator.openMainActivity(this, null);
    }
}
