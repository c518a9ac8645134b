/*
 * Reads and writes gradient fills in the binary property-bag form of shape properties, where each
 * setting is a numbered property. loadGradient first builds the stop list, either from the stop
 * table in property 407, from the two endpoint color pairs, or by deriving the second color from
 * the first. It then reads property 384 to set the shape, angle or fill-to-rect, and last remaps
 * stop positions by the scale in property 396. saveGradient removes those properties and writes
 * them again from a GradientFormat, setting 396 to 100 so a later load does no remapping. Most
 * values are 16.16 fixed point, where 65536 means 1.0.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

class GradientIo
{
    /**
     * Every lookup gets both the shape's own record and, when the context has a parent node, that
     * node's record; otherwise parentProperties stays null. New stops are appended to whatever
     * output already holds.
     */
    static void loadGradient(GradientFormat output, DrawingWriteContext context)
    {
        com.aspose.slides.internal.encryption.ShapeProperties properties = context.getDataRecord();
        com.aspose.slides.internal.encryption.ShapeProperties parentProperties = null;

        if (context.getParentNode() != null)
            parentProperties = context.getParentNode().getDataRecord();

        com.aspose.slides.internal.encryption.Block gradData = com.aspose.slides.internal.encryption.PropertyLookup.findBlock(properties, parentProperties, 407);
        com.aspose.slides.internal.encryption.PatternRef patternRef = com.aspose.slides.internal.encryption.PropertyLookup.findProperty(properties, parentProperties, 412);

        // A usable stop table needs more than the six-byte header; without one the code falls back
        // to the endpoint color properties.
        if (gradData != null && gradData.getLength() > 6)
        {
            float[] min = new float[1];
            // Both values are masked to unsigned 16.16; the default 65536 gives 1.0. min comes
            // from property 388, and range is property 386 minus min. Example: 388 = 16384 and 386
            // = 49152 give min 0.25 and range 0.5.
            min[0] = (com.aspose.slides.internal.encryption.PropertyLookup.getLong(properties, parentProperties, 388, 65536) & 0xFFFFFFFFL) / 65536f;
            float[] range = new float[1];
            range[0] = (com.aspose.slides.internal.encryption.PropertyLookup.getLong(properties, parentProperties, 386, 65536) & 0xFFFFFFFFL) / 65536f - min[0];

            byte[] array = gradData.getData();
            int index = 0;

            // The header holds the stop count as an int16 at offset 0 and the record size as an
            // int16 at offset 4.
            short num = com.aspose.slides.internal.openxml.BinaryConverter.readInt16(array, index);
            index += 4;
            short num2 = com.aspose.slides.internal.openxml.BinaryConverter.readInt16(array, index);

            // Only 8-byte records are accepted, and the data must hold every record: 3 stops need
            // at least 6 + 8 * 3 = 30 bytes.
            if (gradData.getLength() < 6 + (int) num2 * (int) num || num2 != 8)
            {
                throw new PptReadException("Error reading gradient stops.");
            }

            for (int stopIndex = 0; stopIndex < (int) num; stopIndex++)
            {
                // each stop record: 4-byte color followed by a 16.16 fixed-point position
                int num4 = 6 + (int) num2 * stopIndex;
                // A raw value of 32768 gives 0.5.
                float position = (float)com.aspose.slides.internal.openxml.BinaryConverter.readInt32(array, num4 + 4) / 65536f;

                // Stops outside [0, 1] are dropped, not clamped.
                if (position < 0.0 || position > 1.0)
                {
                    continue;
                }

                // With min 0.25 and range 0.5, position 0.5 maps to 0.5 and position 1 maps to
                // 0.75; the clamps keep the result in [0, 1]. The stop itself keeps the raw
                // position, and only decodeColor receives rangePosition.
                float rangePosition = min[0] + position * range[0];

                if (rangePosition > 1) rangePosition = 1;
                if (rangePosition < 0) rangePosition = 0;

                long colorValue = com.aspose.slides.internal.openxml.BinaryConverter.readUInt32(array, num4) & 0xFFFFFFFFL;

                IGradientStop gradientStop = ((GradientStopCollection) output.getGradientStops()).addNew();
                gradientStop.setPosition(position);
                ColorDecoder.decodeColor(gradientStop.getColor(), colorValue, rangePosition);
            }

            // This ensures end stops exist. With no stop at 0, one is added from color pair
            // 385/386; with no stop at 1, one is added from pair 387/388. Each uses 0xFFFFFF as
            // the default.
            if (((GradientStopCollection) output.getGradientStops()).findByPosition(0) == null)
            {
                IGradientStop gradientStop2 = ((GradientStopCollection) output.getGradientStops()).addNew();
                gradientStop2.setPosition(0);
                ColorDecoder.decodeColorPair(gradientStop2.getColor(), properties, parentProperties, 385, 386, 0xFFFFFF);
            }

            if (((GradientStopCollection) output.getGradientStops()).findByPosition(1) == null)
            {
                IGradientStop gradientStop3 = ((GradientStopCollection) output.getGradientStops()).addNew();
                gradientStop3.setPosition(1);
                ColorDecoder.decodeColorPair(gradientStop3.getColor(), properties, parentProperties, 387, 388, 0xFFFFFF);
            }
        }
        else if (patternRef == null || (patternRef.getValue() & 0xFFFFFFFFL) == 1073741827L)
        {
            ((GradientStopCollection) output.getGradientStops()).addStop(0, com.aspose.slides.internal.drawing.ColorExtension.getDefaultForeColor());
            ((GradientStopCollection) output.getGradientStops()).addStop(1, com.aspose.slides.internal.drawing.ColorExtension.getDefaultBackColor());
            // Reached when there is no usable stop table and property 412 is absent or equals
            // 1073741827. The default colors of the two stops at 0 and 1 are then replaced from
            // pairs 385/386 and 387/388.
            ColorDecoder.decodeColorPair((ColorFormat) output.getGradientStops().get_Item(0).getColor(), properties, parentProperties, 385, 386, 0xFFFFFF);
            ColorDecoder.decodeColorPair((ColorFormat) output.getGradientStops().get_Item(1).getColor(), properties, parentProperties, 387, 388, 0xFFFFFF);
        }
        else if ((patternRef.getValue() & 0xFFFFFFFFL) == 1073741835L)
        {
            ((GradientStopCollection) output.getGradientStops()).addStop(0, com.aspose.slides.internal.drawing.ColorExtension.getDefaultForeColor());
            ((GradientStopCollection) output.getGradientStops()).addStop(1, com.aspose.slides.internal.drawing.ColorExtension.getDefaultBackColor());

            // For property 412 equal to 1073741835, the first stop still comes from pair 385/386,
            // but the second stop is derived from it below.
            ColorDecoder.decodeColorPair((ColorFormat) output.getGradientStops().get_Item(0).getColor(), properties, parentProperties, 385, 386, 0xFFFFFF);

            com.aspose.slides.internal.encryption.PatternRef pattern388 = com.aspose.slides.internal.encryption.PropertyLookup.findProperty(properties, parentProperties, 387);

            ColorFormat unstructuredColor2 = (ColorFormat)output.getGradientStops().get_Item(1).getColor();
            // The second color starts as a copy of the first; then every transform that reports
            // itself removable is stripped.
            unstructuredColor2.copyFrom(output.getGradientStops().get_Item(0).getColor());

            // The index advances only when nothing was removed, because removeAt shifts the next
            // item into slot i and always incrementing would skip it.
            for (int i = 0; i < unstructuredColor2.getColorTransform().size(); )
            {
                if (((ColorOperation)unstructuredColor2.getColorTransform().get_Item(i)).isRemovable())
                {
                    unstructuredColor2.getColorTransform().removeAt(i);
                }
                else
                {
                    i++;
                }
            }

            long residual = com.aspose.slides.internal.encryption.PropertyLookup.getLong(properties, parentProperties, 388, 65536);
            // Only a 388 value below 65536 (under 1.0) adds transform kind 5 with that fraction;
            // for example, 32768 adds 0.5. The default 65536 adds nothing.
            if ((residual & 0xFFFFFFFFL) < 65536)
            {
                unstructuredColor2.getColorTransform().add(5, ((residual & 0xffffffffL)) / 65536f);
            }

            boolean bottomFill = false;
            boolean topFill = false;

            if (pattern388 != null)
            {
                // Only the low 16 bits of property 387 are tested: 496 sets bottomFill and 752
                // sets topFill. Any other value decodes the second color normally from pair
                // 387/388. If 387 is absent, the copied first color keeps its added transforms.
                bottomFill = (pattern388.getValue() & 0xFFFFFFFFL & 0xFFFFL) == 496;
                topFill = (pattern388.getValue() & 0xFFFFFFFFL & 0xFFFFL) == 752;

                if (!bottomFill && !topFill)
                {
                    ColorDecoder.decodeColorPair(unstructuredColor2, properties, parentProperties, 387, 388, 0xFFFFFF);
                }
                else
                {
                    // Transforms 26 and 27 bracket the intensity step and are added in that order
                    // around it.
                    unstructuredColor2.getColorTransform().add(26, 0F);
                    // Intensity is bits 16 to 23. Example: 0x008002F0 has low bits 752, so topFill
                    // applies, and intensity 0x80 = 128 adds transform 0 with 128/255, about
                    // 0.502.
                    int intensity = (int)(((pattern388.getValue() & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xff);

                    if (bottomFill)
                    {
                        unstructuredColor2.getColorTransform().add(1, ((float)intensity) / 255f);
                    }
                    else if (topFill)
                    {
                        unstructuredColor2.getColorTransform().add(0, ((float)intensity) / 255f);
                    }

                    unstructuredColor2.getColorTransform().add(27, 0F);
                }
            }
        }

        // Property 384 is looked up in the shape's own record only, unlike the lookups above. When
        // no PatternRef results, neither the shape nor the stop scaling below is touched.
        com.aspose.slides.internal.encryption.PatternRef dataRecord4 = ValueConverter.tryCast(com.aspose.slides.internal.encryption.PropertyLookup.getProperty(properties, 384), com.aspose.slides.internal.encryption.PatternRef.class);
        com.aspose.slides.internal.encryption.PropertyBag propertyBag = com.aspose.slides.internal.encryption.PropertyLookup.getPropertyBag(properties);

        // Property 396 is a percentage. Its default 0 gives scaleX 0, while 100, which
        // saveGradient writes, gives 1 and skips remapping.
        float scaleX = (((int) com.aspose.slides.internal.encryption.PropertyLookup.getLong(properties, parentProperties, 396, 0))) / 100f;

        if (dataRecord4 != null)
        {
            // Values 4 and 7 give a linear shape, 5 gives shape 1 with a fill-to-rect from 397 to
            // 400, and 6 gives a centred shape 3. Any other value leaves the shape as is.
            switch (dataRecord4.getValue())
            {
                case 4:
                case 7:
                    output.setGradientShape((byte) 0);

                    // The angle comes from property 395 in 16.16 degrees, default 0.
                    float angle = ((float) com.aspose.slides.internal.encryption.PropertyLookup.getInt(properties, parentProperties, 395, 0)) / 65536f;

                    if (angle < 0)
                    {
                        angle += 180;

                        // A negative angle is turned by 180 degrees. When scaleX is neither 0 nor
                        // 1 and there are at least two stops, the stops are also mirrored
                        // (position p becomes 1 - p, in reverse order) so the colors keep their
                        // direction after the turn.
                        if (scaleX != 0 && scaleX != 1 && output.getGradientStops().size() > 1)
                        {
                            GradientStopCollection reversedGradientStops = new GradientStopCollection(output);

                            for (int indx = output.getGradientStops().size() - 1; indx >= 0; indx--)
                            {
                                IGradientStop reversedGradientStop = reversedGradientStops.addNew();
                                reversedGradientStop.setPosition(1 - output.getGradientStops().get_Item(indx).getPosition());
                                reversedGradientStop.getColor().copyFrom(output.getGradientStops().get_Item(indx).getColor());
                            }

                            output.replaceGradientStops(reversedGradientStops);
                        }
                    }

                    // Example: a stored -45 becomes 135, then 90 - 135 = -45, which wraps to 315;
                    // a stored 30 gives 60.
                    output.setLinearGradientAngle(90 - angle);

                    if (output.getLinearGradientAngle() < 0)
                    {
                        output.setLinearGradientAngle(output.getLinearGradientAngle() + 360);
                    }

                    // Only value 7 sets the scaled flag; value 4 leaves it unchanged.
                    if ((dataRecord4.getValue() & 0xFFFFFFFFL) == 0x7)
                        output.setLinearGradientScaled((byte)1);
                    break;

                case 5:
                    output.setGradientShape((byte) 1);

                    com.aspose.slides.internal.encryption.PatternRef aq3 = ValueConverter.tryCast(propertyBag.get(397), com.aspose.slides.internal.encryption.PatternRef.class);
                    com.aspose.slides.internal.encryption.PatternRef aq4 = ValueConverter.tryCast(propertyBag.get(398), com.aspose.slides.internal.encryption.PatternRef.class);
                    com.aspose.slides.internal.encryption.PatternRef aq5 = ValueConverter.tryCast(propertyBag.get(399), com.aspose.slides.internal.encryption.PatternRef.class);
                    com.aspose.slides.internal.encryption.PatternRef aq6 = ValueConverter.tryCast(propertyBag.get(400), com.aspose.slides.internal.encryption.PatternRef.class);

                    // Absent properties count as 0. Properties 399 and 400 hold the far corner, so
                    // width and height are those values minus 397 and 398: 397 = 16384 and 399 =
                    // 49152 give x 0.25 and width 0.5.
                    float x31 = ((aq3 != null ? aq3.getValue() : 0) & 0xFFFFFFFFL) / 65536f;
                    float y31 = ((aq4 != null ? aq4.getValue() : 0) & 0xFFFFFFFFL) / 65536f;
                    float x32 = ((aq5 != null ? aq5.getValue() : 0) & 0xFFFFFFFFL) / 65536f - x31;
                    float y32 = ((aq6 != null ? aq6.getValue() : 0) & 0xFFFFFFFFL) / 65536f - y31;

                    output.setFillToRectangle(x31, y31, x32, y32);
                    break;

                case 6:
                    output.setGradientShape((byte) 3);
                    // This is a zero-size rectangle at the centre point (0.5, 0.5).
                    output.setFillToRectangle(1f/2f, 1f/2f, 0f, 0f);
                    output.setGradientDirection(4);
                    break;

                default:
                    break;
            }

            // Remapping runs for any 384 value, provided the property exists. Example with stops A
            // at 0 and B at 1: scaleX 0.5 gives A at 0, B at 0.5, A at 1, and scaleX 0 gives B at
            // 0, A at 1, a plain reversal.
            if (scaleX != 1)
            {
                if (scaleX >= 0)
                {
                    GradientStopCollection localGradientStops = new GradientStopCollection(output);

                    if (scaleX > 0)
                    {
                        // All stops except the last are copied forward, with positions compressed
                        // into [0, scaleX].
                        for (int i = 0; i < output.getGradientStops().size() - 1; i++)
                        {
                            IGradientStop localStop = localGradientStops.addNew();
                            localStop.setPosition(output.getGradientStops().get_Item(i).getPosition() * scaleX);
                            localStop.getColor().copyFrom(output.getGradientStops().get_Item(i).getColor());
                        }
                    }

                    // Then every stop is added in reverse order, mapped by 1 - p * (1 - scaleX)
                    // into [scaleX, 1], so a last stop at 1 lands exactly at scaleX, the mirror
                    // point.
                    for (int i = output.getGradientStops().size() - 1; i >= 0; i--)
                    {
                        IGradientStop localStop = localGradientStops.addNew();
                        localStop.setPosition(1 - (output.getGradientStops().get_Item(i).getPosition() * (1 - scaleX)));
                        localStop.getColor().copyFrom(output.getGradientStops().get_Item(i).getColor());
                    }

                    output.replaceGradientStops(localGradientStops);
                }
                else if (scaleX < 0)
                {
                    // Negative scaleX mirrors the other way. With stops A at 0 and B at 1 and
                    // scaleX -0.5, the result is B at 0, A at 0.5, B at 1. At -1 or below only the
                    // second loop runs, and at exactly -1 positions stay unchanged.
                    GradientStopCollection localGradientStops = new GradientStopCollection(output);

                    if (scaleX > -1)
                    {
                        // Stops from the last down to index 1 are mapped by (1 - p) * (1 + scaleX)
                        // into [0, 1 + scaleX].
                        for (int i = output.getGradientStops().size() - 1; i > 0; i--)
                        {
                            IGradientStop localStop = localGradientStops.addNew();
                            localStop.setPosition((1 - output.getGradientStops().get_Item(i).getPosition()) * (1 + scaleX));
                            localStop.getColor().copyFrom(output.getGradientStops().get_Item(i).getColor());
                        }
                    }

                    for (int i = 0; i < output.getGradientStops().size(); i++)
                    {
                        IGradientStop localStop = localGradientStops.addNew();
                        localStop.setPosition(1 - ((1 - output.getGradientStops().get_Item(i).getPosition()) * (-scaleX)));
                        localStop.getColor().copyFrom(output.getGradientStops().get_Item(i).getColor());
                    }

                    output.replaceGradientStops(localGradientStops);
                }
            }
        }
    }

    /**
     * Writes shape, endpoint colors, stop table, scale and fill-to-rect into the bag. A radial
     * shape and a non-default tile flip only produce warnings. Each property is removed before
     * being added, so a save replaces what an earlier save left behind.
     */
    static void saveGradient(GradientFormat gradient, com.aspose.slides.internal.encryption.ShapeTextProperties properties, ConversionLog log)
    {
        com.aspose.slides.internal.encryption.PropertyBag propertyBag = properties.getPropertyBag();

        propertyBag.remove(384);
        propertyBag.remove(395);

        switch (gradient.getGradientShape())
        {
            case GradientShapeKind.LINEAR:
                // Scaled linear gradients get 7 and others get 4, the two values loadGradient
                // treats as linear.
                if (gradient.getLinearGradientScaled() == 1)
                {
                    propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(384, 7L));
                }
                else
                {
                    propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(384, 4L));
                }

                // Property 395 is written only for a nonzero converted angle, and loadGradient's
                // default 0 then gives back 90. Example: 315 gives 90 - 315 = -225, wrapped to 135
                // and stored as 135 * 65536, which loadGradient reads back as 315.
                if (gradient.getLinearGradientAngle() != 90.0f)
                {
                    float angle = 90 - gradient.getLinearGradientAngle();

                    if (angle < 0)
                        angle += 360;

                    if (angle != 0)
                    {
                        propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(395, ValueConverter.convertToLong(angle * 65536f, 13)));
                    }
                }
                break;

            case GradientShapeKind.RECTANGLE:
                propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(384, 5L));

                break;

            case GradientShapeKind.RADIAL:
                // Radial writes no 384 value, so the bag carries no fill type for it.
                log.sendWarning2("Radial gradient is not implemented for saving to PPT yet.", 2);
                break;

            case GradientShapeKind.PATH:
                propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(384, 6L));
                break;

            case -1:
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        propertyBag.remove(385);
        propertyBag.remove(386);
        propertyBag.remove(387);
        propertyBag.remove(388);
        propertyBag.remove(407);

        int stopCount = gradient.getGradientStops().size();
        boolean hasZeroPos = false;
        boolean hasMidPos = false;

        // With no stops, no color pair is written and both flags stay false, so the branch below
        // adds a stop table with zero elements.
        if (stopCount > 0)
        {
            IColorFormat color1 = new ColorFormat(null);

            // A color with more than one transform is flattened to its resolved plain color before
            // writing; otherwise the stop's own color object is written.
            if (gradient.getGradientStops().get_Item(0).getColor().getColorTransform().size() > 1)
            {
                ((com.aspose.slides.ColorFormat)color1).setColor(
                    ((com.aspose.slides.ColorFormat) gradient.getGradientStops().get_Item(0).getColor()).getColorData().toColor());
            }
            else
            {
                color1 = gradient.getGradientStops().get_Item(0).getColor();
            }

            // The first stop goes to pair 385/386 and the last to 387/388, the pairs loadGradient
            // uses for the stops at 0 and 1.
            ColorDecoder.writeColor(color1, propertyBag, 385, 386, log);

            IColorFormat color2 = new ColorFormat(null);

            if (gradient.getGradientStops().get_Item(stopCount - 1).getColor().getColorTransform().size() > 1)
            {
                ((com.aspose.slides.ColorFormat)color2).setColor(
                    ((com.aspose.slides.ColorFormat) gradient.getGradientStops().get_Item(stopCount - 1).getColor()).getColorData().toColor());
            }
            else
            {
                color2 = gradient.getGradientStops().get_Item(stopCount - 1).getColor();
            }

            ColorDecoder.writeColor(color2, propertyBag, 387, 388, log);

            hasZeroPos = (gradient.getGradientStops().get_Item(0).getPosition() == 0);
            hasMidPos = (gradient.getGradientStops().get_Item(stopCount - 1).getPosition() == 1);
        }

        // The table is skipped only for exactly two stops at 0 and 1, which the endpoint pairs
        // alone describe.
        if (!hasZeroPos || !hasMidPos || stopCount != 2)
        {
            // When the last stop is at 1, the table gets one element fewer and holds stops 0
            // through n - 2. For three stops at 0, 0.5 and 1, it holds the ones at 0 and 0.5. The
            // count is masked to 16 bits.
            int startTruncate = hasMidPos ? 1 : 0;
            int endTruncate = 0;

            int actualStopCount = (stopCount - startTruncate - endTruncate) & 0xffff;

            // Each element is 8 bytes, the only record size loadGradient accepts.
            com.aspose.slides.internal.encryption.ElementTable gradStopDef = new com.aspose.slides.internal.encryption.ElementTable(407, actualStopCount, 8);

            for (int index = startTruncate; index < stopCount - endTruncate; index++)
            {
                IGradientStop gradientStop = gradient.getGradientStops().get_Item(index - startTruncate);

                IColorFormat color3 = new ColorFormat(null);

                if (gradientStop.getColor().getColorTransform().size() > 1)
                {
                    ((com.aspose.slides.ColorFormat)color3).setColor(
                        ((com.aspose.slides.ColorFormat) gradientStop.getColor()).getColorData().toColor());
                }
                else
                {
                    color3 = gradientStop.getColor();
                }

                // low 32 bits: color, high 32 bits: 16.16 fixed-point position
                gradStopDef.setElement(index - startTruncate, ValueConverter.toInt64Clamped(
                    ValueConverter.toInt64Clamped(ColorDecoder.encodeColor(color3, log), 10) |
                    ValueConverter.toInt64Clamped(gradientStop.getPosition() * 65536f, 13) << 32, 12));
            }

            propertyBag.add(gradStopDef);
        }

        // Always 100, so loadGradient computes scaleX 1 and skips every position remapping.
        propertyBag.set(new com.aspose.slides.internal.encryption.PatternRef(396, 100L));

        propertyBag.remove(397);
        propertyBag.remove(398);
        propertyBag.remove(399);
        propertyBag.remove(400);

        // Only RECTANGLE and PATH write a fill-to-rect. Properties 399 and 400 take getCombined(),
        // from which loadGradient subtracts 397 and 398 to get width and height.
        if (gradient.getGradientShape() == GradientShapeKind.RECTANGLE ||
                gradient.getGradientShape() == GradientShapeKind.PATH)
        {
            RectangleF2 gradientRect = gradient.getFillToRectangle().copy();

            propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(397, ValueConverter.convertToLong(gradientRect.corner1.x * 65536f, 13)));
            propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(398, ValueConverter.convertToLong(gradientRect.corner1.y * 65536f, 13)));
            propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(399, ValueConverter.convertToLong(gradientRect.getCombined().x * 65536f, 13)));
            propertyBag.add(new com.aspose.slides.internal.encryption.PatternRef(400, ValueConverter.convertToLong(gradientRect.getCombined().y * 65536f, 13)));
        }

        // Tile flip values 0 and -1 count as default; any other flip is not stored.
        if (gradient.getTileFlip() != 0 && gradient.getTileFlip() != -1)
        {
            log.sendWarning2("Non default GradientFormat.TileFlip is not implemented for saving to PPT yet.", 2);
        }
    }
}
