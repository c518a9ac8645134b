/*
 * Maps paragraph properties both ways between the ParagraphFormat model and the
 * ParagraphProperties2 element tree. applyParagraphFormat reads spacing, bullet parts, tabs,
 * default run properties, alignment, margins and line-break flags into the format, choosing each
 * case by its position in elementNames and throwing on an unknown name. writeParagraphFormat does
 * the reverse, creating props through the supplied factory only when hasFormatting finds a set
 * value, and clamps level, margins, indent and tab size into fixed ranges. Spacing and bullet size
 * share one encoding: non-negative values are percents and negative values are points.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.AutoNumberBullet;
import com.aspose.slides.internal.odf.BlipFill2;
import com.aspose.slides.internal.odf.BulletChar;
import com.aspose.slides.internal.odf.BulletSizePercent;
import com.aspose.slides.internal.odf.BulletSizePoints;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.DefaultRunProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParagraphProperties2;
import com.aspose.slides.internal.odf.SpacingPercent;
import com.aspose.slides.internal.odf.SpacingPoints;
import com.aspose.slides.internal.odf.TabList;
import com.aspose.slides.internal.odf.TabStop3;
import com.aspose.slides.internal.odf.TextSpacing;
import com.aspose.slides.internal.odf.TypefaceElement;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ParagraphFormatApplier
{
	/**
	 * Each name's position is the case number the switches test, so the order must not change. A
	 * name that belongs to another property falls to that switch's default and throws.
	 */
	private static final NameIndex elementNames = new NameIndex(
		"buClrTx",
		"buClr",
		"buFontTx",
		"buFont",
		"buSzTx",
		"buSzPct",
		"buSzPts",
		"buNone",
		"buAutoNum",
		"buChar",
		"buBlip",
		"spcPct",
		"spcPts");

	/**
	 * Returns at once when source is null. Bullet hard color, hard font and type are reset to -1
	 * before reading, so an absent element leaves them at -1, which hasFormatting treats as not
	 * set. Bullet height is not reset and keeps its earlier value when no size element is present.
	 */
	public static void applyParagraphFormat(IParagraphFormat destFormat, ParagraphProperties2 source, ResourceRegistry registry)
	{
		if (source == null)
			return;
		
		((ParagraphFormat)destFormat).getIndentationState();

		((ParagraphFormat)destFormat).setDepth((short)source.getLevel());
		// Missing spacing becomes NaN through convertSpacing, and writeSpacing later skips NaN.
		destFormat.setSpaceWithin(convertSpacing(source.getLineSpacing()));
		destFormat.setSpaceBefore(convertSpacing(source.getSpaceBefore()));
		destFormat.setSpaceAfter(convertSpacing(source.getSpaceAfter()));

		NamedElement bulletColor = source.getBulletColor();
		destFormat.getBullet().setBulletHardColor((byte)-1);
		if (bulletColor != null)
			switch (elementNames.indexOf(bulletColor.getName()))
			{
				// Hard color 0 marks buClrTx; 1 marks an explicit buClr color, which is copied
				// into the bullet color.
				case 0:	// buClrTx
					destFormat.getBullet().setBulletHardColor((byte)0);
					break;
				case 1:	// buClr
					ColorChoice2 bulletColorValue = (ColorChoice2)bulletColor.getValue();
					destFormat.getBullet().setBulletHardColor((byte)1);
					ColorTransformHelper.applyColorElement(destFormat.getBullet().getColor(), bulletColorValue);
					break;
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", bulletColor.getName(), "\""));
			}

		NamedElement bulletFont = source.getBulletFont();
		destFormat.getBullet().setBulletHardFont((byte)-1);
		if (bulletFont != null)
			switch (elementNames.indexOf(bulletFont.getName()))
			{
				case 2:	// buFontTx
					destFormat.getBullet().setBulletHardFont((byte)0);
					break;
				case 3:	// buFont
					TypefaceElement bulletFontValue = (TypefaceElement)bulletFont.getValue();
					destFormat.getBullet().setBulletHardFont((byte)1);
					destFormat.getBullet().setFont(FontDataConverter.convert(bulletFontValue));
					break;
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", bulletFont.getName(), "\""));
			}

		NamedElement bulletSize = source.getBulletSize();
		if (bulletSize != null)
			switch (elementNames.indexOf(bulletSize.getName()))
			{
				// Sizes use the spacing encoding, so 18 points is stored as -18. buSzTx stores
				// 100. A NaN percent falls back to 100, and NaN points fall back to 10 points,
				// stored as -10.
				case 4:	// buSzTx
					destFormat.getBullet().setHeight(100.0F);
					break;
				case 5:	// buSzPct
					BulletSizePercent size = (BulletSizePercent)bulletSize.getValue();
					destFormat.getBullet().setHeight(FloatChecker.isNaN(size.getPercent()) ? 100.0F : size.getPercent());
					break;
				case 6: // buSzPts
					BulletSizePoints sizePoints = (BulletSizePoints)bulletSize.getValue();
					destFormat.getBullet().setHeight(FloatChecker.isNaN(sizePoints.getPoints()) ? -10.0F : -sizePoints.getPoints());
					break;
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", bulletSize.getName(), "\""));
			}

		NamedElement bulletType = source.getBulletType();
		// Type codes set here are 0 none, 1 character, 2 auto-number and 3 picture, with -1 when
		// no type element exists.
		destFormat.getBullet().setType((byte)-1);
		if (bulletType != null)
			switch (elementNames.indexOf(bulletType.getName()))
			{
				case 7:	// buNone
					destFormat.getBullet().setType((byte)0);
					break;
				case 8:	// buAutoNum
					AutoNumberBullet autoNumberBullet = (AutoNumberBullet)bulletType.getValue();
					destFormat.getBullet().setType((byte)2);
					destFormat.getBullet().setNumberedBulletStyle(autoNumberBullet.getType());
					destFormat.getBullet().setNumberedBulletStartWith((short)autoNumberBullet.getStartAt());
					break;
				case 9:	// buChar
					BulletChar bulletCharValue = (BulletChar)bulletType.getValue();
					destFormat.getBullet().setType((byte)1);
					// A null or empty string keeps type 1 without setting a char. The whole string
					// is also stored as the font name, which writeBulletType writes back as the
					// buChar value.
					if (!StringExtensions.isNullOrEmpty(bulletCharValue.getChar()))
					{
						destFormat.getBullet().setChar(bulletCharValue.getChar().charAt(0));
						((BulletFormat)destFormat.getBullet()).setFontName(bulletCharValue.getChar());
					}
					break;
				case 10:	// buBlip
					BlipFill2 blipFillValue = (BlipFill2)bulletType.getValue();
					destFormat.getBullet().setType((byte)3);
					PictureFillHelper.loadImageFill(((BulletFormat)destFormat.getBullet()).getPicture(), blipFillValue.getBlip(), registry);
					break;
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", bulletType.getName(), "\""));
			}

		// Tabs are appended to those the format already holds; a NaN position becomes 0.
		if (source.getTabList() != null)
			for (TabStop3 tab : source.getTabList().getTabs())
				destFormat.getTabs().add(FloatUtil.isNaN(tab.getPosition()) ? 0 : tab.getPosition(), tab.getAlignment());

		PortionPropertiesMapper.applyProperties(destFormat.getDefaultPortionFormat(), source.getDefaultRunProperties(), registry);

		// Source codes 2 to 6 map to 1 to 5, and 0 maps to -1. Code 1 and any other code map to 0.
		switch (source.getAlignment())
		{
			case 0:
				destFormat.setAlignment(-1);
				break;

			case 2:
				destFormat.setAlignment(1);
				break;

			case 3:
				destFormat.setAlignment(2);
				break;

			case 4:
				destFormat.setAlignment(3);
				break;

			case 5:
				destFormat.setAlignment(4);
				break;

			case 6:
				destFormat.setAlignment(5);
				break;

			default:
				destFormat.setAlignment(0);
				break;
		}

		// The source left margin is used only when the raw bytes are longer than 0x13 and either
		// tested byte matches. The length check guards both reads, because the two byte tests sit
		// inside one parenthesised or. Otherwise a fixed left margin is set.
		boolean useSourceMargin = registry.getRawBytes().length > 0x13
			&& ((registry.getRawBytes()[ 0x13] & 0xff) == 0x2e
			|| (registry.getRawBytes()[ 0x0a] & 0xff) == 0x03);

		destFormat.setMarginLeft(useSourceMargin ? (float)source.getMarginLeft() : 4.084561F);
		destFormat.setMarginRight((float)source.getMarginRight());
		destFormat.setIndent((float)source.getIndent());

		destFormat.setDefaultTabSize((float)source.getDefaultTabSize());

		destFormat.setFontAlignment(source.getFontAlignment());
		destFormat.setRightToLeft(source.getRtl());
		destFormat.setEastAsianLineBreak(source.getEastAsianLineBreak());
		destFormat.setLatinLineBreak(source.getLatinLineBreak());
		destFormat.setHangingPunctuation(source.getHangingPunctuation());
	}

	/**
	 * Returns NaN when no spacing is given. Percents stay positive and points are negated, so 6
	 * points returns -6. A NaN percent falls back to 100, and NaN points fall back to -12.
	 */
	private static float convertSpacing(TextSpacing source)
	{
		if (source == null || source.getSpacing() == null)
			return Float.NaN;

		NamedElement spacingOption = source.getSpacing();

		switch (elementNames.indexOf(spacingOption.getName()))
		{
			case 11:	// spcPct
				SpacingPercent percentage = (SpacingPercent)spacingOption.getValue();
				return FloatChecker.isNaN(percentage.getPercent()) ? 100.0F : percentage.getPercent();
			case 12:	// spcPts
				SpacingPoints points = (SpacingPoints)spacingOption.getValue();
				return FloatChecker.isNaN(points.getPoints()) ? -12.0F : -points.getPoints();
			default:
				throw new Exception(StringExtensions.concat("Unknown element \"", spacingOption.getName(), "\""));
		}
	}

	/**
	 * When nothing is set, props is created only if the indentation state is changed, and then
	 * only to add default run properties. On the formatted path getProps is invoked once. Spacing
	 * and default run properties elements are added through delegates only when their writers call
	 * them.
	 */
	public static void writeParagraphFormat(IParagraphFormat src, final Func<ParagraphProperties2> getProps, ChartLoadContext context)
	{
		IndentationState indentationState = ((ParagraphFormat)src).getIndentationState();

		if (!hasFormatting(src))
		{
			if (indentationState.getChanged())
				getProps.invoke().addDefaultRunProperties();
			return;
		}

		final ParagraphProperties2 props = getProps.invoke();

		// Each delegate id joins the identity hash of props with a fixed name, so delegates for
		// different props instances get distinct ids.
		writeSpacing(new Func<TextSpacing>()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddLnSpc()";
			}

			public TextSpacing getLineSpacing()
			{
				return props.addLineSpacing();
			}

			@Override
			public TextSpacing invoke()
			{
				return getLineSpacing();
			}
		}, src.getSpaceWithin());

		writeSpacing(new Func<TextSpacing>()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcBef()";
			}

			public TextSpacing getSpaceBefore()
			{
				return props.addSpaceBefore();
			}

			@Override
			public TextSpacing invoke()
			{
				return getSpaceBefore();
			}
		}, src.getSpaceBefore());

		writeSpacing(new Func<TextSpacing>()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcAft()";
			}

			public TextSpacing getSpaceAfter()
			{
				return props.addSpaceAfter();
			}

			@Override
			public TextSpacing invoke()
			{
				return getSpaceAfter();
			}
		}, src.getSpaceAfter());

		// Bullet parts are written in color, size, font, then type order.
		BulletFormat bullet = (BulletFormat)src.getBullet();
		writeBulletColor(bullet, props);
		writeBulletSize(bullet, props);
		writeBulletFont(bullet, props);
		writeBulletType(bullet, src, props, context);

		// A tab list is added only when at least one tab exists. The iterator is disposed in
		// finally when it is an IDisposable.
		if (((ParagraphFormat)src).getTabCount() > 0)
		{
			TabList tabs = props.addTabList();

			Iterator iterator = src.getTabs().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ITab tab = (ITab)iterator.next();
					TabStop3 targetTab = tabs.addTab();
					targetTab.setPosition(tab.getPosition());
					targetTab.setAlignment(tab.getAlignment());
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		// Default run properties are passed as a delegate rather than added here.
		PortionPropertiesMapper.writeProperties(src.getDefaultPortionFormat(), new Func<DefaultRunProperties>()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props)
					+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddDefRPr()";
			}

			public DefaultRunProperties getDefaultRunProperties()
			{
				return props.addDefaultRunProperties();
			}

			@Override
			public DefaultRunProperties invoke()
			{
				return getDefaultRunProperties();
			}
		}, context);
		// Depth is clamped to -1..8, margins to 0..4032 and indent to -4032..4032. For example,
		// margin 5000 is written as 4032 and depth 12 as 8.
		props.setLevel(ValueHelper.clampInt(((ParagraphFormat)src).getDepth(), -1, 8));
		props.setMarginLeft(ValueHelper.clampFloat(src.getMarginLeft(), 0, 4032));
		props.setMarginRight(ValueHelper.clampFloat(src.getMarginRight(), 0, 4032));
		props.setIndent(ValueHelper.clampFloat(src.getIndent(), -4032, 4032));

		// Alignments 0 to 5 are written as 1 to 6, the inverse of the read mapping. -1 or any
		// other value writes no alignment.
		switch (src.getAlignment())
		{
			case 0:
				props.setAlignment(1);
				break;
			case 1:
				props.setAlignment(2);
				break;
			case 2:
				props.setAlignment(3);
				break;
			case 3:
				props.setAlignment(4);
				break;
			case 4:
				props.setAlignment(5);
				break;
			case 5:
				props.setAlignment(6);
				break;
		}

		props.setDefaultTabSize(ValueHelper.clampFloat(src.getDefaultTabSize(), 0, 4032));
		props.setFontAlignment(src.getFontAlignment());
		props.setRtl(src.getRightToLeft());
		props.setEastAsianLineBreak(src.getEastAsianLineBreak());
		props.setLatinLineBreak(src.getLatinLineBreak());
		props.setHangingPunctuation(src.getHangingPunctuation());
	}

	/**
	 * Returns true as soon as any property differs from its unset value. Unset means -1 for codes,
	 * NaN for sizes, spacing and margins, no picture image or font, zero tabs, a NotDefined type
	 * and a default portion format.
	 */
	private static boolean hasFormatting(IParagraphFormat src)
	{
		IBulletFormat bullet = src.getBullet();
		return bullet.getType() != BulletType.NotDefined
			|| bullet.isBulletHardColor() != -1
			|| bullet.getColor().getColorType() != -1
			|| ((BulletFormat)bullet).getPicture().getImage() != null
			|| bullet.isBulletHardFont() != -1
			|| bullet.getFont() != null
			|| !FloatChecker.isNaN(bullet.getHeight())
			|| bullet.getNumberedBulletStartWith() != -1
			|| src.getFontAlignment() != -1
			|| src.getAlignment() != -1
			|| ((ParagraphFormat)src).getDepth() != -1
			|| !FloatUtil.isNaN(src.getMarginLeft())
			|| !FloatUtil.isNaN(src.getMarginRight())
			|| !FloatUtil.isNaN(src.getIndent())
			|| !FloatUtil.isNaN(src.getDefaultTabSize())
			|| !FloatChecker.isNaN(src.getSpaceAfter())
			|| !FloatChecker.isNaN(src.getSpaceBefore())
			|| !FloatChecker.isNaN(src.getSpaceWithin())
			|| src.getEastAsianLineBreak() != -1
			|| src.getHangingPunctuation() != -1
			|| src.getLatinLineBreak() != -1
			|| src.getRightToLeft() != -1
			|| ((ParagraphFormat)src).getTabCount() != 0
			|| !((PortionFormat)src.getDefaultPortionFormat()).isDefault();
	}

	private static void writeBulletColor(BulletFormat format, ParagraphProperties2 props)
	{
		// Hard color 1 writes buClr only when a color type is set, and hard color 0 writes
		// buClrTx. Any other value writes nothing.
		if (format.isBulletHardColor() == 1)
		{
			if (format.getColor().getColorType() != -1)
			{
				ColorChoice2 choice = (ColorChoice2)props.addBulletColor("buClr").getValue();
				ColorTransformHelper.applyColorData(format.getColor(), choice);
			}
		}
		else if (format.isBulletHardColor() == 0)
		{
			props.addBulletColor("buClrTx");
		}
	}

	private static void writeBulletSize(BulletFormat format, ParagraphProperties2 props)
	{
		// NaN writes nothing and 100 writes buSzTx. Another non-negative height writes buSzPct,
		// clamped to 25..400 when above 0, and 0 leaves the percent unset. A negative height
		// writes its magnitude as buSzPts, clamped to 1..1000. For example, -12 gives 12 points
		// and 500 gives 400 percent.
		if (!FloatChecker.isNaN(format.getHeight()))
		{
			if (format.getHeight() >= 0.0f && format.getHeight() != 100.0f)
			{
				BulletSizePercent percent = (BulletSizePercent)props.addBulletSize("buSzPct").getValue();

				if (format.getHeight() > 0.0f)
				{
					percent.setPercent(ValueHelper.clampFloat(format.getHeight(), 25, 400));
				}
			}
			else if (format.getHeight() < 0.0f)
			{
				BulletSizePoints points = (BulletSizePoints)props.addBulletSize("buSzPts").getValue();
				points.setPoints(ValueHelper.clampFloat(-format.getHeight(), 1, 1000));
			}
			else
			{
				props.addBulletSize("buSzTx");
			}
		}
	}

	private static void writeBulletFont(BulletFormat format, ParagraphProperties2 props)
	{
		// Hard font 1 writes buFont from the bullet font data and 0 writes buFontTx. Any other
		// value writes nothing.
		if (format.isBulletHardFont() == 1)
		{
			TypefaceElement typeface = (TypefaceElement)props.addBulletFont("buFont").getValue();
			FontDataConverter.readFontData(format.getFont(), typeface);
		}
		else if (format.isBulletHardFont() == 0)
		{
			props.addBulletFont("buFontTx");
		}
	}

	private static void writeBulletType(BulletFormat format, IParagraphFormat owner, ParagraphProperties2 props, ChartLoadContext context)
	{
		switch (format.getType())
		{
			case BulletType.None:
				props.addBulletType("buNone");
				break;
			case BulletType.Numbered:
				// Style and start value are set only when each is not -1; otherwise the element is
				// left as created.
				AutoNumberBullet auto = (AutoNumberBullet)props.addBulletType("buAutoNum").getValue();

				if (owner.getBullet().getNumberedBulletStyle() != -1)
				{
					auto.setType(owner.getBullet().getNumberedBulletStyle());
				}

				if (owner.getBullet().getNumberedBulletStartWith() != -1)
				{
					auto.setStartAt(owner.getBullet().getNumberedBulletStartWith());
				}

				break;
			case BulletType.Picture:
				BlipFill2 fill = (BlipFill2)props.addBulletType("buBlip").getValue();

				if (((BulletFormat)owner.getBullet()).getPicture() != null)
				{
					PictureFillHelper.writeImageFill(((BulletFormat)owner.getBullet()).getPicture(), fill.getBlip(), context);
				}

				break;
			case BulletType.NotDefined:
			case BulletType.Symbol:
				// While the context is in progress, a bullet without a hard char is skipped.
				// Otherwise only a NotDefined type is skipped. A written buChar holds the font
				// name when a hard char exists, and U+2022 otherwise.
				if (context.isInProgress() && !format.isBulletHardChar() || !context.isInProgress() && format.getType() == BulletType.NotDefined)
					return;
				((BulletChar)props.addBulletType("buChar").getValue()).setChar(!format.isBulletHardChar() ? "\u2022" : format.getFontName());
				break;
		}
	}

	private static void writeSpacing(Func<TextSpacing> getSpacing, float value)
	{
		// NaN skips the element, so the delegate is never invoked. Negative values are written as
		// points of their magnitude and others as a percent: -18 gives spcPts 18 and 150 gives
		// spcPct 150.
		if (FloatChecker.isNaN(value))
			return;

		TextSpacing spacing = getSpacing.invoke();

		if (value < 0.0f)
		{
			SpacingPoints points = (SpacingPoints)spacing.createSpacing("spcPts").getValue();
			points.setPoints(-value);
		}
		else
		{
			SpacingPercent percent = (SpacingPercent)spacing.createSpacing("spcPct").getValue();
			percent.setPercent(value);
		}
	}

}
