/*
 * Sends one typed message to one client messenger and reports delivery as a boolean, with a
 * variant that carries an ErrorCode.
 */
package com.norlavik.service;

import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteException;

import com.norlavik.library.ErrorCode;

import java.util.Objects;

public class MessageSender {
    // log calls are compiled out; only a check on the logger remains
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());

    public static boolean sendMessage(Messenger client, MessageType type, Bundle data) {
        // The what field is MessageType's ordinal, so both ends must share the enum order.
        android.os.Message msg = android.os.Message.obtain(null, type.ordinal());
        msg.setData(data);
        try {
            client.send(msg);
        } catch (RemoteException e) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            // A RemoteException is turned into false rather than thrown.
            return false;
        }
        return true;
    }

    public static boolean dispatchMessage(Messenger client, MessageType type, Bundle data) {
        return sendMessage(client, type, data);
    }

    public static boolean sendError(Messenger client, MessageType type, ErrorCode errorCode) {
        Bundle b = new Bundle();
        // The error goes as its ordinal int under the key error, unlike LocationService's
        // not-calibrated message, which puts a serializable exception under the same key.
        b.putInt("error", errorCode.ordinal());
        return dispatchMessage(client, type, b);
    }
}
