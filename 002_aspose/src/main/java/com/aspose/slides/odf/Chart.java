package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Holds each child of a chart element in its own field and writes them back in a fixed order.
 * Every child except plotArea is optional and stays null when absent. Fields are filled in two
 * ways: by parsing, or through the create methods and setters.
 */
public class Chart extends ElementBase2 {
	private Title title;

	private BoolElement autoTitleDeleted;

	private PivotFormats pivotFormats;

	private View3D view3D;

	private Surface floor;

	private Surface sideWall;

	private Surface backWall;

	private PlotArea plotArea;

	private LegendElement legend;

	private BoolElement plotVisOnly;

	private BuiltInUnitValue dispBlanksAs;

	private BoolElement showDLblsOverMax;

	private ExtensionList2 extLst;

	/**
	 * The factory and setter pairs below are assigned only in initHandlers, so they are null until
	 * it has run. Each one forwards to a private method of this same instance, so whatever it
	 * creates or receives is stored in this chart's field.
	 */
	private Title.TitleSupplier titleFactory;

	private Title.TitleConsumer titleSetter;

	private BoolElement.ValueFactory autoTitleDeletedFactory;

	private BoolElement.ValueSetter autoTitleDeletedSetter;

	private Cell3DBase.Cell3DFactory pivotFormatsFactory;

	private Cell3DBase.Cell3DSetter pivotFormatsSetter;

	private View3D.View3DSupplier view3DFactory;

	private View3D.View3DConsumer view3DSetter;

	private Surface.SurfaceFactory floorFactory;

	private Surface.SurfaceSetter floorSetter;

	private Surface.SurfaceFactory sideWallFactory;

	private Surface.SurfaceSetter sideWallSetter;

	private Surface.SurfaceFactory backWallFactory;

	private Surface.SurfaceSetter backWallSetter;

	private LegendElement.ElementFactory legendFactory;

	private LegendElement.ValueSetter legendSetter;

	private BoolElement.ValueFactory plotVisOnlyFactory;

	private BoolElement.ValueSetter plotVisOnlySetter;

	private BuiltInUnitValue.ValueFactory dispBlanksAsFactory;

	private BuiltInUnitValue.ValueSetter dispBlanksAsSetter;

	private BoolElement.ValueFactory showDLblsOverMaxFactory;

	private BoolElement.ValueSetter showDLblsOverMaxSetter;

	private ExtensionBase.ExtensionFactory extLstFactory;

	private ExtensionBase.ExtensionSetter extLstSetter;

	/**
	 * The position of a name in this map selects the case in parseChildren. Inserting or
	 * reordering a name shifts every case number after it. writeTo emits children in this same
	 * order.
	 */
	private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("title", "autoTitleDeleted",
		"pivotFmts", "view3D", "floor", "sideWall", "backWall", "plotArea",
		"legend", "plotVisOnly", "dispBlanksAs", "showDLblsOverMax", "extLst");

	@Override
	protected void readElement(XmlReader reader) {
		// Captured before the loop so that the end-tag test matches this element's own name and
		// not that of a nested child.
		String name = reader.getName();
		readAttributes(reader);
		// An element with no content has no children to read, and every field keeps the value it
		// already had.
		if (reader.isEmpty()) {
			return;
		}

		// Reads child elements until the end tag of this element.
		boolean skip = false;
		// The loop ends on an event of type 15 whose name matches this element. While skip is set
		// and the reader is not on an end element, hasNext() is not called, so the next pass looks
		// at the current event again instead of moving first.
		while ((skip && !reader.isEndElement() || reader.hasNext())
			&& (reader.getEventType() != 15 || !StringHelper
				.isSameName(reader.getName(), name))) {
			skip = false;
			switch (reader.getEventType()) {
				// Only events of type 1 are dispatched. Every other event type falls through this
				// switch and is passed over.
				case 1:
					switch (CHILD_NAMES.indexOf(reader.getName())) {
						case 0:
							// A repeated child replaces the one read before it, so the last
							// occurrence wins. The create methods reject a second child instead.
							title = new Title(reader);
							break;
						case 1:
							autoTitleDeleted = new BoolElement(reader);
							break;
						case 2:
							pivotFormats = new PivotFormats(reader);
							// Set so that the next pass checks the reader's current event without
							// calling hasNext() first, unless that event is an end element.
							skip = true;
							break;
						case 3:
							view3D = new View3D(reader);
							break;
						case 4:
							floor = new Surface(reader);
							break;
						case 5:
							sideWall = new Surface(reader);
							break;
						case 6:
							backWall = new Surface(reader);
							break;
						case 7:
							plotArea = new PlotArea(reader);
							break;
						case 8:
							legend = new LegendElement(reader);
							break;
						case 9:
							plotVisOnly = new BoolElement(reader);
							break;
						case 10:
							dispBlanksAs = new BuiltInUnitValue(reader);
							break;
						case 11:
							showDLblsOverMax = new BoolElement(reader);
							break;
						case 12:
							extLst = new ExtensionList2(reader);
							break;
						default:
							// Children whose names are not in CHILD_NAMES are not stored, so they
							// are missing from what writeTo produces.
							reader.skip();
							skip = true;
							break;
					}
					break;
			}
		}
	}

	/**
	 * No attributes are kept for this element, so nothing is read here.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public Chart(XmlReader reader) {
		super(reader);
	}

	public Chart() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		titleFactory = new Title.TitleSupplier() {
			@Override
			public Title create() {
				return Chart.this.createTitle();
			}
		};
		titleSetter = new Title.TitleConsumer() {
			@Override
			public void accept(Title title) {
				Chart.this.setTitle(title);
			}
		};
		autoTitleDeletedFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return Chart.this.createAutoTitleDeleted();
			}
		};
		autoTitleDeletedSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				Chart.this.setAutoTitleDeleted(value);
			}
		};
		// pivotFmts is exposed through the broader Cell3DBase factory and setter types, while the
		// field holds the narrower PivotFormats. setPivotFormats casts back to PivotFormats.
		pivotFormatsFactory = new Cell3DBase.Cell3DFactory() {
			@Override
			public Cell3DBase create() {
				return Chart.this.createPivotFormats();
			}
		};
		pivotFormatsSetter = new Cell3DBase.Cell3DSetter() {
			@Override
			public void apply(Cell3DBase element) {
				Chart.this.setPivotFormats(element);
			}
		};
		view3DFactory = new View3D.View3DSupplier() {
			@Override
			public View3D get() {
				return Chart.this.createView3D();
			}
		};
		view3DSetter = new View3D.View3DConsumer() {
			@Override
			public void accept(View3D view3D) {
				Chart.this.setView3D(view3D);
			}
		};
		floorFactory = new Surface.SurfaceFactory() {
			@Override
			public Surface create() {
				return Chart.this.createFloor();
			}
		};
		floorSetter = new Surface.SurfaceSetter() {
			@Override
			public void assign(Surface surface) {
				Chart.this.setFloor(surface);
			}
		};
		sideWallFactory = new Surface.SurfaceFactory() {
			@Override
			public Surface create() {
				return Chart.this.createSideWall();
			}
		};
		sideWallSetter = new Surface.SurfaceSetter() {
			@Override
			public void assign(Surface surface) {
				Chart.this.setSideWall(surface);
			}
		};
		backWallFactory = new Surface.SurfaceFactory() {
			@Override
			public Surface create() {
				return Chart.this.createBackWall();
			}
		};
		backWallSetter = new Surface.SurfaceSetter() {
			@Override
			public void assign(Surface surface) {
				Chart.this.setBackWall(surface);
			}
		};
		legendFactory = new LegendElement.ElementFactory() {
			@Override
			public LegendElement create() {
				return Chart.this.createLegend();
			}
		};
		legendSetter = new LegendElement.ValueSetter() {
			@Override
			public void apply(LegendElement legend) {
				Chart.this.setLegend(legend);
			}
		};
		plotVisOnlyFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return Chart.this.createPlotVisOnly();
			}
		};
		plotVisOnlySetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				Chart.this.setPlotVisOnly(value);
			}
		};
		dispBlanksAsFactory = new BuiltInUnitValue.ValueFactory() {
			@Override
			public BuiltInUnitValue create() {
				return Chart.this.createDispBlanksAs();
			}
		};
		dispBlanksAsSetter = new BuiltInUnitValue.ValueSetter() {
			@Override
			public void handle(BuiltInUnitValue value) {
				Chart.this.setDispBlanksAs(value);
			}
		};
		showDLblsOverMaxFactory = new BoolElement.ValueFactory() {
			@Override
			public BoolElement create() {
				return Chart.this.createShowDLblsOverMax();
			}
		};
		showDLblsOverMaxSetter = new BoolElement.ValueSetter() {
			@Override
			public void apply(BoolElement value) {
				Chart.this.setShowDLblsOverMax(value);
			}
		};
		// This is the same widening as for pivotFmts: ExtensionBase is used outward and
		// ExtensionList2 is kept in the field.
		extLstFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return Chart.this.createExtLst();
			}
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase element) {
				Chart.this.setExtLst(element);
			}
		};
	}

	@Override
	protected void finish() {
		// writeTo calls plotArea.writeTo without a null check. No factory or setter exists for
		// plotArea, so apart from parsing, this is the only place it is assigned.
		this.plotArea = new PlotArea();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// Only this element takes the caller's prefix. Every child below is written with the fixed
		// prefix "c".
		writer.writeStartElement(prefix, name, null);
		// Children are written in CHILD_NAMES order, and each null child is left out entirely.
		if (title != null) {
			title.writeElement("c", writer, "title");
		}
		if (autoTitleDeleted != null) {
			autoTitleDeleted.writeElement("c", writer, "autoTitleDeleted");
		}
		if (pivotFormats != null) {
			pivotFormats.writeTo("c", writer, "pivotFmts");
		}
		if (view3D != null) {
			view3D.writeElement("c", writer, "view3D");
		}
		if (floor != null) {
			floor.writeElement("c", writer, "floor");
		}
		if (sideWall != null) {
			sideWall.writeElement("c", writer, "sideWall");
		}
		if (backWall != null) {
			backWall.writeElement("c", writer, "backWall");
		}
		// This is written unconditionally, so a null plotArea here throws NullPointerException.
		plotArea.writeElement("c", writer, "plotArea");
		if (legend != null) {
			legend.writeElement("c", writer, "legend");
		}
		if (plotVisOnly != null) {
			plotVisOnly.writeElement("c", writer, "plotVisOnly");
		}
		if (dispBlanksAs != null) {
			dispBlanksAs.writeElement("c", writer, "dispBlanksAs");
		}
		if (showDLblsOverMax != null) {
			showDLblsOverMax.writeElement("c", writer, "showDLblsOverMax");
		}
		if (extLst != null) {
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * <p>
	 * Gets a factory function for creating the title child element. Only one
	 * title child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see TitleSupplier
	 * @see #getTitleSetter
	 */
	public Title.TitleSupplier getTitleFactory() {
		return titleFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created title child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see TitleConsumer
	 * @see #getTitleFactory
	 */
	public Title.TitleConsumer getTitleSetter() {
		return titleSetter;
	}

	/**
	 * Creates the title and stores it at once, so the setter is not needed to keep it. A second
	 * call while a title exists throws SystemException. To create another, first clear the field
	 * through the setter with null.
	 */
	private Title createTitle() {
		if (title != null) {
			throw new SystemException(
				"Only one <title> element can be added.");
		}
		title = new Title();
		return title;
	}

	/**
	 * There is no duplicate check here. The setter replaces or clears, with null, whatever title
	 * is present. The same holds for every other setter in this class.
	 */
	private void setTitle(Title title) {
		this.title = title;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the autoTitleDeleted child
	 * element. Only one autoTitleDeleted child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ValueFactory
	 * @see #getAutoTitleDeletedSetter
	 */
	public BoolElement.ValueFactory getAutoTitleDeletedFactory() {
		return autoTitleDeletedFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created autoTitleDeleted child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ValueSetter
	 * @see #getAutoTitleDeletedFactory
	 */
	public BoolElement.ValueSetter getAutoTitleDeletedSetter() {
		return autoTitleDeletedSetter;
	}

	/**
	 * This follows the same rule as createTitle: one instance at a time, and it is stored before
	 * it is returned.
	 */
	private BoolElement createAutoTitleDeleted() {
		if (autoTitleDeleted != null) {
			throw new SystemException(
				"Only one <autoTitleDeleted> element can be added.");
		}
		autoTitleDeleted = new BoolElement();
		return autoTitleDeleted;
	}

	private void setAutoTitleDeleted(BoolElement autoTitleDeleted) {
		this.autoTitleDeleted = autoTitleDeleted;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the pivotFmts child element. Only
	 * one pivotFmts child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see Cell3DFactory
	 * @see #getPivotFormatsSetter
	 */
	public Cell3DBase.Cell3DFactory getPivotFormatsFactory() {
		return pivotFormatsFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created pivotFmts child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see Cell3DSetter
	 * @see #getPivotFormatsFactory
	 */
	public Cell3DBase.Cell3DSetter getPivotFormatsSetter() {
		return pivotFormatsSetter;
	}

	/**
	 * The field is a PivotFormats even though the return type is Cell3DBase. A second call throws
	 * while one exists.
	 */
	private Cell3DBase createPivotFormats() {
		if (pivotFormats != null) {
			throw new SystemException(
				"Only one <pivotFmts> element can be added.");
		}
		pivotFormats = new PivotFormats();
		return pivotFormats;
	}

	private void setPivotFormats(Cell3DBase element) {
		// The element must be a PivotFormats or null. Any other Cell3DBase fails the cast with
		// ClassCastException, and the field keeps its previous value.
		this.pivotFormats = (PivotFormats) element;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the view3D child element. Only one
	 * view3D child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see View3DSupplier
	 * @see #getView3DSetter
	 */
	public View3D.View3DSupplier getView3DFactory() {
		return view3DFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created view3D child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see View3DConsumer
	 * @see #getView3DFactory
	 */
	public View3D.View3DConsumer getView3DSetter() {
		return view3DSetter;
	}

	private View3D createView3D() {
		if (view3D != null) {
			throw new SystemException(
				"Only one <view3D> element can be added.");
		}
		view3D = new View3D();
		return view3D;
	}

	private void setView3D(View3D view3D) {
		this.view3D = view3D;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the floor child element. Only one
	 * floor child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see SurfaceFactory
	 * @see #getFloorSetter
	 */
	public Surface.SurfaceFactory getFloorFactory() {
		return floorFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created floor child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see SurfaceSetter
	 * @see #getFloorFactory
	 */
	public Surface.SurfaceSetter getFloorSetter() {
		return floorSetter;
	}

	private Surface createFloor() {
		if (floor != null) {
			throw new SystemException(
				"Only one <floor> element can be added.");
		}
		floor = new Surface();
		return floor;
	}

	private void setFloor(Surface floor) {
		this.floor = floor;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the sideWall child element. Only
	 * one sideWall child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see SurfaceFactory
	 * @see #getSideWallSetter
	 */
	public Surface.SurfaceFactory getSideWallFactory() {
		return sideWallFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created sideWall child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see SurfaceSetter
	 * @see #getSideWallFactory
	 */
	public Surface.SurfaceSetter getSideWallSetter() {
		return sideWallSetter;
	}

	private Surface createSideWall() {
		if (sideWall != null) {
			throw new SystemException(
				"Only one <sideWall> element can be added.");
		}
		sideWall = new Surface();
		return sideWall;
	}

	private void setSideWall(Surface sideWall) {
		this.sideWall = sideWall;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the backWall child element. Only
	 * one backWall child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see SurfaceFactory
	 * @see #getBackWallSetter
	 */
	public Surface.SurfaceFactory getBackWallFactory() {
		return backWallFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created backWall child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see SurfaceSetter
	 * @see #getBackWallFactory
	 */
	public Surface.SurfaceSetter getBackWallSetter() {
		return backWallSetter;
	}

	private Surface createBackWall() {
		if (backWall != null) {
			throw new SystemException(
				"Only one <backWall> element can be added.");
		}
		backWall = new Surface();
		return backWall;
	}

	private void setBackWall(Surface backWall) {
		this.backWall = backWall;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the legend child element. Only one
	 * legend child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ElementFactory
	 * @see #getLegendSetter
	 */
	public LegendElement.ElementFactory getLegendFactory() {
		return legendFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created legend child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ValueSetter
	 * @see #getLegendFactory
	 */
	public LegendElement.ValueSetter getLegendSetter() {
		return legendSetter;
	}

	private LegendElement createLegend() {
		if (legend != null) {
			throw new SystemException(
				"Only one <legend> element can be added.");
		}
		legend = new LegendElement();
		return legend;
	}

	private void setLegend(LegendElement legend) {
		this.legend = legend;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the plotVisOnly child element.
	 * Only one plotVisOnly child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ValueFactory
	 * @see #getPlotVisOnlySetter
	 */
	public BoolElement.ValueFactory getPlotVisOnlyFactory() {
		return plotVisOnlyFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created plotVisOnly child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ValueSetter
	 * @see #getPlotVisOnlyFactory
	 */
	public BoolElement.ValueSetter getPlotVisOnlySetter() {
		return plotVisOnlySetter;
	}

	private BoolElement createPlotVisOnly() {
		if (plotVisOnly != null) {
			throw new SystemException(
				"Only one <plotVisOnly> element can be added.");
		}
		plotVisOnly = new BoolElement();
		return plotVisOnly;
	}

	private void setPlotVisOnly(BoolElement plotVisOnly) {
		this.plotVisOnly = plotVisOnly;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the dispBlanksAs child element.
	 * Only one dispBlanksAs child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ValueFactory
	 * @see #getDispBlanksAsSetter
	 */
	public BuiltInUnitValue.ValueFactory getDispBlanksAsFactory() {
		return dispBlanksAsFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created dispBlanksAs child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ValueSetter
	 * @see #getDispBlanksAsFactory
	 */
	public BuiltInUnitValue.ValueSetter getDispBlanksAsSetter() {
		return dispBlanksAsSetter;
	}

	private BuiltInUnitValue createDispBlanksAs() {
		if (dispBlanksAs != null) {
			throw new SystemException(
				"Only one <dispBlanksAs> element can be added.");
		}
		dispBlanksAs = new BuiltInUnitValue();
		return dispBlanksAs;
	}

	private void setDispBlanksAs(BuiltInUnitValue dispBlanksAs) {
		this.dispBlanksAs = dispBlanksAs;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the showDLblsOverMax child
	 * element. Only one showDLblsOverMax child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ValueFactory
	 * @see #getShowDLblsOverMaxSetter
	 */
	public BoolElement.ValueFactory getShowDLblsOverMaxFactory() {
		return showDLblsOverMaxFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created showDLblsOverMax child
	 * element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ValueSetter
	 * @see #getShowDLblsOverMaxFactory
	 */
	public BoolElement.ValueSetter getShowDLblsOverMaxSetter() {
		return showDLblsOverMaxSetter;
	}

	private BoolElement createShowDLblsOverMax() {
		if (showDLblsOverMax != null) {
			throw new SystemException(
				"Only one <showDLblsOverMax> element can be added.");
		}
		showDLblsOverMax = new BoolElement();
		return showDLblsOverMax;
	}

	private void setShowDLblsOverMax(BoolElement showDLblsOverMax) {
		this.showDLblsOverMax = showDLblsOverMax;
	}

	/**
	 * <p>
	 * Gets a factory function for creating the extLst child element. Only one
	 * extLst child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ExtensionFactory
	 * @see #getExtLstSetter
	 */
	public ExtensionBase.ExtensionFactory getExtLstFactory() {
		return extLstFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created extLst child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ExtensionSetter
	 * @see #getExtLstFactory
	 */
	public ExtensionBase.ExtensionSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ExtensionBase createExtLst() {
		// Duplicates are rejected here just as in the other create methods. Parsing, however,
		// replaces an existing extLst without complaint.
		if (extLst != null) {
			throw new SystemException(
				"Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ExtensionBase element) {
		// Anything other than an ExtensionList2 or null fails the cast with ClassCastException and
		// leaves extLst unchanged.
		this.extLst = (ExtensionList2) element;
	}

	/**
	 * <p>
	 * Gets the title child element.
	 * </p>
	 * 
	 * @see #getTitleFactory
	 * @see #getTitleSetter
	 */
	public Title getTitle() {
		return title;
	}

	/**
	 * <p>
	 * Gets the autoTitleDeleted child element.
	 * </p>
	 * 
	 * @see #getAutoTitleDeletedFactory
	 * @see #getAutoTitleDeletedSetter
	 */
	public BoolElement getAutoTitleDeleted() {
		return autoTitleDeleted;
	}

	/**
	 * <p>
	 * Gets the pivotFmts child element.
	 * </p>
	 * 
	 * @see #getPivotFormatsFactory
	 * @see #getPivotFormatsSetter
	 */
	public PivotFormats getPivotFormats() {
		return pivotFormats;
	}

	/**
	 * <p>
	 * Gets the view3D child element.
	 * </p>
	 * 
	 * @see #getView3DFactory
	 * @see #getView3DSetter
	 */
	public View3D getView3D() {
		return view3D;
	}

	/**
	 * <p>
	 * Gets the floor child element.
	 * </p>
	 * 
	 * @see #getFloorFactory
	 * @see #getFloorSetter
	 */
	public Surface getFloor() {
		return floor;
	}

	/**
	 * <p>
	 * Gets the sideWall child element.
	 * </p>
	 * 
	 * @see #getSideWallFactory
	 * @see #getSideWallSetter
	 */
	public Surface getSideWall() {
		return sideWall;
	}

	/**
	 * <p>
	 * Gets the backWall child element.
	 * </p>
	 * 
	 * @see #getBackWallFactory
	 * @see #getBackWallSetter
	 */
	public Surface getBackWall() {
		return backWall;
	}

	/**
	 * <p>
	 * Gets the plotArea child element, which is always written.
	 * </p>
	 */
	public PlotArea getPlotArea() {
		return plotArea;
	}

	/**
	 * <p>
	 * Gets the legend child element.
	 * </p>
	 * 
	 * @see #getLegendFactory
	 * @see #getLegendSetter
	 */
	public LegendElement getLegend() {
		return legend;
	}

	/**
	 * <p>
	 * Gets the plotVisOnly child element.
	 * </p>
	 * 
	 * @see #getPlotVisOnlyFactory
	 * @see #getPlotVisOnlySetter
	 */
	public BoolElement getPlotVisOnly() {
		return plotVisOnly;
	}

	/**
	 * <p>
	 * Gets the dispBlanksAs child element.
	 * </p>
	 * 
	 * @see #getDispBlanksAsFactory
	 * @see #getDispBlanksAsSetter
	 */
	public BuiltInUnitValue getDispBlanksAs() {
		return dispBlanksAs;
	}

	/**
	 * <p>
	 * Gets the showDLblsOverMax child element.
	 * </p>
	 * 
	 * @see #getShowDLblsOverMaxFactory
	 * @see #getShowDLblsOverMaxSetter
	 */
	public BoolElement getShowDLblsOverMax() {
		return showDLblsOverMax;
	}

	/**
	 * <p>
	 * Gets the extLst child element.
	 * </p>
	 * 
	 * @see #getExtLstFactory
	 * @see #getExtLstSetter
	 */
	public ExtensionBase getExtLst() {
		return extLst;
	}

	/**
	 * <p>
	 * Presents simple interface for handling the Chart element.
	 * </p>
	 * 
	 * 
	 * @see Chart
	 */
	public static abstract class ChartElementHandler extends MulticastDelegate {
		/**
		 * Performs the handling of Chart element.
		 * 
		 * @param element
		 *            An instance of Chart class to be processed by this handler.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(Chart element);

		/**
		 * <p>
		 * Binds this task to the specified element.
		 * </p>
		 * 
		 * @param element
		 *            An element to be handled by the task during
		 *            execution.
		 * @param context
		 *            Optional parameter. The task context to
		 *            perform asynchronous execution or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The task that can be scheduled.
		 * 
		 * @see ChartElementHandler
		 * @see #execute
		 */
		public final AsyncResult bind(final Chart element, StreamContext context, Object state) {
			// The element is captured when bind is called, but handle runs only when the task is
			// executed. This handler is passed to the TaskAction as its owner.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ChartElementHandler.this.handle(element);
				}
			});
		}

		/**
		 * <p>
		 * Executes the task bound to the element.
		 * </p>
		 * 
		 * @param task
		 *            The task returned by {@link #bind}.
		 * 
		 * @see ChartElementHandler
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			// Runs the task with this handler, which is the same LockCollection the action was
			// bound with.
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for visiting the Chart element.
	 * </p>
	 * 
	 * 
	 * @see Chart
	 */
	public static abstract class ChartElementVisitor extends MulticastDelegate {
		/**
		 * <p>
		 * Visits Chart element.
		 * </p>
		 * 
		 * @param element
		 *            An instance of Chart class to be visited by this
		 *            visitor.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(Chart element);

		/**
		 * <p>
		 * Binds this visitor task with the Chart element.
		 * </p>
		 * 
		 * @param element
		 *            An element to be visited.
		 * @param context
		 *            Optional parameter. The task context to
		 *            perform asynchronous execution or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The task that can be executed or scheduled.
		 * 
		 * @see ChartElementVisitor
		 * @see #execute
		 */
		public final AsyncResult bind(final Chart element, StreamContext context, Object state) {
			// The element is captured at bind time, and handle is called only when the returned
			// task is executed.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ChartElementVisitor.this.handle(element);
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded visitor task.
		 * </p>
		 * 
		 * @see ChartElementVisitor
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			// Runs the task with this visitor as the owning LockCollection.
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for creating the Chart element.
	 * </p>
	 * 
	 * 
	 * @see Chart
	 */
	public static abstract class ChartElementFactory extends MulticastDelegate {
		/**
		 * Creates Chart object.
		 * 
		 * @return The created Chart object.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract Chart create();

		/**
		 * Binds the factory method as a task.
		 * 
		 * @param context
		 *            Optional parameter. The asynchronous task context or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The binded factory task to be executed.
		 * 
		 * @see ChartElementFactory
		 * @see #execute
		 */
		public final AsyncResult bind(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// invoke returns nothing, so the created Chart is handed back through
					// pushResult. execute reads it with peekResult.
					ChartElementFactory.this.pushResult(ChartElementFactory.this
							.create());
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded factory task and returns its result.
		 * </p>
		 * 
		 * @see ChartElementFactory
		 * @see #bind
		 */
		public final Chart execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			// The task from bind pushes whatever create() returned, which is read back here and
			// cast to Chart. If create() returned null, null is returned.
			return (Chart) peekResult();
		}
	}
}
