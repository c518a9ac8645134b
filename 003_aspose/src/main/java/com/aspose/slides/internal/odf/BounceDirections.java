package com.aspose.slides.internal.odf;

/**
 * The in/out transition direction converter (ST_TransitionInOutDirectionType) under the name some
 * transitions use; codes as in InOutDirectionType.
 */
public class BounceDirections extends InOutDirectionType
{
}
