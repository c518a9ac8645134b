/*
 * Builds the adjust values of a text frame's transform effect from the shape's data. It reads text
 * property 327 as a PatternRef and replaces the effect's attribute dictionary with an empty one.
 * Then, depending on the effect type, it adds zero, one or two named "val N" entries to a list,
 * and that list becomes effectData.elements. The dictionary maps each added name to its 1-based
 * position. For type 9 the value is an angle taken from the pattern, and it is stretched by the
 * frame's height and width when the frame's component is an AutoShape.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Заполняет значения регулировки (adj) эффекта текста по свойствам фигуры
 */
class AdjustmentBuilder
{
    /**
     * Строит список значений регулировки для эффекта текста контекста
     *
     * @param context контекст с фигурой и эффектом текста
     */
    static void buildAdjustments(ParagraphContext context)
    {
        com.aspose.slides.internal.encryption.ShapeProperties shapeProps = context.getFrame().getDataRecord();

        TextEffectData effectData = context.getTextFrame2().textFrameFormat.getTransformInternal();
        // Replacing the dictionary drops names left by any earlier build, so the numbering below
        // starts from an empty map.
        effectData.attributes = new Dictionary<String, Integer>();
        Dictionary<String, Integer> attributes = effectData.attributes;
        List<AdjustValue> list = new List<AdjustValue>();

        // The branches below test whether this cast result is null, so an absent property takes
        // the null paths.
        com.aspose.slides.internal.encryption.PatternRef pattern = com.aspose.slides.internal.conversion.ValueConverter.castTo(shapeProps.getTextProperties().getProperties().getProperty(327), com.aspose.slides.internal.encryption.PatternRef.class);

        // The dictionary was just created empty, so this comes out as "adj"; the two-value cases
        // build "adj1" and "adj2" themselves instead.
        String newAttribute = (attributes.size() != 0) ? com.aspose.slides.ms.System.StringExtensions.format("adj{0}", attributes.size() + 1) : "adj";
        switch (effectData.getEffectType())
        {
            case 37:
                // Type 37 gets one fixed value when there is no pattern, and a different one only
                // when the pattern holds 6924; any other pattern value adds nothing.
                if (pattern == null)
                {
                    attributes.set_Item(newAttribute, attributes.size() + 1);
                    list.addItem(new AdjustValue(newAttribute, "val 55556"));
                }
                else
                {
                    // The mask reads the pattern value as unsigned 32 bits before the comparison.
                    if ((pattern.getValue() & 0xFFFFFFFFl) == 6924)
                    {
                        attributes.set_Item(newAttribute, attributes.size() + 1);
                        list.addItem(new AdjustValue(newAttribute, "val 32056"));
                    }
                }

                break;
            case 39:
                attributes.set_Item(newAttribute, attributes.size() + 1);
                list.addItem(new AdjustValue(newAttribute, "val 44444"));
                break;
            case 17:
            case 20:
            case 26:
            case 28:
            case 1:
                // These five types add a value only when a pattern is present, and nothing at all
                // without one.
                if (pattern != null)
                {
                    attributes.set_Item(newAttribute, attributes.size() + 1);
                    // The unsigned pattern value is multiplied by 50000, cut to 32 bits, then
                    // divided by 10800: a value of 5400 gives 270000000 / 10800 = 25000, written
                    // as "val 25000".
                    int RotationAngle = (int) ((((((pattern.getValue() & 0xFFFFFFFFl))) * 50000l) & 0xFFFFFFFFl) / 10800);
                    list.addItem(new AdjustValue(newAttribute, com.aspose.slides.ms.System.StringExtensions.concat("val ", com.aspose.slides.ms.System.IntegerParser.toText(RotationAngle))));
                }

                break;
            case 21:
                if (pattern == null)
                {
                    // Each name comes from the current size: the first is "adj1", set_Item grows
                    // the map to one entry, so the second is "adj2"; each is stored with its
                    // 1-based position.
                    String firstAttribute = com.aspose.slides.ms.System.StringExtensions.format("adj{0}", attributes.size() + 1);
                    attributes.set_Item(firstAttribute, attributes.size() + 1);
                    list.addItem(new AdjustValue(firstAttribute, "val 13005"));
                    String secondAttribute = com.aspose.slides.ms.System.StringExtensions.format("adj{0}", attributes.size() + 1);
                    attributes.set_Item(secondAttribute, attributes.size() + 1);
                    list.addItem(new AdjustValue(secondAttribute, "val 0"));
                }

                break;
            case 23:
                if (pattern == null)
                {
                    // Same two-entry pattern as type 21, with a different first value; a pattern
                    // being present adds nothing.
                    String firstAttribute = com.aspose.slides.ms.System.StringExtensions.format("adj{0}", attributes.size() + 1);
                    attributes.set_Item(firstAttribute, attributes.size() + 1);
                    list.addItem(new AdjustValue(firstAttribute, "val 6500"));
                    String secondAttribute = com.aspose.slides.ms.System.StringExtensions.format("adj{0}", attributes.size() + 1);
                    attributes.set_Item(secondAttribute, attributes.size() + 1);
                    list.addItem(new AdjustValue(secondAttribute, "val 0"));
                }

                break;
            case 9:
                attributes.set_Item(newAttribute, attributes.size() + 1);
                // The fixed default is added first so that list item 0 exists for the pattern
                // override below.
                list.addItem(new AdjustValue(newAttribute, "val 10800000"));
                if (pattern != null)
                {
                    // The pattern value is divided by 65536, multiplied by 60000 and rounded:
                    // 2949120 becomes 2700000.
                    list.get_Item(0).setMilliseconds(
                            com.aspose.slides.internal.conversion.ValueConverter.toInt64(
                                    com.aspose.slides.ms.convert.MathHelper.round(pattern.getValue() / 65536f * 60000f),
                                    14));
                    // Negative results are raised by 21600000 so the stored value is not below
                    // zero: -60000 becomes 21540000.
                    if (list.get_Item(0).getMilliseconds() < 0) list.get_Item(0).setMilliseconds(list.get_Item(0).getMilliseconds() + 21600000L);
                    // Only an AutoShape component gets the aspect correction; for any other
                    // component the scaled pattern value stays as stored.
                    AutoShape symbolFont = com.aspose.slides.internal.conversion.ValueConverter.castTo(context.getFrame().getComponent(), AutoShape.class);
                    if (symbolFont != null)
                    {
                        // The angle is stretched by the shape's height and width through
                        // atan2. If getMinutes() gives 45 and the height is twice the width, the
                        // result is about 63.43 degrees, or 3806097.
                        double angle = list.get_Item(0).getMinutes() / 180f * Math.PI;
                        list.get_Item(0).setMilliseconds(
                                com.aspose.slides.internal.conversion.ValueConverter.toInt64(
                                        com.aspose.slides.ms.convert.MathHelper.round(com.aspose.slides.ms.convert.MathHelper.atan2(com.aspose.slides.ms.convert.MathHelper.sin(angle) * symbolFont.getHeight(),
                                                com.aspose.slides.ms.convert.MathHelper.cos(
                                                        angle) * symbolFont.getWidth()) / Math.PI * 180.0 * 60000.0),
                                        14));
                    }

                    // atan2 can return negative angles, so the same wrap is applied again after
                    // the correction.
                    if (list.get_Item(0).getMilliseconds() < 0) list.get_Item(0).setMilliseconds(list.get_Item(0).getMilliseconds() + 21600000L);
                }

                break;
        }

        // When no case added anything, elements becomes an empty array rather than keeping earlier
        // contents.
        effectData.elements = list.toArray(new AdjustValue[0]);
    }
}
