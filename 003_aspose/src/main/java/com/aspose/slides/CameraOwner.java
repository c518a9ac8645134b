package com.aspose.slides;

/**
 * What a camera reports to when its camera type is set: the owner is told the camera was
 * modified.
 */
interface CameraOwner
{
	/**
	 * Tells the owner that the camera was (or was not) changed through its camera type.
	 */
	void setModified(boolean value);
}
