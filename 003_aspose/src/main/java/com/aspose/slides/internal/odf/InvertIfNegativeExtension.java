package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.common.ErrorHandler;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

/**
 * Reads and writes the series extension that holds the solid fill used for negative values when
 * the series inverts them (invertSolidFillFmt), stored under uri.
 */
public class InvertIfNegativeExtension extends UriElementLocator
{
    // URI of the invert-if-negative solid fill extension
    private static final String uri = "{6F2FDCE9-48DA-4B69-8628-5D25D57E0C7C}";

    /**
     * Returns the solid fill color of the extension, or null when no part carries uri, when its
     * shape properties hold no solid fill, or when reading throws.
     */
    public static ColorChoice4 read(Extension extension)
    {
        ExtensionPart2 part = findElementByUri(extension, uri);
        if (part == null)
        {
            return null;
        }
        try
        {
            // Only the inner XML of the document element is parsed: the invertSolidFillFmt
            // element with its spPr child.
            StringReader textStream = new StringReader(part.getDocument().getDocumentElement().getInnerXml());
            try
            {
                XmlReaderOptions xmlReader = new XmlReaderOptions(textStream);
                try
                {
                    xmlReader.setNamespaces(true);
                    // skip to the spPr element
                    while (!xmlReader.isEof() && !(xmlReader.getNodeType() == XmlNodeType.Element && "spPr".equals(xmlReader.getLocalName())))
                    {
                        xmlReader.read();
                    }
                    if (!xmlReader.isEof())
                    {
                        NamedElement fill = new ShapeProperties2(xmlReader).getFill();
                        if (fill != null && "solidFill".equals(fill.getName()))
                        {
                            return (ColorChoice4) fill.getContent();
                        }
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
        }
        catch (RuntimeException ex)
        {
            ErrorHandler.swallow(ex);
        }
        return null;
    }

    /**
     * Empties any part already stored under uri, then adds a part holding a solid fill of the
     * given six-digit RGB hex color.
     */
    public static void write(Extension extension, String colorHex)
    {
        setElementTextByUri(extension, uri);
        XmlFragment part = extension.addExtension();
        part.setContent(StringExtensions.concat(
                "<c:ext xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:c14=\"http://schemas.microsoft.com/office/drawing/2007/8/2/chart\" uri=\"",
                uri,
                "\"><c14:invertSolidFillFmt><c14:spPr><a:solidFill xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"><a:srgbClr val=\"",
                colorHex,
                "\"/></a:solidFill></c14:spPr></c14:invertSolidFillFmt></c:ext>"));
    }
}
