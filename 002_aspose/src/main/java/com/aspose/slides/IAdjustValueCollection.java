package com.aspose.slides;

/**
 * A collection of adjust value items.
 */
public interface IAdjustValueCollection {
}
