/*
 * Gives empty implementations of every IndoorsLocationListener method and a main-thread Handler
 * that turns service Messages into listener calls. Each message's what is an ordinal into
 * MessageType.values(), and its Bundle carries the payload under fixed keys. When the adapter
 * wraps a listener, events go to that listener. Otherwise they go to the adapter's own methods,
 * which a subclass can override. The handler holds the adapter only weakly, and drops any message
 * that arrives after the adapter has been collected.
 */
package com.norlavik.library;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norlavik.library.callbacks.LoadingBuildingStatus;
import com.norlavik.library.model.Building;
import com.norlavik.library.model.Zone;
import com.norlavik.locator.ContextType;
import com.norlavik.service.MessageType;
import com.norlavik.shared.Coordinate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Empty dummy adapter class for {@link IndoorsLocationListener} which does
 * nothing by itself.
 * 
 * @see IndoorsLocationListener
 * 
 */
public class IndoorsLocationAdapter implements IndoorsLocationListener {
   private static final Logger logger;
   /**
    * Null when the no-argument constructor is used, which routes events to this adapter's own
    * methods.
    */
   private IndoorsLocationListener listener;
   /**
    * One handler per adapter. It is public so that senders can post to it.
    */
   public final LocationMessageHandler handler = new LocationMessageHandler(this);

   public IndoorsLocationAdapter() {
   }

   public IndoorsLocationAdapter(IndoorsLocationListener listener) {
      this.listener = listener;
   }

   public static IndoorsLocationListener getListener(IndoorsLocationAdapter instance) {
      return instance.listener;
   }

   public static Logger getLogger() {
      return logger;
   }

   public void candidateSpread(ArrayList<Coordinate> c) {
   }

   public void contextUpdated(ContextType contextType) {
   }

   public void positionUpdated(Coordinate coordinate, int accuracy) {
   }

   public void orientationUpdated(float value) {
   }

   public void changedFloor(int newLevelNumber, String newLevelName) {
   }

   public void buildingLoaded(Building building) {
   }

   public void buildingReleased(Building building) {
   }

   /**
    * Still invoked: for SDK_RELEASED_BUILDING the handler calls buildingReleased and then this
    * method on the same target.
    */
   @Deprecated
   public void leftBuilding(Building building) {
   }

   public void enteredZones(List<Zone> zones) {
   }


   public void loadingBuilding(LoadingBuildingStatus status) {}

   public void onError(IndoorsException e) {
   }

   public void buildingLoadingCanceled() {}
   
   static {
      logger = LoggerFactory.getLogger(new Object() {
      }.getClass().getEnclosingClass());
   }

   public static class LocationMessageHandler extends Handler {
      private final WeakReference<IndoorsLocationAdapter> adapterRef;

      /**
       * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sent the
       * message.
       */
      private LocationMessageHandler(IndoorsLocationAdapter adapter) {
         super(Looper.getMainLooper());
         // A weak reference, so a pending message does not keep the adapter reachable.
         this.adapterRef = new WeakReference(adapter);
      }

      public void handleMessage(Message msg) {
         Bundle data = msg.getData();
         IndoorsLocationAdapter adapter = (IndoorsLocationAdapter)this.adapterRef.get();
         // The adapter was garbage-collected. The message is discarded and no listener is called.
         if(adapter == null) {
            Logger log = IndoorsLocationAdapter.getLogger();
            String s = new StringBuilder("location adapter has been cleared ")
                    .append(MessageType.values()[msg.what])
                    .toString();
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) log);
         } else {
            // msg.what must be a valid MessageType ordinal. Any other value throws
            // ArrayIndexOutOfBoundsException.
            switch(MessageType.values()[msg.what]) {
            case SDK_RELEASED_BUILDING:
               // The Bundle needs the class loader that knows Building before it can unparcel the
               // building.
               data.setClassLoader(Building.class.getClassLoader());
               Building building = (Building)data.getParcelable("building");
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).buildingReleased(building);
                  IndoorsLocationAdapter.getListener(adapter).leftBuilding(building);
               } else {
                  adapter.buildingReleased(building);
                  adapter.leftBuilding(building);
               }
               break;
            case CLIENT_ENTERED_ZONES:
               data.setClassLoader(Zone.class.getClassLoader());
               // getParcelableArrayList returns null when the key is absent, so the listener can
               // receive null.
               List zones = data.getParcelableArrayList("zones");
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).enteredZones(zones);
               } else {
                  adapter.enteredZones(zones);
               }
               break;
            case CLIENT_CHANGED_FLOOR:
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  // A missing key yields 0 for the number and null for the name.
                  IndoorsLocationAdapter.getListener(adapter).changedFloor(data.getInt("number"), data.getString("name"));
               } else {
                  adapter.changedFloor(data.getInt("number"), data.getString("name"));
               }
               break;
            case CLIENT_ORIENTATION_UPDATE:
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).orientationUpdated(data.getFloat("orientation"));
               } else {
                  adapter.orientationUpdated(data.getFloat("orientation"));
               }
               break;
            case CLIENT_ENTERED_BUILDING:
               data.setClassLoader(Building.class.getClassLoader());
               Building enteredBuilding = (Building)data.getParcelable("building");
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).buildingLoaded(enteredBuilding);
               } else {
                  adapter.buildingLoaded(enteredBuilding);
               }
               break;
            case CLIENT_CONTEXT_UPDATE:
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).contextUpdated((ContextType)data.getSerializable("context"));
               } else {
                  adapter.contextUpdated((ContextType)data.getSerializable("context"));
               }
               break;
            case CLIENT_POSITION_UPDATE:
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).positionUpdated((Coordinate)data.getSerializable("coordinate"), data.getInt("accuracy"));
               } else {
                  adapter.positionUpdated((Coordinate)data.getSerializable("coordinate"), data.getInt("accuracy"));
               }
               break;
            case CLIENT_DEBUG:
               // Candidate spreads always go to the adapter itself, never to a wrapped listener.
               adapter.candidateSpread((ArrayList)data.getSerializable("candidates"));
               break;
            case CLIENT_ERROR:
               if(IndoorsLocationAdapter.getListener(adapter) != null) {
                  IndoorsLocationAdapter.getListener(adapter).onError((IndoorsException)msg.getData().getSerializable("error"));
               } else {
                  adapter.onError((IndoorsException)msg.getData().getSerializable("error"));
               }
               break;
            default:
               // Any message type not listed falls through to Handler's default handling.
               super.handleMessage(msg);
            }

         }
      }
   }
}
