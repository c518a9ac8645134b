package com.aspose.slides;

/**
 * The light rig of a shape's 3D scene: light type, direction and rotation. The state lives in
 * LightRigImpl; this class is the name the document model uses.
 */
public class LightRig extends LightRigImpl
{
	/**
	 * Creates an unset light rig (type and direction -1, no rotation) with no parent.
	 */
	LightRig()
	{
		super();
	}
}
