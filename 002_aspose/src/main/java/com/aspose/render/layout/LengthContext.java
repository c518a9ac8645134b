package com.aspose.render.layout;

/**
 * The layout context that relative lengths (percentages of a containing size) are resolved
 * against. Fixed lengths do not need it.
 */
public interface LengthContext {
}
