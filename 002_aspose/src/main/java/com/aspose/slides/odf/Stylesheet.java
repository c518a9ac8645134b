/*
 * Holds a SpreadsheetML stylesheet element as eleven optional child parts, each null until read
 * from XML, created or set. Reading looks up each child element's local name in childNames and
 * passes the same reader to the matching child's constructor, skipping children it does not know.
 * Writing puts the non-null children back under the SpreadsheetML main namespace in the fixed
 * order of childNames. For building in code, initCallbacks makes a factory and a setter delegate
 * per child: factories create and store a new child but refuse a second one, while setters replace
 * the field without checks. Three nested delegate types run a call that takes or returns a
 * Stylesheet through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Stylesheet part.
 */
public class Stylesheet extends ElementBase2
{
	/**
	 * Each child field stays null until readElement meets that child, a factory delegate creates
	 * it or a setter delegate stores it; writeElement leaves out every field that is null.
	 */
	private NumberingFormats numFmts;
	private Fonts fonts;
	private Fills fills;
	private Borders borders;
	private CellFormats cellStyleXfs;
	private CellFormats2 cellXfs;
	private CellStyles cellStyles;
	private DxfCollection dxfs;
	private TableStylesElement tableStyles;
	private Colors colors;
	private ExtensionList5 extLst;
	
	/**
	 * One factory and one setter delegate per child field, built in initCallbacks; each forwards
	 * to the private create or set method of its child, so the getters below return null until
	 * initCallbacks has run.
	 */
	private NumberingFormats.NumberingFormatsFactory numFmtsFactory;
	private NumberingFormats.NumberingFormatsAdder numFmtsAdder;
	private Fonts.FontsFactory fontsFactory;
	private Fonts.FontsSetter fontsSetter;
	private Fills.FillsFactory fillsFactory;
	private Fills.FillsSetter fillsSetter;
	private Borders.BordersFactory bordersFactory;
	private Borders.BordersSetter bordersSetter;
	private CellFormats.CellFormatsResultCall cellStyleXfsFactory;
	private CellFormats.CellFormatsVoidCall cellStyleXfsSetter;
	private CellFormats2.CellFormatsFactory cellXfsFactory;
	private CellFormats2.CellFormatsAction cellXfsSetter;
	private CellStyles.CellStylesFactory cellStylesFactory;
	private CellStyles.CellStylesAction cellStylesSetter;
	private DxfCollection.ComputeOperation dxfsFactory;
	private DxfCollection.StoreOperation dxfsSetter;
	private TableStylesElement.TableStylesFunction tableStylesFactory;
	private TableStylesElement.TableStylesAction tableStylesSetter;
	private Colors.ColorsSupplier colorsFactory;
	private Colors.ColorsHandler colorsSetter;
	private ExtensionList5.ExtensionFactory extLstFactory;
	private ExtensionList5.ExtensionProcessor extLstSetter;

	/**
	 * Fills the child fields from the element the reader is on. A child that appears twice is read
	 * twice and the later one replaces the earlier, unlike the create methods, which refuse a
	 * second child.
	 */
	@Override
	protected void readElement(XmlReader xr)
	{
		// The name is kept so the loop stops on this element's own end tag and not on the end tag
		// of a nested child.
		String outEl = xr.getLocalName();

		{
				
			// read attributes
			{
				readAttributes(xr);
			}

			//	an empty element has no children to read
			if (xr.isEmptyElement())
				return;
			// True only right after xr.skip(), which already leaves the reader on the next node;
			// the loop condition then tests for end of file instead of calling xr.read(), which
			// would step past that node unseen. Because && binds tighter than ||, a false flag
			// always falls through to xr.read().
			boolean mustRead = false;

			//	read sub entities
			while (mustRead && !xr.isEof() || xr.read())
			{
				// node type 15: closing tag of this element
				if (xr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xr.getLocalName(), outEl))
					break;

				// Cleared on every node so the next pass advances with read() again, unless the
				// default branch sets it once more.
				mustRead = false;
				// node type 1: opening tag of a child element
				if (xr.getNodeType() == XmlNodeType.Element)
				{
					// The index must agree with the name's position in childNames; for example
					// "cellXfs" is entry 5 there, so it reaches case 5 and builds a CellFormats2.
					switch (childNames.indexOf(xr.getLocalName()))
					{

					case 0 /*numFmts*/:
						{

							// Each case hands the same reader to the child's constructor and
							// stores the result, replacing any earlier value of the field.
							numFmts = new NumberingFormats(xr);
						}
						break;


					case 1 /*fonts*/:
						{

							fonts = new Fonts(xr);
						}
						break;


					case 2 /*fills*/:
						{

							fills = new Fills(xr);
						}
						break;


					case 3 /*borders*/:
						{

							borders = new Borders(xr);
						}
						break;


					case 4 /*cellStyleXfs*/:
						{

							cellStyleXfs = new CellFormats(xr);
						}
						break;


					case 5 /*cellXfs*/:
						{

							cellXfs = new CellFormats2(xr);
						}
						break;


					case 6 /*cellStyles*/:
						{

							cellStyles = new CellStyles(xr);
						}
						break;


					case 7 /*dxfs*/:
						{

							dxfs = new DxfCollection(xr);
						}
						break;


					case 8 /*tableStyles*/:
						{

							tableStyles = new TableStylesElement(xr);
						}
						break;


					case 9 /*colors*/:
						{

							colors = new Colors(xr);
						}
						break;


					case 10 /*extLst*/:
						{

							extLst = new ExtensionList5(xr);
						}
						break;

					default:
						// Any child whose local name is not in childNames is skipped whole, and
						// mustRead records that the reader has already moved past it.
						xr.skip();
						mustRead = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Stylesheet keeps no attributes, so any attributes on the element are ignored.
	 */
	private void readAttributes(XmlReader xr)
	{
	}

	/**
	 * Reading constructor; all handling of the reader is left to ElementBase2.
	 */
	public Stylesheet(XmlReader xr)
	{
		super(xr);
	}

	/**
	 * Constructor for building a stylesheet in code; every child field starts null, so the element
	 * has no content until children are added through the factory or setter delegates.
	 */
	public Stylesheet()
	{
	}

	/**
	 * Nothing to set: every field is a reference that starts null, and null already means the
	 * child is absent.
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * Creates twenty-two delegates, two per child, each an anonymous class bound to this instance
	 * through Stylesheet.this, so a delegate handed out by a getter always acts on the stylesheet
	 * that made it.
	 */
	@Override
	protected void initCallbacks()
	{
		// Factory delegates call create methods that throw a SystemException when the child
		// already exists, so calling one twice on the same stylesheet fails on the second call.
		numFmtsFactory = new NumberingFormats.NumberingFormatsFactory() {
			@Override
			public NumberingFormats create() {
				return Stylesheet.this.createNumFmts();
			}
		};
		// Although named an adder, this delegate, like every setter delegate here, only overwrites
		// the field; passing null removes the child so it is not written.
		numFmtsAdder = new NumberingFormats.NumberingFormatsAdder() {
			@Override
			public void add(NumberingFormats value) {
				Stylesheet.this.setNumFmts(value);
			}
		};
		fontsFactory = new Fonts.FontsFactory() {
			@Override
			public Fonts create() {
				return Stylesheet.this.createFonts();
			}
		};
		fontsSetter = new Fonts.FontsSetter() {
			@Override
			public void set(Fonts value) {
				Stylesheet.this.setFonts(value);
			}
		};
		fillsFactory = new Fills.FillsFactory() {
			@Override
			public Fills create() {
				return Stylesheet.this.createFills();
			}
		};
		fillsSetter = new Fills.FillsSetter() {
			@Override
			public void set(Fills value) {
				Stylesheet.this.setFills(value);
			}
		};
		bordersFactory = new Borders.BordersFactory() {
			@Override
			public Borders create() {
				return Stylesheet.this.createBorders();
			}
		};
		bordersSetter = new Borders.BordersSetter() {
			@Override
			public void set(Borders value) {
				Stylesheet.this.setBorders(value);
			}
		};
		cellStyleXfsFactory = new CellFormats.CellFormatsResultCall() {
			@Override
			public CellFormats invoke() {
				return Stylesheet.this.createCellStyleXfs();
			}
		};
		cellStyleXfsSetter = new CellFormats.CellFormatsVoidCall() {
			@Override
			public void invoke(CellFormats value) {
				Stylesheet.this.setCellStyleXfs(value);
			}
		};
		cellXfsFactory = new CellFormats2.CellFormatsFactory() {
			@Override
			public CellFormats2 get() {
				return Stylesheet.this.createCellXfs();
			}
		};
		cellXfsSetter = new CellFormats2.CellFormatsAction() {
			@Override
			public void apply(CellFormats2 value) {
				Stylesheet.this.setCellXfs(value);
			}
		};
		cellStylesFactory = new CellStyles.CellStylesFactory() {
			@Override
			public CellStyles get() {
				return Stylesheet.this.createCellStyles();
			}
		};
		cellStylesSetter = new CellStyles.CellStylesAction() {
			@Override
			public void apply(CellStyles value) {
				Stylesheet.this.setCellStyles(value);
			}
		};
		dxfsFactory = new DxfCollection.ComputeOperation() {
			@Override
			public DxfCollection compute() {
				return Stylesheet.this.createDxfs();
			}
		};
		dxfsSetter = new DxfCollection.StoreOperation() {
			@Override
			public void store(DxfCollection value) {
				Stylesheet.this.setDxfs(value);
			}
		};
		tableStylesFactory = new TableStylesElement.TableStylesFunction() {
			@Override
			public TableStylesElement produce() {
				return Stylesheet.this.createTableStyles();
			}
		};
		tableStylesSetter = new TableStylesElement.TableStylesAction() {
			@Override
			public void apply(TableStylesElement value) {
				Stylesheet.this.setTableStyles(value);
			}
		};
		colorsFactory = new Colors.ColorsSupplier() {
			@Override
			public Colors invoke() {
				return Stylesheet.this.createColors();
			}
		};
		colorsSetter = new Colors.ColorsHandler() {
			@Override
			public void invoke(Colors value) {
				Stylesheet.this.setColors(value);
			}
		};
		extLstFactory = new ExtensionList5.ExtensionFactory() {
			@Override
			public ExtensionList5 create() {
				return Stylesheet.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionList5.ExtensionProcessor() {
			@Override
			public void process(ExtensionList5 value) {
				Stylesheet.this.setExtLst(value);
			}
		};
	}
	
	/**
	 * Left empty: no field is derived from the others.
	 */
	@Override
	protected void finish()
	{
	}

	/**
	 * The prefix argument is not used; the element is always written with the "ssml" prefix in the
	 * SpreadsheetML main namespace, and only the name argument varies.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter xw, String name)
	{
		xw.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		// Children go out in the same order as the childNames indices, numFmts first and extLst
		// last, so a stylesheet that is read and then written keeps this order even if the input
		// listed its children differently. The first four are written with writeTo and the rest
		// with writeElement.
		if (numFmts != null)
			numFmts.writeTo("ssml", xw, "numFmts");
		if (fonts != null)
			fonts.writeTo("ssml", xw, "fonts");
		if (fills != null)
			fills.writeTo("ssml", xw, "fills");
		if (borders != null)
			borders.writeTo("ssml", xw, "borders");
		if (cellStyleXfs != null)
			cellStyleXfs.writeElement("ssml", xw, "cellStyleXfs");
		if (cellXfs != null)
			cellXfs.writeElement("ssml", xw, "cellXfs");
		if (cellStyles != null)
			cellStyles.writeElement("ssml", xw, "cellStyles");
		if (dxfs != null)
			dxfs.writeElement("ssml", xw, "dxfs");
		if (tableStyles != null)
			tableStyles.writeElement("ssml", xw, "tableStyles");
		if (colors != null)
			colors.writeElement("ssml", xw, "colors");
		if (extLst != null)
			extLst.writeElement("ssml", xw, "extLst");
		// Closes the element opened above; with every child null it has no content at all.
		xw.writeEndElement();
	}


	public NumberingFormats.NumberingFormatsFactory getNumFmtsFactory() {
		return numFmtsFactory;
	}

	public NumberingFormats.NumberingFormatsAdder getNumFmtsAdder() {
		return numFmtsAdder;
	}

	/**
	 * Stores the new empty NumberingFormats in the field before returning it, so whatever the
	 * caller then adds to it is written later; the check keeps an existing child from being
	 * replaced. Each create method below follows the same pattern for its own child.
	 */
	private NumberingFormats createNumFmts()
	{
		if (numFmts != null)
			throw new SystemException("Only one <numFmts> element can be added.");
		numFmts = new NumberingFormats();
		return numFmts;
	}
	
	/**
	 * No check is made here, unlike createNumFmts, so this replaces an existing child or clears it
	 * with null; each set method below behaves the same way.
	 */
	private void setNumFmts(NumberingFormats value)
	{
		numFmts = value;
	}
	
	public Fonts.FontsFactory getFontsFactory() {
		return fontsFactory;
	}

	public Fonts.FontsSetter getFontsSetter() {
		return fontsSetter;
	}

	private Fonts createFonts()
	{
		if (fonts != null)
			throw new SystemException("Only one <fonts> element can be added.");
		fonts = new Fonts();
		return fonts;
	}
	
	private void setFonts(Fonts value)
	{
		fonts = value;
	}
	
	public Fills.FillsFactory getFillsFactory() {
		return fillsFactory;
	}

	public Fills.FillsSetter getFillsSetter() {
		return fillsSetter;
	}

	private Fills createFills()
	{
		if (fills != null)
			throw new SystemException("Only one <fills> element can be added.");
		fills = new Fills();
		return fills;
	}
	
	private void setFills(Fills value)
	{
		fills = value;
	}
	
	public Borders.BordersFactory getBordersFactory() {
		return bordersFactory;
	}

	public Borders.BordersSetter getBordersSetter() {
		return bordersSetter;
	}

	private Borders createBorders()
	{
		if (borders != null)
			throw new SystemException("Only one <borders> element can be added.");
		borders = new Borders();
		return borders;
	}
	
	private void setBorders(Borders value)
	{
		borders = value;
	}


	/**
	 * Named cell style formats use CellFormats while cellXfs uses CellFormats2, so the two have
	 * different delegate types even though their create and set methods follow the same pattern.
	 */
	public CellFormats.CellFormatsResultCall getCellStyleXfsFactory() {
		return cellStyleXfsFactory;
	}

	public CellFormats.CellFormatsVoidCall getCellStyleXfsSetter() {
		return cellStyleXfsSetter;
	}

	private CellFormats createCellStyleXfs()
	{
		if (cellStyleXfs != null)
			throw new SystemException("Only one <cellStyleXfs> element can be added.");
		cellStyleXfs = new CellFormats();
		return cellStyleXfs;
	}
	
	private void setCellStyleXfs(CellFormats value)
	{
		cellStyleXfs = value;
	}
	
	public CellFormats2.CellFormatsFactory getCellXfsFactory() {
		return cellXfsFactory;
	}

	public CellFormats2.CellFormatsAction getCellXfsSetter() {
		return cellXfsSetter;
	}

	private CellFormats2 createCellXfs()
	{
		if (cellXfs != null)
			throw new SystemException("Only one <cellXfs> element can be added.");
		cellXfs = new CellFormats2();
		return cellXfs;
	}
	
	private void setCellXfs(CellFormats2 value)
	{
		cellXfs = value;
	}
	
	public CellStyles.CellStylesFactory getCellStylesFactory() {
		return cellStylesFactory;
	}

	public CellStyles.CellStylesAction getCellStylesSetter() {
		return cellStylesSetter;
	}

	private CellStyles createCellStyles()
	{
		if (cellStyles != null)
			throw new SystemException("Only one <cellStyles> element can be added.");
		cellStyles = new CellStyles();
		return cellStyles;
	}
	
	private void setCellStyles(CellStyles value)
	{
		cellStyles = value;
	}
	
	public DxfCollection.ComputeOperation getDxfsFactory() {
		return dxfsFactory;
	}

	public DxfCollection.StoreOperation getDxfsSetter() {
		return dxfsSetter;
	}

	private DxfCollection createDxfs()
	{
		if (dxfs != null)
			throw new SystemException("Only one <dxfs> element can be added.");
		dxfs = new DxfCollection();
		return dxfs;
	}
	
	private void setDxfs(DxfCollection value)
	{
		dxfs = value;
	}
	
	public TableStylesElement.TableStylesFunction getTableStylesFactory() {
		return tableStylesFactory;
	}

	public TableStylesElement.TableStylesAction getTableStylesSetter() {
		return tableStylesSetter;
	}

	private TableStylesElement createTableStyles()
	{
		if (tableStyles != null)
			throw new SystemException("Only one <tableStyles> element can be added.");
		tableStyles = new TableStylesElement();
		return tableStyles;
	}
	
	private void setTableStyles(TableStylesElement value)
	{
		tableStyles = value;
	}
	
	public Colors.ColorsSupplier getColorsFactory() {
		return colorsFactory;
	}

	public Colors.ColorsHandler getColorsSetter() {
		return colorsSetter;
	}

	private Colors createColors()
	{
		if (colors != null)
			throw new SystemException("Only one <colors> element can be added.");
		colors = new Colors();
		return colors;
	}
	
	private void setColors(Colors value)
	{
		colors = value;
	}
	
	public ExtensionList5.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	public ExtensionList5.ExtensionProcessor getExtLstSetter() {
		return extLstSetter;
	}

	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList5();
		return extLst;
	}
	
	private void setExtLst(ExtensionList5 value)
	{
		extLst = value;
	}
	

	
	/**
	 * Gets a set of number formats.
	 * <p>
	 *
	 * @return NumberingFormats
	 */
	public NumberingFormats getNumFmts()
	{
		return numFmts;
	}
	
	/**
	 * Gets a set of font definitions.
	 * <p>
	 *
	 * @return Fonts
	 */
	public Fonts getFonts()
	{
		return fonts;
	}
	
	/**
	 * Gets a set of fill definitions.
	 * <p>
	 *
	 * @return Fills
	 */
	public Fills getFills()
	{
		return fills;
	}
	
	/**
	 * Gets a set of border definitions.
	 * <p>
	 *
	 * @return Borders
	 */
	public Borders getBorders()
	{
		return borders;
	}
	
	/**
	 * Gets a set of named cell style formats.
	 * <p>
	 *
	 * @return CellFormats
	 */
	public CellFormats getCellStyleXfs()
	{
		return cellStyleXfs;
	}
	
	/**
	 * Gets a set of formats
	 * <p>
	 *
	 * @return CellFormats2
	 */
	public CellFormats2 getCellXfs()
	{
		return cellXfs;
	}
	
	/**
	 * Gets a set of named styles.
	 * <p>
	 *
	 * @return CellStyles
	 */
	public CellStyles getCellStyles()
	{
		return cellStyles;
	}
	
	/**
	 * Gets a set of differential dxf formatting records to use in conditional formatting
	 * and other features
	 * <p>
	 *
	 * @return DxfCollection
	 */
	public DxfCollection getDxfs()
	{
		return dxfs;
	}
	
	/**
	 * Gets a set of custom table styles
	 * <p>
	 *
	 * @return TableStylesElement
	 */
	public TableStylesElement getTableStyles()
	{
		return tableStyles;
	}
	
	/**
	 * Gets a set of custom color
	 * <p>
	 *
	 * @return Colors
	 */
	public Colors getColors()
	{
		return colors;
	}
	
	/**
	 * Gets the extension list
	 * <p>
	 *
	 * @return ExtensionList5
	 */
	public ExtensionList5 getExtLst()
	{
		return extLst;
	}


	/**
	 * Names are matched by local name only, and each entry's position is the case label in
	 * readElement's switch, so inserting or reordering an entry here needs the same change there.
	 */
	private static final NameIndex childNames = new NameIndex(
			new String[] {
			"numFmts", // 0
			"fonts", // 1
			"fills", // 2
			"borders", // 3
			"cellStyleXfs", // 4
			"cellXfs", // 5
			"cellStyles", // 6
			"dxfs", // 7
			"tableStyles", // 8
			"colors", // 9
			"extLst", // 10
			});




	/** 
	 * Delegate that takes a Stylesheet. 
	*/
	public static abstract class StylesheetVisitor extends MulticastDelegate
	{
		/**
		 * Supplied by each subclass; beginInvoke and endInvoke run it through AsyncInvoker.
		 */
		public abstract void visit(Stylesheet p0);

		/**
		 * Captures p0 in an AsyncCall whose invoke calls visit, then hands that call with the
		 * stream context and state object to AsyncInvoker.
		 */
		public final AsyncResult beginInvoke(final Stylesheet p0, final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					StylesheetVisitor.this.visit(p0);
				}
			});
		}

		/**
		 * Hands the handle from beginInvoke back to AsyncInvoker; a visitor yields no value.
		 */
		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}


	/** 
	 * Delegate that takes a Stylesheet. 
	*/
	public static abstract class StylesheetApplier extends MulticastDelegate
	{
		/**
		 * Same shape as the visitor, differing only in the method name apply.
		 */
		public abstract void apply(Stylesheet p0);

		public final AsyncResult beginInvoke(final Stylesheet p0, final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					StylesheetApplier.this.apply(p0);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}

	}


	/** 
	 * Delegate that returns a Stylesheet. 
	*/
	public static abstract class StylesheetFetcher extends MulticastDelegate
	{
		/**
		 * Supplied by each subclass; its return value travels from beginInvoke to endInvoke
		 * through pushResult and peekResult.
		 */
		public abstract Stylesheet get();

		public final AsyncResult beginInvoke(final StreamContext streamContext, final Object asynchronousState)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asynchronousState) {
				@Override
				public void invoke()
				{
					// The fetched stylesheet is stored with pushResult so that endInvoke can read
					// it back after the call.
					StylesheetFetcher.this.pushResult(StylesheetFetcher.this.get());
				}
			});
		}

		public final Stylesheet endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// Runs AsyncInvoker.endInvoke first, then reads back the value that invoke stored with
			// pushResult and casts it to Stylesheet.
			return (Stylesheet)this.peekResult();
		}

	}

}
