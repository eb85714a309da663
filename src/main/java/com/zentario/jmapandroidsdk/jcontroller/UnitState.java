package com.zentario.jmapandroidsdk.jcontroller;

import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * Convenience class to manage:
 * <br> <br>
 * <ul>
 *     <li>the styles/fonts applying to different kinds of units</li><br>
 *     <li>whether or not to apply display mode styling</li><br>
 *     <li>whether or not units should override their associated init vacant/non-vacant styles<br>
 *     (if such styles exist).</li><br>
 * </ul>
 */
public class UnitState {

    /**
     * Every boolean starts false and every style starts null. The override flags rely on the Java
     * default rather than on the constructor.
     */
    private boolean applyDisplayMode;
    private JStyle displayModeFont;
    private JStyle nonVacantStyle;
    private boolean overrideInitNonVacantStyle;
    private boolean overrideInitVacantStyle;
    private JStyle vacantStyle;

    /**
     * Setting applyDisplayMode to false here matches its default; nothing else is set.
     */
    public UnitState(){
        this.applyDisplayMode = false;
    }

    /**
     * Three distinct codes, 0, 1 and 2, one for each kind of unit style this class holds.
     */
    public static final int TYPE_STYLE_VACANT = 0;
    public static final int TYPE_STYLE_NON_VACANT = 1;
    public static final int TYPE_DISPLAY_MODE = 2;

    /**
     * Returns the display text font state of units.
     * @return Display text font state of units.
     */
    public JStyle getDisplayModeFont(){
        // Null until setDisplayModeFont is called.
        return this.displayModeFont;
    }

    /**
     * Returns the display text style state of non-vacant units.
     * @return Display text style state of non-vacant units.
     */
    public JStyle getNonVacantStyle(){
        // Null until setNonVacantStyle is called, so callers must handle a missing style.
        return  this.nonVacantStyle;
    }

    /**
     * Returns the style state of vacant units.
     * @return Style state of vacant units.
     */
    public JStyle getVacantStyle(){
        // Null until setVacantStyle is called.
        return this.vacantStyle;
    }

    /**
     * Assigns whether or not units should apply display mode.
     * @param value The state to assign to display mode.
     */
    public void setApplyDisplayMode(boolean value){
        this.applyDisplayMode = value;
    }

    /**
     * Assigns a state to the display text font of units.
     * @param jFont The state to assign to display text font of units.
     */
    public void setDisplayModeFont(JStyle jFont){
        this.displayModeFont = jFont;
    }

    /**
     * Assigns a state to the display text style of non-vacant units.
     * @param font The state to assign to display text style of non-vacant units.
     */
    public void setNonVacantStyle(JStyle font){
        // Despite the parameter name, this stores the non-vacant style, not a font.
        this.nonVacantStyle = font;
    }

    /**
     * Assigns whether or not units should override their associated init non-vacant style.
     * @param value The state to assign to to override init non-vacant style.
     */
    public void setOverrideInitNonVacantStyle(boolean value){
        // Stored independently of nonVacantStyle; setting this flag does not require a style to be
        // set.
        this.overrideInitNonVacantStyle = value;
    }

    /**
     * Assigns whether or not units should override their associated init vacant style.
     * @param value The state to assign to to override init vacant style.
     */
    public void setOverrideInitVacantStyle(boolean value){
        this.overrideInitVacantStyle = value;
    }

    /**
     * Assigns a state to the style of vacant units.
     * @param font The state to assign to style of vacant units.
     */
    public void setVacantStyle(JStyle font){
        // Despite the parameter name, this stores the vacant style.
        this.vacantStyle = font;
    }

    /**
     * Checks whether or not units should apply display mode.
     * @return the state of display mode for units.
     */
    public boolean shouldApplyDisplayMode(){
        return this.applyDisplayMode;
    }

    /**
     * Checks whether or not units should override their associated init non-vacant style.
     * @return the state of setting the overriding of init non-vacant style for units.
     */
    public boolean shouldOverrideInitNonVacantStyle(){
        return this.overrideInitNonVacantStyle;
    }

    /**
     * Checks whether or not units should override their associated init vacant style.
     * @return the state of setting the overriding of init vacant style for units.
     */
    public boolean shouldOverrideInitVacantStyle(){
        return this.overrideInitVacantStyle;
    }
}
