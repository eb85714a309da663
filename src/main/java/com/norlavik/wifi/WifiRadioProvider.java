/*
 * Adapts the WiFi and iBeacon scan sources to the locator radio provider API. The constructor
 * registers a PriorityListener with the WifiService callbacks. initialize() then maps each usable
 * source to a RadioReceiver keyed by its producer id, takes a scheduler Claim and attaches a
 * WifiPacketHandler to the service bus. From then on, bus packets are turned into RadioData or
 * availability and scan-finished callbacks for every registered listener. Priority travels both
 * ways: setRadioPriority requests it through the Claim, and PriorityListener broadcasts every
 * priority the service reports. The listeners list is guarded by its own monitor, while
 * receiversById is a ConcurrentHashMap so the packet handler can read it without that lock.
 */
package com.norlavik.wifi;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.RequiresPermission;

import com.norlavik.locator.IRadioProvider;
import com.norlavik.locator.IRadioProviderListener;
import com.norlavik.locator.RadioData;
import com.norlavik.locator.RadioPriority;
import com.norlavik.locator.RadioReceiver;
import com.norlavik.locator.RadioScanType;
import com.norlavik.locator.RadioStatus;
import com.norlavik.locator.RadioType;
import com.norlavik.locator.Time;
import com.norlavik.packet.BusEvent;
import com.norlavik.packet.EventNode;
import com.norlavik.service.DeviceInfo;
import com.norlavik.wifi.packets.WifiDataPacket;
import com.norlavik.wifi.packets.WifiMetaPacket;
import com.norlavik.wifi.packets.WifiPacket;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Radio provider that forwards data of the WiFi and iBeacon sources to its listeners.
 */
public final class WifiRadioProvider extends IRadioProvider {

    private final static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(WifiRadioProvider.class);

    private Context context;
    private WifiService radioManager;

    // may be null
    private WifiCallback wifiSource;

    // may be null
    private WifiCallback bluetoothSource;

    // notified of scheduler priority changes
    private PriorityListener priorityListener;
    /**
     * Last priority reported by the service, already mapped to RadioPriority; written only by
     * PriorityListener and read by describe().
     */
    private RadioPriority currentPriority;

    // all registered client listeners
    private List<IRadioProviderListener> listeners;

    // our own scheduler to ask for scans when needed
    private Claim scheduler;

    /**
     * Filled only in initialize(), and only for sources that are non-null and whose platform
     * feature is present; setRadioPriority treats a missing entry as an absent radio.
     */
    private Map<RadioType, WifiCallback> sourcesByType;
    /**
     * Keyed by the full long producer id that bus packets carry, so the handler can look up the
     * receiver directly from getProducerId().
     */
    private Map<Long, RadioReceiver> receiversById;

    private WifiPacketHandler packetHandler;

    public WifiRadioProvider(Context context, WifiService radioManager,
                             WifiCallback bluetoothSource, WifiCallback wifiSource) {
        this.context = context;
        this.radioManager = radioManager;

        // both may be null
        this.wifiSource = wifiSource;
        this.bluetoothSource = bluetoothSource;

        listeners = new LinkedList<>();

        sourcesByType = new HashMap<>();
        receiversById = new ConcurrentHashMap<>();

        priorityListener = new PriorityListener();
        // Registered against the shared WifiService.INSTANCE callbacks and removed again in
        // close().
        WifiService.INSTANCE.getCallbacks().add(priorityListener);
    }

    @Override
    public RadioStatus addListener(IRadioProviderListener listener) {
        boolean ret;
        synchronized (listeners) {
            // LinkedList.add returns true and does not check for duplicates, so adding the same
            // listener twice delivers each event to it twice.
            ret = listeners.add(listener);

            // Replays every receiver already known to the new listener while the lock is held, so
            // it cannot miss a receiver added or announced concurrently.
            for (Map.Entry<Long, RadioReceiver> entry : receiversById.entrySet()) {
                listener.receiverAvailable(entry.getValue());
            }
        }
        return ret ? RadioStatus.RADIO_OK : RadioStatus.RADIO_FAIL_PERMANENT;
    }

    /**
     * Uses packetHandler and scheduler, which are created only in initialize(), so it must be
     * called after initialize().
     */
    public void close() {
        WifiService.INSTANCE.getCallbacks().remove(priorityListener);
        synchronized (listeners) {
            if (listeners.size() > 0) {
                listeners.clear();
            }
        }

        // do not listen anymore
        packetHandler.removeAllParents();

        scheduler.close();

        if (bluetoothSource != null)
            bluetoothSource.onScanState(false);
        if (wifiSource != null)
            wifiSource.onScanState(false);
    }

    @Override
    public RadioStatus initialize() {
        WifiCallback source;

        // extract information from sources and map those to our receivers
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_WIFI) && wifiSource != null) {
            sourcesByType.put(RadioType.RADIO_WIFI, wifiSource);
        }
        if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && bluetoothSource != null) {
            sourcesByType.put(RadioType.RADIO_IBEACON, bluetoothSource);
        }
        // Must run before the loop below, because setRadioPriority returns RADIO_FAIL_PERMANENT
        // unless this claim is registered.
        scheduler = radioManager.addRequest(5000, ScanPriority.PRIORITY_OFF);

        // packet handler to wire all incoming radio data to client listeners
        packetHandler = new WifiPacketHandler();

        // listen now really to packets from sources - processing can start
        packetHandler.addParent(this.radioManager.getBus(), BusEvent.class);

        // associate receivers with all sources
        boolean ble_initialized, wifi_initialized, failed = false;
        for (Map.Entry<RadioType, WifiCallback> entry : sourcesByType.entrySet()) {
            source = entry.getValue();

            long wifiSourceProducerId;
            RadioScanType scanType;
            String deviceName;

            ble_initialized = WifiFeatureChecks.isBluetoothScannerSupported(pm) && source instanceof BluetoothScanner;
            wifi_initialized = WifiFeatureChecks.isBeaconScannerSupported(pm) && source instanceof BluetoothBeaconScanner;
            // Both checks combine a platform feature with the concrete scanner class. Any source
            // that matches neither branch, including a WifiScanner-less unknown type, aborts
            // initialization with a RuntimeException.
            if (ble_initialized || wifi_initialized) {
                scanType = RadioScanType.RADIO_NO_SCANS;
                deviceName = DeviceInfo.getBleId();
            } else if (source instanceof WifiScanner) {
                scanType = RadioScanType.RADIO_PLATFORM_SCANS;
                deviceName = DeviceInfo.getDeviceInfo();
            } else {
                throw new RuntimeException("unknown WifiSource added");
            }

            wifiSourceProducerId = source.getProducerId();

            source.onScanState(true);

            RadioReceiver receiver = new RadioReceiver();
            // The listener-facing receiver id is the low 32 bits of the source producer id, while
            // receiversById keeps the full long, which is what incoming packets carry in
            // getProducerId().
            receiver.setReceiverId((int) wifiSourceProducerId);
            receiver.setRadioType(entry.getKey());
            receiver.setScanType(scanType);
            receiver.setReceiverName(deviceName);
            receiversById.put(wifiSourceProducerId, receiver);

            // re-trigger our source scheduling with new type added
            RadioStatus result = setRadioPriority(entry.getKey(), RadioPriority.RADIO_PRIORITY_OFF);
            // A failure is only recorded; the loop continues so every remaining source is still
            // mapped and started.
            if (result != RadioStatus.RADIO_OK) {
                failed = true;
            }
        }

        return failed ? RadioStatus.RADIO_FAIL_NOT_INITIALIZED: RadioStatus.RADIO_OK;
    }

    @Override
    public RadioStatus removeListener(IRadioProviderListener listener) {
        boolean ret;
        synchronized (listeners) {
            // List.remove drops only the first occurrence, so a listener added twice stays
            // registered once.
            ret = listeners.remove(listener);
        }
        if (!ret) {
            return RadioStatus.RADIO_FAIL_ILLEGAL_PARAMETER;
        }

        return RadioStatus.RADIO_OK;
    }

    @Override
    public RadioStatus setRadioPriority(RadioType type, RadioPriority prio) {
        WifiCallback source;

        // ensure such a source is present and initialized
        source = sourcesByType.get(type);
        // For example, on a device without FEATURE_BLUETOOTH_LE, RADIO_IBEACON was never mapped
        // and the call returns RADIO_FAIL_NO_SUCH_RADIO before touching any source.
        if (source == null) {
            return RadioStatus.RADIO_FAIL_NO_SUCH_RADIO;
        }

        // block immediately on failure
        if (!(scheduler.isRegistered()))
            return RadioStatus.RADIO_FAIL_PERMANENT;

        // stop/start the sources
        boolean claim = (prio == RadioPriority.RADIO_PRIORITY_OFF);
        if (type == RadioType.RADIO_IBEACON) {
            bluetoothSource.onScanState(claim);
        } else if (type == RadioType.RADIO_WIFI) {
            wifiSource.onScanState(claim);
        }

        // works for both, WiFi and Beacon source
        ScanPriority newPrio = toPriority(prio);
        // toPriority throws IllegalArgumentException for any RadioPriority other than HIGH, NORMAL
        // or OFF, after the source has already received onScanState.
        scheduler.requestPriority(newPrio);

        return RadioStatus.RADIO_OK;
    }

    public void startScanning() {
        wifiSource.onPriorityChanged();
        bluetoothSource.onPriorityChanged();
    }

    @RequiresPermission("android.permission.CHANGE_WIFI_STATE")
    public void stopScanning() {
        wifiSource.onStop();
        bluetoothSource.onStop();
    }

    public String describe() {
        // Returns an empty string unless both sources were supplied; currentPriority is null until
        // the service first reports a priority.
        return wifiSource != null && bluetoothSource != null ? "[" + "currentPriority=" + currentPriority + ", androidWifiSource-ignoreClaims=" + wifiSource.isActive() + ", androidBluetoothSource-ignoreClaims=" + bluetoothSource.isActive() + "]" : "";
    }

    // helpers for translating 2 enums with pretty same content
    private ScanPriority toPriority(RadioPriority prio) {
        switch (prio) {
            case RADIO_PRIORITY_HIGH:
                return ScanPriority.PRIORITY_HIGH;
            case RADIO_PRIORITY_NORMAL:
                return ScanPriority.PRIORITY_NORMAL;
            case RADIO_PRIORITY_OFF:
                return ScanPriority.PRIORITY_OFF;
            default:
                throw new IllegalArgumentException("unknown RadioPriority: " + prio);
        }
    }
    /**
     * Collapses the five scan priorities into three radio priorities, e.g. PRIORITY_BACKGROUND and
     * PRIORITY_OPPORTUNISTIC both reach listeners as RADIO_PRIORITY_OFF.
     */
    private RadioPriority toRadioPriority(ScanPriority prio) {
        switch (prio) {
            case PRIORITY_HIGH:
                return RadioPriority.RADIO_PRIORITY_HIGH;
            case PRIORITY_NORMAL:
                return RadioPriority.RADIO_PRIORITY_NORMAL;
            case PRIORITY_OPPORTUNISTIC:
            case PRIORITY_BACKGROUND:
            case PRIORITY_OFF:
                return RadioPriority.RADIO_PRIORITY_OFF;
            default:
                throw new IllegalArgumentException("unknown Priority: " + prio);
        }
    }

    public class PriorityListener implements ClaimListener {
        private PriorityListener() {}

        @Override
        public void onPriorityChanged(ScanPriority priority) {
            // Runs on the service's callback thread, so currentPriority is updated outside the
            // listeners lock.
            currentPriority = toRadioPriority(priority);

            // notify listeners of the new priority for every receiver
            synchronized (listeners) {
                for (IRadioProviderListener listener : listeners) {
                    for (RadioReceiver receiver: receiversById.values()) {
                        // Every listener receives one call per known receiver, all carrying the
                        // same priority; with two receivers and three listeners that is six calls.
                        listener.receiverSwitchedRadioPriority(currentPriority, receiver.getReceiverId());
                    }
                }
            }
        }
    }

    /**
     * Connected to the bus in initialize() and disconnected by removeAllParents() in close().
     */
    public final class WifiPacketHandler extends EventNode<BusEvent, WifiDataPacket> {
        private WifiPacketHandler() {}

        @Override
        public boolean handle(BusEvent packet) {
            synchronized (listeners) {
                // The lock is released after this check, so a listener removed in between simply
                // misses this packet; the later loops lock again before iterating.
                if (listeners.isEmpty()) {
                    return false;
                }
            }

            RadioData data;
            RadioReceiver receiver;

            long sourceProducerId = packet.getProducerId();
            receiver = receiversById.get(sourceProducerId);
            // Packets from producers that initialize() did not map are ignored and reported as
            // unhandled.
            if (receiver == null) {
                // no receiver assigned for this source, ignoring
                return false;
            }

            if (packet instanceof WifiPacket) {
                WifiPacket wifiPacket = (WifiPacket) packet;

                data = new RadioData();
                data.setSsid(wifiPacket.ssid);
                data.setBssid(wifiPacket.bssid);
                data.setRssi(wifiPacket.strength);
                data.setTimestamp(Time.inMilliseconds(wifiPacket.timestamp));
                // The raw bytes are attached only when a payload is present, and the full payload
                // length is passed.
                if (wifiPacket.payload != null) {
                    data.setRawByteArray(wifiPacket.payload, wifiPacket.payload.length);
                }

                // notify all listeners
                synchronized (listeners) {
                    for (IRadioProviderListener listener : listeners) {
                        // Listeners get the 32-bit receiver id, not the long producer id used for
                        // the lookup above.
                        listener.gotData(data, receiver.getReceiverId());
                    }
                }
            } else if (packet instanceof WifiMetaPacket) {
                WifiMetaPacket metaPacket = (WifiMetaPacket) packet;

                switch (metaPacket.wifiMetadata) {
                    case PRODUCER_LEFT:
                        synchronized (listeners) {
                            for (IRadioProviderListener listener : listeners) {
                                listener.receiverUnavailable(receiver.getReceiverId());
                            }
                        }
                        break;

                    case PRODUCER_ARRIVED:
                        synchronized (listeners) {
                            for (IRadioProviderListener listener : listeners) {
                                // The same receiver object stored in the map is handed out, so
                                // listeners share it rather than getting a copy.
                                listener.receiverAvailable(receiver);
                            }
                        }
                        break;

                    case SCAN_FINISHED:
                        // ignore for non-WiFi sources
                        if (receiver.getRadioType() != RadioType.RADIO_WIFI)
                            break;

                        synchronized (listeners) {
                            for (IRadioProviderListener listener : listeners) {
                                listener.scanFinished(receiver.getReceiverId());
                            }
                        }
                        break;

                    default:
                        // Unrecognised metadata reports the packet as unhandled. A packet that is
                        // neither a WifiPacket nor a WifiMetaPacket, however, falls through both
                        // branches and returns true.
                        return false;
                }
            }
            return true;
        }
    }
}
