/*
 * Reads, builds and writes an element that wraps one sound action child. readElement fills the
 * single soundAction slot from a recognised child and skips any other child. initCallbacks
 * publishes actionResolver, whose createStyle builds a fresh action of the requested kind through
 * createAction. createAction refuses to run when the slot is already filled. writeElement picks
 * the cast from the stored name and writes the child under prefix "p".
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;

/**
 * Holds at most one sound action, either an "stSnd" child stored as SoundElement or an "endSnd"
 * child stored as EmptyElement, each paired with its name in a StyleAttribute.
 */
public class SoundAction extends ElementBase2 {
	
	public static abstract class SoundActionFactory extends MulticastDelegate {
		public abstract SoundAction create();

		public final AsyncResult begin(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundActionFactory.this.pushResult(SoundActionFactory.this.create());
				}
			});
		}

		public final SoundAction end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			return (SoundAction)peekResult();
		}
	}

	public static abstract class SoundActionReader extends MulticastDelegate {
		public abstract void visit(SoundAction visialBaseElement);

		public final AsyncResult begin(final SoundAction visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundActionReader.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class SoundActionVisitor extends MulticastDelegate {
		public abstract void visit(SoundAction visialBaseElement);

		public final AsyncResult begin(final SoundAction visialBaseElement, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					SoundActionVisitor.this.visit(visialBaseElement);
				}
			});
		}

		public final void end(final AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Single slot shared by reading, createAction, the setter and writing. Its name decides which
	 * cast writeElement uses.
	 */
	private StyleAttribute soundAction;
	/**
	 * Stays null until initCallbacks assigns it.
	 */
	private StyleAttribute.StyleAttributeSource actionResolver;

	/**
	 * Index 0 is "stSnd" and index 1 is "endSnd". readElement, writeElement and createAction all
	 * switch on these positions, so the order must stay fixed.
	 */
	private static final StringSwitch soundNames = new StringSwitch("stSnd", 
			"endSnd" );

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		} 

		// Read child elements until the closing tag of this element.
		for (boolean useReaderRead = false;
			 useReaderRead && (!reader.isEof())
				 || reader.read();
			 ) {
			useReaderRead = false;

			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getName(), elementName)) {
				return;
			}

			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}

			// If several action children appear, each assignment replaces the previous one, so the
			// last one read wins.
			switch (soundNames.indexOf(reader.getName())) {
			case 0: {
				// No useReaderRead here, so the next pass calls read from wherever the child's
				// constructor left the reader.
				soundAction = StyleAttribute.ofElement("stSnd", new SoundElement(reader));
				break;
			}
			case 1: {
				soundAction = StyleAttribute.ofElement("endSnd", new EmptyElement(reader));
				break;
			}
			default: {
				reader.skip();
				useReaderRead = true;
			}
			break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {  
	}

	public SoundAction(XmlReader reader) {
		super(reader);
	}

	public SoundAction() {
		super();
	}

	@Override
	protected void reset() {  
	}

	@Override
	protected void initCallbacks() {
		// The anonymous source defers to createAction, so the caller receives the new action and
		// this element stores the same one.
		actionResolver = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createAction(name);
			}
		};
	}

	@Override
	protected void finish() {  
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		if (soundAction != null) {
			// A name outside the table matches no case, so such an action is left out and only the
			// empty wrapper is written.
			switch (soundNames.indexOf(soundAction.getName())) {
			case 0: {
				((SoundElement)soundAction.readValue()).writeElement("p", writer, soundAction.getName());
				break;
			}
			case 1: {
				((EmptyElement)soundAction.readValue()).writeElement("p", writer, soundAction.getName());
				break;
			}
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getActionResolver() {
		return actionResolver;
	}

	private StyleAttribute createAction(String elementName) {
		if (soundAction != null) {
			// This guard stops a resolver call from replacing an action that was already read, set
			// or created. A second createStyle on the same instance throws.
			throw new SystemException("Action already is initialized.");
		}

		switch (soundNames.indexOf(elementName)) {
		case 0: {
			soundAction = StyleAttribute.ofElement("stSnd", new SoundElement());
			break;
		}
		case 1: {
			soundAction = StyleAttribute.ofElement("endSnd", new EmptyElement());
			break;
		}
		default: {
			// Any other name throws. For example, "x" gives the message "Wrong element: x", and
			// the slot stays null.
			throw new SystemException(StringHelper.concat("Wrong element: ", elementName));
		}
		}

		return soundAction;
	}

	public StyleAttribute getSoundAction() {
		return soundAction;
	}

	public void setSoundAction(StyleAttribute value) {
		// Unlike createAction, this has no guard and overwrites any existing action. Passing null
		// makes writeElement emit an empty wrapper.
		soundAction = value;
	}
}
