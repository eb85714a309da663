/*
 * Enumerates seven named modes with no fields or behaviour of their own.
 */
package com.norlavik.surface.library;

public enum ViewMode {
	DEFAULT,
	HIDE_USER_POSITION,
	LOCK_ON_ME,
	HIGHLIGHT_CURRENT_ZONE,
	OVERVIEW,
	HIGHLIGHT_ALL_ZONES,
	DEBUG
}
