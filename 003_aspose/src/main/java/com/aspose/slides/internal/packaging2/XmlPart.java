package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Content type of a part that holds XML. Besides the media type and relationship type it carries
 * what a reader of such a part is built with: the schema set the part is validated against (null
 * for none), the namespaces declared up front (prefix to URI, null for none), the URI the reader
 * resolves schema references against, and whether strict namespace URIs are mapped to their
 * transitional equivalents while reading.
 */
public abstract class XmlPart extends ContentType {
    private final SchemaSet schemas;
    private final SortedList<String, String> namespaces;
    private final String schemaUri;
    private final boolean mapUris;

    protected XmlPart(String value, RelationshipType relationshipType, SchemaSet schemas,
                      SortedList<String, String> namespaces, String schemaUri, boolean mapUris) {
        super(value, relationshipType);
        this.schemas = schemas;
        this.namespaces = namespaces;
        this.schemaUri = schemaUri;
        this.mapUris = mapUris;
    }

    /**
     * An XML part read without schema validation, predeclared namespaces or URI mapping.
     */
    protected XmlPart(String value, String relationshipType) {
        this(value, relationshipType == null ? null : new RelationshipType(relationshipType), null, null, null, false);
    }

    public final SchemaSet getSchemas() {
        return schemas;
    }

    public final SortedList<String, String> getNamespaces() {
        return namespaces;
    }

    public final String getSchemaUri() {
        return schemaUri;
    }

    public final boolean isMapUris() {
        return mapUris;
    }
}
