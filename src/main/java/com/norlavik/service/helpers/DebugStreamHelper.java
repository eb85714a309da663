/*
 * Relays values from the process-wide DebugStream to one client Messenger while started.
 * handleCommand reads the "command" string from a message and starts or stops the relay. It
 * replies to msg.replyTo with the command on success or with an error code on failure. The started
 * flag and the listener together hold the single active registration, so a second start, or a stop
 * without a start, fails through checkState.
 */
package com.norlavik.service.helpers;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.norlavik.library.ErrorCode;
import com.norlavik.locator.DebugStream;
import com.norlavik.locator.IDebugStreamListener;
import com.norlavik.service.MessageSender;
import com.norlavik.service.MessageType;

public class DebugStreamHelper {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getILoggerFactory().getLogger(DebugStreamHelper.class.getName());

    private boolean started = false;

    private IDebugStreamListener listener;

    /**
     * checkState throws IllegalStateException when the stream is already started, and the catch
     * turns that into the start error reply.
     */
    private void startDebugStream(final Messenger messenger) {
        boolean registered = false;
        try {
            // the debug stream must not be running yet
            com.google.common.base.Preconditions.checkState(!started);
            IDebugStreamListener listener = new IDebugStreamListener() {

                // Each key/value pair goes out in its own Bundle, and send failures are swallowed
                // so they do not propagate into DebugStream.
                public void valueAdded(String key, String value) {
                    try {
                        Bundle data = new Bundle();
                        data.putString(key, value);
                        MessageSender.sendMessage(messenger, MessageType.CLIENT_ON_DEBUG_VALUE, data);
                    } catch (Throwable e) {
                        // ignored
                    }
                }
            };
            this.listener = listener;
            DebugStream.getInstance().addListener(this.listener);
            this.started = true;
            registered = true;

            Bundle data = new Bundle();
            data.putString("command", "start");
            MessageSender.dispatchMessage(messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, data);
        } catch (Throwable e) {
            // The registration is undone only if it happened, so a failure while sending the reply
            // leaves no listener attached.
            if (registered) {
                DebugStream.getInstance().removeListener(this.listener);
                this.listener = null;
                this.started = false;
            }
            MessageSender.sendError(messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, ErrorCode.GENERAL_CAN_NOT_START_DEBUG_STREAM);

        }
    }

    public void handleCommand(Message msg) {
        String command = msg.getData().getString("command");
        // A missing command makes getString return null and equals throw a NullPointerException,
        // while unknown commands are ignored without a reply.
        if (command.equals("start")) {
            startDebugStream(msg.replyTo);
        } else if (command.equals("stop")) {
            stopDebugStream(msg.replyTo);
        }
    }

    public void stopDebugStream(Messenger messenger) {
        try {
            // Leads to the stop error reply if the stream was never started.
            com.google.common.base.Preconditions.checkState(started);

            DebugStream.getInstance().removeListener(this.listener);
            this.listener = null;

            this.started = false;

            Bundle data = new Bundle();
            data.putString("command", "stop");
            MessageSender.dispatchMessage(messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, data);
        } catch (Throwable e) {
            MessageSender.sendError(messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, ErrorCode.GENERAL_CAN_NOT_STOP_DEBUG_STREAM);
        }
    }
}
