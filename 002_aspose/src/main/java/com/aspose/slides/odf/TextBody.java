/*
 * Models a text body element with one bodyPr, at most one lstStyle and an ordered list of p
 * paragraphs, and reads and writes it with XmlReader and XmlWriter. readElement fills the three
 * children from the reader. The factories and setters built in initCallbacks let outside code
 * create or attach a list style and paragraphs, and createListStyle refuses a second list style.
 * writeElement emits bodyPr first, then lstStyle if present, then each paragraph in list order,
 * all with prefix a. paragraphs is allocated only in reset, so reset must run before any read or
 * add.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** <p><b>TextBody Class</b></p>
	<p>Holds the bodyPr, lstStyle and p children of a text body.</p>
 */
public class TextBody extends ElementBase2 {    

	/**
	 * writeElement writes it without a null check, so it needs a value before writing; finish
	 * assigns a new empty one.
	 */
	private BodyProperties bodyProperties;
	private ListStyle listStyle;
	/**
	 * Kept in the order children were read or added, which is the order writeElement and
	 * getParagraphs use.
	 */
	private List<Paragraph> paragraphs;

	/**
	 * Built in initCallbacks; they forward to the private create and set methods so that callers
	 * can change this object's children through them.
	 */
	private ListStyle.TextListStyleFactory listStyleFactory;
	private ListStyle.TextListStyleSetter listStyleSetter;
	private Paragraph.CreateAction paragraphFactory;
	private Paragraph.WriteAction paragraphSetter;

	private static final StringSwitchMap CHILD_NAMES
		= new StringSwitchMap("bodyPr",
			"lstStyle",
			"p"
		);

	@Override
	protected void readElement(XmlReader ie) {
		String tag = ie.getLocalName();

		parseAttributes(ie);

		if (ie.isEmptyElement()) {
			return;
		}

		// node type 1 starts an element, 15 ends one
		boolean unknownTag = false;
		// Loop state is computed before the first pass and again at the end of each pass: whether
		// the reader was at end of input, whether read found a node, and whether that node is the
		// end tag named tag.
		boolean the_end = ie.isEof();
		boolean has_next = ie.read();
		boolean last_end_tag = ie.getNodeType() == XmlNodeType.EndElement;
		boolean cur_end_tag_the_same = com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag);

		// Continues while a node was read, or an unknown tag was seen before end of input, and
		// stops at this element's own end tag.
		while (((unknownTag && !the_end) || has_next) && (!last_end_tag || !cur_end_tag_the_same)) {
			unknownTag = false;
			if (ie.getNodeType() == XmlNodeType.Element) {
				switch (CHILD_NAMES.indexOf(ie.getLocalName())) {
					case 0:
						bodyProperties = new BodyProperties(ie);
						break;
					case 1:
						listStyle = new ListStyle(ie);
						break;
					case 2:
						Paragraph paragraph = new Paragraph(ie);
						// Each p child is appended in document order, and every occurrence is
						// kept.
						paragraphs.addItem(paragraph);
						break;
					default:
						// No skip is done here, so the next read steps into the unknown element's
						// content one node at a time.
						unknownTag = true;
						break;
				}
			}

			the_end = ie.isEof();
			has_next = ie.read();
			last_end_tag = ie.getNodeType() == XmlNodeType.EndElement;
			cur_end_tag_the_same = com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag);
		}
	}

	private void parseAttributes(XmlReader ie) {
	}

	public TextBody(XmlReader ie) {
		super(ie);
	}

	public TextBody() {
	}

	@Override
	protected void reset() {
		// paragraphs has no other initializer, so readElement, createParagraph and addParagraph
		// all need reset to have run first.
		paragraphs = new List<Paragraph>();
	}

	@Override
	protected void initCallbacks() {
	    // Each wrapper calls back into this instance, so objects created through it become
	    // children of this body.
	    listStyleFactory = new ListStyle.TextListStyleFactory() {
	        @Override
	        public ListStyle create() {
	            return createListStyle();
	        }
	    };

	    listStyleSetter = new ListStyle.TextListStyleSetter() {
	        @Override
	        public void set(ListStyle style) {
	            setListStyle(style);
	        }
	    };

	    paragraphFactory = new Paragraph.CreateAction() {
	        @Override
	        public Paragraph create() {
	            return createParagraph();
	        }
	    };

	    paragraphSetter = new Paragraph.WriteAction() {
	        @Override
	        public void apply(Paragraph p) {
	            addParagraph(p);
	        }
	    };
	}

	@Override
	protected void finish() {
		bodyProperties = new BodyProperties();
	}

	@Override
	public void writeElement(String prefix, XmlWriter xw, String tag) {
		xw.writeStartElement(prefix, tag, null);
		// bodyPr is always written first, ahead of lstStyle and the paragraphs.
		bodyProperties.writeElement("a", xw, "bodyPr");
		if (listStyle != null)
			listStyle.writeElement("a", xw, "lstStyle");
		for (Paragraph paragraph : paragraphs) {
			paragraph.writeElement("a", xw, "p");
		}
		xw.writeEndElement();
	}

	/** <p>Returns the factory that creates the child listStyle.
	* Its factory method throws <b>SystemException</b> if listStyle is already set.
	*/
	public ListStyle.TextListStyleFactory getListStyleFactory() {
		return listStyleFactory;
	}

	/** <p>Returns <b>TextListStyleSetter</b> to initialize child listStyle. 
	 * Used internally.
	*/
	public ListStyle.TextListStyleSetter getListStyleSetter() {
		return listStyleSetter;
	}

	private ListStyle createListStyle() {
		// A second call throws, so at most one list style is created this way; setListStyle does
		// not check and replaces whatever is there.
		if (listStyle != null) {
			throw new com.aspose.slides.ms.convert.SystemException("Only one <lstStyle> element can be added.");
		}

		listStyle = new ListStyle();
		return listStyle;
	}

	private void setListStyle(ListStyle value) {
		listStyle = value;
	}

	/** <p>Returns <b>CreateAction</b> that creates a new paragraph and appends it.*/
	public Paragraph.CreateAction getParagraphFactory() {
		return paragraphFactory;
	}

	/** <p>Returns <b>WriteAction</b> that appends a given paragraph.
	* Used internally.
	*/
	public Paragraph.WriteAction getParagraphSetter() {
		return paragraphSetter;
	}

	private Paragraph createParagraph() {
		// Creates an empty paragraph, appends it and returns it, so the caller fills in the same
		// object that the body will later write.
		Paragraph paragraph = new Paragraph();
		paragraphs.addItem(paragraph);
		return paragraph;
	}

	private void addParagraph(Paragraph paragraph) {
		paragraphs.addItem(paragraph);
	}

	/** <p><b>BodyProperties</b> child</p> <p>Specifies bodyPr property for the TextBody.*/
	public BodyProperties getBodyProperties() {
		return bodyProperties;
	}

	/**<p><b>ListStyle</b> child, zero or one element</p> <p>Holds the lstStyle child.*/
	public ListStyle getListStyle() {
		return listStyle;
	}

	/** <p><b>Paragraph[]</b> child, zero or more elements</p> <p>Specifies the paragraph of text for the text body.*/
	public Paragraph[] getParagraphs() {
		// Returns the paragraphs in list order, that is, the order they were read or added.
		return paragraphs.toArray(new Paragraph[0]);
	}


	/**
	 * Lets a callback receive a TextBody through AsyncInvoker; end waits for the call started by
	 * begin.
	 */
	public static abstract class ParseAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextBody e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextBody e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ParseAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextBody e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextBody e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ApplyAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class BuilderAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract TextBody create();

		/**
		 * Runs create asynchronously, and end returns the body that invoke pushed with pushResult.
		 */
		public final com.aspose.slides.ms.convert.AsyncResult begin(com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {
					
					@Override
					public void invoke() {
						BuilderAction.this.pushResult(BuilderAction.this.create());
					}
				}
			);
		}

		public final TextBody end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
			return (TextBody)peekResult();
		}
	}
}
