package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

public class ZoomObject extends GraphicalObject implements IZoomObject
{
	private ISlide targetSlide;

	private boolean showBackground;

	private int imageType;

	private Guid imageSource = new Guid();
	final Guid getImageSource()
	{
		return imageSource.copy();
	}
	final void setImageSource(Guid value)
	{
		imageSource = value.copy();
	}

	private long sourceSlideId;
	final long getSourceSlideId()
	{
		return sourceSlideId;
	}
	final void setSourceSlideId(long value)
	{
		sourceSlideId = value;
	}

	private long targetSlideId;
	final long getTargetSlideId()
	{
		return targetSlideId;
	}
	final void setTargetSlideId(long value)
	{
		targetSlideId = value;
	}

	/** 
	 Returns or sets zoom frame picture type.
	 
	*/
	public final int getImageType()
	{
		return imageType;
	}
	/**
	 * The new type is stored before the refresh, so refreshImage sees the new type;
	 * leaving type 2 therefore regenerates, while entering it keeps the current image.
	 */
	public final void setImageType(int value)
	{
		boolean isDiff = imageType != value;
		imageType = value;
		if (isDiff)
		{
			refreshImage(targetSlide);
		}
	}

	private boolean returnToParent;
	/** 
	 Returns or sets returnToParent state.
	 
	*/
	public final boolean getReturnToParent()
	{
		return returnToParent;
	}
	public final void setReturnToParent(boolean value)
	{
		returnToParent = value;
	}

	/** 
	 Returns or sets zoom frame slide.
	 
	*/
	ISlide getTargetSlide()
	{
		return targetSlide;
	}
	/**
	 * The value must be a non-null Slide, because the ids are read from it and it is cast. The
	 * thumbnail is rebuilt only when the slide object changes.
	 */
	void setTargetSlide(ISlide value)
	{
		boolean isDiff = targetSlide != value;
		targetSlide = value;
		setTargetSlideId(targetSlide.getSlideId());
		setSourceSlideId(((Slide)targetSlide).getInternalSlideId());
		if (isDiff)
		{
			refreshImage(targetSlide);
		}
	}

	/** 
	 Returns or sets zoom frame's background visibility.
	 
	*/
	public final boolean getShowBackground()
	{
		return showBackground;
	}
	public final void setShowBackground(boolean value)
	{
		// The background setting only affects the image for type 1, so only then is the image
		// regenerated.
		boolean isDiff = showBackground != value && getImageType() == 1;
		showBackground = value;
		if (isDiff)
		{
			refreshImage(targetSlide);
		}
	}
	
	/** 
	 Returns or sets zoom frame's image.
		 This image will be used if ImageType = Custom. 

	*/
	public final IPPImage getImage()
	{
		return getPictureFormat().getPicture().getImage();
	}
	
	/**
	 * Existing image data is replaced in place to keep references to it; the type then becomes 2,
	 * which stops refreshImage from overwriting it.
	 */
	public final void setImage(IPPImage value)
	{
		if (getPictureFormat().getPicture().getImage() != null)
		{
			getPictureFormat().getPicture().getImage().replaceImage(value);
		}
		else
		{
			getPictureFormat().getPicture().setImage(value);
		}
		setImageTypeValue(2);
	}

	private float transitionDuration;
	/** 
	 Returns or sets the transition duration.

	*/
	public final float getTransitionDuration()
	{
		return transitionDuration;
	}
	public final void setTransitionDuration(float value)
	{
		transitionDuration = value;
	}

	private PictureFillFormat pictureFormat;
	/** 
	 Gets the  <code>PictureFillFormat</code> object that specifies how pictue will be filled.
	 
	*/
	final PictureFillFormat getPictureFormat()
	{
		return pictureFormat;
	}
	private void setPictureFormat(PictureFillFormat value)
	{
		pictureFormat = value;
	}
	
	ZoomObject(ParentComponent parentImmediate)
	{
		super(parentImmediate);

		setImageSource(Guid.newGuid().copy());
		this.showBackground = true;
		this.imageType = 1;
		this.setReturnToParent(false);
		this.setTransitionDuration(1);
		this.setPictureFormat(new PictureFillFormat(this));
		this.getPictureFormat().setPictureFillMode(1);
		this.lineFormat = new LineFormat(this);
		setRenderer(new ZoomObjectRenderer(this));
	}
	
	/**
	 * Type 2 keeps the user-set image. Otherwise a slide thumbnail is built, and an existing
	 * different image is replaced in place rather than swapped.
	 */
	final void refreshImage(ISlide slide)
	{
		if (getImageType() == 2)
		{
			return;
		}
		IPPImage newImage = ((Slide)slide).getRenderer().renderThumbnail(showBackground);
		if (getPictureFormat().getPicture().getImage() != null && getPictureFormat().getPicture().getImage() != newImage)
		{
			getPictureFormat().getPicture().getImage().replaceImage(newImage);
		}
		else
		{
			getPictureFormat().getPicture().setImage(newImage);
		}
	}

	final ISlide getTargetSlideRaw()
	{
		return targetSlide;
	}
	final void setTargetSlideRaw(ISlide value)
	{
		targetSlide = value;
	}

	final boolean getShowBackgroundValue()
	{
		return showBackground;
	}
	final void setShowBackgroundValue(boolean value)
	{
		showBackground = value;
	}

	final int getImageTypeValue()
	{
		return imageType;
	}
	final void setImageTypeValue(int value)
	{
		imageType = value;
	}
}
