package com.bosch.portletbridge;

import com.liferay.portal.NoSuchModelException;

/**
 * The exception thrown when the requested config cannot be found.
 */
public class NoSuchConfigException extends NoSuchModelException {
    /**
     * As a NoSuchModelException, code catching that type also catches a missing config.
     */
    public NoSuchConfigException() {
        super();
    }

    public NoSuchConfigException(String message) {
        super(message);
    }

    public NoSuchConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchConfigException(Throwable cause) {
        super(cause);
    }
}
