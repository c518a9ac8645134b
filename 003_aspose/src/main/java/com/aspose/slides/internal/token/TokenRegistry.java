/*
 * Maps integer codes to token objects. A static initializer fills one dictionary with 70 codes,
 * each bound to a single token instance created when the class loads. getToken looks a code up and
 * hands back that shared instance, or one shared FallbackToken when the code is not registered.
 * Because instances are created once, every lookup of a code returns the same object, so any state
 * a token keeps is shared by all callers that use that code.
 */
package com.aspose.slides.internal.token;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.tokens.AnimatePaletteToken;
import com.aspose.slides.internal.tokens.ArcToken;
import com.aspose.slides.internal.tokens.BitBltToken;
import com.aspose.slides.internal.tokens.ChordToken;
import com.aspose.slides.internal.tokens.CreateBrushIndirectToken;
import com.aspose.slides.internal.tokens.CreateFontIndirectToken;
import com.aspose.slides.internal.tokens.CreatePaletteToken;
import com.aspose.slides.internal.tokens.CreatePatternBrushToken;
import com.aspose.slides.internal.tokens.CreatePenIndirectToken;
import com.aspose.slides.internal.tokens.CreateRegionToken;
import com.aspose.slides.internal.tokens.DeleteObjectToken;
import com.aspose.slides.internal.tokens.DibBitBltToken;
import com.aspose.slides.internal.tokens.DibCreatePatternBrushToken;
import com.aspose.slides.internal.tokens.DibStretchBltToken;
import com.aspose.slides.internal.tokens.EllipseToken;
import com.aspose.slides.internal.tokens.EofToken;
import com.aspose.slides.internal.tokens.EscapeToken;
import com.aspose.slides.internal.tokens.ExcludeClipRectToken;
import com.aspose.slides.internal.tokens.ExtFloodFillToken;
import com.aspose.slides.internal.tokens.ExtTextOutToken;
import com.aspose.slides.internal.tokens.FallbackToken;
import com.aspose.slides.internal.tokens.FillRegionToken;
import com.aspose.slides.internal.tokens.FloodFillToken;
import com.aspose.slides.internal.tokens.FrameRegionToken;
import com.aspose.slides.internal.tokens.IntersectClipRectToken;
import com.aspose.slides.internal.tokens.InvertRegionToken;
import com.aspose.slides.internal.tokens.LineToToken;
import com.aspose.slides.internal.tokens.MoveToToken;
import com.aspose.slides.internal.tokens.OffsetClipRgnToken;
import com.aspose.slides.internal.tokens.OffsetViewportOrgToken;
import com.aspose.slides.internal.tokens.OffsetWindowOrgToken;
import com.aspose.slides.internal.tokens.PaintRegionToken;
import com.aspose.slides.internal.tokens.PatBltToken;
import com.aspose.slides.internal.tokens.PieToken;
import com.aspose.slides.internal.tokens.PolyPolygonToken;
import com.aspose.slides.internal.tokens.PolygonToken;
import com.aspose.slides.internal.tokens.PolylineToken;
import com.aspose.slides.internal.tokens.RealizePaletteToken;
import com.aspose.slides.internal.tokens.RectangleToken;
import com.aspose.slides.internal.tokens.ResizePaletteToken;
import com.aspose.slides.internal.tokens.RestoreDcToken;
import com.aspose.slides.internal.tokens.RoundRectToken;
import com.aspose.slides.internal.tokens.SaveDcToken;
import com.aspose.slides.internal.tokens.ScaleViewportExtToken;
import com.aspose.slides.internal.tokens.ScaleWindowExtToken;
import com.aspose.slides.internal.tokens.SelectClipRegionToken;
import com.aspose.slides.internal.tokens.SelectObjectToken;
import com.aspose.slides.internal.tokens.SelectPaletteToken;
import com.aspose.slides.internal.tokens.SetBkColorToken;
import com.aspose.slides.internal.tokens.SetBkModeToken;
import com.aspose.slides.internal.tokens.SetDibToDevToken;
import com.aspose.slides.internal.tokens.SetLayoutToken;
import com.aspose.slides.internal.tokens.SetMapModeToken;
import com.aspose.slides.internal.tokens.SetMapperFlagsToken;
import com.aspose.slides.internal.tokens.SetPalEntriesToken;
import com.aspose.slides.internal.tokens.SetPixelToken;
import com.aspose.slides.internal.tokens.SetPolyFillModeToken;
import com.aspose.slides.internal.tokens.SetRelAbsToken;
import com.aspose.slides.internal.tokens.SetRop2Token;
import com.aspose.slides.internal.tokens.SetStretchBltModeToken;
import com.aspose.slides.internal.tokens.SetTextAlignToken;
import com.aspose.slides.internal.tokens.SetTextCharExtraToken;
import com.aspose.slides.internal.tokens.SetTextColorToken;
import com.aspose.slides.internal.tokens.SetTextJustificationToken;
import com.aspose.slides.internal.tokens.SetViewportExtToken;
import com.aspose.slides.internal.tokens.SetViewportOrgToken;
import com.aspose.slides.internal.tokens.SetWindowExtToken;
import com.aspose.slides.internal.tokens.SetWindowOrgToken;
import com.aspose.slides.internal.tokens.StretchBltToken;
import com.aspose.slides.internal.tokens.StretchDibToken;
import com.aspose.slides.internal.tokens.TextOutToken;

public class TokenRegistry {
    /**
     * Keys are boxed Integer codes. Within this class the dictionary is written only by the static
     * block below and read only by getToken.
     */
    private static final Dictionary<Integer, Token> tokenTypes = new Dictionary<Integer, Token>();
    /**
     * Returned for any code absent from tokenTypes. Static fields initialize in textual order, so
     * both fields exist before the static block runs.
     */
    private static final FallbackToken defaultToken = new FallbackToken();

    static {
        // The first six entries bind the bit-block and stretch token classes, BitBltToken through
        // StretchDibToken.
        tokenTypes.addItem(2338, new BitBltToken());
        tokenTypes.addItem(2368, new DibBitBltToken());
        tokenTypes.addItem(2881, new DibStretchBltToken());
        tokenTypes.addItem(3379, new SetDibToDevToken());
        tokenTypes.addItem(2851, new StretchBltToken());
        tokenTypes.addItem(3907, new StretchDibToken());
        // Code 0 has its own entry, so a zero code gets EofToken and never reaches the fallback.
        tokenTypes.addItem(0, new EofToken());
        // Entries from here through code 1313 bind the shape, fill, line and text-output token
        // classes, ArcToken to TextOutToken.
        tokenTypes.addItem(2071, new ArcToken());
        tokenTypes.addItem(2096, new ChordToken());
        tokenTypes.addItem(1048, new EllipseToken());
        tokenTypes.addItem(1352, new ExtFloodFillToken());
        tokenTypes.addItem(2610, new ExtTextOutToken());
        tokenTypes.addItem(552, new FillRegionToken());
        tokenTypes.addItem(1049, new FloodFillToken());
        tokenTypes.addItem(1065, new FrameRegionToken());
        tokenTypes.addItem(298, new InvertRegionToken());
        tokenTypes.addItem(531, new LineToToken());
        tokenTypes.addItem(299, new PaintRegionToken());
        tokenTypes.addItem(1565, new PatBltToken());
        tokenTypes.addItem(2074, new PieToken());
        tokenTypes.addItem(805, new PolylineToken());
        tokenTypes.addItem(804, new PolygonToken());
        tokenTypes.addItem(1336, new PolyPolygonToken());
        tokenTypes.addItem(1051, new RectangleToken());
        tokenTypes.addItem(1564, new RoundRectToken());
        tokenTypes.addItem(1055, new SetPixelToken());
        tokenTypes.addItem(1313, new TextOutToken());
        // Entries from here through code 1791 bind the create-object token classes, followed by
        // DeleteObjectToken, DibCreatePatternBrushToken and the select tokens.
        tokenTypes.addItem(764, new CreateBrushIndirectToken());
        tokenTypes.addItem(763, new CreateFontIndirectToken());
        tokenTypes.addItem(247, new CreatePaletteToken());
        tokenTypes.addItem(505, new CreatePatternBrushToken());
        tokenTypes.addItem(762, new CreatePenIndirectToken());
        tokenTypes.addItem(1791, new CreateRegionToken());
        tokenTypes.addItem(496, new DeleteObjectToken());
        tokenTypes.addItem(322, new DibCreatePatternBrushToken());
        tokenTypes.addItem(300, new SelectClipRegionToken());
        tokenTypes.addItem(301, new SelectObjectToken());
        tokenTypes.addItem(564, new SelectPaletteToken());
        // The remaining entries cover the palette, clip, origin, extent, save and restore, and
        // mode-setting token classes, ending with EscapeToken.
        tokenTypes.addItem(1078, new AnimatePaletteToken());
        tokenTypes.addItem(1045, new ExcludeClipRectToken());
        tokenTypes.addItem(1046, new IntersectClipRectToken());
        tokenTypes.addItem(532, new MoveToToken());
        tokenTypes.addItem(544, new OffsetClipRgnToken());
        tokenTypes.addItem(529, new OffsetViewportOrgToken());
        tokenTypes.addItem(527, new OffsetWindowOrgToken());
        tokenTypes.addItem(53, new RealizePaletteToken());
        tokenTypes.addItem(313, new ResizePaletteToken());
        tokenTypes.addItem(295, new RestoreDcToken());
        tokenTypes.addItem(30, new SaveDcToken());
        tokenTypes.addItem(1042, new ScaleViewportExtToken());
        tokenTypes.addItem(1040, new ScaleWindowExtToken());
        tokenTypes.addItem(513, new SetBkColorToken());
        tokenTypes.addItem(258, new SetBkModeToken());
        tokenTypes.addItem(329, new SetLayoutToken());
        tokenTypes.addItem(259, new SetMapModeToken());
        tokenTypes.addItem(561, new SetMapperFlagsToken());
        tokenTypes.addItem(55, new SetPalEntriesToken());
        tokenTypes.addItem(262, new SetPolyFillModeToken());
        tokenTypes.addItem(261, new SetRelAbsToken());
        tokenTypes.addItem(260, new SetRop2Token());
        tokenTypes.addItem(263, new SetStretchBltModeToken());
        tokenTypes.addItem(302, new SetTextAlignToken());
        tokenTypes.addItem(264, new SetTextCharExtraToken());
        tokenTypes.addItem(521, new SetTextColorToken());
        tokenTypes.addItem(522, new SetTextJustificationToken());
        tokenTypes.addItem(526, new SetViewportExtToken());
        tokenTypes.addItem(525, new SetViewportOrgToken());
        tokenTypes.addItem(524, new SetWindowExtToken());
        tokenTypes.addItem(523, new SetWindowOrgToken());
        tokenTypes.addItem(1574, new EscapeToken());
    }

    /**
     * Example: getToken(531) finds the key and returns the LineToToken instance registered above,
     * and a second call returns that same instance; getToken(1) is not registered, so the
     * FallbackToken comes back. Every registered value is created with new, so the result is never
     * null.
     */
    public static Token getToken(int code) {
        Token token = defaultToken;

        // The containsKey check means get_Item is only called for a registered code; any other
        // code, negative ones included, keeps the default.
        if (tokenTypes.containsKey(code))
            token = tokenTypes.get_Item(code);
        return token;
    }

}
