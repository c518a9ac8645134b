/*
 * Holds int constants for the rendering intents, registered with EnumBase by display name.
 * ColorTransform.create adds the intent to a tag signature, so values 0 to 3 act as offsets
 * selecting a per-intent table.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Rendering intent.
 */
public final class RenderingIntent extends EnumBase {
	private RenderingIntent() {
	}

	/**
	 * Perceptual.
	 */
	public static final int PERCEPTUAL = 0;

	/**
	 * Media-relative colorimetric.
	 */
	public static final int RELATIVE_COLORIMETRIC = 1;

	/**
	 * Saturation.
	 */
	public static final int SATURATION = 2;

	/**
	 * Absolute colorimetric.
	 */
	public static final int ABSOLUTE_COLORIMETRIC = 3;

	/**
	 * Undefined rendering intent.
	 */
	public static final int UNDEFINED = 0x3F3F3F3F;

	static {
		// UNDEFINED is registered too. Used as a tag offset it would not select one of the four
		// per-intent tables.
		register(new PlainEnumInfo(RenderingIntent.class, Integer.class) {
			{
				this.addConstant("Perceptual", (long) PERCEPTUAL);
				this.addConstant("RelativeColorimetric", (long) RELATIVE_COLORIMETRIC);
				this.addConstant("Saturation", (long) SATURATION);
				this.addConstant("AbsoluteColorimetric", (long) ABSOLUTE_COLORIMETRIC);
				this.addConstant("Undefined", (long) UNDEFINED);
			}
		});
	}
}
