package com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor.SimpleBarcodeScannerProcessor;

import java.io.IOException;
import java.util.List;

import devicestandin.camera.BarcodeCamera;

/**
 * The back camera with its barcode detector. Started by {@link CameraSourcePreview}; each frame's
 * barcodes go to the frame processor on the main thread. The torch follows {@link #setFlash}.
 */
public class CameraSource {

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SimpleBarcodeScannerProcessor frameProcessor;
    private BarcodeCamera camera;
    private boolean flashOn;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    public synchronized void setMachineLearningFrameProcessor(SimpleBarcodeScannerProcessor processor) {
        frameProcessor = processor;
    }

    /** Opens the camera; does nothing when it is already running. */
    synchronized void start() throws IOException {
        if (camera != null) {
            return;
        }
        camera = BarcodeCamera.open(this::onFrame);
        camera.setTorch(flashOn);
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    /** Stops the camera and lets go of the processor. */
    public synchronized void release() {
        stop();
        frameProcessor = null;
    }

    public synchronized void setFlash(boolean on) {
        flashOn = on;
        if (camera != null) {
            camera.setTorch(on);
        }
    }

    private void onFrame(List<BarcodeCamera.DetectedBarcode> barcodes, int frameWidth, int frameHeight) {
        mainHandler.post(() -> {
            SimpleBarcodeScannerProcessor processor;
            synchronized (CameraSource.this) {
                processor = camera != null ? frameProcessor : null;
            }
            if (processor != null && !activity.isFinishing()) {
                processor.processFrame(barcodes, frameWidth, frameHeight, graphicOverlay);
            }
        });
    }
}
