/*
 * Callback that takes an integer index and a thrown exception and returns an object.
 */
package com.aspose.apsrender;

public interface ExceptionHandler {
    Object handle (int index, java.lang.Throwable exception);
}
