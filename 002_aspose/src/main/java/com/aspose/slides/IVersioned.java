package com.aspose.slides;

/**
 * Versioned object; holds the members its callers use.
 */
public interface IVersioned {
    long getVersion();
}
