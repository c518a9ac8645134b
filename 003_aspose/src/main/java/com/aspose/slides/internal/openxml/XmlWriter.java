/*
 * Writes XML through the base text writer and can rewrite URI-valued attribute text through a
 * fixed lookup table. In the constructors that take a record, 2 turns on mapUris, 1 sets
 * preserveUris and any other value leaves both off; the constructors without a record keep both
 * false. Attribute writes and resolveValue pass their value through mapUri. mapUri swaps a value
 * only when mapUris is true and the whole string equals a key in the table, and returns everything
 * else unchanged. The static tryMapUri gives other code the same table no matter what an
 * instance's flag is.
 */
package com.aspose.slides.internal.openxml;

public class XmlWriter extends com.aspose.slides.ms.System.Xml.XmlTextWriter {
    /**
     * A record of 2 turns mapping on and 1 sets preserveUris. Any other value, 0 for example,
     * leaves both flags false.
     */
    public XmlWriter(com.aspose.slides.internal.io.TextWriter w, int record) {
        super(w);
        this.mapUris = record == 2;
        this.preserveUris = record == 1;
    }
    /**
     * Both flags keep their false defaults, so no attribute value is remapped unless mapUris is
     * set later.
     */
    public XmlWriter(com.aspose.slides.internal.io.TextWriter w) {
        super(w);
    }
    /**
     * Stream form of the record constructor; its flags follow the same rule as the text-writer
     * form.
     */
    public XmlWriter(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.text.Encodings encoding, int record) {
        super(stream, encoding);
        this.mapUris = record == 2;
        this.preserveUris = record == 1;
    }
    /**
     * Stream form without a record, so mapping stays off until mapUris is assigned directly.
     */
    public XmlWriter(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.text.Encodings encoding) {
        super(stream, encoding);
    }
    @Override
    public void writeAttribute(String prefix, String localName, String value) {
        super.writeAttribute(prefix, localName, this.mapUri(value));
    }
    @Override
    public String resolveValue(String value) {
        // The value is mapped before the base class resolves it, so the base only sees the
        // replacement string.
        return super.resolveValue(this.mapUri(value));
    }
    /**
     * Arguments go on in the order localName, ns, prefix. Only the value is mapped; the ns
     * argument is passed through unchanged even if it equals a table key.
     */
    public final void writeQualifiedAttribute(String localName, String ns, String prefix, String value) {
        super.writeAttributeString(localName, ns, prefix, this.mapUri(value));
    }
    public final void writeUriAttribute(String localName, String value) {
        // Maps the value only for an attribute named exactly "uri" and writes any other name's
        // value as given. The literal is the receiver of equals, so a null localName compares
        // false instead of throwing.
        super.writeAttributeValue(localName, (("uri".equals(localName)) ? mapUri(value) : value));
    }

    // Swaps a known URI for its counterpart from the table when mapping is enabled.
    private String mapUri(String input) {
        if (mapUris) {
            // This one-element array is the out parameter that tryGetValue fills when the key is
            // found.
            String[] transformed = {
                null
            };
            // Null and empty inputs skip the lookup. A hit needs the whole string to equal a key:
            // a value equal to the drawingml main key becomes the drawingml main replacement, but
            // the same URI with extra text after it is left alone.
            if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(input) && strictToTransitionalUris.tryGetValue(input, transformed)) {
                return transformed[0];
            }
        }
        // Reached when mapping is off or no key matches, and hands back the same reference that
        // came in.
        return input;
    }

    /**
     * Uses the table whatever any instance's mapUris is. The caller must pass an array of at least
     * one element; on a hit its first slot receives the mapped URI.
     */
    public static boolean tryMapUri(String key, String[] value) {
        return strictToTransitionalUris.tryGetValue(key, value);
    }
    /**
     * Filled once by the static block below. It is private and nothing in this class changes it
     * afterwards, so its contents are fixed after class initialization.
     */
    private static final com.aspose.slides.Collections.Generic.SortedDictionary<String, String> strictToTransitionalUris;
    /**
     * Public and writable, so mapping can be switched on or off after construction; mapUri reads
     * it again on every call.
     */
    public boolean mapUris = false;
    /**
     * Set only from a record of 1; mapUri never reads it.
     */
    public boolean preserveUris = false;
    static {
        // Each addItem pairs one key URI with its replacement. Keys are compared as whole strings,
        // never as prefixes.
        strictToTransitionalUris = new com.aspose.slides.Collections.Generic.SortedDictionary<String, String>();
        // The five chart-related keys here sit under different roots, but all of them map under
        // the single officeDocument/relationships replacement root.
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartColorStyle");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartUserShapes");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "http://purl.oclc.org/ooxml/officeDocument/relationships/chart");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2011/relationships/chartStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartStyle");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2014/relationships/chartEx", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartEx");
        // Among these diagram entries, the drawingml diagram key is an element namespace rather
        // than a relationship type. It maps under drawingml/diagram, not under the relationships
        // root.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramColors");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramData");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramLayout");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/drawingml/2006/diagram", "http://purl.oclc.org/ooxml/drawingml/diagram");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramQuickStyle");
        // The theme override key is added before the plain theme key. Matching is exact, so the
        // shorter theme key never captures the longer one.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableStyles");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride", "http://purl.oclc.org/ooxml/officeDocument/relationships/themeOverride");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme", "http://purl.oclc.org/ooxml/officeDocument/relationships/theme");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2007/relationships/diagramDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/diagramDrawing");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText", "http://purl.oclc.org/ooxml/officeDocument/relationships/legacyDiagramText");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/vmlDrawing");
        // Relationship types for presentation parts follow: comment authors, handout and notes
        // masters, notes slides, the office document, presentation properties, layouts, masters,
        // slides, tags and view properties.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors", "http://purl.oclc.org/ooxml/officeDocument/relationships/commentAuthors");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/handoutMaster");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesMaster");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide", "http://purl.oclc.org/ooxml/officeDocument/relationships/notesSlide");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "http://purl.oclc.org/ooxml/officeDocument/relationships/officeDocument");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/presProps");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideLayout");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster", "http://purl.oclc.org/ooxml/officeDocument/relationships/slideMaster");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide", "http://purl.oclc.org/ooxml/officeDocument/relationships/slide");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags", "http://purl.oclc.org/ooxml/officeDocument/relationships/tags");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/viewProps");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/downRev", "http://purl.oclc.org/ooxml/officeDocument/relationships/downRev");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/graphicFrameDoc", "http://purl.oclc.org/ooxml/officeDocument/relationships/graphicFrameDoc");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/pictureXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/pictureXml");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/shapeXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/shapeXml");
        // The control binary and control entries are followed by audio and video, and by property
        // and custom XML parts.
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary", "http://purl.oclc.org/ooxml/officeDocument/relationships/activeXControlBinary");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control", "http://purl.oclc.org/ooxml/officeDocument/relationships/control");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio", "http://purl.oclc.org/ooxml/officeDocument/relationships/audio");
        // Keys under the package relationships path map to replacements placed under
        // officeDocument/relationships/metadata, so the path segment changes as well as the root.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/core-properties");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/custom-properties");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXml");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps", "http://purl.oclc.org/ooxml/officeDocument/relationships/customXmlProps");
        // The digital signature origin key drops its intermediate segments and maps to a
        // replacement ending simply in relationships/origin.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin", "http://purl.oclc.org/ooxml/officeDocument/relationships/origin");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extended-properties");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", "http://purl.oclc.org/ooxml/officeDocument/relationships/font");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", "http://purl.oclc.org/ooxml/officeDocument/relationships/image");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject", "http://purl.oclc.org/ooxml/officeDocument/relationships/oleObject");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", "http://purl.oclc.org/ooxml/officeDocument/relationships/package");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail", "http://purl.oclc.org/ooxml/officeDocument/relationships/metadata/thumbnail");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProject", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProject");
        strictToTransitionalUris.addItem("http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature", "http://purl.oclc.org/ooxml/officeDocument/relationships/vbaProjectSignature");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video", "http://purl.oclc.org/ooxml/officeDocument/relationships/video");
        // From calcChain through worksheet, the entries cover spreadsheet part relationships.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/calcChain", "http://purl.oclc.org/ooxml/officeDocument/relationships/calcChain");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/chartsheet");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections", "http://purl.oclc.org/ooxml/officeDocument/relationships/connections");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/dialogsheet");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing", "http://purl.oclc.org/ooxml/officeDocument/relationships/drawing");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink", "http://purl.oclc.org/ooxml/officeDocument/relationships/externalLink");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata", "http://purl.oclc.org/ooxml/officeDocument/relationships/sheetMetadata");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheDefinition", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheDefinition");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotCacheRecords", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotCacheRecords");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/pivotTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/pivotTable");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable", "http://purl.oclc.org/ooxml/officeDocument/relationships/queryTable");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sharedStrings", "http://purl.oclc.org/ooxml/officeDocument/relationships/sharedStrings");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionHeaders");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog", "http://purl.oclc.org/ooxml/officeDocument/relationships/revisionLog");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/usernames", "http://purl.oclc.org/ooxml/officeDocument/relationships/usernames");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableSingleCells", "http://purl.oclc.org/ooxml/officeDocument/relationships/tableSingleCells");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", "http://purl.oclc.org/ooxml/officeDocument/relationships/styles");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table", "http://purl.oclc.org/ooxml/officeDocument/relationships/table");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies", "http://purl.oclc.org/ooxml/officeDocument/relationships/volatileDependencies");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments", "http://purl.oclc.org/ooxml/officeDocument/relationships/comments");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet", "http://purl.oclc.org/ooxml/officeDocument/relationships/worksheet");
        // Separate from the hyphenated extended-properties key earlier in the table; each spelling
        // is its own key and maps to the same spelling under the replacement root.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extendedProperties", "http://purl.oclc.org/ooxml/officeDocument/relationships/extendedProperties");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", "http://purl.oclc.org/ooxml/officeDocument/relationships/hyperlink");
        // The bare relationships namespace is its own key. Because lookup is exact, it matches
        // only a value equal to it, never the longer relationship-type URIs that begin with it.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "http://purl.oclc.org/ooxml/officeDocument/relationships");
        // The presentationml ole key maps to officeDocument/oleObject, not to a presentationml
        // replacement root.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/presentationml/2006/ole", "http://purl.oclc.org/ooxml/officeDocument/oleObject");
        // The last three keys are element namespaces: presentationml main, drawingml main and
        // drawingml table, each mapped under its own replacement root.
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/presentationml/2006/main", "http://purl.oclc.org/ooxml/presentationml/main");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/drawingml/2006/main", "http://purl.oclc.org/ooxml/drawingml/main");
        strictToTransitionalUris.addItem("http://schemas.openxmlformats.org/drawingml/2006/table", "http://purl.oclc.org/ooxml/drawingml/table");
    }
}
