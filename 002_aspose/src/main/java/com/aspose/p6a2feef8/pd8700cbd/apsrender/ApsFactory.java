/*
 * Registers the "application/X-fop-aps" output type, which pairs an ApsRenderer built from the
 * render context's frames and renderer flag with a Writer formatter.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.fop.render.RenderContext;
import com.aspose.layout.render.FormatFactory;
import com.aspose.layout.render.Formatter2;
import com.aspose.layout.render.Renderer;
import com.aspose.layout.render.Writer;

public class ApsFactory extends FormatFactory {

	private static String[] mimeTypes = { "application/X-fop-aps" };

	@Override
	public Renderer createRenderer(RenderContext context) {
		return new ApsRenderer(context, context.frames, context.getRendererFlag());
	}

	@Override
	public Formatter2 createFormatter(RenderContext context) {
		return new Writer(context);
	}

	@Override
	public boolean isStreamable() {
		// Reports that this output type can be streamed.
		return true;
	}

	@Override
	public String[] getMimeTypes() {
		return mimeTypes;
	}

}
