/*
 * Maps package content-type strings to the handler objects that describe each kind of part. A
 * static dictionary is filled once, during class initialization, by buildHandlers, which keys each
 * handler by the normalized form of its content-type string. getHandler normalizes the caller's
 * string the same way and looks it up. A registered type yields the one shared handler instance
 * stored in the map, so every caller asking for that type gets the same object, while an
 * unregistered string produces a fresh GenericContentType on each call. Lookup is exact on the
 * whole key, with no prefix or wildcard matching.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static members and keeps no per-instance state, so every lookup in the program shares
 * the one handlers map.
 */
public class ContentTypeRegistry
{

    /**
     * Built by buildHandlers in the static initializer, which the JVM runs once and completes
     * before any thread can call getHandler; inside this class the map is afterwards only read
     * through tryGetValue.
     */
    private static final Dictionary<String, ContentType> handlers = buildHandlers();

    /**
     * Example: "image/png" finds the PngImageContentType stored under its normalized key and
     * returns that shared instance; "text/plain" has no entry, so a new GenericContentType built
     * from the caller's original, unnormalized string is returned.
     */
    public static ContentType getHandler(String contentType)
    {
        // One-element array used as an out parameter: tryGetValue writes the found handler into
        // slot 0 and reports success through its return value.
        ContentType[] result = { null };
        // The argument is normalized exactly as the keys were in buildHandlers, so both sides are
        // compared in the same string form.
        boolean notFound = !handlers.tryGetValue(StringExtensions.normalize(contentType), result);

        // Read before the notFound test; on a miss this value is replaced, so whatever slot 0
        // holds after a failed lookup is never returned.
        ContentType pc = result[0];
        if (notFound)
        {
            // The fallback is not stored in handlers, so two misses for the same string return two
            // distinct objects.
            pc = new GenericContentType(contentType, null);
        }

        return pc;
    }

    /**
     * Creates one handler object per registered content type and stores it under its normalized
     * string. Each key is a separate literal, so a part type and its +xml variant are distinct
     * entries with distinct handlers.
     */
    private static Dictionary<String, ContentType> buildHandlers()
    {
        Dictionary<String, ContentType> res = new Dictionary<String, ContentType>();

        // Chart parts: because the whole key must match, the chartshapes+xml and chart+xml strings
        // resolve to different handlers even though "chart" is a prefix of "chartshapes".
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml"), new ChartShapesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.chart+xml"), new ChartContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.chartcolorstyle+xml"), new ChartColorStyleContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.chartstyle+xml"), new ChartStyleContentType());
        // The four diagram part types (colors, data, layout, style) each resolve to a separate
        // handler object.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml"), new DiagramColorsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml"), new DiagramDataContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml"), new DiagramLayoutContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml"), new DiagramStyleContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml"), new PresentationRelType());
        // themeOverride+xml and theme+xml are separate keys, so a theme override part never
        // resolves to the theme handler.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.themeOverride+xml"), new ThemeOverrideContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.theme+xml"), new ThemeRelType());

        res.addItem("application/vnd.ms-office.chartex+xml", new ChartExContentType());

        // PresentationML parts. The main-part types for presentation, macro-enabled presentation,
        // macro-enabled template, template, slideshow and macro-enabled slideshow are six separate
        // keys, so each package flavour maps to its own main-part handler.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml"), new CommentAuthorsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml"), new HandoutMasterContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml"), new NotesMasterContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml"), new NotesSlideContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"), new PresentationMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml"), new MacroEnabledPresentationMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.template.macroEnabled.main+xml"), new MacroEnabledTemplateMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml"), new PresPropsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml"), new TemplateMainContentType());
        // Two comment formats are registered side by side: the presentationml comments type
        // resolves to CommentsContentType and the ms-powerpoint comments type to
        // ModernCommentsContentType, so a package using either format finds a handler.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.comments+xml"), new CommentsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.comments+xml"), new ModernCommentsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml"), new SlideLayoutContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml"), new SlideMasterContentType());
        // slide+xml and the suffix-less presentationml.slide string registered further down are
        // different keys with different handlers and never match each other.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.slide+xml"), new SlideContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml"), new SlideshowMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml"), new MacroEnabledSlideshowMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.tags+xml"), new TagsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml"), new ViewPropsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.authors+xml"), new AuthorsContentType());
        // activeX and activeX+xml differ only by the suffix and resolve to different handlers; the
        // suffix must appear in the part's content type for the XML handler to be chosen.
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.activeX"), new ActiveXContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.activeX+xml"), new ActiveXXmlContentType());
        // audio/unknown, like image/unknown, video/unknown and application/unknown below, is just
        // a literal key: a part must carry exactly that string to get the Unknown handler, while
        // an unregistered type such as "audio/ogg" falls through to GenericContentType in
        // getHandler.
        res.addItem(StringExtensions.normalize("audio/unknown"), new UnknownAudioContentType());
        // audio/wav and audio/x-wav are different strings with different handler classes, so code
        // that tests a handler's class has to accept both to cover WAV audio.
        res.addItem(StringExtensions.normalize("audio/wav"), new WavAudioContentType());
        res.addItem(StringExtensions.normalize("audio/x-wav"), new XWavAudioContentType());
        res.addItem(StringExtensions.normalize("audio/mpeg"), new MpegAudioContentType());
        res.addItem(StringExtensions.normalize("audio/x-ms-wma"), new WmaAudioContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-package.core-properties+xml"), new CorePropertiesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.custom-properties+xml"), new CustomPropertiesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.customXmlProperties+xml"), new CustomXmlPropertiesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-package.digital-signature-origin"), new DigitalSignatureOriginContentType());
        // Embedded spreadsheet payloads: the legacy Excel type, the OOXML workbook package and its
        // macro-enabled and binary macro-enabled variants are four keys; the trailing ".12" is
        // part of the last two strings and must match exactly.
        res.addItem(StringExtensions.normalize("application/vnd.ms-excel"), new ExcelContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new SpreadsheetContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-excel.sheet.macroEnabled.12"), new MacroEnabledSpreadsheetContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-excel.sheet.binary.macroEnabled.12"), new BinarySpreadsheetContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.extended-properties+xml"), new ExtendedPropertiesContentType());
        res.addItem(StringExtensions.normalize("application/x-fontdata"), new FontDataContentType());
        // Image types match as full strings: "image/png" resolves to PngImageContentType, while a
        // part declared as "image/x-png" has no entry and gets a GenericContentType.
        res.addItem(StringExtensions.normalize("image/bmp"), new BmpImageContentType());
        res.addItem(StringExtensions.normalize("image/x-emf"), new EmfImageContentType());
        res.addItem(StringExtensions.normalize("image/gif"), new GifImageContentType());
        res.addItem(StringExtensions.normalize("image/jpeg"), new JpegImageContentType());
        res.addItem(StringExtensions.normalize("image/pict"), new PictImageContentType());
        res.addItem(StringExtensions.normalize("image/png"), new PngImageContentType());
        res.addItem(StringExtensions.normalize("image/svg"), new SvgImageContentType());
        res.addItem(StringExtensions.normalize("image/tiff"), new TiffImageContentType());
        res.addItem(StringExtensions.normalize("image/vnd.ms-photo"), new PhotoImageContentType());
        res.addItem(StringExtensions.normalize("image/unknown"), new UnknownImageContentType());
        res.addItem(StringExtensions.normalize("image/x-wmf"), new WmfImageContentType());

        // Embedded object packages. The presentationml.presentation string here, without
        // .main+xml, is a different key from the main-part type registered above, so an embedded
        // presentation file and a presentation's own main part get different handlers.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.oleObject"), new OleObjectContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint.presentation.macroEnabled.12"), new MacroEnabledPresentationContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-powerpoint"), new PowerPointContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.presentation"), new PresentationContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.slide"), new SlidePackageContentType());

        res.addItem(StringExtensions.normalize("model/gltf.binary"), new GltfBinaryContentType());

        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.package"), new OfficePackageContentType());
        // PartClassifier.onPartAdded stores a part whose content type is a ThumbnailPart as its
        // VBA project part, and this vbaProject entry is the one that holds a ThumbnailPart
        // instance.
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.vbaProject"), new ThumbnailPart());
        // Likewise, this vbaProjectSignature entry holds a DocumentRelsPart instance, and
        // PartClassifier.onPartAdded keeps a part with that content type as its VBA signature
        // part.
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.vbaProjectSignature"), new DocumentRelsPart());

        // Video types; video/unknown follows the same literal-key rule as the other unknown
        // entries.
        res.addItem(StringExtensions.normalize("video/avi"), new AviVideoContentType());
        res.addItem(StringExtensions.normalize("video/mpeg"), new MpegVideoContentType());
        res.addItem(StringExtensions.normalize("video/unknown"), new UnknownVideoContentType());
        res.addItem(StringExtensions.normalize("video/x-ms-wmv"), new WmvVideoContentType());

        // Embedded Word documents: the legacy and OOXML types resolve to different handlers.
        res.addItem(StringExtensions.normalize("application/msword"), new WordContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new WordDocumentContentType());

        res.addItem(StringExtensions.normalize("application/vnd.ms-office.drawingml.diagramDrawing+xml"), new DiagramDrawingContentType());
        // application/xml, application/binary and application/unknown below are plain literal
        // keys, so a generic XML part is recognised only when its type is exactly
        // "application/xml".
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-package.relationships+xml"), new RelationshipsPartType());
        res.addItem(StringExtensions.normalize("application/xml"), new XmlContentType());
        res.addItem(StringExtensions.normalize("application/binary"), new BinaryContentType());
        // UnknownPart is also the class PartClassifier.onPartAdded assigns to a part with no
        // content type, though that path creates its own instance instead of using this one.
        res.addItem(StringExtensions.normalize("application/unknown"), new UnknownPart());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.vmlDrawing"), new VmlDrawingContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.legacyDiagramText"), new LegacyDiagramTextContentType());
        res.addItem(StringExtensions.normalize("application/inkml+xml"), new InkMlContentType());

        // The XML signature type and the signature origin type registered above are distinct keys
        // with distinct handlers.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml"), new XmlSignatureContentType());
        // The Drs types differ only in their middle segment (DownRev, Shape, Connector, E2oDoc,
        // Ink, Picture), and each resolves to a separate handler.
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsDownRev+xml"), new DrsDownRevContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsShape+xml"), new DrsShapeContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsConnector+xml"), new DrsConnectorContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsE2oDoc+xml"), new DrsE2oDocContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsInk+xml"), new DrsInkContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-office.DrsPicture+xml"), new DrsPictureContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml"), new TimingInfoContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.themeManager+xml"), new ThemeManagerContentType());

        // SpreadsheetML parts, so that workbook internals carried inside a package also resolve to
        // specific handlers instead of GenericContentType.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml"), new CalcChainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"), new ChartsheetContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml"), new ConnectionsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml"), new DialogsheetContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.drawing+xml"), new DrawingContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml"), new ExternalLinkContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml"), new SheetMetadataContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml"), new PivotCacheDefinitionContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml"), new PivotCacheRecordsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml"), new PivotTableContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml"), new QueryTableContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"), new SharedStringsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml"), new RevisionHeadersContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml"), new RevisionLogContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml"), new UserNamesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml"), new TableSingleCellsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"), new StylesContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml"), new TableContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml"), new VolatileDependenciesContentType());
        // The workbook main-part types mirror the presentation ones above: plain, macro-enabled,
        // macro-enabled template and template are four separate keys.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"), new SheetMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-excel.sheet.macroEnabled.main+xml"), new MacroEnabledSheetMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.ms-excel.template.macroEnabled.main+xml"), new MacroEnabledSheetTemplateMainContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml"), new SheetTemplateMainContentType());
        // This spreadsheetml comments key does not collide with the presentationml comments key;
        // the two resolve to different handlers.
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml"), new SheetCommentsContentType());
        res.addItem(StringExtensions.normalize("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"), new WorksheetContentType());

        // The returned map becomes the static handlers field and is not rebuilt, so supporting a
        // new content type means adding an addItem call above.
        return res;
    }
}
