/*
 * Returns fixed font file extensions, without a leading dot, one static getter per font file type.
 */
package com.aspose.opentype;

class FontFormat {
	public static String getTtfExtension() {
		return "ttf";
	}

	public static String getOtfExtension() {
		return "otf";
	}

	public static String getTtcExtension() {
		return "ttc";
	}

	public static String getEotExtension() {
		return "eot";
	}

	public static String getFntdataExtension() {
		return "fntdata";
	}
}
