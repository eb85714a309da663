package com.norlavik.wifi;

import com.norlavik.packet.EventNode;
import com.norlavik.wifi.packets.WifiDataPacket;
import com.norlavik.wifi.packets.WifiPacket;
import com.google.common.collect.Ordering;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

/**
 * A pool of WifiPackets. A Sliding Window over the incoming WifiPackets.
 * Uses the {@link Claim Claims} of {@link com.norlavik.wifi.WifiService WifiService}
 * to find out the correct window size.
 */
public final class WifiPool extends
		EventNode<WifiPacket, WifiDataPacket> {

	private final static Logger LOGGER = LoggerFactory.getLogger(WifiPool.class);

	/**
	 * packets currently in the pool, sorted
	 */
	private final SortedSet<WifiPacket> packets = Collections
			.synchronizedSortedSet(new TreeSet<WifiPacket>());
	/**
	 * Largest reservedAge among current claims in milliseconds; 0 when there are none or no
	 * WifiService exists.
	 */
	public volatile int windowMillis;
	/**
	 * Daemon timer, so a pending cleanup never keeps the process alive.
	 */
	private final Timer timer = new Timer(true);
	private volatile TimerTask cleanupTask;

	/**
	 * point in time that is shifted by every change of the window size
	 */
	public volatile long timeOffset = 0L;

	/**
	 * prepare packets and kick off default cleanup task
	 */
	public WifiPool() {
		// With no WifiService instance the window stays 0 and no cleanup task is scheduled.
		updateWindow();
	}

	/**
	 * add packet to pool
	 */
	@Override
	public boolean handle(WifiPacket packet) {
		packets.add(packet);
		return true;
	}

	public Set<WifiPacket> getPacketsSince(long timestamp) {
		// The probe only carries the timestamp; tailSet returns every element not less than it
		// under WifiPacket's ordering.
		final WifiPacket lowerBound = new WifiPacket(0, null, null, timestamp, 0, 0, null);
		// Iterating a synchronizedSortedSet view needs the set's own lock; the copy lets callers
		// read it without holding that lock.
		synchronized (packets) {
			return Collections.unmodifiableSet(new HashSet<>(packets.tailSet(lowerBound)));
		}
	}

	/**
	 * reschedules the task that cleans up packets older than the window
	 */
	public void updateWindow() {
		final long oldWindowMillis = windowMillis;
		final WifiService wservice = WifiService.INSTANCE;
		if (wservice != null && wservice.getRequests() != null) {
			synchronized (wservice.getRequests()) {

				// The window must cover the longest reservedAge any claim asks for.
				if (!wservice.getRequests().isEmpty()) {
					windowMillis =
							new Ordering<Claim>() {

								@Override
								public int compare(Claim a, Claim b) {
									if (a.reservedAge < b.reservedAge) {
										return -1;
									}
									if (a.reservedAge > b.reservedAge) {
										return 1;
									}
									return 0;
								}

							}
									.max(wservice.getRequests()).reservedAge;
				}
				else {
					windowMillis = 0;
				}
			}

			// The old task is cancelled and purged before the period changes.
			if (cleanupTask != null) {
				cleanupTask.cancel();
				timer.purge();
			}

			synchronized (wservice.getRequests()) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("rescheduling cleanup task, windowSize is " + windowMillis + "ms, claims: "
							+ wservice.getRequests());
				}
				cleanupTask = new CleanupTask();
				// The period is the window plus one second, e.g. a 5000 ms window prunes every
				// 6000 ms.
				timer.scheduleAtFixedRate(cleanupTask,
						windowMillis + 1000,
						windowMillis + 1000);
				// clean up right away, then keep another task scheduled
				cleanupTask.run();
				cleanupTask.cancel();
				cleanupTask = new CleanupTask();
				timer.scheduleAtFixedRate(cleanupTask,
						windowMillis + 1000,
						windowMillis + 1000);
			}
			long currentTime = System.currentTimeMillis();
			// The offset moves by the window change; if it is already past, it restarts from now,
			// e.g. 2000 to 5000 ms gives now + 3000.
			if (timeOffset > currentTime) {
				timeOffset += windowMillis - oldWindowMillis;
			}
			else {
				timeOffset = currentTime + windowMillis - oldWindowMillis;
			}
		}
		else {
			windowMillis = 0;
		}
	}

	public class CleanupTask extends TimerTask {

		private CleanupTask() {
		}

		private void prune() {
			long lowerWindowBound = System.currentTimeMillis() - windowMillis;
			// Keeps only packets stamped at or after now minus the window; a 0 window drops
			// everything older than now.
			packets.retainAll(getPacketsSince(lowerWindowBound));
		}

		@Override
		public void run() {
			prune();
		}
	}
}
