/*
 * Models a choice-list form control whose drawing builds a list box from the enclosing field's
 * item sets. Visible item sets supply the displayed strings. Sets saved with save="1" supply
 * integer values that choose the selected entry. The list shape is then sized by the shared
 * text-edit layout and added to the builder, followed by the layout and the optional peer. Any
 * runtime failure while drawing is traced and swallowed, so a faulty field draws nothing further.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Trace;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.ListShape;
import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.HuffmanEncoder;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeList2;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;

public class ChoiceList extends ParentNode implements HuffmanEncoder {
	/**
	 * Rebuilt on each draw call that finds an enclosing field.
	 */
	private ListShape element;

	public ChoiceList() {
		ElementFactory.addObjectAttribute(this, "commitOn", TypeConverter.box(ElementType2.CommitOn.DEFAULT));
		ElementFactory.addObjectAttribute(this, "open", TypeConverter.box(ElementType2.OpenMode.DEFAULT));
		ElementFactory.addBooleanAttribute(this, "textEntry", false);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(TemplateVisitor visitor) {
		visitor.beginChoiceList(this);
		super.render(visitor);
		visitor.endChoiceList(this);
	}

	@Override
	public void load(XmlNodeReader reader, XmlNode context) {
		// Adds nothing to the base load; the list shape is created during draw, not here.
		super.load(reader, context);
	}

	@Override
	public GroupNode createNode() {
		return new ChoiceList();
	}

	public static String getTagName() {
		return "choiceList";
	}

	@Override
	public String getName3() {
		return getTagName();
	}

	@Override
	public void draw(Link layout, Link peer, ContentBuilder builder, Point2 topLeft, Dimension2 size) {

		try {
			FieldElement field = TextEdit.findFormContainer(this.getParent());

			List<String> list = new List<String>();
			int index = -1;
			if (field != null) {
				// Collects every items node under the field's parent; with none found, the list
				// stays empty and index stays -1.
				NodeList2 items = field.resolveNodes("..#items[*]");
				if (items.getCount() > 0) {

					List<Integer> enumItems = new List<Integer>();
					List<Integer> active = new List<Integer>();

					for (ObjectNode item : items.getNodes()) {
						// Only item sets flagged save="1" feed the numeric values used for
						// selection.
						if ("1".equals(item.getAttributes().get_Item("save").getStringValue())) {
							for (ObjectNode value : ((Items) item).getChildren().getNodes()) {
								try {
									// Each saved value is parsed as an integer; a set can be both
									// saved and visible, so it may feed both lists.
									enumItems.addItem(Int32Converter.parse(
											Value.toText((GroupNode) value)));
								} catch (RuntimeException e) {
									// values that cannot be parsed are skipped
								}
							}
						}
						if (((ElementType2.Presence) (item.getAttributes().get_Item("presence")).getValue())
								.equals(ElementType2.Presence.VISIBLE)) {

							for (ObjectNode value : ((Items) item).getChildren().getNodes()) {
								String content = Value.toText((GroupNode) value);
								// Null text becomes an empty entry so the list keeps one entry per
								// value.
								if (content == null) {
									content = "";
								}
								list.addItem(content);
							}
						}
					}

					// the selection is the position of the first saved value among the sorted saved values
					if (enumItems.size() > 0) {

						active.addRange(enumItems);
						active.sort();

						for (int i = 0; i < active.size(); i++) {
							// Every match overwrites index, so the last matching position wins,
							// and the result is 1-based. For saved values [3,1,2], the sorted
							// values are [1,2,3]; 3 sits at i = 2, giving index 3 if the list has
							// at least 3 entries.
							if (active.get_Item(i) == enumItems.get_Item(0) && i < list.size()) {
								index = i + 1;
							}
						}
					}
				}

				float rotation = TypeConverter.unbox(field.addMethod("rotate").getValue(), float.class).floatValue();

				element = new ListShape(Point2.EMPTY.copy(), StringHelper.EMPTY, list, -1);
				// The shared text-edit layout works on copies, so the caller's topLeft and size
				// are not changed; its bounds give the list's location and size.
				Bounds bounds = TextEdit.layoutTextEdit(this, builder, topLeft.copy(), size.copy(), rotation).copy();
				// -1 is left in place when no saved value matched.
				element.setSelectedIndex(index);
				element.setFont(TextEdit.createFont(this));
				element.setLocation(bounds.getLocation().copy());
				element.setSize(bounds.getSize().copy());
				element.setLink(layout);
				element.setRotation(rotation);
				// Order matters for layering: the list first, then the layout, then the peer when
				// one is given.
				builder.addChild(element);

				builder.addChild(layout);
				if (peer != null) {
					builder.addChild(peer);
				}
			}
		} catch (RuntimeException e) {
			// Errors are only traced; whatever was added to the builder before the failure stays
			// there.
			Trace.writeLine(e);
		}
	}

	@Override
	public String[] getChildNames() {
		return new String[] { Border.elementName(), ExtrasElement.getElementName(), Margin.getElementName() };
	}
}
