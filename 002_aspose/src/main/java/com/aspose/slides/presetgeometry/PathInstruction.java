package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A run of text in a paragraph. Each of its characters becomes one span of the laid-out text.
 */
public class PathInstruction extends PathElement {
    private final String text;

    public PathInstruction(String text, PathContext context) {
        super(context);
        if (text == null)
            throw new ArgumentNullException("text");
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public PathElement copy() {
        return new PathInstruction(text, getContext());
    }
}
