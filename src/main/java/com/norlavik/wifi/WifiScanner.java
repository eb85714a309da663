/*
 * Produces Wi-Fi scan data for a bus listener, driven by priority packets from WifiService.
 * onPriorityChanged starts things once: it registers a receiver for scan results, records whether
 * Wi-Fi was on, starts a ScanThread and announces PRODUCER_ARRIVED. accept turns each requested
 * priority into a scan interval and hands it to the thread through pendingPriority, interrupting
 * its sleep; the thread reports the applied priority and triggers scans. Each scan-results
 * broadcast is converted on the executor into packets, after which that task sleeps and starts the
 * next scan. onStop unregisters everything, stops the thread and announces PRODUCER_LEFT.
 */
package com.norlavik.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Message;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.norlavik.model.Networktype;
import com.norlavik.packet.BusEvent;
import com.norlavik.packet.EventHandler;
import com.norlavik.service.DeviceInfo;
import com.norlavik.service.IdGenerator;
import com.norlavik.util.MacAddresses;
import com.norlavik.wifi.packets.WifiDataPacket;
import com.norlavik.wifi.packets.WifiMetaPacket;
import com.norlavik.wifi.packets.WifiPacket;
import com.norlavik.wifi.packets.WifiPacketEvents;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class WifiScanner implements WifiCallback {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(WifiScanner.class);

    /**
     * Wi-Fi state captured when scanning starts; onStop switches Wi-Fi off only if this was false.
     */
    private boolean wifiWasEnabled = false;
    private ExecutorService executor;
    /**
     * Drawn once from IdGenerator and stamped on every packet this scanner emits.
     */
    private long producerId;
    private WifiManager wifiManager;
    private Context context;
    /**
     * Single bus listener set by attach; each emit checks it for null because detach can clear it
     * while the scan thread and executor tasks run.
     */
    private volatile EventHandler<BusEvent, WifiDataPacket> listener;

    /**
     * Written by onScanState and read by isActive, both synchronized on this scanner.
     */
    private boolean scanningEnabled = false;
    private volatile ScanPriority priority = ScanPriority.PRIORITY_OFF;
    /**
     * Milliseconds, starting at the value used for PRIORITY_OFF and PRIORITY_OPPORTUNISTIC. It is
     * read both by the scan thread's sleep and by the results task's pause before its next scan.
     */
    private volatile int scanIntervalMs = 60000000;
    private volatile ScanThread scanThread;

    /**
     * Priority handed from accept to the scan thread; it is read and cleared under the scanner's
     * lock, so a newer priority replaces one not yet applied and each is applied once.
     */
    private volatile ScanPriority pendingPriority;

    public WifiScanner(ExecutorService executor, Context context) {
        this.executor = executor;
        this.context = context;
        producerId = IdGenerator.getInstance(context).nextId();
    }

    @Override
    public long getProducerId() {
        return producerId;
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public synchronized boolean isActive() {
        return scanningEnabled;
    }

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {

        // The newest results task; each broadcast cancels it before submitting its own, so only
        // one follow-up scan is waiting at a time.
        private Future<?> pendingScan;

        @RequiresPermission(allOf = {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE})
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results are read only when either location permission is granted; otherwise the
            // broadcast is dropped and no follow-up scan is scheduled.
            boolean securePermission =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED;

            if (!securePermission) {
                return;
            }

            final List<ScanResult> results = wifiManager.getScanResults();

            if (pendingScan != null) {
                // cancel(true) interrupts the old task: if it is sleeping, it returns without
                // calling startScan; if it is still emitting packets, its sleep throws at once, so
                // its packets still go out but its scan is dropped.
                pendingScan.cancel(true);
            }

            pendingScan = executor.submit(new Runnable() {
                @RequiresPermission(Manifest.permission.CHANGE_WIFI_STATE)
                @Override
                public void run() {
                    if (results != null) {
                        for (ScanResult result : results) {
                            int channel = WifiChannels.frequencyToChannel(result.frequency);
                            // Each network becomes one packet carrying its BSSID as a long, its
                            // signal level, and a channel that WifiChannels derives from the
                            // frequency.
                            WifiPacket packet = new WifiPacket(producerId, DeviceInfo.getDeviceInfo(), Networktype.WLAN, System.currentTimeMillis(), MacAddresses.macToLong(result.BSSID), result.level, null);
                            packet.setChannel(channel);
                            packet.setSsid(result.SSID);
                            if (listener != null) {
                                listener.handle(packet);
                            }
                        }
                        // SCAN_FINISHED follows the per-network packets and is sent whenever
                        // getScanResults returned a list, even an empty one.
                        WifiMetaPacket metaPacket = new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.SCAN_FINISHED);
                        metaPacket.setProducer(producerId);
                        if (listener != null) {
                            listener.handle(metaPacket);
                        }
                    }

                    try {
                        // Pauses for the current interval before the next scan; at PRIORITY_NORMAL
                        // that is 500 ms.
                        Thread.sleep(scanIntervalMs);
                    } catch (InterruptedException ie) {
                        // Restores the interrupt flag and skips startScan, which is how the cancel
                        // in onReceive stops a superseded task.
                        Thread.currentThread().interrupt();
                        return;
                    }

                    // Each delivered result set thus schedules the next scan, in addition to the
                    // scans the scan thread triggers.
                    wifiManager.startScan();
                }
            });
        }
    };

    @RequiresPermission(Manifest.permission.CHANGE_WIFI_STATE)
    @Override
    public void onStop() {
        // Nothing was started, or the thread already ended, so there is nothing to undo.
        if (scanThread == null || !scanThread.isAlive()) {
            return;
        }

        this.context.unregisterReceiver(scanReceiver);

        // running is cleared before the interrupt, so the loop exits when the interrupted sleep
        // returns instead of going round again.
        scanThread.running = false;
        scanThread.interrupt();

        WifiMetaPacket p = new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.PRODUCER_LEFT);
        p.setProducer(producerId);
        if (listener != null) {
            listener.handle(p);
        }
        // Counterpart of the addListener call in onPriorityChanged.
        WifiService.INSTANCE.removeListener(this, this);

        // restore the wifi state found when scanning started
        if (!wifiWasEnabled) {
            wifiManager.setWifiEnabled(false);
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Returns true when the global AIRPLANE_MODE_ON setting is 0, which is also the default
        // when the setting is unset.
        return android.provider.Settings.Global.getInt(
                context.getContentResolver(),
                android.provider.Settings.Global.AIRPLANE_MODE_ON,
                0
        ) == 0;
    }

    @Override
    public void onPriorityChanged() {
        if (scanThread != null && scanThread.isAlive()){
            // scanning is already running
            return;
        }

        // Without both Wi-Fi permissions nothing is registered and no thread starts.
        if (this.context.checkCallingOrSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        if (this.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        // Registered before the thread starts, so results of the thread's first scan are
        // delivered.
        this.context.registerReceiver(this.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        this.wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE
        );
        // Captured before the thread can switch Wi-Fi on, so onStop restores the state found here.
        this.wifiWasEnabled = wifiManager.isWifiEnabled();
        this.scanThread = new ScanThread();

        scanThread.start();

        WifiService.INSTANCE.addListener(this, this);
        WifiMetaPacket p = new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.PRODUCER_ARRIVED);
        p.setProducer(producerId);
        p.setSource(DeviceInfo.getDeviceInfo());
        if (listener != null) {
            listener.handle(p);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(EventHandler<? extends BusEvent, WifiDataPacket> handler, Class<? extends BusEvent> eventType) {
        // Throws IllegalArgumentException unless eventType is exactly BusEvent.class, not a
        // subclass.
        com.google.common.base.Preconditions.checkArgument(BusEvent.class.equals(eventType));
        // The cast is unchecked. Whatever event subtype the handler declares, it is stored as
        // handling BusEvent.
        this.listener = (EventHandler<BusEvent, WifiDataPacket>) handler;
    }

    @Override
    public void detach(EventHandler<? extends BusEvent, WifiDataPacket> handler) {
        assert this.listener.equals(handler);
        this.listener = null;
    }

    @Override
    public void accept(WifiDataPacket packet, EventHandler<? extends BusEvent, WifiDataPacket> outputHandler) {
        // The packet's payload is the requested priority.
        ScanPriority newPriority = packet.getData();

        // While scanning is enabled, a priority whose level is below PRIORITY_OPPORTUNISTIC's is
        // ignored entirely, leaving the interval and the pending priority unchanged.
        if (newPriority.getLevel() < ScanPriority.PRIORITY_OPPORTUNISTIC.getLevel() && this.isActive()) {
            return;
        }

        // set the scan interval for the new priority
        switch (newPriority) {
            case PRIORITY_OFF:
            case PRIORITY_OPPORTUNISTIC:
                scanIntervalMs = 60000000;
                break;
            // For example, 30000 here makes the scan thread sleep 30000 * 3 + 4000 = 94000 ms
            // between passes.
            case PRIORITY_BACKGROUND:
                scanIntervalMs = 30000;
                break;
            case PRIORITY_NORMAL:
                scanIntervalMs = 500;
                break;
            case PRIORITY_HIGH:
                scanIntervalMs = 0;
                break;
            default:
                String s = "received unknown priority: " + newPriority;
                break;
        }

        synchronized (this) {
            // May overwrite a pending priority the thread has not yet taken.
            pendingPriority = newPriority;
        }

        // wake the scan thread so it applies the new priority
        if (scanThread != null) {
            // With no live thread, the priority waits in pendingPriority until a thread starts and
            // takes it on its first pass.
            if (scanThread.isAlive()) {
                scanThread.interrupt();
            }
        }
    }

    @Override
    public synchronized void onScanState(boolean enabled) {
        // Synchronized with isActive, so the flag is seen across threads.
        this.scanningEnabled = enabled;
    }

    public class ScanThread extends Thread {
        /**
         * Cleared by onStop and checked only at the top of each pass.
         */
        private volatile boolean running = true;

        public ScanThread() {
            super("wifiScannerThread");
        }

        @RequiresPermission(Manifest.permission.CHANGE_WIFI_STATE)
        @Override
        public void run() {
            while (running) {
                ScanPriority applied;
                synchronized (WifiScanner.this) {
                    // Taken and cleared under the scanner's lock, pairing with the write in
                    // accept.
                    applied = pendingPriority;
                    pendingPriority = null;
                }
                if (applied != null) {
                    // Reports the applied priority to the listener before it becomes the active
                    // one.
                    WifiDataPacket packet = new WifiDataPacket(applied);
                    packet.setProducer(producerId);
                    String message = "Finished changing priority to " + applied;
                    if (listener != null) {
                        listener.handle(packet);
                    }
                    // Later passes keep using this until a new priority arrives.
                    priority = applied;
                }

                // scan unless scanning is off or airplane mode is on
                if (priority != ScanPriority.PRIORITY_OFF) {
                    // True when the airplane-mode setting reads 0; only then is Wi-Fi switched on
                    // if needed and a scan started.
                    boolean airplain = isAirplaneModeOn(context);
                    if (airplain) {
                        if (!wifiManager.isWifiEnabled()) {
                            wifiManager.setWifiEnabled(true);
                        }
                        wifiManager.startScan();
                    }
                }

                try {
                    // Sleeps for the interval times three plus 4000 ms: 500 gives 5500 ms, 0 gives
                    // 4000 ms, and 60000000 gives 180004000 ms; the cast makes the arithmetic run
                    // in long.
                    Thread.sleep((long) scanIntervalMs * 3 + 4000);
                } catch (InterruptedException e) {
                    // interrupted to apply a new priority or to stop
                }
            }
        }
    }
}
