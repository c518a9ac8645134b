/*
 * Builds an XML record of a rendered document from a stream of begin and end callbacks, and counts
 * sections, tables, rows, cells, images, lines and words along the way. Each begin call creates an
 * element, attaches it under the node on top of a stack and pushes it, and the matching end call
 * pops it, so calls must nest exactly like the elements they produce. beginDocument must come
 * first because it creates the XML document and its root element, and endDocument attaches the
 * serialized counters under that root. Runs, images and list levels push and pop in one call, so
 * they become leaves. NodeConverter moves objects to and from XML nodes through an in-memory
 * stream, which is how the counters are written out and later read back by verifyStatistics.
 */
package com.aspose.pa2137a2a.xmlexport;

import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.BidiText;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.drawing.fonts.FontInstance;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.rendering.Directive;
import com.aspose.slides.drawing.rendering.Link;
import com.aspose.slides.drawing.rendering.ShapeAdjustValue;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.BooleanMethods;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageContext;
import com.aspose.slides.ms.convert.ImageNameFormatter;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.TypeDefaults;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.ValidationException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.convert.formula.ObjectSerializer;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

public class XmlRenderer implements ContentWriter {
    /**
     * The top of the stack is the node that new elements attach to; after beginDocument its bottom
     * holds the XmlDocument itself.
     */
    private Stack nodeStack = new Stack();
    private XmlDocument xmlDocument;
    /**
     * Grows by 0.5 on each adjustWidth or advanceWidth call; beginDocument does not reset it.
     */
    private float accumulatedWidth = 0;
    /**
     * Replaced by a fresh instance in beginDocument, then incremented by the begin calls and by
     * run and image writes.
     */
    private RenderCounters counters = new RenderCounters();
    /**
     * Prefixed to image file names by plain string concatenation in writeImage.
     */
    private String imageDirectory;
    /**
     * Target of save, and the path whose full form is appended to the statistics file name in
     * verifyStatistics.
     */
    private String filePath;

    // Compares the statistics stored in the given file with the counters collected so far.
    public boolean verifyStatistics(String statisticsFile) {
        // The reference file name is the given string with the full form of the output path
        // appended, so the argument works as a prefix.
        statisticsFile = StringHelper.concat(statisticsFile, PathUtil.getFullPath(filePath));
        XmlDocument temp = new XmlDocument();
        temp.load(statisticsFile);
        // Takes the first "document" element, then its first "Statistic" child, and deserializes
        // that into RenderCounters through NodeConverter.toObject.
        RenderCounters referenceCounters = ((RenderCounters)NodeConverter
                .toObject(temp.getElementsByTagName("document", "").item(0)
                .selectNodes("Statistic").item(0), TypeConverter.typeOf(RenderCounters.class)));

        // A mismatch throws with the current counters in the message instead of returning false,
        // so a normal return is always true.
        if (!referenceCounters.matches(this.counters)) {
            throw new ValidationException(StringHelper.concat("incorrect data in file: ", statisticsFile,
                " details: ") + this.counters);
        }

        return true;
    }

    private XmlNode currentNode() {
        // Returns null on an empty stack, so startElement creates an element without a parent;
        // peek leaves the node in place.
        XmlNode node = this.nodeStack.size() > 0 ? TypeConverter.cast(this.nodeStack.peek(), XmlNode.class) : null;
        return node;
    }

    private void pushNode(XmlNode node) {
        this.nodeStack.push(node);
    }

    private void popNode() {
        this.nodeStack.pop();
    }

    /**
     * Appends the new element to the current node when there is one and pushes it, so later
     * attributes and children go to it; every call needs a matching popNode.
     */
    private void startElement(String name) {
        XmlElement element = this.xmlDocument.createElement(name);
        XmlNode parent = currentNode();
        if (parent != null) {
            parent.appendChild(element);
        }

        pushNode(element);
    }

    /**
     * Always targets the top of the stack, so it must follow the startElement it belongs to and
     * come before the matching popNode; setNamedItem replaces an attribute with the same name.
     */
    private void setAttribute(String name, String value) {
        XmlAttribute attr = this.xmlDocument.createAttribute(name);
        attr.setValue(value);
        this.currentNode().getAttributes().setNamedItem(attr);
    }

    public void save() {
        // Writes to filePath with the default encoding; the formatting flag is set before saving
        // so it applies to the whole output.
        com.aspose.slides.ms.System.Xml.XmlTextWriter writer = new com.aspose.slides.ms.System.Xml.XmlTextWriter(this.filePath, EncodingHolder.getDefault());
        writer.setFormatting(1);
        this.xmlDocument.save(writer);
        writer.close();
    }

    /**
     * Only stores the paths; no XML exists until beginDocument runs.
     */
    public XmlRenderer(String outputFileName, String imageDirectory) {
        this.filePath = outputFileName;
        this.imageDirectory = imageDirectory;
    }

    @Override
    public void beginDocument() {
        synchronized (this) {
            // A new counter set and a new document let one renderer produce several documents in
            // turn.
            this.counters = new RenderCounters();
            this.xmlDocument = new XmlDocument();
            // The XmlDocument is pushed first, so the "document" element becomes its child and
            // root.
            this.nodeStack.push(this.xmlDocument);
            startElement("document");
        }
    }

    @Override
    public void endDocument() {
        synchronized (this) {
            // The counters are serialized into a separate document, so importNode is needed before
            // they can be appended under this document's root element.
            XmlNode node = this.xmlDocument.importNode(NodeConverter.toNode(this.counters), true);
            currentNode().appendChild(node);
            // Pops the document element, leaving the XmlDocument itself on the stack.
            popNode();
        }
    }

    @Override
    public void beginSection(float width, float height) {
        synchronized (this) {
            startElement("section");
            setAttribute("width", FloatUtils.toStr(width));
            setAttribute("height", FloatUtils.toStr(height));
            // Sections are counted when they open; endSection only pops.
            this.counters.setSections(this.counters.getSections() + 1);
        }
    }

    @Override
    public void beginSectionWithAttributes(float width, float height, AttributeMap attributes) {
        synchronized (this) {
            startElement("section");
            setAttribute("width", FloatUtils.toStr(width));
            setAttribute("height", FloatUtils.toStr(height));
            setAttribute("attibutes", attributes.toString());
            this.counters.setSections(this.counters.getSections() + 1);
        }
    }

    @Override
    public void endSection() {
        synchronized (this) {
            // Pops the section element, so later siblings attach to its parent.
            popNode();
        }
    }

    @Override
    public void beginParagraph(float leftMargin, float rightMargin, float spaceBefore, float spaceAfter) {
        synchronized (this) {
            startElement("paragraph");
            setAttribute("left", FloatUtils.toStr(leftMargin));
            setAttribute("right", FloatUtils.toStr(rightMargin));
            setAttribute("before", FloatUtils.toStr(spaceBefore));
            setAttribute("after", FloatUtils.toStr(spaceAfter));
        }
    }

    @Override
    public void paragraphFormat(AttributeMap attributes) {
        // These defaults are used when a key is absent: zero for spacing, margins and indent, and
        // 2 for align.
        float lineSpacing = 0;
        float leftMargin = 0;
        float rightMargin = 0;
        float spaceBefore = 0;
        float spaceAfter = 0;
        float indent = 0;
        int align = 2;
        synchronized (this) {
            // Attribute keys are numeric, and each value that is present is cast to its boxed
            // type, so a value of another type throws ClassCastException.
            if (attributes.hasAttribute(2)) {
                leftMargin = (Float) attributes.getAttribute(2);
            }

            if (attributes.hasAttribute(3)) {
                // Only the right margin is rounded: 12.6 becomes 13 here, while a left margin of
                // 12.6 stays 12.6.
                rightMargin = (float)MathUtil.round(((Float) attributes.getAttribute(3)).floatValue());
            }

            if (attributes.hasAttribute(4)) {
                spaceBefore = (Float) attributes.getAttribute(4);
            }

            if (attributes.hasAttribute(5)) {
                spaceAfter = (Float) attributes.getAttribute(5);
            }
            if (attributes.hasAttribute(11)) {
                align = (Integer) attributes.getAttribute(11);
            }

            if (attributes.hasAttribute(14)) {
                indent = (Float) attributes.getAttribute(14);
            }

            if (attributes.hasAttribute(13)) {
                lineSpacing = (Float) attributes.getAttribute(13);
            }

            // Opens a paragraph element like beginParagraph does, but adds line spacing,
            // first-line indent and alignment; endParagraph closes it.
            startElement("paragraph");
            setAttribute("lineSpacing", FloatUtils.toStr(lineSpacing));
            setAttribute("left", FloatUtils.toStr(leftMargin));
            setAttribute("right", FloatUtils.toStr(rightMargin));
            setAttribute("before", FloatUtils.toStr(spaceBefore));
            setAttribute("after", FloatUtils.toStr(spaceAfter));
            setAttribute("firstLineIndent", FloatUtils.toStr(indent));
            setAttribute("align", String.valueOf(align));
        }
    }

    @Override
    public void endParagraph() {
        synchronized (this) {
            popNode();
        }
    }

    @Override
    public void beginTextBox(Bounds bounds) {
        synchronized (this) {
            startElement("textbox");
            setAttribute("left", FloatUtils.toStr(bounds.getLeft()));
            setAttribute("right", FloatUtils.toStr(bounds.getRight()));
            setAttribute("bottom", FloatUtils.toStr(bounds.getBottom()));
            setAttribute("top", FloatUtils.toStr(bounds.getTop()));
        }
    }

    @Override
    public void endTextBox() {
        synchronized (this) {
            popNode();
        }
    }

    @Override
    public void beginList(int itemIndex, String listName) {
        synchronized (this) {
            startElement("list");
            setAttribute("type", String.valueOf(itemIndex));
            setAttribute("id", listName);
        }
    }

    @Override
    public void endList() {
        synchronized (this) {
            popNode();
        }
    }

    @Override
    public void beginTable(AttributeMap attributes) {
        synchronized (this) {
            startElement("table");
            setAttribute("attributes", attributes.toString());
            // Tables are counted on open only; rows and cells are counted separately as they
            // begin.
            this.counters.setTables(this.counters.getTables() + 1);
        }
    }

    @Override
    public void endTable() {
        synchronized (this) {
            popNode();
        }
    }

    @Override
    public void beginRow(float rowHeight, AttributeMap attributes) {
        synchronized (this) {
            startElement("row");
            setAttribute("height", FloatUtils.toStr(rowHeight));
            setAttribute("attributes", attributes.toString());
            // Each row is counted once as it opens, and its attributes are stored as their
            // toString text.
            this.counters.setRows(this.counters.getRows() + 1);
        }
    }

    @Override
    public void endRow() {
        synchronized (this) {
            popNode();
        }
    }

    public float getAccumulatedWidth() {
        return this.accumulatedWidth;
    }

    @Override
    public void adjustWidth(ShapeAdjustValue adjustedWidth) {
        // Each call adds 0.5, so two adjustWidth calls and one advanceWidth call give 1.5.
        this.accumulatedWidth += 0.5f;
    }

    @Override
    public void advanceWidth() {
        this.accumulatedWidth += 0.5f;
    }

    @Override
    public void beginCell(float cellWidth, AttributeMap attributes, boolean cellHasBorders) {
        synchronized (this) {
            startElement("cell");
            setAttribute("width", FloatUtils.toStr(cellWidth));
            setAttribute("attributes", attributes.toString());
            setAttribute("drawBorders", BooleanMethods.formatBoolean(cellHasBorders));
            // Cells add to their own counter, separate from rows and tables.
            this.counters.setCells(this.counters.getCells() + 1);
        }
    }

    @Override
    public void endCell() {
        synchronized (this) {
            popNode();
        }
    }

    @Override
    public void beginListLevel(int listItemIndex, AttributeMap attributes) {
        synchronized (this) {
            startElement("listlevelformat");
            setAttribute("listLevel", Int32Converter.format(listItemIndex));
            setAttribute("attributes", attributes.toString());
            // The element is pushed and popped in the same call, so listlevelformat is a childless
            // leaf under the current node and needs no end call.
            popNode();
        }
    }

    @Override
    public void writeRun(String text, AttributeMap attributes) {
        // Attribute 23 supplies the font; without it a Times New Roman font of size 1.0 is
        // created, so the font attributes below always have a value.
        FontInstance fontInstance = (FontInstance)attributes.getAttribute(23);
        if (fontInstance == null) {
            fontInstance = SystemFontLocator.getInstance().createFont("Times New Roman", 1.0F, 0);
        }

        // Key 27 picks the element name: 0 gives a subscript run, 1 a superscript run, and 2 a
        // plain run, which is also the choice when the key is absent.
        int textVerticalPositioning = 2;
        if (attributes.hasAttribute(27)) {
            textVerticalPositioning = (Integer) attributes.getAttribute(27);
        }

        ColorValue textForegroundColor;
        switch (textVerticalPositioning) {
        case 0:
            startElement("subscriptrunDr");
            break;
        case 1:
            startElement("superscriptrunDr");
            break;
        case 2:
            startElement("runDr");
            break;
        default:
        }

        // copyTo writes into this copy, not into the value getDefault returned, and key 21
        // overrides the default colour when present.
        textForegroundColor = ColorValue.getDefault().copy();
        if (attributes.hasAttribute(21)) {
            ((ColorValue)attributes.getAttribute(21)).copyTo(textForegroundColor);
        }

        setAttribute("fontname",  fontInstance.getName());
        setAttribute("fontsize", FloatUtils.toStr( fontInstance.getSize() ));
        setAttribute("isbold", BooleanMethods.formatBoolean(fontInstance.isBold()));
        setAttribute("isItalic", BooleanMethods.formatBoolean(fontInstance.isItalic()));
        setAttribute("color", textForegroundColor.toString());
        // markRtl also updates the line and word counts, and it runs before popNode while the run
        // element is still on top of the stack.
        markRtl(text);
        // Closes the run in the same call, so runs are leaves.
        popNode();
    }

    private void countStatistics(String text) {
        // The line count grows by the number of pieces after splitting on carriage returns, so
        // "a\rb" adds 2; the word count grows by the pieces after splitting on spaces and tabs.
        String[] lines = StringHelper.split(text, '\r');
        this.counters.setLines(this.counters.getLines() + ArrayBase.wrap(lines).getLength());
        String[] words = StringHelper.splitAny(text, new char[] { ' ', '\t' },
                (short) 1);
        this.counters.setWords(this.counters.getWords() + ArrayBase.wrap(words).getLength());
    }

    private void markRtl(String text) {
        boolean rtl = false;
        // Any single right-to-left segment is enough to set the flag.
        Iterable segments = BidiText.segment(text);
        for (BidiText.Segment segment : (Iterable<BidiText.Segment>) segments) {
            if (segment.isRtl()) {
                rtl = true;
            }
        }

        if (rtl) {
            // The attribute is written only when the flag is true, so its absence means no
            // right-to-left text was found.
            setAttribute("IsContainsRTL", "true");
        }

        // Counting happens only here, so only text passed through writeRun adds to the line and
        // word totals.
        countStatistics(text);
    }

    @Override
    public void writeImage(Point2 imageLocation, Dimension2 imageSize, byte[] imagesData, boolean dontRawImage,
        boolean forceCanvasMode, boolean antialias, AttributeMap attributes) {
        // The name comes from the current image context id with ".jpg" appended, and it is joined
        // to imageDirectory with no separator, so the directory string needs a trailing separator
        // to place files inside it.
        String imageReference = ImageNameFormatter.formatName(ImageContext.current().getId());
        imageReference = StringHelper.concat(imageReference, ".jpg");
        FileStream streamOut = new FileStream(StringHelper.concat(imageDirectory, imageReference),
            2);
        CipherOutputStream stream = new CipherOutputStream(streamOut);
        stream.writeBytes(imagesData);

        // The bytes are flushed and the file is closed before the XML element is written, outside
        // the lock.
        stream.flush();
        stream.close();
        synchronized (this) {
            // The image element holds the file name, not the bytes, and is closed in the same
            // call.
            startElement("image");
            setAttribute("position", imageLocation.toString());
            setAttribute("size", imageSize.toString());
            setAttribute("ref", imageReference);
            this.counters.setImages(this.counters.getImages() + 1);
            popNode();
        }
    }

    /**
     * Links, formatting and flush add nothing to the XML; only save writes the file.
     */
    @Override
    public void writeLink(Link link, Dictionary<Directive, Integer> directives) {
    }

    @Override
    public void writeFormatting(AttributeMap attributes) {

    }

    @Override
    public void flush() {
    }

    /**
     * Bridges objects and XML nodes through an in-memory serialized copy; endDocument and
     * verifyStatistics use it for the counters.
     */
    public static class NodeConverter {
        // Serializes the object to XML and returns its root element, or null if serialization fails.
        public static XmlNode toNode(Object obj) {
            // A null argument throws before any stream is created.
            if (obj == null) {
                throw new ArgumentNullException("obj", "Argument cannot be null");
            }
        
            MemoryStream stream = (MemoryStream)null;

            // The serializer is built for the runtime type of the object.
            ObjectSerializer serializer = new ObjectSerializer(TypeUtil.getType(obj));
            stream = new MemoryStream();

            try {
                try {
                    serializer.serialize(stream, obj);
                } catch (ImageOutputException e) {
                    // A serialization failure yields null, and the finally block still disposes
                    // the stream.
                    return null;
                }

                // Serializing leaves the position at the end, so it must be rewound before loading
                // or the load would start at the end of the data.
                stream.setPosition(0L);
                XmlDocument document = new XmlDocument();
                document.load(stream);
                // The returned root belongs to this temporary document, so callers must import it
                // before appending it elsewhere, as endDocument does.
                return document.getDocumentElement();
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        }

        // Deserializes the node; if that fails, returns null or the default value of the type.
        public static Object toObject(XmlNode node, ParameterType type) {
            if (node == null) {
                throw new ArgumentNullException("node", "Argument cannot be null");
            }
        
            MemoryStream memoryStream = (MemoryStream)null;

            ObjectSerializer serializer = new ObjectSerializer(type);
            memoryStream = new MemoryStream();

            try {
                XmlDocument document = new XmlDocument();
                // Importing the node makes it the root of a fresh document, so the serializer
                // reads it as a whole document.
                document.appendChild(document.importNode(node, true));
                document.save(memoryStream);
                memoryStream.setPosition(0L);

                XmlReader xmlReader = XmlReader.create(memoryStream);
                Object o;
                try {
                    o = serializer.deserialize(xmlReader);
                } catch (SystemException e) {
                    // On failure a nullable type gives null and any other type gives its default
                    // value; exceptions of other types propagate to the caller.
                    return type.isNullable() ? null : TypeDefaults.defaultValue(type);
                }

                return o;
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        }
    }
}
