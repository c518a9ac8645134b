package com.aspose.slides;

/**
 * Alpha ceiling object; holds the members its callers use.
 */
public interface IAlphaCeiling {
}
