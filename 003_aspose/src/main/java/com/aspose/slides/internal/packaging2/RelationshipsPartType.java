package com.aspose.slides.internal.packaging2;

/**
 * Content type of a relationships part ("_rels/*.rels", ECMA-376 Part 2): XML in the package
 * relationships namespace, read without schema validation. The package creates these parts
 * itself, one per source part that has relationships.
 */
public class RelationshipsPartType extends XmlPart {
    public RelationshipsPartType() {
        super("application/vnd.openxmlformats-package.relationships+xml", (String) null);
    }
}
