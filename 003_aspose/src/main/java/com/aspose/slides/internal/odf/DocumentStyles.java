/*
 * Models an ODF office document-styles element. It is either built empty and filled through the
 * add methods, or read from an XmlReader, and writeTo serializes it. Reading takes the
 * office:version attribute, then sends each child by local name to the font-face, styles,
 * automatic-styles or master-styles reader, keeping one object per kind. Writing opens the element
 * in the office namespace and declares the namespaces its content may use. It then emits the
 * version and the four parts in a fixed order, omitting absent parts, and closes the element. The
 * getters for styles, automatic styles and master styles return null until that part is read or
 * added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentStyles extends ElementReader
{
    /**
     * Value of office:version as read from the attribute; null when the attribute is absent, and
     * then no version is written.
     */
    private String version;
    /**
     * Each part stays null until a matching child is read or, for the last three, an add method
     * creates it; writeTo skips a null part.
     */
    private FontFaceDeclsElement fontFaceDecls;
    private StyleContainer styles;
    private StyleCollectionElement automaticStyles;
    private ElementLookup masterStyles;

    /**
     * Shared by both handlers: index 0 is matched against qualified attribute names and indices 1
     * to 4 against child local names, and the switch cases depend on this order.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("office:version",
        "font-face-decls", "styles", "automatic-styles", "master-styles");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        // The prefix argument is not used: the element is always opened with the office prefix and
        // the office namespace URI. The writeEndElement at the end of this method closes it.
        writer.writeAttribute("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // These two OpenOffice namespaces are declared on every call, unlike the ones below.
        writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
        writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");

        // Each remaining namespace is declared only when writer.resolveValue returns null for its
        // URI, so a URI the writer can already resolve is not declared again here.
        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "svg", null,
                "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        }

        if (writer.resolveValue("http://www.w3.org/1999/xlink") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "fo", null,
                "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "presentation", null,
                "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "smil", null,
                "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "number", null,
                "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        }

        if (writer.resolveValue("http://purl.org/dc/elements/1.1/") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "script", null,
                "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        }

        if (writer.resolveValue("http://www.w3.org/2002/xforms") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
        }

        if (writer.resolveValue("http://openoffice.org/2010/draw") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "config", null,
                "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        }

        if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "anim", null,
                "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        }

        // The version attribute follows the namespace declarations and comes before every child
        // element.
        if (version != null)
        {
            writer.writeUriAttribute("office:version", version);
        }

        // Children go out in a fixed order (font faces, styles, automatic styles, master styles),
        // whatever order they were read or added in; each is written with the office prefix.
        if (fontFaceDecls != null)
        {
            fontFaceDecls.writeTo("office", writer, "font-face-decls");
        }

        if (styles != null)
        {
            styles.writeTo("office", writer, "styles");
        }

        if (automaticStyles != null)
        {
            automaticStyles.writeTo("office", writer, "automatic-styles");
        }

        if (masterStyles != null)
        {
            masterStyles.writeTo("office", writer, "master-styles");
        }

        writer.writeEndElement();
    }

    public DocumentStyles()
    {
    }

    public DocumentStyles(final XmlReader reader)
    {
        // Only office:version is claimed; any other attribute name falls to the default branch and
        // is reported as not handled.
        this.readAttributes(reader
            , new AttributeHandler()
            {
                @Override
                public boolean handle(String name, String value)
                {
                    switch (CHILD_NAMES.indexOf(name))
                    {
                        case 0:
                            version = value;
                            return true;

                        default:
                            return false;
                    }
                }
            });

        // Children are dispatched by local name. A second child of the same kind replaces the
        // earlier object, so the last occurrence wins, and unknown children return false.
        this.readChildren(reader
            , new ChildHandler2()
            {
                @Override
                public boolean handle(XmlReader childReader)
                {
                    switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 1:
                            fontFaceDecls = new FontFaceDeclsElement(reader);
                            break;

                        case 2:
                            styles = new StyleContainer(reader);
                            break;

                        case 3:
                            automaticStyles = new StyleCollectionElement(reader);
                            break;

                        case 4:
                            masterStyles = new ElementLookup(reader);
                            break;

                        default:
                            return false;
                    }

                    return true;
                }
            });
    }

    /**
     * Creates the styles part only once; a second call, or a call after a styles child was read,
     * throws rather than replacing the existing container.
     */
    public final StyleContainer addStyles()
    {
        if (styles != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <styles> element can be added.");
        }

        return styles = new StyleContainer();
    }

    /**
     * Same once-only rule for automatic styles: it throws if one was already read or added.
     */
    public final StyleCollectionElement addAutomaticStyles()
    {
        if (automaticStyles != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
        }

        return automaticStyles = new StyleCollectionElement();
    }

    /**
     * Same once-only rule for master styles; the returned ElementLookup is the object writeTo will
     * serialize.
     */
    public final ElementLookup addMasterStyles()
    {
        if (masterStyles != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <master_styles> element can be added.");
        }

        return masterStyles = new ElementLookup();
    }

    /**
     * Returns the stored container itself, or null when none was read or added.
     */
    public final StyleContainer getStyles()
    {
        return styles;
    }

    public final StyleCollectionElement getAutomaticStyles()
    {
        return automaticStyles;
    }

    public final ElementLookup getMasterStyles()
    {
        return masterStyles;
    }
}
