package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.engine.attributes.Extent;
import com.aspose.layout.util.ListUtil;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.runtime.Casts;

/**
 *  Utility methods for element lists used in layout.
 */
public class ElementListUtil {
    /**
     *  Private constructor, because this class is not meant to be instantiated.
     */
    private ElementListUtil() {
    }


    /**
     *  Tests whether the contents of the specified list fit into the value
     *  of the specified extent.
     *
     *  @param list      the list of elements, must not be <b>null</b>
     *  @param batah     the extent whose value is the available length
     */
    public static boolean fitsWithinLength(List<RenderContext> list, Extent batah) {
        // Delegates to the forward walk, using the extent's value as the available length.
        return fitsWithin(list, batah.getSize());
    }


    /**
     *  Tests whether the contents of the specified list fit into
     *  maxLength units, walking the list forwards.
     *
     *  @param  list
     *  @param  maxLength
     *  @return  <b>true</b> if the list of elements fits in maxLength,
     *      <b>false</b> otherwise
     */
    public static boolean fitsWithin(List<RenderContext> list, int maxLength) {
        return computeFits(list, maxLength, false);
    }


    public static boolean fitsWithinBackward(List<RenderContext> list, int maxLength) {
        return computeFits(list, maxLength, true);
    }

    /**
     * Adds up lengths until the running total reaches maxLength. It also edits the list as it
     * goes: break penalties below the minimum are raised, and a zero-width marker is inserted
     * between a box and a following space.
     */
    private static boolean computeFits(List<RenderContext> list, int maxLength, boolean reverse) {
        int l = 0;

        // Starting the cursor at size() makes the first previous() return the last element.
        // Starting at 0 makes the first next() return the first element.
        BidiIterator i = new ListCursor<>(list, reverse ? list.size() : 0);

        while (reverse ? i.hasPrevious() : i.hasNext()) {
            Fragment f = reverse ? ((RenderContext) i.previous()).getSettings()
                                 : ((RenderContext) i.next()).getSettings();

            // Break elements add no length. set() replaces the element just returned with a copy
            // whose penalty is StyleMarker.MIN_VALUE and whose other fields are kept.
            if (f.isBreakElement()) {
                StyleMarker st = (StyleMarker) f;
                // Clamp break penalties to the minimum value
                if (st.getWeight() < StyleMarker.MIN_VALUE) {
                    i.set(new StyleMarker(st.getWidth(),
                            StyleMarker.MIN_VALUE, st.isFlagged(), st.getContext(), st.isAuxiliary()));
                }
            } else if (f.isGlue()) {
                // A space is never the first element here, because the steps below need an element
                // before it.
                l += ((Visitor) f).getWidth();
                if (!reverse) {
                    // Going forward, the cursor sits after the space, so one extra previous()
                    // moves back over it before reaching the preceding element.
                    i.previous();
                }
                Fragment bf = (Fragment) i.previous();
                // Returning over the preceding element puts the cursor between it and the space,
                // so add() inserts the marker exactly there.
                i.next();
                if (bf.isBox()) {
                    i.add(new StyleMarker(0, StyleMarker.MIN_VALUE, false, null, false));
                }
                // Going forward, this step moves past the space again. Going backward, the next
                // previous() returns the inserted marker, whose penalty is already at the minimum.
                if (!reverse) {
                    i.next();
                }
            } else if (f.isSpecial()) {
                // LineBox penalties are clamped in place. OperandNode adds its length. Other
                // special elements add nothing.
                if (Casts.isInstance(f, LineBox.class)) {
                    LineBox lf = (LineBox) f;
                    if (lf.getBreakPenalty() < StyleMarker.MIN_VALUE) {
                        lf.setBreakPenalty(StyleMarker.MIN_VALUE);
                    }
                } else if (Casts.isInstance(f, OperandNode.class)) {
                    l += ((OperandNode) f).getOperand().getSize();
                }
            } else {
                l += ((Element2) f).getWidth();
            }
            // The check uses >=, so reaching maxLength exactly does not fit. For example, widths 3
            // and 2 with maxLength 5 return false.
            if (l >= maxLength) {
                return false;
            }
        }
        return true;
    }


    /**
     *  Computes the sum of widths of the boxes and spaces among the first
     *  (upto - from + 1) elements of the list.
     *
     *  @param  from
     *  @param  upto
     *  @return  the sum of widths
     */
    public static int sumWidths(List<RenderContext> list, int from, int upto) {
        // Counting always starts at index 0, whatever from is. When upto < from, count goes
        // negative, never reaches 0, and the whole list is summed.
        BidiIterator i = new ListCursor<>(list);
        int count = upto - from + 1;
        int length = 0;

        while (i.hasNext()) {
            Fragment f = ((RenderContext) i.next()).getSettings();

            // Only boxes and spaces add width; other elements still use up one of the counted
            // slots.
            if (f.isBox()) {
                length += ((Element2) f).getWidth();
            } else if (f.isGlue()) {
                length += ((Element2) f).getWidth();
            }
            count--;
            if (count == 0) {
                break;
            }
        }
        return length;
    }


    /**
     *  Computes the sum of widths of the specified list.
     *
     *  @param  list
     *  @return  the sum of widths
     */
    public static int totalWidth(List<RenderContext> list) {
        // An empty list gives count 0 and no elements to visit, so the result is 0.
        return sumWidths(list, 0, list.size() - 1);
    }


    /**
     *  Returns <b>true</b> if the last element of the list is glue.
     *
     *  @param  list        list of elements
     */
    public static boolean endsWithGlue(List<RenderContext> list) {
        RenderContext p = ListUtil.getLast(list);
        // When the element is not ready, the first item of its factory list decides instead.
        if (p.isReady()) {
            return p.getSettings().isGlue();
        } else {
            return p.getFactory().get_Item(0).getSettings().isGlue();
        }
    }



    /**
     *  Returns <b>true</b> if the first element of the list is glue,
     *  <b>false</b> if the list is empty.
     *
     *  @param  list    list of elements
     */
    public static boolean startsWithGlue(List<RenderContext> list) {
        if (list.size() == 0) {
            return false;
        }
        RenderContext p = list.get_Item(0);
        if (p.isReady()) {
            return p.getSettings().isGlue();
        } else {
            return p.getFactory().get_Item(0).getSettings().isGlue();
        }
    }



    /**
     *  Returns <b>true</b> if the last element of the list is a break whose
     *  penalty is below the minimum value.
     *
     *  @param list    list of elements
     */
    public static boolean startsWithForcedBreak(List<RenderContext> list) {
        Fragment f = (Fragment) ListUtil.getLast(list);
        if (f.isBreakElement() && ((StyleMarker) f).getWeight() < Element2.MIN_VALUE) {
            return true;
        }
        if (Casts.isInstance(f, LineBox.class) && ((LineBox) f).getBreakPenalty() < Element2.MIN_VALUE) {
            return true;
        }
        return false;
    }

    /**
     *  Returns the index of the last break element before <b>upto</b>
     *  whose penalty is below the minimum value, or -1 if there is none.
     */
    public static int findLastBreak(List<RenderContext> val, int upto) {
        int i;
        // If no break is found, the loop leaves i at -1. For upto <= 0 the loop never runs and
        // upto - 1 is returned, which can be less than -1.
        for (i = upto - 1; i >= 0; i--) {
            Element2 el = (Element2) val.get_Item(i);
            if (el.isBreakElement()) {
                if (el.getWeight() < Element2.MIN_VALUE) {
                    break;
                }
            }
        }
        return i;
    }
}
