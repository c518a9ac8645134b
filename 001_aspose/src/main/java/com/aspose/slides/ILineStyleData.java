package com.aspose.slides;

/**
 * Line style data object; holds the members its callers use.
 */
public interface ILineStyleData {
}
