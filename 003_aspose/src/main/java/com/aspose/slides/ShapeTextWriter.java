/*
 * Converts OLE objects and ActiveX controls between the slide model and the binary record form, in
 * both directions. The two write methods take a shape from a ContextLink and check that its record
 * and storage exist. They then fill an OleObjectFrame or Control from those records, and
 * writeOleObject hands off to readEmbeddedOleObject or readLinkedOleObject by record type. The two
 * add methods go the other way: they append a new record to the container returned by
 * getOrCreateExObjectList, store the binary data as a persist object, take the next object id from
 * the document seed and return that id. resolveProgId, resolveClassId and resolveProgIdType
 * translate between ProgIds, class ids and subtype numbers. The add side writes the same flags,
 * update modes and link path shapes that the read side decodes.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Every member is static; writeShapeRecord and writeProperties are called unqualified and so come
 * from ShapeExporter or its supertypes.
 */
class ShapeTextWriter extends ShapeExporter {
    /**
     * Class ids looked up by resolveProgId: the position of each string is the case number in that
     * switch, and resolveClassId builds the same GUIDs from ProgId prefixes, so reordering or
     * inserting an entry changes which ProgId a control gets unless both methods are changed
     * together. Entries are uppercase so they can match the ROOT-locale uppercased lookup key.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex CLASS_IDS = new com.aspose.slides.internal.conversion.NameIndex(
            "6BF52A52-394A-11D3-B153-00C04F79FAA6",   // 0
            "D27CDB6E-AE6D-11CF-96B8-444553540000",   // 1
            "8BD21D10-EC42-11CE-9E0D-00AA006002F3",   // 2
            "8BD21D20-EC42-11CE-9E0D-00AA006002F3",   // 3
            "8BD21D30-EC42-11CE-9E0D-00AA006002F3",   // 4
            "8BD21D40-EC42-11CE-9E0D-00AA006002F3",   // 5
            "8BD21D50-EC42-11CE-9E0D-00AA006002F3",   // 6
            "8BD21D60-EC42-11CE-9E0D-00AA006002F3",   // 7
            "79176FB0-B7F2-11CE-97EF-00AA006D2776",   // 8
            "DFD181E0-5E2F-11CE-A449-00AA004A803D",   // 9
            "D7053240-CE69-11CD-A777-00DD01143C57",   // 10
            "978C9E23-D4B0-11CE-BF2D-00AA003F40D0",   // 11
            "4C599241-6926-101B-9992-00000B65C6F9",   // 12
            "EAE50EB0-4A62-11CE-BED6-00AA00611080",   // 13
            "6E182020-F460-11CE-9BCD-00AA00608E01",   // 14
            "C62A69F0-16DC-11CE-9E98-00AA00574A4F"    // 15
            );

    /**
     * Fills the OleObjectFrame already attached to the handler shape from its OLE record and
     * storage. The shape record is written first, then picture fill, timestamps, names, icon
     * state, fill, line and effects; after that the embedded or linked reader runs, and last the
     * icon path is taken from the substitute picture. Throws InvalidDataException when the record
     * or storage is missing and NullReferenceException when the component is not an
     * OleObjectFrame.
     */
    static void writeOleObject(ContextLink context) {
        OleObjectShape shape = (OleObjectShape)context.getHandler();
        if (shape.getRecord() == null) throw new InvalidDataException("No linked ExOleContainer for OleObject shape!");
        if (shape.getStorage() == null) throw new InvalidDataException("No ExStg data for OleObject shape!");

        OleObjectFrame frame = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape.getComponent(), OleObjectFrame.class);
        if (frame == null) throw new NullReferenceException("OleObjectFrame isn't created!");

        writeShapeRecord(context);
        // The cast to SlideAtom is unchecked; both readers later cast the same record again to
        // EmbedRecord or LinkRecord.
        com.aspose.slides.internal.encryption.SlideAtom oleRecord = (com.aspose.slides.internal.encryption.SlideAtom)shape.getRecord();
        // A new PictureFillFormat owned by this frame replaces its picture format, and
        // applyPictureFill then fills it from the shape's properties.
        frame.pictureFormat = new PictureFillFormat(frame);
        applyPictureFill(frame.pictureFormat, shape);
        applyPatternRef(frame, shape);
        // Missing ProgId, name or menu-name atoms become empty strings rather than null, so later
        // calls such as resolveProgIdType and toLower receive a string.
        frame.setObjectProgId(oleRecord.getProgIdAtom() != null ? oleRecord.getProgIdAtom().getText() : "");
        frame.setObjectName(oleRecord.getNameAtom() != null ? oleRecord.getNameAtom().getText() : "");
        // The object-info flags carry the display state: any value other than 1 marks the frame as
        // shown as an icon, and the raw value is kept as depth so addOleObject can write it back
        // unchanged. For example, flags 4 gives icon true and depth 4.
        frame.setObjectIconInternal(oleRecord.getObjectInfo().getFlags() != 1);
        frame.getFrameSettings().setDepth(oleRecord.getObjectInfo().getFlags());
        frame.getFrameSettings().setTitle(oleRecord.getMenuNameAtom() != null ? oleRecord.getMenuNameAtom().getText() : "");
        FillFormatConverter.readLegacyFill((com.aspose.slides.FillFormat)frame.getFillFormat(), shape);
        LineFormatConverter2.readLineFormat(frame.getLineFormat(), (byte)2, false, shape);
        EffectFormatConverter.applyEffectList(frame.getEffectFormat(), shape);

        // Only the low 16 bits of the record type are compared. 0xFCC means embedded and 0xFCE means
        // linked; any other value throws, so no partly filled frame goes unreported.
        switch (shape.getRecord().getHeader().getType() & 0xffff) {
            case 0xFCC:
                readEmbeddedOleObject(shape);
                break;
            case 0xFCE:
                readLinkedOleObject(shape);
                break;
            default:
                throw new ArgumentOutOfRangeException("Unknown ExContainer for OleObjectFrame!");
        }

        // The image is read only after the embedded or linked reader has run; the cast assumes the
        // substitute picture's image is a PPImage.
        PPImage image = (PPImage)frame.getSubstitutePictureFormat().getPicture().getImage();
        // Only icon frames with a metafile image get an icon path. A WMF goes through exportToPdf
        // and an EMF through exportToPdfWithFonts, each returning its text through the one-element
        // array; any other metafile content type leaves the path as the empty string, while the
        // image index is still recorded.
        if (frame.isObjectIcon() && image != null && image.isMetafile()) {
            String s = "";
            if ("image/x-wmf".equals(image.getContentType())) {
                String[] ss = new String[] { s };
                com.aspose.slides.internal.openxml.ImageFormats.exportToPdf(image.getBinaryData(), ss);
                s = ss[0];
            }
            else if ("image/x-emf".equals(image.getContentType())) {
                String[] ss = new String[] { s };
                com.aspose.slides.internal.openxml.ImageFormats.exportToPdfWithFonts(image.getBinaryData(), ss);
                s = ss[0];
            }
            frame.iconPath = s;
            frame.iconIndex = image.getIndex();
        }
    }

    /**
     * Fills link data for a linked object. The storage bytes are parsed as an OleObject. From its
     * link info, the absolute target becomes linkPath and the display name; the relative target
     * becomes the relative link path and, when the document was loaded from a path, a full path
     * beside the document. Update mode and layout are set last and run even when parsing failed.
     */
    private static void readLinkedOleObject(OleObjectShape shape) {
        com.aspose.slides.internal.encryption.LinkRecord linkRecord = (com.aspose.slides.internal.encryption.LinkRecord)shape.getRecord();
        com.aspose.slides.internal.encryption.ExternalOleStorage storage = shape.getStorage();

        OleObjectFrame frame = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape.getComponent(), OleObjectFrame.class);
        // The linked flag is set before parsing, so a corrupted stream still yields a frame marked
        // as linked.
        frame.setLinked(true);

        com.aspose.slides.internal.encryption.OleObject oleObject = null;
        try {
            oleObject = new com.aspose.slides.internal.encryption.OleObject(storage.getData());
        }
        catch (EndOfStreamException e1) {
            String s = "OleObject is corrupted: ";
            ISlide slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape.getSlideData().getSlide(), ISlide.class);
            if (slide != null) {
                s = com.aspose.slides.ms.System.StringExtensions.concat(
                        "OleObject on slide #",
                        com.aspose.slides.ms.System.IntegerParser.toString(slide.getSlideNumber()),
                        " is corrupted: ");
            }

            shape.getSlideData().getDeserializationContext().warn(com.aspose.slides.ms.System.StringExtensions.concat(s, e1.getMessage()), 1);
        }

        if (oleObject != null && oleObject.getLinkInfo() != null) {
            com.aspose.slides.internal.encryption.PathReference target = oleObject.getLinkInfo().getTarget();
            com.aspose.slides.internal.encryption.AnsiPath filePath = com.aspose.slides.internal.conversion.ValueConverter.castTo(target.getMoniker(), com.aspose.slides.internal.encryption.AnsiPath.class);
            // A plain file moniker prefers its wide name and falls back to the ANSI name only when
            // the wide name is null. This absolute path is also stored in frame settings, where
            // the RuntimeException handler below can restore it.
            if (filePath != null) {
                frame.linkPath = filePath.getWideName();
                if (frame.linkPath == null) frame.linkPath = filePath.getAnsiPath();
                frame.getFrameSettings().setLinkPath(frame.linkPath);
            }
            else {
                // A composite moniker, like the one addOleObject builds for paths containing "!",
                // supplies its own joined path; that path is not copied to frame settings.
                com.aspose.slides.internal.encryption.PathContainer pathContainer = com.aspose.slides.internal.conversion.ValueConverter.castTo(target.getMoniker(), com.aspose.slides.internal.encryption.PathContainer.class);
                if (pathContainer != null) frame.linkPath = pathContainer.getPath();
            }

            // The display name comes from the moniker's path whatever its kind, and is left unset
            // when there is no moniker.
            if (target.getMoniker() != null) frame.setLinkDisplayName(target.getMoniker().getPath());

            // Errors while resolving the relative path are caught here, so the class id below is
            // still copied.
            try {
                com.aspose.slides.internal.encryption.PathReference relativeTarget = oleObject.getLinkInfo().getRelativeTarget();
                if (relativeTarget != null) {
                    String path = com.aspose.slides.ms.System.StringExtensions.EMPTY;
                    com.aspose.slides.internal.encryption.AnsiPath relativeFile = com.aspose.slides.internal.conversion.ValueConverter.castTo(relativeTarget.getMoniker(), com.aspose.slides.internal.encryption.AnsiPath.class);
                    if (relativeFile != null) {
                        path = relativeFile.getWideName();
                        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(path)) path = relativeFile.getAnsiPath();
                    }
                    else {
                        com.aspose.slides.internal.encryption.PathContainer relativeContainer = com.aspose.slides.internal.conversion.ValueConverter.castTo(relativeTarget.getMoniker(), com.aspose.slides.internal.encryption.PathContainer.class);
                        if (relativeContainer != null) path = relativeContainer.getPath();
                    }

                    // Empty paths, URLs and the "???" marker are not treated as relative file
                    // paths; they leave linkPath and the relative link path as they were.
                    if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(path) && (!com.aspose.slides.internal.util.PathHelper.isUrl(path) &&
                        !com.aspose.slides.ms.System.StringExtensions.equals("???", path))) {
                        // Drops one leading parent-directory step, the counterpart of the ".."
                        // that addOleObject prepends when writing. For example, with '/' as
                        // separator, "../data.xls" becomes "data.xls"; the length check keeps a
                        // bare "../" unchanged.
                        if (com.aspose.slides.ms.System.StringExtensions.startsWith(path,
                                com.aspose.slides.ms.System.StringExtensions.concat("..", com.aspose.slides.internal.util.PathHelper.DIRECTORY_SEPARATOR)) &&
                                path.length() > 3)
                            path = com.aspose.slides.ms.System.StringExtensions.substring(path, 3);

                        // On Unix and macOS, backslashes are turned into the platform separator
                        // before the path is stored and combined with the document directory
                        // below.
                        if (com.aspose.slides.internal.util.PlatformInfo.IS_UNIX || com.aspose.slides.internal.util.PlatformInfo.IS_MACOS)
                            path = com.aspose.slides.ms.System.StringExtensions.replace(path, '\\', com.aspose.slides.internal.util.PathHelper.DIRECTORY_SEPARATOR);

                        frame.getFrameSettings().setRelativeLinkPath(path);
                        // When the document was loaded from a file, linkPath is rebuilt as the
                        // full path of the relative path under the document's directory, with
                        // leading separators trimmed first. For example, a document at
                        // /docs/deck.ppt and relative path data.xls give /docs/data.xls.
                        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(shape.getSlideData().getDeserializationContext().getLoadSource().documentPath)) {
                            String s = com.aspose.slides.internal.util.PathHelper.getDirectoryName(shape.getSlideData().getDeserializationContext().getLoadSource().documentPath);
                            String s1 = com.aspose.slides.ms.System.StringExtensions.trimStart(path,
                                    com.aspose.slides.internal.util.PathHelper.DIRECTORY_SEPARATOR);
                            frame.linkPath = new com.aspose.slides.ms.pbdb106a0.fileio.FileInfo(com.aspose.slides.internal.util.PathHelper.combinePath(s, s1)).getFullPath();
                        }
                    }
                }
            }
            catch (ArgumentException aE) {
                com.aspose.slides.internal.openxml.ValueHelper.swallow(aE);
                frame.linkPath = "???";
            }
            catch (RuntimeException ex) {
                com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(frame.getFrameSettings().getLinkPath()))
                    frame.linkPath = frame.getFrameSettings().getLinkPath();

            }

            // The class id is kept in frame settings; addOleObject copies it back into the new
            // link info.
            frame.getFrameSettings().copyClassIdTo(oleObject.getLinkInfo().getClassId().copy());
        }

        // Update mode 1 means automatic. addOleObject writes 1 for automatic and 3 otherwise, so
        // any value other than 1 reads as manual.
        frame.updateAutomatic = linkRecord.getPropertiesAtom().getUpdateMode() == 1;
        frame.getFrameSettings().setLayout(linkRecord.getLayoutData());
    }

    /**
     * Fills embedded data for an embedded object, or drops the shape entirely when its frame sits
     * in a placeholder of type 4 or 5. Otherwise the storage bytes become the frame's embedded
     * data and OleDataReader tries to recognise the contents. When it cannot, the ProgId registry
     * supplies the content path and extension. The record's property atom is then copied to frame
     * settings, and missing file data and extension get defaults.
     */
    private static void readEmbeddedOleObject(OleObjectShape shape) {
        com.aspose.slides.internal.encryption.EmbedRecord embedRecord = (com.aspose.slides.internal.encryption.EmbedRecord)shape.getRecord();
        com.aspose.slides.internal.encryption.ExternalOleStorage storage = shape.getStorage();
        OleObjectFrame frame = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape.getComponent(), OleObjectFrame.class);

        if (frame.getPlaceholder() != null && (frame.getPlaceholder().getType() == 4 ||
                frame.getPlaceholder().getType() == 5)) {
            // Both the component and the entry in the slide's links map, keyed by the shape node's
            // offset, are removed; none of the steps below run for this shape.
            shape.removeComponent();
            shape.getSlideData().getLinksById().removeItemByKey(shape.getNode().getOffset());
        }
        else {
            try {
                frame.setEmbeddedData(storage.getData());
            }
            catch (com.aspose.slides.internal.io.DataCorruptedException corruptedException) {
                String s = "Embedded OLE-object is corrupted";
                ISlide slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(shape.getSlideData().getSlide(), ISlide.class);
                if (slide != null) {
                    s = com.aspose.slides.ms.System.StringExtensions.concat(
                            "Embedded OLE-object on slide #",
                            com.aspose.slides.ms.System.IntegerParser.toString(slide.getSlideNumber()),
                            " is corrupted: ");
                }

                shape.getSlideData().getDeserializationContext().warn(s, 1);
                frame.getEmbeddingSettings().setCorrupted(true);
            }

            // Only non-empty OLE data is inspected, and the stream is disposed in finally whatever
            // tryReadOleData does.
            if (frame.getOleData() != null && frame.getOleData().length > 0) {
                com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream(frame.getOleData());
                try {
                    if (!OleDataReader.tryReadOleData(stream, frame, shape.getSlideData().getDeserializationContext())) {
                        // The registry is keyed by lower-cased ProgId, so "Excel.Sheet.12" is
                        // looked up as "excel.sheet.12"; a ProgId absent from the registry leaves
                        // content path and extension unset.
                        String s = com.aspose.slides.ms.System.StringExtensions.toLower(frame.getObjectProgId());
                        if (OleProgIdRegistry.getRegistry().containsKey(s)) {
                            frame.setContentPath(
                                    OleProgIdRegistry.getRegistry().get_Item(s).getPath());
                            frame.getFileSettings().setEmbeddedFileExtension(
                                    OleProgIdRegistry.getRegistry().get_Item(s).getId());
                        }
                    }
                }
                finally {
                    if (stream != null) stream.dispose();
                }
            }

            OleFrameSettings settings = frame.getFrameSettings();

            // Flags, mode and align are copied so addOleObject can write them back into a new
            // embed properties atom.
            settings.setFlags(embedRecord.getPropertiesAtom().getFlags());
            settings.setMode(embedRecord.getPropertiesAtom().getMode());
            settings.setAlign(embedRecord.getPropertiesAtom().getAlign());

            settings.setLayout(embedRecord.getLayoutData());

            // When OLE data exists but no embedded file data was extracted, the raw OLE data
            // stands in for it, and a missing extension defaults to "bin". With no OLE data at
            // all, the frame gets a fresh OleEmbeddedDataInfo instead.
            if (frame.getOleData() != null) {
                if (frame.getFileSettings().getEmbeddedFileData() == null) {
                    frame.getFileSettings().setEmbeddedFileData(frame.getOleData());
                }
                if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(frame.getFileSettings().getEmbeddedFileExtension()))
                {
                    frame.getFileSettings().setEmbeddedFileExtension("bin");
                }
            }
            else {
                frame.setEmbeddedDataInfo(new OleEmbeddedDataInfo());
            }
        }
    }

    /**
     * Fills the Control attached to the handler shape from its ActiveX record and storage. Bounds,
     * flip and rotation come from the shape's drawing properties, while the binary, class id,
     * substitute picture and name come from the record and storage. The link data then takes the
     * object info, ProgId, menu name and property atom, so addControl can write them back. Throws
     * InvalidDataException when record or storage is missing.
     */
    static void writeOleControl(ContextLink context) {
        ControlShape controlShape = (ControlShape)context.getHandler();
        if (controlShape.getRecord() == null) {
            throw new InvalidDataException("No linked ExOleContainer for OleControl shape!");
        }
        if (controlShape.getStorage() == null) {
            throw new InvalidDataException("No ExStg data for OleControl shape!");
        }

        Control control = com.aspose.slides.internal.conversion.ValueConverter.castTo(controlShape.getComponent(), Control.class);
        com.aspose.slides.internal.encryption.ControlRecord controlRecord = (com.aspose.slides.internal.encryption.ControlRecord)controlShape.getRecord();
        ControlLinkData linkData = control.getLinkData();
        com.aspose.slides.internal.encryption.ShapeProperties drawingContext = context.getDataRecord();

        PointD position = new PointD();
        PointD size = new PointD();
        FlipState flipState = new FlipState();
        // BoundsCalculator.calculate returns its three results through these one-element arrays;
        // they are then copied back into the local values.
        PointD[] positions = {position};
        PointD[] sizes = {size};
        FlipState[] flipStates = {flipState};
        BoundsCalculator.calculate(drawingContext, positions, sizes, flipStates);
        positions[0].copyTo(position);
        sizes[0].copyTo(size);
        flipStates[0].copyTo(flipState);
        // Flips are stored as bytes, 1 for flipped and 0 otherwise.
        control.setFrame(new ShapeFrame(position.x, position.y,
            size.x, size.y,
            flipState.flipH ? (byte)1 : (byte)0,
            flipState.flipV ? (byte)1 : (byte)0,
            flipState.rotation));

        // The storage bytes become the control's binary, which addControl writes back into a new
        // storage.
        control.setActiveXControlBinary(controlShape.getStorage().getData());
        // The class id is derived from the ProgId text by prefix match; an unknown ProgId yields
        // the empty GUID.
        control.setClassId(resolveClassId(controlRecord.getProgIdAtom().getText()).copy());

        applyPictureFill((PictureFillFormat)control.getSubstitutePictureFormat(), controlShape);

        control.setName(controlRecord.getNameAtom() != null
                ? controlRecord.getNameAtom().getText()
                : com.aspose.slides.ms.System.StringExtensions.EMPTY);

        writeProperties(linkData, drawingContext);
        linkData.setBindingData(controlRecord.getObjectInfo());
        // Keeping the ProgId and menu name in link data lets addControl reuse them instead of
        // deriving them from the class id.
        linkData.setLinkName(controlRecord.getProgIdAtom().getText());
        linkData.setLinkTarget(controlRecord.getMenuNameAtom().getText());
        linkData.setTypeInfo(controlRecord.getPropertiesAtom());
    }

    /**
     * Appends a new control record and its storage to the document and returns the object id. The
     * record goes into the list container, and the ActiveX binary is registered as a persist
     * object whose persist id the object info then references. The object id is taken from the
     * document seed, which is incremented so the next object gets a new one. Calling this twice
     * for the same control adds two records.
     */
    static long addControl(Control control, Container container) {
        ColorMapOwner owner = container.getContext();
        ConversionLog log = owner.getConversionLog();
        com.aspose.slides.internal.encryption.ControlRecord controlRecord = new com.aspose.slides.internal.encryption.ControlRecord();
        // getOrCreateExObjectList returns the container that holds the object records together
        // with the document info carrying the object id seed.
        com.aspose.slides.internal.encryption.DocumentContainer root = log.getSlideByKeyMap().getDocumentContainer().getOrCreateExObjectList();
        root.getRecords().addItem(controlRecord);
        com.aspose.slides.internal.encryption.ExternalOleStorage storage = new com.aspose.slides.internal.encryption.ExternalOleStorage();
        storage.setData(control.getActiveXControlBinary());
        storage.setStorageId(log.getSlideByKeyMap().addPersistObject(storage));
        com.aspose.slides.internal.encryption.ObjectInfo objectInfo = controlRecord.getObjectInfo();
        // Flags 1 and version 2 are fixed for controls; addOleObject sets other values for OLE
        // frames.
        objectInfo.setFlags(1);
        objectInfo.setVersion(2);
        // Reads and then bumps the seed: with seed 7, this control gets 7 and the next object
        // added gets 8.
        long nextId = root.getDocumentInfo().getObjectIdSeed();
        root.getDocumentInfo().setObjectIdSeed(nextId + 1L);
        objectInfo.setId(nextId);

        // A ProgId is derived from the class id only when link data has none, as for a control not
        // loaded by writeOleControl. The link target is filled only inside this branch, and only
        // when it is also null.
        if (control.getLinkData().getLinkName() == null)
        {
            control.getLinkData().setLinkName(resolveProgId(control.getClassId().copy()));
            if (control.getLinkData().getLinkTarget() == null)
            {
                if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(control.getLinkData().getLinkName()))
                {
                    control.getLinkData().setLinkTarget("");
                }
                else
                {
                    // The target name is a fixed prefix plus the second dot-separated part of the
                    // ProgId, or the first part when there is no dot. For example,
                    // "Forms.TextBox.1" splits into Forms, TextBox and 1 and gives the prefix plus
                    // "TextBox", while "MPlayer" gives the prefix plus "MPlayer".
                    String[] ss = com.aspose.slides.ms.System.StringExtensions.split(control.getLinkData().getLinkName(), '.');
                    if (ss.length > 1)
                    {
                        control.getLinkData().setLinkTarget(
                            com.aspose.slides.ms.System.StringExtensions.concat("Microsoft Forms 2.0 ", ss[1]));
                    }
                    else
                    {
                        control.getLinkData().setLinkTarget(
                            com.aspose.slides.ms.System.StringExtensions.concat("Microsoft Forms 2.0 ", ss[0]));
                    }
                }
            }
        }

        // The subtype comes from the final ProgId, so a ProgId resolved from the class id above is
        // classified too.
        objectInfo.setSubType(resolveProgIdType(control.getLinkData().getLinkName()));

        objectInfo.setPersistIdRef(storage.getPersistId());
        controlRecord.getNameAtom().setText(control.getName());
        controlRecord.getProgIdAtom().setText(control.getLinkData().getLinkName());
        controlRecord.getMenuNameAtom().setText(control.getLinkData().getLinkTarget());
        controlRecord.getPropertiesAtom().setSlideId(owner.getPersistReference().getSlideId());

        return objectInfo.getObjectId();
    }

    /**
     * Appends a new link or embed record for the frame and returns its object id. A linked frame
     * gets its link info serialised as an OleObject stream into the storage. An embedded frame
     * stores its OLE bytes, wrapped when the registry calls for it, or empty data when it was
     * marked corrupted. The storage is registered as a persist object, the object info gets flags,
     * version, a fresh id from the document seed and a subtype, and the kind-specific properties
     * atom plus name, ProgId and title are filled.
     */
    static long addOleObject(OleObjectFrame frame, Container container) {
        ColorMapOwner owner = container.getContext();
        ConversionLog log = owner.getConversionLog();
        com.aspose.slides.internal.encryption.DocumentContainer root = log.getSlideByKeyMap().getDocumentContainer().getOrCreateExObjectList();
        com.aspose.slides.internal.encryption.SlideAtom oleRecord;

        if (frame.isObjectLink()) {
            oleRecord = new com.aspose.slides.internal.encryption.LinkRecord();
        }
        else {
            oleRecord = new com.aspose.slides.internal.encryption.EmbedRecord();
        }

        // The record is added to the list before its fields are filled; the cast is needed because
        // oleRecord is declared as SlideAtom.
        root.getRecords().addItem((com.aspose.slides.internal.encryption.Record)oleRecord);

        com.aspose.slides.internal.encryption.ExternalOleStorage storage;

        if (frame.isObjectLink()) {
            com.aspose.slides.internal.encryption.OleObject oleObject = new com.aspose.slides.internal.encryption.OleObject();
            oleObject.getLinkInfo().setFlags(1);
            // The class id stored by readLinkedOleObject, or set by the caller, is written back
            // into the link info.
            oleObject.getLinkInfo().setClassId(frame.getFrameSettings().getClassId().copy());

            String s = "!";
            // The "!" separates a file path from an item inside it. i is 1 when frame settings
            // hold an absolute link path, which then takes priority over linkPathLong.
            int separatorIndex = com.aspose.slides.ms.System.StringExtensions.indexOf(frame.getLinkPathLong(), s);
            int i = !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(frame.getFrameSettings().getLinkPath()) ? 1 : 0;
            com.aspose.slides.internal.encryption.AnsiPath filePath = null;
            com.aspose.slides.internal.encryption.UnicodePath itemPath = null;
            com.aspose.slides.internal.encryption.AnsiPath targetPath;

            // A composite file-plus-item moniker is built only when linkPathLong has "!" after its
            // first character and no settings path exists; createLinkPath returns the two new
            // parts through the arrays. In every other case a single ANSI-path moniker is used and
            // itemPath stays null.
            if (separatorIndex > 0 && i == 0) {
                com.aspose.slides.internal.encryption.AnsiPath[] filePaths = {filePath};
                com.aspose.slides.internal.encryption.UnicodePath[] itemPaths = {itemPath};
                oleObject.getLinkInfo().setTarget(new com.aspose.slides.internal.encryption.PathReference(
                        createLinkPath(filePaths, itemPaths)));
                targetPath = filePaths[0];
                itemPath = itemPaths[0];
            }
            else {
                oleObject.getLinkInfo().setTarget(new com.aspose.slides.internal.encryption.PathReference(new com.aspose.slides.internal.encryption.AnsiPath()));
                targetPath = (com.aspose.slides.internal.encryption.AnsiPath)oleObject.getLinkInfo().getTarget().getMoniker();
            }

            // Picks the target text in priority order: the settings path, then the "???" marker
            // kept as raw ANSI text, then a split at "!", and otherwise the whole linkPathLong.
            // The split branch is reached only when the composite moniker exists, so itemPath is
            // set there.
            if (i != 0) targetPath.setPath(frame.getFrameSettings().getLinkPath());
            else if (com.aspose.slides.ms.System.StringExtensions.equals("???", frame.getLinkPathLong())) {
                targetPath.setAnsiPath(frame.getLinkPathLong());
            }
            else if (separatorIndex > 0) {
                // Splits at the first "!": for "C:\a.xls!Sheet1!R1C1" the separator is at 8, so
                // the file part is "C:\a.xls" and the item, starting at 9 with length 20 - 8 - 1 =
                // 11, is "Sheet1!R1C1". The item moniker gets "!" as its first path and that rest
                // as its second.
                String s1 = com.aspose.slides.ms.System.StringExtensions.substring(frame.getLinkPathLong(), 0, separatorIndex);
                targetPath.setPath(s1);
                String s2 = com.aspose.slides.ms.System.StringExtensions.substring(frame.getLinkPathLong(),
                        separatorIndex + 1, frame.getLinkPathLong().length() - s1.length() - 1);
                itemPath.setFirstPath(s);
                itemPath.setSecondPath(s2);
            }
            else {
                targetPath.setPath(frame.getLinkPathLong());
            }

            // A relative link path is written the same way, prefixed with the parent-directory
            // step that readLinkedOleObject strips. "data.xls" becomes ".." combined with
            // "data.xls", and "data.xls!Sheet1" gets a composite moniker whose file part is that
            // combination and whose item is "Sheet1".
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(frame.getFrameSettings().getRelativeLinkPath())) {
                int relativeSeparatorIndex = com.aspose.slides.ms.System.StringExtensions.indexOf(frame.getFrameSettings().getRelativeLinkPath(), s);
                if (relativeSeparatorIndex > 0) {
                    // targetPath only seeds the array; createLinkPath replaces it with a new
                    // AnsiPath, so the absolute target above is not changed.
                    com.aspose.slides.internal.encryption.AnsiPath[] filePaths = {targetPath};
                    com.aspose.slides.internal.encryption.UnicodePath[] itemPaths = {itemPath};
                    oleObject.getLinkInfo().setRelativeTarget(new com.aspose.slides.internal.encryption.PathReference(
                            createLinkPath(filePaths, itemPaths)));
                    com.aspose.slides.internal.encryption.AnsiPath relativeFile = filePaths[0];
                    com.aspose.slides.internal.encryption.UnicodePath relativeItem = itemPaths[0];

                    String s1 = com.aspose.slides.ms.System.StringExtensions.substring(frame.getFrameSettings().getRelativeLinkPath(), 0, relativeSeparatorIndex);
                    relativeFile.setAnsiPath(com.aspose.slides.internal.util.PathHelper.combinePath("..", s1));
                    String s2 = com.aspose.slides.ms.System.StringExtensions.substring(frame.getFrameSettings().getRelativeLinkPath(),
                            relativeSeparatorIndex + 1, frame.getFrameSettings().getRelativeLinkPath().length() - s1.length() - 1);
                    relativeItem.setFirstPath(s);
                    relativeItem.setSecondPath(s2);
                }
                else {
                    oleObject.getLinkInfo().setRelativeTarget(new com.aspose.slides.internal.encryption.PathReference(new com.aspose.slides.internal.encryption.AnsiPath()));
                    ((com.aspose.slides.internal.encryption.AnsiPath)oleObject.getLinkInfo().getRelativeTarget().getMoniker()).setAnsiPath(
                            com.aspose.slides.internal.util.PathHelper.combinePath("..", frame.getFrameSettings().getRelativeLinkPath()));
                }
            }

            // The whole OleObject, with both targets, is serialised into the storage data. The
            // stream is disposed even if writing throws, and in that case the exception leaves
            // this method.
            com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
            try {
                oleObject.writeOleStream(stream);
                storage = new com.aspose.slides.internal.encryption.ExternalOleStorage();
                storage.setData(stream.toArray());
            }
            finally {
                if (stream != null) stream.dispose();
            }
        }
        else {
            storage = new com.aspose.slides.internal.encryption.ExternalOleStorage();
            // A frame flagged as corrupted on load gets empty storage rather than its data.
            if (frame.getEmbeddingSettings().isCorrupted()) {
                storage.setData(new byte[0]);
            }
            else {
                storage.setData(getOleBinaryData(frame));
            }
        }

        // Registering the storage yields the storage id; its persist id is referenced from the
        // object info further down.
        storage.setStorageId(log.getSlideByKeyMap().addPersistObject(storage));
        com.aspose.slides.internal.encryption.ObjectInfo objectInfo = oleRecord.getObjectInfo();
        // A positive depth kept from loading is written back as the flags. Otherwise icon frames
        // get 4 and others get 1, matching writeOleObject, which treats any value other than 1 as
        // an icon. For example, a new icon frame with depth 0 gets 4.
        objectInfo.setFlags(frame.getFrameSettings().getDepth() > 0 ? frame.getFrameSettings().getDepth(): frame.isObjectIcon() ? 4 : 1);
        // Version is 1 for links and 0 for embeddings.
        objectInfo.setVersion(frame.isObjectLink() ? 1 : 0);
        // Uses the same document-wide seed as addControl, so controls and OLE objects draw their
        // ids from one sequence.
        long nextId = root.getDocumentInfo().getObjectIdSeed();
        root.getDocumentInfo().setObjectIdSeed(nextId + 1L);
        objectInfo.setId(nextId);
        objectInfo.setSubType(resolveProgIdType(frame.getObjectProgId()));

        OleFrameSettings settings = frame.getFrameSettings();
        objectInfo.setPersistIdRef(storage.getPersistId());

        if (frame.isObjectLink()) {
            com.aspose.slides.internal.encryption.LinkProperties linkProperties = ((com.aspose.slides.internal.encryption.LinkRecord)oleRecord).getPropertiesAtom();
            linkProperties.setSlideId(owner.getPersistReference().getSlideId());
            // Automatic update is written as 1 and manual as 3; readLinkedOleObject reads only 1
            // as automatic.
            linkProperties.setUpdateMode(frame.getUpdateAutomatic() ? 1 : 3);
        }
        else {
            com.aspose.slides.internal.encryption.OleEmbedProperties embedProperties = ((com.aspose.slides.internal.encryption.EmbedRecord)oleRecord).getPropertiesAtom();
            // Count, flags, align and mode come from frame settings, where readEmbeddedOleObject
            // stored flags, align and mode on load.
            embedProperties.setCount(settings.getCount());
            embedProperties.setFlags(settings.getFlags());
            embedProperties.setAlign(settings.getAlign());
            embedProperties.setMode(settings.getMode());
        }

        oleRecord.getNameAtom().setText(frame.getObjectName());
        oleRecord.getProgIdAtom().setText(frame.getObjectProgId());
        oleRecord.getMenuNameAtom().setText(settings.getTitle());

        return objectInfo.getObjectId();
    }


    /**
     * Checks that the shape carries an external-object reference, then sets picture fill mode 1
     * and writes the fill properties from the shape into the given format. Throws
     * ArgumentNullException for a null format, and PptException through getShapeProperties.
     */
    private static void applyPictureFill(PictureFillFormat pictureFillFormat, ExternalObjectShape shape) {
        if (pictureFillFormat == null) throw new ArgumentNullException("pictureFillFormat");

        // Called only for its check; the returned properties are not used here.
        getShapeProperties(shape);

        pictureFillFormat.setPictureFillMode(1);
        PictureFillFormatWriter.writeFillProperties(pictureFillFormat, 0xffffffffL, shape);
    }

    /**
     * Reads property 267 from the shape's text properties and, when it is a PatternRef, copies its
     * value into frame settings as timestamps; otherwise the timestamps are left as they were.
     * Throws PptException through getShapeProperties when the shape lacks an external-object
     * reference.
     */
    private static void applyPatternRef(OleObjectFrame objFrame, ExternalObjectShape shape) {
        if (objFrame == null) throw new ArgumentNullException("pictureFillFormat");

        com.aspose.slides.internal.encryption.PatternRef patternRef = com.aspose.slides.internal.conversion.ValueConverter.castTo(
                getShapeProperties(shape).getTextProperties().getProperties().getProperty(267), com.aspose.slides.internal.encryption.PatternRef.class);
        if (patternRef != null) objFrame.getFrameSettings().copyTimestampsTo(
                new com.aspose.slides.ms.System.ValueHolder<>(Long.valueOf(patternRef.getValue())));
    }

    /**
     * Returns the shape's data record, throwing PptException unless it has client data with an
     * external-object reference. It is the shared precondition check for the picture-fill and
     * pattern helpers.
     */
    private static com.aspose.slides.internal.encryption.ShapeProperties getShapeProperties(ExternalObjectShape shape) {
        com.aspose.slides.internal.encryption.ShapeProperties shapeProperties = shape.getDataRecord();

        if (shapeProperties == null || shapeProperties.getClientData() == null || shapeProperties.getClientData().getExObjRef() == null)
            throw new PptException("Frame is not an OleObjectFrame_PPT.");

        return shapeProperties;
    }

    /**
     * Builds a composite moniker of exactly two parts, a file path followed by an item path. Both
     * new parts are returned through element 0 of the arrays, so the caller can fill them in after
     * the container exists; any value already in the arrays is overwritten.
     */
    private static com.aspose.slides.internal.encryption.PathContainer createLinkPath(com.aspose.slides.internal.encryption.AnsiPath[] filePaths,
            com.aspose.slides.internal.encryption.UnicodePath[] itemPaths) {
        com.aspose.slides.internal.encryption.PathContainer container = new com.aspose.slides.internal.encryption.PathContainer();
        container.setMonikerCount(2L);

        filePaths[0] = new com.aspose.slides.internal.encryption.AnsiPath();
        itemPaths[0] = new com.aspose.slides.internal.encryption.UnicodePath();
        container.setMonikers(new com.aspose.slides.internal.encryption.PathReference[] {
            new com.aspose.slides.internal.encryption.PathReference(filePaths[0]),
            new com.aspose.slides.internal.encryption.PathReference(itemPaths[0])} );
        return container;
    }

    /**
     * Chooses the bytes to store for an embedded frame. Wrapping applies only when all of these
     * hold: the embedded file data is non-empty and the same length as the OLE data, the
     * lower-cased ProgId maps to a registry entry marked as an OLE embedding, and the reverse map
     * holds that ProgId. The file data is then wrapped with the key found for it; in every other
     * case the raw OLE data is returned unchanged.
     */
    private static byte[] getOleBinaryData(OleObjectFrame frame) {
        byte[] embeddedFileData = frame.getFileSettings().getEmbeddedFileData();
        if (embeddedFileData != null && embeddedFileData.length > 0 && embeddedFileData.length == frame.getOleData().length) {
            EmbeddedPartInfo partInfo = null;
            String s = com.aspose.slides.ms.System.StringExtensions.toLowerCase(frame.getObjectProgId());
            EmbeddedPartInfo[] parts = {partInfo};
            // tryGetValue returns the entry through the array; the && keeps isOleEmbedding from
            // being called when the lookup fails.
            boolean found = OleProgIdRegistry.getRegistry().tryGetValue(s, parts) && parts[0].isOleEmbedding();
            partInfo = parts[0];

            if (found) {
                // indexOfValue gives -1 when no reverse-map entry has this ProgId as its value,
                // and that case falls through to the raw data.
                int indexOfValue = OleProgIdRegistry.getReverseMap().indexOfValue(s);
                if (indexOfValue != -1) {
                    return OleProgIdRegistry.wrapOleData(embeddedFileData, s,
                            OleProgIdRegistry.getReverseMap().getKeys().get_Item(indexOfValue).copy());
                }
            }
        }

        return frame.getOleData();
    }

    /**
     * Maps a ProgId to a subtype number by case-insensitive prefix match, testing prefixes in
     * order and stopping at the first hit; null, empty or unknown ProgIds give 0. For example,
     * "Excel.Sheet.12" lowers to "excel.sheet.12", starts with "excel.sheet" and gives 3, while
     * "Excel.Chart.8" gives 14. Several prefixes share 5 and 15, and a new prefix that begins with
     * an existing one must go before it.
     */
    private static int resolveProgIdType(String s) {
        int i = 0;

        if (s != null && !com.aspose.slides.ms.System.StringExtensions.equals(s, com.aspose.slides.ms.System.StringExtensions.EMPTY)) {
            String s1 = com.aspose.slides.ms.System.StringExtensions.toLowerCase(s);
            if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "word.document") == 0) {
                i = 2;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "excel.sheet") == 0) {
                i = 3;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "msgraph") == 0) {
                i = 4;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "ogrchart") == 0) {
                i = 5;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "msorgchart") == 0) {
                i = 5;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "orgpluswopx") == 0) {
                i = 5;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "equation") == 0) {
                i = 6;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "mswordart") == 0) {
                i = 7;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "soundrec") == 0) {
                i = 8;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "msproject") == 0) {
                i = 12;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "note") == 0) {
                i = 13;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "excel.chart") == 0) {
                i = 14;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "mplayer") == 0) {
                i = 15;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "midfile") == 0) {
                i = 15;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "avifile") == 0) {
                i = 15;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "wordpad") == 0) {
                i = 16;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "visio") == 0) {
                i = 17;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "word.opendocument") == 0) {
                i = 18;
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "excel.opendocument") == 0) {
                i = 19;
            }
        }

        return i;
    }

    /**
     * Turns a class id back into a ProgId. The empty GUID gives an empty string; otherwise the
     * uppercased text of the id is looked up in CLASS_IDS and its index picks the name, and
     * unknown ids also give an empty string. addControl relies on that empty result to set an
     * empty link target.
     */
    private static String resolveProgId(com.aspose.slides.ms.System.Guid classId) {
        if (com.aspose.slides.ms.System.Guid.areEqual(classId, com.aspose.slides.ms.System.Guid.EMPTY))
            return "";

        switch (CLASS_IDS.indexOf(classId.toString().toUpperCase(java.util.Locale.ROOT))) {
            case 0: return "MPlayer";
            case 1: return "ShockwaveFlash";
            case 2: return "Forms.TextBox.1";
            case 3: return "Forms.ListBox.1";
            case 4: return "Forms.ComboBox.1";
            case 5: return "Forms.CheckBox.1";
            case 6: return "Forms.OptionButton.1";
            case 7: return "Forms.ToggleButton.1";
            case 8: return "Forms.SpinButton.1";
            case 9: return "Forms.ScrollBar.1";
            case 10: return "Forms.CommandButton.1";
            case 11: return "Forms.Label.1";
            case 12: return "Forms.Image.1";
            case 13: return "Forms.TabStrip.1";
            case 14: return "Forms.Frame.1";
            case 15: return "Forms.Form.1";
            default: return "";
        }
    }

    /**
     * Inverse of resolveProgId: the lower-cased ProgId is matched by prefix against the names, in
     * the same order as CLASS_IDS, to build the matching GUID, so "Forms.TextBox.1" gives the id
     * at index 2. Null, empty or unmatched text gives a copy of the empty GUID.
     */
    private static com.aspose.slides.ms.System.Guid resolveClassId(String s) {
        com.aspose.slides.ms.System.Guid classId = com.aspose.slides.ms.System.Guid.EMPTY.copy();

        if (s != null && !com.aspose.slides.ms.System.StringExtensions.equals(s, com.aspose.slides.ms.System.StringExtensions.EMPTY)) {
            String s1 = com.aspose.slides.ms.System.StringExtensions.toLowerCase(s);
            if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "mplayer") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("6BF52A52-394A-11D3-B153-00C04F79FAA6");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "shockwaveflash") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("D27CDB6E-AE6D-11CF-96B8-444553540000");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.textbox.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D10-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.listbox.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D20-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.combobox.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D30-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.checkbox.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D40-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.optionbutton.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D50-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.togglebutton.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("8BD21D60-EC42-11CE-9E0D-00AA006002F3");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.spinbutton.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("79176FB0-B7F2-11CE-97EF-00AA006D2776");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.scrollbar.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("DFD181E0-5E2F-11CE-A449-00AA004A803D");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.commandbutton.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("D7053240-CE69-11CD-A777-00DD01143C57");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.label.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("978C9E23-D4B0-11CE-BF2D-00AA003F40D0");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.image.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("4C599241-6926-101B-9992-00000B65C6F9");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.tabstrip.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("EAE50EB0-4A62-11CE-BED6-00AA00611080");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.frame.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("6E182020-F460-11CE-9BCD-00AA00608E01");
            }
            else if (com.aspose.slides.ms.System.StringExtensions.indexOf(s1, "forms.form.1") == 0) {
                classId = new com.aspose.slides.ms.System.Guid("C62A69F0-16DC-11CE-9E98-00AA00574A4F");
            }
        }

        return classId;
    }

}
