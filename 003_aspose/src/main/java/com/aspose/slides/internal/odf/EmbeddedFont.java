/*
 * Represents one embedded font: a typeface child plus up to four references to font data parts,
 * for the regular, bold, italic and bold-italic faces. Reading fills whichever of the five
 * children appear. The building path starts with a new TypefaceElement and lets callers add each
 * face once through its add method, which throws if that face already exists. writeTo writes the
 * typeface first, then each present face in a fixed order, so the output order does not depend on
 * the order in which the children were read or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

// embedded font

public class EmbeddedFont extends ElementReader
{
    /**
     * writeTo always writes this element, so it must be set before writing; the building
     * constructor sets it, and reading sets it only when a font child appears.
     */
    private TypefaceElement font;
    /**
     * Each face field is null until its child is read or its add method runs, and null faces are
     * left out of the output.
     */
    private FontFaceRef regularFace;
    private FontFaceRef boldFace;
    private FontFaceRef italicFace;
    private FontFaceRef boldItalicFace;
    /**
     * Indexes 0 to 4 are font, regular, bold, italic and boldItalic, in the order of the switch
     * cases.
     */
    private static final NameIndex childKeys = new NameIndex("font", "regular", "bold", "italic", "boldItalic");

    public EmbeddedFont(XmlReader reader)
    {
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        font = new TypefaceElement(reader);
                        break;
                    case 1:
                        // A repeated regular child replaces the earlier one; only the add methods
                        // enforce a single face.
                        regularFace = new FontFaceRef(reader);
                        break;
                    case 2:
                        boldFace = new FontFaceRef(reader);
                        break;
                    case 3:
                        italicFace = new FontFaceRef(reader);
                        break;
                    case 4:
                        boldItalicFace = new FontFaceRef(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public EmbeddedFont()
    {
        font = new TypefaceElement();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // Written first, then the faces in the fixed order regular, bold, italic, boldItalic.
        font.writeTo("p", writer, "font");
        if (regularFace != null)
            regularFace.writeTo("p", writer, "regular");
        if (boldFace != null)
            boldFace.writeTo("p", writer, "bold");
        if (italicFace != null)
            italicFace.writeTo("p", writer, "italic");
        if (boldItalicFace != null)
            boldItalicFace.writeTo("p", writer, "boldItalic");
        writer.writeEndElement();
    }

    public final FontFaceRef addRegularFace()
    {
        // Enforces the single-face rule; a face read from XML also counts, so calling this after a
        // regular child was read throws.
        if (regularFace != null)
            throw new Exception("Only one <regular> element can be added.");

        regularFace = new FontFaceRef();
        return regularFace;
    }

    public final FontFaceRef addBoldFace()
    {
        if (boldFace != null)
            throw new Exception("Only one <bold> element can be added.");

        boldFace = new FontFaceRef();
        return boldFace;
    }

    /**
     * Same single-face check as the other add methods, applied to the italic face.
     */
    public final FontFaceRef addItalicFace()
    {
        if (italicFace != null)
            throw new Exception("Only one <italic> element can be added.");

        italicFace = new FontFaceRef();
        return italicFace;
    }

    public final FontFaceRef addBoldItalicFace()
    {
        if (boldItalicFace != null)
            throw new Exception("Only one <boldItalic> element can be added.");

        boldItalicFace = new FontFaceRef();
        return boldItalicFace;
    }

    public final TypefaceElement getFont()
    {
        return font;
    }

    public final FontFaceRef getRegularFace()
    {
        return regularFace;
    }

    public final FontFaceRef getBoldFace()
    {
        return boldFace;
    }

    public final FontFaceRef getItalicFace()
    {
        return italicFace;
    }

    public final FontFaceRef getBoldItalicFace()
    {
        return boldItalicFace;
    }
}
