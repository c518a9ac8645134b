/*
 * Finds, creates and fills drawing extension elements attached to an ExtensionBase. Each is held
 * as an Extension whose XML document root carries a uri attribute. findExtension matches that uri,
 * and getOrCreateExtension builds a new a:ext wrapper when no match exists. The public methods use
 * these two to add a dsp:dataModelExt element, or to read and write a dgm14:cNvPr element kept
 * under the data-model uri. Writing serializes an a:ext element into a byte stream and loads it
 * into the extension's document. Reading parses the root's inner XML and builds
 * NonVisualDrawingProps from its first element. Runtime failures in both cNvPr paths go to
 * ignoreException and are not rethrown.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

/**
 * Reads and writes OOXML drawing extension elements.
 */
public class ExtensionHelper {

    /**
     * The cNvPr read and write paths match this value against each extension's uri attribute, and
     * writeNonVisualProps writes it as the uri of the a:ext it builds.
     */
    private static final String DATA_MODEL_EXT_URI = "{E40237B7-FDA0-4F09-8148-C483321AD2D9}";
    private static final String DSP_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2008/diagram";
    /**
     * Bound to the a prefix in every a:ext wrapper built here, and also written as the minVer
     * value of dataModelExt.
     */
    private static final String A_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String DGM14_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2010/diagram";

    /**
     * Gets the extension whose uri is the dsp namespace.
     */
    public static Extension getDspExtension(ExtensionBase el) {
        // Returns null when the owner is null or when no extension carries this uri; nothing is
        // created.
        return findExtension(el, DSP_NAMESPACE);
    }

    /**
     * Adds the <code>&lt;dsp:dataModelExt&gt;</code> element to the dsp extension,
     * creating the extension if it does not exist.
     */
    public static void addDataModelExt(ExtensionBase owner, String relId) {
        // The new element is appended under the root of the extension's own document, so it lands
        // inside the a:ext wrapper after any children already there.
        Extension ext = getOrCreateExtension(owner, DSP_NAMESPACE);
        com.aspose.slides.ms.System.Xml.XmlElement el = ext.getDocument().createElement("dsp", "dataModelExt",
                DSP_NAMESPACE);
        el.setAttribute("relId", relId);
        el.setAttribute("minVer", A_NAMESPACE);

        ext.getDocument().getDocumentElement().appendChild(el);
    }

    /**
     * Reads the <code>&lt;dgm14:cNvPr&gt;</code> extension element.
     */
    public static NonVisualDrawingProps readNonVisualProps(ExtensionBase owner) {
        // Looks up the data-model uri, so it finds what writeNonVisualProps stored and not the dsp
        // extension.
        Extension ext = findExtension(owner, DATA_MODEL_EXT_URI);
        try {
            if (ext == null) {
                return null;
            }

            // Only the root's inner XML is parsed, which drops the a:ext wrapper and leaves cNvPr
            // as the first element.
            com.aspose.slides.ms.convert.fileio.StringReader reader =
                    new com.aspose.slides.ms.convert.fileio.StringReader(ext.getDocument().getDocumentElement().getInnerXml());
            try {
                com.aspose.slides.ms.System.Xml.XmlReaderOptions xmlReader =
                        new com.aspose.slides.ms.System.Xml.XmlReaderOptions(reader);
                try {
                    // Non-element nodes are read past. The first element found is handed to
                    // NonVisualDrawingProps and returned at once, while the finally blocks still
                    // dispose both readers. Reaching end of input with no element gives null.
                    while (!xmlReader.isEof()) {
                        switch (xmlReader.getNodeType()) {
                            case XmlNodeType.Element:
                                return new NonVisualDrawingProps(xmlReader);
                            default:
                                xmlReader.read();
                                break;
                        }
                    }
                } finally {
                    if (xmlReader != null) {
                        xmlReader.dispose();
                    }
                }

            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
            return null;
        } catch (RuntimeException runtimeException) {
            com.aspose.slides.gradientfill.Util.ignoreException(runtimeException);
            return null;
        }
    }

    /**
     * Writes the <code>&lt;dgm14:cNvPr&gt;</code> extension element.
     */
    public static void writeNonVisualProps(ExtensionBase owner, NonVisualDrawingProps nonVisualDrawingProps) {
        // findExtension checks the uri on the loaded document's root, so the a:ext written below
        // must carry this uri for a later read to find it.
        Extension ext = getOrCreateExtension(owner, DATA_MODEL_EXT_URI);

        try {
            ByteStream ms = new ByteStream();

            try {
                XmlTextWriter writer = new XmlTextWriter(ms,
                        com.aspose.slides.ms.convert.text.EncodingHolder.getEncoding());

                try {
                    writer.writeStartElement("a", "ext",
                            A_NAMESPACE);
                    writer.writeAttribute("uri", DATA_MODEL_EXT_URI);
                    writeCNvPr(writer, nonVisualDrawingProps);
                    writer.writeEndElement();
                    // Flushing pushes buffered output into the byte stream. The stream is then
                    // rewound to 0, because without the rewind load would start at the end and
                    // find no XML.
                    writer.flush();

                    ms.setPosition(0);
                    ext.getDocument().load(ms);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } catch (RuntimeException runtimeException) {
            com.aspose.slides.gradientfill.Util.ignoreException(runtimeException);
        }
    }

    private static void writeCNvPr(XmlWriter writer, NonVisualDrawingProps nonVisualDrawingProps) {
        writer.writeStartElement("dgm14", "cNvPr",
                DGM14_NAMESPACE);
        // id is converted through toXmlString, and name is written as it is.
        writer.writeAttribute("id", com.aspose.slides.ms.convert.formula.XmlValueConverter.toXmlString(nonVisualDrawingProps.getId()));
        writer.writeAttribute("name", nonVisualDrawingProps.getName());
        // descr is omitted only when it equals the empty string, and title only when it is null.
        if (!("".equals(nonVisualDrawingProps.getDescr()))) {
            writer.writeAttribute("descr", nonVisualDrawingProps.getDescr());
        }
        if (nonVisualDrawingProps.getTitle() != null) {
            writer.writeAttribute("title", nonVisualDrawingProps.getTitle());
        }
        // hidden is written only when true, so its value here is always 1; a false value is
        // expressed by leaving the attribute out.
        if (nonVisualDrawingProps.isHidden()) {
            writer.writeAttribute("hidden", nonVisualDrawingProps.isHidden() ? "1" : "0");
        }
        if (nonVisualDrawingProps.getHlinkClick() != null) {
            writeHyperlink(writer, "hlinkClick", nonVisualDrawingProps.getHlinkClick());
        }
        if (nonVisualDrawingProps.getHlinkHover() != null) {
            writeHyperlink(writer, "hlinkHover", nonVisualDrawingProps.getHlinkHover());
        }
        writer.writeEndElement();
    }

    private static void writeHyperlink(XmlWriter writer, String tag, HyperlinkElement hyperlink) {
        writer.writeStartElement("a", tag, null);
        // Declares the relationships namespace on each hyperlink element, so that its r:id and the
        // r:embed of a nested snd resolve within this fragment.
        writer.writeAttributeString("xmlns", "r", null,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (hyperlink.getRelationshipId() != null) {
            writer.writeAttributeString("r", "id", null, hyperlink.getRelationshipId());
        }
        if (!("".equals(hyperlink.getInvalidUrl()))) {
            writer.writeAttribute("invalidUrl", hyperlink.getInvalidUrl());
        }
        if (!("".equals(hyperlink.getAction()))) {
            writer.writeAttribute("action", hyperlink.getAction());
        }
        if (!("".equals(hyperlink.getTargetFrame()))) {
            writer.writeAttribute("tgtFrame", hyperlink.getTargetFrame());
        }
        if (!("".equals(hyperlink.getTooltip()))) {
            writer.writeAttribute("tooltip", hyperlink.getTooltip());
        }
        // history is written only when false, so its value is always 0. highlightClick and endSnd
        // are written only when true, so theirs is always 1.
        if (hyperlink.getHistory() == false) {
            writer.writeAttribute("history", hyperlink.getHistory() ? "1" : "0");
        }
        if (hyperlink.getHighlightClick() != false) {
            writer.writeAttribute("highlightClick", hyperlink.getHighlightClick() ? "1" : "0");
        }
        if (hyperlink.getEndSound() != false) {
            writer.writeAttribute("endSnd", hyperlink.getEndSound() ? "1" : "0");
        }
        if (hyperlink.getSoundElement() != null) {
            writer.writeStartElement("a", "snd", null);
            // r:embed is written without a check, while name and builtIn follow the same
            // empty-string and true-only rules as above.
            writer.writeAttributeString("r", "embed", null, hyperlink.getSoundElement().getEmbedId());
            if (!("".equals(hyperlink.getSoundElement().getName()))) {
                writer.writeAttribute("name", hyperlink.getSoundElement().getName());
            }
            if (hyperlink.getSoundElement().isBuiltIn()) {
                writer.writeAttribute("builtIn", hyperlink.getSoundElement().isBuiltIn() ? "1" : "0");
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
    }

    private static Extension getOrCreateExtension(ExtensionBase owner, String ns) {
        Extension ext = findExtension(owner, ns);
        // A new extension comes from the owner's creator and gets an a:ext root with the requested
        // uri and the a prefix bound to A_NAMESPACE. Format fills the {0} placeholder with ns and
        // the {1} placeholder with that namespace.
        if (ext == null) {
            ext = (Extension) owner.getExtensionCreator().create();
            ext.setXml(com.aspose.slides.ms.convert.StringHelper.format("<a:ext uri=\"{0}\" xmlns:a=\"{1}\"></a:ext>",
                    ns, A_NAMESPACE));
        }
        return ext;
    }

    private static Extension findExtension(ExtensionBase owner, String ns) {
        if (owner == null) {
            return null;
        }
        // Walks the owner's extensions in order and returns the first whose root uri equals ns
        // exactly. Items without a uri attribute are passed over, and a match that is not an
        // Extension makes cast throw ClassCastException.
        for (ChartItem item : owner.getExtensions()) {
            com.aspose.slides.ms.System.Xml.XmlAttribute uriAttr =
                    item.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (uriAttr != null) {
                if (com.aspose.slides.ms.convert.StringHelper.areEqual(uriAttr.getValue(), ns)) {
                    return Extension.class.cast(item);
                }
            }
        }

        return null;
    }

}
