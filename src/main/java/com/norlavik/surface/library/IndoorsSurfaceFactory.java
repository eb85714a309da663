package com.norlavik.surface.library;

import android.content.Context;

import com.norlavik.library.IndoorsFactory;
import com.norlavik.surface.LocationTracker;

/**
 * Factory for creating {@link IndoorsSurfaceFragment} instances.
 */
public class IndoorsSurfaceFactory {

	/**
	 * Single-use builder. Every setter throws IllegalStateException once build() has succeeded,
	 * and build() fills in any part that was left unset.
	 */
	public static class Builder {
		private IndoorsFactory.Builder indoorsBuilder;
		private SurfacePainterConfiguration surfacePainterConfiguration;
		private SurfaceState surfaceState;
		private IndoorsSurfaceInteractionCallback interactionCallback;
		private boolean userPositionVisible = true;
		private boolean dotOnRailsEnabled = false;
		private double dotOnRailsJumpingDistance = 10_000.0;
		private boolean built;

		private void checkNotBuilt() {
			if (built) {
				throw new IllegalStateException(
						"indoo.rs has already been built! Do not attempt to change the Builder after calling build()");
			}
		}

		public IndoorsSurfaceFragment build() {
			// default configuration if not set explicitly
			if (surfaceState == null) {
				// These defaults apply only when no SurfaceState was given. The dot-on-rails
				// setters take effect only here, so a state passed to setSurfaceState ignores
				// them.
				surfaceState = new SurfaceState();
				surfaceState.orientedNaviArrow = true;
				surfaceState.autoSelect = true;
				surfaceState.dotOnRailsEnabled = this.dotOnRailsEnabled;
				surfaceState.dotOnRailsJumpingDistance = this.dotOnRailsJumpingDistance;
			}

			if (surfacePainterConfiguration == null) {
				surfacePainterConfiguration = DefaultSurfacePainterConfiguration.getConfiguration();
			}

			// This check runs after the defaults are filled in. A failed build therefore leaves
			// surfaceState and the painter configuration assigned, but built stays false.
			if (indoorsBuilder == null) {
				throw new IllegalStateException("no indoorsBuilder set");
			}

			final Context context = indoorsBuilder.getContext();

			// create the custom IndoorsSurface
			final IndoorsSurface indoorsSurface = new IndoorsSurface(
					context, surfaceState, surfacePainterConfiguration, interactionCallback);
			// Enabling keep screen on feature
			indoorsSurface.setKeepScreenOn(true);
			// create the fragment showing the IndoorsSurface and allowing for easier management
			final IndoorsSurfaceFragment indoorsSurfaceFragment = new IndoorsSurfaceFragment(indoorsBuilder, this, indoorsSurface);

			// Any surface listener already on indoorsBuilder is replaced.
			// IndoorsSurfaceFragment.onDestroy casts the surface listener back to LocationTracker.
			final LocationTracker locationTracker = new LocationTracker(context, indoorsSurface, surfaceState);
			indoorsBuilder.setSurfaceListener(locationTracker);

			// A default is installed only when the caller supplied no user interaction listener.
			if (indoorsBuilder.getUserInteractionListener() == null) {
				indoorsBuilder.setUserInteractionListener(new UserInteractionListenerImpl(context));
			}

			// Hiding the position also turns off autoSelect, even on a caller-supplied
			// SurfaceState.
			if (!userPositionVisible) {
				indoorsSurfaceFragment.setViewMode(ViewMode.HIDE_USER_POSITION);
				surfaceState.autoSelect = false;
			}

			// The fragment was created first, so it is already registered as the passive service
			// callback before indoorsBuilder is built.
			indoorsBuilder.build();
			// This is set only after indoorsBuilder.build() returns. If that call throws, the
			// builder stays modifiable.
			built = true;
			return indoorsSurfaceFragment;
		}

		public IndoorsFactory.Builder getIndoorsBuilder() {
			return indoorsBuilder;
		}

		public SurfacePainterConfiguration getSurfacePainterConfiguration() {
			return surfacePainterConfiguration;
		}

		public SurfaceState getSurfaceState() {
			return surfaceState;
		}

		public Builder hideUserPosition() {
			checkNotBuilt();
			this.userPositionVisible = false;
			return this;
		}

		@Deprecated
		public Builder setDotOnRailsEnabled(boolean dotOnRailsEnabled) {
			checkNotBuilt();
			this.dotOnRailsEnabled = dotOnRailsEnabled;
			return this;
		}

		@Deprecated
		public Builder setDotOnRailsJumpingDistance(double dotOnRailsJumpingDistance) {
			checkNotBuilt();
			this.dotOnRailsJumpingDistance = dotOnRailsJumpingDistance;
			return this;
		}

		/**
		 * Sets the {@link IndoorsFactory.Builder} to use to create the {@link IndoorsSurfaceFragment}
		 * 
		 * @param indoorsBuilder
		 *            which is used to build the {@link IndoorsSurfaceFragment}
		 * @return the modified {@link Builder} instance to allow for method chaining
		 */
		public Builder setIndoorsBuilder(IndoorsFactory.Builder indoorsBuilder) {
			checkNotBuilt();
			this.indoorsBuilder = indoorsBuilder;
			return this;
		}

		/**
		 * Sets the callback that is handed to the {@link IndoorsSurface} when it is built.
		 * 
		 * @return the modified {@link Builder} instance to allow for method chaining
		 */
		public Builder setIndoorsSurfaceInteractionCallback(final IndoorsSurfaceInteractionCallback interactionCallback) {
			checkNotBuilt();
			this.interactionCallback = interactionCallback;
			return this;
		}

		/**
		 * Sets the {@link SurfacePainterConfiguration} by which the SurfacePainter will be configured
		 * 
		 * @return the modified {@link Builder} instance to allow for method chaining
		 */
		public Builder setSurfacePainterConfiguration(SurfacePainterConfiguration surfacePainterConfiguration) {
			checkNotBuilt();
			this.surfacePainterConfiguration = surfacePainterConfiguration;
			return this;
		}

		/**
		 * Sets the {@link SurfaceState}
		 * 
		 * @return the modified {@link Builder} instance to allow for method chaining
		 */
		public Builder setSurfaceState(SurfaceState surfaceState) {
			checkNotBuilt();
			this.surfaceState = surfaceState;
			return this;
		}

		public Builder showUserPosition() {
			checkNotBuilt();
			this.userPositionVisible = true;
			return this;
		}
	}
}
