/*
 * Models a border made of up to seven side elements (left, right, top, bottom, diagonal, vertical,
 * horizontal), each a ColorStyleElement2, plus three flags from the diagonalUp, diagonalDown and
 * outline attributes. readElement fills the flags from the attributes, builds a side element for
 * each recognised child and skips everything else. writeElement writes each flag only when it
 * differs from its unset or default value, then writes the sides that are present in a fixed
 * order. initCallbacks builds a create/apply callback pair for each side, so callers can add a new
 * side or install an existing one. The nested abstract classes let produce, handle or apply
 * callbacks run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class BorderElement extends ElementBase2 {
    /**
     * Three-state value: reset sets UNSET_DIAGONAL_UP (-1), meaning no attribute was given, and
     * readAttributes stores 1 for a true diagonalUp and 0 for false.
     */
    private byte diagonalUpType;
    /**
     * Uses the same -1/1/0 encoding as diagonalUpType, for the diagonalDown attribute.
     */
    private byte diagonalDownType;
    /**
     * reset sets this to true, the same as DEFAULT_OUTLINE, and writeElement only emits the
     * attribute when the two differ.
     */
    private boolean outline;

    /**
     * Side elements; each stays null until it is read from a child, made by its createXxx method
     * or installed by its setter, and writeElement skips the null ones.
     */
    private ColorStyleElement2 left;
    private ColorStyleElement2 right;
    private ColorStyleElement2 top;
    private ColorStyleElement2 bottom;
    private ColorStyleElement2 diagonal;
    private ColorStyleElement2 vertical;
    private ColorStyleElement2 horizontal;

    /**
     * Filled in by initCallbacks: each factory calls the matching createXxx method and each setter
     * the matching setXxx method on this instance. All of them stay null until initCallbacks runs.
     */
    private ColorStyleElement2.CreateAction leftFactory;
    private ColorStyleElement2.ApplyAction leftSetter;
    private ColorStyleElement2.CreateAction rightFactory;
    private ColorStyleElement2.ApplyAction rightSetter;
    private ColorStyleElement2.CreateAction topFactory;
    private ColorStyleElement2.ApplyAction topSetter;
    private ColorStyleElement2.CreateAction bottomFactory;
    private ColorStyleElement2.ApplyAction bottomSetter;
    private ColorStyleElement2.CreateAction diagonalFactory;
    private ColorStyleElement2.ApplyAction diagonalSetter;
    private ColorStyleElement2.CreateAction verticalFactory;
    private ColorStyleElement2.ApplyAction verticalSetter;
    private ColorStyleElement2.CreateAction horizontalFactory;
    private ColorStyleElement2.ApplyAction horizontalSetter;

    /**
     * Marker for a missing diagonal attribute. readAttributes stores only 0 or 1, so -1 comes only
     * from reset or from a setter.
     */
    public static final byte UNSET_DIAGONAL_UP = -1;
    public static final byte UNSET_DIAGONAL_DOWN = -1;
    public static final boolean DEFAULT_OUTLINE = true;

    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can stop at this element's own end tag and not at a nested one.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children to read.
        if (reader.isEmptyElement()) return;
        boolean tagSoup = false;
        // reader.skip() already moves past an unknown subtree onto the next node, so tagSoup makes
        // the following pass test that node rather than read() past it.
        while ((tagSoup && !reader.isEof()) || reader.read()) {
            // node type 15 is the end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))
                break;
            tagSoup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Cases 0 to 6 match the first seven borderKeys entries, the side names. A
                // repeated child with the same name replaces the earlier element, whereas
                // createXxx throws in that case.
                switch (borderKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        left = new ColorStyleElement2(reader);
                        break;
                    case 1:
                        right = new ColorStyleElement2(reader);
                        break;
                    case 2:
                        top = new ColorStyleElement2(reader);
                        break;
                    case 3:
                        bottom = new ColorStyleElement2(reader);
                        break;
                    case 4:
                        diagonal = new ColorStyleElement2(reader);
                        break;
                    case 5:
                        vertical = new ColorStyleElement2(reader);
                        break;
                    case 6:
                        horizontal = new ColorStyleElement2(reader);
                        break;
                    // Unknown children are discarded whole. This includes children named
                    // diagonalUp, diagonalDown or outline, because positions 7 to 9 have no case
                    // here.
                    default:
                        reader.skip();
                        tagSoup = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attributes with the xmlns prefix are namespace declarations, not border settings.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Cases 7 to 9 are the positions of diagonalUp, diagonalDown and outline in
            // borderKeys; side names used as attributes fall to default and are ignored.
            switch (borderKeys.indexOf(getAttributeName(reader))) {
                case 7:
                    String value = reader.getValue();
                    // Example: a diagonalUp value that converts to true stores 1 and a false one
                    // stores 0; either replaces the -1 marker, so writeElement will emit it.
                    diagonalUpType = ValueConverter.toBoolean(value) ? (byte) 1 : 0;
                    break;
                case 8:
                    value = reader.getValue();
                    diagonalDownType = ValueConverter.toBoolean(value) ? (byte) 1 : 0;
                    break;
                case 9:
                    value = reader.getValue();
                    outline = ValueConverter.toBoolean(value);
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element so readElement can check isEmptyElement and go on to
        // read the children.
        reader.moveToElement();
    }

    public BorderElement(XmlReader reader) {
        super(reader);
    }

    public BorderElement() {
    }

    @Override
    protected void reset() {
        // Both diagonals go back to unset and outline to its default, so none of the three
        // attributes would be written; the side elements are left as they are.
        diagonalUpType = UNSET_DIAGONAL_UP;
        diagonalDownType = UNSET_DIAGONAL_DOWN;
        outline = true;
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous factory and setter captures this instance, so it always acts on the
        // BorderElement whose initCallbacks created it.
        leftFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createLeft();
            }
        };
        leftSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setLeft(element);
            }
        };

        rightFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createRight();
            }
        };
        rightSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setRight(element);
            }
        };

        topFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createTop();
            }
        };
        topSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setTop(element);
            }
        };

        bottomFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createBottom();
            }
        };
        bottomSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setBottom(element);
            }
        };

        diagonalFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createDiagonal();
            }
        };
        diagonalSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setDiagonal(element);
            }
        };

        verticalFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createVertical();
            }
        };
        verticalSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setVertical(element);
            }
        };

        horizontalFactory = new ColorStyleElement2.CreateAction() {
            @Override
            public ColorStyleElement2 create() {
                return createHorizontal();
            }
        };
        horizontalSetter = new ColorStyleElement2.ApplyAction() {
            @Override
            public void apply(ColorStyleElement2 element) {
                setHorizontal(element);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String tagPrefix, XmlWriter writer, String attributeName) {
        writer.writeStartElement(tagPrefix, attributeName, null);
        // Example: diagonalUpType 1 writes diagonalUp="1", 0 writes "0" and -1 writes nothing. Any
        // other byte set through setDiagonalUp also writes "0", because only 1 maps to "1".
        if (diagonalUpType != UNSET_DIAGONAL_UP)
            writer.writeAttribute("diagonalUp", diagonalUpType == 1 ? "1" : "0");
        if (diagonalDownType != UNSET_DIAGONAL_DOWN)
            writer.writeAttribute("diagonalDown", diagonalDownType == 1 ? "1" : "0");
        // outline is written only when it is false, as outline="0", because true equals
        // DEFAULT_OUTLINE.
        if (outline != DEFAULT_OUTLINE)
            writer.writeAttribute("outline", outline ? "1" : "0");
        // Sides are written in this fixed order whatever order they were read in, each under the
        // ssml prefix with its side name as the tag.
        if (left != null)
            left.writeElement("ssml", writer, "left");
        if (right != null)
            right.writeElement("ssml", writer, "right");
        if (top != null)
            top.writeElement("ssml", writer, "top");
        if (bottom != null)
            bottom.writeElement("ssml", writer, "bottom");
        if (diagonal != null)
            diagonal.writeElement("ssml", writer, "diagonal");
        if (vertical != null)
            vertical.writeElement("ssml", writer, "vertical");
        if (horizontal != null)
            horizontal.writeElement("ssml", writer, "horizontal");
        writer.writeEndElement();
    }

    /**
     * Returns the callback that adds a new empty left side through createLeft; it is null until
     * initCallbacks has run.
     */
    public ColorStyleElement2.CreateAction getLeftFactory() {
        return leftFactory;
    }

    /**
     * Returns the callback that installs a given element as the left side through setLeft.
     */
    public ColorStyleElement2.ApplyAction getLeftSetter() {
        return leftSetter;
    }

    /**
     * Throws a SystemException when a left side already exists, so this path adds a side only
     * once; otherwise it stores a new empty element and returns it for the caller to fill.
     */
    private ColorStyleElement2 createLeft() {
        if (left != null)
            throw new SystemException("Only one <left> element can be added.");
        left = new ColorStyleElement2();
        return left;
    }

    /**
     * Replaces the current left side without the one-only check; passing null removes the side
     * from the output.
     */
    private void setLeft(ColorStyleElement2 left) {
        this.left = left;
    }

    public ColorStyleElement2.CreateAction getRightFactory() {
        return rightFactory;
    }

    public ColorStyleElement2.ApplyAction getRightSetter() {
        return rightSetter;
    }

    /**
     * Same one-only rule as createLeft, here for the right side.
     */
    private ColorStyleElement2 createRight() {
        if (right != null)
            throw new SystemException("Only one <right> element can be added.");
        right = new ColorStyleElement2();
        return right;
    }

    /**
     * Replaces the right side unconditionally, like setLeft.
     */
    private void setRight(ColorStyleElement2 right) {
        this.right = right;
    }

    public ColorStyleElement2.CreateAction getTopFactory() {
        return topFactory;
    }

    public ColorStyleElement2.ApplyAction getTopSetter() {
        return topSetter;
    }

    /**
     * Throws if a top side is already present; otherwise it stores and returns a fresh element.
     */
    private ColorStyleElement2 createTop() {
        if (top != null)
            throw new SystemException("Only one <top> element can be added.");
        top = new ColorStyleElement2();
        return top;
    }

    private void setTop(ColorStyleElement2 top) {
        this.top = top;
    }

    public ColorStyleElement2.CreateAction getBottomFactory() {
        return bottomFactory;
    }

    public ColorStyleElement2.ApplyAction getBottomSetter() {
        return bottomSetter;
    }

    /**
     * Throws if a bottom side is already present; otherwise it stores and returns a fresh element.
     */
    private ColorStyleElement2 createBottom() {
        if (bottom != null)
            throw new SystemException("Only one <bottom> element can be added.");
        bottom = new ColorStyleElement2();
        return bottom;
    }

    private void setBottom(ColorStyleElement2 bottom) {
        this.bottom = bottom;
    }

    public ColorStyleElement2.CreateAction getDiagonalFactory() {
        return diagonalFactory;
    }

    public ColorStyleElement2.ApplyAction getDiagonalSetter() {
        return diagonalSetter;
    }

    /**
     * Throws if a diagonal side is already present; otherwise it stores and returns a fresh
     * element.
     */
    private ColorStyleElement2 createDiagonal() {
        if (diagonal != null)
            throw new SystemException("Only one <diagonal> element can be added.");
        diagonal = new ColorStyleElement2();
        return diagonal;
    }

    private void setDiagonal(ColorStyleElement2 diagonal) {
        this.diagonal = diagonal;
    }

    public ColorStyleElement2.CreateAction getVerticalFactory() {
        return verticalFactory;
    }

    public ColorStyleElement2.ApplyAction getVerticalSetter() {
        return verticalSetter;
    }

    /**
     * Throws if a vertical side is already present; otherwise it stores and returns a fresh
     * element.
     */
    private ColorStyleElement2 createVertical() {
        if (vertical != null)
            throw new SystemException("Only one <vertical> element can be added.");
        vertical = new ColorStyleElement2();
        return vertical;
    }

    private void setVertical(ColorStyleElement2 vertical) {
        this.vertical = vertical;
    }

    public ColorStyleElement2.CreateAction getHorizontalFactory() {
        return horizontalFactory;
    }

    public ColorStyleElement2.ApplyAction getHorizontalSetter() {
        return horizontalSetter;
    }

    /**
     * Throws if a horizontal side is already present; otherwise it stores and returns a fresh
     * element.
     */
    private ColorStyleElement2 createHorizontal() {
        if (horizontal != null)
            throw new SystemException("Only one <horizontal> element can be added.");
        horizontal = new ColorStyleElement2();
        return horizontal;
    }

    private void setHorizontal(ColorStyleElement2 horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Returns the raw three-state byte: -1 for unset, 1 for on, 0 for off.
     */
    public byte getDiagonalUp() {
        return diagonalUpType;
    }

    /**
     * Stores any byte without a range check; passing UNSET_DIAGONAL_UP drops the attribute from
     * the output.
     */
    public void setDiagonalUp(byte value) {
        diagonalUpType = value;
    }

    public byte getDiagonalDown() {
        return diagonalDownType;
    }

    /**
     * Passing UNSET_DIAGONAL_DOWN drops diagonalDown from the output; there is no range check.
     */
    public void setDiagonalDown(byte value) {
        diagonalDownType = value;
    }

    public boolean isOutline() {
        return outline;
    }

    public void setOutline(boolean value) {
        outline = value;
    }

    /**
     * Each side getter returns the stored element, or null when none was read, created or set.
     */
    public ColorStyleElement2 getLeft() {
        return left;
    }

    public ColorStyleElement2 getRight() {
        return right;
    }

    public ColorStyleElement2 getTop() {
        return top;
    }

    public ColorStyleElement2 getBottom() {
        return bottom;
    }

    public ColorStyleElement2 getDiagonal() {
        return diagonal;
    }

    public ColorStyleElement2 getVertical() {
        return vertical;
    }

    public ColorStyleElement2 getHorizontal() {
        return horizontal;
    }

    /**
     * readElement and readAttributes switch on these positions: 0 to 6 for child elements and 7 to
     * 9 for attributes. Inserting a name shifts every case number after it.
     */
    private static final StringSwitchMap borderKeys = new StringSwitchMap("left",
            "right",
            "top",
            "bottom",
            "diagonal",
            "vertical",
            "horizontal",
            "diagonalUp",
            "diagonalDown",
            "outline"
    );

    /**
     * produce runs through AsyncInvoker.beginInvoke, and the BorderElement it returns is stored
     * with pushResult for awaitResult to read back.
     */
    public static abstract class BorderFactory extends MulticastDelegate {
        public abstract BorderElement produce();

        public final AsyncResult invokeAsync(final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BorderFactory.this.pushResult(BorderFactory.this.produce());
                }
            });
        }

        /**
         * Expects the handle returned by invokeAsync; endInvoke is called first, then the value
         * stored by pushResult is cast back.
         */
        public final BorderElement awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (BorderElement) peekResult();
        }
    }

    public static abstract class BorderHandler extends MulticastDelegate {
        public abstract void handle(BorderElement element);

        /**
         * target is captured by the anonymous call, so handle receives it when the call runs.
         */
        public final AsyncResult invokeAsync(final BorderElement target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BorderHandler.this.handle(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class BorderAction extends MulticastDelegate {
        public abstract void apply(BorderElement element);

        /**
         * Works like BorderHandler but calls apply; its awaitResult likewise returns nothing.
         */
        public final AsyncResult invokeAsync(final BorderElement target, final StreamContext streamContext, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    BorderAction.this.apply(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
