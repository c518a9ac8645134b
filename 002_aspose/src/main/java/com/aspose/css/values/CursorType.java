package com.aspose.css.values;

import com.aspose.css.prefix.KeywordEnum;

/**
 * The cursor type keywords, numbered as CursorConverter writes them: auto, crosshair, default,
 * pointer, move, e-resize, ne-resize, nw-resize, n-resize, se-resize, sw-resize, s-resize,
 * w-resize, text, wait, progress, help, url.
 */
public final class CursorType extends KeywordEnum<CursorType>
{
    /** auto */
    public static final CursorType AUTO = new CursorType(0);
    /** crosshair */
    public static final CursorType CROSSHAIR = new CursorType(1);
    /** default */
    public static final CursorType DEFAULT = new CursorType(2);
    /** pointer */
    public static final CursorType POINTER = new CursorType(3);
    /** move */
    public static final CursorType MOVE = new CursorType(4);
    /** e-resize */
    public static final CursorType E_RESIZE = new CursorType(5);
    /** ne-resize */
    public static final CursorType NE_RESIZE = new CursorType(6);
    /** nw-resize */
    public static final CursorType NW_RESIZE = new CursorType(7);
    /** n-resize */
    public static final CursorType N_RESIZE = new CursorType(8);
    /** se-resize */
    public static final CursorType SE_RESIZE = new CursorType(9);
    /** sw-resize */
    public static final CursorType SW_RESIZE = new CursorType(10);
    /** s-resize */
    public static final CursorType S_RESIZE = new CursorType(11);
    /** w-resize */
    public static final CursorType W_RESIZE = new CursorType(12);
    /** text */
    public static final CursorType TEXT = new CursorType(13);
    /** wait */
    public static final CursorType WAIT = new CursorType(14);
    /** progress */
    public static final CursorType PROGRESS = new CursorType(15);
    /** help */
    public static final CursorType HELP = new CursorType(16);
    /** url */
    public static final CursorType URL = new CursorType(17);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(CursorType.class);
    }

    public CursorType()
    {
    }

    private CursorType(int value)
    {
        super(value);
    }
}
