/*
 * Models a diagram data model element with up to five children: ptLst, cxnLst, bg, whole and
 * extLst. readElement fills each field from its child element, and writeElement emits them in that
 * fixed order under the dgm prefix. It writes points unconditionally and the other four only when
 * non-null. initCallbacks pairs connections, background, whole and extLst each with a supplier and
 * a setter. The supplier creates the child once and throws if it already exists; the setter
 * replaces it outright. The nested delegate classes start and finish calls on a DataModel through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Represents a diagram data model.
 * 
 */
public class DataModel extends ElementBase2 {
	
	/**
	 * writeElement writes this without a null check, so it has to be set before writing; finish
	 * assigns a newly constructed PointList2.
	 */
	private PointList2 points;
	private ConnectionList2 connections;
	private Background background;
	private Whole whole;
	private ExtensionList extLst;
	/**
	 * Callback pairs built in initCallbacks and exposed by the matching getters. Each supplier
	 * goes through a create method that allows one instance, and each setter through a plain
	 * assignment.
	 */
	private ConnectionList2.ConnectionListSupplier connectionsSupplier;
	private ConnectionList2.ConnectionListAction connectionsSetter;
	private Background.CreateAction backgroundSupplier;
	private Background.ApplyAction backgroundSetter;
	private Whole.WholeSupplier wholeSupplier;
	private Whole.WholeSetter wholeSetter;
	private ExtensionBase.ExtensionFactory extLstSupplier;
	private ExtensionBase.ExtensionSetter extLstSetter;
	

	/**
	 * Positions 0 to 4 select the case in readElement, and writeElement writes the children in the
	 * same sequence.
	 */
	private static final NameIndex CHILD_ELEMENTS = new NameIndex(
			"ptLst", "cxnLst", "bg", "whole", "extLst"
			);
	
	@Override
	protected void readElement(XmlReader reader) {

		String startName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// isSkip marks that reader.skip() just ran, so the following loop test uses isAtEnd in
		// place of hasNext.
		boolean isSkip = false;
		// Event type 15 is an end element; stops at the end tag of this element
		while ((isSkip && !reader.isAtEnd() || reader.hasNext()) && (reader.getEventType() != 15 || !Strings.isSameName(reader.getName(), startName))) {
			isSkip = false;
			if (reader.getEventType() == 1) { // Start element
				switch (CHILD_ELEMENTS.indexOf(reader.getName())) {
					case 0:
						// Each child is constructed from the reader at its start tag. If a child
						// name appears twice, the later one replaces the earlier, whereas the
						// create methods throw on a second instance.
						points = new PointList2(reader);
						break;
					case 1:
						connections = new ConnectionList2(reader);
						break;
					case 2:
						background = new Background(reader);
						break;
					case 3:
						whole = new Whole(reader);
						break;
					case 4:
						extLst = new ExtensionList(reader);
						break;
					default:
						// Any child not in CHILD_ELEMENTS indexes to default and is skipped.
						reader.skip();
						isSkip = true;
						break;
				}
			}
		}
	}

	/**
	 * The data model element has no attributes read here.
	 */
	private void readAttributes(XmlReader reader) {
	}
	
	public DataModel(XmlReader reader) {
		super(reader);
	}
	
	public DataModel() {
	}
	
	/**
	 * No defaults are set: every child field starts as null.
	 */
	@Override
	protected void reset() {
	}	
	
	@Override
	protected void initCallbacks() {
		
		// Each anonymous wrapper forwards to a private method below, so the public getters hand
		// out callbacks bound to this instance's fields.
		connectionsSupplier = new ConnectionList2.ConnectionListSupplier() {
			@Override
			public ConnectionList2 get() {
				return createConnections();
			};
		};
		connectionsSetter = new ConnectionList2.ConnectionListAction() {
			@Override
			public void run(ConnectionList2 connections) {
				setConnections(connections);
			};
		};
		backgroundSupplier = new Background.CreateAction() {
			@Override
			public Background create() {
				return createBackground();
			};
		};
		backgroundSetter = new Background.ApplyAction() {
			@Override
			public void apply(Background bgObj) {
				setBackground(bgObj);
			};
		};
		wholeSupplier = new Whole.WholeSupplier() {
			@Override
			public Whole get() {
				return createWhole();
			};
		};
		wholeSetter = new Whole.WholeSetter() {
			@Override
			public void run(Whole w) {
				setWhole(w);
			};
		};
		extLstSupplier = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return createExtLst();
			};
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extLst) {
				setExtLst(extLst);
			};
		};
	}
	
	@Override
	protected void finish() {
		// Assigns points a new PointList2 each time finish runs.
		points = new PointList2();
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String defaultNamespace) {
		writer.writeStartElement(prefix, defaultNamespace, null);
		
		// ptLst is always written; the later children follow in CHILD_ELEMENTS order only when
		// present.
		points.writeElement("dgm", writer, "ptLst");
		
		if (connections != null) {
			connections.writeElement("dgm", writer, "cxnLst");
		}
		
		if (background != null) {
			background.writeElement("dgm", writer, "bg");
		}
		
		if (whole != null) {
			// Whole is written through writeTo rather than writeElement, with the same prefix and
			// tag arguments.
			whole.writeTo("dgm", writer, "whole");
		}
		
		if (extLst != null) {
			extLst.writeElement("dgm", writer, "extLst");
		}
		
		writer.writeEndElement();
	}	
	
	public ConnectionList2.ConnectionListSupplier getConnectionsSupplier() { return connectionsSupplier; }
	public ConnectionList2.ConnectionListAction getConnectionsSetter() { return connectionsSetter; }
		
	/**
	 * Throws SystemException if a cxnLst is already present, e.g. one read from XML or made by an
	 * earlier call; otherwise creates, stores and returns a new ConnectionList2.
	 */
	private ConnectionList2 createConnections() {
		if (connections != null) {
			throw new SystemException("Only one <cxnLst> element can be added.");
		}
		connections = new ConnectionList2();
		return connections;
	}
	
	/**
	 * Replaces any existing list without the one-instance check; passing null clears it, so
	 * writeElement then omits cxnLst.
	 */
	private void setConnections(ConnectionList2 connections) {
		this.connections = connections;
	}
	
	public Background.CreateAction getBackgroundSupplier() { return backgroundSupplier; }
	public Background.ApplyAction getBackgroundSetter() { return backgroundSetter; }
	
	/**
	 * Same one-instance rule as createConnections, applied to bg.
	 */
	private Background createBackground() {
		if (background != null) {
			throw new SystemException("Only one <bg> element can be added.");
		}
		background = new Background();
		return background;
	}
	
	private void setBackground(Background background) {
		this.background = background;
	}
	
	public Whole.WholeSupplier getWholeSupplier() { return wholeSupplier; }
	public Whole.WholeSetter getWholeSetter() { return wholeSetter; }
	
	private Whole createWhole() {
		if (whole != null) {
			throw new SystemException("Only one <whole> element can be added.");
		}
		whole = new Whole();
		return whole;
	}
	
	private void setWhole(Whole whole) {
		this.whole = whole;
	}
	
	public ExtensionBase.ExtensionFactory getExtLstSupplier() { return extLstSupplier; }
	public ExtensionBase.ExtensionSetter getExtLstSetter() { return extLstSetter; }
	
	private ExtensionBase createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList();
		return extLst;
	}
	
	private void setExtLst(ExtensionBase extLst) {
		this.extLst = (ExtensionList)extLst;
	}
	
	/**
	 * The getters return the live fields; connections, background, whole and extLst stay null
	 * unless read, created or set.
	 */
	public PointList2 getPoints() {
		return points;
	}

	public ConnectionList2 getConnections() {
		return connections;
	}

	public Background getBackground() {
		return background;
	}

	public Whole getWhole() {
		return whole;
	}

	public ExtensionBase getExtLst() {
		return extLst;
	}

	/**
	 * Delegate types for a DataModel. start passes the run or get call to AsyncInvoker.beginInvoke
	 * and returns the AsyncResult; finish ends it with endInvoke, and DataModelSupplier's finish
	 * also returns the pushed result.
	 */
	public static abstract class DataModelHandler extends MulticastDelegate {
		public abstract void run(DataModel dataModel);
		public final AsyncResult start(final DataModel dataModel, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					DataModelHandler.this.run(dataModel);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	
	public static abstract class DataModelSupplier extends MulticastDelegate {
		public abstract DataModel get();
		public final AsyncResult start(final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					DataModelSupplier.this.pushResult(DataModelSupplier.this.get());
				}
			});
		}
		public final DataModel finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (DataModel)this.peekResult();
		}		
	}
	
	public static abstract class DataModelAction extends MulticastDelegate {
		public abstract void run(DataModel dataModel);
		public final AsyncResult start(final DataModel dataModel, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					DataModelAction.this.run(dataModel);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
