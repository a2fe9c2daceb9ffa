package com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hp.printosmobile.presentation.modules.supplies.shared_components.mlkit.graphics.GraphicOverlay;

import java.io.IOException;

/**
 * The area of the screen that shows the camera picture. Starting it starts the camera source; the
 * overlay drawn over it is the one the source reports to.
 */
public class CameraSourcePreview extends FrameLayout {

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            cameraSource.start();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
