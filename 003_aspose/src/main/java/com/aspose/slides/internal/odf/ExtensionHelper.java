package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Looks up the ext children of an extension list by their uri attribute, adds one for a uri, and
 * copies them from one list to another, so that a known extension read from a file is written back
 * with the edits made to its document.
 */
public final class ExtensionHelper
{
    private ExtensionHelper()
    {
    }

    /**
     * The document of the first ext child whose root element has a uri attribute equal to uri, or
     * null when the list is null or no child matches.
     */
    public static XmlDocument getExtensionDocument(Extension extensions, String uri)
    {
        XmlFragment fragment = findByUri(extensions, uri);
        return fragment != null ? fragment.getDocument() : null;
    }

    /**
     * Appends to target a new ext child with the current XML of the first child of source whose
     * uri equals uri; nothing is added when source is null or has no such child.
     */
    public static void copyExtension(Extension source, Extension target, String uri)
    {
        XmlFragment fragment = findByUri(source, uri);
        if (fragment != null)
            target.addExtension().setContent(fragment.getContent());
    }

    /**
     * The first ext child of a PresentationML extension list whose uri equals uri, or null when
     * the list is null or no child matches.
     */
    public static ExtensionPart findExtension(Extension extensions, String uri)
    {
        return (ExtensionPart) findByUri(extensions, uri);
    }

    /**
     * Appends an empty ext child with the given uri to a PresentationML extension list, unless
     * the list already has one.
     */
    public static void ensureExtension(Extension extensions, String uri)
    {
        if (findByUri(extensions, uri) == null)
            extensions.addExtension().setContent("<p:ext uri=\"" + uri
                    + "\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\" />");
    }

    private static XmlFragment findByUri(Extension extensions, String uri)
    {
        if (extensions == null)
            return null;
        for (XmlFragment fragment : extensions.getExtensions())
        {
            if (fragment.getDocument() == null || fragment.getDocument().getDocumentElement() == null)
                continue;
            XmlAttribute attr = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
            if (attr != null && StringExtensions.equals(attr.getValue(), uri))
                return fragment;
        }
        return null;
    }
}
