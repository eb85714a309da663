/*
 * Represents one client's scan priority request against the WifiService singleton captured at
 * construction. requestPriority sets the priority and returns a future, run on
 * WifiService.executor, that completes once the service reports a priority the requested one is
 * not higher than. close resets the priority to PRIORITY_OFF and removes the claim from the
 * service's requests; finalization does the same for a claim still registered.
 */
package com.norlavik.wifi;

import java.io.Closeable;
import java.util.concurrent.Callable;

public class Claim implements Closeable {

    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(Claim.class);

    public final int reservedAge;
    public volatile ScanPriority priority;
    private WifiService registry;

    public Claim(int reservedAge) {
        this.priority = ScanPriority.PRIORITY_OFF;
        assert reservedAge >= 0;
        this.reservedAge = reservedAge;
        this.registry = WifiService.INSTANCE;

    }

    public boolean isRegistered() {
        // Claim does not override equals, so membership is checked by identity.
        return this.registry.getRequests().contains(this);
    }

    @Override
    public void close() {
        this.priority = ScanPriority.PRIORITY_OFF;
        registry.removeRequest(this);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // release a claim that was never closed
        if (registry != null && isRegistered()) {
            this.close();
        }
    }

    @Override
    public String toString() {
        return "Claim [claimPriority=" + priority + ", reservedAge=" + reservedAge + "]";
    }

    /**
     * Sets the priority and returns a future that waits until the service reports
     * a priority that is not below the requested one.
     * @param newPriority the requested priority
     * @return the priority reported by the service
     */
    public com.google.common.util.concurrent.ListenableFuture<ScanPriority> requestPriority(ScanPriority newPriority) {
        // Set before the waiter starts, so its loop compares reports against this new value.
        this.priority = newPriority;
        class PriorityWaiter implements ClaimListener, Callable {

            private volatile ScanPriority resolvedPriority = null;

            @Override
            public void onPriorityChanged(ScanPriority newPriority) {
                synchronized (this) {
                    this.resolvedPriority = newPriority;
                    this.notifyAll();
                }
            }

            @Override
            public ScanPriority call() throws InterruptedException {
                return awaitPriority();
            }

            public ScanPriority awaitPriority() throws InterruptedException {
                WifiService srv = WifiService.INSTANCE;
                // The callback is added before refreshPriority, so a report that refreshPriority
                // triggers reaches this waiter.
                srv.getCallbacks().add(this);
                try {
                    srv.refreshPriority();

                    synchronized (this) {
                        // Loops until a report exists and WifiService.isHigher does not rank the
                        // requested priority above it; priority here is the claim's volatile
                        // field, so a later requestPriority call changes what this waiter waits
                        // for.
                        while (this.resolvedPriority == null || WifiService.isHigher(priority, this.resolvedPriority)) {
                            this.wait();
                        }
                    }
                } finally {
                    // Runs even when the wait is interrupted, so the callback does not outlive the
                    // call.
                    WifiService.INSTANCE.getCallbacks().remove(this);
                }

                return this.resolvedPriority;
            }
        }
        PriorityWaiter waiter = new PriorityWaiter();
        return WifiService.executor.submit(waiter);
    }
}
