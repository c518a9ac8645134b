/*
 * Converts between a slide fill format and the shape property records of the legacy binary drawing
 * format. readLegacyFill first decides the fill type from the own, index-table and parent
 * properties, then loads the matching sub-format. After that it derives rotate-with-shape by
 * merging the own and parent flag words from property 447. writeLegacyFill works in the other
 * direction: it adds a ShapeFlags record and writes color, gradient, pattern or picture
 * properties. writeRotateWithShape stores the rotate flag in the index table, and readLegacyFill
 * later lets that entry override the own flags.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.PropertyLookup;
import com.aspose.slides.internal.escher.ShapeFlags;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;

class FillFormatConverter {
    /**
     * drawingContext supplies the current record, an optional parent record whose properties serve
     * as fallbacks, and the slide's deserialization context used for blip lookups and for adding
     * images.
     */
    static void readLegacyFill(IFillFormat fillFormat, DrawingWriteContext drawingContext) {
        ShapeProperties presentationProps = drawingContext.getDataRecord();
        // Property 447 of the own record; null when the record has none.
        PatternRef fillRef = com.aspose.slides.internal.conversion.ValueConverter.as(PropertyLookup.getProperty(presentationProps, 447), PatternRef.class);
        IndexTable table = presentationProps.getIndexTable();
        PatternRef lineStyleFillRef = null;
        // The index table's 447 entry is read separately, and a missing table or inner table
        // leaves lineStyleFillRef null.
        if (table != null) {
            if (table.getTable() != null)
                lineStyleFillRef = com.aspose.slides.internal.conversion.ValueConverter.as(table.getTable().getProperty(447), ShapeFlags.class);
        }
        ShapeProperties parentProps = null;
        if (drawingContext.getParentNode() != null) {
            parentProps = drawingContext.getParentNode().getDataRecord();
        }
        PatternRef possibleFillRef = fillRef;
        // The own flags are preferred when present; otherwise the index-table flags, possibly
        // null, decide together with the own and parent records whether the fill counts as unset.
        boolean unresolvedFill = possibleFillRef == null ? ColorDecoder.isUnset(lineStyleFillRef, presentationProps, parentProps) :
                ColorDecoder.isUnset(possibleFillRef, presentationProps, parentProps);

        // When the fill is not unset, property 384 is not consulted; the type comes from which
        // references exist, and the explicit fill-kind handling is in the else branch.
        if (!unresolvedFill) {
            PatternRef fillBackRef =
                    com.aspose.slides.internal.conversion.ValueConverter.as(PropertyLookup.getProperty(presentationProps, 385), PatternRef.class);
            // Shape type 0x4b suppresses this solid branch. Color and opacity come from properties
            // 385 and 386, with 16777215L (0xFFFFFF) as the default color.
            if (fillRef == null && fillBackRef != null && presentationProps.getShapeFlags().getShapeType() != 0x4b) {
                fillFormat.setFillType(FillType.Solid);
                ColorDecoder.decodeColorPair((ColorFormat) fillFormat.getSolidFillColor(), presentationProps, parentProps,
                        385, 386,
                        16777215L);
            }
            else if (fillRef == null && presentationProps.getTextContainer() != null && presentationProps.getShapeFlags().getShapeType() == 0xca ||
                    presentationProps.getFillRef() == null) {
                // By Java precedence this is (no own ref and a text container and shape type 0xca) OR
                // no fill ref at all. Either case gets a solid fill with the default color.
                fillFormat.setFillType(FillType.Solid);
                ((ColorFormat) fillFormat.getSolidFillColor()).setColor(CaseOption.getWhite());
            }
            else {
                // Reached when the record has a fill ref and neither solid case applied, for
                // example when the own 447 flags are present.
                fillFormat.setFillType(FillType.NoFill);
            }
        }
        else {
            // With shape type 0x4b the default is 4294967295L. Cast to int, that is -1, so a missing
            // property 384 lands in the fillKind == -1 branch.
            long fillDef = PropertyLookup.getLong(presentationProps, parentProps,
                    384,
                    presentationProps.getShapeFlags().getShapeType() != 0x4b ? 0L : 4294967295L);
            {
                // Only the low 32 bits count. The 0x4b default therefore becomes -1 here, a stored
                // 9 selects the background branch, and kind 8 or any value above 9 falls to
                // NotDefined.
                final int fillKind = (int) fillDef;
                if (fillKind == -1) {
                    // Both lookups use 4294967295L as a not-found marker, so a missing property
                    // can be told apart from a stored value.
                    long fillColorValue = PropertyLookup.getLong(presentationProps, parentProps, 385, 4294967295L);
                    long fillOpacityValue = PropertyLookup.getLong(presentationProps, parentProps, 386, 4294967295L);
                    // Kind -1 means no fill only when both color and opacity are missing; if
                    // either is present, the fill is decoded as solid, as for kind 0.
                    if (fillColorValue == 4294967295L && fillOpacityValue == 4294967295L) {
                        fillFormat.setFillType(FillType.NoFill);
                    } else {
                        fillFormat.setFillType(FillType.Solid);
                        ColorDecoder.decodeColorPair(fillFormat.getSolidFillColor(), presentationProps, parentProps,
                                385, 386,
                                16777215L);
                    }
                } else if (fillKind == 0x00) {
                    fillFormat.setFillType(FillType.Solid);
                    ColorDecoder.decodeColorPair((ColorFormat) fillFormat.getSolidFillColor(), presentationProps, parentProps,
                            385, 386,
                            16777215L);
                } else if (fillKind == 0x01) {
                    fillFormat.setFillType(FillType.Pattern);
                    // The pattern is loaded first, so its fore and back colors are still available
                    // for repainting the image below after the type switches to Picture.
                    PatternStyles.loadPattern((PatternFormat)fillFormat.getPatternFormat(), false, drawingContext);
                    // Only a pattern whose style came out as 0 may be replaced by a picture taken
                    // from property 390.
                    if (fillFormat.getPatternFormat().getPatternStyle() == 0) {
                        long fillDefEx = PropertyLookup.getLong(presentationProps, parentProps, 390, 0L);
                        // Property 390 is treated as an unsigned 1-based blip index. With 3 blip
                        // contexts, values 1 to 3 pass, while 0 or 4 keep the pattern fill.
                        if ((fillDefEx & 0xffffffffL) > 0L
                            && (fillDefEx & 0xffffffffL) < drawingContext.getSlideData().getDeserializationContext().getBlipContexts().size() + 1) {
                            fillFormat.setFillType(FillType.Picture);
                            // 2L is the same value the fillKind 2 branch passes as fillDef.
                            PictureFillFormatWriter.writeFillProperties((PictureFillFormat)fillFormat.getPictureFillFormat(), 2L, drawingContext);
                            IPPImage image = fillFormat.getPictureFillFormat().getPicture().getImage();
                            // A repaint needs a loaded image, a property 385 or 387 on the record,
                            // and an image whose content type is not WMF.
                            if (image != null && (PropertyLookup.getProperty(presentationProps, 385) != null || PropertyLookup.getProperty(presentationProps, 387) != null) && !"image/x-wmf".equals(image.getContentType())) {
                                // The bitmap is disposed in the finally block, so it is released
                                // whatever its size and whether or not the repaint fails.
                                Bitmap bitmap = (Bitmap) ((PPImage) fillFormat.getPictureFillFormat().getPicture().getImage()).toBitmap();
                                try {
                                    // Only 8x8 images are recolored; images of other sizes stay as
                                    // loaded.
                                    if (bitmap.getWidth() == 8 && bitmap.getHeight() == 8) {
                                        Bitmap bmp8x8 = null;
                                        try {
                                            // Repaint the 8x8 pattern with the pattern's back and fore colors.
                                            bmp8x8 = new Bitmap(8, 8, 2498570);
                                            CaseOption backCol = ((ColorFormat) fillFormat.getPatternFormat().getBackColor()).getColorValue().copy();
                                            CaseOption foreCol = ((ColorFormat) fillFormat.getPatternFormat().getForeColor()).getColorValue().copy();
                                            for (int y = 0; y < 8; y++) {
                                                for (int x = 0; x < 8; x++) {
                                                    // Pixels whose ARGB equals the transparent color
                                                    // become the back color and all others the fore
                                                    // color, so the result holds only the two pattern
                                                    // colors.
                                                    if (bitmap.getPixel(x, y).toArgb() == CaseOption.getTransparent().toArgb()) {
                                                        bmp8x8.setPixel(x, y, backCol.copy());
                                                    }
                                                    else {
                                                        bmp8x8.setPixel(x, y, foreCol.copy());
                                                    }
                                                }
                                            }

                                            // The recolored bitmap is added to the presentation's
                                            // image collection and becomes the picture's image,
                                            // after which the temporary bitmap is disposed.
                                            IPPImage paintImage = (drawingContext.getSlideData().getDeserializationContext().getPresentation()
                                                    .getImages()).addImage(bmp8x8);
                                            fillFormat.getPictureFillFormat().getPicture().setImage(paintImage);
                                            bmp8x8.dispose();
                                        }
                                        catch (RuntimeException e) {
                                            // A runtime failure during the repaint is swallowed,
                                            // and the picture keeps whatever image it had when the
                                            // failure happened; the temporary bitmap is still
                                            // disposed if it was created.
                                            com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
                                            if (bmp8x8 != null) {
                                                bmp8x8.dispose();
                                            }
                                        }

                                    }
                                }
                                finally {
                                    if (bitmap != null) {
                                        bitmap.dispose();
                                    }
                                }
                            }
                        }
                    }
                } else if (fillKind == 0x02) {
                    fillFormat.setFillType(FillType.Picture);
                    // Kinds 2 and 3 run the same code; fillDef itself is passed on to the writer.
                    PictureFillFormatWriter.writeFillProperties((PictureFillFormat)fillFormat.getPictureFillFormat(), fillDef, drawingContext);
                } else if (fillKind == 0x03) {
                    fillFormat.setFillType(FillType.Picture);
                    PictureFillFormatWriter.writeFillProperties((PictureFillFormat)fillFormat.getPictureFillFormat(), fillDef, drawingContext);
                } else if (fillKind == 0x04) {
                    // Kinds 4 to 7 all become gradients, and GradientIo reads the details through
                    // drawingContext.
                    fillFormat.setFillType(FillType.Gradient);
                    GradientIo.loadGradient((GradientFormat)fillFormat.getGradientFormat(), drawingContext);
                } else if (fillKind == 0x05) {
                    fillFormat.setFillType(FillType.Gradient);
                    GradientIo.loadGradient((GradientFormat)fillFormat.getGradientFormat(), drawingContext);
                } else if (fillKind == 0x06) {
                    fillFormat.setFillType(FillType.Gradient);
                    GradientIo.loadGradient((GradientFormat)fillFormat.getGradientFormat(), drawingContext);
                } else if (fillKind == 0x07) {
                    fillFormat.setFillType(FillType.Gradient);
                    GradientIo.loadGradient((GradientFormat)fillFormat.getGradientFormat(), drawingContext);
                } else if (fillKind == 0x09) {
                    // Kind 9 marks an AutoShape parent as using the background fill and does not
                    // change the fill type; for other parents it does nothing. The cast to
                    // FillFormat throws for other IFillFormat classes.
                    AutoShape autoShape = com.aspose.slides.internal.conversion.ValueConverter.as(((FillFormat) fillFormat).getParent_IPresentationComponent(), AutoShape.class);
                    if (autoShape != null) {
                        autoShape.setUseBackgroundFill(true);
                    }
                } else { fillFormat.setFillType(FillType.NotDefined); }
            }
        }

        // The index-table flags, which writeRotateWithShape maintains, take priority over the own
        // 447 property when rotate-with-shape is computed.
        if (lineStyleFillRef != null) { fillRef = lineStyleFillRef; }
        PatternRef fillRef2 = null;
        if (parentProps != null) {
            IndexTable table2 = parentProps.getIndexTable();
            if (table2 != null) {
                if (table2.getTable() != null)
                    fillRef2 = com.aspose.slides.internal.conversion.ValueConverter.as(table2.getTable().getProperty(447), PatternRef.class);
            }
            // If the parent's index table has no flags, the parent's 447 is looked up through
            // findProperty.
            if (fillRef2 == null) fillRef2 = PropertyLookup.findProperty(parentProps, null, 447);
        }
        long idx;
        if (fillRef != null) {
            if (fillRef2 != null) {
                // The high word of the own flags selects which low-word bits override the parent's.
                long mask = (fillRef.getValue() & 0xffffffffL) >> 16 & 0xffffffffL;
                // The high word of the own value acts as a mask over the low word. For example,
                // own 0x00200000 gives mask 0x0020 with that own bit clear, so idx lacks 0x20 and
                // rotation is False whatever the parent holds. Own 0x00000000 gives mask 0, so idx
                // is the parent's low word.
                idx = (fillRef2.getValue() & (~(mask & 0xffffffffL) & 0xffffffffL) | fillRef.getValue() & mask) & 0xffffffffL & 0xffffL
                        & 0xffffffffL;
            }
            else {
                idx = fillRef.getValue() & 0xffffffffL & 0xffffL & 0xffffffffL;
            }
        }
        else {
            idx = fillRef2 != null ? fillRef2.getValue() & 0xffffffffL & 0xffffL & 0xffffffffL : 4294967295L;
        }
        // A masked value is at most 0xFFFF and can never equal the marker, so NotDefined means no
        // flags were found on either side.
        if (idx == 4294967295L) {
            fillFormat.setRotateWithShape(NullableBool.NotDefined);
        }
        else {
            // Bit 0x20 of the merged low word decides rotation.
            fillFormat.setRotateWithShape(((idx & 0x20L & 0xffffffffL) != 0L
                    ? NullableBool.True
                    : NullableBool.False));
        }
    }

    /**
     * Writes into the container's property bag, and a null format writes nothing. Otherwise the
     * format must be a FillFormat, because it is cast to reach its parent component.
     */
    static void writeLegacyFill(IFillFormat format, Container container) {
        if (format == null) {
            return;
        }

        IPresentationComponent parentComponent =
                ((FillFormat) format).getParent_IPresentationComponent();
        ShapeTextProperties stp = container.getTextProperties();
        PropertyBag writer = stp.getPropertyBag();
        ShapeFlags shapeFlags = new ShapeFlags();
        // The ShapeFlags record is added before any branch runs, so each branch below only sets
        // its flags on it.
        writer.add(shapeFlags);

        boolean isBackground =
                com.aspose.slides.internal.conversion.ValueConverter.as(container, BackgroundShapeContext.class) != null;
        // Background containers are detected by type and get fill enabled, plus fixed values for
        // properties 403 and 404.
        if (isBackground) {
            shapeFlags.setFillEnabled(true);
            writer.set(new PatternRef(403, false, 9150350L));
            writer.set(new PatternRef(404, false, 6864350L));
        }

        if (com.aspose.slides.internal.conversion.ValueConverter.is(parentComponent, AutoShape.class) &&
                ((AutoShape) parentComponent).getUseBackgroundFill()) {
            // readLegacyFill turns kind 9 back into setUseBackgroundFill(true); in this branch the
            // fill type itself is not written.
            writer.add(new PatternRef(384, 9L));
            shapeFlags.setOverride(true);
        }
        else {
            ConversionLog conversionLog = container.getContext().getConversionLog();
            IndexTable indexTable = container.getIndexTable();
            switch (format.getFillType()) {
                case FillType.NotDefined:
                case FillType.NoFill:
                    // An empty fill sets cell fill for table cells and cell border for other
                    // parents, and it clears override.
                    if (com.aspose.slides.internal.conversion.ValueConverter.is(parentComponent, Cell.class)) {
                        shapeFlags.setCellFill(true);
                        shapeFlags.setCellBorder(false);
                    }
                    else {
                        shapeFlags.setCellFill(false);
                        shapeFlags.setCellBorder(true);
                    }
                    shapeFlags.setOverride(false);
                    break;
                case FillType.Solid: {
                    shapeFlags.setOverride(true);
                    if (com.aspose.slides.internal.conversion.ValueConverter.is(parentComponent, Cell.class)) {
                        shapeFlags.setCellBorder(false);
                    }
                    else {
                        shapeFlags.setCellBorder(true);
                    }
                    IColorFormat colorFormat = new ColorFormat(null);

                    // The format's own color is written only when its transform list is empty or
                    // holds just one operation 5, the kind setSolidFill adds from a CSS opacity.
                    // Any other transform list is replaced by a fresh ColorFormat holding a copy
                    // of the color value.
                    if (format.getSolidFillColor().getColorTransform().size() > 1 ||
                            (format.getSolidFillColor().getColorTransform().size() == 1 &&
                                    format.getSolidFillColor().getColorTransform().get_Item(0).getOperationType() != 5)) {
                        ((ColorFormat) colorFormat).setColor(
                                ((ColorFormat) format.getSolidFillColor()).getColorValue().copy());
                    }
                    else {
                        colorFormat = format.getSolidFillColor();
                    }

                    // 385 and 386 are the same ids that readLegacyFill decodes with
                    // decodeColorPair.
                    ColorDecoder.writeColor(colorFormat, writer,
                            385, 386, conversionLog);

                    break;
                }
                case FillType.Gradient:
                    shapeFlags.setOverride(true);
                    GradientIo.saveGradient((GradientFormat) format.getGradientFormat(), stp, conversionLog);
                    // Any 447 entry already in the bag is removed and replaced by the fixed
                    // 1048592L (0x00100010). In the reader's merge its high word masks bit 0x10
                    // and its low word sets that bit; bit 0x20 is untouched, so rotation is left
                    // to writeRotateWithShape.
                    writer.remove(447);
                    writer.set(
                            new PatternRef(447, 1048592L));

                    if (!isBackground) {
                        // Rotation is written only for gradient and picture fills on
                        // non-background containers; solid and pattern fills never write it.
                        writeRotateWithShape(format.getRotateWithShape(), indexTable);
                    }
                    break;
                case FillType.Pattern:
                    shapeFlags.setOverride(true);
                    PatternStyles.savePattern((PatternFormat) format.getPatternFormat(), stp, false,
                            conversionLog);
                    break;
                case FillType.Picture:
                    shapeFlags.setOverride(true);
                    PictureFillFormatWriter.writeFillData((PictureFillFormat) format.getPictureFillFormat(),
                            stp, conversionLog);
                    if (!isBackground) {
                        writeRotateWithShape(format.getRotateWithShape(), indexTable);
                    }
                    break;
                case FillType.Group:
                    // Group fills are not serialized; only a warning is logged, and the ShapeFlags
                    // added above gets no flags set by this branch.
                    conversionLog.sendWarning2("FillType.Group PPT serialization is not implemented yet.", 3);
                    break;
                default:
                    // Fill types without a case throw.
                    throw new ArgumentOutOfRangeException();
            }
        }
    }

    /**
     * NotDefined writes nothing, so any flag already in the index table stays as it was.
     * indexTable and its table are dereferenced without checks. An existing 447 entry is cast to
     * ShapeFlags and reused, otherwise one is added, so repeated calls update the same record.
     */
    static void writeRotateWithShape(byte rotateWithShape, IndexTable indexTable) {
        if (rotateWithShape != NullableBool.NotDefined) {
            ShapeFlags shapeFlags =
                    (ShapeFlags) indexTable.getTable().getProperty(447);
            if (shapeFlags == null) {
                indexTable.getTable().add(shapeFlags = new ShapeFlags());
            }

            shapeFlags.setRotate(rotateWithShape == NullableBool.True);
        }
    }
}
