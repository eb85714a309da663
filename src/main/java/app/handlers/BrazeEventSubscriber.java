/*
 * Routes each m0 message by its kind field a_4, through the ordinal switch map in f_2.b. Mapped
 * cases 1 and 2 act on the message's r1 event, case 3 on its c5 session id and case 4 on its w1
 * request. Cases 1 and 3 lock the owner's c field (an o0) and move entries between its maps h and
 * g. A message whose needed field is null does nothing, and so does any kind the map leaves
 * unmapped, which lands in default.
 */
package app.handlers;

import app.core.c5;
import app.core.d2;
import app.core.f_2;
import app.core.m0;
import app.core.o0;
import bo.app.o0.g;
import app.core.r1;
import app.core.w1;
import app.braze.event.e_2;
import com.braze.support.BrazeLogger;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class BrazeEventSubscriber implements e_2  {

    public final f_2 owner;
    public final d2 messenger;
    @Override
    public final void a(final Object o) {
        final f_2 flushManager = owner;
        final d2 eventMessenger = messenger;
        final m0 message = (m0) o;
        Intrinsics.checkNotNullParameter(flushManager, "this$0");
        Intrinsics.checkNotNullParameter(eventMessenger, "$internalIEventMessenger");
        final m0.b kind = message.a_4;
        final r1 event = message.b;
        final c5 sessionId = message.c;
        final w1 request = message.d;
        switch (f_2.b.$SwitchMap$bo$app$m0$b[kind.ordinal()]) {
            case 1: {
                if (event == null) {
                    break;
                }
                Intrinsics.checkNotNullParameter(event, "event");
                final o0 cache = flushManager.c;
                synchronized (cache) {
                    Intrinsics.checkNotNullParameter(event, "event");
                    // putIfAbsent, keyed by event.r(), keeps the first event stored under a key. A
                    // later event with the same key is dropped until h is drained.
                    cache.h.putIfAbsent(event.r(), event);
                }
                break;
            }
            case 2: {
                if (event == null) {
                    break;
                }
                // Case 2 hands the event straight to the owner's a method, without touching c or
                // taking its lock.
                flushManager.a(event);
                break;
            }
            case 3: {
                if (sessionId == null) {
                    break;
                }
                Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                final o0 cache = flushManager.c;
                synchronized (cache) {
                    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                    // With nothing pending, this break leaves both the synchronized block and the
                    // switch, so the log and the copy are skipped.
                    if (cache.h.isEmpty()) {
                        break;
                    }
                    BrazeLogger.brazelog(cache, null, null, g.b);
                    final Iterable iterable = cache.h.values();
                    Intrinsics.checkNotNullExpressionValue(iterable, "pendingBrazeEventMap.values");
                    final Iterator<r1> iterator = (Iterator<r1>) iterable.iterator();
                    while (iterator.hasNext()) {
                        // Every pending event receives the session id before it is copied, so the
                        // entries that reach g already carry it.
                        iterator.next().a(sessionId);
                    }
                    // The events are copied into g before h is cleared; the reverse order would
                    // lose them. An entry already in g under the same key is replaced by the one
                    // from h.
                    cache.g.putAll(cache.h);
                    cache.h.clear();
                }
                break;
            }
            case 4: {
                if (request == null) {
                    break;
                }
                Intrinsics.checkNotNullParameter(eventMessenger, "internalEventPublisher");
                Intrinsics.checkNotNullParameter(request, "request");
                // Both the messenger captured at construction and the request go to c's a method.
                flushManager.c.a(eventMessenger, request);
                break;
            }
            default:
                break;
        }
    }

    public BrazeEventSubscriber(final f_2 owner, final d2 messenger) {
        this.owner = owner;
        this.messenger = messenger;
    }
}
