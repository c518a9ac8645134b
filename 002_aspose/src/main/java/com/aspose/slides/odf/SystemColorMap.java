package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.NameArray;

/** 
 Represents system colors.
 
*/
public class SystemColorMap {
	/**
	 * Both conversions use this single table, so the order of names ties each name to its index.
	 * Inserting or reordering entries shifts the index of every later name.
	 */
	private static final NameArray colorNames = new NameArray(new String[] { "scrollBar", "background", "activeCaption", "inactiveCaption", "menu", "window", "windowFrame", "menuText", "windowText", "captionText", "activeBorder", "inactiveBorder", "appWorkspace", "highlight", "highlightText", "btnFace", "btnShadow", "grayText", "btnText", "inactiveCaptionText", "btnHighlight", "3dDkShadow", "3dLight", "infoText", "infoBk", "hotLight", "gradientActiveCaption", "gradientInactiveCaption", "menuHighlight", "menuBar" });
	
	/** 
	 Converts system color name into an index of the system color.
	 
	 @param name Color name.
	 @return Index of the system color.
	*/
	public static int toColorIndex(String name) {
		return colorNames.indexOf(name);
	}
	
	/** 
	 Converts system color index into a name.
	 
	 @param index The index of the system color.
	 @return The name of the color.
	*/
	public static String toColorName(int index) {
		return colorNames.getName(index);
	}
}
