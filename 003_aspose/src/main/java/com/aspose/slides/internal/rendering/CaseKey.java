package com.aspose.slides.internal.rendering;

/**
 * The rendering context a property value resolves its colour against.
 */
public interface CaseKey {
}
