package com.aspose.slides;

/**
 * Custom xml part object; holds the members its callers use.
 */
public interface ICustomXmlPart {
    String[] getNamespaceSchemas();
}
