/*
 * Parses one XML element's mixed content into an ordered list of named items, keeps that list, and
 * writes it back out in the same order. readElement walks the children, looks up each child's
 * qualified element name in a fixed name table, and wraps either a newly built object or plain
 * text in a StyleAttribute. writeElement walks the list and dispatches on the same table to emit
 * each item. createElement builds blank items on demand through the factory that initCallbacks
 * sets up. The table's positions are the case numbers in all three switches, so the three must
 * change together. Three nested delegate classes wrap a run or a computation in AsyncInvoker begin
 * and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * Holds the children of one element as StyleAttribute items, filled through the ElementBase2 hooks
 * it overrides: reset creates the list, initCallbacks builds the factory, readElement fills the
 * list and writeElement emits it. Text runs between child elements are stored as "_TEXT" items
 * next to the element items, so mixed content keeps its order across a read and a write.
 */
public class ParagraphContent extends ElementBase2
{
	/**
	 * Children in document or insertion order. Each item pairs a qualified name from elementNames
	 * with a value that is either an element object or, for "text:sheet-name" and "_TEXT", a
	 * String. writeElement casts the value according to that name, so a mismatched pair fails with
	 * ClassCastException when written. The field is assigned only in reset, so it is null until
	 * reset has run.
	 */
	private List<StyleAttribute> items;
	/**
	 * Source handed out by getFactory; it is created in initCallbacks and is null before then.
	 * Each createStyle call on it goes to createElement, which appends the new item to items as
	 * well as returning it.
	 */
	private StyleAttribute.StyleAttributeSource factory;

	/**
	 * Lookup table from qualified name to index, with 123 qualified names at positions 0 to 122
	 * and "_TEXT" at 123. The position is the contract: readElement, writeElement and
	 * createElement all switch on indexOf results. Inserting or reordering a name therefore shifts
	 * every later case in all three switches. For example, "text:span" sits at position 4 and
	 * "presentation:date-time" at 122.
	 */
	private static final NameIndex elementNames = new NameIndex(
		"text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a",
		"text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark",
		"text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation",
		"text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon",
		"draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g",
		"draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector",
		"draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number",
		"text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title",
		"text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company",
		"text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country",
		"text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name",
		"text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input",
		"text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input",
		"text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined",
		"text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords",
		"text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator",
		"text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count",
		"text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number",
		"text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text",
		"text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script",
		"text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula",
		"text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end",
		"text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark",
		"text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time",

		"_TEXT");

	/**
	 * Reads the children of the element the reader stands on and appends them to items in order.
	 * Child elements are looked up by prefix, colon and local name. Text and whitespace nodes
	 * become "_TEXT" items. Other node kinds, including the end tags of children, fall through
	 * both branches and are ignored. Example: for Hi<text:tab/>there inside the element, items
	 * receives "_TEXT" "Hi", a "text:tab" TabElement, then "_TEXT" "there", provided TabElement's
	 * constructor leaves the reader on the tab's own node.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// Local name of the start tag without its prefix, saved before the reader moves on. It is
		// used only in the end test, so an end tag with this local name under any prefix stops the
		// loop.
		String nodeName;
		// True right after reader.skip(), which already leaves the reader on the node that follows
		// the skipped child. It tells the loop test not to call read() again, which would step
		// over that node unseen.
		boolean skipRead;

		nodeName = reader.getName();
		skipChildren(reader);
		// A self-closing element has no children and no end tag for the loop to wait for, so the
		// method returns at once and items stays as reset left it.
		if (reader.isEmptyElement())
			return;

		// Starts false so the first loop test calls read() to step off the start tag. The loop
		// ends when read() returns false or when the reader reaches an end tag whose local name
		// equals nodeName.
		skipRead = false;
		// reader node kinds: 1 element, 3 text, 13 and 14 whitespace, 15 end element
		while (((skipRead && !reader.isDone()) || reader.read())
			&& (reader.getEventType() != 15 || !StringHelper.equals(reader.getName(), nodeName)))
		{
			// Cleared at the top of every pass, so only the pass right after a skip avoids read().
			// If the reader is done after a skip, the test falls back to calling read(), and its
			// result then decides whether the loop goes on.
			skipRead = false;
			if (reader.getEventType() == 1)
			{
				// The key is prefix + ":" + local name, so a child matches only when the document
				// uses the same prefix strings as the table, such as "text" or "draw". A child
				// written with any other prefix goes to default. Because every key built here
				// contains a colon, "_TEXT" at index 123 can never be chosen, and this switch has
				// no case for it.
				switch (elementNames.indexOf(StringHelper.concat(reader.getPrefix(), ":", reader.getName())))
				{
					// Each case builds the child object from the current reader and appends it
					// under the table string for its index. After the constructor returns, the
					// loop calls read() again, so where the constructor leaves the reader decides
					// which node is examined next.
					case 0:
					{
						SpaceElement sub = new SpaceElement(reader);
						// The stored name equals the lookup key "text:s", and that equality is how
						// writeElement later recovers index 0 and the matching SpaceElement cast.
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "s"), sub));
						break;
					}
					case 1:
					{
						TabElement sub = new TabElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "tab"), sub));
						break;
					}
					case 2:
					{
						TextGroupElement sub = new TextGroupElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "line-break"), sub));
						break;
					}
					case 3:
					{
						SortKeys sub = new SortKeys(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "soft-page-break"), sub));
						break;
					}
					case 4:
					{
						SpanElement sub = new SpanElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "span"), sub));
						break;
					}
					case 5:
					{
						LinkElement sub = new LinkElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "a"), sub));
						break;
					}
					case 6:
					{
						NameHandler sub = new NameHandler(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark"), sub));
						break;
					}
					case 7:
					{
						NamedRef sub = new NamedRef(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-start"), sub));
						break;
					}
					case 8:
					{
						NameContentHandler sub = new NameContentHandler(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-end"), sub));
						break;
					}
					case 9:
					{
						NameField sub = new NameField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark"), sub));
						break;
					}
					case 10:
					{
						NameRefField sub = new NameRefField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-start"), sub));
						break;
					}
					case 11:
					{
						NameValueField sub = new NameValueField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-end"), sub));
						break;
					}
					case 12:
					{
						NoteElement sub = new NoteElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "note"), sub));
						break;
					}
					case 13:
					{
						RubyElement sub = new RubyElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "ruby"), sub));
						break;
					}
					// The only office: entry. Its stored name keeps that prefix, so writeElement
					// writes it back under "office" rather than "text".
					case 14:
					{
						Annotation2 sub = new Annotation2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("office:", "annotation"), sub));
						break;
					}
					case 15:
					{
						ChangeRef sub = new ChangeRef(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "change-marks"), sub));
						break;
					}
					// Cases 16 to 33 cover the draw: shape names, plus dr3d:scene at 31. Each
					// stores a shape object built from the reader.
					case 16:
					{
						ShapeElement3 sub = new ShapeElement3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "rect"), sub));
						break;
					}
					case 17:
					{
						LineShape sub = new LineShape(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "line"), sub));
						break;
					}
					case 18:
					{
						Polyline sub = new Polyline(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "polyline"), sub));
						break;
					}
					case 19:
					{
						OdfPolyShape sub = new OdfPolyShape(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "polygon"), sub));
						break;
					}
					case 20:
					{
						// The class for each name is fixed only by these switches, so trace a name
						// through this table rather than through class names. For example,
						// draw:regular-polygon maps to CustomShape here, while draw:custom-shape
						// in case 32 maps to DrawFrame2.
						CustomShape sub = new CustomShape(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "regular-polygon"), sub));
						break;
					}
					case 21:
					{
						PathElement sub = new PathElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "path"), sub));
						break;
					}
					case 22:
					{
						CircleShape sub = new CircleShape(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "circle"), sub));
						break;
					}
					case 23:
					{
						DrawShape2 sub = new DrawShape2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "ellipse"), sub));
						break;
					}
					case 24:
					{
						GroupShape3 sub = new GroupShape3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "g"), sub));
						break;
					}
					case 25:
					{
						ShapeAttributes sub = new ShapeAttributes(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "page-thumbnail"), sub));
						break;
					}
					case 26:
					{
						DrawFrame3 sub = new DrawFrame3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "frame"), sub));
						break;
					}
					case 27:
					{
						DrawShape3 sub = new DrawShape3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "measure"), sub));
						break;
					}
					case 28:
					{
						CaptionShape sub = new CaptionShape(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "caption"), sub));
						break;
					}
					case 29:
					{
						ShapeElement2 sub = new ShapeElement2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "connector"), sub));
						break;
					}
					case 30:
					{
						ControlElement sub = new ControlElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "control"), sub));
						break;
					}
					// The only dr3d: entry; writeElement writes it back with the prefix "dr3d".
					case 31:
					{
						Scene3D2 sub = new Scene3D2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("dr3d:", "scene"), sub));
						break;
					}
					case 32:
					{
						DrawFrame2 sub = new DrawFrame2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "custom-shape"), sub));
						break;
					}
					case 33:
					{
						DrawFrame sub = new DrawFrame(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("draw:", "a"), sub));
						break;
					}
					// From here through case 119 the names are all in the text: prefix again.
					case 34:
					{
						DateElement2 sub = new DateElement2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "date"), sub));
						break;
					}
					case 35:
					{
						TimeElement2 sub = new TimeElement2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "time"), sub));
						break;
					}
					case 36:
					{
						NumberFormatStyleExtended sub = new NumberFormatStyleExtended(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-number"), sub));
						break;
					}
					case 37:
					{
						SelectPageElement sub = new SelectPageElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-continuation"), sub));
						break;
					}
					// Cases 38 to 52 are the text:sender-* names, and each has its own class, so a
					// change to one sender name touches only its own case in each switch.
					case 38:
					{
						OdfFixedTextFieldB sub = new OdfFixedTextFieldB(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-firstname"), sub));
						break;
					}
					case 39:
					{
						OdfFixedTextFieldD sub = new OdfFixedTextFieldD(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-lastname"), sub));
						break;
					}
					case 40:
					{
						OdfFixedTextFieldC sub = new OdfFixedTextFieldC(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-initials"), sub));
						break;
					}
					case 41:
					{
						FixedField sub = new FixedField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-title"), sub));
						break;
					}
					case 42:
					{
						FixedTextValue sub = new FixedTextValue(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-position"), sub));
						break;
					}
					case 43:
					{
						FixedTextItem sub = new FixedTextItem(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-email"), sub));
						break;
					}
					case 44:
					{
						OdfFixedTextFieldE sub = new OdfFixedTextFieldE(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-private"), sub));
						break;
					}
					case 45:
					{
						OdfFixedTextFieldA sub = new OdfFixedTextFieldA(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-fax"), sub));
						break;
					}
					case 46:
					{
						FixedTextSpan sub = new FixedTextSpan(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-company"), sub));
						break;
					}
					case 47:
					{
						FixedTextField3 sub = new FixedTextField3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-work"), sub));
						break;
					}
					case 48:
					{
						FixedTextEntry sub = new FixedTextEntry(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-street"), sub));
						break;
					}
					case 49:
					{
						FixedTextField2 sub = new FixedTextField2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-city"), sub));
						break;
					}
					case 50:
					{
						FixedTextItem2 sub = new FixedTextItem2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-postal-code"), sub));
						break;
					}
					case 51:
					{
						FixedTextNote sub = new FixedTextNote(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-country"), sub));
						break;
					}
					case 52:
					{
						FixedTextNode sub = new FixedTextNode(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sender-state-or-province"), sub));
						break;
					}
					case 53:
					{
						FixedTimeField sub = new FixedTimeField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "author-name"), sub));
						break;
					}
					case 54:
					{
						FixedDateField sub = new FixedDateField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "author-initials"), sub));
						break;
					}
					case 55:
					{
						OutlineEntry sub = new OutlineEntry(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "chapter"), sub));
						break;
					}
					case 56:
					{
						FileNameElement sub = new FileNameElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "file-name"), sub));
						break;
					}
					case 57:
					{
						IndexDisplay sub = new IndexDisplay(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "template-name"), sub));
						break;
					}
					// Unlike every other child, text:sheet-name is kept as a String rather than an
					// object. read() moves off the start tag, and the text of that next node is
					// stored. The loop's next read() reaches the sheet-name end tag, which falls
					// through both branches unless the outer element's local name is also
					// sheet-name. Example: <text:sheet-name>Sheet1</text:sheet-name> stores
					// "Sheet1".
					case 58:
					{
						String sub;
						reader.read();
						sub = reader.getText();
						// ofString stores a String value, which is what writeElement's case 58
						// casts to before calling writeTextElement.
						items.addItem(StyleAttribute.ofString(StringHelper.concat("text:", "sheet-name"), sub));
						break;
					}
					case 59:
					{
						CellValue3 sub = new CellValue3(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-set"), sub));
						break;
					}
					case 60:
					{
						DataStyleReference2 sub = new DataStyleReference2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-get"), sub));
						break;
					}
					case 61:
					{
						NamedValueField sub = new NamedValueField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "variable-input"), sub));
						break;
					}
					case 62:
					{
						DataStyleReference sub = new DataStyleReference(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-get"), sub));
						break;
					}
					case 63:
					{
						IndexTemplate sub = new IndexTemplate(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-input"), sub));
						break;
					}
					case 64:
					{
						SequenceField sub = new SequenceField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sequence"), sub));
						break;
					}
					case 65:
					{
						CellValue2 sub = new CellValue2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "expression"), sub));
						break;
					}
					case 66:
					{
						TextInputElement sub = new TextInputElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "text-input"), sub));
						break;
					}
					case 67:
					{
						TextFixedElement sub = new TextFixedElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "initial-creator"), sub));
						break;
					}
					case 68:
					{
						DateElement sub = new DateElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creation-date"), sub));
						break;
					}
					case 69:
					{
						TimeElement sub = new TimeElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creation-time"), sub));
						break;
					}
					case 70:
					{
						DescriptionElement sub = new DescriptionElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "description"), sub));
						break;
					}
					case 71:
					{
						DataStyleValue sub = new DataStyleValue(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-defined"), sub));
						break;
					}
					case 72:
					{
						DateField2 sub = new DateField2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "print-time"), sub));
						break;
					}
					case 73:
					{
						PrintDateElement sub = new PrintDateElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "print-date"), sub));
						break;
					}
					case 74:
					{
						FixedTextField sub = new FixedTextField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "printed-by"), sub));
						break;
					}
					case 75:
					{
						FixedTextElement sub = new FixedTextElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "title"), sub));
						break;
					}
					case 76:
					{
						FixedTextProperties sub = new FixedTextProperties(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "subject"), sub));
						break;
					}
					case 77:
					{
						TextFixedAltElement sub = new TextFixedAltElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "keywords"), sub));
						break;
					}
					case 78:
					{
						FixedText sub = new FixedText(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "editing-cycles"), sub));
						break;
					}
					case 79:
					{
						DataStyleDuration sub = new DataStyleDuration(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "editing-duration"), sub));
						break;
					}
					case 80:
					{
						TimeField sub = new TimeField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "modification-time"), sub));
						break;
					}
					case 81:
					{
						DateField sub = new DateField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "modification-date"), sub));
						break;
					}
					case 82:
					{
						CreatorElement sub = new CreatorElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "creator"), sub));
						break;
					}
					case 83:
					{
						NumberFormatStyle sub = new NumberFormatStyle(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-count"), sub));
						break;
					}
					case 84:
					{
						ParagraphCountElement sub = new ParagraphCountElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "paragraph-count"), sub));
						break;
					}
					case 85:
					{
						NumberStyle7 sub = new NumberStyle7(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "word-count"), sub));
						break;
					}
					case 86:
					{
						NumberStyle4 sub = new NumberStyle4(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "character-count"), sub));
						break;
					}
					case 87:
					{
						TableCountElement sub = new TableCountElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "table-count"), sub));
						break;
					}
					case 88:
					{
						NumberStyle5 sub = new NumberStyle5(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "image-count"), sub));
						break;
					}
					case 89:
					{
						NumberStyle6 sub = new NumberStyle6(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "object-count"), sub));
						break;
					}
					// Cases 90 to 94 are the text:database-* names.
					case 90:
					{
						DatabaseDisplayElement sub = new DatabaseDisplayElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-display"), sub));
						break;
					}
					case 91:
					{
						DatabaseNextElement sub = new DatabaseNextElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-next"), sub));
						break;
					}
					case 92:
					{
						DatabaseRowSelectElement sub = new DatabaseRowSelectElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-select"), sub));
						break;
					}
					case 93:
					{
						DatabaseRowNumberElement sub = new DatabaseRowNumberElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-number"), sub));
						break;
					}
					case 94:
					{
						DatabaseNameElement sub = new DatabaseNameElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "database-name"), sub));
						break;
					}
					case 95:
					{
						PageVariableSetElement sub = new PageVariableSetElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-set"), sub));
						break;
					}
					case 96:
					{
						PageVariableGetElement sub = new PageVariableGetElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-get"), sub));
						break;
					}
					case 97:
					{
						PlaceholderElement2 sub = new PlaceholderElement2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "placeholder"), sub));
						break;
					}
					case 98:
					{
						ConditionalValue sub = new ConditionalValue(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "conditional-text"), sub));
						break;
					}
					case 99:
					{
						HiddenTextElement sub = new HiddenTextElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-text"), sub));
						break;
					}
					case 100:
					{
						ReferenceRefElement sub = new ReferenceRefElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "reference-ref"), sub));
						break;
					}
					case 101:
					{
						ReferenceRef sub = new ReferenceRef(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-ref"), sub));
						break;
					}
					case 102:
					{
						ReferenceElement sub = new ReferenceElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "note-ref"), sub));
						break;
					}
					case 103:
					{
						ReferenceField sub = new ReferenceField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "sequence-ref"), sub));
						break;
					}
					case 104:
					{
						ScriptElement sub = new ScriptElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "script"), sub));
						break;
					}
					case 105:
					{
						EventListeners2 sub = new EventListeners2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "execute-macro"), sub));
						break;
					}
					case 106:
					{
						HiddenParagraphElement sub = new HiddenParagraphElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-paragraph"), sub));
						break;
					}
					case 107:
					{
						DdeConnectionElement sub = new DdeConnectionElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "dde-connection"), sub));
						break;
					}
					case 108:
					{
						TextKindField sub = new TextKindField(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "measure"), sub));
						break;
					}
					case 109:
					{
						TableFormulaElement sub = new TableFormulaElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "table-formula"), sub));
						break;
					}
					// Cases 110 to 119 are the toc, user-index, alphabetical-index and
					// bibliography mark names, with separate classes for the start, end and single
					// forms.
					case 110:
					{
						TextIdLevelElement sub = new TextIdLevelElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-start"), sub));
						break;
					}
					case 111:
					{
						TextIdElement sub = new TextIdElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-end"), sub));
						break;
					}
					case 112:
					{
						StringValueLevelElement sub = new StringValueLevelElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark"), sub));
						break;
					}
					case 113:
					{
						IndexMark2 sub = new IndexMark2(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-start"), sub));
						break;
					}
					case 114:
					{
						Heading sub = new Heading(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-end"), sub));
						break;
					}
					case 115:
					{
						IndexMark sub = new IndexMark(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark"), sub));
						break;
					}
					case 116:
					{
						IndexEntryWithIdStrings sub = new IndexEntryWithIdStrings(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-start"), sub));
						break;
					}
					case 117:
					{
						IndexEntryIdElement sub = new IndexEntryIdElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-end"), sub));
						break;
					}
					case 118:
					{
						IndexEntryStrings sub = new IndexEntryStrings(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark"), sub));
						break;
					}
					case 119:
					{
						BibliographyHandler sub = new BibliographyHandler(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("text:", "bibliography-mark"), sub));
						break;
					}
					// Cases 120 to 122 are the presentation: names, the last element entries
					// before "_TEXT".
					case 120:
					{
						IgnoredTextElement sub = new IgnoredTextElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "header"), sub));
						break;
					}
					case 121:
					{
						IgnoredElement sub = new IgnoredElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "footer"), sub));
						break;
					}
					case 122:
					{
						PassThroughElement sub = new PassThroughElement(reader);
						items.addItem(StyleAttribute.ofElement(StringHelper.concat("presentation:", "date-time"), sub));
						break;
					}
					// Any index without a case ends up here, whether from an unknown name or a
					// prefix not in the table. The child is dropped from items and will be missing
					// from any later writeElement output.
					default:
						// skip() moves past the whole child, including its subtree, and leaves the
						// reader on the node after it.
						reader.skip();
						// Stops the next loop test from calling read(), which would otherwise jump
						// over the node that skip() already moved to.
						skipRead = true;
						break;
				}
			}
			else if (reader.getEventType() == 3 || reader.getEventType() == 13 || reader.getEventType() == 14)
			{
				// Text and both whitespace kinds are kept verbatim, so the spacing between inline
				// children is reproduced on write. Adjacent text nodes stay separate items rather
				// than being merged.
				String innerText;
				innerText = reader.getText();
				// "_TEXT" is index 123 in the table, the case writeElement uses to write the value
				// as plain character data.
				items.addItem(StyleAttribute.ofString("_TEXT", innerText));
			}
		}
	}

	private void skipChildren(XmlReader reader)
	{
	}

	/**
	 * Reading from the reader is left to the ElementBase2 constructor; this constructor adds
	 * nothing of its own.
	 */
	public ParagraphContent(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Builds content without a reader, for filling through addItem or the factory. Both need
	 * items, and the factory also needs initCallbacks, so those hooks must have run before either
	 * is used.
	 */
	public ParagraphContent()
	{
	}

	/**
	 * Replaces items with a new empty list, dropping any earlier children. Every method that
	 * touches items depends on this having run first.
	 */
	@Override
	protected void reset()
	{
		items = new List<StyleAttribute>();
	}

	/**
	 * Creates the factory as an anonymous StyleAttributeSource bound to this instance, so items
	 * created through it land in this object's items.
	 */
	@Override
	protected void initCallbacks()
	{
		factory = new StyleAttribute.StyleAttributeSource()
			{
				@Override
				public StyleAttribute createStyle(String id)
				{
					// Delegates to createElement, which throws SystemException for an id not in
					// the table and otherwise appends the new item before returning it.
					return createElement(id);
				}
			};
	}

	/**
	 * Nothing is left to complete after reading, since items already holds every kept child in
	 * order.
	 */
	@Override
	protected void finish()
	{
	}

	/**
	 * Writes a start tag with the given prefix and name, then every item in list order, then the
	 * end tag, then flushes. Each item's name selects the case, and its value is cast to the class
	 * that readElement and createElement pair with that index. That class's own method emits it
	 * with the prefix split off, so "text:span" becomes write("text", writer, "span"). The outer
	 * name comes from the arguments rather than from what was read.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.startElement(prefix, name, null);
		// List order is output order, and both addItem and the factory append at the end, so items
		// added after reading are written after the read ones.
		for (StyleAttribute item : items)
		{
			// There is no default case: an item whose name is not in the table, such as one added
			// through addItem with an unlisted name, is written as nothing and raises no error.
			switch (elementNames.indexOf(item.getName()))
			{
				// Classes differ in the name of their emit method, write or writeElement, and each
				// case calls the one its class provides. Replacing the class for an index means
				// updating this call as well as the cast.
				case 0:
					((SpaceElement)item.readValue()).write("text", writer, "s");
					break;
				case 1:
					((TabElement)item.readValue()).write("text", writer, "tab");
					break;
				case 2:
					((TextGroupElement)item.readValue()).writeElement("text", writer, "line-break");
					break;
				case 3:
					((SortKeys)item.readValue()).writeElement("text", writer, "soft-page-break");
					break;
				case 4:
					((SpanElement)item.readValue()).write("text", writer, "span");
					break;
				case 5:
					((LinkElement)item.readValue()).write("text", writer, "a");
					break;
				case 6:
					((NameHandler)item.readValue()).writeElement("text", writer, "bookmark");
					break;
				case 7:
					((NamedRef)item.readValue()).writeElement("text", writer, "bookmark-start");
					break;
				case 8:
					((NameContentHandler)item.readValue()).writeElement("text", writer, "bookmark-end");
					break;
				case 9:
					((NameField)item.readValue()).writeElement("text", writer, "reference-mark");
					break;
				case 10:
					((NameRefField)item.readValue()).writeElement("text", writer, "reference-mark-start");
					break;
				case 11:
					((NameValueField)item.readValue()).writeElement("text", writer, "reference-mark-end");
					break;
				case 12:
					((NoteElement)item.readValue()).writeElement("text", writer, "note");
					break;
				case 13:
					((RubyElement)item.readValue()).write("text", writer, "ruby");
					break;
				// Written under the "office" prefix, matching the office:annotation name it was
				// stored with.
				case 14:
					((Annotation2)item.readValue()).writeElement("office", writer, "annotation");
					break;
				case 15:
					((ChangeRef)item.readValue()).writeElement("text", writer, "change-marks");
					break;
				case 16:
					((ShapeElement3)item.readValue()).writeElement("draw", writer, "rect");
					break;
				case 17:
					((LineShape)item.readValue()).write("draw", writer, "line");
					break;
				case 18:
					((Polyline)item.readValue()).writeElement("draw", writer, "polyline");
					break;
				case 19:
					((OdfPolyShape)item.readValue()).writeElement("draw", writer, "polygon");
					break;
				case 20:
					((CustomShape)item.readValue()).writeElement("draw", writer, "regular-polygon");
					break;
				case 21:
					((PathElement)item.readValue()).writeElement("draw", writer, "path");
					break;
				case 22:
					((CircleShape)item.readValue()).writeElement("draw", writer, "circle");
					break;
				case 23:
					((DrawShape2)item.readValue()).writeElement("draw", writer, "ellipse");
					break;
				case 24:
					((GroupShape3)item.readValue()).writeElement("draw", writer, "g");
					break;
				case 25:
					((ShapeAttributes)item.readValue()).writeElement("draw", writer, "page-thumbnail");
					break;
				case 26:
					((DrawFrame3)item.readValue()).writeElement("draw", writer, "frame");
					break;
				case 27:
					((DrawShape3)item.readValue()).writeElement("draw", writer, "measure");
					break;
				case 28:
					((CaptionShape)item.readValue()).write("draw", writer, "caption");
					break;
				case 29:
					((ShapeElement2)item.readValue()).writeElement("draw", writer, "connector");
					break;
				case 30:
					((ControlElement)item.readValue()).writeElement("draw", writer, "control");
					break;
				// Written under the "dr3d" prefix, matching dr3d:scene.
				case 31:
					((Scene3D2)item.readValue()).writeElement("dr3d", writer, "scene");
					break;
				case 32:
					((DrawFrame2)item.readValue()).writeElement("draw", writer, "custom-shape");
					break;
				case 33:
					((DrawFrame)item.readValue()).writeElement("draw", writer, "a");
					break;
				case 34:
					((DateElement2)item.readValue()).write("text", writer, "date");
					break;
				case 35:
					((TimeElement2)item.readValue()).write("text", writer, "time");
					break;
				case 36:
					((NumberFormatStyleExtended)item.readValue()).writeElement("text", writer, "page-number");
					break;
				case 37:
					((SelectPageElement)item.readValue()).writeElement("text", writer, "page-continuation");
					break;
				case 38:
					((OdfFixedTextFieldB)item.readValue()).writeElement("text", writer, "sender-firstname");
					break;
				case 39:
					((OdfFixedTextFieldD)item.readValue()).writeElement("text", writer, "sender-lastname");
					break;
				case 40:
					((OdfFixedTextFieldC)item.readValue()).writeElement("text", writer, "sender-initials");
					break;
				case 41:
					((FixedField)item.readValue()).writeElement("text", writer, "sender-title");
					break;
				case 42:
					((FixedTextValue)item.readValue()).writeElement("text", writer, "sender-position");
					break;
				case 43:
					((FixedTextItem)item.readValue()).writeElement("text", writer, "sender-email");
					break;
				case 44:
					((OdfFixedTextFieldE)item.readValue()).writeElement("text", writer, "sender-phone-private");
					break;
				case 45:
					((OdfFixedTextFieldA)item.readValue()).writeElement("text", writer, "sender-fax");
					break;
				case 46:
					((FixedTextSpan)item.readValue()).writeElement("text", writer, "sender-company");
					break;
				case 47:
					((FixedTextField3)item.readValue()).writeElement("text", writer, "sender-phone-work");
					break;
				case 48:
					((FixedTextEntry)item.readValue()).writeElement("text", writer, "sender-street");
					break;
				case 49:
					((FixedTextField2)item.readValue()).writeElement("text", writer, "sender-city");
					break;
				case 50:
					((FixedTextItem2)item.readValue()).writeElement("text", writer, "sender-postal-code");
					break;
				case 51:
					((FixedTextNote)item.readValue()).writeElement("text", writer, "sender-country");
					break;
				case 52:
					((FixedTextNode)item.readValue()).writeElement("text", writer, "sender-state-or-province");
					break;
				case 53:
					((FixedTimeField)item.readValue()).writeElement("text", writer, "author-name");
					break;
				case 54:
					((FixedDateField)item.readValue()).writeElement("text", writer, "author-initials");
					break;
				case 55:
					((OutlineEntry)item.readValue()).writeElement("text", writer, "chapter");
					break;
				case 56:
					((FileNameElement)item.readValue()).write("text", writer, "file-name");
					break;
				case 57:
					((IndexDisplay)item.readValue()).writeElement("text", writer, "template-name");
					break;
				case 58:
					// The String value is written as a text-only element through writeTextElement.
					// The cast needs a String, which both readElement and createElement store for
					// this name.
					writeTextElement("text", writer, "sheet-name", (String)item.readValue(), false);
					break;
				case 59:
					((CellValue3)item.readValue()).writeElement("text", writer, "variable-set");
					break;
				case 60:
					((DataStyleReference2)item.readValue()).writeElement("text", writer, "variable-get");
					break;
				case 61:
					((NamedValueField)item.readValue()).writeElement("text", writer, "variable-input");
					break;
				case 62:
					((DataStyleReference)item.readValue()).writeElement("text", writer, "user-field-get");
					break;
				case 63:
					((IndexTemplate)item.readValue()).writeElement("text", writer, "user-field-input");
					break;
				case 64:
					((SequenceField)item.readValue()).writeElement("text", writer, "sequence");
					break;
				case 65:
					((CellValue2)item.readValue()).writeElement("text", writer, "expression");
					break;
				case 66:
					((TextInputElement)item.readValue()).write("text", writer, "text-input");
					break;
				case 67:
					((TextFixedElement)item.readValue()).writeElement("text", writer, "initial-creator");
					break;
				case 68:
					((DateElement)item.readValue()).writeElement("text", writer, "creation-date");
					break;
				case 69:
					((TimeElement)item.readValue()).writeElement("text", writer, "creation-time");
					break;
				case 70:
					((DescriptionElement)item.readValue()).write("text", writer, "description");
					break;
				case 71:
					((DataStyleValue)item.readValue()).writeElement("text", writer, "user-defined");
					break;
				case 72:
					((DateField2)item.readValue()).writeElement("text", writer, "print-time");
					break;
				case 73:
					((PrintDateElement)item.readValue()).write("text", writer, "print-date");
					break;
				case 74:
					((FixedTextField)item.readValue()).writeElement("text", writer, "printed-by");
					break;
				case 75:
					((FixedTextElement)item.readValue()).writeElement("text", writer, "title");
					break;
				case 76:
					((FixedTextProperties)item.readValue()).writeElement("text", writer, "subject");
					break;
				case 77:
					((TextFixedAltElement)item.readValue()).writeElement("text", writer, "keywords");
					break;
				case 78:
					((FixedText)item.readValue()).writeElement("text", writer, "editing-cycles");
					break;
				case 79:
					((DataStyleDuration)item.readValue()).writeElement("text", writer, "editing-duration");
					break;
				case 80:
					((TimeField)item.readValue()).writeElement("text", writer, "modification-time");
					break;
				case 81:
					((DateField)item.readValue()).writeElement("text", writer, "modification-date");
					break;
				case 82:
					((CreatorElement)item.readValue()).write("text", writer, "creator");
					break;
				case 83:
					((NumberFormatStyle)item.readValue()).writeElement("text", writer, "page-count");
					break;
				case 84:
					((ParagraphCountElement)item.readValue()).write("text", writer, "paragraph-count");
					break;
				case 85:
					((NumberStyle7)item.readValue()).writeElement("text", writer, "word-count");
					break;
				case 86:
					((NumberStyle4)item.readValue()).writeElement("text", writer, "character-count");
					break;
				case 87:
					((TableCountElement)item.readValue()).write("text", writer, "table-count");
					break;
				case 88:
					((NumberStyle5)item.readValue()).writeElement("text", writer, "image-count");
					break;
				case 89:
					((NumberStyle6)item.readValue()).writeElement("text", writer, "object-count");
					break;
				case 90:
					((DatabaseDisplayElement)item.readValue()).write("text", writer, "database-display");
					break;
				case 91:
					((DatabaseNextElement)item.readValue()).write("text", writer, "database-next");
					break;
				case 92:
					((DatabaseRowSelectElement)item.readValue()).write("text", writer, "database-row-select");
					break;
				case 93:
					((DatabaseRowNumberElement)item.readValue()).write("text", writer, "database-row-number");
					break;
				case 94:
					((DatabaseNameElement)item.readValue()).write("text", writer, "database-name");
					break;
				case 95:
					((PageVariableSetElement)item.readValue()).write("text", writer, "page-variable-set");
					break;
				case 96:
					((PageVariableGetElement)item.readValue()).write("text", writer, "page-variable-get");
					break;
				case 97:
					((PlaceholderElement2)item.readValue()).write("text", writer, "placeholder");
					break;
				case 98:
					((ConditionalValue)item.readValue()).writeElement("text", writer, "conditional-text");
					break;
				case 99:
					((HiddenTextElement)item.readValue()).write("text", writer, "hidden-text");
					break;
				case 100:
					((ReferenceRefElement)item.readValue()).write("text", writer, "reference-ref");
					break;
				case 101:
					((ReferenceRef)item.readValue()).writeElement("text", writer, "bookmark-ref");
					break;
				case 102:
					((ReferenceElement)item.readValue()).writeElement("text", writer, "note-ref");
					break;
				case 103:
					((ReferenceField)item.readValue()).writeElement("text", writer, "sequence-ref");
					break;
				case 104:
					((ScriptElement)item.readValue()).write("text", writer, "script");
					break;
				case 105:
					((EventListeners2)item.readValue()).writeElement("text", writer, "execute-macro");
					break;
				case 106:
					((HiddenParagraphElement)item.readValue()).write("text", writer, "hidden-paragraph");
					break;
				case 107:
					((DdeConnectionElement)item.readValue()).write("text", writer, "dde-connection");
					break;
				case 108:
					((TextKindField)item.readValue()).writeElement("text", writer, "measure");
					break;
				case 109:
					((TableFormulaElement)item.readValue()).write("text", writer, "table-formula");
					break;
				case 110:
					((TextIdLevelElement)item.readValue()).writeElement("text", writer, "toc-mark-start");
					break;
				case 111:
					((TextIdElement)item.readValue()).writeElement("text", writer, "toc-mark-end");
					break;
				case 112:
					((StringValueLevelElement)item.readValue()).writeElement("text", writer, "toc-mark");
					break;
				case 113:
					((IndexMark2)item.readValue()).writeElement("text", writer, "user-index-mark-start");
					break;
				case 114:
					((Heading)item.readValue()).writeElement("text", writer, "user-index-mark-end");
					break;
				case 115:
					((IndexMark)item.readValue()).writeElement("text", writer, "user-index-mark");
					break;
				case 116:
					((IndexEntryWithIdStrings)item.readValue()).writeElement("text", writer, "alphabetical-index-mark-start");
					break;
				case 117:
					((IndexEntryIdElement)item.readValue()).writeElement("text", writer, "alphabetical-index-mark-end");
					break;
				case 118:
					((IndexEntryStrings)item.readValue()).writeElement("text", writer, "alphabetical-index-mark");
					break;
				case 119:
					((BibliographyHandler)item.readValue()).writeElement("text", writer, "bibliography-mark");
					break;
				// Cases 120 to 122 write under the "presentation" prefix, matching the
				// presentation: names they were stored with.
				case 120:
					((IgnoredTextElement)item.readValue()).writeElement("presentation", writer, "header");
					break;
				case 121:
					((IgnoredElement)item.readValue()).writeElement("presentation", writer, "footer");
					break;
				case 122:
					((PassThroughElement)item.readValue()).writeElement("presentation", writer, "date-time");
					break;
				case 123:
					// "_TEXT" items are written as character data inside this element, between the
					// neighbouring child elements, restoring the mixed content. Example: items
					// "Hi", text:tab and "there" produce Hi, then the tab element, then there.
					writer.writeText((String)item.readValue());
					break;
			}
		}

		// Closes the element opened by startElement at the start of this method, after every item
		// has been written.
		writer.endElement();
		// Flushes after every call, so the output of each writeElement call is pushed through the
		// writer before it returns.
		writer.flush();
	}

	/**
	 * Returns the source created in initCallbacks, or null if initCallbacks has not run. Every
	 * createStyle call on it appends an item to this object's list.
	 */
	public StyleAttribute.StyleAttributeSource getFactory()
	{
		return factory;
	}

	/**
	 * Builds a blank item for a qualified name and appends it to items before returning it, so the
	 * caller fills the returned value in place. Element names get a new object from the
	 * no-argument constructor of the class readElement uses for the same index. "text:sheet-name"
	 * gets an empty String and "_TEXT" gets StringHelper.EMPTY. Example:
	 * createElement("draw:circle") appends and returns a "draw:circle" item holding a new
	 * CircleShape.
	 */
	private StyleAttribute createElement(String id)
	{
		StyleAttribute element;
		// Unlike readElement, this switch accepts "_TEXT" at index 123, because the id is matched
		// as given with no colon added.
		switch (elementNames.indexOf(id))
		{
			case 0:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "s"), new SpaceElement());
				break;
			case 1:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "tab"), new TabElement());
				break;
			case 2:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "line-break"), new TextGroupElement());
				break;
			case 3:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "soft-page-break"), new SortKeys());
				break;
			case 4:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "span"), new SpanElement());
				break;
			case 5:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "a"), new LinkElement());
				break;
			case 6:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark"), new NameHandler());
				break;
			case 7:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-start"), new NamedRef());
				break;
			case 8:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-end"), new NameContentHandler());
				break;
			case 9:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark"), new NameField());
				break;
			case 10:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-start"), new NameRefField());
				break;
			case 11:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-mark-end"), new NameValueField());
				break;
			case 12:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "note"), new NoteElement());
				break;
			case 13:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "ruby"), new RubyElement());
				break;
			case 14:
				element = StyleAttribute.ofElement(StringHelper.concat("office:", "annotation"), new Annotation2());
				break;
			case 15:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "change-marks"), new ChangeRef());
				break;
			case 16:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "rect"), new ShapeElement3());
				break;
			case 17:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "line"), new LineShape());
				break;
			case 18:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "polyline"), new Polyline());
				break;
			case 19:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "polygon"), new OdfPolyShape());
				break;
			case 20:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "regular-polygon"), new CustomShape());
				break;
			case 21:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "path"), new PathElement());
				break;
			case 22:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "circle"), new CircleShape());
				break;
			case 23:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "ellipse"), new DrawShape2());
				break;
			case 24:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "g"), new GroupShape3());
				break;
			case 25:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "page-thumbnail"), new ShapeAttributes());
				break;
			case 26:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "frame"), new DrawFrame3());
				break;
			case 27:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "measure"), new DrawShape3());
				break;
			case 28:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "caption"), new CaptionShape());
				break;
			case 29:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "connector"), new ShapeElement2());
				break;
			case 30:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "control"), new ControlElement());
				break;
			case 31:
				element = StyleAttribute.ofElement(StringHelper.concat("dr3d:", "scene"), new Scene3D2());
				break;
			case 32:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "custom-shape"), new DrawFrame2());
				break;
			case 33:
				element = StyleAttribute.ofElement(StringHelper.concat("draw:", "a"), new DrawFrame());
				break;
			case 34:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "date"), new DateElement2());
				break;
			case 35:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "time"), new TimeElement2());
				break;
			case 36:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-number"), new NumberFormatStyleExtended());
				break;
			case 37:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-continuation"), new SelectPageElement());
				break;
			case 38:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-firstname"), new OdfFixedTextFieldB());
				break;
			case 39:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-lastname"), new OdfFixedTextFieldD());
				break;
			case 40:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-initials"), new OdfFixedTextFieldC());
				break;
			case 41:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-title"), new FixedField());
				break;
			case 42:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-position"), new FixedTextValue());
				break;
			case 43:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-email"), new FixedTextItem());
				break;
			case 44:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-private"), new OdfFixedTextFieldE());
				break;
			case 45:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-fax"), new OdfFixedTextFieldA());
				break;
			case 46:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-company"), new FixedTextSpan());
				break;
			case 47:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-phone-work"), new FixedTextField3());
				break;
			case 48:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-street"), new FixedTextEntry());
				break;
			case 49:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-city"), new FixedTextField2());
				break;
			case 50:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-postal-code"), new FixedTextItem2());
				break;
			case 51:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-country"), new FixedTextNote());
				break;
			case 52:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sender-state-or-province"), new FixedTextNode());
				break;
			case 53:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "author-name"), new FixedTimeField());
				break;
			case 54:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "author-initials"), new FixedDateField());
				break;
			case 55:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "chapter"), new OutlineEntry());
				break;
			case 56:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "file-name"), new FileNameElement());
				break;
			case 57:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "template-name"), new IndexDisplay());
				break;
			case 58:
				// The value starts as an empty String, and keeping it a String keeps
				// writeElement's cast in case 58 valid.
				element = StyleAttribute.ofString(StringHelper.concat("text:", "sheet-name"), "");
				break;
			case 59:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-set"), new CellValue3());
				break;
			case 60:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-get"), new DataStyleReference2());
				break;
			case 61:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "variable-input"), new NamedValueField());
				break;
			case 62:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-get"), new DataStyleReference());
				break;
			case 63:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-field-input"), new IndexTemplate());
				break;
			case 64:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sequence"), new SequenceField());
				break;
			case 65:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "expression"), new CellValue2());
				break;
			case 66:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "text-input"), new TextInputElement());
				break;
			case 67:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "initial-creator"), new TextFixedElement());
				break;
			case 68:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "creation-date"), new DateElement());
				break;
			case 69:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "creation-time"), new TimeElement());
				break;
			case 70:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "description"), new DescriptionElement());
				break;
			case 71:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-defined"), new DataStyleValue());
				break;
			case 72:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "print-time"), new DateField2());
				break;
			case 73:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "print-date"), new PrintDateElement());
				break;
			case 74:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "printed-by"), new FixedTextField());
				break;
			case 75:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "title"), new FixedTextElement());
				break;
			case 76:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "subject"), new FixedTextProperties());
				break;
			case 77:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "keywords"), new TextFixedAltElement());
				break;
			case 78:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "editing-cycles"), new FixedText());
				break;
			case 79:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "editing-duration"), new DataStyleDuration());
				break;
			case 80:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "modification-time"), new TimeField());
				break;
			case 81:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "modification-date"), new DateField());
				break;
			case 82:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "creator"), new CreatorElement());
				break;
			case 83:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-count"), new NumberFormatStyle());
				break;
			case 84:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "paragraph-count"), new ParagraphCountElement());
				break;
			case 85:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "word-count"), new NumberStyle7());
				break;
			case 86:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "character-count"), new NumberStyle4());
				break;
			case 87:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "table-count"), new TableCountElement());
				break;
			case 88:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "image-count"), new NumberStyle5());
				break;
			case 89:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "object-count"), new NumberStyle6());
				break;
			case 90:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-display"), new DatabaseDisplayElement());
				break;
			case 91:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-next"), new DatabaseNextElement());
				break;
			case 92:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-select"), new DatabaseRowSelectElement());
				break;
			case 93:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-row-number"), new DatabaseRowNumberElement());
				break;
			case 94:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "database-name"), new DatabaseNameElement());
				break;
			case 95:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-set"), new PageVariableSetElement());
				break;
			case 96:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "page-variable-get"), new PageVariableGetElement());
				break;
			case 97:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "placeholder"), new PlaceholderElement2());
				break;
			case 98:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "conditional-text"), new ConditionalValue());
				break;
			case 99:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-text"), new HiddenTextElement());
				break;
			case 100:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "reference-ref"), new ReferenceRefElement());
				break;
			case 101:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "bookmark-ref"), new ReferenceRef());
				break;
			case 102:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "note-ref"), new ReferenceElement());
				break;
			case 103:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "sequence-ref"), new ReferenceField());
				break;
			case 104:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "script"), new ScriptElement());
				break;
			case 105:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "execute-macro"), new EventListeners2());
				break;
			case 106:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "hidden-paragraph"), new HiddenParagraphElement());
				break;
			case 107:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "dde-connection"), new DdeConnectionElement());
				break;
			case 108:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "measure"), new TextKindField());
				break;
			case 109:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "table-formula"), new TableFormulaElement());
				break;
			case 110:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-start"), new TextIdLevelElement());
				break;
			case 111:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark-end"), new TextIdElement());
				break;
			case 112:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "toc-mark"), new StringValueLevelElement());
				break;
			case 113:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-start"), new IndexMark2());
				break;
			case 114:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark-end"), new Heading());
				break;
			case 115:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "user-index-mark"), new IndexMark());
				break;
			case 116:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-start"), new IndexEntryWithIdStrings());
				break;
			case 117:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark-end"), new IndexEntryIdElement());
				break;
			case 118:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "alphabetical-index-mark"), new IndexEntryStrings());
				break;
			case 119:
				element = StyleAttribute.ofElement(StringHelper.concat("text:", "bibliography-mark"), new BibliographyHandler());
				break;
			case 120:
				element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "header"), new IgnoredTextElement());
				break;
			case 121:
				element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "footer"), new IgnoredElement());
				break;
			case 122:
				element = StyleAttribute.ofElement(StringHelper.concat("presentation:", "date-time"), new PassThroughElement());
				break;
			case 123:
				// A text item starts empty and is written through writeText in writeElement's case
				// 123.
				element = StyleAttribute.ofString("_TEXT", StringHelper.EMPTY);
				break;
			default:
				// An id outside the table is an error here, not skipped as in readElement. Nothing
				// is appended, because the throw comes before addItem.
				throw new SystemException(StringHelper.concat("Wrong element: ", id));
		}

		// The item is appended before it is returned, so even if the caller discards the result,
		// the blank item stays in the list and writeElement will emit it.
		items.addItem(element);
		return element;
	}

	public void addItem(StyleAttribute item)
	{
		// Appends the item as given, with no check of its name or value type. It must follow the
		// table's name-to-class pairing, or writeElement will skip it (unknown name) or throw on
		// its cast (wrong value type).
		items.addItem(item);
	}

	public StyleAttribute[] getItems()
	{
		// Returns the items as an array in list order; the zero-length array argument only fixes
		// the array's element type.
		return items.toArray(new StyleAttribute[0]);
	}
	/**
	 * Delegate type that takes a ParagraphContent and returns nothing; subclasses supply run.
	 * schedule starts it through AsyncInvoker and returns an AsyncResult, which must then be
	 * passed to complete.
	 */
	public static abstract class ParseAction extends MulticastDelegate
	{
		/**
		 * The work to perform on the given content, called from the AsyncCall built in schedule.
		 */
		public abstract void run(ParagraphContent paragraph);

		/**
		 * Wraps run(paragraph) in an AsyncCall tied to this delegate, the context and the caller's
		 * state object, and hands it to AsyncInvoker.beginInvoke. paragraph is final so the
		 * anonymous class can capture it.
		 */
		public final AsyncResult schedule(final ParagraphContent paragraph, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke
			(
				new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						// Inside the anonymous class, this refers to the AsyncCall, so
						// ParseAction.this is needed to reach the delegate's run.
						ParseAction.this.run(paragraph);
					}
				}
			);
		}

		/**
		 * Ends the call begun by schedule by passing this delegate and the same AsyncResult to
		 * AsyncInvoker.endInvoke.
		 */
		public final void complete(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Has the same begin and end shape as ParseAction but is a separate type, so an implementation
	 * of one cannot be passed where the other is expected.
	 */
	public static abstract class WriteAction extends MulticastDelegate
	{
		public abstract void run(ParagraphContent paragraph);

		/**
		 * Wraps run(paragraph) in an AsyncCall with this delegate, the context and the state, and
		 * starts it through AsyncInvoker.beginInvoke.
		 */
		public final AsyncResult schedule(final ParagraphContent paragraph, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke
			(
				new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						// WriteAction.this reaches the delegate, because inside the anonymous
						// class this is the AsyncCall.
						WriteAction.this.run(paragraph);
					}
				}
			);
		}

		/**
		 * Must receive the AsyncResult that schedule returned, so that endInvoke ends that same
		 * call.
		 */
		public final void complete(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	/**
	 * Delegate that produces a ParagraphContent. The value passes from invoke to await through
	 * pushResult and peekResult on the delegate itself, not through the AsyncResult.
	 */
	public static abstract class FactoryAction extends MulticastDelegate
	{
		/**
		 * Produces the content; called inside invoke, and its return value is stored for await.
		 */
		public abstract ParagraphContent compute();

		/**
		 * Takes no content argument, because the content is what compute creates.
		 */
		public final AsyncResult schedule(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke
			(
				new AsyncCall(this, context, state)
				{
					@Override
					public void invoke()
					{
						// The value compute returns is stored with pushResult, where await reads
						// it back with peekResult.
						FactoryAction.this.pushResult(FactoryAction.this.compute());
					}
				}
			);
		}

		/**
		 * Calls endInvoke first and only then peekResult, so the value is read after endInvoke
		 * returns. The cast assumes the stored value is the one compute returned.
		 */
		public final ParagraphContent await(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ParagraphContent)peekResult();
		}
	}
}
