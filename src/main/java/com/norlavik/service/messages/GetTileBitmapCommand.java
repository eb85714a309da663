/*
 * Answers a client's request for one map tile by looking for a cached PNG under the building cache
 * helper's tiles directory. When the file exists, the reply carries its absolute path rather than
 * the image data, so the client reads the file itself. Otherwise a CLIENT_ERROR reply carries an
 * IndoorsException describing the tile. Both replies echo the requested TileKey so the client can
 * match answers to requests.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.norlavik.library.IndoorsException;
import com.norlavik.library.model.TileKey;
import com.norlavik.service.MessageType;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

import java.io.File;

public class GetTileBitmapCommand extends ServiceCommand {
  private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(new Object() {}.getClass().getEnclosingClass());
  private final BuildingCacheHelper buildingCacheHelper;

  public GetTileBitmapCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
    super(msg, service);
    this.buildingCacheHelper = buildingCacheHelper;
  }

  @Override public Void call() { return execute(); }
  public Void execute() {
    Bundle data = message.getData();
    // Setting the class loader lets the bundle recreate the custom TileKey parcelable when it is
    // unparcelled.
    data.setClassLoader(TileKey.class.getClassLoader());
    TileKey key = data.getParcelable("tile");

    File baseCacheDirectory = buildingCacheHelper.getTilesDirectory();

    // <floor level>/default-map/<tile size>/<row>_<col>.png
    File bitmap = new File(baseCacheDirectory,
        key.getFloorLevel() + "/default-map/" + key.getTileSize() + "/"  + key.getRow() + "_" + key.getCol() + ".png");

    if(!bitmap.exists()) {
      MessageType dispatchedMsg = MessageType.CLIENT_ERROR;
      Message reply = Message.obtain(null, dispatchedMsg.ordinal());

      Bundle bundle = new Bundle();
      bundle.putSerializable(
          "error",
          new IndoorsException("No tile for: floorLevel: " + key.getFloorLevel() + " tileSize: " + key.getTileSize() + " x: " + key.getRow() + " y: " + key.getCol()));
      bundle.putParcelable("tile", key);

      reply.setData(bundle);
      try {
        replyMessenger.send(reply);
      } catch (RemoteException e) {
        // nothing to do
      }
    } else {
      Bundle b = new Bundle();
      b.putParcelable("tile", key);
      b.putString("bitmapLocation", bitmap.getAbsolutePath());

      MessageType dispatchedMsg = MessageType.CLIENT_GET_TILEBITMAP;
      Message reply = Message.obtain(null, dispatchedMsg.ordinal());
      reply.setData(b);

      try {
        replyMessenger.send(reply);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    return null;
  }
}
