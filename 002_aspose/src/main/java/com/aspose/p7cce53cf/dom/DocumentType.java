/*
 * A document type node that stores the doctype's name, public and system identifiers, internal
 * subset, and notation, entity and entity-declaration strings as given at construction, and
 * returns them through getters. The name is stored as the owner document's string-table result and
 * also serves as the local name and base URI.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.p7cce53cf.dom2.NodeNames;

public class DocumentType extends Node2 implements NodeNames {
	private String name;
	private String publicId;
	private String systemId;
	private String internalSubset;
	private String notations;
	private String entities;
	private String entityDecl;

	DocumentType(String qualifiedName, String systemId, String internalSubset, String publicId, String notations,
			String entities, String entityDecl, DocumentImpl ownerDocument) {
		super(ownerDocument);
		this.name = ownerDocument.getStringTable().add(qualifiedName);
		this.systemId = systemId;
		this.internalSubset = internalSubset;
		this.publicId = publicId;
		this.notations = notations;
		this.entities = entities;
		this.entityDecl = entityDecl;
	}

	@Override
	public String getSystemId() {
		return this.systemId;
	}

	@Override
	public String getInternalSubset() {
		return this.internalSubset;
	}

	@Override
	public String getPublicId() {
		return this.publicId;
	}

	@Override
	public String getNotations() {
		return this.notations;
	}

	@Override
	public String getEntities() {
		return this.entities;
	}

	@Override
	public String getEntityDecl() {
		return this.entityDecl;
	}

	@Override
	public String getLocalName() {
		return this.name;
	}

	@Override
	public String getBaseUri() {
		return this.name;
	}

	@Override
	public byte getNodeType() {
		return 6;
	}

	/**
	 * Cloning always throws, so XmlElement.cloneDeep fails when a deep copy reaches a child node
	 * of this type.
	 */
	@Override
	public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
		throw new ImageOutputException();
	}
}
