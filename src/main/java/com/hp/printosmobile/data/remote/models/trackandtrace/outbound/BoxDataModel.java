/*
 * Maps a box record to and from JSON with its serial, part number, unit list and type, and builds
 * two kinds of placeholder boxes through the static factories. Each placeholder constructor writes
 * a marker into the serial, fills the unit list with one generated unit per MPS of the part, and
 * stores that MPS as a fixed count. isGhostBox and isNonTTBox later recognise a box only by
 * finding its marker in the serial. Equality and hashing both go by the serial with case ignored,
 * and deepClone copies a box by turning it into a JSON tree and reading it back.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxDataModel implements Serializable {

	private static final String NonTT_BOX_MARKER = "NonTT_BOX";
	private static final String GHOST_BOX_MARKER = "GHOST_BOX";
	private static final String TYPE_BOX = "MPS";

	public static GhostSerialBox createNoSerialBox(PartNumber partNumber) {
		return new GhostSerialBox(partNumber);
	}

	public static NonTTSerialBox createNonTTSerialBox(PartNumber partNumber) {
		return new NonTTSerialBox(partNumber);
	}

	public static class GhostSerialBox extends BoxDataModel implements Serializable {
		@JsonIgnore
		private int embeddedUnitsCount;

		@JsonIgnore
		public GhostSerialBox(PartNumber partNumber) {
			int mps = partNumber.getMPS();
			String partNumberName = partNumber.getName().trim();
			// The serial is built as MPS_GHOST_BOX_<trimmed part name>_<random double in [0,1)>,
			// so a part named "AB " gives something like "MPS_GHOST_BOX_AB_0.42..."; the random
			// tail tells apart two boxes for the same part, and the marker is what isGhostBox
			// looks for.
			String newSerial = String.join("_", TYPE_BOX, GHOST_BOX_MARKER, partNumberName, String.valueOf(Math.random()));
			setSerial(newSerial);
			setEmbeddedUnitsCount(mps);
			setPartNumber(partNumberName);
			setType(TYPE_BOX);

			List<UnitDataModel> ghostUnitDataModels = new ArrayList<>();
			// One ghost unit is added per MPS; an MPS of zero or less leaves the list empty.
			for (int i = 0; i < mps; i++) {
				ghostUnitDataModels.add(UnitDataModel.createGhostSerialUnit(partNumber));
			}

			setResUnit(ghostUnitDataModels);
		}

		@JsonIgnore
		@Override
		public int getDeepTotalScannedUnitsCount() {
			return embeddedUnitsCount;
		}

		@JsonIgnore
		public void setEmbeddedUnitsCount(int embeddedUnitsCount) {
			this.embeddedUnitsCount = embeddedUnitsCount;
		}
	}

	public static class NonTTSerialBox extends BoxDataModel implements Serializable {
		@JsonIgnore
		private int embeddedUnitsCount;

		/**
		 *
		 * @param partNumber
		 * create non tt serial box
		 */
		@JsonIgnore
		public NonTTSerialBox(PartNumber partNumber) {
			int mps = partNumber.getMPS();
			String partNumberName = partNumber.getName().trim();
			// Same layout as the ghost serial but with the NonTT_BOX marker, for example
			// "MPS_NonTT_BOX_AB_0.42...".
			String newSerial = String.join("_", TYPE_BOX, NonTT_BOX_MARKER, partNumberName, String.valueOf(Math.random()));
			setSerial(newSerial);
			setEmbeddedUnitsCount(mps);
			setPartNumber(partNumberName);
			setType(TYPE_BOX);

			List<UnitDataModel> ghostUnitDataModels = new ArrayList<>();
			for (int i = 0; i < mps; i++) {
				ghostUnitDataModels.add(UnitDataModel.createNonTTSerialUnit(partNumber));
			}

			setResUnit(ghostUnitDataModels);
		}

		@Override
		@JsonIgnore
		public int getDeepTotalScannedUnitsCount() {
			return embeddedUnitsCount;
		}

		@JsonIgnore
		public void setEmbeddedUnitsCount(int embeddedUnitsCount) {
			this.embeddedUnitsCount = embeddedUnitsCount;
		}
	}


	@JsonProperty("serial")
	private String serial;
	@JsonProperty("partNumber")
	private String partNumber;
	@JsonProperty("resUnit")
	private List<UnitDataModel> resUnitDataModel = null;
	@JsonProperty("type")
	private String type; //Type of Box(typically it is  MPS as the name suggests it is only for  MPS parts)


	@JsonProperty("serial")
	public String getSerial() {
		return serial;
	}

	@JsonProperty("serial")
	public void setSerial(String serial) {
		this.serial = serial;
	}

	@JsonProperty("partNumber")
	public String getPartNumber() {
		return partNumber;
	}

	@JsonProperty("partNumber")
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	@JsonProperty("resUnit")
	public List<UnitDataModel> getResUnit() {
		return resUnitDataModel;
	}

	@JsonProperty("resUnit")
	public void setResUnit(List<UnitDataModel> resUnitDataModel) {
		this.resUnitDataModel = resUnitDataModel;
	}

	@JsonProperty("type")
	public String getType() {
		return type;
	}

	@JsonProperty("type")
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		// Because the classes must match exactly, a ghost box and a plain BoxDataModel with the
		// same serial are not equal.
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		BoxDataModel test = (BoxDataModel) obj;
		return getSerial().equalsIgnoreCase(test.getSerial());
	}

	@Override
	public int hashCode() {
		String serial = getSerial();
		// Lower-casing with Locale.ROOT gives the same hash to serials that equals treats as the
		// same when case is ignored.
		return Objects.hash(serial == null ? null : serial.toLowerCase(Locale.ROOT));
	}

	@JsonIgnore
	public void removeUnit(String serial) {
		UnitDataModel unitToRemove = null;
		// Only the first unit whose serial matches with case ignored is removed; if nothing
		// matches, the list is left as it is.
		for (UnitDataModel unitDataModel : getResUnit()) {
			if (unitDataModel.getSerial().equalsIgnoreCase(serial)) {
				unitToRemove = unitDataModel;
				break;
			}
		}
		if (unitToRemove != null) {
			getResUnit().remove(unitToRemove);
		}
	}

	@JsonIgnore
	public int getDeepTotalScannedUnitsCount() {
		int result = 0;
		List<UnitDataModel> resUnitDataModel = getResUnit();
		if (resUnitDataModel != null) {
			result = resUnitDataModel.size();
		}
		return result;
	}

	@JsonIgnore
	public boolean isGhostBox() {
		// This is a substring test, so any serial that contains GHOST_BOX anywhere counts as a
		// ghost box.
		return getSerial() != null && getSerial().contains(GHOST_BOX_MARKER);
	}

	@JsonIgnore
	public boolean isNonTTBox() {
		return getSerial() != null && getSerial().contains(NonTT_BOX_MARKER);
	}

	@JsonIgnore
	public BoxDataModel deepClone() throws JsonProcessingException {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JsonNode tree = objectMapper.valueToTree(this);
		return objectMapper.treeToValue(tree, BoxDataModel.class);
	}
}
