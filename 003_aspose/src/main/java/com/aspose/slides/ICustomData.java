package com.aspose.slides;

/**
 * Custom data object; holds the members its callers use.
 */
public interface ICustomData {
    ITagCollection getTags();

    CustomXmlPartCollection getCustomXmlParts();
}
