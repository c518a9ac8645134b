package com.aspose.slides.internal.conversion;

/**
 * The event (Event) under the name that some classes declare their events with.
 */
public class EventList<T> extends Event<T> {
}
