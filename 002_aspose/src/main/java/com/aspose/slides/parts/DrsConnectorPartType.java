/*
 * Describes one part type through static constants: content type, relationship type and namespace
 * strings, a single empty prefix, and a name set built from that prefix, each returned by its
 * matching override.
 */
package com.aspose.slides.parts;

import com.aspose.slides.ms.convert.formula.NameSet;

/**
 * Drawing Content type part type
 * 
 */
public class DrsConnectorPartType extends StreamContext {
	public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType(
			"http://schemas.microsoft.com/office/2006/relationships/downRev");

	public static final String CONTENT_TYPE = "application/vnd.ms-office.DrsConnector+xml";
	public static final String NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

	public static final String[] EMPTY_PREFIXES = new String[] { "" };

	@Override
	public String getContentType() {
		return CONTENT_TYPE;
	}

	@Override
	public RelationshipType getRelationshipType() {
		return RELATIONSHIP_TYPE;
	}

	/**
	 * EMPTY_PREFIXES is declared above this field, so it is already set when createNameSet runs
	 * during class initialisation.
	 */
	public static final NameSet RELATIONSHIP_TYPE_SET = createNameSet(
			EMPTY_PREFIXES);

	@Override
	public NameSet getRelationshipTypes() {
		return RELATIONSHIP_TYPE_SET;
	}

	@Override
	public String[] getPrefixes() {
		return EMPTY_PREFIXES;
	}

	@Override
	public final String getNamespace() {
		return NAMESPACE;
	}
}
