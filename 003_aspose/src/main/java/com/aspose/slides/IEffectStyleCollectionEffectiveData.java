package com.aspose.slides;

/**
 * Read-only effective values of effect style collection settings, resolved through inheritance.
 */
public interface IEffectStyleCollectionEffectiveData {
}
