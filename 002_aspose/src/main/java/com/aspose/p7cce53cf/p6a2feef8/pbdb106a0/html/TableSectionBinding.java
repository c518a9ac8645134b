/*
 * Exposes a TableSection to script code: four string attributes, the rows collection, and the
 * insertRow and deleteRow methods. resolveHandler looks up the handler name's index in
 * propertyNames and calls the matching accessor. The two methods first check that exactly one
 * argument was passed. insertRow returns the new row wrapped as a TableRow object, and deleteRow
 * returns undefinedValue.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.html.elements.NamedItemCollection2;
import com.aspose.html.elements.TableRow;
import com.aspose.html.elements.TableSection;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.MemberNames;
import com.aspose.slides.ms.lang.TypeConverter;

public class TableSectionBinding extends PropertyHost
{
	private static final ParameterType wrapperType = TypeConverter.toParameterType(TableSection.class);
	/**
	 * Indices 0 to 7 are the get_/set_ pairs for align, ch, chOff and vAlign, 8 is get_rows, and 9
	 * and 10 are the two methods; the case labels depend on this order.
	 */
	private static final MemberNames propertyNames = new MemberNames("get_align", "set_align", "get_ch", "set_ch", "get_chOff", "set_chOff", "get_vAlign", "set_vAlign", "get_rows", "insertRow", "deleteRow");
	/**
	 * rows is declared with 1 and has only get_rows in propertyNames, while the four attributes
	 * use 3 and have both handlers.
	 */
	@Override
	public void registerProperties( )
	{
		addMethod("insertRow");
		addMethod("deleteRow");
		defineProperty("align", 3);
		defineProperty("ch", 3);
		defineProperty("chOff", 3);
		defineProperty("vAlign", 3);
		defineProperty("rows", 1);
	}

	@Override
	public ParameterType getTypeInfo( )
	{
		return wrapperType;
	}

	/**
	 * Casts the unwrapped target to TableSection; "get_ch" at index 2 reads getChar, and
	 * "set_chOff" at index 5 writes setCharOff.
	 */
	@Override
	protected Value resolveHandler(String name, Value target, Value[] arguments)
	{
		com.aspose.html.elements.TableSection 	TableSection = (com.aspose.html.elements.TableSection) target.unwrap();
		switch(propertyNames.indexOf(name))
		{
			case 0: //get_align
			{
				return wrapString(TableSection.getAlign());
			}
			case 1: //set_align
			{
				TableSection.setAlign(arguments[0].toString());
				break;
			}
			case 2: //get_ch
			{
				return wrapString(TableSection.getChar());
			}
			case 3: //set_ch
			{
				TableSection.setChar(arguments[0].toString());
				break;
			}
			case 4: //get_chOff
			{
				return wrapString(TableSection.getCharOff());
			}
			case 5: //set_chOff
			{
				TableSection.setCharOff(arguments[0].toString());
				break;
			}
			case 6: //get_vAlign
			{
				return wrapString(TableSection.getVAlign());
			}
			case 7: //set_vAlign
			{
				TableSection.setVAlign(arguments[0].toString());
				break;
			}
			case 8: //get_rows
			{
				// The rows are returned as an object typed as NamedItemCollection2, not copied
				// into a script array.
				return wrapObject(TableSection.getRows(), TypeConverter.toParameterType(NamedItemCollection2.class));
			}
			case 9: //insertRow
			{
				// Both methods require exactly one argument: a call with zero or two arguments
				// throws "invalid arguments count." before the section is touched.
				if ((ArrayBase.wrap(arguments)).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}

				// The single argument is converted with toInt and used as the insertion index; the
				// created row is wrapped with the TableRow parameter type.
				return wrapObject(TableSection.insertRow(arguments[0].toInt()), TypeConverter.toParameterType(TableRow.class));
			}
			case 10: //deleteRow
			{
				if ((ArrayBase.wrap(arguments)).getLength() != 1)
				{
					throw new ScriptException("invalid arguments count.");
				}

				// The row index comes from arguments[0].toInt(), and nothing is returned to the
				// script beyond undefinedValue.
				TableSection.deleteRow(arguments[0].toInt());
				break;
			}
			default:
			{
				throw new ScriptException("unknown function");
			}
		}

		return undefinedValue();
	}

	@Override
	protected ParameterType getDefaultType( )
	{
		return TypeConverter.toParameterType(HtmlElement.class);
	}
}
