package com.aspose.css.prefix.css.css;

/**
 * The kind of a step of a CSS transform: which axis a translation moves along.
 */
public enum TransformKind {
    TRANSLATE_X,
    TRANSLATE_Y,
    TRANSLATE_Z
}
