package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ItemEnum;

/**
 * The chart label alignment converter (val of c:lblAlgn, ST_LblAlgn) under the name the label
 * alignment element uses; codes as in ItemEnum.
 */
public class ValueEnum extends ItemEnum
{
}
