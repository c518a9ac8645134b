package com.aspose.slides;

/**
 * A box around its base that makes the base behave as one unit, for example as an operator
 * emulator or a differential. An explicit break of 0 means none.
 */
class MathBox extends MathElementBase implements ControlCharacterHolder
{
	/**
	 * The format of the box's control characters.
	 */
	final PortionData target = new PortionData();

	private final IMathElement base;
	private boolean operatorEmulator;
	private boolean noBreak = true;
	private boolean differential;
	private boolean alignmentPoint;
	private byte explicitBreak;

	MathBox(IMathElement base)
	{
		this.base = base;
	}

	public final IMathElement getBase()
	{
		return base;
	}

	public final boolean getOperatorEmulator()
	{
		return operatorEmulator;
	}

	public final void setOperatorEmulator(boolean value)
	{
		operatorEmulator = value;
	}

	/**
	 * True by default: the box is not broken across lines.
	 */
	public final boolean getNoBreak()
	{
		return noBreak;
	}

	public final void setNoBreak(boolean value)
	{
		noBreak = value;
	}

	public final boolean getDifferential()
	{
		return differential;
	}

	public final void setDifferential(boolean value)
	{
		differential = value;
	}

	public final boolean getAlignmentPoint()
	{
		return alignmentPoint;
	}

	public final void setAlignmentPoint(boolean value)
	{
		alignmentPoint = value;
	}

	public final byte getExplicitBreak()
	{
		return explicitBreak;
	}

	public final void setExplicitBreak(byte value)
	{
		explicitBreak = value;
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return childrenOf(base);
	}

	@Override
	public final PortionData getControlCharacterProperties()
	{
		return target;
	}
}
