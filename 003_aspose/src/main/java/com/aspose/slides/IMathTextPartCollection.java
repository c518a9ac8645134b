package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * A collection of math text part items.
 */
@SuppressWarnings("rawtypes")
public interface IMathTextPartCollection extends IGenericList {
}
