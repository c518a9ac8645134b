/*
 * Moves a fill setting between FillFormatData and its XML form: either a "fill" element holding
 * explicit fill properties, or a "fillRef" element holding a color and a theme index. Reading sets
 * the fill type from the element name and fills either the fill format or the color and fill id.
 * Writing uses the stored type to choose which element the caller's factory creates. The explicit
 * fill is then handed to FillPropertiesWriter, or the color and index are written.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.BackgroundReference;
import com.aspose.slides.internal.odf.FillProperties;
import com.aspose.slides.internal.odf.NamedElement;

class FillPropertiesParser {
    /**
     * A null element leaves the data untouched. Unlike the effect and line readers, the type and
     * id are not reset first, so a "fill" element keeps whatever fillId was there before.
     */
    public static void readFillProperties(FillFormatData data, NamedElement element, ResourceRegistry context) {
        if (element == null)
            return;

        if ("fill".equals(element.getName())) {
            // The type is set before the fill is read, so it is already 1 even if reading the fill
            // contents fails.
            data.setFillType((byte) 1);

            FillProperties fillProperties = (FillProperties) element.getContent();

            FillPropertiesWriter.readFill(data.getFillFormat(), fillProperties.getFill(), context);
        } else if ("fillRef".equals(element.getName())) {
            data.setFillType((byte) 2);

            BackgroundReference fillRef = (BackgroundReference) element.getContent();

            ColorTransformHelper.applyColorNode(data.getColorFormat(), fillRef.getColor());

            // The index of the fillRef is stored as fillId, and later resolution uses it to pick a
            // theme fill style.
            data.setFillId(fillRef.getIndex());
        } else {
            // Any element name other than "fill" or "fillRef" throws, with no message, and the
            // data is left unchanged.
            throw new Exception();
        }
    }

    /**
     * Only types 1 and 2 produce output. Any other type makes no call to the factory and writes
     * nothing.
     */
    public static void writeFillProperties(FillFormatData data,
                                           NamedElement.XmlElementFactory addFillProperties, ChartLoadContext context) {
        switch (data.getFillType()) {
            case 1:
                final FillProperties fillProperties = (FillProperties) addFillProperties.createElement("fill")
                        .getContent();

                FillPropertiesWriter.writeFill(data.getFillFormat(), new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(fillProperties))
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillPropertiesElementData.AddFillProperties(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        // Each fill that the writer asks for is created inside the single "fill"
                        // element made above.
                        return fillProperties.initFill(name);
                    }

                }, context);
                break;
            case 2:
                final BackgroundReference fillReference = (BackgroundReference)
                        addFillProperties.createElement("fillRef").getContent();

                ColorTransformHelper.applyColorDelegate(data.getColorFormat(), new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(fillReference))
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return fillReference.createColor(name);
                    }

                });

                // Copies fillId back as the reference index, the reverse of what
                // readFillProperties stored.
                fillReference.setIndex(data.getFillId());
                break;
        }
    }
}
