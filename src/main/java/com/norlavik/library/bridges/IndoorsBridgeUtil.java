/*
 * Builds Android Message objects whose what field is a MessageType ordinal, and hands them to
 * Indoors.sendMessage with an optional data Bundle and reply Messenger. The shorter sendMessage
 * overloads fill the missing replyTo or bundle with null and all end in the four-argument form.
 * When a callback is given, sendMessageWithCallback creates a Messenger on a main-looper Handler,
 * so the service's reply becomes a FutureCallback success or failure.
 */
package com.norlavik.library.bridges;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.norlavik.library.Indoors;
import com.norlavik.library.IndoorsException;
import com.norlavik.service.MessageType;

import com.google.common.util.concurrent.FutureCallback;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndoorsBridgeUtil {

    private static final Logger logger = LoggerFactory.getLogger(new Object(){}.getClass().getEnclosingClass());

    public static void sendMessage(Indoors indoors, final MessageType what) {
        sendMessage(indoors, null, what);
    }

    public static void sendMessageWithCallback(Indoors indoors, Bundle bundle, final MessageType what, final FutureCallback<Object> callback) {
        Messenger messenger = null;
        if (callback != null) {
            Handler.Callback h = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // A reply whose type equals the request type counts as success, and a
                    // CLIENT_ERROR reply fails with the IndoorsException stored under "error". Any
                    // other reply type is consumed without calling the callback. Types are matched
                    // by position in MessageType.values(), so both sides need the same enum order.
                    if (MessageType.values()[message.what] == what) {
                        callback.onSuccess(null);
                    } else if (MessageType.values()[message.what] == MessageType.CLIENT_ERROR) {
                        callback.onFailure((IndoorsException) (message.getData()).getSerializable("error"));
                    }
                    return true;
                }
            };
            // Binding to the main looper makes onSuccess and onFailure run on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper(), h);
            messenger = new Messenger(handler);
        }
        sendMessage(indoors, messenger, what, bundle);
    }

    public static void sendMessage(Indoors indoors, MessageType what, Bundle bundle) {
        sendMessage(indoors, null, what, bundle);
    }

    public static void sendMessage(Indoors indoors, Messenger replyTo, MessageType what) {
        sendMessage(indoors, replyTo, what, null);
    }

    public static void sendMessage(Indoors indoors, Messenger replyTo, MessageType what, Bundle bundle) {
        // The type travels as its ordinal, which receivers turn back into a MessageType through
        // values()[what].
        Message msg = Message.obtain(null, what.ordinal());
        msg.replyTo = replyTo;
        msg.setData(bundle);
        // Any exception thrown by the send is caught here and is not rethrown to the caller.
        try {
            indoors.sendMessage(msg);
        } catch (Exception e) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
        }
    }
}
