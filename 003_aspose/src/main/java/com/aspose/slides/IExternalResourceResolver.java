package com.aspose.slides;

/**
 * External resource resolver object; holds the members its callers use.
 */
public interface IExternalResourceResolver {
    java.io.InputStream getEntity(String absoluteUri);

    String resolveUri(String string, String string2);
}
