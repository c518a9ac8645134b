package com.aspose.slides.internal.openxml;

/**
 * A property value of a binary property set that knows its own serialized form: a typed
 * variant, a table of names or a table of numbered strings.
 */
public interface ByteSerializable {

    /** The bytes this value occupies in the property set stream. */
    byte[] toBytes();
}
