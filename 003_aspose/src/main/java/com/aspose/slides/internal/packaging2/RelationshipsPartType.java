package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Content type of a relationships part ("_rels/*.rels", ECMA-376 Part 2): XML in the package
 * relationships namespace, read without schema validation. The package creates these parts
 * itself, one per source part that has relationships. It is not an XmlPart: the package reads
 * a relationships part into the collection it shares with its source part, and gives only XML
 * parts a relationships part of their own.
 */
public class RelationshipsPartType extends ContentType {
    public RelationshipsPartType() {
        super("application/vnd.openxmlformats-package.relationships+xml", (String) null);
    }

    /**
     * No schema set: relationships parts are not validated.
     */
    public final SchemaSet getSchemas() {
        return null;
    }

    /**
     * No namespaces are declared up front.
     */
    public final SortedList<String, String> getNamespaces() {
        return null;
    }

    /**
     * No URI to resolve schema references against.
     */
    public final String getSchemaUri() {
        return null;
    }

    /**
     * Relationships parts keep their namespace URIs as they are.
     */
    public final boolean isMapUris() {
        return false;
    }
}
