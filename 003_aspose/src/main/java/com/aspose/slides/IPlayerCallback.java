package com.aspose.slides;

/**
 * Player callback object; holds the members its callers use.
 */
public interface IPlayerCallback {
}
