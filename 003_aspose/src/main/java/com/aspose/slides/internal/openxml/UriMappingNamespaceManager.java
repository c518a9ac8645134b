package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.ms.System.Xml.XmlNameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

/**
 * Namespace manager for reading parts of a strict (ISO/IEC 29500 strict) package: namespace URIs
 * declared in the part, or predeclared by the reader, are bound as their transitional
 * equivalents, so the part readers only ever see transitional namespaces.
 */
public class UriMappingNamespaceManager extends XmlNamespaceManager {
    /**
     * The URI of the part being read is taken for the readers' call shape; the mapping is the
     * same for every part.
     */
    public UriMappingNamespaceManager(XmlNameTable nameTable, String partUri) {
        super(nameTable);
    }

    @Override
    public void addNamespace(String prefix, String uri) {
        super.addNamespace(prefix, mapUri(uri));
    }

    @Override
    public void removeNamespace(String prefix, String uri) {
        super.removeNamespace(prefix, mapUri(uri));
    }

    @Override
    public String lookupPrefix(String uri) {
        return super.lookupPrefix(mapUri(uri));
    }

    /**
     * The transitional URI for a strict one; other URIs are returned as they are.
     */
    private static String mapUri(String uri) {
        if (uri == null) {
            return null;
        }
        String[] mapped = {null};
        return DocumentLoader.uriMappings.tryGetValue(uri, mapped) ? mapped[0] : uri;
    }
}
