/*
 * Reads and writes a shape's downRevStg extension through the base class's reader and writer,
 * always between the matching begin and end calls. Reading scans a whole part for the element.
 * Writing collects shape and text checksums from the container's timing helper, adds a shape id
 * and fixed fields, then writes one element.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads and writes the downRevStg shape extension.
 */
class DownRevStgAccessor extends ChartElementBase {
    /**
     * Both constructors only pass the part, with either a resource registry or a load context, to
     * the base class.
     */
    public DownRevStgAccessor(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) {
        super(part, registry);
    }

    public DownRevStgAccessor(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext loadContext) {
        super(part, loadContext);
    }

    final com.aspose.slides.internal.odf.ShapeExtension readDownRevStg() {
        com.aspose.slides.internal.odf.ShapeExtension downRevStg = null;

        // The loop reads to the end of the part instead of stopping at the first match. When
        // several downRevStg elements appear, the last one parsed is returned; when none appears,
        // the result is null.
        beginRead();

        while (getReader().read()) {
            if (getReader().getNodeType() != XmlNodeType.Element)
                continue;

            if ("downRevStg".equals(getReader().getLocalName())) {
                downRevStg
                    = new com.aspose.slides.internal.odf.ShapeExtension(getReader());
            }
        }

        endRead();

        return downRevStg;
    }

    final void writeShapeProperties(IShape shape, Container container) {
        beginWrite();

        com.aspose.slides.internal.odf.ShapeExtension downRevStg
            = new com.aspose.slides.internal.odf.ShapeExtension();

        // A shape checksum is written only when the timing helper has a shape source. Tables,
        // SmartArt, and containers that are cell sources or line animation states get the
        // composite checksum; other shapes get the plain shape checksum.
        if (container.getTimingHelper().getShapeSource() != null) {
            if (com.aspose
                .slides
                .internal
                .conversion
                .ValueConverter
                .isInstanceOf(shape, Table.class) ||
                    com.aspose
                    .slides
                    .internal
                    .conversion
                    .ValueConverter
                    .isInstanceOf(shape, SmartArt.class) ||
                    com.aspose
                    .slides
                    .internal
                    .conversion
                    .ValueConverter
                    .isInstanceOf(container, CellSource.class) ||
                    com.aspose
                    .slides
                    .internal
                    .conversion
                    .ValueConverter
                    .isInstanceOf(container, LineAnimationState.class)) {

                downRevStg.setShapeCheckSum(container.getTimingHelper().getCompositeChecksum());
            } else {

                downRevStg.setShapeCheckSum(container.getTimingHelper().getShapeChecksum());
            }
        }

        // A SmartArt shape with no text source still gets a text checksum, set to an empty string;
        // other shapes with no text source get none.
        if (container.getTimingHelper().getTextSource() != null) {
            downRevStg.setTextCheckSum(container.getTimingHelper().getTextChecksum());
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArt.class))
            {
                downRevStg.setTextCheckSum("");
            }

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArt.class))
            {
                com.aspose.slides.internal.odf.RelativeRect effectOffsets
                    = new com.aspose.slides.internal.odf.RelativeRect();

                // For SmartArt, preciseEffectOffsets is added with the numerator and denominator
                // of all four sides set to 0.
                effectOffsets.getLeft().setNumerator(0);
                effectOffsets.getLeft().setDenominator(0);
                effectOffsets.getTop().setNumerator(0);
                effectOffsets.getTop().setDenominator(0);
                effectOffsets.getRight().setNumerator(0);
                effectOffsets.getRight().setDenominator(0);
                effectOffsets.getBottom().setNumerator(0);
                effectOffsets.getBottom().setDenominator(0);

                downRevStg.setEffect(
                    new com.aspose.slides.internal.odf.NamedElement(
                        "preciseEffectOffsets",
                        effectOffsets));
            }

        // Only the low 32 bits of the id are tested. An id whose low half is 0, such as 0 itself,
        // is replaced by the shape's unique id.
        if (shape != null) {
            downRevStg.setShapeId(
                (((Shape)shape).getId() & 4294967295L) > 0 ?
                ((Shape)shape).getId() :
                shape.getUniqueId());
        }

        if (!com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, SmartArt.class)
            )
            downRevStg.setHybridRaster((byte)0);

        // Version 1 is written for every shape, while hybridRaster 0 is written only for shapes
        // that are not SmartArt.
        downRevStg.setVersion(1);

        downRevStg.writeTo("a", getWriter(), "downRevStg");

        endWrite();
    }

}
