/*
 * Holds a document's font-face declarations as an ordered list. The reader constructor collects
 * every font-face child in document order, and writeTo emits them back inside the container
 * element, each as style:font-face.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FontFaceDeclsElement extends ElementReader
{
    /**
     * Created empty by both constructors, before any child is read.
     */
    private List<FontFaceDeclaration> fontFaces;

    private static final NameIndex FONT_FACE_NAME = new NameIndex("font-face");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // Opens the container with the caller's prefix and name and no namespace URI; the closing
        // writeEndElement follows the last font face.
        writer.writeAttribute(prefix, localName, null);

        Iterator iterator = fontFaces.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((FontFaceDeclaration) iterator.next()).writeTo("style", writer, "font-face");
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public FontFaceDeclsElement(final XmlReader reader)
    {
        initFontFaces();

        this.readChildren(reader
            , new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    // Only font-face children are stored; anything else returns false and is not
                    // kept.
                    switch (FONT_FACE_NAME.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            FontFaceDeclaration fontFace = new FontFaceDeclaration(reader);
                            fontFaces.addItem(fontFace);
                            return true;

                        default:
                            return false;
                    }
                }
            });
    }
    public FontFaceDeclsElement()
    {
        initFontFaces();
    }

    private void initFontFaces()
    {
        fontFaces = new List<FontFaceDeclaration>();
    }
}
