/*
 * Turns a routing request carried in a Message bundle into a background path computation and sends
 * the result back to the requester. execute reads start and end x, y and floor levels from the
 * bundle and checks that an engine, a building and both floors exist, replying with an error and
 * stopping at the first that is missing. It then submits a PathCalculator to the executor and
 * attaches a callback that either packs the path into three parallel int arrays or reports the
 * failure through the same reply messenger. execute returns before the route is known, and call
 * simply delegates to it.
 */
package com.norlavik.service.messages;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import com.norlavik.library.IndoorsException;
import com.norlavik.locator.Coordinate3D;
import com.norlavik.model.Building;
import com.norlavik.model.Floor;
import com.norlavik.model.MapPoint;
import com.norlavik.service.BuildingDataStore;
import com.norlavik.service.LocationService;
import com.norlavik.service.MessageType;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorSession;
import com.norlavik.tasks.PathCalculator;

import java.util.List;

public class RouteRequestMessage extends ServiceCommand {

	private final LocationService locationService;
	private final ListeningExecutorService executor;
	private LocatorSession locatorSession;

	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(RouteRequestMessage.class);

	public RouteRequestMessage(Message msg, Worker service, LocationService locationService,
			ListeningExecutorService executor, LocatorSession locatorSession) {
		super(msg, service);

		this.locationService = locationService;
		this.executor = executor;
		this.locatorSession = locatorSession;
	}

	public static org.slf4j.Logger getLogger() {
		return LOG;
	}

	@Override
	public Void execute() {
		Bundle bundle = message.getData();

		// Bundle.getInt yields 0 for an absent key, so a request missing a coordinate routes from
		// or to 0 instead of failing.
		MapPoint startPoint = new MapPoint(bundle.getInt("startX"),
				bundle.getInt("startY"));
		MapPoint endPoint = new MapPoint(bundle.getInt("endX"),
				bundle.getInt("endY"));

		BuildingDataStore engine = locationService.getEngine();
		if (engine == null) {
			service.sendError(replyMessenger, new IndoorsException(
					"Routing: no building loaded"));
			return null;
		}

		Building b = engine.getBuilding();
		if (b == null) {
			service.sendError(replyMessenger, new IndoorsException(
					"Routing: loaded building is null"));
			return null;
		}
		Floor startFloor = b.getFloors().get(
				bundle.getInt("startZ"));
		Floor endFloor = b.getFloors().get(bundle.getInt("endZ"));

		if (startFloor == null || endFloor == null) {
			service.sendError(replyMessenger, new IndoorsException(
					"Routing: could not find floor level "
							+ bundle.getInt("startZ") + " or "
							+ bundle.getInt("endZ")));
			return null;
		}

		// The future is neither returned nor awaited, so the reply always arrives asynchronously.
		// With the direct executor, the callback runs on the thread that completes the future.
		Futures.addCallback(
				executor.submit(new PathCalculator(
						startPoint, endPoint, startFloor, endFloor,
						locatorSession)), new FutureCallback() {

					// A null or empty path is reported as an error. Otherwise the i-th entries of
					// xs, ys and zs together give the i-th path point, in path order.
					public void handleSolution(List<Coordinate3D> results) {
						if (results == null || results.size() == 0) {
							service.sendError(replyMessenger, new IndoorsException("No route found"));
							return;
						}
						
						int[] xCoords = new int[results.size()];
						int[] yCoords = new int[results.size()];
						int[] zCoords = new int[results.size()];
						int i = 0;
						for (Coordinate3D c : results) {
							// The cast truncates millimetres toward zero; for example, 1234.9 mm
							// is sent as 1234.
							xCoords[i] = (int) c.getX().mm();
							yCoords[i] = (int) c.getY().mm();
							zCoords[i] = c.getFloor();
							i++;
						}
						MessageType cb = MessageType.CLIENT_ROUTING_SOLUTION;
						// The message's what field is the enum ordinal, so the receiver must
						// decode it with the same MessageType order.
						Message m = Message.obtain(null, cb.ordinal());
						Bundle data = new Bundle();
						m.setData(data);
						data.putIntArray("xs", xCoords);
						data.putIntArray("ys", yCoords);
						data.putIntArray("zs", zCoords);

						// A RemoteException is swallowed, so a client that has gone away simply
						// misses the route.
						try {
							replyMessenger.send(m);
						} catch (RemoteException e) {
							// the client can no longer be reached
						}

					}

					@Override
					public void onFailure(Throwable error) {
						// Only the failure's message text is forwarded; the exception type and
						// stack trace are not sent.
						service.sendError(replyMessenger,
								new IndoorsException(error.getMessage()));
					}

					@Override
					public void onSuccess(Object result) {
						// The raw FutureCallback delivers an Object, which is cast on the
						// assumption that the calculator produces a list of Coordinate3D.
						handleSolution((List<Coordinate3D>) result);
					}
				}, MoreExecutors.directExecutor());

		return null;
	}

	@Override
	public Void call() {
		return execute();
	}
}
