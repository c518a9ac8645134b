package com.aspose.slides.internal.odf;

/**
 * The diagram element type converter (ptType, refPtType; ST_ElementType) under the name rules
 * use; codes as in PointType.
 */
public class PtTypeEnum extends PointType
{
}
