/*
 * Checks, without any backend, the rules behind the support, service-call and site screens: the
 * date formats the support server's dates are read in, how server strings map to case states and
 * support channels and what they fall back to, how the comparator orders support cases, and how a
 * site's start-of-day time and weekday numbers are parsed. Each test calls static members directly
 * and asserts on their results, so the tests share no state and their order does not matter.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.printosmobile.presentation.modules.createsite.DaysAbbreviation;
import com.hp.printosmobile.presentation.modules.createsite.SiteStartOfDayDialog;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesViewModel;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.CaseCreationDeviceDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The rules the support, service-call and site screens rest on: reading the servers' dates and
 * states, ordering cases, the support channel of a device, a site's start of day and week.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {

    @Test
    public void datesOfTheSupportServerAreReadInTheirFormats() {
        // The ISO form with milliseconds and Z and the space-separated form give the same instant
        // here, so both read as the same clock time.
        assertEquals(1767600000000L, SupportCasesDataManager.parseDate("2026-01-05T08:00:00.000Z").getTime());
        assertEquals(1767600000000L, SupportCasesDataManager.parseDate("2026-01-05 08:00:00").getTime());
        // A date with no time reads as the start of that day: 1767571200000 is exactly 28800000
        // ms, eight hours, before the 08:00 value above.
        assertEquals(1767571200000L, SupportCasesDataManager.parseDate("2026-01-05").getTime());
        // Null and unreadable text both give null rather than an exception, so callers have to
        // check the result.
        assertNull(SupportCasesDataManager.parseDate(null));
        assertNull(SupportCasesDataManager.parseDate("yesterday"));
    }

    @Test
    public void caseStatesAndOrder() {
        // Here only "Closed" maps to CLOSED; other text such as "New", and null, fall back to
        // OTHER.
        assertEquals(SupportCasesViewModel.SupportCaseStatus.CLOSED, SupportCasesViewModel.SupportCaseStatus.from("Closed"));
        assertEquals(SupportCasesViewModel.SupportCaseStatus.OTHER, SupportCasesViewModel.SupportCaseStatus.from("New"));
        assertEquals(SupportCasesViewModel.SupportCaseStatus.OTHER, SupportCasesViewModel.SupportCaseStatus.from(null));
        assertEquals(SupportCasesViewModel.SupportCaseModelEnum.DIRECT, SupportCasesViewModel.SupportCaseModelEnum.from("Direct"));

        // Newest modification first; a case without a date last.
        List<SupportCasesViewModel.SingleSupportCaseViewModel> cases = new ArrayList<>();
        // The cases are added out of order, with the one without a date in the middle, so the
        // result shows the comparator's work and not the insertion order.
        cases.add(caseModified("old", new Date(1000)));
        cases.add(caseModified("none", null));
        cases.add(caseModified("new", new Date(2000)));
        // Traced: modification time 2000 sorts before 1000 because the order is descending, and
        // the null date goes after both, which gives new, old, none.
        cases.sort(SupportCasesViewModel.supportCasesViewModelComparator);
        assertEquals(Arrays.asList("new", "old", "none"), Arrays.asList(cases.get(0).getCaseNumber(),
                cases.get(1).getCaseNumber(), cases.get(2).getCaseNumber()));

        // Lower-case "canceled" still maps to CANCELED, and unknown text falls back to OPEN,
        // whereas unknown support statuses fall back to OTHER.
        assertEquals(ServiceCasesViewModel.ServiceCaseStateEnum.CANCELED, ServiceCasesViewModel.ServiceCaseStateEnum.from("canceled"));
        assertEquals(ServiceCasesViewModel.ServiceCaseStateEnum.OPEN, ServiceCasesViewModel.ServiceCaseStateEnum.from("unknown"));
    }

    /**
     * Only the number and the modification date are set, the two values the ordering check uses.
     */
    private static SupportCasesViewModel.SingleSupportCaseViewModel caseModified(String number, Date modified) {
        SupportCasesViewModel.SingleSupportCaseViewModel viewModel = new SupportCasesViewModel.SingleSupportCaseViewModel();
        viewModel.setCaseNumber(number);
        viewModel.setModifiedDate(modified);
        return viewModel;
    }

    @Test
    public void supportChannelOfADevice() {
        // "MANAGED" maps to DIRECT, "indirect" matches INDIRECT despite its case, and null falls
        // back to OTHER.
        assertEquals(CaseCreationDeviceDataModel.CaseProvider.DIRECT, CaseCreationDeviceDataModel.CaseProvider.fromTag("MANAGED"));
        assertEquals(CaseCreationDeviceDataModel.CaseProvider.INDIRECT, CaseCreationDeviceDataModel.CaseProvider.fromTag("indirect"));
        assertEquals(CaseCreationDeviceDataModel.CaseProvider.OTHER, CaseCreationDeviceDataModel.CaseProvider.fromTag(null));
        assertEquals("DEVICES_INDIRECT_SUPPORT", CaseCreationDeviceDataModel.CaseProvider.INDIRECT.getApiTag());
        // OTHER has no API tag of its own and is sent with the direct-support tag.
        assertEquals("DEVICES_DIRECT_SUPPORT", CaseCreationDeviceDataModel.CaseProvider.OTHER.getApiTag());
    }

    @Test
    public void siteStartOfDayAndWeek() {
        String[] parts = new String[2];
        // The parts array is filled as a side effect: "8:30" gives a zero-padded hour "08" and
        // minute "30".
        assertTrue(SiteStartOfDayDialog.isParsable("8:30", parts));
        assertArrayEquals(new String[]{"08", "30"}, parts);
        // An hour of 24 is out of range, and null is rejected with false rather than an exception.
        assertFalse(SiteStartOfDayDialog.isParsable("24:00", new String[2]));
        assertFalse(SiteStartOfDayDialog.isParsable(null, new String[2]));
        // Weekday numbers follow java.util.Calendar, where 1 is Sunday and 2 is Monday; an
        // out-of-range number such as 42 falls back to Monday.
        assertEquals(DaysAbbreviation.MONDAY, DaysAbbreviation.from(2));
        assertEquals(DaysAbbreviation.SUNDAY, DaysAbbreviation.from(1));
        assertEquals(DaysAbbreviation.MONDAY, DaysAbbreviation.from(42));
    }
}
