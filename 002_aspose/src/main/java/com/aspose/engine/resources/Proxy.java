package com.aspose.engine.resources;

/**
 * Stands for the element of the document structure (tagged output) that a box belongs to.
 */
public interface Proxy {
}
