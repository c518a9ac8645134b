package com.aspose.slides.records;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.gradientfill.Util;

import java.awt.Color;

/**
 * Color index structure.
 */
public class ColorIndexStruct implements IGenericCloneable, ColorProvider
{
	/**
	 * Simple Fill Color
	 */
	private ColorValue color = new ColorValue();

	/**
	 * The color index value can be either one of the color index constants defined below,
	 * or an index into the color scheme corresponding to the current slide's color scheme.
	 */
	private long index;

	/**
	 * packedValue is stored as the index unchanged, not split; copy and duplicate rely on this
	 * when passing getIndex().
	 */
	public ColorIndexStruct(long packedValue, ColorValue color)
	{
		writeColorTo(color.copy());
		setIndex(packedValue);
	}

	public ColorIndexStruct(long packedValue, java.awt.Color color)
	{
		this(packedValue, ColorValue.fromAwtColor(color));
	}

	public ColorIndexStruct(long packedValue)
	{
		// low 24 bits hold the color, the byte above them the index
		writeColorTo(Util.toColor((packedValue & 0xFFFFFFFFL) & 0x00FFFFFF).copy());
		// Only the low 32 bits count; e.g. 0xFE123456 gives colour 0x123456 and index 0xFE (Rgb).
		setIndex((packedValue & 0xFFFFFFFFL) >> 24);
	}

	/**
	 * Simple Fill Color
	 */
	public ColorValue getColor()
	{
		return color;
	}

	/**
	 * Simple Fill Color
	 */
	public java.awt.Color getAwtColor()
	{
		return getColor().toAwtColor();
	}

	/**
	 * The field is never reassigned, so a ColorValue returned by getColor stays the live colour
	 * after later sets.
	 */
	void writeColorTo(ColorValue structure)
	{
		structure.copyTo(color);
	}

	public void setColor(java.awt.Color value)
	{
		writeColorTo(ColorValue.fromAwtColor(value));
	}

	/**
	 * The color index value can be either one of the color index constants defined below,
	 * or an index into the color scheme corresponding to the current slide's color scheme.
	 */
	public long getIndex()
	{
		return index;
	}

	public void setIndex(long value)
	{
		index = value;
	}

	public long getPackedValue()
	{
		// The index goes into the top byte and bits past 32 are masked off, e.g. index 0x1FE
		// contributes only 0xFE000000.
		return ((getIndex() << 24) & 0xFFFFFFFFL) | (Util.colorToLong(getColor().copy()) & 0xFFFFFFFFL);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("ColorIndexStruct: Color: {0}, Index: {1}, Struct: 0x{2:X}", getAwtColor().toString(), EnumBase.getName(ColorIndex.class, getIndex()), getPackedValue());
	}

	public Object copy() {
		// Uses the two-argument constructor so the index is kept as-is instead of being
		// re-unpacked.
		return new ColorIndexStruct(this.getIndex(), this.getColor().copy());
	}

	public ColorIndexStruct duplicate() {
		return new ColorIndexStruct(this.getIndex(), this.getColor().copy());
	}

	@Override
	public Object cloneT() {
		return duplicate();
	}

	/**
	 * Values are the byte held in the top of the packed value, so they stay within 0 to 0xFF.
	 */
	public static final class ColorIndex extends EnumBase
	{
		/**
		 * Special Color: Assign the same color value as the slide's background color.
		 */
		public static final long BACKGROUND = 0x00000000;
		/**
		 * Special Color: Assign the same color value as the first color defined in colorSchemeAtom.
		 */
		public static final long TEXT = 0x00000001;
		/**
		 * Special Color: Assign the same color value as the second color defined in colorSchemeAtom.
		 */
		public static final long SHADOW = 0x00000002;
		/**
		 * Special Color: Assign the same color value as the third color defined in colorSchemeAtom.
		 */
		public static final long TITLE_TEXT = 0x00000003;
		/**
		 * Special Color: Assign the same color value as the fourth color defined in colorSchemeAtom.
		 */
		public static final long FILL = 0x00000004;
		/**
		 * Special Color: Assign the same color value as the fifth color defined in colorSchemeAtom.
		 */
		public static final long ACCENT1 = 0x00000005;
		/**
		 * Special Color: Assign the same color value as the sixth color defined in colorSchemeAtom.
		 */
		public static final long ACCENT2 = 0x00000006;
		/**
		 * Special Color: Assign the same color value as the seventh color defined in colorSchemeAtom.
		 */
		public static final long ACCENT3 = 0x00000007;
		/**
		 * Special Color: Assign the color specified in the color field as the graphic elements color value.
		 */
		public static final long RGB = 0x000000FE;
		/**
		 * 0xFF is the largest value the packed index byte can hold.
		 */
		public static final long UNDEFINED = 0x000000FF;

		/**
		 * Registration lets EnumBase.getName turn an index into the name shown by toString.
		 */
		static
		{
			register(new PlainEnumInfo(ColorIndex.class, Long.class)
			{
				{
					addConstant("Background", 0x00000000L);
					addConstant("Text", 0x00000001L);
					addConstant("Shadow", 0x00000002L);
					addConstant("TitleText", 0x00000003L);
					addConstant("Fill", 0x00000004L);
					addConstant("Accent1", 0x00000005L);
					addConstant("Accent2", 0x00000006L);
					addConstant("Accent3", 0x00000007L);
					addConstant("Rgb", 0x000000FEL);
					addConstant("Undefined", 0x000000FFL);
				}
			});
		}

		private ColorIndex()
		{

		}
	}
}
