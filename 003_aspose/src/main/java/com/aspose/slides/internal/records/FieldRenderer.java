package com.aspose.slides.internal.records;

/**
 * Base of the renderers of the placeholder fields a binary presentation marks in text by a
 * meta-character atom at the field's position; each kind stands for one atom type.
 */
public abstract class FieldRenderer {
    private final FieldContext context;
    private final int metaCharacterType;

    protected FieldRenderer(FieldContext context, int metaCharacterType) {
        this.context = context;
        this.metaCharacterType = metaCharacterType;
    }
}
