package com.aspose.slides;

/**
 * The camera of a shape's 3D scene: camera type, field of view, zoom and rotation (the state
 * lives in TrackedCamera), plus the preset state kept for the legacy binary format. Setting the
 * camera type marks the camera as no longer carrying custom legacy angles, so the binary writer
 * writes the preset's values again.
 */
public class Camera extends TrackedCamera
{
	private final CameraPresetState presetState;

	/**
	 * Creates an unset camera (type -1, NaN field of view and zoom, no rotation) held by the given
	 * parent.
	 */
	Camera(ParentComponent parent)
	{
		this(parent, new PresetOwner());
	}

	private Camera(ParentComponent parent, PresetOwner owner)
	{
		super(parent, owner);
		presetState = new CameraPresetState(this);
		owner.state = presetState;
	}

	/**
	 * The legacy preset state: whether the angles are custom and whether extended values are
	 * kept.
	 */
	final CameraPresetState getPresetState()
	{
		return presetState;
	}

	/**
	 * Clears the custom flag of the preset state when the camera type is set.
	 */
	private static final class PresetOwner implements CameraOwner
	{
		private CameraPresetState state;

		public void setModified(boolean value)
		{
			if (value && state != null)
				state.setCustom(false);
		}
	}
}
