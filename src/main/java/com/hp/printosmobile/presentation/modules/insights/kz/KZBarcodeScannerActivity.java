/*
 * Runs the camera with a barcode processor and ends on the first value it reads. Camera use
 * depends on the CAMERA runtime permission. onStart checks it each time the screen becomes
 * visible, the permission callbacks switch between the scanner container and the error container,
 * and the error container's button checks again. onStop only stops the preview, and onDestroy
 * releases the CameraSource. The processor is created once and reused across restarts.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.ActivityKzScannerBinding;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera.CameraSource;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager;

import java.io.IOException;

/**
 * Reads a part number from a barcode with the camera, for a knowledge-zone search. A screen that
 * started it for a result gets the value in the "barcode" extra; otherwise the search opens here
 * with it.
 */
public class KZBarcodeScannerActivity extends BaseActivity {

    private static final String TAG = "KZBarcodeScannerActivity";
    public static final String EXTRA_BARCODE = "barcode";
    /**
     * Links the permission callbacks to this activity's camera request; results with other codes
     * are ignored.
     */
    private static final int REQUEST_CODE_CAMERA = 10011;

    private ActivityKzScannerBinding binding;
    private CameraSource cameraSource;
    private SimpleBarcodeScannerProcessor barcodeScanningProcessor;

    @Override
    protected int getLayoutResource() {
        // The content view is set in onCreate from the inflated binding.
        return 0;
    }

    @Override
    protected boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKzScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        binding.toolbarDisplayTitle.setText(R.string.kz_scan_part_number);
        // Lets the user retry from the error container after a denial.
        binding.btnTurnPermissionOn.setOnClickListener(view -> startCameraWithPermission());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking here rather than in onCreate restarts the camera each time the user comes back
        // after onStop has stopped the preview.
        startCameraWithPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the preview stops here; cameraSource is kept for the next onStart and released in
        // onDestroy.
        binding.cameraPreview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startCameraWithPermission() {
        RuntimePermissionManager.PermissionStatus permissionStatus = checkRequestPermission(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
        // Any status other than GRANTED shows the error container. A grant that comes later
        // arrives through onPermissionGranted.
        if (permissionStatus == RuntimePermissionManager.PermissionStatus.GRANTED) {
            onCameraPermissionGranted();
        } else {
            showPermissionError();
        }
    }

    @Override
    protected void onPermissionGranted(String[] permissions, int requestCode) {
        super.onPermissionGranted(permissions, requestCode);
        if (REQUEST_CODE_CAMERA == requestCode) {
            onCameraPermissionGranted();
        }
    }

    @Override
    protected void onPermissionDenied(String[] permissions, int requestCode) {
        super.onPermissionDenied(permissions, requestCode);
        if (REQUEST_CODE_CAMERA == requestCode) {
            showPermissionError();
        }
    }

    @Override
    protected void onPermissionBlocked(String[] permissions, int requestCode) {
        super.onPermissionBlocked(permissions, requestCode);
        if (REQUEST_CODE_CAMERA == requestCode) {
            showPermissionError();
        }
    }

    private void showPermissionError() {
        HPUIUtils.setVisibility(false, binding.rlScannerContainer);
        HPUIUtils.setVisibility(true, binding.rlPermissionErrorContainer);
    }

    private void onCameraPermissionGranted() {
        HPUIUtils.setVisibility(false, binding.rlPermissionErrorContainer);
        HPUIUtils.setVisibility(true, binding.rlScannerContainer);
        // An existing source is reused across restarts. A new one is built only at first use or
        // after a failed start released it.
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, binding.cameraOverlay);
        }
        cameraSource.setMachineLearningFrameProcessor(getBarcodeScanningProcessor());
        try {
            binding.cameraPreview.start(cameraSource, binding.cameraOverlay);
            // handleResult pauses scanning, so it is resumed on every start.
            getBarcodeScanningProcessor().resumeScanning();
        } catch (IOException e) {
            HPLogger.logE(TAG, "error while starting camera", e);
            // The source is released and cleared so the next attempt builds a fresh one. The
            // scanner container stays visible.
            cameraSource.release();
            cameraSource = null;
        }
    }

    private SimpleBarcodeScannerProcessor getBarcodeScanningProcessor() {
        if (barcodeScanningProcessor == null) {
            // Only onSerialDetected acts. The other three hooks do nothing.
            barcodeScanningProcessor = new SimpleBarcodeScannerProcessor() {
                @Override
                protected void onSerialDetected(String serialValue) {
                    handleResult(serialValue);
                }

                @Override
                protected void onManyBarcodesDetectedInsideZxingFinder(int barcodeCount) {
                }

                @Override
                protected void onNoBarcodeDetectedInAllScreen() {
                }

                @Override
                protected void onNoBarcodeDetectedInsideZxingFinder() {
                }
            };
        }
        return barcodeScanningProcessor;
    }

    /**
     * One barcode read: scanning stops, and the value goes back to the caller or to a new search.
     */
    private void handleResult(String barcode) {
        // Pausing first keeps a second read from being handled before finish takes effect.
        getBarcodeScanningProcessor().pauseScanning();
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_BARCODE, barcode);
            setResult(RESULT_OK, data);
        } else {
            BusinessUnitEnum businessUnit = PrintOSPreferences.getInstance(this).getSelectedBusinessUnit();
            // With no usable unit saved, the search opens for INDIGO_PRESS.
            if (businessUnit == null || businessUnit == BusinessUnitEnum.UNKNOWN) {
                businessUnit = BusinessUnitEnum.INDIGO_PRESS;
            }
            startActivity(SearchActivity.createIntent(this, businessUnit, barcode));
        }
        // The scanner closes in both cases.
        finish();
    }
}
