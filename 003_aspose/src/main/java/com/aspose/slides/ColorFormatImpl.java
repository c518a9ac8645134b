/*
 * Holds one color in one of several forms (RGB as bytes or fractions, HSL, or an index into the
 * scheme, system or preset tables) plus an ordered list of color operations, and turns it into a
 * concrete RGB value when read. Each setter first moves the color into the form it writes,
 * converting the current value through setColorType, then stores the new component and bumps a
 * version counter that getVersion adds to the operation list's own change counter. Reading goes
 * through resolveRgb or resolveRgbInSlide, which give the color before operations; for scheme
 * colors they walk up the parent chain to a chart or to the owning slide. getColorData and the
 * resolve*Data methods then apply the operation list. The parent link and a lazily cached slide
 * component tie the color to its place in the document, and the binding holder carries a bound
 * color for the index-based forms.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.systemcolors.SystemColors;
import com.aspose.slides.internal.text.StringAccumulator;

import java.awt.Color;

class ColorFormatImpl implements IColorFormat, IVersionedComponent, ParentComponent
{
	/**
	 * Selects how the components and indexValue are read: -1 undefined, 0 RGB bytes, 1 RGB
	 * fractions, 2 HSL, 3 scheme index, 4 system index, 5 preset index.
	 */
	private int colorType;

	// Index of the system, preset or scheme color, depending on the color type
	private int indexValue;

	// Generic color components:
	// RGB 0..255 (colorType == 0), RGB 0..1 (colorType == 1), HSL (colorType == 2)
	private float component1;

	private float component2;

	private float component3;

	/**
	 * Operations applied on top of the resolved color, in list order; getVersion also counts its
	 * changes.
	 */
	private final ColorOperationCollection colorTransform;

	/**
	 * Holder for a bound color; the index forms (3, 4, 5) reset it, and equals compares it for
	 * those forms.
	 */
	private ColorFormatHolder binding;

	/**
	 * Filled lazily by getSlideComponent and cleared by setParent, so a moved color looks its
	 * slide up again.
	 */
	private ISlideComponent cachedComponent;

	private ParentComponent parent;
	private IPresentationComponent cachedParentComponent;

	/**
	 * Own change counter; only incrementVersion changes it, and getVersion combines it with the
	 * transform counter.
	 */
	private long version;

	/**
	 * Lookup for system colors, indexed by indexValue masked with 0x7F in the resolve methods;
	 * each entry is a copy taken once, when the class loads.
	 */
	private static final FloatColor[] systemColorTable = new FloatColor[]
		{
			new FloatColor(SystemColors.getScrollBar().copy()),
			new FloatColor(SystemColors.getDesktop().copy()),
			new FloatColor(SystemColors.getActiveCaption().copy()),
			new FloatColor(SystemColors.getInactiveCaption().copy()),
			new FloatColor(SystemColors.getMenu().copy()),
			new FloatColor(SystemColors.getWindow().copy()),
			new FloatColor(SystemColors.getWindowFrame().copy()),
			new FloatColor(SystemColors.getMenuText().copy()),
			new FloatColor(SystemColors.getWindowText().copy()),
			new FloatColor(SystemColors.getActiveCaptionText().copy()),
			new FloatColor(SystemColors.getActiveBorder().copy()),
			new FloatColor(SystemColors.getInactiveBorder().copy()),
			new FloatColor(SystemColors.getAppWorkspace().copy()),
			new FloatColor(SystemColors.getHighlight().copy()),
			new FloatColor(SystemColors.getHighlightText().copy()),
			new FloatColor(SystemColors.getControl().copy()),
			new FloatColor(SystemColors.getControlDark().copy()),
			new FloatColor(SystemColors.getGrayText().copy()),
			new FloatColor(SystemColors.getControlText().copy()),
			new FloatColor(SystemColors.getInactiveCaptionText().copy()),
			new FloatColor(SystemColors.getControlLight().copy()),
			new FloatColor(SystemColors.getControlDark().copy()),
			new FloatColor(SystemColors.getControlLight().copy()),
			new FloatColor(SystemColors.getInfoText().copy()),
			new FloatColor(SystemColors.getInfo().copy()),
			new FloatColor(SystemColors.getHotTrack().copy()),
			new FloatColor(SystemColors.getActiveCaption().copy()),
			new FloatColor(SystemColors.getInactiveCaption().copy()),
			new FloatColor(SystemColors.getHighlight().copy()),
			new FloatColor(SystemColors.getMenu().copy())
		};

	/**
	 * Lookup for preset colors, indexed directly by indexValue; positions match the numbers in
	 * getColorString, e.g. 2 is aqua and 7 is black.
	 */
	private static final FloatColor[] presetColorTable = new FloatColor[]

		{
			new FloatColor(CaseOption.getAliceBlue().copy()), new FloatColor(CaseOption.getAntiqueWhite().copy()),
			new FloatColor(CaseOption.getAqua().copy()), new FloatColor(CaseOption.getAquamarine().copy()),
			new FloatColor(CaseOption.getAzure().copy()), new FloatColor(CaseOption.getBeige().copy()),
			new FloatColor(CaseOption.getBisque().copy()), new FloatColor(CaseOption.getBlack().copy()),
			new FloatColor(CaseOption.getBlanchedAlmond().copy()), new FloatColor(CaseOption.fromArgb(0xFF0000FF).copy()),
			new FloatColor(CaseOption.getBlueViolet().copy()), new FloatColor(CaseOption.getBrown().copy()),
			new FloatColor(CaseOption.getBurlyWood().copy()), new FloatColor(CaseOption.getCadetBlue().copy()),
			new FloatColor(CaseOption.getChartreuse().copy()), new FloatColor(CaseOption.getChocolate().copy()),
			new FloatColor(CaseOption.getCoral().copy()), new FloatColor(CaseOption.getCornflowerBlue().copy()),
			new FloatColor(CaseOption.getCornsilk().copy()), new FloatColor(CaseOption.getCrimson().copy()),
			new FloatColor(CaseOption.getCyan().copy()), new FloatColor(CaseOption.getDarkBlue().copy()),
			new FloatColor(CaseOption.getDarkCyan().copy()), new FloatColor(CaseOption.getDarkGoldenrod().copy()),
			new FloatColor(CaseOption.getDarkGray().copy()), new FloatColor(CaseOption.getDarkGreen().copy()),
			new FloatColor(CaseOption.getDarkKhaki().copy()), new FloatColor(CaseOption.getDarkMagenta().copy()),
			new FloatColor(CaseOption.getDarkOliveGreen().copy()), new FloatColor(CaseOption.getDarkOrange().copy()),
			new FloatColor(CaseOption.getDarkOrchid().copy()), new FloatColor(CaseOption.getDarkRed().copy()),
			new FloatColor(CaseOption.getDarkSalmon().copy()), new FloatColor(CaseOption.getDarkSeaGreen().copy()),
			new FloatColor(CaseOption.getDarkSlateBlue().copy()), new FloatColor(CaseOption.getDarkSlateGray().copy()),
			new FloatColor(CaseOption.getDarkTurquoise().copy()), new FloatColor(CaseOption.getDarkViolet().copy()),
			new FloatColor(CaseOption.getDeepPink().copy()), new FloatColor(CaseOption.getDeepSkyBlue().copy()),
			new FloatColor(CaseOption.getDimGray().copy()), new FloatColor(CaseOption.getDodgerBlue().copy()),
			new FloatColor(CaseOption.getFirebrick().copy()), new FloatColor(CaseOption.getFloralWhite().copy()),
			new FloatColor(CaseOption.getForestGreen().copy()), new FloatColor(CaseOption.getFuchsia().copy()),
			new FloatColor(CaseOption.getGainsboro().copy()), new FloatColor(CaseOption.getGhostWhite().copy()),
			new FloatColor(CaseOption.getGold().copy()), new FloatColor(CaseOption.getGoldenrod().copy()),
			new FloatColor(CaseOption.getGray().copy()), new FloatColor(CaseOption.fromArgb(0xFF008000).copy()),
			new FloatColor(CaseOption.getGreenYellow().copy()), new FloatColor(CaseOption.getHoneydew().copy()),
			new FloatColor(CaseOption.getHotPink().copy()), new FloatColor(CaseOption.getIndianRed().copy()),
			new FloatColor(CaseOption.getIndigo().copy()), new FloatColor(CaseOption.getIvory().copy()),
			new FloatColor(CaseOption.getKhaki().copy()), new FloatColor(CaseOption.getLavender().copy()),
			new FloatColor(CaseOption.getLavenderBlush().copy()), new FloatColor(CaseOption.getLawnGreen().copy()),
			new FloatColor(CaseOption.getLemonChiffon().copy()), new FloatColor(CaseOption.getLightBlue().copy()),
			new FloatColor(CaseOption.getLightCoral().copy()), new FloatColor(CaseOption.getLightCyan().copy()),
			new FloatColor(CaseOption.getLightGoldenrodYellow().copy()), new FloatColor(CaseOption.getLightGray().copy()),
			new FloatColor(CaseOption.getLightGreen().copy()), new FloatColor(CaseOption.getLightPink().copy()),
			new FloatColor(CaseOption.getLightSalmon().copy()), new FloatColor(CaseOption.getLightSeaGreen().copy()),
			new FloatColor(CaseOption.getLightSkyBlue().copy()), new FloatColor(CaseOption.getLightSlateGray().copy()),
			new FloatColor(CaseOption.getLightSteelBlue().copy()), new FloatColor(CaseOption.getLightYellow().copy()),
			new FloatColor(CaseOption.getLime().copy()), new FloatColor(CaseOption.getLimeGreen().copy()),
			new FloatColor(CaseOption.getLinen().copy()), new FloatColor(CaseOption.getMagenta().copy()),
			new FloatColor(CaseOption.getMaroon().copy()), new FloatColor(CaseOption.getMediumAquamarine().copy()),
			new FloatColor(CaseOption.getMediumBlue().copy()), new FloatColor(CaseOption.getMediumOrchid().copy()),
			new FloatColor(CaseOption.getMediumPurple().copy()), new FloatColor(CaseOption.getMediumSeaGreen().copy()),
			new FloatColor(CaseOption.getMediumSlateBlue().copy()), new FloatColor(CaseOption.getMediumSpringGreen().copy()),
			new FloatColor(CaseOption.getMediumTurquoise().copy()), new FloatColor(CaseOption.getMediumVioletRed().copy()),
			new FloatColor(CaseOption.getMidnightBlue().copy()), new FloatColor(CaseOption.getMintCream().copy()),
			new FloatColor(CaseOption.getMistyRose().copy()), new FloatColor(CaseOption.getMoccasin().copy()),
			new FloatColor(CaseOption.getNavajoWhite().copy()), new FloatColor(CaseOption.getNavy().copy()),
			new FloatColor(CaseOption.getOldLace().copy()), new FloatColor(CaseOption.getOlive().copy()),
			new FloatColor(CaseOption.getOliveDrab().copy()), new FloatColor(CaseOption.getOrange().copy()),
			new FloatColor(CaseOption.getOrangeRed().copy()), new FloatColor(CaseOption.getOrchid().copy()),
			new FloatColor(CaseOption.getPaleGoldenrod().copy()), new FloatColor(CaseOption.getPaleGreen().copy()),
			new FloatColor(CaseOption.getPaleTurquoise().copy()), new FloatColor(CaseOption.getPaleVioletRed().copy()),
			new FloatColor(CaseOption.getPapayaWhip().copy()), new FloatColor(CaseOption.getPeachPuff().copy()),
			new FloatColor(CaseOption.getPeru().copy()), new FloatColor(CaseOption.getPink().copy()),
			new FloatColor(CaseOption.getPlum().copy()), new FloatColor(CaseOption.getPowderBlue().copy()),
			new FloatColor(CaseOption.getPurple().copy()), new FloatColor(CaseOption.fromArgb(0xFFFF0000).copy()),
			new FloatColor(CaseOption.getRosyBrown().copy()), new FloatColor(CaseOption.getRoyalBlue().copy()),
			new FloatColor(CaseOption.getSaddleBrown().copy()), new FloatColor(CaseOption.getSalmon().copy()),
			new FloatColor(CaseOption.getSandyBrown().copy()), new FloatColor(CaseOption.getSeaGreen().copy()),
			new FloatColor(CaseOption.getSeaShell().copy()), new FloatColor(CaseOption.getSienna().copy()),
			new FloatColor(CaseOption.getSilver().copy()), new FloatColor(CaseOption.getSkyBlue().copy()),
			new FloatColor(CaseOption.getSlateBlue().copy()), new FloatColor(CaseOption.getSlateGray().copy()),
			new FloatColor(CaseOption.getSnow().copy()), new FloatColor(CaseOption.getSpringGreen().copy()),
			new FloatColor(CaseOption.getSteelBlue().copy()), new FloatColor(CaseOption.getTan().copy()),
			new FloatColor(CaseOption.getTeal().copy()), new FloatColor(CaseOption.getThistle().copy()),
			new FloatColor(CaseOption.getTomato().copy()), new FloatColor(CaseOption.getTurquoise().copy()),
			new FloatColor(CaseOption.getViolet().copy()), new FloatColor(CaseOption.getWheat().copy()),
			new FloatColor(CaseOption.getWhite().copy()), new FloatColor(CaseOption.getWhiteSmoke().copy()),
			new FloatColor(CaseOption.getYellow().copy()), new FloatColor(CaseOption.getYellowGreen().copy()),
		};

	/**
	 * Base constructor that every other constructor chains to.
	 */
	ColorFormatImpl(ParentComponent parent, ColorFormatHolder colorBinding)
	{
		this.parent = parent;
		// colorType still holds the field default 0 here, so this runs the -1 branch of
		// setColorType and marks the color undefined; colorTransform is still null, which is
		// harmless because that branch never touches it.
		this.setColorType(-1);
		this.colorTransform = new ColorOperationCollection();
		// Without an external holder, the color gets its own holder wrapping itself.
		ColorFormatHolder target = (colorBinding == null) ? new ColorFormatHolder(this) : colorBinding;

		this.binding = target;
	}

	ColorFormatImpl(ParentComponent parent, int presetColor, ColorFormatHolder colorBinding)
	{
		this(parent, colorBinding);
		// Switches to type 5 and stores the index through the public setter, so -1 gives black
		// instead.
		this.setPresetColor(presetColor);
	}

	/**
	 * Both this and the preset constructor take an int; the boolean only selects this overload,
	 * and the int is stored as a scheme index.
	 */
	ColorFormatImpl(ParentComponent parent, int schemeColor, ColorFormatHolder colorBinding, boolean flag)
	{
		this(parent, colorBinding);
		this.setSchemeColor(schemeColor);
	}

	ColorFormatImpl(ParentComponent parent, CaseOption color, ColorFormatHolder colorBinding)
	{
		this(parent, colorBinding);
		// A copy is stored, so later changes to the caller's value do not reach this color.
		this.setColorData(color.copy());
	}

	@Override
	public final Color getColor()
	{
		// Returns the color with the operation list applied, converted to the AWT type.
		return CaseOption.toColor(getColorData());
	}

	CaseOption getColorData()
	{
		// getRgb returns a fresh FloatColor, so applying operations to it below leaves the stored
		// components untouched.
		FloatColor rgb = getRgb();

		colorTransform.apply(rgb);

		return rgb.toColor();
	}

	@Override
	public final void setColor(Color value)
	{
		setColorData(CaseOption.fromColor(value));
	}

	void setColorData(CaseOption color)
	{
		// An empty color leaves the components NaN but keeps the type, and adds an operation of
		// kind 5 with value 0 to the existing list instead of clearing it.
		if (color.isEmpty())
		{
			component1 = component2 = component3 = Float.NaN;
			getColorTransform().add(5, 0.0F);
		}
		else
		{
			// Any non-empty color becomes type 0 with byte components, and the operation list is
			// cleared before the alpha is added back.
			colorType = 0;
			component1 = (float)(color.red() & 0xFF);
			component2 = (float)(color.green() & 0xFF);
			component3 = (float)(color.blue() & 0xFF);

			getColorTransform().clear();
			// Only a non-opaque alpha adds an operation, so an opaque color ends with an empty
			// list; e.g. alpha 128 adds an operation of kind 5 with value 128 / 255, about 0.502.
			if ((color.getA() & 0xFF) != 0xFF)
			{
				getColorTransform().add(5, (float)(color.getA() & 0xFF) / 255.0F);
			}
		}
		incrementVersion();
	}

	@Override
	public final int getColorType()
	{
		return colorType;
	}

	@Override
	public final void setColorType(int value)
	{
		// Setting the current type again returns early with no conversion and no version change.
		if (colorType == value)
			return;

		// Each branch converts the current value while colorType still holds the old type, because
		// getRgb and getTransformedRgb read through it; the new type is stored only after the
		// switch.
		switch (value)
		{
			case -1 :
				break;
			case 0 :
				// The current color is converted without its transforms; the transform list is not
				// cleared here, so the transforms are still applied when the color is read.
				FloatColor rgb = getRgb();

				// Fractions are scaled back to bytes, e.g. a red of 1.0 becomes 255 and 0.2
				// becomes 51.
				component1 = (float)com.aspose.slides.ms.System.IndexMath.roundToInt(rgb.red * 255.0F);
				component2 = (float)com.aspose.slides.ms.System.IndexMath.roundToInt(rgb.green * 255.0F);
				component3 = (float)com.aspose.slides.ms.System.IndexMath.roundToInt(rgb.blue * 255.0F);
				break;
			case 1 :
				// Fractions are copied unchanged; from an undefined color they stay NaN.
				FloatColor tRgb = getRgb();

				component1 = tRgb.red;
				component2 = tRgb.green;
				component3 = tRgb.blue;
				break;
			case 3 :
			case 4 :
			case 5 :
				// Switching to an index form starts at index 0 with an empty bound color; the
				// callers then store the index they want.
				indexValue = 0;
				getBinding().setColor(new CaseOption());
				break;
			case 2 :
				// Unlike the RGB branches, HSL is computed from the color after the operation list
				// has been applied.
				FloatColor trRgb = getTransformedRgb();

				// One-element arrays act as out-parameters for rgbToHsl; the seeds are
				// overwritten.
				float[] ptr1 = new float[]{component1};
				float[] ptr2 = new float[]{component2};
				float[] ptr3 = new float[]{component3};

				ColorFormat.rgbToHsl(trRgb.red, trRgb.green, trRgb.blue, ptr1, ptr2, ptr3);
				component1 = ptr1[0];
				component2 = ptr2[0];
				component3 = ptr3[0];
				break;
		}

		// Set last so the conversions above saw the previous type.
		colorType = value;
		incrementVersion();
	}

	/**
	 * Sets the color type as a reader found it, without converting the components; the reader
	 * sets the raw components right after.
	 */
	final void setColorTypeInternal(int value)
	{
		colorType = value;
		incrementVersion();
	}

	/**
	 * Sets the color type and its three raw components at once, without conversion: red, green
	 * and blue in 0..255 for type 0 or in 0..1 for type 1, hue, saturation and luminance for
	 * type 2.
	 */
	final void setColor(float first, float second, float third, int type)
	{
		colorType = type;
		component1 = first;
		component2 = second;
		component3 = third;
		incrementVersion();
	}

	/**
	 * Sets the first raw component (red, or hue for an HSL color) without conversion.
	 */
	final void setFirstComponent(float value)
	{
		component1 = value;
		incrementVersion();
	}

	/**
	 * Sets the second raw component (green, or saturation for an HSL color) without conversion.
	 */
	final void setSecondComponent(float value)
	{
		component2 = value;
		incrementVersion();
	}

	/**
	 * Sets the third raw component (blue, or luminance for an HSL color) without conversion.
	 */
	final void setThirdComponent(float value)
	{
		component3 = value;
		incrementVersion();
	}

	@Override
	public final int getPresetColor()
	{
		// Any form other than type 5 reports -1, and the same holds for the system and scheme
		// getters below.
		if (colorType != 5)
		{
			return -1;
		}
		else
		{
			return indexValue;
		}
	}

	@Override
	public final void setPresetColor(int value)
	{
		// -1 leaves the preset form by converting to RGB bytes; on a color that is not a preset it
		// replaces the color with black, operations included.
		if (value == -1)
		{
			if (colorType == 5)
			{
				setColorType(0);
			}
			else
			{
				setColorData(CaseOption.getBlack().copy());
			}
		}
		else
		{
			// Changing type first resets indexValue to 0, which the next statement overwrites.
			if (colorType != 5)
			{
				setColorType(5);
			}

			indexValue = value;

			// Bumps the version even when the type was already 5, so setting the same index still
			// counts as a change.
			incrementVersion();
		}
	}

	@Override
	public final int getSystemColor()
	{
		if (colorType != 4)
		{
			return -1;
		}
		else
		{
			return indexValue;
		}
	}

	@Override
	public final void setSystemColor(int value)
	{
		// -1 leaves the system form only when the color is already a system color; otherwise -1
		// takes the else branch and is stored as the index.
		if (value == -1 && colorType == 4)
			setColorType(0);
		else
		{
			if (colorType != 4)
			{
				setColorType(4);
			}
			indexValue = value;

			incrementVersion();
		}
	}

	@Override
	public final int getSchemeColor()
	{
		if (colorType != 3)
		{
			return -1;
		}
		else
		{
			return indexValue;
		}
	}

	@Override
	public final void setSchemeColor(int value)
	{
		// Same rule as setSystemColor: -1 converts to RGB bytes only from the scheme form, and is
		// otherwise stored as the index.
		if (value == -1 && colorType == 3)
			setColorType(0);
		else
		{
			if (colorType != 3)
			{
				setColorType(3);
			}
			indexValue = value;

			incrementVersion();
		}
	}

	@Override
	public final byte getR()
	{
		// Type 0 returns the stored byte; other forms derive it from the color before operations,
		// so the operation list does not affect the result.
		return colorType == 0 ? ValueConverter.toByte(component1, 13) : getColorDataFromRgb().red();
	}

	@Override
	public final void setR(byte value)
	{
		if (colorType != 0)
		{
			setColorType(0);
		}
		// The byte is widened without sign, e.g. byte -1 becomes 255, so the clamp never changes
		// it.
		component1 = FloatColor.clamp((int)value & 0xFF, 0.0F, 255.0F);

		incrementVersion();
	}

	@Override
	public final byte getG()
	{
		return colorType == 0 ? ValueConverter.toByte(component2, 13) : getColorDataFromRgb().green();
	}

	@Override
	public final void setG(byte value)
	{
		if (colorType != 0)
		{
			setColorType(0);
		}
		component2 = FloatColor.clamp((int)value & 0xFF, 0.0F, 255.0F);

		incrementVersion();
	}

	@Override
	public final byte getB()
	{
		return colorType == 0 ? ValueConverter.toByte(component3, 13) : getColorDataFromRgb().blue();
	}

	@Override
	public final void setB(byte value)
	{
		if (colorType != 0)
		{
			setColorType(0);
		}
		component3 = FloatColor.clamp((int)value & 0xFF, 0.0F, 255.0F);

		incrementVersion();
	}

	@Override
	public final float getFloatR()
	{
		// Type 1 returns the stored fraction; other forms give the color before operations, which
		// is NaN for an undefined color.
		return colorType == 1 ? component1 : getRgb().red;
	}

	@Override
	public final void setFloatR(float value)
	{
		if (colorType != 1)
		{
			setColorType(1);
		}
		// Out-of-range fractions are clamped, e.g. 1.4 is stored as 1.0 and -0.1 as 0.0.
		component1 = FloatColor.clamp(value, 0.0F, 1.0F);

		incrementVersion();
	}

	@Override
	public final float getFloatG()
	{
		return colorType == 1 ? component2 : getRgb().green;
	}

	@Override
	public final void setFloatG(float value)
	{
		if (colorType != 1)
		{
			setColorType(1);
		}
		component2 = FloatColor.clamp(value, 0.0F, 1.0F);

		incrementVersion();
	}

	@Override
	public final float getFloatB()
	{
		return colorType == 1 ? component3 : getRgb().blue;
	}

	@Override
	public final void setFloatB(float value)
	{
		if (colorType != 1)
		{
			setColorType(1);
		}
		component3 = FloatColor.clamp(value, 0.0F, 1.0F);

		incrementVersion();
	}

	@Override
	public final float getHue()
	{
		// Stored hue for HSL; otherwise computed from the color before operations.
		if (colorType == 2)
			return component1;

		FloatColor rgb = getRgb();

		return ColorFormat.computeHue(rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public final void setHue(float value)
	{
		if (colorType != 2)
		{
			setColorType(2);
		}
		// Wraps the hue into 0..360: 725 becomes 5, and -30 stays -30 after the remainder, then
		// becomes 330.
		value = value % 360.0F;
		if (value < 0.0F)
		{
			value += 360.0F;
		}
		component1 = value;

		incrementVersion();
	}

	@Override
	public final float getSaturation()
	{
		if (colorType == 2)
		{
			return component2;
		}

		FloatColor rgb = getRgb();

		return ColorFormat.computeSaturation(rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public final void setSaturation(float value)
	{
		if (colorType != 2)
		{
			setColorType(2);
		}
		// Saturation, like luminance below, is clamped to 0..1 rather than wrapped.
		component2 = FloatColor.clamp(value, 0.0F, 1.0F);

		incrementVersion();
	}

	@Override
	public final float getLuminance()
	{
		if (colorType == 2)
		{
			return component3;
		}

		FloatColor rgb = getRgb();

		return ColorFormat.computeLuminance(rgb.red, rgb.green, rgb.blue);
	}

	@Override
	public final void setLuminance(float value)
	{
		if (colorType != 2)
		{
			setColorType(2);
		}
		component3 = FloatColor.clamp(value, 0.0F, 1.0F);

		incrementVersion();
	}

	@Override
	public final IColorOperationCollection getColorTransform()
	{
		// Returns the live list, so changes made through it change this color and its version.
		return colorTransform;
	}


	@Override
	public final String toString(int format)
	{
		// Only format 0 is supported; any other value throws IndexOutOfRangeException.
		switch (format)
		{
			case 0 :
				return getColorString();
			default :
				throw new IndexOutOfRangeException();
		}
	}

	@Override
	public final void copyFrom(IColorFormat color)
	{
		copyFormat(color);
	}

	final ISlideComponent getSlideComponent()
	{
		// Lookup happens only while the cache is null; a null result is looked up again on the
		// next call.
		if (cachedComponent == null)
		{
			IThemeHolder themeHolder = null;
			{
				// One-element arrays receive the outputs of findSlideAndThemeHolder; the theme
				// holder is not kept.
				ISlideComponent[] tempVar = new ISlideComponent[]{cachedComponent};
				IThemeHolder[] tempVar2 = new IThemeHolder[]{themeHolder};
				ComponentLookup.findSlideAndThemeHolder(parent, tempVar, tempVar2);
				cachedComponent = tempVar[0];
				themeHolder = tempVar2[0];
			}
		}

		return cachedComponent;

	}

	final BaseSlide getBaseSlide()
	{
		// Null when no slide component is found above this color.
		return getSlideComponent() != null ? (BaseSlide)getSlideComponent().getSlide() : null;
	}

	final ColorFormatHolder getBinding()
	{
		return binding;
	}

	// Color before the color transforms are applied
	final FloatColor getRgb()
	{
		// Resolves with no fallback color, so scheme index 12 is looked up in the slide's scheme
		// like any other.
		return resolveRgb(null);
	}

	final CaseOption getColorDataFromRgb()
	{
		FloatColor ftemp = getRgb();

		// Each channel is taken from the color before operations; NaN becomes 0, values are scaled
		// by 255 and clamped, e.g. a red of 1.2 gives 255 and an undefined color gives black.
		return CaseOption.fromRgb(
				ValueConverter.toInt32(
						com.aspose.slides.ms.System.IndexMath.roundToInt(
								FloatColor.clamp((!com.aspose.slides.ms.System.FloatChecker.isNaN(ftemp.red) ? ftemp.red : 0.0F) * 255.0F,
										0.0F, 255.0F)),
						14),
				ValueConverter.toInt32(
						com.aspose.slides.ms.System.IndexMath.roundToInt(FloatColor.clamp(
								(!com.aspose.slides.ms.System.FloatChecker.isNaN(ftemp.green) ? ftemp.green : 0.0F) * 255.0F, 0.0F, 255.0F)),
						14),
				ValueConverter.toInt32(
						com.aspose.slides.ms.System.IndexMath.roundToInt(FloatColor.clamp(
								(!com.aspose.slides.ms.System.FloatChecker.isNaN(ftemp.blue) ? ftemp.blue : 0.0F) * 255.0F, 0.0F, 255.0F)),
						14));
	}

	final FloatColor getTransformedRgb()
	{
		FloatColor floatColor = getRgb();

		// Operations are applied to the fresh copy from getRgb, not to the stored components.
		colorTransform.apply(floatColor);
		return floatColor;
	}

	final void copyFormat(IColorFormat format)
	{
		// Copies without a version bump; copyFormat adds the bump, so call copyState alone only
		// where the change must not be counted.
		copyState(format);
		incrementVersion();
	}


	final void copyState(IColorFormat format)
	{
		// Cast without a check, so a format of another implementation throws ClassCastException.
		ColorFormatImpl colorFormat = (ColorFormatImpl)format;

		component1 = colorFormat.component1;
		component2 = colorFormat.component2;
		component3 = colorFormat.component3;
		colorType = colorFormat.getColorType();
		indexValue = colorFormat.indexValue;
		// The bound color is copied rather than shared, so the two holders stay independent.
		getBinding().setColor(colorFormat.getBinding().getColor().copy());
		colorTransform.assign((ColorOperationCollection)format.getColorTransform(), true);
	}

	final void setColorDataWithVersion(CaseOption color)
	{
		// setColorData already bumps the version once, so this method advances it by two in total.
		setColorData(color.copy());
		incrementVersion();
	}

	final void reset()
	{
		// Index and bound color are left as they were; only the components, type and operations
		// are reset.
		component1 = component2 = component3 = 0.0F;
		colorType = -1;
		colorTransform.clear();
		incrementVersion();
	}

	/**
	 * Gives the color before operations for the current form; pRgb is used only for scheme index
	 * 12 and only when the chart override path is not taken.
	 */
	final FloatColor resolveRgb(FloatColor pRgb)
	{
		switch (colorType)
		{
			case 0 :
				return new FloatColor(component1 / 255.0F, component2 / 255.0F, component3 / 255.0F);
			case 1 :
				return new FloatColor(component1, component2, component3);
			case 3 :
				int sc = getSchemeColor();

				// Walk up to the owning chart, if any
				ParentComponent parent = this.parent;
				// Climbs until a Chart is found or the chain ends, so scheme colors inside a chart
				// can be remapped by that chart.
				while (parent != null && !(parent instanceof Chart))
					parent = parent.getParent_Immediate();

				Chart pmChart = (parent instanceof Chart) ? (Chart)parent : null;

				// When the chart overrides mapping or theme, its mapped theme color wins over the
				// slide's scheme.
				if (pmChart != null && (pmChart.getColorMapping().isOverrideEnabled() || pmChart.getThemeManager().isOverrideThemeEnabled()))
				{
					byte pmSchemeColor = pmChart.getColorMapping().getMapping(getSchemeColor());
					return new FloatColor(pmChart.getThemeColor(pmSchemeColor).copy());
				}
				// Scheme index 12 with a fallback returns a copy of that fallback; getColorString
				// passes black here.
				if (sc == 12 && pRgb != null)
					return new FloatColor(pRgb);

				BaseSlide slide = getBaseSlide();
				IPresentationComponent slidePresenationComponent = slide != null ? slide.getOwnerComponent() : null;

				// If the slide's owner is itself a slide, its owner is taken instead, so the null
				// check below looks one level higher.
				if (slidePresenationComponent instanceof BaseSlide)
				{
					slidePresenationComponent = ((BaseSlide)slidePresenationComponent).getOwnerComponent();
				}

				// With no owner, for instance when the color is not attached to a slide, a scheme
				// color resolves to black.
				if (slidePresenationComponent == null)
					return new FloatColor(0.0F, 0.0F, 0.0F);
				else
					return (slide.getSchemeColorFormat(getSchemeColor())).getTransformedRgb();
			case 5 :
				// No bounds check here; indexValue has to be a valid position in the preset table.
				return new FloatColor(presetColorTable[indexValue]);
			case 4 :
				return new FloatColor(systemColorTable[indexValue & 0x7F]);
			case 2 :
				return ColorFormat.hslToRgb(component1, component2, component3);
			default :
				// Undefined (-1) and unknown types give NaN channels, which getColorDataFromRgb
				// turns into black.
				return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
		}
	}

	/**
	 * Same resolution as resolveRgb, except that scheme colors use the given slide instead of the
	 * one found above this color.
	 */
	final FloatColor resolveRgbInSlide(IBaseSlide slide, FloatColor pRgb)
	{
		switch (colorType)
		{
			case 0 :
				return new FloatColor(component1 / 255.0F, component2 / 255.0F, component3 / 255.0F);
			case 1 :
				return new FloatColor(component1, component2, component3);
			case 3 :
				int sc = getSchemeColor();

				// Walk up to the owning chart, if any
				ParentComponent parent = this.parent;
				while (parent != null && !(parent instanceof Chart))
					parent = parent.getParent_Immediate();

				Chart pmChart = (parent instanceof Chart) ? (Chart)parent : null;

				if (pmChart != null && (pmChart.getColorMapping().isOverrideEnabled() || pmChart.getThemeManager().isOverrideThemeEnabled()))
				{
					byte pmSchemeColor = pmChart.getColorMapping().getMapping(getSchemeColor());
					return new FloatColor(pmChart.getThemeColor(pmSchemeColor).copy());
				}
				if (sc == 12 && pRgb != null)
					return new FloatColor(pRgb);

				// A null slide leaves no owner, so the scheme branch returns black below.
				IPresentationComponent slidePresenationComponent = slide != null ? ((BaseSlide)slide).getOwnerComponent() : null;
				if (slidePresenationComponent instanceof BaseSlide)
				{
					slidePresenationComponent = ((BaseSlide)slidePresenationComponent).getOwnerComponent();
				}

				if (slidePresenationComponent == null)
					return new FloatColor(0.0F, 0.0F, 0.0F);
				else
					return (((BaseSlide)slide).getSchemeColorFormat(getSchemeColor())).getTransformedRgb();
			case 5 :
				return new FloatColor(presetColorTable[indexValue]);
			case 4 :
				return new FloatColor(systemColorTable[indexValue & 0x7F]);
			case 2 :
				return ColorFormat.hslToRgb(component1, component2, component3);
			default :
				return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
		}
	}

	/**
	 * Color as seen on the given slide with this color's operations applied and no fallback for
	 * scheme index 12.
	 */
	final FloatColor resolveRgbForSlide(IBaseSlide slide)
	{

		FloatColor floatColor = resolveRgbInSlide(slide, null);

		colorTransform.apply(floatColor);
		return floatColor;
	}

	/**
	 * Like resolveRgbForSlide, but scheme index 12 can take the caller's fallback.
	 */
	final FloatColor resolveRgbWithFallback(IBaseSlide slide, FloatColor pRgb)
	{
		FloatColor floatColor = resolveRgbInSlide(slide, pRgb);

		colorTransform.apply(floatColor);
		return floatColor;
	}

	/**
	 * Same as resolveRgbWithFallback, converted to the color type at the end.
	 */
	final CaseOption resolveColorDataInSlide(IBaseSlide slide, FloatColor pRgb)
	{
		FloatColor floatColor = resolveRgbInSlide(slide, pRgb);

		colorTransform.apply(floatColor);
		return floatColor.toColor();
	}

	/**
	 * Resolves against the slide found above this color rather than a given one.
	 */
	final CaseOption resolveColorData(FloatColor pRgb)
	{
		FloatColor floatColor = resolveRgb(pRgb);

		colorTransform.apply(floatColor);
		return floatColor.toColor();
	}

	/**
	 * Stores raw values under the given type without conversion, like the four-argument setColor.
	 */
	final void setComponents(float value1, float value2, float value3, int newColorType)
	{
		component1 = value1;
		component2 = value2;
		component3 = value3;
		colorType = newColorType;
		incrementVersion();
	}

	final void setSystemColorData(int systemColor, CaseOption color)
	{
		// Same rule as setSystemColor, but also stores the given color in the binding, as a copy.
		if (systemColor == -1 && colorType == 4)
		{
			setColorType(0);
		}
		else
		{
			if (colorType != 4)
			{
				setColorType(4);
			}
			indexValue = systemColor;

			getBinding().setColor(color.copy());

			incrementVersion();
		}
	}

	final void setParent(ParentComponent value)
	{
		parent = value;
		// Dropping the cached slide component makes the next lookup use the new parent.
		cachedComponent = null;
		incrementVersion();
	}

	/**
	 * Counter of color format and transforms changes.
	 * Can be used to check that color was changed.
	 */
	@Override
	public final long getVersion()
	{
		// Both counters are read as unsigned 32-bit values, and the sum wraps, e.g. 0xFFFFFFFF
		// plus 1 gives 0; compare versions for equality only, not for order.
		return ((0xFFFFFFFFL & version) + (0xFFFFFFFFL & colorTransform.getChangeCounter())) & 0xFFFFFFFFL;
	}

	private void incrementVersion()
	{
		++version;
	}

	/**
	 * Builds a short label: a color name when one applies, otherwise #rrggbb in lower-case hex,
	 * followed by " [index]" for scheme colors; e.g. an untransformed preset 136 gives "white",
	 * and scheme 5 resolving to an RGB color gives a string such as "#1f4e79 [5]".
	 */
	private String getColorString()
	{
		StringAccumulator result = new StringAccumulator();

		IColorFormat colorFormat = this;
		String name = null;
		int schemeColorIndex = -1;

		if (colorFormat.getColorType() == 3)
		{
			schemeColorIndex = colorFormat.getSchemeColor();

			BaseSlide slide = getBaseSlide();
			if (slide != null && slide.getOwnerComponent() != null)
				colorFormat = slide.getSchemeColorFormat(colorFormat.getSchemeColor());
			else
				colorFormat = new ColorFormatImpl(null, CaseOption.getBlack().copy(), null);
		}

		// Only these sixteen preset indices have names; any other preset falls back to hex.
		if (colorFormat.getColorType() == 5)
			switch (colorFormat.getPresetColor())
			{
				case 136 :
					name = "white";
					break;
				case 76 :
					name = "lime";
					break;
				case 112 :
					name = "purple";
					break;
				case 9 :
					name = "blue";
					break;
				case 45 :
					name = "fuchsia";
					break;
				case 50 :
					name = "gray";
					break;
				case 7 :
					name = "black";
					break;
				case 97 :
					name = "olive";
					break;
				case 130 :
					name = "teal";
					break;
				case 113 :
					name = "red";
					break;
				case 122 :
					name = "silver";
					break;
				case 138 :
					name = "yellow";
					break;
				case 2 :
					name = "aqua";
					break;
				case 80 :
					name = "maroon";
					break;
				case 51 :
					name = "green";
					break;
				case 95 :
					name = "navy";
					break;
				default :
					break;
			}

		if (name != null || schemeColorIndex >= 0)
		{
			boolean hasModifiers = false;

			// Any non-neutral operation, on this color or on the scheme format it refers to, makes
			// the name and the scheme index misleading, so both are dropped below.
			for (int i = 0; i < getColorTransform().size(); i++)
				if (!((ColorOperation)getColorTransform().get_Item(i)).isNeutral())
				{
					hasModifiers = true;
					break;
				}
			if (!hasModifiers)
			{
				if (colorFormat != this)
					for (int i = 0; i < colorFormat.getColorTransform().size(); i++)
						if (!((ColorOperation)colorFormat.getColorTransform().get_Item(i)).isNeutral())
						{
							hasModifiers = true;
							break;
						}
			}

			if (hasModifiers)
			{
				name = null;
				schemeColorIndex = -1;
			}
		}

		// Scheme index 12 resolves to black here, because black is passed as the fallback.
		CaseOption color = resolveColorData(FloatColor.BLACK).copy();

		if (name != null)
		{
			result.append(name);
		}
		else
		{
			result.appendFormat("#{0:x2}{1:x2}{2:x2}", color.red(), color.green(), color.blue());
		}

		if (schemeColorIndex >= 0)
		{
			result.appendFormat(" [{0}]", schemeColorIndex);
		}
		return result.toString();
	}

	@Override
	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		if (cachedParentComponent == null)
		{
			IPresentationComponent[] tempVar = new IPresentationComponent[]{cachedParentComponent};
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, tempVar);
			cachedParentComponent = tempVar[0];
		}

		return cachedParentComponent;

	}

	@Override
	public boolean equals(Object obj)
	{
		// Object reference value equality
		if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj))
			return true;
		// Cast types
		ColorFormatImpl other = (obj instanceof ColorFormatImpl) ? (ColorFormatImpl)obj : null;
		// Check for type compatibility and null
		if (other == null)
			return false;

		// Quick sanity check for type mismatch
		if (this.colorType != other.getColorType())
			return false;

		// Compare components, or index and bound color, depending on the color type
		switch (this.colorType)
		{
			case 0 :
			case 1 :
			case 2 :
				// Compared with ==, so a color with NaN components, such as an empty one, is never
				// equal to another color in that form.
				if (!(this.component1 == other.component1 && this.component2 == other.component2
						&& this.component3 == other.component3))
					return false;
				break;
			case 3 :
			case 4 :
			case 5 :
				// Index forms must match both the index and the bound color.
				if (!(this.indexValue == other.indexValue
						&& !CaseOption.notEquals(getBinding().getColor(), other.getBinding().getColor())))
					return false;
				break;
		}

		// Quick sanity check for colour transform mismatch
		IColorOperationCollection colorTransform1 = this.getColorTransform();
		IColorOperationCollection colorTransform2 = other.getColorTransform();
		// Operation lists must match in length and then element by element, in order.
		if (colorTransform1.size() != colorTransform2.size())
			return false;

		// Compare color transform sets operation by operation
		for (int i = 0; i < getColorTransform().size(); i++)
		{
			if (!(colorTransform1.get_Item(i)).equals(colorTransform2.get_Item(i)))
				return false;
		}

		return true;
	}

	final boolean isUndefined()
	{
		// Undefined means type -1 and an empty operation list; an empty color set through
		// setColorData is not undefined, because its type is kept and it gains an operation.
		if (colorType != -1)
			return false;

		if (getColorTransform().size() != 0)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Components are summed after scaling by 100, so different colors can share a hash; equal
		// objects still hash equally, since only the fields that equals compares for the type are used.
		return colorType + (colorType >= 0 && colorType <= 2 ? ValueConverter
										.toInt32(100 * (component1 + component2 + component3), 13)
				: (colorType >= 3 && colorType <= 5 ? indexValue : 0));
	}

	@Override
	public String toString()
	{
		// Debug text for each form; scheme colors also show the resolved color with operations
		// applied, while the RGB and HSL texts show values before operations.
		switch (colorType)
		{
			case 0 :
				return com.aspose.slides.ms.System.StringExtensions.format("RGB color: {0}, {1}, {2}", getR(), getG(), getB());
			case 1 :
				return com.aspose.slides.ms.System.StringExtensions.format("RGB percentage: {0}, {1}, {2}", getFloatR(), getFloatG(),
						getFloatB());
			case 2 :
				return com.aspose.slides.ms.System.StringExtensions.format("HSL color: {0}, {1}, {2}", getHue(), getSaturation(),
						getLuminance());
			case 3 :
				return com.aspose.slides.ms.System.StringExtensions.concat(
						com.aspose.slides.ms.System.StringExtensions.format("Scheme color: {0}",
								com.aspose.slides.ms.System.EnumExtensions.getName(SchemeColor.class, getSchemeColor())),
						" = ", getColorData().toString());
			case 4 :
				return com.aspose.slides.ms.System.StringExtensions.format("System color: {0}",
						com.aspose.slides.ms.System.EnumExtensions.getName(SystemColor.class, getSystemColor()));
			case 5 :
				return com.aspose.slides.ms.System.StringExtensions.format("Preset color: {0}",
						com.aspose.slides.ms.System.EnumExtensions.getName(PresetColor.class, getPresetColor()));
			default :
				return "Undefined color";
		}
	}
}
