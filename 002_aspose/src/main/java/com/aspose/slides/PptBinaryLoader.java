/*
 * Loads a binary presentation stored as a compound file into an existing Presentation object. load
 * opens the storage from a stream and passes it to loadCompoundStorage. That method either hands
 * an encrypted package to the protection manager or, when a "Current User" entry exists, builds a
 * PresentationContext and runs the load steps in a fixed order: properties, settings, VBA project,
 * masters, OLE object, slides, headers and footers, shape-source names, final clean-up and slide
 * settings. The state field holds the context that every private step reads and fills, so those
 * steps work only after it is set. The static helpers isEncrypted, canConvert and openStorage
 * inspect a stream without a loader and wrap runtime failures in this library's read exceptions.
 */
package com.aspose.slides;

import com.aspose.opentype.BaseFont;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.opentype.FontException2;
import com.aspose.opentype.FontSource2;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.gradientfill.DebugHelper;
import com.aspose.slides.gradientfill.NameEntry;
import com.aspose.slides.gradientfill.NameIndex;
import com.aspose.slides.gradientfill.PropertySetStream;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.system.drawing.DataBuffer;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.internal.packaging.Package;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.records.BinaryDataAtom;
import com.aspose.slides.records.EncryptionInfo;
import com.aspose.slides.records.BlipStoreContainer;
import com.aspose.slides.records.BlipStoreEntry;
import com.aspose.slides.records.ClientGroup;
import com.aspose.slides.records.ContainerRecord;
import com.aspose.slides.records.DefaultTextStyleAtom;
import com.aspose.slides.records.DocumentAtom;
import com.aspose.slides.records.DocumentContainer2;
import com.aspose.slides.records.PersistPtrContainer;
import com.aspose.slides.records.DocumentReader;
import com.aspose.slides.records.DocumentSettingsAtom;
import com.aspose.slides.records.DrawingContainer2;
import com.aspose.slides.records.DrawingContainer;
import com.aspose.slides.records.SlideInfo;
import com.aspose.slides.records.DrawingGroupContainer2;
import com.aspose.slides.records.EmbeddedBlip;
import com.aspose.slides.records.DocumentContainer;
import com.aspose.slides.records.EscherBlipBase;
import com.aspose.slides.records.EscherRecord;
import com.aspose.slides.records.FallbackEmfRecord;
import com.aspose.slides.records.FontCollectionContainer;
import com.aspose.slides.records.FontEntityAtom;
import com.aspose.slides.records.FlagsAtom2;
import com.aspose.slides.records.TextStyleList;
import com.aspose.slides.records.ImageBlip;
import com.aspose.slides.records.ImageBlipRecord;
import com.aspose.slides.records.ImageContainer;
import com.aspose.slides.records.ObjectFinder;
import com.aspose.slides.records.ShapeAtom;
import com.aspose.slides.records.IdCluster;
import com.aspose.slides.records.PictureBlip;
import com.aspose.slides.records.PresentationDocument;
import com.aspose.slides.records.ShapeContainer;
import com.aspose.slides.records.SlideContainer;
import com.aspose.slides.records.ShapeProperties;
import com.aspose.slides.records.StringRecord;
import com.aspose.slides.records.TextMasterStyleAtom;
import com.aspose.slides.records.TextPFRecord;
import com.aspose.slides.records.ExternalStorageAtom;
import com.aspose.slides.compoundfile.CompoundFileException;
import com.aspose.slides.storage.MSCDFileSystem;
import com.aspose.slides.vbaproject.VbaProject2;

import java.util.Iterator;

/**
 * One loader fills one Presentation in place instead of returning a new object, and keeps
 * everything it learns while loading in state.
 */
class PptBinaryLoader {
    /**
     * Target of every load step. The constructor throws when it is null, so a loader that was
     * built always has a target.
     */
    private Presentation presentation = null;
    private PresentationContext state;

    /**
     * The field is assigned before the null check, but a null argument throws
     * ArgumentNullException, so no loader escapes with a null target.
     */
    public PptBinaryLoader(Presentation presentation) {
        this.presentation = presentation;
        if (presentation == null)
            throw new ArgumentNullException();
    }

    /**
     * Unlike isEncrypted and canConvert, this does not seek the source to 0 first, so the caller
     * decides where reading starts. Storage errors surface as the exceptions that openStorage maps
     * them to.
     */
    public void load(FontSource source) {
        MSCDFileSystem root = openStorage(source);

        loadCompoundStorage(root);
    }

    /**
     * Exactly one of three outcomes follows from the root entries: an encrypted package is handed
     * off, a binary document is loaded, or PptUnsupportedFormatException is thrown.
     */
    public void loadCompoundStorage(MSCDFileSystem root) {
        // Both entries must be present. A storage with only one of them falls through to the
        // "Current User" test. In the encrypted case the storage is written to a memory stream for
        // the protection manager, and no slides or settings are loaded.
        if (root.getRoot().contains("EncryptedPackage") &&
                root.getRoot().contains("EncryptionInfo")) {
            ((ProtectionManager)presentation.getProtectionManager()).detectEncryption(toStream(root));
            return;
        }

        if (root.getRoot().contains("Current User")) {
            DocumentReader reader = new DocumentReader(root, presentation.getLoadOptions());
            // state is created here and nowhere else, so every private load method below depends
            // on this assignment coming first.
            state = new PresentationContext(reader, presentation);

            presentation.loadStatus = 0;

            // Properties are read before the empty-document test, so even an empty document still
            // gets its summary information.
            loadDocumentProperties();

            // An empty document stops here, leaving masters, slides, settings and hyperlinks
            // untouched.
            if (reader.isDocumentEmpty()) {
                return;
            }

            loadDocumentSettings();

            loadVbaProject();

            // loadMasters records master ids in state and sets the presentation's master theme
            // from the first master before any slide is read.
            loadMasters();

            loadOleObject();

            // loadSlides fills state's slide map, which loadHeaderFooter reads for every slide, so
            // headers and footers must come after it.
            loadSlides();

            loadHeaderFooter();

            linkShapeSources();

            // finishLoading resolves hyperlinks against the loaded slides and state.findSlideById,
            // so it runs after slides exist.
            finishLoading();

            copySlideSettings();

            for (int i = 0; i < presentation.getLayoutSlides().size(); i++) {
            }

            return;
        }

        // Reached only when neither the encryption pair nor a "Current User" entry is found.
        throw new PptUnsupportedFormatException("Unknown file format.");
    }

    /**
     * Rewinds the source to its start, opens it as compound storage and reports whether both
     * encryption entries are present. A storage with only one of the two counts as not encrypted.
     */
    public static boolean isEncrypted(FontSource source) {
        try {
            source.seek(0L, 0);
            MSCDFileSystem root = openStorage(source);
            if (root.getRoot().contains("EncryptedPackage") &&
                    root.getRoot().contains("EncryptionInfo")) {
                return true;
            }

            return false;
        }
        catch (RuntimeException ex) {
            // Any RuntimeException, including one that openStorage already mapped, is wrapped
            // again in PptReadException with the same message.
            throw new PptReadException(ex.getMessage(), ex);
        }
    }

    /**
     * Rewinds the source and lets DocumentReader.isValidDocument judge the opened storage.
     */
    public static boolean canConvert(FontSource source) {
        try {
            source.seek(0L, 0);

            MSCDFileSystem root = openStorage(source);
            return DocumentReader.isValidDocument(root);
        }
        catch (RuntimeException ex) {
            // Failures become PptxReadException. The inner SystemException is built from the
            // caught exception's cause, not from the caught exception itself.
            throw new PptxReadException(ex.getMessage(), new SystemException(ex.getCause()));
        }
    }

    /**
     * Every storage failure leaves here as one of two types: CompoundFileException becomes
     * PptUnsupportedFormatException with its message kept, and any other runtime failure becomes
     * PptReadException with a fixed message.
     */
    public static MSCDFileSystem openStorage(FontSource source) {
        try
        {
            return new MSCDFileSystem(source);
        }
        catch (CompoundFileException ex) {
            throw new PptUnsupportedFormatException(ex.getMessage(), ex);
        }
        catch (RuntimeException ex) {
            throw new PptReadException("Can't read MSCDFileSystem.", ex);
        }
    }

    /**
     * Parses the summary and document-summary property sets when state has them, lets state take
     * what it needs from the reader, then copies the standard fields and every custom property
     * onto the presentation's document properties.
     */
    private void loadDocumentProperties() {
        PropertySetStream summaryStream = null;
        // Either stream may be absent. PropertyReader then receives null for that one, and the
        // other is still read.
        if (state.getSummaryStream() != null) {
            FontSource seekableStream = new ByteStream(state.getSummaryStream());

            summaryStream = new PropertySetStream(seekableStream);

            seekableStream.close();
        }

        PropertySetStream docSummaryStream = null;
        if (state.getDocSummaryStream() != null) {
            FontSource seekableStream = new ByteStream(state.getDocSummaryStream());

            docSummaryStream = new PropertySetStream(seekableStream);

            seekableStream.close();
        }

        PropertyReader reader = new PropertyReader(docSummaryStream, summaryStream);

        // state takes its values from the reader before the presentation's own document properties
        // are written.
        state.applyDocumentProperties(reader);

        IDocumentProperties documentProperties = presentation.getDocumentProperties();
        documentProperties.setAuthor(reader.getAuthor());
        documentProperties.setCategory(reader.getCategory());
        documentProperties.setComments(reader.getComments());
        documentProperties.setCompany(reader.getCompany());
        ((DocumentProperties)documentProperties).setHeadingPairs(reader.getHeadingPairs().getValue());
        documentProperties.setKeywords(reader.getKeywords());
        ((DocumentProperties)documentProperties).setTitlesOfParts(reader.getTitlesOfParts().getValue());
        documentProperties.setLastSavedBy(reader.getLastSavedBy());
        ((DocumentProperties)documentProperties).setHyperlinkBase(reader.getHyperlinkBase().getValue());
        documentProperties.setManager(reader.getManager());
        documentProperties.setNameOfApplication(reader.getAppName());
        documentProperties.setRevisionNumber(reader.getRevision());
        documentProperties.setSubject(reader.getSubject());
        documentProperties.setApplicationTemplate(reader.getTemplate());
        documentProperties.setTitle(reader.getTitle());
        ((DocumentProperties)documentProperties).setLinksUpToDate(reader.getLinksUpToDateFlag().getFlagValue());

        // Each custom property is tried as boolean, int, date, string, float and then double, and
        // is stored with the first type that matches. A property that matches none is skipped. For
        // example, if tryGetBoolean fails and tryGetInt yields 7, the int 7 is stored and the
        // later lookups never run.
        for (int i = 0; i < reader.getCustomPropertyCount(); i++) {
            String name = reader.getCustomPropertyName(i);
            boolean boolValue = false;
            int i32Value = 0;
            DateTime objValue = new DateTime();
            String strValue = null;
            float floatValue = 0f;
            double doubleValue = 0.0d;

            // Each lookup hands its result back through a one-element array.
            boolean[] boolValues = {boolValue};
            boolean isBoolean = reader.tryGetBoolean(name, boolValues);
            boolValue = boolValues[0];
            if (isBoolean) {
                documentProperties.setCustomPropertyValue(name, boolValue);
            } else {
                int[] i32Values = {i32Value};
                boolean isInt = reader.tryGetInt(name, i32Values);
                i32Value = i32Values[0];
                if (isInt) {
                    documentProperties.setCustomPropertyValue(name, i32Value);
                } else {
                    DateTime[] objValues = {objValue};
                    boolean isObject = reader.tryGetObject(name, objValues);
                    // The lookup's value is copied into objValue instead of being reassigned, and
                    // a copy of it is converted to a date before it is stored.
                    objValues[0].copyTo(objValue);
                    if (isObject) {
                        documentProperties.setCustomPropertyValue(name, DateTime.toDate(objValue.copy()));
                    } else {
                        String[] strValues = {strValue};
                        boolean isString = reader.tryGetString(name, strValues);
                        strValue = strValues[0];
                        if (isString) {
                            documentProperties.setCustomPropertyValue(name, strValue);
                        } else {
                            float[] floatValues = {floatValue};
                            boolean isFloat = reader.tryGetFloat(name, floatValues);
                            floatValue = floatValues[0];
                            if (isFloat) {
                                documentProperties.setCustomPropertyValue(name, floatValue);
                            } else {
                                double[] doubleValues = {doubleValue};
                                boolean isDouble = reader.tryGetDouble(name, doubleValues);
                                doubleValue = doubleValues[0];
                                if (isDouble) {
                                    documentProperties.setCustomPropertyValue(name, doubleValue);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads slide size, view settings and the nested document resources. It needs state's document
     * container.
     */
    private void loadDocumentSettings() {
        if (presentation == null) {
            throw new ArgumentNullException();
        }

        // With no document container and only document properties requested, a SystemException
        // explains that load option instead of loading settings.
        if (state.getDocumentContainer() == null && presentation.getProtectionManager().isOnlyDocumentPropertiesLoaded())
            throw new SystemException(StringHelper.concat("Presentation.IsOnlyDocumentPropertiesLoaded is true ",
                    "that mean only document properties of this presentation are loaded. ", "Check Presentation.LoadOptions.OnlyLoadDocumentProperties property value."));

        DocumentAtom documentAtom = state.getDocumentContainer().getDocumentAtom();
        LayoutConversionTable.setSlideSize(documentAtom, (SlideSize)presentation.getSlideSize());

        // The stored slide width and height are each divided by 8, so a stored width of 5760
        // becomes 720 and a height of 4320 becomes 540.
        presentation.getDocumentContainer().setSlideSize(
                new Dimension2((float) documentAtom.getSlideDimension().getWidth() / 8.0F,
                        (float) documentAtom.getSlideDimension().getHeight() / 8.0F));

        presentation.getDocumentContainer().setNotesSizeUnits(documentAtom.getNotesDimension());
        presentation.getDocumentContainer().setZoomSizeUnits(
                TypeConverter.toInt(documentAtom.getFirstIdValue(), 8));

        DocumentContainer environment = state.getDocumentContainer().getExternalObjects();

        IViewProperties viewProperties = presentation.getViewProperties();

        viewProperties.setLastView(LayoutConversionTable
                .mapSlideView(state.getPresentationDocument().getEndDocument().getMaxPersistWrites()));

        // Slide and notes view properties are loaded only when their atoms exist. Otherwise they
        // keep whatever values the presentation already had.
        if (environment.getSlideAtom() != null)
            ViewPropertiesLoader.loadSlideView(environment.getSlideAtom().getFlagsAtom(),
                    viewProperties.getSlideViewProperties());

        if (environment.getNotesAtom() != null)
            ViewPropertiesLoader.loadSlideView(environment.getNotesAtom().getFlagsAtom(),
                    viewProperties.getNotesViewProperties());

        // These sub-steps run in this order: pictures, background images, embedded fonts, text
        // styles, extended tags. The two picture steps add to the presentation's image collection
        // in that sequence.
        loadPictureData();

        loadBackgroundImages();

        loadEmbeddedFonts();

        loadTextStyles();

        loadExtendedTags();

        CustomDataLoader.load(presentation.getCustomData(),
                environment.getPersistContainer());
    }

    /**
     * Turns each blip-store entry into an image in the presentation and records the image in
     * state's picture map under its 1-based position. It also collects the entry Guids in order,
     * and the Guid array is stored in state only after the whole store has been walked.
     */
    private void loadPictureData() {
        try {
            // Nothing happens unless the picture context reports that pictures were loaded. In
            // that case the picture map and Guid array are left as they were.
            if (state.getPictureContext().isPicturesLoaded()) {
                List<Guid> list = new List<Guid>();

                DrawingGroupContainer2 drawingGroup = state.getDocumentContainer().getDrawingGroup()
                        .getDggContainer();
                // A missing drawing group or blip store still ends with an empty Guid array being
                // stored at the end.
                if (drawingGroup != null && drawingGroup.getBlipStore() != null) {
                    BlipStoreContainer blipStore = drawingGroup.getBlipStore();
                    short count = blipStore.getCount();

                    if (blipStore.getEntries().size() != count) {
                    }

                    // Each entry has its own try block, so one bad entry is skipped and the rest
                    // still load. Entries that are not BlipStoreEntry, or whose blip is not found,
                    // add nothing.
                    for (int i = 0; i < blipStore.getEntries().size(); i++) {
                        try {
                            BlipStoreEntry blipStoreEntry = TypeConverter.convert(blipStore.getEntries().get_Item(i),
                                    BlipStoreEntry.class);
                            if (blipStoreEntry != null) {
                                long reserved = blipStoreEntry.getReserved();
                                blipStoreEntry.getUnused1();
                                // The blip is looked up in the picture context by the entry's
                                // reserved value, which is also stored as the blip's offset.
                                ImageBlip imageBlip = TypeConverter.convert(state.getPictureContext()
                                        .getBlipById(TypeConverter.fromLong(reserved, 10)), ImageBlip.class);
                                if (imageBlip != null) {
                                    imageBlip.offset = blipStoreEntry.getReserved();

                                    PPImage image = addImageFromBlip(imageBlip);

                                    // Keys start at 1, so entry i = 0 is key 1 and entry i = 4 is
                                    // key 5. Positions of skipped entries get no key, which leaves
                                    // gaps.
                                    state.getPictureMap().addItem(Integer.valueOf(i + 1), image);

                                    list.addItem(new Guid(blipStoreEntry.getUid()));

                                    // The entry's reference count becomes the blip size plus 8, so
                                    // a 1000-byte blip sets it to 1008.
                                    blipStoreEntry.setRefCount(TypeConverter.toInt32(imageBlip.getSize() + 8, 9));

                                    ImageInfo contentInfo = image.getImageInfo();
                                    contentInfo.setUid(blipStoreEntry.getUid());

                                    // For every blip except FallbackEmfRecord, the Guid just added
                                    // to list is checked against the blip's own Guid, and the
                                    // message names both values.
                                    if (!(imageBlip instanceof FallbackEmfRecord))
                                        DebugHelper.assertMessage(Guid.areEqual((Guid) list.get_Item(list.size() - 1),
                                                imageBlip.getUuidData()),
                                                StringHelper.concat("Guid: ",
                                                        ((Guid) list.get_Item(list.size() - 1)).toString(),
                                                        " != Guid: ", imageBlip.getUuidData().toString()));

                                    // The image info ends with the entry's Guid and blip, which
                                    // ties the new image to its store entry.
                                    contentInfo.setBlipData(blipStoreEntry.getBlip());
                                }
                            }
                        } catch (RuntimeException ex) {
                            DebugHelper.ignoreException(ex);
                        }
                    }
                }

                state.setPictureUids((Guid[]) list.toArray(new Guid[0]));
            }
        }
        catch (RuntimeException ex) {
            DebugHelper.ignoreException(ex);
        }
    }

    /**
     * Adds each image blip from the persist container's slide info to the presentation and keys it
     * in state's background images by zero-based order. Unlike the 1-based picture map, the first
     * image here is key 0. A null anywhere in the chain skips the whole step.
     */
    private void loadBackgroundImages() {
        PersistPtrContainer infoContainer = state.getDocumentContainer().getExternalObjects().getPersistContainer();
        if (infoContainer != null) {
            SlideContainer shapeContainer = infoContainer.getRecord9();
            if (shapeContainer != null) {
                SlideInfo drawingContainer = shapeContainer.getSlideInfo();
                if (drawingContainer != null) {
                    int i = 0;
                    for (ImageBlipRecord child : drawingContainer.getDrawingChildren()) {
                        state.getBackgroundImages().addItem(Integer.valueOf(i++), addImageFromBlip(child.getData()));
                    }
                }
            }
        }
    }

    /**
     * Walks the font entries. A FontEntityAtom is registered under its normalized name, a
     * BinaryDataAtom is parsed as embedded font data, and any other entry is ignored.
     */
    private void loadEmbeddedFonts() {
        FontCollectionContainer fontCollectionContainer = state.getDocumentContainer().getEnvironment()
                .getColorSchemeAtom();

        FontRegistry fontRegistry = FontSettingsHelper.getFontRegistry(state);

        EmbeddedFontCollection collection = new EmbeddedFontCollection();

        LoadOptions loadOptions = state.getPresentation().getLoadOptions();

        boolean containsCollection = false;
        // Counts only the registered FontEntityAtoms, so the third such atom gets index 2 even if
        // binary entries sit between them.
        int systemFontCount = 0;

        for (int i = 0; i < fontCollectionContainer.getFontEntries().size(); i++) {
            if (fontCollectionContainer.getFontEntries().get_Item(i) instanceof FontEntityAtom) {
                FontData fontData = new FontData(
                        (FontEntityAtom)fontCollectionContainer.getFontEntries().get_Item(i));

                fontRegistry.registerFont(FontRegistry.normalize(fontData.getFontName()), fontData, true,
                        systemFontCount++);
            } else if (fontCollectionContainer.getFontEntries().get_Item(i) instanceof BinaryDataAtom) {
                // With |=, the flag stays true once any embedded font parses, even when later
                // fonts fail.
                containsCollection |= loadEmbeddedFont(collection,
                        (BinaryDataAtom)fontCollectionContainer.getFontEntries().get_Item(i), loadOptions);
            }
        }

        // finish runs only if at least one font was added. The collection is stored in state
        // either way, possibly empty.
        if (containsCollection)
            collection.finish();

        state.getPresentationInfo().getFontData().setEmbeddedFonts(collection);
    }

    /**
     * Wraps the atom's bytes as a font source, opens the font and adds it to the collection under
     * its own font name, recording the raw bytes on the result. It returns true when the font was
     * added.
     */
    private boolean loadEmbeddedFont(EmbeddedFontCollection collection, BinaryDataAtom binaryDataAtom,
                                     LoadOptions loadOptions) {
        FontSource2 fontSource2 = new FontSource2(0, "fntdata",
                new ByteArrayStream(binaryDataAtom.getData()));
        try {
            BaseFont baseFont = BaseFont.open(fontSource2);

            // The font's flags are halved before being passed. For example, flags 6 become 3.
            collection.addFont(baseFont.getFontName(), 0, 0,
                    halve(baseFont.getFlags()), baseFont, state.getPresentation().getLoadOptions())
                    .setDataOffset(binaryDataAtom.getData());

            return true;
        }
        catch (FontException2 ex) {
            if (loadOptions != null)
                loadOptions.warn(StringHelper.format("Font could not be loaded: {0}", ex.getMessage()), 1);

            return false;
        }
    }

    /**
     * Arithmetic right shift by one. Non-negative values are halved and rounded down, for example
     * 7 gives 3, and negative values keep their sign, for example -7 gives -4.
     */
    private int halve(int value) {
        return (value) >> 1;
    }

    /**
     * Builds the presentation's default text style from the stored master style at index 4, the
     * default text style atom and the master text properties.
     */
    private void loadTextStyles() {
        TextStyle defaultTextStyle = (TextStyle)presentation.getDefaultTextStyle();

        // Indices 0 to 8 are visited except 3. Index 4 takes its atom from the environment,
        // falling back to a new TextMasterStyleAtom(4) when it is missing. It is the only index
        // whose loader applies defaults, then levels, then fonts to defaultTextStyle, in that
        // order.
        for (int i = 0; i < 9; i++) {
            if (i != 3) {
                TextMasterStyleAtom textMasterStyleAtom = null;

                if (i == 4) {
                    textMasterStyleAtom = state.getDocumentContainer().getEnvironment()
                            .getColorMapAtom();
                }

                if (textMasterStyleAtom == null) {
                    textMasterStyleAtom = new TextMasterStyleAtom(i);
                }

                TextStyleLoader textStyleLoader = new TextStyleLoader(textMasterStyleAtom, state);

                if (i == 4) {
                    textStyleLoader.applyDefaults(defaultTextStyle);
                    textStyleLoader.loadLevels();
                    textStyleLoader.applyFonts();
                }
            }
        }

        // A missing default text style atom or missing master text properties are replaced by
        // freshly built defaults, so TextStyleApplier always receives both.
        DefaultTextStyleAtom defaultTextStyleAtom = state.getDocumentContainer().getEnvironment()
                .getDefaultTextStyle();
        if (defaultTextStyleAtom == null) {
            defaultTextStyleAtom = new DefaultTextStyleAtom();
            defaultTextStyleAtom.setDefaults();
        }

        TextPFRecord props = state.getDocumentContainer().getEnvironment().getMasterTextStyle();

        if (props == null) {
            props = new TextPFRecord();
            props.setDefaults();
        }

        // Level 0 is applied last, on top of what the index-4 loader already set.
        TextStyleApplier.apply(defaultTextStyle, 0, props.getProps(), defaultTextStyleAtom.getLevels(), state);
    }

    /**
     * Opens the settings atom's bytes as a package and uses only its main part to read table
     * styles into the presentation's document container. A missing atom or main part leaves table
     * styles untouched.
     */
    private void loadExtendedTags() {
        DocumentSettingsAtom documentSettingsAtom = state.getDocumentContainer().getExtendedDataAtom();
        if (documentSettingsAtom == null) {
            return;
        }

        Package opcPackage = new Package(new ByteStream(documentSettingsAtom.getData()));
        if (opcPackage.getMainPart() == null) {
            return;
        }

        Part mainPart = opcPackage.getMainPart();
        // The content type is set on the shared serialization context before the serializer, which
        // receives the same context, reads the table styles.
        state.getSerializationContext().setContentType(mainPart.getContentType());

        new TableStyleListSerializer(mainPart, state.getSerializationContext())
                .readTableStyleList(presentation.getDocumentContainer().getTableStyles());
    }

    /**
     * Pairs each ClientGroup child of the found collection, in order, with the name entry at the
     * running index j. A group of three children whose third is a StringRecord has its text
     * replaced, and a group of two children gets a new StringRecord appended.
     */
    private void linkShapeSources() {
        ObjectFinder objectList = state.getDocumentContainer().findFontCollection();
        NameIndex nameList = state.getNameRegistry().getNames();

        // If either the collection or the name list is missing, no group is changed.
        if (objectList != null && nameList != null) {
            int j = 0;
            for (int i = 0; i < objectList.getChildren().size(); i++) {
                ClientGroup clientGroup = TypeConverter.convert(
                        objectList.getChildren().get_Item(i), ClientGroup.class);

                if (clientGroup != null) {
                    if (clientGroup.getChildren().size() == 3 && (clientGroup.getChildren().get_Item(2) instanceof StringRecord)
                            && nameList.getEntries().size() > j) {
                        ((StringRecord)clientGroup.getChildren().get_Item(2)).setText(
                                ((NameEntry)nameList.getEntries().get_Item(j)).getValue());
                    } else if (clientGroup.getChildren().size() == 2 && nameList.getEntries().size() > j) {
                        clientGroup.getChildren()
                                .addItem(new StringRecord(((NameEntry)nameList.getEntries().get_Item(j)).getValue(),
                                        (short) 3));
                    }

                    // j advances for every ClientGroup, changed or not, so every group uses up one
                    // name. With groups A, B, C and names n0, n1, A gets n0, B gets n1, and C gets
                    // nothing because j = 2 is past the list.
                    j++;
                }
            }
        }
    }

    /**
     * Looks up the record whose id equals the document atom's first id value and hands it to
     * OleObjectLoader when the lookup returns one.
     */
    private void loadOleObject() {
        long persistRef = state.getDocumentContainer().getDocumentAtom().getFirstIdValue();
        ImageContainer container = (ImageContainer)state.getPresentationDocument().findRecordById(persistRef);

        if (container != null)
            OleObjectLoader.load(container, state);
    }

    /**
     * Resolves each persist atom of the slide list by its source id. A ShapeContainer becomes a
     * MasterSlide, and its id is recorded in state's master ids. A ShapeProperties becomes a
     * layout whose holder is marked preserved. Any other record type reports a debug failure.
     */
    private void loadMasters() {
        for (Iterator iterator = state.getDocumentContainer().getSlideList().getPersistAtoms().iterator();
             iterator.hasNext();) {
            ShapeAtom onlyAtom = (ShapeAtom) iterator.next();
            EscherRecord record = state.getPresentationDocument().findRecordById(onlyAtom.getSourceId());

            if (record instanceof ShapeContainer) {
                state.getMasterIds().addItem(onlyAtom.getSourceId());

                MasterSlide masterSlide = MasterSlideLoader.load((ShapeContainer) record, state);
                ((MasterSlideCollection)presentation.getMasters()).add(masterSlide);
                continue;
            }

            if (record instanceof ShapeProperties) {
                LayoutSlideBuilder.build((ShapeProperties) record, state).getLayoutHolder().setPreserved(true);
                continue;
            }

            Debug.failWithMessage("");
        }

        // With at least one master, the presentation's master theme comes from the first master's
        // theme manager. With none, it stays unchanged.
        if (presentation.getMasters().size() > 0) {
            IMasterTheme root = ((MasterThemeManager)presentation.getMasters().get_Item(0).getThemeManager())
                    .getMasterTheme();

            presentation.setMasterTheme(root);
        }
    }

    /**
     * Without a notes slide list, no slides are loaded and slide ids are not committed.
     */
    private void loadSlides() {
        if (state.getDocumentContainer().getNotesSlideList() == null) {
            return;
        }

        for (Iterator iterator = state.getDocumentContainer().getNotesSlideList().getPersistAtoms()
                .iterator(); iterator.hasNext();) {
            ShapeAtom onlyAtom = (ShapeAtom) iterator.next();
            EscherRecord record = state.getPresentationDocument().findRecordById(onlyAtom.getSourceId());
            if (record instanceof ShapeProperties) {
                ShapeProperties shapeProperties = (ShapeProperties) record;
                // The slide id value is set from the record's value minus 1 before the slide is
                // built, so a value of 257 sets 256.
                presentation.getDocumentContainer().setSlideIdValue(
                        TypeConverter.toInt32(TypeConverter.toInt32(shapeProperties.getValue(), 10) - 1L, 10));

                Slide slide = SlideLoader.load(shapeProperties, onlyAtom, state);

                ((SlideCollection)presentation.getSlides()).addSlide(slide);
                // This map links each slide to its source record. loadHeaderFooter looks up every
                // slide in it.
                state.getSlideMap().addItem(slide, shapeProperties);

                // Shapes are added only when an object container exists for the slide's id.
                ImageContainer container = state.getPresentationDocument()
                        .findObjectContainer(slide.getSlideInfo().getId());
                if (container != null) {
                    SlideObjectLoader.load(slide, container, state.getShapeContext());
                }
                continue;
            }

            Debug.failWithMessage("");
        }

        // Ids are committed once, after all slides have been processed.
        presentation.getDocumentContainer().commitSlideIds();
    }

    /**
     * First applies document-wide flags from the title styles list, then per-slide flags from each
     * slide's own headers-footers record.
     */
    private void loadHeaderFooter() {
        HeaderFooterManager headerFooterManager = (HeaderFooterManager)presentation.getHeaderFooterManager();

        TextStyleList headersFooters = state.getDocumentContainer().getTitleStyles();
        if (headersFooters != null) {
            FlagsAtom2 headersFootersAtom = headersFooters.getAtom();
            // The fixed date text is copied only when the date is both visible and fixed.
            if (headersFootersAtom.isDateTimeVisible()) {
                headerFooterManager.setDateTimeVisible(true);

                if (headersFootersAtom.isDateTimeFixed()) {
                    headerFooterManager.setDateTimeText(headersFooters.getDateTimeText());
                }
            }

            // UpdateDateTimeFields is the inverse of the fixed flag, and it is set even when the
            // date is hidden.
            presentation.setUpdateDateTimeFields(!headersFootersAtom.isDateTimeFixed());

            if (headersFootersAtom.isSlideNumberVisible()) {
                headerFooterManager.setSlideNumberVisible(true);
            }

            if (headersFootersAtom.isFooterVisible()) {
                headerFooterManager.setFooterVisible(true);
                headerFooterManager.setFooterText(headersFooters.getFooterText());
            }
        }

        // Slides are visited by position, and every slide in the collection was registered in the
        // slide map by loadSlides.
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            Slide slide = (Slide)presentation.getSlides().get_Item(i);

            TextStyleList container = ((ShapeProperties)state.getSlideMap().get_Item(slide))
                    .getHeadersFooters();
            if (container != null) {
                FlagsAtom2 atom = container.getAtom();

                // Placeholder kinds: 4 date/time, 5 slide number, 6 footer.
                ((HeaderFooterManager)presentation.getHeaderFooterManager()).setPlaceholderVisibility(slide,
                        (byte) 4, atom.isDateTimeVisible());

                if (atom.isDateTimeVisible()) {
                    AutoShape placeholder = TypeConverter.convert(slide.getPlaceholder((byte) 4),
                            AutoShape.class);

                    if (placeholder != null) {
                        // A fixed date places the stored text and removes any field from the first
                        // portion. Otherwise the current time is placed as text and a DateTime1
                        // field is attached to it.
                        if (atom.isDateTimeFixed()) {
                            IParagraph paragraph = placeholder
                                    .addTextFrame(container.getDateTimeText()).getParagraphs().get_Item(0);

                            paragraph.getPortions().get_Item(0).removeField();
                        } else {
                            IParagraph paragraph = placeholder
                                    .addTextFrame(DateTime.getNow().toString()).getParagraphs().get_Item(0);

                            paragraph.getPortions().get_Item(0).addField(FieldType.getDateTime1());
                        }
                    }
                }

                ((HeaderFooterManager)presentation.getHeaderFooterManager()).setPlaceholderVisibility(slide,
                        (byte) 5, atom.isSlideNumberVisible());

                if (atom.isSlideNumberVisible()) {
                    AutoShape placeholder = TypeConverter.convert(slide.getPlaceholder((byte) 5),
                            AutoShape.class);

                    if (placeholder != null) {
                        // The text is the 1-based position i + 1, so the third slide gets "3", and
                        // a slide-number field is attached to the first portion.
                        IParagraph paragraph = placeholder
                                .addTextFrame(Int32Converter.toString(i + 1)).getParagraphs().get_Item(0);

                        paragraph.getPortions().get_Item(0).addField(FieldType.getSlideNumber());
                    }
                }

                ((HeaderFooterManager)presentation.getHeaderFooterManager()).setPlaceholderVisibility(slide,
                        (byte) 6, atom.isFooterVisible());

                if (atom.isFooterVisible()) {
                    AutoShape placeholder = TypeConverter.convert(slide.getPlaceholder((byte) 6),
                            AutoShape.class);

                    if (placeholder != null) {
                        // The footer text comes from the slide's own record, not from the
                        // document-wide footer text.
                        placeholder.addTextFrame(container.getFooterText());
                    }
                }
            }
        }
    }

    /**
     * Finds the record at the end-of-document record's plot position. If it is an
     * ExternalStorageAtom, its bytes are opened as a nested compound storage that backs the VBA
     * storage, and a VbaProject is built from that storage.
     */
    private void loadVbaProject() {
        if (state.getDocumentContainer().getExternalObjects().getEndOfDocument() != null) {
            ExternalStorageAtom vbaStorageRecord = TypeConverter.convert(state.getPresentationDocument().findRecordById(
                    state.getDocumentContainer().getExternalObjects().getEndOfDocument().getPlot()
                            .getPosition()), ExternalStorageAtom.class);

            if (vbaStorageRecord != null) {
                ByteStream stream = new ByteStream(vbaStorageRecord.getData());

                try {
                    MSCDFileSystem root = openStorage(stream);
                    // The storage must be set first, because the VbaProject is built from
                    // getVbaStorage.
                    state.getPresentation().setVbaStorage(new VbaProject2(root));
                    state.getPresentation().setVbaProject(new VbaProject(state.getPresentation().getVbaStorage()));
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            }
        }
    }

    /**
     * Copies raw values from the document container's sub-records onto the presentation's slide
     * settings, checking each optional record for null before reading it.
     */
    private void copySlideSettings() {
        SlideSettings settings = presentation.getSlideSettings();

        PresentationDocument presentationDocument = state.getPresentationDocument();

        settings.setHyperlinkFlag(presentationDocument.getMainMaster());

        DocumentContainer2 documentContainer = presentationDocument.getDocumentContainer();

        settings.setSlideSize(DataBuffer.create(documentContainer.getDocumentInfo().getSlideWidth()));
        settings.setSlideHeight(documentContainer.getDocumentInfo().getSlideHeight());
        settings.setFirstSlideNumber(documentContainer.getDocumentInfo().getNotesDimension());
        settings.setScaleFactor(documentContainer.getDocumentInfo().getScaleFactor());

        settings.setNotesWidth(documentContainer.getTextEnvironment().getNotesHeight());
        settings.setNotesHeight(documentContainer.getTextEnvironment().getResolution());
        settings.setNotesHeightSize(documentContainer.getTextEnvironment().getZoomNumerator());

        // Print settings are copied only when the record exists. Otherwise settings keep their
        // previous value.
        if (documentContainer.getPrintSettings() != null) {
            settings.setPrintSettings(documentContainer.getPrintSettings().getFirstIdValue());
        }

        settings.setPrintSlides(documentContainer.getDrawingGroup().getDrawingGroupContainer().getPrintOutline());
        settings.setPrintNotes(documentContainer.getDrawingGroup().getDrawingGroupContainer().getPrintHandouts());
        settings.setPrintHandouts(documentContainer.getDrawingGroup().getDrawingGroupContainer().getPrintSlides());
        settings.setPrintOutline(documentContainer.getDrawingGroup().getDrawingGroupContainer().getPrintNotes());

        // The view records are copied only when the environment exists.
        if (documentContainer.getEnvironment() != null) {
            settings.setOutlineViewRecord(documentContainer.getEnvironment().getOutlineViewRecord());
            settings.setSorterViewRecord(documentContainer.getEnvironment().getSorterViewRecord());
            settings.setNormalViewRecord(documentContainer.getEnvironment().getNormalViewRecord());
            settings.setSlideViewRecord(documentContainer.getEnvironment().getSlideViewRecord());
            settings.setNotesViewRecord(documentContainer.getEnvironment().getNotesViewRecord());
            settings.setNotesTextViewRecord(documentContainer.getEnvironment().getNotesTextViewRecord());
        }

        // The document info container needs both the environment and itself to be present, and
        // each of its sub-records is checked again before use.
        if (documentContainer.getEnvironment() != null
                && documentContainer.getEnvironment().getDocumentInfoContainer() != null) {
            DocumentInfoContainer infoContainer = documentContainer.getEnvironment().getDocumentInfoContainer();

            if (infoContainer.getDrawingContainer() != null) {
                settings.setTextMasterStyles(infoContainer.getDrawingContainer().getTextMasterStyles());
                settings.setTextDefaults(infoContainer.getDrawingContainer().getTextDefaults());
                settings.setKinsokuSettings(infoContainer.getDrawingContainer().getKinsokuSettings());
                settings.setHyperlinkInfo(infoContainer.getDrawingContainer().getHyperlinkInfo());
                settings.setAdvisorFlags(infoContainer.getDrawingContainer().getAdvisorFlags());
                settings.setEnvelopeData(infoContainer.getDrawingContainer().getEnvelopeData());
                settings.setEnvelopeFlags(infoContainer.getDrawingContainer().getEnvelopeFlags());
                settings.setHtmlPublishInfo(infoContainer.getDrawingContainer().getHtmlPublishInfo());
            }

            if (infoContainer.getExtendedTags() != null) {
                settings.setOutlineTextProps(infoContainer.getExtendedTags().getOutlineTextProps());
                settings.setModifyPasswordInfo(infoContainer.getExtendedTags().getModifyPasswordInfo());
                settings.setGridSpacing(infoContainer.getExtendedTags().getGridSpacing());
                settings.setSnapToGrid(infoContainer.getExtendedTags().getSnapToGrid());
                settings.setSnapToShape(infoContainer.getExtendedTags().getSnapToShape());
                settings.setCommentIndex(infoContainer.getExtendedTags().getCommentIndex());
                settings.setFontEmbedFlags(infoContainer.getExtendedTags().getFontEmbedFlags());
                settings.setComments(infoContainer.getExtendedTags().getComments());
                settings.setNewsFeed(infoContainer.getExtendedTags().getNewsFeed());
                settings.setHtmlDocInfo(infoContainer.getExtendedTags().getHtmlDocInfo());
                settings.setRecentFiles(infoContainer.getExtendedTags().getRecentFiles());
                settings.setKeepOpenFlag(infoContainer.getExtendedTags().getKeepOpenFlag());
                settings.setDiffTree(infoContainer.getExtendedTags().getDiffTree());
            }

            if (infoContainer.getStyleTags() != null) {
                settings.setStyleList(infoContainer.getStyleTags().getStyleList());
                settings.setThemeData(infoContainer.getStyleTags().getThemeData());
            }

            if (infoContainer.getCompatibilityTags() != null) {
                settings.setCompatibilityFlags(infoContainer.getCompatibilityTags().getCompatibilityFlags());
            }
        }

        // These four are copied whether or not they are null.
        settings.setSlideShowInfo(documentContainer.getSlideShowInfo());
        settings.setNamedShows(documentContainer.getNamedShows());
        settings.setSummaryInfo(documentContainer.getSummaryInfo());
        settings.setRoutingSlip(documentContainer.getRoutingSlip());
    }

    /**
     * Runs the last steps in this order: clear unused drawing ids, attach the observer, then
     * resolve hyperlinks.
     */
    private void finishLoading() {
        clearUnusedSlideIds();

        presentation.getDocumentContainer().setObserver(new PresentationObserver(presentation));

        resolveHyperlinks();
    }

    /**
     * Collects the ids of all drawing containers and sets the last-id count to the number of
     * distinct ids found. Any id cluster whose nonzero drawing id is not among them gets its id
     * set to 0. With drawings 1 and 2 and clusters 1, 3 and 0, the count becomes 2, cluster 3
     * becomes 0, and the others stay.
     */
    private void clearUnusedSlideIds() {
        try {
            // Collect the drawing identifiers of all drawing containers.
            SortedList slideIds = new SortedList<>();

            PresentationDocument document = state.getPresentationDocument();
            for (int i = 0; i < document.getChildren().size(); i++) {
                ContainerRecord slideContainer = TypeConverter.convert(document.getChildren().get_Item(i),
                        ContainerRecord.class);

                if (slideContainer != null) {
                    // 1036 is the record type of a drawing container.
                    DrawingContainer drawingContainer = TypeConverter.convert(
                            slideContainer.findChildByType(TypeConverter.toInt(1036, 9)),
                            DrawingContainer.class);

                    if (drawingContainer != null) {
                        // The sorted list is used as a set by storing null values, so an id seen
                        // twice is counted once.
                        slideIds.set_Item(TypeConverter.toInt32(
                                drawingContainer.getDgContainer().getShapeProperties().getHeader().getInstance(), 8), null);
                    }
                }
            }

            // Drop persist ids whose drawing no longer exists.
            DrawingContainer2 documentSettings = state.getDocumentContainer().getDrawingGroup()
                    .getDggContainer().getDrawing();
            documentSettings.setLastId(TypeConverter.toInt32(slideIds.size(), 9));

            for (int i = 0; i < documentSettings.getIdClusters().size(); i++) {
                IdCluster persistIdRecord = TypeConverter.convert(documentSettings.getIdClusters().get_Item(i),
                        IdCluster.class);

                // A cluster whose drawing id is already 0 is left as it is.
                if (persistIdRecord != null
                        && TypeConverter.toInt32(Long.valueOf(persistIdRecord.getDrawingId()), 10) != 0L
                        && !slideIds.containsKey(TypeConverter.toInt32(Long.valueOf(persistIdRecord.getDrawingId()), 10)))
                    persistIdRecord.setDrawingId(0L);
            }
        } catch (RuntimeException ex) {
            DebugHelper.ignoreException(ex);
        }
    }

    /**
     * Turns each pending hyperlink address into a target slide and clears the address. j is the
     * length of the leading run of digits.
     */
    private void resolveHyperlinks() {
        for (int i = 0; i < state.getHyperlinks().size(); i++) {
            Hyperlink hyperlink = (Hyperlink)state.getHyperlinks().get_Item(i);

            if (hyperlink.getAddress() != null) {
                int j;
                for (j = 0;
                     j < hyperlink.getAddress().length() &&
                             hyperlink.getAddress().charAt(j) >= '0' &&
                             hyperlink.getAddress().charAt(j) <= '9';
                     j++) {
                }

                IBaseSlide baseSlide;

                String address = hyperlink.getAddress();
                // Digits followed by '.' name a 1-based position, so "12.x" targets the slide at
                // index 11. Digits followed by another character are first tried as a slide id.
                if (j < address.length()) {
                    String number = StringHelper.substring(address, 0, j);
                    if (hyperlink.getAddress().charAt(j) == '.') {
                        baseSlide = (BaseSlide)presentation
                                .getSlides().get_Item(Int32Converter.parse(number) - 1);
                    } else {
                        baseSlide = state.findSlideById(Int32Converter.parse(number));

                        // When no slide has that id, the digits after the separator are read as a
                        // 1-based position. This happens only when a further non-digit character
                        // follows them, and the position is used only if it does not exceed the
                        // slide count.
                        if (baseSlide == null) {
                            int k;
                            for (k = j + 1;
                                 k < hyperlink.getAddress().length() &&
                                         hyperlink.getAddress().charAt(k) >= '0' &&
                                         hyperlink.getAddress().charAt(k) <= '9';
                                 k++) {
                            }

                            address = hyperlink.getAddress();
                            if (k < address.length()) {
                                j = Int32Converter.parse(
                                        StringHelper.substring(address, j + 1, k - (j + 1)));
                                if (presentation.getSlides().size() >= j)
                                    baseSlide = (BaseSlide)presentation.getSlides()
                                            .get_Item(j - 1);
                            }
                        }
                    }
                } else {
                    // An address made only of digits is treated entirely as a slide id.
                    baseSlide = state.findSlideById(Int32Converter.parse(address));
                }

                // The address is cleared even when no slide was found, leaving the target null.
                hyperlink.setAddress(null);
                hyperlink.getActionSettings().setTargetSlide((ISlide) baseSlide);
            }
        }
    }

    /**
     * Chooses the byte source by blip type and adds the bytes to the presentation's images. The
     * checks run in order, so an EmbeddedBlip, cast to EncryptionInfo, uses getRawData, while
     * other EncryptionInfo blips use getBytes. Any other type throws ArgumentException.
     */
    private PPImage addImageFromBlip(EscherBlipBase baseBlip) {
        if (baseBlip instanceof EmbeddedBlip) {
            EncryptionInfo blipBase = (EncryptionInfo)baseBlip;
            return (PPImage)presentation.getImages().addImage(blipBase.getRawData());
        } else if (baseBlip instanceof EncryptionInfo) {
            EncryptionInfo blipBase = (EncryptionInfo)baseBlip;
            return (PPImage)presentation.getImages().addImage(blipBase.getBytes());
        } else if (baseBlip instanceof PictureBlip) {
            PictureBlip pictureBlip = (PictureBlip)baseBlip;

            return (PPImage)presentation.getImages().addImage(pictureBlip.getRawData());
        }
        else if (baseBlip instanceof FallbackEmfRecord) {
            FallbackEmfRecord fallbackEmfRecord = (FallbackEmfRecord)baseBlip;
            return (PPImage)presentation.getImages().addImage(fallbackEmfRecord.getBytes());
        }

        throw new ArgumentException();
    }

    /**
     * The compound file written out as a stream at its start, for readers that open the file
     * themselves.
     */
    private static FontSource toStream(MSCDFileSystem root) {
        ByteStream stream = new ByteStream();
        root.save(stream);
        // Without this rewind, a reader would start at the end of the data just written.
        stream.setPosition(0L);
        return stream;
    }
}
