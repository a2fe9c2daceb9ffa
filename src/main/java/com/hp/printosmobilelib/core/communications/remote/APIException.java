package com.hp.printosmobilelib.core.communications.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobilelib.core.communications.remote.models.AAAError;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.Serializable;

import okhttp3.ResponseBody;

/**
 * Exception thrown from a {@link retrofit2.Retrofit} Call when an unexpected response is received.
 */
public class APIException extends RuntimeException implements Serializable {

    /**
     * These status codes are shared with the call adapter and the interceptor, and the
     * code-to-kind mappings in Kind.from, getErrorCode and throwApiExceptionIfAny all compare
     * against them.
     */
    public static final int SERVER_BAD_GATEWAY_ERROR_CODE = 502;
    public static final int NO_CONTENT_CODE = 204;
    public static final int UNAUTHORIZED_ERROR_CODE = 401;
    public static final int URL_NOT_FOUND_ERROR_CODE = 404;
    public static final int INTERNAL_SERVER_ERROR_CODE = 500;
    public static final int SERVICE_UNAVAILABLE_ERROR_CODE = 503;
    public static final int SERVICE_TIME_OUT_ERROR_CODE = 504;
    public static final int CONFLICT_ERROR_CODE = 409;
    public static final int INVALID_ERROR_CODE = 400;
    public static final int ACTION_BLOCKED_ERROR_CODE = 403;

    private static final String TAG = APIException.class.getCanonicalName();
    /**
     * Identifies the event kind which triggered a {@link APIException}.
     */
    public enum Kind {

        /**
         * An status code for a response that indicates that the request could not be understood by
         * the server.
         */
        INVALID,
        /**
         * An status code for a response that indicates that the request could not be fulfilled due
         * to a conflict with the current state of the resource
         */
        CONFLICT,
        /**
         * An {@link java.io.IOException} occurred while communicating to the server.
         */
        NETWORK,

        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,

        /**
         * An status code for a response that indicates that the request requires user
         * authentication.
         */
        UNAUTHORIZED,

        /**
         * An status code for a response that indicates that an internal error has occurred on the
         * server.
         */
        INTERNAL_SERVER_ERROR,

        /**
         * An status code for a response that indicates that a URL is not existing on the server.
         */
        URL_NOT_FOUND_ERROR,
        SERVICE_UNAVAILABLE,
        FILE_NOT_FOUND,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED,
        SERVICE_TIME_OUT,
        UNKNOWN_USER,
        ACTION_BLOCKED,
        EMPTY_NULL_RESPONSE;

        /**
         * Gives the text used as the exception message and the cause message. Kinds without a
         * case, such as UNEXPECTED, fall through to "unknown".
         */
        public static String getName(final Kind kind) {
            switch (kind) {
                case NETWORK:
                    return "Network";
                case HTTP:
                    return "http";
                case UNAUTHORIZED:
                    return "unauthorized";
                case INTERNAL_SERVER_ERROR:
                    return "internal server error";
                case URL_NOT_FOUND_ERROR:
                    return "url not found";
                case SERVICE_UNAVAILABLE:
                    return "service_unavailable";
                case SERVICE_TIME_OUT:
                    return "service_time_out";
                case FILE_NOT_FOUND:
                    return "file_not_found";
                case UNKNOWN_USER:
                    return "unknown_user";
                case CONFLICT:
                    return "Conflict";
                case INVALID:
                    return "Invalid";
                case ACTION_BLOCKED:
                    return "action_blocked";
                case EMPTY_NULL_RESPONSE:
                    return "empty_null_response";
                default:
                    return "unknown";
            }
        }

        /**
         * Maps an HTTP status to a kind. 502 is folded into INTERNAL_SERVER_ERROR together with
         * 500. Any unlisted code, including 2xx, becomes UNEXPECTED. No status ever yields
         * NETWORK, HTTP, FILE_NOT_FOUND, UNKNOWN_USER or EMPTY_NULL_RESPONSE.
         */
        public static Kind from(int httpCode) {
            if (httpCode == URL_NOT_FOUND_ERROR_CODE) {
                return APIException.Kind.URL_NOT_FOUND_ERROR;
            } else if (httpCode == UNAUTHORIZED_ERROR_CODE) {
                return APIException.Kind.UNAUTHORIZED;
            } else if (httpCode == INTERNAL_SERVER_ERROR_CODE
                    || httpCode == SERVER_BAD_GATEWAY_ERROR_CODE) {
                return Kind.INTERNAL_SERVER_ERROR;
            } else if (httpCode == SERVICE_UNAVAILABLE_ERROR_CODE) {
                return Kind.SERVICE_UNAVAILABLE;
            } else if (httpCode == SERVICE_TIME_OUT_ERROR_CODE) {
                return Kind.SERVICE_TIME_OUT;
            } else if (httpCode == CONFLICT_ERROR_CODE) {
                return Kind.CONFLICT;
            } else if (httpCode == INVALID_ERROR_CODE) {
                return Kind.INVALID;
            } else if (httpCode == ACTION_BLOCKED_ERROR_CODE) {
                return Kind.ACTION_BLOCKED;
            } else {
                return Kind.UNEXPECTED;
            }

        }
    }

    /**
     * Create an instance indicating a non-successful response received from the server.
     */
    public static APIException create(Kind kind) {
        return new APIException(kind);
    }

    /**
     * Create an instance indicating a non-successful response received from the server.
     */
    public static APIException create(
            Kind kind, ResponseBody responseBody) {
        // A null kind is replaced here because the constructor switches on it in getName, and a
        // switch on a null enum throws NullPointerException.
        if (kind == null) {
            kind = Kind.UNEXPECTED;
        }
        return new APIException(kind, responseBody);
    }

    private final Kind kind;
    private AAAError aaaError;

    APIException(Kind kind) {
        // The message and the cause both carry only the kind's name. The cause is a fresh
        // RuntimeException, not the throwable that led here.
        super(Kind.getName(kind), new RuntimeException(Kind.getName(kind)));
        this.kind = kind;
    }

    APIException(Kind kind,
                 ResponseBody responseBody) {
        this(kind);
        // A missing or unparsable body leaves aaaError null; construction does not fail because of
        // it.
        aaaError = readErrorResponse(responseBody);
    }

    private AAAError readErrorResponse(ResponseBody responseBody) {
        AAAError error = null;
        if (responseBody == null) {
            return null;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // bytes() reads the whole body, so it cannot be read again afterwards. Parse and read
            // errors are only logged.
            error = mapper.readValue(responseBody.bytes(), AAAError.class);
        } catch (Exception e) {
            HPLogger.e(TAG, "Unable to parse the error response", e);
        }
        return error;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {

        return kind;
    }

    /**
     * Set AAA error.
     */
    public void setAaaError(AAAError aaaError) {
        this.aaaError = aaaError;
    }

    /**
     * Get AAA error related object {@link AAAError}.
     */

    public AAAError getAAAError() {
        return aaaError;
    }

    /**
     * This is the inverse of Kind.from for most kinds, but it is lossy. For example, from(502)
     * gives INTERNAL_SERVER_ERROR, which returns 500 here. ACTION_BLOCKED and every non-HTTP kind
     * return 0.
     */
    public int getErrorCode() {
        if (kind == APIException.Kind.URL_NOT_FOUND_ERROR) {
            return APIException.URL_NOT_FOUND_ERROR_CODE;
        } else if (kind == APIException.Kind.UNAUTHORIZED) {
            return APIException.UNAUTHORIZED_ERROR_CODE;
        } else if (kind == APIException.Kind.INTERNAL_SERVER_ERROR) {
            return APIException.INTERNAL_SERVER_ERROR_CODE;
        } else if (kind == APIException.Kind.SERVICE_UNAVAILABLE) {
            return APIException.SERVICE_UNAVAILABLE_ERROR_CODE;
        } else if (kind == Kind.SERVICE_TIME_OUT) {
            return APIException.SERVICE_TIME_OUT_ERROR_CODE;
        } else if (kind == APIException.Kind.CONFLICT) {
            return APIException.CONFLICT_ERROR_CODE;
        } else if (kind == APIException.Kind.INVALID) {
            return APIException.INVALID_ERROR_CODE;
        }  else {
            return 0;
        }
    }

    /**
     * SocketTimeoutException and SSLException are mapped to these kinds by the call adapter, so
     * those also count as server-side.
     */
    public boolean isServerSideIssue(){
        return kind == APIException.Kind.INTERNAL_SERVER_ERROR || kind == APIException.Kind.SERVICE_UNAVAILABLE || kind == Kind.SERVICE_TIME_OUT;
    }



}
