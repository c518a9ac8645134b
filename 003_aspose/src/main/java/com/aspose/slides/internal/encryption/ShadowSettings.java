package com.aspose.slides.internal.encryption;

/**
 * The shadow settings of a binary shape that the shape model keeps without taking them apart
 * (a slot of the shape's style data); it carries no members of its own.
 */
public class ShadowSettings {
}
