/*
 * Computes where a placed object sits and how big it is, using the provider's tokens and cursors
 * evaluated against the locator. The constructor stores a copy of the given size and immediately
 * runs computeBounds. That step takes x and y from the primary and secondary tokens and a width
 * and height from the inner and outer cursors. It fills in missing sizes with resolveSize, fills
 * missing coordinates with adjustEdge, and offsets by the alignment methods into bounds.
 * Throughout, -1 marks a value that could not be resolved, and a cursor of kind 9 is treated as
 * having no value.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.nodes.Provider;
import com.aspose.drawing.nodes.style.Token;
import com.aspose.engine.props.Cursor;
import com.aspose.engine.props.Locator;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Rect;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.lang.TypeConverter;

public class Placement {
    private Provider provider;
    private Locator locator;
    private IntSize size = new IntSize();
    private Bounds bounds = new Bounds();
    /**
     * Replaced by computeBounds with the unaligned x and y.
     */
    private IntSize position = new IntSize(-1, -1);
    private boolean flipped;

    public Placement(Provider provider1, Locator locator1, IntSize _size) {
        provider = provider1;
        locator = locator1;
        // The copy has to happen before computeBounds, because computeBounds reads size.
        _size.copyTo(size);
        computeBounds();
    }

    protected void computeBounds() {
        int y = -1;
        int x = -1;

        // y prefers the secondary token's before cursor and falls back to its after cursor only
        // while y is still -1. This includes the case where the before cursor resolved to -1. x
        // follows the same rule with the primary token.
        Cursor secondBefore = provider.secondaryToken().before(locator).cursor();
        if (secondBefore.getKind() != 9) {
            y = secondBefore.resolve(locator);
        }

        Cursor secondAfter = provider.secondaryToken().after(locator).cursor();
        if (y == -1 &&
                secondAfter.getKind() != 9) {
            y = secondAfter.resolve(locator);
        }
        Cursor primaryBefore = provider.primaryToken().before(locator).cursor();
        if (primaryBefore.getKind() != 9) {
            x = primaryBefore.resolve(locator);
        }

        Cursor primaryAfter = provider.primaryToken().after(locator).cursor();

        if (x == -1 &&
                primaryAfter.getKind() != 9) {
            x = primaryAfter.resolve(locator);
        }

        // hack is set when the inner or outer cursor has kind 125, 187 or 188. The stored size is
        // then passed through adjustSpan before resolveSize, instead of being used as is.
        boolean hack = false;
        int width = -1;
        int height = -1;

        Cursor innerCursor = provider.innerCursor();
        if (innerCursor.getKind() != 9) {
            // Kind 125 takes x as width whenever x is known. Kind 187 takes it only if the stored
            // width is larger, and kind 188 only if it is smaller. Any other kind resolves width
            // directly. For example, with stored width 200 and x 150, kind 187 gives width 150,
            // while kind 188 leaves width at -1.
            switch (innerCursor.getKind()) {
                case 125:
                    if (x != -1) {
                        width = x;
                    }
                    hack = true;
                    break;
                case 187:
                    if (x != -1 &&
                            size.getWidth() > x) {
                        width = x;
                    }
                    hack = true;
                    break;
                case 188:
                    if (x != -1 &&
                            size.getWidth() < x) {
                        width = x;
                    }
                    hack = true;
                    break;
                default:
                    width = innerCursor.resolve(locator);
                    break;
            }
        }

        Cursor outerCursor = provider.outerCursor();
        if (outerCursor.getKind() != 9) {
            // This mirrors the inner cursor handling, but for height against y and the stored
            // height.
            switch (outerCursor.getKind()) {
                case 125:
                    if (y != -1) {
                        height = y;
                    }
                    hack = true;
                    break;
                case 187:
                    if (y != -1 &&
                            size.getHeight() > y) {
                        height = y;
                    }
                    hack = true;
                    break;
                case 188:
                    if (y != -1 &&
                            size.getHeight() < y) {
                        height = y;
                    }
                    hack = true;
                    break;
                default:
                    height = outerCursor.resolve(locator);
                    break;
            }
        }

        IntSize _size = new IntSize();
        if (hack) {
            adjustSpan(size.copy()).copyTo(_size);
        } else {
            size.copyTo(_size);
        }

        // resolveSize derives any dimension still at -1 from _size, and its result replaces both
        // width and height.
        IntSize pos = resolveSize(width, height, _size.copy()).copy();
        width = pos.getWidth();
        height = pos.getHeight();
        // A still-missing x starts from the resolved width and is then clamped by the primary
        // token's limits. y is handled the same way with the height.
        if (x == -1) {
            x = adjustEdge(width, provider.primaryToken(), provider.innerCursor());
        }
        if (y == -1) {
            y = adjustEdge(height, provider.secondaryToken(), provider.outerCursor());
        }
        flipped = false;
        // Only second index 57 or 42 sets flipped. Any other value leaves it false.
        switch (provider.secondIndex()) {
            case 57:
                flipped = true;
                break;
            case 42:
                flipped = true;
                break;
        }
        int dx = alignHorizontal(x, width);
        int dy = alignVertical(y, height);
        position = new IntSize(x, y);
        // Bounds use the aligned dx and dy, while position keeps the raw x and y.
        Bounds.of(new Rect(dx, dy, width, height)).copyInto(bounds);
    }

    // Clamps the value between the token's lower and upper limits, unless the cursor kind excludes one.
    private int adjustEdge(int value, Token token, Cursor cursor) {
        // Kind 187 skips the raise to the after value, and kind 188 skips the cap at the previous
        // value. The cap is applied before the raise, so the after value wins when the two
        // conflict. A limit that resolves to -1 is ignored. For example, value 300 with previous
        // 250 and after 100 gives 250.
        boolean max = cursor.getKind() != 187;
        boolean min = cursor.getKind() != 188;

        Cursor beforeCursor = token.previous(locator).cursor();
        if (beforeCursor.getKind() != 9) {
            int val = beforeCursor.resolve(locator);
            if (val != -1 && min) {
                value = MathHelper.min(value, val);
            }
        }

        Cursor afterCursor = token.after(locator).cursor();
        if (afterCursor.getKind() != 9) {
            int val = afterCursor.resolve(locator);
            if (val != -1 && max) {
                value = MathHelper.max(value, val);
            }
        }

        return value;
    }

    /**
     * Each side is first clamped with adjustEdge. For first index 154, both sides are then scaled
     * by the smaller ratio so the aspect ratio is kept. For example, size 400x200 clamped to
     * 200x150 gives sx 0.5 and sy 0.75, so the result is 200x100.
     */
    private IntSize adjustSpan(IntSize _size) {
        IntSize result = new IntSize(_size.getHeight(), _size.getWidth());
        int x = adjustEdge(_size.getWidth(), provider.primaryToken(), provider.innerCursor());
        int y = adjustEdge(_size.getHeight(), provider.secondaryToken(), provider.outerCursor());
        switch (provider.firstIndex()) {
            case 154:
                double sx = (double) TypeConverter.toDouble(x, 9) / _size.getWidth();
                double sy = (double) TypeConverter.toDouble(y, 9) / _size.getHeight();
                if (sx <= sy) {
                    result.setWidth(x);
                    result.setHeight(TypeConverter.toInt(_size.getHeight() * sx, 14));
                } else if (sx > sy) {
                    result.setWidth(TypeConverter.toInt(_size.getWidth() * sy, 14));
                    result.setHeight(y);
                }
                break;

            default:
                result.setWidth(x);
                result.setHeight(y);
                break;
        }
        return result;
    }

    /**
     * The size is adjusted only when first index is 154 or a side is -1; otherwise the requested
     * size is returned unchanged. If both sides are missing, _size is used. If one side is
     * missing, it is derived from the other by _size's ratio, or set to 0 when the divisor side is
     * 0. For example, width 300 with height -1 and _size 600x400 gives height 200. If both sides
     * are given, the side with the larger ratio shrinks, so 300x300 against 600x400 becomes
     * 300x200.
     */
    private IntSize resolveSize(int objWidth, int objHeight, IntSize _size) {
        IntSize result = new IntSize(objWidth, objHeight);
        if (provider.firstIndex() == 154 || objWidth == -1 || objHeight == -1) {
            if (objWidth == -1 && objHeight == -1) {
                result.setWidth(_size.getWidth());
                result.setHeight(_size.getHeight());
            } else if (objWidth == -1) {
                if (_size.getHeight() == 0) {
                    result.setWidth(0);
                } else {
                    result.setWidth(TypeConverter.toInt(_size.getWidth() * TypeConverter.toDouble(objHeight, 9) / _size.getHeight(), 14));
                }
            } else if (objHeight == -1) {
                if (_size.getWidth() == 0) {
                    result.setHeight(0);
                } else {
                    result.setHeight(TypeConverter.toInt(_size.getHeight() * TypeConverter.toDouble(objWidth, 9) / _size.getWidth(), 14));
                }
            } else if (_size.getWidth() == 0 || _size.getHeight() == 0) {
                result.setWidth(0);
                result.setHeight(0);
            } else {
                double sx = (double) TypeConverter.toDouble(objWidth, 9) / _size.getWidth();
                double sy = (double) TypeConverter.toDouble(objHeight, 9) / _size.getHeight();
                if (sx < sy) {
                    result.setHeight(TypeConverter.toInt(_size.getHeight() * sx, 14));
                } else if (sx > sy) {
                    result.setWidth(TypeConverter.toInt(_size.getWidth() * sy, 14));
                }
            }
        }
        return result;
    }

    /**
     * Fourth index 23 gives (px - gridWidth) / 2, for example px 100 and width 40 give 30. Index
     * 39 gives px - gridWidth. Any other index returns 0 regardless of px.
     */
    public int alignHorizontal(int px, int gridWidth) {

        int x = 0;
        switch (provider.fourthIndex()) {
            case 23:
                x = (px - gridWidth) / 2;
                break;
            case 39:
                x = px - gridWidth;
                break;
        }
        return x;
    }

    /**
     * Third index 3 gives py - gridHeight and index 23 gives half of that difference. Any other
     * index returns 0.
     */
    public int alignVertical(int py, int gridHeight) {
        int y = 0;
        switch (provider.thirdIndex()) {
            case 3:
                y = py - gridHeight;
                break;
            case 23:
                y = (py - gridHeight) / 2;
                break;
        }
        return y;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public IntSize getPosition() {
        return position;
    }

    public IntSize getSize() {
        return size;
    }

    public boolean isFlipped() {
        return flipped;
    }
}
