/*
 * Carries one entry of the real-time print volume answer as a plain bean. Jackson matches each
 * JSON key to a setter by name, and nested objects become the static classes below. Boxed fields
 * (Integer, Double, Boolean) stay null when their key is missing, which lets callers tell "not
 * sent" apart from zero; the primitive fields value and timeInStateMin read as 0 instead. Setters
 * keep the objects and lists they receive without copying, and every method is a plain getter or
 * setter.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Today's real-time figures of one press, or the totals of the selection (device "selected"):
 * print volume, state, jobs, operator, substrates and the last ColorBeat test.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintVolumeData {
    private String device;
    /**
     * A primitive double, so an entry without it reads 0.0. The breakdown by impression type is
     * held in values.
     */
    private double value;
    /**
     * One ImpressionValue per impression type, each with its own boxed figure, so a type can be
     * listed with a null value.
     */
    private List<ImpressionValue> values;
    /**
     * Kept as the text the backend sends; no enum limits which values are allowed.
     */
    private String impressionType;
    /**
     * sheets, meters and squareMeters are separate nullable Integers, so an entry can carry any
     * subset of them, and a missing one is null rather than 0.
     */
    private Integer sheets;
    private Integer meters;
    private Integer squareMeters;
    /**
     * Consumption and the two hourly rates are nullable Doubles, unlike value, so callers can see
     * when they were not sent.
     */
    private Double litersConsumed;
    private Double sheetsPerHour;
    private Double squareMetersPerHour;
    /**
     * The whole object is null when its key is missing, so getPressState().getState() throws
     * NullPointerException unless it is checked first.
     */
    private PressState pressState;
    private String maintenanceState;
    /**
     * underWarranty and inShift are Boolean wrappers with three outcomes: true, false, or null
     * when not sent. Unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean underWarranty;
    private Boolean inShift;
    /**
     * A primitive int, so a missing key reads as 0 minutes and looks the same as a state that has
     * just been entered. lastSeenMin is an Integer and stays null instead.
     */
    private int timeInStateMin;
    private Integer lastSeenMin;
    /**
     * timeToDone and currentJobTimeToDone share the TimeToDone shape, a duration plus a unit name,
     * so the same code can read either one.
     */
    private TimeToDone timeToDone;
    /**
     * printedJobs and jobsInQueue are counts sent on their own and are set independently of the
     * job lists below.
     */
    private Integer printedJobs;
    private Integer jobsInQueue;
    /**
     * Holds only the job's text; its progress and remaining time come in the two fields that
     * follow.
     */
    private String currentJob;
    private Integer currentJobProgress;
    private TimeToDone currentJobTimeToDone;
    /**
     * Both job lists keep the order of the JSON array, and each Job also carries its own index.
     */
    private List<Job> nextTenJobs;
    private List<Job> lastPrintedJobs;
    private Boolean extraJobsDataExists;
    private OperatorInfo operatorInfo;
    /**
     * Kept as raw text and not parsed into a date here.
     */
    private String lastUpdateLfp;
    /**
     * The three counts are nullable Integers set independently of any list, so substratesCount is
     * not tied to the size of substrates.
     */
    private Integer advicesCount;
    private Integer substratesCount;
    private Integer maintenanceRoutinesCount;
    /**
     * An Integer, so Jackson rejects a JSON number above Integer.MAX_VALUE (2,147,483,647) for
     * this field rather than wrapping it.
     */
    private Integer totalPrintedImpsSinceInstallation;
    /**
     * Null when the key is absent; the score inside it is also a nullable Double.
     */
    private ColorStatusData colorStatusData;
    private List<Substrates> substrates;


    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public List<ImpressionValue> getValues() {
        return values;
    }

    public void setValues(List<ImpressionValue> values) {
        this.values = values;
    }

    public String getImpressionType() {
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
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

    public Integer getSquareMeters() {
        return squareMeters;
    }

    public void setSquareMeters(Integer squareMeters) {
        this.squareMeters = squareMeters;
    }

    public Double getLitersConsumed() {
        return litersConsumed;
    }

    public void setLitersConsumed(Double litersConsumed) {
        this.litersConsumed = litersConsumed;
    }

    public Double getSheetsPerHour() {
        return sheetsPerHour;
    }

    public void setSheetsPerHour(Double sheetsPerHour) {
        this.sheetsPerHour = sheetsPerHour;
    }

    public Double getSquareMetersPerHour() {
        return squareMetersPerHour;
    }

    public void setSquareMetersPerHour(Double squareMetersPerHour) {
        this.squareMetersPerHour = squareMetersPerHour;
    }

    public PressState getPressState() {
        return pressState;
    }

    public void setPressState(PressState pressState) {
        this.pressState = pressState;
    }

    public String getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(String maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    /**
     * Returns the wrapper, so the result is null rather than false when the key was absent.
     * Boolean.TRUE.equals(isUnderWarranty()) tests it without unboxing a null.
     */
    public Boolean isUnderWarranty() {
        return underWarranty;
    }

    public void setUnderWarranty(Boolean underWarranty) {
        this.underWarranty = underWarranty;
    }

    public Boolean getInShift() {
        return inShift;
    }

    public void setInShift(Boolean inShift) {
        this.inShift = inShift;
    }

    public int getTimeInStateMin() {
        return timeInStateMin;
    }

    public void setTimeInStateMin(int timeInStateMin) {
        this.timeInStateMin = timeInStateMin;
    }

    public Integer getLastSeenMin() {
        return lastSeenMin;
    }

    public void setLastSeenMin(Integer lastSeenMin) {
        this.lastSeenMin = lastSeenMin;
    }

    public TimeToDone getTimeToDone() {
        return timeToDone;
    }

    public void setTimeToDone(TimeToDone timeToDone) {
        this.timeToDone = timeToDone;
    }

    public Integer getPrintedJobs() {
        return printedJobs;
    }

    public void setPrintedJobs(Integer printedJobs) {
        this.printedJobs = printedJobs;
    }

    public Integer getJobsInQueue() {
        return jobsInQueue;
    }

    public void setJobsInQueue(Integer jobsInQueue) {
        this.jobsInQueue = jobsInQueue;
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

    public TimeToDone getCurrentJobTimeToDone() {
        return currentJobTimeToDone;
    }

    public void setCurrentJobTimeToDone(TimeToDone currentJobTimeToDone) {
        this.currentJobTimeToDone = currentJobTimeToDone;
    }

    public List<Job> getNextTenJobs() {
        return nextTenJobs;
    }

    public void setNextTenJobs(List<Job> nextTenJobs) {
        this.nextTenJobs = nextTenJobs;
    }

    public List<Job> getLastPrintedJobs() {
        return lastPrintedJobs;
    }

    public void setLastPrintedJobs(List<Job> lastPrintedJobs) {
        this.lastPrintedJobs = lastPrintedJobs;
    }

    public Boolean getExtraJobsDataExists() {
        return extraJobsDataExists;
    }

    public void setExtraJobsDataExists(Boolean extraJobsDataExists) {
        this.extraJobsDataExists = extraJobsDataExists;
    }

    public OperatorInfo getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(OperatorInfo operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public String getLastUpdateLfp() {
        return lastUpdateLfp;
    }

    public void setLastUpdateLfp(String lastUpdateLfp) {
        this.lastUpdateLfp = lastUpdateLfp;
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

    /**
     * Stores the given list itself rather than a copy, as every list setter in this class does, so
     * later changes to that list show through the getter.
     */
    public void setSubstrates(List<Substrates> substrates) {
        this.substrates = substrates;
    }

    /**
     * The print volume of one impression type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImpressionValue {
        private String name;
        /**
         * A Double wrapper, so an impression type can arrive with a null figure while still
         * carrying its name.
         */
        private Double value;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    /**
     * The press's state and the colour the backend gives it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PressState {
        /**
         * Both fields are plain text as sent. color is not parsed into a colour value here, so
         * whatever format the backend uses passes through unchanged.
         */
        private String state;
        private String color;


        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * A duration in a TimeUnit name (SECONDS, MINUTES...).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TimeToDone {
        /**
         * duration is a primitive int, so a missing key reads as 0; unit is free text that nothing
         * here checks. Example: duration 90 with unit MINUTES means an hour and a half, and
         * TimeUnit.valueOf(unit) gives the matching enum constant for such names.
         */
        private int duration;
        private String unit;


        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * A queued or last printed job.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Job {
        /**
         * A primitive int, so every job sent without an index reads as 0, and several such jobs
         * then share that index.
         */
        private int index;
        private String jobName;
        /**
         * Null when the job has no time object; otherwise it is read the same way as timeToDone.
         */
        private TimeToDone timeToComplete;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public TimeToDone getTimeToComplete() {
            return timeToComplete;
        }

        public void setTimeToComplete(TimeToDone timeToComplete) {
            this.timeToComplete = timeToComplete;
        }
    }

    /**
     * The operator signed in at the press.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OperatorInfo {
        /**
         * All four fields are independent nullable strings. The image address is kept as text, and
         * nothing here loads or checks it.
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
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ColorStatusData {
        /**
         * colorState, standard and testID are passed through as text, and date is unparsed text.
         * score is a nullable Double, so a test without a score reads null rather than 0.
         */
        private String colorState;
        private String date;
        private Double score;
        private String standard;
        private String testID;


        public String getColorState() {
            return colorState;
        }

        public void setColorState(String colorState) {
            this.colorState = colorState;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getTestID() {
            return testID;
        }

        public void setTestID(String testID) {
            this.testID = testID;
        }
    }

    /**
     * A substrate installed in the press.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Substrates {
        /**
         * The physical figures are independent nullable Doubles, so a substrate can carry any
         * subset of them. gloss is text, not a number, and no units are stated here.
         */
        private String name;
        private Double thickness;
        private Double weight;
        private Double length;
        private Double width;
        private String gloss;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getThickness() {
            return thickness;
        }

        public void setThickness(Double thickness) {
            this.thickness = thickness;
        }

        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public Double getLength() {
            return length;
        }

        public void setLength(Double length) {
            this.length = length;
        }

        public Double getWidth() {
            return width;
        }

        public void setWidth(Double width) {
            this.width = width;
        }

        public String getGloss() {
            return gloss;
        }

        public void setGloss(String gloss) {
            this.gloss = gloss;
        }
    }
}
