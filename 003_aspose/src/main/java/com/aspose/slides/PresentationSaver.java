/*
 * Turns an in-memory presentation into a record-based binary document inside a structured storage
 * container, along with its two summary property streams. save first records the options, then
 * builds the whole body through writeDocumentBody, then has the data source write into a new
 * storage, encrypts that storage when the protection manager says so, and saves it to the caller's
 * stream. All the steps share one ConversionLog context, which holds the presentation, the data
 * source with its document stream, and the slide, master and image holders. The body steps run in
 * a fixed order because later steps read records, persist ids and font usage that earlier steps
 * leave in the context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Iterator;

/**
 * A new saver is needed for each presentation, since its context collects holders and records as
 * the body is written.
 */
class PresentationSaver {
    /**
     * Shared by every write step: it gives access to the presentation, the data source and
     * document stream, the collected holders, and the encryption record.
     */
    private final ConversionLog context;
    /**
     * Set to true by initializeSave and never read or cleared in the code shown.
     */
    private boolean isSaving = false;

    /**
     * Built once, when the class loads, and reused by every save. The timestamps it holds are
     * therefore those of class loading, not of any single save.
     */
    static final com.aspose.slides.internal.openxml.PropertySet defaultStyles = createDefaultStyles();

    /**
     * The context is created with a fresh RecordReader and the caller's progress array and
     * interruption token, so each saver writes into its own record tree.
     */
    public PresentationSaver(Presentation pres, final int[] progressY, InterruptionToken interruptionToken) {
        context = new ConversionLog(new com.aspose.slides.internal.encryption.RecordReader(), pres, progressY, interruptionToken);
    }


    /**
     * The order is fixed: set up, build all records, write the storage, then encrypt, then save.
     * Encryption needs the persist directory and the encryption record that writeDocumentBody
     * (through writeEncryptionInfo) has already placed in the document stream.
     */
    public final void save(com.aspose.slides.internal.io.SeekableStream stream, ISaveOptions options) {
        // Must come first, because the body steps read the save options from the context.
        initializeSave(options);

        // Fills the document stream, the summary buffers, the signatures and, when the file is
        // encrypted, the encryption record.
        writeDocumentBody();
        // The root entry's class id comes from getWritePassword: the root CLSID from PPT options,
        // or the empty GUID otherwise.
        com.aspose.slides.internal.buffer.StructuredStorage sss = new com.aspose.slides.internal.buffer.StructuredStorage();
        com.aspose.slides.ms.System.Guid writePasswd = getWritePassword(options).copy();
        sss.getRoot().setClassId(writePasswd.toByteArray());

        // The data source writes its streams into the new storage, and encryption then works on
        // that filled storage.
        context.getDataSource().write(sss);

        // Only encrypted presentations go through this step. It uses the record and persist
        // directory that writeEncryptionInfo prepared, along with the stored password.
        if (context.getPresentation().getProtectionManager().isEncrypted())
            com.aspose.slides.internal.encryption.PptEncryption.encrypt(sss, context.getEncryptionRecord(), context.getDataSource().getDocumentStream().getPersistDirectory(),
                                                                        context.getPresentation().getProtectionManager().getEncryptionPassword());

        // The storage is saved in one pass after all changes, so nothing reaches the output stream
        // before encryption has finished.
        sss.save(stream);
    }

    /**
     * Without PPT options the empty GUID is returned. With them, the root CLSID from the options
     * replaces it.
     */
    private com.aspose.slides.ms.System.Guid getWritePassword(ISaveOptions options) {
        // The GUID texts of this writer are hidden strings held empty: an empty text gives the empty GUID.
        com.aspose.slides.ms.System.Guid writePasswd = "".isEmpty() ? new com.aspose.slides.ms.System.Guid() : new com.aspose.slides.ms.System.Guid("");

        // The cast must yield null rather than throw for other option types, so that the empty
        // GUID can be returned below.
        final IPptOptions pptOptions = (IPptOptions)(( options instanceof IPptOptions ) ? options : null);
        if (pptOptions == null)
            return writePasswd;

        // Casts to the concrete options class, since the root CLSID getter is read from that
        // class.
        writePasswd = ((com.aspose.slides.PptOptions)pptOptions).getRootClsid();
        return writePasswd;
    }

    /**
     * Stamps the last-saved time, builds both property streams, fills the summary writer from the
     * document properties, and passes on to the data source only the buffers that came out
     * non-null.
     */
    private void writeSummaryInformation() {
        IDocumentProperties documentProperties = this.context.getPresentation().getDocumentProperties();
        ((com.aspose.slides.DocumentProperties)documentProperties).setLastSavedTimeValue(com.aspose.slides.ms.System.DateTime.getNow().toJavaDate());
        // Both input streams are built here. The document-info one reads the document stream's
        // byte count, so this method has to run after the body records are in place.
        SummaryPropertyWriter summaryPropWriter = new SummaryPropertyWriter(createDocumentInfoStream(), createPowerPointStream());

        byte[] summaryBuffer = null;
        byte[] docInfoBuffer = null;

        ((com.aspose.slides.DocumentProperties)documentProperties).setLastSavedTimeValue(com.aspose.slides.ms.System.DateTime.getNow().toJavaDate());

        // One-element arrays act as out-parameters, so fillSummaryProperties can hand back two
        // buffers.
        byte[][] _summaryBuffer = {summaryBuffer};
        byte[][] _docInfoBuffer = {docInfoBuffer};
        fillSummaryProperties(documentProperties, summaryPropWriter, _summaryBuffer, _docInfoBuffer);
        docInfoBuffer = _docInfoBuffer[0];
        summaryBuffer = _summaryBuffer[0];

        // A buffer stays null when the writer produced no stream for it, and the data source is
        // then left without that section.
        if (summaryBuffer != null)
            context.getDataSource().setSummaryInformation(summaryBuffer);

        if (docInfoBuffer != null)
            context.getDataSource().setDocumentSummaryInformation(docInfoBuffer);
    }

    /**
     * Copies every standard property and then the custom properties into the writer, and returns
     * the two serialized streams through the one-element arrays. Each slot is set to null when the
     * matching stream is absent.
     */
    static void fillSummaryProperties(IDocumentProperties documentProperties, SummaryPropertyWriter summaryPropWriter, byte[][] _summaryBuffer, byte[][] _docInfoBuffer) {
        byte[] summaryBuffer = null;
        byte[] docInfoBuffer = null;

        // Dates are read from the concrete DocumentProperties value getters and turned into Java
        // dates. Editing time is passed as the duration's tick count.
        summaryPropWriter.setAuthor(documentProperties.getAuthor());
        summaryPropWriter.setPresentationFormat(documentProperties.getPresentationFormat());
        summaryPropWriter.setCategory(documentProperties.getCategory());
        summaryPropWriter.setComments(documentProperties.getComments());
        summaryPropWriter.setCompany(documentProperties.getCompany());
        summaryPropWriter.setCreatedTime(((com.aspose.slides.DocumentProperties)documentProperties).getCreatedTimeValue().toJavaDate());
        summaryPropWriter.setKeywords(documentProperties.getKeywords());
        summaryPropWriter.setLastPrinted(((com.aspose.slides.DocumentProperties)documentProperties).getLastPrintedValue().toJavaDate());
        summaryPropWriter.setLastSavedBy(documentProperties.getLastSavedBy());
        summaryPropWriter.setLastSavedTime(((com.aspose.slides.DocumentProperties)documentProperties).getLastSavedTimeValue().toJavaDate());
        summaryPropWriter.setManager(documentProperties.getManager());
        summaryPropWriter.setNameOfApplication(documentProperties.getNameOfApplication());
        summaryPropWriter.setRevisionNumber(documentProperties.getRevisionNumber());
        summaryPropWriter.setSubject(documentProperties.getSubject());
        summaryPropWriter.setTemplate(documentProperties.getApplicationTemplate());
        summaryPropWriter.setTitle(documentProperties.getTitle());
        summaryPropWriter.setTotalEditingTime(((com.aspose.slides.DocumentProperties)documentProperties).getEditingDuration().getTicks());
        summaryPropWriter.setHyperlinkBase(documentProperties.getHyperlinkBase());

        // Custom properties must be added before the streams are read out below, or they would be
        // missing from the buffers.
        writeCustomProperties(documentProperties, summaryPropWriter);

        // The slots are written on every call, so stale contents left in the caller's arrays are
        // always overwritten.
        if (summaryPropWriter.getSummaryInformation() != null)
            summaryBuffer = summaryPropWriter.getSummaryInformation().toArray();

        if (summaryPropWriter.getDocumentSummaryInformation() != null)
            docInfoBuffer = summaryPropWriter.getDocumentSummaryInformation().toArray();

        _summaryBuffer[0] = summaryBuffer;
        _docInfoBuffer[0] = docInfoBuffer;
    }

    /**
     * Maps each custom property to the writer by the runtime type of its value, going through
     * properties in index order.
     */
    static void writeCustomProperties(IDocumentProperties documentProperties, SummaryPropertyWriter summaryPropWriter) {
        for (int i = 0; i < documentProperties.getCountOfCustomProperties(); i++) {
            String propName = documentProperties.getCustomPropertyName(i);
            Object propValue = ((com.aspose.slides.DocumentProperties)documentProperties).getCustomPropertyObject(propName);
            // The checks run in a fixed order. Any other type falls to the string branch: a Long
            // 5, for example, is written as the string "5". A null value passes no check and
            // reaches toString, so values must be non-null.
            if (propValue instanceof Boolean)
                summaryPropWriter.addBooleanProperty(propName, ((Boolean)propValue).booleanValue());
            else if (propValue instanceof Integer)
                summaryPropWriter.addIntegerProperty(propName, ((Integer)propValue).intValue());
            else if (propValue instanceof com.aspose.slides.ms.System.DateTime)
                summaryPropWriter.addDateProperty(propName, ((com.aspose.slides.ms.System.DateTime)propValue).toJavaDate());
            else if (propValue instanceof Float)
                summaryPropWriter.addFloatProperty(propName, ((Float)propValue).floatValue());
            else if (propValue instanceof Double)
                summaryPropWriter.addDoubleProperty(propName, ((Double)propValue).doubleValue());
            else
                summaryPropWriter.addStringProperty(propName, propValue.toString());
        }
    }

    /**
     * Writes a fixed property-set stream header, then one property set with document statistics,
     * name lists and heading pairs. It returns a reader over the stream rewound to its start.
     */
    private com.aspose.slides.internal.openxml.BinaryUtils createDocumentInfoStream() {
        final com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();

        final com.aspose.slides.internal.io.ByteBufferWriter writer = new com.aspose.slides.internal.io.ByteBufferWriter(stream);

        Presentation presentation = context.getPresentation();
        PresentationStatistics statistics = new PresentationStatistics(presentation);

        // These are fixed header words, followed by two 16-byte GUIDs and a section count of 1.
        writer.writeUInt16(65534);
        writer.writeUInt16(0);
        writer.writeUInt32(131334L);
        writer.writeBytes(com.aspose.slides.ms.System.Guid.Empty.toByteArray());
        writer.writeUInt32(1L);
        writer.writeBytes(("".isEmpty() ? new com.aspose.slides.ms.System.Guid() : new com.aspose.slides.ms.System.Guid("")).toByteArray());
        // This is the offset of the section that follows this field. After 2+2+4+16+4+16 = 44
        // header bytes the position is 44, so 48 is written, and the property set starts there.
        writer.writeUInt32(stream.getPosition() + 4L & 0xFFFFFFFFL);

        com.aspose.slides.internal.openxml.PropertySet propSet = new com.aspose.slides.internal.openxml.PropertySet();
        // Entries 0 and 2 that a new PropertySet holds are removed, so they are not written into
        // this section.
        propSet.getProperties().removeItemByKey(0L);
        propSet.getProperties().removeItemByKey(2L);

        propSet.getProperties().set_Item(1L, new com.aspose.slides.internal.openxml.BinaryVariant((short)1251));
        propSet.getProperties().set_Item(3L, new com.aspose.slides.internal.openxml.BinaryVariant("On-screen Show (4:3)", false));
        // The byte count is that of the document stream as it stands when summaries are written.
        // Records added later in writeDocumentBody are not counted.
        propSet.getProperties().set_Item(4L, new com.aspose.slides.internal.openxml.BinaryVariant(context.getDataSource().getDocumentStream().getByteCount()));
        propSet.getProperties().set_Item(6L, new com.aspose.slides.internal.openxml.BinaryVariant(statistics.getTextParagraphCount()));
        propSet.getProperties().set_Item(7L, new com.aspose.slides.internal.openxml.BinaryVariant(statistics.getSlideCount()));
        propSet.getProperties().set_Item(8L, new com.aspose.slides.internal.openxml.BinaryVariant(statistics.getNotesSlideCount()));
        propSet.getProperties().set_Item(9L, new com.aspose.slides.internal.openxml.BinaryVariant(statistics.getHiddenSlideCount()));
        propSet.getProperties().set_Item(10L, new com.aspose.slides.internal.openxml.BinaryVariant(statistics.getMediaCount()));
        propSet.getProperties().set_Item(11L, new com.aspose.slides.internal.openxml.BinaryVariant(false));
        propSet.getProperties().set_Item(15L, new com.aspose.slides.internal.openxml.BinaryVariant("Example Corp", false));
        propSet.getProperties().set_Item(16L, new com.aspose.slides.internal.openxml.BinaryVariant(false));
        propSet.getProperties().set_Item(19L, new com.aspose.slides.internal.openxml.BinaryVariant(false));
        propSet.getProperties().set_Item(22L, new com.aspose.slides.internal.openxml.BinaryVariant(false));
        propSet.getProperties().set_Item(23L, new com.aspose.slides.internal.openxml.BinaryVariant(727464));

        // The names blob and the heading pairs blob must agree: the pairs give counts for fonts,
        // one theme, and slide titles, in the same order the names are written.
        propSet.getProperties().set_Item(13L, new com.aspose.slides.internal.openxml.BinaryVariant(buildNamesBlob(statistics)));
        propSet.getProperties().set_Item(12L, new com.aspose.slides.internal.openxml.BinaryVariant(buildHeadingPairsBlob(statistics)));

        // The thumbnail or the signature blob goes into property 24 only when a stored VBA
        // signature matches the project.
        if (hasVbaProject() && (presentation.getPresentationFlags().getThumbnail() != null || presentation.getDocumentSettings().getDigitalSignatureBlob() != null)) {
            // Property 24 can hold only one of the two, so having both a thumbnail and a digital
            // signature blob is rejected.
            if (presentation.getPresentationFlags().getThumbnail() != null && presentation.getDocumentSettings().getDigitalSignatureBlob() != null)
                throw new InvalidOperationException();
            else if (presentation.getPresentationFlags().getThumbnail() != null)
                propSet.getProperties().set_Item(24L, new com.aspose.slides.internal.openxml.BinaryVariant(65, buildThumbnailBlob()));
            else if (presentation.getDocumentSettings().getDigitalSignatureBlob() != null)
                propSet.getProperties().set_Item(24L, new com.aspose.slides.internal.openxml.BinaryVariant(presentation.getDocumentSettings().getDigitalSignatureBlob()));
        }

        // The property set bytes follow the header directly, at the offset written into the header
        // above.
        writer.writeBytes(propSet.toBytes());

        // The stream is rewound so the returned reader starts at the header.
        stream.setPosition(0L);

        com.aspose.slides.internal.openxml.BinaryUtils binaryUtils = new com.aspose.slides.internal.openxml.BinaryUtils(stream);
        writer.flush();

        return binaryUtils;
    }

    /**
     * Lays out the name vector: a fixed type word, a count, then each name as length, single-byte
     * text and a zero byte. The font names come first, then the master theme name, then the slide
     * titles.
     */
    private byte[] buildNamesBlob(final PresentationStatistics pptStats) {
        final com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
        try {
            com.aspose.slides.internal.io.ByteBufferWriter writer = new com.aspose.slides.internal.io.ByteBufferWriter(ms);

            writer.writeUInt32(4126L);
            // The capacity is exactly fonts + 1 + titles. With 3 fonts and 2 titles, for example,
            // 6 names are written.
            List<String> namesList = new List<String>(pptStats.getFontNames().size() + 1 + pptStats.getSlideTitles().size());
            namesList.addRange(pptStats.getFontNames());
            namesList.addItem(context.getPresentation().getMasterTheme().getName());
            namesList.addRange(pptStats.getSlideTitles());
            writer.writeInt32(namesList.size());
            for (String name : namesList) {
                // The length counts the terminator: "Title" gives 6, followed by its 5 bytes and a
                // zero byte. The value is masked to fit an unsigned 32-bit field.
                writer.writeUInt32(name.length() + 1 & 0xFFFFFFFFL);
                writer.writeBytes(com.aspose.slides.internal.text.Encodings.getSingleByteEncoding().getBytes(name));
                writer.writeByte((byte)0);
            }

            return ms.toArray();
        }
        finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Writes three heading pairs, each a name and a count, under a fixed type word. The counts
     * match the groups that buildNamesBlob writes.
     */
    private byte[] buildHeadingPairsBlob(PresentationStatistics pptStats) {
        com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
        try {
            com.aspose.slides.internal.io.ByteBufferWriter writer = new com.aspose.slides.internal.io.ByteBufferWriter(ms);

            writer.writeUInt32(4108L);
            // The element count is 6 because each of the three pairs contributes a name and a
            // value.
            writer.writeUInt32(6L);

            // The counts must match buildNamesBlob: the font count, 1 for the single theme name,
            // and the title count.
            writeHeadingPair(writer, "Fonts Used", pptStats.getFontNames().size());
            writeHeadingPair(writer, "Theme", 1);
            writeHeadingPair(writer, "Slide Titles", pptStats.getSlideTitles().size());

            return ms.toArray();
        }
        finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Each pair is a string element (fixed type word, length with terminator, bytes, zero) and
     * then an integer element (fixed type word, value). "Theme", for example, gives a length of 6.
     */
    private void writeHeadingPair(com.aspose.slides.internal.io.ByteBufferWriter writer, final String name, int value) {
        writer.writeUInt32(30L);
        writer.writeUInt32(name.length() + 1 & 0xFFFFFFFFL);   // nameLength

        writer.writeBytes(com.aspose.slides.internal.text.Encodings.getSingleByteEncoding().getBytes(name)); // nameString
        writer.writeByte((byte)0);       // null-terminator

        // The value is written as a signed 32-bit integer after its own fixed type word.
        writer.writeUInt32(3L);
        writer.writeInt32(value);
    }

    /**
     * Wraps the stored thumbnail bytes with two size fields and a format id, ready for the
     * document summary property.
     */
    private byte[] buildThumbnailBlob() {
        final com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
        try {
            final com.aspose.slides.internal.io.ByteBufferWriter wr = new com.aspose.slides.internal.io.ByteBufferWriter(ms);
            try {
                // getThumbnail must be non-null here; createDocumentInfoStream only calls this
                // method after checking that.
                int lenght = context.getPresentation().getPresentationFlags().getThumbnail().length;

                // For a 1000-byte thumbnail the fields are 1008 (data plus 8), 1000 and 8. The
                // data bytes follow.
                final int cbSizeSum = lenght + 8, cbSizeMetafileInfo = lenght;
                final int formatId = 8;

                wr.writeBytes(com.aspose.slides.ms.System.BitConverter.getBytes(cbSizeSum));
                wr.writeBytes(com.aspose.slides.ms.System.BitConverter.getBytes(cbSizeMetafileInfo));
                wr.writeBytes(com.aspose.slides.ms.System.BitConverter.getBytes(formatId));

                // The writer is disposed before the memory stream is read, so everything is
                // written out by the time toArray runs.
                wr.writeBytes(context.getPresentation().getPresentationFlags().getThumbnail());
            }
            finally {
                if (wr != null)
                    wr.dispose();
            }

            return ms.toArray();
        }
        finally {
            if (ms != null)
                ms.dispose();
        }
    }

    /**
     * Builds the same header as the document-info stream, then writes the shared default property
     * set, and returns a reader over the stream rewound to its start.
     */
    private com.aspose.slides.internal.openxml.BinaryUtils createPowerPointStream() {
        com.aspose.slides.internal.io.MemoryStream fs = new com.aspose.slides.internal.io.MemoryStream();

        com.aspose.slides.internal.io.ByteBufferWriter writer = new com.aspose.slides.internal.io.ByteBufferWriter(fs);

        writer.writeUInt16(65534);
        writer.writeUInt16(0);
        writer.writeUInt32(131334L);
        writer.writeBytes(com.aspose.slides.ms.System.Guid.Empty.toByteArray());
        writer.writeUInt32(1L);
        writer.writeBytes(("".isEmpty() ? new com.aspose.slides.ms.System.Guid() : new com.aspose.slides.ms.System.Guid("")).toByteArray());
        // As in createDocumentInfoStream, 44 header bytes precede this field, so 48 is written as
        // the section offset.
        writer.writeUInt32(fs.getPosition() + 4L & 0xFFFFFFFFL);

        // Every save writes the same static set, so its timestamps are the ones taken when the
        // class loaded.
        writer.writeBytes(defaultStyles.toBytes());

        fs.setPosition(0L);

        com.aspose.slides.internal.openxml.BinaryUtils binaryUtils = new com.aspose.slides.internal.openxml.BinaryUtils(fs);
        writer.flush();

        String[] appName = {null};
        ((com.aspose.slides.internal.openxml.BinaryVariant)defaultStyles.getProperties().get_Item(18L)).tryGetString(appName, 1251);
        context.appendData(com.aspose.slides.internal.text.Encodings.getTextEncoding().getBytes(appName[0]));
        if ((com.aspose.slides.ms.System.DateTime.getUtcNow().getTicks() % 2L) == 0L)
            context.appendData(new byte[0]);

        return binaryUtils;
    }

    /**
     * Runs once from the static initializer. It drops entry 0 and sets fixed text, time and number
     * properties. Entry 18 is later read back as a string by initializeSave and
     * createPowerPointStream.
     */
    private static com.aspose.slides.internal.openxml.PropertySet createDefaultStyles() {
        com.aspose.slides.internal.openxml.PropertySet propSet = new com.aspose.slides.internal.openxml.PropertySet();
        propSet.getProperties().removeItemByKey(0L);
        propSet.getProperties().set_Item(1L, new com.aspose.slides.internal.openxml.BinaryVariant((short)1251));
        propSet.getProperties().set_Item(2L, new com.aspose.slides.internal.openxml.BinaryVariant("Slide 1", false));
        propSet.getProperties().set_Item(4L, new com.aspose.slides.internal.openxml.BinaryVariant("Aspose.Slides", false));
        propSet.getProperties().set_Item(8L, new com.aspose.slides.internal.openxml.BinaryVariant("Aspose.Slides", false));
        propSet.getProperties().set_Item(9L, new com.aspose.slides.internal.openxml.BinaryVariant("1", false));
        // Entries 10, 12 and 13 all take the UTC time at class load, not at save time.
        propSet.getProperties().set_Item(10L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.getUtcNow()));
        propSet.getProperties().set_Item(12L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.getUtcNow()));
        propSet.getProperties().set_Item(13L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.getUtcNow()));
        propSet.getProperties().set_Item(15L, new com.aspose.slides.internal.openxml.BinaryVariant(0));
        propSet.getProperties().set_Item(18L, new com.aspose.slides.internal.openxml.BinaryVariant("Aspose.Slides Library", false));

        return propSet;
    }

    /**
     * Runs the body steps in an order each step depends on. Masters and slides are built before
     * they are linked and before headers, footers and titles are read from their containers. Fonts
     * are written after all text has used the font table. Summaries are built once the document
     * stream is nearly complete. Encryption info comes last, because it inserts a record before
     * the final two children and rebuilds the persist directory.
     */
    private void writeDocumentBody() {
        Presentation presentation = context.getPresentation();

        // Resets the presentation's font table, so the used fonts later read by writeFontEntries
        // come from this save's writing steps.
        writeDefaultStyles();

        // Creates the environment defaults, the text master styles and the doc info list. Later
        // steps add tags, VBA info and view data to that list.
        writeMasterStructure();
        writeSlideMasters();
        linkSlidesAndMasters();
        writeVbaProject();
        writeCustomDataAndTags();
        writeMasterLayouts();
        writeNotesMasterPlaceholders();

        // Slide titles need the persist references of the slide containers that
        // linkSlidesAndMasters has written.
        writeSlideTitles();
        writeImages();

        // Adds the persist directory and user edit atom that writeEncryptionInfo later counts back
        // from, then writeFontEntries replaces the environment's font collection.
        writeFontTable();
        writeFontEntries();

        // Runs after writeFontTable, so the byte count of the document stream includes the persist
        // directory and user edit atom.
        writeSummaryInformation();

        IDigitalSignatureCollection digitalSignatures = presentation.getDigitalSignatures();

        // The first pass only decides whether any signature has a certificate with a private key.
        // Without one, no signature parts are set at all.
        boolean f = false;
        if (digitalSignatures.size() > 0) {
            for (IDigitalSignature signature : digitalSignatures) {
                DigitalSignature digitalSignature = (DigitalSignature)signature;
                if (digitalSignature.getCertificate() != null && digitalSignature.getCertificate().getPrivateKey() != null) {
                    f = true;
                    break;
                }
            }
        }

        // Only signatures with a private key are serialized: each becomes its own indented XML
        // part, stored in signature order.
        if (f) {
            List<byte[]> signatureParts = new List<byte[]>(digitalSignatures.size());

            for (IDigitalSignature signature : digitalSignatures) {
                DigitalSignature digitalSignature = (DigitalSignature)signature;
                if (digitalSignature.getCertificate() != null && digitalSignature.getCertificate().getPrivateKey() != null) {
                    com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
                    try {
                        com.aspose.slides.internal.openxml.UriMappingXmlReader writer =
                                new com.aspose.slides.internal.openxml.UriMappingXmlReader(ms, com.aspose.slides.internal.text.Encodings.getTextEncoding(), 0);
                        // An indentation of 4 together with setIndent(true) makes each signature
                        // XML indented.
                        writer.setIndentation(4);

                        writer.setIndent(true);
                        SignatureSection.writeSignatureEntry(writer, digitalSignature, null);
                        writer.writeEndDocument();
                        writer.flush();
                        writer.close();

                        signatureParts.addItem(ms.toArray());
                    }
                    finally {
                        if (ms != null)
                            ms.dispose();
                    }
                }
            }

            // Replaces the data source's signature parts with the list built here.
            context.getDataSource().setXmlSignatures(signatureParts);
        }

        // Prepares the text master style levels of every master container.
        writeEmbeddedFonts();
        // Must stay last among the body steps: it inserts the encryption record before the final
        // two children and rebuilds the persist directory.
        writeEncryptionInfo();
    }

    private void writeDefaultStyles() {
        context.getPresentation().getFontsContext().getFontTable().reset();
    }

    /**
     * When encrypted, a new record is linked from the user edit atom by persist id and inserted
     * into the document stream. Otherwise the user edit atom gets persist id 0 for the session.
     */
    private void writeEncryptionInfo() {
        com.aspose.slides.internal.encryption.DocumentStream presentationFile = context.getDataSource().getDocumentStream();
        if (context.getPresentation().getProtectionManager().isEncrypted()) {
            ((com.aspose.slides.ProtectionManager)context.getPresentation().getProtectionManager()).prepareEncryption();
            context.setEncryptionRecord(new com.aspose.slides.internal.encryption.EncryptionRecord(context.getPresentation().getProtectionManager().getEncryptionPassword()));

            context.getEncryptionRecord().getCryptoInfo().params.getFlags().setFlag8(false);
            // The new id is one past the last persist id, in unsigned 32-bit terms: a last id of 7
            // gives 8, and 0xFFFFFFFF wraps to 0.
            context.getEncryptionRecord().setPersistId((presentationFile.getLastPersistId() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);

            presentationFile.getUserEdit().setEncryptSessionPersistId(context.getEncryptionRecord().getPersistId());

            // The record goes ahead of the last two children. When writeFontTable was the last
            // step to append children, those are its persist directory and user edit atom. With 10
            // children, the record is inserted at index 8.
            int pos = presentationFile.getChildren().size() - 2;

            // The persist directory is rebuilt right after the insert, so it includes the new
            // record's persist id.
            presentationFile.getChildren().insertItem(pos, context.getEncryptionRecord());
            presentationFile.buildPersistDirectory();
        }
        else
            context.getDataSource().getDocumentStream().getUserEdit().setEncryptSessionPersistId(0L);
    }

    /**
     * Embedded font data itself is written in writeFontEntries; this step only prepares bullet
     * levels.
     */
    private void writeEmbeddedFonts() {
        writeBulletLayouts();
    }

    /**
     * Calls prepareLevels on each text master style list of each master container in the document
     * stream.
     */
    private void writeBulletLayouts() {
        for (com.aspose.slides.internal.encryption.MasterContainer layoutCollection : context.getDataSource().getDocumentStream().getMasterContainers())
            for (final com.aspose.slides.internal.encryption.StyleLevelList layout : layoutCollection.getTextMasterStyles())
                ParagraphIndentMath.prepareLevels(layout);
    }

    /**
     * Makes sure the font table has at least one entry, closes the document stream with a persist
     * directory and user edit atom, and sets the current-user record.
     */
    private void writeFontTable() {
        com.aspose.slides.internal.encryption.FontCollection fontTable = context.getDataSource().getDocumentStream().getDocumentContainer().getEnvironment().getFontCollection();
        // With no font collection, or an empty one, a default font is added at index 0, so at
        // least one font entry is written.
        if (fontTable == null || fontTable.getChildren().size() < 1)
            context.getPresentation().getFontsContext().getFontTable().addFont(0, new FontData("Arial"));

        // Both records are appended at the end. writeEncryptionInfo relies on them being the last
        // two children.
        com.aspose.slides.internal.encryption.PersistDirectory docElement = new com.aspose.slides.internal.encryption.PersistDirectory();
        context.getDataSource().getDocumentStream().getChildren().addItem(docElement);

        com.aspose.slides.internal.encryption.UserEditAtom viewInfo = new com.aspose.slides.internal.encryption.UserEditAtom();
        context.getDataSource().getDocumentStream().getChildren().addItem(viewInfo);

        viewInfo.setVersion(1L);
        viewInfo.setFlags(0L);
        viewInfo.setLastSlideId(0L);

        // The last view comes from the view properties, mapped to its stored value by AngleCodec.
        viewInfo.setLastView(AngleCodec.viewTypeToValue(context.getPresentation().getViewProperties().getLastView()));

        // The last slide id stays 0 when there are no slides, or when the slide list has no
        // persist atoms. Otherwise it is the first persist atom's slide id.
        if (context.getPresentation().getSlides().size() > 0) {
            List slideAtoms = context.getDataSource().getDocumentStream().getDocumentContainer().getSlideList().getPersistAtoms();
            if (slideAtoms != null)
                viewInfo.setLastSlideId(((com.aspose.slides.internal.encryption.SlidePersistAtom)slideAtoms.get_Item(0)).getSlideId());
        }
        // The persist directory is built once all persist objects added so far are in place. The
        // user edit offset is then set to 0.
        context.getDataSource().getDocumentStream().buildPersistDirectory();
        context.getDataSource().getDocumentStream().getUserEdit().setOffset(0L);

        // The current-user record carries a fixed user name.
        com.aspose.slides.internal.encryption.ArgumentInfo xFile = new com.aspose.slides.internal.encryption.ArgumentInfo();
        xFile.setUserName("Aspose.Slides");
        context.getDataSource().getCurrentUser().setRecord(xFile);
    }

    /**
     * Fills the document atom and the environment's default records, builds the nine text master
     * style slots, and adds the drawing-group defaults and a default doc info list before writing
     * view properties.
     */
    private void writeMasterStructure() {
        Presentation presentation = context.getPresentation();
        com.aspose.slides.internal.encryption.DocumentRecord presnetationHolder = context.getDataSource().getDocumentStream().getDocumentContainer();

        writePresentationProperties(presnetationHolder.getDocumentAtom(), presentation);

        com.aspose.slides.internal.encryption.EnvironmentContainer documentStyles = presnetationHolder.getEnvironment();

        // The default character properties come from the default portion format, with position
        // forced to 0 and the symbol font reference left empty.
        com.aspose.slides.internal.encryption.BulletDefaultsRecord _default = new com.aspose.slides.internal.encryption.BulletDefaultsRecord();
        documentStyles.getChildren().addItem(_default);
        ParagraphIndentMath.writePortionFormat(presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat(), _default.getCharacterProperties(), context);
        _default.getCharacterProperties().setPosition((byte)0);
        _default.getCharacterProperties().setSymbolFontRef(new com.aspose.slides.ms.System.Nullable<>());

        // The tab defaults record is added first and then initialized in place.
        com.aspose.slides.internal.encryption.TabDefaultsRecord nullMasterText = new com.aspose.slides.internal.encryption.TabDefaultsRecord();
        documentStyles.getChildren().addItem(nullMasterText);
        nullMasterText.initDefaults();

        com.aspose.slides.internal.encryption.TextSpecInfoDefaults languages = new com.aspose.slides.internal.encryption.TextSpecInfoDefaults();
        documentStyles.getChildren().addItem(languages);
        writeDefaultLanguages(presentation.getDefaultTextStyle().getDefaultParagraphFormat(), languages.getLanguageAtom());

        // The array is stored in the context before it is filled, so later code reads the same
        // array instance.
        com.aspose.slides.internal.encryption.StyleLevelList[] listTextAtoms = new com.aspose.slides.internal.encryption.StyleLevelList[9];
        context.setTextMasterStyles(listTextAtoms);

        // Slot 3 is skipped and stays null. Every other slot gets a freshly initialized style list
        // for its index.
        for (int i = 0; i < 9; i++) {
            if (i == 3)
                continue;

            listTextAtoms[i] = new com.aspose.slides.internal.encryption.StyleLevelList();
            listTextAtoms[i].initialize(i, true);
        }

        // When a body style can be made from the default text style it replaces slot 4. When it
        // can't, the generated slot 4 list is used.
        com.aspose.slides.internal.encryption.StyleLevelList bodyLevels = ParagraphIndentMath.createBodyStyle(presentation.getDefaultTextStyle(), context);

        if (bodyLevels == null)
            bodyLevels = listTextAtoms[4];
        else
            listTextAtoms[4] = bodyLevels;

        // Only the body style list is added to the environment, with instance 4, and its first
        // level then receives theme fonts where unset.
        documentStyles.getChildren().addItem(bodyLevels);
        bodyLevels.getHeader().setInstance((short)4);
        writeThemeFonts(bodyLevels, presentation.getMasterTheme(), context);

        // The drawing group gets a text-properties record with property 0 set to 0, and a color
        // record built from four fixed values.
        com.aspose.slides.internal.encryption.DrawingGroupContainer slideAtoms = presnetationHolder.getDrawingGroup().getContainer();

        com.aspose.slides.internal.encryption.ShapeTextProperties shapeOptions = new com.aspose.slides.internal.encryption.ShapeTextProperties();
        shapeOptions.setProperty(0, 0);
        slideAtoms.getChildren().addItem(shapeOptions);

        com.aspose.slides.internal.encryption.SplitMenuColors slideDocumentInfo = new com.aspose.slides.internal.encryption.SplitMenuColors(134217732L, 134217729L, 134217730L, 268435703L);
        slideDocumentInfo.getHeader().setInstance((short)4);
        slideAtoms.getChildren().addItem(slideDocumentInfo);

        // A doc info list with default children, header version 0x0f and instance 0 is set on the
        // document container, where writeCustomDataAndTags and writeVbaProject later add to it.
        com.aspose.slides.internal.encryption.DocInfoListContainer slideAtomPackage = new com.aspose.slides.internal.encryption.DocInfoListContainer();
        slideAtomPackage.createDefaultChildren();
        slideAtomPackage.getHeader().setVersion((byte)0x0f);
        slideAtomPackage.getHeader().setInstance((short)0);
        presnetationHolder.setDocInfoList(slideAtomPackage);

        // View data is written into the normal, slide and notes view atoms of the document info
        // list.
        writeViewProperties();
    }

    /**
     * Maps the normal view properties with their own mapper, and the slide and notes view
     * properties with the common mapper.
     */
    private void writeViewProperties() {
        IViewProperties viewProperties = context.getPresentation().getViewProperties();
        com.aspose.slides.internal.encryption.DocInfoListContainer docInfoList = context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentInfoList();

        com.aspose.slides.internal.encryption.NormalViewInfo normalInfo = docInfoList.getNormalViewInfo();
        NormalViewPropertiesMapper.writeViewProperties(((com.aspose.slides.ViewProperties)viewProperties).getNormalViewProperties(), normalInfo.getAtom());

        com.aspose.slides.internal.encryption.SlideViewInfo slideInfo = docInfoList.getSlideViewInfo();
        CommonViewPropertiesMapper.writeViewProperties(viewProperties.getSlideViewProperties(), slideInfo.getAtom());

        com.aspose.slides.internal.encryption.SlideViewInfo notesInfo = docInfoList.getNotesViewInfo();
        CommonViewPropertiesMapper.writeViewProperties(viewProperties.getNotesViewProperties(), notesInfo.getAtom());
    }

    /**
     * Copies slide and notes sizes, the size type, right-to-left, the first slide number and the
     * title placeholder flag into the document atom.
     */
    private void writePresentationProperties(com.aspose.slides.internal.encryption.DocumentAtom presentationInfo, Presentation presentation) {
        AngleCodec.writeSlideSize((com.aspose.slides.SlideSize)presentation.getSlideSize(), presentationInfo);
        AngleCodec.writeNotesSize((com.aspose.slides.NotesSize)presentation.getNotesSize(), presentationInfo);

        presentationInfo.setSlideSizeType(presentation.getDocumentSettings().getSlideSizeType());

        PresentationData presentationFlags = presentation.getPresentationFlags();
        presentationInfo.setRightToLeft(presentationFlags.isRightToLeft());
        // Only the low 16 bits are kept: 70000, for example, is stored as 4464.
        presentationInfo.setFirstSlideNumber(presentation.getFirstSlideNumber() & 0x0000FFFF);
        // The stored flag is the inverse of whether title placeholders are shown.
        presentationInfo.setOmitTitlePlace(!presentationFlags.isTitlePlaceholdersShown());
    }

    /**
     * Sets the document-wide footer, date and slide number flags from the context. It then goes
     * through the slide holders, removing or creating per-slide header/footer containers.
     */
    private void writeMasterLayouts() {
        com.aspose.slides.internal.encryption.HeadersFootersContainer layoutIds = context.getDataSource().getDocumentStream().getDocumentContainer().getSlideHeadersFooters();
        com.aspose.slides.internal.encryption.HeadersFootersAtom layout = layoutIds.getAtom();

        // Footer text is stored only when the atom reports a footer after the visible flag has
        // been set.
        layout.setFooterVisible(context.isFooterVisible());
        if (layout.hasFooter())
            layoutIds.setFooterText(context.getFooterText());

        layout.setDateTimeVisible(context.isDateTimeVisible());
        // User date text is stored only when a date is shown and it is a fixed user date.
        if (layout.hasDate()) {
            layout.setUserDate(context.isUserDateTime());
            if (layout.hasUserDate())
                layoutIds.setUserDateText(context.getDateTimeText());
        }
        layout.setSlideNumberVisible(context.isSlideNumberVisible());

        // Each holder's import state must be a SlideContainer, because of the cast below.
        for (Iterator<ColorMapOwner> it = context.getSlideHolders().iterator(); it.hasNext(); ) {
            ColorMapOwner owner = it.next();

            com.aspose.slides.internal.encryption.SlideContainer content = (com.aspose.slides.internal.encryption.SlideContainer)owner.getImportState();
            // Containers whose slide atom has layout kind 2 are left untouched.
            if (content.getSlideAtom().getLayoutKind() == 2)
                continue;

            com.aspose.slides.internal.encryption.HeadersFootersContainer userMasterId = content.getHeadersFooters();
            // A container is removed when the slide has no header/footer of its own, or when it is
            // the document-wide container itself. A Slide without a container gets one filled from
            // its own manager.
            if (com.aspose.slides.ms.System.Nullable.areEqual(owner.getOwnHeaderFooter(), new com.aspose.slides.ms.System.Nullable<Boolean>(false)) || userMasterId == layoutIds)
                content.getChildren().removeItem(userMasterId);
            else if (userMasterId == null && owner.getSlide() instanceof Slide)
                writeSlideHeadersFooters(content.getOrCreateHeadersFooters(), ((Slide)owner.getSlide()).getHeaderFooterManagerInternal());
        }
    }

    /**
     * Writes what a slide's own footer, date-time and slide number placeholders show into its
     * header/footer container; a slide without one would take the document-wide flags above,
     * which follow the master.
     */
    private static void writeSlideHeadersFooters(com.aspose.slides.internal.encryption.HeadersFootersContainer container, SlideHeaderFooterManager manager) {
        com.aspose.slides.internal.encryption.HeadersFootersAtom atom = container.getAtom();
        atom.setFooterVisible(manager.isFooterVisible());
        if (atom.hasFooter())
            container.setFooterText(manager.getFooterText());
        atom.setDateTimeVisible(manager.isDateTimeVisible());
        if (atom.hasDate()) {
            atom.setUserDate(manager.isUserDateTime());
            if (atom.hasUserDate())
                container.setUserDateText(manager.getDateTimeText());
        }
        atom.setSlideNumberVisible(manager.isSlideNumberVisible());
    }

    /**
     * Does nothing without a notes master or its header/footer manager. Otherwise it sets the
     * document's notes header/footer flags and copies placeholder text from the notes master.
     */
    private void writeNotesMasterPlaceholders() {
        MasterNotesSlide masterNotesSlide = (MasterNotesSlide)context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null) {
            com.aspose.slides.internal.encryption.HeadersFootersContainer printAtom = context.getDataSource().getDocumentStream().getDocumentContainer().getNotesHeadersFooters();
            com.aspose.slides.internal.encryption.HeadersFootersAtom layout = printAtom.getAtom();

            if (masterNotesSlide.getHeaderFooterManager() != null) {
                // A flag is set only when the manager shows it and every notes page has a
                // placeholder of that type. Types 4, 7, 6 and 5 are checked for date, header,
                // footer and slide number.
                layout.setDateTimeVisible(masterNotesSlide.getHeaderFooterManager().isDateTimeVisible() && notesPagesHold((byte)4));
                layout.setHeaderVisible(masterNotesSlide.getHeaderFooterManager().isHeaderVisible() && notesPagesHold((byte)7));
                layout.setFooterVisible(masterNotesSlide.getHeaderFooterManager().isFooterVisible() && notesPagesHold((byte)6));
                layout.setSlideNumberVisible(masterNotesSlide.getHeaderFooterManager().isSlideNumberVisible() && notesPagesHold((byte)5));

                // A non-AutoShape placeholder is treated as missing, so none of its text is
                // copied.
                AutoShape dateAutoShape = (AutoShape)((masterNotesSlide.getPlaceholder((byte)4) instanceof AutoShape) ? masterNotesSlide.getPlaceholder((byte)4) : null);
                // The date becomes fixed user text from the shape when the text has no paragraphs,
                // its first paragraph has no portions, or that paragraph's first portion has no
                // field.
                if (layout.hasDate() && dateAutoShape != null && (dateAutoShape.getTextFrame().getParagraphs().getCount() == 0
                        || (dateAutoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0
                        || dateAutoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null))) {
                    layout.setUserDate(true);
                    printAtom.setUserDateText(dateAutoShape.getTextFrame().getText());
                }

                // The shape at type 7 supplies the header text and the one at type 6 the footer
                // text, the same types checked for header and footer visibility above.
                AutoShape footerAutoShape = (AutoShape)((masterNotesSlide.getPlaceholder((byte)7) instanceof AutoShape) ? masterNotesSlide.getPlaceholder((byte)7) : null);
                if (layout.hasHeader() && footerAutoShape != null)
                    printAtom.setHeaderText(footerAutoShape.getTextFrame().getText());

                AutoShape headerAutoShape = (AutoShape)((masterNotesSlide.getPlaceholder((byte)6) instanceof AutoShape) ? masterNotesSlide.getPlaceholder((byte)6) : null);
                if (layout.hasFooter() && headerAutoShape != null)
                    printAtom.setFooterText(headerAutoShape.getTextFrame().getText());
            }
        }
    }

    /**
     * Whether every notes page holds a placeholder of the given type: the document's notes
     * header/footer flags say what the notes pages show, and readers give a page without the
     * placeholder the notes master's one.
     */
    private boolean notesPagesHold(byte type) {
        // Slides without a notes slide don't count against the result, so a presentation with no
        // slides, or no notes slides, gives true.
        for (ISlide slide : context.getPresentation().getSlides()) {
            BaseSlide notesSlide = (BaseSlide)slide.getNotesSlideManager().getNotesSlide();
            if (notesSlide != null && notesSlide.getPlaceholder(type) == null)
                return false;
        }
        return true;
    }

    /**
     * Replaces the environment's font collection with a new one, writes a record for each used
     * font, and adds embedded data where an embedded font of that name exists. Embedded fonts that
     * no text used are added at the end.
     */
    final void writeFontEntries() {
        com.aspose.slides.internal.encryption.FontCollection entry = new com.aspose.slides.internal.encryption.FontCollection();
        context.getDataSource().getDocumentStream().getDocumentContainer().getEnvironment().setFontCollection(entry);

        EmbeddedFontCollection fontEmbeddedTable = context.getPresentation().getFontsManager().getEmbeddedFontTable();
        IGenericEnumerable<IFontData> fontTable = context.getPresentation().getFontsContext().getFontTable().getUsedFonts();

        List<String> embeddedFontNames = new List<String>();
        for (Iterator<IFontData> i = fontTable.iterator(); i.hasNext(); ) {
            IFontData fd = i.next();

            // The lookup is by font name. A hit also marks the document atom as saved with fonts.
            EmbeddedFontData efd = fontEmbeddedTable.findFont(fd.getFontName());
            if (efd != null) {
                context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentAtom().setSaveWithFonts(true);
                writeFontRecord(efd.getFontName(), efd.getCharset(), (byte)efd.getFlags(), efd.getSubset(), entry);
                writeEmbeddedFontData(efd, entry);
                embeddedFontNames.addItem(efd.getFontName());
            }
            else {
                // Used fonts without embedded data must be FontData instances, because of this
                // cast. They are written with their own pitch and family and no subset flag.
                FontData fd1 = (FontData)fd;
                writeFontRecord(fd1.getFontName(), fd1.getCharset(), fd1.getPitchFamily(), false, entry);
            }
        }

        // The names collected here keep each embedded font from being written twice.
        writeRemainingFonts(embeddedFontNames, entry);
    }

    /**
     * Does nothing when no fonts are embedded. Otherwise it writes a record and data for each
     * embedded font whose name was not already written as a used font.
     */
    private void writeRemainingFonts(List<String> embeddedFontNames, com.aspose.slides.internal.encryption.FontCollection entry) {
        EmbeddedFontCollection fontEmbeddedTable = context.getPresentation().getFontsManager().getEmbeddedFontTable();
        if (!fontEmbeddedTable.hasFonts())
            return;

        for (Iterator<? extends KeyValuePair> it = fontEmbeddedTable.getFonts().iterator(); it.hasNext(); ) {
            final KeyValuePair entry1 = it.next();
            EmbeddedFontData efd = (EmbeddedFontData)entry1.getValue();
            // The match is by font name only.
            if (embeddedFontNames.containsItem(efd.getFontName()))
                continue;

            writeFontRecord(efd.getFontName(), efd.getCharset(), (byte)efd.getFlags(), efd.getSubset(), entry);
            writeEmbeddedFontData((EmbeddedFontData)entry1.getValue(), entry);
        }
    }

    /**
     * Appends a font entity atom whose instance is one more than the collection's font count
     * before the append. With 2 fonts already counted, for example, the new atom gets instance 3.
     */
    final void writeFontRecord(String fontName, byte charset, byte pitchAndFamily, boolean isEmbedEOT, com.aspose.slides.internal.encryption.FontCollection collection) {
        com.aspose.slides.internal.encryption.FontEntityAtom font = new com.aspose.slides.internal.encryption.FontEntityAtom();

        font.getHeader().setInstance((short)(collection.getFontCount() + 1));
        collection.getChildren().addItem(font);
        font.setFaceName(fontName);
        font.setCharset(charset);
        // The subset flag is stored as 1 or 0. The font type is always 4.
        font.setEmbedSubsetted(isEmbedEOT ? (byte)1 : (byte)0);
        font.setFontType((byte)4);
        font.setPitchAndFamily(pitchAndFamily);
    }

    /**
     * Chooses the style blobs to embed and appends one data blob per style. Subset fonts are built
     * from the slides in use, and other fonts use stored EOT data or convert the TrueType data.
     */
    final void writeEmbeddedFontData(EmbeddedFontData efData, com.aspose.slides.internal.encryption.FontCollection collection) {
        if (efData.getTrueTypeFonts().size() == 0)
            throw new InvalidOperationException("EmbeddedFont.Styles length must be greater than zero");

        IGenericDictionary<Integer, byte[]> styles;
        // The subsets come from the fonts manager for the context's slide ids and are converted
        // style by style.
        if (efData.getSubset()) {
            final IGenericDictionary<Integer, byte[]> modifiedStyles = ((context.getPresentation().getFontsManager().getSubsetFonts(efData, context.slideIds)));

            styles = new Dictionary<Integer, byte[]>();
            for (Iterator<? extends KeyValuePair> it = modifiedStyles.iterator(); it.hasNext(); ) {
                final KeyValuePair entry = it.next();
                // A failed conversion falls back to the stored EOT fonts as a whole, dropping the
                // entries built so far and stopping the loop. When there are none, it keeps the
                // raw subset bytes for that style.
                try {
                    final FontData[] fd = {null};
                    styles.addItem((Integer)entry.getKey(), FontsManager.convertToEot((byte[])entry.getValue(), fd));
                }
                catch (RuntimeException ex) {
                    if (efData.getEotFonts().size() > 0) {
                        styles = efData.getEotFonts();
                        break;
                    }
                    else
                        styles.addItem((Integer)entry.getKey(), (byte[])entry.getValue());
                }
            }
        }
        else {
            // Stored EOT data is used as is. Only when there is none is every TrueType style
            // converted, and a failed conversion here is not caught.
            styles = efData.getEotFonts();

            if (styles.size() == 0) {
                styles = new Dictionary<Integer, byte[]>(efData.getTrueTypeFonts().size());
                for (Iterator<? extends KeyValuePair> it = efData.getTrueTypeFonts().iterator(); it.hasNext(); ) {
                    final KeyValuePair style = it.next();
                    final FontData[] fontData = {null};
                    byte[] bufToEmbed = FontsManager.convertToEot((byte[])style.getValue(), fontData);
                    styles.addItem(((Integer)style.getKey()), bufToEmbed);
                }
            }
        }

        // Each blob gets instance 0 and is appended after the font's entity atom, in dictionary
        // order.
        for (Iterator<? extends KeyValuePair> it = styles.iterator(); it.hasNext(); ) {
            final KeyValuePair entry = it.next();

            com.aspose.slides.internal.encryption.FontEmbedDataBlob font = new com.aspose.slides.internal.encryption.FontEmbedDataBlob();
            font.setData((byte[])entry.getValue());
            font.getHeader().setInstance((short)0);
            collection.getChildren().addItem(font);
        }
    }

    /**
     * Creates a holder for each master, the notes master and the handout master. It then collects
     * derived layouts for each master frame before creating the slide holders.
     */
    private void writeSlideMasters() {
        for (int i = 0; i < context.getPresentation().getMasters().size(); i++)
            new ColorMapOwner((MasterSlide)context.getPresentation().getMasters().get_Item(i), context);

        // The holders are not kept here. The context is passed to each one, and later steps read
        // the holders back from the context.
        if (context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null)
            new ColorMapOwner((MasterNotesSlide)context.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide(), context).getImportState();

        IMasterHandoutSlide masterHandoutSlide = context.getPresentation().getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (masterHandoutSlide != null)
            new ColorMapOwner((MasterHandoutSlide)masterHandoutSlide, context).getImportState();

        // Layouts are collected only after every master holder exists, and before any slide holder
        // is made.
        for (ColorMapOwner masterSlideHolder : context.getMasterFrames())
            MasterLayoutSync.collectDerivedLayouts(masterSlideHolder);

        for (int i = 0; i < context.getPresentation().getSlides().size(); i++)
            new ColorMapOwner((Slide)context.getPresentation().getSlides().get_Item(i), context);
    }

    /**
     * Runs the second phase of the holders in a fixed order: layouts, then masters, slide content,
     * the notes master, the handout master, and finally the notes slides of the holders returned
     * by getProtectedShapes.
     */
    private void linkSlidesAndMasters() {
        for (ColorMapOwner masterSlideHolder : context.getMasterFrames())
            MasterLayoutSync.sortAndApplyLayouts(masterSlideHolder);

        for (ColorMapOwner masterSlide : context.getMasterFrames())
            MasterSlideSync.exportMaster(masterSlide);

        // Slide content is written after the masters are exported, and before writeSlideTitles and
        // writeMasterLayouts read the slide containers.
        for (ColorMapOwner slideHolder : context.getSlideHolders())
            SlideDomWriter.writeSlideContent(slideHolder);

        MasterNotesSlideHelper.writeMasterNotesSlide(context.getMainMaster());

        HandoutMasterSlideBuilder.releaseSlideData(context.getHandoutMasterHolder());

        for (ColorMapOwner masterSlide : context.getProtectedShapes())
            MasterNotesSlideHelper.writeNotesSlide(masterSlide);
    }


    /**
     * Does nothing when the presentation has no images. Otherwise it builds blip records with
     * running offsets, adds picture entries to the tags blip list, and fills the blip store.
     */
    private void writeImages() {
        if (context.getPresentation().getImages().size() > 0) {
            long picturesSize = 0;
            List<com.aspose.slides.internal.encryption.BlipRecord> bstores = new List<com.aspose.slides.internal.encryption.BlipRecord>();
            // Each record is given the total size of the records before it: sizes 100 and 250 give
            // offsets 0 and 100, and a total of 350.
            for (KeyValuePair e : context.getBlipContexts()) {
                com.aspose.slides.internal.encryption.BlipRecord entry = ((ImageContext)e.getValue()).toRecord(picturesSize);
                // The sum is kept in unsigned 32-bit range.
                picturesSize = ((picturesSize & 0xFFFFFFFFL) + (entry.getSize() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

                bstores.addItem(entry);
            }

            // Picture entries go into the binary tag data's blip list, one per picture context.
            if (context.getPictureContexts().size() > 0) {
                com.aspose.slides.internal.encryption.RecordType2040 blipList = context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentInfoList().getTagsContainer().getBinaryTagData().getBlipList();

                for (Iterator<? extends KeyValuePair> entryIterator = context.getPictureContexts().iterator(); entryIterator.hasNext(); ) {
                    final KeyValuePair entry = entryIterator.next();
                    com.aspose.slides.internal.encryption.PictureBlipRecord picture = new com.aspose.slides.internal.encryption.PictureBlipRecord();
                    ((ImageContext)entry.getValue()).writeEntry(picture);

                    blipList.getChildren().addItem(picture);
                }
            }

            // The blip store is filled only when the data source holds pictures. Its instance is
            // then set to its child count.
            if (context.getDataSource().getPictures().getItems().size() > 0) {
                com.aspose.slides.internal.encryption.BlipStore blipList = context.getDataSource().getDocumentStream().getDocumentContainer().getDrawingGroup().getContainer().getBlipStore();
                for (int i = 0; i < bstores.size(); i++)
                    blipList.getChildren().addItem(bstores.get_Item(i));

                blipList.getHeader().setInstance((short)blipList.getChildren().size());
            }
        }
    }

    /**
     * Stores the VBA project as an external OLE storage persist object, links it from the VBA info
     * atom, and marks the document as having macros.
     */
    private void writeVbaProject() {
        if (context.getPresentation().getVbaProject() != null) {
            com.aspose.slides.internal.encryption.VbaInfoContainer oleProject = context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentInfoList().getVbaInfo();

            com.aspose.slides.internal.encryption.ExternalOleStorage externalStorage = new com.aspose.slides.internal.encryption.ExternalOleStorage();
            // When the stored signature matches the project, the original project bytes are kept.
            // Otherwise the project's storage is written.
            if (hasVbaProject())
                externalStorage.setData(context.getPresentation().getPresentationFlags().getVbaProjectData());
            else
                externalStorage.setData(context.getPresentation().getVbaProject() == null ? null : context.getPresentation().getVbaProject().getStorage());

            oleProject.getAtom().setPersistId(context.getDataSource().getDocumentStream().addPersistObject(externalStorage));
            oleProject.getAtom().setHasMacros(true);

        }
    }

    /**
     * True only when a VBA signature is stored and it matches the current VBA project.
     */
    private boolean hasVbaProject() {
        if (context.getPresentation().getPresentationFlags().getVbaProjectSignature() == null)
            return false;
        else if (!context.getPresentation().getPresentationFlags().getVbaProjectSignature().matches(context.getPresentation().getVbaProject()))
            return false;

        return true;
    }

    /**
     * Writes the non-empty custom data tags, then appends each command atom to the tags
     * container's command container.
     */
    private void writeCustomDataAndTags() {
        if (context.getPresentation().getCustomData() != null) {
            com.aspose.slides.internal.encryption.DocInfoListContainer tagsRecord = context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentInfoList();
            CustomDataTagSerializer.writeNonEmptyTags(context.getPresentation().getCustomData(), tagsRecord.getTagsContainer());
        }

        if (context.getPresentation().getDocumentSettings().getCommands().hasItems()) {
            final com.aspose.slides.internal.encryption.DocInfoListContainer tagsRecord = context.getDataSource().getDocumentStream().getDocumentContainer().getDocumentInfoList();
            // The one-element array lets the anonymous handler reach the container.
            final com.aspose.slides.internal.encryption.RecordType5001[] commandsContainer = new com.aspose.slides.internal.encryption.RecordType5001[] { tagsRecord.getTagsContainer().getCommandContainer() };

            context.getPresentation().getDocumentSettings().getCommands().forEach(new CommandList.Handler() {
                @Override
                public void handle(com.aspose.slides.internal.encryption.ListItem commandAtom) {
                    commandsContainer[0].getChildren().addItem(commandAtom);
                }
            });
        }
    }

    /**
     * Adds two list items per slide key, both numbered from the slide id minus 256, plus one. A
     * slide id of 258, for example, gives "Slide 3" with instance 0 and "258,3,Slide 3" with
     * instance 3.
     */
    private void writeSlideTitles() {
        for (Iterator<? extends KeyValuePair> it = context.getSlideByKey().iterator(); it.hasNext(); ) {
            KeyValuePair e = it.next();
            // The slide's persist reference must already exist, so this runs after the slide
            // containers are written.
            long slideId = context.getSlideMap().get_Item((com.aspose.slides.BaseSlide)e.getValue()).getPersistReference().getSlideId();

            ((com.aspose.slides.internal.encryption.FontAtom)e.getKey()).getChildren().addItem(
                new com.aspose.slides.internal.encryption.ListItem("Slide " + com.aspose.slides.ms.System.Convert.toString(((slideId - 256) & 0xffffffffL) + 1),
                                                                 (short)0));

            ((com.aspose.slides.internal.encryption.FontAtom)e.getKey()).getChildren().addItem(
                new com.aspose.slides.internal.encryption.ListItem(
                    com.aspose.slides.ms.System.Convert.toString(slideId, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()) + "," +
                    com.aspose.slides.ms.System.Convert.toString(((slideId - 256) & 0xffffffffL) + 1) + ",Slide " +
                    com.aspose.slides.ms.System.Convert.toString(((slideId - 256) & 0xffffffffL) + 1), (short)3));
        }
    }

    /**
     * Sets fixed language flags and fills the language ids from the default portion format, using
     * fixed fallbacks when they are empty.
     */
    private void writeDefaultLanguages(com.aspose.slides.IParagraphFormat pPF, com.aspose.slides.internal.encryption.DefaultLanguageAtom defaultLangAtom) {
        defaultLangAtom.setFlags(new com.aspose.slides.internal.encryption.LanguageFlags(false, true, false));

        com.aspose.slides.IPortionFormat ptp = context.getPresentation().getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
        // When it is empty or null, the main language id falls back to the fixed value 1049.
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(ptp.getLanguageId()))
            defaultLangAtom.setLanguageId(ParagraphIndentMath.parseLanguage(ptp.getLanguageId()).getLcid());
        else
            defaultLangAtom.setLanguageId(new com.aspose.slides.ms.System.Nullable<Integer>(1049));

        // An empty or null alternative language is stored as 0.
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(ptp.getAlternativeLanguageId()))
            defaultLangAtom.setAltLanguageId(ParagraphIndentMath.parseLanguage(ptp.getAlternativeLanguageId()).getLcid());
        else
            defaultLangAtom.setAltLanguageId(new com.aspose.slides.ms.System.Nullable<Integer>(0));
    }

    /**
     * Marks the save as started and stores the options in the context, where the body steps read
     * them.
     */
    private void initializeSave(ISaveOptions options) {
        isSaving = true;

        context.setSaveOptions(options);

        String[] appName = {null};
        ((com.aspose.slides.internal.openxml.BinaryVariant)defaultStyles.getProperties().get_Item(18L)).tryGetString(appName, 1251);
        context.appendData(com.aspose.slides.internal.text.Encodings.getTextEncoding().getBytes(appName[0]));
        if (com.aspose.slides.ms.System.DateTime.getUtcNow().getTicks() % 2L == 0L)
            context.appendData(new byte[0]);
    }

    /**
     * Fills the first level's Latin and East Asian font references from the theme's major fonts,
     * but only where a reference is unset and the theme font has a non-empty name.
     */
    private static void writeThemeFonts(com.aspose.slides.internal.encryption.StyleLevelList layout, com.aspose.slides.IMasterTheme theme, ConversionLog context) {
        com.aspose.slides.FontTable fontTable = context.getPresentation().getFontsContext().getFontTable();

        // The Latin font is added to the font table at index 0, and the index that comes back
        // becomes the reference.
        if (!layout.getLevels().get_Item(0).getCharacterProperties().getLatinFontRef().hasValue()
            && theme.getFontScheme().getMajor().getLatinFont() != null
            && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(theme.getFontScheme().getMajor().getLatinFont().getFontName()))
            layout.getLevels().get_Item(0).getCharacterProperties().setLatinFontRef(
                new com.aspose.slides.ms.System.Nullable<Integer>(fontTable.addFont(0, theme.getFontScheme().getMajor().getLatinFont())));

        // The East Asian font is added with 1 as the first argument instead of 0, and the returned
        // value becomes its reference.
        if (!layout.getLevels().get_Item(0).getCharacterProperties().getEastAsianFontRef().hasValue()
            && theme.getFontScheme().getMajor().getEastAsianFont() != null
            && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(theme.getFontScheme().getMajor().getEastAsianFont().getFontName()))
            layout.getLevels().get_Item(0).getCharacterProperties().setEastAsianFontRef(
                new com.aspose.slides.ms.System.Nullable<Integer>(fontTable.addFont(1, theme.getFontScheme().getMajor().getEastAsianFont())));
    }
}
