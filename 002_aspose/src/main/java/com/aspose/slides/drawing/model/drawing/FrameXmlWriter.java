package com.aspose.slides.drawing.model.drawing;

import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.nodes.Connection;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlWriterSettings;

/**
 * Writes pages as XML: a "frames" root holding one "frame" element per page, with its text runs
 * ("text": position, size, font name and size, and the text), images ("image": position, size and
 * the image data in base64) and groups ("group", holding their elements in drawing order).
 * Numbers are written with a dot as the decimal separator. Other page elements (paths, fields)
 * are not part of this format and cannot be written.
 */
public class FrameXmlWriter {
    private final XmlWriter writer;
    private boolean started;

    public FrameXmlWriter(SeekableStream stream, XmlWriterSettings settings) {
        this.writer = XmlWriter.create(stream, settings);
    }

    /**
     * Writes one page; the document and its root element are started with the first page.
     */
    public void writeFrame(Frame frame) {
        if (!started) {
            writer.writeStartDocument();
            writer.writeStartElement("frames");
            started = true;
        }
        writer.writeStartElement("frame");
        writer.writeAttributeString("width", format(frame.getWidth()));
        writer.writeAttributeString("height", format(frame.getHeight()));
        writeChildren(frame);
        writer.writeEndElement();
    }

    /**
     * Ends the root element and the document (an empty root when no page was written) and closes
     * the writer.
     */
    public void close() {
        if (!started) {
            writer.writeStartDocument();
            writer.writeStartElement("frames");
        }
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
    }

    private void writeChildren(Connection container) {
        for (int i = 0; i < container.getCount(); i++) {
            writeElement(container.getChild(i));
        }
    }

    private void writeElement(HtmlNode element) {
        if (element instanceof HtmlElement) {
            HtmlElement text = (HtmlElement) element;
            writer.writeStartElement("text");
            writer.writeAttributeString("x", format(text.getPosition().getX()));
            writer.writeAttributeString("y", format(text.getPosition().getY()));
            writer.writeAttributeString("width", format(text.getSize().getWidth()));
            writer.writeAttributeString("height", format(text.getSize().getHeight()));
            writer.writeAttributeString("font", text.getFont().getFontName());
            writer.writeAttributeString("size", format(text.getFont().getSize()));
            writer.writeString(text.getText());
            writer.writeEndElement();
        } else if (element instanceof ImageElement) {
            ImageElement image = (ImageElement) element;
            writer.writeStartElement("image");
            writer.writeAttributeString("x", format(image.getLocation().getX()));
            writer.writeAttributeString("y", format(image.getLocation().getY()));
            writer.writeAttributeString("width", format(image.getSize().getWidth()));
            writer.writeAttributeString("height", format(image.getSize().getHeight()));
            byte[] data = image.getData();
            writer.writeBase64(data, 0, data.length);
            writer.writeEndElement();
        } else if (element instanceof Link) {
            writer.writeStartElement("group");
            writeChildren((Link) element);
            writer.writeEndElement();
        } else {
            throw new UnsupportedOperationException("Cannot write a page element of type "
                    + element.getClass().getName());
        }
    }

    private static String format(float value) {
        return Float.toString(value);
    }
}
