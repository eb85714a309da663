/*
 * Serves building data to clients over Messengers, running each request on the handler thread from
 * WorkerHelperBase. Each post method queues a Runnable that goes through a static reply method
 * into the matching private worker. The worker queries the CacheManager taken from a
 * LocatorSession and answers with a Bundle through MessageSender. initialize must run before any
 * post, cancel or path call, since it sets the handler, the cache manager and the request id
 * array, and stop tears these down. A successful load records the building id, which the path
 * getters then use.
 */
package com.norlavik.service.helpers;

import android.os.Bundle;
import android.os.Messenger;

import com.norlavik.library.ErrorCode;
import com.norlavik.library.ICacheManagerAdapter;
import com.norlavik.library.model.Building;
import com.norlavik.locator.CacheManager;
import com.norlavik.locator.CacheManagerStatus;
import com.norlavik.locator.CppFutureOfCacheManagerStatus;
import com.norlavik.locator.CppVectorOfBuildingInfo;
import com.norlavik.locator.LocatorParams;
import com.norlavik.service.MapDataLoader;
import com.norlavik.service.MessageSender;
import com.norlavik.service.MessageType;

import java.io.File;
import java.util.ArrayList;

public class BuildingCacheHelper extends WorkerHelperBase {

    /**
     * Set only after a building file loads and parses successfully, and before the open callback
     * runs, so a failed load leaves the previous id in place.
     */
    private long buildingId;
    private CacheManager cacheManager;

    /**
     * One-slot array created in initialize and handed to loadBuildingAndTilesAsync; cancelLoading
     * reads slot 0 as the request to cancel.
     */
    private long[] requestIds;

    /**
     * When true, loadBuilding waits for the download even if the building, and its tiles where
     * required, are already cached.
     */
    private boolean forceDownload = false;

    public static void replyImportedBuildings(com.norlavik.service.helpers.BuildingCacheHelper instance, final Messenger messenger) {
        instance.sendImportedBuildings(messenger);
    }

    public static void replyOnlineBuildings(com.norlavik.service.helpers.BuildingCacheHelper instance, final Messenger messenger) {
        instance.sendOnlineBuildings(messenger);
    }

    /**
     * Runs on the handler thread. Progress callbacks are relayed as CLIENT_GET_BUILDING messages
     * while the load is awaited. The final status becomes a cancel message, one of four error
     * codes, or a parsed Building parcel. Because this method and stop are both synchronized, the
     * cache manager cannot be deleted mid-load.
     */
    private synchronized void loadBuilding(final Messenger messenger, final long keyId, final Runnable openBuildingCallback) {
        final ICacheManagerAdapter listener = new ICacheManagerAdapter() {

            @Override
            public void onDownloadProgressUpdate(long percent, long step, long totalSteps, String status) {
                Bundle data = new Bundle();
                // Progress values arrive as long and are narrowed to int for the Bundle.
                data.putInt("progress", (int) percent);
                data.putString("phase", status);
                data.putInt("step", (int) step);
                data.putInt("totalSteps", (int) totalSteps);

                MessageSender.sendMessage(messenger, MessageType.CLIENT_GET_BUILDING, data);
            }
        };

        // when tiles are loaded, they have to be cached as well
        boolean tilesCached = LocatorParams.getKLoadTiles();
        boolean alreadyCached = cacheManager.isBuildingCached(keyId);

        if (tilesCached) {
            // The &= keeps alreadyCached false once the building itself is missing, so with tile
            // loading on, both the building and its tiles must be cached.
            alreadyCached &= cacheManager.areTilesCached(keyId);
        }

        cacheManager.addListener(listener);
        CacheManagerStatus status;
        // The async load is started in every case, and only the wait below depends on the cache
        // state. Example: with the building cached and forceDownload false, status becomes SUCCESS
        // without calling get().
        CppFutureOfCacheManagerStatus future = cacheManager.loadBuildingAndTilesAsync(keyId, requestIds);
        if (!alreadyCached || forceDownload) {
            status = future.get();
        } else {
            status = CacheManagerStatus.SUCCESS;
        }
        // Removed right after the wait so that progress from later loads does not reach this
        // messenger.
        cacheManager.removeListener(listener);

        if (status == CacheManagerStatus.CANCELED) {
            Bundle data = new Bundle();
            MessageSender.sendMessage(messenger, MessageType.CLIENT_BUILDING_DOWNLOAD_CANCELED, data);
            return;
        } else if (status == CacheManagerStatus.FAIL_NO_SUCH_BUILDING) {
            MessageSender.sendError(messenger, MessageType.CLIENT_GET_BUILDING, ErrorCode.GENERAL_BUILDING_NOT_FOUND);
            return;
        } else if (status == CacheManagerStatus.FAIL_WRONG_CREDENTIALS) {
            MessageSender.sendError(messenger, MessageType.CLIENT_GET_BUILDING, ErrorCode.AUTH_LICENSE_NOTEXISTING);
            return;
        } else if (status != CacheManagerStatus.SUCCESS) {
            MessageSender.sendError(messenger, MessageType.CLIENT_GET_BUILDING, ErrorCode.GENERAL_CAN_NOT_DOWNLOAD_MAP);
            return;
        } else {
            File buildingFile = getBuildingFile(keyId);
            com.norlavik.model.Building building = MapDataLoader.loadBuildingFromFile(buildingFile);

            // A null from the loader means the cached file could not be read as a building, which
            // is reported as a corrupted map.
            if (building == null) {
                MessageSender.sendError(messenger, MessageType.CLIENT_GET_BUILDING, ErrorCode.GENERAL_MAP_FILE_CORRUPTED);
                return;
            } else {
                // Recorded before the callback so that the callback sees the new id through
                // getBuildingId and the directory getters.
                buildingId = keyId;
                if (openBuildingCallback != null) {
                    openBuildingCallback.run();
                }

                Bundle data = new Bundle();
                data.putParcelable("building", new Building(building));
                MessageSender.dispatchMessage(messenger, MessageType.CLIENT_GET_BUILDING, data);
            }
        }
    }

    private void sendImportedBuildings(final Messenger messenger) {
        // listBuildings can return both cached and online entries, and toBuildingList with
        // imported=true applies the local-list filter.
        CppVectorOfBuildingInfo buildings = cacheManager.listBuildings();

        final ArrayList<Building> outValue = toBuildingList(buildings, true);

        Bundle data = new Bundle();
        data.putParcelableArrayList("buildings", outValue);
        MessageSender.dispatchMessage(messenger, MessageType.CLIENT_GET_IMPORTED_BUILDINGS, data);
    }

    private void sendOnlineBuildings(final Messenger messageHandler) {
        Bundle data;
        // The building list is refreshed from the server first; on any non-SUCCESS status the
        // client gets an error and no list.
        if (cacheManager.refreshBuildings() == CacheManagerStatus.SUCCESS) {
            CppVectorOfBuildingInfo buildings = cacheManager.listBuildings();

            final ArrayList<Building> outValue = toBuildingList(buildings, false);

            data = new Bundle();
            data.putParcelableArrayList("buildings", outValue);
            MessageSender.dispatchMessage(messageHandler, MessageType.CLIENT_GET_ONLINE_BUILDINGS, data);
        } else {
            MessageSender.sendError(messageHandler, MessageType.CLIENT_GET_ONLINE_BUILDINGS, ErrorCode.GENERAL_CAN_NOT_DOWNLOAD_ONLINE_BUILDINGS);
        }
    }

    public void cancelLoading() {
        // Cancels whatever request id is in slot 0, and requires initialize, since requestIds is
        // null before it.
        this.cacheManager.cancelRequest(this.requestIds[0]);
    }

    public File getBuildingDirectory() {
        // Uses the last loaded building; before any load, getBuildingId returns 0 and that id is
        // passed to the cache manager.
        return new File(cacheManager.getBuildingPath(getBuildingId()));
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public void initialize(LocatorSession locatorSession, File cacheDirectory) {
        // start runs first so the handler exists before any post call.
        super.start(cacheDirectory);
        cacheManager = locatorSession.getCacheManager();
        requestIds = new long[1];
    }

    /**
     * Returns the id of the building that was loaded last.
     *
     * @return The current building id or <code>0</code> if no building has been loaded
     */
    public long getBuildingId() {
        return buildingId;
    }

    public void postImportedBuildings(final Messenger messenger) {
        final BuildingCacheHelper instance = this;
        // Queued on the worker thread, so the list query runs there rather than on the caller's
        // thread.
        handler.post(new Runnable() {

            public void run() {
                BuildingCacheHelper.replyImportedBuildings(instance, messenger);
            }
        });
    }

    public void postLoadBuilding(final Messenger messenger, final long keyId, final Runnable openBuildingCallback) {
        final BuildingCacheHelper instance = this;
        handler.post(new Runnable() {

            public void run() {
                BuildingCacheHelper.replyLoadBuilding(instance, messenger, keyId, openBuildingCallback);
            }
        });
    }

    public static void replyLoadBuilding(BuildingCacheHelper instance, Messenger messenger, long keyId, Runnable openBuildingCallback) {
        instance.loadBuilding(messenger, keyId, openBuildingCallback);
    }

    public void postOnlineBuildings(final Messenger messenger) {
        final BuildingCacheHelper instance = this;
        handler.post(new Runnable() {

            public void run() {
                BuildingCacheHelper.replyOnlineBuildings(instance, messenger);
            }
        });
    }

    public File getBuildingFile(long id) {
        String buildingPath = this.cacheManager.getBuildingPath(id);
        return new File(buildingPath);
    }

    public File getTilesDirectory() {
        return new File(this.cacheManager.getTilesPath(getBuildingId()));
    }

    @Override
    public synchronized void stop() {
        super.stop();
        this.cacheManager.delete();
        this.cacheManager = null;
    }

    public void setForceDownload(boolean force) {
        this.forceDownload = force;
    }

    /**
     * An entry is kept when imported=true if it is cached or not online, and when imported=false
     * if it is not cached or is online. Example: a cached and online entry is kept in both lists,
     * while one that is online but not cached appears only in the online list.
     */
    public static ArrayList<Building> toBuildingList(CppVectorOfBuildingInfo buildings, boolean imported) {
        final ArrayList<Building> outValue = new ArrayList<Building>();

        for (int i = 0; i < buildings.size(); i++) {
            CacheManager.BuildingInfo b = buildings.get(i);
            if (imported == b.getIs_cached() || !imported == b.getIs_online()) {
                Building building = toBuilding(b);
                outValue.add(building);
            }
        }
        return outValue;
    }

    /**
     * Copies BuildingInfo into the model, narrowing rotation to float and scaling coordinates to
     * integer millionths: latitude 12.5 becomes 12500000, and the int cast drops any remaining
     * fraction.
     */
    public static Building toBuilding(CacheManager.BuildingInfo b) {
        com.norlavik.model.Building baseBuilding = new com.norlavik.model.Building();
        baseBuilding.setId(b.getBuilding_id());
        baseBuilding.setName(b.getName());
        baseBuilding.setDescription(b.getDescription());
        baseBuilding.setRotation((float) b.getRotation());
        baseBuilding.setLatOrigin((int) (b.getLatitude() * 1000000));
        baseBuilding.setLonOrigin((int) (b.getLongitude() * 1000000));
        return new Building(baseBuilding);
    }
}
