/*
 * Holds six counters for an order part, read from and written to JSON under the same names as the
 * fields, each exposed through a JsonProperty getter and setter pair. Unknown JSON properties are
 * ignored. Any counter missing from the input keeps the int default of 0.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderPartAggregationData implements Serializable {

	/**
	 * The fields are package-private, so other classes in this package can read or set the
	 * counters directly without the accessors. They are plain ints with no range check, so a
	 * negative number from JSON is stored as given.
	 */
	@JsonProperty("totalCreated")
	int totalCreated;
	@JsonProperty("totalApproved")
	int totalApproved;
	@JsonProperty("totalPendingExternalSource")
	int totalPendingExternalSource;
	@JsonProperty("totalWaitingForPackaging")
	int totalWaitingForPackaging;
	@JsonProperty("totalPackaged")
	int totalPackaged;
	@JsonProperty("totalDelivery")
	int totalDelivery;

	@JsonProperty("totalCreated")
	public int getTotalCreated() {
		return totalCreated;
	}

	@JsonProperty("totalCreated")
	public void setTotalCreated(int totalCreated) {
		this.totalCreated = totalCreated;
	}

	@JsonProperty("totalApproved")
	public int getTotalApproved() {
		return totalApproved;
	}

	@JsonProperty("totalApproved")
	public void setTotalApproved(int totalApproved) {
		this.totalApproved = totalApproved;
	}

	@JsonProperty("totalPendingExternalSource")
	public int getTotalPendingExternalSource() {
		return totalPendingExternalSource;
	}

	@JsonProperty("totalPendingExternalSource")
	public void setTotalPendingExternalSource(int totalPendingExternalSource) {
		this.totalPendingExternalSource = totalPendingExternalSource;
	}

	@JsonProperty("totalWaitingForPackaging")
	public int getTotalWaitingForPackaging() {
		return totalWaitingForPackaging;
	}

	@JsonProperty("totalWaitingForPackaging")
	public void setTotalWaitingForPackaging(int totalWaitingForPackaging) {
		this.totalWaitingForPackaging = totalWaitingForPackaging;
	}

	@JsonProperty("totalPackaged")
	public int getTotalPackaged() {
		return totalPackaged;
	}

	@JsonProperty("totalPackaged")
	public void setTotalPackaged(int totalPackaged) {
		this.totalPackaged = totalPackaged;
	}

	@JsonProperty("totalDelivery")
	public int getTotalDelivery() {
		return totalDelivery;
	}

	@JsonProperty("totalDelivery")
	public void setTotalDelivery(int totalDelivery) {
		this.totalDelivery = totalDelivery;
	}
}
