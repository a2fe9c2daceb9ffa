/*
 * Opens LatexDeviceDetailsV2Activity from a DeviceViewModel built in the test, with the printer's
 * inks and other supplies carried in its DeviceExtraData. The tests check what the ink card and
 * the supplies list draw. Each test starts the signed-in backend, makes a host activity, calls the
 * static start method and launches the activity that call asked for; tests that read lists then
 * lay out the window so the RecyclerViews bind rows. otherSuppliesOf wraps that flow for the
 * supplies tests, and statusOf and imageOf read one bound row.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.inkdetails.InkDetailsActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCLeaningContainerModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCondensationCollectorModel;
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;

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

/**
 * A Latex printer's details show its inks in the ink card, and a tap on the card opens the
 * ink details of that printer.
 */
@RunWith(RobolectricTestRunner.class)
public class LatexDeviceDetailsTest {

    /**
     * Gives each test an empty directory for the backend's data files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    /**
     * Stops the backend after every test; the field is null if start threw.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Every ink here has capacity 1000 and the OK state, so only the level differs: 300 is 30% of
     * the capacity.
     */
    private static InkModel ink(String code, int level) {
        InkModel ink = new InkModel();
        ink.setInkEnum(InkModel.InkEnum.from(code));
        ink.setInkApiName(code);
        ink.setLevel(level);
        ink.setCapacity(1000L);
        ink.setStateID(InkModel.InkCartridgeStatuses.OK.getStatusId());
        return ink;
    }

    /**
     * Three inks in the extra data should give three rows in the card and hide the not-available
     * text. The same three inks must then reach InkDetailsActivity when the card is clicked.
     */
    @Test
    public void inksOfThePrinterAreShownAndOpenTheirDetails() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        FragmentActivity host = DevicesTestSupport.host();

        DeviceExtraData extra = new DeviceExtraData();
        extra.setSerialNumber("SN-LX-1");
        extra.setInkList(new ArrayList<>(List.of(ink("C", 300), ink("M", 800), ink("Y", 500))));
        DeviceViewModel printer = new DeviceViewModel();
        // The device and its extra data carry the same serial.
        printer.setSerialNumber("SN-LX-1");
        printer.setName("Latex 700");
        printer.setBusinessUnitEnum(BusinessUnitEnum.LATEX_PRINTER);
        printer.setDeviceStateDisplayName("Printing");
        // A state model with the PRINTING distribution. The second test leaves it out, together
        // with the extra data, to reach the unavailable message.
        printer.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(R.color.state_distribution_printing, "Printing", false, R.drawable.lf_state_info,
                PrinterState.PrintBeatDeviceStateDistribution.PRINTING));
        printer.setExtraData(extra);

        // The three trailing arguments are passed as null here.
        LatexDeviceDetailsV2Activity.startLatexDeviceDetailsActivity(host, printer, null, null, null);
        LatexDeviceDetailsV2Activity activity = DevicesTestSupport.launchStarted(LatexDeviceDetailsV2Activity.class);
        DevicesTestSupport.layout(activity.getWindow().getDecorView());

        View inksCard = activity.findViewById(R.id.inks_card);
        RecyclerView inks = inksCard.findViewById(R.id.ink_recycler_view);
        assertEquals(3, inks.getAdapter().getItemCount());
        assertEquals(View.GONE, inksCard.findViewById(R.id.ink_data_na_text_view).getVisibility());

        // The click goes to the ink_list view inside the card. launchStarted then fails the test
        // if any screen other than InkDetailsActivity was requested.
        inksCard.findViewById(R.id.ink_list).performClick();
        InkDetailsActivity details = DevicesTestSupport.launchStarted(InkDetailsActivity.class);
        // A count of 3 here shows the whole ink list was passed on, not just one ink.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.ink_recycler_view)).getAdapter().getItemCount());
    }

    /**
     * With no extra data and no state model, the screen is expected to show
     * main_data_unavailable_msg and hide the scroll view.
     */
    @Test
    public void printerWithoutDataOrStateOpensWithTheUnavailableMessage() throws Exception {
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        FragmentActivity host = DevicesTestSupport.host();

        DeviceViewModel printer = new DeviceViewModel();
        printer.setSerialNumber("SN-LX-2");
        printer.setName("Latex 800");
        printer.setBusinessUnitEnum(BusinessUnitEnum.LATEX_PRINTER);

        LatexDeviceDetailsV2Activity.startLatexDeviceDetailsActivity(host, printer, null, null, null);
        LatexDeviceDetailsV2Activity activity = DevicesTestSupport.launchStarted(LatexDeviceDetailsV2Activity.class);

        // Only visibilities are read, so the window is not laid out first.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_data_unavailable_msg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    }

    /**
     * Opens the details of a printing Latex printer whose other supplies are the given ones and
     * returns the laid out supplies list.
     */
    private RecyclerView otherSuppliesOf(String serialNumber, List<LFProSupplyModel> supplies) throws Exception {
        // Sets the backend field, so the After method stops this backend as in the other tests.
        backend = DevicesTestSupport.start(folder.getRoot().toPath(), Map.of());
        FragmentActivity host = DevicesTestSupport.host();

        DeviceExtraData extra = new DeviceExtraData();
        extra.setSerialNumber(serialNumber);
        // One ink keeps the ink card filled, so only the supplies list varies between callers.
        extra.setInkList(new ArrayList<>(List.of(ink("C", 300))));
        extra.setlFproSupplyModels(supplies);
        DeviceViewModel printer = new DeviceViewModel();
        printer.setSerialNumber(serialNumber);
        printer.setName("Latex 700");
        printer.setBusinessUnitEnum(BusinessUnitEnum.LATEX_PRINTER);
        printer.setDeviceStateDisplayName("Printing");
        printer.setDeviceStateViewModel(new PrinterState.DeviceStateViewModel(R.color.state_distribution_printing, "Printing", false, R.drawable.lf_state_info,
                PrinterState.PrintBeatDeviceStateDistribution.PRINTING));
        printer.setExtraData(extra);

        LatexDeviceDetailsV2Activity.startLatexDeviceDetailsActivity(host, printer, null, null, null);
        LatexDeviceDetailsV2Activity activity = DevicesTestSupport.launchStarted(LatexDeviceDetailsV2Activity.class);
        DevicesTestSupport.layout(activity.getWindow().getDecorView());
        RecyclerView list = activity.findViewById(R.id.rv_supplies);
        // getChildAt only reaches bound child views. Checking that every supply has one guards the
        // index reads in statusOf and imageOf.
        assertEquals(supplies.size(), list.getChildCount());
        return list;
    }

    /**
     * Marked present through the class's own PRESENT_STATUS_NUMBER, so each test varies only the
     * level.
     */
    private static LFProCLeaningContainerModel cleaningContainer(double level) {
        LFProCLeaningContainerModel container = new LFProCLeaningContainerModel();
        container.setLevel(level);
        container.setStatusValue(LFProCLeaningContainerModel.PRESENT_STATUS_NUMBER);
        return container;
    }

    /**
     * Same as cleaningContainer, but for the condensation collector, using its own present status
     * constant.
     */
    private static LFProCondensationCollectorModel condensationCollector(double level) {
        LFProCondensationCollectorModel collector = new LFProCondensationCollectorModel();
        collector.setLevel(level);
        collector.setStatusValue(LFProCondensationCollectorModel.PRESENT_STATUS_NUMBER);
        return collector;
    }

    /**
     * Reads the status text of the child at that index. The index matches the adapter position
     * because all rows are bound and shown in order, as otherSuppliesOf checks.
     */
    private static String statusOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_supply_status)).getText().toString();
    }

    /**
     * Returns the drawable resource id the row's image was created from, read through the
     * Robolectric drawable shadow. Tests can then compare it with R.drawable ids instead of
     * images.
     */
    private static int imageOf(RecyclerView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_supply)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A level of 0 is expected to read as ready and to use the 000 image.
     */
    @Test
    public void anEmptyCleaningContainerIsShownReadyWithTheEmptyImage() throws Exception {
        RecyclerView list = otherSuppliesOf("SN-LX-3", new ArrayList<>(List.of(cleaningContainer(0))));

        assertEquals(list.getContext().getString(R.string.lfpro_cleaning_container_supply_state_ready), statusOf(list, 0));
        assertEquals(R.drawable.waste_container_icon_000, imageOf(list, 0));
    }

    @Test
    public void containersWithAFractionalLevelKeepTheirWarningStatusAndImage() throws Exception {
        // 24.5 left in the cleaning container and 9.5 left in the condensation collector.
        RecyclerView list = otherSuppliesOf("SN-LX-4", new ArrayList<>(List.of(cleaningContainer(75.5), condensationCollector(90.5))));

        // Both rows are checked against the cleaning container's warning string, including the
        // collector row.
        String warning = list.getContext().getString(R.string.lfpro_cleaning_container_supply_state_warning);
        assertEquals(warning, statusOf(list, 0));
        assertEquals(R.drawable.waste_container_icon_075, imageOf(list, 0));
        assertEquals(warning, statusOf(list, 1));
        assertEquals(R.drawable.waste_container_icon_075, imageOf(list, 1));
    }
}
