/*
 * Holds the data behind a picture fill: an optional link path, an embedded PPImage and a
 * collection of image transform operations, plus a version counter that getStamp adds to the image
 * and transform versions so callers can detect changes. The setters, clear and the two loaders
 * change these fields and then bump the version. renderImage turns the image into an ImageSource
 * sized for the current render, looking first in the presentation cache, then in the render
 * context cache, before decoding, downscaling or rasterizing metafiles through fitImage.
 * computeScale supplies the downscale factors, and hasIdentityTransform decides when the transform
 * operations can be skipped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imageutils.EncoderLookup;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.util.PathHelper;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.imagecache.ExtendedKey;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imagecache.ShrinkedKey;
import com.aspose.slides.internal.imagecache.StringKey;
import com.aspose.slides.internal.imaging.EncoderParameter;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.imaging.Encoder;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.openxml.ImageFormats;
import com.aspose.slides.internal.imaging.TransformUtils;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile3.Metafile;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.BooleanFormatter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TypeAssignability;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

class PictureState
{
	/**
	 * Never holds an empty string: both setters store empty input as null, so null alone means
	 * there is no link.
	 */
	private String linkPath;
	private PPImage image;
	/**
	 * Shared with the owning image data; its embedded flag is cleared when the image is removed or
	 * when a first non-empty link replaces an embedded image.
	 */
	private final PictureImageData owner;
	private final ImageTransformOperationWrapper transforms;
	/**
	 * Own counter that bumpVersion raises on each change; only getStamp reads it, together with
	 * the image and transform versions.
	 */
	private long version;
	/**
	 * Static, so a single lock is shared by all instances; it serializes the metafile load and
	 * save in renderImage.
	 */
	private static final java.lang.Object lock = new Object();

	PictureState(ImageTransformOperationWrapper transforms, PictureImageData owner)
	{
		this.transforms = transforms;
		this.owner = owner;

		linkPath = null;
	}

	public final PPImage getImage()
	{
		return image;
	}

	public final void setImage(PPImage value)
	{
		// Assigning the same instance returns early, so the version does not change.
		if (ObjectExt.referenceEquals(image, value))
			return;
		if (value == null)
		{
			owner.setEmbedded(false);

			// The current stamp is absorbed before the image goes away so the combined stamp keeps
			// rising: version 3, image version 5 and transforms 2 give stamp 10; without this
			// line, clearing would give 4+0+2=6, which can repeat an older stamp, but here version
			// becomes 10 and then 11.
			version = getStamp();
		}

		image = value;

		bumpVersion();
	}

	public final String getLinkPath()
	{
		return linkPath;
	}

	public final void setLinkPath(String value)
	{
		if (StringExtensions.equals(value, linkPath))
			return;
		// Absorbs the current stamp for the same reason as setImage, since the image may be
		// dropped below.
		version = getStamp();
		if (!owner.isEmbedded())
		{
			// When the picture is not embedded, the loaded image came from the old link, so it is
			// dropped.
			image = null;
		}
		else if (linkPath == null && !StringExtensions.isNullOrEmpty(value))
		{
			// The first non-empty link on an embedded picture replaces the embedded image and
			// turns the embedded flag off.
			image = null;
			owner.setEmbedded(false);
		}

		// An empty string is normalized to null, so getLinkPath never returns "".
		if (value != null && value.length() == 0)
		{
			linkPath = null;
		}
		else
		{
			linkPath = value;
		}
		bumpVersion();
	}

	/**
	 * Returns the same field as getLinkPath.
	 */
	public final String getLinkPathLong()
	{
		return linkPath;
	}

	/**
	 * Changes only the path: the image, the embedded flag and the absorbed stamp are left as they
	 * are.
	 */
	public final void setLinkPathOnly(String value)
	{
		if (StringExtensions.equals(value, linkPath))
			return;
		if (value != null && value.length() == 0)
		{
			linkPath = null;
		}
		else
		{
			linkPath = value;
		}
		bumpVersion();
	}

	final void clear()
	{
		linkPath = null;
		image = null;
		// Clearing the collection may also change its own version, which getStamp reads.
		transforms.clear();

		bumpVersion();
	}

	final void loadFromPicture(Picture sourcePic)
	{
		linkPath = sourcePic.getLinkPathLong();
		image = Operators.castTo(sourcePic.getImage(), PPImage.class);
		// The collection is emptied first, so afterwards it holds the source operations in their
		// order and nothing else.
		transforms.clear();
		Iterator iterator = sourcePic.getImageTransform().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ImageTransformOperation p = (ImageTransformOperation) iterator.next();
				transforms.addOperation(p);
			}
		}
		finally
		{
			// The iterator is disposed even when addOperation throws.
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		bumpVersion();
	}

	final void loadFromEffectiveData(IPictureEffectiveData pictureEffective)
	{
		// A null argument leaves the state unchanged and does not bump the version.
		if (pictureEffective == null)
		{
			return;
		}

		linkPath = pictureEffective.getLinkPathLong();
		// A plain cast, so an image that is not a PPImage throws ClassCastException here.
		image = (PPImage)pictureEffective.getImage();
		transforms.clear();
		Iterator iterator = pictureEffective.getImageTransform().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IEffectEffectiveData p = (IEffectEffectiveData) iterator.next();
				// Each effective effect is converted to an operation through the EffectFactory
				// singleton.
				transforms.addOperation(EffectFactory.getInstance().createImageTransformOperation(p));
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		bumpVersion();
	}

	final ImageSource renderImage(FillContext fillContext, ShapeContext shContext, SlideRenderContext renderContext, IBaseSlide slide, boolean flag)
	{
		// The world matrix feeds both the settings key and the scale computation.
		ShapeSource source = fillContext.worldMatrix;

		// The base key is the image content hash; non-neutral transforms add the fingerprint so
		// that transformed and untransformed variants never share an entry.
		CacheKeyBuilder keyB = CacheKeyBuilder.of(image.getContentHash());
		// The fingerprint joins the image id with the serialized transforms, for example "id:ops".
		String fingerPrint = StringExtensions.format("{0}:{1}", image.getUniqueId().toString(), transforms.serialize(slide, null));
		if (!hasIdentityTransform(transforms))
		{
			keyB = CacheKeyBuilder.append(keyB, new StringKey(fingerPrint));
		}
		// totalB adds the render settings to the base key and identifies this exact render in the
		// presentation cache.
		String key = buildCacheKey(fillContext, renderContext, shContext.copy(), flag, source);
		CacheKeyBuilder totalB = CacheKeyBuilder.append(keyB, new StringKey(StringExtensions.concat(fingerPrint, key)));

		// Without a slide the level is 1, which skips both the lookup (it needs more than 2) and
		// every cacheImage call (they need more than 1), so slide is never dereferenced when it is
		// null.
		int cacheLevel = (slide != null) ? (((com.aspose.slides.Presentation)slide.getPresentation()).getImageCacheLevel(totalB)) : 1;
		ImageSource[] incoming = { null };

		boolean cacheFound = cacheLevel > 2 && ((com.aspose.slides.Presentation)slide.getPresentation()).getImageCache().tryGetValue(totalB, incoming);
		if (cacheFound)
		{
			return incoming[0];
		}

		// The decoded source for the base key, which the steps below read for size, format and
		// resolution.
		ImageSource imagSrc = SlideRenderContext.resolveImage(renderContext, keyB, image);

		// Scaling is used only when a scale is set and the image is raster or vectors are not
		// being preserved; otherwise the image is fitted at its natural size below.
		if (renderContext != null && !FloatChecker.isNaN(renderContext.getScaleY()) && (!renderContext.isPreserveVectors() || !ImageFormats.isMetafile(imagSrc.getImage())))
		{
			double aX = 0;

			double aY = 0;

			double[] outX = { 0 };

			double[] outY = { 0 };
			// Gets per-axis downscale factors, each 1 or larger.
			computeScale(imagSrc, renderContext.getScaleY(), shContext.copy(), source, outX, outY);
			aX = outX[0];
			aY = outY[0];

			GraphicsRenderer renderer = fillContext.renderer;
			// When the renderer's transform is not degenerate and both factors exceed 1, each
			// factor is divided by that axis's device scale so the device scaling is not counted
			// twice: factor 4 with renderer scale 2 becomes 2.
			if (renderer != null && (renderer.getGraphics().getTransform().getElements()[0] != 0 && renderer.getGraphics().getTransform().getElements()[3] != 0) && aX > 1 && aY > 1)
			{
				PointF[] d = (PointF[]) ArrayHelper.unwrap(ArrayHelper.createInstance(Operators.typeOf(PointF.class), 2));
				d[0] = new PointF(1.0f, 0.0f);
				d[1] = new PointF(0.0f, 1.0f);

				renderer.getGraphics().getTransform().transformVectors(d);

				float sX = (IndexMath.sqrt(d[0].getX() * d[0].getX() + d[0].getY() * d[0].getY()));
				float sY = (IndexMath.sqrt(d[1].getX() * d[1].getX() + d[1].getY() * d[1].getY()));

				aX /= sX;
				aY /= sY;

				if (Operators.isInstanceOf(renderer, DrawingContext.class) && !ImageFormats.isMetafile(imagSrc.getImage()))
				{
					// For raster images drawn through a DrawingContext, resolution above 144
					// lowers the factor and resolution at or below it can cancel small factors.
					int maxSize = 0x90;
					float dirD = 2.5f;

					if(imagSrc.getImage().getHorizontalResolution() > maxSize)
					{
						// The divisor is the resolution ratio rounded and capped at 2.5: 300 dpi
						// gives 300/144≈2.08, rounded to 2, so aX halves; 600 dpi gives 4.17,
						// rounded to 4, capped at 2.5.
						float koeff = IndexMath.round(imagSrc.getImage().getHorizontalResolution() / maxSize);

						if (koeff > dirD)
						{
							koeff = dirD;
						}

						aX /= koeff;
					}
					else
					{
						// Low-resolution images with a factor under 2.5 are not shrunk on this
						// axis.
						if (aX < dirD)
							aX = 1;
					}

					if(imagSrc.getImage().getVerticalResolution() > maxSize)
					{
						float koeff = IndexMath.round(imagSrc.getImage().getVerticalResolution() / maxSize);

						if (koeff > dirD)
						{
							koeff = dirD;
						}

						aY /= koeff;
					}
					else
					{
						if (aY < dirD)
							aY = 1;
					}
				}
			}

			// Factors within 5% of 1 count as no scaling.
			if (IndexMath.abs(aX - 1) < 0.05 && IndexMath.abs(aY - 1) < 0.05)
			{
				ImageSource[] cachedFitted = { null };

				// Reuses the natural-size image cached under the base key, or fits one on a miss.
				boolean miss = !renderContext.getImageCache().tryGetValue(keyB, cachedFitted);
				ImageSource fitted = cachedFitted[0];
				if (miss)
				{
					fitted = fitImage(renderContext, imagSrc, slide, imagSrc.getImage().getSize().copy());
				}

				// Metafiles are rasterized again at shape size when a size is requested explicitly
				// or the shape is larger than the image's pixel size; the key gains the shape
				// width and height.
				if (ImageFormats.isMetafile(imagSrc.getImage()) && (flag || shContext.getWidth() > imagSrc.getImage().getWidth() || shContext.getHeight() > imagSrc.getImage().getHeight()))
				{
					CacheKeyBuilder kwHeightB;

					kwHeightB = CacheKeyBuilder.append(keyB, new ExtendedKey(shContext.getWidth(), shContext.getHeight()));

					ImageSource[] cachedScaled = { null };

					miss = !renderContext.getImageCache().tryGetValue(kwHeightB, cachedScaled);
					ImageSource scaled = cachedScaled[0];

					if (miss)
					{
						// Metafiles are rasterized at four times the shape size
						ShapeContext sup = new ShapeContext(shContext.getWidth() * 4.0f, shContext.getHeight() * 4.0f);

						ImageBase raster = ImageFormats.loadScaled(imagSrc.getData(), sup.copy());

						// Transforms are applied to the fresh raster because loadScaled works from
						// the untransformed data.
						if (!hasIdentityTransform(transforms))
						{
							raster = transforms.applyTo(slide, (Bitmap)raster);
						}

						scaled = new ImageSource(raster);
						renderContext.getImageCache().set_Item(kwHeightB, scaled);
					}

					if (cacheLevel > 1)
					{
						((com.aspose.slides.Presentation)slide.getPresentation()).cacheImage(kwHeightB, totalB, scaled);
					}

					return scaled;
				}
				else
				{
					// Cached in the presentation under the hash of its own data.
					if (cacheLevel > 1)
					{
						((com.aspose.slides.Presentation)slide.getPresentation()).cacheImage(CacheKeyBuilder.of(fitted.getData()), totalB, fitted);
					}

					return fitted;
				}
			}

			// The key carries the fingerprint and both factors, so each pair of factors is cached
			// separately.
			CacheKeyBuilder shrinked = CacheKeyBuilder.append(keyB, new ShrinkedKey(new StringKey(fingerPrint), aX, aY));

			ImageSource[] cachedShrinked = { null };

			boolean miss2 = !renderContext.getImageCache().tryGetValue(shrinked, cachedShrinked);
			ImageSource fitted2 = cachedShrinked[0];

			if (miss2)
			{
				// Target size is the image size divided by each factor and rounded: 3000x2000 with
				// factors 2 and 2 gives 1500x1000.
				IntSize dest = new IntSize(Operators.toInt(Double.valueOf(IndexMath.round((float)imagSrc.getImage().getWidth() / (float)aX)), 14)
					, Operators.toInt(Double.valueOf(IndexMath.round((float)imagSrc.getImage().getHeight() / (float)aY)), 14));

				ImageSource fitted = fitImage(renderContext, imagSrc, slide, dest.copy());

				ImageBase image = fitted.getImage();

				// If fitImage already produced the target size it is returned; otherwise it kept
				// the natural size and the image is resized below.
				if (image.getSize().equals(dest.copy()))
				{
					if (cacheLevel > 1)
					{
						((com.aspose.slides.Presentation)slide.getPresentation()).cacheImage(CacheKeyBuilder.of(fitted.getData()), totalB, fitted);
					}
					return fitted;
				}

				if (ImageFormats.isMetafile(fitted.getImage()))
				{
					// The metafile is read again from the PPImage's binary data.
					byte[] buffer = getImage().getBinaryData();
					Metafile metaFile = new Metafile(buffer);

					final float wmfScale = 2f;
					// Type 5 files with a header width that differs from the bounds width, a
					// positive right and bottom, and a header width under 2000 count as
					// acceptable.
					boolean acceptable = metaFile.getType() == 5 && metaFile.getHeader().getWidth() != metaFile.getBounds().getWidth()
						&& metaFile.getHeader().getRight() > 0 && metaFile.getHeader().getBottom() > 0
						&& metaFile.getHeader().getWidth() < 2000.0f;

					if (renderer != null && (renderer.getGraphics().getTransform().getElements()[0] != 0 && renderer.getGraphics().getTransform().getElements()[3] != 0) && acceptable)
					{
						// Acceptable files with a usable renderer are sized as the shape times the
						// renderer's x and y scale.
						dest = new IntSize(Operators.toInt(Float.valueOf(shContext.getWidth() * IndexMath.absFloat(renderer.getGraphics().getTransform().getElements()[0])), 13), Operators.toInt(Float.valueOf(shContext.getHeight() * IndexMath.absFloat(renderer.getGraphics().getTransform().getElements()[3])), 13));
					}
					else if (!acceptable)
					{
						// Otherwise the header width at 96 per inch, relative to the shape width,
						// picks 4x the shape size when below 1 and 2x (4 divided by wmfScale) when
						// not.
						if ((((metaFile.getHeader().getWidth() * 96.0f) / metaFile.getWidthInches()) / shContext.getWidth()) < 1)
						{
							dest = new IntSize(Operators.toInt(Float.valueOf(shContext.getWidth() * 4.0f), 13), Operators.toInt(Float.valueOf(shContext.getHeight() * 4.0f), 13));

						}
						else
						{
							dest = new IntSize(Operators.toInt(Float.valueOf(shContext.getWidth() * 4.0f / wmfScale), 13), Operators.toInt(Float.valueOf(shContext.getHeight() * 4.0f / wmfScale), 13));
						}
					}

					// For a DrawingContext the extra scale is three quarters of the
					// target-to-shape ratio: a target of 400 for a shape of 100 gives 3; other
					// renderers use 1.
					ShapeContext sup = ((Operators.isInstanceOf(renderer, DrawingContext.class)) ? new ShapeContext(dest.getWidth() / shContext.getWidth() * 3.0f / 4.0f, dest.getHeight() / shContext.getHeight() * 3.0f / 4.0f) : new ShapeContext(1.0f, 1.0f)).copy();

					byte[] bytes;
					// Loading and saving run under the static lock, so one thread at a time
					// performs them across all instances; type 3 files also receive the renderer's
					// graphics.
					synchronized (lock)
					{
						bytes = ImageFormats.saveToBytes(ImageFormats.loadWithOptions(buffer, (renderer != null && metaFile.getType() == 3) ? renderer.getGraphics() : null, IntSize.toShapeContext(dest).copy(), sup.copy()));
					}

					fitted2 = new ImageSource(ImageFormats.fromBytes(bytes),
							bytes);

					CacheKeyBuilder key2 = CacheKeyBuilder.of(fitted2.getData());

					// The render cache holds the result under the hash of its bytes, the same way
					// fitImage stores its results.
					renderContext.getImageCache().set_Item(key2, fitted2);
				}
				else
				{
					Bitmap raster = new Bitmap(image, dest.copy());
					try
					{
						byte[] bytes;

						// JPEG sources whose resolution does not exceed the new raster's are
						// encoded as JPEG at quality 100; all others use the default encoding of
						// saveToBytes.
						if (TypeAssignability.areEqual(image.getRawFormat().getGuid(), ImageFormat.getJpeg().getGuid()) && image.getHorizontalResolution() <= raster.getHorizontalResolution())
						{
							MemoryStream stream = new MemoryStream();
							try
							{
								ImageCodecInfo jpegEncoderInfo = EncoderLookup.getEncoder(ImageFormat.getJpeg());
								EncoderParameters encoderParams = new EncoderParameters();
								encoderParams.getParams()[0] = new EncoderParameter(Encoder.QUALITY, 100L);

								raster.save(stream, jpegEncoderInfo, encoderParams);

								bytes = stream.toArray();
							}
							finally
							{
								if (stream != null)
									stream.dispose();
							}
						}
						else
							bytes = ImageFormats.saveToBytes(raster);

						fitted2 = new ImageSource(ImageFormats.fromBytes(bytes), bytes);

						CacheKeyBuilder key2 = CacheKeyBuilder.of(fitted2.getData());

						renderContext.getImageCache().set_Item(key2, fitted2);
					}
					finally
					{
						// The result was decoded from the saved bytes, so disposing the raster
						// afterwards does not affect it.
						if (raster != null)
							raster.dispose();
					}
				}
			}

			if (cacheLevel > 1)
			{
				((com.aspose.slides.Presentation)slide.getPresentation()).cacheImage(CacheKeyBuilder.of(fitted2.getData()), totalB, fitted2);
			}

			return fitted2;
		}
		else
		{
			ImageSource result = fitImage(renderContext, imagSrc, slide, imagSrc.getImage().getSize().copy());

			if (cacheLevel > 1)
			{
				((com.aspose.slides.Presentation)slide.getPresentation()).cacheImage(CacheKeyBuilder.of(result.getData()), totalB, result);
			}

			return result;
		}
	}

	private ImageSource fitImage(SlideRenderContext renderContext, ImageSource img, IBaseSlide slide, IntSize dest)
	{
		// Default cap of 3,000,000 pixels, replaced by the render context's maximum when one is
		// given.
		float maxdpi = 3000 * 1000;

		if (renderContext != null)
		{
			maxdpi = renderContext.getMaxImagePixels();
		}

		// Without transforms, extra pages or enabled downscaling, the source is returned as is and
		// cached under its data hash when it has data.
		if (requiresRender(renderContext, img.getImage()))
		{
			IntSize destination = dest.copy();
			boolean scaled = false;

			// Metafiles larger than the pixel limit are shrunk proportionally
			if (ImageFormats.isMetafile(img.getImage()) && (float)destination.getWidth() * destination.getHeight() > maxdpi)
			{
				scaled = true;
				float factor = IndexMath.sqrt(maxdpi / destination.getWidth() / destination.getHeight());

				destination = new IntSize(Operators.toInt(Double.valueOf(IndexMath.round(destination.getWidth() * factor)), 14), Operators.toInt(Double.valueOf(IndexMath.round(destination.getHeight() * factor)), 14));

				// Rounding can reach 0 for very thin images, so each side is kept at least 1.
				if (destination.getWidth() < 1) destination.setWidth(1);

				if (destination.getHeight() < 1) destination.setHeight(1);
			}

			Bitmap bmp;
			if (ImageFormats.isMetafile(img.getImage()))
			{
				bmp = (img.hasData()) ? ImageFormats.loadScaled(img.getData(), IntSize.toShapeContext(destination).copy()) : ImageFormats.rasterize(img.getImage(), IntSize.toShapeContext(destination).copy());
			}
			else
			{
				bmp = new Bitmap(img.getImage(), destination.getWidth(), destination.getHeight());
			}
			if (scaled)
			{
				// Resolution is scaled by the same ratio as the pixel width and height, so the
				// image keeps its physical size.
				bmp.setResolution(PathHelper.getHorizontalResolution(img.getImage()) * bmp.getWidth() / img.getImage().getWidth(), PathHelper.getVerticalResolution(img.getImage()) * bmp.getHeight() / img.getImage().getHeight());
			}

			ImageBase tmp = bmp;
			boolean hasTransform = !hasIdentityTransform(transforms);
			if (hasTransform)
			{
				tmp = transforms.applyTo(slide, bmp);
			}

			byte[] imageData;
			// Quality-100 JPEG is used only for JPEG data with no transform applied; all other
			// cases use the default encoding.
			if (img.hasData() && ImageFormats.isJpeg(img.getData()) && !hasTransform)
			{
				MemoryStream stream = new MemoryStream();
				try
				{
					ImageCodecInfo jpegEncoderInfo = EncoderLookup.getEncoder(ImageFormat.getJpeg());
					EncoderParameters encoderParams = new EncoderParameters();
					encoderParams.getParams()[0] = new EncoderParameter(Encoder.QUALITY, 100L);

					tmp.save(stream, jpegEncoderInfo, encoderParams);
					imageData = stream.toArray();
				}
				finally
				{
					if (stream != null)
						stream.dispose();
				}
			}
			else
			{
				imageData = ImageFormats.saveToBytes(tmp);
			}

			// The returned image is decoded from the encoded bytes, so it does not depend on bmp,
			// which is disposed next.
			ImageBase refb = ImageFormats.fromBytes(imageData);

			bmp.dispose();

			CacheKeyBuilder imgKey = CacheKeyBuilder.of(imageData);

			ImageSource result = new ImageSource(refb, imageData);

			if (renderContext != null)
			{
				renderContext.getImageCache().set_Item(imgKey, result);
			}

			return result;
		}
		else
		{
			if (renderContext != null && img.hasData())
			{
				CacheKeyBuilder imgKey = CacheKeyBuilder.of(img.getData());
				renderContext.getImageCache().set_Item(imgKey, img);
			}

			return img;
		}
	}

	private boolean requiresRender(SlideRenderContext renderContext, ImageBase refb)
	{
		boolean shouldDownscale = false;
		if (renderContext != null)
		{
			// Downscaling needs the context flag, and for metafiles vectors must not be preserved
			// and metafile downscaling must be enabled.
			shouldDownscale = renderContext.isDownscaleEnabled() && (!renderContext.isPreserveVectors() || !ImageFormats.isMetafile(refb));
			if (shouldDownscale && ImageFormats.isMetafile(refb))
			{
				shouldDownscale &= renderContext.isDownscaleMetafiles();
			}
		}

		// Non-neutral transforms or multi-page images force a render even with downscaling off.
		return !hasIdentityTransform(transforms) || ImageFormats.hasMultiplePages(refb) || shouldDownscale;
	}

	static boolean hasIdentityTransform(IImageTransformOperationCollection transforms)
	{
		if (transforms == null || transforms.size() == 0)
		{
			return true;
		}

		// Counts the neutral operations; any other operation type is never counted.
		int count = 0;

		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IImageTransformOperation op = (IImageTransformOperation) iterator.next();
				if (Operators.isInstanceOf(op, AlphaModulateFixed.class))
				{
					AlphaModulateFixed amf = Operators.castTo(op, AlphaModulateFixed.class);

					if (amf.getAmount() == 100)
					{
						count++;
					}
				}
				else if (Operators.isInstanceOf(op, Luminance.class))
				{
					Luminance lm = Operators.castTo(op, Luminance.class);

					if (lm.getBrightness() == 0 && lm.getContrast() == 0)
					{
						count++;
					}
				}
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// True only when every operation is neutral: three operations with two neutral give 3-2=1,
		// so false.
		return transforms.size() - count <= 0;
	}

	// Picks downscale factors (powers of sqrt(2)) that keep the image close to the target resolution.
	private static void computeScale(ImageSource img, float dpi, ShapeContext size, ShapeSource transform, double[] scaleX, double[] scaleY)
	{
		// The image's higher resolution divided by sqrt(2) and rounded up caps the target dpi when
		// the cap exceeds 72: a 300 dpi image caps the target at 213.
		float maxResolution = (IndexMath.ceiling(IndexMath.max(img.getImage().getHorizontalResolution(), img.getImage().getVerticalResolution()) / IndexMath.sqrt(2)));

		if (maxResolution > 72 && dpi > maxResolution)
		{
			dpi = maxResolution;
		}

		float dpiX;
		float dpiY;
		// With a transform, each axis dpi is divided by the length of that axis's unit vector, so
		// a transform that doubles x halves dpiX.
		if (transform != null)
		{
			PointF[] vectors = (PointF[]) ArrayHelper.unwrap(ArrayHelper.createInstance(Operators.typeOf(PointF.class), 2));
			vectors[0] = new PointF(1.0f, 0.0f);
			vectors[1] = new PointF(0.0f, 1.0f);

			TransformUtils.transformVectors(transform, vectors);

			dpiX = (dpi / IndexMath.sqrt(vectors[0].getX() * vectors[0].getX() + vectors[0].getY() * vectors[0].getY()));
			dpiY = (dpi / IndexMath.sqrt(vectors[1].getX() * vectors[1].getX() + vectors[1].getY() * vectors[1].getY()));
		}
		else
		{
			dpiY = dpi;
			dpiX = dpi;
		}

		scaleX[0] = 1;
		scaleY[0] = 1;

		IntSize imageSize = img.getImage().getSize().copy();

		if (ImageFormats.isMetafile(img.getImage()))
		{
			// Metafiles use the size of their bounds instead of the decoded pixel size.
			new Metafile(img.getData()).getBounds().getSize().toSize().copyTo(imageSize);
		}

		double sqrt2 = IndexMath.sqrt(2);
		double epsilon = 0.001F;
		// Limit is size times dpi over 72 times sqrt(2); a factor is taken only while the image
		// exceeds this limit.
		double limitX = size.getWidth() * dpiX / 72 * sqrt2;
		double limitY = size.getHeight() * dpiY / 72 * sqrt2;

		// Example: width 1000, limit 300: 1000, then 707, 500 and 353 exceed it, so the factor
		// steps 1.41, 2, 2.83 and stops at 4 (width 250). A limit at or below epsilon stops the
		// loop before it starts.
		while (limitX > epsilon && imageSize.getWidth() / scaleX[0] > limitX - epsilon)
		{
			scaleX[0] *= sqrt2;
		}

		while (limitY > epsilon && imageSize.getHeight() / scaleY[0] > limitY - epsilon)
		{
			scaleY[0] *= sqrt2;
		}

		// When the axes differ by exactly one sqrt(2) step, the smaller factor is used for both.
		if (scaleX[0] == sqrt2 * scaleY[0])
		{
			scaleX[0] = scaleY[0];
		}
		else if (scaleY[0] == sqrt2 * scaleX[0])
		{
			scaleY[0] = scaleX[0];
		}
	}

	static String buildCacheKey( FillContext state,  SlideRenderContext ctx,
										  ShapeContext shape, boolean explicitSize,  ShapeSource source)
	{
		// Pipe-separated text of every setting that affects the output; null state, context or
		// source simply leave their parts out. A setting missing here would let two different
		// renders share a cache entry.
		StringAccumulator builder = new StringAccumulator();

		builder.append("|");
		builder.append(shape.toString());
		builder.append("|");
		builder.append(BooleanFormatter.toString(explicitSize));
		builder.append("|");

		if (state != null)
		{
			builder.append(EnumHelper.getName(ShapeType.class, state.shapeType));
			builder.append("|");
			if (state.frame != null)
			{
				builder.append(state.frame.getRectangleF().toString());
				builder.append("|");
			}
			if (state.fillFormat != null)
			{
				builder.append(state.fillFormat.getClass().getName());
				builder.append("|");
			}
			if (state.renderer != null)
			{
				builder.append(IntegerParser.toString(state.renderer.getLineCap()));
				builder.append("|");
				builder.append(IntegerParser.toString(state.renderer.getLineJoin()));
				builder.append("|");
			}
		}

		if (ctx != null)
		{
			builder.append(ctx.getRenderState().toString());
			builder.append("|");
			builder.append(BooleanFormatter.toString(ctx.isDownscaleEnabled()));
			builder.append("|");
			builder.append(BooleanFormatter.toString(ctx.isDownscaleMetafiles()));
			builder.append("|");
			builder.append(IntegerParser.toString(ctx.getDepth()));
			builder.append("|");
			builder.append(FloatChecker.toString(ctx.getMaxImagePixels()));
			builder.append("|");
			builder.append(IntegerParser.toString(ctx.getQualityLevel()));
			builder.append("|");
			builder.append(FloatChecker.toString(ctx.getScaleY()));
			builder.append("|");
		}

		if (source != null)
			builder.append(source.toString());

		return builder.toString();
	}

	// Combines the own, image and transform versions as unsigned 32-bit values.
	public final long getStamp()
	{
		// Each term and each sum is masked to 32 bits, so the stamp wraps: 0xFFFFFFFF plus 1 gives
		// 0.
		return ((version & 0xffffffffL) + ((image != null ? image.getVersion() : 0L) & 0xffffffffL) & 0xffffffffL)
				+ (transforms.getVersion() & 0xffffffffL) & 0xffffffffL;
	}

	private void bumpVersion()
	{
		version++;
	}

	public static boolean isSameState(PictureState a, PictureState b)
	{
		// The same reference, including two nulls, counts as equal.
		if (ObjectExt.referenceEquals(a, b))
			return true;

		if (a == null || b == null)
			return false;

		if (a.transforms.size() != b.transforms.size())
			return false;

		// Operations are compared in order, so the same operations in a different order differ;
		// the version counters are not compared.
		for (int idx = 0; idx < a.transforms.size(); ++idx)
		{
			if (!ObjectExt.areEqual(a.transforms.get_Item(idx), b.transforms.get_Item(idx)))
				return false;
		}

		return ValueHelper.objectsEqual(a.linkPath, b.linkPath) && ValueHelper
			.objectsEqual(a.image, b.getImage());
	}

	/**
	 * Whether the picture's transform operations change nothing: true for no operations, or when
	 * each one is an alpha modulation of 100 or a luminance with zero brightness and contrast.
	 */
	static boolean isIdentityTransform(IImageTransformOperationCollection transforms)
	{
		if (transforms == null || transforms.size() == 0)
			return true;
		Iterator<IImageTransformOperation> iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IImageTransformOperation operation = iterator.next();
				// Returns false as soon as one operation is not neutral; any type other than these
				// two is not neutral.
				if (Operators.is(operation, AlphaModulateFixed.class))
				{
					if (((AlphaModulateFixed)operation).getAmount() != 100.0f)
						return false;
				}
				else if (Operators.is(operation, Luminance.class))
				{
					Luminance luminance = (Luminance)operation;
					if (luminance.getBrightness() != 0.0f || luminance.getContrast() != 0.0f)
						return false;
				}
				else
					return false;
			}
		}
		finally
		{
			// The finally block also disposes the iterator when the loop returns early.
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		return true;
	}
}
