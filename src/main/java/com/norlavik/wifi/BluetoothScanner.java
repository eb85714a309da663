/*
 * Scans for nearby iBeacons over Bluetooth LE and forwards each recognised beacon as a WifiPacket
 * to one attached EventHandler. onPriorityChanged starts everything: it gets the default adapter,
 * registers a receiver for adapter state changes, registers with WifiService, and starts two
 * background threads. The adapter's onLeScan callback pushes raw advertisements into a bounded
 * queue, which QueueThread drains and parses. ScannerThread repeatedly stops and restarts LE scans
 * at a pace set by the priority passed to accept. accept hands its priority to ScannerThread
 * through the priority field under the object monitor, then interrupts ScannerThread to end its
 * current sleep.
 */
package com.norlavik.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.os.Process;

import androidx.annotation.RequiresPermission;

import com.norlavik.model.Networktype;
import com.norlavik.packet.BusEvent;
import com.norlavik.packet.EventHandler;
import com.norlavik.service.DeviceInfo;
import com.norlavik.service.IdGenerator;
import com.norlavik.wifi.packets.WifiDataPacket;
import com.norlavik.wifi.packets.WifiMetaPacket;
import com.norlavik.wifi.packets.WifiPacket;
import com.norlavik.wifi.packets.WifiPacketEvents;

import com.google.common.base.Preconditions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class represents a bluetooth scanner, using the BluetoothAdapter
 * to periodically scan for nearby ibeacons.
 */
@SuppressLint("NewApi")
public class BluetoothScanner implements BluetoothAdapter.LeScanCallback, WifiCallback {

    /** The logger for the object of this class. */
    private static final Logger logger = LoggerFactory.getLogger(BluetoothScanner.class);

    private final Context context;
    /**
     * The single downstream handler, set by attach and cleared by detach. It is volatile because
     * both worker threads and caller threads read it, and each send is skipped while it is null.
     */
    private volatile EventHandler<BusEvent, WifiDataPacket> consumer;

    /**
     * cycleAdapter waits on this monitor after disabling the adapter; AdapterStateReceiver calls
     * notifyAll on it when the adapter reports STATE_OFF or STATE_ON.
     */
    private final Object lock = new Object();

    private BluetoothAdapter adapter;
    /**
     * Holds raw advertisements from onLeScan until QueueThread parses them; the constructor caps
     * it at 5000 entries.
     */
    private LinkedBlockingQueue<ScanEntry> resultQueue;

    private volatile ScannerThread scannerThread;
    private QueueThread queueThread;

    /** Indicates, if the bluetooth adapter was enabled, before starting the scanner. */
    private boolean wasEnabled = false;

    /** Indicates, if the scanner is paused. */
    private boolean paused = false;
    /**
     * priority starts null and works as a one-slot hand-off: accept writes the newest value, and
     * ScannerThread takes it and resets it to null. requestedPriority is the value ScannerThread
     * acts on; it starts at PRIORITY_OFF, so no scan runs before the first applied priority.
     */
    private volatile ScanPriority priority, requestedPriority = ScanPriority.PRIORITY_OFF;
    /**
     * The base pause in milliseconds, which ScannerThread triples between rounds. The start value
     * of 60,000,000 gives a 180,000,000 ms sleep, which still fits in an int.
     */
    private volatile int delay = 1000 * 60 * 1000;
    /**
     * Taken once from IdGenerator and set as the producer on each packet this scanner sends.
     */
    private long sourceId;

    /** Set whenever a scan result arrives; cleared when a new scan is started. */
    private volatile boolean scanPending = true;

    private AdapterStateReceiver receiver;

    public BluetoothScanner(final Context context) {
        this.context = context;
        this.sourceId = IdGenerator.getInstance(context).nextId();
        this.resultQueue = new LinkedBlockingQueue<>(5000);
    }

    /**
     * One raw advertisement from onLeScan, stamped with the local receive time in epoch
     * milliseconds.
     */
    public class ScanEntry {
        public BluetoothDevice device;
        public int rssi;
        public long timestamp;
        public byte[] data;

        public ScanEntry(BluetoothDevice device, int rssi, long timestamp, byte[] data) {
            this.device = device;
            this.rssi = rssi;
            this.timestamp = timestamp;
            this.data = data;
        }
    }

    /**
     * Wakes ScannerThread whenever the adapter finishes turning off or on. It releases any wait in
     * cycleAdapter and interrupts the thread, so the round restarts from the top of the loop.
     */
    public class AdapterStateReceiver extends BroadcastReceiver {

        private AdapterStateReceiver() {
        }

        @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {

                // A missing extra yields 0, which matches neither handled state; the transitional
                // TURNING states are ignored as well.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                logger.debug("received state change: " + state);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_ON:
                        // Notify first so a wait in cycleAdapter returns. The interrupt then makes
                        // the 10-second sleep that follows it in run throw at once, so the loop
                        // goes straight back to stopScan and the priority check.
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                        scannerThread.interrupt();
                        break;
                }

            }
        }
    }

    /**
     * Consumer side of resultQueue: each advertisement that IBeaconParser recognises becomes an
     * IBEACON WifiPacket for the consumer.
     */
    public class QueueThread extends Thread {

        private volatile boolean running = true;

        public QueueThread() {
            super("bluetoothQueueThread");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            logger.debug("started");
            // An interrupt from onStop only breaks out of take; the loop then sees running as
            // false and exits.
            while (running) {
                try {
                    final ScanEntry scanEntry = resultQueue.take();
                    final IBeaconParser.IBeaconData beacon = IBeaconParser.parse(scanEntry.data);
                    // Advertisements that do not parse as iBeacons come back null and are dropped.
                    if (beacon == null) {
                        continue;
                    }
                    // The beacon identity becomes the packet's SSID; for example, major 1 and
                    // minor 2 give an id ending in .1.2. Upper-casing with Locale.US keeps the
                    // result independent of the device language.
                    final String beaconId = (beacon.uuid + "." + beacon.major + "." + beacon.minor).toUpperCase(Locale.US);
                    final WifiPacket tPacket = new WifiPacket(
                            sourceId,
                            DeviceInfo.getDeviceInfo(),
                            Networktype.IBEACON,
                            scanEntry.timestamp,
                            0,
                            scanEntry.rssi,
                            scanEntry.data);
                    tPacket.setSsid(beaconId);
                    // The beacon's txPower is carried in the beaconInterval field.
                    tPacket.beaconInterval = beacon.txPower;

                    if (consumer != null) {
                        consumer.handle(tPacket);
                    }

                } catch (InterruptedException e) {
                    logger.debug("interrupted");
                }
            }
            // Entries still queued at shutdown are discarded, so a later QueueThread starts on an
            // empty queue.
            resultQueue.clear();
        }
    }

    /**
     * Drives the scan cycle. Each round stops any running scan, applies a pending priority, and
     * sleeps three times delay. Then, unless PRIORITY_OFF is in force, it runs a 4-second scan and
     * checks whether any result arrived.
     */
    public class ScannerThread extends Thread {

        private volatile boolean running = true;
        private long lastDisableMillis = 0;
        /**
         * disableCount is only ever incremented, so cycleAdapter turns the adapter off at most
         * once per ScannerThread.
         */
        private int disableCount = 0;

        public ScannerThread() {
            super("bluetoothScannerThread");
        }

        @RequiresPermission(allOf = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH})
        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            logger.debug("started");
            while (running) {
                // Each round starts by stopping the scan, so an interrupt during a scan also ends
                // it before the priority is read again.
                stopScan();

                final ScanPriority applied;
                // accept writes priority under this same monitor, so the read and the reset to
                // null form one step and a newer write is not lost.
                synchronized (BluetoothScanner.this) {
                    applied = priority;
                    priority = null;
                }
                if (applied != null) {
                    // The applied priority is echoed to the consumer as confirmation before it
                    // becomes the one the loop acts on.
                    final WifiDataPacket tPacket = new WifiDataPacket(applied);
                    tPacket.setProducer(sourceId);
                    logger.debug("Finished changing priority to " + applied);
                    if (consumer != null) {
                        consumer.handle(tPacket);
                    }

                    requestedPriority = applied;
                    scanPending = true;
                }

                try {
                    // For example, PRIORITY_NORMAL sets delay to 500, giving a 1.5-second sleep;
                    // PRIORITY_HIGH gives none. An interrupt from accept or the receiver restarts
                    // the round.
                    Thread.sleep(delay * 3);
                } catch (InterruptedException e) {
                    logger.debug("interrupted");
                    continue;
                }

                // Under PRIORITY_OFF the loop just keeps sleeping until an interrupt brings a new
                // priority.
                if (requestedPriority == ScanPriority.PRIORITY_OFF) {
                    continue;
                }

                // A scan runs only when WifiScanner.isAirplaneModeOn returns true; otherwise the
                // round only waits 4 seconds.
                if (WifiScanner.isAirplaneModeOn(context)) {
                    if (!startScan()) {
                        continue;
                    }
                    // Cleared after the scan starts; onLeScan sets it again on the first result
                    // inside the 4-second window.
                    scanPending = false;

                    try {
                        Thread.sleep(1000 * 4);
                    } catch (InterruptedException e) {
                        logger.debug("interrupted");
                        continue;
                    }

                    // No callback arrived during the window, so cycleAdapter may turn the adapter
                    // off. The startScan of a later round turns it back on.
                    if (!scanPending) {
                        logger.debug("no scan result available");
                        cycleAdapter();

                        try {
                            Thread.sleep(1000 * 10);
                        } catch (InterruptedException e) {
                            logger.debug("interrupted");
                            continue;
                        }

                        continue;
                    }

                    // Reached only when at least one result arrived inside the window.
                    final WifiMetaPacket metaPacket = new WifiMetaPacket(
                            WifiPacketEvents.Codes.WifiEventType.SCAN_FINISHED);
                    metaPacket.setProducer(sourceId);

                    if (consumer != null) {
                        consumer.handle(metaPacket);
                    }
                } else {
                    try {
                        Thread.sleep(1000 * 4);
                    } catch (InterruptedException e) {
                        logger.debug("interrupted");
                    }
                }
            }
            // The final stop after running is cleared, so the scan does not outlive the thread.
            stopScan();
        }

        @RequiresPermission(allOf = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH})
        private boolean startScan() {
            // enable() returns before the adapter is on, so startLeScan can fail for a while. The
            // loop below retries every 100 ms until it succeeds or the thread is interrupted.
            if (!adapter.isEnabled()) {
                logger.debug("startScan when disabled");
                adapter.enable();
            }

            while (true) {
                if (adapter.startLeScan(BluetoothScanner.this)) {
                    break;
                }
                logger.debug("failed to start scan");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    logger.debug("interrupted");
                    // Returning false makes run skip the rest of the round.
                    return false;
                }
            }
            return true;
        }

        @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
        private void stopScan() {
            logger.debug("stopping scan");
            adapter.stopLeScan(BluetoothScanner.this);
        }

        @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
        private void cycleAdapter() {
            // The first call always qualifies, since lastDisableMillis starts at 0. Later calls
            // take the else branch because disableCount is then 1.
            if (disableCount < 1 && lastDisableMillis + 1000 * 60 <= System.currentTimeMillis()) {
                adapter.disable();
                synchronized (lock) {
                    try {
                        // Blocks until AdapterStateReceiver sees STATE_OFF or STATE_ON and calls
                        // notifyAll, or until the thread is interrupted.
                        lock.wait();
                    } catch (InterruptedException e) {
                        logger.debug("interrupted");
                    }
                }
                disableCount++;
                lastDisableMillis = System.currentTimeMillis();
            } else {
                // When no cycle is allowed, the flag is set back and the counters are logged.
                scanPending = true;
                logger.debug("disableCount: " + disableCount + ", lastDisableMillis: " + lastDisableMillis);
            }
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        scanPending = true;
        final ScanEntry scanEntry = new ScanEntry(device, rssi, System.currentTimeMillis(), scanRecord);
        // When the queue already holds 5000 entries, all of them are dropped to make room for the
        // newest.
        if (!resultQueue.offer(scanEntry)) {
            logger.debug("queue exceeded");
            resultQueue.clear();
            if (!resultQueue.offer(scanEntry)) {
                logger.debug("second queue exceeded");
            }
        }
    }

    @Override
    public void attach(EventHandler<? extends BusEvent, WifiDataPacket> consumer,
                       Class<? extends BusEvent> eventClazz) {
        // Only BusEvent.class itself passes, not a subclass; anything else throws
        // IllegalArgumentException.
        Preconditions.checkArgument(BusEvent.class.equals(eventClazz));
        // The cast matches the BusEvent check on eventClazz above.
        this.consumer = (EventHandler<BusEvent, WifiDataPacket>) consumer;
    }

    @Override
    public void detach(EventHandler<? extends BusEvent, WifiDataPacket> consumer) {
        // The check runs only with assertions enabled; otherwise any caller clears the consumer.
        assert this.consumer.equals(consumer);
        this.consumer = null;
    }

    @Override
    public void accept(WifiDataPacket packet,
                              EventHandler<? extends BusEvent, WifiDataPacket> consumer) {
        final ScanPriority priority = packet.getData();
        // isActive returns the paused flag, so while paused, any priority below the opportunistic
        // level is dropped before it changes delay or priority.
        if (priority.getLevel() < ScanPriority.PRIORITY_OPPORTUNISTIC.getLevel() && isActive()) {
            logger.debug("ignoring " + priority + ", since passive");
            return;
        }

        logger.debug("applying " + priority);
        // Delay per priority, tripled by ScannerThread: HIGH sleeps 0, NORMAL 1.5 s, BACKGROUND 90
        // s, and OPPORTUNISTIC and OFF 180,000 s between rounds.
        switch (priority) {
            case PRIORITY_HIGH:
                delay = 0;
                break;
            case PRIORITY_NORMAL:
                delay = 500;
                break;
            case PRIORITY_BACKGROUND:
                delay = 1000 * 30;
                break;
            case PRIORITY_OPPORTUNISTIC:
            case PRIORITY_OFF:
                delay = 1000 * 60 * 1000;
                break;
            // An unrecognised value leaves delay unchanged but is still stored below.
            default:
                logger.debug("received unknown priority: " + priority);
                break;
        }
        synchronized (this) {
            this.priority = priority;
        }

        // The interrupt ends ScannerThread's current sleep, so the new priority applies at once
        // rather than after up to three times the old delay.
        if (scannerThread != null) {
            if (scannerThread.isAlive()) {
                scannerThread.interrupt();
            } else {
                logger.debug("scannerThread not running");
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        // unused
    }

    @Override
    public long getProducerId() {
        return sourceId;
    }

    @Override
    public synchronized boolean isActive() {
        return paused;
    }

    @Override
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public void onPriorityChanged() {
        // Starts the scanner only if ScannerThread is not already alive; otherwise the call does
        // nothing.
        if (scannerThread != null && scannerThread.isAlive()) {
            return;
        }

        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            logger.debug("adapter is null");
            return;
        }

        // Remembered so that onStop turns the adapter back off only if it was off when scanning
        // started.
        wasEnabled = adapter.isEnabled();

        receiver = new AdapterStateReceiver();
        // Registered before the threads start, so a state broadcast can end the wait in
        // cycleAdapter.
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        WifiService.INSTANCE.addListener(this, this);

        queueThread = new QueueThread();
        queueThread.start();

        scannerThread = new ScannerThread();
        scannerThread.start();

        final WifiMetaPacket metaPacket = new WifiMetaPacket(
                WifiPacketEvents.Codes.WifiEventType.PRODUCER_ARRIVED);
        metaPacket.setProducer(sourceId);
        metaPacket.setSource(DeviceInfo.getDeviceInfo());

        if (consumer != null) {
            consumer.handle(metaPacket);
        }
    }

    @Override
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public void onStop() {
        // Stopping depends on ScannerThread being alive, so a second call returns here.
        if (scannerThread == null || !scannerThread.isAlive()) {
            // already stopped
            return;
        }
        // Clearing running before the interrupt makes the thread leave its loop instead of
        // starting another round; it calls stopScan on the way out.
        scannerThread.running = false;
        scannerThread.interrupt();
        context.unregisterReceiver(receiver);
        queueThread.running = false;
        queueThread.interrupt();
        // send metaPacket which notifies the consumer that we are now inactive
        final WifiMetaPacket metaPacket = new WifiMetaPacket(
                WifiPacketEvents.Codes.WifiEventType.PRODUCER_LEFT);
        metaPacket.setProducer(sourceId);
        if (consumer != null) {
            consumer.handle(metaPacket);
        }
        if (!wasEnabled) {
            logger.debug("disabling adapter, since we enabled it");
            adapter.disable();
        }
    }

    @Override
    public synchronized void onScanState(boolean paused) {
        // isActive reads this flag, and both methods synchronize on this object.
        this.paused = paused;
    }
}
