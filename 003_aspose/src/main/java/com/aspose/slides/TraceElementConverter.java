/*
 * Copies a channel definition between the odf ChannelDefinition and TraceElement. copyFromNative
 * keeps the id, name, type, default value, range, orientation flag, reference and units, then
 * converts an optional mapping through InkMappingIo; copyToNative writes the same fields back,
 * setting type and orientation only when the element holds a nonzero value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChannelDefinition;
import com.aspose.slides.internal.odf.MappingElement;
import com.aspose.slides.ms.System.FloatChecker;

class TraceElementConverter
{
    /**
     * A null source returns with pen untouched; the document is only passed on to InkMappingIo.
     */
    public static void copyFromNative(Ink document, TraceElement pen, ChannelDefinition penAttributes)
    {
        if (penAttributes == null)
            return;

        pen.setId(penAttributes.getXmlId());
        pen.setName(penAttributes.getName());
        // Types 1 to 4 pass through unchanged; any other type becomes 0.
        switch (penAttributes.getType())
        {
            case 1:
                pen.setShape(1);
                break;
            case 2:
                pen.setShape(2);
                break;
            case 3:
                pen.setShape(3);
                break;
            case 4:
                pen.setShape(4);
                break;
            default:
                pen.setShape(0);
                break;
        }

        pen.setDescription(penAttributes.getDefaultValue());

        // NaN bounds are skipped, so width and height keep their previous values, 0 on a new
        // TraceElement.
        if (!FloatChecker.isNaN(penAttributes.getMin()))
            pen.setWidth(penAttributes.getMin());

        if (!FloatChecker.isNaN(penAttributes.getMax()))
            pen.setHeight(penAttributes.getMax());

        if (penAttributes.getOrientation() == 2)
            pen.setFillMode(1);

        pen.setTag(penAttributes.getRespectTo());
        pen.setComment(penAttributes.getUnits());

        if (penAttributes.getMapping() != null)
        {
            InkMapping map = new InkMapping();
            InkMappingIo.read(document, map, penAttributes.getMapping());
            pen.setBrush(map);
        }
    }

    public static void copyToNative(TraceElement pen, ChannelDefinition penAttributes)
    {
        penAttributes.setXmlId(pen.getId());
        penAttributes.setName(pen.getName());

        // Shape 0, and any value above 4, leaves the definition's type as it was.
        if (pen.getShape() != 0)
        {
            switch (pen.getShape())
            {
                case 1:
                    penAttributes.setType(1);
                    break;
                case 2:
                    penAttributes.setType(2);
                    break;
                case 3:
                    penAttributes.setType(3);
                    break;
                case 4:
                    penAttributes.setType(4);
                    break;
            }
        }

        penAttributes.setDefaultValue(pen.getDescription());
        // Written without a NaN check, narrowing double to float; a width of 0 is written as a
        // minimum of 0.
        penAttributes.setMin((float)pen.getWidth());
        penAttributes.setMax((float)pen.getHeight());

        // Nonzero fillMode maps back to orientation 2; 0 leaves orientation unchanged.
        if (pen.getFillMode() != 0)
            penAttributes.setOrientation(2);

        penAttributes.setRespectTo(pen.getTag());
        penAttributes.setUnits(pen.getComment());

        if (pen.getBrush() != null)
        {
            MappingElement mapping = new MappingElement();
            InkMappingIo.write(pen.getBrush(), mapping);
            penAttributes.setMapping(mapping);
        }
    }
}
