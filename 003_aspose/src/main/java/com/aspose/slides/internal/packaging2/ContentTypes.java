/*
 * Reads and writes the package's [Content_Types].xml part, which gives each part its content type.
 * readContentTypes parses that part from the sorted part list: each Override sets the type of the
 * part it names, and each Default sets the type of every still-untyped part whose name ends with
 * its extension. It then marks the content-types part loaded. writeContentTypes works the other
 * way: it picks one Default per extension when all parts with that extension agree, writes an
 * Override for each part whose type differs from that Default, and stores the XML as a new part.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.openxml.XmlUtil;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

class ContentTypes {
    /**
     * The entries are used by position: 0 and 1 by readOverride, 1 and 2 by readDefault.
     */
    private static final NameIndex attributeNames = new NameIndex(
            "PartName",
            "ContentType",
            "Extension");

    public static void readContentTypes(SortedList<String, Part> parts) {
        Part[] part = new Part[1];
        part[0] = null;
        // The one-element array serves as the out parameter, and its slot holds null when the key
        // is missing.
        parts.tryGetValue("/[Content_Types].xml", part);
        Part contentTypesPart = part[0];
        if (contentTypesPart == null) {
            throw new PackagingException(
                    "Can't find part \"" + "/[Content_Types].xml" + "\".");
        }
        MemoryStream contentTypesStream = contentTypesPart.getStream();

        if (contentTypesStream == null) {
            throw new PackagingException(
                    "contentTypesStream is null when reading \"" + "/[Content_Types].xml" +
                            "\" relationships part");
        }

        try {
            // The content-types stream is read without schema validation or URI mapping.
            CharReader csri = new CharReader(contentTypesStream, true);
            XmlReader reader = XmlUtil.createReader(csri,
                    null, null, null, false);
            // The outer loop looks for the Types root in the content-types namespace. It passes
            // over the declaration, whitespace and any other elements.
            while (reader.read()) {
                // node type 1 is an element
                if (reader.getNodeType() != XmlNodeType.Element)
                    continue;
                if (!"http://schemas.openxmlformats.org/package/2006/content-types"
                        .equals(reader.getNamespace()) ||
                        !"Types".equals(reader.getLocalName()))
                    continue;
                // node type 15 is an end element
                while (reader.read() && (reader.getNodeType() != XmlNodeType.EndElement
                        || !"Types".equals(reader.getLocalName()))) {
                    // Each child node is offered to both readers; each one returns at once unless
                    // the node is its own element, so the order of the two calls does not matter.
                    // Each leaves the reader on its element, so the next read reaches the
                    // following sibling even with no whitespace between the entries.
                    readOverride(reader, parts);
                    readDefault(reader, parts);
                }
            }
        } catch (RuntimeException rex) {

            // Any runtime failure while reading the XML or applying an entry is wrapped, so
            // callers see a PackagingException with the cause attached.
            throw new PackagingException(
                    "Error reading \"" + "/[Content_Types].xml" + "\" relationships part", rex);
        }
        // The content-types part gets its own type and is marked loaded only after every entry has
        // been processed. If a failure occurs, it stays unloaded.
        contentTypesPart.setContentType(new ContentTypesPartType());
        contentTypesPart.setLoaded(true);
    }

    /**
     * Applies one Override element. When both PartName and ContentType are present and the part is
     * in the list, that part's type is replaced. Overrides win over Defaults in either order:
     * readDefault fills only parts whose type is still null, while this method sets the type
     * unconditionally.
     */
    private static void readOverride(XmlReader reader, SortedList<String, Part> parts) {
        if (reader.getNodeType() != XmlNodeType.Element ||
                !"Override".equals(reader.getLocalName()))
            return;

        String partName = null;
        String contentType = null;

        // Attributes are matched by local name only, so their prefixes play no part. An Extension
        // attribute (index 2) is ignored here.
        while (reader.moveToNextAttribute()) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    partName = reader.getValue();
                    break;
                case 1:
                    contentType = reader.getValue();
                    break;
            }
        }
        // A PartName that names no part in the list is dropped without an error.
        if (partName != null && contentType != null && parts.containsKey(partName)) {
            parts.get_Item(partName).setContentType(ContentType.parse(contentType));
        }
        // This moves the reader back from the last attribute to the element, so that readDefault's
        // check and the next read start from the element.
        reader.moveToElement();
    }

    /**
     * Applies one Default element to each part whose content type is still null and whose trimmed
     * name ends with "." plus the trimmed Extension. For example, Extension="xml" types "/a/b.xml"
     * unless an Override already typed it. Parts typed earlier, including by another Default, keep
     * their type.
     */
    private static void readDefault(XmlReader reader, SortedList<String, Part> parts) {
        if (reader.getNodeType() != XmlNodeType.Element ||
                !"Default".equals(reader.getLocalName()))
            return;

        String contentType = null;
        String extension = null;

        while (reader.moveToNextAttribute()) {
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 1:
                    contentType = reader.getValue();
                    break;
                case 2:
                    extension = StringExtensions.trim(reader.getValue());
                    break;
            }
        }

        if (extension != null && contentType != null) {
            // The added dot stops "xml" from matching a name such as "/partxml", which has no dot
            // before the extension.
            extension = StringExtensions.concat(".", extension);
            String ct = contentType;
            Iterator iterator = parts.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    Part part = (Part) iterator.next();
                    if (part.getContentType() != null ||
                            !StringExtensions.endsWith(
                                    StringExtensions.trim(part.getName()), extension))
                        continue;
                    // Each matching part gets its own ContentType parsed from the same string.
                    part.setContentType(ContentType.parse(ct));
                }
            } finally {
                if (Operators.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Builds the XML in memory, then creates the "/[Content_Types].xml" part from the resulting
     * bytes. The memory stream is disposed even when writing fails.
     */
    public static void writeContentTypes(OpcPackage opcPackage) {
        MemoryStream stream = new MemoryStream();
        try {
            com.aspose.slides.ms.System.Xml.XmlTextWriter xmlWriter = new com.aspose.slides.ms.System.Xml.XmlTextWriter(stream, Encodings.getUtf8());
            xmlWriter.setIndentation(4);
            xmlWriter.setStandalone(opcPackage.isStandalone() ? 1 : 0);
            xmlWriter.setIndent(true);

            xmlWriter.writeStartElement("Types");

            xmlWriter.writeAttributeString(
                    "xmlns", "http://schemas.openxml" +
                            "formats.org/package/2006/content-types");

            // Maps each extension, with its leading dot, to the content type shared by all parts
            // that use it. Once two parts disagree (ignoring case), the extension maps to ""
            // instead.
            Dictionary<String, String> extensions = new Dictionary<String, String>();
            for (Part part : opcPackage.getParts()) {
                String name = part.getName();
                // The extension starts at the first dot anywhere in the name. For
                // "/docProps/app.xml" that gives ".xml", and a name with several dots is keyed on
                // everything from the first one.
                int index = StringExtensions.indexOf(name, '.');
                if (index >= 0) {
                    String extension = StringExtensions.trim(
                            StringExtensions.substring(name, index));
                    String[] contentType = new String[]{null};
                    boolean newExtension = !extensions.tryGetValue(extension, contentType);
                    String oldContentType = contentType[0];
                    // Once an extension holds "", the first test of the else branch keeps it
                    // there, so a later part with a matching type cannot bring back a Default.
                    if (newExtension) {
                        extensions.set_Item(extension, part.getContentType().getValue());
                    } else if (!("".equals(oldContentType) ||
                            StringExtensions.equalsIgnoreCase(oldContentType,
                                    part.getContentType().getValue()))) {
                        // conflicting content types: no default for this extension
                        extensions.set_Item(extension, "");
                    }
                }
            }
            // Default elements are written in the dictionary's iteration order. An extension with
            // conflicting types gets no Default, except ".xml", which falls back to
            // application/xml.
            Iterator<KeyValuePair<String, String>> iterator = extensions.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, String> pair = iterator.next();
                    String ct = pair.getValue();
                    String ext = StringExtensions.trim(pair.getKey());
                    if (!"".equals(ct)) {
                        xmlWriter.writeStartElement("Default");
                        xmlWriter.writeAttributeString("Extension",
                                StringExtensions.substring(pair.getKey(), 1));
                        xmlWriter.writeAttributeString("ContentType", ct);
                        xmlWriter.writeEndElement();
                    } else if (".xml".equals(ext)) {
                        xmlWriter.writeStartElement("Default");
                        xmlWriter.writeAttributeString("Extension",
                                StringExtensions.substring(pair.getKey(), 1));
                        xmlWriter.writeAttributeString("ContentType", "application/xml");
                        xmlWriter.writeEndElement();
                    }
                }
            } finally {
                if (Operators.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // This second pass writes an Override for each part whose type differs, ignoring case,
            // from its extension's entry. Parts under a conflicting extension, ".xml" included,
            // compare with "", so each non-empty type among them gets an Override.
            for (Part part : opcPackage.getParts()) {
                String name = part.getName();
                String oldContentType = "";
                {
                    int index = StringExtensions.indexOf(name, '.');
                    // A name with no dot has no Default, so it is compared with "".
                    oldContentType = index < 0 ? "" :
                            extensions.get_Item(StringExtensions.trim(
                                    StringExtensions.substring(name, index)));
                }

                if (!StringExtensions.equalsIgnoreCase(
                        oldContentType, part.getContentType().getValue())) {
                    xmlWriter.writeStartElement("Override");
                    xmlWriter.writeAttributeString("PartName", name);
                    xmlWriter.writeAttributeString(
                            "ContentType", part.getContentType().getValue());
                    xmlWriter.writeEndElement();
                }
            }

            // Closing Types, then flushing and closing the writer before stream.toArray, ensures
            // the part receives the complete document.
            xmlWriter.writeEndElement();
            xmlWriter.flush();
            xmlWriter.close();
            Part contentPart = opcPackage.createPart("/[Content_Types].xml", null,
                    new ContentTypesPartType());
            contentPart.setContent(stream.toArray());
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }
}
