package com.norlavik.library;

/**
 * Errors the positioning service reports to the app. They travel between processes as ordinals,
 * so both sides must keep this order.
 */
public enum ErrorCode {
    AUTH_LICENSE_NOTEXISTING("The licence key does not exist or is not valid."),
    GENERAL_BUILDING_NOT_FOUND("The building was not found."),
    GENERAL_CAN_NOT_DOWNLOAD_MAP("The map could not be downloaded."),
    GENERAL_CAN_NOT_DOWNLOAD_ONLINE_BUILDINGS("The list of online buildings could not be downloaded."),
    GENERAL_MAP_FILE_CORRUPTED("The map file is corrupted."),
    GENERAL_CAN_NOT_START_DEBUG_STREAM("The debug stream could not be started."),
    GENERAL_CAN_NOT_STOP_DEBUG_STREAM("The debug stream could not be stopped."),
    LOCATING_DEVICE_NOT_CALIBRATED("The device is not calibrated.");

    private final String errorMessage;

    ErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
