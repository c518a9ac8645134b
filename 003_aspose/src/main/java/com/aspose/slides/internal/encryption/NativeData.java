package com.aspose.slides.internal.encryption;

/**
 * The binary document a presentation was loaded from, kept by the writer's conversion state so
 * that a save can refer back to it. The state only stores and hands it on.
 */
public class NativeData {
    public NativeData() {
    }
}
