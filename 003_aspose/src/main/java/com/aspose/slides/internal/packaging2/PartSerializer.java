/*
 * Connects a Part to the parser. Built with a writer or a reader, it exposes the writer as the XML
 * source and the reader as the byte source, and while a part is processed it swaps the part's
 * relationships into that writer or reader. emit and finish, and likewise beginSave and endSave,
 * must run in pairs, because one saved field holds the relationships to restore.
 */
package com.aspose.slides.internal.packaging2;

public abstract class PartSerializer extends PartParser {
    private RelationshipCollection relationships;

    // CHECKSTYLE:OFF
    protected ItemWriter getWriter2() {
        return (ItemWriter) super.getSource();
    }

    protected ItemReader getReader2() {
        return (ItemReader) super.getByteSource();
    }

    protected final Part getPart() {
        return (Part) super.getContext();
    }
    // CHECKSTYLE:ON

    protected PartSerializer(Part part, ItemWriter writer) {
        super(part, writer);
    }

    protected PartSerializer(Part part, ItemReader reader) {
        super(part, reader);
    }

    @Override
    protected void emit(String... prefixes) {

        // The part's content type must be an XmlPart or this cast fails; the last argument is true
        // only for the vmlDrawing content type.
        XmlPart c = (XmlPart) getPart().getContentType();
        super.parse(c.getSchemas(), c.getNamespaces(),
                c.getSchemaUri(), c.isMapUris(),
                "application/vnd.openxmlformats-officedocument.vmlDrawing".equals(getPart().getContentType().getValue()));

        relationships = getWriter2().getRelationships();
        getWriter2().setRelationships(getPart().getRelationships());
    }

    @Override
    protected void finish() {
        super.finish();
        getWriter2().setRelationships(relationships);

    }

    @Override
    protected void beginSave() {
        super.beginSave();

        relationships = getReader2().getRelationships();
        getReader2().setRelationships(getPart().getRelationships());
    }

    @Override
    protected void endSave() {
        super.endSave();
        getReader2().setRelationships(relationships);
    }

    @Override
    protected PartContext getContext() {
        return getPart();
    }

    @Override
    protected ByteSource getByteSource() {
        return getReader2();
    }

    @Override
    protected XmlSource getSource() {
        return getWriter2();
    }


}
