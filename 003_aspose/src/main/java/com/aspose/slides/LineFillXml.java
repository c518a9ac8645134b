/*
 * readLineFill turns the element name into an index, casts the element content to the matching
 * typed fill and sets the fill type before loading the colour, gradient or pattern details into
 * the format. writeLineFillElement goes the other way: it creates the named element through the
 * factory and then fills its content from the format. Only the four names in LINE_FILL_NAMES are
 * handled in either direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedElement;

/**
 * Reads and writes the fill element of a DrawingML line (noFill, solidFill, gradFill or
 * pattFill) to and from a line fill format, as FillPropertiesWriter does for shape fills.
 */
class LineFillXml {
    /**
     * Each name's position is its fill-type code (0 to 3), which the read and write switches rely
     * on.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex LINE_FILL_NAMES =
            new com.aspose.slides.internal.conversion.NameIndex("noFill", "solidFill", "gradFill", "pattFill");

    /**
     * A null node leaves the fill unchanged; an element name that is not a line fill throws.
     */
    public static void readLineFill(ILineFillFormat fillFormat, NamedElement node) {
        if (node == null)
            return;
        // Case numbers are the name positions, from 0 for noFill to 3 for pattFill; any other
        // index reaches the default branch.
        switch (LINE_FILL_NAMES.indexOf(node.getName())) {
            case 0:
                fillFormat.setFillType(FillType.NoFill);
                break;
            case 1: {
                // The content is cast to the solid-fill colour type, so content of another type
                // would throw ClassCastException.
                com.aspose.slides.internal.odf.ColorChoice4 colorType =
                        (com.aspose.slides.internal.odf.ColorChoice4) node.getContent();
                fillFormat.setFillType(FillType.Solid);
                // Only the solid colour is loaded here; gradient and pattern settings already on
                // the format stay as they were.
                ColorTransformHelper.applyColorNode(fillFormat.getSolidFillColor(), colorType.getColor());
                break;
            }
            case 2: {
                com.aspose.slides.internal.odf.GradientFill2 gradFill =
                        (com.aspose.slides.internal.odf.GradientFill2) node.getContent();
                fillFormat.setFillType(FillType.Gradient);
                GradientFillXml.readGradient(fillFormat.getGradientFormat(), gradFill);
                break;
            }
            case 3: {
                com.aspose.slides.internal.odf.PatternFill4 patFill =
                        (com.aspose.slides.internal.odf.PatternFill4) node.getContent();
                fillFormat.setFillType(FillType.Pattern);
                PatternFormatXmlHelper.loadPatternFill(fillFormat.getPatternFormat(), patFill);
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat(
                        "Unknown element \"", node.getName(), "\""));
        }
    }

    /**
     * Writes the element for the fill type through the factory; an undefined fill type (-1)
     * writes nothing.
     */
    public static void writeLineFillElement(ILineFillFormat fillFormat, NamedElement.XmlElementFactory factory) {
        // A null format writes nothing, as an undefined fill type does.
        if (fillFormat == null)
            return;
        switch (fillFormat.getFillType()) {
            case FillType.NoFill:
                factory.createElement("noFill");
                break;
            case FillType.Solid: {
                final com.aspose.slides.internal.odf.ColorChoice4 colorType =
                        (com.aspose.slides.internal.odf.ColorChoice4) factory.createElement("solidFill").getContent();
                // The colour is written through a nested factory, so every colour element the
                // helper asks for is added as a child of this solidFill's content.
                ColorTransformHelper.applyColorDelegate(fillFormat.getSolidFillColor(),
                        new NamedElement.XmlElementFactory() {
                            @Override
                            public String getDelegateId() {
                                // The id joins the content's identity hash with a fixed suffix,
                                // which gives each solidFill content its own delegate id.
                                return System.identityHashCode(colorType) + "LineFillXml.solidFill.addColor";
                            }

                            @Override
                            public NamedElement createElement(String name) {
                                return colorType.addColor(name);
                            }
                        });
                break;
            }
            case FillType.Gradient: {
                com.aspose.slides.internal.odf.GradientFill2 gradFill =
                        (com.aspose.slides.internal.odf.GradientFill2) factory.createElement("gradFill").getContent();
                // The gradFill element is created before the gradient settings are written into
                // its content.
                GradientFillXml.writeGradient(fillFormat.getGradientFormat(), gradFill);
                break;
            }
            case FillType.Pattern: {
                com.aspose.slides.internal.odf.PatternFill4 patFill =
                        (com.aspose.slides.internal.odf.PatternFill4) factory.createElement("pattFill").getContent();
                PatternFormatXmlHelper.savePatternFill(fillFormat.getPatternFormat(), patFill);
                break;
            }
            // NotDefined and any other type end up here, so no element is created.
            default:
                break;
        }
    }
}
