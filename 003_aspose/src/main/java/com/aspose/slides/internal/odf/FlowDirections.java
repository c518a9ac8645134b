package com.aspose.slides.internal.odf;

/**
 * The PresentationML side direction converter (ST_TransitionSideDirectionType) under the name
 * some transitions use; codes as in ContentDirections.
 */
public class FlowDirections extends ContentDirections
{
}
