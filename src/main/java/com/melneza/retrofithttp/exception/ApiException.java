package com.melneza.retrofithttp.exception;

/**
 * A request that failed: no answer (I/O), or an answer with a status other than 2xx.
 */
public class ApiException extends Exception {

    /**
     * For a non-2xx answer the cause is null and the message reads "HTTP " plus the status code.
     */
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
