package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A paragraph of warped text: its format and its elements in reading order.
 */
public final class Paragraph implements IGenericCloneable {
    private final ParagraphFormat properties;
    private final List<PathElement> elements = new List<PathElement>();

    /**
     * An empty paragraph with a default format; elements are added through addPortion.
     */
    public Paragraph() {
        this(new ParagraphFormat());
    }

    /**
     * The format and the elements are kept as given.
     */
    public Paragraph(ParagraphFormat properties, PathElement... elements) {
        if (properties == null)
            throw new ArgumentNullException("properties");
        this.properties = properties;
        for (PathElement e : elements) {
            if (e == null)
                throw new ArgumentNullException("elements");
            this.elements.addItem(e);
        }
    }

    public ParagraphFormat getProperties() {
        return properties;
    }

    /**
     * Appends a run (or other element) at the end of the paragraph.
     */
    public void addPortion(PathElement element) {
        if (element == null)
            throw new ArgumentNullException("element");
        this.elements.addItem(element);
    }

    /**
     * Returns a new array on each call, so changing the array does not change the paragraph.
     */
    public PathElement[] getElements() {
        return elements.toArray(new PathElement[0]);
    }

    /**
     * Copies the format and each element.
     */
    public Paragraph copy() {
        PathElement[] copies = new PathElement[elements.size()];
        for (int i = 0; i < copies.length; i++)
            copies[i] = elements.get_Item(i).copy();
        return new Paragraph(properties.copy(), copies);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
