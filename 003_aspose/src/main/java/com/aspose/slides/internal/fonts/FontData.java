package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * What the parsers read from a Type 1 font program: the font dictionary (name, FontInfo, matrix,
 * bounding box...), the Private dictionary with the subroutines, the CharStrings, the encoding
 * and the decrypted eexec section.
 */
public class FontData
{
	private static final double[] DEFAULT_MATRIX = { 0.001, 0, 0, 0.001, 0, 0 };

	private String fontName;
	private int paintType;
	private int fontType = 1;
	private int uniqueId;
	private int strokeWidth;
	private double[] fontMatrix;
	private final FontInfoDict fontInfo = new FontInfoDict();
	private final PrivateDict privateDict = new PrivateDict();
	private final NumberArray fontBBox = new NumberArray();
	private final NumberArray fontMatrixValues = new NumberArray();
	private final MetricsInfo metrics = new MetricsInfo();
	private final CharStrings charStrings = new CharStrings();
	private final Section encryptedSection = new Section();
	private final Type1Program program = new Type1Program();

	/**
	 * Gets the FontName of the font, or null.
	 */
	public final String getName()
	{
		return fontName;
	}

	public final void setFontName(String value)
	{
		fontName = value;
	}

	public final void setPaintType(int value)
	{
		paintType = value;
	}

	public final int getFontType()
	{
		return fontType;
	}

	public final void setFontType(int value)
	{
		fontType = value;
	}

	public final int getUniqueId()
	{
		return uniqueId;
	}

	public final void setUniqueId(int value)
	{
		uniqueId = value;
	}

	public final int getStrokeWidth()
	{
		return strokeWidth;
	}

	public final void setStrokeWidth(int value)
	{
		strokeWidth = value;
	}

	/**
	 * Gets the font matrix: the one set last, else the FontMatrix entry, else the standard
	 * [0.001 0 0 0.001 0 0].
	 */
	public final double[] getFontMatrix()
	{
		if (fontMatrix != null && fontMatrix.length == 6)
		{
			return fontMatrix;
		}
		double[] values = fontMatrixValues.getValues();
		return values.length == 6 ? values : DEFAULT_MATRIX.clone();
	}

	public final void setFontMatrix(double[] value)
	{
		fontMatrix = value;
	}

	/**
	 * Gets the FontMatrix entry as read.
	 */
	public final NumberArray getFontMatrixValues()
	{
		return fontMatrixValues;
	}

	public final NumberArray getFontBBox()
	{
		return fontBBox;
	}

	public final FontInfoDict getFontInfo()
	{
		return fontInfo;
	}

	public final PrivateDict getPrivateDict()
	{
		return privateDict;
	}

	public final MetricsInfo getMetrics()
	{
		return metrics;
	}

	/**
	 * Gets the CharStrings dictionary.
	 */
	public final CharStrings getCharStrings()
	{
		return charStrings;
	}

	/**
	 * Gets the subroutines of the Private dictionary (empty when the font has none).
	 */
	public final Subrs getFontBuffer()
	{
		if (privateDict.getSubrs() == null)
		{
			privateDict.setSubrs(new Subrs());
		}
		return privateDict.getSubrs();
	}

	/**
	 * Gets the decrypted eexec section of the program.
	 */
	public final Section getEncryptedSection()
	{
		return encryptedSection;
	}

	/**
	 * Gets the bytes of the decrypted eexec section (null before it is read).
	 */
	public final byte[] getBytes()
	{
		return encryptedSection.getData();
	}

	/**
	 * Gets the encoding and character set of the program.
	 */
	public final Type1Program getProgram()
	{
		return program;
	}

	/**
	 * The numbers of an array entry (FontBBox, FontMatrix).
	 */
	public static final class NumberArray
	{
		private double[] values = new double[0];

		public double[] getValues()
		{
			return values;
		}

		public void setValues(double[] value)
		{
			values = value == null ? new double[0] : value;
		}
	}

	/**
	 * A block of bytes (the decrypted eexec section).
	 */
	public static final class Section
	{
		private byte[] data;

		public byte[] getData()
		{
			return data;
		}

		public void setData(byte[] value)
		{
			data = value;
		}
	}

	/**
	 * The Metrics entry source (a font that overrides the metrics of its glyphs names it).
	 */
	public static final class MetricsInfo
	{
		private String metricsSource;

		public void setMetricsSource(String value)
		{
			metricsSource = value;
		}
	}

	/**
	 * The CharStrings dictionary: the entries in program order and each name's position.
	 */
	public static final class CharStrings
	{
		public GlyphNameEntry[] items = new GlyphNameEntry[0];
		public Dictionary<String, Integer> lookup = new Dictionary<String, Integer>();
	}

	/**
	 * The FontInfo dictionary.
	 */
	public static final class FontInfoDict
	{
		private String familyName;
		private String weight;
		private String version;
		private String notice;
		private String fullName;
		private double italicAngle;
		private double underlinePosition;
		private double underlineThickness;
		private boolean fixedPitch;

		public String getFamilyName()
		{
			return familyName;
		}

		public void setFamilyName(String value)
		{
			familyName = value;
		}

		public String getWeight()
		{
			return weight;
		}

		public void setWeight(String value)
		{
			weight = value;
		}

		public String getVersion()
		{
			return version;
		}

		public void setVersion(String value)
		{
			version = value;
		}

		public void setNotice(String value)
		{
			notice = value;
		}

		public String getFullName()
		{
			return fullName;
		}

		public void setFullName(String value)
		{
			fullName = value;
		}

		public double getItalicAngle()
		{
			return italicAngle;
		}

		public void setItalicAngle(double value)
		{
			italicAngle = value;
		}

		public void setUnderlinePosition(double value)
		{
			underlinePosition = value;
		}

		public double getUnderlineThickness()
		{
			return underlineThickness;
		}

		public void setUnderlineThickness(double value)
		{
			underlineThickness = value;
		}

		public void setFixedPitch(boolean value)
		{
			fixedPitch = value;
		}
	}

	/**
	 * The Private dictionary: hinting values, the subroutines and lenIV.
	 */
	public static final class PrivateDict
	{
		private String stdHW;
		private String stdVW;
		private String rd;
		private String nd;
		private String np;
		private String stemSnapH;
		private String stemSnapV;
		private String minFeature;
		private double[] blueValues = new double[0];
		private double[] otherBlues = new double[0];
		private double[] familyBlues = new double[0];
		private double[] familyOtherBlues = new double[0];
		private double blueScale = 0.039625;
		private int blueShift = 7;
		private int blueFuzz = 1;
		private boolean forceBold;
		private int languageGroup;
		private int password;
		private int lenIV = 4;
		private Subrs subrs;

		public void setStdHW(String value)
		{
			stdHW = value;
		}

		public void setStdVW(String value)
		{
			stdVW = value;
		}

		public void setRd(String value)
		{
			rd = value;
		}

		public void setNd(String value)
		{
			nd = value;
		}

		public void setNp(String value)
		{
			np = value;
		}

		public void setStemSnapH(String value)
		{
			stemSnapH = value;
		}

		public void setStemSnapV(String value)
		{
			stemSnapV = value;
		}

		public void setMinFeature(String value)
		{
			minFeature = value;
		}

		public void setBlueValues(double[] value)
		{
			blueValues = value;
		}

		public void setOtherBlues(double[] value)
		{
			otherBlues = value;
		}

		public void setFamilyBlues(double[] value)
		{
			familyBlues = value;
		}

		public void setFamilyOtherBlues(double[] value)
		{
			familyOtherBlues = value;
		}

		public void setBlueScale(double value)
		{
			blueScale = value;
		}

		public void setBlueShift(int value)
		{
			blueShift = value;
		}

		public void setBlueFuzz(int value)
		{
			blueFuzz = value;
		}

		public void setForceBold(boolean value)
		{
			forceBold = value;
		}

		public void setLanguageGroup(int value)
		{
			languageGroup = value;
		}

		public int getPassword()
		{
			return password;
		}

		public void setPassword(int value)
		{
			password = value;
		}

		/**
		 * Gets lenIV: the number of random bytes each decrypted charstring starts with.
		 */
		public int getLenIV()
		{
			return lenIV;
		}

		public void setLenIV(int value)
		{
			lenIV = value;
		}

		public Subrs getSubrs()
		{
			return subrs;
		}

		public void setSubrs(Subrs value)
		{
			subrs = value;
		}
	}
}
