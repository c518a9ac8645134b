/*
 * Gives access to a ResourceHost through its single getResource method.
 */
package com.aspose.opentype;

public interface ResourceProvider {
    ResourceHost getResource();
}
