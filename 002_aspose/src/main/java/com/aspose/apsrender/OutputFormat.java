/*
 * Integer constants for the two output formats, registered with EnumBase under the names Doc and
 * Html; the private constructor blocks creating instances.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Output format enum
 */
public final class OutputFormat extends EnumBase {

	/**
	 * Document output
	 */
	public static final int DOC = 0;
	/**
	 * Web page (HTML)
	 */
	public static final int HTML = 1;
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(OutputFormat.class, Integer.class) {
			{
				addConstant("Doc", DOC);
				addConstant("Html", HTML);
			}
		});
	}

	private OutputFormat()
	{
	}
}
