/*
 * Holds long constants for profile platform signatures. The static block registers each one with
 * EnumBase under a display name, so values and names can be converted either way.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Platform signature.
 */
final class PlatformId extends EnumBase {
	/**
	 * Private so the class only serves as a holder of constants.
	 */
	private PlatformId() {
	}

	/**
	 * Macintosh.
	 */
	public static final long MACINTOSH = 0x4150504c;

	/**
	 * Microsoft.
	 */
	public static final long MICROSOFT = 0x4d534654;

	/**
	 * SGI(Silicon Graphics Inc.).
	 */
	public static final long SGI = 0x53474920;

	/**
	 * Solaris.
	 */
	public static final long SOLARIS = 0x53554e57;

	/**
	 * Taligent.
	 */
	public static final long TALIGENT = 0x54474e54;

	/**
	 * Unknown platform.
	 */
	public static final long UNKNOWN = 0x0000_0000;

	static {
		// Registered with Long as the underlying type because the constants are declared long,
		// unlike the int-based enums beside it.
		register(new PlainEnumInfo(PlatformId.class, Long.class) {
			{
				this.addConstant("Macintosh", MACINTOSH);
				this.addConstant("Microsoft", MICROSOFT);
				this.addConstant("Solaris", SOLARIS);
				this.addConstant("SGI", SGI);
				this.addConstant("Taligent", TALIGENT);
				this.addConstant("Unknown", UNKNOWN);
			}
		});
	}
}
