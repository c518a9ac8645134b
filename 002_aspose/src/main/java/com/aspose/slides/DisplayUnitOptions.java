/*
 * Holds the settings of a chart's display unit label and can measure and draw that label. The
 * label appears only when the unit is non-zero and visible is true. measure sizes the label and
 * always hands the size to the data format's owner; render draws the label inside that owner's
 * bounds.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.SizeValue;

class DisplayUnitOptions implements IDisplayUnitOptions
{
	private boolean isEnabled;
	boolean isEnabled()
	{
		return this.isEnabled;
	}
	void setEnabled(boolean value)
	{
		this.isEnabled = value;
	}
	private DataFormat dataFormat;
	private String customLabel = "";
	private int unit = 0;
	private int digits;
	private int decimals;
	private int alignment;
	private boolean visible = false;

	/**
	 * These defaults leave unit at 0 and visible false, so a new instance neither draws nor takes
	 * space until both are set.
	 */
	DisplayUnitOptions(RenderContext context)
	{
		dataFormat = new DataFormat(null, context, this);
		digits = 0;
		decimals = 1;
		alignment = 1;
		isEnabled = true;
	}

	DataFormat getFormatDataInternal()
	{
		return dataFormat;
	}

	public DataFormat getFormatData()
	{
		return dataFormat;
	}

	@Override
	public int getUnit()
	{
		return unit;
	}

	@Override
	public void setUnit(int value)
	{
		unit = value;
	}

	@Override
	public String getLabel()
	{
		// A custom label set to anything other than its initial empty value takes precedence over
		// the unit name. Unit codes with no case here fall back to the same text as code 0.
		if (!"".equals(customLabel))
		{
			return customLabel;
		}

		switch (unit)
		{
			case 0:
				return "None";
			case 1:
				return "Hundrends";
			case 2:
				return "Thousands";
			case 5:
				return "Millions";
			case 8:
				return "Billions";
			case 9:
				return "Trillions";
			default:
				return "None";
		}
	}

	@Override
	public void setCustomLabel(String value)
	{
		customLabel = value;
	}

	@Override
	public int getDigits()
	{
		return digits;
	}

	@Override
	public void setDigits(int value)
	{
		digits = value;
		// Setting digits also clears the enabled flag; no other setter in this class changes that
		// flag.
		setEnabled(false);
	}

	@Override
	public int getDecimals()
	{
		return decimals;
	}

	@Override
	public void setDecimals(int value)
	{
		decimals = value;
	}

	@Override
	public int getAlignment()
	{
		return alignment;
	}

	@Override
	public void setAlignment(int value)
	{
		alignment = value;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public void setVisible(boolean value)
	{
		visible = value;
	}

	private DrawingFont createDefaultFont()
	{
		return new DrawingFont("Arial", 10.0f);
	}

	void render(RenderContext context)
	{
		if (getUnit() == 0 || !isVisible())
		{
			return;
		}

		// The colour argument depends on the graphics style. Style 40 gives 41 > 40 and picks 1,
		// while style 39 gives 40 and picks 0.
		ColorValue color = context.getGraphics().wrap(context.getGraphics().getStyle() + 1 > 40 ? (byte)1 : (byte)0).getColor();
		dataFormat.refresh();
		LabelRenderer.render(Bounds.from(dataFormat.owner), this.getLabel(), this.getDigits(), createDefaultFont(), color, 1, 2, context);
	}

	SizeValue measure(Dimension2 bound, RenderContext context)
	{
		SizeValue size = new SizeValue(0, 0);
		if (getUnit() != 0 && isVisible())
		{
			LabelRenderer.measure(getLabel(), getDigits(), createDefaultFont(), bound.getWidth(), getDecimals(), getAlignment()).copyTo(size);
		}

		// the owner receives the size even when the label is hidden
		dataFormat.owner.setSize(size.copy());

		return size;
	}
}
