/*
 * Forwards a reported Throwable to the p_2 held in the w0's d field, then releases the semaphore
 * given at construction.
 */
package app.handlers;

import app.core.w0;
import bo.app.w0$a;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.Semaphore;

public final class SemaphoreReleaser implements app.braze.event.e_2 {

	public final w0 manager;

	public final Semaphore semaphore;

	public SemaphoreReleaser(w0 brazeCore, Semaphore semaphore) {
		this.manager = brazeCore;
		this.semaphore = semaphore;
	}

	@Override // app.braze.event.e_2
	public final void a(Object obj) {
		w0 manager = this.manager;
		Semaphore semaphore = this.semaphore;
		Throwable th = (Throwable) obj;
		Intrinsics.checkNotNullParameter(manager, "this$0");
		try {
			// A null throwable skips forwarding, and the handler only releases the semaphore.
			if (th != null) {
				try {
					bo.app.p_2 brazeManager = (bo.app.p_2) manager.d;
					Objects.requireNonNull(brazeManager);
					Intrinsics.checkNotNullParameter(th, "throwable");
					brazeManager.a(th, true);
				} catch (Exception e) {
					com.braze.support.BrazeLogger.brazelog(manager, com.braze.support.BrazeLogger.Priority.E, e, w0$a.b);
				}
			}
		} finally {
			if (semaphore != null) {
				semaphore.release();
			}
		}
	}
}
