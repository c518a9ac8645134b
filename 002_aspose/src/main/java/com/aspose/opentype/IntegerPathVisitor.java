/*
 * Adds integer quadratic and point calls with a kind value to the PathMarker marker.
 */
package com.aspose.opentype;

interface IntegerPathVisitor extends PathMarker {
    void quadTo(int px, int py, int cx, int cy);
    void pointTo(int x, int y, int kind);
}
