package com.aspose.slides.ms.convert;

/**
 * The base of event data classes, like the .NET EventArgs; EMPTY stands for an event that carries
 * no data.
 */
public class EventArgs {
    public static final EventArgs EMPTY = new EventArgs();
}
