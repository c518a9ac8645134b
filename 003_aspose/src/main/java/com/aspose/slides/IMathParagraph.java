package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Math paragraph object; holds the members its callers use.
 */
public interface IMathParagraph extends IGenericEnumerable<IMathBlock> {
    int getCount();

    int getJustification();

    IMathElement get_Item(int index);
}
