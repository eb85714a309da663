/*
 * Declares one callback taking a control id and the sheet that holds it.
 */
package sheet.control;

public interface ControlSheetListener {

    void onControlUpdated(String controlId, ControlSheet controlSheet);

}
