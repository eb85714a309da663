/*
 * Manages a debug stream from the service: the first registered listener starts it and removing
 * the last listener stops it. Starting creates a HandlerThread whose Handler routes replies to
 * this class's handleMessage. The control request is sent with that Messenger as replyTo, and the
 * caller blocks on a Condition until a start, stop or error reply arrives. Debug values arriving
 * as CLIENT_ON_DEBUG_VALUE go to every listener, key by key. initialize must run before the first
 * registration, because start requests go through the stored Indoors instance.
 */
package com.norlavik.library.bridges;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.norlavik.library.ErrorCode;
import com.norlavik.library.Indoors;
import com.norlavik.service.MessageType;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndoorsDebugBridge implements Handler.Callback {

    private final static Logger logger = LoggerFactory.getLogger(new Object(){}.getClass().getEnclosingClass());

    /**
     * A copy-on-write list lets the handler thread iterate listeners without the lock while other
     * threads add or remove them.
     */
    private List<DebugInfoListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set by handleMessage from the service's start or stop reply and cleared by destroy, always
     * under lock, which is where the wait loops read it.
     */
    private boolean started = false;

    private Handler handler;
    private HandlerThread handlerThread;
    private Messenger messenger;
    private Indoors indoors;

    /**
     * Error code from the latest control reply, or null when none arrived. It indexes
     * ErrorCode.values() and is reset before each control request so an older error is not picked
     * up.
     */
    private Integer errorCode = null;

    /**
     * Guards started, errorCode and the thread, handler and messenger fields; condition is
     * signalled on every control reply and on destroy.
     */
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    public interface DebugInfoListener {
        void valueAdded(String key, String value);
    }

    /**
     * Bundle key and its two accepted values for SERVICE_CONTROL_DEBUG_STREAM requests and
     * replies.
     */
    public static final String CONTROL_COMMAND = "command";
    public static final String CONTROL_COMMAND_START = "start";
    public static final String CONTROL_COMMAND_STOP = "stop";

    public void initialize(Indoors indoors) {
        this.indoors = indoors;
    }

    /**
     * The stream is started before the listener is added, because startDebugStream requires an
     * empty list. If starting throws, the listener is not added. The lock stays held for the whole
     * start; await releases it while waiting so the handler thread can deliver the reply.
     */
    public void registerDebugInfoListener(DebugInfoListener listener) {
        lock.lock();
        try {
            if (!started) {
                startDebugStream();
            }
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removing a listener that is not registered changes nothing. Even so, an empty list with a
     * running stream still triggers the synchronous stop.
     */
    public void unregisterDebugInfoListener(DebugInfoListener listener) {
        lock.lock();
        try {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                if (started) {
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                    stopDebugStream();
                } else {
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Thread teardown happens only if the stream is running. signalAll wakes any thread waiting in
     * a start or stop loop so it rechecks the state.
     */
    public void destroy() {
        lock.lock();
        try {
            if (started) {
                handlerThread.quit();
                handlerThread = null;
                handler = null;
                messenger = null;
                listeners.clear();
                started = false;
            }
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what carries a MessageType ordinal.
        MessageType type = MessageType.values()[msg.what];
        switch (type) {
            // An "error" entry takes precedence over the command. The signal is sent after every
            // control reply, so a waiter always rechecks started and errorCode.
            case SERVICE_CONTROL_DEBUG_STREAM: {
                lock.lock();
                try {
                    Bundle b = msg.getData();
                    if (b.containsKey("error")) {
                        errorCode = b.getInt("error");
                    } else {
                        String command = b.getString(CONTROL_COMMAND);
                        if (command.equals(CONTROL_COMMAND_START)) {
                            started = true;
                        } else if (command.equals(CONTROL_COMMAND_STOP)) {
                            started = false;
                        } else {
                            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                        }
                    }
                    condition.signalAll();
                } finally {
                    lock.unlock();
                }
                break;
            }
            // Runs on the debug handler thread without the lock; each bundle value is read as a
            // String and passed to each listener.
            case CLIENT_ON_DEBUG_VALUE: {
                Bundle b = msg.getData();
                Set<String> keys = b.keySet();
                for (String key : keys) {
                    for (DebugInfoListener listener : listeners) {
                        listener.valueAdded(key, b.getString(key));
                    }
                }
                break;
            }
            default: {
                String text = "unknown message: " + type;
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            }
        }
        return true;
    }

    /**
     * Called with the lock held; it leaves started untouched.
     */
    private void quitHandlerThread() {
        handlerThread.quit();
        handlerThread = null;
        handler = null;
        messenger = null;
    }

    /**
     * Caller holds the lock. Waits in 20-second slices: a wake-up that brings neither start nor an
     * error loops again with a fresh timeout. An await returning false quits the thread and
     * throws, as does an interrupt, which also restores the interrupt flag.
     */
    private void startDebugStream() {
        Preconditions.checkState(listeners.isEmpty());
        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
        handlerThread = new HandlerThread("debug-stream");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        messenger = new Messenger(handler);
        Bundle b = new Bundle();
        b.putString(CONTROL_COMMAND, CONTROL_COMMAND_START);
        errorCode = null;
        IndoorsBridgeUtil.sendMessage(indoors, messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, b);
        while (!started && errorCode == null) {
            try {
                if (!condition.await(20, TimeUnit.SECONDS)) {
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                    quitHandlerThread();
                    throw new RuntimeException("Could not start debug stream");
                }
            } catch (InterruptedException e) {
                quitHandlerThread();
                Thread.currentThread().interrupt();
                throw new RuntimeException("Interrupted while starting debug stream", e);
            }
        }
        // The service's integer code selects the ErrorCode constant at that position, whose
        // message becomes the exception text.
        if (errorCode != null) {
            quitHandlerThread();
            ErrorCode code = ErrorCode.values()[errorCode];
            throw new RuntimeException(code.getErrorMessage());
        }
    }

    /**
     * Reuses the messenger created by startDebugStream, so it relies on a prior successful start.
     * On timeout or interrupt it throws without quitting the handler thread.
     */
    private void stopDebugStream() {
        Preconditions.checkState(listeners.isEmpty());
        Bundle b = new Bundle();
        b.putString(CONTROL_COMMAND, CONTROL_COMMAND_STOP);
        errorCode = null;
        IndoorsBridgeUtil.sendMessage(indoors, messenger, MessageType.SERVICE_CONTROL_DEBUG_STREAM, b);
        while (started && errorCode == null) {
            try {
                if (!condition.await(20, TimeUnit.SECONDS)) {
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                    throw new RuntimeException("Could not stop debug stream");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException("Interrupted while stopping debug stream", e);
            }
        }
        // the lock is held here, so this still sees the state the loop ended on
        if (!started) {
            // The thread is quit only once the service has confirmed the stop; an error reply
            // leaves it and the messenger in place.
            quitHandlerThread();
        }
        if (errorCode != null) {
            ErrorCode code = ErrorCode.values()[errorCode];
            throw new RuntimeException(code.getErrorMessage());
        }
    }
}
