package com.aspose.markup.w3c.dom2.events;

/**
* Marker interface.
*/
public interface EventMarker
{
}
