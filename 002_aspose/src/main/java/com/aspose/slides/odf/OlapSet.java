/*
 * Models an XML element with count, maxRank, setDefinition, sortType and queryFailed attributes,
 * any number of tpls child tuples and at most one sortByTuple child. readElement reads the
 * attributes first through readAttributes, then walks the child elements until its own end tag,
 * building a Tuple from the shared reader for each known child. writeElement writes the same data
 * back and leaves out attributes that still hold their defaults. reset supplies those defaults and
 * the empty tuple list, which readElement, the callbacks built in initCallbacks and writeElement
 * all depend on. The nested Updater, Applier and Producer classes wrap callbacks so they can be
 * run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;

/**
 * Represents a set.
 */
public class OlapSet extends ElementBase2 {
	/**
	 * Holds UNSET_LONG until an attribute or setCount supplies a value, and writeElement omits the
	 * count attribute while it does.
	 */
	private long count;
	private int maxRank;
	private String setDefinition;
	private int sortType;
	private boolean queryFailed;
	private List<Tuple> tuples;
	/**
	 * Null means the element has no sortByTuple child, and writeElement then writes none.
	 */
	private Tuple sortByTuple;

	@Override
	protected void readElement(XmlReader reader) {
		// Local name of the element being read, used to stop the child loop at this element's end
		// tag.
		String baseName = reader.getLocalName();

		readAttributes(reader);

		// An empty element has no children and no end tag, so entering the loop would read on into
		// the nodes that follow it.
		if (reader.isEmptyElement()) {
			return;
		}

		// Set after skip(), which already leaves the reader on the next node, so the loop
		// condition tests that node instead of calling read() and passing over it.
		boolean nextFound = false;
		// Node type 1 is a start element, 15 an end element.
		while ((nextFound && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), baseName))) {
			nextFound = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Child names are looked up in the same map as the attribute names, where only
				// indices 0 (tpls) and 1 (sortByTuple) are elements; any other name, including an
				// attribute name used as an element, falls through to skip().
				switch (attributeNames.getIndex(reader.getLocalName())){
					case 0: {
						Tuple newItem = new Tuple(reader);
						tuples.addItem(newItem);
						// continue leaves nextFound false, so the next pass calls read() to reach
						// the node after this child.
						continue;
					}
					case 1:
						sortByTuple = new Tuple(reader);
						continue;
				}
				// Skips an unknown child together with its whole subtree.
				reader.skip();
				nextFound = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Namespace declarations are passed over, and attributes whose names are not in the map
		// match no case and are ignored.
		while (reader.moveToNextAttribute())	{
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.getIndex(getAttributeName(reader))){
				case 2:
					// The text is parsed as an unsigned 32-bit number and then widened to long
					// through TypeConverter, so values above the int range still fit.
					count = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
					continue;
				case 3:
					maxRank = NumberParser.toInt32(reader.getValue());
					continue;
				case 4:
					setDefinition = reader.getValue();
					continue;
				case 5:
					sortType = SortTypes.parse(reader.getValue());
					continue;
				case 6:
					queryFailed = NumberParser.toBoolean(reader.getValue());
					continue;
			}
		}

		// Moves the reader from its last attribute back to the element node, which readElement
		// needs for isEmptyElement and for the read() calls that follow.
		reader.moveToElement();
	}

	public OlapSet(XmlReader reader) {
		super(reader);
	}

	public OlapSet() {
	}

	@Override
	protected void reset() {
		// These defaults are the same values writeElement compares against to decide which
		// attributes to leave out.
		count = UNSET_LONG;
		sortType = DEFAULT_SORT_TYPE;
		queryFailed = DEFAULT_QUERY_FAILED;
		tuples = new List<Tuple>();
	}

	@Override
	protected void initCallbacks() {
		// Each callback forwards to a private method of this instance, so tuples made or handed in
		// through them land in this object's own list or sortByTuple field.
		tupleProducer = new Tuple.Producer() {
			@Override
			public Tuple produce() {
				return OlapSet.this.createTuple();
			}
		};
		tupleApplier = new Tuple.Applier() {
			@Override
			public void apply(Tuple tuple) {
				OlapSet.this.addTuple(tuple);
			}
		};
		sortByTupleProducer = new Tuple.Producer() {
			@Override
			public Tuple produce() {
				return OlapSet.this.createSortByTuple();
			}
		};
		sortByTupleUpdater = new Tuple.TemplatesConsumer() {
			@Override
			public void apply(Tuple tuple) {
				OlapSet.this.setSortByTuple(tuple);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name) {
		String ns = nsPrefix;
		writer.writeStartElement(ns, name, null);
		// Example: after reset count equals UNSET_LONG and no count attribute is written; after
		// setCount(5) the output holds count="5".
		if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(UNSET_LONG), 10)) {
			writer.writeAttribute("count", NumberParser.formatUInt32(count));
		}

		// maxRank and setDefinition are written on every call, whatever value they hold.
		writer.writeAttribute("maxRank", NumberParser.formatInt32(maxRank));
		writer.writeAttribute("setDefinition", setDefinition);
		if (sortType != DEFAULT_SORT_TYPE) {
			writer.writeAttribute("sortType", SortTypes.format(sortType));
		}

		if (queryFailed != DEFAULT_QUERY_FAILED) {
			// Since the default is false, this branch only ever writes "1".
			writer.writeAttribute("queryFailed", queryFailed ? "1" : "0");
		}

		// Tuples are written in list order under the ssml prefix, each named tpls, the name
		// readElement matches at index 0.
		for (Tuple item : tuples) {
			item.writeElement("ssml", writer, "tpls");
		}

		if (sortByTuple != null) {
			sortByTuple.writeElement("ssml", writer, "sortByTuple");
		}

		writer.writeEndElement();
	}

	private Tuple.Producer tupleProducer;
	private Tuple.Applier tupleApplier;
	private Tuple.Producer sortByTupleProducer;
	private Tuple.TemplatesConsumer sortByTupleUpdater;

	public Tuple.Producer getTupleProducer() {
		return tupleProducer;
	}

	public Tuple.Applier getTupleApplier() {
		return tupleApplier;
	}

	private Tuple createTuple() {
		Tuple e = new Tuple();
		// The empty tuple joins the list before it is returned, so the caller fills in an object
		// that is already part of this set.
		tuples.addItem(e);
		return e;
	}

	private void addTuple(Tuple tuple) {
		tuples.addItem(tuple);
	}

	public Tuple.Producer getSortByTupleProducer() {
		return sortByTupleProducer;
	}

	public Tuple.TemplatesConsumer getSortByTupleUpdater() {
		return sortByTupleUpdater;
	}

	private Tuple createSortByTuple() {
		// A second request throws, so at most one sortByTuple is made this way.
		if (sortByTuple != null) {
			throw new SystemException("Only one <sortByTuple> element can be added.");
		}
		Tuple e = new Tuple();
		sortByTuple = e;
		return e;
	}

	private void setSortByTuple(Tuple tuple) {
		// Unlike createSortByTuple, this replaces any existing tuple without a check.
		this.sortByTuple = tuple;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long value) {
		count = value;
	}

	public int getMaxRank() {
		return maxRank;
	}

	public void setMaxRank(int value) {
		maxRank = value;
	}

	public String getSetDefinition() {
		return setDefinition;
	}

	public void setSetDefinition(String value) {
		setDefinition = value;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int value) {
		sortType = value;
	}

	public boolean isQueryFailed() {
		return queryFailed;
	}

	public void setQueryFailed(boolean value) {
		queryFailed = value;
	}

	public Tuple[] getTuples() {
		return tuples.toArray(new Tuple[0]);
	}

	public Tuple getSortByTuple() {
		return sortByTuple;
	}

	/**
	 * Marks count as not set, as reset and writeElement show.
	 */
	public static final long UNSET_LONG = 4294967295l;
	public static final int DEFAULT_SORT_TYPE = SortTypes.parse("none");
	public static final boolean DEFAULT_QUERY_FAILED = false;
	/**
	 * The order of the names fixes the case indices used in readElement and readAttributes.
	 */
	private static final StringSwitchMap attributeNames = new StringSwitchMap("tpls", "sortByTuple", "count", "maxRank", "setDefinition", "sortType", "queryFailed");

	public static abstract class Updater extends MulticastDelegate {
		public abstract void apply(OlapSet value);

		/**
		 * The element is captured so apply receives it when AsyncInvoker runs the call; finish
		 * hands the returned AsyncResult to endInvoke.
		 */
		public final AsyncResult startApply(final OlapSet element, StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					Updater.this.apply(element);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Applier extends MulticastDelegate {
		public abstract void apply(OlapSet value);

		public final AsyncResult startApply(final OlapSet element, StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					Applier.this.apply(element);
				}
			});
		}

		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class Producer extends MulticastDelegate {
		public abstract OlapSet create();

		public final AsyncResult startCreate(StreamContext context, Object extraData) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, extraData) {
				@Override
				public void invoke() {
					// The created set is stored with pushResult so that finish can take it back
					// with peekResult.
					Producer.this.pushResult(Producer.this.create());
				}
			});
		}

		public final OlapSet finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			// Valid only after endInvoke has completed the call begun by startCreate, since the
			// result is pushed only when create has run.
			return (OlapSet)peekResult();
		}
	}

}
