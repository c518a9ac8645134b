package com.aspose.slides;

/**
 * The 3D settings of a shape: bevels, contour and extrusion, camera, light rig and material. The
 * state lives in ThreeDFormatImpl; this class is the name the document model uses.
 */
public class ThreeDFormat extends ThreeDFormatImpl
{
	/**
	 * Creates 3D settings at their defaults held by the given parent (may be null).
	 */
	public ThreeDFormat(ParentComponent parent)
	{
		super(parent);
	}
}
