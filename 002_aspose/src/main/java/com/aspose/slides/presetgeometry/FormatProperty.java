/*
 * Wraps a PictureReference as a FormatBase. The setter rejects null and stores value.duplicate()
 * rather than the argument itself.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class FormatProperty extends FormatBase {
    private PictureReference format;

    public PictureReference getFormat() { return this.format; }
    public void setFormat(PictureReference value) {
        if (null == value)
            throw new ArgumentNullException("value");

        // Passing the object already held returns early and skips the duplicate.
        if (value == this.format)
            return;

        this.format = value.duplicate();
    }

    public FormatProperty(PictureReference value) {
        setFormat(value);
    }

    @Override
    public FormatBase copy() {
        // This goes through the constructor and therefore through setFormat, so the new instance
        // holds its own duplicate.
        return new FormatProperty(this.format);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
