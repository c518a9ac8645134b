package com.aspose.slides.internal.encryption;

/**
 * The 3D style boolean properties of a shape (property 767, 0x02FF): the flags for harsh key and
 * fill lights, parallel projection, automatic rotation centre and constrained rotation. A new one
 * has no flag set, so it only marks that the shape carries 3D style properties.
 */
public class FlagsMarker extends BooleanProperty {
    public FlagsMarker() {
        super(767);
    }
}
