package com.aspose.slides.ms.convert.runtime.serialization;

/**
 * An object that writes its own state into a SerializationInfo.
 */
public interface ISerializable {
    void getObjectData(SerializationInfo info, StreamingContext context);
}
