/*
 * Produces ResourceData for a location object and a NamedResource.
 */
package com.aspose.xml;

public interface DocumentLoader {
    ResourceData loadDocument(Object location, NamedResource resource);
}
