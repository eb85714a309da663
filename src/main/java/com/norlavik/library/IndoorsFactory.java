/*
 * Manages one process-wide Indoors instance and the callbacks registered against it.
 * createInstance checks its arguments and network permissions. On the first call it creates and
 * binds the instance, or it rebinds an existing instance that is not bound. It then replays the
 * current connected or error state to the new callback and registers it. The instance reports to
 * internalCallback, which records the state in static fields and fans it out to every registered
 * callback. releaseInstance unregisters a callback and destroys the instance when none remain.
 * Builder gathers settings and calls createInstance with an IndoorsServiceCallbackImpl.
 */
package com.norlavik.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.norlavik.data.NativeLoader;
import com.norlavik.library.callbacks.IndoorsServiceCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides static methods for creating and destroying
 * {@link Indoors} instances.
 * 
 */
public final class IndoorsFactory {
   /**
    * Set to true in the static initializer, so the main-thread assertion in dispatchCallbacks is
    * skipped.
    */
   private static final boolean assertionsOff;
   private static final Logger logger;
   private static volatile Indoors instance;
   private static volatile boolean connected;
   private static volatile IndoorsException lastError;
   /**
    * A synchronized list. Iterating it still needs an explicit lock on the list, which
    * dispatchCallbacks takes.
    */
   private static final List<IndoorsServiceCallback> callbacks;
   /**
    * Defaults to true and is passed to bind. It is static, so every Builder shares it, and
    * destroyInstance does not reset it.
    */
   private static boolean runLocalization;
   public static final String ANDROID_XML_SERVICE_STRING = "<service"
           + " android:name=\"com.norlavik.service.Worker\""
           + " android:process=\":remote\" ></service>";
   private static final IndoorsServiceCallback internalCallback;

   public IndoorsFactory() {
   }

   public static IndoorsException setLastError(IndoorsException lastError) {
      IndoorsFactory.lastError = lastError;
      return lastError;
   }

   public static Logger getLogger() {
      return logger;
   }

   public static void notifyCallbacks() {
      dispatchCallbacks();
   }

   /**
    * Static synchronized, so this holds the class lock and cannot run at the same time as
    * createInstance, releaseInstance or destroyInstance.
    */
   private static synchronized void dispatchCallbacks() {
      if(!assertionsOff && Thread.currentThread() != Looper.getMainLooper().getThread()) {
         throw new AssertionError("service callback must be called from main thread");
      } else {
         synchronized(callbacks) {
            for (IndoorsServiceCallback cb : callbacks) {
               // An error takes priority: while lastError is set, each callback gets onError and
               // never connected. A callback gets nothing while neither state is set.
               if(lastError != null) {
                  cb.onError(lastError);
               } else if(connected) {
                  cb.connected();
               }
            }
         }
      }
   }

   /**
    * Throws both before the first createInstance and after destroyInstance has cleared the
    * instance.
    */
   public static synchronized Indoors getInstance() {
      if(instance == null) {
         throw new IllegalStateException("#createInstance(Context, String, IndoorsServiceCallback) not called.");
      } else {
         return instance;
      }
   }

   public static boolean isRunLocalization2() {
      return runLocalization;
   }

   /**
    * remove() returns false for an unregistered callback, so nothing is destroyed in that case.
    * The list allows duplicates, so a callback added twice must be released twice before the
    * instance goes.
    */
   public static synchronized void releaseInstance(IndoorsServiceCallback callback) {
      if(callbacks.remove(callback) && callbacks.isEmpty()) {
         destroyInstance();
      }

   }

   public static boolean setConnected(boolean connected) {
      IndoorsFactory.connected = connected;
      return connected;
   }

   public static boolean setRunLocalization2(boolean runLocalization) {
      IndoorsFactory.runLocalization = runLocalization;
      return runLocalization;
   }

   /**
    * Resets connected and lastError so that a later createInstance starts with no state to replay.
    */
   public static synchronized void destroyInstance() {
      if(instance != null) {
         instance.unbind();
         connected = false;
         lastError = null;
         instance = null;
         Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
      }

   }

   public static synchronized void createInstance(Context context, String apiKey, IndoorsServiceCallback callback) {
      createInstance(context, apiKey, (String)null, (String)null, callback, false, false);
   }

   public static synchronized void createInstance(Context context, String apiKey, IndoorsServiceCallback callback, boolean isLoggingEnabled) {
      createInstance(context, apiKey, (String)null, (String)null, callback, isLoggingEnabled, false);
   }

   /**
    * Checks run in order: context, callback, API key, then permissions. The permissions are
    * checked only when forceOfflineMode is false.
    */
   public static synchronized void createInstance(Context context, String apiKey, String username, String password, IndoorsServiceCallback callback, boolean isLoggingEnabled, boolean forceOfflineMode) {
      if(context == null) {
         throw new IllegalArgumentException("must provide context");
      } else if(callback == null) {
         throw new IllegalArgumentException("must provide service callback");
      } else if(apiKey == null) {
         throw new IllegalArgumentException("must provide license key");
      } else {
         ArrayList missingPermissions = new ArrayList();
         if(!forceOfflineMode) {
            if(PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.INTERNET")) {
               missingPermissions.add("android.permission.INTERNET");
            }

            if(PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")) {
               missingPermissions.add("android.permission.ACCESS_NETWORK_STATE");
            }
         }

         if(!missingPermissions.isEmpty()) {
            throw new IllegalStateException("missing permissions in AndroidManifest: " + missingPermissions.toString());
         } else {
            // Uses the application context, not the caller's. The instance is stored only after
            // bind returns, so if bind throws, instance stays null.
            if(instance == null) {
               Indoors indoors = new Indoors(context.getApplicationContext(), internalCallback);
               indoors.bind(apiKey, username, password, isLoggingEnabled, runLocalization, forceOfflineMode);
               instance = indoors;
               Logger log = logger;
               String string = "createInstance " + instance;
               Objects.requireNonNull((org.slf4j.helpers.NOPLogger) log);
               NativeLoader.loadLibraries();
            } else if(!instance.isBound()) {
               instance.bind(apiKey, username, password, isLoggingEnabled, runLocalization, forceOfflineMode);
            }

            // Replays known state before registering. Here connected wins over lastError, the
            // reverse of dispatchCallbacks. Example: with both set, this call invokes connected(),
            // while a later dispatch invokes onError.
            if(connected) {
               callback.connected();
            } else if(lastError != null) {
               callback.onError(lastError);
            }

            // Added after the replay. Because the class lock is held, no dispatch can notify this
            // callback in between.
            callbacks.add(callback);
         }
      }
   }

   static {
      assertionsOff = true;
      logger = LoggerFactory.getLogger(new Object() {
      }.getClass().getEnclosingClass());
      callbacks = Collections.synchronizedList(new ArrayList());
      runLocalization = true;
      // Passed to every new Indoors. It records the outcome in the static fields first, so both
      // dispatch and later replays see it.
      internalCallback = new IndoorsServiceCallback() {
         public void connected() {
            IndoorsFactory.setConnected(true);
            IndoorsFactory.notifyCallbacks();
         }

         public void onError(IndoorsException e) {
            Logger log = IndoorsFactory.getLogger();
            e.getMessage();
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) log);
            IndoorsFactory.setLastError(e);
            IndoorsFactory.notifyCallbacks();
         }
      };
   }

   public static class Builder {
      private Context context;
      private boolean evaluationMode;
      private Long buildingId;
      private LocalizationParameters localizationParameters;
      private IndoorsServiceCallbackImpl serviceCallback;
      private String username;
      private String password;
      private String apiKey;
      private boolean built;
      private boolean debug;
      private boolean forceOfflineMode = false;
      private String mapDirectory;
      private IndoorsServiceCallback passiveServiceCallback;

      private IndoorsLocationListener surfaceListener;

      private IndoorsLocationListener userInteractionListener;

      static {
         NativeLoader.loadLibraries();
      }

      /**
       * Guards the setters that call it. setDebug, setForceOfflineMode, setRunLocalization and
       * setUserInteractionListener do not call it and still take effect after build.
       */
      private void ensureNotBuilt() {
         if(this.built) {
            throw new IllegalStateException("indoo.rs has already been built! Do not attempt to change the Builder after calling build()");
         }
      }

      /**
       * The API key must not be the literal "YOUR-API-KEY". A building ID is optional, but if set
       * it must not be 12345. The service callback keeps a reference to this Builder and reads
       * most settings only when the connection completes. built is set only after createInstance
       * returns, so a build that throws can be corrected and retried.
       */
      public void build() {
         com.google.common.base.Preconditions.checkNotNull(this.context, "no Context set");
         com.google.common.base.Preconditions.checkNotNull(this.apiKey, "no API key set");
         boolean valid = !"YOUR-API-KEY".equals(this.apiKey);
         com.google.common.base.Preconditions.checkArgument(valid, "no API key set");
         if(this.buildingId != null) {
            valid = 12345L != this.buildingId.longValue();
            com.google.common.base.Preconditions.checkArgument(valid, "no building ID set");
         }

         this.serviceCallback = new IndoorsServiceCallbackImpl(this);
         if(this.localizationParameters == null) {
            this.localizationParameters = new LocalizationParameters();
         }

         IndoorsFactory.createInstance(this.context, this.apiKey, this.username, this.password, this.serviceCallback, this.debug, this.forceOfflineMode);
         this.built = true;
      }

      public Builder setApiKey(String apiKey) {
         this.ensureNotBuilt();
         this.apiKey = apiKey;
         return this;
      }

      public Long getBuildingId() {
         return this.buildingId;
      }

      public Builder setBuildingId(Long buildingId) {
         this.ensureNotBuilt();
         this.buildingId = buildingId;
         return this;
      }

      public Context getContext() {
         return this.context;
      }

      public Builder setContext(Context c) {
         this.ensureNotBuilt();
         this.context = c;
         return this;
      }

      public void setDebug(boolean debug) {
         this.debug = debug;
      }

      /**
       * Writes the factory-wide static flag, not a field of this Builder. It therefore affects
       * every later bind and the isRunLocalization value of all builders.
       */
      public void setRunLocalization(boolean state) {
         IndoorsFactory.setRunLocalization2(state);
      }

      public boolean isEvaluationMode() {
         return this.evaluationMode;
      }

      public void setEvaluationMode(boolean evaluationMode) {
         this.ensureNotBuilt();
         this.evaluationMode = evaluationMode;
      }

      public boolean isForceOfflineMode() {
         return this.forceOfflineMode;
      }

      public void setForceOfflineMode(boolean forceOfflineMode) {
         this.forceOfflineMode = forceOfflineMode;
      }

      public boolean isRunLocalization() {
         return IndoorsFactory.isRunLocalization2();
      }

      public LocalizationParameters getLocalizationParameters() {
         return this.localizationParameters;
      }

      public Builder setLocalizationParameters(LocalizationParameters par) {
         this.ensureNotBuilt();
         this.localizationParameters = par;
         return this;
      }

      public String getMapDirectory() {
         return this.mapDirectory;
      }

      public Builder setMapDirectory(String mapDirectory) {
         this.ensureNotBuilt();
         this.mapDirectory = mapDirectory;
         return this;
      }

      public IndoorsServiceCallback getPassiveServiceCallback() {
         return this.passiveServiceCallback;
      }

      public Builder setPassiveServiceCallback(IndoorsServiceCallback psc) {
         this.ensureNotBuilt();
         this.passiveServiceCallback = psc;
         return this;
      }

      public String getPassword() {
         return this.password;
      }

      public Builder setPassword(String password) {
         this.ensureNotBuilt();
         this.password = password;
         return this;
      }

      public IndoorsServiceCallbackImpl getServiceCallback() {
         return this.serviceCallback;
      }

      public IndoorsLocationListener getSurfaceListener() {
         return this.surfaceListener;
      }

      public Builder setSurfaceListener(IndoorsLocationListener surfaceListener) {
         this.ensureNotBuilt();
         this.surfaceListener = surfaceListener;
         return this;
      }

      public IndoorsLocationListener getUserInteractionListener() {
         return this.userInteractionListener;
      }

      public Builder setUserInteractionListener(IndoorsLocationListener l) {
         this.userInteractionListener = l;
         return this;
      }

      public boolean isDebug() {
         return this.debug;
      }

      public String getUsername() {
         return this.username;
      }

      public Builder setUsername(String username) {
         this.ensureNotBuilt();
         this.username = username;
         return this;
      }

      public String getApiKey() {
         return this.apiKey;
      }
   }
}
