/*
 * Parses dictionary entries that open with '/' and close at "def", its readonly, executeonly or
 * noaccess forms, "ND", "|-" or "end". Child parsers handle names, procedures, braces, arrays,
 * strings, Type 1 data, numbers, words and, when includeDictBlocks is set, dict blocks. accept
 * copies each child's result into the shared NamedValue state: the SpaceTokenReader supplies the
 * entry name, and the other children supply the value plus an index code. Numbers also go onto the
 * stack, which keeps growing until reset.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class PrivateDictParser extends ParsedTable implements StackHolder
{
	private NamedValue state;
	private Stack stack;
	
	public PrivateDictParser(BinaryBlock source, ParsedTable parent, boolean includeDictBlocks, boolean nested)
	{
		super(source, parent);
		lookaheadSequences = new byte[][] { EncodingHolder.getDefault().getBytes("/") };
		inputSequences = new byte[][] { EncodingHolder.getDefault().getBytes("end"), EncodingHolder.getDefault().getBytes("def"), EncodingHolder.getDefault().getBytes("readonly def"), EncodingHolder.getDefault().getBytes("executeonly def"), EncodingHolder.getDefault().getBytes("noaccess def"), EncodingHolder.getDefault().getBytes("ND\r"), EncodingHolder.getDefault().getBytes("ND\n"), EncodingHolder.getDefault().getBytes("|-\r"), EncodingHolder.getDefault().getBytes("|-\n") };
		
		ArrayList children = new ArrayList();
		// The SpaceTokenReader must stay first, since reset casts getChildren()[0] to it.
		children.addItem(new SpaceTokenReader(this, source.getData()));
		
		ProcedureParser procedureParser = new ProcedureParser(source, this);
		children.addItem(procedureParser);
		children.addItem(new BraceTokenReader(this, source.getData()));
		children.addItem(new ArrayParser(this, source.getData()));
		children.addItem(new StringParser(this, source.getData()));
		
		Type1FontParser2 t1parser = new Type1FontParser2(source, this);
		children.addItem(t1parser);
		children.addItem(new NameParser(this, source.getData()));
		children.addItem(new NumberTokenReader(this, source.getData()));
		
		if (includeDictBlocks)
			children.addItem(new DictBlockParser(source, this, nested));
		
		children.addItem(new WordParser(this, source.getData()));
		setChildren((ContextMatchNode[]) ArrayBase.unwrap(children.toArray(TypeConverter.typeOf(ContextMatchNode.class))));
	}
	
	public NamedValue getState()
	{
		return state;
	}

	public void setState(NamedValue value)
	{
		state = value;
	}

	@Override
	public com.aspose.slides.Collections.Generic.Stack getStack()
	{
		return stack;
	}

	@Override
	public void setStack(Stack value)
	{
		stack = value;
	}

	@Override
	public void reset()
	{
		state = new NamedValue();
		stack = new Stack();
		// The space reader is re-enabled on each reset; accept takes the entry name from it.
		SpaceTokenReader reader = (SpaceTokenReader) getChildren()[0];
		reader.setEnabled(true);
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
		SpaceTokenReader reader = TypeConverter.castOrNull(child, SpaceTokenReader.class);
		if (reader != null)
		{
			state.setName(reader.getToken());
		}
		else
		{
			NameParser namer = TypeConverter.castOrNull(child, NameParser.class);
			if (namer != null)
			{
				// Names, strings and words are stored as text with index 0.
				state.setValue(namer.attachChildren());
				state.setIndex(0);
			}
			else
			{
				StringParser stringer = TypeConverter.castOrNull(child, StringParser.class);
				if (stringer != null)
				{
					state.setValue(stringer.attachChildren());
					state.setIndex(0);
				}
				else
				{
					WordParser worder = TypeConverter.castOrNull(child, WordParser.class);
					if (worder != null)
					{
						state.setValue(worder.attachChildren());
						state.setIndex(0);
					}
					else
					{
						BraceTokenReader btr = TypeConverter.castOrNull(child, BraceTokenReader.class);
						if (btr != null)
						{
							// Brace tokens and arrays are stored with index 5.
							state.setValue(btr.getToken());
							state.setIndex(5);
						}
						else
						{
							ArrayParser arr = TypeConverter.castOrNull(child, ArrayParser.class);
							if (arr != null)
							{
								state.setValue(arr.attachChildren());
								state.setIndex(5);
							}
							else
							{
								NumberTokenReader ntr = TypeConverter.castOrNull(child, NumberTokenReader.class);
								if (ntr != null)
								{
									// Numbers get index 2 and are pushed on the stack. The lenIV
									// check relies on the name already set from the space reader,
									// so a name "lenIV" followed by 4 sets the source word size to
									// 4.
									state.setValue(ntr.getValue());
									state.setIndex(2);
									getStack().push(ntr.getValue());
									if ("lenIV".equals(state.getName()))
										getSource().setWordSize((int) ntr.getValue());
								}
								else
								{
									Type1FontParser2 t1fp = TypeConverter.castOrNull(child, Type1FontParser2.class);
									if (t1fp != null)
									{
										// Type1FontParser2 results take index 4, dict blocks 3 and
										// procedures 8. Any other child type leaves state
										// unchanged but still reaches the base accept.
										state.setValue(t1fp.attachChildren());
										state.setIndex(4);
									}
									else
									{
										DictBlockParser dbp = TypeConverter.castOrNull(child, DictBlockParser.class);
										if (dbp != null)
										{
											state.setValue(dbp.attachChildren());
											state.setIndex(3);
										}
										else
										{
											ProcedureParser pp = TypeConverter.castOrNull(child, ProcedureParser.class);
											if (pp != null)
											{
												state.setValue(pp.getProcedure());
												state.setIndex(8);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		super.accept(child);
	}
}
