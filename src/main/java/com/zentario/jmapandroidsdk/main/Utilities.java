package com.zentario.jmapandroidsdk.main;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.caverock.androidsvg.SVGParseException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zentario.jmapandroidsdk.components.ActiveVenue;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;

import com.caverock.androidsvg.SVG;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class Utilities {

    // Projections
    public static final String PROJ_EPSG_3857 = "EPSG:3857";
    public static final String PROJ_EPSG_4326 = "EPSG:4326";
    public static final String PROJ_JMAP_LOCAL = "jmap:local";
    private static AtomicInteger atomicInteger = new AtomicInteger();


    private static boolean checkForConnectivity(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Needs the ACCESS_NETWORK_STATE permission. Returns false when there is no active
        // network.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Converts a drawable into a bitmap
     *
     * @param drawable The drawable object to parse a bitmap out of
     * @return The bitmap
     */
    private static Bitmap convertBitmapFromDrawable(Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;

            if (bitmapDrawable.getBitmap() != null) {
                // The drawable's own bitmap is returned, not a copy, so changes to it show in the
                // drawable.
                return bitmapDrawable.getBitmap();
            }
        }

        // Create a new bitmap only if the above fails
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Drawables with no intrinsic size report -1 and get a 1x1 bitmap.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's bounds, and they stay set after return.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Converts a coordinate from one format to a desired format.
     * If no conversion is required, it will remain unchanged.
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @param fromProj The format the coordinate is currently in
     * @param toProj   The desired format to convert the coordinate to
     * @deprecated Use the PointD variant instead
     */
    @Deprecated
    public static void convertCoordinate(@NonNull PointF refPoint, @NonNull String fromProj,
                                         @NonNull String toProj) {
        convertCoordinate(refPoint, fromProj, toProj, null);
    }

    /**
     * Converts 3857 coordinates into 4326
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @deprecated Use the PointD variant instead
     */
    @Deprecated
    public static void convertEpsg3857ToEpsg4326(PointF refPoint) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertEpsg3857ToEpsg4326(newRefPoint);
        // The PointF wrappers narrow the result back to float. Above 2^23 (8388608) a float steps
        // by 1, so EPSG:3857 values of that size keep only whole units.
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Important: Ignore Offsets!
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @param venue    The active venue
     * @deprecated Use the PointD variant instead
     */
    @Deprecated
    public static void convertEpsg3857ToLocal(PointF refPoint, ActiveVenue venue) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertEpsg3857ToLocal(newRefPoint, venue);
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Convert 4326 coordinates into 3857
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @deprecated Use the PointD variant instead
     */
    @Deprecated
    public static void convertEpsg4326ToEpsg3857(PointF refPoint) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertEpsg4326ToEpsg3857(newRefPoint);
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Important: Ignore Offsets!
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @param venue    The active venue
     */
    @Deprecated
    public static void convertEpsg4326ToLocal(PointF refPoint, ActiveVenue venue) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertCoordinate(newRefPoint, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);
        convertCoordinate(newRefPoint, PROJ_EPSG_3857, PROJ_JMAP_LOCAL, venue);
        // With a null venue the first step still converts, so the point ends in EPSG:3857.
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Important: Ignore Offsets!
     *
     * @param refPoint PointF that helps get information about how to move the coordinate
     * @param venue    The active venue
     */
    @Deprecated
    public static void convertLocalToEpsg4326(PointF refPoint, ActiveVenue venue) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertLocaltoEpsg3857(newRefPoint, venue);
        // A null venue throws NullPointerException in the first step.
        convertEpsg3857ToEpsg4326(newRefPoint);
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Important: Ignore Offsets!
     *
     * @param refPoint PointF that helps get information about how to move the coordinate
     * @param venue    The active venue
     */
    @Deprecated
    public static void convertLocaltoEpsg3857(PointF refPoint, ActiveVenue venue) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertLocaltoEpsg3857(newRefPoint, venue);
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Converts input stream to a string
     *
     * @param inputStream An InputStream
     * @return The converted string
     */
    public static String convertStreamToString(InputStream inputStream) {
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets '\n'. So "\r\n" and "\r" endings come
                // back as '\n', and nonempty text always ends with one.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read failure returns the text read so far, not null.
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed here even after a failure.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Copies an array of floats into a new array.
     */
    public static float[] copyOf(float[] original, int newLength) {
        // A newLength greater than the original pads with 0.0, and a smaller one truncates.
        if (newLength < 0) {
            throw new NegativeArraySizeException(Integer.toString(newLength));
        }
        return copyOfRange(original, 0, newLength);
    }

    /**
     * Copies a range of elements from a source array, returns the range as a new array.
     */
    public static float[] copyOfRange(float[] original, int from, int to) {
        // Illegal arguments check
        if (from > to) {
            throw new IllegalArgumentException();
        }

        int originalLength = original.length;

        if (from < 0 || from > originalLength) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyToIndex = to - from;
        // When to runs past the end, only the available elements are copied and the rest stay 0.0.
        // Length 3 with from 1 and to 5 gives length 4: two copied values and two zeros. A from
        // equal to the length is allowed and gives all zeros.
        int count = Math.min(copyToIndex, originalLength - from);
        float[] result = new float[copyToIndex];
        System.arraycopy(original, from, result, 0, count);
        return result;
    }

    /**
     * Generates a convex hull from given points
     *
     * @param pointsArr An array of points. The array is sorted in place.
     * @return An array of points that are arranged in a convex hull shape
     */
    public static PointD[] createConvexHull(@NonNull PointD[] pointsArr) {
        // A null array yields null despite @NonNull.
        if (pointsArr == null) {
            return null;
        } else if (pointsArr.length > 1) {
            int pointsLength = pointsArr.length;
            // The lower pass stores up to n points and the upper pass up to n - 1, so 2n slots are
            // enough.
            PointD[] hull = new PointD[pointsLength * 2];

            // Sorts the points.
            Arrays.sort(pointsArr, new Comparator<PointD>() {
                public int compare(PointD a, PointD b) {
                    // Both hull passes rely on this x-then-y order. The sort reorders the caller's
                    // array.
                    int compare = Double.compare(a.x, b.x);
                    return compare == 0 ? Double.compare(a.y, b.y) : compare;
                }
            });

            // Build lower hull
            int k = 0;
            for (int i = 0; i < pointsLength; ) {
                while (k >= 2
                        && cross(hull[k - 2], hull[k - 1], pointsArr[i]) <= 0) {
                    k--;
                }
                hull[k++] = pointsArr[i++];
            }

            // Build upper hull
            for (int i = pointsLength - 2, j = k + 1; i >= 0; ) {
                // j = k + 1 stops the pops from reaching into the finished lower chain, whose last
                // point starts the upper chain.
                while (k >= j
                        && cross(hull[k - 2], hull[k - 1], pointsArr[i]) <= 0) {
                    k--;
                }
                hull[k++] = pointsArr[i--];
            }

            // Copies the points into the return array and returns it.
            if (k > 1) {
                // The upper chain ends on the first point again, so the last slot is cut. Two
                // distinct points give [a, b].
                hull = Arrays.copyOfRange(hull, 0, k - 1);
            }

            return hull;
        } else {
            // With 0 or 1 points the length test is false, so the same array comes back.
            return pointsArr.length > 1 ? null : pointsArr;
        }
    }

    /**
     * Calculates the cross product of the three points
     *
     * @param A First point
     * @param B Second point
     * @param C Third point
     * @return The calculated cross product of the three points
     */
    private static double cross(PointD A, PointD B, PointD C) {
        // This is twice the signed area of triangle ABC. It is positive when A, B, C turn
        // counter-clockwise with y upward and 0 when they are collinear. A(0,0), B(1,0), C(0,1)
        // gives 1.
        return (B.x - A.x) * (C.y - A.y) - (B.y - A.y) * (C.x - A.x);
    }

    /**
     * Calculates the shortest distance between two points
     *
     * @param pointA The first point to get the distance between
     * @param pointB The second point to get the distance between
     * @return The shortest distance between the two points
     */
    public static float distanceBetweenPoints(PointF pointA, PointF pointB) {

        return (float)Math.sqrt(Math.pow(pointA.x - pointB.x, 2) + Math.pow(pointA.y - pointB.y, 2));
    }

    /**
     * Calculates the distance between the point A and the nearest point on the line segment BC to point A
     *
     * @param pA The point to find the distance to the line
     * @param pB One end point of the line
     * @param pC Another end point of the line
     * @return Distance to the line
     */
    public static float distanceFromPointToLine(PointF pA, PointF pB, PointF pC){
        // D only holds the nearest point during the calculation and is never returned.
        PointF D = new PointF(0f, 0f);//point D is needed later
        float bcDist = distanceBetweenPoints(pB, pC);//get distance between point B and C, or the length of the line

        if(bcDist == 0){ //handle case where there is no line but a point
            D.set(pC);
            return distanceBetweenPoints(pA, pC);
        }

        /*****
         * The distance formula below is the normalized projections of AB on BC (scalar reprojection is a better name).
         * The projection is simply the dot product of the two vectors, the formula for it is:
         * (dotProduct(pC-pB, pA-pB) / dotProduct(pC-pB, pC-pB))
         *****/
        float distFormula = ((pC.x - pB.x) * (pA.x - pB.x) + (pC.y - pB.y) * (pA.y - pB.y)) / bcDist / bcDist;

        /*****
         * Because the projection of point A onto the line might not be within the line, we have used the dot product
         * of the two vectors mentioned above.
         * Below we use the formula we are choosing the appropriate measure, since projection could lead to either
         * a point distance or a distance from a line.
         * if distance < 0, we want the distance from A to point B
         * if distance > 1, we want the distance from A to point C
         * Otherwise, return the distance from A to the projection on line BC
         *****/

        if(distFormula < 0){ //case 1, return point distance between A and B
            D.set(pB);
            return distanceBetweenPoints(pA, pB);
        }
        if(distFormula > 1){ //case 2, return point distance between A and C
            D.set(pC);
            return distanceBetweenPoints(pA, pC);
        }

        // D is the projection clamped to the segment. With B(0,0), C(10,0) and A(5,3) the
        // parameter is 50 / 100 = 0.5, D is (5,0) and the distance is 3. A(-4,3) gives -0.4 and
        // therefore the distance to B, which is 5.
        D.set((pC.x - pB.x) * distFormula + pB.x, (pC.y - pB.y) * distFormula + pB.y);

        return distanceBetweenPoints(pA, D);//case 3, return point-line distance between A and D.
    }

    /**
     * Checks if two line segments intersect
     *
     * @param lineA A set of two points that represent the two edges of first line segment
     * @param LineB A set of two points that represent the two edges of second line segment
     * @return A boolean that indicates whether there is an intersection between the two line segments
     */
    public static boolean doLinesIntersect(PointF[] lineA, PointF[] LineB) {
        // Only elements 0 and 1 of each array are read.
        PointF p = lineA[0];
        PointF p2 = lineA[1];
        PointF q = LineB[0];
        PointF q2 = LineB[1];
        PointF deltaLineA = new PointF(p2.x - p.x, p2.y - p.y);
        PointF deltaLineB = new PointF(q2.x - q.x, q2.y - q.y);
        // s and t are the crossing's positions along the two segments, 0 at element 0 and 1 at
        // element 1.
        float s = (-deltaLineA.y * (p.x - q.x) + deltaLineA.x * (p.y - q.y)) / (-deltaLineB.x * deltaLineA.y + deltaLineA.x * deltaLineB.y);
        float t = (deltaLineB.x * (p.y - q.y) - deltaLineB.y * (p.x - q.x)) / (-deltaLineB.x * deltaLineA.y + deltaLineA.x * deltaLineB.y);

        // Parallel or collinear segments make the denominator zero. Float division then yields
        // Infinity or NaN, both of which fail these tests, so even overlapping collinear segments
        // report false. Touching endpoints count, because the bounds are inclusive.
        return (s >= 0 && s <= 1 && t >= 0 && t <= 1);
    }

    /**
     * Returns the next auto-incremented ID
     *
     * @return The next ID
     */
    public static int getAutoId() {
        // Thread-safe. The first ID is 1, and after Integer.MAX_VALUE the IDs wrap to negative
        // values.
        return atomicInteger.incrementAndGet();
    }

    /**
     * Obtains the background image based on the path and where it's
     * located (external or internal)
     *
     * @param context      The base context
     * @param pathMetaData The path to the image
     * @return The background bitmap
     */
    public static Bitmap getBackgroundBitmap(Context context, PathMetaData pathMetaData, MapDrawable mapDrawable) {
        Bitmap bitmap = null;
        // Returns null when the source is neither internal nor external, when an external path is
        // not SVG, JPG or PNG, and after any caught failure.
        if (pathMetaData.getPathSource() == PathMetaData.PATH_SOURCE_INTERNAL) {  // Load from the app's assets or resources
            if (pathMetaData.getImageType() == PathMetaData.IMAGE_TYPE_SVG) {
                try {
                    AssetManager assets = context.getAssets();
                    InputStream svgStream = assets.open(pathMetaData.getPath());
                    SVG svg = SVG.getFromInputStream(svgStream);
                    svgStream.close();
                    // Both sides are divided by 4 and the canvas is scaled by 1/4, so content
                    // drawn at full size fits a bitmap with 1/16 of the pixels. Values of 4000 and
                    // 3000 give 1000 by 750, and integer division drops any remainder.
                    int sampleSize = 4;

                    bitmap = Bitmap.createBitmap((int) svg.getDocumentWidth() / sampleSize, (int) svg.getDocumentHeight()
                            / sampleSize, Bitmap.Config.ARGB_8888);
                    Canvas bmpCanvas = new Canvas(bitmap);
                    bmpCanvas.scale(1.0f / sampleSize, 1.0f / sampleSize);
                    svg.renderToCanvas(bmpCanvas);
                } catch (SVGParseException | IOException e) {
                    e.printStackTrace();
                }
            } else {
                Resources resources = context.getResources();
                // Non-SVG internal paths are looked up as drawable resource names whatever their
                // suffix. An ID of 0 means no such resource.
                int resourceId = resources.getIdentifier(pathMetaData.getPath(), "drawable", context.getPackageName());
                if (resourceId != 0) { //Was able to find drawable
                    Drawable drawable = resources.getDrawable(resourceId);
                    if (drawable != null) {
                        bitmap = convertBitmapFromDrawable(drawable);
                    }
                }
            }
        } else if (pathMetaData.getPathSource() == PathMetaData.PATH_SOURCE_EXTERNAL) {
            try {
                URL connection = new URL(pathMetaData.getPath());
                if (pathMetaData.getImageType() == PathMetaData.IMAGE_TYPE_SVG) {
                    // Network I/O runs on the calling thread. Android's main thread refuses
                    // it, so external paths must be loaded from another thread.
                    try (InputStream svgStream = FirebasePerfUrlConnection.openStream(connection)) {
                        SVG svg = SVG.getFromInputStream(svgStream);
                        // Same quarter-size rendering as the internal SVG branch.
                        int sampleSize = 4;

                        bitmap = Bitmap.createBitmap((int) svg.getDocumentWidth() / sampleSize, (int) svg.getDocumentHeight()
                                / sampleSize, Bitmap.Config.ARGB_8888);
                        Canvas bmpCanvas = new Canvas(bitmap);
                        bmpCanvas.scale(1.0f / sampleSize, 1.0f / sampleSize);
                        svg.renderToCanvas(bmpCanvas);
                    } catch (SVGParseException | IOException e) {
                        e.printStackTrace();
                    }
                } else if (pathMetaData.getImageType() == PathMetaData.IMAGE_TYPE_JPG || pathMetaData.getImageType() == PathMetaData.IMAGE_TYPE_PNG) {
                    try {
                        URLConnection urlConnection = (URLConnection)FirebasePerfUrlConnection.instrument(connection.openConnection());
                        try (InputStream inputStream = urlConnection.getInputStream()) {
                            // decodeStream returns null for data it cannot decode.
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Generates a bitmap from a vector drawable
     *
     * @param context    The base context
     * @param drawableId The id of the vector drawable
     * @param scaleAmount The factor by which to increase or decrease the size of the image
     * @return the resulting bitmap
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId, float scaleAmount) {
        Bitmap bitmap = null;
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), drawableId, null);

        if (vectorDrawable != null) {
            Drawable drawable = vectorDrawable.getCurrent();
            // Sizes are truncated to int, so an intrinsic size of 48 with a scale of 1.5 gives 72.
            // scaleAmount must keep both sides at 1 or more for Bitmap.createBitmap to accept
            // them.
            bitmap = Bitmap.createBitmap((int)(drawable.getIntrinsicWidth() * scaleAmount),
                    (int)(drawable.getIntrinsicHeight() * scaleAmount), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Gets the boundaries of three or more points
     *
     * @param points A PointD array of at least 3 points
     * @return The boundaries of the array of points
     */
    public static RectF getBoundsFromPoints(@NonNull PointD[] points) {
        if (points == null) {
            return null;
        }

        RectF bounds = new RectF();

        new Polygon(points).getPolygonPath().computeBounds(bounds, true);

        return bounds;
    }

    /**
     * Gets the centroid of a polygon
     *
     * @param poly A set of polygon vertices
     * @return The Centroid of the polygon
     */
    public static PointD getCentroidOfPolygon(@NonNull Polygon poly) {
        if (poly == null) {
            return null;
        }

        PointD[] vertices = poly.getVertices();
        double polygonArea = poly.getPolygonArea(vertices, vertices.length);

        double Cx = 0;
        double Cy = 0;
        for (int i = 0; i < vertices.length; i++) {
            int i_plus_1 = (i + 1) % vertices.length;
            // Shoelace centroid. For the square (0,0), (2,0), (2,2), (0,2) both sums are 24, and
            // with an area of 4 the centroid is (1,1).
            double vertexCoef = (vertices[i].x * vertices[i_plus_1].y
                    - vertices[i_plus_1].x * vertices[i].y);
            Cx += (vertices[i].x + vertices[i_plus_1].x) * vertexCoef;
            Cy += (vertices[i].y + vertices[i_plus_1].y) * vertexCoef;
        }

        // A zero area divides by zero. A resulting NaN then rounds to 0.
        Cx *= 1 / (6 * polygonArea);
        Cy *= 1 / (6 * polygonArea);

        // Make returned values positive
        Cx = Math.abs(Math.round(Cx));
        Cy = Math.abs(Math.round(Cy));
        return new PointD(Cx, Cy);
    }

    /**
     * Obtains the current date and time in yyyy-MM-dd HH:mm:ss format
     *
     * @return Current date and time formatted
     */
    public static String getCurrentDateAndTimeFormatted() {
        // Uses the default locale and time zone. A new formatter per call avoids sharing
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        return sdf.format(date);
    }

    /**
     * Per-axis scale: map units per EPSG:3857 unit across the venue's corner span.
     */
    private static double[] getFactor(PointD dimension, PointD a, PointD b) {
        return new double[]{getPercentage(dimension.x, a.x, b.x),
                getPercentage(dimension.y, a.y, b.y)};
    }

    /**
     * Generates a PathMetaData object based on a given path.
     * It will populate information about the path such as the type of image and where
     * the path is located (External or Internal).
     *
     * @param path The path to an image
     * @return The generated PathMetaData object
     */
    public static PathMetaData getPathMetaData(String path) {
        PathMetaData pathMetaData = new PathMetaData();
        pathMetaData.setPath(path);

        // "http" also matches "https". Every other path, including other schemes, is treated as
        // internal.
        if (path.startsWith("http")) {
            pathMetaData.setPathSource(PathMetaData.PATH_SOURCE_EXTERNAL);
        } else {
            pathMetaData.setPathSource(PathMetaData.PATH_SOURCE_INTERNAL);
        }

        // The suffix tests are case-sensitive. ".JPG" or an unknown suffix leaves the image type
        // unset.
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            pathMetaData.setImageType(PathMetaData.IMAGE_TYPE_JPG);
        } else if (path.endsWith(".png")) {
            pathMetaData.setImageType(PathMetaData.IMAGE_TYPE_PNG);
        } else if (path.endsWith(".svg")) {
            pathMetaData.setImageType(PathMetaData.IMAGE_TYPE_SVG);
        }

        return pathMetaData;
    }

    /**
     * Creates and returns a polygon object
     *
     * @param pointsArr A PointD array of polygon vertices
     * @return The created polygon object
     */
    public static Polygon getPolygonFromPoints(@NonNull PointD[] pointsArr) {
        // Null or fewer than 3 points give null.
        if (pointsArr != null && pointsArr.length >= 3) {
            return new Polygon(pointsArr);
        } else {
            return null;
        }
    }

    private static double getPercentage(double value, double start, double end) {
        // Returns units of value per unit of the span end - start, not a fraction between 0 and 1.
        // A width of 1000 over a span from 100 to 600 gives a factor of 2. A zero span divides by
        // zero and yields Infinity or NaN without throwing.
        return value / (end - start);
    }

    /**
     * Loads a set of resources into a string, which can be used to overwrite default renderer styles
     *
     * @param res The resources object
     * @param id  Id of the resource xml file to be loaded
     * @return A string of the filtered resources
     */
    public static String loadStringFromRawResource(Resources res, int id) {
        InputStream inputStream = res.openRawResource(id);
        String rawString = Utilities.convertStreamToString(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        return rawString;
    }

    /**
     * Linear Interpolation
     */
    private static double lerp(double a, double b, double v) {
        final double result = (b - a) * v;
        // The result is an offset from a, not a point between a and b, because a is not added
        // back. The comparison with 0 turns -0.0 into 0.0, since -0.0 == 0 holds.
        return result == 0 ? 0: result;
    }

    /**
     * Converts a coordinate from one format to a desired format.
     * If no conversion is required, it will remain unchanged.
     *
     * @param refPoint PointF that helps get information about how to convert a coordinate
     * @param fromProj The format the coordinate is currently in
     * @param toProj   The desired format to convert the coordinate to
     * @param venue    The active venue that this coordinate belongs to
     * @deprecated Use the PointD variant instead
     */
    @Deprecated
    public static void convertCoordinate(@NonNull PointF refPoint, @NonNull String fromProj,
                                         @NonNull String toProj, ActiveVenue venue) {
        PointD newRefPoint = new PointD(refPoint.x, refPoint.y);
        convertCoordinate(newRefPoint, fromProj, toProj, venue);
        refPoint.set((float)newRefPoint.x, (float)newRefPoint.y);
    }

    /**
     * Converts 3857 coordinates into 4326
     *
     * @param refPoint PointD that helps get information about how to convert a coordinate
     */
    public static void convertEpsg3857ToEpsg4326(PointD refPoint) {

        // This is the inverse spherical Mercator on the WGS84 radius of 6378137 m. An x of
        // 20037508.34 gives longitude 180, and a y of 0 gives latitude 0.
        double lon = refPoint.x / Math.PI * 180.0 / 6378137.0;
        double lat = (Math.atan(Math.pow(Math.E, refPoint.y / 6378137.0)) - Math.PI / 4.0)
                / Math.PI * 180.0 * 2.0;
        refPoint.set(lon, lat);
    }

    /**
     * Converts 3857 coordinates into local (real world)
     *
     * @param refPoint PointD that helps get information about how to convert a coordinate
     * @param venue    The active venue
     */
    public static void convertEpsg3857ToLocal(PointD refPoint, ActiveVenue venue) {
        // extracts coordinates of bounds
        PointD refTopLeft = new PointD(venue.getCoordinates().getTopLeft()[1].doubleValue(),
                venue.getCoordinates().getTopLeft()[0].doubleValue());
        // For both corners, index 1 is read as x and index 0 as y, because the corners are then
        // converted as EPSG:4326, whose x is longitude.
        PointD refBottomRight = new PointD(venue.getCoordinates().getBottomRight()[1].doubleValue(),
                venue.getCoordinates().getBottomRight()[0].doubleValue());

        // The corners are projected to EPSG:3857 so that the span and the point share units. Only
        // the first map's width and height set the scale, and an empty map list throws here.
        convertCoordinate(refTopLeft, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);
        convertCoordinate(refBottomRight, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);

        // gets map dimensions (real world)
        PointD imageDimensions = new PointD(venue.getMaps().getAll()[0].getWidth(),
                venue.getMaps().getAll()[0].getHeight());

        // calculates percentage factor
        double[] split = getFactor(imageDimensions, refTopLeft, refBottomRight);

        // converts using interpolation
        double x = lerp(refTopLeft.x, refPoint.x, split[0]);
        // local = (point - topLeft) * factor. With topLeft.x 100, a factor of 2 and point.x 350,
        // the local x is 500. If topLeft's northing exceeds bottomRight's, the y factor is
        // negative, so local y grows southward from the top edge.
        double y = lerp(refTopLeft.y, refPoint.y, split[1]);

        // assigns new points
        refPoint.x = x;
        refPoint.y = y;
    }

    /**
     * Convert 4326 coordinates into 3857
     *
     * @param refPoint PointD that helps get information about how to convert a coordinate
     */
    public static void convertEpsg4326ToEpsg3857(PointD refPoint) {
        double lon = refPoint.x * Math.PI / 180.0 * 6378137.0;
        double lat = refPoint.y * Math.PI / 180.0;
        // This is the forward spherical Mercator. Longitude 180 gives an x of about 20037508.34.
        // Near the poles y grows without bound.
        lat = Math.log(Math.tan(Math.PI / 4.0 + lat / 2.0)) * 6378137.0;
        refPoint.set(lon, lat);
    }

    /**
     * Converts local (real world) coordinates into 3857
     *
     * @param refPoint PointD that helps get information about how to move the coordinate
     * @param venue    The active venue
     */
    public static void convertLocaltoEpsg3857(PointD refPoint, ActiveVenue venue) {
        // extracts coordinates of bounds
        PointD refTopLeft = new PointD(venue.getCoordinates().getTopLeft()[1].doubleValue(),
                venue.getCoordinates().getTopLeft()[0].doubleValue());
        // Corners are read the same way as in convertEpsg3857ToLocal, index 1 as x and index 0 as
        // y, so the two methods stay inverses.
        PointD refBottomRight = new PointD(venue.getCoordinates().getBottomRight()[1].doubleValue(),
                venue.getCoordinates().getBottomRight()[0].doubleValue());

        convertCoordinate(refTopLeft, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);
        convertCoordinate(refBottomRight, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);

        // get map dimensions (real world)
        PointD imageDimensions = new PointD(venue.getMaps().getAll()[0].getWidth(),
                venue.getMaps().getAll()[0].getHeight());

        // calculates percentage factor
        double[] split = getFactor(imageDimensions, refTopLeft, refBottomRight);

        // converts using interpolation
        double x = (refPoint.x / split[0] + (refTopLeft.x));
        // This is the inverse of convertEpsg3857ToLocal: local / factor + topLeft. With a factor
        // of 2 and topLeft.x 100, a local x of 500 gives back 350.
        double y = (refPoint.y / split[1] + (refTopLeft.y));

        // assigns new points
        refPoint.x = x;
        refPoint.y = y;
    }

    /**
     * Converts a coordinate from one format to a desired format.
     * If no conversion is required, it will remain unchanged.
     *
     * @param refPoint PointD that helps get information about how to convert a coordinate
     * @param fromProj The format the coordinate is currently in
     * @param toProj   The desired format to convert the coordinate to
     * @param venue    The active venue that this coordinate belongs to
     */
    public static void convertCoordinate(@NonNull PointD refPoint, @NonNull String fromProj,
                                         @NonNull String toProj, ActiveVenue venue) {
        if (refPoint == null || fromProj == null || fromProj.isEmpty() || toProj == null || toProj.isEmpty()) {
            // Input is invalid
            return;
        }

        // Names compare case-insensitively, so "epsg:3857" matches. Null, empty, unknown or equal
        // projections return with the point untouched and report no error.
        if (fromProj.equalsIgnoreCase(toProj)) {
            // Don't waste cycles converting the same projection
            return;
        } else {
            // Checks to see if the fromProjection is supported
            if (!fromProj.equalsIgnoreCase(PROJ_EPSG_3857) && !fromProj.equalsIgnoreCase(PROJ_EPSG_4326) && !fromProj.equalsIgnoreCase(PROJ_JMAP_LOCAL)) {
                // Projection is not supported
                return;
            }

            // Checks to see if the toProjection is supported
            if (!toProj.equalsIgnoreCase(PROJ_EPSG_3857) && !toProj.equalsIgnoreCase(PROJ_EPSG_4326) && !toProj.equalsIgnoreCase(PROJ_JMAP_LOCAL)) {
                // Projection is not supported
                return;
            }
        }

        // At this point, the projections are valid, but will require a conversion.

        // converting from local
        if (fromProj.equalsIgnoreCase(PROJ_JMAP_LOCAL)) {
            // Conversions to or from local need the venue's corners and map size. Without a venue
            // the point is left as it was.
            if (venue == null) {
                return;
            }

            // The later blocks test fromProj again, which never changes, so at most one conversion
            // runs per call.
            if (toProj.equalsIgnoreCase(PROJ_EPSG_4326)) {
                convertLocalToEpsg4326(refPoint, venue);
            } else if (toProj.equalsIgnoreCase(PROJ_EPSG_3857)) {
                convertLocaltoEpsg3857(refPoint, venue);
            }
        }

        // converting from 4326
        if (fromProj.equalsIgnoreCase(PROJ_EPSG_4326)) {
            if (toProj.equalsIgnoreCase(PROJ_JMAP_LOCAL)) {
                if (venue == null) {
                    return;
                }

                convertEpsg4326ToLocal(refPoint, venue);
            } else if (toProj.equalsIgnoreCase(PROJ_EPSG_3857)) {
                convertEpsg4326ToEpsg3857(refPoint);
            }
        }

        // converting from 3857
        if (fromProj.equalsIgnoreCase(PROJ_EPSG_3857)) {
            if (toProj.equalsIgnoreCase(PROJ_JMAP_LOCAL)) {
                if (venue == null) {
                    return;
                }

                convertEpsg3857ToLocal(refPoint, venue);
            } else if (toProj.equalsIgnoreCase(PROJ_EPSG_4326)) {
                convertEpsg3857ToEpsg4326(refPoint);
            }
        }
    }

    /**
     * Converts 4326 coordinates into local (real world)
     *
     * @param refPoint PointD that helps get information about how to convert a coordinate
     * @param venue    The active venue
     */
    public static void convertEpsg4326ToLocal(PointD refPoint, ActiveVenue venue) {
        // The second step returns early on a null venue, so the point is then left in EPSG:3857,
        // not unchanged.
        convertCoordinate(refPoint, PROJ_EPSG_4326, PROJ_EPSG_3857, venue);
        convertCoordinate(refPoint, PROJ_EPSG_3857, PROJ_JMAP_LOCAL, venue);
    }

    /**
     * Converts local (real world) coordinates into 4326
     *
     * @param refPoint PointD that helps get information about how to move the coordinate
     * @param venue    The active venue
     */
    public static void convertLocalToEpsg4326(PointD refPoint, ActiveVenue venue) {
        // There is no null check here, so a null venue throws NullPointerException in the first
        // step.
        convertLocaltoEpsg3857(refPoint, venue);
        convertEpsg3857ToEpsg4326(refPoint);
    }
}// end Utilities
