package com.pridator.map.exception;

/**
 * A failure of the map SDK, carried as the cause.
 */
public class MogoMapException extends Exception {

    public MogoMapException(Throwable cause) {
        super(cause);
    }
}
