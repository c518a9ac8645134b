package com.aspose.slides;

/**
 * Dom object object; holds the members its callers use.
 */
public interface IDomObject {
}
