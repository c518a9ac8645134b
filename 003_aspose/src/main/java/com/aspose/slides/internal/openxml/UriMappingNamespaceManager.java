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
    private final String packageUri;

    /**
     * @param packageUri the URI of the package or part being read, used in error messages only.
     */
    public UriMappingNamespaceManager(XmlNameTable nameTable, String packageUri) {
        super(nameTable);
        this.packageUri = packageUri;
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

    @Override
    public String toString() {
        return packageUri == null ? super.toString() : "namespaces of " + packageUri;
    }
}
