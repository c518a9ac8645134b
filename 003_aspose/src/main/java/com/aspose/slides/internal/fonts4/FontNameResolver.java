/*
 * Resolves a font record request to a font-cache entry in up to three steps. It tries the
 * requested family name first. For four charset codes it then translates a localized family name
 * into a Latin name using a fixed table for that script. Last, it runs a search keyed on the whole
 * request, and falls back to Arial. Only results of that request-keyed search are memoized, in a
 * static map keyed by an integer built from the request. The alias tables and the map are static
 * state filled in the class initializer and shared by every call.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.fontrecords.FontRecord.FontRequest;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class FontNameResolver {
    /**
     * Memo of request-keyed search results; only non-null results are stored, so a miss is
     * searched again on every call.
     */
    private static final Dictionary<Integer, FontFace> fontCache;
    /**
     * Each of the four tables maps a localized family name to a Latin name and is consulted only
     * for its matching charset.
     */
    private static final Dictionary<String, String> japaneseNames;
    private static final Dictionary<String, String> koreanNames;
    private static final Dictionary<String, String> simplifiedChineseNames;
    private static final Dictionary<String, String> traditionalChineseNames;

    static {
        fontCache = new Dictionary<Integer, FontFace>();
        japaneseNames = new Dictionary<String, String>();
        koreanNames = new Dictionary<String, String>();
        simplifiedChineseNames = new Dictionary<String, String>();
        traditionalChineseNames = new Dictionary<String, String>();
        // Keys are matched exactly by containsKey, so a requested name must match a key character
        // for character, including full-width letters and spaces.
        FontNameResolver.japaneseNames.addItem("ＭＳ Ｐゴシック", "MS PGothic");
        FontNameResolver.japaneseNames.addItem("ＭＳ Ｐ明朝", "MS PMincho");
        FontNameResolver.japaneseNames.addItem("ＭＳ ゴシック", "MS Gothic");
        FontNameResolver.japaneseNames.addItem("ＭＳ 明朝", "MS Mincho");
        FontNameResolver.koreanNames.addItem("굴림체", "GulimChe");
        FontNameResolver.koreanNames.addItem("바탕체", "BatangChe");
        FontNameResolver.koreanNames.addItem("돋움체", "DotumChe");
        FontNameResolver.koreanNames.addItem("궁서체", "GungsuhChe");
        FontNameResolver.koreanNames.addItem("바탕", "Batang");
        FontNameResolver.koreanNames.addItem("굴림", "Gulim");
        FontNameResolver.koreanNames.addItem("돋움", "Dotum");
        FontNameResolver.koreanNames.addItem("궁서", "Gungsuh");
        FontNameResolver.koreanNames.addItem("휴먼아미체", "Ami R");
        FontNameResolver.koreanNames.addItem("HY목각파임B", "HYPMokGak-Bold");
        FontNameResolver.koreanNames.addItem("HY얕은샘물M", "HYShortSamul-Medium");
        FontNameResolver.koreanNames.addItem("HY엽서M", "HYPost-Medium");
        FontNameResolver.koreanNames.addItem("휴먼둥근헤드라인", "Headline R");
        FontNameResolver.koreanNames.addItem("휴먼편지체", "Pyunji R");
        FontNameResolver.koreanNames.addItem("HY견고딕", "HYGothic-Extra");
        FontNameResolver.koreanNames.addItem("HY신문명조", "HYSinMun-MyeongJo");
        FontNameResolver.koreanNames.addItem("HY견명조", "HYMyeongJo-Extra");
        FontNameResolver.koreanNames.addItem("HY타자M", "HYTaJa-Medium");
        FontNameResolver.koreanNames.addItem("휴먼각진헤드라인", "Headline Sans R");
        FontNameResolver.koreanNames.addItem("휴먼옛체", "Yet R");
        FontNameResolver.simplifiedChineseNames.addItem("宋体", "SimSun");
        FontNameResolver.simplifiedChineseNames.addItem("黑体", "SimHei");
        FontNameResolver.simplifiedChineseNames.addItem("仿宋_GB2312", "FangSong_GB2312");
        FontNameResolver.simplifiedChineseNames.addItem("楷体_GB2312", "KaiTi_GB2312");
        FontNameResolver.simplifiedChineseNames.addItem("幼圆", "YouYuan");
        FontNameResolver.simplifiedChineseNames.addItem("华文宋体", "STSong");
        FontNameResolver.simplifiedChineseNames.addItem("华文中宋", "STZhongsong");
        FontNameResolver.simplifiedChineseNames.addItem("华文楷体", "STKaiti");
        FontNameResolver.simplifiedChineseNames.addItem("华文仿宋", "STFangsong");
        FontNameResolver.simplifiedChineseNames.addItem("华文细黑", "STXihei");
        FontNameResolver.simplifiedChineseNames.addItem("华文隶书", "STLiti");
        FontNameResolver.simplifiedChineseNames.addItem("华文行楷", "STXingkai");
        FontNameResolver.simplifiedChineseNames.addItem("华文新魏", "STXinwei");
        FontNameResolver.simplifiedChineseNames.addItem("华文琥珀", "STHupo");
        FontNameResolver.simplifiedChineseNames.addItem("华文彩云", "STCaiyun");
        FontNameResolver.simplifiedChineseNames.addItem("方正姚体简体", "FZYaoTi");
        FontNameResolver.simplifiedChineseNames.addItem("方正舒体简体", "FZShuTi");
        FontNameResolver.simplifiedChineseNames.addItem("新宋体", "NSimSun");
        FontNameResolver.simplifiedChineseNames.addItem("隶书", "LiSu");
        FontNameResolver.traditionalChineseNames.addItem("新細明體", "PMingLiu");
        FontNameResolver.traditionalChineseNames.addItem("細明體", "MingLiu");
        FontNameResolver.traditionalChineseNames.addItem("華康儷粗黑", "DFLiHeiBold(P)");
        FontNameResolver.traditionalChineseNames.addItem("華康新儷粗黑", "DFLiHeiBold");
        FontNameResolver.traditionalChineseNames.addItem("標楷體", "DFKai-SB");
    }

    public static FontFace findFont(final FontRequest fontRequest) {
        FontFace font = null;
        final String familyName = fontRequest.familyName;
        // An empty family name skips name and alias matching and goes straight to the
        // request-keyed search.
        if (!"".equals(familyName)) {
            // Style flags come from FontLoader so name lookups use the same bits as font creation.
            final int styleFlags = FontLoader.getStyleFlags(fontRequest);
            font = matchFont(familyName, styleFlags);
            if (font == null) {
                // Charset is compared as a signed byte: -128 is 128 unsigned, -127 and -126 are
                // 129 and 130, -122 is 134 and -120 is 136.
                if (fontRequest.charset == -128) {
                    font = findAlias(familyName, styleFlags, FontNameResolver.japaneseNames);
                }
                else if (fontRequest.charset == -127 || fontRequest.charset == -126) {
                    font = findAlias(familyName, styleFlags, FontNameResolver.koreanNames);
                }
                else if (fontRequest.charset == -122) {
                    font = findAlias(familyName, styleFlags, FontNameResolver.simplifiedChineseNames);
                }
                else if (fontRequest.charset == -120) {
                    font = findAlias(familyName, styleFlags, FontNameResolver.traditionalChineseNames);
                }
            }
        }
        if (font == null) {
            font = createDefaultFont(fontRequest);
        }
        return font;
    }

    /**
     * Returns null when the name is not a key in the table. When the mapped Latin name itself has
     * no match, every Latin name in the table is tried in iteration order and the first match
     * wins, so the result can be a different family from the same script.
     */
    private static FontFace findAlias(final String s, final int styleFlags, final Dictionary<String, String> dictionary) {
        FontFace font = null;
        if (dictionary.containsKey(s)) {
            font = matchFont(dictionary.get_Item(s), styleFlags);
            if (font == null) {
                final Iterator<String> iterator = dictionary.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        font = matchFont(iterator.next(), styleFlags);
                        if (font != null) {
                            break;
                        }
                    }
                }
                finally {
                    // The iterator is disposed only when it is disposable, and in finally so an
                    // exception from matchFont does not skip it.
                    if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
        }
        return font;
    }

    /**
     * Exact lookup in the default cache with the given style flags, without fallbacks.
     */
    private static FontFace matchFont(final String s, final int n) {
        return FontCache.getDefault().findFont(s, n);
    }

    private static FontFace createDefaultFont(final FontRequest fontRequest) {
        FontFace set = null;
        // Requests that build the same key share one memoized result.
        final int build = FontKeyBuilder.builder.build(fontRequest);
        if (FontNameResolver.fontCache.containsKey(build)) {
            return FontNameResolver.fontCache.get_Item(build);
        }
        set = FontFinder.find(FontCache.getDefault(), fontRequest);
        if (set != null) {
            FontNameResolver.fontCache.addItem(build, set);
        }
        if (set == null) {
            // The Arial fallback is not memoized and can itself return null, which makes
            // FontLoader.createFontFromRequest throw.
            set = FontCache.getDefault().findFontWithFallbacks("Arial", FontLoader.getStyleFlags(fontRequest), null);
        }
        return set;
    }
}
