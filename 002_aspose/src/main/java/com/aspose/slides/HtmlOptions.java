package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;

/**
 * Represents the Html options
 * */
public class HtmlOptions extends SaveOptions implements IHtmlOptions
{
	private int jpegQuality = 85;

	private HtmlFormatter htmlFormatter = null;

	private SlideImageFormat slideImageFormat = null;

	private final ILinkEmbedController linkEmbedController;

	/**
	 * A single default shared by every HtmlOptions instance. It is built with a null prefix and
	 * the flag set to true.
	 */
	private static final HtmlFormatter defaultHtmlFormatter =
			HtmlFormatter.createDocumentFormatter(null, true);

	private static final SlideImageFormat defaultSlideImageFormat =
			SlideImageFormat.svg(new SVGOptions());

	public HtmlOptions(ILinkEmbedController linkEmbedController)
	{
		// A null argument falls back to the default controller, so getLinkEmbedController never
		// returns null.
		if (linkEmbedController == null)
			linkEmbedController = DefaultLinkEmbedController.INSTANCE;

		this.linkEmbedController = linkEmbedController;
	}

	public HtmlOptions()
	{
		this(null);
	}

	/**
	 * Gets the {@link com.aspose.slides.IHtmlFormatter} instance that defines how slides "body" HTML code gets
	 * generated.
	 */
	@Override
	public IHtmlFormatter getHtmlFormatter()
	{
		// Returns null when nothing was set; resolveHtmlFormatter supplies the shared default
		// instead.
		return this.htmlFormatter;
	}

	/**
	 * Sets the {@link com.aspose.slides.IHtmlFormatter} instance that defines how slides "body" HTML code gets
	 * generated.
	 */
	@Override
	public void setHtmlFormatter(IHtmlFormatter htmlFormatter)
	{
		// Only HtmlFormatter instances are accepted; any other IHtmlFormatter implementation
		// throws ClassCastException. Passing null restores the default.
		this.htmlFormatter = (HtmlFormatter) htmlFormatter;
	}

	final HtmlFormatter resolveHtmlFormatter()
	{
		return this.htmlFormatter != null ? this.htmlFormatter : defaultHtmlFormatter;
	}

	/**
	 * Gets the {@link com.aspose.slides.ISlideImageFormat} instance that defines how slide image will be
	 * embedded in the generated HTML.
	 */
	@Override
	public ISlideImageFormat getSlideImageFormat()
	{
		return this.slideImageFormat;
	}

	/**
	 * Sets the {@link com.aspose.slides.ISlideImageFormat} instance that defines how slide image will be
	 * embedded in the generated HTML.
	 */
	@Override
	public void setSlideImageFormat(ISlideImageFormat slideImageFormat)
	{
		// As with the formatter, only SlideImageFormat instances pass this cast, and null falls
		// back to the SVG default.
		this.slideImageFormat = (SlideImageFormat) slideImageFormat;
	}

	final SlideImageFormat resolveSlideImageFormat()
	{
		return this.slideImageFormat != null ? this.slideImageFormat : defaultSlideImageFormat;
	}

	final ILinkEmbedController getLinkEmbedController()
	{
		return this.linkEmbedController;
	}

	@Override
	public byte getJpegQuality()
	{
		// The stored value is checked to be within 0 to 100, so narrowing it back to byte keeps it
		// unchanged. The default is 85.
		return (byte) jpegQuality;
	}

	/**
	 * Returns or sets the quality of JPEG compression between 0 to 100.
	*/
	@Override
	public void setJpegQuality(byte value)
	{
		// Converted values outside 0 to 100 are rejected before anything is stored.
		if (TypeConverter.toInt(value, 6) < 0 ||
			TypeConverter.toInt(value, 6) > 100)
			throw new ArgumentOutOfRangeException("value", "JpegQuality value must be between 0 and 100.");

		jpegQuality = TypeConverter.toInt(value, 6);
	}
}
