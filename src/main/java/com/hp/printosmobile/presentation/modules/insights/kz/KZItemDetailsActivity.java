/*
 * Reads a KZItem and a business unit from the intent extras, builds the toolbar with the shared
 * setupToolbar, and loads the viewer URL into a WebView. With no item in the intent, the screen
 * finishes at once. The loading view is shown before loadUrl and hidden when the page finishes.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.ApiConstants;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.models.kz.UserAssetPref;
import com.hp.printosmobile.databinding.ActivityKzItemDetailsBinding;
import com.hp.printosmobile.databinding.FragmentKzPdfBinding;
import com.hp.printosmobile.databinding.KzDetailsToolbarBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

/**
 * Shows a knowledge-zone document in the server's PDF viewer page, under a toolbar with the
 * item's title and its favourite and share actions. Navigator.openKZDetailsActivity opens it.
 */
public class KZItemDetailsActivity extends BaseActivity {

    /**
     * The extras keys. The item and the unit are both read back as Serializable.
     */
    public static final String EXTRA_KZ_ITEM = "kz_item";
    public static final String EXTRA_BUSINESS_UNIT = "kz_business_unit";

    private FragmentKzPdfBinding pdfBinding;

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityKzItemDetailsBinding binding = ActivityKzItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The PDF layout is attached into the content container. Its toolbar and WebView are
        // reached through pdfBinding.
        pdfBinding = FragmentKzPdfBinding.inflate(getLayoutInflater(), binding.content, true);

        KZItem kzItem = (KZItem) getIntent().getSerializableExtra(EXTRA_KZ_ITEM);
        BusinessUnitEnum businessUnit = (BusinessUnitEnum) getIntent().getSerializableExtra(EXTRA_BUSINESS_UNIT);
        // Finishing and returning ensures nothing below reads a null item. A null business unit is
        // allowed.
        if (kzItem == null) {
            finish();
            return;
        }
        setupToolbar(this, pdfBinding.simpleToolbar, kzItem, businessUnit);
        showDocument(kzItem);
    }

    /**
     * The title, the up button and the item's actions, shared by the item screens.
     */
    static void setupToolbar(BaseActivity activity, KzDetailsToolbarBinding toolbarBinding, KZItem kzItem,
                             BusinessUnitEnum businessUnit) {
        // kzItem must not be null. A null businessUnit gives the actions cell a null kz name.
        activity.setupToolbar(toolbarBinding.toolbar);
        toolbarBinding.toolbarDisplayTitle.setText(kzItem.getTitle());
        toolbarBinding.kzActionsCell.setKzItem(kzItem);
        toolbarBinding.kzActionsCell.setKZProps(kzItem.getId(), businessUnit == null ? null : businessUnit.getKzName(),
                kzItem.getTitle());
        UserAssetPref userAssetPref = kzItem.getUserAssetPref();
        toolbarBinding.kzActionsCell.setIsFavorite(userAssetPref != null && userAssetPref.isFavorite());
    }

    private void showDocument(KZItem kzItem) {
        WebView webView = pdfBinding.pdfView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Replacing the client hides the loading view once the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pdfBinding.loadingView.setVisibility(View.GONE);
            }
        });
        pdfBinding.loadingView.setVisibility(View.VISIBLE);
        webView.loadUrl(getViewerUrl(kzItem));
    }

    /**
     * The viewer page on the server, given the document's name and where it is.
     */
    static String getViewerUrl(KZItem kzItem) {
        String baseUrl = PrintOSApplication.getApiServicesProvider().getBaseUrl();
        // A base ending in "/" loses that slash before the formatted path is appended, so
        // "host/api/" becomes "host/api".
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        // The file name falls back to the title, and a null name or URL becomes "". Both are
        // Uri-encoded, so "Guide v2.pdf" is sent as "Guide%20v2.pdf".
        String fileName = kzItem.getFileName() == null ? kzItem.getTitle() : kzItem.getFileName();
        return baseUrl + String.format(ApiConstants.KNOWLEDGE_ZONE_PDF_VIEWER,
                Uri.encode(fileName == null ? "" : fileName), Uri.encode(kzItem.getUrl() == null ? "" : kzItem.getUrl()));
    }
}
