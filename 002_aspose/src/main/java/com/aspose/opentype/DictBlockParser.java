/*
 * Parses a block opened by "dict begin" or "dict dup begin" and closed by "end", using one
 * PrivateDictParser child. Each entry that child reports through accept is added to the holder's
 * NamedValueList, and reset replaces the holder before the base reset.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class DictBlockParser extends ParsedTable
{
	private FontDictHolder holder;

	public DictBlockParser(BinaryBlock source, ParsedTable parent)
	{
		this(source, parent, false);
	}

	public DictBlockParser(BinaryBlock source, ParsedTable parent, boolean includeDictBlocks)
	{
		super(source, parent);
		setSkipping(true);
		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("dict begin"), EncodingHolder.getDefault().getBytes("dict dup begin") };
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes("end") };
		// The child gets includeDictBlocks and nested false, so any DictBlockParser it creates has
		// includeDictBlocks false and nesting stops there.
		super.setChildren(new ContextMatchNode[] { new PrivateDictParser(source, this, includeDictBlocks, false) });
	}

	public FontDictHolder attachChildren()
	{
		return holder;
	}	

	public void setHolder(FontDictHolder value)
	{
		holder = value;
	}

	@Override
	public void reset()
	{
		holder = new FontDictHolder();
		super.reset();
	}

	@Override
	protected void recordPosition(int position)
	{
		super.recordPosition(position);
	}

	@Override
	public void accept(Object child)
	{
		PrivateDictParser pdp = TypeConverter.castOrNull(child, PrivateDictParser.class);
		if (pdp != null)
			holder.getDict().add(pdp.getState());
		super.accept(child);
	}
}
