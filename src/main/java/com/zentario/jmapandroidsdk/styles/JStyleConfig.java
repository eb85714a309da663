/*
 * Plain data holders for a style configuration: arrays and objects for amenity, map, path-type,
 * path, label and UI-kit styles, each with public fields and a no-argument constructor so values
 * can be filled in field by field. Every nested type is an inner (non-static) class, so each
 * instance keeps a reference to an enclosing instance and is created through one. AmenityStyle,
 * MapStyle and PathTypeStyle base identity on layerName alone, compared without regard to case,
 * and share caseInsensitiveHash so that hashCode agrees with equals.
 */
package com.zentario.jmapandroidsdk.styles;

import androidx.annotation.Nullable;

/**
 * Maps to the JSON style config format
 *
 */
public class JStyleConfig {

    /**
     * One amenity entry; two entries naming the same layer are equal even when their fill differs.
     */
    public class AmenityStyle {

        public String fill;
        public String layerName;

        public AmenityStyle() {
            super();
        }

        /**
         * This instance's layerName must be non-null, since it is dereferenced; a null layerName
         * on the other object just yields false. The getClass test keeps an AmenityStyle from ever
         * equalling a MapStyle or PathTypeStyle that names the same layer.
         */
        @Override
        public boolean equals(@Nullable final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            AmenityStyle other = (AmenityStyle) obj;
            return layerName.equalsIgnoreCase(other.layerName);
        }

        /**
         * Hashes the layer name ignoring case, so "Rooms" and "ROOMS" land in the same bucket as
         * equals requires; a null layerName throws NullPointerException.
         */
        @Override
        public int hashCode() {
            return caseInsensitiveHash(layerName);
        }
    }

    public class LabelStyle {

        public String fill;
        public String fontFamily;

        public LabelStyle() {
            super();
        }
    }

    /**
     * The boxed fields (Float, Integer) stay null when no value is given, which lets a reader tell
     * an unset value from zero.
     */
    public class MapStyle {

        public String fill;
        public String layerName;
        public Float opacity;
        public String stroke;
        public String strokeLineJoin;
        public Integer strokeMiterLimit;
        public Float strokeOpacity;
        public Float strokeWidth;

        public MapStyle() {
            super();
        }

        @Override
        public boolean equals(@Nullable final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            MapStyle other = (MapStyle) obj;
            // Only layerName takes part; fill, stroke, opacity and the rest are ignored, so
            // entries differing only in those compare equal.
            return layerName.equalsIgnoreCase(other.layerName);
        }

        @Override
        public int hashCode() {
            return caseInsensitiveHash(layerName);
        }
    }

    /**
     * Unlike MapStyle, strokeWidth here is a primitive float, so an absent value reads as 0 rather
     * than null.
     */
    public class PathStyle {

        public String stroke;
        public float strokeWidth;

        public PathStyle() {
            super();
        }

        public String getStroke() {
            return stroke;
        }

        public void setStroke(final String stroke) {
            this.stroke = stroke;
        }
    }

    /**
     * Equality and hashing follow the same layerName-only, case-insensitive rule as AmenityStyle.
     */
    public class PathTypeStyle {

        public String fill;
        public String layerName;

        public PathTypeStyle() {
            super();
        }

        @Override
        public boolean equals(@Nullable final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PathTypeStyle other = (PathTypeStyle) obj;
            return layerName.equalsIgnoreCase(other.layerName);
        }

        public String getFill() {
            return fill;
        }

        @Override
        public int hashCode() {
            return caseInsensitiveHash(layerName);
        }

        public void setFill(final String fill) {
            this.fill = fill;
        }

    }

    /**
     * Each section below is an inner class of this one, so creating a section needs a UiKitStyle
     * instance.
     */
    public class UiKitStyle {

        public Compass compass;
        public Default defaultStyle;
        public FloorSelector floorSelector;
        public Popup popup;
        public Search search;

        public UiKitStyle() {
            super();
        }

        public class ActiveFont {

            public String fill;
            public String fontFamily;

            public ActiveFont() {
                super();
            }
        }

        public class ActiveStyle {

            public String fill;
            public Float opacity;

            public ActiveStyle() {
                super();
            }
        }

        /**
         * The array fields start null and stay null until filled, so readers must check before
         * indexing; height and width default to 0.
         */
        public class Compass {

            public float height;
            public float width;
            public Float[] padding = null;
            public int[] position = null;

            public Compass() {
                super();
            }
        }

        public class Default {

            public ActiveFont activeFont;
            public ActiveStyle activeStyle;
            public InactiveFont inactiveFont;
            public InactiveStyle inactiveStyle;
            public float[] padding = null;

            public Default() {
                super();
            }
        }

        /**
         * When unset, vertical defaults to false and maxHeight to 0.
         */
        public class FloorSelector {

            public ActiveFont activeFont;
            public ActiveStyle activeStyle;
            public InactiveFont inactiveFont;
            public InactiveStyle inactiveStyle;
            public float maxHeight;
            public float[] padding = null;
            public int[] position = null;
            public boolean vertical;

            public FloorSelector() {
                super();
            }
        }

        public class InactiveFont {

            public String fill;
            public String fontFamily;

            public InactiveFont() {
                super();
            }
        }

        public class InactiveStyle {

            public String fill;
            public Float opacity;

            public InactiveStyle() {
                super();
            }
        }

        public class Popup {

            public ActionButtonStyle actionButtonStyle;
            public ActionButtonTextFont actionButtonTextFont;
            public PopupStyle popupStyle;
            public boolean showActionButton;
            public SubTextFont subTextFont;
            public TitleTextFont titleTextFont;

            public Popup() {
                super();
            }

            public class ActionButtonStyle {

                public String fill;
                public Float opacity;

                public ActionButtonStyle() {
                    super();
                }
            }

            public class ActionButtonTextFont {

                public String fill;
                public String fontFamily;

                public ActionButtonTextFont() {
                    super();
                }
            }

            public class PopupStyle {

                public String fill;
                public Float opacity;

                public PopupStyle() {
                    super();
                }
            }

            public class SubTextFont {

                public String fill;
                public String fontFamily;

                public SubTextFont() {
                    super();
                }
            }

            public class TitleTextFont {

                public String fill;
                public String fontFamily;

                public TitleTextFont() {
                    super();
                }
            }
        }

        public class Search {

            public ActiveFont activeFont;
            public ActiveStyle activeStyle;
            public InactiveFont inactiveFont;
            public InactiveStyle inactiveStyle;
            public Float[] padding = null;
            public Float[] position = null;

            public Search() {
                super();
            }
        }
    }

    public AmenityStyle[] amenityStyle;
    public String[] colorScheme;
    public LabelStyle labelStyle;
    public MapStyle[] mapStyle;
    public PathStyle pathStyle;
    public PathTypeStyle[] pathTypeStyle;
    public UiKitStyle uiKitStyle;

    public JStyleConfig() {
        super();
    }

    /**
     * Computes the same base-31 polynomial as String.hashCode, but over each character folded
     * through upper and then lower case, the folding equalsIgnoreCase relies on, so strings it
     * treats as equal hash alike. For "Ab": 'a' is 97 and 'b' is 98, giving 31*97+98 = 3105, the
     * same as for "AB" or "ab"; an empty string gives 0.
     */
    private static int caseInsensitiveHash(final String value) {
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return hash;
    }
}
