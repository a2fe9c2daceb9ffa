package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.Objects;

/**
 * A single scanned unit (the smallest item with a serial). Units built locally for items without a
 * serial (ghost) or for parts outside track and trace (non-TT) get a generated serial carrying a
 * marker, so they can be told apart after a JSON round trip too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitDataModel implements Serializable {

	private static final String NonTT_UNIT_MARKER = "NonTT_UNIT";
	private static final String GHOST_UNIT_MARKER = "GHOST_UNIT";
	private static final String TYPE_UNIT = "UNIT";

	public static GhostSerialUnit createGhostSerialUnit(PartNumber partNumber) {
		return new GhostSerialUnit(partNumber);
	}

	public static NonTTSerialUnit createNonTTSerialUnit(PartNumber partNumber) {
		return new NonTTSerialUnit(partNumber);
	}

	/**
	 * Unit with no scanned serial, e.g. "UNIT_GHOST_UNIT_ABC_0.4183" for part "ABC". The random
	 * suffix keeps units of the same part from being equal, since equality goes by serial.
	 */
	public static class GhostSerialUnit extends UnitDataModel implements Serializable {
		@JsonIgnore
		public GhostSerialUnit(PartNumber partNumber) {
			init(partNumber, GHOST_UNIT_MARKER);
		}
	}

	/**
	 * Unit of a part that is not tracked by serials.
	 */
	public static class NonTTSerialUnit extends UnitDataModel implements Serializable {
		@JsonIgnore
		public NonTTSerialUnit(PartNumber partNumber) {
			init(partNumber, NonTT_UNIT_MARKER);
		}
	}

	@JsonProperty("serial")
	private String serial;
	@JsonProperty("partNumber")
	private String partNumber;
	@JsonProperty("type")
	private String type;

	protected void init(PartNumber partNumber, String marker) {
		String partNumberName = partNumber.getName().trim();
		setSerial(String.join("_", TYPE_UNIT, marker, partNumberName, String.valueOf(Math.random())));
		setPartNumber(partNumberName);
		setType(TYPE_UNIT);
	}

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

	@JsonProperty("type")
	public String getType() {
		return type;
	}

	@JsonProperty("type")
	public void setType(String type) {
		this.type = type;
	}

	@JsonIgnore
	public boolean isGhostSerialUnit() {
		return getSerial() != null && getSerial().contains(GHOST_UNIT_MARKER);
	}

	@JsonIgnore
	public boolean isNonTTSerialUnit() {
		return getSerial() != null && getSerial().contains(NonTT_UNIT_MARKER);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		UnitDataModel test = (UnitDataModel) obj;
		return getSerial().equalsIgnoreCase(test.getSerial());
	}

	@Override
	public int hashCode() {
		return Objects.hash(caseInsensitiveHash(getSerial()));
	}

	private static int caseInsensitiveHash(String s) {
		if (s == null)
			return 0;
		int h = 0;
		for (int i = 0; i < s.length(); ) {
			int cp = s.codePointAt(i);
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return h;
	}

	/**
	 * A ghost or non-TT unit comes back as a plain UnitDataModel; its serial still carries the
	 * marker, so isGhostSerialUnit and isNonTTSerialUnit still answer for it.
	 */
	@JsonIgnore
	public UnitDataModel deepClone() throws JsonProcessingException {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		JsonNode tree = objectMapper.valueToTree(this);
		return objectMapper.treeToValue(tree, UnitDataModel.class);
	}
}
