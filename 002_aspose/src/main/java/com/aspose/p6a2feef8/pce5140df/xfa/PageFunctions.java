/*
 * Exposes a LayoutContext to script as thirteen methods plus a ready property. resolveHandler maps
 * each name to an index and answers from the context. The page and span queries need a Nameable
 * first argument and give undefined while isReversed is false. The page counts come from getCount,
 * and seven geometry and relayout names give undefined. ready reports isReversed, and names the
 * switch does not match throw a ScriptException.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.p6a2feef8.nodes2.LayoutContext;
import com.aspose.p6a2feef8.nodes2.Nameable;
import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.lang.TypeConverter;

public class PageFunctions extends PropertyHost
{
	final static ParameterType elementType
					= TypeConverter.typeOf(LayoutContext.class);

	/**
	 * Each string's position is its case number below; the absolute and plain variants sit next to
	 * each other, so one branch serves both.
	 */
	private static final StringSwitch nameIndex
					= new StringSwitch("absPage",
							"page",
							"absPageCount",
							"pageCount",
							"absPageSpan",
							"pageSpan",
							"pageContent",
							"h",
							"relayout",
							"relayoutPageArea",
							"w",
							"x",
							"y",
							"get_ready"
							);

	@Override
	public void registerProperties()
	{

		this.addMethod("absPage");
		this.addMethod("absPageCount");
		this.addMethod("absPageSpan");
		this.addMethod("h");
		this.addMethod("page");
		this.addMethod("pageContent");
		this.addMethod("pageCount");
		this.addMethod("pageSpan");
		this.addMethod("relayout");
		this.addMethod("relayoutPageArea");
		this.addMethod("w");
		this.addMethod("x");
		this.addMethod("y");
		// ready is defined as a property with a different flag from the methods; only its getter
		// get_ready appears in the switch.
		this.defineProperty("ready", 1);
	}

	@Override
	public ParameterType getTypeInfo()
	{
		return elementType;
	}

	@Override
	protected Value resolveHandler(String name, Value thisObj, Value[] args)
	{
		LayoutContext layoutContext = (LayoutContext)thisObj.getObject();
		switch (nameIndex.indexOf(name))
		{
			case 0: // absPage
			case 1: // page
			{
				// isReversed gates the page queries: while it is false the answer is undefined and
				// args[0] is never read, so a missing argument only matters once the flag is true.
				if (!layoutContext.isReversed())
				{
					return this.undefinedValue();
				}
				// The first argument is unwrapped and cast to Nameable; a value of any other type
				// fails the cast.
				return this.wrapNumber(layoutContext.getFirstIndex((Nameable)args[0].unwrap()));
			}
			case 2: // absPageCount
			case 3: // pageCount
				// Both names return the same getCount value and read no arguments.
				return this.wrapNumber(layoutContext.getCount());
			case 4: // absPageSpan
			case 5: // pageSpan
			{
				if (!layoutContext.isReversed())
				{
					return this.undefinedValue();
				}
				return this.wrapNumber(layoutContext.countOf((Nameable)args[0].unwrap()));
			}
			case 6: // pageContent
			{
				// pageContent and the six names after it are accepted but not computed; each
				// returns undefined without using the context.
				return this.undefinedValue();
			}
			case 7: // h
			{
				return this.undefinedValue();
			}
			case 8: // relayout
			{
				return this.undefinedValue();
			}
			case 9: // relayoutPageArea
			{
				return this.undefinedValue();
			}
			case 10: // w
			{
				return this.undefinedValue();
			}
			case 11: // x
			{
				return this.undefinedValue();
			}
			case 12: // y
			{
				return this.undefinedValue();
			}
			case 13: // get_ready
				// Reports the same flag that gates page and pageSpan, so script can check it
				// before asking for page numbers.
				return this.wrapBoolean(layoutContext.isReversed());
			default:
				throw new ScriptException("unknown function");
		}
	}

}
