package com.aspose.slides.internal.odf;

/**
 * The diagram constraint relationship converter (for, refFor; ST_ConstraintRelationship) under
 * the name rules use; codes as in ForAxis.
 */
public class ForEnum extends ForAxis
{
}
