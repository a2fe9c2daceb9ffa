/*
 * Holds display data for a list of print jobs: the per-job records, a total job count and an ink
 * catalogue used to label and colour ink usage. JobViewModel is a plain Serializable record of one
 * job's timing, counts, substrate and press details, with nested lists of per-ink impressions and
 * substrate names. JobDetailsInkEnum maps an ink tag string to a constant that carries a name
 * string, a colour and, for some whites, a tiled pattern drawable. Tags it does not recognise map
 * to OTHER.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class JobsViewModel {
	/**
	 * Job rows and the total count are set separately; totalJobs is stored as given and is not
	 * computed from the list.
	 */
	List<JobViewModel> jobViewModels;
	int totalJobs;

	public void setTotalJobs(int totalJobs) {
		this.totalJobs = totalJobs;
	}

	public int getTotalJobs() {
		return totalJobs;
	}

	public void setJobViewModels(List<JobViewModel> jobViewModels) {
		this.jobViewModels = jobViewModels;
	}

	public List<JobViewModel> getJobViewModels() {
		return jobViewModels;
	}

	/**
	 * Each constant carries a match tag, a name string resource, a colour resource and a pattern
	 * drawable, with -1 where there is no pattern.
	 */
	public enum JobDetailsInkEnum  implements Serializable{
		CYAN("Cyan", R.string.cyan, R.color.cyan, -1),
		MAGENTA("Magenta", R.string.magenta, R.color.magenta, -1),
		YELLOW("Yellow", R.string.yellow, R.color.yellow, -1),
		BLACK("Black", R.string.black, R.color.black, -1),
		WHITE("White", R.string.white, R.color.white, -1),
		/**
		 * The tags "WhiteForSleeves" and "White for sleeves" give the same name, colour and
		 * pattern, and so do StandardWhite and WhitePlus below.
		 */
		WHITE_FOR_SLEEVES("WhiteForSleeves", R.string.white_for_sleeves, R.color.white_for_sleeves, R.drawable.tiled_white_sleeve),
		WHITE_FOR_SLEEVES_V2("White for sleeves", R.string.white_for_sleeves, R.color.white_for_sleeves, R.drawable.tiled_white_sleeve),
		STANDARD_WHITE("StandardWhite", R.string.standard_white, R.color.standard_white, R.drawable.tiled_white_plus),
		WHITE_PLUS("WhitePlus", R.string.standard_white, R.color.standard_white, R.drawable.tiled_white_plus),
		PREMIUM_WHITE("PremiumWhite", R.string.premium_white, R.color.premium_white, R.drawable.tiled_white_premium),
		ORANGE("Orange", R.string.orange, R.color.orange, -1),
		VIOLET("Violet", R.string.violet, R.color.violet, -1),
		GREEN("Green", R.string.green, R.color.green, -1),
		LIGHT_CYAN("LightCyan", R.string.light_cyan, R.color.light_cyan, -1),
		LIGHT_MAGENTA("LightMagenta", R.string.light_magenta, R.color.light_magenta, -1),
		OTHER_SPECIAL_COLORS("OtherSpecialColors", R.string.other_special_colors, R.color.other_special_colors, -1),
		OTHER("Other", R.string.other, R.color.other, -1);


		int nameID;
		int colorID;
		int patternID;
		String tag;

		JobDetailsInkEnum(String tag,int nameID, int colorID, int patternID) {
			this.tag = tag;
			this.nameID = nameID;
			this.colorID = colorID;
			this.patternID = patternID;
		}

		public int getNameID() {
			return nameID;
		}

		public int getColorID() {
			return colorID;
		}

		public int getPatternID() {
			return patternID;
		}

		/**
		 * Matches tags case-insensitively in declaration order. For example, "cyan" gives CYAN,
		 * "white for sleeves" gives WHITE_FOR_SLEEVES_V2, and null or an unknown tag such as
		 * "Gold" gives OTHER, so callers never receive null.
		 */
		public static JobDetailsInkEnum from(String value) {
			if(value == null){
				return OTHER;
			}

			for (JobDetailsInkEnum entry : values()){
				if(entry.tag.equalsIgnoreCase(value)){
					return entry;
				}
			}

			return OTHER;
		}
	}


	/**
	 * One job's details. This class and its nested types are Serializable, which also requires the
	 * list fields' implementations to be Serializable when the object is written.
	 */
	public static class JobViewModel  implements Serializable{
		private long totalJobDuration;
		private long totalPrintingTime;
		/**
		 * Stored as given; no link to totalPrintingTime or totalJobDuration is enforced here.
		 */
		private float netPrintingTimePercent;
		private int sepEPM;
		private int impressions;
		private int copies;
		private int printAttempts;
		private int failures;
		private String jobName;
		private Date jobStartTime;
		private Date endTime;
		/**
		 * Position value set by the caller; nothing here keeps it in step with the job's place in
		 * jobViewModels.
		 */
		private int index;
		private String jobId;
		/**
		 * The substrate amount is kept as text, and its unit is held both as a
		 * JobsDataManager.SubstrateUnit and as a display string. The setters do not keep these
		 * consistent.
		 */
		private String substrateValue;
		private JobsDataManager.SubstrateUnit substrateUnit;
		private List<JobDetailsSubstrateViewModel> substrateViewModels;
		private String pressName;
		private String serialNumber;
		private String substrateUnitString;
		/**
		 * Null until set, as are the other list and object fields, so readers must check before
		 * iterating.
		 */
		private List<JobDetailsInkViewModel> inkViewModels;

		public String getJobId() {
			return jobId;
		}

		public void setJobId(String jobId) {
			this.jobId = jobId;
		}

		public String getJobName() {
			return jobName;
		}

		public void setJobName(String jobName) {
			this.jobName = jobName;
		}

		public String getPressName() {
			return pressName;
		}

		public void setPressName(String pressName) {
			this.pressName = pressName;
		}

		public String getSerialNumber() {
			return serialNumber;
		}

		public void setSerialNumber(String serialNumber) {
			this.serialNumber = serialNumber;
		}

		public String getSubstrateUnitString() {
			return substrateUnitString;
		}

		public void setSubstrateUnitString(String substrateUnitString) {
			this.substrateUnitString = substrateUnitString;
		}


		public String getSubstrateValue() {
			return substrateValue;
		}

		public void setSubstrateValue(String substrateValue) {
			this.substrateValue = substrateValue;
		}

		public JobsDataManager.SubstrateUnit getSubstrateUnit() {
			return substrateUnit;
		}

		public void setSubstrateUnit(JobsDataManager.SubstrateUnit substrateUnit) {
			this.substrateUnit = substrateUnit;
		}

		public int getCopies() {
			return copies;
		}

		public void setCopies(int copies) {
			this.copies = copies;
		}

		public int getPrintAttempts() {
			return printAttempts;
		}

		public void setPrintAttempts(int printAttempts) {
			this.printAttempts = printAttempts;
		}

		public int getImpressions() {
			return impressions;
		}

		public void setImpressions(int impressions) {
			this.impressions = impressions;
		}

		public int getSepEPM() {
			return sepEPM;
		}

		public void setSepEPM(int sepEPM) {
			this.sepEPM = sepEPM;
		}

		public int getFailures() {
			return failures;
		}

		public void setFailures(int failures) {
			this.failures = failures;
		}

		public float getNetPrintingTimePercent() {
			return netPrintingTimePercent;
		}

		public void setNetPrintingTimePercent(float netPrintingTimePercent) {
			this.netPrintingTimePercent = netPrintingTimePercent;
		}

		public long getTotalPrintingTime() {
			return totalPrintingTime;
		}

		public void setTotalPrintingTime(long totalPrintingTime) {
			this.totalPrintingTime = totalPrintingTime;
		}

		public long getTotalJobDuration() {
			return totalJobDuration;
		}

		public void setTotalJobDuration(long totalJobDuration) {
			this.totalJobDuration = totalJobDuration;
		}

		public Date getJobStartTime() {
			return jobStartTime;
		}

		public void setJobStartTime(Date jobStartTime) {
			this.jobStartTime = jobStartTime;
		}

		public Date getEndTime() {
			return endTime;
		}

		public void setEndTime(Date endTime) {
			this.endTime = endTime;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public List<JobDetailsInkViewModel> getInkViewModels() {
			return inkViewModels;
		}

		public void setInkViewModels(List<JobDetailsInkViewModel> inkViewModels) {
			this.inkViewModels = inkViewModels;
		}

		public List<JobDetailsSubstrateViewModel> getSubstrateViewModels() {
			return substrateViewModels;
		}

		public void setSubstrateViewModels(List<JobDetailsSubstrateViewModel> substrateViewModels) {
			this.substrateViewModels = substrateViewModels;
		}

		/**
		 * Pairs one ink constant with its impression count.
		 */
		public static class JobDetailsInkViewModel  implements Serializable{
			private int impression;
			private JobDetailsInkEnum inkEnum;

			public JobDetailsInkEnum getInkEnum() {
				return inkEnum;
			}

			public void setInkEnum(JobDetailsInkEnum inkEnum) {
				this.inkEnum = inkEnum;
			}

			public int getImpression() {
				return impression;
			}

			public void setImpression(int impression) {
				this.impression = impression;
			}
		}

		/**
		 * Substrate entry that holds only a name.
		 */
		public static class JobDetailsSubstrateViewModel  implements Serializable{
			private String name;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}
		}
	}
}
