/*
 * Models an Open Packaging Conventions package as a sorted, case-insensitive map of parts keyed by
 * part name, plus the relationship collections that link those parts. loadContent turns archive
 * entries into parts, applies content types, parses every relationships part, attaches
 * relationships to each XML part, takes the package-level relationships as the root and then hands
 * all parts to the subclass through processParts. New parts enter through createPartWithContent or
 * addPart, both ending in onPartAdded. writeContents rebuilds the content-types entry and streams
 * every part to a PackageWriter, keeping the streams so dispose can close them. streamsByName is
 * filled only during the first half of loadContent, so getPartStream works only there.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.internal.archive.ArgumentInfo;
import com.aspose.slides.internal.archive.PackageWriter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.XmlUtil;
import com.aspose.slides.internal.options.LoadOptions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

abstract public class OpcPackage extends DocumentLoader implements IDisposable {
    /**
     * Keys are compared with an invariant, case-ignoring comparer, so "/ppt/Slide1.xml" and
     * "/ppt/slide1.xml" are the same key, and iteration follows that sort order.
     */
    protected SortedList<String, Part> partMap;
    private RelationshipCollection root;
    /**
     * Relationships parts found while loading, in key order.
     */
    private List<Part> relationshipParts;
    /**
     * Names that createPartWithContent must skip when it fills a name pattern.
     */
    private List<String> usedNames;
    /**
     * Streams handed to the writer; they stay open until dispose.
     */
    private IGenericList<SeekableStream> streams;
    /**
     * Archive entries by name with '/' separators and no leading slash, directories included; null
     * outside loading.
     */
    private Dictionary<String, ArgumentInfo> streamsByName;

    public final RelationshipCollection getRoot() {
        return root;
    }

    public final Part[] getParts() {
        // A fresh array each call, so changing it does not change the package.
        Part[] parts = new Part[partMap.getValues().size()];
        partMap.getValues().copyToTArray(parts, 0);
        return parts;
    }

    public final Part[] getRelationshipParts() {
        return relationshipParts.toArray(new Part[0]);
    }

    /**
     * Builds an empty package from scratch: reset first, then a root relationships part named
     * "/_rels/.rels" (getRelsPartName("/") gives dir "/" and file ""). That part is marked loaded
     * and owns the collection returned by getRoot.
     */
    protected final void initialize() {
        reset();

        if (partMap == null)
            partMap = new SortedList<String, Part>(StringComparer.getInvariantIgnoreCase());
        if (relationshipParts == null)
            relationshipParts = new List<Part>();
        if (streams == null)
            streams = new List<SeekableStream>();
        String rootName = getRelsPartName("/");
        Part rootPart = new Part(this, rootName, new RelationshipsPartType(), null);
        rootPart.setRelationships(new RelationshipCollection(this));
        rootPart.setLoaded(true);
        // Registering the root part in the map lets writeContents serialize the package-level
        // relationships like any other part.
        partMap.addItem(rootPart.getPartName(), rootPart);
        root = rootPart.getRelationships();
        usedNames = new List<String>();
    }

    protected final void loadPart(SeekableStream stream, LoadOptions options) {
        load(stream, true, options);
    }

    protected final void loadPartWith(SeekableStream stream, boolean flag, LoadOptions options) {
        load(stream, flag, options);
    }

    @Override
    protected void loadContent() {
        if (partMap == null)
            partMap = new SortedList<String, Part>(StringComparer.getInvariantIgnoreCase());
        if (relationshipParts == null)
            relationshipParts = new List<Part>();
        if (streams == null)
            streams = new List<SeekableStream>();
        if (usedNames == null)
            usedNames = new List<String>();
        streamsByName = new Dictionary<String, ArgumentInfo>();
        // First pass: every archive entry is indexed, and each file entry becomes a part.
        Iterator entries = getDocument().iterator();
        try {
            while (entries.hasNext()) {
                ArgumentInfo entry = (ArgumentInfo) entries.next();
                if (!entry.isDirectory()) {
                    // Backslashes become slashes, so an entry "ppt\slides\slide1.xml" is stored
                    // and looked up as "ppt/slides/slide1.xml".
                    entry.setName(StringExtensions.replace(entry.getName(), '\\', '/'));
                    addLoadedPart(entry);
                }
                streamsByName.set_Item(entry.getName(), entry);
            }
        } finally {
            if (ValueConverter.isInstanceOf(entries, IDisposable.class))
                ((IDisposable) entries).dispose();
        }
        // Content types must be applied before the next pass, which picks relationships parts by
        // content type.
        ContentTypes.readContentTypes(partMap);
        Iterator parts = partMap.getValues().iterator();
        try {
            while (parts.hasNext()) {
                Part part = (Part) parts.next();
                notifyHandler();
                if (ValueConverter.isInstanceOf(part.getContentType(), RelationshipsPartType.class)) {
                    part.setRelationships(loadRelationshipsPart(part.getPartName()));
                    part.setLoaded(true);
                    relationshipParts.addItem(part);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(parts, IDisposable.class))
                ((IDisposable) parts).dispose();
        }
        // The entry index is no longer needed once all relationships parts are parsed;
        // getPartStream must not run after this point.
        streamsByName = null;
        Iterator xmlParts = partMap.getValues().iterator();
        try {
            while (xmlParts.hasNext()) {
                Part part = (Part) xmlParts.next();
                // Only XML parts get relationships, so each XML part ends with a collection, empty
                // when it has no .rels part.
                if (ValueConverter.isInstanceOf(part.getContentType(), XmlPart.class)) {
                    part.setRelationships(getRelationshipsPart(part.getPartName()));
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(xmlParts, IDisposable.class))
                ((IDisposable) xmlParts).dispose();
        }
        // The root comes from "/_rels/.rels"; the collection built in initialize is replaced.
        root = getRelationshipsPart("/");
        if (root == null) {
            throw new PackagingException(StringExtensions.format("Error reading pptx presentation: can't find \"{0}\" entry.",
                    getRelsPartName("/")));
        }
        processParts(partMap.getValues());
        // Targets of the package-level internal relationships are marked loaded after the subclass
        // has processed all parts.
        for (Relationship rel : root.getByType(RelationshipFilters.INTERNAL)) {
            if (rel.getTargetPart() != null) rel.getTargetPart().setLoaded(true);
        }
    }

    public abstract void processParts(IGenericList<Part> parts);
    public abstract void onPartAdded(Part part);

    /**
     * Finds the relationships part for a source part name; when none exists, returns a new empty
     * collection that is not attached to any part.
     */
    protected final RelationshipCollection getRelationshipsPart(String name) {
        Part entry = getPart(getRelsPartName(name));
        if (entry == null) {
            return new RelationshipCollection(this);
        } else
            return entry.getRelationships();
    }

    /**
     * Reads a .rels part into a new collection, passing the source part's directory to
     * readRelationships. Example: "/ppt/_rels/presentation.xml.rels" has its last '/' at index 10,
     * so the prefix is the first 4 characters, "/ppt"; for "/_rels/.rels" the prefix is "".
     */
    protected final RelationshipCollection loadRelationshipsPart(String name) {
        SeekableStream stream = getPartStream(name);
        int x = StringExtensions.lastIndexOf(name, '/');
        String prefix = "";
        // drop the trailing "/_rels" folder to get the source part's directory
        if (x >= 0)
            prefix = StringExtensions.substring(name, 0, x - 6);
        // Returns null rather than an empty collection when there is no entry data, so loadContent
        // stores null for such a part.
        if (stream == null)
            return null;
        try {
            RelationshipsPartType contentType = (RelationshipsPartType) ContentTypeRegistry.getHandler(
                    "application/vnd.openxmlformats-package.relationships+xml");
            XmlReader reader = XmlUtil.createReaderWithOptions(new CharReader(stream, true), contentType.getSchemas(),
                    contentType.getNamespaces(), contentType.getSchemaUri(), contentType.isMapUris(),
                    false);
            RelationshipCollection coll = new RelationshipCollection(this);
            coll.readRelationships(reader, prefix);
            return coll;
        } catch (RuntimeException ex) {
            throw new PackagingException(StringExtensions.concat("Error reading \"", name, "\" relationships part"), ex);
        }
    }

    /**
     * Part names begin with '/' but archive entries do not, so "/ppt/slides/slide1.xml" is looked
     * up as "ppt/slides/slide1.xml". On a hit, the entry writes into a new MemoryStream, which is
     * rewound to 0 so the caller reads from the start. Returns null on a miss.
     */
    protected final SeekableStream getPartStream(String name) {
        if (name.charAt(0) == '/')
            name = StringExtensions.substring(name, 1);
        ArgumentInfo[] param = new ArgumentInfo[] { null };
        boolean flag = streamsByName.tryGetValue(name, param) && param[0] != null;
        ArgumentInfo info = param[0];
        if (flag) {
            MemoryStream stream = new MemoryStream();
            info.writeTo(stream);
            stream.seek(0, 0);
            return stream;
        } else
            return null;
    }

    /**
     * Example: "/ppt/slides/slide1.xml" gives "/ppt/slides/_rels/slide1.xml.rels"; a name with no
     * '/', such as "a.xml", gives "_rels/a.xml.rels".
     */
    public static String getRelsPartName(String fileName) {
        int x = StringExtensions.lastIndexOf(fileName, '/');
        String dir = "";
        String file = fileName;
        if (x >= 0) {
            dir = StringExtensions.substring(fileName, 0, x + 1);
            file = StringExtensions.substring(fileName, x + 1);
        }
        return StringExtensions.concat(dir, "_rels/", file, ".rels");
    }

    /**
     * Returns null when no part matches; the match ignores case.
     */
    public final Part getPart(String name) {
        Part[] part = new Part[] { null };
        partMap.tryGetValue(name, part);
        return part[0];
    }

    public final Part createPart(String name, FormatOptions format, ContentType ct) {
        return createPartWithContent(name, format, ct, null);
    }

    /**
     * With a null format, name is used as given. Otherwise name is a pattern that is formatted
     * again with each format.getFormat() value until the result is not a reserved name, e.g.
     * "/ppt/slides/slide{0}.xml" with 3 gives "/ppt/slides/slide3.xml". The chosen name is not
     * reserved here.
     */
    public final Part createPartWithContent(String name, FormatOptions format, ContentType ct, byte[] content) {
        String name2;
        if (format == null)
            name2 = name;
        else {
            do {
                name2 = StringExtensions.format(name, format.getFormat());
            } while (usedNames.containsItem(name2));
        }
        Part part = new Part(this, name2, ct, content);
        // Relationships parts are rejected because each XML part builds its own through
        // createRelationships, as in the next branch.
        if (ValueConverter.isInstanceOf(ct, RelationshipsPartType.class))
            throw new ArgumentException(StringExtensions.concat("You can't directly add part of RelationshipsPartType content type. ",
                    "RelationshipsPartType-part is added automatically."));
        else if (ValueConverter.isInstanceOf(ct, XmlPart.class))
            part.createRelationships();
        addPart(part);
        return part;
    }

    /**
     * Takes ownership by pointing the part at this package, registers it under its name, then
     * notifies the subclass.
     */
    public final void addPart(Part part) {
        part.setPackage(this);
        partMap.addItem(part.getPartName(), part);
        onPartAdded(part);
    }

    /**
     * Removes the part that has the given part's name, if the package holds one.
     */
    public final void removePart(Part part) {
        if (getPart(part.getPartName()) != null)
            partMap.removeItemByKey(part.getPartName());
    }

    /**
     * Reserved names are consulted only by the name loop in createPartWithContent.
     */
    public final void reserveName(String name) {
        usedNames.addItem(name);
    }

    protected final void addLoadedPart(ArgumentInfo entry) {
        Part part = new Part(this, entry);
        partMap.addItem(part.getPartName(), part);
    }

    public final void writeContents(PackageWriter writer) {
        // The content-types entry is regenerated first so the fresh one is among the parts
        // written.
        removeContentTypesEntry();
        Iterator parts = partMap.getValues().iterator();
        try {
            while (parts.hasNext()) {
                Part part = (Part) parts.next();
                // Relationships parts with no relationships are skipped entirely; the others are
                // re-serialized from their collections so that edits are saved.
                if (ValueConverter.isInstanceOf(part.getContentType(), RelationshipsPartType.class)) {
                    if (part.getRelationships().count() != 0)
                        serializeRelationships(part);
                    else
                        continue;
                }
                // Before each part, the writer gets a flag that is true when the part's content
                // type is not the default one.
                writer.writeBoolean(!part.getContentType().isDefault());
                SeekableStream stream = part.getStream();
                streams.addItem(stream);
                writer.writePart(part.getEntryName(), null, stream);
            }
        } finally {
            if (ValueConverter.isInstanceOf(parts, IDisposable.class))
                ((IDisposable) parts).dispose();
        }
    }

    /**
     * Writes the part's relationship collection as XML into memory and makes those bytes the
     * part's new content; the memory stream is disposed even when writing throws.
     */
    public final void serializeRelationships(Part relationshipsEntry) {
        if (relationshipsEntry == null)
            throw new ArgumentNullException("relationshipsEntry");
        if (!ValueConverter.isInstanceOf(relationshipsEntry.getContentType(), RelationshipsPartType.class))
            throw new InvalidDataException("The part content has not relationships content type.");
        MemoryStream ms = new MemoryStream();
        try {
            relationshipsEntry.getRelationships().writeRelationships(ms, relationshipsEntry.getPartName());
            relationshipsEntry.setContent(ms.toArray());
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    public final void removeContentTypesEntry() {
        // The old entry is removed before ContentTypes.writeContentTypes runs on this package, so
        // a stale entry is not carried along.
        if (getPart("/[Content_Types].xml") != null)
            partMap.removeItemByKey("/[Content_Types].xml");
        ContentTypes.writeContentTypes(this);
    }

    @Override
    public final void dispose() {
        // The list is copied and cleared before closing, so a second dispose finds nothing left to
        // close.
        SeekableStream[] streams1 = new SeekableStream[streams.size()];
        streams.copyToTArray(streams1, 0);
        streams.clear();
        for (SeekableStream stream : streams1) {
            stream.dispose();
        }
    }

    /**
     * Maps a relationship type URI of the strict format to its transitional equivalent (see
     * mapUri); other URIs are returned as they are.
     */
    public final String mapRelationshipType(String uriType) {
        return mapUri(uriType);
    }

    /**
     * True when the package was read in the strict format, so that new relationship types are
     * written back with strict URIs.
     */
    public final boolean usesStrictUris() {
        return isUriMapped();
    }

    /**
     * Sets the conformance class the package is written in: 2 (ISO/IEC 29500 strict) writes the
     * strict namespace and relationship URIs, any other value the transitional ones.
     */
    public final void setConformance(int conformance) {
        setState(conformance == 2 ? 2 : 0);
    }

    /**
     * Makes the package empty: a new archive, no URI mapping, no parts.
     */
    protected final void reset() {
        // usedNames and the stream list are not cleared here; initialize replaces usedNames
        // afterwards.
        createDocument();
        setState(0);
        if (partMap != null)
            partMap.clear();
        if (relationshipParts != null)
            relationshipParts.clear();
        streamsByName = null;
    }
}
