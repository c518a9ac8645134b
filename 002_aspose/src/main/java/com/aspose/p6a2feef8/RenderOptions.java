/*
 * Holds the settings that FontLoader.loadFontsFrom copies into its font rendering context: output
 * configuration, font embedding, font map, hinting, resolution, output path and font store.
 */
package com.aspose.p6a2feef8;

import com.aspose.xslfo.events.MessageSink;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class RenderOptions
{
	/**
	 * Passed to the preview context as its output type; null by default.
	 */
	private Locator config = null;

	public Locator getConfig()
	{
		return config;
	}
	public void setConfig(Locator value)
	{
		config = value;
	}

	private boolean embedFonts = false;

	public boolean getEmbedFonts()
	{
		return embedFonts;
	}
	public void setEmbedFonts(boolean value)
	{
		embedFonts = value;
	}

	private Dictionary<String, Bounds> fontMap = null;

	public Dictionary<String, Bounds> getFontMap()
	{
		return fontMap;
	}
	public void setFontMap(Dictionary<String, Bounds> value)
	{
		fontMap = value;
	}

	private boolean hinting = false;

	public boolean getHinting()
	{
		return hinting;
	}
	public void setHinting(boolean value)
	{
		hinting = value;
	}

	/**
	 * Defaults to 96, and FontLoader uses it for both resolution and DPI.
	 */
	private int resolution = 96;

	public int getResolution()
	{
		return resolution;
	}
	public void setResolution(int value)
	{
		resolution = value;
	}

	private String outputPath;

	public String getOutputPath()
	{
		return outputPath;
	}
	public void setOutputPath(String value)
	{
		outputPath = value;
	}

	/**
	 * Handed to the font context through setFontStore.
	 */
	private MessageSink fontStore;

	public MessageSink getFontStore()
	{
		return fontStore;
	}
	public void setFontStore(MessageSink value)
	{
		fontStore = value;
	}
}
