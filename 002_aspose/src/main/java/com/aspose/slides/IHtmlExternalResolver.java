package com.aspose.slides;

/**
 * Html external resolver object; holds the members its callers use.
 */
public interface IHtmlExternalResolver {
}
