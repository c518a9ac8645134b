package com.aspose.slides;

/**
 * Marker format settings.
 */
public interface IMarkerFormat {
}
