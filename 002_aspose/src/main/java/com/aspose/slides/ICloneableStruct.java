package com.aspose.slides;

/**
 * Cloneable struct object; holds the members its callers use.
 */
public interface ICloneableStruct {
}
