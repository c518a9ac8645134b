/*
 * Builds the package's content-types XML part from the parts currently in the package. Each part
 * is sorted by its content type. Types in the fixed list, other than the first, become Default
 * entries keyed by file extension. The relationships type is left to a fixed "rels" default, and
 * every other type becomes an Override keyed by part name. A new "/[Content_Types].xml" part is
 * then added to the package, and the XML is written into its stream.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.StringDictionary;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ContentTypesWriter {
    /**
     * Position in this list drives the switch in write: index 0 is the relationships type, indices
     * 1 to 8 are written once per extension, and any indexOf result outside 0 to 8 falls to the
     * override branch.
     */
    private static final NameIndex defaultExtensionTypes = new NameIndex("application/vnd.openxmlformats-package.relationships+xml", "image/bmp", "image/x-emf", "image/gif", "image/jpeg", "image/x-pcz", "image/png", "image/x-wmf", "application/vnd.openxmlformats-officedocument.obfuscatedFont");

    public static void write(Package pkg, boolean indent) {
        StringDictionary defaults = new StringDictionary<>();
        StringDictionary overrides = new StringDictionary<>();
        Iterator parts = pkg.getParts().iterator();

        try {
            while (parts.hasNext()) {
                PackagePart part = (PackagePart) parts.next();
                switch (defaultExtensionTypes.indexOf(part.getContentType())) {
                    case 0:
                        // relationship parts are covered by the "rels" default written below
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // set_Item overwrites, so when several parts share an extension the last
                        // part's type wins; two .png parts yield one Default for "png".
                        defaults.set_Item(part.getExtension(), part.getContentType());
                        break;
                    default:
                        overrides.addItem(part.getPartName(), part.getContentType());
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (ValueConverter.isInstanceOf(parts, IDisposable.class)) {
                ((IDisposable) parts).dispose();
            }

        }

        // The part is added only after the loop ends, so it is never listed among the overrides;
        // each call to write adds another such part.
        PackagePart contentTypesPart = new PackagePart("/[Content_Types].xml", StringExtensions.EMPTY);
        pkg.getParts().add(contentTypesPart);
        XmlWriter writer = new XmlWriter(contentTypesPart.getStream(), indent);
        writer.startDocument("Types");
        writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");
        for (KeyValuePair entry : (Iterable<KeyValuePair>) defaults) {
            writeDefaultEntry((String) entry.getKey(), (String) entry.getValue(), writer);
        }

        // These two defaults are always written after the collected ones and before any Override,
        // whichever parts exist.
        writeDefaultEntry("rels", "application/vnd.openxmlformats-package.relationships+xml", writer);
        writeDefaultEntry("xml", "application/xml", writer);
        for (KeyValuePair entry : (Iterable<KeyValuePair>) overrides) {
            writeOverrideEntry((String) entry.getKey(), (String) entry.getValue(), writer);
        }

        writer.endDocument();
    }

    private static void writeDefaultEntry(String extension, String contentType, XmlWriter writer) {
        writer.writeStartElement("Default");
        writer.writeAttribute("Extension", extension);
        writer.writeAttribute("ContentType", contentType);
        writer.writeEndElement();
    }

    private static void writeOverrideEntry(String partName, String contentType, XmlWriter writer) {
        writer.writeStartElement("Override");
        writer.writeAttribute("PartName", partName);
        writer.writeAttribute("ContentType", contentType);
        writer.writeEndElement();
    }
}
