/*
 * Declares a provider, keyed by feature and version, that loads nodes and documents, reports
 * support and returns properties.
 */
package com.aspose.p7cce53cf.dom2;

public interface SchemaProvider {
	Node3 loadNode(String feature, String version, DocumentNode doc);
	DocumentNode loadDocument(String feature, String version, String source);
	boolean supports(String feature, String version);
	Object getProperty(String schemaType, String name);
}
