package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Math block object; holds the members its callers use.
 */
public interface IMathBlock extends IMathElement, IGenericEnumerable<IMathElement> {
}
