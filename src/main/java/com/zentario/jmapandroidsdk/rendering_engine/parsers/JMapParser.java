package com.zentario.jmapandroidsdk.rendering_engine.parsers;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.styles.DefaultStyleManager;
import com.zentario.jmapandroidsdk.styles.JStyle;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/***
 * This class is responsible for parsing an SVG file into groups of {@code JShapeDrawable}s. Groups are read from {@code g} tags and may
 * contain other groups.
 */
public class JMapParser
{
    /* The namespace of SVG is null */
    private static final String ns = null;

    /**
     * Gives each JShapeDrawable an ID.
     */
    private static AtomicInteger atomicInteger = new AtomicInteger();

    /**
     * Used to designate shapes as being Black.
     */
    private static String BLACK = "#000000";

    public ParsedMap parsedMap = new ParsedMap();

    /***
     * Gives the passed in {@code JShapeDrawable} metadata if the XmlPullParser is pointing at a valid shape.
     *
     * @param jShapeDrawable The drawable to give metadata to.
     * @param parser The XmlPullParser pointing at the proper shape
     */
    private void addMetaData(JShapeDrawable jShapeDrawable, XmlPullParser parser)
    {
        String dataUnit = parser.getAttributeValue(ns, "data-unit");
        String waypointUnit = parser.getAttributeValue(ns, "waypoint-unit");
        String waypointLbox = parser.getAttributeValue(ns, "waypoint-lbox");
        String dataLbox = parser.getAttributeValue(ns, "data-lbox");
        String transform = parser.getAttributeValue(ns, "transform");

        if (dataUnit != null) jShapeDrawable.setMetaData("data-unit", getIntArray(dataUnit));
        if (waypointUnit != null) jShapeDrawable.setMetaData("waypoint-unit", getIntArray(waypointUnit));
        if (waypointLbox != null) jShapeDrawable.setMetaData("waypoint-lbox", getIntArray(waypointLbox));
        if (dataLbox != null) jShapeDrawable.setMetaData("data-lbox", getIntArray(dataLbox));
        if (transform != null)
        {
            jShapeDrawable.setMetaData("transform", getTransformMatrix(transform));
            if (getTransformMatrix(transform) != null)
            {
                Matrix transformMatrix = getTransformMatrix(transform)[0];
                jShapeDrawable.getPath().transform(transformMatrix);

                /* Update the PathRegion to match the transformed path */
                RectF bounds = new RectF();
                jShapeDrawable.getPath().computeBounds(bounds, true);
                jShapeDrawable.getPathRegion().setPath(jShapeDrawable.getPath(), new Region((int) bounds.left, (int) bounds.top, (int) bounds.right,(int) bounds.bottom));

                /* Update bounds to match PathRegion bounds */
                jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

                if (jShapeDrawable.getPathPoints() != null)
                {
                    List<Float> pathPoints = new ArrayList<>();

                    for (PointF p : jShapeDrawable.getPathPoints())
                    {
                        pathPoints.add(p.x);
                        pathPoints.add(p.y);
                    }

                    float[] bufferIn = new float[pathPoints.size()];
                    int index = 0;

                    for (Float f : pathPoints) bufferIn[index++] = f;

                    transformMatrix.mapPoints(bufferIn, bufferIn);

                    ArrayList<PointF> temp = new ArrayList<>();

                    for (int i = 0; i < bufferIn.length; i += 2) temp.add(new PointF(bufferIn[i], bufferIn[i + 1]));
                    jShapeDrawable.setPathPoints(temp);
                }
            }
        }
    }

    /***
     * Pretty prints an SVG into a uniformly indented format.
     *
     * @param svg The SVG file to print
     * @return A string containing a pretty printed SVG
     * @throws TransformerException
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws SAXException
     */
    private String formatSvg(String svg) throws TransformerException, ParserConfigurationException, IOException, SAXException
    {
        /* Get the document object model of the xml */
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(svg));
        Document document = documentBuilder.parse(inputSource);

        /* Format the xml and store it in a string */
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        StreamResult streamResult = new StreamResult(new StringWriter());
        DOMSource domSource = new DOMSource(document);
        transformer.transform(domSource, streamResult);

        return streamResult.getWriter().toString();
    }

    /**
     * A helper method used to split a comma delimited {@code String} into an {@code Integer} array.
     *
     * @param str The string to split
     * @return The parsable parts of the comma delimited {@code String} as integers
     */
    private Integer[] getIntArray(String str)
    {
        String[] tempArr = str.split(",");
        List<Integer> ret = new ArrayList<>();

        for (String i : tempArr)
            try
            {
                ret.add(Integer.parseInt(i));
            }
            catch (NumberFormatException e)
            {
                Log.w("JMap Warning", "Invalid string to parse: " + i);
            }

        return ret.toArray(new Integer[ret.size()]);
    }

    /***
     * Parses SVG text transforms into a {@code Matrix} object.
     *
     * @param transform The specific SVG transform to parse
     * @return A {@code Matrix} array with 1 element built from a transform of the form
     * {@code matrix(a b c d e f)}, or {@code null} if {@code transform} doesn't follow that format.
     */
    private Matrix[] getTransformMatrix(String transform)
    {
        if (transform.startsWith("matrix("))
        {
            transform = transform.replaceAll("matrix\\(", "");
            transform = transform.replaceAll("\\)", "");
            String[] temp = transform.split(" ");

            if (temp.length == 6)
            {
                Matrix[] ret = new Matrix[1];
                Matrix m = new Matrix();

                m.setValues(new float[]
                {
                    Float.parseFloat(temp[0]),
                    Float.parseFloat(temp[2]),
                    Float.parseFloat(temp[4]),
                    Float.parseFloat(temp[1]),
                    Float.parseFloat(temp[3]),
                    Float.parseFloat(temp[5]),
                    0,
                    0,
                    1
                });
                ret[0] = m;
                return ret;
            }
        }

        return null;
    }

    private BitmapDrawable parseSVG(InputStream in) throws XmlPullParserException, IOException
    {
        return null;
    }

    /***
     * Builds this group's {@code JShapeDrawable}s.
     */
    private void populateGroup(XmlPullParser parser, Group group) throws IOException, XmlPullParserException
    {
        populateGroup(parser, group, -1);
    }

    /***
     * Builds this group's {@code JShapeDrawable}s.
     *
     * @param layer The current layer, passed on to nested groups.
     */
    private void populateGroup(XmlPullParser parser, Group group, int layer) throws IOException, XmlPullParserException
    {
        JShapeDrawable jShapeDrawable = null;
        String packet = parser.getName();

        if (packet.equals("rect"))
        {
            jShapeDrawable = readRect(parser);
        }
        else if (packet.equals("path"))
        {
            jShapeDrawable = readPath(parser);
        }
        else if (packet.equals("polygon"))
        {
            jShapeDrawable = readPolygon(parser);
        }
        else if (packet.equals("polyline"))
        {
            jShapeDrawable = readPolyline(parser);
        }
        else if (packet.equals("circle"))
        {
            jShapeDrawable = readCircle(parser);
        }
        else if (packet.equals("ellipse"))
        {
            jShapeDrawable = readEllipse(parser);
        }
        else if (packet.equals("line"))
        {
            jShapeDrawable = readLine(parser);
        }
        else if (packet.equals("g"))
        {
            parser.require(XmlPullParser.START_TAG, ns, "g");

            /* Support nested groups, their shapes are added to the same group */
            while (parser.next() != XmlPullParser.END_TAG)
            {
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;

                populateGroup(parser, group, layer);
            }
        }
        else
        {
            skip(parser);
        }

        if (jShapeDrawable != null)
        {
            jShapeDrawable.setId(atomicInteger.getAndIncrement());

            styleShape(jShapeDrawable);

            group.drawables.add(jShapeDrawable);
        }
    }

    /***
     * Reads the text of a style tag, replaces {@code _x002D_} with {@code -}, and matches the CSS classes to {@code CssStyle} objects which will
     * be stored inside {@code styles}.
     *
     * @return A hash map with key/value pairs for {@code CssStyle} objects
     */
    private HashMap<String, CssStyle> readStyles(XmlPullParser parser)
    {
        HashMap<String, CssStyle> ret = new HashMap<>();

        try
        {
            String readStyle = readText(parser).replaceAll("_x002D_", "-");
            Pattern pattern = Pattern.compile("\\..*?\\{.*?\\}");
            Matcher matcher = pattern.matcher(readStyle);

            String cssMatch = "";
            String cssProp = "";
            String cssValue = "";

            while (matcher.find())
            {
                cssMatch = matcher.group(0);

                // get the class name
                pattern = Pattern.compile("\\.(.*?)\\{");
                Matcher valueMatcher = pattern.matcher(cssMatch);

                cssProp = valueMatcher.find() ? valueMatcher.group(1) : null;

                if (cssProp != null && !cssProp.isEmpty())
                {
                    // get the fill color
                    pattern = Pattern.compile("fill:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_fill = cssValue;

                    // get the opacity value
                    pattern = Pattern.compile("(?<!stroke-)opacity:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_opacity = cssValue;

                    // get stroke color
                    pattern = Pattern.compile("stroke:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_stroke = cssValue;

                    // get stroke width
                    pattern = Pattern.compile("stroke-width:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1).replaceAll("[^\\d.]", "") : null;
                    String css_stroke_width = cssValue;

                    // get stroke opacity
                    pattern = Pattern.compile("stroke-opacity:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_stroke_opacity = cssValue;

                    // get stroke-linejoin
                    pattern = Pattern.compile("stroke-linejoin:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_stroke_linejoin = cssValue;

                    // get stroke-miterlimit
                    pattern = Pattern.compile("stroke-miterlimit:(.*?);");
                    valueMatcher = pattern.matcher(cssMatch);

                    cssValue = valueMatcher.find() ? valueMatcher.group(1) : null;
                    String css_stroke_miterlimit = cssValue;

                    CssStyle props = new CssStyle(css_fill);
                    props.fillOpacity = css_opacity != null ? Float.parseFloat(css_opacity) : -1;
                    props.stroke = css_stroke;
                    props.strokeWidth = css_stroke_width != null ? Float.parseFloat(css_stroke_width) : -1;
                    props.strokeOpacity = css_stroke_opacity != null ? Float.parseFloat(css_stroke_opacity) : -1;
                    props.strokeLineJoin = css_stroke_linejoin;
                    props.strokeMiterLimit = css_stroke_miterlimit != null ? Integer.parseInt(css_stroke_miterlimit) : -1;

                    ret.put(cssProp, props);
                }
            }
        }
        catch (IOException | XmlPullParserException e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /***
     * Parses a {@code <svg>} tag as the source map, only reading its styles.
     */
    private void readSvg(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        readSvg(parser, -1);
    }

    /***
     * Parses a {@code <svg>} tag, the layer is {@code < 0} when parsing the source map.
     *
     * @param layer The layer for shapes parsed within this SVG, if {@code layer < 0}, then the layer is the source map.
     */
    private void readSvg(XmlPullParser parser, int layer) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "svg");
        Group group = null;

        if (layer >= 0)
            group = new Group(String.valueOf(layer));

        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;

            String name = parser.getName();

            if (layer >= 0)
            {
                if (name.equals("style"))
                {
                    parsedMap.styles = readStyles(parser);
                }
                else if (name.equals("rect") || name.equals("path") || name.equals("polygon") || name.equals("polyline") || name.equals("circle") || name.equals("line") || name.equals("ellipse") || name.equals("g"))
                {
                    populateGroup(parser, group, layer);
                }
                else
                {
                    skip(parser);
                }
            }
            else if (name.equals("style"))
            {
                /* The source map only needs its styles */
                parsedMap.styles = readStyles(parser);
                break;
            }
            else
            {
                skip(parser);
            }
        }

        if (layer >= 0)
            parsedMap.groups.add(group);
    }

    /***
     * Reads and returns a rectangle object.
     *
     * @return A rectangle parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readRect(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "rect");

        float x = 0;
        float y = 0;

        if (parser.getAttributeValue(ns, "x") != null && parser.getAttributeValue(ns, "y") != null)
        {
            x = Float.parseFloat(parser.getAttributeValue(ns, "x"));
            y = Float.parseFloat(parser.getAttributeValue(ns, "y"));
        }

        float width = Float.parseFloat(parser.getAttributeValue(ns, "width"));
        float height = Float.parseFloat(parser.getAttributeValue(ns, "height"));

        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.close();

        ArrayList<PointF> pathPoints = new ArrayList<>();
        pathPoints.add(new PointF(x, y));
        pathPoints.add(new PointF(x + width, y));
        pathPoints.add(new PointF(x + width, y + height));
        pathPoints.add(new PointF(x, y + height));

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path, pathPoints);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

        if (parser.getAttributeValue(ns, "x") != null && parser.getAttributeValue(ns, "y") != null)
        {
            jShapeDrawable.setX(Float.parseFloat(parser.getAttributeValue(ns, "x")));
            jShapeDrawable.setY(Float.parseFloat(parser.getAttributeValue(ns, "y")));
        }

        jShapeDrawable.setWidth(width);
        jShapeDrawable.setHeight(height);

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads and returns a path.
     *
     * @return A path parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readPath(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "path");

        ArrayList<PointF> pathPoints = new ArrayList<>();

        Path path = PathParser.createPathFromPathData(parser.getAttributeValue(ns, "d"));

        /* Step along the path in intervals, and create a path point for that interval */
        PathMeasure pathMeasure = new PathMeasure(path, false);

        /* Measure the length of the path to find a good spot to place a waypoint. */
        float pathLength = pathMeasure.getLength();

        /* Place a path point roughly every 25 units along the path */
        float step = pathLength / Math.round(pathMeasure.getLength() / 25f);
        float distance = 0;

        float[] coords = new float[2];

        for (int i = 0; distance < pathLength && i < Math.round(pathMeasure.getLength() / 25f); i++, distance += step)
        {
            pathMeasure.getPosTan(distance, coords, null);
            pathPoints.add(new PointF(coords[0], coords[1]));
        }

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path, pathPoints);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads and returns a polygon.
     *
     * @param parser
     * @return A polygon parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readPolygon(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "polygon");

        ArrayList<PointF> pathPoints = new ArrayList<>();
        String[] str = parser.getAttributeValue(ns, "points").split(" ");

        Path path = new Path();
        boolean first = true;

        for (String s : str)
        {
            if (!s.isEmpty())
            {
                float x = Float.parseFloat(s.split(",")[0]);
                float y = Float.parseFloat(s.split(",")[1]);

                pathPoints.add(new PointF(x, y));

                if (first)
                {
                    path.moveTo(x, y);
                    first = false;
                }
                else
                {
                    path.lineTo(x, y);
                }
            }
        }

        path.close();

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path, pathPoints);

        jShapeDrawable.setClosePath(true);
        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads and returns a polyline.
     *
     * @param parser
     * @return A polyline parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readPolyline(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "polyline");

        ArrayList<PointF> pathPoints = new ArrayList<>();
        String[] str = parser.getAttributeValue(ns, "points").split(" ");

        Path path = new Path();
        boolean first = true;

        for (String s : str)
        {
            if (!s.isEmpty())
            {
                float x = Float.parseFloat(s.split(",")[0]);
                float y = Float.parseFloat(s.split(",")[1]);

                pathPoints.add(new PointF(x, y));

                if (first)
                {
                    path.moveTo(x, y);
                    first = false;
                }
                else
                {
                    path.lineTo(x, y);
                }
            }
        }

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path, pathPoints);

        jShapeDrawable.setClosePath(false);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads and returns a circle.
     *
     * @param parser
     * @return A circle parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readCircle(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "circle");

        float x = Float.parseFloat(parser.getAttributeValue(ns, "cx"));
        float y = Float.parseFloat(parser.getAttributeValue(ns, "cy"));
        float r = Float.parseFloat(parser.getAttributeValue(ns, "r"));

        RectF rectF = new RectF(x - r, y - r, x + r, y + r);

        Path path = new Path();
        path.addOval(rectF, Path.Direction.CW);

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        jShapeDrawable.setX(Float.parseFloat(parser.getAttributeValue(ns, "cx")));
        jShapeDrawable.setY(Float.parseFloat(parser.getAttributeValue(ns, "cy")));
        jShapeDrawable.setWidth(r * 2);
        jShapeDrawable.setHeight(r * 2);

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(rectF);

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads and returns an ellipse.
     *
     * @param parser
     * @return An ellipse parsed into a drawable.
     * @throws XmlPullParserException
     */
    private JShapeDrawable readEllipse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "ellipse");

        float x = Float.parseFloat(parser.getAttributeValue(ns, "cx"));
        float y = Float.parseFloat(parser.getAttributeValue(ns, "cy"));
        float rX = Float.parseFloat(parser.getAttributeValue(ns, "rx"));
        float rY = Float.parseFloat(parser.getAttributeValue(ns, "ry"));

        RectF rectF = new RectF(x - rX, y - rY, x + rX, y + rY);

        Path path = new Path();
        path.addOval(rectF, Path.Direction.CW);

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        jShapeDrawable.setX(Float.parseFloat(parser.getAttributeValue(ns, "cx")));
        jShapeDrawable.setY(Float.parseFloat(parser.getAttributeValue(ns, "cy")));
        jShapeDrawable.setWidth(rX * 2);
        jShapeDrawable.setHeight(rY * 2);

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(rectF);

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Reads a group tag.
     *
     * @return The group tag parsed into a {@code Group} object.
     * @throws XmlPullParserException
     */
    private Group readGroup(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        Group group = new Group(parser.getAttributeValue(null, "id"));

        parser.require(XmlPullParser.START_TAG, ns, "g");

        while (parser.next() != XmlPullParser.END_TAG)
        {
            if (parser.getEventType() != XmlPullParser.START_TAG)
                continue;

            populateGroup(parser, group);
        }

        return group;
    }

    /***
     * Reads and returns a line tag.
     *
     * @return The line parsed into a drawable
     * @throws XmlPullParserException
     */
    private JShapeDrawable readLine(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, ns, "line");

        ArrayList<PointF> pathPoints = new ArrayList<>();

        float x1 = Float.parseFloat(parser.getAttributeValue(ns, "x1"));
        float x2 = Float.parseFloat(parser.getAttributeValue(ns, "x2"));
        float y1 = Float.parseFloat(parser.getAttributeValue(ns, "y1"));
        float y2 = Float.parseFloat(parser.getAttributeValue(ns, "y2"));

        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);

        pathPoints.add(new PointF(x1, y1));
        pathPoints.add(new PointF(x2, y2));

        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        JShapeDrawable jShapeDrawable = new JShapeDrawable(path, pathPoints);

        jShapeDrawable.setClosePath(false);

        /* Set the class name, if there is one. */
        if (parser.getAttributeValue(ns, "class") != null)
            jShapeDrawable.setClassName(parser.getAttributeValue(ns, "class").replaceAll("_x002D_", "-"));

        Region region = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);

        jShapeDrawable.getPathRegion().setPath(path, region);
        jShapeDrawable.setBounds(new RectF(jShapeDrawable.getPathRegion().getBounds()));

        addMetaData(jShapeDrawable, parser);

        parser.nextTag();

        return jShapeDrawable;
    }

    /***
     * Skips the current tag, including all of its nested tags.
     *
     * @param parser The XmlPullParser pointing to the start tag to skip.
     * @throws XmlPullParserException
     * @throws IOException
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        if (parser.getEventType() != XmlPullParser.START_TAG)
            throw new IllegalStateException();

        /* Track the nesting depth until the matching end tag is reached */
        int depth = 1;

        while (depth != 0)
        {
            switch (parser.next())
            {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;

                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /***
     * Returns the InnerText of the node the parser is pointing to, if InnerText doesn't exist then
     * {@code ""} is returned.
     *
     * @param parser The XmlPullParser pointing to the element whose InnerText we want to read
     * @return The InnerText of the XML node.
     * @throws IOException
     * @throws XmlPullParserException
     */
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        String result = "";

        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            parser.nextTag();
        }

        return result;
    }

    /***
     * Applies style to the passed in parameter using the information provided by {@code styles}.
     * Processes opacity, fill, and stroke information and registers the result as the shape's default style.
     *
     * @param jShapeDrawable The JShapeDrawable to style
     */
    private void styleShape(JShapeDrawable jShapeDrawable)
    {
        CssStyle css = null;

        if (jShapeDrawable.getClassName() != null && parsedMap.styles.containsKey(jShapeDrawable.getClassName()))
        {
            css = parsedMap.styles.get(jShapeDrawable.getClassName());
        }
        else
        {
            css = new CssStyle(BLACK);
        }

        if (css.fill == null)
        {
            css.fill = BLACK;
        }

        if (css.fill.equalsIgnoreCase("none"))
        {
            jShapeDrawable.getStyle().setColor(Color.TRANSPARENT);
        }
        else
        {
            try
            {
                jShapeDrawable.getStyle().setColor(Color.parseColor(css.fill));
            }
            catch (IllegalArgumentException e)
            {
                Log.e("JMap Error", css.fill + " is an invalid color, defaulting to Black. " + "Follow format: #FF00FF");
                css.fill = BLACK;

                jShapeDrawable.getStyle().setColor(Color.parseColor(css.fill));
            }
        }

        if (css.fillOpacity >= 0) jShapeDrawable.getStyle().setAlpha((int) (css.fillOpacity * 255));

        if (css.stroke != null)
        {
            try
            {
                jShapeDrawable.getStyle().setStrokeColor(Color.parseColor(css.stroke));
            }
            catch (IllegalArgumentException e)
            {
                Log.e("JMap Error", css.stroke + " is an invalid color, defaulting to Black. " + "Follow format: #FF00FF");
                css.stroke = BLACK;
                jShapeDrawable.getStyle().setStrokeColor(Color.parseColor(css.stroke));
            }

            if (css.strokeLineJoin != null)
            {
                if ("miter".equals(css.strokeLineJoin))
                {
                    jShapeDrawable.getStyle().setStrokeJoin(Paint.Join.MITER);
                }
                else if ("round".equals(css.strokeLineJoin))
                {
                    jShapeDrawable.getStyle().setStrokeJoin(Paint.Join.ROUND);
                }
                else if ("bevel".equals(css.strokeLineJoin))
                {
                    jShapeDrawable.getStyle().setStrokeJoin(Paint.Join.BEVEL);
                }
            }

            if (css.strokeWidth >= 0)
            {
                if (jShapeDrawable.getPathPoints() != null && jShapeDrawable.getPathPoints().size() == 2)
                {
                    final RectF bounds = jShapeDrawable.getBounds();

                    if (bounds.width() > bounds.height()) jShapeDrawable.getBounds().inset(0, -css.strokeWidth / 2);
                    else if (bounds.width() < bounds.height()) jShapeDrawable.getBounds().inset(-css.strokeWidth / 2, 0);
                }

                jShapeDrawable.getStyle().setStrokeWidth(css.strokeWidth);
            }

            if (css.strokeMiterLimit >= 0) jShapeDrawable.getStyle().setStrokeMiter(css.strokeMiterLimit);

            if (css.strokeOpacity >= 0)
            {
                int strokeColor = jShapeDrawable.getStyle().getStrokeColor();
                jShapeDrawable.getStyle().setStrokeColor(Color.argb((int) (css.strokeOpacity * 255), Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor)));
            }
        }

        JStyle defaultStyle = new JStyle();

        defaultStyle.set(jShapeDrawable.getStyle());
        defaultStyle.setStrokeColor(jShapeDrawable.getStyle().getStrokeColor());

        DefaultStyleManager.getInstance().setShapeDrawableDefaultStyle(jShapeDrawable.getId(), defaultStyle);
    }

    /***
     * Parses an icon SVG into a group of JShapeDrawables for the given layer.
     *
     * @param svg The SVG content to parse
     * @param layer The current parsed map layer
     */
    public void parseIcon(String svg, int layer) throws XmlPullParserException, IOException, TransformerException, ParserConfigurationException, SAXException
    {
        svg = formatSvg(svg);
        /* Parse the SVG for attributes */
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

        xmlPullParser.setInput(new ByteArrayInputStream(svg.getBytes(Charset.forName("UTF-8"))), null);
        xmlPullParser.nextTag();

        readSvg(xmlPullParser, layer);
    }

    /***
     * Parses a map SVG into groups of JShapeDrawables. Each {@code g} tag with an id is parsed as its own group, and the groups are
     * kept in the order they appear in the SVG.
     *
     * @param svg The SVG content to parse
     */
    public void parseMap(String svg) throws XmlPullParserException, IOException, TransformerException, ParserConfigurationException, SAXException
    {
        svg = formatSvg(svg);
        final Map<String, Integer> layerMap = new HashMap<>();

        /* Parse the SVG for attributes */
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xmlPullParser.setInput(new ByteArrayInputStream(svg.getBytes(Charset.forName("UTF-8"))), null);
        xmlPullParser.nextTag();

        /* Parse the SVG for styles */
        readSvg(xmlPullParser);

        /* Create a thread pool with as many threads as cores */
        final ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        final Semaphore semaphore = new Semaphore(0);

        Pattern p = Pattern.compile("<g.*id=[\"'](.*?)[\"'].*>[\\s\\S]+?((?=<g.*id=[\\s\\S]*?>)|<\\/svg>)");
        Matcher m = p.matcher(svg);
        int layer = 0;

        final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        try
        {
            while (m.find())
            {
                layerMap.put(m.group(1), layer);

                /* Parse the SVG for layers */
                final XmlPullParser finalParser = factory.newPullParser();
                finalParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                finalParser.setInput(new ByteArrayInputStream(m.group(0).getBytes(Charset.forName("UTF-8"))), null);
                finalParser.nextTag();

                executorService.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            parsedMap.groups.add(readGroup(finalParser));
                        }
                        catch (XmlPullParserException | IOException e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            /* Always signal completion so the waiting thread isn't blocked forever */
                            semaphore.release();
                        }
                    }
                });

                layer++;
            }
        }
        catch (XmlPullParserException | IOException | RuntimeException e)
        {
            executorService.shutdownNow();
            throw e;
        }

        try
        {
            semaphore.acquire(layer);

            /* Order the layers */
            List<Group> groups = Arrays.asList(parsedMap.groups.toArray(new Group[0]));

            Collections.sort(groups, new Comparator()
            {
                @Override
                public int compare(Object o1, Object o2)
                {
                    return layerMap.get(((Group) o1).id) - layerMap.get(((Group) o2).id);
                }
            });

            parsedMap.groups.clear();
            parsedMap.groups.addAll(groups);
            executorService.shutdownNow();
        }
        catch (InterruptedException e)
        {
            executorService.shutdownNow();
            e.printStackTrace();
        }
    }

    /* Helper class for storing css style information for an icon */
    public class CssStyle
    {
        public String fill = null;
        public float fillOpacity = -1;
        public String stroke = null;
        public float strokeWidth = -1;
        public float strokeOpacity = -1;
        public String strokeLineJoin = null;
        public int strokeMiterLimit = -1;


        public CssStyle(String fill)
        {
            this.fill = fill;
        }
    }

    /* Helper class for storing the parsed groups and css styles of an SVG */
    public class ParsedMap
    {
        public List<Group> groups = new CopyOnWriteArrayList<>();
        public HashMap<String, CssStyle> styles = new HashMap<>();
    }

    /* Houses the actual shape group information */
    public class Group
    {
        public final String id;
        public final List<JShapeDrawable> drawables;
        public final List<Group> groups;

        private Group(String id)
        {
            this.id = id;
            drawables = new ArrayList<>();
            groups = new ArrayList<>();
        }
    }
}
