package com.zentario.jmapandroidsdk.jcore;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zentario.jmapandroidsdk.collections.LocaleCollection;
import com.zentario.jmapandroidsdk.collections.MapCollection;
import com.zentario.jmapandroidsdk.collections.MapProfileCollection;
import com.zentario.jmapandroidsdk.collections.VenueCollection;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.components.Amenity;
import com.zentario.jmapandroidsdk.components.Building;
import com.zentario.jmapandroidsdk.components.Destination;
import com.zentario.jmapandroidsdk.components.Floor;
import com.zentario.jmapandroidsdk.components.Location;
import com.zentario.jmapandroidsdk.components.Map;
import com.zentario.jmapandroidsdk.components.PathType;
import com.zentario.jmapandroidsdk.components.Venue;
import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.http.HttpClient;
import com.zentario.jmapandroidsdk.http.JacsApi;
import com.zentario.jmapandroidsdk.main.InternalStorage;
import com.zentario.jmapandroidsdk.oauth.JAuth;
import com.zentario.jmapandroidsdk.oauth.OAuth2ClientManager;
import com.zentario.jmapandroidsdk.styles.JStyleConfig;

import com.google.gson.internal.Primitives;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The component used to interact with JACS and receive parsed data back in the form of
 * the JMap object hierarchy.
 */
public class JCore implements Serializable {
    /**
     * The locales, mapProfiles and venues fields are also filled when a response body is parsed
     * into a JCore, as getVenues does. The context, options and IDs are not part of that parsed
     * copy.
     */
    @SerializedName("locales")
    private LocaleCollection locales;
    @SerializedName("mapProfiles")
    private MapProfileCollection mapProfiles;
    @SerializedName("venues")
    private VenueCollection venues;
    private int customerId;
    private Context context;
    private ActiveVenue activeVenue;
    private String hostUrl;
    private JCoreOptions coreOptions;
    private static final String SDK_VERSION = "5.5.1";
    /**
     * This is private and read only by getServerVersion. No request built in this class sends it.
     */
    private static final String JACS_VERSION = "4.9";

    public interface OnVenueCollectionReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when a Venue has downloaded and parsed successfully.
         *
         * @param venues A collection of Venues parsed from the setup JSON.
         */
        void onSuccess(VenueCollection venues);
    }

    public interface OnVenueReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when a Venue has downloaded and parsed successfully.
         *
         * @param venue A Venue parsed from the setup JSON.
         */
        void onSuccess(ActiveVenue venue);
    }

    public interface OnBuildingReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when a Building has downloaded and parsed successfully.
         *
         * @param venue The Venue that the specified building exists under.
         */
        void onSuccess(ActiveVenue venue);
    }

    public interface OnLocalesReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when locale data has downloaded and parsed successfully.
         *
         * @param locales A collection of locales.
         */
        void onSuccess(LocaleCollection locales);
    }

    public interface OnMapProfilesReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when map profile data has downloaded and parsed successfully.
         *
         * @param mapProfiles A collection of map profiles.
         */
        void onSuccess(MapProfileCollection mapProfiles);
    }

    public interface OnMapTemplateReadyCallback {
        /**
         * Called when there is an error downloading/parsing the setup JSON.
         *
         * @param message An error message describing what went wrong.
         */
        void onError(String message);

        /**
         * Called when map template data has downloaded successfully.
         *
         * @param mapTemplate The downloaded map template data.
         */
        void onSuccess(String mapTemplate);
    }

    /**
     * Constructor for JCore.
     *
     * @param context    The Android context used to store and retrieve cached data.
     * @param customerId The customer ID.
     * @param hostUrl    The url used to call the JACS API.
     */
    public JCore(@NonNull JAuth auth, @NonNull Context context, int customerId, @NonNull String hostUrl) {
        // The default options refresh the cache on every request and leave the locale code and
        // profile name empty.
        this(auth, context, customerId, hostUrl, new JCoreOptions());
    }

    /**
     * Constructor for JCore.
     *
     * @param context    The Android context used to store and retrieve cached data.
     * @param customerId The customer ID.
     * @param hostUrl    The url used to call the JACS API.
     * @param coreOptions Setup options such as locale, profile and cache refreshing.
     */
    public JCore(@NonNull JAuth auth, @NonNull Context context, int customerId, @NonNull String hostUrl, JCoreOptions coreOptions) {
        this.context = context;
        this.customerId = customerId;
        this.hostUrl = hostUrl;
        this.coreOptions = coreOptions;

        // JMemoryManager is a process-wide singleton, so every JCore shares the quality factor
        // that this call sets.
        JMemoryManager.getInstance().init(context);

        OAuth2ClientManager.getInstance().init(auth.getClientId(), auth.getClientSecret(), JacsApi.getAuthenticationUrl(hostUrl));
    }

    /**
     * Get the SDK Version.
     *
     * @return the SDK version.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Get the server version.
     *
     * @return server version.
     */
    public static String getServerVersion() {
        return JACS_VERSION;
    }

    /**
     * A utility method that populates a MapCollection from all floors within a building.
     *
     * @param venue The ActiveVenue that this building/maps/waypoints/etc belong to.
     * @param building A Building from which to extract Maps.
     */
    private void populateMapCollection(ActiveVenue venue, Building building) {
        // Populate mapCollection
        ArrayList<Map> maps = new ArrayList<>();
        // Floors without a map are skipped. The collection can therefore hold fewer maps than the
        // building has floors, and is empty if no floor has one.
        for (Floor floor : building.getFloors().getAll()) {
            if (floor.getMap() != null) {
                maps.add(floor.getMap());
            }
        }

        MapCollection mapCollection = new MapCollection(maps.toArray(new Map[maps.size()]));
        // populateWaypoints resolves IDs through venue.getMaps(), so callers load this collection
        // before resolving waypoints.
        venue.loadMapCollection(mapCollection);
    }

    /**
     * A utility method that resolves the waypoint IDs of a Venue's destinations, path types
     * and amenities to the waypoints of the Venue's maps and loads them into those components.
     *
     * @param venue The Venue to populate with waypoints. Waypoints themselves are contained in {@link Map}, while other components
     *              such as {@link Destination}s and {@link Amenity}s only load references to
     *              the waypoints that correspond to them.
     */
    private void populateWaypoints(ActiveVenue venue) {
        // Destinations
        for (Destination destination : venue.getDestinations().getAll()) {
            // Each destination gets a fresh list. An ID whose map or waypoint cannot be found is
            // dropped silently, and a destination with no resolvable IDs is loaded with an empty
            // array.
            ArrayList<Waypoint> waypoints = new ArrayList<>();
            for (Location location : destination.getLocations()) {
                for (int id : location.getWaypointIds()) {
                    // Only maps in the venue's current collection can match. Locations on maps of
                    // buildings that have not been populated resolve to nothing.
                    Map map = venue.getMaps().getById(location.getMapId());
                    if (map != null) {
                        Waypoint waypoint = map.getWaypoints().getById(id);
                        if (waypoint != null) {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            // The same ID listed twice in the locations is loaded twice, because no de-duplication
            // happens here.
            destination.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }

        // Pathtypes
        for (PathType pathType : venue.getPathTypes().getAll()) {
            ArrayList<Waypoint> waypoints = new ArrayList<>();
            for (Location location : pathType.getLocations()) {
                for (int id : location.getWaypointIds()) {
                    Map map = venue.getMaps().getById(location.getMapId());
                    if (map != null) {
                        Waypoint waypoint = map.getWaypoints().getById(id);
                        if (waypoint != null) {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            pathType.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }

        // Amenities
        for (Amenity amenity : venue.getAmenities().getAll()) {
            ArrayList<Waypoint> waypoints = new ArrayList<>();
            for (Location location : amenity.getLocations()) {
                for (int id : location.getWaypointIds()) {
                    Map map = venue.getMaps().getById(location.getMapId());
                    if (map != null) {
                        Waypoint waypoint = map.getWaypoints().getById(id);
                        if (waypoint != null) {
                            waypoints.add(waypoint);
                        }
                    }
                }
            }

            amenity.loadWaypoints(waypoints.toArray(new Waypoint[waypoints.size()]));
        }
    }

    /**
     * Clears all cached data.
     *
     * @return True if all cached data was successfully cleared, false otherwise.
     */
    public boolean clearAllCache() {
        // An IOException is reported as false rather than thrown to the caller.
        try {
            return InternalStorage.deleteAllFiles(context);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Clears all cached data belonging to a specific venue ID.
     *
     * @param venueId The ID of the venue for which to clear cached data.
     * @return True if all cached data was successfully cleared, false otherwise.
     */
    public boolean clearCacheByVenueId(int venueId) {
        try {
            return InternalStorage.deleteFileByVenueId(context, venueId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A getter for the JCoreOptions object. Can be used to get locale and profile data.
     *
     * @return The JCoreOptions object.
     */
    public JCoreOptions getCoreOptions() {
        return this.coreOptions;
    }

    /**
     * A getter for the customer ID.
     *
     * @return The customer ID.
     */
    public int getCustomerId() {
        return customerId;
    }

    /**
     * A getter for the host URL.
     *
     * @return The host URL.
     */
    public String getHostUrl() {
        return hostUrl;
    }

    /**
     * A getter for the locale collection.
     *
     * @return The locale collection.
     */
    public LocaleCollection getLocaleCollection() {
        return locales;
    }

    /**
     * Get the locale data used within the application from JACS.
     *
     * @param callback The callback to fire upon locale download and parsing completion.
     */
    public void getLocales(@NonNull final OnLocalesReadyCallback callback) {
        // The parameter is marked @NonNull, but a null callback is only logged and the call is
        // ignored. No exception is thrown.
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getLocalesFullCallUrl(hostUrl, customerId, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson deserializer = builder.create();
                Object parsed = deserializer.fromJson(result, LocaleCollection.class);
                // The field is set before the callback runs, so getLocaleCollection already
                // returns the new data inside onSuccess.
                locales = (LocaleCollection) Primitives.wrap(LocaleCollection.class).cast(parsed);

                callback.onSuccess(locales);
            }
        });
    }

    /**
     * A getter for the map profile collection.
     *
     * @return The map profile collection.
     */
    public MapProfileCollection getMapProfileCollection() {
        return mapProfiles;
    }

    /**
     * Get the map profile data used within the application from JACS.
     *
     * @param callback The callback to fire upon map profile download and parsing completion.
     */
    public void getMapProfiles(@NonNull final OnMapProfilesReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getMapProfilesFullCallUrl(hostUrl, customerId, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson deserializer = builder.create();
                Object parsed = deserializer.fromJson(result, MapProfileCollection.class);
                mapProfiles = (MapProfileCollection) Primitives.wrap(MapProfileCollection.class).cast(parsed);

                callback.onSuccess(mapProfiles);
            }
        });
    }

    /**
     * The response body is passed through unparsed. Turning it into a style config is left to the
     * caller, as populateVenueByVenueId does.
     */
    public void getMapTemplateFromId(String mapTemplateId, final OnMapTemplateReadyCallback callback) {
        String url = JacsApi.getMapTemplatesFullCallUrl(hostUrl, customerId, mapTemplateId);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Every request in this class goes through here. The options object is read at call time, so
     * changes made through getCoreOptions() apply to later requests.
     */
    public void getRequest(String url, HttpClient.DownloadCallbacks callbacks) {
        HttpClient.downloadUrl(context, url, callbacks, coreOptions.shouldRefreshCache());
    }

    /**
     * A getter for the VenueCollection object.
     * @return A VenueCollection object. Contains a list of Venues
     */
    public VenueCollection getVenueCollection() {
        return venues;
    }

    /**
     * Get a list of Venues associated with the customer ID passed to
     * the constructor of JCore.
     *
     * @param callback The callback to fire upon Venue download and parsing completion.
     */
    public void getVenues(@NonNull final OnVenueCollectionReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getCustomerInitializationFullCallUrl(hostUrl, customerId, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // The response is parsed into a separate JCore, and only its venue collection is
                // kept. This instance's locales and map profiles are left as they were.
                Object parsed = builder.create().fromJson(result, JCore.class);
                JCore core = (JCore) Primitives.wrap(JCore.class).cast(parsed);

                venues = core.getVenueCollection();

                callback.onSuccess(venues);
            }
        });
    }

    /**
     * Get a list of Venues associated with the customer ID passed to
     * the constructor of JCore, limited to the external IDs passed in the parameter list.
     *
     * @param externalIds Array of external IDs to query.
     * @param callback    The callback to fire upon Venue download and parsing completion.
     */
    public void getVenuesWithExternalIds(@NonNull final String[] externalIds, @NonNull final OnVenueCollectionReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getVenuesWithExternalIdsFullCallUrl(hostUrl, customerId, externalIds, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // The response is parsed into a separate JCore, as in getVenues, and only its
                // venue collection is copied into this instance.
                Object parsed = builder.create().fromJson(result, JCore.class);
                JCore core = (JCore) Primitives.wrap(JCore.class).cast(parsed);

                venues = core.getVenueCollection();

                callback.onSuccess(venues);
            }
        });
    }

    /**
     * Populate a Venue by providing the Venue to populate.
     *
     * @param venue    The Venue.
     * @param callback The callback to fire upon full Venue download and parsing completion.
     */
    public void populateVenue(@NonNull final Venue venue, @NonNull final OnVenueReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        // A null venue is reported through the callback, unlike a null callback, which is only
        // logged.
        if (venue == null) {
            callback.onError("Invalid active venue passed.");
            return;
        }

        // Only the ID is used. The passed Venue object is not filled. The callback receives a
        // newly parsed ActiveVenue.
        populateVenueByVenueId(venue.getId(), callback);
    }

    /**
     * Populate a Venue by providing a Venue ID to populate.
     *
     * @param venueId  The ID of the Venue to fetch.
     * @param callback The callback to fire upon full Venue download and parsing completion.
     */
    public void populateVenueByVenueId(final int venueId, @NonNull final OnVenueReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venueId, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson deserializer = builder.create();
                Object parsed = deserializer.fromJson(result, ActiveVenue.class);
                // This is stored in the field and in a local. The nested template callback below
                // reads the local, which belongs to this call only, when its response arrives.
                final ActiveVenue parsedVenue = (ActiveVenue) Primitives.wrap(ActiveVenue.class).cast(parsed);
                activeVenue = parsedVenue;

                if (activeVenue == null) {
                    callback.onError("Error deserializing active venue.");
                } else {
                    // The template fetch is not awaited. onSuccess below can fire before the
                    // default template is set. If the fetch or parse fails, it is only logged and
                    // the venue is still delivered.
                    if (activeVenue.getDefaultMapTemplateId() != null) {
                        getMapTemplateFromId(activeVenue.getDefaultMapTemplateId(), new OnMapTemplateReadyCallback() {
                            @Override
                            public void onError(String message) {
                                Log.e("Getting template", message);
                            }

                            @Override
                            public void onSuccess(String result) {
                                Object parsedTemplate = new Gson().fromJson(result, JStyleConfig.class);
                                JStyleConfig styleConfig = (JStyleConfig) Primitives.wrap(JStyleConfig.class).cast(parsedTemplate);

                                if (styleConfig == null) {
                                    Log.e("JMap Error", "Invalid JSON syntax or format, please fix and try again.");
                                    return;
                                }

                                parsedVenue.setDefaultMapTemplate(styleConfig);
                            }
                        });
                    }

                    // A venue that parses but has no buildings is reported as an error. This
                    // method does not fetch any building's floors or maps.
                    if (activeVenue.getBuildings().getCount() > 0) {
                        callback.onSuccess(activeVenue);
                    } else {
                        callback.onError("No buildings to populate.");
                    }
                }
            }
        });
    }

    /**
     * Populate a Venue and specific building by providing the Venue ID
     * and the Building ID.
     *
     * @param venueId    The ID of the Venue to fetch.
     * @param buildingId The ID of the Building to fetch.
     * @param callback   The callback to fire upon full Venue download and parsing completion.
     */
    public void populateVenueWithBuilding(final int venueId, final int buildingId, @NonNull final OnVenueReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        String url = JacsApi.getVenueFullCallUrl(hostUrl, customerId, venueId, coreOptions);

        getRequest(url, new HttpClient.DownloadCallbacks() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Object parsed = builder.create().fromJson(result, ActiveVenue.class);
                final ActiveVenue venue = (ActiveVenue) Primitives.wrap(ActiveVenue.class).cast(parsed);

                if (venue == null) {
                    callback.onError("Error deserializing active venue.");
                } else {
                    if (venue.getBuildings().getCount() > 0) {
                        // The building is looked up in the venue's own list, so the floors loaded
                        // below land in the instance the returned venue holds.
                        final Building building = venue.getBuildings().getById(buildingId);

                        if (building == null) {
                            callback.onError("Building ID does not exist. Please try again with a different ID.");
                        } else {
                            // Creating the full query to get building data
                            String intermediateUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, venue.getId(), building.getId(), coreOptions);

                            getRequest(intermediateUrl, new HttpClient.DownloadCallbacks() {
                                @Override
                                public void onError(String errorMessage) {
                                    callback.onError(errorMessage);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    GsonBuilder builder = new GsonBuilder();
                                    builder.serializeNulls();
                                    Object parsedBuilding = builder.create().fromJson(result, Building.class);
                                    Building fullBuilding = (Building) Primitives.wrap(Building.class).cast(parsedBuilding);

                                    if (fullBuilding == null) {
                                        callback.onError(new StringBuilder("Error parsing building id:")
                                                .append(building.getId()).toString());
                                        return;
                                    }

                                    // Floors are copied into the venue's building, not kept on the
                                    // separately parsed fullBuilding.
                                    building.loadFloors(fullBuilding);

                                    // Populate mapCollection
                                    ArrayList<Map> maps = new ArrayList<>();
                                    for (Floor floor : building.getFloors().getAll()) {
                                        if (floor.getMap() != null) {
                                            maps.add(floor.getMap());
                                        }
                                    }

                                    // Only this building's maps go into the collection, and it is
                                    // loaded onto the venue in their place.
                                    MapCollection mapCollection = new MapCollection(maps.toArray(new Map[maps.size()]));
                                    venue.loadMapCollection(mapCollection);

                                    // This counts floors across every building in the venue, not
                                    // just the one requested.
                                    if (venue.getBuildings().getAllFloors().length > 0) {
                                        callback.onSuccess(venue);
                                    } else {
                                        callback.onError("No floors to populate or building has not been populated yet.");
                                    }
                                }
                            });
                        }
                    } else {
                        callback.onError("No buildings to populate.");
                    }
                }
            }
        });
    }

    /**
     * Populate a Venue and default building by providing the Venue ID. This retrieves the Venue and
     * then gets the data for the default {@link Building} within that Venue.
     *
     * @param venueId  The ID of the Venue to fetch.
     * @param callback The callback to fire upon full Venue download and parsing completion.
     */
    public void populateVenueWithDefaultBuilding(final int venueId, @NonNull final OnVenueReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        // The venue is fetched through populateVenueByVenueId, so a zero-building venue already
        // arrives here as onError. The default template may still be loading.
        populateVenueByVenueId(venueId, new OnVenueReadyCallback() {
            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }

            @Override
            public void onSuccess(final ActiveVenue activeVenue) {
                if (activeVenue != null) {
                    // A null or empty building list is checked again before getDefault() is used.
                    if (activeVenue.getBuildings() == null || activeVenue.getBuildings().getCount() <= 0) {
                        callback.onError("No buildings to populate.");
                    } else {
                        final Building defaultBuilding = activeVenue.getBuildings().getDefault();

                        // Creating the full query to get building data
                        String intermediateUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, activeVenue.getId(), defaultBuilding.getId(), coreOptions);

                        getRequest(intermediateUrl, new HttpClient.DownloadCallbacks() {
                            @Override
                            public void onError(String errorMessage) {
                                callback.onError(errorMessage);
                            }

                            @Override
                            public void onSuccess(String result) {
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                Object parsedBuilding = builder.create().fromJson(result, Building.class);
                                Building fullBuilding = (Building) Primitives.wrap(Building.class).cast(parsedBuilding);

                                if (fullBuilding == null) {
                                    callback.onError(new StringBuilder("Error parsing building id:")
                                            .append(defaultBuilding.getId()).toString());
                                    return;
                                }

                                // Floors must be loaded first, because the map collection below is
                                // built from this building's floors.
                                defaultBuilding.loadFloors(fullBuilding);

                                // Populate mapCollection
                                populateMapCollection(activeVenue, defaultBuilding);
                                // This runs after the map collection is loaded, because waypoint
                                // IDs are resolved against venue.getMaps().
                                populateWaypoints(activeVenue);

                                // Only the default building's floors are counted. A venue whose
                                // other buildings have floors still fails if this one has none.
                                if (activeVenue.getBuildings().getById(defaultBuilding.getId()).getFloors().getCount() > 0) {
                                    callback.onSuccess(activeVenue);
                                } else {
                                    callback.onError("No floors to populate or building has not been populated yet.");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Populate a Venue's data model by providing the Venue to populate and a {@link Building}.
     *
     * @param venue    The Venue.
     * @param building The Building to fetch data model for.
     * @param callback The callback to fire upon full Venue download and parsing completion.
     */
    public void populateBuildingInVenue(@NonNull final ActiveVenue venue, @NonNull final Building building, @NonNull final OnBuildingReadyCallback callback) {
        if (callback == null) {
            Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");
            return;
        }

        if (venue == null) {
            callback.onError("Invalid active venue passed.");
            return;
        }

        // A null building is reported with the same message used when an ID is not found in the
        // venue.
        if (building == null) {
            callback.onError("Building ID does not exist. Please try again with a different ID.");
        } else {
            // Creating the full query to get building data
            final String intermediateUrl = JacsApi.getBuildingInitializationFullCallUrl(hostUrl, customerId, venue.getId(), building.getId(), coreOptions);

            getRequest(intermediateUrl, new HttpClient.DownloadCallbacks() {
                @Override
                public void onError(String errorMessage) {
                    callback.onError(errorMessage);
                }

                @Override
                public void onSuccess(String result) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    Object parsedBuilding = builder.create().fromJson(result, Building.class);
                    Building fullBuilding = (Building) Primitives.wrap(Building.class).cast(parsedBuilding);

                    if (fullBuilding == null) {
                        callback.onError(new StringBuilder("Error parsing building id:").append(building.getId()).toString());
                        return;
                    }

                    // The order matters: floors, then maps from those floors, then waypoints
                    // resolved against those maps.
                    building.loadFloors(fullBuilding);

                    // Populate mapCollection
                    populateMapCollection(venue, building);

                    populateWaypoints(venue);

                    // This counts floors across all buildings, so success can be reported even
                    // when this building loaded no floors but another already has some.
                    if (venue.getBuildings().getAllFloors().length > 0) {
                        callback.onSuccess(venue);
                    } else {
                        callback.onError("No floors to populate or building has not been populated yet.");
                    }
                }
            });
        }
    }
}
