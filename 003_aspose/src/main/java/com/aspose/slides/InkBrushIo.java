/*
 * Moves a brush's drawing attributes between the InkBrush model and the odf InkTrace element, in
 * both directions. Loading walks the name/value brush properties, sends each recognised name
 * through attributeNames to a typed setter and keeps any other name as an InkProperty, then
 * converts annotations and annotation XML. Saving writes each typed attribute only when it is set
 * or differs from the value it leaves out, then annotations, annotation XML and finally the kept
 * properties, so unrecognised properties come back out after the known ones. The one NameIndex
 * serves both for property names and for the enumerated values of tip and rasterOp.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.EncodedText;
import com.aspose.slides.internal.odf.ValueProperty;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerFormatter;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class InkBrushIo
{
    /**
     * The switch cases depend on these positions: indexes 0 to 8 are property names and 9 to 14
     * are the tip and rasterOp values, so inserting or reordering an entry shifts every case after
     * it. A property whose name is one of the value words, such as "drop" at 11, matches no
     * property case and is kept as a plain InkProperty.
     */
    private static final NameIndex attributeNames =
            new NameIndex("width", "height", "color", "transparency", "tip", "rasterOp", "antiAliased",
                    "fitToCurve", "ignorePressure", "ellipse", "rectangle", "drop", "noOperation", "copyPen",
                    "maskPen");

    /**
     * A null context returns without touching drawingAttributes. Typed properties replace earlier
     * values, so a repeated width keeps the last one, while annotations and kept properties are
     * appended to whatever lists drawingAttributes already holds.
     */
    public static void loadInkAttributes(Ink document, InkBrush drawingAttributes, com.aspose.slides.internal.odf.InkTrace context)
    {
        if (context == null)
            return;

        drawingAttributes.setXmlId(context.getXmlId());
        drawingAttributes.setBrushRef(context.getBrushRef());

        if (context.getBrushProperties() != null)
        {
            for (ValueProperty property : context.getBrushProperties())
            {
                switch (attributeNames.indexOf(property.getName()))
                {
                    case 0: //width
                        drawingAttributes.setWidth(new InkDimension());
                        // Parsed with the invariant culture so a decimal point reads the same on
                        // any locale; a fresh InkDimension is made for each width property, so its
                        // units come from this property.
                        drawingAttributes.getWidth().setValue(FloatUtil.parseFloat(property.getValue(), CultureInfo.getInvariant()));
                        drawingAttributes.getWidth().setUnits(property.getUnits());
                        break;
                    case 1: //height
                        drawingAttributes.setHeight(new InkDimension());
                        drawingAttributes.getHeight().setValue(FloatUtil.parseFloat(property.getValue(), CultureInfo.getInvariant()));
                        drawingAttributes.getHeight().setUnits(property.getUnits());
                        break;
                    case 2: //color
                        // The first character is dropped before parsing, matching the leading '#'
                        // that saveInkAttributes writes. The channels are then cut from the
                        // integer by shifts: for 0xFF8000, red is 0xFF, green 0x80 and blue 0x00.
                        // Alpha is passed as 0; transparency is kept in its own field.
                        int rgb = IntegerParser.parse(StringExtensions.substring(property.getValue(), 1), 0x200);
                        drawingAttributes.setColor(CaseOption.fromArgb(0, rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff).toColor());
                        break;
                    case 3: //transparency
                        drawingAttributes.setTransparency(IntegerParser.parseWithCulture(property.getValue(), CultureInfo.getInvariant()));
                        break;
                    case 4: //tip
                        // The tip value is looked up in the same index: ellipse gives 0, rectangle
                        // 1 and drop 2. Any other word, a property name included, throws
                        // NotImplementedException and ends the load with the attributes set so far
                        // left in place.
                        switch (attributeNames.indexOf(property.getValue()))
                        {
                            case 9: //ellipse
                                drawingAttributes.setTip(0);
                                break;
                            case 10: //rectangle
                                drawingAttributes.setTip(1);
                                break;
                            case 11: //drop
                                drawingAttributes.setTip(2);
                                break;
                            default:
                                throw new NotImplementedException();
                        }
                        break;
                    case 5: //rasterOp
                        // Same scheme as tip: noOperation gives 0, copyPen 1 and maskPen 2, and
                        // any other value throws.
                        switch (attributeNames.indexOf(property.getValue()))
                        {
                            case 12: //noOperation
                                drawingAttributes.setRasterOp(0);
                                break;
                            case 13: //copyPen
                                drawingAttributes.setRasterOp(1);
                                break;
                            case 14: //maskPen
                                drawingAttributes.setRasterOp(2);
                                break;
                            default:
                                throw new NotImplementedException();
                        }
                        break;
                    case 6: //antiAliased
                        // Only the exact string "1" counts as true, the form saveInkAttributes
                        // writes; "true", "0" or null give false. The next two flags work the same
                        // way.
                        drawingAttributes.setAntiAliased("1".equals(property.getValue()));
                        break;
                    case 7: //fitToCurve
                        drawingAttributes.setFitToCurve("1".equals(property.getValue()));
                        break;
                    case 8: //ignorePressure
                        drawingAttributes.setIgnorePressure("1".equals(property.getValue()));
                        break;
                    default:
                        // Unrecognised names are kept by name and value so saveInkAttributes can
                        // write them back; their units are not kept.
                        InkProperty inkProperty = new InkProperty();
                        inkProperty.setName(property.getName());
                        inkProperty.setValue(property.getValue());
                        drawingAttributes.getProperties().addItem(inkProperty);
                        break;
                }
            }
        }

        if (context.getAnnotations() != null && context.getAnnotations().length > 0)
        {
            for (EncodedText annotationData : context.getAnnotations())
            {
                AnnotationElement annotation = new AnnotationElement();
                // Each annotation gets a fresh AnnotationElement filled using the document passed
                // in, and is appended in source order.
                AnnotationConverter.copyFromNative(document, annotation, annotationData);
                drawingAttributes.getAnnotations().addItem(annotation);
            }
        }

        if (context.getAnnotationXmls() != null && context.getAnnotationXmls().length > 0)
        {
            for (com.aspose.slides.internal.odf.InkAnnotationXml annotationXml : context.getAnnotationXmls())
            {
                InkAnnotationXml annotation = new InkAnnotationXml();
                InkAnnotationXmlIo.read(document, annotation, annotationXml);
                drawingAttributes.getAnnotationXmls().addItem(annotation);
            }
        }
    }

    /**
     * Neither argument may be null, and getColor must return a color, since all three are
     * dereferenced. Properties are appended to context, so calling this twice on the same InkTrace
     * writes each one twice. Values at their skip point are not written at all: transparency 255,
     * tip 0, rasterOp 1 and false flags.
     */
    public static void saveInkAttributes(InkBrush drawingAttributes, com.aspose.slides.internal.odf.InkTrace context)
    {
        context.setXmlId(drawingAttributes.getXmlId());
        context.setBrushRef(drawingAttributes.getBrushRef());

        if (drawingAttributes.getWidth() != null)
        {
            ValueProperty property = new ValueProperty();
            property.setName("width");
            property.setUnits(drawingAttributes.getWidth().getUnits());
            // Formatted with the invariant culture to match the parse in loadInkAttributes.
            property.setValue(FloatUtil.format(drawingAttributes.getWidth().getValue(), CultureInfo.getInvariant()));
            context.addBrushProperty(property);
        }

        if (drawingAttributes.getHeight() != null)
        {
            ValueProperty property = new ValueProperty();
            property.setName("height");
            property.setUnits(drawingAttributes.getHeight().getUnits());
            property.setValue(FloatUtil.format(drawingAttributes.getHeight().getValue(), CultureInfo.getInvariant()));
            context.addBrushProperty(property);
        }

        // Written as '#' plus two uppercase hex digits per channel: red 255, green 128, blue 0
        // gives "#FF8000", which loadInkAttributes reads back to the same channels. Alpha is not
        // written.
        if (!drawingAttributes.getColor().isEmpty())
        {
            ValueProperty property = new ValueProperty();
            property.setName("color");
            property.setValue(StringExtensions.concat("#", IntegerFormatter.format(drawingAttributes.getColor().getR(), "X2"),
                    IntegerFormatter.format(drawingAttributes.getColor().getG(), "X2"),
                    IntegerFormatter.format(drawingAttributes.getColor().getB(), "X2")));
            context.addBrushProperty(property);
        }

        if (drawingAttributes.getTransparency() != 255)
        {
            ValueProperty property = new ValueProperty();
            property.setName("transparency");
            property.setValue(IntegerParser.toString(drawingAttributes.getTransparency(), CultureInfo.getInvariant()));
            context.addBrushProperty(property);
        }

        // Only nonzero tips are written: 1 becomes rectangle and every other nonzero value becomes
        // drop. Ellipse is never written, since loading maps it to 0, the skipped value.
        if (drawingAttributes.getTip() != 0)
        {
            ValueProperty property = new ValueProperty();
            property.setName("tip");
            property.setValue(drawingAttributes.getTip() == 1 ? "rectangle" : "drop");
            context.addBrushProperty(property);
        }

        // copyPen, loaded as 1, is the value left out; 2 becomes maskPen and any other value, 0
        // included, becomes noOperation.
        if (drawingAttributes.getRasterOp() != 1)
        {
            ValueProperty property = new ValueProperty();
            property.setName("rasterOp");
            property.setValue(drawingAttributes.getRasterOp() == 2 ? "maskPen" : "noOperation");
            context.addBrushProperty(property);
        }

        // Flags are written only when set, as "1"; a false flag leaves no property.
        if (drawingAttributes.isAntiAliased())
        {
            ValueProperty property = new ValueProperty();
            property.setName("antiAliased");
            property.setValue("1");
            context.addBrushProperty(property);
        }

        if (drawingAttributes.isFitToCurve())
        {
            ValueProperty property = new ValueProperty();
            property.setName("fitToCurve");
            property.setValue("1");
            context.addBrushProperty(property);
        }

        if (drawingAttributes.isIgnorePressure())
        {
            ValueProperty property = new ValueProperty();
            property.setName("ignorePressure");
            property.setValue("1");
            context.addBrushProperty(property);
        }

        if (drawingAttributes.getAnnotations() != null && drawingAttributes.getAnnotations().size() > 0)
        {
            // An explicit iterator is used so the finally block can dispose it when it is
            // IDisposable, even if a conversion throws.
            Iterator iterator = drawingAttributes.getAnnotations().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    AnnotationElement annotation = (AnnotationElement)iterator.next();
                    EncodedText annotationData = new EncodedText();
                    AnnotationConverter.copyToNative(annotation, annotationData);
                    context.addAnnotation(annotationData);
                }
            }
            finally
            {
                // release the iterator if it holds resources
                if (TypeCheck.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }

        if (drawingAttributes.getAnnotationXmls() != null && drawingAttributes.getAnnotationXmls().size() > 0)
        {
            Iterator iterator = drawingAttributes.getAnnotationXmls().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    InkAnnotationXml annotationXml = (InkAnnotationXml)iterator.next();
                    com.aspose.slides.internal.odf.InkAnnotationXml annotation = new com.aspose.slides.internal.odf.InkAnnotationXml();
                    InkAnnotationXmlIo.write(annotationXml, annotation);
                    context.addAnnotationXml(annotation);
                }
            }
            finally
            {
                if (TypeCheck.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }

        // Kept properties go last with name and value only. Unlike the annotation lists this
        // collection is not null-checked, so getProperties must return a list.
        if (drawingAttributes.getProperties().size() > 0)
        {
            Iterator iterator = drawingAttributes.getProperties().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    InkProperty inkProperty = (InkProperty)iterator.next();
                    ValueProperty property = new ValueProperty();
                    property.setName(inkProperty.getName());
                    property.setValue(inkProperty.getValue());

                    context.addBrushProperty(property);
                }
            }
            finally
            {
                if (TypeCheck.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }
    }
}
