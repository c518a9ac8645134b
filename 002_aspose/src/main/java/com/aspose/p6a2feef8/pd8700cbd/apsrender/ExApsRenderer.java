/*
 * Extends the base renderer so that every flow box is drawn inside a group opened under its link
 * id, and boxes that carry field attributes also build form-style shapes in that group. A box with
 * a field kind creates a shape, and later boxes with value or selection flags fill in that same
 * shape through the currentShape and currentKind fields. Those two fields persist across
 * renderFlowBox calls, so the order of boxes decides which shape receives text, list items,
 * captions or a checked state. Kind 214 instead renders its content into a separate page group
 * that is attached to the current shape.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.fop.render.RenderContext;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.layout.internal.elements.CompositeElement;
import com.aspose.layout.internal.elements.Element2;
import com.aspose.layout.internal.elements.GroupElement;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.internal.FontInstance;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.drawing.elements.Annotation2;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.LabelShape;
import com.aspose.slides.drawing.elements.ListShape;
import com.aspose.slides.drawing.elements.Shape2;
import com.aspose.slides.drawing.elements.TextFrame;
import com.aspose.slides.drawing.elements.TextLabel;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.text.StringBuilder;

public class ExApsRenderer extends ApsRenderer {
	/**
	 * Shape built most recently by createShape; later boxes write into it, and it is set back to
	 * null by kind 39, by unmatched kinds, and by a zero-height kind 212.
	 */
	private Shape2 currentShape = null;

	/**
	 * Kind that the value and selection branches switch on; it stays set across boxes until
	 * another field kind is read.
	 */
	private int currentKind = 39;
	private static final float TEXT_LABEL_SIZE = 10f;
	private static final float LABEL_SHAPE_SIZE = 10f;

	public ExApsRenderer(RenderContext context, List<Frame> frames, boolean flag) {
		super(context, frames, flag);
	}

	@Override
	public String getMimeType() {
		return "application/X-fop-ex-aps";
	}

	/**
	 * Scales the running position by 1/1000, e.g. currentX 72000 gives x 72.
	 */
	private Point2 currentPosition() {
		return new Point2(currentX / 1000f, verticalPosition.getValue() / 1000f);
	}

	/**
	 * Both field attributes are converted to integers and scaled by 1/1000, e.g. a width of 50000
	 * gives 50.
	 */
	private static Dimension2 getFieldSize(CompositeElement element) {
		return new Dimension2(
				TypeConverter.toInt(
						(Integer) TypeConverter.convert(element.getAttribute(AttributeKey.FIELD_WIDTH), Integer.TYPE),
						9) / 1000f, TypeConverter
						.toInt((Integer) TypeConverter.convert(element.getAttribute(AttributeKey.FIELD_HEIGHT),
								Integer.TYPE), 9) / 1000f);
	}

	/**
	 * Returns null when the element has no font key, so the shapes that call setFont receive null
	 * in that case.
	 */
	private FontInstance getFieldFont(CompositeElement element) {
		FontInstance font = null;
		if (element.hasAttribute(AttributeKey.FONT_KEY)) {
			LookupKey fontKey = (LookupKey) element.getAttribute(AttributeKey.FONT_KEY);
			int fontSize = (Integer) TypeConverter.convert(element.getAttribute(AttributeKey.FONT_SIZE), Integer.TYPE);
			FontInstance resolved = fontCache.getFont(fontKey, fontSize, fontKey.getStyle()).getFontInstance();
			font = resolved;
		}
		return font;
	}

	// Creates the shape for the given field kind, vertically centred on centerY,
	// and adds it to the current group.
	private void createShape(int kind, Point2 position, Dimension2 size, FontInstance font, String text, float centerY) {
		currentKind = kind;
		// The top edge is placed so the shape is centred on centerY, e.g. centerY 100 and height
		// 20 give y 90.
		Point2 origin = new Point2(position.getX(), centerY - size.getHeight() / 2.0F);
		switch (kind) {
		case 39:
		default:
			// Kind 39 and any unmatched kind leave no shape, so later value and selection flags
			// have nothing to write into.
			currentShape = null;
			break;
		case 207:
			currentShape = new TextFrame(origin.copy(), text, size.copy(), false);
			((TextFrame) currentShape).setFont(font);
			break;
		case 208:
			currentShape = new TextLabel(origin.copy(), text, TEXT_LABEL_SIZE);
			break;
		case 209:
			currentShape = new LabelShape(origin.copy(), text, LABEL_SHAPE_SIZE);
			break;
		case 210:
			currentShape = new ListShape(origin.copy(), text, new List<String>(), 0);
			((ListShape) currentShape).setFont(font);
			((ListShape) currentShape).setSize(size.copy());
			break;
		case 212:
			// A zero-height annotation is not built, which leaves currentShape null.
			if (size.getHeight() == 0f) {
				currentShape = null;
				break;
			}

			currentShape = new Annotation2(origin.copy(), text, size.copy());
			((Annotation2) currentShape).setFont(font);
			break;
		}
		if (currentShape != null) {
			currentGroup().addChild(currentShape);
		}
	}

	/**
	 * Joins the text of direct children that are GroupElements with no separator and skips other
	 * element types; an empty list gives an empty string.
	 */
	private static String collectText(List<Element2> elements) {
		StringBuilder builder = new StringBuilder();
		for (Element2 element : elements) {
			GroupElement textElement = TypeConverter.tryCast(element, GroupElement.class);
			if (textElement != null) {
				builder.append(textElement.getText());
			}
		}
		return builder.toString();
	}

	/**
	 * Checks both presence and the exact value 149, so a missing attribute counts as not selected.
	 */
	private static boolean isSelected(CompositeElement element) {
		return element.hasAttribute(AttributeKey.SELECTED_FLAG)
				&& (Integer) element.getAttribute(AttributeKey.SELECTED_FLAG) == 149;
	}

	@Override
	protected void renderFlowBox(CompositeElement el) {
		String linkId = getLinkId(el);
		new Bounds();
		float zero = 0.0F;
		// Box bounds come from the current position and the element size scaled by 1/1000, and are
		// then shifted down by the element's offset.
		Bounds bounds = new Bounds(currentX / 1000f, verticalPosition.getValue() / 1000f, el.getWidth() / 1000f,
				el.getHeight() / 1000f);

		AffineMatrix transform = new AffineMatrix();
		transform.translate(0.0F, el.getOffset() / 1000f);
		transform.transformBounds(bounds.copy()).copyTo(bounds);

		// Vertical midpoint of the shifted box, e.g. y 40 and height 20 give 50; shapes are
		// centred on it.
		float centerY = bounds.getY() + bounds.getHeight() / 2.0F;
		// The group is opened before any shape is created so new shapes land in it, and the
		// finally block closes it even when rendering throws.
		openGroup(linkId, bounds.copy());
		try {
			if (el.hasAttribute(AttributeKey.FIELD_KIND)) {
				int kind = (Integer) el.getAttribute(AttributeKey.FIELD_KIND);
				if (kind == 39) {
					currentShape = null;

					currentKind = kind;
				} else if (kind != 214) {
					// A new shape is built only when there is none or its id differs from this
					// box's link id, so consecutive boxes with the same link id share one shape.
					if (currentShape == null || !StringHelper.areEqual(currentShape.getId(), linkId)) {
						createShape(kind, currentPosition().copy(), getFieldSize(el).copy(), getFieldFont(el), getLinkId(el), centerY);
						// createShape can leave the shape null, so the id is set only on a shape
						// that was built.
						if (currentShape != null) {
							currentShape.setId(linkId);
						}
					}
				}
			}
			if (el.hasAttribute(AttributeKey.VALUE_FLAG)) {
				if ((Integer) el.getAttribute(AttributeKey.VALUE_FLAG) == 149) {
					TextFrame textFrame;
					LabelShape labelShape;
					ListShape listShape;
					Annotation2 annotation;
					switch (currentKind) {
					case 207:
						// tryCast yields null when the current shape is of another type, and the
						// value is then dropped.
						textFrame = TypeConverter.tryCast(currentShape, TextFrame.class);
						if (textFrame != null) {
							// The first value replaces empty text and later values are appended
							// after a newline, e.g. "a" then "b" gives "a\nb".
							if (StringHelper.isNullOrEmpty(textFrame.getText())) {
								textFrame.setText(collectText(el.children));
							} else {
								textFrame.setText(
										textFrame.getText()
												+ StringHelper.concat(TypeConverter.charToString(
														Character.valueOf((char) '\n')), collectText(el.children)));
							}
						}
						break;
					case 209:
						labelShape = TypeConverter.tryCast(currentShape, LabelShape.class);
						if (labelShape != null) {
							labelShape.setValue(collectText(el.children));
						}
						break;
					case 210:
						listShape = TypeConverter.tryCast(currentShape, ListShape.class);
						if (listShape != null) {
							if (listShape.getItems() == null) {
								listShape.setItems(new List<String>());
							}
							String item = collectText(el.children);
							// The marker "@{EMPTY_VALUE}" is stored as an empty item.
							if (StringHelper.areEqual("@{EMPTY_VALUE}", item)) {
								item = StringHelper.EMPTY;
							}
							listShape.getItems().addItem(item);

							if (isSelected(el)) {
								// Points at the item just added, so when several items are
								// selected the last one wins.
								listShape.setSelectedIndex(listShape.getItems().size() - 1);
							}

						}
						break;
					case 212:
						annotation = TypeConverter.tryCast(currentShape, Annotation2.class);
						if (annotation != null) {
							annotation.setCaption(collectText(el.children));
						}
						break;
					}
				}
			}
			// Selection is checked separately from the value flag and sets the checked state for
			// kinds 208 and 209 only.
			if (isSelected(el)) {
				TextLabel textLabel;
				LabelShape labelShape;
				switch (currentKind) {
				case 208:
					textLabel = TypeConverter.tryCast(currentShape, TextLabel.class);
					if (textLabel != null) {
						textLabel.setChecked(true);
					}
					break;
				case 209:
					labelShape = TypeConverter.tryCast(currentShape, LabelShape.class);
					if (labelShape != null) {
						labelShape.setChecked(true);
					}
					break;
				}
			}
			// Kind 214 renders the box content into its own group, which becomes part of the current shape.
			if ((el.hasAttribute(AttributeKey.FIELD_KIND))
					&& (Integer) TypeConverter.convert(el.getAttribute(AttributeKey.FIELD_KIND), Integer.TYPE) == 214) {
				// The order matters: the box is rendered into a fresh page group, that group is
				// added to the shape, and after endPageGroup the shape's widget is attached to the
				// group that is current again.
				beginPageGroup();
				super.renderFlowBox(el);
				currentShape.addChild(currentGroup());
				endPageGroup();
				currentGroup().attach(currentShape.getWidget());
			} else {
				super.renderFlowBox(el);
			}
		} finally {
			closeGroup();
		}
	}
}
