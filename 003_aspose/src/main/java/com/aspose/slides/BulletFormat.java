package com.aspose.slides;

/**
 * The bullet of a paragraph format: type (none, symbol, numbered, picture), character and font,
 * numbering style and start, color, height and picture. The state lives in BulletFormatImpl;
 * this class is the name the document model uses and holds the constructor its owners call.
 */
public class BulletFormat extends BulletFormatImpl
{
	/**
	 * Creates an unset bullet held by the given paragraph format.
	 */
	BulletFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * True when the bullet type is set on this format itself, not left to be inherited (-1).
	 */
	final boolean isTypeDefined()
	{
		return getType() != BulletType.NotDefined;
	}

	/**
	 * True when the bullet type is left to be inherited (-1), the opposite of isTypeDefined.
	 */
	final boolean isInherited()
	{
		return !isTypeDefined();
	}

	private BulletFormatEffective effectiveData;

	/**
	 * The bullet with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public IBulletFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final BulletFormatEffective getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new BulletFormatEffective(this);
		effectiveData.updateEffective(BulletFormatEffective.class);
		return effectiveData;
	}
}
