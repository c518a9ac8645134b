/*
 * Holds the effective camera settings (an array of values, a type and two floats), taken from
 * Camera objects and compared field by field. loadCamera takes all four fields, but only from a
 * camera whose type is not -1, so each later camera with settings overrides earlier ones. The
 * slide steps do nothing here.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.Util;

class CameraEffectiveData extends EffectiveDataBase implements ICameraEffectiveData {

	float[] values;
	int cameraType;
	float value1;
	float value2;

	public int getCameraType() {
		return cameraType;
	}

	public float getValue1() {
		return value1;
	}

	public float getValue2() {
		return value2;
	}

	public float[] getValues() {
		return values;
	}

	void setFromCamera(Camera camera) {
		// Clones the array so later edits to the camera's array do not reach this data. loadCamera
		// and assign share the array reference instead.
		values = camera.values == null ? null : camera.values.clone();
		cameraType = camera.cameraType;
		value1 = camera.value1;
		value2 = camera.value2;
	}

	void assign(CameraEffectiveData source) {
		values = source.values;
		cameraType = source.cameraType;
		value1 = source.value1;
		value2 = source.value2;
	}

	void loadCamera(Camera camera) {
		super.load(camera);
		// -1 marks a camera without its own settings
		if (camera.getCameraType() != -1) {
			values = camera.values;
			cameraType = camera.cameraType;
			value1 = camera.value1;
			value2 = camera.value2;
		}
	}

	@Override
	void applySlide(IBaseSlide slide, SlideContext slideContext) {
	}

	@Override
	void releaseSlide(IBaseSlide slide) {
	}

	/**
	 * A null argument gives false. isEqualTo reaches here through an unchecked cast.
	 */
	boolean isSame(CameraEffectiveData otherCamera) {
		if (otherCamera == null) {
			return false;
		}

		if (Util.floatArrayEquals(values, otherCamera.values) && cameraType == otherCamera.cameraType
				&& Util.floatEquals(value1, otherCamera.value1) && Util.floatEquals(value2, otherCamera.value2)) {
			return true;
		}
		return false;
	}

	@Override
	boolean isEqualTo(EffectiveDataBase otherCamera) {
		return isSame((CameraEffectiveData) otherCamera);
	}

	@Override
	void load(Object camera) {
		loadCamera((Camera) camera);
	}

	@Override
	void copyFrom(EffectiveDataBase source) {
		this.assign((CameraEffectiveData) source);
	}
}
