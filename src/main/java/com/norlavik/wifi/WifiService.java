/*
 * Runs a process-wide Wi-Fi scan coordinator as an enum singleton that owns an event bus and wires
 * its own handlers into it. Meta packets from producers drive per-producer state (availability,
 * name, recent scan batches) and, once every available producer has finished a scan, a single
 * bus-wide SCAN_FINISHED event. Data packets carry scan priorities, which flow two ways: callers
 * register Claims whose highest priority is pushed to ClaimListeners, and per-producer priorities
 * are folded into a global value that is posted back on the bus. The producer state map is shared
 * by all handlers, which touch a state's fields only while holding that state's monitor. Several
 * results are posted on the bus from short-lived new threads rather than inside the current
 * handler call.
 */
package com.norlavik.wifi;

import com.norlavik.packet.BusEvent;
import com.norlavik.packet.EventBus;
import com.norlavik.packet.EventHandler;
import com.norlavik.packet.EventNode;
import com.norlavik.packet.NodeListener;
import com.norlavik.wifi.packets.WifiDataPacket;
import com.norlavik.wifi.packets.WifiMetaPacket;
import com.norlavik.wifi.packets.WifiPacket;
import com.norlavik.wifi.packets.WifiPacketEvents.Codes.WifiEventType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public enum WifiService {
   INSTANCE;

   private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(WifiService.class);
   public static final ListeningExecutorService executor;

   static {
      String nameFormat = "WifiServiceExecutor-%d";
      // validates the thread name format before it is used
      String.format(Locale.ROOT, nameFormat, 0);
      ThreadFactory backingFactory = Executors.defaultThreadFactory();
      AtomicLong threadCount = new AtomicLong(0L);
      // Cached pool that creates daemon threads on demand and reuses idle ones, so it never keeps
      // the JVM alive; the decorator makes submitted tasks return ListenableFutures.
      executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setThreadFactory(backingFactory).setNameFormat(nameFormat).setDaemon(true).build()));
   }

   /**
    * Registered claims, held weakly through the WeakHashMap: a Claim the caller stops referencing
    * can drop out of the set without removeRequest. The set is synchronized, so iterating it must
    * hold its lock, as getRequests does.
    */
   private final Set<Claim> requests = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Claim, Boolean>()));
   private final List<WifiCallback> listeners = Collections.synchronizedList(new ArrayList<WifiCallback>());
   /**
    * Per-producer state keyed by producer id; entries are added by getOrCreateState and never
    * removed here, so a producer that left keeps its entry with available set to false.
    */
   private final ConcurrentHashMap<Long, WifiPacketProducerState> states = new ConcurrentHashMap<>();
   /**
    * Gives each thread a spare state object ready for getOrCreateState to insert, so looking up a
    * producer that already has a state allocates nothing.
    */
   private final ThreadLocal<WifiPacketProducerState> localState = new ThreadLocal<WifiPacketProducerState>() {
      @Override
      protected WifiPacketProducerState initialValue() {
         return createState();
      }

      private WifiPacketProducerState createState() {
         return new WifiPacketProducerState();
      }
   };
   /**
    * globalPriority is written from bus handler threads, hence volatile; currentPriority is the
    * last highest claim computed by PriorityClaimHandler. Both start at PRIORITY_OFF.
    */
   private volatile ScanPriority globalPriority;
   private ScanPriority currentPriority = (this.globalPriority = ScanPriority.PRIORITY_OFF);
   private final CopyOnWriteArrayList<PriorityListener> priorityListeners = new CopyOnWriteArrayList<>();
   private final EventBus<BusEvent, WifiDataPacket> bus = new EventBus<>();
   private final ScanEventHandler scanHandler;
   private final PoolSyncHandler lockHandler;
   private final WifiPool pool;
   private final PriorityUpdateHandler priorityHandler;
   private final PriorityDispatcher dispatcher;

   /**
    * Picks the highest priority among all registered claims, starting from PRIORITY_OFF, so no
    * claims yields OFF. It works on a snapshot, so claims added meanwhile are not seen.
    */
   private ScanPriority computeRequestedPriority() {
      ScanPriority requested = ScanPriority.PRIORITY_OFF;
      Iterator iterator = getRequests().iterator();
      while (iterator.hasNext()) {
         ScanPriority priority = ((Claim) iterator.next()).priority;
         if (isHigher(priority, requested)) {
            requested = priority;
         }
      }
      Objects.requireNonNull((org.slf4j.helpers.NOPLogger) log);
      return requested;
   }

   /**
    * Folds the priorities of available producers down to the least urgent one, since global is
    * replaced whenever it is higher than a producer's value: producers at levels 1 and 3 give
    * level 3. With no available producer the result stays PRIORITY_HIGH, and null producer
    * priorities are skipped because isHigher returns false for them.
    */
   private ScanPriority computeGlobalPriority() {
      ScanPriority global = ScanPriority.PRIORITY_HIGH;

      UnmodifiableListIterator<WifiPacketProducerState> it = getActiveStates().listIterator();

      while (it.hasNext()) {
         WifiPacketProducerState state = it.next();
         synchronized(state) {
            ScanPriority tmp = state.currentPriority;
            if (isHigher(global, tmp)) {
               global = tmp;
            }

         }
      }

      return global;
   }

   /**
    * Installs PriorityClaimHandler as a bus interceptor, then subscribes each handler and the pool
    * to the bus for the packet class it consumes.
    */
   WifiService() {
      this.bus.getInterceptors().add(this.new PriorityClaimHandler());
      this.scanHandler = this.new ScanEventHandler();
      this.scanHandler.addParent(this.bus, WifiMetaPacket.class);
      this.lockHandler = this.new PoolSyncHandler();
      this.lockHandler.addParent(this.bus, WifiPacket.class);
      this.pool = new WifiPool();
      this.pool.addParent(this.bus, WifiPacket.class);
      this.priorityHandler = this.new PriorityUpdateHandler();
      this.priorityHandler.addParent(this.bus, WifiDataPacket.class);
      this.dispatcher = this.new PriorityDispatcher();
      this.dispatcher.addParent(this.bus, WifiDataPacket.class);
   }

   public EventBus<BusEvent, WifiDataPacket> getBus() {
      return this.bus;
   }

   /**
    * Recomputes the highest claim on a new thread and hands it to the dispatcher, so the caller
    * returns before ClaimListeners hear of it; each call starts its own thread, so results of
    * quick successive calls may arrive in any order.
    */
   public void refreshPriority() {
      Thread priority = new Thread("RequestPriorityFromClaimsThread") {
         @Override
         public void run() {
            ScanPriority priority = WifiService.INSTANCE.computeRequestedPriority();
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
            WifiService.this.dispatcher.notifyPriority(priority);
         }
      };
      priority.start();
   }

   /**
    * Returns the dispatcher's live listener list; adding a ClaimListener to it subscribes it to
    * claim priority changes.
    */
   public CopyOnWriteArrayList<ClaimListener> getCallbacks() {
      return this.dispatcher.callbacks;
   }

   public void addListener(WifiCallback listener, NodeListener<BusEvent, WifiDataPacket> node) {
      this.bus.addParent(node, BusEvent.class);
      this.listeners.add(listener);
   }

   /**
    * Pass the same node and callback given to addListener; the list removes its first equal entry.
    */
   public void removeListener(WifiCallback listener, NodeListener<BusEvent, WifiDataPacket> node) {
      this.bus.removeParent(node);
      this.listeners.remove(listener);
   }

   /**
    * A negative buffer time throws IllegalArgumentException. The claim is already registered when
    * the pool recalculates its window and when its priority is requested. Keep the returned Claim
    * referenced, because the set holds it only weakly.
    */
   public Claim addRequest(int bufferTime, ScanPriority priority) {
      com.google.common.base.Preconditions.checkArgument(bufferTime >= 0, "WifiPool must buffer >= 0 ms.");
      Claim claim = new Claim(bufferTime);
      this.requests.add(claim);
      this.pool.updateWindow();
      claim.requestPriority(priority);
      return claim;
   }

   // immutable snapshot of the current claims
   public ImmutableSet<Claim> getRequests() {
      // Copying iterates the synchronized set, which must happen while holding its lock.
      synchronized(this.requests) {
         Collection<Claim> claims = this.requests;
         ImmutableSet<Claim> result;
         result = ImmutableSet.copyOf(claims);
         return result;
      }
   }

   /**
    * A smaller level means a higher priority: levels 1 and 3 give true, 3 and 1 give false, equal
    * levels give false. A null on either side yields false, which lets callers skip unset
    * priorities.
    */
   public static boolean isHigher(ScanPriority requester, ScanPriority current) {
      return requester != null && current != null ? requester.getLevel() < current.getLevel() : false;
   }

   /**
    * Unregisters the claim, lets the pool recompute its window, then recomputes the highest
    * remaining claim asynchronously; removing an unknown claim still triggers both updates.
    */
   public void removeRequest(Claim claim) {
      this.requests.remove(claim);
      this.pool.updateWindow();
      this.refreshPriority();
   }

   /**
    * Returns null for a producer never seen; otherwise the source name recorded on arrival, which
    * may itself be null.
    */
   public String getPeerName(long producer) {
      WifiPacketProducerState tmp = this.states.get(producer);
      if (tmp == null) {
         return null;
      } else {
         synchronized(tmp) {
            return tmp.sourceName;
         }
      }
   }

   /**
    * Producer id 0 gets no state and returns null, which the handlers use to tell producer-less
    * packets apart; a null id fails when unboxed. putIfAbsent makes concurrent first lookups agree
    * on one state: the thread whose spare was inserted replaces its spare and stamps the id, and
    * the others get the existing state.
    */
   public WifiPacketProducerState getOrCreateState(Long producer) {
      if (producer == 0L) {
         return null;
      } else {
         WifiPacketProducerState state = this.localState.get();
         WifiPacketProducerState old = this.states.putIfAbsent(producer, state);
         if (old == null) {
            this.localState.set(new WifiPacketProducerState());
            state.producerId = producer;
            return state;
         } else {
            return old;
         }
      }
   }

   /**
    * Snapshot of producers currently marked available, each flag read under its state's lock; the
    * list does not follow later changes.
    */
   public ImmutableList<WifiPacketProducerState> getActiveStates() {
      ImmutableList.Builder<WifiPacketProducerState> objs = ImmutableList.builderWithExpectedSize(4);

      for (WifiPacketProducerState val: this.states.values()) {
         synchronized(val) {
            if (val.available) {
               objs.add(val);
            }
         }
      }
      return objs.build();
   }

   public static org.slf4j.Logger getLogger() {
      return log;
   }

   public class PriorityUpdateHandler extends EventNode<WifiDataPacket, WifiDataPacket> {
      private PriorityUpdateHandler() {
      }

      /**
       * For a producer's packet, stores its priority, recomputes the global priority and posts it
       * on the bus from a new thread. For a packet without producer state, the packet's priority
       * becomes globalPriority and every PriorityListener is told. The packet is always reported
       * as handled.
       */
      @Override
      public boolean handle(WifiDataPacket frame) {
         Long producer = frame.getProducerId();
         WifiPacketProducerState state = WifiService.this.getOrCreateState(producer);
         if (state != null) {
            synchronized(state) {
               state.currentPriority = frame.getData();
            }

            final ScanPriority confirmed = WifiService.this.computeGlobalPriority();
            new Thread("ConfirmedPriorityUpdateThread") {
               @Override
               public void run() {
                  WifiService.this.bus.handle(new WifiDataPacket(confirmed));
               }
            }.start();
         } else {
            WifiService.this.globalPriority = frame.getData();
            Iterator iter = WifiService.this.priorityListeners.iterator();

            while(iter.hasNext()) {
               PriorityListener cb = (PriorityListener)iter.next();
               cb.onPriorityChanged();
            }
         }

         return true;
      }
   }

   public class ScanEventHandler extends EventNode<WifiMetaPacket, WifiDataPacket> {
      private ScanEventHandler() {
      }

      /**
       * Packets with no producer state are rejected with false, as are event types other than the
       * three handled below.
       */
      @Override
      public boolean handle(WifiMetaPacket frame) {
         Long producer = frame.getProducerId();
         WifiPacketProducerState state = WifiService.this.getOrCreateState(producer);
         if (state == null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
            return false;
         } else {
            switch(frame.wifiMetadata) {
            case PRODUCER_ARRIVED: {
               frame.getSource();
               frame.getSource();
               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
               synchronized(state) {
                  state.available = true;
                  state.sourceName = frame.getSource();
                  state.producerId = frame.getProducerId();
               }

               // Any change in the set of producers clears every newScan flag, so the current scan
               // round starts over and waits on the new membership.
               Iterator iter = WifiService.this.states.values().iterator();

               while(iter.hasNext()) {
                  WifiPacketProducerState it = (WifiPacketProducerState)iter.next();
                  synchronized(it) {
                     it.newScan = false;
                  }
               }

               return true;
            }
            case PRODUCER_LEFT: {
               if (frame.getSource() == null) {
                  WifiService.this.getOrCreateState(frame.getProducerId());
               }

               synchronized(state) {
                  state.available = false;
               }

               // As on arrival the round starts over; the departed producer, now unavailable, is
               // ignored by the completion check.
               Iterator iter = WifiService.this.states.values().iterator();

               while(iter.hasNext()) {
                  WifiPacketProducerState it = (WifiPacketProducerState)iter.next();
                  synchronized(it) {
                     it.newScan = false;
                  }
               }

               return true;
            }
            case SCAN_FINISHED: {
               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
               // keeps at most the last five scan batches of this producer
               synchronized(state) {
                  while(state.scanBatches.size() >= 5) {
                     state.scanBatches.removeFirst();
                  }

                  // Opens a new empty batch for this producer, and newScan marks that it has
                  // finished in the current round.
                  state.scanBatches.add(new ArrayList());
                  state.newScan = true;
               }

               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());

               // true until an available producer is found that has not finished its scan yet
               boolean all = true;
               Iterator iter = WifiService.this.states.values().iterator();

               while(iter.hasNext()) {
                  WifiPacketProducerState it = (WifiPacketProducerState)iter.next();
                  synchronized(it) {
                     if (!it.newScan && it.available) {
                        all = false;
                        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
                     }
                  }
               }

               // Example: with A and B available, A finishing leaves B's newScan false, so nothing
               // is sent; B finishing makes all true, one SCAN_FINISHED is posted on a new thread
               // and every flag is cleared for the next round. Unavailable producers never hold a
               // round back.
               if (all) {
                  Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
                  Thread allScansFinishedEventPropagation = new Thread("GlobalScanFinishedThread") {
                     @Override
                     public void run() {
                        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
                        WifiService.this.bus.handle(new WifiMetaPacket(WifiEventType.SCAN_FINISHED));
                     }
                  };
                  allScansFinishedEventPropagation.start();
                  iter = WifiService.this.states.values().iterator();

                  while(iter.hasNext()) {
                     WifiPacketProducerState it = (WifiPacketProducerState)iter.next();
                     synchronized(it) {
                        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
                        it.newScan = false;
                     }
                  }
               }

               return true;
            }
            default:
               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
               return false;
            }
         }
      }
   }

   public class PriorityDispatcher extends EventNode<WifiDataPacket, WifiDataPacket> {
      private final CopyOnWriteArrayList<ClaimListener> callbacks = new CopyOnWriteArrayList<>();

      private PriorityDispatcher() {
      }

      @Override
      public boolean handle(WifiDataPacket frame) {
         // Only packets with producer id 0 are forwarded to the ClaimListeners; producer packets
         // are acknowledged with true but not forwarded.
         if (frame.getProducerId() == 0L) {
            Iterator iter = this.callbacks.iterator();

            while(iter.hasNext()) {
               ClaimListener c = (ClaimListener)iter.next();
               c.onPriorityChanged(frame.getData());
            }
         }

         return true;
      }

      /**
       * Wraps the highest claim in a data packet and passes it to deliver; called from the thread
       * started by refreshPriority.
       */
      private void notifyPriority(ScanPriority highest) {
         Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
         this.deliver(new WifiDataPacket(highest));
      }
   }

   public class PoolSyncHandler extends EventNode<WifiPacket, WifiDataPacket> {
      private PoolSyncHandler() {
      }

      /**
       * Makes sure a state exists for the packet's producer, creating one on first sight; returns
       * true whether or not the producer id is 0.
       */
      @Override
      public boolean handle(WifiPacket packet) {
         Long producer = packet.getProducerId();
         WifiPacketProducerState state = WifiService.this.getOrCreateState(producer);
         if (state == null) {
            return true;
         }
         synchronized(state) {
            return true;
         }
      }
   }

   public class PriorityClaimHandler implements PacketProcessor<BusEvent, WifiDataPacket> {
      /**
       * Last priority each sender passed through the interceptor, keyed by the sending handler.
       */
      private final ConcurrentHashMap<EventHandler<? extends BusEvent, WifiDataPacket>, ScanPriority> claimPriorities;

      private PriorityClaimHandler() {
         this.claimPriorities = new ConcurrentHashMap<>();
      }

      @Override
      public WifiDataPacket process(WifiDataPacket frame, final EventHandler<? extends BusEvent, WifiDataPacket> sender) {
         this.claimPriorities.put(sender, frame.getData());
         final ScanPriority requested = this.computeClaimedPriority();
         if (WifiService.this.currentPriority != requested) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
            WifiService.this.currentPriority = requested;
            return new WifiDataPacket(WifiService.this.currentPriority);
         } else {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) WifiService.getLogger());
            Thread confirmation = new Thread("ConfirmPriorityThread") {
               @Override
               public void run() {
                  ((EventHandler) sender).handle(new WifiDataPacket(requested));
               }
            };
            confirmation.start();
            return null;
         }
      }

      @Override
      public void dispatch(WifiDataPacket frame, final EventHandler<? extends BusEvent, WifiDataPacket> sender) {
         if (WifiService.this.states.values().isEmpty()) {
            return;
         }

         if (WifiService.this.getOrCreateState(frame.getProducerId()) != null) {
            final ScanPriority priority = WifiService.this.computeGlobalPriority();
            Thread confirmation = new Thread("ConfirmPriorityThread2") {
               @Override
               public void run() {
                  WifiService.this.bus.handle(new WifiDataPacket(priority));
               }
            };
            confirmation.start();
         }

      }

      /**
       * Only handlers still in the bus's handler map count, so a removed handler's stale entry is
       * ignored; handlers with no recorded priority yield null and are skipped, and no claims
       * gives PRIORITY_OFF. The multimap's monitor is held while iterating.
       */
      private ScanPriority computeClaimedPriority() {
         ScanPriority claimed = ScanPriority.PRIORITY_OFF;
         com.google.common.collect.Multimap handlers = WifiService.this.bus.getHandlers();
         synchronized(handlers) {
            for (EventHandler handler : (Collection<EventHandler>) handlers.values()) {
               ScanPriority priority = this.claimPriorities.get(handler);
               if (WifiService.isHigher(priority, claimed)) {
                  claimed = priority;
               }
            }

            return claimed;
         }
      }
   }
}
