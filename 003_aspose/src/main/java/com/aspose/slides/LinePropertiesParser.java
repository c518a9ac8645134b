/*
 * Moves a line setting between LineFormatData and a ThemeableLineStyle that holds either an "ln"
 * element with explicit line properties or an "lnRef" element with a color and a theme index.
 * lineNames maps "ln" to 0 and "lnRef" to 1 for reading, and the chosen case sets the type and
 * fills the matching part of the data. Writing is lazy: the supplier of the target style is
 * invoked only when there is a line to write. The data's type then decides which child element is
 * created.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.BackgroundReference;
import com.aspose.slides.internal.odf.ThemeableLineStyle;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.StringExtensions;

class LinePropertiesParser {
    private static final NameIndex lineNames = new NameIndex("ln", "lnRef");

    /**
     * A null style leaves the data unchanged.
     */
    public static void readLineProperties(LineFormatData data, ThemeableLineStyle lineProps) {
        if (lineProps == null)
            return;

        // Resets the data to none before looking at the child, so a style with no line element
        // leaves type 0 and id 0.
        data.setLineId(0);
        data.setLineType((byte) 0);

        NamedElement lineElement = lineProps.getLineStyle();

        if (lineElement != null) {
            switch (lineNames.indexOf(lineElement.getName())) {
                case 0:
                    LineProperties lineProperties = (LineProperties) lineElement.getContent();

                    data.setLineType((byte) 1);
                    LineFormatConverter.readLine(data.getLineFormat(), lineProperties);
                    break;
                case 1:
                    BackgroundReference lineRef = (BackgroundReference) lineElement.getContent();

                    data.setLineType((byte) 2);
                    ColorTransformHelper.applyColorNode(data.getColorFormat(), lineRef.getColor());
                    // The reference index becomes lineId. For example, an lnRef with index 3 gives
                    // type 2 and lineId 3.
                    data.setLineId(lineRef.getIndex());
                    break;
                default:
                    // An unrecognised child name throws after the reset, leaving the data at type
                    // 0.
                    throw new Exception(StringExtensions.concat("Unknown element \"", lineElement.getName(), "\""));
            }
        }
    }

    public static void writeLineProperties(LineFormatData data, Func<ThemeableLineStyle> props) {
        // Returning here, before the supplier is invoked, means a line of type none never causes a
        // target style to be created.
        if (data.getLineType() == 0)
            return;

        // Any nonzero type other than 1 or 2 still invokes the supplier but writes no child into
        // it.
        ThemeableLineStyle lineProps = props.invoke();
        switch (data.getLineType()) {
            case 1:
                final LineProperties lineProperties = (LineProperties) lineProps.createLineStyle("ln").getContent();

                // The explicit line is written straight into the new "ln" element's properties,
                // with no factory callback.
                LineFormatConverter.writeLineDirect(data.getLineFormat(), lineProperties);
                break;
            case 2:
                final BackgroundReference lineRef = (BackgroundReference) lineProps.createLineStyle("lnRef").getContent();

                ColorTransformHelper.applyColorDelegate(data.getColorFormat(), new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(lineRef))
                                + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
                    }

                    @Override
                    public NamedElement createElement(String name) {
                        return lineRef.createColor(name);
                    }

                });

                // Copies lineId back as the reference index, the reverse of readLineProperties.
                lineRef.setIndex(data.getLineId());
                break;
        }
    }
}
