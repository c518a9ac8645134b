package com.aspose.slides.internal.odf;

/**
 * The ODF index scope converter (text:index-scope) under the name tables of contents use; codes
 * as in IndexScope.
 */
public class OutlineScopeConverter extends IndexScope
{
}
