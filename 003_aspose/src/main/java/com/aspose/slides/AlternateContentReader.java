/*
 * Reads and writes a shape wrapped in alternate content, which holds choices and an optional
 * fallback. readShape takes the first item of the first non-empty choice as the main element. It
 * builds the fallback item as a separate shape and attaches it as the main shape's alternate, and
 * if no choice has items the fallback item itself becomes the main element. applyAlternateContent
 * writes the shape into a new choice requiring "a14" and writes its alternate shape, rebuilt when
 * needed, into the fallback.
 */
package com.aspose.slides;

class AlternateContentReader {

    static IShape readShape(com.aspose.slides.internal.odf.AlternateContent2 oox, IGroupShape container,
                                   ControlContext2 state) {

        com.aspose.slides.internal.odf.NamedElement element = null;
        IShape alt = null;
        // Only the first item of the first choice that has items is used; later choices and items
        // are skipped.
        for (com.aspose.slides.internal.odf.ShapeCompatContainer alternate : oox.getChoices()) {
            if (alternate.getItems().size() > 0) {
                element = alternate.getItems().get_Item(0);
                break;
            }
        }

        if (oox.getFallback() != null) {
            com.aspose.slides.internal.odf.GroupShapeCompatContainer fallback = oox.getFallback();
            if (fallback.getItemsArray().length > 0) {
                // The fallback flag is set while fallback content is read, and cleared once the
                // main shape has been read.
                state.getContext().setReadingFallback(true);
                com.aspose.slides.internal.odf.NamedElement fallElement = fallback.getItemsArray()[0];
                // With no usable choice, the fallback item becomes the main element, and the
                // fallback flag stays set while it is read below.
                if (element == null) {
                    element = fallElement;
                } else if (com.aspose.slides.ms.convert.StringHelper.equals(fallElement.getName(), "sp")) {
                    ShapeCollection shapes2 = (ShapeCollection) container.getShapes();
                    alt = new AutoShape(shapes2);
                    AutoShapeFormatter.applyShapeProperties((AutoShape) alt,
                            (com.aspose.slides.internal.odf.OverridablePropertyBase) fallElement.getValue(), state);

                } else {
                    alt = ShapeTreeParser.createShape(fallElement, container,
                            state);
                    // createShape may have placed the fallback shape in the container; removing it
                    // keeps that shape only as the alternate, not as a sibling of the main shape.
                    if (container.getShapes().indexOf(alt) >= 0)
                        container.getShapes().remove(alt);
                }
                if (element != fallElement)
                    state.getContext().setReadingFallback(false);
            }
        }

        if (element == null)
            throw new com.aspose.slides.exceptions.Exception("Empty content in the AlternateContent");

        Shape shape = (Shape) ShapeTreeParser.createShape(element, container, state);
        // Cleared here as well, which covers the case where the fallback was read as the main
        // element.
        state.getContext().setReadingFallback(false);
        if (shape != null) {
            state.putShape(shape);
            shape.setAlternateShape((Shape) alt);
        }

        return shape;
    }

    static void applyAlternateContent(AutoShape sh, com.aspose.slides.internal.odf.AlternateContent2 item, SlideRenderContext2 slideState, ChartWriteContext ctxt) {

        com.aspose.slides.internal.odf.ShapeCompatContainer altContainer = item.addChoice();
        altContainer.setRequires("a14");

        com.aspose.slides.internal.odf.ShapeElement2 shape = (com.aspose.slides.internal.odf.ShapeElement2) altContainer.createElement("sp").getValue();
        AutoShapeFormatter.readShapeProperties(sh, shape, slideState, ctxt);
        com.aspose.slides.internal.odf.ShapeElement2 altShape = (com.aspose.slides.internal.odf.ShapeElement2) item.addFallback()
                .createElement("sp").getValue();
        // The alternate is rebuilt when it is missing or when its state reports it outdated, so
        // the fallback is written from an up-to-date shape.
        if (sh.getAlternateShape() == null ||
            sh.getAlternateShapeState() != null && sh.getAlternateShapeState().isOutdated())
            sh.createAlternateShape();
        AutoShapeFormatter.readShapeProperties((IAutoShape) sh.getAlternateShape(), altShape, slideState, ctxt);
        com.aspose.slides.internal.odf.CustDataList cd = shape.getOverrideFill().getNvPr().getCustomData();
        // Custom data is copied from the choice into the fallback only when the fallback has none
        // of its own.
        if (cd != null && cd.getCustomDataArray() != null && altShape.getOverrideFill().getNvPr().getCustomData() == null)
            altShape.getOverrideFill().getNvPr().addCustomData().copyFrom(cd);
    }
}
