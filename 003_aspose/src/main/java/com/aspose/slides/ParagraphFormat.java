package com.aspose.slides;

/**
 * The format of a paragraph or of one level of a text style: alignment, spacing, margins,
 * indent, bullet, tabs and the default portion format. The state lives in ParagraphFormatImpl;
 * this class is the name the document model uses and holds the constructors its owners call.
 */
public class ParagraphFormat extends ParagraphFormatImpl
{
	/**
	 * Creates an unset paragraph format held by the given parent (may be null).
	 */
	public ParagraphFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Creates a paragraph format held by the given parent with the values of another format.
	 */
	public ParagraphFormat(IParagraphFormat source, ParentComponent parent)
	{
		super(parent);
		loadFrom(source);
	}

	/**
	 * The nearest slide component above this format (a paragraph, a text style of a slide ...),
	 * or null.
	 */
	final ISlideComponent getParent_ISlideComponent()
	{
		ISlideComponent[] found = new ISlideComponent[1];
		ComponentLookup.findAncestor(ISlideComponent.class, getParent_Immediate(), found);
		return found[0];
	}

	/**
	 * The slide the format is on, or null.
	 */
	final IBaseSlide getSlide()
	{
		ISlideComponent component = getParent_ISlideComponent();
		return component != null ? component.getSlide() : null;
	}

	/**
	 * The bullet of this paragraph format.
	 */
	final BulletFormat getBulletInternal()
	{
		return (BulletFormat) getBullet();
	}

	/**
	 * The tab stops of this paragraph format.
	 */
	final TabCollection getTabsInternal()
	{
		return (TabCollection) getTabs();
	}

	/**
	 * The number of tab stops this format sets itself.
	 */
	final int getTabCount()
	{
		return getTabs().size();
	}

	/**
	 * The default portion format of this paragraph format (its own values for the text runs).
	 */
	final PortionFormat getDefaultPortionFormatInternal()
	{
		return (PortionFormat) getDefaultPortionFormat();
	}

	private ParagraphEffectiveData effectiveData;

	/**
	 * The paragraph format with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public IParagraphFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * A new format, held by this format's parent, with the values of sourceFormat; where the
	 * source leaves a value unset, this format's value is taken.
	 */
	final ParagraphFormat resolve(IParagraphFormat sourceFormat)
	{
		ParagraphFormat result = new ParagraphFormat(sourceFormat, getParent_Immediate());
		result.fillUnsetFrom(this);
		return result;
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final ParagraphEffectiveData getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new ParagraphEffectiveData(this, null);
		effectiveData.updateEffective(ParagraphEffectiveData.class);
		return effectiveData;
	}
}
