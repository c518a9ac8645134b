/*
 * Byte constants 0 to 2 for the quirks modes, with NO_QUIRKS as zero; the static block registers
 * their names with EnumBase.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class QuirksMode extends EnumBase {

	public static final byte NO_QUIRKS = 0;
	public static final byte QUIRKS = 1;
	public static final byte LIMITED_QUIRKS = 2;

	private QuirksMode() {}

	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(QuirksMode.class, Byte.class) {
			{
				addConstant("NoQuirks", 0L);
				addConstant("Quirks", 1L);
				addConstant("LimitedQuirks", 2L);
			}
		});
	}

}
