/*
 * Declares lookup of the first SchemaProvider for a type, or a SchemaCollection for several.
 */
package com.aspose.p7cce53cf.dom2;

public interface SchemaResolver {

	SchemaProvider getFirstNode(String schemaType);

	SchemaCollection getNodes(String schemaTypes);
}
