package com.aspose.slides.internal.odf;

/**
 * The ODF visibility converter for 3D shadows (dr3d:shadow); codes as in ShadowVisibility.
 */
public class Shadow3d extends ShadowVisibility
{
}
