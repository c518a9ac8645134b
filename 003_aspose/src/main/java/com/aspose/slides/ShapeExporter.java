/*
 * Moves shapes between the object model and legacy binary drawing records in both directions. On
 * read, writeShapeRecord takes the parsed ShapeProperties of a ContextLink, reuses or creates the
 * Shape, and restores its alt text, name, hidden flag, hyperlinks, tags, raw client records and
 * transform. On write, writeShapeBody and writeControlRecord fill the ShapeProperties,
 * ShapeTextProperties and ClientData of a context with flags, fills, lines, effects, rotation,
 * anchor, media and tag records. The read side keeps records it does not map on the shape's
 * unsupported properties, and the write side reads some of them back. encodeText and decodeText
 * are a matching pair for zero-terminated UTF-16 text, and two helpers draw a shape to SVG or PNG.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static methods and no state; everything a call reads or changes travels in the
 * context, link or container passed to it.
 */
class ShapeExporter {
    /**
     * Builds or refreshes the Shape for one parsed record. Every step after the component is set
     * fetches the shape through link.getHandler().getComponent(), so the component must be in
     * place before them.
     */
    static void writeShapeRecord(ContextLink link) {
        DrawingWriteContext drawingContext = link.getHandler();
        Shape shapeObject;
        if (drawingContext.getComponent() != null) {
            shapeObject = (Shape) drawingContext.getComponent();
        } else {
            // With no component yet, a new auto shape is made and stored back in the context, so
            // the later steps and the caller all see this same instance.
            shapeObject = drawingContext.getShapeCollection().createAutoShape();
            drawingContext.setComponent(shapeObject);
        }
        shapeObject.setParentInternal(link.getShapeCollection());
        // Alt text is reset to empty before the metadata step, so a record without an alt-text
        // block leaves the shape with empty alt text rather than an earlier value;
        // applyShapeMetadata overwrites it when a block is present.
        shapeObject.setAlternativeText("");

        // Metadata, hyperlinks and tags read the component set above; the transform is applied
        // after the raw records are stored, and the locks come last.
        applyShapeMetadata(link);
        applyHyperlinksAndTags(link);
        writeProperties(shapeObject.getUnsupportedProps(), link.getDataRecord());
        applyTransform(link);

        ShapeLockHelper.applyShapeLocks(link);
    }

    /**
     * Reads the alt text, name and hidden state from the record's index table; without an index
     * table nothing changes. Each property is looked up by id and cast, and a missing property or
     * one of another type casts to null, so that step is skipped.
     */
    private static void applyShapeMetadata(ContextLink link) {
        com.aspose.slides.internal.encryption.ShapeProperties clientProps = link.getDataRecord();
        if (clientProps.getIndexTable() == null) {
            return;
        }

        Shape shapeObj = (Shape) link.getHandler().getComponent();

        // Recover AltText and Name from the 0x0381/0x0380 Block properties
        com.aspose.slides.internal.encryption.Block altTextBlock = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                clientProps.getIndexTable().getProperties().getProperty(897),
                com.aspose.slides.internal.encryption.Block.class);
        if (altTextBlock != null) {
            applyAlternativeText(shapeObj, altTextBlock);
        }

        com.aspose.slides.internal.encryption.Block nameBlock = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                clientProps.getIndexTable().getProperties().getProperty(896),
                com.aspose.slides.internal.encryption.Block.class);
        if (nameBlock != null) {
            applyName(shapeObj, nameBlock);
        }

        com.aspose.slides.internal.encryption.PatternRef protBool = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                clientProps.getIndexTable().getProperties().getProperty(959),
                com.aspose.slides.internal.encryption.PatternRef.class);
        if (protBool != null) {
            // Bit 1 (0x2) of property 0x03BF marks the shape as hidden
            boolean hidden = ((protBool.getValue() & 0xFFFFFFFFL & 2L & 0xFFFFFFFFL) != 0L);
            shapeObj.setHidden(hidden);
        }
    }

    /**
     * Decodes the block and passes the result through ValueHelper.stripWhitespace before storing
     * it; an empty block decodes to null, and that null is what gets passed on.
     */
    private static void applyAlternativeText(Shape shape, com.aspose.slides.internal.encryption.Block block) {
        String raw = decodeText(block.getData());
        String stripped = com.aspose.slides.internal.openxml.ValueHelper.stripWhitespace(raw);
        shape.setAlternativeText(stripped);
    }

    /**
     * The name is set only when the block decodes to a string, so an empty block leaves the
     * existing name unchanged.
     */
    private static void applyName(Shape shape, com.aspose.slides.internal.encryption.Block block) {
        String rawName = decodeText(block.getData());
        if (rawName != null) {
            shape.setName(rawName);
        }
    }

    /**
     * Restores hover and click hyperlinks, registers a linked OLE object and loads custom tags
     * from the record's client data; without client data nothing is done. Each hyperlink is set
     * only when both its info record and its interactive atom exist.
     */
    static void applyHyperlinksAndTags(ContextLink link) {
        com.aspose.slides.internal.encryption.ClientData clientData = link.getDataRecord().getClientData();
        if (clientData == null) return;

        Shape shape = (Shape) link.getHandler().getComponent();
        com.aspose.slides.internal.encryption.ControlAtom hlRecord;

        // Recover hover hyperlink
        if (clientData.getMouseOverInfo() != null) {
            hlRecord = clientData.getMouseOverInfo().getInteractiveAtom();
            if (hlRecord != null) {
                shape.setHyperlinkMouseOver(HyperlinkWriter.readHyperlink(hlRecord, link.getHandler()));
            }
        }

        // Recover click hyperlink
        if (clientData.getMouseClickInfo() != null) {
            hlRecord = clientData.getMouseClickInfo().getInteractiveAtom();
            if (hlRecord != null) {
                shape.setHyperlinkClick(HyperlinkWriter.readHyperlink(hlRecord, link.getHandler()));
            }
        }

        // Register the OLE link when its linked flag is set
        if (clientData.getLinkInfo() != null && !shape.isGrouped()) {
            int fLinked = clientData.getLinkInfo().getLinkAtom().getLinkedFlag();
            // Grouped shapes never reach this test, and only the low byte of the flag counts: a
            // flag of 0x100 registers nothing, while 0x01 adds the shape with its link info to the
            // parent context's OLE links.
            if ((fLinked & 0xFF) != 0) {
                link.getParentContext().getOleLinks().addItem(shape, clientData.getLinkInfo());
            }
        }

        // Recover custom tags
        CustomDataTagSerializer.writeTags(shape.getCustomData(), clientData.getProgTags());

        // Move the embedded AS_UNIQUEID tag back to the shape's unique id
        if (shape.getCustomData().getTags().contains("AS_UNIQUEID")) {
            String uidStr = shape.getCustomData().getTags().get_Item("AS_UNIQUEID");
            shape.restoreUniqueId(uidStr);
            // Removing the tag after restoring the id keeps it out of the user tags;
            // writeCustomTags writes it again from the unique id when the presentation enables
            // that tag, so the value round-trips without appearing twice.
            shape.getCustomData().getTags().remove("AS_UNIQUEID");
        }
    }

    /**
     * Keeps the raw records of the parsed shape on the shape's unsupported properties so they
     * survive the import. writeShapeBody and writeNameTag read the shape's tertiary options back
     * through getTertiaryOptions when the shape is written again.
     */
    protected static void writeProperties(ShapeStyleData unsupportedProps, com.aspose.slides.internal.encryption.ShapeProperties clientProps) {
        unsupportedProps.setPrimaryOptions(clientProps.getTextProperties());
        unsupportedProps.setTertiaryOptions(clientProps.getIndexTable());
        unsupportedProps.setSecondaryOptions(clientProps.getSecondaryOptions());
        unsupportedProps.setChildAnchor(clientProps.getChildAnchor());

        // Client data is optional in the record; the copy runs only when it exists, because
        // writeClientProperties rejects null.
        if (clientProps.getClientData() != null) {
            writeClientProperties(unsupportedProps, clientProps.getClientData());
        }
    }

    /**
     * Copies each client-data record onto the unsupported properties; both arguments must be
     * non-null or an ArgumentNullException is thrown. Top-level records are copied as returned,
     * while the link, click-sound and program-tag fields are set only when their parent record
     * exists, so a missing parent leaves those fields untouched.
     */
    private static void writeClientProperties(ShapeStyleData unsupportedProps, com.aspose.slides.internal.encryption.ClientData clientData) {
        if (unsupportedProps == null) throw new ArgumentNullException("unsupportedProps");
        if (clientData == null) throw new ArgumentNullException("clientData");

        unsupportedProps.setPlaceholderAtom(clientData.getPlaceholderAtom());
        unsupportedProps.setRecolorInfo(clientData.getRecolorInfo());
        unsupportedProps.setMouseOverInfo(clientData.getMouseOverInfo());
        unsupportedProps.setAnimationInfo(clientData.getAnimationInfo());
        unsupportedProps.setShapeFlags(clientData.getShapeFlags());
        unsupportedProps.setExObjRef(clientData.getExObjRef());
        unsupportedProps.setPlaceholderData(clientData.getPlaceholderData());

        if (clientData.getLinkInfo() != null) {
            unsupportedProps.setLinkTargetRef(clientData.getLinkInfo().getLinkAtom().getTargetRef());
            unsupportedProps.setLinkTargetName(clientData.getLinkInfo().getLinkAtom().getTargetName());
            unsupportedProps.setLinkUpdateOptions(clientData.getLinkInfo().getLinkAtom().getUpdateOptions());
        }

        if (clientData.getMouseClickInfo() != null) {
            unsupportedProps.setMouseClickSound(clientData.getMouseClickInfo().getSoundAtom());
        }

        if (clientData.getProgTags() != null) {
            if (clientData.getProgTags().getStringTag() != null) {
                unsupportedProps.setProgStringTagData(clientData.getProgTags().getStringTag().getValue());
            }
            if (clientData.getProgTags().getBinaryTag() != null) {
                unsupportedProps.setProgBinaryTagData(clientData.getProgTags().getBinaryTag().getTagData());
            }
        }
    }

    /**
     * Applies the common shape data and then the position, size and flips that BoundsCalculator
     * derives from the record. A null record leaves the shape as it is.
     */
    private static void applyTransform(ContextLink link) {
        com.aspose.slides.internal.encryption.ShapeProperties props = link.getDataRecord();
        if (props == null) return;

        ShapeCommonWriter.applyToShape(link);
        Shape shape = (Shape) link.getHandler().getComponent();

        PointD origin = new PointD();
        PointD extent = new PointD();
        FlipState flips = new FlipState();
        // The one-element arrays act as out parameters for calculate. The results are copied
        // back into the local values before use.
        PointD[] refOrigin = new PointD[]{origin};
        PointD[] refExtent = new PointD[]{extent};
        FlipState[] refFlips = new FlipState[]{flips};

        BoundsCalculator.calculate(props, refOrigin, refExtent, refFlips);

        refOrigin[0].copyTo(origin);
        refExtent[0].copyTo(extent);
        refFlips[0].copyTo(flips);

        shape.setTransform(origin.copy(), extent.copy(), flips.copy());
    }

    /**
     * Encodes text as UTF-16 bytes followed by a two-byte zero terminator; null or empty text
     * gives null, not a bare terminator. For "AB" the UTF-16 data is 4 bytes and the result is 6
     * bytes, the last two zero.
     */
    static byte[] encodeText(String text) {
        if (StringExtensions.isNullOrEmpty(text)) return null;
        byte[] utf16 = Encodings.getUnicode().getBytes(StringExtensions.toCharArray(text));
        // The two extra zero bytes terminate the string
        byte[] result = new byte[utf16.length + 2];
        // Only the first utf16.length bytes are filled; the last two keep Java's default zero,
        // which forms the terminator.
        ArrayHelper.copy(ArrayBase.wrap(utf16), 0, ArrayBase.wrap(result), 0, utf16.length);
        return result;
    }

    /**
     * Reverses encodeText by decoding the bytes as UTF-16 and dropping one trailing NUL. Null
     * input, empty input or an empty decode gives null. The 6 bytes of encodeText("AB") decode to
     * 'A', 'B', NUL and return "AB"; only one terminator is removed, so data ending in two NUL
     * characters keeps one.
     */
    static String decodeText(byte[] rawBytes) {
        if (rawBytes == null || rawBytes.length == 0) return null;

        char[] chars = new UnicodeEncoding().getChars(rawBytes);
        if (chars == null || chars.length <= 0) return null;

        if (chars[chars.length - 1] == '\0') {
            return StringExtensions.fromCharRange(chars, 0, chars.length - 1);
        }
        return StringExtensions.fromChars(chars);
    }

    /**
     * Writes one control shape into the records of its context: shape flags, a fixed property, the
     * substitute picture fill, copied effects, a client anchor and a client-data atom holding the
     * control's object id, and then it finishes the context.
     */
    static void writeControlRecord(ControlContext context) {
        Control ctrl = context.getControl();
        ConversionLog log = context.getContext().getConversionLog();
        ShapeProperties spProps = context.getShapeProperties();

        // The control always gets an anchor and is never marked as a connector; the shape type
        // itself is set on the flags atom just below.
        writeTransformFlags(spProps, ctrl.getFrame(), true, false, false);

        com.aspose.slides.internal.encryption.ShapeFlagsAtom gFlags = spProps.getShapeFlags();
        gFlags.setShapeType(201);
        gFlags.setOleShape(true);

        ShapeTextProperties txProps = context.getTextProperties();
        txProps.getProperties().addProperty(new com.aspose.slides.internal.encryption.PatternRef(127, 262144L));

        // A fill is written only when the control has a substitute picture; when the fill writer
        // leaves no property with id 319, an empty ShapeFlags property is added.
        if (ctrl.getSubstitutePictureFormat() != null) {
            PictureFillFormatWriter.writeFillData((PictureFillFormat) ctrl.getSubstitutePictureFormat(), txProps, log);
            if (txProps.getProperties().getProperty(319) == null) {
                com.aspose.slides.internal.escher.ShapeFlags fillClrProps = new com.aspose.slides.internal.escher.ShapeFlags();
                txProps.getProperties().addProperty(fillClrProps);
            }
        }

        // Effect properties kept from an earlier read are merged in; copyEffectProperties adds
        // some of them only when the target lacks them.
        if (ctrl.getStoredProperties().getTertiaryOptions() != null) {
            copyEffectProperties(txProps, ctrl.getStoredProperties().getTertiaryOptions());
        }

        IShapeFrame frame = ctrl.getFrame();
        FlipState flipState = new FlipState();
        // Rotation is fixed at zero, so writeFrameGeometry never swaps width and height for a
        // control; only explicit True flips count, and NotDefined counts as no flip.
        flipState.rotation = 0.0f;
        flipState.flipH = frame.getFlipH() == NullableBool.True;
        flipState.flipV = frame.getFlipV() == NullableBool.True;

        writeFrameGeometry(spProps, frame, flipState);

        com.aspose.slides.internal.encryption.RecordType3009 fontColors = new com.aspose.slides.internal.encryption.RecordType3009();
        spProps.getClientData().addRecord(fontColors);

        // The atom is attached to the client data first and then given the object id that
        // ShapeTextWriter.addControl returns for this control.
        fontColors.setObjectId(ShapeTextWriter.addControl(ctrl, context));

        // Called once every record for the control has been added.
        context.finish();
    }

    /**
     * Writes one ordinary shape into the container's records. Data flows through transform flags,
     * geometry flags, locks and geometry, the hidden flag, a SmartArt image or picture fill, the
     * effective or own fill and line, effects and 3D, rotation, stored effects, name and alt text,
     * the anchor, OLE, video and audio data, animation, hyperlinks and finally custom tags.
     */
    static void writeShapeBody(Container container) {
        ConversionLog convLog = container.getContext().getConversionLog();
        Shape objShape = container.getShape();
        ShapeProperties slwtProperties = container.getShapeProperties();

        // Only OLE object frames count as having a frame here; that choice sets the anchor flag
        // now and adds the OLE client-data atom near the end.
        OleObjectFrame oleRef = com.aspose.slides.internal.conversion.ValueConverter.castTo(objShape, OleObjectFrame.class);
        boolean hasFrame = (oleRef != null);
        // Connectors are flagged as such, and the shape-type argument is true only for shapes
        // outside a group.
        writeTransformFlags(slwtProperties, objShape.getFrame(), hasFrame,
                com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, IConnector.class),
                !container.isInGroup());

        ShapeGeometryWriter2.writeShapeFlags(container);

        ShapeTextProperties spsMetrics = container.getTextProperties();
        spsMetrics.getProperties().addProperty(new com.aspose.slides.internal.encryption.PatternRef(127, 262144L));

        IndexTable bsMetrics = container.getIndexTable();

        // SmartArt gets an extra lock property, set to locked, in the index table before the
        // general lock sync below runs.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, SmartArt.class)) {
            com.aspose.slides.internal.encryption.LockValues bsPrLock = new com.aspose.slides.internal.encryption.LockValues();
            bsPrLock.setLocked(true);
            bsMetrics.getProperties().addProperty(bsPrLock);
        }

        ShapeLockHelper.syncShapeLocks(container);
        ShapeGeometryWriter2.writeGeometry(container);

        // A hidden shape gets a boolean-properties entry with both its use flag and its hidden
        // value set to true; a visible shape gets no entry here.
        if (objShape.getHidden()) {
            com.aspose.slides.internal.encryption.GroupShapeBooleanProperties spHidden = new com.aspose.slides.internal.encryption.GroupShapeBooleanProperties();
            spsMetrics.getProperties().addProperty(spHidden);
            spHidden.setUseHidden(true);
            spHidden.setHidden(true);
        }

        float rotationVA;

        // SmartArt is drawn to SVG at its own bounds, the SVG is added to the presentation's
        // images, and the conversion log pairs that image with the new property added here. Every
        // other shape goes through writePictureFill, which acts only on picture and OLE frames.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, SmartArt.class)) {
            com.aspose.slides.internal.encryption.PatternRef smartArtExt = new com.aspose.slides.internal.encryption.PatternRef(260, true, 0L);
            spsMetrics.getProperties().addProperty(smartArtExt);

            String scdr = renderShapeSvg(objShape);
            SvgImage bmpSimple = new SvgImage(scdr);
            convLog.getCachedImageWithAq(smartArtExt, objShape.getPresentation().getImages().addImage(bmpSimple));
        } else {
            writePictureFill(container);
        }

        // Shapes with a shape style take their fill and line from the effective data, so
        // style-derived values are written out; otherwise the effective data is used only when the
        // shape's own fill type is NotDefined. A geometry shape with a style and a solid own fill
        // therefore still writes the effective fill.
        boolean useCustomProps =
                com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, GeometryShape.class) &&
                (((GeometryShape) objShape).getShapeStyle() != null);

        IFillFormatEffectiveData fillFormatProps = objShape.getFillFormatEffective();
        FillFormat fShp;
        if (fillFormatProps != null && (useCustomProps ||
            objShape.getFillFormat().getFillType() == FillType.NotDefined)) {
            // A new FillFormat is loaded from the effective data, leaving the shape's own fill
            // format as it is.
            fShp = new FillFormat(objShape);
            fShp.loadFromEffective(fillFormatProps);
        } else {
            fShp = (FillFormat) objShape.getFillFormat();
        }

        FillFormatConverter.writeLegacyFill(fShp, container);

        ILineFormatEffectiveData lineFormatProperties = objShape.getLineFormatEffective();
        LineFormat shapeLnFmt;
        // The same rule applies to the line, tested on the fill type of the line's fill; when the
        // effective data is null the shape's own line format is used.
        if (lineFormatProperties != null && (useCustomProps ||
            objShape.getLineFormat().getFillFormat().getFillType() == FillType.NotDefined)) {
            shapeLnFmt = new LineFormat(objShape);
            shapeLnFmt.updateFromEffective(lineFormatProperties);
        } else {
            shapeLnFmt = (LineFormat) objShape.getLineFormat();
        }

        GeometryShape geoNull = com.aspose.slides.internal.conversion.ValueConverter.castTo(objShape, GeometryShape.class);
        // Shapes that are not geometry shapes pass -1 as the shape-type code to the line writer.
        byte shapeTypeCode = (geoNull != null) ? AngleCodec.classifyCharCode(geoNull.getShapeType()) : (byte) -1;

        if (shapeLnFmt != null)
            LineFormatConverter2.writeLineFormat(shapeLnFmt, slwtProperties, shapeTypeCode, convLog);

        EffectFormatConverter.writeShapeEffects(container);
        EffectFormatConverter.fillShapeEffects(container);
        ThreeDWriter.saveToPpt(objShape.getThreeDFormat(), spsMetrics, bsMetrics, convLog);

        // Rotation is read from the transform; a value within 1e-6 of zero writes no rotation
        // property but is still passed to the anchor code below.
        rotationVA = objShape.getTransform().getRotation();

        if (IndexMath.abs(objShape.getTransform().getRotation()) > 1e-6) {
            // When exactly one of flipH and flipV is set the sign is inverted; for example 30
            // degrees with only flipH set becomes -30, and then 330 after the shift below.
            if (objShape.getTransform().getFlipH() != objShape.getTransform().getFlipV()) {
                rotationVA = -rotationVA;
            }

            // One addition of 360 moves angles between -360 and 0 into the range 0 to 360.
            if (rotationVA < 0) {
                rotationVA += 360;
            }

            // Store the rotation in whole degrees as a 16.16 fixed-point value
            long raw_v = com.aspose.slides.internal.conversion.ValueConverter.toUInt32(rotationVA, 13) & 0xFFFFFFFFL;
            // The modulo maps 360 to 0, and the shift puts the whole degrees in the upper 16 bits:
            // 90 degrees becomes 90 << 16 = 5898240 and 330 becomes 21626880.
            long replicate = (raw_v % 360L) & 0xFFFFFFFFL;
            long shifted_v2 = (replicate << 16) & 0xFFFFFFFFL;

            com.aspose.slides.internal.encryption.PatternRef axisRotation = new com.aspose.slides.internal.encryption.PatternRef(4, false, shifted_v2);
            spsMetrics.getProperties().addProperty(axisRotation);
        }

        // Effects kept from an earlier read are merged after the effect and 3D writers, so for the
        // ids copyEffectProperties checks first, anything already written to these properties
        // wins.
        if (objShape.getUnsupportedProps().getTertiaryOptions() != null) {
            copyEffectProperties(spsMetrics, objShape.getUnsupportedProps().getTertiaryOptions());
        }

        // Name and alt text are written after the stored effects; writeNameTag reuses or adds the
        // boolean-properties entry on the same text properties.
        writeNameTag(container);
        writeAltTextTag(container);

        ShapeBounds2 frameTransform = objShape.getTransform();

        FlipState flipState = new FlipState();
        // The anchor gets the adjusted and normalized rotation, not the raw one, and flips count
        // only when the transform stores 1.
        flipState.rotation = rotationVA;
        flipState.flipH = frameTransform.getFlipH() == 1;
        flipState.flipV = frameTransform.getFlipV() == 1;

        // Top-level shapes use the frame in master units (a client anchor). Shapes inside a group
        // use their transform location and extent in EMU (a child anchor).
        if (!container.isInGroup()) {
            writeFrameGeometry(slwtProperties, objShape.getFrame(), flipState.copy());
        } else {
            PointD basePt = frameTransform.getOffset();
            PointD mainPt = objShape.getSize();
            writeRotatedGeometry(slwtProperties, basePt.copy(), mainPt.copy(), flipState.copy());
        }

        com.aspose.slides.internal.encryption.ClientData clData = container.getRecords();
        // For OLE frames a client-data atom carries the object id that
        // ShapeTextWriter.addOleObject returns.
        if (hasFrame) {
            com.aspose.slides.internal.encryption.RecordType3009 clDataAtom2 = new com.aspose.slides.internal.encryption.RecordType3009();
            clData.addRecord(clDataAtom2);

            clDataAtom2.setObjectId(ShapeTextWriter.addOleObject(oleRef, container));
        }

        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, VideoFrame.class)) {
            com.aspose.slides.internal.encryption.DocumentContainer dg = convLog.getDocumentContainer().getOrCreateExObjectList();
            VideoFrameLinker.appendMediaNode(com.aspose.slides.internal.conversion.ValueConverter.castTo(objShape, VideoFrame.class), dg, container);

            com.aspose.slides.internal.encryption.RecordType3009 clDataAtom2 = new com.aspose.slides.internal.encryption.RecordType3009();
            // The video atom takes the id one below the document's object-id seed as read after
            // appendMediaNode has run; a seed of 7 gives the id 6.
            clDataAtom2.setObjectId((((dg.getDocumentInfo().getObjectIdSeed()) & 0xFFFFFFFFL) - 1) & 0xFFFFFFFFL);
            clData.addRecord(clDataAtom2);
        }

        // Audio frames are written into the same external-object list; unlike video, no
        // client-data atom is added here.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(objShape, AudioFrame.class)) {
            com.aspose.slides.internal.encryption.DocumentContainer dg = convLog.getDocumentContainer().getOrCreateExObjectList();
            AudioFrameWriter.saveAudioFrame(com.aspose.slides.internal.conversion.ValueConverter.castTo(objShape, AudioFrame.class), dg, container);
        }

        AnimationConverter.writeEffectNode(container);

        // The boolean tells HyperlinkWriter which hyperlink this is: true for click, false for
        // mouse-over.
        if (objShape.getHyperlinkClick() != null)
            HyperlinkWriter.writeHyperlink((Hyperlink) objShape.getHyperlinkClick(), true, container);

        if (objShape.getHyperlinkMouseOver() != null)
            HyperlinkWriter.writeHyperlink((Hyperlink) objShape.getHyperlinkMouseOver(), false, container);

        // Custom tags come last and may add a tag container to the client data.
        writeCustomTags(container);
    }

    /**
     * Writes the shape name as a text block on the container's text properties and marks the
     * boolean-properties entry as in use. The target shape is preferred, then the container's
     * shape; with neither, nothing is written.
     */
    static void writeNameTag(Container container) {
        Shape resolvedShape = container.getTargetShape();
        if (resolvedShape == null) resolvedShape = container.getShape();
        if (resolvedShape == null) return;

        ShapeTextProperties existingProps = resolvedShape.getUnsupportedProps().getTertiaryOptions();
        com.aspose.slides.internal.encryption.Block slwtBlock = null;

        // A non-empty name is encoded as a zero-terminated block; an empty name falls back to the
        // stored property with id 959, and a property of another type there casts to null and
        // writes nothing.
        if (!StringExtensions.isNullOrEmpty(resolvedShape.getName())) {
            byte[] buffer = encodeText(resolvedShape.getName());
            slwtBlock = new com.aspose.slides.internal.encryption.Block(896, buffer);
        } else if (existingProps != null) {
            slwtBlock = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                existingProps.getProperties().getProperty(959),
                com.aspose.slides.internal.encryption.Block.class);
        }

        if (slwtBlock != null) {
            ShapeTextProperties slwtProps = container.getTextProperties();
            slwtProps.getProperties().addProperty(slwtBlock);

            com.aspose.slides.internal.encryption.GroupShapeBooleanProperties slwtHidden = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                slwtProps.getProperties().getProperty(959),
                com.aspose.slides.internal.encryption.GroupShapeBooleanProperties.class);

            // An existing boolean-properties entry is reused so flags already set on it stay;
            // otherwise a new one is added. Only its use-hidden flag is set here, never the hidden
            // value itself.
            if (slwtHidden == null) {
                slwtHidden = new com.aspose.slides.internal.encryption.GroupShapeBooleanProperties();
                slwtProps.getProperties().addProperty(slwtHidden);
            }

            slwtHidden.setUseHidden(true);
        }
    }

    /**
     * Writes non-empty alt text as a zero-terminated block; unlike writeNameTag there is no
     * fallback to stored properties, so empty alt text writes nothing.
     */
    static void writeAltTextTag(Container container) {
        Shape resolvedShape = container.getTargetShape();
        if (resolvedShape == null) resolvedShape = container.getShape();
        if (resolvedShape == null) return;

        if (!StringExtensions.isNullOrEmpty(resolvedShape.getAlternativeText())) {
            byte[] buffer = encodeText(resolvedShape.getAlternativeText());

            com.aspose.slides.internal.encryption.Block block = new com.aspose.slides.internal.encryption.Block(897, buffer);
            ShapeTextProperties slwtProps = container.getTextProperties();
            slwtProps.getProperties().addProperty(block);
        }
    }

    /**
     * Writes the picture fill of a picture frame or an OLE object frame; any other shape returns
     * without writing.
     */
    static void writePictureFill(Container container) {
        PictureFillFormat bmpFillFormat = null;
        PictureFrame pictureFrame = com.aspose.slides.internal.conversion.ValueConverter.castTo(container.getShape(), PictureFrame.class);

        if (pictureFrame == null) {
            OleObjectFrame objectFrame = com.aspose.slides.internal.conversion.ValueConverter.castTo(container.getShape(), OleObjectFrame.class);
            if (objectFrame == null) return;

            bmpFillFormat = objectFrame.pictureFormat;
            PPImage ppImage = (PPImage) bmpFillFormat.getPicture().getImage();

            // An OLE frame shown as an icon writes its icon picture instead, but only when its
            // picture has an image; otherwise its main picture format is kept.
            if (objectFrame.isObjectIcon() && ppImage != null) {
                bmpFillFormat = objectFrame.getIconPictureFormat();
            }
        } else {
            bmpFillFormat = pictureFrame.getPictureFormat();
        }

        // A null picture format writes nothing, not even the default property below.
        if (bmpFillFormat == null) return;

        ShapeTextProperties spsMetrics = container.getTextProperties();
        PictureFillFormatWriter.writeFillData(bmpFillFormat, spsMetrics, container.getContext().getConversionLog());

        // When the fill writer leaves no property with id 319, an empty ShapeFlags property is
        // added, the same step writeControlRecord takes.
        if (spsMetrics.getProperties().getProperty(319) == null) {
            com.aspose.slides.internal.escher.ShapeFlags fillClrProps = new com.aspose.slides.internal.escher.ShapeFlags();
            spsMetrics.getProperties().addProperty(fillClrProps);
        }
    }

    /**
     * Renders the shape at its own position and size through renderShapeSvgInBounds.
     */
    static String renderShapeSvg(Shape shape) {
        return renderShapeSvgInBounds(shape, new RectangleF(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight()));
    }

    /**
     * Draws the shape into an SVG canvas sized to the bounds and returns the SVG text. The canvas,
     * reader and stream are disposed in finally blocks, so an exception while rendering still
     * releases them before it propagates.
     */
    static String renderShapeSvgInBounds(Shape shape, RectangleF bounds) {
        String svgContent = "";
        MemoryStream svgStream = new MemoryStream();
        try {
            LineRun svgCanvas = new LineRun(
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getWidth(), 13),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getHeight(), 13),
                72.0f, 72.0f, 72.0f, new SVGOptions(), null);
            try {
                // The translation moves the bounds' top-left corner to the canvas origin: a shape
                // at (100, 50) sized 200 by 80 draws into a 200 by 80 canvas shifted by (-100,
                // -50).
                svgCanvas.translate(-bounds.getX(), -bounds.getY());

                // A new image cache and default chart settings are made for each render, so
                // nothing is shared between calls.
                SlideRenderContext smartArtSlideContext = new SlideRenderContext(
                    shape.getSlide(),
                    new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class),
                    new ChartSettings());
                shape.getShapeRenderer().render(
                    svgCanvas, smartArtSlideContext, InterruptionToken.getNone());
                // The SVG is written to the stream before the canvas is disposed, and the stream
                // is then rewound to position 0 so the reader starts at the first byte.
                svgCanvas.writeTo(svgStream, true);
            } finally {
                if (svgCanvas != null) svgCanvas.dispose();
            }
            svgStream.setPosition(0L);
            CharReader reader = new CharReader(svgStream);
            try {
                svgContent = reader.readToEnd();
            } finally {
                if (reader != null) reader.dispose();
            }
        } finally {
            if (svgStream != null) svgStream.dispose();
        }
        return svgContent;
    }

    /**
     * Draws the shape as PNG data of the bounds, as renderShapeSvgInBounds draws it as SVG, at
     * scale pixels a point (scale 2 is twice 72 dpi). The shape is drawn where it stands on a
     * canvas from the slide's origin and the bounds are cut out of it.
     */
    static byte[] renderShapePngInBounds(Shape shape, RectangleF bounds, float scale) {
        // The page reaches from the slide origin to the far edge of the bounds and is at least 1
        // each way. For bounds (100, 50, 200, 80) at scale 2 the page is 300 by 130, so the bitmap
        // is 600 by 260 pixels.
        float pageWidth = Math.max(1f, bounds.getX() + bounds.getWidth());
        float pageHeight = Math.max(1f, bounds.getY() + bounds.getHeight());
        com.aspose.slides.internal.imaging3.Bitmap page = new com.aspose.slides.internal.imaging3.Bitmap(
            Math.round(pageWidth * scale), Math.round(pageHeight * scale));
        com.aspose.slides.internal.imaging3.Bitmap picture = null;
        MemoryStream pngStream = new MemoryStream();
        try {
            GraphicsRenderer2 canvas = new GraphicsRenderer2(page, pageWidth, pageHeight);
            try {
                shape.getShapeRenderer().render(canvas, new SlideRenderContext(shape.getSlide(),
                    new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class), new ChartSettings()), InterruptionToken.getNone());
            } finally {
                canvas.dispose();
            }
            // The crop starts at the scaled corner, clamped to 0, and its size is cut to what
            // remains of the bitmap with at least 1 pixel: the example gives left 200, top 100,
            // width min(400, 400) and height min(160, 160).
            int left = Math.max(0, Math.round(bounds.getX() * scale));
            int top = Math.max(0, Math.round(bounds.getY() * scale));
            picture = page.cloneRegion(new Rectangle2(left, top,
                Math.max(1, Math.min(page.getWidth() - left, Math.round(bounds.getWidth() * scale))),
                Math.max(1, Math.min(page.getHeight() - top, Math.round(bounds.getHeight() * scale)))));
            picture.save(pngStream, com.aspose.slides.internal.imaging.ImageFormat.getPng());
            // The byte array is taken before the finally block disposes the stream, the page and
            // the cropped picture.
            return pngStream.toArray();
        } finally {
            pngStream.dispose();
            page.dispose();
            if (picture != null) picture.dispose();
        }
    }

    /**
     * Copies selected effect properties by id from stored properties onto the target; a null
     * source throws ArgumentNullException. Some ids are added whenever the source has them, while
     * ids 447, 385 and 511 are added only when the target has none yet, so values the target
     * already holds for them are kept. A source property of an unexpected type casts to null and
     * is skipped.
     */
    private static void copyEffectProperties(ShapeTextProperties targetTxProps, ShapeTextProperties srcTxProps) {
        if (srcTxProps == null)
            throw new ArgumentNullException("source");

        com.aspose.slides.internal.encryption.PropertyBag souProps = srcTxProps.getProperties();

        com.aspose.slides.internal.encryption.BooleanProperty softEdge = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(255), com.aspose.slides.internal.encryption.BooleanProperty.class);
        if (softEdge != null) targetTxProps.getProperties().addProperty(softEdge);
        com.aspose.slides.internal.encryption.Block reflection = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(197), com.aspose.slides.internal.encryption.Block.class);
        if (reflection != null) targetTxProps.getProperties().addProperty(reflection);
        com.aspose.slides.internal.encryption.Block glow = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(192), com.aspose.slides.internal.encryption.Block.class);
        if (glow != null) targetTxProps.getProperties().addProperty(glow);
        com.aspose.slides.internal.encryption.PatternRef outer_shdw = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(447), com.aspose.slides.internal.encryption.PatternRef.class);
        if (!targetTxProps.getProperties().containsProperty(447) && outer_shdw != null) targetTxProps.getProperties().addProperty(outer_shdw);
        com.aspose.slides.internal.encryption.PatternRef innerShdw = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(385), com.aspose.slides.internal.encryption.PatternRef.class);
        if (!targetTxProps.getProperties().containsProperty(385) && innerShdw != null) targetTxProps.getProperties().addProperty(innerShdw);

        com.aspose.slides.internal.encryption.FillState bevelTop = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(511), com.aspose.slides.internal.encryption.FillState.class);
        if (!targetTxProps.getProperties().containsProperty(511) && bevelTop != null) {
            targetTxProps.getProperties().addProperty(bevelTop);
            // The bevel property is read back from the target after it is added and marked
            // visible.
            com.aspose.slides.internal.conversion.ValueConverter.castTo(targetTxProps.getProperties().getProperty(511), com.aspose.slides.internal.encryption.FillState.class).setFillVisible(true);
        }

        com.aspose.slides.internal.encryption.BooleanProperty preset = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(191), com.aspose.slides.internal.encryption.BooleanProperty.class);
        if (preset != null) targetTxProps.getProperties().addProperty(preset);
        com.aspose.slides.internal.encryption.PatternRef fillOverlay = com.aspose.slides.internal.conversion.ValueConverter.castTo(souProps.getProperty(133), com.aspose.slides.internal.encryption.PatternRef.class);
        if (fillOverlay != null) targetTxProps.getProperties().addProperty(fillOverlay);
    }

    /**
     * Writes a child anchor in EMU for a shape inside a group, at 12700 EMU per point. Rotations
     * in [45, 135) or [225, 315) swap width and height about the center. Top-left (100, 50) with
     * size 200 by 80 at 90 degrees gives left (100 - (80 - 200) / 2) * 12700 = 2032000, top (50 -
     * 60) * 12700 = -127000, width 1016000 and height 2540000; at 0 degrees it gives 1270000,
     * 635000, 2540000 and 1016000.
     */
    private static void writeRotatedGeometry(ShapeProperties slwtProperties, PointD topLeft, PointD scale, com.aspose.slides.FlipState flipState) {
        double rtdLeft, rtdTop, w, h;

        // A quarter-turn rotation swaps width and height around the shape's center
        if ((flipState.rotation >= 45f && flipState.rotation < 135f) || (flipState.rotation >= 225f && flipState.rotation < 315f)) {
            rtdLeft = (topLeft.x - (scale.y - scale.x) / 2.0) * 12700.0;
            rtdTop = (topLeft.y - (scale.x - scale.y) / 2.0) * 12700.0;
            w = scale.y * 12700.0;
            h = scale.x * 12700.0;

            slwtProperties.getShapeFlags().setFlipH(flipState.flipH);
            slwtProperties.getShapeFlags().setFlipV(flipState.flipV);
        } else {
            rtdLeft = topLeft.x * 12700.0;
            rtdTop = topLeft.y * 12700.0;
            w = scale.x * 12700.0;
            h = scale.y * 12700.0;

            slwtProperties.getShapeFlags().setFlipH(flipState.flipH);
            slwtProperties.getShapeFlags().setFlipV(flipState.flipV);
        }

        com.aspose.slides.internal.encryption.ChildAnchorRecord ctrlOle =
                new com.aspose.slides.internal.encryption.ChildAnchorRecord();

        // Each value is rounded and converted to int before the bounds are stored, and the record
        // is then added to the shape's properties.
        ctrlOle.setBounds(new Rectangle2(
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(rtdLeft), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(rtdTop), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(w), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(h), 14)));

        slwtProperties.addRecord(ctrlOle);
    }

    /**
     * Writes a client anchor for a top-level shape or control by multiplying the frame values by
     * 8. Rotations in [45, 135) or [225, 315) swap width and height about the center. A frame at
     * (100, 50) sized 200 by 80 gives 800, 400, 1600 and 640 unrotated; at 90 degrees it gives
     * left (100 + 60) * 8 = 1280, top (50 - 60) * 8 = -80, width 640 and height 1600.
     */
    private static void writeFrameGeometry(ShapeProperties slwtProperties, IShapeFrame frame, FlipState flipState) {
        double rtdLeft, rtdTop, w, h;
        float x = frame.getX(), y = frame.getY(), wf = frame.getWidth(), hf = frame.getHeight();

        // A quarter-turn rotation swaps width and height around the frame's center
        if ((flipState.rotation >= 45f && flipState.rotation < 135f) || (flipState.rotation >= 225f && flipState.rotation < 315f)) {
            rtdLeft = (x - (hf - wf) / 2) * 8.0f;
            rtdTop = (y - (wf - hf) / 2) * 8.0f;
            w = hf * 8.0f;
            h = wf * 8.0f;

            slwtProperties.getShapeFlags().setFlipH(flipState.flipH);
            slwtProperties.getShapeFlags().setFlipV(flipState.flipV);
        } else {
            rtdLeft = x * 8.0f;
            rtdTop = y * 8.0f;
            w = wf * 8.0f;
            h = hf * 8.0f;

            slwtProperties.getShapeFlags().setFlipH(flipState.flipH);
            slwtProperties.getShapeFlags().setFlipV(flipState.flipV);
        }

        com.aspose.slides.internal.encryption.ClientAnchorRecord ctrlOle =
                new com.aspose.slides.internal.encryption.ClientAnchorRecord();

        ctrlOle.setBounds(new Rectangle2(
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(rtdLeft), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(rtdTop), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(w), 14),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(IndexMath.round(h), 14)));

        slwtProperties.addRecord(ctrlOle);
    }

    /**
     * Sets the shape-flags atom for a plain shape that is not a group, child or patriarch, and
     * sets the anchor, connector and flip flags. Flips are true only for NullableBool.True, so
     * False and NotDefined both clear them.
     */
    static void writeTransformFlags(ShapeProperties spProps, IShapeFrame ishp,
                                    boolean fHaveAnchor, boolean fConnector,
                                    boolean fHaveSpt) {
        com.aspose.slides.internal.encryption.ShapeFlagsAtom gFlags = spProps.getShapeFlags();
        gFlags.setGroup(false);
        gFlags.setHaveShapeType(fHaveSpt);
        gFlags.setChild(false);
        gFlags.setPatriarch(false);
        gFlags.setHaveAnchor(fHaveAnchor);
        gFlags.setFlipH(ishp.getFlipH() == NullableBool.True);
        gFlags.setFlipV(ishp.getFlipV() == NullableBool.True);
        gFlags.setConnector(fConnector);
        gFlags.setHaveShapeType(true);
    }

    /**
     * Writes the unique id tag and the user tags as a tag container in the client data, the
     * counterpart of the tag reading in applyHyperlinksAndTags. Nothing is written when the unique
     * id tag is off and the shape has no tags.
     */
    private static void writeCustomTags(Container ctx) {
        ConversionLog log = ctx.getContext().getConversionLog();
        com.aspose.slides.internal.encryption.ClientData clientData = ctx.getRecords();
        Shape shape = ctx.getShape();

        if (!((Presentation) shape.getPresentation()).isUniqueIdTagEnabled() && shape.getCustomData().getTags().size() == 0)
            return;

        com.aspose.slides.internal.encryption.RecordType5000Alt tagsBcontainer = new com.aspose.slides.internal.encryption.RecordType5000Alt();

        // The unique id entry comes first; each entry is a record holding a name item marked 0
        // followed by a value item marked 1.
        if (((Presentation) shape.getPresentation()).isUniqueIdTagEnabled()) {
            com.aspose.slides.internal.encryption.RecordType5001 contTag1 = new com.aspose.slides.internal.encryption.RecordType5001();
            tagsBcontainer.getChildren().addItem(contTag1);

            com.aspose.slides.internal.encryption.ListItem name = new com.aspose.slides.internal.encryption.ListItem("AS_UNIQUEID", (short) 0);
            contTag1.getChildren().addItem(name);

            // The invariant culture keeps the number free of local digit or grouping forms, so
            // 12345 is written as "12345", the string restoreUniqueId later receives on read.
            String uniqueIdStr = NumberFormatter.format(shape.getUniqueId(), CultureInfo.getInvariantCulture());
            com.aspose.slides.internal.encryption.ListItem value = new com.aspose.slides.internal.encryption.ListItem(uniqueIdStr, (short) 1);
            contTag1.getChildren().addItem(value);
        }

        // User tags follow in the order getNamesOfTags returns them, each value looked up by its
        // name.
        String[] tagNames = shape.getCustomData().getTags().getNamesOfTags();
        for (int i = 0; i < tagNames.length; i++) {
            com.aspose.slides.internal.encryption.RecordType5001 contTag1 = new com.aspose.slides.internal.encryption.RecordType5001();
            tagsBcontainer.getChildren().addItem(contTag1);

            com.aspose.slides.internal.encryption.ListItem name = new com.aspose.slides.internal.encryption.ListItem(tagNames[i], (short) 0);
            contTag1.getChildren().addItem(name);

            com.aspose.slides.internal.encryption.ListItem value = new com.aspose.slides.internal.encryption.ListItem(shape.getCustomData().getTags().get_Item(tagNames[i]), (short) 1);
            contTag1.getChildren().addItem(value);
        }

        if (tagsBcontainer.getChildren().size() > 0)
            clientData.addRecord(tagsBcontainer);
    }
}
