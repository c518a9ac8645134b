/*
 * Maps YCbCr-style four-component values to and from RGB, with the fourth component carried
 * through, on top of the default CMYK-to-RGB ICC chain from CompositeColorSpace. The float methods
 * turn Y, Cb and Cr in 0..1 into inverted, bounded values and pass them through the CMYK profile
 * chain. fromRGB reverses that after the chain has run. The byte methods skip the profiles, apply
 * the same matrices to 0..255 samples and write 255 minus each result, four bytes per pixel.
 */
package com.aspose.slides.ms.core.awt.color;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IccProfiles;
import com.aspose.slides.ms.convert.MathHelper;

/** 
 YCC color space, that uses iccp profiles and custom scaling where necessary.
*/
public class YccColorSpace extends CompositeColorSpace 
{
	/**
	 * The bias terms fold in the 128 chroma offset: R_BIAS = -128 × 1.402 and G_BIAS = 128 ×
	 * (0.34414 + 0.71414); the float methods divide them by 255.
	 */
	private static final float Y_TO_R = 1;
	private static final float CB_TO_R = 0;
	private static final float CR_TO_R = 1.402f;
	private static final float R_BIAS = -179.456f;

	private static final float Y_TO_G = 1;
	private static final float CB_TO_G = -0.34414f;
	private static final float CR_TO_G = -0.71414f;
	private static final float G_BIAS = 135.45984f;

	private static final float Y_TO_B = 1;
	private static final float CB_TO_B = 1.7718f;
	private static final float CR_TO_B = 0;
	private static final float B_BIAS = -226.816f;

	private static final float RGB_TO_Y_R = 0.29900f;
	private static final float RGB_TO_Y_G = 0.58700f;
	private static final float RGB_TO_Y_B = 0.11400f;
	private static final float Y_BIAS = 0;

	/**
	 * CB_BIAS and CR_BIAS add the 128 offset back, so neutral colors land mid-range.
	 */
	private static final float RGB_TO_CB_R = -0.16874f;
	private static final float RGB_TO_CB_G = -0.33126f;
	private static final float RGB_TO_CB_B = 0.50000f;
	private static final float CB_BIAS = 128;

	private static final float RGB_TO_CR_R = 0.50000f;
	private static final float RGB_TO_CR_G = -0.41869f;
	private static final float RGB_TO_CR_B = -0.08131f;
	private static final float CR_BIAS = 128;

	public YccColorSpace()
	{
		super(IccProfiles.getCmykProfile(), IccProfiles.getRgbProfile());
	}

	public float[] toRGB(float[] colorvalue)
	{
		float y = colorvalue[0];
		float cb = colorvalue[1];
		float cr = colorvalue[2];
		float a = colorvalue[3];

		float[] tmp = new float[4];
		// Each channel is bounded by the max/min pair and then inverted. Example: y = cb = cr =
		// 0.5 gives red 0.5 + 0.701 - 0.7037 ≈ 0.497, so tmp[0] ≈ 0.503.
		tmp[0] = 1 - MathHelper.max(0, MathHelper.min(1, Y_TO_R * y + CB_TO_R * cb + CR_TO_R * cr + (R_BIAS / 255f)));
		tmp[1] = 1 - MathHelper.max(0, MathHelper.min(1, Y_TO_G * y + CB_TO_G * cb + CR_TO_G * cr + (G_BIAS / 255f)));
		tmp[2] = 1 - MathHelper.max(0, MathHelper.min(1, Y_TO_B * y + CB_TO_B * cb + CR_TO_B * cr + (B_BIAS / 255f)));
		tmp[3] = a;

		return super.toRGB(tmp);
	}
	
	public float[] fromRGB(float[] rgbvalue)
	{
		// The profile chain runs first; the RGB-to-YCbCr matrix is then applied to the four
		// components it returns, and tmp[3] keeps the chain's fourth value.
		float[] color = super.fromRGB(rgbvalue);

		float r = color[0];
		float g = color[1];
		float b = color[2];
		float a = color[3];

		float[] tmp = new float[4];
		tmp[0] = 1 - MathHelper.max(0, MathHelper.min(1, RGB_TO_Y_R * r + RGB_TO_Y_G * g + RGB_TO_Y_B * b + Y_BIAS));
		tmp[1] = 1 - MathHelper.max(0, MathHelper.min(1, RGB_TO_CB_R * r + RGB_TO_CB_G * g + RGB_TO_CB_B * b + (CB_BIAS / 255f)));
		tmp[2] = 1 - MathHelper.max(0, MathHelper.min(1, RGB_TO_CR_R * r + RGB_TO_CR_G * g + RGB_TO_CR_B * b + (CR_BIAS / 255f)));
		tmp[3] = color[3];

		return tmp;
	}

	public void decodeYccToRgb(byte[] data, byte[] output)
	{
		decodeYccToRgbPixel(data, 0, output, 0);
	}
	
	public void decodeYccToRgbRows(byte[] data, int offset, byte[] output, int outOffset, int numRows)
	{
		// Walks numRows consecutive four-byte pixels, with both offsets advancing by 4 each step,
		// so data and output need 4 × numRows bytes past their offsets.
		for (int i = 0; i < numRows; i++)
		{
			decodeYccToRgbPixel(data, offset, output, outOffset);
			offset += 4;
			outOffset += 4;
		}
	}

	public void decodeYccToRgbPixel(byte[] data, int offset, byte[] output, int outOffset)
	{
		int y = (int) data[offset] & 0xFF;
		int cb = (int) data[offset + 1] & 0xFF;
		int cr = (int) data[offset + 2] & 0xFF;

		// Example: y = cb = cr = 128 gives red 128 + 179.456 - 179.456 = 128, stored as 255 - 128
		// = 127.
		output[outOffset] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (Y_TO_R * y + CB_TO_R * cb + CR_TO_R * cr + R_BIAS))));

		output[outOffset + 1] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (Y_TO_G * y + CB_TO_G * cb + CR_TO_G * cr + G_BIAS))));

		output[outOffset + 2] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (Y_TO_B * y + CB_TO_B * cb + CR_TO_B * cr + B_BIAS))));

		// The fourth byte is copied unchanged.
		output[outOffset + 3] = data[offset + 3];
	}

	public void encodeRgbToYcc(byte[] data, byte[] output)
	{
		encodeRgbToYccPixel(data, 0, output, 0);
	}
	
	public void encodeRgbToYccRows(byte[] data, int offset, byte[] output, int outOffset, int numRows)
	{
		for (int i = 0; i < numRows; i++)
		{
			encodeRgbToYccPixel(data, offset, output, outOffset);
			offset += 4;
			outOffset += 4;
		}
	}

	public void encodeRgbToYccPixel(byte[] data, int offset, byte[] output, int outOffset)
	{
		int r = (int) data[offset] & 0xFF;
		int g = (int) data[offset + 1] & 0xFF;
		int b = (int) data[offset + 2] & 0xFF;

		// Example: r = g = b = 255 gives Y 255, stored as 0, and Cb 0 + 128, stored as 127.
		output[outOffset] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (RGB_TO_Y_R * r + RGB_TO_Y_G * g + RGB_TO_Y_B * b + Y_BIAS))));

		output[outOffset + 1] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (RGB_TO_CB_R * r + RGB_TO_CB_G * g + RGB_TO_CB_B * b + CB_BIAS))));

		output[outOffset + 2] = (byte) (255 - 
			MathHelper.max(0, MathHelper.min(255, (RGB_TO_CR_R * r + RGB_TO_CR_G * g + RGB_TO_CR_B * b + CR_BIAS))));

		output[outOffset + 3] = data[offset + 3];
	}
}
