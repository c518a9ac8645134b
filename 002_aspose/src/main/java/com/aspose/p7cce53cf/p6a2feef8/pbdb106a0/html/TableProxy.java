/*
 * Gives scripts access to a Table element. registerProperties publishes eight methods and fourteen
 * properties, and resolveHandler routes each accessor or method name to the unwrapped table by its
 * index in memberNames. Section and collection getters wrap their results as objects tagged with a
 * ParameterType (HtmlCaptionElement, TableSection, NamedItemCollection2, TableRow), while scalar
 * attributes cross as strings. The create methods return the section they get or create; setters
 * and delete methods return undefined; insertRow and deleteRow first check for exactly one
 * argument.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

/**
 Represents the TableProxy proxy.
*/
public class TableProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost
{
	/**
	 * Descriptor for Table, built once and returned by getTypeInfo.
	 */
	private final static com.aspose.slides.ms.convert.ParameterType elementType = com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.Table.class);

	/**
	 * The list holds 36 names, and each name's index is its case label, so get_caption is 0,
	 * createTHead is 28 and deleteRow is 35.
	 */
	private static final com.aspose.slides.ms.lang.StringSwitchMap memberNames = new com.aspose.slides.ms.lang.StringSwitchMap(
		"get_caption", "set_caption", "get_tHead", "set_tHead", "get_tFoot", "set_tFoot", 
		"get_rows", "set_rows", "get_tBodies", "set_tBodies", "get_align", "set_align", 
		"get_bgColor", "set_bgColor", "get_border", "set_border", "get_cellPadding", 
		"set_cellPadding", "get_cellSpacing", "set_cellSpacing", "get_frame", "set_frame", 
		"get_rules", "set_rules", "get_summary", "set_summary", "get_width", "set_width", 
		"createTHead", "deleteTHead", "createTFoot", "deleteTFoot", "createCaption", 
		"deleteCaption", "insertRow", "deleteRow");

	@Override
	public void registerProperties()
	{
		// The method names registered here match entries 28 to 35 of memberNames.
		this.addMethod("createTHead");
		this.addMethod("deleteTHead");

		this.addMethod("createTFoot");
		this.addMethod("deleteTFoot");

		this.addMethod("createCaption");
		this.addMethod("deleteCaption");

		this.addMethod("insertRow");
		this.addMethod("deleteRow");

		// Every property here is registered with 3, and each one has both a get_ and a set_ entry
		// in memberNames.
		this.defineProperty("caption", 3);
		this.defineProperty("tHead", 3);
		this.defineProperty("tFoot", 3);
		this.defineProperty("rows", 3);
		this.defineProperty("tBodies", 3);
		this.defineProperty("align", 3);
		this.defineProperty("bgColor", 3);
		this.defineProperty("border", 3);
		this.defineProperty("cellPadding", 3);
		this.defineProperty("cellSpacing", 3);
		this.defineProperty("frame", 3);
		this.defineProperty("rules", 3);
		this.defineProperty("summary", 3);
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
		// The cast requires a Table; any other wrapped type throws ClassCastException.
		com.aspose.html.elements.Table table = (com.aspose.html.elements.Table)target.unwrap();

		switch (memberNames.indexOf(name))
		{
			case 0: //get_caption
				// The caption is wrapped as HtmlCaptionElement and the head and foot as
				// TableSection, which sets the type the script receives.
				return this.wrapObject(table.getCaption(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlCaptionElement.class));
			case 1: //set_caption
				break;
			case 2: //get_tHead
				return this.wrapObject(table.getTHead(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableSection.class));
			case 3: //set_tHead
				break;
			case 4: //get_tFoot
				return this.wrapObject(table.getTFoot(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableSection.class));
			case 5: //set_tFoot
				break;
			case 6: //get_rows
				// rows and tBodies are both exposed as NamedItemCollection2.
				return this.wrapObject(table.getRows(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.NamedItemCollection2.class));
			case 7: //set_rows
				break;
			case 8: //get_tBodies
				return this.wrapObject(table.getTBodies(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.NamedItemCollection2.class));
			case 9: //set_tBodies
				break;
			case 10: //get_align
				return this.wrapString(table.getAlign());
			case 11: //set_align
				table.setAlign(((args[0].toString())));
				break;
			case 12: //get_bgColor
				return this.wrapString(table.getBgcolor());
			case 13: //set_bgColor
				table.setBgcolor(((args[0].toString())));
				break;
			case 14: //get_border
				// border, cellPadding and cellSpacing are passed as strings, not numbers.
				return this.wrapString(table.getBorder());
			case 15: //set_border
				table.setBorder(((args[0].toString())));
				break;
			case 16: //get_cellPadding
				return this.wrapString(table.getCellPadding());
			case 17: //set_cellPadding
				table.setCellPadding(((args[0].toString())));
				break;
			case 18: //get_cellSpacing
				return this.wrapString(table.getCellSpacing());
			case 19: //set_cellSpacing
				table.setCellSpacing(((args[0].toString())));
				break;
			case 20: //get_frame
				return this.wrapString(table.getFrame());
			case 21: //set_frame
				table.setFrame(((args[0].toString())));
				break;
			case 22: //get_rules
				return this.wrapString(table.getRules());
			case 23: //set_rules
				table.setRules(((args[0].toString())));
				break;
			case 24: //get_summary
				return this.wrapString(table.getSummary());
			case 25: //set_summary
				table.setSummary(((args[0].toString())));
				break;
			case 26: //get_width
				return this.wrapString(table.getWidth());
			case 27: //set_width
				table.setWidth(((args[0].toString())));
				break;
			case 28: //createTHead
			{
				// Unlike deleteTHead, createTHead returns a value: the wrapped section from
				// getOrCreateTHead.
				return this.wrapObject(table.getOrCreateTHead(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableSection.class));
			}
			case 29: //deleteTHead
			{
				table.deleteTHead();
			}
			break;
			case 30: //createTFoot
			{
				return this.wrapObject(table.getOrCreateTFoot(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableSection.class));
			}
			case 31: //deleteTFoot
			{
				table.deleteTFoot();
			}
			break;
			case 32: //createCaption
			{
				return this.wrapObject(table.getOrCreateCaption(), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.HtmlCaptionElement.class));
			}
			case 33: //deleteCaption
			{
				table.deleteCaption();
			}
			break;
			case 34: //insertRow
			{
				// insertRow needs exactly one argument, converted with toInt, so insertRow() or
				// insertRow(0, x) throws "invalid arguments count."
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
				// The row returned by table.insertRow is wrapped as TableRow for the script.
				return this.wrapObject(table.insertRow(args[0].toInt()), com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.html.elements.TableRow.class));
			}
			case 35: //deleteRow
			{
				// deleteRow applies the same one-argument check before it converts args[0] with
				// toInt.
				if (com.aspose.slides.ms.System.ArrayBase.wrap(args).getLength() != 1) throw new com.aspose.javascript.ScriptException("invalid arguments count.");
              table.deleteRow(args[0].toInt());
			}
			break;
			default:
				// Any index without a case above throws ScriptException "unknown function".
				throw new com.aspose.javascript.ScriptException("unknown function");
		}
		// Setters, delete methods and the empty set_ cases leave the switch here and return
		// undefined.
		return this.undefinedValue();
	}

	@Override
	protected com.aspose.slides.ms.convert.ParameterType getDefaultType()
	{
		return com.aspose.slides.ms.lang.TypeConverter.toParameterType(com.aspose.p7cce53cf.html.HtmlElement.class);
	}
}
