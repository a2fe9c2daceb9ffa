/*
 * Models a paged list of part numbers, written out in the order "total", "count", "members". The
 * two counts are boxed Longs and "members" is a list of PartNumber. Because all three are objects,
 * any of them missing from the input stays null and is then left out of the output. Unknown keys
 * go to a side map and are written back alongside the declared ones.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "total",
        "count",
        "members"
})
@SuppressWarnings("unused")
public class SIMPartMapDataModel {

    private static final long serialVersionUID = 3567002740018059919L;
    @JsonProperty("total")
    private Long total;
    @JsonProperty("count")
    private Long count;
    // The JSON key "members" maps to this field through the annotations, so renaming the field or
    // its accessors does not change the wire format as long as the annotations stay.
    @JsonProperty("members")
    private List<PartNumber> partNumberList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("total")
    public Long getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(Long total) {
        this.total = total;
    }

    @JsonProperty("count")
    public Long getCount() {
        return count;
    }

    @JsonProperty("count")
    public void setCount(Long count) {
        this.count = count;
    }

    @JsonProperty("members")
    public List<PartNumber> getPartNumberList() {
        // Returns the stored list itself, so changes made through it are seen by later reads and
        // by serialisation.
        return partNumberList;
    }

    @JsonProperty("members")
    public void setPartNumberList(List<PartNumber> parentBatchSet) {
        this.partNumberList = parentBatchSet;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
