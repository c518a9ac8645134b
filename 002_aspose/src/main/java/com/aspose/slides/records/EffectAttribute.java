/*
 * Defines named integer indexes for effect list attributes and hands each to EnumBase with a
 * display name, so an int value can be paired with its name. The values are sparse: numbers such
 * as 3, 4, 7 and 8 have no constant.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/** Effect list attribute indexes */
public final class EffectAttribute extends EnumBase
{
	/**
	 * Private so the class serves only as a holder of constants.
	 */
	private EffectAttribute()
	{
	}

	public static final int DISPLAY = 2;
	public static final int MASTER_POS = 5;
	public static final int SUB_TYPE = 6;
	public static final int EFFECT_ID = 9;
	public static final int EFFECT_DIR = 10;
	public static final int EFFECT_TYPE = 11;
	public static final int AFTER_EFFECT = 13;
	public static final int SLIDE_COUNT = 15;
	public static final int TIME_FILTER = 16;
	public static final int EVENT_FILTER = 17;
	public static final int HIDE_WHEN_STOPPED = 18;
	public static final int GROUP_ID = 19;
	public static final int EFFECT_NODE_TYPE = 20;
	public static final int PLACEHOLDER_NODE = 21;
	public static final int MEDIA_VOLUME = 22;
	public static final int MEDIA_MUTE = 23;
	public static final int ZOOM_TO_FULL_SCREEN = 26;

	/**
	 * Runs once when the class is loaded; a constant added above but not listed here is left out
	 * of the name table given to EnumBase.
	 */
	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(EffectAttribute.class, Integer.class)
		{
			{
				addConstant("Display", DISPLAY);
				addConstant("MasterPos", MASTER_POS);
				addConstant("SubType", SUB_TYPE);
				addConstant("EffectID", EFFECT_ID);
				addConstant("EffectDir", EFFECT_DIR);
				addConstant("EffectType", EFFECT_TYPE);
				addConstant("AfterEffect", AFTER_EFFECT);
				addConstant("SlideCount", SLIDE_COUNT);
				addConstant("TimeFilter", TIME_FILTER);
				addConstant("EventFilter", EVENT_FILTER);
				addConstant("HideWhenStopped", HIDE_WHEN_STOPPED);
				addConstant("GroupID", GROUP_ID);
				addConstant("EffectNodeType", EFFECT_NODE_TYPE);
				addConstant("PlaceholderNode", PLACEHOLDER_NODE);
				addConstant("MediaVolume", MEDIA_VOLUME);
				addConstant("MediaMute", MEDIA_MUTE);
				addConstant("ZoomToFullScreen", ZOOM_TO_FULL_SCREEN);
			}
		});
	}
}
