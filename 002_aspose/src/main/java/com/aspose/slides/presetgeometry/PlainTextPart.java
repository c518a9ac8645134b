/*
 * Lays out a plain text shape: the drawing context comes from the base class, each character of
 * the shape's text goes into a LineBuilder, and the size is the first segment's extent.
 */
package com.aspose.slides.presetgeometry;

final class PlainTextPart extends BaseTextPart {
    public PlainTextPart(PlainTextShape shape, FillFormat fill, LineWidthFormat lineWidth, OutlineFormat outline, PathContext guide, Extent size) {
        super(shape, fill, lineWidth, outline, guide);
        final PathContext context = buildGuideContext();
        LineBuilder builder = new LineBuilder(context, size);
        for (int i=0; i<shape.getText().length(); i++)
            builder.appendChar(shape.getText().charAt(i));
        layout(builder);
    }

    @Override
    public Extent getResult() {
        return getSegments()[0].getExtent();
    }
}
