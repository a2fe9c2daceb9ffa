package com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.vision_processor;

import android.graphics.Rect;

import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;

import java.util.ArrayList;
import java.util.List;

import devicestandin.camera.BarcodeCamera.DetectedBarcode;

/**
 * Reads the barcodes the detector finds in each camera frame and reports one barcode that lies
 * inside the finder. A screen overrides the callbacks; while scanning is paused frames are ignored.
 */
public abstract class SimpleBarcodeScannerProcessor {

    private boolean scanningPaused;
    private Integer finderBorderColor;
    private GraphicOverlay graphicOverlay;

    public SimpleBarcodeScannerProcessor() {
    }

    /** Exactly one barcode lies inside the finder. */
    protected abstract void onSerialDetected(String serialValue);

    protected abstract void onManyBarcodesDetectedInsideZxingFinder(int barcodeCount);

    protected abstract void onNoBarcodeDetectedInAllScreen();

    protected abstract void onNoBarcodeDetectedInsideZxingFinder();

    public synchronized void pauseScanning() {
        scanningPaused = true;
    }

    public synchronized void resumeScanning() {
        scanningPaused = false;
    }

    public synchronized void setZxingFinderBorderColor(int color) {
        finderBorderColor = color;
        if (graphicOverlay != null) {
            graphicOverlay.setFinderBorderColor(color);
        }
    }

    /** One frame's result from the detector, handed over by the camera source on the main thread. */
    public void processFrame(List<DetectedBarcode> barcodes, int frameWidth, int frameHeight, GraphicOverlay overlay) {
        synchronized (this) {
            if (overlay != graphicOverlay) {
                graphicOverlay = overlay;
                if (overlay != null && finderBorderColor != null) {
                    overlay.setFinderBorderColor(finderBorderColor);
                }
            }
            if (scanningPaused) {
                return;
            }
        }
        if (barcodes.isEmpty()) {
            onNoBarcodeDetectedInAllScreen();
            return;
        }
        Rect finder = GraphicOverlay.getFinderRect(frameWidth, frameHeight);
        List<String> insideFinder = new ArrayList<>();
        for (DetectedBarcode barcode : barcodes) {
            if (barcode.rawValue != null && finder.contains(barcode.bounds)) {
                insideFinder.add(barcode.rawValue);
            }
        }
        if (insideFinder.isEmpty()) {
            onNoBarcodeDetectedInsideZxingFinder();
        } else if (insideFinder.size() > 1) {
            onManyBarcodesDetectedInsideZxingFinder(insideFinder.size());
        } else {
            onSerialDetected(insideFinder.get(0));
        }
    }
}
