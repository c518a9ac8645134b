/*
 * Looks up a shared KeywordHandler for an integer record number. The dictionary is filled once in
 * the static initializer and is only read afterwards, through getHandler. Java class
 * initialization completes the table before any caller can run a lookup. Because one instance
 * serves every lookup of a given number, any state a handler keeps is shared by all callers.
 * Numbers with no entry yield null rather than a default handler.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.metafilerender.AlternateTextRenderer;
import com.aspose.slides.internal.wmfhandlers.AnimatePaletteHandler;
import com.aspose.slides.internal.wmfhandlers.ArcHandler;
import com.aspose.slides.internal.wmfhandlers.BitBltHandler;
import com.aspose.slides.internal.wmfhandlers.ChordHandler;
import com.aspose.slides.internal.wmfhandlers.CreateBrushIndirectHandler;
import com.aspose.slides.internal.wmfhandlers.CreateFontIndirectHandler;
import com.aspose.slides.internal.wmfhandlers.CreatePaletteHandler;
import com.aspose.slides.internal.wmfhandlers.CreatePatternBrushHandler;
import com.aspose.slides.internal.wmfhandlers.CreatePenIndirectHandler;
import com.aspose.slides.internal.wmfhandlers.CreateRegionHandler;
import com.aspose.slides.internal.wmfhandlers.DeleteObjectHandler;
import com.aspose.slides.internal.wmfhandlers.DibBitBltHandler;
import com.aspose.slides.internal.wmfhandlers.DibCreatePatternBrushHandler;
import com.aspose.slides.internal.wmfhandlers.DibStretchBltHandler;
import com.aspose.slides.internal.wmfhandlers.EllipseHandler;
import com.aspose.slides.internal.wmfhandlers.EofHandler;
import com.aspose.slides.internal.wmfhandlers.EscapeHandler;
import com.aspose.slides.internal.wmfhandlers.ExcludeClipRectHandler;
import com.aspose.slides.internal.wmfhandlers.ExtFloodFillHandler;
import com.aspose.slides.internal.wmfhandlers.FallbackHandler;
import com.aspose.slides.internal.wmfhandlers.FillRegionHandler;
import com.aspose.slides.internal.wmfhandlers.FloodFillHandler;
import com.aspose.slides.internal.wmfhandlers.FrameRegionHandler;
import com.aspose.slides.internal.wmfhandlers.IntersectClipRectHandler;
import com.aspose.slides.internal.wmfhandlers.InvertRegionHandler;
import com.aspose.slides.internal.wmfhandlers.LineToHandler;
import com.aspose.slides.internal.wmfhandlers.MoveToHandler;
import com.aspose.slides.internal.wmfhandlers.OffsetClipRgnHandler;
import com.aspose.slides.internal.wmfhandlers.OffsetViewportOrgHandler;
import com.aspose.slides.internal.wmfhandlers.OffsetWindowOrgHandler;
import com.aspose.slides.internal.wmfhandlers.PaintRegionHandler;
import com.aspose.slides.internal.wmfhandlers.PatBltHandler;
import com.aspose.slides.internal.wmfhandlers.PieHandler;
import com.aspose.slides.internal.wmfhandlers.PolyPolygonHandler;
import com.aspose.slides.internal.wmfhandlers.PolygonHandler;
import com.aspose.slides.internal.wmfhandlers.PolylineHandler;
import com.aspose.slides.internal.wmfhandlers.RealizePaletteHandler;
import com.aspose.slides.internal.wmfhandlers.RectangleHandler;
import com.aspose.slides.internal.wmfhandlers.ResizePaletteHandler;
import com.aspose.slides.internal.wmfhandlers.RestoreDcHandler;
import com.aspose.slides.internal.wmfhandlers.RoundRectHandler;
import com.aspose.slides.internal.wmfhandlers.SaveDcHandler;
import com.aspose.slides.internal.wmfhandlers.ScaleViewportExtHandler;
import com.aspose.slides.internal.wmfhandlers.ScaleWindowExtHandler;
import com.aspose.slides.internal.wmfhandlers.SelectClipRegionHandler;
import com.aspose.slides.internal.wmfhandlers.SelectObjectHandler;
import com.aspose.slides.internal.wmfhandlers.SelectPaletteHandler;
import com.aspose.slides.internal.wmfhandlers.SetBkColorHandler;
import com.aspose.slides.internal.wmfhandlers.SetBkModeHandler;
import com.aspose.slides.internal.wmfhandlers.SetDibToDevHandler;
import com.aspose.slides.internal.wmfhandlers.SetLayoutHandler;
import com.aspose.slides.internal.wmfhandlers.SetMapModeHandler;
import com.aspose.slides.internal.wmfhandlers.SetMapperFlagsHandler;
import com.aspose.slides.internal.wmfhandlers.SetPalEntriesHandler;
import com.aspose.slides.internal.wmfhandlers.SetPixelHandler;
import com.aspose.slides.internal.wmfhandlers.SetPolyFillModeHandler;
import com.aspose.slides.internal.wmfhandlers.SetRelAbsHandler;
import com.aspose.slides.internal.wmfhandlers.SetRop2Handler;
import com.aspose.slides.internal.wmfhandlers.SetStretchBltModeHandler;
import com.aspose.slides.internal.wmfhandlers.SetTextAlignHandler;
import com.aspose.slides.internal.wmfhandlers.SetTextCharExtraHandler;
import com.aspose.slides.internal.wmfhandlers.SetTextColorHandler;
import com.aspose.slides.internal.wmfhandlers.SetTextJustificationHandler;
import com.aspose.slides.internal.wmfhandlers.SetViewportExtHandler;
import com.aspose.slides.internal.wmfhandlers.SetViewportOrgHandler;
import com.aspose.slides.internal.wmfhandlers.SetWindowExtHandler;
import com.aspose.slides.internal.wmfhandlers.SetWindowOrgHandler;
import com.aspose.slides.internal.wmfhandlers.StretchBltHandler;
import com.aspose.slides.internal.wmfhandlers.StretchDibHandler;
import com.aspose.slides.internal.metafilerender.TextPortionRenderer;

public class KeywordTable
{
    // Handlers keyed by metafile record function number.
    private static final Dictionary<Integer, KeywordHandler> handlers;

    /**
     * Returns the handler registered for n, or null. Example: getHandler(1051) yields the
     * RectangleHandler created in the initializer, the same instance on every call, while
     * getHandler(1) yields null because no entry has key 1.
     */
    public static KeywordHandler getHandler(final int n)
    {
        KeywordHandler keywordHandler = null;
        // The key is checked before get_Item, so an unregistered number leaves the result null
        // instead of reaching get_Item with a missing key.
        if (KeywordTable.handlers.containsKey(n))
        {
            keywordHandler = KeywordTable.handlers.get_Item(n);
        }
        return keywordHandler;
    }

    static {
        // Each key appears only once in this block, so no registration replaces another. A new
        // entry needs a number not already used here, and its handler must be a KeywordHandler to
        // fit the dictionary's value type.
        handlers = new Dictionary<>();
        // Keys are int literals boxed to Integer, the same key type that getHandler looks up.
        KeywordTable.handlers.addItem(2338, new BitBltHandler());
        KeywordTable.handlers.addItem(2368, new DibBitBltHandler());
        KeywordTable.handlers.addItem(2881, new DibStretchBltHandler());
        KeywordTable.handlers.addItem(3379, new SetDibToDevHandler());
        KeywordTable.handlers.addItem(2851, new StretchBltHandler());
        KeywordTable.handlers.addItem(3907, new StretchDibHandler());
        // Key 0 maps to EofHandler; the table itself gives this number no other treatment.
        KeywordTable.handlers.addItem(0, new EofHandler());
        KeywordTable.handlers.addItem(2071, new ArcHandler());
        KeywordTable.handlers.addItem(2096, new ChordHandler());
        KeywordTable.handlers.addItem(1048, new EllipseHandler());
        KeywordTable.handlers.addItem(1352, new ExtFloodFillHandler());
        // TextPortionRenderer comes from the metafilerender package rather than the handler
        // package of most entries, yet it is registered like the rest and so must be a
        // KeywordHandler.
        KeywordTable.handlers.addItem(2610, new TextPortionRenderer());
        KeywordTable.handlers.addItem(552, new FillRegionHandler());
        KeywordTable.handlers.addItem(1049, new FloodFillHandler());
        KeywordTable.handlers.addItem(1065, new FrameRegionHandler());
        KeywordTable.handlers.addItem(298, new InvertRegionHandler());
        KeywordTable.handlers.addItem(531, new LineToHandler());
        KeywordTable.handlers.addItem(299, new PaintRegionHandler());
        KeywordTable.handlers.addItem(1565, new PatBltHandler());
        KeywordTable.handlers.addItem(2074, new PieHandler());
        KeywordTable.handlers.addItem(805, new PolylineHandler());
        KeywordTable.handlers.addItem(804, new PolygonHandler());
        KeywordTable.handlers.addItem(1336, new PolyPolygonHandler());
        KeywordTable.handlers.addItem(1051, new RectangleHandler());
        KeywordTable.handlers.addItem(1564, new RoundRectHandler());
        KeywordTable.handlers.addItem(1055, new SetPixelHandler());
        // AlternateTextRenderer also comes from the metafilerender package and is stored under its
        // own number like any other handler.
        KeywordTable.handlers.addItem(1313, new AlternateTextRenderer());
        // The handler objects are created here once, at class initialization, and are never
        // replaced, because this block is the only code that writes to the dictionary.
        KeywordTable.handlers.addItem(764, new CreateBrushIndirectHandler());
        KeywordTable.handlers.addItem(763, new CreateFontIndirectHandler());
        KeywordTable.handlers.addItem(247, new CreatePaletteHandler());
        KeywordTable.handlers.addItem(505, new CreatePatternBrushHandler());
        KeywordTable.handlers.addItem(762, new CreatePenIndirectHandler());
        KeywordTable.handlers.addItem(1791, new CreateRegionHandler());
        KeywordTable.handlers.addItem(496, new DeleteObjectHandler());
        KeywordTable.handlers.addItem(322, new DibCreatePatternBrushHandler());
        KeywordTable.handlers.addItem(300, new SelectClipRegionHandler());
        KeywordTable.handlers.addItem(301, new SelectObjectHandler());
        KeywordTable.handlers.addItem(564, new SelectPaletteHandler());
        KeywordTable.handlers.addItem(1078, new AnimatePaletteHandler());
        KeywordTable.handlers.addItem(1045, new ExcludeClipRectHandler());
        KeywordTable.handlers.addItem(1046, new IntersectClipRectHandler());
        KeywordTable.handlers.addItem(532, new MoveToHandler());
        KeywordTable.handlers.addItem(544, new OffsetClipRgnHandler());
        KeywordTable.handlers.addItem(529, new OffsetViewportOrgHandler());
        KeywordTable.handlers.addItem(527, new OffsetWindowOrgHandler());
        KeywordTable.handlers.addItem(53, new RealizePaletteHandler());
        KeywordTable.handlers.addItem(313, new ResizePaletteHandler());
        KeywordTable.handlers.addItem(295, new RestoreDcHandler());
        KeywordTable.handlers.addItem(30, new SaveDcHandler());
        KeywordTable.handlers.addItem(1042, new ScaleViewportExtHandler());
        KeywordTable.handlers.addItem(1040, new ScaleWindowExtHandler());
        KeywordTable.handlers.addItem(513, new SetBkColorHandler());
        KeywordTable.handlers.addItem(258, new SetBkModeHandler());
        KeywordTable.handlers.addItem(329, new SetLayoutHandler());
        KeywordTable.handlers.addItem(259, new SetMapModeHandler());
        KeywordTable.handlers.addItem(561, new SetMapperFlagsHandler());
        KeywordTable.handlers.addItem(55, new SetPalEntriesHandler());
        KeywordTable.handlers.addItem(262, new SetPolyFillModeHandler());
        KeywordTable.handlers.addItem(261, new SetRelAbsHandler());
        KeywordTable.handlers.addItem(260, new SetRop2Handler());
        KeywordTable.handlers.addItem(263, new SetStretchBltModeHandler());
        KeywordTable.handlers.addItem(302, new SetTextAlignHandler());
        KeywordTable.handlers.addItem(264, new SetTextCharExtraHandler());
        KeywordTable.handlers.addItem(521, new SetTextColorHandler());
        KeywordTable.handlers.addItem(522, new SetTextJustificationHandler());
        KeywordTable.handlers.addItem(526, new SetViewportExtHandler());
        KeywordTable.handlers.addItem(525, new SetViewportOrgHandler());
        KeywordTable.handlers.addItem(524, new SetWindowExtHandler());
        KeywordTable.handlers.addItem(523, new SetWindowOrgHandler());
        KeywordTable.handlers.addItem(1574, new EscapeHandler());
        // FallbackHandler is returned only for key 65535; getHandler does not use it for
        // unregistered numbers, which still get null.
        KeywordTable.handlers.addItem(65535, new FallbackHandler());
    }
}
