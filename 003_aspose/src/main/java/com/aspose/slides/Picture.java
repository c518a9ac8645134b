package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ValueHelper;

/**
 * The picture of a picture fill or of a picture bullet: the image (embedded in the presentation's
 * image collection), the path of a linked image and the image transform operations (recolour,
 * alpha, blur ...) applied when it is drawn.
 */
public class Picture implements ISlidesPicture, IVersionedComponent, ParentComponent
{
	private final ParentComponent parent;
	private IPPImage image;
	private String linkPath;
	private final ImageTransformOperationWrapper imageTransform;
	private long version;
	private final PictureImageData pictureData = new PictureImageData(this);

	/**
	 * Creates an empty picture held by the given fill or bullet format.
	 */
	Picture(ParentComponent parent)
	{
		this.parent = parent;
		this.imageTransform = new ImageTransformOperationWrapper(this, new List<IImageTransformOperation>());
	}

	/**
	 * The image, or null while there is none (e.g. a linked image not loaded yet).
	 */
	public final IPPImage getImage()
	{
		return this.image;
	}

	public final void setImage(IPPImage value)
	{
		if (this.image != value)
		{
			this.image = value;
			this.version++;
		}
	}

	/**
	 * The path or address of a linked image, or null when the image is embedded only.
	 */
	public final String getLinkPathLong()
	{
		return this.linkPath;
	}

	final void setLinkPath(String value)
	{
		if (!ValueHelper.objectsEqual(this.linkPath, value))
		{
			this.linkPath = value;
			this.version++;
		}
	}

	/**
	 * The image transform operations, applied in order when the picture is drawn.
	 */
	public final IImageTransformOperationCollection getImageTransform()
	{
		return this.imageTransform;
	}

	/**
	 * Takes the image, link path and transform operations of another picture.
	 */
	final void copyFrom(Picture source)
	{
		this.image = source.image;
		this.linkPath = source.linkPath;
		this.imageTransform.clear();
		for (int i = 0; i < source.imageTransform.size(); i++)
			this.imageTransform.addOperation(source.imageTransform.get_Item(i));
		this.version++;
	}

	/**
	 * Takes the image and link path of an effective picture; the transform operations stay.
	 */
	final void copyFromEffective(IPictureEffectiveData source)
	{
		this.image = source.getImage();
		this.linkPath = source.getLinkPathLong();
		this.version++;
	}

	/**
	 * Removes the image, the link and every transform operation.
	 */
	final void reset()
	{
		this.image = null;
		this.linkPath = null;
		this.imageTransform.clear();
		this.version++;
	}

	/**
	 * The image of this picture drawn for a fill at the given size in pixels, with the picture's
	 * image transforms applied. With useCache the render context's image cache is used and a
	 * much larger image is shrunk for the render; without it the image is made afresh at full
	 * size. The crop (hasTransform) is left to the brush that draws the image.
	 */
	final com.aspose.slides.internal.imagecache.ImageSource createBrushImage(FillContext context,
			com.aspose.slides.internal.imaging3.ShapeContext size, SlideRenderContext renderContext, boolean useCache,
			boolean hasTransform)
	{
		PictureEffectiveData data = new PictureEffectiveData();
		data.loadFromPicture(this);
		return data.renderPicture(context.worldMatrix, size, useCache ? renderContext : null);
	}

	/**
	 * The blip state kept for writing the picture back: embedded flag, extension list, layer
	 * data and source relationship.
	 */
	final PictureImageData getPictureData()
	{
		return this.pictureData;
	}

	public final ParentComponent getParent_Immediate()
	{
		return this.parent;
	}

	public final IPresentationComponent getParent_IPresentationComponent()
	{
		IPresentationComponent[] found = new IPresentationComponent[1];
		ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, found);
		return found[0];
	}

	public final IPresentation getPresentation()
	{
		IPresentationComponent component = getParent_IPresentationComponent();
		return component != null ? component.getPresentation() : null;
	}

	/**
	 * Grows with every change of the picture or of its transform operations.
	 */
	public final long getVersion()
	{
		return (this.version + this.imageTransform.getVersion()) & 0xffffffffL;
	}
}
