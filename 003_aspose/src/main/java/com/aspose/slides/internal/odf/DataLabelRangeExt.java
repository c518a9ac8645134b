/*
 * Reads and writes the chart data-labels-range extension, which is found among an Extension's
 * parts by the GUID in uri. Reading takes the inner XML of the matching part's document element
 * and parses it with a namespace-aware reader. It then builds a DataLabelRangeExtension from the
 * first element. Writing serializes a c:ext element, holding the c15 formula and a cache of label
 * values, into memory and loads it as the document of a newly added part. A RuntimeException in
 * either direction is passed to ErrorHandler.swallow instead of propagating.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IDataLabelCollection;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.common.ErrorHandler;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DataLabelRangeExt extends UriElementLocator
{
    // URI of the chart data labels range extension
    private static final String uri = "{02D57815-91ED-43cb-92C2-25804820EDAC}";

    public static DataLabelRangeExtension readDataLabelRange(Extension extension)
    {
        // With no part carrying this uri there is nothing to read, and null is returned at once.
        ExtensionPart2 part = findElementByUri(extension, uri);
        if (part == null)
        {
            return null;
        }
        try
        {
            {
                // Only the inner XML is parsed, so the stored part's wrapping element is not part
                // of the input; its first child element becomes what DataLabelRangeExtension
                // reads.
                StringReader textStream = new StringReader(part.getDocument().getDocumentElement().getInnerXml());
                try
                {
                    XmlReaderOptions xmlReader = new XmlReaderOptions(textStream);
                    try
                    {
                        xmlReader.setNamespaces(true);
                        // skip to the first element node
                        while (!xmlReader.isEof() && xmlReader.getNodeType() != XmlNodeType.Element)
                        {
                            xmlReader.read();
                        }
                        // If the inner XML holds no element (empty or text only), the loop reaches
                        // end of input and the method returns null after both readers are
                        // disposed.
                        if (!xmlReader.isEof())
                        {
                            // Returning from inside the try still runs both finally blocks,
                            // disposing the reader before the string source.
                            return new DataLabelRangeExtension(xmlReader);
                        }
                    }
                    finally
                    {
                        if (xmlReader != null)
                        {
                            xmlReader.dispose();
                        }
                    }
                }
                finally
                {
                    if (textStream != null)
                    {
                        textStream.dispose();
                    }
                }
                return null;
            }
        }
        catch (RuntimeException ex)
        {
            // Any RuntimeException from parsing or from the DataLabelRangeExtension constructor
            // ends here, and the method returns null, as it does when the part is absent.
            ErrorHandler.swallow(ex);
        }
        return null;
    }

    public static void writeDataLabelRange(Extension extension, IDataLabelCollection labels, String formula, List<String> values)
    {
        // Runs before the ShowLabelValueFromCell check, so it is applied even when no new range
        // part is written.
        setElementTextByUri(extension, uri);
        // Only labels that take their text from cells get a range part; for all other labels the
        // method ends here.
        if (!labels.getDefaultDataLabelFormat().getShowLabelValueFromCell())
        {
            return;
        }
        try
        {
            {
                MemoryStream memoryStream = new MemoryStream();
                try
                {
                    XmlWriter writer = new com.aspose.slides.ms.System.Xml.XmlTextWriter(memoryStream, Encodings.getUtf8());
                    try
                    {
                        // The new part is added to the extension before any XML is built; its
                        // document is set only after the whole element has been written.
                        ExtensionPart part = (ExtensionPart)extension.addExtension();
                        writer.writeStartElement("c", "ext", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                        writer.writeAttributeString("xmlns:c15", "http://schemas.microsoft.com/office/drawing/2012/chart");
                        // Same GUID as the uri constant, which readDataLabelRange searches for.
                        writer.writeAttributeString("uri", "{02D57815-91ED-43cb-92C2-25804820EDAC}");
                        writer.writeStartElement("c15", "datalabelsRange", "http://schemas.microsoft.com/office/drawing/2012/chart");
                        writer.writeStartElement("c15", "f", "http://schemas.microsoft.com/office/drawing/2012/chart");
                        writer.writeString(formula);
                        writer.writeEndElement();
                        // The cache follows the formula inside datalabelsRange; the two
                        // writeEndElement calls after it close datalabelsRange and then ext.
                        writeRangeCache(writer, values);
                        writer.writeEndElement();
                        writer.writeEndElement();
                        // Flushing moves buffered output into memoryStream, and rewinding to 0
                        // lets load read it from the start.
                        writer.flush();
                        memoryStream.setPosition(0L);
                        part.setDocument(new XmlDocument());
                        // A null resolver keeps load from fetching any external resources the XML
                        // might reference.
                        part.getDocument().setXmlResolver(null);
                        part.getDocument().load(memoryStream);
                    }
                    finally
                    {
                        if (writer != null)
                        {
                            writer.dispose();
                        }
                    }
                }
                finally
                {
                    if (memoryStream != null)
                    {
                        memoryStream.dispose();
                    }
                }
            }
        }
        catch (RuntimeException ex)
        {
            // Exceptions raised while building or loading the XML are swallowed, and the method
            // returns normally.
            ErrorHandler.swallow(ex);
        }
    }

    private static void writeRangeCache(XmlWriter writer, List<String> values)
    {
        writer.writeStartElement("c15", "dlblRangeCache", "http://schemas.microsoft.com/office/drawing/2012/chart");
        writer.writeStartElement("c", "ptCount", "http://schemas.openxmlformats.org/drawingml/2006/chart");
        // ptCount counts every value, empty ones included: for ["A", "", "C"] it is 3, while pt
        // elements are written only for idx 0 and 2.
        writer.writeAttributeString("val", null, NumberParser.formatInt(values.size()));
        writer.writeEndElement();
        // empty values are left out, the index keeps their position
        for (int j = 0; j < values.size(); j++)
        {
            if (!StringExtensions.isNullOrEmpty(values.get_Item(j)))
            {
                writer.writeStartElement("c", "pt", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                writer.writeAttributeString("idx", null, NumberParser.formatInt(j));
                writer.writeStartElement("c", "v", "http://schemas.openxmlformats.org/drawingml/2006/chart");
                writer.writeString(values.get_Item(j));
                writer.writeEndElement();
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
    }
}
