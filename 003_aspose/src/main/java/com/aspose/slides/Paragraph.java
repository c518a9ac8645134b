package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A paragraph of a text frame: its own ParagraphFormat and the portions that hold the text. The
 * paragraph's text is the portion texts one after another. While the paragraph is in a
 * ParagraphCollection that collection is its parent; it subscribes to the paragraph and is told
 * of every change of the text.
 */
public class Paragraph implements IParagraph, ISlideComponent, ParentComponent, IChangeNotifier
{
	private final ParagraphFormat paragraphFormat;
	private final PortionCollection portions;
	private PortionFormat endParagraphPortionFormat;
	private ParagraphCollection parentCollection;
	private final List<IChangeListener> listeners = new List<IChangeListener>();

	/**
	 * Creates an empty paragraph with nothing set in its format.
	 */
	public Paragraph()
	{
		this.paragraphFormat = new ParagraphFormat(this);
		this.portions = new PortionCollection(this);
	}

	/**
	 * Creates an empty paragraph whose format takes every value of the given format.
	 */
	public Paragraph(ParagraphFormat format)
	{
		this();
		if (format != null)
			this.paragraphFormat.loadFrom(format);
	}

	/**
	 * Creates a detached copy of a paragraph: format, copies of its portions and the format of
	 * the paragraph end.
	 */
	public Paragraph(Paragraph source)
	{
		this();
		copyFrom(source);
	}

	public final ParagraphFormat getParagraphFormat()
	{
		return this.paragraphFormat;
	}

	public final PortionCollection getPortions()
	{
		return this.portions;
	}

	/**
	 * The format of the end of the paragraph (used for an empty paragraph's height), or null.
	 */
	public final PortionFormat getEndParagraphPortionFormat()
	{
		return this.endParagraphPortionFormat;
	}

	public final void setEndParagraphPortionFormat(PortionFormat value)
	{
		this.endParagraphPortionFormat = value;
		onChanged();
	}

	/**
	 * The text of the paragraph: the portion texts one after another.
	 */
	public final String getText()
	{
		return this.portions.getText();
	}

	/**
	 * Replaces the portions with one portion holding the text; it takes the format of the first
	 * old portion.
	 */
	public final void setText(String value)
	{
		Portion first = this.portions.getCount() > 0 ? (Portion)this.portions.get_Item(0) : null;
		Portion portion = new Portion(value);
		if (first != null)
			portion.copyFormatFrom(first);
		this.portions.clear();
		this.portions.add(portion);
	}

	/**
	 * The text as stored in the portions.
	 */
	final String getRawText()
	{
		return this.portions.getText();
	}

	/**
	 * Takes the format, the portions (as copies) and the end format of another paragraph.
	 */
	final void copyFrom(Paragraph source)
	{
		this.paragraphFormat.loadFrom(source.paragraphFormat);
		this.portions.clear();
		for (int i = 0; i < source.portions.getCount(); i++)
			this.portions.add(new Portion((Portion)source.portions.get_Item(i)));
		if (source.endParagraphPortionFormat != null)
		{
			PortionFormat end = new PortionFormat(this);
			end.copyFrom(source.endParagraphPortionFormat);
			this.endParagraphPortionFormat = end;
		}
		else
		{
			this.endParagraphPortionFormat = null;
		}
		onChanged();
	}

	/**
	 * Takes every value of another paragraph's format.
	 */
	final void copyFormatFrom(Paragraph source)
	{
		this.paragraphFormat.loadFrom(source.paragraphFormat);
		onChanged();
	}

	/**
	 * A copy of this paragraph whose format also has the values it leaves unset here taken from
	 * the given (inherited) format. The copy is not added to this paragraph's collection but
	 * names it as its parent, so its effective format resolves through the same text frame.
	 */
	final Paragraph withInheritedFormat(IParagraphFormat inherited)
	{
		Paragraph copy = new Paragraph(this);
		if (inherited != null)
			copy.paragraphFormat.fillUnsetFrom(inherited);
		copy.parentCollection = this.parentCollection;
		return copy;
	}

	/**
	 * The collection that holds the paragraph, or null.
	 */
	final ParagraphCollection getParentCollection()
	{
		return this.parentCollection;
	}

	final void setParentCollection(ParagraphCollection value)
	{
		this.parentCollection = value;
	}

	/**
	 * The auto shape whose text frame holds the paragraph; null for a paragraph of a table cell or
	 * of no text frame.
	 */
	final AutoShape getParentShape()
	{
		TextFrame frame = this.parentCollection != null ? this.parentCollection.getParentTextFrame() : null;
		ParentComponent owner = frame != null ? frame.getParent_Immediate() : null;
		return owner instanceof AutoShape ? (AutoShape) owner : null;
	}

	/**
	 * Drops the laid-out text of the frame that holds the paragraph (the paragraph's lines are
	 * kept in the frame's layout), so the paragraph is measured again on the next render.
	 */
	final void resetLayout()
	{
		TextFrame frame = this.parentCollection != null ? this.parentCollection.getParentTextFrame() : null;
		if (frame != null)
			frame.layout.reset();
	}

	/**
	 * The bounds of the paragraph as its text frame lays it out (see ParagraphBoundsProvider).
	 */
	final IBoundsProvider getLayout()
	{
		return new ParagraphBoundsProvider(this);
	}

	/**
	 * The position of the paragraph in its collection, or -1 when it is in none.
	 */
	final int getIndex()
	{
		return this.parentCollection != null ? this.parentCollection.indexOfParagraph(this) : -1;
	}

	public final ParentComponent getParent_Immediate()
	{
		return this.parentCollection;
	}

	public final IBaseSlide getSlide()
	{
		return this.parentCollection != null ? this.parentCollection.getSlide() : null;
	}

	public final IPresentation getPresentation()
	{
		return this.parentCollection != null ? this.parentCollection.getPresentation() : null;
	}

	public final void subscribe(IChangeListener listener)
	{
		if (!this.listeners.containsItem(listener))
			this.listeners.addItem(listener);
	}

	public final void unsubscribe(IChangeListener listener)
	{
		this.listeners.removeItem(listener);
	}

	/**
	 * Tells the subscribed listeners that the paragraph changed.
	 */
	final void onChanged()
	{
		for (int i = 0; i < this.listeners.size(); i++)
			this.listeners.get_Item(i).notify(this);
	}
}
