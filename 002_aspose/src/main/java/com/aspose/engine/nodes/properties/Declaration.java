package com.aspose.engine.nodes.properties;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * A named decoration declared by a style: its name, its size in millipoints and its colour.
 */
public final class Declaration {
    private final String name;
    private final int size;
    private final ColorValue color = new ColorValue();

    public Declaration(String name, int size, ColorValue color) {
        this.name = name;
        this.size = size;
        color.copyTo(this.color);
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public ColorValue getColor() {
        return color;
    }
}
