/*
 * Loads a package. load stores an error handler, can copy the input into a memory stream, opens it
 * as an Archive and then runs the subclass's loadContent, wrapping failures in
 * DocumentLoadException. createDocument is the alternative that starts from an empty Archive. A
 * shared static table maps strict OOXML namespace and relationship URIs to transitional ones, and
 * mapUri sets the loader's integer state to 2 whenever it translates one. isUriMapped,
 * isCompatibilityEnabled and getCompatLevel all read that same state, so they report strict input
 * only after some mapUri call has hit the table. The standalone and ignoreErrors flags are plain
 * settings held for callers.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Subclasses supply loadContent, and getDocument returns null until load or createDocument has
 * run.
 */
public abstract class DocumentLoader {
    /**
     * Loader state starts at 0 and becomes 2 when mapUri finds a mapped URI. Only setState lowers
     * it again, so a loader that has read one strict URI keeps reporting mapping.
     */
    private int state;
    /**
     * Holds the opened or newly created archive and is replaced by each load or createDocument
     * call.
     */
    private com.aspose.slides.internal.archive.Archive document;
    /**
     * Written by setIgnoreErrors and read back by isIgnoreErrors; no other method of this class
     * consults it.
     */
    private boolean ignoreErrors;
    /**
     * Starts as the library default so that notifyHandler has a handler even if load was never
     * called; load overwrites it with whatever handler it is passed.
     */
    private com.aspose.slides.internal.handling.ErrorHandler errorHandler = com.aspose.slides.internal.handling.ErrorHandlers.DEFAULT;
    // Strict OOXML namespace and relationship URIs mapped to their transitional equivalents.
    public static final SortedDictionary<String, String> uriMappings = new SortedDictionary<String, String>();
    static {
        // Keys are matched whole, not by prefix: relationships/chart and relationships/chartStyle
        // are separate entries, so a strict chartStyle URI maps to the 2011 chartStyle URI and not
        // to the chart one.
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chart", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/chart", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle", "http://schemas.microsoft.com/office/2011/relationships/chartStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx", "http://schemas.microsoft.com/office/2014/relationships/chartEx");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/theme", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText", "http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/presProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/slide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tags", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/downRev", "http://schemas.microsoft.com/office/2006/relationships/downRev");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc", "http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml", "http://schemas.microsoft.com/office/2006/relationships/pictureXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml", "http://schemas.microsoft.com/office/2006/relationships/shapeXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary", "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/control", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/audio", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/origin", "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/font", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/image", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/package", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject", "http://schemas.microsoft.com/office/2006/relationships/vbaProject");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature", "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/video", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/connections", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/drawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/usernames", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/styles", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/table", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/comments", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");
        // The bare relationships namespace is its own key rather than a prefix rule, so each
        // relationship type URI needs its own entry above.
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/relationships", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        uriMappings.addItem("http://purl.oclc.org/ooxml/officeDocument/oleObject", "http://schemas.openxmlformats.org/presentationml/2006/ole");
        uriMappings.addItem("http://purl.oclc.org/ooxml/presentationml/main", "http://schemas.openxmlformats.org/presentationml/2006/main");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/main", "http://schemas.openxmlformats.org/drawingml/2006/main");
        uriMappings.addItem("http://purl.oclc.org/ooxml/drawingml/table", "http://schemas.openxmlformats.org/drawingml/2006/table");
    }

    /**
     * True only while state is exactly 2; any other value stored through setState reads as
     * unmapped.
     */
    public final boolean isUriMapped() {
        return getState() == 2;
    }

    // Returns the mapped URI if one is known (and marks the state as 2), otherwise the given URI.
    public final String mapUri(String nsURI) {
        // For example, mapUri on the strict drawingml/main namespace returns the 2006 transitional
        // drawingml/main URI and sets state to 2. An unknown URI comes back unchanged and leaves
        // the state as it was, so an earlier 2 is not cleared.
        String nsURI_tmp = nsURI;
        // One-element array that serves as the out parameter tryGetValue fills when the key is
        // present.
        String[] mappedUri = {null};
        if (uriMappings.tryGetValue(nsURI, mappedUri)) {
            nsURI_tmp = mappedUri[0];
            setState(2);
        }

        return nsURI_tmp;
    }

    public final boolean isIgnoreErrors() {
        return ignoreErrors;
    }

    public final void setIgnoreErrors(boolean value) {
        ignoreErrors = value;
    }

    public final com.aspose.slides.internal.archive.Archive getDocument() {
        return document;
    }

    protected abstract void loadContent();

    protected final void createDocument() {
        document = new com.aspose.slides.internal.archive.Archive();
    }

    protected final void load(SeekableStream stream, boolean copyStream, com.aspose.slides.internal.handling.ErrorHandler errorHandler) {
        // The handler is replaced before opening, so notifyHandler calls made during loadContent
        // reach the caller's handler.
        this.errorHandler = errorHandler;
        SeekableStream stream2 = stream;
        // With copyStream the archive reads from an in-memory copy of the remaining bytes, and the
        // caller's stream is read to its end while the copy is made.
        if (copyStream) {
            stream2 = copyToSeekable(stream);
        }

        try {
            // The archive is opened before loadContent runs, so subclasses can use getDocument
            // inside loadContent.
            document = com.aspose.slides.internal.archive.Archive.open(stream2);
            loadContent();
        } catch (OperationCanceledException oce) {
            throw oce;
        } catch (com.aspose.slides.compoundfile.UnknownFormatException e) {
            throw new DocumentLoadException("Unknown file format.", e);
        } catch (RuntimeException e) {
            throw new DocumentLoadException("", e);
        }
    }

    protected final void notifyHandler() {
        // Delegates to the handler passed to the last load call, or to the default handler if load
        // never ran.
        errorHandler.handle();
    }

    // Copies the remainder of the stream into a memory stream positioned at its start.
    private SeekableStream copyToSeekable(SeekableStream stream) {
        // The 4096-byte buffer limits only how many bytes each read asks for, not the total size
        // of the copy.
        byte[] buf = new byte[4 * 1024];
        long streamSize = 0;
        // A non-seekable stream gives no length, so the capacity hint stays 0.
        if (stream.canSeek()) {
            // Counts the bytes left from the current position; for example, length 10000 at
            // position 2000 gives a hint of 8000.
            streamSize = stream.getLength() - stream.getPosition();
        }
        // The hint is used only for sizes up to Short.MAX_VALUE (32767). A larger or negative
        // remainder, such as 100000 bytes, starts the memory stream at capacity 0 and lets it grow
        // as chunks are written, so the hint never causes a large upfront allocation.
        if (streamSize > Short.MAX_VALUE || streamSize < 0) {
            streamSize = 0;
        }

        // After the clamp the value always fits in an int.
        MemoryStream copy = new MemoryStream((int) streamSize);
        while (true) {
            // Each read asks for up to 4096 bytes. The loop ends on the first read that returns 0,
            // and each nonzero count is copied as is.
            int sz = stream.read(buf, 0, buf.length);
            if (sz == 0) {
                break;
            }
            copy.write(buf, 0, sz);
        }

        // Rewinds the copy to offset 0 so the archive reads from its first byte and not from the
        // end where writing left it.
        copy.seek(0, 0);
        return copy;
    }

    /**
     * Defaults to true and is read and written in this class only through isStandalone and
     * setStandalone.
     */
    private boolean standalone = true;

    /**
     * Whether the XML parts written by the package declare standalone="yes"; true by default, as
     * package writers usually declare it.
     */
    public final boolean isStandalone() {
        return standalone;
    }

    public final void setStandalone(boolean value) {
        standalone = value;
    }

    /**
     * True when the part text has to be read through the strict-to-transitional URI mapping.
     */
    public final boolean isCompatibilityEnabled() {
        // Gives the same answer as isUriMapped, that is, whether state equals 2.
        return isUriMapped();
    }

    /**
     * The URI mode part writers are created with: 2 when strict URIs are written back (the
     * package was read in the strict format), else the loader state.
     */
    public final int getCompatLevel() {
        // Returns the raw state, which is 2 exactly when isCompatibilityEnabled is true. Otherwise
        // it is whatever setState last stored, or 0 if the state was never set.
        return getState();
    }

    public final int getState() {
        return state;
    }

    /**
     * Public setter that lets callers reset or force the mapping mode; storing 2 makes isUriMapped
     * true even though no URI has been mapped.
     */
    public final void setState(int value) {
        state = value;
    }

    /**
     * Delegate-style type whose subclasses report a format code through getFormat; no method of
     * DocumentLoader calls it.
     */
    public static abstract class FormatOptions extends MulticastDelegate {
        public abstract int getFormat();
    }
}
