package com.aspose.slides;

import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;

/**
 * Options of a slide saved as SVG: how pictures are handled, at which resolution they are
 * rasterized, how fonts are referred to, the controller that formats the shapes and text, and the
 * controller that decides which objects are linked rather than embedded.
 */
public class SVGOptions extends SaveOptions implements ISVGOptions
{
	private final ILinkEmbedController linkEmbedController;
	private boolean deletePicturesCroppedAreas;
	private int externalFontsHandling;
	private ISvgShapeFormattingController shapeFormattingController;
	private ScalingSettings scalingSettings = new ScalingSettings(96);

	/**
	 * Options that embed every object in the SVG itself.
	 */
	public SVGOptions()
	{
		this(null);
	}

	/**
	 * Options whose objects are linked or embedded as the controller decides; null embeds all.
	 */
	public SVGOptions(ILinkEmbedController linkEmbedController)
	{
		this.linkEmbedController = linkEmbedController != null ? linkEmbedController : DefaultLinkEmbedController.INSTANCE;
	}

	/**
	 * The controller that decides per object whether it is linked, embedded or left out; never
	 * null.
	 */
	public final ILinkEmbedController getEmbedController()
	{
		return linkEmbedController;
	}

	/**
	 * True when the cropped-away parts of pictures are left out of the output.
	 */
	@Override
	public boolean getDeletePicturesCroppedAreas()
	{
		return deletePicturesCroppedAreas;
	}

	/**
	 * How fonts that are not on the reader's machine are referred to; 0 (the default) names them
	 * only, 1 hands them to the link/embed controller.
	 */
	@Override
	public int getExternalFontsHandling()
	{
		return externalFontsHandling;
	}

	/**
	 * The controller that formats each shape's SVG group (and, where it also formats text, each
	 * text span), or null for none.
	 */
	@Override
	public ISvgShapeFormattingController getShapeFormattingController()
	{
		return shapeFormattingController;
	}

	/**
	 * The resolution pictures and effects are rasterized at; 96 dpi by default.
	 */
	public final ScalingSettings getScalingSettings()
	{
		return scalingSettings;
	}
}
