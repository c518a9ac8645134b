/*
 * Keeps a presentation's table styles and resolves a style id to a style, first from the styles
 * added to this collection and then from a fixed table of built-in presets. Added styles are
 * stored twice: in a map keyed by style id, for lookup, and in the style list, for iteration. The
 * preset table is two static dictionaries, filled once when the class loads and shared by every
 * instance. A preset id maps to a numbered index and back. getStyle turns that index into a style
 * through PresetTableStyles. Only added styles appear when iterating.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.System.Guid;

/**
 * Owned by a Presentation through DomObject. Iteration yields PresentationComponentHolder items,
 * the same type returned for both added styles and presets.
 */
class TableStyleCollection extends DomObject<Presentation> implements IGenericEnumerable<PresentationComponentHolder> {
    /**
     * Lookup index for styles added through addStyle, keyed by the id each style's metadata
     * reports. It must stay in step with the style list, since getStyle reads this map while
     * iterator reads the list.
     */
    private final Dictionary<Guid, PresentationComponentHolder> stylesByGuid = new Dictionary<Guid, PresentationComponentHolder>();
    /**
     * Holds the added styles in insertion order, plus the default style id set in the constructor.
     * iterator walks this list, not the dictionary above.
     */
    private final TableStyleList styleList = new TableStyleList();

    TableStyleCollection(Presentation presentation) {
        super(presentation);
        // The default id is set on every new collection, before any style is added. The id string
        // is kept exactly as written. Nothing here checks that the string appears in the preset
        // table below.
        getStyleList().setDefaultStyleId(new Guid("5C22544A-7EE6-4342-B048-85BDC9FD1C3A"));
    }

    final TableStyleList getStyleList() {
        return styleList;
    }

    /**
     * Resolves an id in two stages. Added styles win over presets. If a style was added with an id
     * that is also registered as a preset, the added one is returned. An id found in neither place
     * gives null rather than an exception.
     */
    final PresentationComponentHolder getStyle(Guid guid) {
        PresentationComponentHolder s = null;
        // containsKey is checked before get_Item, so an id that was never added does not reach the
        // indexer. Each call passes guid.copy() rather than guid itself.
        if (stylesByGuid.containsKey(guid.copy())) {
            s = stylesByGuid.get_Item(guid.copy());
        }

        // A null here means the id was not among the added styles, and lookup falls through to the
        // preset table.
        if (s != null) {
            return s;
        }

        // A preset is located by its index in the static table. The unknown-id case is signalled
        // by -1, never by 0, because registered indices start at 1.
        final int idx = indexOf(guid.copy());
        if (idx == -1) {
            return null;
        }

        // Builds the preset from this collection and the table index. For the id registered first
        // in the static block, idx is 1.
        return PresetTableStyles.getTableStylePreset(this, idx);
    }

    /**
     * Maps a preset id to its registered index. Only the static table is consulted, so ids of
     * styles added through addStyle give -1 unless they are also presets. Example: the first
     * registered id returns 1, and any unregistered id returns -1.
     */
    public final int indexOf(Guid guid) {
        // The one-element array acts as the out parameter for tryGetValue. Its preset 0 is read on
        // a miss, but it is discarded by the hasIndex test on the return line.
        Integer[] value = {0};
        boolean hasIndex = indexByGuid.tryGetValue(guid.copy(), value);
        int index = value[0];
        // The found flag decides the result, so a stored value is never confused with the
        // placeholder 0.
        return hasIndex ? index : -1;
    }

    /**
     * Reverse of indexOf: maps a preset index to its id. Any index outside the registered range 1
     * to 74, including 0 and negatives, returns Guid.Empty.
     */
    public final Guid getGuid(int index) {
        Guid _guid = new Guid();
        // A one-element array again serves as the out slot for tryGetValue. It is seeded with
        // _guid before the call.
        Guid[] guidHolder = new Guid[1];
        // out
        guidHolder[0] = _guid;
        // On success the dictionary's id lands in guidHolder[0]. It is then cloned into _guid, so
        // the caller gets _guid rather than the element held in the holder.
        boolean hasGuid = guidByIndex.tryGetValue(index, guidHolder);
        // out
        guidHolder[0].cloneTo(_guid);

        // The found flag decides the result. On a miss Guid.Empty is returned, whatever was cloned
        // into _guid.
        return hasGuid ? _guid : Guid.Empty;
    }

    /**
     * Static, so the preset table is built once per class load and shared by all collections. Keys
     * are preset ids, values are indices 1 to 74.
     */
    private final static Dictionary<Guid, Integer> indexByGuid = new Dictionary<Guid, Integer>();

    /**
     * Mirror of indexByGuid. It must hold the same pairs in reverse so that indexOf and getGuid
     * agree. registerPreset writes both maps together to keep them paired.
     */
    private final static Dictionary<Integer, Guid> guidByIndex = new Dictionary<Integer, Guid>();

    /**
     * Adds one id and index pair to both static maps. The name argument is not stored in either
     * map. Java runs static initializers in textual order, and these maps are declared above the
     * static block, so they exist before the first call. Moving the block above the declarations
     * would leave them null at that point.
     */
    private static void registerPreset(int idx, Guid _guid, String name) {
        indexByGuid.addItem(_guid.copy(), idx);
        guidByIndex.addItem(idx, _guid.copy());
    }

    // Built-in table style presets: index, style id and display name.
    static {
        // Indices run from 1 to 74 with no gaps, one registration per index. This block runs once,
        // when the class is initialized. Each entry's id is stored in both directions, so
        // getGuid(1) and indexOf on that same id round-trip to each other.
        registerPreset(1, new Guid(1545753674, (short) 32486, (short) 17218, (byte) 176, (byte) 72, (byte) 133, (byte) 189, (byte) 201, (byte) 253, (byte) 28, (byte) 58), "Medium Style 2 - Accent 1");
        registerPreset(2, new Guid(121245098, (short) 27379, (short) 17323, (byte) 133, (byte) 136, (byte) 206, (byte) 193, (byte) 208, (byte) 108, (byte) 114, (byte) 185), "Medium Style 2");
        registerPreset(3, new Guid(760920870, (short) 1415, (short) 19504, (byte) 137, (byte) 153, (byte) 146, (byte) 248, (byte) 31, (byte) 208, (byte) 48, (byte) 124), "No Style, No Grid");
        registerPreset(4, new Guid(1009777245, (short) -30796, (short) 17770, (byte) 152, (byte) 33, (byte) 29, (byte) 80, (byte) 36, (byte) 104, (byte) 207, (byte) 15), "Themed Style 1 - Accent 1");
        registerPreset(5, new Guid(676217466, (short) 15701, (short) 17155, (byte) 191, (byte) 128, (byte) 100, (byte) 85, (byte) 3, (byte) 110, (byte) 29, (byte) 231), "Themed Style 1 - Accent 2");
        registerPreset(6, new Guid(1774683452, (short) 21357, (short) 19062, (byte) 160, (byte) 174, (byte) 221, (byte) 34, (byte) 18, (byte) 77, (byte) 85, (byte) 165), "Themed Style 1 - Accent 3");
        registerPreset(7, new Guid(2002635522, (short) -25672, (short) 18429, (byte) 137, (byte) 7, (byte) 133, (byte) 199, (byte) 148, (byte) 247, (byte) 147, (byte) 186), "Themed Style 1 - Accent 4");
        registerPreset(8, new Guid(896896951, (short) -25915, (short) 17746, (byte) 138, (byte) 83, (byte) 201, (byte) 24, (byte) 5, (byte) 229, (byte) 71, (byte) 250), "Themed Style 1 - Accent 5");
        registerPreset(9, new Guid(150700925, (short) -14297, (short) 20218, (byte) 160, (byte) 87, (byte) 77, (byte) 5, (byte) 128, (byte) 126, (byte) 15, (byte) 124), "Themed Style 1 - Accent 6");
        registerPreset(10, new Guid(1497392986, (short) -19079, (short) 17934, (byte) 148, (byte) 209, (byte) 84, (byte) 34, (byte) 44, (byte) 99, (byte) 245, (byte) 218), "No Style, Table Grid");
        registerPreset(11, new Guid(3507726802L, 40299, 18729, (short) -86, (short) 45, (short) -14, (short) 59, (short) 94, (short) -24, (short) -53, (short) -25), "Themed Style 2 - Accent 1");
        registerPreset(12, new Guid(408960988, (short) -7382, (short) 19125, (byte) 152, (byte) 156, (byte) 8, (byte) 100, (byte) 195, (byte) 234, (byte) 210, (byte) 184), "Themed Style 2 - Accent 2");
        registerPreset(13, new Guid(812095992, (short) 1886, (short) 19002, (byte) 167, (byte) 246, (byte) 127, (byte) 188, (byte) 101, (byte) 118, (byte) 241, (byte) 164), "Themed Style 2 - Accent 3");
        registerPreset(14, new Guid(3798585374L, 48178, 16457, (short) -76, (short) 99, (short) 92, (short) 96, (short) -41, (short) -80, (short) -52, (short) -46), "Themed Style 2 - Accent 4");
        registerPreset(15, new Guid(847222715, (short) -14285, (short) 20407, (byte) 189, (byte) 229, (byte) 63, (byte) 112, (byte) 117, (byte) 3, (byte) 70, (byte) 144), "Themed Style 2 - Accent 5");
        registerPreset(16, new Guid(1670060117, (short) 7029, (short) 20414, (byte) 147, (byte) 12, (byte) 57, (byte) 139, (byte) 168, (byte) 194, (byte) 83, (byte) 198), "Themed Style 2 - Accent 6");
        registerPreset(17, new Guid(2642093765L, 16647, 20460, (short) -82, (short) -36, (short) 23, (short) 22, (short) -78, (short) 80, (short) -95, (short) -17), "Light Style 1");
        registerPreset(18, new Guid(994810032, (short) 24748, (short) 17090, (byte) 175, (byte) 165, (byte) 181, (byte) 140, (byte) 215, (byte) 127, (byte) 161, (byte) 229), "Light Style 1 - Accent 1");
        registerPreset(19, new Guid(239066693, (short) -20617, (short) 19292, (byte) 151, (byte) 21, (byte) 73, (byte) 213, (byte) 148, (byte) 189, (byte) 240, (byte) 94), "Light Style 1 - Accent 2");
        registerPreset(20, new Guid(3229869795L, 64125, 19835, (short) -91, (short) -107, (short) -17, (short) -110, (short) 37, (short) -81, (short) -22, (short) -126), "Light Style 1 - Accent 3");
        registerPreset(21, new Guid(3530621609L, 33552, 18277, (short) -87, (short) 53, (short) -95, (short) -111, (short) 27, (short) 0, (short) -54, (short) 85), "Light Style 1 - Accent 4");
        registerPreset(22, new Guid(1511069973, (short) -16842, (short) 19969, (byte) 167, (byte) 229, (byte) 4, (byte) 177, (byte) 103, (byte) 46, (byte) 173, (byte) 50), "Light Style 2 - Accent 5");
        registerPreset(23, new Guid(1758605555, (short) -12416, (short) 18521, (byte) 140, (byte) 231, (byte) 164, (byte) 62, (byte) 232, (byte) 25, (byte) 147, (byte) 181), "Light Style 1 - Accent 6");
        registerPreset(24, new Guid(2123774420, (short) -7198, (short) 19764, (byte) 146, (byte) 132, (byte) 90, (byte) 33, (byte) 149, (byte) 179, (byte) 208, (byte) 215), "Light Style 2");
        registerPreset(25, new Guid(1761685197, (short) 20988, (short) 16881, (byte) 170, (byte) 141, (byte) 27, (byte) 36, (byte) 131, (byte) 205, (byte) 102, (byte) 62), "Light Style 2 - Accent 1");
        registerPreset(26, new Guid(1921202178, (short) -271, (short) 19577, (byte) 141, (byte) 93, (byte) 20, (byte) 207, (byte) 30, (byte) 175, (byte) 152, (byte) 217), "Light Style 2 - Accent 2");
        registerPreset(27, new Guid(4074660821L, 39290, 17990, (short) -93, (short) 119, (short) 71, (short) 2, (short) 103, (short) 58, (short) 114, (short) -115), "Light Style 2 - Accent 3");
        registerPreset(28, new Guid(4121631849L, 28379, 20468, (short) -104, (short) 63, (short) 24, (short) -67, (short) 33, (short) -98, (short) -13, (short) 34), "Medium Style 2 - Accent 3");
        registerPreset(29, new Guid(10574933, (short) -31465, (short) 17066, (byte) 182, (byte) 20, (byte) 233, (byte) 185, (byte) 73, (byte) 16, (byte) 227, (byte) 147), "Medium Style 2 - Accent 4");
        registerPreset(30, new Guid(2112980608, (short) -8108, (short) 16813, (byte) 139, (byte) 193, (byte) 209, (byte) 174, (byte) 247, (byte) 114, (byte) 68, (byte) 13), "Medium Style 2 - Accent 5");
        registerPreset(31, new Guid(2435615877L, 20976, 18718, (short) -105, (short) 116, (short) 57, (short) 0, (short) -81, (short) -17, (short) 15, (short) -41), "Light Style 2 - Accent 6");
        registerPreset(32, new Guid(388573742, (short) -3277, (short) 17403, (byte) 150, (byte) 33, (byte) 92, (byte) 187, (byte) 231, (byte) 253, (byte) 205, (byte) 203), "Light Style 2 - Accent 4");
        registerPreset(33, new Guid(1634574864, (short) -1189, (short) 16728, (byte) 181, (byte) 224, (byte) 254, (byte) 183, (byte) 51, (byte) 244, (byte) 25, (byte) 186), "Light Style 3");
        registerPreset(34, new Guid(3163156374L, 36074, 18175, (short) -122, (short) -60, (short) 76, (short) -32, (short) -25, (short) 96, (short) -104, (short) 2), "Light Style 3 - Accent 1");
        registerPreset(35, new Guid(568635044, (short) -29190, (short) 19081, (byte) 135, (byte) 235, (byte) 73, (byte) 195, (byte) 38, (byte) 98, (byte) 175, (byte) 224), "Medium Style 2 - Accent 2");
        registerPreset(36, new Guid(1570995584, (short) 25652, (short) 17616, (byte) 160, (byte) 40, (byte) 27, (byte) 34, (byte) 166, (byte) 150, (byte) 0, (byte) 111), "Light Style 3 - Accent 2");
        registerPreset(37, new Guid(2274996795L, 60547, 18054, (short) -77, (short) 10, (short) 81, (short) 36, (short) 19, (short) -75, (short) -26, (short) 122), "Light Style 3 - Accent 3");
        registerPreset(38, new Guid(3976739558L, 18170, 19033, (short) -113, (short) -80, (short) -97, (short) -105, (short) -21, (short) 16, (short) 113, (short) -97), "Light Style 3 - Accent 4");
        registerPreset(39, new Guid(3183400297L, 18327, 19953, (short) -96, (short) -12, (short) 106, (short) -85, (short) 60, (short) -39, (short) -126, (short) -40), "Light Style 3 - Accent 5");
        registerPreset(40, new Guid(3903914796L, 59960, 20229, (short) -70, (short) 13, (short) 56, (short) -81, (short) -1, (short) -57, (short) -66, (short) -45), "Light Style 3 - Accent 6");
        registerPreset(41, new Guid(2034074063, (short) -27406, (short) 16410, (byte) 186, (byte) 87, (byte) 146, (byte) 245, (byte) 167, (byte) 178, (byte) 208, (byte) 197), "Medium Style 1");
        registerPreset(42, new Guid(3003234337L, 41471, 16759, (short) -82, (short) -25, (short) 118, (short) -46, (short) 18, (short) 25, (short) 26, (short) 9), "Medium Style 1 - Accent 1");
        registerPreset(43, new Guid(2647325165L, 2012, 18961, (short) -115, (short) 127, (short) 87, (short) -77, (short) 92, (short) 37, (short) 104, (short) 46), "Medium Style 1 - Accent 2");
        registerPreset(44, new Guid(535606488, (short) -9470, (short) 19910, (byte) 160, (byte) 162, (byte) 79, (byte) 46, (byte) 186, (byte) 225, (byte) 220, (byte) 144), "Medium Style 1 - Accent 3");
        registerPreset(45, new Guid(504830259, (short) 17945, (short) 19985, (byte) 154, (byte) 63, (byte) 247, (byte) 96, (byte) 141, (byte) 247, (byte) 95, (byte) 128), "Medium Style 1 - Accent 4");
        registerPreset(46, new Guid(4206874403L, 15209, 18063, (short) -74, (short) -97, (short) -120, (short) -10, (short) -34, (short) 106, (short) 114, (short) -14), "Medium Style 1 - Accent 5");
        registerPreset(47, new Guid(279033301, (short) -25703, (short) 19509, (byte) 164, (byte) 34, (byte) 41, (byte) 146, (byte) 116, (byte) 200, (byte) 118, (byte) 99), "Medium Style 1 - Accent 6");
        registerPreset(48, new Guid(2468964368L, 43141, 19427, (short) -93, (short) -25, (short) 109, (short) 91, (short) -18, (short) -91, (short) -113, (short) 53), "Medium Style 2 - Accent 6");
        registerPreset(49, new Guid(2395082293L, 41334, 16402, (short) -68, (short) 94, (short) -109, (short) 92, (short) -1, (short) -8, (short) 112, (short) -114), "Medium Style 3");
        registerPreset(50, new Guid(1847977545, (short) 16150, (short) 19970, (byte) 167, (byte) 51, (byte) 25, (byte) 210, (byte) 205, (byte) 191, (byte) 72, (byte) 240), "Medium Style 3 - Accent 1");
        registerPreset(51, new Guid(2243831356L, 56279, 18976, (short) -69, (short) 89, (short) -86, (short) -77, (short) 10, (short) -54, (short) -90, (short) 90), "Medium Style 3 - Accent 2");
        registerPreset(52, new Guid(3946073476L, 39675, 18814, (short) -93, (short) -109, (short) -36, (short) 51, (short) 107, (short) -95, (short) -99, (short) 46), "Medium Style 3 - Accent 3");
        registerPreset(53, new Guid(3952488885L, 30962, 16841, (short) -122, (short) -101, (short) -97, (short) 57, (short) 6, (short) 111, (short) -127, (short) 4), "Medium Style 3 - Accent 4");
        registerPreset(54, new Guid(1958848675, (short) 12394, (short) 20151, (byte) 166, (byte) 177, (byte) 79, (byte) 126, (byte) 14, (byte) 185, (byte) 197, (byte) 214), "Medium Style 3 - Accent 5");
        registerPreset(55, new Guid(709395234, (short) -3398, (short) 19291, (byte) 151, (byte) 72, (byte) 13, (byte) 71, (byte) 66, (byte) 113, (byte) 128, (byte) 143), "Medium Style 3 - Accent 6");
        registerPreset(56, new Guid(3618389194L, 51095, 18577, (short) -66, (short) 2, (short) -39, (short) 78, (short) 67, (short) 66, (short) 91, (short) 120), "Medium Style 4");
        registerPreset(57, new Guid(1775180466, (short) 6518, (short) 17666, (byte) 191, (byte) 54, (byte) 63, (byte) 245, (byte) 234, (byte) 33, (byte) 136, (byte) 97), "Medium Style 4 - Accent 1");
        registerPreset(58, new Guid(2316335190L, 21844, 17147, (short) -80, (short) 62, (short) 57, (short) -11, (short) -37, (short) -61, (short) 112, (short) -70), "Medium Style 4 - Accent 2");
        registerPreset(59, new Guid(84272111, (short) 26602, (short) 17259, (byte) 151, (byte) 178, (byte) 1, (byte) 36, (byte) 192, (byte) 110, (byte) 189, (byte) 36), "Medium Style 4 - Accent 3");
        registerPreset(60, new Guid(3299939690L, 14350, 20344, (short) -67, (short) -11, (short) -90, (short) 6, (short) -88, (short) 8, (short) 59, (short) -7), "Medium Style 4 - Accent 4");
        registerPreset(61, new Guid(579046383, (short) -29774, (short) 17560, (byte) 132, (byte) 167, (byte) 197, (byte) 133, (byte) 31, (byte) 89, (byte) 61, (byte) 241), "Medium Style 4 - Accent 5");
        registerPreset(62, new Guid(383383150, (short) 24249, (short) 18562, (byte) 134, (byte) 251, (byte) 220, (byte) 191, (byte) 53, (byte) 227, (byte) 195, (byte) 228), "Medium Style 4 - Accent 6");
        registerPreset(63, new Guid(3892530808L, 32605, 19502, (short) -77, (short) 117, (short) -4, (short) 100, (short) -78, (short) 123, (short) -55, (short) 23), "Dark Style 1");
        registerPreset(64, new Guid(308170870, (short) 14352, (short) 18397, (byte) 183, (byte) 159, (byte) 103, (byte) 77, (byte) 122, (byte) 212, (byte) 12, (byte) 1), "Dark Style 1 - Accent 1");
        registerPreset(65, new Guid(936281331, (short) 10435, (short) 17470, (byte) 158, (byte) 150, (byte) 153, (byte) 207, (byte) 130, (byte) 81, (byte) 43, (byte) 120), "Dark Style 1 - Accent 2");
        registerPreset(66, new Guid(3493087163L, 23911, 18795, (short) -114, (short) -121, (short) -27, (short) 97, (short) 7, (short) 90, (short) -43, (short) 92), "Dark Style 1 - Accent 3");
        registerPreset(67, new Guid(3911842292L, 19087, 17190, (short) -95, (short) -76, (short) 34, (short) -124, (short) -105, (short) 19, (short) -35, (short) -85), "Dark Style 1 - Accent 4");
        registerPreset(68, new Guid(2413052990L, 63881, 20420, (short) -96, (short) -56, (short) -43, (short) -94, (short) -81, (short) 31, (short) 57, (short) 11), "Dark Style 1 - Accent 5");
        registerPreset(69, new Guid(2942330963L, 30321, 18794, (short) -114, (short) 79, (short) -33, (short) 113, (short) -8, (short) -20, (short) -111, (short) -117), "Dark Style 1 - Accent 6");
        registerPreset(70, new Guid(1375908042, (short) -940, (short) 17558, (byte) 139, (byte) 202, (byte) 94, (byte) 246, (byte) 106, (byte) 129, (byte) 141, (byte) 41), "Dark Style 2");
        registerPreset(71, new Guid(107000840, (short) -19505, (short) 19092, (byte) 133, (byte) 252, (byte) 43, (byte) 30, (byte) 10, (byte) 69, (byte) 244, (byte) 162), "Dark Style 2 - Accent 1/Accent 2");
        registerPreset(72, new Guid(2448145356L, 56018, 17820, (short) -66, (short) 46, (short) -10, (short) -34, (short) 53, (short) -49, (short) -102, (short) 40), "Dark Style 2 - Accent 3/Accent 4");
        registerPreset(73, new Guid(1190695081, (short) 10247, (short) 20155, (byte) 184, (byte) 29, (byte) 178, (byte) 170, (byte) 120, (byte) 236, (byte) 127, (byte) 57), "Dark Style 2 - Accent 5/Accent 6");
        registerPreset(74, new Guid(1607530577, (short) -5030, (short) 19768, (byte) 176, (byte) 173, (byte) 128, (byte) 147, (byte) 236, (byte) 16, (byte) 243, (byte) 56), "Light Style 1 - Accent 5");
    }

    /**
     * Enumerates only the styles added through addStyle or createStyle, in insertion order.
     * Built-in presets appear here only if they were added as well.
     */
    @Override
    public final IGenericEnumerator<PresentationComponentHolder> iterator() {
        // Delegates to the style list's own iterator. Changing the list while iterating depends on
        // that list's rules.
        return getStyleList().getStyles().iterator();
    }

    /**
     * Registers a style in both stores: first the id map, then the ordered list. Skipping either
     * would make getStyle and iterator disagree. The key comes from
     * style.getMetadata().getStyleId(), so the metadata and its style id must already be set
     * before this call.
     */
    final void addStyle(PresentationComponentHolder style) {
        // An id added a second time reaches Dictionary.addItem as a duplicate key. The outcome
        // then depends on that dictionary, and it happens before the list is touched.
        stylesByGuid.addItem(style.getMetadata().getStyleId().copy(), style);
        // Appended after the map entry. If the map insert throws, the list is left unchanged.
        getStyleList().getStyles().addItem(style);
    }

    /**
     * Builds a style owned by this collection, with the given id and name, then registers it
     * through addStyle. The returned style is the same one that getStyle will later find for that
     * id.
     */
    public final PresentationComponentHolder createStyle(Guid _guid, String name) {
        // The holder receives this collection and a copy of the id. addStyle then reads the id
        // back from the holder's metadata, so the map key depends on how the constructor stores
        // it.
        PresentationComponentHolder style = new PresentationComponentHolder(this, _guid.copy(), name);
        addStyle(style);
        return style;
    }
}
