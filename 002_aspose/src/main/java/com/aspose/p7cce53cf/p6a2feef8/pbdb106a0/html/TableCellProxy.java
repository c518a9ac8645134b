/*
 * Maps script access on an HtmlTableCellElement onto the element's Java accessors.
 * registerProperties publishes fifteen properties, and resolveHandler turns each get_ or set_ name
 * into a case index through memberNames, then calls the matching getter or setter on the unwrapped
 * cell. Values are converted in both directions with wrapString/toString, wrapInt/toInt and
 * wrapBoolean/toBoolean. Setters take their value from args[0] and return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the TableCellProxy proxy.
*/
public class TableCellProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Descriptor of HtmlTableCellElement, computed once when the class loads and returned by
	 * getTypeInfo.
	 */
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlTableCellElement.class);

	/**
	 * The list holds 29 names, and each name's zero-based position is its case label: get_colSpan
	 * is 13 and set_width is 28. The list and the switch must therefore change together.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_cellIndex", "get_abbr", "set_abbr", "get_align", "set_align", "get_axis", 
		"set_axis", "get_bgColor", "set_bgColor", "get_ch", "set_ch", "get_chOff", 
		"set_chOff", "get_colSpan", "set_colSpan", "get_headers", "set_headers", "get_height", 
		"set_height", "get_noWrap", "set_noWrap", "get_rowSpan", "set_rowSpan", "get_scope", 
		"set_scope", "get_vAlign", "set_vAlign", "get_width", "set_width");

	@Override
	public void registerProperties()
	{
		// cellIndex is registered with 1 and has no set_ entry; the other properties use 3 and
		// have both accessors.
		this.defineProperty("cellIndex", 1);
		this.defineProperty("abbr", 3);
		this.defineProperty("align", 3);
		this.defineProperty("axis", 3);
		this.defineProperty("bgColor", 3);
		this.defineProperty("ch", 3);
		this.defineProperty("chOff", 3);
		this.defineProperty("colSpan", 3);
		this.defineProperty("headers", 3);
		this.defineProperty("height", 3);
		this.defineProperty("noWrap", 3);
		this.defineProperty("rowSpan", 3);
		this.defineProperty("scope", 3);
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
        // table is the unwrapped HtmlTableCellElement; a target wrapping any other type throws
        // ClassCastException.
        com.aspose.html.elements.HtmlTableCellElement table = (com.aspose.html.elements.HtmlTableCellElement)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0: //get_cellIndex
				// cellIndex has only this get_ case, so scripts can read it but not assign it.
				return this.wrapInt(table.getCellIndex());
			case 1: //get_abbr
				return this.wrapString(table.getAbbr());
			case 2: //set_abbr
			{
					table.setAbbr(args[0].toString());
			}
			break;
			case 3: //get_align
				return this.wrapString(table.getAlign());
			case 4: //set_align
			{
				table.setAlign(args[0].toString());
			}
			break;
			case 5: //get_axis
				return this.wrapString(table.getAxis());
			case 6: //set_axis
			{
					table.setAxis(args[0].toString());
			}
			break;
			case 7: //get_bgColor
				return this.wrapString(table.getBgcolor());
			case 8: //set_bgColor
			{
					table.setBgcolor(args[0].toString());
			}
			break;
			case 9: //get_ch
				return this.wrapString(table.getCh());
			case 10: //set_ch
			{
					table.setCh(args[0].toString());
			}
			break;
			case 11: //get_chOff
				return this.wrapString(table.getChOff());
			case 12: //set_chOff
			{
					table.setChOff(args[0].toString());
			}
			break;
			case 13: //get_colSpan
				// colSpan and rowSpan cross as ints through wrapInt and toInt, while height and
				// width stay strings.
				return this.wrapInt(table.getColSpan());
			case 14: //set_colSpan
			{
				table.setColSpan(args[0].toInt());
			}
			break;
			case 15: //get_headers
				return this.wrapString(table.getHeaders());
			case 16: //set_headers
			{
					table.setHeaders(args[0].toString());
			}
			break;
			case 17: //get_height
				return this.wrapString(table.getHeight());
			case 18: //set_height
			{
					table.setHeight(args[0].toString());
			}
			break;
			case 19: //get_noWrap
				// noWrap is the only boolean in this switch, and its setter converts the value
				// with toBoolean.
				return this.wrapBoolean(table.isNoWrap());
			case 20: //set_noWrap
			{
					table.setNoWrap(args[0].toBoolean());
			}
			break;
			case 21: //get_rowSpan
				return this.wrapInt(table.getRowSpan());
			case 22: //set_rowSpan
			{
					table.setRowSpan(args[0].toInt());
			}
			break;
			case 23: //get_scope
				return this.wrapString(table.getScope());
			case 24: //set_scope
			{
					table.setScope(args[0].toString());
			}
			break;
			case 25: //get_vAlign
				return this.wrapString(table.getVAlign());
			case 26: //set_vAlign
			{
					table.setVAlign(args[0].toString());
			}
			break;
			case 27: //get_width
				return this.wrapString(table.getWidth());
			case 28: //set_width
			{
					table.setWidth(args[0].toString());
			}
			break;
			// Any index without a case above throws ScriptException "unknown function".
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Setter cases break out of the switch and return the script undefined value.
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
