package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backendstandin.Backend;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * For the Scitex supplies tests: two Scitex sites; Rome holds cyan ink (boxes of two units: one
 * box expires within days, one much later) and a printhead.
 */
public final class ScitexTestSupport {

    public static final String ROME = "scx-rome";
    public static final String MILAN = "scx-milan";

    /** The app's background work (its requests and what it makes of their answers) still running. */
    private static final AtomicInteger APP_WORK = new AtomicInteger();

    /** Where the app's Schedulers.io() work runs in these tests, counted in APP_WORK. */
    private static final Scheduler APP_IO = Schedulers.from(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<>()) {
        @Override
        public void execute(Runnable command) {
            APP_WORK.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            APP_WORK.decrementAndGet();
        }
    });

    private ScitexTestSupport() {
    }

    /** Now moved on by whole days, as the data's ISO-8601 text with an offset. */
    public static String inDays(int days) {
        return Instant.now().plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", "+00:00");
    }

    /** The day that many days from now, as the part details show an expiry. */
    public static String shownDate(int days) {
        return java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.getDefault())
                .withZone(java.time.ZoneOffset.UTC).format(Instant.now().plus(days, ChronoUnit.DAYS));
    }

    public static Map<String, String> data() {
        Map<String, String> files = new HashMap<>();
        files.put("users", SuppliesTestSupport.users());
        files.put("scitex_permissions", "[{\"userId\": \"user-1\", \"psp\": true, \"pspReadOnly\": true}]");
        files.put("scitex_sites", "[{\"siteId\": \"" + ROME + "\", \"siteName\": \"Rome\", \"active\": true, \"approved\": true},"
                + " {\"siteId\": \"" + MILAN + "\", \"siteName\": \"Milan\", \"active\": true, \"approved\": true}]");
        files.put("scitex_parts", "[{\"code\": \"INK-C\", \"category\": \"Ink\", \"description\": \"Cyan ink 5L\", \"quantity\": 2, \"haveSerial\": true},"
                + " {\"code\": \"PH-1\", \"category\": \"Printheads\", \"description\": \"Printhead X\", \"quantity\": 1, \"haveSerial\": true},"
                + " {\"code\": \"WWC-1\", \"category\": \"WWC\", \"description\": \"Wiper cloth\", \"quantity\": 1, \"haveSerial\": true}]");
        String soon = inDays(5);
        String later = inDays(300);
        files.put("scitex_serials", "["
                + unit("U-1", "B-1", "INK-C", soon) + "," + unit("U-2", "B-1", "INK-C", soon) + ","
                + unit("U-3", "B-2", "INK-C", later) + "," + unit("U-4", "B-2", "INK-C", later) + ","
                + unit("U-5", "B-3", "INK-C", later) + "," + unit("U-6", "B-3", "INK-C", later) + ","
                + unit("P-1", null, "PH-1", later) + "]");
        files.put("scitex_inventory", "["
                + "{\"siteId\": \"" + ROME + "\", \"partCode\": \"INK-C\", \"hide\": false, \"lastCycleCount\": \"2026-11-01T08:00:00+00:00\","
                + " \"status\": {\"runningLowQuantity\": 2, \"orderQuantity\": 3, \"goodQuantity\": 8, \"averageConsumption\": 0.5},"
                + " \"units\": [\"U-1\", \"U-2\", \"U-3\", \"U-4\"]},"
                + "{\"siteId\": \"" + ROME + "\", \"partCode\": \"PH-1\", \"hide\": false,"
                + " \"status\": {\"runningLowQuantity\": 1, \"orderQuantity\": 2, \"goodQuantity\": 4, \"averageConsumption\": 0.1},"
                + " \"units\": [\"P-1\"]}]");
        return files;
    }

    private static String unit(String serial, String box, String part, String expiry) {
        return "{\"unitSerial\": \"" + serial + "\", \"boxSerial\": " + (box == null ? "null" : "\"" + box + "\"")
                + ", \"partCode\": \"" + part + "\", \"lotId\": \"L-7\", \"expirationDate\": \"" + expiry + "\"}";
    }

    public static Backend signIn(Path dataDir) throws IOException {
        return signIn(dataDir, data());
    }

    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        RxJavaHooks.setOnIOScheduler(io -> APP_IO);
        // The serials and sites an earlier test loaded are dropped, as a fresh start of the app would.
        com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM.Companion.getInstance().clearSerials();
        com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository.Companion.getInstance().fullyResetInventorySummary();
        return SuppliesTestSupport.signIn(dataDir, files);
    }

    /**
     * Ends a test once the app's answers are in: its requests still in flight (a screen reloads the
     * inventory after an edit) are answered and the screens have taken the answers, then the backend
     * stops. The screens a test opens stay open and share the app's Scitex view models, so an answer
     * that came after the backend stopped would reach them as an error in the next test.
     */
    public static void stop(Backend backend) throws InterruptedException {
        SuppliesTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return APP_WORK.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
        backend.stop();
    }
}
