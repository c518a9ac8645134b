/*
 * Models a check-button form control that loads as a plain or grouped mark and draws it with an
 * optional border. Loading walks up the parent chain, and if an exclusive group is found the mark
 * is a LabelShape tagged with the group's hash code; otherwise it is a TextLabel. Drawing needs
 * the enclosing form field. It sets the mark's checked state from the field value, applies the
 * field's margin to the shared topLeft point, and draws a round or square border. load must run
 * before draw, because draw only places the mark when load has created it.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ContentBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.HuffmanEncoder;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.LabelShape;
import com.aspose.slides.drawing.elements.Shape2;
import com.aspose.slides.drawing.elements.TextLabel;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.drawing.nodes.CubicCurve;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;

public class CheckButton extends ParentNode implements HuffmanEncoder {
	/**
	 * Mark shape built by load; stays null until load runs, and draw then skips placing a mark.
	 */
	private Shape2 element;

	/**
	 * Registers every attribute with its default; later reads look each one up by name through
	 * addMethod.
	 */
	public CheckButton() {
		ElementFactory.addObjectAttribute(this, "mark", TypeConverter.box(ElementType2.Mark.DEFAULT));
		ElementFactory.addObjectAttribute(this, "shape", TypeConverter.box(ElementType2.Shape.DEFAULT));
		ElementFactory.addFloatAttribute(this, "size", 10f);
		ElementFactory.addStringAttribute(this, "allowNeutral", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(TemplateVisitor visitor) {
		// The begin and end calls bracket the children that super.render visits, so a visitor sees
		// them nested inside this button.
		visitor.beginCheckButton(this);
		super.render(visitor);
		visitor.endCheckButton(this);
	}

	/**
	 * Recursively climbs getParent links and returns the nearest ExclGroupElement, or null once
	 * the root's parent (null) is reached.
	 */
	private ExclGroupElement findAncestor(ObjectNode node) {
		if (node == null) {
			return null;
		}

		final ExclGroupElement el = TypeConverter.tryCast(node, ExclGroupElement.class);
		if (el != null) {
			return el;
		}
		// Recursion depth equals the distance to the group or to the root.
		return this.findAncestor(node.getParent());

	}

	@Override
	public void load(XmlNodeReader reader, XmlNode context) {
		super.load(reader, context);

		// buttons inside an exclusive group share a name derived from the group
		ExclGroupElement peer = findAncestor(this.getParent());
		if (peer != null) {
			// Both shapes start at an empty point with the current size; draw sets their real
			// location later.
			element = new LabelShape(Point2.EMPTY.copy(), "", getSize());
			element.setText(Int32Converter.toString(peer.hashCode()));
		} else {
			element = new TextLabel(Point2.EMPTY.copy(), "", getSize());
		}
	}

	@Override
	public GroupNode createNode() {
		return new CheckButton();
	}

	public static String getTagName() {
		return "checkButton";
	}

	public float getSize() {
		// Reads the "size" attribute, 10 unless the template overrides it.
		return TypeConverter.unbox(addMethod("size").getValue(), float.class).floatValue();
	}

	@Override
	public String getName3() {
		return getTagName();
	}

	@Override
	public void draw(Link layout, Link peer, ContentBuilder builder, Point2 topLeft, Dimension2 size) {

		// Without an enclosing form field there is nothing to compare a value against, so nothing
		// is drawn, not even the layout.
		FieldElement field = TextEdit.findFormContainer(this.getParent());
		if (field == null) {
			return;
		}

		boolean flag = false;

		// The button counts as checked only when the field's items hold a "text" child whose
		// content equals the field value; otherwise flag stays false.
		Items items = TypeConverter.tryCast(field.getChild(Items.getElementName()), Items.class);
		if (items != null) {
			Text text = TypeConverter.tryCast(items.getChild("text"), Text.class);
			if (text != null && field.getFieldValue() != null) {
				flag = StringHelper.areEqual(text.getContent(), field.getFieldValue());
			}
		}

		if (element != null) {
			// The mark shares topLeft, so the margin step below moves it along with the border.
			element.setLocation(topLeft);
			element.setLink(layout);
			TextLabel text = TypeConverter.tryCast(element, TextLabel.class);
			if (text != null) {
				text.setChecked(flag);
			}
			element.setRotation(TypeConverter.unbox(field.addMethod("rotate").getValue(), float.class).floatValue());
			element.getAttributes().set_Item("shape", addMethod("shape").getValue().toString());
			element.getAttributes().set_Item("mark", addMethod("mark").getValue().toString());
			builder.addChild(element);
		}

		Margin margin = TypeConverter.tryCast(field.getChild(Margin.getElementName()), Margin.class);
		if (margin != null) {
			Point2 topLeft2 = topLeft.copy();
			// If the insets plus the mark overflow the width, x is pulled left so the mark ends at
			// the right inset: width 8, size 10 and insets 1 and 1 give 12 > 8, so x becomes x0 +
			// 8 - 1 - 10 = x0 - 3.
			if (margin.getLeftInset() + getSize() + margin.getRightInset() > size.getWidth()) {
				topLeft.setX(topLeft2.getX() + size.getWidth() - margin.getRightInset() - getSize());
			}

			// The top inset is always added, but the overflow check below recomputes y from the
			// unshifted copy, which replaces that shift.
			topLeft.setY(topLeft.getY() + margin.getTopInset());

			if (margin.getTopInset() + getSize() + margin.getBottomInset() > size.getHeight()) {
				topLeft.setY(topLeft2.getY() + size.getHeight() - margin.getBottomInset() - getSize());
			}
		}

		Border border = TypeConverter.tryCast(this.getChild(Border.elementName()), Border.class);
		// A border is drawn only when one is present and its presence is neither hidden nor
		// invisible.
		if (border != null
				&& !border.getPresence().equals(ElementType2.Presence.HIDDEN)
				&& !border.getPresence().equals(ElementType2.Presence.INVISIBLE)) {
			switch (((ElementType2.Shape) this.addMethod("shape").getValue()).getValue()) {
				case 1: {
					// The centre offset and the radius use the same quotient of getSize(), so
					// centre and radius scale together with the size.
					drawCircle(topLeft.getX() + getSize() / TypeConverter.convert(2, 9),
							topLeft.getY() + getSize() / TypeConverter.convert(2, 9), getSize()
									/ TypeConverter.convert(2, 9), layout, false);
					break;
				}
				default: {
					// Any other shape value falls back to a square outline of side getSize() at
					// topLeft, stroked with a 0.5 black pen.
					Directive brush = new Directive(new Pen(CaseOption.getBlack(), 0.5f));
					SubPath path = new SubPath();
					brush.setPath(path);

					path.addRectangle(new Bounds(topLeft.copy(), new Dimension2(getSize(), getSize())));
					path.setClosed(true);

					layout.add(brush);
					break;
				}
			}
		}

		// Added last, so the border directives go into layout before it reaches the builder.
		builder.addChild(layout);
	}

	@Override
	public String[] getChildNames() {
		return new String[] { Border.elementName(), ExtrasElement.getElementName(), Margin.getElementName() };
	}

	/**
	 * Draws a circle of radius r centred at (x, y). The path is built around the origin, and the
	 * transform moves it into place. When light is true the circle is filled black.
	 */
	public static void drawCircle(float x, float y, float r, Link layout, boolean light) {
		Directive brush = new Directive(new Pen(CaseOption.getBlack(), 0.5f));
		// control point factor for approximating a quarter circle with a cubic Bezier
		float k = 0.55228f;
		brush.setTransform(new AffineMatrix(1, 0, 0, 1, x, y));
		SubPath path = new SubPath();
		path.setClosed(true);
		brush.setPath(path);

		// The four segments run (0,r) → (r,0) → (0,-r) → (-r,0) → back to (0,r); with r = 5 each
		// control point sits 5 × 0.55228 ≈ 2.76 from its axis.
		path.addSegment(new CubicCurve(new Point2(0, r), new Point2(r * k, r), new Point2(r, r * k),
				new Point2(r, 0)));
		path.addSegment(new CubicCurve(new Point2(r, 0), new Point2(r, 0 - r * k), new Point2(r * k, 0 - r),
				new Point2(0, 0 - r)));
		path.addSegment(new CubicCurve(new Point2(0, 0 - r), new Point2(0 - r * k, 0 - r), new Point2(
				0 - r, 0 - r * k), new Point2(0 - r, 0)));
		path.addSegment(new CubicCurve(new Point2(0 - r, 0), new Point2(0 - r, r * k), new Point2(0 - r * k,
				r), new Point2(0, r)));

		if (light) {
			brush.setFill(new SolidBrush(CaseOption.getBlack()));
		}

		layout.add(brush);
	}
}
