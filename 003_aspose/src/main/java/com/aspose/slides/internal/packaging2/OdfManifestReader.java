/*
 * Reads the package's /META-INF/manifest.xml part and copies what it says onto the matching
 * package entries. Each file-entry element inside the manifest element gives its entry a media
 * type and an encrypted flag. readManifest throws ManifestException when the part is missing, has
 * no stream or cannot be parsed, and it marks the manifest part loaded only on success.
 * OdfPackage.classifyEntry later switches on the media types set here, so this has to run before
 * classification.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlUtil;
import com.aspose.slides.ms.System.Xml.XmlNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Applies the entries of manifest.xml to the package parts
class OdfManifestReader {
    private static final XmlNameTable readerNameTable = null;

    /**
     * Order matters: indexOf returns the position used by the switch cases below, so reordering
     * these names changes which attribute each case handles.
     */
    private static final NameIndex fileEntryAttributes = new NameIndex(
            "media-type",
            "full-path",
            "size");

    public static void readManifest(SortedList<String, PackageEntry> partsByName) {
        // look up the manifest part
        PackageEntry[] manifestPartRef = new PackageEntry[] { null };
        // OdfPackage builds partsByName with an ignore-case comparer, so this key matches whatever
        // the case of the stored name.
        partsByName.tryGetValue("/META-INF/manifest.xml", manifestPartRef);
        PackageEntry manifestPart = manifestPartRef[0];

        MemoryStream manifestStream;
        if (manifestPart == null) {
            throw new ManifestException(StringExtensions.concat("Can't find part \"", "/META-INF/manifest.xml", "\"."));
        } else {
            // Marked text/xml here so that OdfPackage.classifyEntry later puts it in its manifest
            // slot.
            manifestPart.setMediaType("text/xml");
            manifestStream = manifestPart.getStream();
        }

        if (manifestStream != null) {
            try {
                XmlReader xmlReader;

                xmlReader = XmlUtil.createReader(new CharReader(manifestStream, true), null, null, null, false);

                while (xmlReader.read()) {
                    // node type 1 is an element, 15 an end element
                    if (xmlReader.getNodeType() == XmlNodeType.Element
                            && "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0".equals(xmlReader.getNamespaceUri())
                            && "manifest".equals(xmlReader.getLocalName())) {
                        // Walks the manifest element's content until its end tag, or until the end
                        // of input if the document stops early.
                        while (xmlReader.read()
                                && (!(xmlReader.getNodeType() == XmlNodeType.EndElement
                                && "manifest".equals(xmlReader.getLocalName())))) {
                            if (xmlReader.getNodeType() == XmlNodeType.Element && "file-entry".equals(xmlReader.getLocalName())) {
                                // These values are reset for each file-entry, so one entry's
                                // attributes never carry over to the next.
                                String full_path = null, media_type = null;
                                boolean isEncrypted = false;
                                while (xmlReader.moveToNextAttribute()) {
                                    // Attributes are matched by local name only, so prefixes make
                                    // no difference; names not in the table hit no case and are
                                    // skipped.
                                    switch (fileEntryAttributes.indexOf(xmlReader.getLocalName())) {
                                        case 0: // media-type
                                            media_type = xmlReader.getValue();
                                            break;

                                        case 1: // full-path
                                            full_path = StringExtensions.prefixChar('/', xmlReader.getValue());
                                            break;

                                        case 2: // size
                                            // A size attribute only makes the entry a candidate;
                                            // it counts as encrypted when an encryption-data
                                            // descendant is also found.
                                            isEncrypted = true;
                                            break;
                                    }
                                }
                                // The reader has to go back from the attributes to the element
                                // before it looks for the entry's encryption-data child.
                                xmlReader.moveToElement();
                                // Searches the file-entry's descendants for encryption-data in the
                                // file-entry's own namespace.
                                boolean encryptionData = xmlReader.readToDescendant("encryption-data", xmlReader.getNamespaceUri());

                                PackageEntry entry = null;
                                // Linear scan for the first part whose name equals full_path; a
                                // manifest entry naming a part not in the package changes nothing.
                                for (PackageEntry e : partsByName.getValues()) {
                                    if (StringExtensions.stringEquals(e.getName(), full_path)) {
                                        entry = e;
                                        break;
                                    }
                                }
                                if (entry != null) {
                                    if (!"".equals(media_type)) {
                                        entry.setMediaType(media_type);
                                    } else // empty media-type: fall back to the WMF type for .wmf entries
                                    {
                                        if (StringExtensions.stringEquals(StringExtensions.toLowerCase(PathUtil.getExtension(full_path)),
                                                ".wmf")) {
                                            entry.setMediaType("image/x-wmf");
                                        }
                                    }
                                    // Both conditions must hold: a size attribute with no
                                    // encryption-data child gives false, and so does an entry with
                                    // neither.
                                    entry.setEncrypted(isEncrypted & encryptionData);
                                }
                            }
                        }
                    }
                }
            } // This is a case when we can't parse the manifest file
            catch (RuntimeException e) {
                // Any runtime failure while reading, such as malformed XML, is wrapped with the
                // original as cause, and the manifest is then not marked loaded.
                throw new ManifestException(
                        StringExtensions.concat("Error reading \"", "/META-INF/manifest.xml", "\" relationships part"), e);
            }

        } else {
            throw new ManifestException(StringExtensions.concat("manifestStream is null when reading \"", "/META-INF/manifest.xml",
                    "\" relationships part"));
        }
        manifestPart.setLoaded(true);
    }
}
