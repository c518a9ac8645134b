/*
 * Keeps the parts of an OpenDocument zip package in a name-sorted, case-insensitive map and sorts
 * them into roles. The roles are the top-level manifest, meta, settings, styles and content parts,
 * the embedded-object parts grouped in partIndex, and the image parts in binaryParts. loadContent
 * registers every non-directory zip entry first, then lets OdfManifestReader set media types and
 * encrypted flags, and only then classifies, because classifyEntry decides by media type.
 * writeEntries puts the parts back into a zip with the mimetype entry first. writeDocument merges
 * meta, settings, styles and content into a single office:document XML.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.options.LoadOptions;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class OdfPackage extends DocumentLoader {
    /**
     * Groups the meta, styles and content parts of embedded objects; classifyEntry fills it.
     */
    PartIndex partIndex = new PartIndex();

    /**
     * Keyed by part name with case ignored; this order fixes the order of the writeEntries output
     * and of getPartsByName results.
     */
    private SortedList<String, PackageEntry> partsByName = new SortedList<>(StringComparer.getInvariantIgnoreCase());

    private PackageEntry manifestPart;
    private PackageEntry metaPart;
    private PackageEntry settingsPart;
    private PackageEntry stylesPart;
    private PackageEntry contentPart;

    private List<PackageEntry> binaryParts = new List<PackageEntry>();

    /**
     * Indices 0 to 6 are media types and 7 to 11 are document types. classifyEntry's switch cases
     * are these positions, so the list order must stay in step with them.
     */
    private static final NameIndex partContentTypes = new NameIndex("text/xml", "image/png", "image/jpeg", "image/gif",
            "image/tiff", "image/x-emf", "image/x-wmf", "META-INF/manifest.xml", "meta.xml", "settings.xml",
            "styles.xml", "content.xml");

    public OdfPackage() {
        createDocument();
        setIgnoreErrors(false);
    }

    public OdfPackage(SeekableStream file, LoadOptions loadOptions) {
        load(file, true, loadOptions);
    }

    public final PackageEntry getContent() {
        return contentPart;
    }

    public final PackageEntry getManifest() {
        return manifestPart;
    }

    public final PackageEntry getMeta() {
        return metaPart;
    }

    public final PackageEntry getSettings() {
        return settingsPart;
    }

    public final PackageEntry getStyles() {
        return stylesPart;
    }

    @Override
    protected void loadContent() {
        for (ZipEntry item : getDocument()) {
            if (!item.isDirectory()) {
                notifyHandler();
                // Backslash separators become '/' before registering, so names match slash-based
                // keys such as /META-INF/manifest.xml and /mimetype.
                item.setName(StringExtensions.replace(item.getName(), '\\', '/'));
                registerPart(item);
            }
        }

        // Needs every part registered first, since the manifest is looked up in partsByName and
        // its entries are matched against it.
        OdfManifestReader.readManifest(partsByName);

        addEntries(partsByName.getValues());
    }

    public final void addEntries(IGenericList<PackageEntry> partsByName) {
        for (PackageEntry part : partsByName) {
            classifyEntry(part);
        }
    }

    /**
     * Returns the parts whose names start with partMatch, in map order; for example "/Pictures/"
     * returns the parts under that folder, and no match gives an empty array.
     */
    public final PackageEntry[] getPartsByName(String partMatch) {
        List<PackageEntry> list = new List<>();

        for (KeyValuePair<String, PackageEntry> pair : partsByName) {
            if (StringExtensions.startsWith(pair.getKey(), partMatch)) {
                list.addItem(pair.getValue());
            }
        }
        return list.toArray(new PackageEntry[0]);
    }

    // compiles a list of parts we'll be working with later.
    public final void classifyEntry(PackageEntry part) {
        // Only text/xml parts and the six image types are recorded; any other result falls to the
        // default and is ignored.
        switch (partContentTypes.indexOf(part.getMediaType())) {
            case 0: // text/xml
                // For XML parts the role comes from getDocumentType, looked up in the same table
                // at positions 7 to 11.
                switch (partContentTypes.indexOf(part.getDocumentType())) {
                    case 7: // META-INF/manifest.xml
                        manifestPart = part;
                        break;

                    case 8: // meta.xml
                        // A name without "object" in it counts as a top-level part; any other
                        // name is put in the part index as an embedded object's part.
                        if (StringExtensions.indexOf(StringExtensions.toLowerCase(part.getName()), "object") == -1) {
                            metaPart = part;
                        } else {
                            // The index returned by addEntry selects the partIndex entry that
                            // receives this part.
                            int index = partIndex.addEntry(part);
                            partIndex.getEntry(index).metaEntry = part;
                        }
                        break;

                    case 9: // settings.xml
                        settingsPart = part;
                        break;

                    case 10: // styles.xml
                        // Same rule as for meta.xml: /Object 1/styles.xml lowercases to a name
                        // containing "object" and goes to partIndex, while /styles.xml becomes the
                        // package's styles part.
                        if (StringExtensions.indexOf(StringExtensions.toLowerCase(part.getName()), "object") == -1) {
                            stylesPart = part;
                        } else {
                            int index = partIndex.addEntry(part);
                            partIndex.getEntry(index).stylesEntry = part;
                        }
                        break;

                    case 11: // content.xml
                        if (StringExtensions.indexOf(StringExtensions.toLowerCase(part.getName()), "object") == -1) {
                            contentPart = part;
                        } else {
                            int index = partIndex.addEntry(part);
                            partIndex.getEntry(index).contentEntry = part;
                        }
                        break;

                    default:
                        break;
                }
                break;

            case 1: // image/png
            case 2: // image/jpeg
            case 3: // image/gif
            case 4: // image/tiff
            case 5: // image/x-emf
            case 6: // image/x-wmf
                binaryParts.addItem(part);
                break;

            default:
                break;
        }
    }

    void registerPart(ZipEntry entry) {
        PackageEntry part = new PackageEntry(this, entry);
        partsByName.addItem(part.getName(), part);
    }

    public final PackageEntry createEmptyEntry(String name, String mediaType) {
        return createEntry(name, mediaType, null);
    }

    public final PackageEntry createEntry(String name, String mediaType, byte[] data) {
        PackageEntry entry = new PackageEntry(this, name, mediaType, data);
        // Added to the map and classified at once, so a new part with a known media type takes its
        // role right away without another addEntries pass.
        partsByName.addItem(entry.getName(), entry);
        classifyEntry(entry);
        return entry;
    }

    public final void writeEntries(ZipArchive zipArchive) {
        zipArchive.setUseDataDescriptor(false);
        // ODF wants the mimetype entry first in the zip and stored (method 0), so it goes ahead of
        // the entries in name order.
        PackageEntry mimetype = partsByName.containsKey("/mimetype") ? partsByName.get_Item("/mimetype") : null;
        // Without a /mimetype part, the loop below writes all entries in map order.
        if (mimetype != null)
            zipArchive.createEntry("mimetype", null, mimetype.getData()).setCompressionMethod((short) 0);
        for (PackageEntry entry : partsByName.getValues()) {
            // Skipped here because it was already written first.
            if (entry == mimetype)
                continue;
            // Zip names drop the leading slash, so /content.xml is stored as content.xml.
            ZipEntry zipEntry = zipArchive.createEntry(StringExtensions.trimStartChar(entry.getName(), '/'), null,
                    entry.getData());
            if (entry.isEncrypted()) {
                // Encrypted entries are stored uncompressed (method 0).
                zipEntry.setCompressionMethod((short) 0);
            }
        }
    }

    /**
     * Writes every entry into a new zip archive and saves the archive to the stream at its current
     * position.
     */
    public final void writeEntries(SeekableStream stream) {
        ZipArchive zipArchive = new ZipArchive();
        try {
            writeEntries(zipArchive);
            zipArchive.save(stream);
        } finally {
            // Disposed even when writing or saving throws.
            zipArchive.dispose();
        }
    }

    /**
     * Flattens the package into one XML document by copying the root children of meta, settings,
     * styles and content, in that order, under a new office:document root. It needs all four parts
     * to be present.
     */
    public final void writeDocument(SeekableStream out) {
        final String officeNamespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
        XmlDocument xml = new XmlDocument();
        xml.setXmlResolver(null);

        xml.appendChild(xml.createXmlDeclaration("1.0", "utf-8", null));
        XmlElement root = xml.createElement("office:document", officeNamespace);
        root.setAttributeNs("mimetype", officeNamespace, "application/vnd.oasis.opendocument.presentation");
        xml.appendChild(root);

        XmlNode autoStyles = null;

        // One document is reused for each part; every load replaces the previous part's tree.
        XmlDocument src = new XmlDocument();
        src.setXmlResolver(null);
        src.load(getMeta().getStream());
        for (XmlNode node0 : src.getDocumentElement().getChildNodes()) {
            root.appendChild(xml.importNode(node0, true));
        }
        src.load(getSettings().getStream());
        for (XmlNode node1 : src.getDocumentElement().getChildNodes()) {
            root.appendChild(xml.importNode(node1, true));
        }
        src.load(getStyles().getStream());
        for (XmlNode node2 : src.getDocumentElement().getChildNodes()) {
            if (StringExtensions.stringEquals("office:automatic-styles", node2.getName())) {
                // Kept so that content's automatic styles can be merged into this same element.
                autoStyles = root.appendChild(xml.importNode(node2, true));
            } else {
                root.appendChild(xml.importNode(node2, true));
            }
        }

        src.load(getContent().getStream());
        // The content root's attributes are copied onto the new root, replacing any already set
        // there with the same name.
        for (XmlAttribute attr : src.getDocumentElement().getAttributes()) {
            root.setAttribute(attr.getName(), attr.getValue());
        }
        for (XmlNode node : src.getDocumentElement().getChildNodes()) {
            // Content's automatic-styles children go into the element taken from styles, giving a
            // single office:automatic-styles; if styles had none, content's element is appended
            // whole by the else branch.
            if (autoStyles != null && StringExtensions.stringEquals("office:automatic-styles", node.getName())) {
                for (XmlNode child : node.getChildNodes()) {
                    autoStyles.appendChild(xml.importNode(child, true));
                }
            } else {
                root.appendChild(xml.importNode(node, true));
            }
        }

        xml.save(out);
    }
}
