package com.aspose.slides.internal.url;

/**
 * The style context against which a numeric property value resolves its relative parts.
 */
public interface StyleSource {
}
