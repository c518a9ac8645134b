package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.LabelAlignmentConverter;

/**
 * The chart label alignment converter (val of c:lblAlgn, ST_LblAlgn) under the name the label
 * alignment element uses; codes as in LabelAlignmentConverter.
 */
public class ValueEnum extends LabelAlignmentConverter
{
}
