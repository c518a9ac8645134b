/*
 * Reads and writes XML fill elements for a fill format. readFill maps an element name to a fill
 * type and hands the element's content to the color, gradient, picture or pattern helper.
 * writeFillInternal does the reverse: it creates one element through the supplied factory and
 * fills in its content. Rotate-with-shape travels with gradient and picture fills in both
 * directions.
 */
package com.aspose.slides;

class FillPropertiesWriter {
    /**
     * The position of each name is its case number in readFill, so reordering the names changes
     * which branch each element takes.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex FILL_ELEMENT_NAMES =
            new com.aspose.slides.internal.conversion.NameIndex("noFill", "solidFill", "gradFill",
                    "blipFill", "pattFill", "grpFill");

    public static void readFill(IFillFormat fillFormat, com.aspose.slides.internal.odf.NamedElement node,
                                ResourceRegistry context) {
        // A missing element leaves the fill format unchanged.
        if (node == null)
            return;
        switch (FILL_ELEMENT_NAMES.indexOf(node.getName())) {
            case 0:
                fillFormat.setFillType(FillType.NoFill);
                break;
            case 1: {
                // Each content object is cast to the type expected for its element, and a
                // mismatched content throws ClassCastException.
                com.aspose.slides.internal.odf.ColorChoice4 colorType =
                        (com.aspose.slides.internal.odf.ColorChoice4) node.getContent();
                fillFormat.setFillType(FillType.Solid);
                ColorTransformHelper.applyColorNode(fillFormat.getSolidFillColor(), colorType.getColor());
                break;
            }
            case 2: {
                com.aspose.slides.internal.odf.GradientFill2 gradFill =
                        (com.aspose.slides.internal.odf.GradientFill2) node.getContent();

                fillFormat.setFillType(FillType.Gradient);
                // Rotate-with-shape is taken from the element before the gradient details are
                // read.
                fillFormat.setRotateWithShape(gradFill.getRotWithShape());
                GradientFillXml.readGradient(fillFormat.getGradientFormat(), gradFill);
                break;
            }
            case 3: {
                com.aspose.slides.internal.odf.BlipFill fill =
                        (com.aspose.slides.internal.odf.BlipFill) node.getContent();
                fillFormat.setFillType(FillType.Picture);
                fillFormat.setRotateWithShape(fill.getRotWithShape());
                PictureFillSerializer.loadFillFormat((PictureFillFormat) fillFormat.getPictureFillFormat(),
                        fill, context);

                break;
            }
            case 4: {
                com.aspose.slides.internal.odf.PatternFill4 patFill =
                        (com.aspose.slides.internal.odf.PatternFill4) node.getContent();
                fillFormat.setFillType(FillType.Pattern);
                PatternFormatXmlHelper.loadPatternFill(fillFormat.getPatternFormat(), patFill);
                break;
            }
            case 5: {
                // A group fill carries no content, so only the type is set.
                fillFormat.setFillType(FillType.Group);
                break;
            }
            default:
                // Any name outside the list throws, and the message names the element.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"",
                        node.getName(), "\""));
        }
    }

    public static void writeFill(IFillFormat fillFormat,
                                 com.aspose.slides.internal.odf.NamedElement.XmlElementFactory factory,
                                 ChartLoadContext context) {
        // Plain writes emit no element for NotDefined or other types without a case;
        // writeFillInternal with writeNoFill true writes an explicit noFill instead.
        writeFillInternal(fillFormat, factory, false, context);
    }

    public static void writeFillInternal(IFillFormat fillFormat,
                                         com.aspose.slides.internal.odf.NamedElement.XmlElementFactory factory,
                                         boolean writeNoFill, ChartLoadContext context) {
        // A null fill format writes nothing, not even noFill.
        if (fillFormat == null)
            return;
        switch (fillFormat.getFillType()) {
            case FillType.NoFill: {
                factory.createElement("noFill");
                break;
            }
            case FillType.Solid: {
                final com.aspose.slides.internal.odf.ColorChoice4 colorType =
                        (com.aspose.slides.internal.odf.ColorChoice4) factory.createElement("solidFill").getContent();
                ColorTransformHelper.applyColorDelegate(fillFormat.getSolidFillColor(),
                        new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
                            @Override
                            public String getDelegateId() {
                                // The id joins colorType's identity hash with a fixed string, so
                                // wrappers for different color contents normally get different
                                // ids.
                                return System.identityHashCode(colorType) +
                                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColor(System.String)";
                            }

                            @Override
                            public com.aspose.slides.internal.odf.NamedElement createElement(String name) {
                                return colorType.addColor(name);
                            }
                        });

                break;
            }
            case FillType.Gradient: {
                com.aspose.slides.internal.odf.GradientFill2 gradFill =
                        (com.aspose.slides.internal.odf.GradientFill2) factory.createElement("gradFill").getContent();
                // Rotate-with-shape is copied for gradient and picture fills, matching what
                // readFill restores; pattern fills carry none.
                gradFill.setRotWithShape(fillFormat.getRotateWithShape());
                GradientFillXml.writeGradient(fillFormat.getGradientFormat(), gradFill);
                break;
            }
            case FillType.Pattern: {
                com.aspose.slides.internal.odf.PatternFill4 patFill =
                        (com.aspose.slides.internal.odf.PatternFill4) factory.createElement("pattFill").getContent();
                PatternFormatXmlHelper.savePatternFill(fillFormat.getPatternFormat(), patFill);
                break;
            }
            case FillType.Picture: {
                com.aspose.slides.internal.odf.BlipFill blipFill =
                        (com.aspose.slides.internal.odf.BlipFill) factory.createElement("blipFill").getContent();
                blipFill.setRotWithShape(fillFormat.getRotateWithShape());
                PictureFillSerializer.saveFillFormat(
                        (PictureFillFormat) fillFormat.getPictureFillFormat(), blipFill, context);

                break;
            }
            case FillType.Group: {
                factory.createElement("grpFill");
                break;
            }
            default: {
                // Reached for types without a case, such as NotDefined; writeNoFill decides
                // between an explicit noFill and writing no element.
                if (writeNoFill)
                    factory.createElement("noFill");
                break;
            }
        }
    }
}
