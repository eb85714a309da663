/*
 * Applies a Builder's settings to the shared Indoors instance once the service reports a
 * connection, then forwards the event to an optional passive callback. Only the passive callback
 * is captured when this object is constructed. All other settings are read from the Builder inside
 * connected(). Errors go to the passive callback and, only when one is set, also to the
 * user-interaction listener.
 */
package com.norlavik.library;

import android.os.Environment;

import com.norlavik.library.callbacks.IndoorsServiceCallback;

import java.io.File;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service callback that is used by {@link Indoors} or {@link IndoorsFactory}.
 * 
 */
public class IndoorsServiceCallbackImpl implements IndoorsServiceCallback {
   private boolean connected;
   private IndoorsFactory.Builder builder;
   private static final Logger logger;
   private IndoorsServiceCallback passiveCallback;

   public IndoorsServiceCallbackImpl(IndoorsFactory.Builder builder) {
      this.builder = builder;
      // Read once here. Build creates this object before it marks the Builder as built.
      this.passiveCallback = builder.getPassiveServiceCallback();
   }

   public void connected() {
      this.connected = true;
      // Throws IllegalStateException if the factory's instance has been destroyed before this
      // runs.
      Indoors instance = IndoorsFactory.getInstance();
      if(this.builder.getSurfaceListener() != null) {
         instance.registerLocationListener(this.builder.getSurfaceListener());
      }

      if(this.builder.getUserInteractionListener() != null) {
         instance.registerLocationListener(this.builder.getUserInteractionListener());
      }

      if(this.builder.getMapDirectory() != null) {
         // The path is relative to the external storage root. Example: "maps" resolves to
         // <external storage>/maps.
         instance.addMapDirectory(new File(Environment.getExternalStorageDirectory(), this.builder.getMapDirectory()));
      }

      if(this.builder.isEvaluationMode()) {
         instance.enableEvaluationMode();
      }

      if(this.builder.getBuildingId() != null) {
         // Uses the LocalizationParameters that build() defaulted if none was set, and the
         // factory-wide run-localization flag.
         instance.setLocatedCloudBuilding(this.builder.getBuildingId(), this.builder.getLocalizationParameters(), this.builder.isRunLocalization());
      }

      if(this.passiveCallback != null) {
         this.passiveCallback.connected();
      }

   }

   public boolean isConnected() {
      return this.connected;
   }

   public void onError(IndoorsException exception) {
      Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
      if(this.passiveCallback != null) {
         this.passiveCallback.onError(exception);
         // The user-interaction listener is reached only inside this branch, so it gets no error
         // when no passive callback is set.
         if(this.builder.getUserInteractionListener() != null) {
            this.builder.getUserInteractionListener().onError(exception);
         }
      }

   }

   static {
      Class clazz = IndoorsServiceCallbackImpl.class;
      String name = clazz.getSimpleName();
      // The logger is named by the simple class name.
      logger = LoggerFactory.getILoggerFactory().getLogger(name);
   }
}
