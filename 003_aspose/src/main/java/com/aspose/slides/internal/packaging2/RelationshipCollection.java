/*
 * Holds a set of package relationships keyed and sorted by Id, and converts between the
 * relationships XML and Relationship objects. readRelationships parses Relationship elements and
 * turns relative internal targets into absolute part names when the package has such a part.
 * writeRelationships writes internal targets relative to the source part's folder.
 * findOrCreateRelationship reuses a relationship with the same target, type and mode, or adds one
 * under the next free "rId" number. A one-entry cache, lastFound, short-cuts repeated requests.
 */
package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class RelationshipCollection implements IGenericEnumerable<Relationship> {
    /**
     * Keyed by relationship Id, so iteration, searches and written output follow the map's key
     * order rather than insertion order.
     */
    private SortedList<String, Relationship> relationships = new SortedList<String, Relationship>();
    /**
     * The relationship most recently found or created. findOrCreateRelationship checks it before
     * scanning, and removeRelationships clears it so a removed entry cannot be handed out again.
     */
    private Relationship lastFound;
    /**
     * Counter behind generated "rId" numbers; it only moves forward until findOrCreateRelationship
     * resets it after enough removals.
     */
    private int nextId = 1;
    /**
     * Relationships removed since the last counter reset; findOrCreateRelationship compares it
     * against the current count.
     */
    private int removedCount;
    private static final char[] pathSeparators = new char[]{'/'};
    private OpcPackage ownerPackage;
    private Object lock = new Object();
    /**
     * Attribute names of a Relationship element; their positions are the case numbers in
     * readRelationships.
     */
    private static final NameIndex relationshipAttributes = new NameIndex("TargetMode",
            "Target",
            "Type",
            "Id");

    /**
     * The one-element array receives tryGetValue's out value and stays null when the Id is absent,
     * so null is returned for an unknown Id.
     */
    public final Relationship getById(String value) {
        synchronized (lock) {
            Relationship result = null;
            Relationship[] values = new Relationship[1];
            relationships.tryGetValue(value, values);
            result = values[0];
            return result;
        }
    }

    public final int count() {
        return relationships.size();
    }

    public RelationshipCollection(OpcPackage ownerPackage) {
        this.ownerPackage = ownerPackage;
    }

    /**
     * Returns a new array built by findRelationships, so a type URI without '/' matches by source
     * name rather than by type.
     */
    public final Relationship[] getByType(RelationshipType relationshipType) {
        synchronized (lock) {
            List<Relationship> list = this.findRelationships(relationshipType);
            return list.toArray(new Relationship[0]);
        }
    }

    /**
     * Compares target parts by reference, not by name, and returns the first match in Id order, or
     * null.
     */
    public final Relationship getRelationshipByPart(Part part) {
        Iterator iterator = relationships.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                Relationship relationship = (Relationship) iterator.next();
                if (relationship.getTargetPart() == part)
                    return relationship;
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }

        return null;
    }

    /**
     * The first relationship, in Id order, of the given type whose target is the given string
     * (for example the media relationship whose target is "NULL"); null when none matches.
     */
    public final Relationship getByTarget(String type, String target) {
        synchronized (lock) {
            for (Relationship relationship : relationships.getValues()) {
                if (StringExtensions.stringEquals(relationship.getTarget(), target)
                        && StringExtensions.stringEquals(relationship.getType(), type))
                    return relationship;
            }
            return null;
        }
    }

    /**
     * Returns a new array of every relationship not marked external, in Id order.
     */
    public final Relationship[] getInternalRelationships() {
        synchronized (lock) {
            List<Relationship> list = new List<Relationship>();

            Iterator iterator = relationships.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    Relationship relationship = (Relationship) iterator.next();
                    if (!relationship.isExternal()) {
                        list.addItem(relationship);
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
            }

            return list.toArray(new Relationship[0]);
        }
    }

    /**
     * Removes every relationship that findRelationships matches, then adds their number to
     * removedCount, which can later make findOrCreateRelationship restart Id numbering.
     */
    public final void removeRelationships(RelationshipType relationshipType) {
        synchronized (lock) {
            List<Relationship> list = this.findRelationships(relationshipType);

            Iterator iterator = list.iterator();
            try {
                while (iterator.hasNext()) {
                    Relationship relationship2 = (Relationship) iterator.next();
                    relationships.removeItemByKey(relationship2.getId());
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
            }

            removedCount += list.size();
        }

        // The cached lastFound may be one of the removed entries, so it is dropped.
        lastFound = null;
    }

    public final OpcPackage getOwnerPackage() {
        return ownerPackage;
    }

    /**
     * Walks every node from the reader's content onward and adds one relationship for each
     * Relationship element in the package relationships namespace. baseUri is joined with relative
     * internal targets to resolve them.
     */
    final void readRelationships(XmlReader xmlTextReader, String baseUri) {
        synchronized (lock) {
            xmlTextReader.moveToContent();
            while ((xmlTextReader.getReadState() != 3)) {
                if (xmlTextReader.getNodeType() == XmlNodeType.Element && "http://schemas.openxmlformats.org/package/2006/relationships".equals(xmlTextReader.getNamespaceUri()) && "Relationship".equals(xmlTextReader.getLocalName())) {
                    String key = null;
                    String uriType = null;
                    String uri = null;
                    // -1 stands for a missing TargetMode attribute or a value other than External
                    // or Internal. It is stored as is, and writeRelationships then omits the
                    // attribute.
                    byte targetMode = -1;
                    if (xmlTextReader.moveToFirstAttribute()) {
                        do {
                            switch (relationshipAttributes.indexOf(xmlTextReader.getLocalName())) {
                                case 0:
                                    if ("External".equals(xmlTextReader.getValue())) {
                                        targetMode = 1;
                                    } else if ("Internal".equals(xmlTextReader.getValue())) {
                                        targetMode = 0;
                                    }
                                    break;

                                case 1:
                                    uri = xmlTextReader.getValue();
                                    break;

                                case 2:
                                    uriType = xmlTextReader.getValue();
                                    break;

                                case 3:
                                    key = xmlTextReader.getValue();
                                    break;
                            }
                        }
                        while (xmlTextReader.moveToNextAttribute());
                        // An element lacking any of Id, Type or Target is skipped without error.
                        if (key != null && uriType != null && uri != null) {
                            // Resolve a relative internal target against the base URI
                            if (targetMode != 1 && uri.length() > 0 && !StringExtensions
                                    .startsWith(uri, "NULL", (short) 4) && uri.charAt(0) != '/' && StringExtensions
                                    .indexOf(uri, "://", (short) 4) < 0) {
                                // External, empty, "NULL", rooted and scheme-qualified targets
                                // skip this block. Example: baseUri "/ppt/slides" with target
                                // "../media/image1.png" splits into "", "ppt", "slides", "..",
                                // "media", "image1.png".
                                String[] parts = StringExtensions.split(StringExtensions
                                        .concat(baseUri, "/", uri), pathSeparators);
                                // Each ".." is blanked together with the nearest earlier non-null
                                // segment, searching no lower than index 1. In the example, index
                                // 3 and "slides" at index 2 are cleared.
                                for (int i = 0; i < parts.length; ++i) {
                                    if ("..".equals(parts[i])) {
                                        parts[i] = null;
                                        int j;
                                        for (j = i - 1; (j > 0 && parts[j] == null); --j) {
                                        }
                                        parts[j] = null;
                                    }
                                }

                                // Joins the remaining non-empty segments, each after a '/', giving
                                // "/ppt/media/image1.png" for the example.
                                StringAccumulator sb = new StringAccumulator();
                                for (String part : parts) {
                                    if (!StringExtensions.isNullOrEmpty(part)) {
                                        sb.append('/');
                                        sb.append(part);
                                    }
                                }


                                // The resolved name replaces the target only when the package
                                // already has a part by that name; otherwise the raw relative
                                // target is stored.
                                if (ownerPackage.getPart(sb.toString()) != null) {
                                    uri = sb.toString();
                                }
                            }

                            // The Id becomes the map key, and the Type string passes through the
                            // owner's mapRelationshipType before it is stored.
                            relationships.addItem(key, new Relationship(ownerPackage, key, ownerPackage.mapRelationshipType(uriType), uri, targetMode));
                        }

                        // Moves the reader from the attributes back to the element before read()
                        // advances.
                        xmlTextReader.moveToElement();
                    }
                }

                xmlTextReader.read();
            }
        }

    }

    /**
     * Writes a UTF-8 relationships document with 4-space indentation, taking the relationships
     * from a copy of the map's values in Id order. The folder of partName, up to and including its
     * last '/', is the base for relative targets; for example, "/ppt/slides/slide1.xml" gives
     * "/ppt/slides/".
     */
    final void writeRelationships(SeekableStream memoryStream, String partName) {
        String partFolder = StringExtensions.substring(partName, 0, StringExtensions.lastIndexOf(partName, "/") + 1);

        com.aspose.slides.ms.System.Xml.XmlTextWriter xmlTextWriter = new com.aspose.slides.ms.System.Xml.XmlTextWriter(memoryStream, Encodings.getUtf8());
        xmlTextWriter.setIndent(true);

        xmlTextWriter.setIndentation(4);
        // The standalone declaration follows the owner package's isStandalone flag.
        xmlTextWriter.setStandalone(ownerPackage.isStandalone() ? 1 : 0);

        xmlTextWriter.writeStartDocument(true);
        xmlTextWriter.writeStartElement("Relationships");
        xmlTextWriter
                .writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        List<Relationship> relationships2 = new List<Relationship>(relationships.getValues());
        Iterator iterator = relationships2.iterator();
        try {
            while (iterator.hasNext()) {
                Relationship relationship = (Relationship) iterator.next();
                String uri = relationship.getTarget();
                // External, "NULL" and scheme-qualified targets are written unchanged; any other
                // target is rewritten relative to the folder.
                if (relationship.getTargetMode() != 1 && !StringExtensions
                        .startsWith(relationship.getTarget(), "NULL", (short) 4) && StringExtensions
                        .indexOf(relationship.getTarget(), "://", (short) 4) < 0) {
                    // A relationship whose target is null here produces no element at all.
                    if (uri == null) {
                        continue;
                    }

                    // Make the target relative to the part's folder
                    int minLength = IndexMath.min(partFolder.length(), uri.length());

                    // index ends at the length of the common prefix of folder and target.
                    int index;
                    for (index = 0; index < minLength; ++index) {
                        if (partFolder
                                .charAt(index) != uri
                                .charAt(index)) {
                            break;
                        }
                    }

                    // Backs index up to the last '/' of the folder inside that prefix, so only
                    // whole folder names count as shared. For "/ppt/slides/" and
                    // "/ppt/slides/slide2.xml", the prefix is 12 characters and index becomes 11.
                    int last_pos = 0;
                    for(int i = 0; i < index; i++) {
                        if (partFolder.charAt(i) == '/') {
                            last_pos = i;
                        }
                    }
                    index = last_pos;

                    // Adds one "../" for each '/' in the folder after index and before its final
                    // character, then appends the target from just past index. The example above
                    // gets no "../" and yields "slide2.xml".
                    StringAccumulator sb = new StringAccumulator();
                    for (int i = partFolder.length() - 2; i > index; i--) {
                        if (partFolder.charAt(i) == '/') {
                            sb.append("../");
                        }
                    }
                    sb.append(uri, index + 1, uri.length() - index - 1);
                    uri = sb.toString();
                }

                xmlTextWriter.writeStartElement("Relationship");
                xmlTextWriter.writeAttributeString("Id", relationship.getId());
                xmlTextWriter.writeAttributeString("Type", relationship
                        .getType());
                xmlTextWriter.writeAttributeString("Target", uri);
                // A target mode of -1 leaves the TargetMode attribute out.
                if (relationship.getTargetMode() != -1) {
                    xmlTextWriter.writeAttributeString("TargetMode", (relationship
                            .getTargetMode() == 1 ? "External"
                            : "Internal"));
                }

                xmlTextWriter.writeEndElement();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }

        xmlTextWriter.writeEndElement();
        xmlTextWriter.writeEndDocument();
        xmlTextWriter.flush();
        xmlTextWriter.close();
    }

    /**
     * Marks the part as loaded, then reuses or creates a relationship with target mode -1. Its
     * type is the URI of the part's content-type relationship type, and its target is the part
     * name.
     */
    public final Relationship addRelationshipToPart(Part part) {
        part.setLoaded(true);

        return findOrCreateRelationship(part.getContentType().getRelationshipType().getUri(),
                part.getPartName(), (byte) -1);
    }

    /**
     * The same as addRelationshipToPart, under the name the part writers use.
     */
    public final Relationship addRelationshipTo(Part part) {
        return addRelationshipToPart(part);
    }

    /**
     * The first argument is the relationship type URI and the second is the target; the target
     * mode is -1.
     */
    public final Relationship getOrCreateRelationship(String uri2, String uri) {
        return findOrCreateRelationship(uri2, uri, (byte) -1);
    }

    /**
     * Returns an existing relationship with equal target, type and target mode, checking lastFound
     * before scanning in Id order; otherwise it creates one under a generated Id. The match uses
     * the type as passed in, before any strict-URI mapping below.
     */
    public final Relationship findOrCreateRelationship(String uriType,
                                                       String uri,
                                                       byte targetMode) {
        synchronized (lock) {
            if (lastFound != null && (StringExtensions.stringEquals(lastFound.getTarget(), uri)
                    && StringExtensions
                    .stringEquals(lastFound
                            .getType(), uriType)) && lastFound
                    .getTargetMode() == targetMode) {
                return lastFound;
            }

            Iterator iterator = relationships.iterator();
            try {
                while (iterator.hasNext()) {
                    Relationship relationship = (Relationship) ((KeyValuePair) iterator.next()).getValue();
                    if (StringExtensions.stringEquals(relationship.getTarget(),
                            uri) && StringExtensions.stringEquals(relationship.getType(), uriType)
                            && relationship.getTargetMode() == targetMode) {
                        lastFound = relationship;
                        return relationship;
                    }
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
            }

            // When removals exceed a fifth of the remaining count, numbering restarts at rId1 so
            // freed Ids get reused; for example, with 12 entries the limit is 2, so a third
            // removal triggers it. generateRelationshipId still skips Ids in use.
            if (removedCount > relationships.size() / 5) {
                removedCount = 0;
                nextId = 1;
            }

            String nextId = generateRelationshipId();

            // In strict-URI packages, the type is replaced by its mapped form when tryMapUri knows
            // it; an empty or unknown type is stored unchanged.
            if (ownerPackage.usesStrictUris()) {
                String[] mappedUri = new String[]{null};

                boolean isDefined = (!StringExtensions.isNullOrEmpty(uriType) && UriMappingXmlReader
                        .tryMapUri(uriType, mappedUri));
                String mappedUri_result = mappedUri[0];

                if (isDefined) {
                    uriType = mappedUri_result;
                }
            }

            // The new relationship becomes lastFound, so an immediate repeat request returns it
            // without scanning.
            Relationship relationship = new Relationship(ownerPackage, nextId, uriType, uri, targetMode);
            lastFound = relationship;
            relationships.set_Item(nextId, relationship);
            return relationship;
        }
    }

    /**
     * Adds a relationship under an Id chosen by the caller and stores the type exactly as given;
     * an Id already present throws instead of replacing.
     */
    public final Relationship addRelationship(String id,
                                              String uriType,
                                              String uri,
                                              byte targetMode) {
        synchronized (lock) {
            if (relationships.containsKey(id)) {
                throw new com.aspose.slides.exceptions.Exception();
            }

            Relationship relationship = new Relationship(ownerPackage, id, uriType, uri,
                    targetMode);
            lastFound = relationship;
            relationships.set_Item(id, relationship);
            return relationship;
        }
    }

    /**
     * A type URI with no '/' is treated as a source name and matched against getSourceName; any
     * other is matched against the relationship type string. Results come in Id order.
     */
    private List<Relationship> findRelationships(RelationshipType type) {
        synchronized (lock) {
            List<Relationship> list = new List<Relationship>();
            if (StringExtensions.indexOf(type.getUri(), '/') < 0) {
                Iterator iterator = relationships.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        Relationship relationship = (Relationship) iterator.next();
                        if (StringExtensions
                                .stringEquals(relationship.getSourceName(), type.getUri())) {
                            list.addItem(relationship);
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }
            } else {
                Iterator iterator = relationships.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        Relationship relationship = (Relationship) iterator.next();
                        if (StringExtensions.stringEquals(relationship.getType(), type.getUri())) {
                            list.addItem(relationship);
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                        ((IDisposable) iterator).dispose();
                }
            }

            return list;
        }
    }

    /**
     * Tries "rId" plus the counter, advancing the counter each time, until the Id is free. With
     * rId1 and rId2 taken and nextId at 1, it returns "rId3" and leaves nextId at 4.
     */
    private String generateRelationshipId() {
        String text;
        do {
            text = StringExtensions.concat("rId", IntegerParser.format(nextId++));
        } while (relationships.containsKey(text));
        return text;
    }

    /**
     * Enumerates the relationships in Id order.
     */
    @Override
    public final IGenericEnumerator<Relationship> iterator() {
        return relationships.getValues().iterator();
    }

}
