package com.aspose.drawing.common;

/**
 * The width and height of an area in its own writing direction, as a placement transform
 * computes them (swapped for vertical writing modes); both are in millipoints.
 */
public class Dimensions {
    public int width;
    public int height;
}
