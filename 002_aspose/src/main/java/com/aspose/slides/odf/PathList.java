/*
 * Keeps an ordered list of Path objects read from "path" children and writes them back as "path"
 * children in the same order. readElement builds each Path from the reader and skips other child
 * elements. Outside callers add paths through two delegates set up in initCallbacks. pathCreator
 * returns a new empty Path already placed in the list, and pathAdder appends one the caller built.
 * reset creates the empty list that every one of these appends to.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

import java.util.Iterator;

/**
 * <p>List of paths.</p>
 */
public class PathList extends ElementBase2 {
	/**
	 * Null until reset runs; readElement, createPath and addPath all append here, so reset must
	 * come first.
	 */
	private List<Path> paths;

	/**
	 * Entries come back in the order they were added; with no paths the array is empty.
	 */
	public Path[] getPaths() {
		return paths.toArray(new Path[] {});
	}

	public abstract static class PathListSupplier extends MulticastDelegate {
		public abstract PathList apply();

		public final AsyncResult beginApply(StreamContext streamContext,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathListSupplier.this.pushResult(PathListSupplier.this.apply());
				}
			});
		}

		public final PathList endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (PathList) peekResult();
		}
	}

	public abstract static class PathListConsumer extends MulticastDelegate {
		public abstract void apply(PathList arg);

		public final AsyncResult beginApply(PathList arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathListConsumer.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	private static final NameIndex elementNames = new NameIndex("path");

	@Override
	protected void readElement(XmlReader xmlReader) {
		String currentName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		boolean readNext = false;
		// The scan ends at the end tag named currentName or when hasNext finds no node. After
		// skip, readNext makes the test look at the current node rather than advancing first.
		while (((readNext && !xmlReader.isEndOfElement()) || xmlReader.hasNext())
				&& (xmlReader.getNodeType() != XmlNodeType.EndElement
						|| !StringHelper.isEqual(xmlReader.getName(),
								currentName))) {
			readNext = false;
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(xmlReader.getName())) {
				case 0:
					// The Path constructor reads the whole "path" element, its attributes and
					// commands included, before it is appended.
					Path path = new Path(xmlReader);
					paths.addItem(path);
					break;
				default:
					// Unknown child elements are passed over with their content; text and other
					// non-element nodes are ignored.
					xmlReader.skip();
					readNext = true;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader) {
	}

	public PathList(XmlReader xmlReader) {
		super(xmlReader);
	}

	public PathList() {
		super();
	}

	@Override
	protected void reset() {
		paths = new List<Path>();
	}

	private Path.PathSupplier pathCreator;

	public Path.PathSupplier getPathCreator() {
		return pathCreator;
	}

	@Override
	protected void initCallbacks() {
		// Both delegates act on this instance, so paths added through them land in this list; both
		// are null until initCallbacks runs.
		pathCreator = new Path.PathSupplier() {
			@Override
			public Path apply() {
				return PathList.this.createPath();
			}
		};
		pathAdder = new Path.PathConsumer() {
			@Override
			public void apply(Path arg) {
				PathList.this.addPath(arg);
			}
		};
	}

	private Path.PathConsumer pathAdder;

	public Path.PathConsumer getPathAdder() {
		return pathAdder;
	}

	/**
	 * The new Path is appended before it is returned, so the caller fills it in place. Passing the
	 * same Path to pathAdder as well would list it twice.
	 */
	private Path createPath() {
		Path path = new Path();
		paths.addItem(path);
		return path;
	}

	/**
	 * No null or duplicate check, so the same Path added twice is written twice.
	 */
	private void addPath(Path path) {
		paths.addItem(path);
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String name, XmlWriter writer, String prefix) {
		writer.startElement(name, prefix, null);
		// Each path is written under the name "path" in list order; an empty list yields only the
		// start and end tags.
		for (Iterator iterator = paths.iterator(); iterator.hasNext();) {
			Path path = (Path) iterator.next();
			path.writeElement("a", writer, "path");
		}
		writer.endElement();
	}

	public abstract static class PathListHandler extends MulticastDelegate {
		public abstract void apply(PathList arg);

		public final AsyncResult beginApply(PathList arg,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					PathListHandler.this.apply(arg);
				}
			});
		}

		public final void endApply(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
