/*
 * Represents a geometry element with five optional parts (avLst, gdLst, ahLst, cxnLst and rect)
 * plus a path list. readElement fills the parts from child elements, and writeElement emits them
 * in a fixed order with pathLst last. For code that builds a geometry itself, initCallbacks wires
 * a getter and a setter delegate for each optional part. The getter creates an empty part and
 * refuses if one exists; the setter replaces the part without any check. pathList has no
 * delegates: it is either read or set to an empty PathList in finish, and writeElement needs it to
 * be non-null.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class CustomGeometry extends ElementBase2 
{
	public CustomGeometry(XmlReader reader)
	{
		super(reader);
	}

	public CustomGeometry()
	{
	}
	
	@Override 
	protected void reset()
	{
	}
	
	@Override 
	protected void initCallbacks()
	{
		// Each getter delegate passes to the matching create method and each setter to the
		// matching set method. The at-most-one rule therefore lives only in the create methods.
		avListGetter = new GuideList.Producer()
		{
			@Override
			public GuideList produce()
			{
				return createAvList();
			}
		};

		avListSetter = new GuideList.Handler()
		{
			@Override 
			public void process(GuideList avList)
			{
				setAvList(avList);
			}
		};

		gdListGetter = new GuideList.Producer()
		{
			@Override 
			public GuideList produce()
			{
				return createGdList();
			}
		};

		gdListSetter = new GuideList.Handler()
		{
			@Override 
			public void process(GuideList gdList)
			{
				setGdList(gdList);
			}
		};

		ahListGetter = new AdjustHandleList.AdjustHandleListGetter()
		{
			@Override 
			public AdjustHandleList get()
			{
				return createAhList();
			}
		};

		ahListSetter = new AdjustHandleList.AdjustHandleListSetter()
		{
			@Override 
			public void set(AdjustHandleList ahList)
			{
				setAhList(ahList);
			}
		};

		cxnListGetter = new ConnectionList.ConnectionListCreator()
		{
			@Override 
			public ConnectionList create()
			{
				return createCxnList();
			}
		};

		cxnListSetter = new ConnectionList.ConnectionListSetup()
		{
			@Override 
			public void setup(ConnectionList cxnList)
			{
				setCxnList(cxnList);
			}
		};

		rectGetter = new Rectangle2.Producer()
		{
			@Override 
			public Rectangle2 produce()
			{
				return createRect();
			}
		};

		rectSetter = new Rectangle2.Handler()
		{
			@Override 
			public void process(Rectangle2 rect)
			{
				setRect(rect);
			}
		};
	}

	@Override 
	protected void finish()
	{
		// Replaces any existing pathList with an empty one; writeElement writes pathList without a
		// null check.
		pathList = new PathList();
	}
	
	@Override 
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
	
		readAttributes(reader);
	
		// For a self-closing element, no parts are read and every optional part keeps its current
		// value.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		boolean unknownElement = false;
	
		// Unrecognised children are skipped whole. The loop ends at this element's own end tag or
		// when the input runs out.
		while ((unknownElement && !reader.skip()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) // XmlNodeType.EndElement
			{
				break;
			}
	
			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) // XmlNodeType.Element
			{
				// Reading does not enforce one of each part, so a repeated child replaces the
				// earlier one and the last of each is kept. avLst and gdLst are both parsed as
				// GuideList and are told apart only by the field they are stored in.
				switch (nameMatcher.indexOf(reader.getLocalName()))
				{
					case 0:
						avList = new GuideList(reader);
						break;
					case 1:
						gdList = new GuideList(reader);
						break;
					case 2:
						ahList = new AdjustHandleList(reader);
						break;
					case 3:
						cxnList = new ConnectionList(reader);
						break;
					case 4:
						rect = new Rectangle2(reader);
						break;
					case 5:
						pathList = new PathList(reader);
						break;
					default:
						unknownElement = true;
						break;
				}
			}
		}
	}
		
	/**
	 * The geometry element's own attributes are not read.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	@Override 
	public void writeElement(String prefix, XmlWriter writer, String elementName)
	{
		// Parts are always written in the order avLst, gdLst, ahLst, cxnLst, rect, pathLst,
		// whatever order they were read in. Each uses the "a" prefix, and optional parts that are
		// null are left out.
		writer.writeStartElement(prefix, elementName, null);
	
		if (avList != null)
		{
			avList.writeElement("a", writer, "avLst");
		}

		if (gdList != null)
		{
			gdList.writeElement("a", writer, "gdLst");
		}

		if (ahList != null)
		{
			// AdjustHandleList is written through writeTo rather than writeElement.
			ahList.writeTo("a", writer, "ahLst");
		}

		if (cxnList != null)
		{
			cxnList.writeElement("a", writer, "cxnLst");
		}

		if (rect != null)
		{
			rect.writeElement("a", writer, "rect");
		}
		// Unlike the parts above, the path list is written unconditionally.
		pathList.writeElement("a", writer, "pathLst");
		writer.writeEndElement();
	}
	
	public GuideList.Producer getAvListGetter()
	{
		return avListGetter;
	}

	public GuideList.Handler getAvListSetter()
	{
		return avListSetter;
	}

	private GuideList createAvList()
	{
		// Example: the first call to the avLst getter delegate stores and returns a new empty
		// GuideList. A second call throws here, and so does a call made after an avLst was read or
		// set.
		if (avList != null)
		{
			throw new SystemException("Only one <avLst> element can be added.");
		}

		avList = new GuideList();
		return avList;
	}

	private void setAvList(GuideList avList)
	{
		// Unlike createAvList, this replaces any existing list and stores whatever it is given. A
		// null value is then treated by writeElement as absent.
		this.avList = avList;
	}

	public GuideList.Producer getGdListGetter()
	{
		return gdListGetter;
	}

	public GuideList.Handler getGdListSetter()
	{
		return gdListSetter;
	}

	private GuideList createGdList()
	{
		// Same one-only rule as createAvList, applied to the gdLst part; the other create methods
		// below follow it too.
		if (gdList != null)
		{
			throw new SystemException("Only one <gdLst> element can be added.");
		}

		gdList = new GuideList();
		return gdList;
	}

	private void setGdList(GuideList gdList)
	{
		this.gdList = gdList;
	}

	public AdjustHandleList.AdjustHandleListGetter getAhListGetter()
	{
		return ahListGetter;
	}

	public AdjustHandleList.AdjustHandleListSetter getAhListSetter()
	{
		return ahListSetter;
	}

	private AdjustHandleList createAhList()
	{
		if (ahList != null)
		{
			throw new SystemException("Only one <ahLst> element can be added.");
		}

		ahList = new AdjustHandleList();
		return ahList;
	}

	private void setAhList(AdjustHandleList ahList)
	{
		this.ahList = ahList;
	}

	public ConnectionList.ConnectionListCreator getCxnListGetter()
	{
		return cxnListGetter;
	}

	public ConnectionList.ConnectionListSetup getCxnListSetter()
	{
		return cxnListSetter;
	}

	private ConnectionList createCxnList()
	{
		if (cxnList != null)
		{
			throw new SystemException("Only one <cxnLst> element can be added.");
		}

		cxnList = new ConnectionList();
		return cxnList;
	}

	private void setCxnList(ConnectionList cxnList)
	{
		this.cxnList = cxnList;
	}

	public Rectangle2.Producer getRectGetter()
	{
		return rectGetter;
	}

	public Rectangle2.Handler getRectSetter()
	{
		return rectSetter;
	}

	private Rectangle2 createRect()
	{
		if (rect != null)
		{
			throw new SystemException("Only one <rect> element can be added.");
		}

		rect = new Rectangle2();
		return rect;
	}

	private void setRect(Rectangle2 rect)
	{
		this.rect = rect;
	}

	/**
	 * Each optional-part getter returns null when that part was never read, created or set.
	 */
	public GuideList getAvList()
	{
		return avList;
	}

	public GuideList getGdList()
	{
		return gdList;
	}

	public AdjustHandleList getAhList()
	{
		return ahList;
	}

	public ConnectionList getCxnList()
	{
		return cxnList;
	}

	public Rectangle2 getRect()
	{
		return rect;
	}

	public PathList getPathList()
	{
		return pathList;
	}

	private GuideList avList;
	private GuideList gdList;
	private AdjustHandleList ahList;
	private ConnectionList cxnList;
	private Rectangle2 rect;
	/**
	 * The only part that writeElement writes without a null check.
	 */
	private PathList pathList;

	/**
	 * The delegate fields are assigned only in initCallbacks and are null before that.
	 */
	private GuideList.Producer avListGetter;
	private GuideList.Handler avListSetter;
	private GuideList.Producer gdListGetter;
	private GuideList.Handler gdListSetter;
	private AdjustHandleList.AdjustHandleListGetter ahListGetter;
	private AdjustHandleList.AdjustHandleListSetter ahListSetter;
	private ConnectionList.ConnectionListCreator cxnListGetter;
	private ConnectionList.ConnectionListSetup cxnListSetter;
	private Rectangle2.Producer rectGetter;
	private Rectangle2.Handler rectSetter;

	/**
	 * The index order must match the cases in readElement, from 0 for avLst to 5 for pathLst.
	 */
	private static final StringSwitchMap nameMatcher = new StringSwitchMap(
			"avLst",
			"gdLst",
			"ahLst",
			"cxnLst",
			"rect",
			"pathLst"
		);
	
	// Delegate that receives a CustomGeometry; can be invoked asynchronously.
	public static abstract class GeometryAction extends MulticastDelegate
	{
		public abstract void apply(CustomGeometry item);

		public final AsyncResult invokeAsync(final CustomGeometry item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						GeometryAction.this.apply(item);
					}
				});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that receives a CustomGeometry; can be invoked asynchronously.
	public static abstract class GeometrySetter extends MulticastDelegate
	{
		public abstract void set(CustomGeometry item);

		public final AsyncResult invokeAsync(final CustomGeometry item, StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						GeometrySetter.this.set(item);
					}
				});
		}

		public final void await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
		}
	}

	// Delegate that produces a CustomGeometry; the result is kept until await collects it.
	public static abstract class GeometryGetter extends MulticastDelegate
	{
		public abstract CustomGeometry get();

		public final AsyncResult invokeAsync(StreamContext streamContext, final Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
				{
					@Override
					public void invoke()
					{
						GeometryGetter.this.pushResult(GeometryGetter.this.get());
					}
				});
		}

		public final CustomGeometry await(AsyncResult taskObject)
		{
			AsyncInvoker.endInvoke(this, taskObject);
			// endInvoke waits for the call before peekResult returns the geometry that invoke
			// pushed.
			return (CustomGeometry) peekResult();
		}
	}
}
