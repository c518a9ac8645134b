/*
 * Reads and writes an OpcPart through the reader and writer kept by PartParser, swapping in the
 * part's own relationships while they work. parseContent saves the reader's relationships in
 * savedState and installs the part's; markDirty puts them back. beginWriting and endWriting do the
 * same for the writer. One savedState field serves both pairs, so a read swap and a write swap
 * must not overlap.
 */
package com.aspose.slides.parts;

public abstract class OpcPartBase extends PartParser {

	protected PartReader getPartStream() {
		return (PartReader) super.getRelationshipSchema();
	}

	protected PartWriter getPartData() {
		return (PartWriter) super.getElementSchema();
	}

	private RelationshipCollection savedState;

	protected OpcPart getOpcPart() {
		return (OpcPart) super.getPart();
	}

	protected OpcPartBase(OpcPart part, PartReader rs) {
		super(part, rs);
	}

	protected OpcPartBase(OpcPart part, PartWriter content) {
		super(part, content);
	}

	@Override
	protected void parseContent(String... contentPath) {
		// The content type must be an XmlPartType; the last argument is true only for the
		// vmlDrawing content type string.
		super.parse(((XmlPartType) getOpcPart().getContentType()).getRelationshipTypes(),
				((XmlPartType) getOpcPart().getContentType()).getLoadOptions(),
				"application/vnd.openxmlformats-officedocument.vmlDrawing".equals(getOpcPart().getContentType().getContentType()));
		this.savedState = getPartStream().getRelationships();
		getPartStream().setRelationships(getOpcPart().getRelationships());
	}

	@Override
	protected void markDirty() {
		super.markDirty();
		getPartStream().setRelationships(savedState);
	}

	@Override
	protected void beginWriting() {
		super.beginWriting();
		// endWriting puts this saved collection back, so the two calls must come in pairs.
		this.savedState = getPartData().getRelationships();
		getPartData().setRelationships(getOpcPart().getRelationships());
	}

	@Override
	protected void endWriting() {
		super.endWriting();
		getPartData().setRelationships(savedState);
	}

	@Override
	protected PartHolder getPart() {
		return getOpcPart();
	}

	@Override
	protected ElementSchema getElementSchema() {
		return getPartData();
	}

	@Override
	protected RelationshipSchema getRelationshipSchema() {
		return getPartStream();
	}
}
