/*
 * Describes VML drawing parts to the package code: the overrides of PartType return static
 * constants for the content type, the main VML namespace, the relationship type, the schema set,
 * the namespace prefixes and a prefix map. All of them are set once when the class loads.
 */
package com.aspose.slides.parts;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.schema.SchemaSet;

public class VmlDrawingPart extends PartType
{
    public static final String contentType = "application/vnd.openxmlformats-officedocument.vmlDrawing";
    public static final String vmlNamespace = "urn:schemas-microsoft-com:vml";
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
    /**
     * Holds a single empty prefix; it is passed to createSchemaSet and returned by getPrefixes.
     */
    public static final String[] namespacePrefixes = { ""};
    /**
     * Static initializers run in textual order, so namespacePrefixes is already assigned when this
     * line runs.
     */
    public static final SchemaSet schemaSet = createSchemaSet(namespacePrefixes);
    public static final SortedList<String, String> prefixMap;

    static
    {
        // Maps the mv prefix to the Mac VML namespace; the map is filled once, when the class
        // loads.
        prefixMap = new SortedList<String, String>();
            prefixMap.addItem("mv", "urn:schemas-microsoft-com:mac:vml");
    }

    @Override
    public String getContentType() { return contentType; }

    @Override
    public final String getNamespace() { return vmlNamespace; }

    @Override
    public RelationshipType getRelationshipType() { return relationshipType; }

    @Override
    public SchemaSet getSchemas() { return schemaSet; }

    @Override
    public String[] getPrefixes() { return namespacePrefixes; }

    @Override
    public SortedList<String, String> getPrefixMap() { return prefixMap; }

}
