/*
 * Reads and writes SmartArt extension data kept as ext parts inside an Extension, and each part is
 * found by the uri attribute on its root element. findExt is the lookup that every reader and
 * getOrCreateExt share, and getOrCreateExt adds an empty a:ext with the requested uri when no part
 * matches. The readers turn a part's root back into XML text, walk it with a reader and build one
 * typed object from the first matching node. They return null when the part or node is absent, and
 * a RuntimeException is handed to ValueHelper.swallow. The writers either append to a part's root
 * or reload the whole part from freshly written XML.
 */
package com.aspose.slides.internal.odf;

// SmartArt extension data helpers.

public class DiagramHelper
{
    /**
     * The index of each name here selects the matching case in readFillChoice, so the order of
     * names and cases must stay aligned.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex FILL_NAMES =
            new com.aspose.slides.internal.conversion.NameIndex("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    /**
     * Returns the part whose uri equals the diagram namespace. It returns null when the extension
     * is null or holds no such part, and nothing is created.
     */
    public static XmlPart findDiagramDataPart(Extension extension)
    {
        return findExt(extension, "http://schemas.microsoft.com/office/drawing/2008/diagram");
    }

    /**
     * Creates the diagram ext part if needed, then appends one dsp:dataModelExt element carrying
     * relId to its root. Nothing checks for an existing dataModelExt, so two calls on the same
     * extension leave two such elements.
     */
    public static void addDataModelExt(Extension extension, String relId)
    {
        XmlPart part = getOrCreateExt(extension, "http://schemas.microsoft.com/office/drawing/2008/diagram");
        com.aspose.slides.ms.System.Xml.XmlElement element =
                part.getDocument().createElement("dsp",
                        "dataModelExt",
                        "http://schemas.microsoft.com/office/drawing/2008/diagram");
        element.setAttribute("relId", relId);
        element.setAttribute("minVer", "http://schemas.openxmlformats.org/drawingml/2006/main");
        part.getDocument().getDocumentElement().appendChild(element);
    }

    /**
     * Rebuilds the non-visual properties from the ext with this identifier. It re-reads the root's
     * outer XML as a string, so the reader works on a copy of the text instead of the live
     * document.
     */
    public static ShapeNonVisualProperties readNonVisualProps(Extension extension)
    {
        XmlPart part = findExt(extension, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
        try
        {
            // A missing part gives null without creating one, so reading never adds a part to the
            // extension.
            if (part == null) return null;
            com.aspose.slides.ms.convert.fileio.StringReader stringReader =
                    new com.aspose.slides.ms.convert.fileio.StringReader(part.getDocument().getDocumentElement().getOuterXml());
            try
            {
                com.aspose.slides.ms.System.Xml.XmlReaderOptions readerOptions = new com.aspose.slides.ms.System.Xml.XmlReaderOptions(stringReader);
                try
                {
                    // The first node is the ext element itself; the first element after it is read.
                    readerOptions.read();
                    while (!readerOptions.eof())
                    {
                        readerOptions.read();
                        // Node type 1 is an element node. The first element after the ext start
                        // becomes the result, and if none appears before end of input the loop
                        // ends.
                        if (readerOptions.nodeType() == 1) return new ShapeNonVisualProperties(readerOptions);
                    }
                }
                finally { if (readerOptions != null) readerOptions.dispose(); }
            }
            finally { if (stringReader != null) stringReader.dispose(); }
        }
        catch (RuntimeException e) { com.aspose.slides.internal.openxml.ValueHelper.swallow(e); }
        // This is reached when the part has no child element, or after a RuntimeException was
        // passed to swallow.
        return null;
    }

    /**
     * Rewrites the ext part as a new a:ext that holds one dgm14:cNvPr element built from props,
     * creating the part first if it is missing. The part's document is loaded from the new XML
     * instead of being edited in place.
     */
    public static void writeNonVisualProps(Extension extension, ShapeNonVisualProperties props)
    {
        XmlPart part = getOrCreateExt(extension, "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
        try
        {
            com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();
            try
            {
                com.aspose.slides.ms.System.Xml.XmlWriter writer = new com.aspose.slides.ms.System.Xml.XmlTextWriter(memoryStream, com.aspose.slides.internal.text.Encodings.getUtf8());
                try
                {
                    // The uri attribute has to be written into the new root, or findExt could no
                    // longer match this part after the load.
                    writer.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
                    writer.writeAttributeString("uri", "{E40237B7-FDA0-4F09-8148-C483321AD2D9}");
                    writeCNvPr(writer, props);
                    writer.writeEndElement();
                    // The writer must be flushed before rewinding, or the buffered bytes may not
                    // yet be in the stream when the document loads it.
                    writer.flush();
                    memoryStream.setPosition(0L);
                    // The load happens while the stream is still open, because both dispose calls
                    // run only in the finally blocks that follow.
                    part.getDocument().load(memoryStream);
                }
                finally { if (writer != null) writer.dispose(); }
            }
            finally { if (memoryStream != null) memoryStream.dispose(); }
        }
        catch (RuntimeException e) { com.aspose.slides.internal.openxml.ValueHelper.swallow(e); }
    }

    /**
     * Always writes id and name. An optional attribute is left out when it holds its default, so
     * descr is skipped when empty, title when null and hidden unless true, which is then written
     * as 1. Each hyperlink child is skipped when null.
     */
    private static void writeCNvPr(com.aspose.slides.ms.System.Xml.XmlWriter writer, ShapeNonVisualProperties props)
    {
        writer.writeStartElement("dgm14", "cNvPr", "http://schemas.microsoft.com/office/drawing/2010/diagram");
        writer.writeAttributeString("id", com.aspose.slides.ms.System.Xml.NumberParser.toStringValue(props.getShapeId()));
        writer.writeAttributeString("name", props.getShapeName());
        if ((!"".equals(props.getDescription()))) writer.writeAttributeString("descr", props.getDescription());
        if (props.getTitle() != null) writer.writeAttributeString("title", props.getTitle());
        if (props.isHidden()) writer.writeAttributeString("hidden", props.isHidden() ? "1" : "0");
        if (props.getHyperlinkClick() != null) writeHyperlink(writer, "hlinkClick", props.getHyperlinkClick());
        if (props.getHyperlinkHover() != null) writeHyperlink(writer, "hlinkHover", props.getHyperlinkHover());
        writer.writeEndElement();
    }

    /**
     * Writes one a:hlinkClick or a:hlinkHover element. String attributes are left out when they
     * equal the empty string, and relId is left out when null. Booleans appear only when they
     * differ from the value treated as default here: history appears only as 0, and highlightClick
     * and endSnd appear only as 1.
     */
    private static void writeHyperlink(com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName, Hyperlink5 hyperlink)
    {
        writer.writeStartElement("a", elementName, null);
        // The r prefix is declared on this element so that the r:id and r:embed attributes below
        // resolve to the relationships namespace wherever this fragment ends up.
        writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (hyperlink.getRelId() != null) writer.writeAttributeString("r", "id", null, hyperlink.getRelId());
        if ((!"".equals(hyperlink.getInvalidUrl()))) writer.writeAttributeString("invalidUrl", hyperlink.getInvalidUrl());
        if ((!"".equals(hyperlink.getAction()))) writer.writeAttributeString("action", hyperlink.getAction());
        if ((!"".equals(hyperlink.getTgtFrame()))) writer.writeAttributeString("tgtFrame", hyperlink.getTgtFrame());
        if ((!"".equals(hyperlink.getTooltip()))) writer.writeAttributeString("tooltip", hyperlink.getTooltip());
        if (!hyperlink.isHistory()) writer.writeAttributeString("history", hyperlink.isHistory() ? "1" : "0");
        if (hyperlink.isHighlightClick()) writer.writeAttributeString("highlightClick", hyperlink.isHighlightClick() ? "1" : "0");
        if (hyperlink.isEndSnd()) writer.writeAttributeString("endSnd", hyperlink.isEndSnd() ? "1" : "0");
        if (hyperlink.getSnd() != null)
        {
            writer.writeStartElement("a", "snd", null);
            // r:embed is written for every sound. name and builtIn follow the same omit-if-default
            // rule as the hyperlink attributes.
            writer.writeAttributeString("r", "embed", null, hyperlink.getSnd().getEmbedId());
            if ((!"".equals(hyperlink.getSnd().getName()))) writer.writeAttributeString("name", hyperlink.getSnd().getName());
            if (hyperlink.getSnd().getBuiltIn()) writer.writeAttributeString("builtIn", hyperlink.getSnd().getBuiltIn() ? "1" : "0");
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    /**
     * Finds the first node whose name is in FILL_NAMES and wraps it in a NamedElement that holds
     * that name and the matching reader type. For example, solidFill gives index 1 and returns a
     * NamedElement named solidFill that holds a ColorChoice4. It returns null if the part is
     * missing or no fill name appears.
     */
    public static NamedElement readFillChoice(Extension extension)
    {
        XmlPart part = findExt(extension, "{909E8E84-426E-40DD-AFC4-6F175D3DCCD1}");
        if (part != null)
        {
            try
            {
                com.aspose.slides.ms.convert.fileio.StringReader stringReader =
                        new com.aspose.slides.ms.convert.fileio.StringReader(part.getDocument().getDocumentElement().getOuterXml());
                try
                {
                    com.aspose.slides.ms.System.Xml.XmlReaderOptions readerOptions = new com.aspose.slides.ms.System.Xml.XmlReaderOptions(stringReader);
                    try
                    {
                        readerOptions.read();
                        while (!readerOptions.eof())
                        {
                            readerOptions.read();
                            // Every node is checked by name, not only elements. When no case
                            // matches, default keeps the scan going until eof.
                            switch (FILL_NAMES.indexOf(readerOptions.name()))
                            {
                                case (byte) 0: return new NamedElement("noFill", new DrawingMlElement(readerOptions));
                                case (byte) 1: return new NamedElement("solidFill", new ColorChoice4(readerOptions));
                                case (byte) 2: return new NamedElement("gradFill", new GradientFill2(readerOptions));
                                case (byte) 3: return new NamedElement("blipFill", new BlipFill(readerOptions));
                                case (byte) 4: return new NamedElement("pattFill", new PatternFill4(readerOptions));
                                case (byte) 5: return new NamedElement("grpFill", new GroupFill(readerOptions));
                                default: break;
                            }
                        }
                    }
                    finally { if (readerOptions != null) readerOptions.dispose(); }
                }
                finally { if (stringReader != null) stringReader.dispose(); }
            }
            catch (RuntimeException e) { com.aspose.slides.internal.openxml.ValueHelper.swallow(e); }
        }
        return null;
    }

    /**
     * Same scan as readFillChoice, but for a single name. The first node named effectLst becomes
     * an EffectList wrapped in a NamedElement named effectLst, and otherwise the result is null.
     */
    public static NamedElement readEffectList(Extension extension)
    {
        XmlPart part = findExt(extension, "{AF507438-7753-43E0-B8FC-AC1667EBCBE1}");
        if (part != null)
        {
            try
            {
                com.aspose.slides.ms.convert.fileio.StringReader stringReader =
                        new com.aspose.slides.ms.convert.fileio.StringReader(part.getDocument().getDocumentElement().getOuterXml());
                try
                {
                    com.aspose.slides.ms.System.Xml.XmlReaderOptions readerOptions = new com.aspose.slides.ms.System.Xml.XmlReaderOptions(stringReader);
                    try
                    {
                        readerOptions.read();
                        while (!readerOptions.eof())
                        {
                            readerOptions.read();
                            if ("effectLst".equals(readerOptions.name()))
                                return new NamedElement("effectLst", new EffectList(readerOptions));
                        }
                    }
                    finally { if (readerOptions != null) readerOptions.dispose(); }
                }
                finally { if (stringReader != null) stringReader.dispose(); }
            }
            catch (RuntimeException e) { com.aspose.slides.internal.openxml.ValueHelper.swallow(e); }
        }
        return null;
    }

    /**
     * Makes sure the ext part for a uri exists and returns it. A new part starts as an empty a:ext
     * that carries the uri attribute and declares the a namespace, which is exactly what findExt
     * matches on the next lookup.
     */
    public static XmlPart getOrCreateExt(Extension extension, String uri)
    {
        XmlPart part = findExt(extension, uri);
        if (part == null)
        {
            part = (XmlPart)extension.addExtension();
            part.setContent(com.aspose.slides.ms.System.StringExtensions.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>", uri, "http://schemas.openxmlformats.org/drawingml/2006/main"));
        }
        return part;
    }

    /**
     * Searches the extension's fragments in order, and the first one whose root has a uri
     * attribute equal to the given uri wins. A later fragment with the same uri is therefore never
     * returned, and fragments without a uri attribute are passed over.
     */
    private static XmlPart findExt(Extension extension, String uri)
    {
        if (extension == null) return null;
        for (XmlFragment item : extension.getExtensions())
        {
            com.aspose.slides.ms.System.Xml.XmlAttribute attribute = item.getDocument().getDocumentElement().getAttributes().get_Item("uri");
            if (attribute != null && com.aspose.slides.ms.System.StringExtensions.isEqual(attribute.getValue(), uri)) return (XmlPart)item;
        }
        return null;
    }
}
