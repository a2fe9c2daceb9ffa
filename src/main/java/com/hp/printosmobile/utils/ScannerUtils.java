package com.hp.printosmobile.utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Sounds of the barcode scanners: a short beep when a barcode is read, a longer low one when it
 * can't be used.
 */
public class ScannerUtils {

    private static final int VOLUME = 80;
    private static final int DETECTION_BEEP_MS = 150;
    private static final int FAILURE_BEEP_MS = 400;

    private ScannerUtils() {
    }

    public static void playBeepOnDetection() {
        playTone(ToneGenerator.TONE_PROP_BEEP, DETECTION_BEEP_MS);
    }

    public static void playBeepOnFailure() {
        playTone(ToneGenerator.TONE_SUP_ERROR, FAILURE_BEEP_MS);
    }

    private static void playTone(int tone, int durationMs) {
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, VOLUME);
        toneGenerator.startTone(tone, durationMs);
        // The generator is released once the tone has played.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(toneGenerator::release, durationMs + 50);
    }
}
