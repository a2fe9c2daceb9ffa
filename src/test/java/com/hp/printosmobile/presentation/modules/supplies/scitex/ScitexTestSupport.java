package com.hp.printosmobile.presentation.modules.supplies.scitex;

import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import backendstandin.Backend;

/**
 * For the Scitex supplies tests: two Scitex sites; Rome holds cyan ink (boxes of two units: one
 * box expires within days, one much later) and a printhead.
 */
public final class ScitexTestSupport {

    public static final String ROME = "scx-rome";
    public static final String MILAN = "scx-milan";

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
        // The serials and sites an earlier test loaded are dropped, as a fresh start of the app would.
        com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM.Companion.getInstance().clearSerials();
        com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository.Companion.getInstance().fullyResetInventorySummary();
        return SuppliesTestSupport.signIn(dataDir, files);
    }
}
