package com.aspose.slides.internal.encryption;

/**
 * An external embedded sound container (record type 0x1013); its atom carries the
 * object identifier.
 */
public class ShapeGroup extends ExternalObjectContainer {
    public ShapeGroup() {
        super(0x1013);
    }
}
