/*
 * One device row extended with everything the dashboards read about it: a long run of settable
 * fields, two derived lookups, five nested serializable classes and a JobType enum. The inherited
 * name, serial number, state and sort position still live in BaseDeviceViewModel. getJobs(JobType)
 * reads the jobs map and isPressDisconnected reads the inherited state. None of this class's
 * setters derive or update another field, so whoever builds the object must set related values,
 * such as a duration and its unit, together.
 */
package com.hp.printosmobile.presentation.modules.shared;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorViewModel;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One press or printer as the dashboards show it: its identity and state, today's print
 * volume against its targets, its jobs, substrates and messages, and the Latex extra data.
 */
public class DeviceViewModel extends BaseDeviceViewModel {
    /**
     * This is a string of its own, apart from the inherited serialNumber and from deviceId;
     * setting one leaves the others as they were.
     */
    private String serialNumberDisplay;
    private String deviceId;
    /**
     * model and aaaModel are separate strings, and neither is derived from the other.
     */
    private String model;
    private String aaaModel;
    /**
     * There are two ways to show the device's picture: a URL string and an Android resource id.
     * The id is 0 until set, and nothing here chooses between them.
     */
    private String deviceImageUrl;
    private int deviceImageResource;
    private BusinessUnitEnum businessUnitEnum;
    /**
     * A text of its own; it does not follow the inherited DeviceState when setDeviceState is
     * called.
     */
    private String deviceStateDisplayName;
    /**
     * Held beside the inherited DeviceState and not refreshed when that state changes, so both
     * must be set to keep a row consistent.
     */
    private PrinterState.DeviceStateViewModel deviceStateViewModel;
    /**
     * Kept beside the device state; the two are set separately.
     */
    private MaintenanceState maintenanceState;
    /**
     * Primitive flags read false until set, so an unset flag cannot be told apart from a reported
     * false.
     */
    private boolean underWarranty;
    /**
     * wrongTZ, lastUpdateTime and deviceLastUpdateType are stored independently, and setting the
     * first two does not recompute the third. DeviceLastUpdateType.from(lastUpdateTime,
     * businessUnitEnum, wrongTZ) gives it: a null time yields NEVER even when wrongTZ is true, and
     * otherwise wrongTZ picks WRONG_TIME_ZONE over UPDATED.
     */
    private boolean wrongTZ;
    private boolean canBeUpdate;
    private boolean rTSupported;
    /**
     * Read through getColorbeatSupported rather than an is-prefixed getter, unlike the other
     * flags.
     */
    private boolean colorbeatSupported;
    /**
     * A flag of its own; it is not derived from lastUpdateTime.
     */
    private boolean updated;
    private Date lastUpdateTime;
    private DeviceLastUpdateType deviceLastUpdateType;
    private String impressionType;
    /**
     * Today's volume and its two targets default to 0.0, which is also what an unset target reads
     * as. A ratio of value to a 0 target gives Infinity or NaN in double arithmetic.
     */
    private double printVolumeValue;
    private double printVolumeShiftTargetValue;
    private double printVolumeIntraDailyTargetValue;
    /**
     * A plain int count, 0 until set, and not derived from the COMPLETED list in jobs.
     */
    private int printedJobs;
    /**
     * Boxed counts and rates stay null until set, so a missing figure is told apart from a
     * reported 0. Unboxing one while it is null throws NullPointerException.
     */
    private Integer sheets;
    private Integer meters;
    private Integer metersSquare;
    private Double litersConsumed;
    private Double squareMetersPerHour;
    private Double sheetsPerHour;
    /**
     * Plain ints that read 0 until set; the class neither converts nor checks them.
     */
    private int timeInStateMin;
    private int lastSeenMin;
    /**
     * Each duration is paired with the TimeUnit field after it and is meaningless alone. 90 with
     * MINUTES reads as 1 hour through durationToDoneUnit.toHours(90), since TimeUnit truncates. A
     * null unit leaves the number without a scale.
     */
    private int durationToDone;
    private TimeUnit durationToDoneUnit;
    /**
     * The current job's name, progress and time left are set separately. Progress is boxed, so
     * null means no progress was given.
     */
    private String currentJob;
    private Integer currentJobProgress;
    private int currentJobTimeToDone;
    private TimeUnit currentJobTimeToDoneUnit;
    /**
     * A count of its own, not derived from the size of the QUEUED list in jobs, so the two can
     * differ.
     */
    private int jobsInQueue;
    /**
     * A long, unlike the int durations, and again read with the unit stored beside it.
     */
    private long minQueuedJobDuration;
    private TimeUnit minQueuedJobDurationTimeUnit;
    /**
     * Keyed by JobType and read by getJobs(JobType). The map and its lists are stored as given,
     * not copied, and either may be absent.
     */
    private Map<JobType, List<Job>> jobs;
    /**
     * Boxed, so it has three states: true, false, and null for not reported.
     */
    private Boolean extraJobsDataExists;
    /**
     * A free string; nothing here compares versions.
     */
    private String version;
    /**
     * advicesCount and maintenanceRoutinesCount are stored counts, not sizes taken from any list
     * here.
     */
    private Integer advicesCount;
    private Integer substratesCount;
    private Integer maintenanceRoutinesCount;
    private Integer totalPrintedImpsSinceInstallation;
    /**
     * Held by reference, and its fields are fixed at construction, so replacing the test result
     * means setting a new ColorStatusData.
     */
    private ColorStatusData colorStatusData;
    /**
     * The list is kept as given; substratesCount is a separate field and is not updated from its
     * size.
     */
    private List<Substrates> substrates;
    private Message message;
    private OperatorInfo operatorInfo;
    private int printAttemptCount;
    private PersonalAdvisorViewModel personalAdvisorViewModel;
    /**
     * Open and closed case counts are plain ints, so 0 stands for both an unset and a reported
     * value.
     */
    private int numberOfOpenCases;
    private int numberOfClosedCases;
    /**
     * extraData and hasExtraDataSupport are set apart, so getExtraData can return null even while
     * the flag is true.
     */
    private DeviceExtraData extraData;
    private boolean hasExtraDataSupport;
    /**
     * The two boxed flags allow null for not reported. The availability time is a raw string,
     * never parsed here.
     */
    private Boolean lfproStatisticsSupported;
    private Boolean lfproRealTimeSupported;
    private String lfproStatisticsAvailabilityTime;

    /**
     * These are the same instances as the base constants, not new comparators. Being typed on
     * BaseDeviceViewModel, they also sort lists of this class through List.sort.
     * SORT_POSITION_COMPARATOR is not repeated, but as an inherited static it is still reachable
     * through this class's name.
     */
    public static final Comparator<BaseDeviceViewModel> NAME_COMPARATOR = BaseDeviceViewModel.NAME_COMPARATOR;
    public static final Comparator<BaseDeviceViewModel> STATUS_COMPARATOR = BaseDeviceViewModel.STATUS_COMPARATOR;

    public String getSerialNumberDisplay() {
        return serialNumberDisplay;
    }

    public void setSerialNumberDisplay(String serialNumberDisplay) {
        this.serialNumberDisplay = serialNumberDisplay;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAaaModel() {
        return aaaModel;
    }

    public void setAaaModel(String aaaModel) {
        this.aaaModel = aaaModel;
    }

    public String getDeviceImageUrl() {
        return deviceImageUrl;
    }

    public void setDeviceImageUrl(String deviceImageUrl) {
        this.deviceImageUrl = deviceImageUrl;
    }

    public int getDeviceImageResource() {
        return deviceImageResource;
    }

    public void setDeviceImageResource(int deviceImageResource) {
        this.deviceImageResource = deviceImageResource;
    }

    public BusinessUnitEnum getBusinessUnitEnum() {
        return businessUnitEnum;
    }

    public void setBusinessUnitEnum(BusinessUnitEnum businessUnitEnum) {
        this.businessUnitEnum = businessUnitEnum;
    }

    public String getDeviceStateDisplayName() {
        return deviceStateDisplayName;
    }

    public void setDeviceStateDisplayName(String deviceStateDisplayName) {
        this.deviceStateDisplayName = deviceStateDisplayName;
    }

    public PrinterState.DeviceStateViewModel getDeviceStateViewModel() {
        return deviceStateViewModel;
    }

    public void setDeviceStateViewModel(PrinterState.DeviceStateViewModel deviceStateViewModel) {
        this.deviceStateViewModel = deviceStateViewModel;
    }

    public MaintenanceState getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(MaintenanceState maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    public boolean isUnderWarranty() {
        return underWarranty;
    }

    public void setUnderWarranty(boolean underWarranty) {
        this.underWarranty = underWarranty;
    }

    public boolean isWrongTZ() {
        return wrongTZ;
    }

    public void setWrongTZ(boolean wrongTZ) {
        this.wrongTZ = wrongTZ;
    }

    public boolean isCanBeUpdate() {
        return canBeUpdate;
    }

    public void setCanBeUpdate(boolean canBeUpdate) {
        this.canBeUpdate = canBeUpdate;
    }

    public boolean isRTSupported() {
        return rTSupported;
    }

    public void setRTSupported(boolean rTSupported) {
        this.rTSupported = rTSupported;
    }

    public boolean getColorbeatSupported() {
        return colorbeatSupported;
    }

    public void setColorbeatSupported(boolean colorbeatSupported) {
        this.colorbeatSupported = colorbeatSupported;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public DeviceLastUpdateType getDeviceLastUpdateType() {
        return deviceLastUpdateType;
    }

    public void setDeviceLastUpdateType(DeviceLastUpdateType deviceLastUpdateType) {
        this.deviceLastUpdateType = deviceLastUpdateType;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    public double getPrintVolumeValue() {
        return printVolumeValue;
    }

    public void setPrintVolumeValue(double printVolumeValue) {
        this.printVolumeValue = printVolumeValue;
    }

    public double getPrintVolumeShiftTargetValue() {
        return printVolumeShiftTargetValue;
    }

    public void setPrintVolumeShiftTargetValue(double printVolumeShiftTargetValue) {
        this.printVolumeShiftTargetValue = printVolumeShiftTargetValue;
    }

    public double getPrintVolumeIntraDailyTargetValue() {
        return printVolumeIntraDailyTargetValue;
    }

    public void setPrintVolumeIntraDailyTargetValue(double printVolumeIntraDailyTargetValue) {
        this.printVolumeIntraDailyTargetValue = printVolumeIntraDailyTargetValue;
    }

    public int getPrintedJobs() {
        return printedJobs;
    }

    public void setPrintedJobs(int printedJobs) {
        this.printedJobs = printedJobs;
    }

    public Integer getSheets() {
        return sheets;
    }

    public void setSheets(Integer sheets) {
        this.sheets = sheets;
    }

    public Integer getMeters() {
        return meters;
    }

    public void setMeters(Integer meters) {
        this.meters = meters;
    }

    public Integer getMetersSquare() {
        return metersSquare;
    }

    public void setMetersSquare(Integer metersSquare) {
        this.metersSquare = metersSquare;
    }

    public Double getLitersConsumed() {
        return litersConsumed;
    }

    public void setLitersConsumed(Double litersConsumed) {
        this.litersConsumed = litersConsumed;
    }

    public Double getSquareMetersPerHour() {
        return squareMetersPerHour;
    }

    public void setSquareMetersPerHour(Double squareMetersPerHour) {
        this.squareMetersPerHour = squareMetersPerHour;
    }

    public Double getSheetsPerHour() {
        return sheetsPerHour;
    }

    public void setSheetsPerHour(Double sheetsPerHour) {
        this.sheetsPerHour = sheetsPerHour;
    }

    public int getTimeInStateMin() {
        return timeInStateMin;
    }

    public void setTimeInStateMin(int timeInStateMin) {
        this.timeInStateMin = timeInStateMin;
    }

    public int getLastSeenMin() {
        return lastSeenMin;
    }

    public void setLastSeenMin(int lastSeenMin) {
        this.lastSeenMin = lastSeenMin;
    }

    public int getDurationToDone() {
        return durationToDone;
    }

    public void setDurationToDone(int durationToDone) {
        this.durationToDone = durationToDone;
    }

    public TimeUnit getDurationToDoneUnit() {
        return durationToDoneUnit;
    }

    public void setDurationToDoneUnit(TimeUnit durationToDoneUnit) {
        this.durationToDoneUnit = durationToDoneUnit;
    }

    public String getCurrentJob() {
        return currentJob;
    }

    public void setCurrentJob(String currentJob) {
        this.currentJob = currentJob;
    }

    public Integer getCurrentJobProgress() {
        return currentJobProgress;
    }

    public void setCurrentJobProgress(Integer currentJobProgress) {
        this.currentJobProgress = currentJobProgress;
    }

    public int getCurrentJobTimeToDone() {
        return currentJobTimeToDone;
    }

    public void setCurrentJobTimeToDone(int currentJobTimeToDone) {
        this.currentJobTimeToDone = currentJobTimeToDone;
    }

    public TimeUnit getCurrentJobTimeToDoneUnit() {
        return currentJobTimeToDoneUnit;
    }

    public void setCurrentJobTimeToDoneUnit(TimeUnit currentJobTimeToDoneUnit) {
        this.currentJobTimeToDoneUnit = currentJobTimeToDoneUnit;
    }

    public int getJobsInQueue() {
        return jobsInQueue;
    }

    public void setJobsInQueue(int jobsInQueue) {
        this.jobsInQueue = jobsInQueue;
    }

    public long getMinQueuedJobDuration() {
        return minQueuedJobDuration;
    }

    public void setMinQueuedJobDuration(long minQueuedJobDuration) {
        this.minQueuedJobDuration = minQueuedJobDuration;
    }

    public TimeUnit getMinQueuedJobDurationTimeUnit() {
        return minQueuedJobDurationTimeUnit;
    }

    public void setMinQueuedJobDurationTimeUnit(TimeUnit minQueuedJobDurationTimeUnit) {
        this.minQueuedJobDurationTimeUnit = minQueuedJobDurationTimeUnit;
    }

    public Map<JobType, List<Job>> getJobs() {
        return jobs;
    }

    public void setJobs(Map<JobType, List<Job>> jobs) {
        this.jobs = jobs;
    }

    public Boolean getExtraJobsDataExists() {
        return extraJobsDataExists;
    }

    public void setExtraJobsDataExists(Boolean extraJobsDataExists) {
        this.extraJobsDataExists = extraJobsDataExists;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getAdvicesCount() {
        return advicesCount;
    }

    public void setAdvicesCount(Integer advicesCount) {
        this.advicesCount = advicesCount;
    }

    public Integer getSubstratesCount() {
        return substratesCount;
    }

    public void setSubstratesCount(Integer substratesCount) {
        this.substratesCount = substratesCount;
    }

    public Integer getMaintenanceRoutinesCount() {
        return maintenanceRoutinesCount;
    }

    public void setMaintenanceRoutinesCount(Integer maintenanceRoutinesCount) {
        this.maintenanceRoutinesCount = maintenanceRoutinesCount;
    }

    public Integer getTotalPrintedImpsSinceInstallation() {
        return totalPrintedImpsSinceInstallation;
    }

    public void setTotalPrintedImpsSinceInstallation(Integer totalPrintedImpsSinceInstallation) {
        this.totalPrintedImpsSinceInstallation = totalPrintedImpsSinceInstallation;
    }

    public ColorStatusData getColorStatusData() {
        return colorStatusData;
    }

    public void setColorStatusData(ColorStatusData colorStatusData) {
        this.colorStatusData = colorStatusData;
    }

    public List<Substrates> getSubstrates() {
        return substrates;
    }

    public void setSubstrates(List<Substrates> substrates) {
        this.substrates = substrates;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public OperatorInfo getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(OperatorInfo operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public int getPrintAttemptCount() {
        return printAttemptCount;
    }

    public void setPrintAttemptCount(int printAttemptCount) {
        this.printAttemptCount = printAttemptCount;
    }

    public PersonalAdvisorViewModel getPersonalAdvisorViewModel() {
        return personalAdvisorViewModel;
    }

    public void setPersonalAdvisorViewModel(PersonalAdvisorViewModel personalAdvisorViewModel) {
        this.personalAdvisorViewModel = personalAdvisorViewModel;
    }

    public int getNumberOfOpenCases() {
        return numberOfOpenCases;
    }

    public void setNumberOfOpenCases(int numberOfOpenCases) {
        this.numberOfOpenCases = numberOfOpenCases;
    }

    public int getNumberOfClosedCases() {
        return numberOfClosedCases;
    }

    public void setNumberOfClosedCases(int numberOfClosedCases) {
        this.numberOfClosedCases = numberOfClosedCases;
    }

    public DeviceExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(DeviceExtraData extraData) {
        this.extraData = extraData;
    }

    public boolean hasExtraDataSupport() {
        return hasExtraDataSupport;
    }

    public void setHasExtraDataSupport(boolean hasExtraDataSupport) {
        this.hasExtraDataSupport = hasExtraDataSupport;
    }

    public Boolean getLfproStatisticsSupported() {
        return lfproStatisticsSupported;
    }

    public void setLfproStatisticsSupported(Boolean lfproStatisticsSupported) {
        this.lfproStatisticsSupported = lfproStatisticsSupported;
    }

    public Boolean getLfproRealTimeSupported() {
        return lfproRealTimeSupported;
    }

    public void setLfproRealTimeSupported(Boolean lfproRealTimeSupported) {
        this.lfproRealTimeSupported = lfproRealTimeSupported;
    }

    public String getLfproStatisticsAvailabilityTime() {
        return lfproStatisticsAvailabilityTime;
    }

    public void setLfproStatisticsAvailabilityTime(String lfproStatisticsAvailabilityTime) {
        this.lfproStatisticsAvailabilityTime = lfproStatisticsAvailabilityTime;
    }

    /**
     * The jobs of one kind (queued or completed); null when none were reported.
     */
    public List<Job> getJobs(JobType jobType) {
        // A null map and a kind with no entry both give null, so the two cases look the same to
        // callers. A stored empty list comes back empty.
        return jobs == null ? null : jobs.get(jobType);
    }

    /**
     * A press counts as disconnected when its state belongs to the disconnected distribution.
     */
    public boolean isPressDisconnected() {
        // A device with no state returns false and so counts as connected. Any distribution other
        // than DISCONNECTED, or a null one, also gives false.
        return getDeviceState() != null
                && getDeviceState().getPrintBeatDeviceStateDistribution() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED;
    }

    /**
     * The two job lists a press has today.
     */
    public enum JobType {
        /**
         * The two keys of the jobs map; getJobs(JobType) returns the list stored under one.
         */
        QUEUED, COMPLETED
    }

    /**
     * A queued or completed job of a press; duration is the time left to complete it.
     */
    public static class Job implements Serializable {
        /**
         * The plain ints default to 0, and duration only has meaning with timeUnit, e.g. 30 with
         * MINUTES. index is kept as given, and nothing here orders jobs by it.
         */
        private int index;
        private String name;
        private int duration;
        private TimeUnit timeUnit;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public TimeUnit getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
        }
    }

    /**
     * A message the backend has for a press (or that it is out of its shift).
     */
    public static class Message implements Serializable {
        /**
         * Both strings are stored as given; msgID is separate from the text, and nothing here
         * looks it up.
         */
        private String msg;
        private String msgID;


        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMsgID() {
            return msgID;
        }

        public void setMsgID(String msgID) {
            this.msgID = msgID;
        }
    }

    /**
     * The operator signed in at the press.
     */
    public static class OperatorInfo implements Serializable {
        /**
         * Four independent strings, each null until set; the image URL is not loaded or checked
         * here.
         */
        private String operatorFirstName;
        private String operatorLastName;
        private String operatorUserId;
        private String operatorImgUrl;


        public String getOperatorFirstName() {
            return operatorFirstName;
        }

        public void setOperatorFirstName(String operatorFirstName) {
            this.operatorFirstName = operatorFirstName;
        }

        public String getOperatorLastName() {
            return operatorLastName;
        }

        public void setOperatorLastName(String operatorLastName) {
            this.operatorLastName = operatorLastName;
        }

        public String getOperatorUserId() {
            return operatorUserId;
        }

        public void setOperatorUserId(String operatorUserId) {
            this.operatorUserId = operatorUserId;
        }

        public String getOperatorImgUrl() {
            return operatorImgUrl;
        }

        public void setOperatorImgUrl(String operatorImgUrl) {
            this.operatorImgUrl = operatorImgUrl;
        }
    }

    /**
     * The press's last ColorBeat test.
     */
    public static class ColorStatusData implements Serializable {
        /**
         * There are no setters, so the test result is fixed by the constructor. The date stays a
         * raw string, and score is boxed, so null means no score.
         */
        private String colorState;
        private String date;
        private Double score;
        private String standard;
        private String testID;

        public ColorStatusData(String colorState, String date, Double score, String standard, String testID) {
            this.colorState = colorState;
            this.date = date;
            this.score = score;
            this.standard = standard;
            this.testID = testID;
        }

        public String getColorState() {
            return colorState;
        }

        public String getDate() {
            return date;
        }

        public Double getScore() {
            return score;
        }

        public String getStandard() {
            return standard;
        }

        public String getTestID() {
            return testID;
        }
    }

    /**
     * A substrate installed in the press.
     */
    public static class Substrates implements Serializable {
        /**
         * Also fixed at construction. The measurements are boxed, so any may be null, and no units
         * are stored with them, unlike the job durations.
         */
        private String name;
        private Double thickness;
        private Double weight;
        private Double length;
        private Double width;
        private String gloss;

        public Substrates(String name, Double thickness, Double weight, Double length, Double width, String gloss) {
            this.name = name;
            this.thickness = thickness;
            this.weight = weight;
            this.length = length;
            this.width = width;
            this.gloss = gloss;
        }

        public String getName() {
            return name;
        }

        public Double getThickness() {
            return thickness;
        }

        public Double getWeight() {
            return weight;
        }

        public Double getLength() {
            return length;
        }

        public Double getWidth() {
            return width;
        }

        public String getGloss() {
            return gloss;
        }
    }
}
