/*
 * Maps a chart data-point element between XML and objects, with up to eight child elements held in
 * fields that are the only shared state. readElement walks the children and builds one object per
 * recognised name, and writeElement writes them back in a fixed order under the "c" prefix. The
 * index child is the one written without a null check, and finish() supplies an empty one.
 * initCallbacks builds a factory and a setter for each other child, and public getter methods hand
 * them out. Factories refuse a second instance of a child, while setters replace it freely. Three
 * nested delegate types run a DataPoint action or producer through AsyncInvoker.
 */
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
 * Supplies the readElement, reset, initCallbacks and finish overrides and writeElement for
 * ElementBase2.
 */
public class DataPoint extends ElementBase2
{
	/**
	 * Unlike the other children this one is written with no null check, so it must be set before
	 * writeElement runs, either by a parsed idx child or by finish().
	 */
	private LongValue index;
	/**
	 * A null child field means the element is absent and writeElement skips it.
	 */
	private BoolElement invertIfNegative;
	private Marker marker;
	private BoolElement bubble3D;
	private LongValue explosion;
	private ShapeProperties2 shapeProperties;
	private PictureOptions pictureOptions;
	private ExtensionList2 extensionList;
	
	/**
	 * These callbacks are built in initCallbacks and stay null until it has run. Each
	 * factory/setter pair forwards to the private create and set methods of one child.
	 */
	private BoolElement.ValueFactory invertIfNegativeFactory;
	private BoolElement.ValueSetter invertIfNegativeSetter;
	private Marker.MarkerChildFactory markerFactory;
	private Marker.MarkerChildConsumer markerSetter;
	private BoolElement.ValueFactory bubble3DFactory;
	private BoolElement.ValueSetter bubble3DSetter;
	private LongValue.LongValueFactory explosionFactory;
	private LongValue.LongValueSetter explosionSetter;
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
	private ChartItem.ChartItemFactory pictureOptionsFactory;
	private ChartItem.ChildSetter pictureOptionsSetter;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;
	
	/**
	 * The position of each name is the case number in readElement's switch. For example "spPr"
	 * sits at position 5, so it is parsed as ShapeProperties2, and reordering this list changes
	 * which class parses which child.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("idx", "invertIfNegative", "marker", "bubble3D", "explosion", "spPr", "pictureOptions", "extLst");
	
	/**
	 * Parses XML element.
	 * @param reader XML element reader.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is kept so the loop stops only at an end tag carrying this element's own name.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so every child field keeps its current value.
		if (reader.isEmptyElement())
			return;
		
		// When set, the next pass runs whenever the reader is not at EOF, even if hasMoreChildren
		// reports false. Here it is set after a skipped child and after pictureOptions.
		boolean unknown = false;
		for (;;)
		{
			if ((unknown && !reader.isEof()) || reader.hasMoreChildren())
			{
				// 15: end of this element
				if ((reader.getEventType() == 15) &&
					(StringHelper.isEqual(reader.getName(), elementName)))
					break;
				
				// The flag is cleared on every pass, so the EOF-based condition applies only to
				// the single pass that follows it.
				unknown = false;
				// 1: start of a child element
				if (reader.getEventType() == 1)
				{
					// A child name that appears twice replaces the earlier object, so the last
					// occurrence wins.
					switch (elementNames.indexOf(reader.getName()))
					{
						case 0:
							index = new LongValue(reader);
							break;
						case 1:
							invertIfNegative = new BoolElement(reader);
							break;
						case 2:
							marker = new Marker(reader);
							break;
						case 3:
							bubble3D = new BoolElement(reader);
							break;
						case 4:
							explosion = new LongValue(reader);
							break;
						case 5:
							shapeProperties = new ShapeProperties2(reader);
							break;
						case 6:
							pictureOptions = new PictureOptions(reader);
							unknown = true;
							break;
						case 7:
							extensionList = new ExtensionList2(reader);
							break;
						default:
							// Unrecognised children are skipped with their whole subtree and
							// dropped, so writeElement never writes them back.
							reader.skip();
							unknown = true;
							break;
					}
				}
			}
			else
				break;
		}
	}
	
	/**
	 * Reads XML element attributes.
	 * @param reader XML element reader.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	/**
	 * Initializes new instance from XML.
	 * @param reader XML element reader.
	 */
	public DataPoint(XmlReader reader)
	{
		super(reader);
	}
	
	/**
	 * Initializes new empty instance.
	 */
	public DataPoint()
	{
		super();
	}
	
	/**
	 * Sets element attributes to default values.
	 */
	@Override
	protected void reset()
	{
	}
	
	/**
	 * Initializes factories and setters of the element children.
	 */
	@Override
	protected void initCallbacks()
	{
		// These anonymous adapters capture this instance, so each callback acts on the DataPoint
		// that built it and reaches its private create and set methods.
		invertIfNegativeFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createInvertIfNegative();
			}
		};
		invertIfNegativeSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement invertIfNegative)
			{
				setInvertIfNegative(invertIfNegative);
			}
		};
		markerFactory = new Marker.MarkerChildFactory()
		{
			@Override
			public Marker create()
			{
				return createMarker();
			}
		};
		markerSetter = new Marker.MarkerChildConsumer()
		{
			@Override
			public void accept(Marker marker)
			{
				setMarker(marker);
			}
		};
		bubble3DFactory = new BoolElement.ValueFactory()
		{
			@Override
			public BoolElement create()
			{
				return createBubble3D();
			}
		};
		bubble3DSetter = new BoolElement.ValueSetter()
		{
			@Override
			public void apply(BoolElement bubble3D)
			{
				setBubble3D(bubble3D);
			}
		};
		explosionFactory = new LongValue.LongValueFactory()
		{
			@Override
			public LongValue create()
			{
				return createExplosion();
			}
		};
		explosionSetter = new LongValue.LongValueSetter()
		{
			@Override
			public void assign(LongValue explosion)
			{
				setExplosion(explosion);
			}
		};
		shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public ShapeProperties2 create()
			{
				return createShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public void apply(ShapeProperties2 shapeProperties)
			{
				setShapeProperties(shapeProperties);
			}
		};
		pictureOptionsFactory = new ChartItem.ChartItemFactory()
		{
			@Override
			public ChartItem create()
			{
				return createPictureOptions();
			}
		};
		pictureOptionsSetter = new ChartItem.ChildSetter()
		{
			@Override
			public void apply(ChartItem pictureOptions)
			{
				setPictureOptions(pictureOptions);
			}
		};
		extensionListFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return createExtensionList();
			}
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase extensionList)
			{
				setExtensionList(extensionList);
			}
		};
	}
	
	/**
	 * Creates XML element child elements marked default.
	 */
	@Override
	protected void finish()
	{
		// This assigns a fresh LongValue unconditionally, replacing any index already held.
		// writeElement then has an idx child to write.
		index = new LongValue();
	}
	
	/**
	 * Writes the element and its children to XML.
	 * @param prefix Namespace prefix of the element.
	 * @param writer XML writer.
	 * @param name Local name of the element.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// The output order is fixed no matter what order the children were parsed in. For example,
		// a point with marker, idx and spPr is written as idx, marker, spPr.
		writer.startElement(prefix, name, null);
		index.writeElement("c", writer, "idx");
		if (invertIfNegative != null)
			invertIfNegative.writeElement("c", writer, "invertIfNegative");
		if (marker != null)
			marker.writeElement("c", writer, "marker");
		if (bubble3D != null)
			bubble3D.writeElement("c", writer, "bubble3D");
		if (explosion != null)
			explosion.writeElement("c", writer, "explosion");
		if (shapeProperties != null)
			shapeProperties.writeElement("c", writer, "spPr");
		if (pictureOptions != null)
			pictureOptions.writeElement("c", writer, "pictureOptions");
		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst");
		writer.endElement();
	}
	
	/**
	 * Returns null if initCallbacks has not run yet.
	 */
	public BoolElement.ValueFactory invertIfNegativeFactoryGetter()
	{
		return invertIfNegativeFactory;
	}
	
	public BoolElement.ValueSetter invertIfNegativeSetterGetter()
	{
		return invertIfNegativeSetter;
	}
	
	private BoolElement createInvertIfNegative()
	{
		// This guard covers only the factory path: a second create call throws SystemException.
		// setInvertIfNegative replaces the child without any check.
		if (invertIfNegative != null)
			throw new SystemException("Only one <invertIfNegative> element can be added.");
		invertIfNegative = new BoolElement();
		return invertIfNegative;
	}
	
	private void setInvertIfNegative(BoolElement invertIfNegative)
	{
		// Passing null removes the child from later output.
		this.invertIfNegative = invertIfNegative;
	}
	
	public Marker.MarkerChildFactory markerFactoryGetter()
	{
		return markerFactory;
	}
	
	public Marker.MarkerChildConsumer markerSetterGetter()
	{
		return markerSetter;
	}
	
	private Marker createMarker()
	{
		if (marker != null)
			throw new SystemException("Only one <marker> element can be added.");
		marker = new Marker();
		return marker;
	}
	
	private void setMarker(Marker marker)
	{
		this.marker = marker;
	}
	
	public BoolElement.ValueFactory bubble3DFactoryGetter()
	{
		return bubble3DFactory;
	}
	
	public BoolElement.ValueSetter bubble3DSetterGetter()
	{
		return bubble3DSetter;
	}
	
	private BoolElement createBubble3D()
	{
		if (bubble3D != null)
			throw new SystemException("Only one <bubble3D> element can be added.");
		bubble3D = new BoolElement();
		return bubble3D;
	}
	
	private void setBubble3D(BoolElement bubble3D)
	{
		this.bubble3D = bubble3D;
	}
	
	public LongValue.LongValueFactory explosionFactoryGetter()
	{
		return explosionFactory;
	}
	
	public LongValue.LongValueSetter explosionSetterGetter()
	{
		return explosionSetter;
	}
	
	private LongValue createExplosion()
	{
		if (explosion != null)
			throw new SystemException("Only one <explosion> element can be added.");
		explosion = new LongValue();
		return explosion;
	}
	
	private void setExplosion(LongValue explosion)
	{
		this.explosion = explosion;
	}
	
	public ShapeProperties2.ShapePropertiesFactory shapePropertiesFactoryGetter()
	{
		return shapePropertiesFactory;
	}
	
	public ShapeProperties2.ShapePropertiesSetter shapePropertiesSetterGetter()
	{
		return shapePropertiesSetter;
	}
	
	private ShapeProperties2 createShapeProperties()
	{
		if (shapeProperties != null)
			throw new SystemException("Only one <spPr> element can be added.");
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}
	
	private void setShapeProperties(ShapeProperties2 shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}
	
	public ChartItem.ChartItemFactory pictureOptionsFactoryGetter()
	{
		return pictureOptionsFactory;
	}
	
	public ChartItem.ChildSetter pictureOptionsSetterGetter()
	{
		return pictureOptionsSetter;
	}
	
	private ChartItem createPictureOptions()
	{
		if (pictureOptions != null)
			throw new SystemException("Only one <pictureOptions> element can be added.");
		pictureOptions = new PictureOptions();
		return pictureOptions;
	}
	
	private void setPictureOptions(ChartItem pictureOptions)
	{
		// The cast throws ClassCastException for a ChartItem that is not a PictureOptions. Null
		// passes through and clears the child.
		this.pictureOptions = (PictureOptions)pictureOptions;
	}
	
	public ExtensionBase.ExtensionFactory extensionListFactoryGetter()
	{
		return extensionListFactory;
	}
	
	public ExtensionBase.ExtensionSetter extensionListSetterGetter()
	{
		return extensionListSetter;
	}
	
	private ExtensionBase createExtensionList()
	{
		if (extensionList != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extensionList = new ExtensionList2();
		return extensionList;
	}
	
	private void setExtensionList(ExtensionBase extensionList)
	{
		// The cast requires an ExtensionList2; any other ExtensionBase throws ClassCastException.
		this.extensionList = (ExtensionList2)extensionList;
	}
	
	/**
	 * Holds a value only after a parsed idx or finish(); the other getters return null for absent
	 * children.
	 */
	public LongValue getIndex()
	{
		return index;
	}
	
	public BoolElement getInvertIfNegative()
	{
		return invertIfNegative;
	}
	
	public Marker getMarker()
	{
		return marker;
	}
	
	public BoolElement getBubble3D()
	{
		return bubble3D;
	}
	
	public LongValue getExplosion()
	{
		return explosion;
	}
	
	public ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}
	
	public PictureOptions getPictureOptions()
	{
		return pictureOptions;
	}
	
	public ExtensionBase getExtensionList()
	{
		return extensionList;
	}
	
	/**
	 * Delegate type taking a DataPoint. schedule wraps apply in an AsyncCall passed to
	 * AsyncInvoker.beginInvoke, and finish hands the returned AsyncResult to endInvoke.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void apply(DataPoint pt);
		
		public final AsyncResult schedule(final DataPoint pt, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					// The DataPoint is captured as a final parameter, so the call applies to the
					// instance given to schedule.
					Setter.this.apply(pt);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	/**
	 * Same shape as Setter: a DataPoint consumer run through beginInvoke and ended with endInvoke
	 * on the result that schedule returned.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(DataPoint pt);
		
		public final AsyncResult schedule(final DataPoint pt, final StreamContext streamContext,
				final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Applier.this.apply(pt);
				}
			});
		}
		
		public final void finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
		
	}

	/**
	 * Producer delegate: invoke stores create()'s result with pushResult, and finish reads it back
	 * with peekResult after endInvoke.
	 */
	public abstract static class Getter extends MulticastDelegate
	{
		public abstract DataPoint create();
		
		public final AsyncResult schedule(final StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
			{
				@Override public void invoke()
				{
					Getter.this.pushResult(Getter.this.create());
				}
			});
		}
		
		public final DataPoint finish(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			// Casts whatever peekResult holds to DataPoint.
			return (DataPoint)peekResult();
		}
		
	}

}
