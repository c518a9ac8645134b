/*
 * Serializes the document's viewer descriptor: writeDocument takes a fresh id from the
 * DocumentWriter's shared counter and writes a record holding that id, a zero int and a UTF-8 XML
 * document. buildDescriptorXml fills the XML with a locale whose tip bundles come from five
 * document maps, then a config section of params, then the fragment writer's own output, then one
 * page element per page with its hyperlinks. writeHeader then writes two more records that carry
 * the name "DocumentDescriptor", the second pairing it with the same id. The current font and the
 * page list must already be set on the DocumentWriter before writeDocument runs.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.XmlWriter;
import com.aspose.slides.drawing.flash.LinkInfo;
import com.aspose.slides.ms.System.BooleanConverter;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.Utf8Encoding;

/**
 * The Class DescriptorWriter.
 */
public class DescriptorWriter extends WriterBase {
    /**
     * Instantiates a new descriptor writer.
     *
     * @param writer the writer
     */
    public DescriptorWriter(DocumentWriter writer) {
        super(writer);
    }

    /**
     * Write document.
     */
    public void writeDocument() {
        // allocateFontId pre-increments a counter that starts at 300, so the first id handed out
        // is 301. Fonts and bitmap data draw from the same counter, so this id never equals one of
        // theirs.
        short fontId = getDocumentWriter().allocateFontId();
        RecordWriter Record = new RecordWriter(getDocumentWriter());
        // Output written between begin and write(87) forms the body of the record closed with type
        // 87.
        Record.begin();
        getOutput().writeShort(fontId);
        getOutput().writeInt(0);
        // The XML is built in memory first, so its complete bytes are written in one step.
        getOutput().writeBytes(buildDescriptorXml());
        Record.write(87);
        // Runs after the type 87 record is closed and reuses its id, so the header records refer
        // to the same descriptor.
        writeHeader(fontId);
    }

    /**
     * The order of top-level sections is fixed: locales, config, fragment output, then one page
     * element per entry in the page list.
     */
    private byte[] buildDescriptorXml() {
        ByteStream stream = new ByteStream();
        try {
            Utf8Encoding utf8 = new Utf8Encoding(false);
            XmlWriter xmlWriter = new XmlWriter(stream, utf8, false);
            xmlWriter.startRootElement("document");
            xmlWriter.startElement("locales");
            xmlWriter.startElement("locale");
            xmlWriter.writeAttribute("name", "en_US");
            // The font is named with the "_AW" suffix, which is the name FontWriter embeds.
            // getCurrentFont is only set by initFonts, so that must have run first.
            xmlWriter.writeAttribute("font", StringHelper.withSuffix(getDocumentWriter().getCurrentFont().getName(), "_AW"));
            // Bundle names do not match the map getters. For example, the glyph map fills
            // "topPane" and the encoding map fills "dialogs".
            writeBundle(xmlWriter, "topPane", getDocumentWriter().getDocument().getGlyphMap());
            writeBundle(xmlWriter, "leftPane", getDocumentWriter().getDocument().getWidthMap());
            writeBundle(xmlWriter, "bottomPane", getDocumentWriter().getDocument().getKerningMap());
            writeBundle(xmlWriter, "readModePane", getDocumentWriter().getDocument().getFontMap());
            writeBundle(xmlWriter, "dialogs", getDocumentWriter().getDocument().getEncodingMap());
            // Closes locale and then locales, so config comes after them as a sibling.
            xmlWriter.endElement();
            xmlWriter.endElement();
            writeConfig(xmlWriter);
            getDocumentWriter().getFragmentWriter().write(xmlWriter);
            for (int i = 0; i < getDocumentWriter().getPages().size(); ++i) {
                PageWriter page = getDocumentWriter().getPages().get_Item(i);
                xmlWriter.startElement("page");
                xmlWriter.writeAttribute("width", Int32Converter.format(page.getPageWidth()));
                xmlWriter.writeAttribute("height", Int32Converter.format(page.getPageHeight()));
                // Each page's contents map a key, written as the hyperlink id, to a LinkInfo.
                for (DictionaryEntry dictionaryEntry : (Iterable<DictionaryEntry>) page.getPageContents()) {
                    LinkInfo link = (LinkInfo) dictionaryEntry.getValue();
                    // For a local target such as "doc#intro" the lookup key is "intro". External
                    // links get "" and are never looked up.
                    String fragment = link.isLocal() ? StringHelper.afterChar(link.getTarget(), '#') : "";
                    // A local link is written only if addHyperlink registered its fragment in
                    // linkTargets. External links are always written.
                    if (!link.isLocal() || getDocumentWriter().getLinkTargets().get_Item(fragment) != null) {
                        xmlWriter.startElement("hyperlink");
                        xmlWriter.writeAttribute("id", dictionaryEntry.getKey().toString());
                        xmlWriter.writeAttribute("islocal", BooleanConverter.format(link.isLocal()));
                        // A local link's text is the registered bookmark string. An external
                        // link's text is its raw target.
                        xmlWriter.getTextWriter().writeText(
                            link.isLocal() ? getDocumentWriter().getLinkTargets().get_Item(fragment).toString() : link.getTarget());
                        xmlWriter.endElement();
                    }
                }
                xmlWriter.endElement();
            }
            // The writer is finished before the stream is read, so all pending XML is in the
            // returned bytes.
            xmlWriter.finish();
            return StringUtils.toBytes(stream);
        } finally {
            // Runs in finally, so the stream is disposed even when XML writing throws.
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Writes the document flags in a fixed order under viewer names: getBold becomes
     * showFullScreen, getItalic becomes showPageStepper, and so on. Alignment and rotation are
     * written as integers.
     */
    private void writeConfig(XmlWriter writer) {
        writer.startElement("config");
        writeParam(writer, "showFullScreen", BooleanConverter.format(getDocumentWriter().getDocument().getBold()), true);
        writeParam(writer, "showPageStepper", BooleanConverter.format(getDocumentWriter().getDocument().getItalic()), true);
        writeParam(writer, "showSearch", BooleanConverter.format(getDocumentWriter().getDocument().getUnderline()), true);
        writeParam(writer, "showTopPane", BooleanConverter.format(getDocumentWriter().getDocument().getStrikeout()), true);
        writeParam(writer, "showBottomPane", BooleanConverter.format(getDocumentWriter().getDocument().getShadow()), true);
        writeParam(writer, "showLeftPane", BooleanConverter.format(getDocumentWriter().getDocument().getOutline()), true);
        writeParam(writer, "startOpenLeftPane", BooleanConverter.format(getDocumentWriter().getDocument().getHidden()), true);
        writeParam(writer, "allowReadMode", BooleanConverter.format(getDocumentWriter().getDocument().getWrap()), true);
        writeParam(writer, "enableContextMenu", BooleanConverter.format(getDocumentWriter().getDocument().getJustify()), true);
        writeParam(writer, "controlFlags", Int32Converter.format(getDocumentWriter().getDocument().getAlignment()), true);
        writeParam(writer, "leftPaneTabs", Int32Converter.format(getDocumentWriter().getDocument().getRotation()), true);
        // logoImage is written only when font data exists, as base64. It is the only param marked
        // allowOverride false.
        if (getDocumentWriter().getDocument().getFontData() != null)
            writeParam(writer, "logoImage", ValueConverter.base64Encode(getDocumentWriter().getDocument().getFontData()), false);
        // logoLink is written only when the font name is non-empty.
        if (StringUtils.isNotEmpty(getDocumentWriter().getDocument().getFontName()))
            writeParam(writer, "logoLink", getDocumentWriter().getDocument().getFontName(), true);
        writer.endElement();
    }

    /**
     * Produces a param element with name and allowOverride attributes and the value as its text.
     */
    private static void writeParam(XmlWriter writer, String name, String value, boolean allowOverride) {
        writer.startElement("param");
        writer.writeAttribute("name", name);
        writer.writeAttribute("allowOverride", BooleanConverter.format(allowOverride));
        writer.getTextWriter().writeText(value);
        writer.endElement();
    }

    /**
     * Items follow the Hashtable's iteration order. Entries with an empty value are skipped, so an
     * all-empty map gives an empty bundle. Keys and values are cast to String.
     */
    private static void writeBundle(XmlWriter writer, String name, Hashtable map) {
        writer.startElement("bundle");
        writer.writeAttribute("name", name);
        for (Object dictionaryEntry : map) {
            String key = (String) ((DictionaryEntry) dictionaryEntry).getKey();
            String value = (String) ((DictionaryEntry) dictionaryEntry).getValue();
            if (StringUtils.isNotEmpty(value)) {
                writer.startElement("item");
                writer.writeAttribute("id", key);
                writer.writeAttribute("tip", value);
                writer.endElement();
            }
        }
        writer.endElement();
    }

    /**
     * Writes two records with the name "DocumentDescriptor". Type 82 holds 1, the name and
     * ByteSource's bytes. Type 76 holds 1, the descriptor id and the name.
     */
    private void writeHeader(short fontId) {
        String BundleType = "DocumentDescriptor";
        RecordWriter writer1 = new RecordWriter(getDocumentWriter());
        writer1.begin();
        getOutput().writeInt(1);
        getOutput().writeName("DocumentDescriptor");
        getOutput().writeBytes(ByteSource.getBytes());
        writer1.write(82);
        writer1.begin();
        getOutput().writeShort(1);
        getOutput().writeShort(fontId);
        getOutput().writeName("DocumentDescriptor");
        writer1.write(76);
    }
}
