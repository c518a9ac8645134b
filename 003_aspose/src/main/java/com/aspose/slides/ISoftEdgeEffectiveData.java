package com.aspose.slides;

/**
 * Read-only effective values of soft edge settings, resolved through inheritance.
 */
public interface ISoftEdgeEffectiveData {
    double getRadius();
}
