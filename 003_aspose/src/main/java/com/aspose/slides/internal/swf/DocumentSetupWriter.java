package com.aspose.slides.internal.swf;

/**
 * Writes the FileAttributes tag (69) that must follow the file header: it announces the metadata
 * tag written next and, when the viewer is embedded, that the file carries script bytecode.
 */
public class DocumentSetupWriter extends WriterBase
{
	public DocumentSetupWriter(OutputStream2 document)
	{
		super(document);
	}

	public final void write()
	{
		BlockWriter block = new BlockWriter(getDocument());
		block.beginBlock();
		// Reserved, direct blit and GPU use.
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		// Has metadata.
		getWriter().writeBit(true, false);
		// Script bytecode is only present with the viewer.
		getWriter().writeBit(getDocument().getOptions().isViewerEnabled(), false);
		// Cross-domain caching, relative URLs and network use, then the 24 reserved bits.
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, true);
		getWriter().writeBits(0, 24, true);
		block.endBlock(69);
	}
}
