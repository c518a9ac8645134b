/*
 * Holds relationships keyed by Id in a sorted list and converts them to and from relationships
 * XML. parseRelationships fills the list from a reader and turns relative internal targets into
 * absolute part names when the package has such a part. writeRelationships turns internal targets
 * back into paths relative to the source part's folder. getOrCreate finds a relationship by type,
 * target and mode through a one-entry cache and a linear scan, and otherwise adds one under the
 * next free rId. Most lookups and changes synchronize on a private lock object.
 */
package com.aspose.slides.parts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class RelationshipCollection implements IGenericEnumerable<Relationship> {
	private SortedList<String, Relationship> relationships = new SortedList<String, Relationship>();
	/**
	 * One-entry cache filled by getOrCreate and addRelationship; cleared by removeByType so that a
	 * removed relationship is not handed back.
	 */
	private Relationship lastAccessed;
	/**
	 * Next number tried by generateId; it only grows, except when getOrCreate resets it to 1 after
	 * many removals.
	 */
	private int nextIdIndex = 1;
	/**
	 * Relationships removed by removeByType since the last numbering reset.
	 */
	private int removedCount;
	private OpcPackage opcPackage;
	private Object lock = new Object();

	/**
	 * The switch in parseRelationships relies on this order: 0 TargetMode, 1 Target, 2 Type, 3 Id.
	 */
	private static final NameIndex attributeNames = new NameIndex("TargetMode", "Target", "Type", "Id");

	/**
	 * Returns null when no relationship has the given Id.
	 */
	public Relationship getById(String id) {
		synchronized (lock) {
            Relationship[] rel = new Relationship[1];
			relationships.tryGetValue(id, rel);
			return rel[0];
		}
	}

	public int getCount() {
		return relationships.size();
	}

	public RelationshipCollection(OpcPackage opcPackage) {
		this.opcPackage = opcPackage;
	}

    /**
     * Copies every relationship, bound to the new package, under the same Id. The copy's numbering
     * starts again at 1, and generateId skips Ids that are already present.
     */
    RelationshipCollection(PackageCopy opcPackage, RelationshipCollection source) {
		this.opcPackage = opcPackage;

		this.relationships = new SortedList<String, Relationship>(source.relationships.size());
		Iterator iterator = source.relationships.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<String, Relationship> pair = (KeyValuePair<String, Relationship>) iterator.next();
				this.relationships.addItem(pair.getKey(), new Relationship(opcPackage, pair.getValue()));
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * findBy matches either the short type or the full type URI, depending on whether the
	 * RelationshipType value contains a slash.
	 */
	public Relationship[] getByType(RelationshipType relationshipType) {
		synchronized (lock) {
			return findBy(relationshipType.getValue()).toArray(new Relationship[0]);
		}
	}

	/**
	 * Compares target parts by reference and returns the first match in key order, or null.
	 */
	public Relationship getByPart(OpcPart part) {
        for (Relationship r : relationships.getValues()) {
			if (r.getTargetPart() == part) {
				return r;
			}
		}
		return null;
	}

	public Relationship[] getNonDeleted() {
		synchronized (lock) {
			List<Relationship> res = new List<Relationship>();
			for (Relationship rel : relationships.getValues()) {
				if (!rel.isDeleted()) {
					res.addItem(rel);
				}
			}
			return res.toArray(new Relationship[0]);
		}
	}

	/**
	 * Maps each full relationship-type URI, built from the officeDocument relationships namespace
	 * and the name, back to the short name; for example, image becomes a key ending in
	 * relationships/image with the value image.
	 */
	static Dictionary<String, String> toRelationshipUris(String[] relationshipTypes) {
		Dictionary<String, String> res = new Dictionary<String, String>(relationshipTypes.length);
        for (String key : relationshipTypes) {
			res.addItem(StringHelper.concat("http://schemas.openxmlformats.org/officeDocument/2006/relationships/", key), key);
		}
		return res;
	}

	/**
	 * Removes every relationship whose type matches. removedCount grows by the number removed so
	 * that getOrCreate can decide to restart rId numbering.
	 */
	public void removeByType(RelationshipType relationship) {
		synchronized (lock) {
			List<Relationship> list = findBy(relationship.getValue());
			Iterator iterator = list.iterator();
			try {
				while (iterator.hasNext()) {
					Relationship r = (Relationship) iterator.next();
					relationships.removeItemByKey(r.getId());
				}
			} finally {
				if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			removedCount += list.size();
		}
		lastAccessed = null;
	}

	public OpcPackage getPackage() {
		return opcPackage;
	}

	/**
	 * Targets are resolved against pack. Each Relationship element in the package relationships
	 * namespace becomes an entry only if it has Id, Type and Target.
	 */
	void parseRelationships(XmlReader reader, String pack) {
		synchronized (lock) {
			reader.moveToContent();
			while (reader.getReadState() != 3) {
				if (reader.getNodeType() == 1
						&& "http://schemas.openxmlformats.org/package/2006/relationships"
								.equals(reader.getNamespaceUri())
						&& "Relationship".equals(reader.getLocalName())) {
					String id = null;
					String type = null;
					String target = null;
					// Stays -1 when TargetMode is absent or has any value other than External or
					// Internal.
					int targetMode = -1;
					if (reader.moveToFirstAttribute()) {
						do {
							switch (attributeNames.indexOf(reader.getLocalName())) {
							case 3:
								id = reader.getValue();
								break;
							case 2:
								type = reader.getValue();
								break;
							case 1:
								target = reader.getValue();
								break;
							case 0:
								if ("External".equals(reader.getValue())) {
									targetMode = 1;
								} else if ("Internal".equals(reader.getValue())) {
									targetMode = 0;
								}
								break;
							}
						} while (reader.moveToNextAttribute());

						if (id != null && type != null && target != null) {
							// Only internal, non-empty targets that are not the literal NULL, do
							// not start with a slash and contain no :// are resolved against pack.
							if (targetMode != 1 && target.length() > 0
									&& !StringHelper.equalsWithComparison(target, "NULL", (short) 4) && target.charAt(0) != '/'
									&& StringHelper.indexOf(target, "://", (short) 4) < 0) {
								String[] pathItems = StringHelper.split(StringHelper.concat(pack, "/", target),
										RelationshipCollection.separators);
								// Resolve ".." segments by dropping the preceding segment
								for (int i = 0; i < pathItems.length; i++) {
									if ("..".equals(pathItems[i])) {
										pathItems[i] = null;
										int j = i - 1;
										// Walks back over segments that are already removed, so
										// each .. cancels the nearest remaining segment. For
										// example, pack /ppt/slides with ../media/a.png splits
										// into '', ppt, slides, .., media, a.png; both slides and
										// .. are dropped, which leaves /ppt/media/a.png.
										while (j > 0 && pathItems[j] == null) {
											j--;
										}
										pathItems[j] = null;
									}
								}
								StringBuilder targetNew = new StringBuilder();
                                for (String pathItem : pathItems) {
									if (!StringHelper.isNullOrEmpty(pathItem)) {
										targetNew.append('/');
										targetNew.append(pathItem);
									}
								}
								// The resolved name is kept only when the package has a part with
								// that name; otherwise the relative target is stored as it was
								// read.
								if (getPackage().findPart(targetNew.toString()) != null) {
									target = targetNew.toString();
								}
							}

							relationships.addItem(id, new Relationship(opcPackage, id, type, target, (byte) targetMode));
						}

						// Returns from the attributes to the element before read advances to the
						// next node.
						reader.moveToElement();
					}

				}
				reader.read();
			}
		}
	}

	private static final char[] separators = new char[] { '/' };

	void writeRelationships(FontSource writer, String partName) {
		// Folder of the source part including its trailing slash; for example,
		// /ppt/slides/slide1.xml gives /ppt/slides/.
		String path = StringHelper.substring(partName, 0, StringHelper.lastIndexOf(partName, "/") + 1);
		XmlTextWriter xmlWriter = new XmlTextWriter(writer, EncodingHolder.getDefaultEncoding());
        xmlWriter.setNamespaces(true);
        xmlWriter.setIndentation(4);
        xmlWriter.setFormatting(opcPackage.isFormatted() ? 1 : 0);
        xmlWriter.writeStartDocument(true);
        xmlWriter.writeStartElement("Relationships");
        xmlWriter.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");

		// Iterates over a copy of the values rather than the live list.
		Iterator iterator = new List<Relationship>(relationships.getValues()).iterator();
		try {
			while (iterator.hasNext()) {
				Relationship r = (Relationship) iterator.next();
				String targetPath = r.getTarget();
				if (r.getTargetMode() != 1 && !StringHelper.equalsWithComparison(r.getTarget(), "NULL", (short) 4)
						&& StringHelper.indexOf(r.getTarget(), "://", (short) 4) < 0) {
					// A relationship without a target is left out of the output entirely.
					if (targetPath == null) { continue ; }
					// Make the target relative to the folder of the part
	                int count = MathHelper.min(path.length(), targetPath.length());
					// Ends at the index of the last slash that both paths share before they first
					// differ.
					int lastCommon = 0;
					for (int i = 0; i < count; i++) {
						if (path.charAt(i) == targetPath.charAt(i)) {
							if (path.charAt(i) == '/')
								lastCommon = i;
						} else {
							break;
						}
					}
					int pos = path.length() - 2;
					StringBuilder newTargetPath = new StringBuilder();
					// Adds one ../ for each slash in the folder path after lastCommon, scanning
					// back from its second-to-last character, and then appends the target from
					// just after lastCommon. For example, target /ppt/slides/slide2.xml from
					// folder /ppt/slides/ shares up to index 11, adds no ../ and yields
					// slide2.xml.
					while (pos > lastCommon) {
						if (path.charAt(pos--) == '/') {
							newTargetPath.append("../");
						}
					}
					newTargetPath.append(targetPath, lastCommon + 1, targetPath.length() - lastCommon - 1);
					targetPath = newTargetPath.toString();
				}
	            xmlWriter.writeStartElement("Relationship");
	            xmlWriter.writeAttributeString("Id", r.getId());
	            xmlWriter.writeAttributeString("Type", r.getType());
	            xmlWriter.writeAttributeString("Target", targetPath);
				// TargetMode is left out for -1, written as External for 1 and as Internal for any
				// other value.
				if (r.getTargetMode() != -1)
	                xmlWriter.writeAttributeString("TargetMode",
							r.getTargetMode() == 1 ? "External" : "Internal");
	            xmlWriter.writeEndElement();
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
        xmlWriter.writeEndElement();
        xmlWriter.writeEndDocument();
        xmlWriter.flush();
        xmlWriter.close();
	}

	/**
	 * Marks the part dirty, then finds or adds a relationship to its part name with the part
	 * type's relationship type and target mode -1.
	 */
	public Relationship getOrAddForPart(OpcPart part) {
		if (part.getContentType().getRelationshipType() == null) {
			Debug.failWithMessage("Code inconsistency.");
		}
        part.setDirty(true);
		return getOrCreate(part.getContentType().getRelationshipType().getValue(), part.getPartName(),
                (byte) -1);
	}

	public Relationship getOrAdd(String type, String target) {
		return getOrCreate(type, target, (byte) -1);
	}

	public Relationship getOrCreate(String type, String target, byte targetMode) {
		synchronized (lock) {

			// A cache hit avoids the scan. The target mode must also match, so the same target
			// with a different mode gets its own relationship.
			if (lastAccessed != null && StringHelper.areEqual(lastAccessed.getTarget(), target)
					&& StringHelper.areEqual(lastAccessed.getType(), type) && lastAccessed.getTargetMode() == targetMode)
				return lastAccessed;

			Iterator iterator = relationships.iterator();
			try {
				while (iterator.hasNext()) {
					Relationship rel = ((KeyValuePair<String, Relationship>) iterator.next()).getValue();
					if (StringHelper.areEqual(rel.getTarget(), target)
							&& StringHelper.areEqual(rel.getType(), type)
	                        && rel.getTargetMode() == targetMode) {
						lastAccessed = rel;
						return rel;
					}
				}
			} finally {
				if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			// Once removals exceed a fifth of the current size, numbering restarts at 1 so freed
			// Ids are reused; for example, with 10 entries and 3 removals, 3 > 2 triggers the
			// reset.
			if (removedCount > relationships.size() / 5) {
				removedCount = 0;
				nextIdIndex = 1;
			}
			String id = generateId();
			Relationship newRelationship = new Relationship(opcPackage, id, type, target,
                    targetMode);
			lastAccessed = newRelationship;
			relationships.set_Item(id, newRelationship);
			return newRelationship;
		}
	}

	/**
	 * Unlike getOrCreate, the caller chooses the Id, and an Id that is already present throws
	 * instead of being replaced.
	 */
	public Relationship addRelationship(String id, String type, String target,
                                        byte targetMode) {
		synchronized (lock) {
			if (relationships.containsKey(id))
				throw new SystemException();

			Relationship newRelationship = new Relationship(opcPackage, id, type, target,
                    targetMode);
			lastAccessed = newRelationship;
			relationships.set_Item(id, newRelationship);
			return newRelationship;
		}
	}

	private List<Relationship> findBy(String uriPart) {
		synchronized (lock) {
			List<Relationship> list = new List<Relationship>();
			// A value without a slash is treated as a short type name and compared with
			// getShortType; otherwise it is compared with the full type URI.
			if (StringHelper.indexOfChar(uriPart, '/') < 0) {
                for (Relationship r : relationships.getValues()) {
					if (StringHelper.areEqual(r.getShortType(), uriPart))
						list.addItem(r);
				}
			} else {
                for (Relationship r : relationships.getValues()) {
					if (StringHelper.areEqual(r.getType(), uriPart))
						list.addItem(r);
				}
			}

			return list;
		}
	}

	/**
	 * Tries rId followed by nextIdIndex and counts up past Ids in use; for example, with rId1 and
	 * rId2 present and nextIdIndex 1, it returns rId3 and leaves nextIdIndex at 4.
	 */
	private String generateId() {
		String id;
		do {
			id = StringHelper.concat("rId", Int32Converter.toString(nextIdIndex++));
		} while (relationships.containsKey(id));

		return id;
	}

	@Override
	public IGenericEnumerator<Relationship> iterator() {
		return relationships.getValues().iterator();
	}
}
