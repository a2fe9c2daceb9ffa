/*
 * Drives the ink and printhead details screens under Robolectric. Each test builds the models
 * itself, hands them to the screen's static start method, launches the activity that call asked
 * for, and forces a layout so the rows bind. A test starts the signed-in backend first, and the
 * After method stops it, so a test that fails midway still frees it. Selection is checked by
 * clicking a row and idling the main looper; the shared detail views above the list are then
 * expected to show the chosen item.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.inkdetails.InkDetailsActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.printheaddetails.PrintHeadDetailsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ink and printhead details a Latex printer's details open, drawn through the
 * data-binding rows (ink_item, printhead_item).
 */
@RunWith(RobolectricTestRunner.class)
public class InkAndPrintheadDetailsTest {

    /**
     * Gives each test an empty directory for the backend's data files, which JUnit deletes after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    /**
     * Runs after every test, passed or failed; the null check covers a test that threw before
     * start returned.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one ink as the screens receive it. The code feeds both the enum lookup and the API
     * name, and the product name is a fixed prefix followed by the code. Level, state and serial
     * are boxed so the printhead tests can pass null for them.
     */
    private static InkModel ink(String code, Integer level, long capacity, Integer stateId, String serial) {
        InkModel ink = new InkModel();
        ink.setInkEnum(InkModel.InkEnum.from(code));
        ink.setInkApiName(code);
        ink.setLevel(level);
        ink.setCapacity(capacity);
        ink.setStateID(stateId);
        ink.setSerialNumber(serial);
        ink.setProductName("HP 872 " + code);
        return ink;
    }

    /**
     * The first ink is selected on open, so the detail views show cyan without a tap. A level of
     * 300 out of a capacity of 1000 gives 30%, and the raw 300 is shown in ml.
     */
    @Test
    public void inkDetailsShowTheSelectedInkAndAMissingCartridgeAsEmpty() throws Exception {
        // Map.of() adds no data files, so only the users file is written, which is enough to sign
        // in.
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        ArrayList<InkModel> inks = new ArrayList<>(List.of(
                ink("C", 300, 1000, InkModel.InkCartridgeStatuses.OK.getStatusId(), "CN-100"),
                ink("M", 0, 1000, InkModel.InkCartridgeStatuses.MISSING.getStatusId(), "CN-200")));

        Context context = DevicesTestSupport.host();
        InkDetailsActivity.startInkDetailsActivity(context, "Latex 700", "SN-LX-1", inks);
        InkDetailsActivity activity = DevicesTestSupport.launchStarted(InkDetailsActivity.class);
        DevicesTestSupport.layout(activity.getWindow().getDecorView());

        RecyclerView list = activity.findViewById(R.id.ink_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = activity.findViewById(R.id.color_name_text_view);
        TextView level = activity.findViewById(R.id.ink_level_text_view);
        TextView serial = activity.findViewById(R.id.serial_text_view);
        assertEquals("Cyan", name.getText().toString());
        assertEquals("30% (300 ml)", level.getText().toString());
        assertEquals("CN-100", serial.getText().toString());

        // Tapping the magenta row selects it: a missing cartridge shows no details.
        DevicesTestSupport.layout(activity.getWindow().getDecorView());
        // Two children mean both rows were bound by the layout. findViewHolderForAdapterPosition
        // returns null for a row that has no view, so this check guards the next line.
        assertEquals(2, list.getChildCount());
        InkAdapter.InkViewHolder magenta = (InkAdapter.InkViewHolder) list.findViewHolderForAdapterPosition(1);
        // The click goes to the row binding's inkOnClick view rather than to the item view.
        magenta.getBinding().inkOnClick.performClick();
        // Idling the main looper lets the posted selection update reach the detail views before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Magenta", name.getText().toString());
        // A MISSING cartridge with level 0 is expected to show "--" for level and serial rather
        // than 0%.
        assertEquals("--", level.getText().toString());
        assertEquals("--", serial.getText().toString());
        assertEquals(activity.getString(R.string.ink_status_missing),
                ((TextView) activity.findViewById(R.id.ink_status_text_view)).getText().toString());
    }

    /**
     * Two heads with two inks each. The first head is selected on open, and its ink names are
     * joined with " - ".
     */
    @Test
    public void printheadDetailsShowEachHeadsInksAndStatus() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        PrintHeadModel first = new PrintHeadModel();
        first.setId("1");
        // Status 0 is expected to read as the printhead OK string.
        first.setStatusID(0);
        first.setSerialNumber("PH-1");
        // Printhead rows only need the ink codes, so level, capacity, state and serial are left
        // empty.
        first.setInkModelList(List.of(ink("C", null, 0, null, null), ink("M", null, 0, null, null)));
        PrintHeadModel second = new PrintHeadModel();
        second.setId("2");
        second.setStatusID(130); // 2 plus 128: a failed head
        second.setSerialNumber("PH-2");
        second.setInkModelList(List.of(ink("Y", null, 0, null, null), ink("K", null, 0, null, null)));

        Context context = DevicesTestSupport.host();
        // The last argument is passed as null, and the screen is expected to open without it.
        PrintHeadDetailsActivity.startPrintheadDetailsActivity(context, "Latex 700", "SN-LX-1",
                new ArrayList<>(List.of(first, second)), null);
        PrintHeadDetailsActivity activity = DevicesTestSupport.launchStarted(PrintHeadDetailsActivity.class);
        DevicesTestSupport.layout(activity.getWindow().getDecorView());

        RecyclerView list = activity.findViewById(R.id.printhead_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView colors = activity.findViewById(R.id.color_name_text_view);
        TextView status = activity.findViewById(R.id.ink_status_text_view);
        assertEquals("Cyan - Magenta", colors.getText().toString());
        assertEquals(activity.getString(R.string.printhead_status_ok), status.getText().toString());

        DevicesTestSupport.layout(activity.getWindow().getDecorView());
        // Here the whole item view takes the click, unlike the ink rows above.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yellow - Black", colors.getText().toString());
        assertEquals(activity.getString(R.string.printhead_status_failed), status.getText().toString());
        assertEquals("PH-2", ((TextView) activity.findViewById(R.id.serial_text_view)).getText().toString());
    }

    /**
     * Uses the same status as the second head above, with altered set as well. The altered flag
     * must not hide the failed status.
     */
    @Test
    public void anAlteredHeadWithAnOffsetFailedStatusShowsItAsFailed() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        PrintHeadModel head = new PrintHeadModel();
        head.setId("1");
        head.setStatusID(130); // 2 plus 128: a failed head
        head.setAltered(true);
        head.setSerialNumber("PH-1");
        head.setInkModelList(List.of(ink("C", null, 0, null, null), ink("M", null, 0, null, null)));

        Context context = DevicesTestSupport.host();
        PrintHeadDetailsActivity.startPrintheadDetailsActivity(context, "Latex 700", "SN-LX-1",
                new ArrayList<>(List.of(head)), null);
        PrintHeadDetailsActivity activity = DevicesTestSupport.launchStarted(PrintHeadDetailsActivity.class);
        DevicesTestSupport.layout(activity.getWindow().getDecorView());

        assertEquals(activity.getString(R.string.printhead_status_failed),
                ((TextView) activity.findViewById(R.id.ink_status_text_view)).getText().toString());
    }
}

