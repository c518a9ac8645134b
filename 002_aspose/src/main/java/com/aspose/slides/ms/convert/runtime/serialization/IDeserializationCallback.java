package com.aspose.slides.ms.convert.runtime.serialization;

/**
 * An object told when the whole object graph it belongs to has been deserialized, so it can
 * rebuild state that depends on other objects.
 */
public interface IDeserializationCallback {
    void onDeserialization(Object sender);
}
