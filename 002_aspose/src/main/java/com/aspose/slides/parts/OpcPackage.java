/*
 * Keeps the parts of a zip-based package in a list sorted by name and compared ignoring case, and
 * links parts to their relationships. Loading reads each non-directory archive entry as a part,
 * passes the parts to ShapePathStop.readContentTypes, parses each relationships part, gives each
 * StreamContext part the collection of its relationships part, and then calls onPartsLoaded. Added
 * parts can get a generated name that skips reserved names. Saving drops any stored content types
 * part, calls ShapePathStop.writeContentTypes, serialises each non-empty relationship collection
 * and writes the parts as zip entries.
 */
package com.aspose.slides.parts;
import com.aspose.slides.internal.fonts.ParseException;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.common.zip.ZipOutput;
import com.aspose.slides.gradientfill.ContentBuilder;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class OpcPackage extends PackageBase {

	/**
	 * Keyed by part name with a leading '/', so "/PPT/a.xml" and "/ppt/a.xml" are the same key.
	 */
	protected SortedList<String, OpcPart> parts;
	private RelationshipCollection rootRelationships;

	public RelationshipCollection getRootRelationships() {
		return rootRelationships;
	}

	/**
	 * Receives only the relationships parts parsed in loadParts.
	 */
	private List<OpcPart> loadedParts;
	private List<String> reservedNames;

	public OpcPart[] getParts() {
		OpcPart[] temp = new OpcPart[parts.getValues().size()];
		parts.getValues().copyToTArray(temp, 0);
		return temp;
	}

	public OpcPart[] getLoadedParts() {
		return loadedParts.toArray(new OpcPart[0]);
	}

	/**
	 * Starts an empty package whose single part is "/_rels/.rels"; that part's collection becomes
	 * rootRelationships.
	 */
	public OpcPackage() {

		if (parts == null) {
			parts = new SortedList<String, OpcPart>(StringComparer.invariantCultureIgnoreCase());
		}

		if (loadedParts == null) {
			loadedParts = new List<OpcPart>();
		}
		String name = getRelationshipsPartName("/");

		OpcPart rootPart;
		rootPart = new OpcPart(this, name, new LockCollection(), null);
		rootPart.setRelationships(new RelationshipCollection(this));
		parts.addItem(rootPart.getName(), rootPart);

		rootRelationships = rootPart.getRelationships();
		reservedNames = new List<String>();

	}

	/**
	 * No part collections are created here; loadParts creates them.
	 */
	public OpcPackage(FontSource baseStream) {
		super(baseStream);
		reservedNames = new List<String>();
	}

	@Override
	protected void loadParts() {
		if (parts == null) {
			parts = new SortedList<String, OpcPart>(StringComparer.invariantCultureIgnoreCase());
		}

		if (loadedParts == null) {
			loadedParts = new List<OpcPart>();
		}

		for (Payload payload : (Iterable<Payload>) getArchive()) {
			if (payload.isDirectory()) {
				continue;
			}

			// Backslashes become '/', and the corrected name is written back onto the payload.
			String partName = StringHelper.replace(payload.getName(), '\\', '/');

			payload.setName(partName);

			loadPartEntry(payload);
		}

		ShapePathStop.readContentTypes(parts);

		// Relationships parts must be parsed in this loop, before the next one, because
		// getRelationshipsOf returns the collection of an already parsed relationships part.
		for (OpcPart part : parts.getValues()) {
			if (TypeConverter.isInstanceOf(part.getContentType(), LockCollection.class)) {

				part.setRelationships(readRelationships(part.getName()));
				part.setRequired(true);
				loadedParts.addItem(part);
			}
		}

		for (OpcPart part : parts.getValues()) {
			if (TypeConverter.isInstanceOf(part.getContentType(), StreamContext.class)) {

				part.setRelationships(getRelationshipsOf(part.getName()));
			}
		}

		// A null collection aborts the load with a ParseException naming "/_rels/.rels".
		rootRelationships = getRelationshipsOf("/");
		if (rootRelationships == null) {
			throw new ParseException(StringHelper.format("Error reading pptx presentation: can't find \"{0}\" entry.",
					getRelationshipsPartName("/")));
		}

		onPartsLoaded(parts.getValues());

		for (Relationship relationship : rootRelationships.getByType(CharBytesTable.MAIN_DOCUMENT)) {
			relationship.getTargetPart().setRequired(true);
		}
	}

	public abstract void onPartsLoaded(IGenericList<OpcPart> readonlyParts);

	public abstract void onPartAdded(OpcPart part);

	protected RelationshipCollection getRelationshipsOf(String partName) {
		String relsPartName = getRelationshipsPartName(partName);
		OpcPart relationshipPart = findPart(relsPartName);
		if (relationshipPart == null) {
			return new RelationshipCollection(this);
		}

		return relationshipPart.getRelationships();
	}

	protected RelationshipCollection readRelationships(String partName) {
		FontSource fs = getPartStream(partName);
		// For "/ppt/_rels/presentation.xml.rels" the last '/' is at 10, and cutting 6 more gives
		// the base "/ppt"; "/_rels/.rels" gives "". The name is expected to sit in a "_rels"
		// folder.
		int lastDelimPos = StringHelper.lastIndexOf(partName, '/');
		String partRelativeBase = "";
		if (lastDelimPos >= 0) {
			partRelativeBase = StringHelper.substring(partName, 0, (lastDelimPos - 6));
		}
		if (fs == null) {
			return null;
		} else {
			try {
				LockCollection metadata = (LockCollection) PartTypes.forContentType(
						"application/vnd.openxmlformats-package.relationships+xml");
				XmlReader relationshipsCollection = ContentBuilder.build(new StreamReader(fs, true),
						metadata.getRelationshipTypes(), metadata.getLoadOptions());
				RelationshipCollection relationshipsPart = new RelationshipCollection(this);
				relationshipsPart.parseRelationships(relationshipsCollection, partRelativeBase);
				return relationshipsPart;
			}
			catch (RuntimeException e) {
				throw new ParseException(StringHelper.concat("Error reading \"",
						partName, "\" relationships part"), e);
			}
		}
	}

	protected FontSource getPartStream(String partName) {
		// Archive entry names have no leading '/'; the name must not be empty.
		if (partName.charAt(0) == '/') {
			partName = StringHelper.substringFrom(partName, 1);
		}

		Payload entry = getArchive().getEntry(partName);
		if (entry != null) {
			ByteStream res = new ByteStream();
			entry.extractTo(res);

			// Rewinds the filled stream so readers start at its first byte.
			res.seek(0, 0);
			return res;
		}

		return null;
	}

	/**
	 * "/ppt/presentation.xml" maps to "/ppt/_rels/presentation.xml.rels", and "/" maps to
	 * "/_rels/.rels".
	 */
	public static String getRelationshipsPartName(String sourcePartName) {
		String parentDir = "";
		String sourcePartFileName = sourcePartName;
		int delimPos = StringHelper.lastIndexOf(sourcePartName, '/');
		if (delimPos >= 0) {
			parentDir = StringHelper.substring(sourcePartName, 0, delimPos + 1);
			sourcePartFileName = StringHelper.substringFrom(sourcePartName, delimPos + 1);
		}
		return StringHelper.concat(parentDir, "_rels/", sourcePartFileName, ".rels");
	}

	public OpcPart findPart(String partName) {
		// A one-element array serves as the out slot and stays null when the name is absent.
		OpcPart[] rv = new OpcPart[] { null };
		parts.tryGetValue(partName, rv);
		return rv[0];
	}

	public OpcPart addPart(String vector, PackageBase.PartNamer namer, PartType contentType) {
		return addPartWithContent(vector, namer, contentType, null);
	}

	public OpcPart addPartWithContent(String vector, PackageBase.PartNamer namer, PartType contentType,
			byte[] content) {
		String partName;

		if (namer == null) {
			partName = vector;
		} else {
			// vector is a format pattern filled with namer.nextIndex() until the result is not
			// reserved; parts already in the package are not checked.
			do {
				partName = StringHelper.format(vector, TypeConverter.box(namer.nextIndex()));
			} while (reservedNames.containsItem(partName));
		}

		OpcPart part = new OpcPart(this, partName, contentType, content);

		// Runs before attachPart, so a rejected part never enters the package.
		if (TypeConverter.isInstanceOf(contentType, LockCollection.class)) {
			throw new ArgumentException(
					StringHelper.concat("You can't directly add part of RelationshipsPartType content type. ",
							"RelationshipsPartType-part is added automatically."));
		}

		// createRelationships attaches the relationships part before this part is attached.
		if (TypeConverter.isInstanceOf(contentType, StreamContext.class)) {
			part.createRelationships();
		}

		attachPart(part);

		return part;
	}

	public void attachPart(OpcPart part) {
		// An unowned part, such as one from clonePart, is adopted by this package.
		Debug.check(part.getPackage() == null || part.getPackage() == this);

		if (part.getPackage() == null)
			part.setContainer(this);

		parts.addItem(part.getName(), part);

		onPartAdded(part);
	}

	public void reserveName(String partName) {
		Debug.check(!reservedNames.containsItem(partName));

		reservedNames.addItem(partName);
	}

	protected void loadPartEntry(Payload payload) {
		OpcPart part = new OpcPart(this, payload);
		parts.addItem(part.getName(), part);
	}

	public void save(ZipOutput output) {

		if (findPart("/" + "[Content_Types].xml") != null)
			parts.removeItemByKey("/" + "[Content_Types].xml");

		ShapePathStop.writeContentTypes(this);

		for (OpcPart part : parts.getValues()) {
			if (TypeConverter.isInstanceOf(part.getContentType(), LockCollection.class)) {
				// Relationships parts with no relationships are not written at all.
				if (part.getRelationships().getCount() == 0) {
					continue;
				}

				ByteStream stream = new ByteStream();
				part.getRelationships().writeRelationships(stream, part.getName());
				part.setData(stream.toByteArray());
			}

			output.setStored(!part.getContentType().isCompressible());
			// The entry name is cut from the part name starting at index 1, past the leading '/'.
			output.putEntry(StringHelper.substring(part.getName(), 1,
					part.getName().length()
							- 1),
					null, part.getData());
		}
	}
}
