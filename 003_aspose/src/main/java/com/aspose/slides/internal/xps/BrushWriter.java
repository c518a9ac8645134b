/*
 * Turns brush objects into XPS/XAML brush elements through a XamlWriter, and uses a PackageContext
 * to register image bytes as package resources. writeBrush dispatches on the brush type code.
 * Solid colours and unrotated linear gradients become native elements. Hatch, image, path and
 * rotated linear brushes all end up in writeImageBrush as an ImageBrush element that points at an
 * encoded image. Path and rotated gradient brushes are first drawn into a temporary Bitmap, saved
 * to bytes and wrapped in a new ImageBrush that carries the extracted brush transform.
 */
package com.aspose.slides.internal.xps;
import com.aspose.slides.internal.imaging3.CaseOption;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.compression.Bitmap;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry3.GradientStop;
import com.aspose.slides.internal.geometry3.LinearGradientBrush;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imagedetect.ImageSize;
import com.aspose.slides.internal.imaging.ImageTransform;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.paths.PathBoundsCalculator;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

public class BrushWriter
{
	/**
	 * Chooses the writer from the integer code returned by getBrushType and casts the brush to the
	 * matching subclass, so a brush whose code and class disagree throws ClassCastException. Code
	 * 4 is first rendered to an ImageBrush and then written the same way as code 2. Any other code
	 * throws NotSupportedException before anything is written.
	 */
	public static void writeBrush(com.aspose.slides.internal.xps.XamlWriter writer, com.aspose.slides.internal.xps.PackageContext context, com.aspose.slides.internal.geometry3.Brush brush)
	{
		switch (brush.getBrushType())
		{
			case 0:
			{
				writeSolidBrush(writer, (SolidBrush)brush);
				break;
			}

			case 3:
			{
				writeLinearBrush(writer, context, (LinearGradientBrush)brush);
				break;
			}
			case 1:
			{
				writeHatchBrush(writer, context, (com.aspose.slides.internal.geometry3.HatchBrush)brush);
				break;
			}
			case 2:
			{
				writeBitmapBrush(writer, context, (com.aspose.slides.internal.geometry3.ImageBrush)brush);
				break;
			}
			case 4:
			{
				writeBitmapBrush(writer, context, renderTileBrush((com.aspose.slides.internal.geometry3.PathBrush)brush));
				break;
			}

			default:
				throw new NotSupportedException("Unsupported brush type.");
		}
	}

	/**
	 * The image is looked up through context.getImage, so bytes and a transform that hash to the
	 * same code reuse one resource and one URI. When matrix is a non-identity transform, bounds is
	 * overwritten in place with the transformed bounds, so callers should pass a copy they do not
	 * need again.
	 */
	public static void writeImageBrush(com.aspose.slides.internal.xps.XamlWriter writer, com.aspose.slides.internal.xps.PackageContext context, byte[] tempBlob, ImageTransform matrix, RectangleF bounds, int tileMode, com.aspose.slides.internal.geometry3.ShapeSource transform)
	{
		com.aspose.slides.internal.xps.ImageResource image = context.getImage(tempBlob, matrix);
		writer.writeStartElement("ImageBrush");
		writer.writeAttribute("ImageSource", image.getUri());
		ImageSize sourceSize = image.getSize();
		// The Viewbox is the whole source image converted from pixels to points, so all of the
		// image is mapped onto the Viewport.
		writer.writeElement("Viewbox", new RectangleF(0, 0, (float)XamlValues.pixelsToPoints(sourceSize.getWidth()), (float)XamlValues.pixelsToPoints(sourceSize.getHeight())).copy());

		// The viewport follows the image transform, so its bounds are mapped in place.
		if (!ImageTransform.isIdentityOrNull(matrix))
		{
			matrix.transformBounds(bounds.copy()).copyTo(bounds);
		}

		// A zero or negative width or height falls back to the image size in pixels. For example,
		// bounds of width 0 and an 8-pixel-wide image give a Viewport width of 8. Hatch brushes
		// pass RectangleF.EMPTY and take this path.
		writer.writeElement("Viewport", new RectangleF(bounds.getX(), bounds.getY(), (bounds.getWidth() > 0.0f) ? bounds.getWidth() : (float)sourceSize.getWidth(), (bounds.getHeight() > 0.0f) ? bounds.getHeight() : (float)sourceSize.getHeight()).copy());
		writer.writeAttribute("ViewboxUnits", "Absolute");
		writer.writeAttribute("ViewportUnits", "Absolute");
		// The Transform attribute is written only when one is given; hatch brushes pass null.
		if (transform != null)
			writer.writeTransform("Transform", transform);
		// XamlValues maps the integer tile mode to its XAML name; hatch brushes pass 0.
		writer.writeAttribute("TileMode", XamlValues.getTileModeName(tileMode));
		writer.endElement();
	}

	private static void writeSolidBrush(com.aspose.slides.internal.xps.XamlWriter writer, SolidBrush brush)
	{
		writer.writeStartElement("SolidColorBrush");
		writer.writeColorAttribute("Color", brush.getColor());
		writer.endElement();
	}

	/**
	 * Writes a native LinearGradientBrush with absolute coordinates only when the angle equals
	 * zero under FloatUtil's comparison.
	 */
	private static void writeLinearBrush(com.aspose.slides.internal.xps.XamlWriter writer, com.aspose.slides.internal.xps.PackageContext context, LinearGradientBrush brush)
	{
		// Rotated gradients cannot be expressed directly and are rasterized instead.
		if (!FloatUtil.isEqual(brush.getAngle(), 0.0))
		{
			writeBitmapBrush(writer, context, rasterizeLinearBrush(brush));
			return;
		}

		writer.writeStartElement("LinearGradientBrush");
		writer.writeAttribute("MappingMode", "Absolute");
		// If either endpoint is empty, the gradient runs along the top edge of the bounds. For
		// example, bounds 10,20 with size 100x50 give StartPoint 10,20 and EndPoint 110,20.
		if (brush.getStartPoint().isEmpty() || brush.getEndPoint().isEmpty())
		{
			writer.writePointAttribute("StartPoint", brush.getBounds().getX(), brush.getBounds().getY());
			writer.writePointAttribute("EndPoint", brush.getBounds().getRight(), brush.getBounds().getTop());
		}
		else
		{
			writer.writePointAttribute("StartPoint", brush.getStartPoint().getX(), brush.getStartPoint().getY());
			writer.writePointAttribute("EndPoint", brush.getEndPoint().getX(), brush.getEndPoint().getY());
		}

		// Wrap mode 1 is written as Reflect, and every other value is written as Repeat.
		if (brush.getWrapMode() == 1)
		{
			writer.writeAttribute("SpreadMethod", "Reflect");
		}
		else
		{
			writer.writeAttribute("SpreadMethod", "Repeat");
		}

		if (brush.getTransform() != null)
			writer.writeTransform("Transform", brush.getTransform());
		writer.writeStartElement("LinearGradientBrush.GradientStops");
		// Without a stop list, the start and end colours become stops at offsets 0 and 1.
		// Otherwise the stops are written in list order with their own positions.
		if (brush.getColorStops() == null)
		{
			writeGradientStop(writer, brush.getStartColor(), 0.0f);
			writeGradientStop(writer, brush.getEndColor(), 1.0f);
		}
		else
		{
			for (GradientStop pair : brush.getColorStops())
			{
				writeGradientStop(writer, pair.getColor(), pair.getPosition());
			}
		}

		// The first call closes LinearGradientBrush.GradientStops and the second closes the
		// LinearGradientBrush; both are needed to keep the XML balanced.
		writer.endElement();
		writer.endElement();
	}

	private static void writeGradientStop(com.aspose.slides.internal.xps.XamlWriter writer, CaseOption color, float position)
	{
		writer.writeStartElement("GradientStop");
		writer.writeColorAttribute("Color", color);
		writer.writeFloatAttribute("Offset", position);
		writer.endElement();
	}

	/**
	 * The hatch mask bytes are written with no image transform, empty bounds (so the Viewport
	 * takes the mask's pixel size), tile mode 0 and no brush transform.
	 */
	private static void writeHatchBrush(com.aspose.slides.internal.xps.XamlWriter writer, com.aspose.slides.internal.xps.PackageContext context, com.aspose.slides.internal.geometry3.HatchBrush brush)
	{
		writeImageBrush(writer, context, com.aspose.slides.internal.imageprocessing.HatchBrushes.getHatchMask(brush), null, RectangleF.EMPTY.copy(), 0, null);
	}

	/**
	 * Encodes the brush image through a Bitmap, reads the pixel size back from the encoded bytes,
	 * and uses it as the Viewport at the origin, together with the brush's own wrap mode and
	 * transform. The bitmap is disposed even if encoding fails.
	 */
	private static void writeBitmapBrush(com.aspose.slides.internal.xps.XamlWriter writer, com.aspose.slides.internal.xps.PackageContext context, com.aspose.slides.internal.geometry3.ImageBrush brush)
	{
		Bitmap image = new Bitmap(brush);
		try
		{
			byte[] tempBlob = ImageEncoder.convertToBytes(image);
			ImageSize sourceSize = com.aspose.slides.internal.imagedetect.ImageFormatDetector.getImageSize(tempBlob);
			writeImageBrush(writer, context, tempBlob, null, new RectangleF(0, 0, sourceSize.getWidth(), sourceSize.getHeight()).copy(), brush.getWrapMode(), brush.getTransform());
		}
		finally
		{
			if (image != null)
				image.dispose();
		}
	}

	/**
	 * Draws the path brush into a bitmap the size of its path bounds. The converted gradient's
	 * transform is moved into a ShapeSource and replaced by an identity Matrix before drawing, so
	 * the raster holds the untransformed fill. The returned ImageBrush carries that transform, and
	 * writeBitmapBrush writes it. The bitmap, converted brush, canvas and stream are each disposed
	 * in their own finally block.
	 */
	private static com.aspose.slides.internal.geometry3.ImageBrush renderTileBrush(com.aspose.slides.internal.geometry3.PathBrush brush)
	{
		PathBoundsCalculator calculator = new PathBoundsCalculator();
		RectangleF bounds = calculator.computeBounds(brush.getPath()).toRect();
		Bitmap image = new Bitmap(com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getWidth(), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getHeight(), 13));
		try
		{
			// The cast requires BrushConverter to turn a PathBrush into a PathGradientBrush; any
			// other result throws ClassCastException.
			PathGradientBrush rasterShape = (PathGradientBrush)com.aspose.slides.internal.compression.BrushConverter.convertBrush(brush);
			try
			{
				com.aspose.slides.internal.geometry3.ShapeSource geometry = com.aspose.slides.internal.compression.ShapeSourceFactory.create(rasterShape.getTransform());
				rasterShape.setTransform(new Matrix());
				com.aspose.slides.internal.compression.BitmapCanvas graphics = new com.aspose.slides.internal.compression.BitmapCanvas(image);
				try
				{
					graphics.getGraphics().drawInto(rasterShape, 0, 0, image.getWidth(), image.getHeight());
				}
				finally
				{
					if (graphics != null)
						graphics.dispose();
				}

				byte[] tempBlob;
				MemoryStream stream = new MemoryStream();
				try
				{
					image.save(stream, 5);
					tempBlob = stream.toArray();
				}
				finally
				{
					if (stream != null)
						stream.dispose();
				}

				// The encoded bytes become a fresh ImageBrush, which writeBrush passes straight to
				// writeBitmapBrush.
				com.aspose.slides.internal.geometry3.ImageBrush result = new com.aspose.slides.internal.geometry3.ImageBrush(tempBlob);
				result.setTransform(geometry);
				return result;
			}
			finally
			{
				if (rasterShape != null)
					rasterShape.dispose();
			}
		}
		finally
		{
			if (image != null)
				image.dispose();
		}
	}

	/**
	 * Renders a rotated linear gradient into a bitmap that covers its bounds rounded outward to
	 * whole units. The method changes the brush's bounds for the conversion and puts the original
	 * bounds and transform back before returning the result. The transform of the returned
	 * ImageBrush maps the raster back over the original bounds.
	 */
	private static com.aspose.slides.internal.geometry3.ImageBrush rasterizeLinearBrush(LinearGradientBrush brush)
	{
		RectangleF originalBounds = brush.getBounds().copy();
		new RectangleF();
		com.aspose.slides.internal.geometry3.ShapeSource transform = brush.getTransform();
		// X and Y are floored, while width and height are ceiled. For example, 10.4,5.7 with size
		// 99.2x40.1 becomes 10,5 with size 100x41.
		RectangleF bounds = new RectangleF((float)IndexMath.floor(originalBounds.getX()), (float)IndexMath.floor(originalBounds.getY()), (float)IndexMath.ceil(originalBounds.getWidth()), (float)IndexMath.ceil(originalBounds.getHeight()));
		float scaleX = 1.0f;
		float scaleY = 1.0f;
		com.aspose.slides.internal.drawing2d.LinearGradientBrush shape = (com.aspose.slides.internal.drawing2d.LinearGradientBrush)com.aspose.slides.internal.compression.BrushConverter.convertBrush(brush);
		try
		{
			// Widen the raster when the brush geometry stretches the top edge.
			PointF[] points = new PointF[] { new PointF(bounds.getLeft(), bounds.getTop()), new PointF(bounds.getRight(), bounds.getTop()) };
			double originalLength = distance(points[0], points[1]);
			// transformPoints overwrites the array in place, which is why originalLength is
			// measured first.
			shape.getTransform().transformPoints(points);
			double transformedLength = distance(points[0], points[1]);
			// Only the width grows, to the ceiling of the mapped length, and scaleX records the
			// original width divided by the new width. Example: original width 99.2 and a mapped
			// length of 141.3 give width 142 and scaleX of about 0.699.
			if (originalLength < transformedLength)
			{
				bounds = new RectangleF((float)IndexMath.floor(originalBounds.getX()), (float)IndexMath.floor(originalBounds.getY()), (float)IndexMath.ceil(transformedLength), (float)IndexMath.ceil(originalBounds.getHeight()));
				scaleX = originalBounds.getWidth() / bounds.getWidth();
			}
		}
		finally
		{
			if (shape != null)
				shape.dispose();
		}

		// The second conversion below reads the brush with these rounded bounds. The original
		// bounds and transform are restored just before the result is returned.
		brush.setBounds(bounds.copy());
		Bitmap image = new Bitmap(com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getWidth(), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(bounds.getHeight(), 13));
		try
		{
			com.aspose.slides.internal.compression.BitmapCanvas graphics = new com.aspose.slides.internal.compression.BitmapCanvas(image);
			try
			{
				com.aspose.slides.internal.drawing2d.LinearGradientBrush rasterShape = (com.aspose.slides.internal.drawing2d.LinearGradientBrush)com.aspose.slides.internal.compression.BrushConverter.convertBrush(brush);
				try
				{
					MemoryStream stream = new MemoryStream();
					try
					{
						// As in renderTileBrush, the transform is pulled out and the gradient is
						// drawn with an identity Matrix.
						com.aspose.slides.internal.geometry3.ShapeSource geometry = com.aspose.slides.internal.compression.ShapeSourceFactory.create(rasterShape.getTransform());
						rasterShape.setTransform(new Matrix());
						graphics.getGraphics().drawInto(rasterShape, 0, 0, image.getWidth(), image.getHeight());
						image.save(stream, 5);
						byte[] tempBlob = stream.toArray();
						com.aspose.slides.internal.geometry3.ImageBrush result = new com.aspose.slides.internal.geometry3.ImageBrush(tempBlob);
						// The extracted transform gets three steps, each with order argument 1: a
						// move to the rounded raster origin, an X scale of 1/scaleX that undoes
						// the widening, and a move by the negative original origin. With scaleX
						// 0.699, the X scale is about 1.43.
						geometry.translate(bounds.getX(), bounds.getY(), 1);
						geometry.scale(1.0f / scaleX, 1.0f / scaleY, 1);
						geometry.translate(-originalBounds.getX(), -originalBounds.getY(), 1);
						result.setTransform(geometry);
						// Restores the transform captured at the start, so the caller's brush
						// keeps its original state.
						brush.setTransform(transform);
						brush.setBounds(originalBounds.copy());
						return result;
					}
					finally
					{
						if (stream != null)
							stream.dispose();
					}
				}
				finally
				{
					if (rasterShape != null)
						rasterShape.dispose();
				}
			}
			finally
			{
				if (graphics != null)
					graphics.dispose();
			}
		}
		finally
		{
			if (image != null)
				image.dispose();
		}
	}

	/**
	 * Euclidean distance computed in double; for example, (0,0) and (3,4) give 5.
	 */
	private static double distance(PointF a, PointF b)
	{
		double dx = a.getX() - b.getX();
		double dy = a.getY() - b.getY();
		return IndexMath.sqrt(dx * dx + dy * dy);
	}
}
