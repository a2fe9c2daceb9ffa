// Stand-in for a device: the phone's back camera together with the on-device barcode detector that
// reads its frames (on a phone, the camera hardware and ML Kit barcode scanning). The app's own
// camera classes (supplies.shared_components.mlkit) open it and get, for every frame, the barcodes
// the detector found with where they lie in the frame, as on a phone. There is no lens here: a test
// or a run decides what is held in front of it with show(...), and the frame goes to the open camera.
package devicestandin.camera;

import android.graphics.Rect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BarcodeCamera {

    /** Size of the frames the camera hands over, in pixels (landscape, as the sensor gives them). */
    public static final int FRAME_WIDTH = 1280;
    public static final int FRAME_HEIGHT = 720;

    private static final int BARCODE_WIDTH = 200;
    private static final int BARCODE_HEIGHT = 80;
    private static final int BARCODE_GAP = 20;

    /** One barcode the detector found in a frame: its decoded text and its box in the frame. */
    public static final class DetectedBarcode {
        public final String rawValue;
        public final Rect bounds;

        public DetectedBarcode(String rawValue, Rect bounds) {
            this.rawValue = rawValue;
            this.bounds = bounds;
        }
    }

    /** Gets the detector's result for each frame, on the camera's own thread. */
    public interface FrameListener {
        void onFrame(List<DetectedBarcode> barcodes, int frameWidth, int frameHeight);
    }

    private static BarcodeCamera openCamera;

    private final FrameListener listener;
    private boolean torchOn;

    private BarcodeCamera(FrameListener listener) {
        this.listener = listener;
    }

    /** Opens the back camera; like the real one it can be held by one user at a time. */
    public static synchronized BarcodeCamera open(FrameListener listener) throws IOException {
        if (openCamera != null) {
            throw new IOException("The camera is in use");
        }
        openCamera = new BarcodeCamera(listener);
        return openCamera;
    }

    public void setTorch(boolean on) {
        synchronized (BarcodeCamera.class) {
            torchOn = on;
        }
    }

    public void close() {
        synchronized (BarcodeCamera.class) {
            torchOn = false;
            if (openCamera == this) {
                openCamera = null;
            }
        }
    }

    /**
     * Turns the phone off and on again: whoever held the camera lets go of it (a test starts on a
     * fresh device, whatever the screens of an earlier test left open).
     */
    public static synchronized void restart() {
        openCamera = null;
    }

    public static synchronized boolean isOpen() {
        return openCamera != null;
    }

    public static synchronized boolean isTorchOn() {
        return openCamera != null && openCamera.torchOn;
    }

    /**
     * Holds barcodes with these values in front of the lens, side by side in the middle of the
     * picture where a user aims, and hands the next frame to the open camera. No values: a frame in
     * which the detector finds nothing. Returns false when no camera is open (nobody sees them).
     */
    public static boolean show(String... values) {
        List<DetectedBarcode> barcodes = new ArrayList<>();
        int rowWidth = values.length * BARCODE_WIDTH + Math.max(0, values.length - 1) * BARCODE_GAP;
        int left = (FRAME_WIDTH - rowWidth) / 2;
        int top = (FRAME_HEIGHT - BARCODE_HEIGHT) / 2;
        for (String value : values) {
            barcodes.add(new DetectedBarcode(value, new Rect(left, top, left + BARCODE_WIDTH, top + BARCODE_HEIGHT)));
            left += BARCODE_WIDTH + BARCODE_GAP;
        }
        return deliver(barcodes);
    }

    /** Holds a barcode at the top left corner of the picture, away from where a user aims. */
    public static boolean showAtEdge(String value) {
        return deliver(Collections.singletonList(
                new DetectedBarcode(value, new Rect(0, 0, BARCODE_WIDTH, BARCODE_HEIGHT))));
    }

    private static boolean deliver(List<DetectedBarcode> barcodes) {
        FrameListener listener;
        synchronized (BarcodeCamera.class) {
            if (openCamera == null) {
                return false;
            }
            listener = openCamera.listener;
        }
        listener.onFrame(Collections.unmodifiableList(barcodes), FRAME_WIDTH, FRAME_HEIGHT);
        return true;
    }
}
