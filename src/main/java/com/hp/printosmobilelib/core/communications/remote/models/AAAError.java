package com.hp.printosmobilelib.core.communications.remote.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Error body of a failed call: {"message": "...", "smsError": {"statusCode": 409,
 * "subCode": "2000", "message": "..."}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AAAError {

    @JsonProperty("message")
    private String message;
    @JsonProperty("smsError")
    private SmsError smsError;

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("smsError")
    public SmsError getSmsError() {
        return smsError;
    }

    /**
     * Details of the error: the HTTP status the service meant, a sub-code and a message.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SmsError {

        @JsonProperty("statusCode")
        private Integer statusCode;
        @JsonProperty("subCode")
        private ErrorSubCode subCode;
        @JsonProperty("message")
        private String message;

        @JsonProperty("statusCode")
        public Integer getStatusCode() {
            return statusCode;
        }

        /**
         * Null when the body has no sub-code or one not listed in {@link ErrorSubCode}.
         */
        @JsonProperty("subCode")
        public ErrorSubCode getSubCode() {
            return subCode;
        }

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }
    }

    /**
     * Sub-codes the app reacts to. In JSON each is its code, or its name.
     */
    public enum ErrorSubCode {
        /**
         * The e-mail already belongs to a user of the organization.
         */
        ERROR_CODE_2000("2000"),
        /**
         * The user has not accepted the EULA yet.
         */
        EULA_NOT_ACCEPTED("EULA_NOT_ACCEPTED");

        private final String code;

        ErrorSubCode(String code) {
            this.code = code;
        }

        @JsonValue
        public String getCode() {
            return code;
        }

        @JsonCreator
        public static ErrorSubCode from(String value) {
            if (value == null) {
                return null;
            }
            for (ErrorSubCode subCode : values()) {
                if (subCode.code.equalsIgnoreCase(value) || subCode.name().equalsIgnoreCase(value)) {
                    return subCode;
                }
            }
            return null;
        }
    }
}
