/*
 * Gives access to an ObservableList of listeners and to a BaseFont face.
 */
package com.aspose.opentype;

public interface IReadable {
    ObservableList getListeners();
    com.aspose.opentype.BaseFont getBaseFace();
}
