/*
 * Getters for the components of a resource, from marker and state to layout, event listener and
 * Subrs byte data, plus one setter for a ShapePathStop.
 */
package com.aspose.opentype;

import com.aspose.slides.internal.fonts.Subrs;

/**
 * ResourceHost — интерфейс с геттерами ресурсных компонентов.
 */
interface ResourceHost {
    Marker getMarker();
    EmptyType1Marker getEntries();
    StateOwner getState();
    LayoutContext getLayout();
    Placeholder2 getPlaceholder();
    EventListenerElement getEventListener();
    Subrs getByteData();
    void setStop(ShapePathStop stop);
}
