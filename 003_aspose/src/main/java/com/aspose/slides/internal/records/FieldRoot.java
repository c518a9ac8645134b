package com.aspose.slides.internal.records;

/**
 * The field state at the root of one text frame being written to a binary presentation: the
 * renderer chosen for the placeholder field its text stands for (date/time, slide number, header
 * or footer), and the context handed to that renderer.
 */
public final class FieldRoot {
    private final FieldContext context = new FieldContext(this);
    private FieldRenderer fieldRenderer;

    /**
     * The context the field renderers of this text are made with.
     */
    public FieldContext getContext() {
        return context;
    }

    /**
     * Sets the renderer of the placeholder field the text stands for.
     */
    public void setFieldRenderer(FieldRenderer value) {
        fieldRenderer = value;
    }
}
