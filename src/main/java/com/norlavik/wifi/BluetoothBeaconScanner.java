/*
 * Runs Bluetooth LE beacon scanning on two background threads and turns what it sees into packets
 * for the attached sink. accept stores a pending priority and a scan interval, then interrupts the
 * scanner thread. That thread reports the priority, waits three intervals, starts a filtered LE
 * scan and lets it run five minutes before reporting SCAN_FINISHED. onScanResult queues each
 * sighting, and the queue thread decodes it as iBeacon or service data. onPriorityChanged creates
 * the adapter, receiver and both threads and must run before onStop, which stops them and
 * announces the producer leaving.
 */
package com.norlavik.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A component that scans for Bluetooth beacons. Provides the resulting beacons
 * in form of {@link com.norlavik.wifi.packets.WifiPacket WifiPackets} to
 * the attached {@link com.norlavik.packet.EventHandler EventHandler}.
 */
@SuppressLint("NewApi")
public class BluetoothBeaconScanner extends ScanCallback implements
		WifiCallback {

	private final static Logger LOGGER = LoggerFactory.getLogger(BluetoothBeaconScanner.class);
	private final Context context;
	private final long producerId;
	private BluetoothAdapter adapter;
	private BluetoothLeScanner leScanner;
	/**
	 * Written by accept and taken and cleared by the scanner thread, both under this object's
	 * monitor, so each change is reported once.
	 */
	private volatile ScanPriority pendingPriority;
	/**
	 * Starts as off, so the scanner thread starts no scan until a priority has been taken from
	 * pendingPriority.
	 */
	private volatile ScanPriority currentPriority = ScanPriority.PRIORITY_OFF;
	private volatile ScannerThread scannerThread;
	/**
	 * 60,000,000 ms; the scanner thread sleeps three times this value, 180,000,000 ms or 50 hours,
	 * unless it is interrupted.
	 */
	private volatile int scanIntervalMillis = 60 * 1000 * 1000;
	private volatile EventHandler<BusEvent, WifiDataPacket> packetSink;
	private BluetoothStateReceiver receiver;
	/**
	 * Hand-off from the scan callback to the queue thread, bounded to 5000 sightings by the
	 * constructor.
	 */
	private LinkedBlockingQueue<BeaconSighting> queue;
	private QueueThread queueThread;
	/**
	 * whether bluetooth was already enabled when scanning was started
	 */
	private boolean wasEnabled = false;
	/**
	 * Replaced by onMessage and read again on every startScan, so a change applies from the next
	 * scan.
	 */
	private int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

	/**
	 * need a context object for Android API calls, i.e. Bluetooth related stuff
	 *
	 * @param context
	 */
	public BluetoothBeaconScanner(Context context) {
		this.context = context;
		// Stamped on every packet and meta packet this scanner sends.
		this.producerId = IdGenerator.getInstance(context).nextId();
		this.queue = new LinkedBlockingQueue<>(5000);
	}

	@Override
	public long getProducerId() {
		return producerId;
	}

	@Override
	public synchronized boolean isActive() {
		// Reads the flag set by onScanState; both methods are synchronized on this object.
		return this.paused;
	}

	@RequiresPermission(Manifest.permission.BLUETOOTH)
	@Override
	public void onPriorityChanged() {

		// Returns early while a scanner thread is alive, so repeated calls never start a second
		// pair of threads.
		if (scannerThread != null && scannerThread.isAlive()) {
			return;
		}

		adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("no bluetooth controller found, cannot scan");
			}
			return;
		}

		// Records the adapter state before scanning, so onStop can restore it.
		wasEnabled = adapter.isEnabled();

		receiver = new BluetoothStateReceiver();
		context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

		WifiService.INSTANCE.addListener(this, this);

		// The queue consumer starts before the scanner thread, so sightings from the first scan
		// have a reader.
		queueThread = new QueueThread();
		queueThread.start();

		scannerThread = new ScannerThread();
		scannerThread.start();

		WifiMetaPacket arrive =
				new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.PRODUCER_ARRIVED);
		arrive.setProducer(producerId);
		arrive.setSource(DeviceInfo.getDeviceInfo());
		if (packetSink != null) {
			packetSink.handle(arrive);
		}
	}

	@RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
	@Override
	public void onStop() {
		// Expects onPriorityChanged to have created the scanner thread; scannerThread is read here
		// without a null check.
		if (!scannerThread.isAlive()) {
			return;
		}

		// Clearing running before interrupting makes the thread leave its loop instead of
		// restarting it, and it stops any scan on the way out.
		scannerThread.setRunning(false);
		scannerThread.interrupt();
		context.unregisterReceiver(receiver);
		queueThread.setRunning(false);
		queueThread.interrupt();

		WifiMetaPacket depart =
				new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.PRODUCER_LEFT);
		depart.setProducer(producerId);
		if (packetSink != null) {
			packetSink.handle(depart);
		}

		// only switch bluetooth off again if it was off before
		if (!wasEnabled) {
			// wasEnabled holds the state seen in onPriorityChanged; startScan may have switched
			// the adapter on since then.
			LOGGER.debug("Disabling bluetooth");
			adapter.disable();
		}
	}

	@Override
	public void accept(WifiDataPacket wdp,
			EventHandler<? extends BusEvent, WifiDataPacket> sink) {
		ScanPriority priority = wdp.getData();
		// Priorities ranked below opportunistic are dropped only while isActive() returns true; in
		// every other case the interval is set and the priority is queued.
		if (priority.getValue() < ScanPriority.PRIORITY_OPPORTUNISTIC.getValue()
				&& isActive()) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("priority off or tracking");
			}
			return;
		}
		switch (priority) {
		// The interval becomes a sleep of three times its value before each scan: high waits 0 ms,
		// normal 1500 ms, background 90 s.
		case PRIORITY_HIGH:
			scanIntervalMillis = 0;
			break;
		case PRIORITY_NORMAL:
			scanIntervalMillis = 500;
			break;
		case PRIORITY_BACKGROUND:
			scanIntervalMillis = 30000;
			break;
		case PRIORITY_OPPORTUNISTIC:
		case PRIORITY_OFF:
			scanIntervalMillis = 60 * 1000 * 1000;
			break;
		default:
			// An unknown priority leaves the interval unchanged but is still stored as pending
			// below.
			String err = "received unknown priority: " + priority;
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(err);
			}
			break;
		}
		synchronized (this) {
			pendingPriority = priority;
		}
		// Interrupting wakes the scanner thread from either sleep, so its loop stops the running
		// scan and picks up the new priority at once.
		if (scannerThread != null) {
			if (scannerThread.isAlive()) {
				scannerThread.interrupt();
			}
			else {
				LOGGER.error("won't interrupt dead thread "
						+ scannerThread.getName());
			}
		}
	}

	@Override
	public void onMessage(Message m) {
		// Keeps the current scanning mode when the message carries none.
		scanMode = m.getData().getInt("BLUETOOTH_SCANNING_MODE", scanMode);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(EventHandler<? extends BusEvent, WifiDataPacket> sink,
			Class<? extends BusEvent> type) {
		// Only BusEvent.class itself is accepted, which matches the handler type that the
		// unchecked cast below assumes.
		com.google.common.base.Preconditions.checkArgument(BusEvent.class.equals(type));
		packetSink = (EventHandler<BusEvent, WifiDataPacket>) sink;
	}

	@Override
	public void detach(EventHandler<? extends BusEvent, WifiDataPacket> sink) {
		// Checked only when assertions are enabled; otherwise any detach clears the sink.
		assert packetSink.equals(sink);
		packetSink = null;
	}

	// Broadcast receiver for handling the bluetooth off/on intents
	public class BluetoothStateReceiver extends BroadcastReceiver {

		private BluetoothStateReceiver() {
		}

		@Override
		@RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				return;
			}

			// 0 is used when the extra is missing, which matches neither of the two states checked
			// below.
			final int state =
					intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Bluetooth state change detected to: " + state);
			}

			if (state == BluetoothAdapter.STATE_OFF
					|| state == BluetoothAdapter.STATE_ON) {
				// An adapter turned on or off makes the scanner loop stop its scan and start over
				// with the new adapter state.
				scannerThread.interrupt();
			}
		}

	}

	/**
	 * Periodically starts and stops Bluetooth LE scans according to the
	 * current priority and reports priority changes and finished scans.
	 */
	public class ScannerThread extends Thread {

		private volatile boolean running = true;

		public ScannerThread() {
			// Named thread, so it can be told apart in logs and in the dead-thread error in
			// accept.
			super("bluetoothScannerThread");
		}

		void setRunning(boolean r) {
			running = r;
		}

		@RequiresPermission(allOf = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH})
		private boolean startScan() {

			if (!adapter.isEnabled()) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("require bluetooth");
				}
				// When the adapter is off, it is switched on only if
				// DeviceSettings.isAirplaneModeOn(context) returns true; otherwise no scan starts.
				if (!DeviceSettings.isAirplaneModeOn(context)) {
					return false;
				}
				adapter.enable();
			}

			// wait for the LE scanner to become available
			while (true) {
				// Polls every 100 ms, because the LE scanner can still be null right after
				// enable(); an interrupt ends the wait and the scan start.
				leScanner = adapter.getBluetoothLeScanner();
				if (leScanner != null)
					break;
				try {
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
					LOGGER.debug("interrupt while waiting for dragon");
					return false;
				}
			}

			// Android reports a result that matches any filter: either manufacturer id 0x004C with
			// an empty data mask, or the advertised device name "Kontakt".
			List<ScanFilter> filters = new ArrayList<>();
			filters.add(new ScanFilter.Builder().setManufacturerData(0x004C,
					new byte[0]).build());
			filters.add(new ScanFilter.Builder().setDeviceName("Kontakt").build());

			ScanSettings.Builder builder = new ScanSettings.Builder();
			builder.setScanMode(scanMode);
			// A delay of 0 delivers each result at once through onScanResult instead of in
			// batches.
			builder.setReportDelay(0);
			ScanSettings settings = builder.build();

			try {
				// The outer object is the callback, so stopScan must pass the same object to stop
				// this scan.
				leScanner.startScan(filters, settings, BluetoothBeaconScanner.this);
			}
			catch (Exception e) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("bluetooth scan is failed");
				}
				return false;
			}
			return true;
		}

		@RequiresPermission(allOf = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH})
		@Override
		public void run() {
			android.os.Process
					.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("now running in " + this);
			}
			// Each pass stops the previous scan first, so an interrupt at either sleep restarts
			// the cycle without leaving a scan running.
			while (running) {
				stopScan();

				final ScanPriority priority;
				synchronized (BluetoothBeaconScanner.this) {
					priority = pendingPriority;
					pendingPriority = null;
				}
				if (priority != null) {
					final WifiDataPacket packet =
							new WifiDataPacket(priority);
					packet.setProducer(producerId);

					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("Finished changing priority to " + priority);
					}
					if (packetSink != null) {
						packetSink.handle(packet);
					}

					// currentPriority changes only after the sink has been told;
					// pendingPriority was taken and cleared in one step so it is reported once.
					currentPriority = priority;
				}
				try {
					// For normal priority, 500 ms becomes a 1500 ms pause; an interrupt skips the
					// scan and goes back to taking the pending priority.
					sleep(scanIntervalMillis * 3);
				}
				catch (InterruptedException e) {
					LOGGER.trace("interrupt spit out by scanner sleep");
					continue;
				}

				// Skips the scan when the priority is off, or when startScan fails while airplane
				// mode reports on; a failure with airplane mode off still falls through to the
				// five-minute wait.
				if (currentPriority == ScanPriority.PRIORITY_OFF || (!startScan() && DeviceSettings.isAirplaneModeOn(context))) {
					continue;
				}

				try {
					// now wait for 5 minutes for beacon results
					sleep(5 * 60 * 1000);
				}
				catch (InterruptedException e) {
					LOGGER.trace("interrupt spit out by scanner sleep");
					continue;
				}

				// No SCAN_FINISHED is reported if the adapter was switched off during the wait.
				if (!adapter.isEnabled()) {
					continue;
				}

				final WifiMetaPacket finished =
						new WifiMetaPacket(WifiPacketEvents.Codes.WifiEventType.SCAN_FINISHED);
				finished.setProducer(producerId);
				if (packetSink != null) {
					packetSink.handle(finished);
				}

			}

			// Stops the last scan after running has been cleared.
			stopScan();
		}

		@RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
		private void stopScan() {
			// leScanner stays null until the first startScan reaches the scanner, so there is
			// nothing to stop before that.
			if (leScanner == null) {
				return;
			}
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("stop BluetoothLE scan");
			}
			try {
				leScanner.stopScan(BluetoothBeaconScanner.this);
			}
			catch (Exception e) {
				LOGGER.debug("Bluetooth scan cause exception: " + e.getMessage());
			}
		}
	}

	/**
	 * Set through onScanState and read through isActive, both synchronized on this object.
	 */
	private boolean paused = false;

	@Override
	public synchronized void onScanState(boolean paused) {
		this.paused = paused;
	}

	/**
	 * This thread is responsible for attempting decoding of iBeacons or ServiceData.
	 *
	 */
	public class QueueThread extends Thread {
		private volatile boolean running = true;

		public QueueThread() {
			super("bluetoothQueueThread");
		}

		void setRunning(boolean r) {
			running = r;
		}

		@Override
		public void run() {
			android.os.Process
					.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("now running in " + this);
			}
			while (running) {
				try {
					// Blocks until a sighting arrives; onStop's interrupt wakes it so the loop can
					// check running.
					BeaconSighting sighting = queue.take();

					String ssid = null;
					IBeaconParser.IBeaconData iBeaconData = IBeaconParser
							.parse(sighting.scanRecord);
					if (iBeaconData != null) {
						// iBeacon data gives an id like "UUID.major.minor", upper-cased with
						// Locale.US so the result does not depend on the device locale.
						ssid = (iBeaconData.uuid + "." + iBeaconData.major + "." + iBeaconData.minor)
								.toUpperCase(Locale.US);
					}
					else {
						ServiceDataParser.ServiceData serviceData = ServiceDataParser
								.parse(sighting.scanRecord);
						if (serviceData != null) {
							// Used only when the record is not an iBeacon; a record that neither
							// parser decodes is dropped.
							ssid = serviceData.value;
						}
					}
					if (ssid == null) {
						continue;
					}

					final WifiPacket packet =
							new WifiPacket(producerId, DeviceInfo
									.getDeviceInfo(), Networktype.IBEACON,
									sighting.timestamp, 0, sighting.rssi, sighting.scanRecord);

					packet.setSsid(ssid);

					if (iBeaconData != null) {
						// The iBeacon's txPower is carried in the packet's beaconInterval field.
						packet.beaconInterval = iBeaconData.txPower;
					}

					// send it away
					if (packetSink != null) {
						packetSink.handle(packet);
					}
				}
				catch (InterruptedException e) {
					if (LOGGER.isTraceEnabled()) {
						LOGGER.trace("interrupted while taking from queue");
					}
				}
			}
			// Drops sightings still queued when the thread ends.
			queue.clear();
		}
	}

	@Override
	public void onScanFailed(int errorCode) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("onScanFailed is called with error code " + errorCode);
		}
		if (scannerThread != null && scannerThread.isAlive()) {
			// A failed scan wakes the scanner loop, which stops and starts the scan again.
			scannerThread.interrupt();
		}
	}

	@Override
	public void onScanResult(int callbackType, ScanResult scanResult) {
		// The timestamp is wall-clock time at delivery, not a time reported by the scan result.
		BeaconSighting sighting = new BeaconSighting(scanResult.getDevice(), scanResult.getRssi(), System.currentTimeMillis(), scanResult.getScanRecord().getBytes());
		// offer never blocks the callback; when the 5000-entry queue is full, every pending
		// sighting is discarded and the new one is offered once more.
		if (!queue.offer(sighting)) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error("could not put beacon in queue, queue overrun");
			}
			queue.clear();
			if (!queue.offer(sighting)) {
				if (LOGGER.isErrorEnabled()) {
					LOGGER.error("already flushed queue, but still unable to add");
				}
			}
		}
	}

	/**
	 * Carries one scan result from the callback thread to the queue thread.
	 */
	public class BeaconSighting {
		public BluetoothDevice device;
		public int rssi;
		public long timestamp;
		public byte[] scanRecord;

		public BeaconSighting(BluetoothDevice device, int rssi, long timestamp, byte[] scanRecord) {
			this.device = device;
			this.rssi = rssi;
			this.timestamp = timestamp;
			this.scanRecord = scanRecord;
		}
	}
}
