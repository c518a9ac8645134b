package com.aspose.slides.internal.records;

/**
 * What a field renderer of a text frame is made with: the field root of the text it renders into.
 */
public final class FieldContext {
    private final FieldRoot root;

    public FieldContext(FieldRoot root) {
        this.root = root;
    }

    /**
     * The field root of the text, which keeps the renderer chosen for it.
     */
    public FieldRoot getRoot() {
        return root;
    }
}
