/*
 * Bit-flag constants registered with EnumBase under display names; the private constructor blocks
 * instances.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
final class FsTypeFlags extends EnumBase {
	/**
	 * Zero sets no bits; flags combine by OR, so EDITABLE | NO_SUBSETTING is 264.
	 */
	public final static int INSTALLABLE = 0;
	public final static int RESTRICTED = 2;
	public final static int PREVIEW_PRINT = 4;
	public final static int EDITABLE = 8;
	public final static int NO_SUBSETTING = 256;
	public final static int BITMAP_ONLY = 512;

	static {
		EnumBase.register(new EnumBase.FlagsEnumInfo(FsTypeFlags.class, Integer.class) {{
			addConstant("Installable", INSTALLABLE);
			addConstant("Restricted", RESTRICTED);
			addConstant("PreviewPrint", PREVIEW_PRINT);
			addConstant("Editable", EDITABLE);
			addConstant("NoSubsetting", NO_SUBSETTING);
			addConstant("BitmapOnly", BITMAP_ONLY);
		}});
	}

	private FsTypeFlags() {}
}
