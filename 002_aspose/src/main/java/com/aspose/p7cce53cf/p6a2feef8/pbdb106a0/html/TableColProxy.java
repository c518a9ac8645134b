/*
 * Exposes a TableCol element to scripts through the PropertyHost bridge. Six read-write properties
 * are registered, and resolveHandler dispatches their get_/set_ names to the element by their
 * position in the list. The script names ch and chOff reach the element's getChar/setChar and
 * getCharOff/setCharOff.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the TableColProxy proxy.
*/
public class TableColProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableCol.class);

	/**
	 * The twelve names come in get/set pairs, so each getter sits at an even index and its setter
	 * at the next odd one, for example get_vAlign at 8 and set_vAlign at 9.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_align", "set_align", "get_ch", "set_ch", "get_chOff", "set_chOff", 
		"get_span", "set_span", "get_vAlign", "set_vAlign", "get_width", "set_width");

	@Override
	public void registerProperties()
	{
		this.defineProperty("align", 3);
		this.defineProperty("ch", 3);
		this.defineProperty("chOff", 3);
		this.defineProperty("span", 3);
		this.defineProperty("vAlign", 3);
		this.defineProperty("width", 3);
	}

	@Override
	public com.aspose.slides.ms.convert.ParameterType getTypeInfo()
	{
		return elementType;
	}

	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value target, com.aspose.javascript.Value[] args)
	{
		// The cast requires a TableCol; any other wrapped type throws ClassCastException.
		com.aspose.html.elements.TableCol table = (com.aspose.html.elements.TableCol)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0: //get_align
				return this.wrapString(table.getAlign());
			case 1: //set_align
				table.setAlign(((args[0].toString())));
				break;
			case 2: //get_ch
				return this.wrapString(table.getChar());
			case 3: //set_ch
				{
						table.setChar((args[0].toString()));
				}
				break;
			case 4: //get_chOff
				return this.wrapString(table.getCharOff());
			case 5: //set_chOff
				{
						table.setCharOff((args[0].toString()));
				}
				break;
			case 6: //get_span
				return this.wrapInt(table.getAbbr());
			case 7: //set_span
				// span is the one int property here and is converted with toInt; the other
				// properties are strings.
				table.setAbbr((args[0].toInt()));
				break;
			case 8: //get_vAlign
				return this.wrapString(table.getVAlign());
			case 9: //set_vAlign
				table.setVAlign((args[0].toString()));
				break;
			case 10: //get_width
				return this.wrapString(table.getWidth());
			case 11: //set_width
				table.setWidth((args[0].toString()));
				break;
			// Any index without a case above throws ScriptException "unknown function".
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Setter cases end here and return undefined.
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
