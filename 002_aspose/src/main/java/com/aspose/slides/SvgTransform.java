/*
 * Represents one SVG transform as a kind tag plus an affine matrix. The rotation angle and center
 * are kept separately so they can be written out as given. Factory methods build identity,
 * rotation and translation transforms and turn no-op input into identity. toSvgString yields a
 * compact token string, while getTransformAttribute yields the text of an SVG transform attribute.
 * The static helpers return empty or null for a null transform instead of calling these methods.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.System.FloatFormatter;

final class SvgTransform
{
	static final class TransformType extends EnumBase
	{
		public static final int Identity = 0;
		public static final int Translate = 1;
		public static final int Scale = 2;
		public static final int Rotate = 3;
		public static final int FreeTransform = 4;

		static
		{
			register(new PlainEnumInfo(TransformType.class, Integer.class)
			{
				{
					addConstant("Identity", 0L);
					addConstant("Translate", 1L);
					addConstant("Scale", 2L);
					addConstant("Rotate", 3L);
					addConstant("FreeTransform", 4L);
				}
			});
		}

		private TransformType()
		{
		}
	}

	private int kind;
	private AffineMatrix matrix;

	private void setMatrix(final AffineMatrix value)
	{
		this.matrix = value;
		// A null or identity matrix marks the transform Identity; any other matrix makes it
		// FreeTransform.
		this.kind = (value != null) && (!value.isIdentity()) ? TransformType.FreeTransform : TransformType.Identity;
	}

	private float angle;
	private float centerX;
	private float centerY;

	public SvgTransform(final AffineMatrix matrix, int kind)
	{
		setMatrix(matrix);
		// The kind passed in overrides the one setMatrix derived, so a caller can tag a matrix as
		// Translate or Scale.
		this.kind = kind;
	}

	public static SvgTransform identity()
	{
		// Passes a null matrix; isIdentity tests kind first, so this matrix is never dereferenced
		// there.
		return new SvgTransform(0, null, 0, 0, (float)0);
	}

	public static SvgTransform rotation(float angle, float centerX, float centerY)
	{
		// Java's % keeps the sign, so -90 stays -90 and adding 360 gives 270; 720 gives 0 and
		// returns identity.
		float normalizedAngle = angle % 360;
		if (normalizedAngle < 0)
		{
			normalizedAngle += 360;
		}
		if (normalizedAngle == 0)
		{
			return identity();
		}
		AffineMatrix matrix = new AffineMatrix();
		matrix.rotateAt(normalizedAngle, new Point2(centerX, centerY));
		return new SvgTransform(TransformType.Rotate, matrix, normalizedAngle, centerX, centerY);
	}

	public static SvgTransform translation(float dx, float dy)
	{
		if ((dx == 0) && (dy == 0))
		{
			return identity();
		}
		// The elements (1, 0, 0, 1, dx, dy) put dx at index 4 and dy at index 5, which the
		// formatters below read.
		return new SvgTransform(TransformType.Translate, new AffineMatrix(1, 0, 0, 1, dx, dy), 0, 0, 0);
	}

	private SvgTransform(int kind, final AffineMatrix matrix, float angle, float centerX, float centerY)
	{
		this.kind = kind;
		this.matrix = matrix;
		this.angle = angle;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public String toSvgString()
	{
		if (isIdentity())
		{
			return StringHelper.EMPTY;
		}

		switch (kind)
		{
			case TransformType.Translate:
			{
				// For example, translation(10, 20) gives tt10_20e; the second letter differs per
				// kind and e closes the token.
				return StringHelper.format("tt{0}_{1}e", FloatFormatter.toString(matrix.getElements()[4]), FloatFormatter.toString(matrix.getElements()[5]));
			}
			case TransformType.Scale:
			{
				// Elements 0 and 3 are the x and y scale factors.
				return StringHelper.format("ts{0}_{1}e", FloatFormatter.toString(matrix.getElements()[0]), FloatFormatter.toString(matrix.getElements()[3]));
			}
			case TransformType.Rotate:
			{
				// Writes the stored angle and center rather than the matrix, so the token matches
				// what rotation was given.
				return StringHelper.format("tr{0}_{1}_{2}e", FloatFormatter.toString(angle), FloatFormatter.toString(centerX), FloatFormatter.toString(centerY));
			}
			case TransformType.FreeTransform:
			{
				return StringHelper.format("tm{0}_{1}_{2}_{3}_{4}_{5}e", FloatFormatter.toString(matrix.getElements()[0]), FloatFormatter.toString(matrix.getElements()[1]), FloatFormatter.toString(matrix.getElements()[2]), FloatFormatter.toString(matrix.getElements()[3]), FloatFormatter.toString(matrix.getElements()[4]), FloatFormatter.toString(matrix.getElements()[5]));
			}
			default:
			{
				return StringHelper.EMPTY;
			}
		}
	}

	public String getTransformAttribute()
	{
		if (isIdentity())
		{
			return null;
		}

		switch (kind)
		{
			case TransformType.Translate:
			{
				// A zero dy drops the second argument: translation(10, 0) gives translate(10),
				// which SVG reads as a zero y offset.
				return matrix.getElements()[5] != 0 ? StringHelper.format("translate({0}, {1})", FloatFormatter.toString(matrix.getElements()[4]), FloatFormatter.toString(matrix.getElements()[5])) : StringHelper.format("translate({0})", FloatFormatter.toString(matrix.getElements()[4]));
			}
			case TransformType.Scale:
			{
				// Equal factors collapse to the one-argument form, e.g. scale(2), which SVG
				// applies to both axes.
				return matrix.getElements()[3] != matrix.getElements()[0] ? StringHelper.format("scale({0}, {1})", FloatFormatter.toString(matrix.getElements()[0]), FloatFormatter.toString(matrix.getElements()[3])) : StringHelper.format("scale({0})", FloatFormatter.toString(matrix.getElements()[0]));
			}
			case TransformType.Rotate:
			{
				// Only a center at 0,0 uses the short form, e.g. rotate(45); any other center
				// writes the angle and both coordinates.
				if (centerY == 0)
				{
					if (centerX == 0)
					{
						return StringHelper.format("rotate({0})", FloatFormatter.toString(angle));
					}
					else
					{
						return StringHelper.format("rotate({0}, {1}, {2})", FloatFormatter.toString(angle), FloatFormatter.toString(centerX), FloatFormatter.toString(centerY));
					}
				}
				else
				{
					return StringHelper.format("rotate({0}, {1}, {2})", FloatFormatter.toString(angle), FloatFormatter.toString(centerX), FloatFormatter.toString(centerY));
				}
			}
			case TransformType.FreeTransform:
			{
				// SVG's matrix(a, b, c, d, e, f) takes the six elements in the same order
				// getElements returns them.
				return StringHelper.format("matrix({0}, {1}, {2}, {3}, {4}, {5})", FloatFormatter.toString(matrix.getElements()[0]), FloatFormatter.toString(matrix.getElements()[1]), FloatFormatter.toString(matrix.getElements()[2]), FloatFormatter.toString(matrix.getElements()[3]), FloatFormatter.toString(matrix.getElements()[4]), FloatFormatter.toString(matrix.getElements()[5]));
			}
			default:
			{
				return null;
			}
		}
	}

	public static String getSvgString(final SvgTransform transform)
	{
		return transform == null ? StringHelper.EMPTY : transform.toSvgString();
	}

	public static String formatWithPrefix(final SvgTransform transform, final String prefix)
	{
		// The prefix is a format pattern whose {0} receives the token; a null transform yields an
		// empty string, not the pattern.
		return transform == null ? StringHelper.EMPTY : StringHelper.format(prefix, transform.toSvgString());
	}

	public static String getAttributeOf(final SvgTransform transform)
	{
		return transform == null ? null : transform.getTransformAttribute();
	}

	public boolean isIdentity()
	{
		// Testing kind first lets identity() avoid its null matrix; a transform of another kind
		// whose matrix is identity also counts as identity.
		return (kind == TransformType.Identity) || matrix.isIdentity();
	}

}
