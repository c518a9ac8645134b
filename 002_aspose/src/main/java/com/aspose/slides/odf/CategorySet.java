/*
 * Holds a list of TypePriorityElement children that are read from elements named "cat" and written
 * back under that name. readElement walks the element's children, builds a TypePriorityElement for
 * each "cat" child and skips every other one. initCallbacks makes a producer and an applier that
 * both append to that same list. Parsed categories, ones created through the producer and ones
 * passed to the applier therefore share cat_Storage, and writeElement emits them in the order they
 * were added.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.KeyLookup;

import java.util.Iterator;

public class CategorySet extends ElementBase2 {
	/**
	 * This ordered storage is shared by parsing, both callback objects and writeElement, and a
	 * category's place in it is its place in the output.
	 */
	private List<TypePriorityElement> cat_Storage;

	@Override
	protected void readElement(XmlReader reader) {
		// The current element's name is kept so the loop stops only at this element's own end tag,
		// not at the end tag of a nested element.
		String endName = reader.getName();
		readAttributes(reader);
		// An empty element has no children, so returning here leaves the list as reset made it.
		if (reader.isEmpty())
			return;
		// node type 1 is an element, 15 an end element
		boolean handled = false;
		// If the previous pass skipped a child, only isEof is tested, so the node that skip left
		// current is examined without another hasNext call. Otherwise hasNext moves the reader on.
		while ((handled && !reader.isEof() || reader.hasNext())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), endName))) {
			handled = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			// Index 0 is the name "cat" given to catLookup. Any other element name falls to
			// default and is skipped whole.
			switch (catLookup.lookup(reader.getName())) {
				case 0: {
					TypePriorityElement value; 
					// The reader-taking constructor parses the whole child element. handled stays
					// false, so the next hasNext moves past it.
					value = new TypePriorityElement(reader);
					cat_Storage.addItem(value);
				 break; }
				default: reader.skip(); handled = true; break;
			}
		}
	}
	private void readAttributes(XmlReader reader) {
	}

	public CategorySet(XmlReader reader) {
		super(reader);
	}
	public CategorySet() {
		super();
	}

	/**
	 * Replaces the storage with a new empty list, dropping any categories held before.
	 */
	@Override protected void reset() {
		cat_Storage = new List<TypePriorityElement>();
	}
	@Override protected void initCallbacks() {
		// The producer creates a fresh TypePriorityElement and appends it before returning it, so
		// the caller fills in an element that is already in the list.
		cat_Factory = new TypePriorityElement.Producer() {
			@Override public TypePriorityElement createResult() {
				return CategorySet.this.createCategory();
			}
		};
		// The applier appends an element built elsewhere. Passing the same element twice stores it
		// twice.
		cat_Handler = new TypePriorityElement.Applier() {
			@Override public void handle(TypePriorityElement value) {
				CategorySet.this.addCategory(value);
			}
		};
	}

	@Override protected void finish() {
	}

	/**
	 * Children are always written with the "dgm" prefix and the local name "cat", whatever prefix
	 * this element gets. An empty list gives a start and end tag with nothing between them.
	 */
	@Override public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		Iterator iterator = cat_Storage.iterator();
		while (iterator.hasNext()) {
			((TypePriorityElement) iterator.next()).writeElement("dgm", writer, "cat");
		}
		writer.writeEndElement();
	}

	public TypePriorityElement.Producer getCategoryFactory() {
		return cat_Factory;
	}
	public TypePriorityElement.Applier getCategoryHandler() {
		return cat_Handler;
	}

	private TypePriorityElement.Producer cat_Factory;
	private TypePriorityElement.Applier cat_Handler;

	private TypePriorityElement createCategory() {
		TypePriorityElement instance = new TypePriorityElement();
		cat_Storage.addItem(instance);
		return instance;
	}

	private void addCategory(TypePriorityElement instance) {
		cat_Storage.addItem(instance);
	}
	/**
	 * Returns the stored categories as an array in list order. An empty list gives a zero-length
	 * array.
	 */
	public TypePriorityElement[] getCategoryArray() {
		return cat_Storage.toArray(new TypePriorityElement[0]);
	}

	public static abstract class CategorySetVisitor extends MulticastDelegate {
		public abstract void visit(CategorySet instance);

		/**
		 * Wraps visit in an AsyncCall handed to AsyncInvoker.beginInvoke. The returned AsyncResult
		 * is the ticket that endVisit takes.
		 */
		public final AsyncResult beginVisit(final CategorySet instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					CategorySetVisitor.this.visit(instance);
				}
			});
		}

		public final void endVisit(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class CategorySetHandler extends MulticastDelegate {
		public abstract void apply(CategorySet instance);

		public final AsyncResult beginApply(final CategorySet instance, final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					CategorySetHandler.this.apply(instance);
				}
			});
		}

		public final void endApply(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
		}
	}

	public static abstract class CategorySetFactory extends MulticastDelegate {
		public abstract CategorySet create();

		/**
		 * create runs inside the AsyncCall and its result is stored with pushResult. endCreate
		 * reads that result back through peekResult after endInvoke, so endCreate must be given
		 * the ticket from this call.
		 */
		public final AsyncResult beginCreate(final StreamContext scintilla, final Object mutex) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, scintilla, mutex) {
				@Override public void invoke() {
					CategorySetFactory.this.pushResult(CategorySetFactory.this.create());
				}
			});
		}

		public final CategorySet endCreate(AsyncResult ticket) {
			AsyncInvoker.endInvoke(this, ticket);
			return (CategorySet) peekResult();
		}
	}

	/**
	 * Maps the name "cat" to index 0 for the switch in readElement.
	 */
	private static final KeyLookup catLookup = new KeyLookup("cat");
}
