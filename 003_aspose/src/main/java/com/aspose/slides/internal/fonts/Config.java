package com.aspose.slides.internal.fonts;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the font readers, one instance for the process: how reading errors are handled, the
 * name-table platform whose names are preferred, and encodings registered for fonts by name.
 */
public class Config
{
	private static final Config instance = new Config();

	private int errorMode;
	private int platformId = 3;
	private boolean hintingEnabled;
	private final Map<String, EncodingMap> fontSpecificEncodings = new HashMap<String, EncodingMap>();

	protected Config()
	{
	}

	/**
	 * Gets the settings.
	 */
	public static Config getInstance()
	{
		return instance;
	}

	/**
	 * Gets how reading errors are handled: 0 throws them; 1 ignores a broken table or file and
	 * keeps what was read so far.
	 */
	public int getErrorMode()
	{
		return errorMode;
	}

	/**
	 * Gets the platform id whose name records are preferred; 3 (Microsoft) unless set.
	 */
	public int getPlatformId()
	{
		return platformId;
	}

	/**
	 * Gets the encodings registered for fonts whose programs declare a font-specific encoding,
	 * keyed by font name. The map may be filled by the user of the readers.
	 */
	public Map<String, EncodingMap> getFontSpecificEncodings()
	{
		return fontSpecificEncodings;
	}

	/**
	 * Gets whether the hinting programs of TrueType glyphs are loaded with the glyphs. Off by
	 * default.
	 */
	public boolean isHintingEnabled()
	{
		return hintingEnabled;
	}

}
