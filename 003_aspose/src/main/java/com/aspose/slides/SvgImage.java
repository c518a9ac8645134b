package com.aspose.slides;

import com.aspose.slides.internal.svg.ResourceResolver;

import java.nio.charset.StandardCharsets;

/**
 * An SVG image: the SVG document as bytes and as text, with the resolver and base URI that
 * external and relative references in it resolve against. An SVG whose styles use the Office
 * theme classes (".MsftOfcThm...") takes its fill and line from the picture frame showing it.
 */
public class SvgImage implements ISvgImage
{
	private final byte[] svgData;
	private final String svgContent;
	private final IExternalResourceResolver externalResourceResolver;
	private final String baseUri;

	public SvgImage(byte[] data)
	{
		svgData = data;
		svgContent = new String(data, StandardCharsets.UTF_8);
		externalResourceResolver = null;
		baseUri = null;
	}

	public SvgImage(String svgContent)
	{
		this(svgContent, null, null);
	}

	public SvgImage(String svgContent, IExternalResourceResolver externalResourceResolver, String baseUri)
	{
		this.svgContent = svgContent;
		this.svgData = svgContent.getBytes(StandardCharsets.UTF_8);
		this.externalResourceResolver = externalResourceResolver;
		this.baseUri = baseUri;
	}

	public final byte[] getSvgData()
	{
		return svgData;
	}

	final String getSvgContent()
	{
		return svgContent;
	}

	final IExternalResourceResolver getExternalResourceResolver()
	{
		return externalResourceResolver;
	}

	final String getBaseUri()
	{
		return baseUri;
	}

	/**
	 * The loader that external and relative references in the image resolve through: the
	 * image's resolver, against its base URI.
	 */
	final ResourceResolver getRenderOptions()
	{
		return new ExternalResourceLoader(externalResourceResolver, baseUri);
	}

	/**
	 * Whether the image has Office theme style classes, whose fill and stroke follow the frame.
	 */
	final boolean dependsOnFrame()
	{
		return svgContent.indexOf(".MsftOfcThm") >= 0;
	}

	/**
	 * The image with its theme styles replaced by the fill and line of the given frame; this
	 * image itself when neither applies.
	 */
	final ISvgImage createForFrame(IPictureFrame pictureFrame)
	{
		return new SvgMsStyleConverter(pictureFrame, this).resolveImage();
	}

	/**
	 * The image as the given frame shows it: rebuilt for the frame when it depends on it,
	 * otherwise this image.
	 */
	final ISvgImage prepareForFrame(IPictureFrame pictureFrame)
	{
		return dependsOnFrame() ? createForFrame(pictureFrame) : this;
	}
}
