/*
 * Holds int constants for the profile/device class signatures. The static block registers each
 * with EnumBase under a display name so it can be looked up by value or name.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Profile/device class signature.
 */
public final class ProfileClass extends EnumBase {
	/**
	 * Private so the class only serves as a holder of constants.
	 */
	private ProfileClass() {
	}

	/**
	 * Input device class.
	 */
	public static final int INPUT_CLASS = 0x73636e72;

	/**
	 * Display device class.
	 */
	public static final int DISPLAY_CLASS = 0x6d6e7472;

	/**
	 * Output device class.
	 */
	public static final int OUTPUT_CLASS = 0x70727472;

	/**
	 * Device link class.
	 */
	public static final int LINK_CLASS = 0x6c696e6b;

	/**
	 * Abstract class.
	 */
	public static final int ABSTRACT_CLASS = 0x61627374;

	/**
	 * Color space conversion class.
	 */
	public static final int COLOR_SPACE_CLASS = 0x73706163;

	/**
	 * Named color class.
	 */
	public static final int NAMED_COLOR_CLASS = 0x6e6d636c;

	static {
		// Registered as an Integer enum. addConstant takes long, so each int value is widened on
		// the way in, which keeps its sign and value.
		register(new PlainEnumInfo(ProfileClass.class, Integer.class) {
			{
				this.addConstant("InputClass", (long) INPUT_CLASS);
				this.addConstant("DisplayClass", (long) DISPLAY_CLASS);
				this.addConstant("OutputClass", (long) OUTPUT_CLASS);
				this.addConstant("LinkClass", (long) LINK_CLASS);
				this.addConstant("AbstractClass", (long) ABSTRACT_CLASS);
				this.addConstant("ColorSpaceClass", (long) COLOR_SPACE_CLASS);
				this.addConstant("NamedColorClass", (long) NAMED_COLOR_CLASS);
			}
		});
	}
}
