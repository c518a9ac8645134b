package com.aspose.slides;

/**
 * A picture frame: a rectangle (by default) filled with a picture, with picture-frame locks. Audio
 * and video frames derive from it and show their poster picture in it.
 */
public class PictureFrame extends GeometryShape implements IPictureFrame
{
	/**
	 * The preset type of a new picture frame: a rectangle.
	 */
	static final int RECTANGLE = 5;

	private final PictureFillFormat pictureFormat;
	private final PictureFrameLock pictureFrameLock;

	/**
	 * An empty picture frame held by the given component (a shape collection, or an object that
	 * draws through a picture frame).
	 */
	PictureFrame(ParentComponent parent)
	{
		this(parent, new PictureFrameProperties());
	}

	/**
	 * A picture frame that keeps its settings in the given data object (audio and video frames
	 * pass their own).
	 */
	PictureFrame(ParentComponent parent, ShapeFormatData formatData)
	{
		super(parent, formatData);
		pictureFormat = new PictureFillFormat(this);
		pictureFrameLock = new PictureFrameLock();
		setShapeLock(pictureFrameLock);
		setShapeType(RECTANGLE);
	}

	/**
	 * The markup picture settings kept with the drawing id.
	 */
	final PictureFrameProperties getFrameProperties()
	{
		return (PictureFrameProperties) getShapeIdHolder();
	}

	/**
	 * The picture shown in the frame, with its crop and fill mode.
	 */
	public PictureFillFormat getPictureFormat()
	{
		return pictureFormat;
	}

	/**
	 * The cached render state of the frame: the SVG of the picture as rendered for it, when one is
	 * kept. Loaders clear it when they set a new picture.
	 */
	ISvgImage cachedState;

	/**
	 * The SVG of the picture as rendered for this frame; null when the frame keeps none.
	 */
	final ISvgImage getFrameSvgImage()
	{
		return cachedState;
	}

	public PictureFrameLock getPictureFrameLock()
	{
		return pictureFrameLock;
	}

	/**
	 * The image attached while this frame stands in for another shape as its fallback picture
	 * (the picture of a 3D model); null when none is attached.
	 */
	private IPPImage sourceImage;

	final void setSourceImage(IPPImage value)
	{
		sourceImage = value;
	}

	private final PictureImageSettings imageSettings = new PictureImageSettings();

	/**
	 * How the picture of the frame is rendered.
	 */
	final PictureImageSettings getImageSettings()
	{
		return imageSettings;
	}

	/**
	 * The data object of the frame (the same object as the format data), read from the stored
	 * field so that a subclass's getFormatData may call this.
	 */
	ShapeFormatData getFrameFormat()
	{
		return super.getFormatData();
	}

	private PictureFrameRenderer2 renderer;

	/**
	 * A picture frame builds its fills and draws its picture with its own renderer.
	 */
	@Override
	SmartArtShapeBase getGeometryRenderer()
	{
		if (renderer == null)
		{
			renderer = new PictureFrameRenderer2(this);
		}
		return renderer;
	}

	/**
	 * A picture frame's shape picture is drawn by its own renderer, picture included.
	 */
	@Override
	void renderTo(ShapeComponent renderer, ShapeRenderContext renderContext)
	{
		renderer.drawWith(getShapeRenderer(), getSlide());
	}

	/**
	 * Makes the frame show the SVG drawing of an image whose data is the PNG fallback of that SVG:
	 * the picture takes the presentation's image for the SVG (ImageCollection.getImageForSvg).
	 */
	final void applySvgFallback(IPPImage image)
	{
		getPictureFormat().getPicture().setImage(
				getPresentation().getImages().getImageForSvg(image.getSvgImage()));
	}
}
