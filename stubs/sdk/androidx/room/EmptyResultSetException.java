// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served here): the error of an
// RxRoom Single whose query gave no result.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
