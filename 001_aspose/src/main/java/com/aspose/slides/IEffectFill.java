package com.aspose.slides;

/**
 * Effect fill object; holds the members its callers use.
 */
public interface IEffectFill {
}
