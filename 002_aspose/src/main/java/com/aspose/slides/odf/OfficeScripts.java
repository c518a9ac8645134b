/*
 * Reads the children of the current element into a list of Script objects and a single
 * EventListeners slot, and writes them back with every script first and the event listeners after.
 * Reading builds a Script for each script child and an EventListeners for an event-listeners
 * child, with a later one replacing an earlier one, and skips other children. Four callbacks built
 * by initCallbacks let outside code create or attach scripts and event listeners;
 * createEventListeners throws when the slot is already filled, while setEventListeners overwrites
 * it. Three of the nested delegate types wrap one OfficeScripts operation each for begin/end
 * invocation through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class OfficeScripts extends ElementBase2 {
	private List<Script> scripts;
	/**
	 * One slot, null until an event-listeners child is read or a value is created or set; while
	 * null, writeElement leaves it out.
	 */
	private EventListeners eventListeners;

	private Script.ScriptCreateOp scriptFactory;
	private Script.ScriptApplyOp scriptHandler;
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersHandler;

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop below ends at this element's own end tag.
		String path = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// True only right after reader.skip(), which already moved the reader to the next node; it
		// stops read() from passing over that node.
		boolean readAhead = false;
		// Node type 1 starts a child element, 15 ends an element.
		while ((readAhead && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != XmlNodeType.EndElement || !(StringHelper.areEqual(reader.getName(), path)))) {
			readAhead = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(reader.getName())) {
					// Repeated script children are each appended, in document order.
					case 0: Script script = new Script(reader); scripts.addItem(script); break;
					// A second event-listeners child replaces the first without error; the
					// one-instance check lives in createEventListeners alone.
					case 1: eventListeners = new EventListeners(reader); break;
					default: reader.skip(); readAhead = true; break;
				}
			}
		
		}

	}

	private void readAttributes(XmlReader reader) {
		// Nothing is read from the attributes of this element.
	}
	
	public OfficeScripts(XmlReader reader) {
		super(reader);
	}

	public OfficeScripts() {
		super();
	}

	@Override
	protected void reset() {
		this.scripts = new List<Script>();
	}

	@Override
	protected void initCallbacks() {
		// Each callback forwards to a private method of this instance, so code holding a callback
		// edits this object's scripts or slot.
		this.scriptFactory = new Script.ScriptCreateOp() {
			@Override
			public Script create() {
				return OfficeScripts.this.createScript();
			}
		};

		this.scriptHandler = new Script.ScriptApplyOp() {
			@Override
			public void apply(Script script) {
				OfficeScripts.this.addScript(script);
			}
		};

		this.eventListenersFactory = new EventListeners.EventListenersFactory() {
			@Override
			public EventListeners invoke() {
				return OfficeScripts.this.createEventListeners();
			}
		};

		this.eventListenersHandler = new EventListeners.EventListenersSetter() {
			@Override
			public void invoke(EventListeners element) {
				OfficeScripts.this.setEventListeners(element);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String uri, XmlWriter writer, String path) {
		writer.writeStartElement(uri, path, null);

		// Output order follows this method, not the source: scripts come out before the event
		// listeners even if the input had them the other way round.
		for (Script script : this.scripts) {
			script.writeElement("office", writer, "script");
		}

		if (this.eventListeners != null) {
			this.eventListeners.writeElement("office", writer, "event-listeners");
		}

		writer.writeEndElement();
	}

	public Script.ScriptCreateOp getScriptFactory() {
		return this.scriptFactory;
	}

	public Script.ScriptApplyOp getScriptHandler() {
		return this.scriptHandler;
	}

	/**
	 * Appends before returning, so the caller fills an object this list already holds.
	 */
	private Script createScript() {
		Script script =  new Script();
		scripts.addItem(script);
		return script;
	}

	private void addScript(Script script) {
		scripts.addItem(script);
	}

	public EventListeners.EventListenersFactory getEventListenersFactory() {
		return this.eventListenersFactory;
	}

	public EventListeners.EventListenersSetter getEventListenersHandler() {
		return this.eventListenersHandler;
	}

	/**
	 * Example: once readElement has stored an event-listeners child, or a first factory call has
	 * filled the slot, a call through eventListenersFactory throws SystemException instead of
	 * replacing it.
	 */
	private EventListeners createEventListeners() {
		if (this.eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added.");
		}

		eventListeners = new EventListeners();
		return this.eventListeners;
	}

	/**
	 * Overwrites any current value without the check createEventListeners makes; passing null
	 * empties the slot so writeElement skips it.
	 */
	private void setEventListeners(EventListeners value) {
		this.eventListeners = value;
	}

	public Script[] getScripts() {
		Script[] tempVar = new Script[0];
		// The zero-length array supplies the element type for toArray.
		return scripts.toArray(tempVar);
	}

	public EventListeners getEventListeners() {
		return eventListeners;
	}

	/**
	 * Index 0 is script and index 1 is event-listeners, matching the cases in readElement.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("script", "event-listeners");

	public static abstract class ScriptsExecuteOp extends MulticastDelegate {
		public abstract void execute(OfficeScripts officeScripts);

		public final AsyncResult beginExecute(final OfficeScripts officeScripts, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ScriptsExecuteOp.this.execute(officeScripts);
                }
            });
        }

		public final void endExecute(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
    }

	public static abstract class ScriptsApplyOp extends MulticastDelegate {
		public abstract void apply(OfficeScripts officeScripts);

		public final AsyncResult beginApply(final OfficeScripts officeScripts, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ScriptsApplyOp.this.apply(officeScripts);
                }
            });
		}

		public final void endApply(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
	}

	public static abstract class ScriptsCreateOp extends MulticastDelegate {
		public abstract OfficeScripts create();

		public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
            	@Override
            	public void invoke() {
            		// create()'s return value goes to pushResult, and endCreate later returns it
            		// through peekResult after endInvoke.
            		ScriptsCreateOp.this.pushResult(ScriptsCreateOp.this.create());
            	}
            });
		}

		public final OfficeScripts endCreate(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
			return (OfficeScripts)peekResult();
		}
	}

	/**
	 * Makes a new OfficeScripts for its owner.
	 */
	public abstract static class ElementFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Unlike the three delegate types above, these two declare only the abstract call, with no
		 * begin/end helpers.
		 */
		public abstract OfficeScripts create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class ElementSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(OfficeScripts arg);
	}
}
