/*
 * Wraps Retrofit's RxJava call adapter so that errors reaching a subscriber come out as
 * APIException. ApiCallAdapterFactory.get asks the stock RxJava factory for an adapter and, when
 * one exists, hands it to RxCallAdapterWrapper. The wrapper's adapt checks each emitted Response
 * or ResponseBody in doOnNext. It then routes every error, whether thrown there or by the network
 * layer, through asRetrofitException. That method maps exception types and HTTP codes onto
 * APIException.Kind values and, through APIException.create, attaches the parsed error body.
 */
package com.hp.printosmobilelib.core.communications.remote;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Provide both {@link RxJavaCallAdapterFactory} behavior with our suitable behavior.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Stock RxJava factory that does the real adapting; this class only decorates the adapters it
     * returns.
     */
    private final RxJavaCallAdapterFactory original;

    /**
     * Private, so instances come only from create, which is what gets registered with
     * Retrofit.Builder.
     */
    private ApiCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    /**
     * Create an instance wrapping a default {@link RxJavaCallAdapterFactory}.
     */

    public static CallAdapter.Factory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter get(final Type returnType,
                           final Annotation[] annotations,
                           final Retrofit retrofit) {
        // A null from the stock factory means it cannot handle this return type; returning null
        // lets Retrofit try the next registered factory instead of wrapping nothing.
        if (original.get(returnType, annotations, retrofit) == null) {
            return original.get(returnType, annotations, retrofit);
        }
        // The raw cast types the adapter as producing Object, so adapt can treat its output as an
        // Observable.
        return new RxCallAdapterWrapper<>((CallAdapter) original.get(returnType, annotations, retrofit));
    }

    /**
     * Wrap the underlying RxJava {@link CallAdapter} by {@link Observable#doOnNext(Action1)}.
     */
    public static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, Object> wrapped;

        public RxCallAdapterWrapper(final CallAdapter<R, Object> calladapter) {
            RxJavaCallAdapterFactory.create();
            wrapped = calladapter;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(final Call<R> call) {
            // The checks run in doOnNext, so an exception thrown for an emission becomes an
            // onError, which onErrorResumeNext below then converts.
            return ((Observable) wrapped.adapt(call)).doOnNext(new Action1<Object>() {
                @Override
                public void call(final Object response) {
                    // A Response emission still carries its HTTP code, so an unsuccessful one is
                    // turned into an error here; any other emitted object passes through
                    // untouched.
                    if (response instanceof Response) {
                        throwApiExceptionIfAny((Response) response);
                    } else if (response instanceof ResponseBody) {
                        final ResponseBody responseBody = (ResponseBody) response;

                        // Only an exact length of zero counts as empty; an unknown length (-1)
                        // goes on to the read below.
                        if (responseBody.contentLength() == 0) {
                            throw asRetrofitException(APIException.Kind.EMPTY_NULL_RESPONSE, responseBody);
                        }
                    try {
                        // Forcing a full read makes a read failure surface here as UNEXPECTED,
                        // carrying the body. The bytes stay buffered for the subscriber to read.
                        responseBody.source().request(Long.MAX_VALUE);
                    } catch (final IOException e) {
                        // The IOException itself is dropped; only the kind and the body reach the
                        // subscriber.
                        throw asRetrofitException(APIException.Kind.UNEXPECTED, responseBody);
                    }
                }
                    }
            }).onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(final Throwable throwable) {
                    // No body is passed here, so a JsonMappingException arriving on this path
                    // always maps to EMPTY_NULL_RESPONSE, while an APIException thrown in doOnNext
                    // passes through unchanged.
                    return Observable.error(asRetrofitException(throwable, null));
                }
            });
        }

        /**
         * Throw desired {@link APIException} if encounter an non-successful {@link Response}.
         */
        public static void throwApiExceptionIfAny(final Response<?> response) {
            // 502 is folded into INTERNAL_SERVER_ERROR, as in APIException.Kind.from, but an
            // unsuccessful code outside this list, such as 405, throws nothing and the Response
            // continues to the subscriber.
            if (!response.isSuccessful()) {
                if (response.code() == APIException.URL_NOT_FOUND_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.URL_NOT_FOUND_ERROR,
                            response.errorBody());
                } else if (response.code() == APIException.UNAUTHORIZED_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.UNAUTHORIZED,
                            response.errorBody());
                } else if (response.code() == APIException.INTERNAL_SERVER_ERROR_CODE
                        || response.code() == APIException.SERVER_BAD_GATEWAY_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.INTERNAL_SERVER_ERROR,
                            response.errorBody());
                } else if (response.code() == APIException.SERVICE_UNAVAILABLE_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.SERVICE_UNAVAILABLE,
                            response.errorBody());
                } else if (response.code() == APIException.SERVICE_TIME_OUT_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.SERVICE_TIME_OUT,
                            response.errorBody());
                } else if (response.code() == APIException.CONFLICT_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.CONFLICT,
                            response.errorBody());
                } else if (response.code() == APIException.INVALID_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.INVALID,
                            response.errorBody());

                } else if (response.code() == APIException.ACTION_BLOCKED_ERROR_CODE) {
                    throw asRetrofitException(APIException.Kind.ACTION_BLOCKED,
                            response.errorBody());
                }
            }
        }

        /**
         * Convert anything as {@link APIException}. It hides original unexpected exceptions (could be
         * caused on framework) as {@linkplain APIException.Kind#UNEXPECTED unexpected exception}.
         */
        public static APIException asRetrofitException(final Throwable throwable,
                                                       final ResponseBody errorBody) {
            // Types are checked in this order and the first match wins; HttpException takes its
            // body from its own Response and ignores errorBody.
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();

                if (response != null) {
                    ResponseBody responseErrorBody = response.errorBody();
                    return asRetrofitException(APIException.Kind.HTTP, responseErrorBody);
                } else {
                    return asRetrofitException(APIException.Kind.HTTP, null);
                }
            } else if (throwable instanceof SocketTimeoutException) {
                return asRetrofitException(APIException.Kind.SERVICE_TIME_OUT, errorBody);
            } else if (throwable instanceof SSLException) {
                return asRetrofitException(APIException.Kind.INTERNAL_SERVER_ERROR, errorBody);
            } else if (throwable instanceof JsonMappingException) {
                // A mapping failure with a body present is treated as a server fault, and with no
                // body or a zero-length one as an empty response; a length of -1 counts as
                // present.
                if (errorBody != null && errorBody.contentLength() != 0) {
                    return asRetrofitException(APIException.Kind.INTERNAL_SERVER_ERROR,
                            errorBody);
                } else {
                    return asRetrofitException(APIException.Kind.EMPTY_NULL_RESPONSE,
                            errorBody);
                }
            } else if (throwable instanceof UnknownHostException) {
                return asRetrofitException(APIException.Kind.NETWORK, errorBody);
            } else if (throwable instanceof FileNotFoundException) {
                return asRetrofitException(APIException.Kind.FILE_NOT_FOUND, errorBody);
            } else if (throwable instanceof APIException) {
                // Already converted, for example by the doOnNext checks, so it is returned as is
                // rather than wrapped again.
                return (APIException) throwable;
            }
            // Anything else, including the plain IOException that AuthenticationInterceptor throws
            // when there is no cookie, becomes UNEXPECTED with no body attached.
            return APIException.create(APIException.Kind.UNEXPECTED);
        }

        /**
         * APIException.create reads the body into an AAAError, which consumes it, and substitutes
         * UNEXPECTED for a null kind.
         */
        private static APIException asRetrofitException(
                final APIException.Kind kind,
                final ResponseBody responseBody) {
            return APIException.create(kind, responseBody);
        }
    }
}
