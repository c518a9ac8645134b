/*
 * Converts between the 30 system color names and integer codes through one shared NameIndex table:
 * fromName looks up a name's code and toName a code's name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class SystemColorTypes
{
	private static final NameIndex NAMES = new NameIndex(new String[]{
		"scrollBar",
		"background",
		"activeCaption",
		"inactiveCaption",
		"menu",
		"window",
		"windowFrame",
		"menuText",
		"windowText",
		"captionText",
		"activeBorder",
		"inactiveBorder",
		"appWorkspace",
		"highlight",
		"highlightText",
		"btnFace",
		"btnShadow",
		"grayText",
		"btnText",
		"inactiveCaptionText",
		"btnHighlight",
		"3dDkShadow",
		"3dLight",
		"infoText",
		"infoBk",
		"hotLight",
		"gradientActiveCaption",
		"gradientInactiveCaption",
		"menuHighlight",
		"menuBar"});
	
	public static int fromName(String name)
	{
		return NAMES.getIndex(name);
	}
	
	public static String toName(int type)
	{
		return NAMES.getName(type);
	}
}
