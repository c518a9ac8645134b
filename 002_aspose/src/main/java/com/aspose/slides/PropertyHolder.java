package com.aspose.slides;

/**
 * Base of the binary-reader holders that gather the records read for one object (a shape, a
 * slide) so that the builders can take them from one place.
 */
abstract class PropertyHolder {
    protected PropertyHolder() {
    }
}
