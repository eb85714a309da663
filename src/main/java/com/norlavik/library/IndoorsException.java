/*
 * An unchecked exception that can carry an ErrorCode. Only the two constructors that take an
 * ErrorCode set it, so getErrorCode() returns null for the others. The ErrorCode-only constructor
 * uses the code's message as its detail message.
 */
package com.norlavik.library;

public class IndoorsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private ErrorCode errorCode;

    public IndoorsException() {
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public IndoorsException(Throwable cause) {
        super(cause);
    }

    public IndoorsException(String detailMessage) {
        super(detailMessage);
    }

    public IndoorsException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public IndoorsException(String detailMessage, Throwable cause, ErrorCode errorCode) {
        super(detailMessage, cause);
        this.errorCode = errorCode;
    }

    public IndoorsException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        this.errorCode = errorCode;
    }
}
