package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.items.ItemGroup;
import com.aspose.slides.internal.items.ItemIterator;
import com.aspose.slides.internal.items.ListItemIterator;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.internal.sequences.SequenceUtils;

/**
 * Utility methods for line fitting operations.
 */
public class LineFitUtils {
    /**
     * Checks if the given string of items fits within the specified length when traversed forward.
     *
     * @param items The list of items to be checked.
     * @param length The maximum length allowed within which the items should fit.
     *
     * @return true if the items fit within the specified length; otherwise, false.
     */
    public static boolean fitsWithin(List<ItemGroup> items, int length) {
        return checkFits(items, length, false);
    }

    /**
     * Checks if the given string of items fits within the specified length when traversed in reverse.
     *
     * @param items The list of items to be checked.
     * @param length The maximum length allowed within which the items should fit.
     *
     * @return true if the items fit within the specified length when traversed in reverse; otherwise, false.
     */
    public static boolean fitsWithinReversed(List<ItemGroup> items, int length) {
        return checkFits(items, length, true);
    }

    /**
     * Walks the items forward or backward and sums the widths it meets; penalties add nothing.
     * While walking it also blocks every break it passes. Penalties below 1000 get a copy at 1000,
     * the breakable item in front of a glue becomes a 1000 penalty, and marker penalties are
     * raised to 1000. It stops at the first item that makes the sum reach length, so items past
     * that point stay untouched.
     */
    private static boolean checkFits(List<ItemGroup> items, int length, boolean reversed) {
        int sum = 0;

        // A reverse walk starts with the cursor past the last item, so hasPrevious() sees the
        // whole list.
        ItemIterator iterator = new ListItemIterator<ItemGroup>(items, reversed ? items.size() : 0);
        while (reversed ? iterator.hasPrevious() : iterator.hasNext()) {
            ItemGroup item = (ItemGroup) (reversed ? iterator.previous() : iterator.next());

            LayoutItem actualItem = item.getItem();
            if (actualItem.isPenalty()) {
                PenaltyItem penalty = (PenaltyItem) actualItem;
                if (penalty.getPenalty() < 1000) {
                    // The original penalty stays in the list. The copy keeps its width, flag, node
                    // and extra; only the value becomes 1000.
                    iterator.add(
                            new PenaltyItem(
                                    penalty.getWidth(),
                                    1000,
                                    penalty.isFlagged(),
                                    penalty.getNode(),
                                    penalty.getExtra()));
                }
            } else if (actualItem.isGlue()) {
                BoxItem box = (BoxItem) actualItem;
                sum += box.getWidth();
                // Look at the item in front of the glue; if it is breakable,
                // put a 1000 penalty in its place.
                if (!reversed) {
                    // Walking forward, the cursor lies past the glue, so step back over it first.
                    // In both directions the next previous() then returns the item in front of the
                    // glue.
                    iterator.previous();
                }

                if (iterator.hasPrevious()) {
                LayoutItem previousItem = ((ItemGroup) iterator.previous()).getItem();
                // After this next() the item in front of the glue is the last one returned, and
                // that is the item set() replaces.
                iterator.next();
                if (previousItem.isBreakable()) {
                    iterator.set(
                            new PenaltyItem(
                                    0,
                                    1000,
                                    false,
                                    null,
                                    false));
                }
                }
                // Step over the glue again so the forward walk resumes after it. Walking backward,
                // the replaced item is the next one visited.
                if (!reversed) {
                    iterator.next();
                }
            } else if (actualItem.isMarker()) {
                if (TypeOperators.isInstanceOf(actualItem, DocumentPasswordInfo.class)) {
                    DocumentPasswordInfo info = (DocumentPasswordInfo) actualItem;
                    if (info.getPenalty() < 1000) {
                        // Raised in place, unlike plain penalties, which get a new item.
                        info.setPenalty(1000);
                    }
                } else if (TypeOperators.isInstanceOf(actualItem, XmlWriter.class)) {

                    XmlWriter marker = (XmlWriter) actualItem;
                    // Only this marker type carries a width; other markers add nothing.
                    sum += marker.getContent().getWidth();
                }
            } else {
                SizedItem sized = (SizedItem) actualItem;
                sum += sized.getWidth();
            }

            // Reaching the length exactly already counts as not fitting: widths 30 and 20 against
            // a length of 50 give false.
            if (sum >= length) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sums the widths of the breakable and glue items among the first (last - first + 1) items of a list.
     *
     * @param items The list of items.
     * @param first The start of the range.
     * @param last The end of the range (inclusive).
     *
     * @return The sum of widths of the breakable and glue items that were visited.
     */
    public static int sumWidthInRange(List<ItemGroup> items, int first, int last) {
        ItemIterator iterator = new ListItemIterator<ItemGroup>(items);
        // Counting always starts at index 0; first only sets how many items are visited. A first
        // of 2 and a last of 4 visit items 0 to 2.
        int count = last - first + 1;

        int total = 0;

        while (iterator.hasNext()) {
            LayoutItem item = ((ItemGroup) iterator.next()).getItem();
            if (item.isBreakable()) {
                total += ((SizedItem) item).getWidth();
            } else if (item.isGlue()) {
                total += ((SizedItem) item).getWidth();
            }

            // Every visited item uses up one count, including items that add no width. A count of
            // zero or less never reaches zero here, so the whole list is summed. An empty list
            // gives 0.
            count--;
            if (count == 0) {
                break;
            }
        }

        return total;
    }

    /**
     * Sums the widths of the breakable and glue items in a given list.
     *
     * @param items The list of items.
     *
     * @return The sum of widths of the breakable and glue items in the list.
     */
    public static int sumWidth(List<ItemGroup> items) {
        return sumWidthInRange(items, 0, items.size() - 1);
    }

    /**
     * Returns the flag of the leading item of the last group in the list.
     *
     * @param items The list of items.
     *
     * @return The flag of that item.
     */
    public static boolean startsWithBreak(List<ItemGroup> items) {
        // Unlike firstItemIsBreak, there is no empty-list check here.
        ItemGroup group = SequenceUtils.last(items);

        if (group.isSingle()) {
            return group.getItem().getFlag();
        }

        return group.getItems().get_Item(0).getItem().getFlag();
    }

    /**
     * Returns the flag of the leading item of the first group in the list.
     *
     * @param items The list of items.
     *
     * @return The flag of that item, or false for an empty list.
     */
    public static boolean firstItemIsBreak(List<ItemGroup> items) {
        if (items.size() == 0) {
            return false;
        }

        ItemGroup firstGroup = items.get_Item(0);

        if (firstGroup.isSingle()) {
            return firstGroup.getItem().getFlag();
        }

        return firstGroup.getItems().get_Item(0).getItem().getFlag();
    }

    /**
     * Checks if the last item of the list is a penalty item or a DocumentPasswordInfo
     * whose penalty value is less than 1000.
     *
     * @param items The list of items.
     *
     * @return true if the list ends with such an item; otherwise, false.
     */
    public static boolean endsWithBreak(List<ItemGroup> items) {
        LayoutItem item = SequenceUtils.last(items).getItem();

        // 1000 is the value checkFits uses to block a break, so only values below it count as
        // breaks.
        if (item.isPenalty() && ((PenaltyItem) item).getPenalty() < 1000) {
            return true;
        }

        if (TypeOperators.isInstanceOf(item, DocumentPasswordInfo.class)) {
            DocumentPasswordInfo info = (DocumentPasswordInfo) item;

            return info.getPenalty() < 1000;
        }

        return false;
    }

    /**
     * Finds the index of the last penalty item with penalty value less than 1000
     * (indicating a break point) before the specified index in the given list of items.
     *
     * @param items The list of items.
     * @param beforeIndex The index to search before (not included).
     *
     * @return The index of the last penalty item with penalty value less than 1000 before the specified index,
     * or -1 if no such item is found.
     */
    public static int findLastBreakBefore(List<ItemGroup> items, int beforeIndex) {
        // When no break is found, the loop runs out at -1, the not-found result. A beforeIndex of
        // 0 returns -1 at once.
        int index = beforeIndex - 1;
        while (index >= 0) {
            SizedItem sizedItem = (SizedItem) items.get_Item(index).getItem();
            if (sizedItem.isPenalty() && sizedItem.getPenalty() < 1000) {
                break;
            }
            index--;
        }
        return index;
    }
}
