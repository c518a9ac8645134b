/*
 * Reads, stores and writes an ODF content container whose children are text, table, index,
 * drawing, 3D-scene and change-mark elements. readElement walks the child nodes and looks each tag
 * up in ELEMENT_NAMES. The resulting index builds the matching child object from the reader, and
 * the object is stored with its tag name in one ordered list. writeElement replays that list,
 * using the same index to cast each value back and pick its namespace prefix. The factory from
 * getFactory and addElement append to the same list. The nested delegate types run an action on a
 * container, or create one, through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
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

public class ElementContainer extends ElementBase2 {
	/**
	 * Children in document order, each wrapped with its tag name. The name, not the Java type of
	 * the value, decides the cast in writeElement. The field is null until reset() runs.
	 */
	private List<StyleAttribute> elements;
	/**
	 * Set by initCallbacks; until then getFactory returns null.
	 */
	private StyleAttribute.StyleAttributeSource factory;

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop stops only at an EndElement carrying this element's own name.
		final String startName = reader.getName();
		// The container's readAttributes reads nothing, so any attributes on the container tag are
		// dropped.
		readAttributes(reader);
		// A self-closing tag has no children and no end tag to wait for, so the list is left as it
		// is.
		if (reader.isEmptyElement()) {
			return;
		}
		// an unknown child element is skipped instead of read into
		for (boolean unknownElement = false; (unknownElement && !reader.skip()) || reader.read();) {
			// Trace of the loop condition: after an unknown child, skip() runs first. If it
			// returns false, the body runs again on the current node without read(); otherwise
			// read() advances as usual. Clearing the flag here makes each unknown child cost one
			// skip.
			unknownElement = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// The tag's position in ELEMENT_NAMES picks the case. For example, "table" is
				// index 4, so a TableElement2 is built from the reader at that start tag and
				// stored under "table". After each known child, continue leads to read() for the
				// next node.
				switch (ELEMENT_NAMES.indexOf(reader.getName())) {
					case 0: {
						final HeadingElement item = new HeadingElement(reader);
						// The literal tag name stored here is what writeElement later switches on
						// and what getElements callers see.
						elements.addItem(StyleAttribute.ofElement("h", item));
						continue;
					}

					case 1: {
						final ParagraphElement item2 = new ParagraphElement(reader);
						elements.addItem(StyleAttribute.ofElement("p", item2));
						continue;
					}

					case 2: {
						final ListElement item3 = new ListElement(reader);
						elements.addItem(StyleAttribute.ofElement("list", item3));
						continue;
					}

					case 3: {
						final ListLevelStyle2 item4 = new ListLevelStyle2(reader);
						elements.addItem(StyleAttribute.ofElement("numbered-paragraph", item4));
						continue;
					}

					case 4: {
						final TableElement2 item5 = new TableElement2(reader);
						elements.addItem(StyleAttribute.ofElement("table", item5));
						continue;
					}

					case 5: {
						final DrawFrame item6 = new DrawFrame(reader);
						elements.addItem(StyleAttribute.ofElement("a", item6));
						continue;
					}

					case 6: {
						final SectionElement item7 = new SectionElement(reader);
						elements.addItem(StyleAttribute.ofElement("section", item7));
						continue;
					}

					case 7: {
						final SortKeys item8 = new SortKeys(reader);
						elements.addItem(StyleAttribute.ofElement("soft-page-break", item8));
						continue;
					}

					case 8: {
						final TableOfContentElement item9 = new TableOfContentElement(reader);
						elements.addItem(StyleAttribute.ofElement("table-of-content", item9));
						continue;
					}

					case 9: {
						final IllustrationIndexElement item10 = new IllustrationIndexElement(reader);
						elements.addItem(StyleAttribute.ofElement("illustration-index", item10));
						continue;
					}

					case 10: {
						final TableIndexElement item11 = new TableIndexElement(reader);
						elements.addItem(StyleAttribute.ofElement("table-index", item11));
						continue;
					}

					case 11: {
						final AlphabeticalIndex2 item12 = new AlphabeticalIndex2(reader);
						elements.addItem(StyleAttribute.ofElement("object-index", item12));
						continue;
					}

					case 12: {
						final UserIndexSource item13 = new UserIndexSource(reader);
						elements.addItem(StyleAttribute.ofElement("user-index", item13));
						continue;
					}

					case 13: {
						final AlphabeticalIndexSource item14 = new AlphabeticalIndexSource(reader);
						elements.addItem(StyleAttribute.ofElement("alphabetical-index", item14));
						continue;
					}

					case 14: {
						final BibliographyIndex item15 = new BibliographyIndex(reader);
						elements.addItem(StyleAttribute.ofElement("bibliography", item15));
						continue;
					}

					case 15: {
						final ShapeElement3 item16 = new ShapeElement3(reader);
						elements.addItem(StyleAttribute.ofElement("rect", item16));
						continue;
					}

					case 16: {
						final LineShape item17 = new LineShape(reader);
						elements.addItem(StyleAttribute.ofElement("line", item17));
						continue;
					}

					case 17: {
						final Polyline item18 = new Polyline(reader);
						elements.addItem(StyleAttribute.ofElement("polyline", item18));
						continue;
					}

					case 18: {
						final OdfPolyShape item19 = new OdfPolyShape(reader);
						elements.addItem(StyleAttribute.ofElement("polygon", item19));
						continue;
					}

					case 19: {
						final CustomShape item20 = new CustomShape(reader);
						elements.addItem(StyleAttribute.ofElement("regular-polygon", item20));
						continue;
					}

					case 20: {
						final PathElement item21 = new PathElement(reader);
						elements.addItem(StyleAttribute.ofElement("path", item21));
						continue;
					}

					case 21: {
						final CircleShape item22 = new CircleShape(reader);
						elements.addItem(StyleAttribute.ofElement("circle", item22));
						continue;
					}

					case 22: {
						final DrawShape2 item23 = new DrawShape2(reader);
						elements.addItem(StyleAttribute.ofElement("ellipse", item23));
						continue;
					}

					case 23: {
						final GroupShape3 item24 = new GroupShape3(reader);
						elements.addItem(StyleAttribute.ofElement("g", item24));
						continue;
					}

					case 24: {
						final ShapeAttributes item25 = new ShapeAttributes(reader);
						elements.addItem(StyleAttribute.ofElement("page-thumbnail", item25));
						continue;
					}

					case 25: {
						final DrawFrame3 item26 = new DrawFrame3(reader);
						elements.addItem(StyleAttribute.ofElement("frame", item26));
						continue;
					}

					case 26: {
						final DrawShape3 item27 = new DrawShape3(reader);
						elements.addItem(StyleAttribute.ofElement("measure", item27));
						continue;
					}

					case 27: {
						final CaptionShape item28 = new CaptionShape(reader);
						elements.addItem(StyleAttribute.ofElement("caption", item28));
						continue;
					}

					case 28: {
						final ShapeElement2 item29 = new ShapeElement2(reader);
						elements.addItem(StyleAttribute.ofElement("connector", item29));
						continue;
					}

					case 29: {
						final ControlElement item30 = new ControlElement(reader);
						elements.addItem(StyleAttribute.ofElement("control", item30));
						continue;
					}

					case 30: {
						final Scene3D2 item31 = new Scene3D2(reader);
						elements.addItem(StyleAttribute.ofElement("scene", item31));
						continue;
					}

					case 31: {
						final DrawFrame2 item32 = new DrawFrame2(reader);
						elements.addItem(StyleAttribute.ofElement("custom-shape", item32));
						continue;
					}

					case 32: {
						final ChangeRef item33 = new ChangeRef(reader);
						elements.addItem(StyleAttribute.ofElement("change", item33));
						continue;
					}

					case 33: {
						final ChangeRef item34 = new ChangeRef(reader);
						elements.addItem(StyleAttribute.ofElement("change-start", item34));
						continue;
					}

					case 34: {
						final ChangeRef item35 = new ChangeRef(reader);
						elements.addItem(StyleAttribute.ofElement("change-end", item35));
						continue;
					}

					default: {
						// Covers names absent from ELEMENT_NAMES. Such a child is neither built
						// nor stored.
						unknownElement = true;
						continue;
					}
				}
			} else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName)) {
				break;
			}
		}
	}

	/**
	 * Reads no attributes and leaves the reader where it is.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public ElementContainer(XmlReader inputStream) {
		super(inputStream);
	}

	public ElementContainer() {
	}

	@Override
	protected void reset() {
		// Replaces the list with a new empty one, dropping earlier children. It must have run
		// before readElement, addElement or createElement, or those calls hit a null list.
		elements = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		// Each createStyle call goes through createElement, so items made through the factory are
		// also appended to this container.
		factory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createElement(name);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter textWriter, String name) {
		// Writes no attributes of its own; only the children follow.
		textWriter.writeStartElement(prefix, name, null);
		// Items are written in stored order. The prefix depends on the name: "text" for text and
		// index items, "table" for "table", "dr3d" for "scene", and "draw" for the other shapes,
		// including "a". A name with no case writes nothing. A value of the wrong type for its
		// name fails the cast.
		for (final StyleAttribute node : elements) {
			switch (ELEMENT_NAMES.indexOf(node.getName())) {
				case 0: {
					((HeadingElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 1: {
					((ParagraphElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 2: {
					((ListElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 3: {
					((ListLevelStyle2) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 4: {
					((TableElement2) node.readValue()).writeElement("table", textWriter, node.getName());
					break;
				}
				case 5: {
					((DrawFrame) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 6: {
					((SectionElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 7: {
					((SortKeys) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 8: {
					((TableOfContentElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 9: {
					((IllustrationIndexElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 10: {
					((TableIndexElement) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 11: {
					((AlphabeticalIndex2) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 12: {
					((UserIndexSource) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 13: {
					((AlphabeticalIndexSource) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 14: {
					((BibliographyIndex) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 15: {
					((ShapeElement3) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 16: {
					((LineShape) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 17: {
					((Polyline) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 18: {
					((OdfPolyShape) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 19: {
					((CustomShape) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 20: {
					((PathElement) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 21: {
					((CircleShape) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 22: {
					((DrawShape2) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 23: {
					((GroupShape3) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 24: {
					((ShapeAttributes) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 25: {
					((DrawFrame3) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 26: {
					((DrawShape3) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 27: {
					((CaptionShape) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 28: {
					((ShapeElement2) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 29: {
					((ControlElement) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 30: {
					((Scene3D2) node.readValue()).writeElement("dr3d", textWriter, node.getName());
					break;
				}
				case 31: {
					((DrawFrame2) node.readValue()).writeElement("draw", textWriter, node.getName());
					break;
				}
				case 32: {
					((ChangeRef) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 33: {
					((ChangeRef) node.readValue()).writeElement("text", textWriter, node.getName());
					break;
				}
				case 34: {
					((ChangeRef) node.readValue()).writeElement("text", textWriter, node.getName());
					// Acts like break, because the switch is the last statement in the loop.
					continue;
				}
			}
		}
		// Runs even with no children, so an empty list still yields an empty element.
		textWriter.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getFactory() {
		return factory;
	}

	/**
	 * Creates a blank child for a known tag, appends it and returns the wrapper so the caller can
	 * fill it in place. For example, "circle" is index 21, so a new CircleShape is wrapped under
	 * "circle" and added last.
	 */
	private StyleAttribute createElement(String name) {
		StyleAttribute item;
		switch (ELEMENT_NAMES.indexOf(name)) {
			case 0: {
				item = StyleAttribute.ofElement("h", new HeadingElement());
				break;
			}

			case 1: {
				item = StyleAttribute.ofElement("p", new ParagraphElement());
				break;
			}

			case 2: {
				item = StyleAttribute.ofElement("list", new ListElement());
				break;
			}

			case 3: {
				item = StyleAttribute.ofElement("numbered-paragraph", new ListLevelStyle2());
				break;
			}

			case 4: {
				item = StyleAttribute.ofElement("table", new TableElement2());
				break;
			}

			case 5: {
				item = StyleAttribute.ofElement("a", new DrawFrame());
				break;
			}

			case 6: {
				item = StyleAttribute.ofElement("section", new SectionElement());
				break;
			}

			case 7: {
				item = StyleAttribute.ofElement("soft-page-break", new SortKeys());
				break;
			}

			case 8: {
				item = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
				break;
			}

			case 9: {
				item = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
				break;
			}

			case 10: {
				item = StyleAttribute.ofElement("table-index", new TableIndexElement());
				break;
			}

			case 11: {
				item = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
				break;
			}

			case 12: {
				item = StyleAttribute.ofElement("user-index", new UserIndexSource());
				break;
			}

			case 13: {
				item = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
				break;
			}

			case 14: {
				item = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
				break;
			}

			case 15: {
				item = StyleAttribute.ofElement("rect", new ShapeElement3());
				break;
			}

			case 16: {
				item = StyleAttribute.ofElement("line", new LineShape());
				break;
			}

			case 17: {
				item = StyleAttribute.ofElement("polyline", new Polyline());
				break;
			}

			case 18: {
				item = StyleAttribute.ofElement("polygon", new OdfPolyShape());
				break;
			}

			case 19: {
				item = StyleAttribute.ofElement("regular-polygon", new CustomShape());
				break;
			}

			case 20: {
				item = StyleAttribute.ofElement("path", new PathElement());
				break;
			}

			case 21: {
				item = StyleAttribute.ofElement("circle", new CircleShape());
				break;
			}

			case 22: {
				item = StyleAttribute.ofElement("ellipse", new DrawShape2());
				break;
			}

			case 23: {
				item = StyleAttribute.ofElement("g", new GroupShape3());
				break;
			}

			case 24: {
				item = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
				break;
			}

			case 25: {
				item = StyleAttribute.ofElement("frame", new DrawFrame3());
				break;
			}

			case 26: {
				item = StyleAttribute.ofElement("measure", new DrawShape3());
				break;
			}

			case 27: {
				item = StyleAttribute.ofElement("caption", new CaptionShape());
				break;
			}

			case 28: {
				item = StyleAttribute.ofElement("connector", new ShapeElement2());
				break;
			}

			case 29: {
				item = StyleAttribute.ofElement("control", new ControlElement());
				break;
			}

			case 30: {
				item = StyleAttribute.ofElement("scene", new Scene3D2());
				break;
			}

			case 31: {
				item = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
				break;
			}

			case 32: {
				item = StyleAttribute.ofElement("change", new ChangeRef());
				break;
			}

			case 33: {
				item = StyleAttribute.ofElement("change-start", new ChangeRef());
				break;
			}

			case 34: {
				item = StyleAttribute.ofElement("change-end", new ChangeRef());
				break;
			}

			default: {
				// Thrown before anything is appended, so an unknown name leaves the list
				// unchanged.
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
			}
		}
		elements.addItem(item);
		return item;
	}

	/**
	 * No check is made that the wrapper's name matches its value's type, and duplicates are kept.
	 * writeElement relies on that match when casting.
	 */
	public void addElement(StyleAttribute attr) {
		elements.addItem(attr);
	}

	/**
	 * Returns the stored items in their list order.
	 */
	public StyleAttribute[] getElements() {
		return elements.toArray(new StyleAttribute[0]);
	}

	/**
	 * The position of each name is its case number in all three switches, 0 through 34. Inserting
	 * or reordering a name shifts every later case and must be mirrored in readElement,
	 * writeElement and createElement.
	 */
	private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("h", "p", "list",
			"numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content",
			"illustration-index", "table-index", "object-index", "user-index", "alphabetical-index",
			"bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle",
			"ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control",
			"scene", "custom-shape", "change", "change-start", "change-end");
	/**
	 * schedule wraps apply(container) in an AsyncCall with the callback and state and starts it
	 * through AsyncInvoker.beginInvoke. The AsyncResult it returns is what complete must be given.
	 */
	public static abstract class ContainerTask extends MulticastDelegate {
		public abstract void apply(ElementContainer container);

		public final AsyncResult schedule(final ElementContainer container, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ContainerTask.this.apply(container);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same schedule-then-complete pairing as ContainerTask, with its own abstract apply.
	 */
	public static abstract class ContainerStep extends MulticastDelegate {
		public abstract void apply(ElementContainer container);

		public final AsyncResult schedule(final ElementContainer container, StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ContainerStep.this.apply(container);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * The scheduled call stores create()'s result with pushResult. awaitResult then finishes the
	 * call and reads that stored value back.
	 */
	public static abstract class ContainerFunction extends MulticastDelegate {
		public abstract ElementContainer create();

		public final AsyncResult schedule(StreamContext callback, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
				@Override
				public void invoke() {
					ContainerFunction.this.pushResult(ContainerFunction.this.create());
				}
			});
		}

		/**
		 * Needs the AsyncResult from this delegate's schedule. The returned container is whatever
		 * create produced, which may be null.
		 */
		public final ElementContainer awaitResult(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ElementContainer) peekResult();
		}
	}
}
