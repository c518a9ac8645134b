/*
 * Declares the local, namespace, short and qualified forms of one name.
 */
package com.aspose.p7cce53cf.dom2;

public interface NameTriple {
	String getLocalName();
	String getNamespaceUri();
	String getShortName();
	String getQualifiedName();
}
