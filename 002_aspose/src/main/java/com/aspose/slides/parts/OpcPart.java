/*
 * Holds one part's content type and relationship collection, and resolves relationships to other
 * parts through the owning OpcPackage. createRelationships attaches a matching relationships part
 * and shares its collection with this part, so both see the same relationships. clonePart makes an
 * unowned copy with its own data bytes.
 */
package com.aspose.slides.parts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.ms.convert.SystemException;

public class OpcPart extends PartHolder {

	private PartType contentType = null;
	private RelationshipCollection relationships;

	public PartType getContentType() {
		return contentType;
	}

	public RelationshipCollection getRelationships() {
		return relationships;
	}

	public OpcPackage getPackage() {
		return (OpcPackage) super.getContainer();
	}

	OpcPart(OpcPackage package_, String name, PartType contentType, byte[] data) {
		super(package_, name, data);

		setContentType(contentType);
	}

	/**
	 * The content type stays null with this constructor until setContentType is called.
	 */
	OpcPart(OpcPackage package_, Payload payload) {
		super(package_, payload);
	}

	public OpcPart[] getRelatedParts(RelationshipType relationshipType) {
		List<OpcPart> parts = new List<OpcPart>();

		for (Relationship relationship : getRelationships()
				.getByType(relationshipType)) {
			// Relationships with target mode 1 are skipped, and targets absent from the package
			// are dropped, so the result can be shorter than the relationship list.
			if (relationship.getTargetMode() != 1) {
				OpcPart relatedPart = getPackage().findPart(relationship.getTargetName());
				if (relatedPart != null)
					parts.addItem(relatedPart);
			}
		}

		return parts.toArray(new OpcPart[0]);
	}

	public OpcPart[] getRelatedPartsByType(PartType contentType) {
		return getRelatedParts(contentType.getRelationshipType());
	}

	public OpcPart createRelationships() {
		if (getRelationships() != null) {
			// Throws SystemException when a collection is already set.
			throw new SystemException("Relationships is already exists.");
		}

		String name = OpcPackage.getRelationshipsPartName(getName());
		OpcPart relationshipsPart = new OpcPart(getPackage(), name,
				new LockCollection(), null);
		relationshipsPart.setRelationships(new RelationshipCollection(getPackage()));

		getPackage().attachPart(relationshipsPart);
		setRelationships(relationshipsPart.getRelationships());
		return relationshipsPart;
	}

	public OpcPart clonePart() {
		// The copy has no package and no relationships; attachPart adopts it later. Data must not
		// be null.
		OpcPart newPart = new OpcPart(null, getName(), contentType, null);
		byte[] partData = new byte[getData().length];
		System.arraycopy(getData(), 0, partData, 0, partData.length);
		newPart.setData(partData);

		return newPart;
	}

	void setContentType(PartType contentType) {
		this.contentType = contentType;
	}

	public void setRelationships(RelationshipCollection relationships) {
		this.relationships = relationships;
	}
}
