/*
 * Turns a stored brush record into a drawable brush. The record pairs a content object with a
 * numeric type code. toBrush switches on that code, casts the content to the matching record
 * class, and builds a solid, hatch, texture, linear gradient or rectangle-based path gradient
 * brush, each shaped further by flag bits read from the content. ensureCount checks each counted
 * record array against its real length before any new array is sized from the count. getSize,
 * equality and hashing all rest on the same two fields.
 */
package com.aspose.slides.internal.textformat;
import com.aspose.slides.internal.imaging3.CaseOption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.ft.FloatArrayHolder;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.enums.BrushType;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

public final class BrushData extends BaseRecord
{
	/**
	 * Content whose concrete class must match the type code; toBrush casts it without checking, so
	 * a mismatched pair fails with a ClassCastException.
	 */
	private BrushContent brushData;
	/**
	 * Brush kind code; toBrush accepts 0 through 4 and rejects anything else, and toString prints
	 * it by its BrushType name.
	 */
	private long type;

	public final BrushContent getBrushData()
	{
		return brushData;
	}

	public final void setBrushData(BrushContent value)
	{
		brushData = value;
	}

	public final long getType()
	{
		return type;
	}

	public final void setType(long value)
	{
		type = value;
	}

	@Override
	public String toString()
	{
		return StringExtensions.format("{0}, BrushData: {1}, Type: {2}", super.toString(), brushData, EnumHelper.getName(BrushType.class, type));
	}

	/**
	 * Compares only the content and the type code; base record fields take no part, which matches
	 * hashCode using only these two fields.
	 */
	private boolean equalsBrush(BrushData other)
	{
		return ObjectEquality.areEqual(brushData, other.brushData) && type == other.type;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectEquality.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}

		return ValueConverter.isInstanceOf(obj, BrushData.class) && equalsBrush((BrushData) obj);
	}

	@Override
	public int hashCode()
	{
		// Example: with null content and type 3 the hash is (0 * 397) ^ 3 = 3; the long type is
		// cut to its low 32 bits before mixing.
		return ((brushData != null ? brushData.hashCode() : 0) * 397) ^ (int) type;
	}

	@Override
	public int getSize()
	{
		// Eight bytes for this record's own fields plus the content's size; the content must be
		// set before this is called.
		return 8 + brushData.getSize();
	}

	public final com.aspose.slides.internal.imaging3.Brush toBrush()
	{
		com.aspose.slides.internal.imaging3.Brush result = null;
		// The long code is narrowed to int before the switch, so only its low 32 bits choose the
		// case.
		switch((int) getType())
		{
			case 0:
				SolidBrushData solidBrushData = (SolidBrushData) getBrushData();
				// Solid brush built from the ARGB value of the single stored color.
				result = new com.aspose.slides.internal.imaging3.SolidBrush(solidBrushData.getData().getColor().toArgb());
				break;
			case 1:
				HatchBrushData hatchBrushData = (HatchBrushData) getBrushData();
				// The hatch style code is passed through as an int together with the foreground
				// and background ARGB colors.
				result = new com.aspose.slides.internal.drawing2d.HatchBrush((int) hatchBrushData.getStyle(), hatchBrushData.getForeColor().getColor().toArgb(), hatchBrushData.getBackColor().getColor().toArgb());
				break;
			case 2:
				TextureBrushData textureBrushData = (TextureBrushData) getBrushData();
				int wrappingStyle = (int) textureBrushData.getWrapMode();
				com.aspose.slides.internal.imaging3.ImageBase textureImage = null;
				// Identity transform is the default, kept when flag bit 0x02 is clear.
				Matrix textureTransform = new Matrix();
				if (textureBrushData.getTransform() != null)
				{
					TextureData a4Tag = textureBrushData.getTransform();
					// Bit 0x02 says a transform matrix is stored; if the bit is set but the matrix
					// is absent, the record is rejected instead of falling back to identity.
					if ((textureBrushData.getFlags()&0x02) > 0)
					{
						if (a4Tag.getMatrixData() == null)
						{
							throw new ArgumentException("Transformation info is missed");
						}
						textureTransform = a4Tag.getMatrixData().toMatrix();
					}
					textureImage = a4Tag.getImage().getHolder().getBitmap();
					com.aspose.slides.internal.imaging3.TextureBrush textureBrush = new com.aspose.slides.internal.imaging3.TextureBrush(textureImage, wrappingStyle);
					textureBrush.setTransform(textureTransform);
					result = textureBrush;
				}
				else
				{
					// A texture brush cannot be built without the image that the transform record
					// carries, so a missing transform record is an error.
					throw new ArgumentException("Bitmap data is missed");
				}

				break;
			case 3:
				GradientBrushData gradientBrushData = (GradientBrushData) getBrushData();
				com.aspose.slides.internal.drawing2d.LinearGradientBrush linearGradientBrush = null;
				ByteSource temp = gradientBrushData.getSource();
				// The gradient source is either a path record, whose geometry is turned into a
				// drawing path, or else it is treated as a point list.
				if (ValueConverter.isInstanceOf(temp, PartContext.class))
				{
					com.aspose.slides.internal.drawing2d.PathData path = ValueConverter.asType(temp, PartContext.class).getData().toPath();
					linearGradientBrush = new com.aspose.slides.internal.drawing2d.LinearGradientBrush(path);
				}
				else
				{
					PointListData pointListData = ValueConverter.asType(temp, PointListData.class);
					// Checked before the array is sized from the count, so the copy loop below
					// never reads past the stored points; a zero count passes even with no points
					// array.
					ensureCount(pointListData.getCount(), pointListData.getPoints());
					PointF[] pointfs = (com.aspose.slides.internal.imaging3.PointF[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(com.aspose.slides.internal.imaging3.PointF.class), pointListData.getCount()));
					for (int i = 0; i < pointfs.length; i++)
					{
						// Each stored point fills the matching element of the new array.
						pointListData.getPoints()[i].getPoint().setPoint(pointfs[i]);
					}
					linearGradientBrush = new com.aspose.slides.internal.drawing2d.LinearGradientBrush(pointfs);
				}
				linearGradientBrush.setWrapMode((int) gradientBrushData.getWrapMode());
				linearGradientBrush.setStartColor(gradientBrushData.getStartColor().getColor().toArgb());
				linearGradientBrush.setEndColor(gradientBrushData.getEndColor().getData().getValue());
				// The color count is read as unsigned, but the flat array is sized from the color
				// data array's length, not from the count.
				if ((gradientBrushData.getColorCount() & 0xffffffffL) > 0)
				{
					GradientColorData[] colorDatas = gradientBrushData.getColorData();
					CaseOption[] colorsFlat = (CaseOption[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), colorDatas.length));
					for (int i = 0; i < colorDatas.length; i++)
					{
						colorDatas[i].getColor().setColor(colorsFlat[i]);
					}
					linearGradientBrush.setColors(colorsFlat);
				}
				// Bit 0x02 takes the transform from the blend info; otherwise an identity matrix
				// is set, so the brush always receives a matrix.
				if ((gradientBrushData.getFlags()&0x02) > 0)
				{
					linearGradientBrush.setMatrix(gradientBrushData.getBlendInfo().getMatrixData().toMatrix());
				}
				else
				{
					linearGradientBrush.setMatrix(new Matrix());
				}
				// Bit 0x04 means the blend info value holds colors with positions; both arrays are
				// checked against the count before they are copied into the holder.
				if ((gradientBrushData.getFlags()&0x04) > 0)
				{
					ColorArrayData colorArrayData = (ColorArrayData) gradientBrushData.getBlendInfo().getValue();
					ensureCount(colorArrayData.getCount(), colorArrayData.getColors());
					ensureCount(colorArrayData.getCount(), colorArrayData.getPositions());
					FloatArrayHolder floatArrayHolder = new FloatArrayHolder((int) colorArrayData.getCount());
					CaseOption[] colorsFlat = (CaseOption[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), (int) colorArrayData.getCount()));
					float[] positionsFlat = new float[(int)colorArrayData.getCount()];
					for (int i = 0; i < (colorArrayData.getCount() & 0xffffffffL); i++)
					{
						colorArrayData.getColors()[i].getColor().setColor(colorsFlat[i]);
						positionsFlat[i] = colorArrayData.getPositions()[i];
					}
					floatArrayHolder.setItems(colorsFlat);
					floatArrayHolder.setValues(positionsFlat);
					linearGradientBrush.setColorPositions(floatArrayHolder);
				}
				// Bit 0x08 means the blend info value holds blend factors and positions, checked
				// and copied the same way and applied as a Blend.
				if ((gradientBrushData.getFlags()&0x08) > 0)
				{
					BlendArrayData blendArrayData = (BlendArrayData) gradientBrushData.getBlendInfo().getValue();
					ensureCount(blendArrayData.getCount(), blendArrayData.getFactors());
					ensureCount(blendArrayData.getCount(), blendArrayData.getPositions());
					Blend blend = new Blend((int) blendArrayData.getCount());
					float[] factors = new float[(int)blendArrayData.getCount()];
					float[] positions = new float[(int)blendArrayData.getCount()];
					for (int i = 0; i < (blendArrayData.getCount() & 0xffffffffL); i++)
					{
						factors[i] = blendArrayData.getFactors()[i];
						positions[i] = blendArrayData.getPositions()[i];
					}
					blend.setFactors(factors);
					blend.setPositions(positions);
					linearGradientBrush.setBlend(blend);
				}
				// Bit 0x40 scales the brush by the stored width and height, passed as a point.
				if ((gradientBrushData.getFlags()&0x40) > 0)
				{
					SizeData size = gradientBrushData.getBlendInfo().getSize();
					linearGradientBrush.setScale(new com.aspose.slides.internal.imaging3.PointF(size.getWidth(), size.getHeight()));
				}
				result = linearGradientBrush;
				break;
			case 4:
				RectangleBrushData rectGradientBrushData = (RectangleBrushData) getBrushData();
				com.aspose.slides.internal.imaging3.RectangleF rect = rectGradientBrushData.getRectangle().getData().getOwner();
				com.aspose.slides.internal.imaging3.PointF left = rect.getLocation().copy();
				// The opposite corner of the stored rectangle; e.g. location (10, 20) with size 30
				// x 40 gives (40, 60), and the brush runs from the first corner to this one.
				com.aspose.slides.internal.imaging3.PointF virtualRight = new com.aspose.slides.internal.imaging3.PointF(left.getX() + rect.getWidth(), left.getY() + rect.getHeight());
				com.aspose.slides.internal.drawing2d.PathGradientBrush rectGradientBrush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(left.copy(), virtualRight.copy(), rectGradientBrushData.getStartColor().getColor().toArgb(), rectGradientBrushData.getEndColor().getColor().toArgb());
				rectGradientBrush.setWrapMode((int) rectGradientBrushData.getWrapMode());
				// Bit 0x80 turns on gamma correction; when it is clear, the brush keeps its
				// default.
				if ((rectGradientBrushData.getFlags()&0x80) > 0)
				{
					rectGradientBrush.setGammaCorrection(true);
				}
				if ((rectGradientBrushData.getFlags()&0x02) > 0)
				{
					rectGradientBrush.setMatrix(rectGradientBrushData.getBlendInfo().getMatrixData().toMatrix());
				}
				else
				{
					rectGradientBrush.setMatrix(new Matrix());
				}
				if ((rectGradientBrushData.getFlags()&0x08) > 0)
				{
					// only the first present blend entry is applied
					BlendItemData[] blendInfoValues = rectGradientBrushData.getBlendInfo().getItems();
					for (int i = 0; i < blendInfoValues.length; i++)
					{
						if (blendInfoValues[i] != null)
						{
							BlendArrayData blendArrayData = (BlendArrayData) blendInfoValues[i];
							// As in the linear case, the counts are checked before arrays are
							// sized from them.
							ensureCount(blendArrayData.getCount(), blendArrayData.getFactors());
							ensureCount(blendArrayData.getCount(), blendArrayData.getPositions());
							Blend blend = new Blend((int) blendArrayData.getCount());
							float[] factors = new float[(int) blendArrayData.getCount()];
							float[] positions = new float[(int) blendArrayData.getCount()];
							for (int j = 0; j < (blendArrayData.getCount() & 0xffffffffL); j++)
							{
								factors[j] = blendArrayData.getFactors()[j];
								positions[j] = blendArrayData.getPositions()[j];
							}
							blend.setFactors(factors);
							blend.setPositions(positions);
							rectGradientBrush.setBlend(blend);
							break;
						}
					}
				}
				if ((rectGradientBrushData.getFlags()&0x04) > 0)
				{
					// Color positions come from the first blend item, which is cast directly and
					// so must be a ColorArrayData.
					ColorArrayData colorArrayData = (ColorArrayData) rectGradientBrushData.getBlendInfo().getItems()[0];
					ensureCount(colorArrayData.getCount(), colorArrayData.getColors());
					ensureCount(colorArrayData.getCount(), colorArrayData.getPositions());
					FloatArrayHolder floatArrayHolder = new FloatArrayHolder((int) colorArrayData.getCount());
					CaseOption[] colorsFlat = (CaseOption[]) com.aspose.slides.ms.System.ArrayBase.unwrap(com.aspose.slides.ms.System.ArrayBase.createArray(ValueConverter.getTypeInfo(CaseOption.class), (int) colorArrayData.getCount()));
					float[] positionsFlat = new float[(int) colorArrayData.getCount()];
					for (int i = 0; i < (colorArrayData.getCount() & 0xffffffffL); i++)
					{
						colorArrayData.getColors()[i].getColor().setColor(colorsFlat[i]);
						positionsFlat[i] = colorArrayData.getPositions()[i];
					}
					floatArrayHolder.setItems(colorsFlat);
					floatArrayHolder.setValues(positionsFlat);
					rectGradientBrush.setColorPositions(floatArrayHolder);
				}
				result = rectGradientBrush;
				break;
			default:
				// Codes outside 0 to 4 are rejected.
				throw new ArgumentException("unknown brush type");
		}
		return result;
	}

	/**
	 * Throws when the count, read as an unsigned 32-bit value, is positive and the array is null
	 * or shorter than the count. The array is measured by reflection, so the check works for any
	 * array type. Example: a count of 3 with a two-element array throws, a count of 0 with a null
	 * array passes, and a stored -1 becomes 4294967295 and fails against any real array.
	 */
	private static void ensureCount(long count, Object array)
	{
		long value = count & 0xffffffffL;
		if (value > 0 && (array == null || java.lang.reflect.Array.getLength(array) < value))
		{
			throw new ArgumentException("Record count exceeds data length");
		}
	}
}
