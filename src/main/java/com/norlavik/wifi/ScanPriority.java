package com.norlavik.wifi;

/**
 * Scan priority a claim asks for. A lower level is a higher priority: PRIORITY_HIGH is level 0
 * and PRIORITY_OFF, the lowest, is level 4.
 */
public enum ScanPriority {
    PRIORITY_HIGH(0),
    PRIORITY_NORMAL(1),
    PRIORITY_BACKGROUND(2),
    PRIORITY_OPPORTUNISTIC(3),
    PRIORITY_OFF(4);

    private final int level;

    ScanPriority(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** Same as {@link #getLevel()}. */
    public int getValue() {
        return level;
    }
}
