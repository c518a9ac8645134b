/*
 * Turns a visited page tree into a single binary document, with an optional embedded viewer.
 * Visitor callbacks (enterPage, enterGroup, visitText, visitShape, visitImage and their exits)
 * define shapes, text and links in the session and place them into containers. The containers are
 * kept on a stack, so each placement lands in the innermost open page, group or link. Nothing
 * reaches the target stream until writeDocument (or close) runs. That call writes the header and
 * setup, patches the length and count fields, and copies the buffered bytes out, compressed or
 * not.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.StringExtensions;

public class ViewerDocumentWriter extends com.aspose.slides.internal.path2.ElementVisitor
{
	/**
	 * Target stream: it receives bytes only at the end of writeDocument, as a plain copy or as the
	 * header followed by the compressed body.
	 */
	private com.aspose.slides.internal.io.SeekableStream stream;
	private OutputStream2 session;
	/**
	 * Open containers, innermost on top; peekPage is where the visitor callbacks place content, so
	 * enter and exit calls must stay balanced for each pop to return the container its enter call
	 * pushed.
	 */
	private Stack<ArgumentInfo> pageStack = new Stack<ArgumentInfo>();
	/**
	 * Transform used when placing page-level objects; the constructor scales it by 20 on both
	 * axes.
	 */
	private com.aspose.slides.internal.geometry3.ShapeSource bounds = new com.aspose.slides.internal.geometry3.ShapeSource();
	/**
	 * Cache handed to Image.prepare for each visited image.
	 */
	private com.aspose.slides.internal.cache.ItemCache pageItems = new com.aspose.slides.internal.cache.ItemCache();
	private com.aspose.slides.internal.document.DocumentInfo renderer = new com.aspose.slides.internal.document.DocumentInfo();
	/**
	 * Offset of the 2-byte count field that writeDocument patches; populateControls overwrites
	 * this initial value before writeDocument reads it.
	 */
	private long trailerPosition = 19;

	public ViewerDocumentWriter(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.document.DocumentInfo renderer, WriterOptions options)
	{
		this.stream = stream;
		// Everything is first built in memory, because writeDocument later seeks back to patch
		// fields and may compress the whole body.
		this.session = new OutputStream2(new com.aspose.slides.internal.io.MemoryStream(), options);
		this.renderer = renderer;
		// Text origins are later scaled by 0.05, which is 1/20 and so the inverse of this factor:
		// 20 × 0.05 = 1.
		this.bounds.scale(20, 20, 0);
	}

	/**
	 * visit dispatches to the enter/visit/exit callbacks below; pageBounds is not read here.
	 */
	public final void renderPage(com.aspose.slides.internal.path2.PathElement page, com.aspose.slides.internal.imaging3.RectangleF pageBounds)
	{
		visit(page);
	}

	/**
	 * Writes the page a canvas recorded. The callback runs first, so an interruption request stops
	 * the export between pages.
	 */
	public final void addPage(com.aspose.slides.PageCanvas canvas, com.aspose.slides.internal.delegates.InterruptionCallback callback)
	{
		if (callback != null)
		{
			callback.invoke();
		}

		com.aspose.slides.internal.path2.Page page = canvas.getPage();
		renderPage(page, new com.aspose.slides.internal.imaging3.RectangleF(0, 0, page.getWidth(), page.getHeight()));
	}

	/**
	 * Writes the header, document and renderer setup and, if enabled, the viewer into the
	 * session's buffer, and records where the header's trailing count field sits.
	 */
	private void populateControls()
	{
		HeaderWriter controls = new HeaderWriter(this.session);
		if (this.session.getDefinitions() != null)
		{
			// Header size comes from the largest page size the definitions recorded.
			controls.write(this.session.getOptions().isCompressed(), this.session.getDefinitions().getMaxWidth(), this.session.getDefinitions().getMaxHeight());
		}
		else
		{
			// Fallback header size used when no definitions object exists.
			controls.write(this.session.getOptions().isCompressed(), 20000, 12000);
		}

		// The count field is the last 2 bytes of the header just written, so its offset is the
		// current position minus 2.
		this.trailerPosition = this.session.getWriter().getOutput().getStream().getPosition() - 2;
		new DocumentSetupWriter(this.session).write();
		new RendererSetupWriter(this.session).write(this.renderer);
		// The tooltip tables are cleared before filling, so repeated calls do not duplicate keys.
		// Viewer data and controls are only written when the viewer is enabled.
		// The viewer program is a resource outside the sources: without it the document is written
		// without the viewer.
		if (ViewerResources.getViewerData() == null) this.session.getOptions().setViewerEnabled(false);
		if (this.session.getOptions().isViewerEnabled())
		{
			this.session.getOptions().setVisibleElements(65535);
			this.session.getOptions().getToolbarTooltips().clear();
			this.session.getOptions().getToolbarTooltips().addItem("actualSizeBtn", "Actual size");
			this.session.getOptions().getToolbarTooltips().addItem("fitToHeighthBtn", "Fit to height");
			this.session.getOptions().getToolbarTooltips().addItem("fitToWidthBtn", "Fit to width");
			this.session.getOptions().getToolbarTooltips().addItem("zoomOutBtn", "Zoom out");
			this.session.getOptions().getToolbarTooltips().addItem("zoomInBtn", "Zoom in");
			this.session.getOptions().getToolbarTooltips().addItem("selectionModeSwitcher", "Text selection mode");
			this.session.getOptions().getToolbarTooltips().addItem("dragModeSwitcher", "Page drag mode");
			this.session.getOptions().getToolbarTooltips().addItem("singlePageContLayoutBtn", "Enable page scrolling");
			this.session.getOptions().getToolbarTooltips().addItem("singlePageLayoutBtn", "Single page view");
			this.session.getOptions().getToolbarTooltips().addItem("twoPageContLayoutBtn", "Two page scrolling");
			this.session.getOptions().getToolbarTooltips().addItem("twoPageLayoutBtn", "Two page view");
			this.session.getOptions().getToolbarTooltips().addItem("readModeBtn", "Enable read mode");
			this.session.getOptions().getToolbarTooltips().addItem("fsBtn", "Switch full screen mode");
			this.session.getOptions().getToolbarTooltips().addItem("decrementButton", "Previous page");
			this.session.getOptions().getToolbarTooltips().addItem("textDisplay", "Enter value");
			this.session.getOptions().getToolbarTooltips().addItem("incrementButton", "Next page");
			this.session.getOptions().getToolbarTooltips().addItem("searchField", "Enter search term");
			this.session.getOptions().getToolbarTooltips().addItem("searchBtn", "Search/Next entry");
			this.session.getOptions().getReadModeTooltips().clear();
			this.session.getOptions().getReadModeTooltips().addItem("closeBtn", "Exit read mode");
			this.session.getOptions().getSidePanelTooltips().clear();
			this.session.getOptions().getSidePanelTooltips().addItem("aboutBtn", "About this application");
			this.session.getOptions().getSidePanelTooltips().addItem("pagePreviewPane", "Page preview");
			this.session.getOptions().getSidePanelTooltips().addItem("collapsePanelBtn", "Collapse Panel");
			this.session.getOptions().getSidePanelTooltips().addItem("toc", "Document map");

			// The viewer's raw bytes go in ahead of the controls that writeControls emits.
			this.session.getWriter().writeBytes(ViewerResources.getViewerData());
			this.session.writeControls();
		}
	}

	/**
	 * Order matters: the header and controls must be in the buffer before complete runs and the
	 * end marker follows. Only then are the total length and count known, so they can be patched
	 * in place.
	 */
	public final void writeDocument()
	{
		this.populateControls();
		this.session.complete(this.session.getOptions().isViewerEnabled());
		// End marker that closes the buffered content; the length read just after includes it.
		this.session.getWriter().writeMarker(0, 0);
		com.aspose.slides.internal.io.SeekableStream seekable = this.session.getWriter().getOutput().getStream();
		// Patch the total length and the item count recorded after the header.
		seekable.setPosition(4);
		// The length field holds the full uncompressed buffer size as a 32-bit int, even when the
		// body is compressed afterwards.
		this.session.getWriter().writeInt((int)seekable.getLength());
		seekable.setPosition(this.trailerPosition);
		// The count is the number of registered pages, plus 2 when the viewer is on; for example,
		// 3 pages with the viewer give 5.
		this.session.getWriter().writeShort((short)(this.session.getPages().size() + (this.session.getOptions().isViewerEnabled() ? 2 : 0)));
		// Rewind so the copy or compression starts from the first header byte.
		seekable.setPosition(0);
		if (this.session.getOptions().isCompressed())
		{
			writeStreamBytes(seekable);
		}
		else
		{
			com.aspose.slides.internal.util.BinaryUtils.copyStream(seekable, this.stream);
		}
	}

	/**
	 * Finishes the file: everything collected so far is written to the target stream.
	 */
	public final void close()
	{
		writeDocument();
	}

	/**
	 * Each page gets two containers. The outer one carries the registered page id, the page-size
	 * clip and the page's own content. The inner one, on top of the stack, collects everything
	 * visited until exitPage.
	 */
	@Override
	public void enterPage(com.aspose.slides.internal.path2.Page state)
	{
		short pageId = this.session.nextId();
		this.session.registerPage(pageId, state.getProperties().getName());
		ArgumentInfo firstArgs = new ArgumentInfo(this.session, pageId);
		this.pushPage(firstArgs);
		ArgumentInfo secondArgs = new ArgumentInfo(this.session, this.session.nextId());
		this.pushPage(secondArgs);
		com.aspose.slides.internal.path2.TextPath textPath = new com.aspose.slides.internal.path2.TextPath();
		com.aspose.slides.internal.path2.GraphicsPath graphicsPath = new com.aspose.slides.internal.path2.GraphicsPath();
		graphicsPath.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(0, 0, state.getWidth(), state.getHeight()));
		graphicsPath.setClosed(true);
		textPath.add(graphicsPath);
		com.aspose.slides.internal.path2.TextPath textPathCopy = textPath.copy();

		// The clip rectangle is defined from a copy, so the original path can still be placed as
		// content on the next line.
		firstArgs.placeObjectWithClip(this.session.getDefinitions().defineShape(textPathCopy), this.bounds, com.aspose.slides.ms.System.StringExtensions.Empty, false);
		this.writeContent(textPath, this.bounds, firstArgs);
		// The inner container is placed into the outer one by id; its own definition is committed
		// later in exitPage.
		firstArgs.placeObject(secondArgs.getId(), this.bounds, null);
	}

	/**
	 * Pops in reverse order of enterPage: first the inner container, whose content is now complete
	 * and is committed, then the outer page container, which is written as the page.
	 */
	@Override
	public void exitPage(com.aspose.slides.internal.path2.Page state)
	{
		this.session.getDefinitions().commit(this.popPage());
		ArgumentInfo args = this.popPage();
		if (this.session.getOptions().isPageBorderShown())
		{
			com.aspose.slides.internal.path2.TextPath textPath = new com.aspose.slides.internal.path2.TextPath();
			com.aspose.slides.internal.path2.GraphicsPath graphicsPath = new com.aspose.slides.internal.path2.GraphicsPath();
			graphicsPath.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(0, 0, state.getWidth(), state.getHeight()));
			graphicsPath.setClosed(true);
			textPath.add(graphicsPath);
			// The border is a page-sized rectangle filled with the background colour and outlined
			// by a 1-unit pen in the outline colour.
			textPath.setFontFace(new com.aspose.slides.internal.geometry3.SolidBrush(com.aspose.slides.internal.drawing.Colors.BACKGROUND));
			textPath.setFont(new com.aspose.slides.internal.geometry3.Pen(new com.aspose.slides.internal.geometry3.SolidBrush(com.aspose.slides.internal.drawing.Colors.OUTLINE), 1));
			args.placeObjectWithClip(this.session.getDefinitions().defineShape(textPath), this.bounds, com.aspose.slides.ms.System.StringExtensions.Empty, false);
		}

		this.session.writePage(args);
	}

	/**
	 * Any clip is written into the parent container, before the group's own placement. A group
	 * with a hyperlink is placed under the name "hyperlink" plus its id, and the link is defined
	 * for that id. The group's entry is then pushed, so its children land inside it.
	 */
	@Override
	public void enterGroup(com.aspose.slides.internal.path2.Group charItem)
	{
		ArgumentInfo args = this.peekPage();
		ArgumentInfo entry = new ArgumentInfo(this.session, this.session.nextId());
		if (charItem.getClip() != null)
		{
			this.writeContent(charItem.getClip(), charItem.getTransform(), args);
		}

		String hyperlink = com.aspose.slides.ms.System.StringExtensions.Empty;
		if (charItem.getHyperlink() != null)
		{
			hyperlink = StringExtensions.format("hyperlink{0}", entry.getId());
			this.session.getDefinitions().defineLink(entry.getId(), charItem.getHyperlink());
		}

		args.placeObject(entry.getId(), charItem.getTransform(), hyperlink);
		pushPage(entry);
	}

	/**
	 * Pops the entry pushed by enterGroup and commits its definition with all children placed.
	 */
	@Override
	public void exitGroup(com.aspose.slides.internal.path2.Group charItem)
	{
		this.session.getDefinitions().commit(this.popPage());
	}

	/**
	 * The text goes into the current container, or into a fresh link entry when it has a
	 * hyperlink. It is preceded there by a clip rectangle covering its box and by any clip path of
	 * its own.
	 */
	@Override
	public void visitText(com.aspose.slides.internal.path2.Text lineBreak)
	{
		ArgumentInfo args = this.peekPage();
		short breakId = this.session.getDefinitions().defineText(lineBreak);
		if (lineBreak.getHyperlink() != null)
		{
			args = this.createLinkEntry(lineBreak.getHyperlink(), args);
		}

		// The transform is copied so that scaling it does not change the text item's own
		// transform.
		com.aspose.slides.internal.geometry3.ShapeSource origin = lineBreak.getTransform() != null ? lineBreak.getTransform().copy() : new com.aspose.slides.internal.geometry3.ShapeSource();
		origin.scale(0.05f, 0.05f, 0);
		com.aspose.slides.internal.path2.TextPath textPath = new com.aspose.slides.internal.path2.TextPath();
		com.aspose.slides.internal.path2.GraphicsPath graphicsPath = new com.aspose.slides.internal.path2.GraphicsPath();
		// Location is the baseline, so the box top is Y minus the ascent; for example, Y = 100
		// with ascent 12 gives a top of 88.
		graphicsPath.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(lineBreak.getLocation().getX(), lineBreak.getLocation().getY() - lineBreak.getFont().getAscent(), lineBreak.getSize().getWidth(), lineBreak.getSize().getHeight()));
		graphicsPath.setClosed(true);
		textPath.add(graphicsPath);
		args.placeObjectWithClip(this.session.getDefinitions().defineShape(textPath), new com.aspose.slides.internal.geometry3.ShapeSource(), com.aspose.slides.ms.System.StringExtensions.Empty, false);
		if (lineBreak.getClip() != null)
		{
			this.writeContent(lineBreak.getClip(), lineBreak.getTransform(), args);
		}

		args.placeObject(breakId, origin, com.aspose.slides.ms.System.StringExtensions.Empty);
	}

	/**
	 * A shape's attached path (getNext) is written first as clip content; then the shape itself is
	 * defined and placed, both with the shape's style transform.
	 */
	@Override
	public void visitShape(com.aspose.slides.internal.path2.TextPath textPath)
	{
		ArgumentInfo args = this.peekPage();
		if (textPath.getNext() != null)
		{
			this.writeContent(textPath.getNext(), textPath.getTextStyle(), args);
		}

		args.placeObject(this.session.getDefinitions().defineShape(textPath), textPath.getTextStyle(), com.aspose.slides.ms.System.StringExtensions.Empty);
	}

	/**
	 * prepare may handle the image itself through this visitor; only a returned image is drawn
	 * here as a filled rectangle.
	 */
	@Override
	public void visitImage(com.aspose.slides.internal.path2.Image imageItem)
	{
		com.aspose.slides.internal.path2.Image remaining = imageItem.prepare(this,this.pageItems, false, false);
		if (remaining != null)
		{
			this.writeThumbnail(remaining);
		}
	}

	@Override
	public void visitEncoding(com.aspose.slides.internal.path2.Encoding encoding)
	{
		this.session.addEncoding(encoding);
	}

	@Override
	public void visitItem(com.aspose.slides.internal.path2.Item item)
	{
		this.session.addItem(item);
	}

	// The 8-byte header is written unchanged; the rest goes through the compressor.
	private void writeStreamBytes(com.aspose.slides.internal.io.SeekableStream seekable)
	{
		BitStreamWriter writer = new BitStreamWriter(this.stream);
		// The body size is the buffered length minus these 8 bytes; for example, a 1000-byte
		// buffer gives a 992-byte body to compress.
		byte[] header = new byte[8];
		seekable.read(header, 0, header.length);
		writer.writeBytes(header);
		byte[] body = new byte[(int)(seekable.getLength() - header.length)];
		seekable.read(body, 0, body.length);
		writer.writeBytes(com.aspose.slides.internal.compression.Compressor.compress(body, 1));
	}

	/**
	 * Draws the image as a rectangle of its display size, filled with an image brush and moved to
	 * the image location. It goes into the current container, or a link entry when the image has a
	 * hyperlink.
	 */
	private void writeThumbnail(com.aspose.slides.internal.path2.Image imageItem)
	{
		com.aspose.slides.internal.path2.TextPath textPath = new com.aspose.slides.internal.path2.TextPath();
		com.aspose.slides.internal.path2.GraphicsPath graphicsPath = new com.aspose.slides.internal.path2.GraphicsPath();
		graphicsPath.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(0, 0, imageItem.getSize().getWidth(), imageItem.getSize().getHeight()));
		graphicsPath.setClosed(true);
		textPath.add(graphicsPath);
		textPath.setFontFace(createScaledImage(imageItem));
		com.aspose.slides.internal.geometry3.ShapeSource clip = new com.aspose.slides.internal.geometry3.ShapeSource();
		clip.translate(imageItem.getLocation().getX(), imageItem.getLocation().getY(), 0);
		ArgumentInfo args = this.peekPage();
		if (imageItem.getHyperlink() != null)
		{
			args = this.createLinkEntry(imageItem.getHyperlink(), args);
		}

		args.placeObject(this.session.getDefinitions().defineShape(textPath), clip, com.aspose.slides.ms.System.StringExtensions.Empty);
	}

	/**
	 * The brush transform maps the encoded image onto the display size. Each axis uses display
	 * size divided by the pixel size read from the image data; for example, 200 wide over 400
	 * pixels gives 0.5.
	 */
	private static com.aspose.slides.internal.geometry3.ImageBrush createScaledImage(com.aspose.slides.internal.path2.Image source)
	{
		com.aspose.slides.internal.geometry3.ImageBrush scaled = new com.aspose.slides.internal.geometry3.ImageBrush(source.getData());
		scaled.setWrapMode(4);
		com.aspose.slides.internal.geometry3.ShapeSource scale = new com.aspose.slides.internal.geometry3.ShapeSource();
		com.aspose.slides.internal.imagedetect.ImageSize imageSize = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageSize(source.getData());
		scale.scale(source.getSize().getWidth() / imageSize.getWidth(), source.getSize().getHeight() / imageSize.getHeight(), 0);
		scaled.setTransform(scale);

		return scaled;
	}

	/**
	 * Places a new entry named "hyperlink" plus its id into args with an identity transform, and
	 * defines the link for that id. The entry is returned so the caller's following placements go
	 * into it instead of args.
	 */
	private ArgumentInfo createLinkEntry(com.aspose.slides.internal.path2.Hyperlink link, ArgumentInfo args)
	{
		ArgumentInfo entry = new ArgumentInfo(this.session, this.session.nextId());
		args.placeObject(entry.getId(), new com.aspose.slides.internal.geometry3.ShapeSource(), StringExtensions.format("hyperlink{0}", entry.getId()));
		this.session.getDefinitions().defineLink(entry.getId(), link);
		ArgumentInfo lResult = entry;
		this.session.getDefinitions().commit(entry);
		return lResult;
	}

	/**
	 * Defines the path as a shape and places it as clip content. Its transform is the path's own
	 * style transform (identity when absent) multiplied by origin when origin is given.
	 */
	private void writeContent(com.aspose.slides.internal.path2.TextPath textPath, com.aspose.slides.internal.geometry3.ShapeSource origin, ArgumentInfo args)
	{
		short fontId = this.session.getDefinitions().defineShape(textPath);
		com.aspose.slides.internal.geometry3.ShapeSource sourceOrigin = textPath.getTextStyle() != null ? textPath.getTextStyle().copy() : new com.aspose.slides.internal.geometry3.ShapeSource();
		if (origin != null)
		{
			sourceOrigin.multiply(origin, 0);
		}

		args.placeObjectWithClip(fontId, sourceOrigin, com.aspose.slides.ms.System.StringExtensions.Empty, true);
	}

	/**
	 * These helpers use the shared stack that enterPage, enterGroup and their exits keep balanced.
	 */
	private void pushPage(ArgumentInfo args)
	{
		this.pageStack.push(args);
	}

	private ArgumentInfo popPage()
	{
		return this.pageStack.pop();
	}

	private ArgumentInfo peekPage()
	{
		return this.pageStack.peek();
	}
}
