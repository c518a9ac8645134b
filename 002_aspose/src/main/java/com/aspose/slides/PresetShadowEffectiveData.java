/*
 * Holds a resolved preset shadow: direction, distance, preset number and shadow color are set once
 * in the constructor and read through getters, and the color is converted to java.awt.Color on
 * request.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

/** Effective preset shadow effect.  */
public class PresetShadowEffectiveData extends EffectEffectiveData implements IPresetShadowEffectiveData
{
	float direction;

	double distance;

	ColorValue shadowColorData = new ColorValue();

	int preset;

	PresetShadowEffectiveData(float direction, double distance, int preset, ColorValue shadowColor) {
		this.direction = direction;
		this.distance = distance;
		this.preset = preset;
		shadowColor.copyTo(shadowColorData);
	}

	/** Gets the direction of shadow effect.  */
	@Override
	public float getDirection()
	{
		return direction;
	}

	/** Gets the distance of shadow effect.  */
	@Override
	public double getDistance()
	{
		return distance;
	}

	ColorValue getShadowColorData() {
		return shadowColorData;
	}

	@Override
	public Color getShadowColor() {
		return ColorValue.toColor(getShadowColorData());
	}

	/** Gets the preset shadow type.  */
	@Override
	public int getPreset()
	{
		return preset;
	}

	@Override
	ColorTransformContext applyTo(ColorTransformContext parent)
	{
		// Always throws, so a preset shadow never yields a color transform context.
		throw new ImageOutputException();
	}
}
