package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML trigger events (evt, ST_TLTriggerEvent) to codes and back; -1 is kept
 * for an absent attribute. Codes: onBegin 0, onEnd 1, begin 2, end 3, onClick 4, onDblClick 5,
 * onMouseOver 6, onMouseOut 7, onNext 8, onPrev 9, onStopAudio 10.
 */
public class EventType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"onBegin", "onEnd", "begin", "end", "onClick", "onDblClick", "onMouseOver", "onMouseOut",
		"onNext", "onPrev", "onStopAudio" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte parse(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
