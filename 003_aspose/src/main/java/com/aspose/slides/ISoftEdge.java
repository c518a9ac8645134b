package com.aspose.slides;

/**
 * Soft edge object; holds the members its callers use.
 */
public interface ISoftEdge {
    double getRadius();

    void setRadius(double value);
}
