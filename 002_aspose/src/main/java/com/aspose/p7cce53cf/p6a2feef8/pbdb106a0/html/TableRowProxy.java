/*
 * Exposes a TableRow element to scripts. registerProperties declares insertCell and deleteCell
 * plus eight properties, and resolveHandler maps each name, through its index in memberNames, to a
 * call on the unwrapped row. rowIndex, sectionRowIndex and cells are read-only and come back as
 * wrapped ints or a NamedItemCollection2. The alignment attributes cross as strings, and
 * insertCell returns the new cell wrapped as HtmlTableCellElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the TableRowProxy proxy.
*/
public class TableRowProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Descriptor for TableRow, built once and returned by getTypeInfo.
	 */
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableRow.class);

	/**
	 * The list holds 15 names: the three read-only getters take indexes 0 to 2, the get/set pairs
	 * take 3 to 12, and insertCell and deleteCell take 13 and 14.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_rowIndex", "get_sectionRowIndex", "get_cells", "get_align", "set_align", "get_bgColor", 
		"set_bgColor", "get_ch", "set_ch", "get_chOff", "set_chOff", "get_vAlign", 
		"set_vAlign", "insertCell", "deleteCell");

	@Override
	public void registerProperties()
	{
		this.addMethod("insertCell");
		this.addMethod("deleteCell");

		// Properties registered with 1 have no set_ entry in memberNames, while those registered
		// with 3 have one.
		this.defineProperty("rowIndex", 1);
		this.defineProperty("sectionRowIndex", 1);
		this.defineProperty("cells", 1);
		this.defineProperty("align", 3);
		this.defineProperty("bgColor", 3);
		this.defineProperty("ch", 3);
		this.defineProperty("chOff", 3);
		this.defineProperty("vAlign", 3);
	}

	/**
	 Gets the type information of the object.
	 @return The type information.
	*/
	@Override
	public com.aspose.slides.ms.convert.ParameterType getTypeInfo()
	{
		return elementType;
	}

	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value target, com.aspose.javascript.Value[] args)
	{
		// table is the unwrapped TableRow; any other wrapped type throws ClassCastException.
		com.aspose.html.elements.TableRow table = (com.aspose.html.elements.TableRow)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0: //get_rowIndex
				return this.wrapInt(table.getRowIndex());
			case 1: //get_sectionRowIndex
				return this.wrapInt(table.getSectionRowIndex());			
			case 2: //get_cells
				return this.wrapObject(table.getCells(),com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.NamedItemCollection2.class));
			case 3: //get_align
				return this.wrapString(table.getAlign());
			case 4: //set_align
				table.setAlign(args[0].toString());
				break;
			case 5: //get_bgColor
				return this.wrapString(table.getBgcolor());
			case 6: //set_bgColor
				table.setBgcolor(args[0].toString());
				break;
			case 7: //get_ch
				// The script properties ch and chOff read and write the row through
				// getChar/setChar and getCharOff/setCharOff.
				return this.wrapString(table.getChar());
			case 8: //set_ch
				table.setChar(args[0].toString());
				break;
			case 9: //get_chOff
				return this.wrapString(table.getCharOff());
			case 10: //set_chOff
				table.setCharOff(args[0].toString());
				break;
			case 11: //get_vAlign
				return this.wrapString(table.getVAlign());
			case 12: //set_vAlign
				table.setVAlign(args[0].toString());
				break;
			case 13: //insertCell
			{
				// insertCell requires exactly one argument, converted with toInt; any other count
				// throws "invalid arguments count."
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
				return this.wrapObject(table.insertCell(args[0].toInt()),com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlTableCellElement.class));
			}
			case 14: //deleteCell	
			{
				// deleteCell uses the same check, then returns undefined after table.deleteCell
				// runs.
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
				table.deleteCell(args[0].toInt());
			}
			break;
			default:
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Setters and deleteCell reach this point and return undefined.
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
