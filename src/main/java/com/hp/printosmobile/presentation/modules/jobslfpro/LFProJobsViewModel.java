/*
 * Holds the display data for a list of large-format print jobs: a total count plus one model per
 * job. Each job model can carry ink usage entries and a cost breakdown as nested models. All three
 * nested types are Serializable so a job can be passed through a Bundle or Intent. Apart from
 * getJobName, every member only stores and returns values.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

class LFProJobsViewModel {

    /**
     * Kept separately from the job list and never derived from jobViewModels.size(), so the two
     * can differ.
     */
    private int totalJobs;
    private List<LFProJobViewModel> jobViewModels;

    void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    int getTotalJobs() {
        return totalJobs;
    }

    void setJobViewModels(List<LFProJobViewModel> jobViewModels) {
        this.jobViewModels = jobViewModels;
    }

    List<LFProJobViewModel> getJobViewModels() {
        return jobViewModels;
    }

    /**
     * Serializable, so every field value must serialize too, including the concrete List
     * implementation given to setInkViewModels.
     */
    public static class LFProJobViewModel implements Serializable {

        private LFProJobsDataManager.JobsEnum jobEnum;
        private String jobName;
        /**
         * Copy counts are stored as ready-made strings, so nothing here parses or compares them as
         * numbers.
         */
        private String printedCopies;
        private String requestCopies;
        private String printerName;
        private Date jobStartTime;
        private Date endTime;
        private String substrateName;
        private String printerMode;
        private String paperMode;
        private double substrateValue;
        private List<LFProJobInkViewModel> inkViewModels;
        private String inkTotalUsage;
        private String dualSide;
        private int index;
        /**
         * When true, getJobName ignores the stored name.
         */
        private boolean isPrinterRoutineJob;
        /**
         * Length, width and area default to 0.0, so this flag is the only way to tell missing
         * dimensions from real zero values.
         */
        private boolean dimensionDataAvailable;
        private double length;
        private double width;
        private double area;
        /**
         * A job whose format is never set reports SHEETS, not null.
         */
        private SubstrateModel.SubstrateMediaFormat substrate = SubstrateModel.SubstrateMediaFormat.SHEETS;
        /**
         * Stays null until setCostsModel is called, so callers must check for null before reading
         * costs.
         */
        private LfproJobCostModel costsModel;
        private String thumbnailUrl;

        /**
         * For routine jobs this resolves the localized label from the application context on every
         * call, so it follows the current locale. Otherwise it returns the stored name, which may
         * be null.
         */
        public String getJobName() {
            if (isPrinterRoutineJob) {
                return PrintOSApplication.getAppContext().getString(R.string.lfpro_printer_routine);
            }
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        LFProJobsDataManager.JobsEnum getJobEnum() {
            return jobEnum;
        }

        void setJobEnum(LFProJobsDataManager.JobsEnum jobEnum) {
            this.jobEnum = jobEnum;
        }

        String getPrintedCopies() {
            return printedCopies;
        }

        void setPrintedCopies(String printedCopies) {
            this.printedCopies = printedCopies;
        }

        String getRequestCopies() {
            return requestCopies;
        }

        void setRequestCopies(String requestCopies) {
            this.requestCopies = requestCopies;
        }

        String getPrinterName() {
            return printerName;
        }

        void setPrinterName(String printerName) {
            this.printerName = printerName;
        }

        Date getJobStartTime() {
            return jobStartTime;
        }

        void setJobStartTime(Date jobStartTime) {
            this.jobStartTime = jobStartTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        String getSubstrateName() {
            return substrateName;
        }

        void setSubstrateName(String substrateName) {
            this.substrateName = substrateName;
        }

        String getPrinterMode() {
            return printerMode;
        }

        void setPrinterMode(String printerMode) {
            this.printerMode = printerMode;
        }

        void setPaperMode(String paperMode) {
            this.paperMode = paperMode;
        }

        String getPaperMode() {
            return paperMode;
        }

        double getSubstrateValue() {
            return substrateValue;
        }

        void setSubstrateValue(double substrateValue) {
            this.substrateValue = substrateValue;
        }

        List<LFProJobInkViewModel> getInkViewModels() {
            return inkViewModels;
        }

        void setInkViewModels(List<LFProJobInkViewModel> inkViewModels) {
            this.inkViewModels = inkViewModels;
        }

        String getInkTotalUsage() {
            return inkTotalUsage;
        }

        void setInkTotalUsage(String inkTotalUsage) {
            this.inkTotalUsage = inkTotalUsage;
        }

        String getDualSide() {
            return dualSide;
        }

        void setDualSide(String dualSide) {
            this.dualSide = dualSide;
        }

        public double getWidth() {
            return width;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public double getLength() {
            return length;
        }

        public void setLength(double length) {
            this.length = length;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public SubstrateModel.SubstrateMediaFormat getSubstrate() {
            return substrate;
        }

        public void setSubstrate(SubstrateModel.SubstrateMediaFormat substrate) {
            this.substrate = substrate;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public LfproJobCostModel getCostsModel() {
            return costsModel;
        }

        public void setCostsModel(LfproJobCostModel costsModel) {
            this.costsModel = costsModel;
        }

        public void setIsPrinterRoutineJob(boolean printerRoutineJob) {
            this.isPrinterRoutineJob = printerRoutineJob;
        }

        public boolean isPrinterRoutineJob() {
            return isPrinterRoutineJob;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setDimensionDataAvailable(boolean dimensionDataAvailable) {
            this.dimensionDataAvailable = dimensionDataAvailable;
        }

        public boolean isDimensionDataAvailable() {
            return dimensionDataAvailable;
        }

        /**
         * Costs are boxed Doubles so that null can mean "not provided" as distinct from 0.0. The
         * total is stored as given and is never computed from the other three parts.
         */
        public static class LfproJobCostModel implements Serializable {
            private Double totalCost;
            private Double substrateCost;
            private Double inkCost;
            private Double otherCosts;
            private String currency;
            /**
             * The three flags are stored independently; nothing here keeps them consistent with
             * each other or with the cost values.
             */
            private boolean isPartialInkSetup;
            private boolean isPartialAssignment;
            private boolean needsSetup;

            public Double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(Double totalCost) {
                this.totalCost = totalCost;
            }

            public Double getSubstrateCost() {
                return substrateCost;
            }

            public void setSubstrateCost(Double substrateCost) {
                this.substrateCost = substrateCost;
            }

            public Double getInkCost() {
                return inkCost;
            }

            public void setInkCost(Double inkCost) {
                this.inkCost = inkCost;
            }

            public Double getOtherCosts() {
                return otherCosts;
            }

            public void setOtherCosts(Double otherCosts) {
                this.otherCosts = otherCosts;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public boolean isPartialInkSetup() {
                return isPartialInkSetup;
            }

            public void setPartialInkSetup(boolean partialInkSetup) {
                isPartialInkSetup = partialInkSetup;
            }

            public boolean isPartialAssignment() {
                return isPartialAssignment;
            }

            public void setPartialAssignment(boolean partialAssignment) {
                isPartialAssignment = partialAssignment;
            }

            public boolean isNeedsSetup() {
                return needsSetup;
            }

            public void setNeedsSetup(boolean needsSetup) {
                this.needsSetup = needsSetup;
            }
        }

        /**
         * Pairs one ink type with its usage, kept as preformatted text.
         */
        public static class LFProJobInkViewModel implements Serializable {

            private InkModel.InkEnum inkEnum;
            private String value;

            InkModel.InkEnum getInkEnum() {
                return inkEnum;
            }

            void setInkEnum(InkModel.InkEnum inkEnum) {
                this.inkEnum = inkEnum;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
