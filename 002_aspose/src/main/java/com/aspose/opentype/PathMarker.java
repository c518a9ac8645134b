package com.aspose.opentype;

/**
 * PathMarker — интерфейс-маркер без методов.
 */
public interface PathMarker {
}
