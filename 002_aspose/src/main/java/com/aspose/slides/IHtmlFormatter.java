package com.aspose.slides;

/**
 * Html formatter object; holds the members its callers use.
 */
public interface IHtmlFormatter {
}
