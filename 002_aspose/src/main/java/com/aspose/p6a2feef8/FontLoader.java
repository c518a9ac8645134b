/*
 * Renders a font source through a preview render context and returns the page frames it produces;
 * it also offers a byte-wise text decoding helper. loadFontsFrom copies settings from
 * RenderOptions into a new user agent and renders through a layout renderer. It then disposes the
 * context and resets the shared FontCache, but only when this call created the cache.
 */
package com.aspose.p6a2feef8;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.graphics.nodes.BlockIndex;
import com.aspose.graphics.nodes.NodeHandler;
import com.aspose.graphics.layout.LayoutRenderer;
import com.aspose.fop.render.RenderContext;
import com.aspose.fop.render.RenderContext2;
import com.aspose.graphics.engine.Renderer;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.drawing.elements.Frame;

public class FontLoader
{
	private static final int DEFAULT_RESOLUTION = 96;

	public static String applyCodec(String text, String codecName)
	{
		// decode each character's low byte with the named encoding.
		FontEncoding encoding;

		encoding = FontEncoding.forName(codecName);

		StringBuilder t = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
		{
			// Only the low 8 bits of each char are decoded, so a char of 0x141 is decoded as 0x41.
			t.append(encoding.decode(((int)text.charAt(i)) & 0xff));
		}
		return t.toString();
	}

	/**
	 * Renders the source into page frames.
	 * */
	public static List<Frame> loadFonts(FontSource source, RenderOptions options)
	{
		return loadFontsFrom(source, options, null);
	}

	/**
	 * Like {@link #loadFonts(FontSource, RenderOptions)}, passing prefix on to the layout renderer.
	 * */
	public static List<Frame> loadFontsFrom(FontSource source, RenderOptions context, String prefix)
	{
		// The font cache is reset at the end only if it was created by this call.
		boolean[] existed = new boolean[]{false};
		// Records whether a cache already existed, so a cache the caller already had survives this
		// call.
		FontCache.getInstanceTracked(existed);
		final boolean cacheExisted = existed[0];

		RenderContext2 previewContext = null;
		try
		{
			previewContext = RenderContext2.create();
			RenderContext fontContext = previewContext.newUserAgent();
			fontContext.pages = new List<Frame>();

			//
			// State which is copied over from the main render context
			//
			fontContext.setEmbedFonts(context.getEmbedFonts());
			fontContext.fontMap = context.getFontMap();
			fontContext.setHinting(context.getHinting());
			fontContext.setResolution(context.getResolution());
			// The one resolution value sets both resolution and DPI.
			fontContext.setDpi(context.getResolution());
			fontContext.setOutputPath(context.getOutputPath());
			fontContext.setFontStore(context.getFontStore());

			previewContext.registerHandler(new NodeHandler());
			previewContext.registerHandler(new BlockIndex());
			previewContext.setOutputType(context.getConfig());

			// The renderer's byte output goes to a ByteStream that is not kept; the result is the
			// pages list set on the user agent above.
			Renderer renderer = previewContext.createRenderer("application/X-fop-ex-aps", fontContext, new ByteStream());
			LayoutRenderer layout = new LayoutRenderer();
			layout.setHandler(renderer.getHandler());
			layout.render(source, prefix);
			return fontContext.pages;
		}
		finally
		{
			// Runs on both return and exception; reset goes through clear, which saves before
			// emptying.
			if (!cacheExisted)
			{
				FontCache.getInstance().reset();
			}
			if (previewContext != null)
				previewContext.dispose();
		}
	}
}
