/*
 * Reads stored CSS tokens for a property id, turns them into typed values, and decides whether a
 * property applies to a given node. Subclasses supply the tokens through lookupEntry.
 * getTypedValue, getNumber and getKeyName convert what lookupEntry returns into a flag value, a
 * ColorValue or a CssLength. isApplicable consults a static table of display-type rules.
 * buildPermissionTable builds that table once, on first use, and every instance then shares it; a
 * property with no rule in the table is allowed.
 */
package com.aspose.css.prefix;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.Converter;
import com.aspose.css.prefix.values.css.CssLength;
import com.aspose.css.prefix.core.util.DisplayTypeSet;
import com.aspose.css.prefix.core.util.KeywordDisplaySet;
import com.aspose.css.prefix.core.util.util.PermissionEntries;
import com.aspose.css.prefix.core.util.util.PermissionEntry;
import com.aspose.cache.ValueMap;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.enums.BitState;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Subclasses provide only the token lookups. Every converter below works through lookupEntry, and
 * isApplicable does not touch the tokens at all.
 */
public abstract class StyleRegistry {
    /**
     * Shared by all instances and filled on the first isApplicable call.
     */
    private static ValueMap<PropertyId, PermissionEntry<NodeEditor>> entryCache;

    /**
     * Each getter below calls this once and then casts or parses the result, so the token's
     * runtime type must match the getter used. getNumber casts to KeywordToken, and getTypedValue
     * casts any token whose kind is not 1 to TokenList; a mismatch throws ClassCastException, and
     * a null entry fails on the first method call.
     */
    public abstract Token lookupEntry(PropertyId id);

    /**
     * Looks up a token by id together with a name string; subclasses define how the name takes
     * part in the lookup.
     */
    public abstract Token lookupNamedEntry(PropertyId id, String name);

    /**
     * Parses the token for id into a BitState of enumClass, using the handler that HandlerRegistry
     * returns for that class, whether the token is one keyword or a list.
     */
    public <T extends BitState<T>> T getTypedValue(PropertyId id, Class<T> enumClass) {
        Token entry = lookupEntry(id);
        // Kind 1 is the single-token case: its CSS text goes straight to the handler, and the
        // parsed constant is returned unchanged.
        if (entry.getKind() == 1) {
            return com.aspose.css.converters.HandlerRegistry.getHandler(enumClass).parse(entry.toCss());
        }
        // a list of keywords is combined into one flag value
        TokenList list = (TokenList) entry;
        IGenericEnumerator<Token> enumerator = list.iterator();
        // One converter is fetched for the whole list, and each token is parsed separately from
        // its CSS text.
        Converter<T> converter = com.aspose.css.converters.HandlerRegistry.getHandler(enumClass);
        enumerator.hasNext();
        // The first token seeds val and the rest are OR-ed in; for example, tokens that parse to
        // codes 1 and 4 give 1 | 4 = 5.
        int val = converter.parse(enumerator.next().toCss()).getValue();
        while (enumerator.hasNext()) {
            val |= converter.parse(enumerator.next().toCss()).getValue();
        }
        // The combined int is turned back into a T through BitState.fromValue; types such as
        // ValueKind register themselves with BitState when their class is initialized.
        return BitState.fromValue(val, enumClass);
    }

    /**
     * Reads a colour. The token must be a KeywordToken, whose shorthand toValue converts into a
     * ColorValue; any other token type throws ClassCastException on the cast.
     */
    public ColorValue getNumber(PropertyId id) {
        Token entry = lookupEntry(id);
        KeywordToken shorthand = (KeywordToken) entry;
        return shorthand.getShorthand().toValue();
    }

    /**
     * Hands the raw token to CssLength.parse without checking its kind, so whatever lookupEntry
     * returns reaches the parser.
     */
    public CssLength getKeyName(PropertyId id) {
        Token entry = lookupEntry(id);
        return CssLength.parse(entry);
    }

    /**
     * Returns whether property id may apply to node. The table is built lazily on the first call
     * and then reused by every StyleRegistry, and a property with a rule defers to that rule's
     * allows check.
     */
    public boolean isApplicable(PropertyId id, NodeEditor node) {
        // Only the first call pays for building the whole table; later calls just look up id.
        if (entryCache == null) {
            entryCache = buildPermissionTable();
        }
        // properties without a rule are allowed everywhere
        if (entryCache.containsKey(id)) {
            // For example, BORDER_COLLAPSE holds a DisplayTypeSet of TABLE and INLINE_TABLE, so
            // only nodes of those two display types pass.
            PermissionEntry<NodeEditor> rules = entryCache.get(id);
            return rules.allows(node);
        }
        return true;
    }

    /**
     * Builds the map from property id to applicability rule. DisplayTypeSet matches on a node's
     * display type, and KeywordDisplaySet matches on a KeywordSet12 positioning keyword such as
     * STATIC, ABSOLUTE or FIXED.
     */
    static ValueMap<PropertyId, PermissionEntry<NodeEditor>> buildPermissionTable() {
        // The raw ValueMap lets plain sets and wrapped entries go in side by side. The method's
        // return type declares PermissionEntry values, so each stored rule has to work as one when
        // isApplicable calls allows.
        ValueMap map = new ValueMap<>();
        // Border collapse, border spacing and, further down, table layout apply to TABLE and
        // INLINE_TABLE nodes only.
        map.put(PropertyId.BORDER_COLLAPSE, new DisplayTypeSet(DisplayType.TABLE, DisplayType.INLINE_TABLE));
        map.put(PropertyId.BORDER_SPACING, new DisplayTypeSet(DisplayType.TABLE, DisplayType.INLINE_TABLE));
        // A rule wrapped through PermissionEntries.entryOf or toEntry applies to every node except
        // those it lists: top, right, bottom, left and z-index skip statically positioned nodes.
        map.put(PropertyId.TOP, PermissionEntries.entryOf(new KeywordDisplaySet(KeywordSet12.STATIC)));
        map.put(PropertyId.TABLE_CELL_RULE, new DisplayTypeSet(DisplayType.TABLE_CELL));
        map.put(PropertyId.BLOCK_LEVEL_RULE, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        // CLIP is the only KeywordDisplaySet left unwrapped, so it lists what to allow: it applies
        // only to nodes with the ABSOLUTE or FIXED keyword.
        map.put(PropertyId.CLIP, new KeywordDisplaySet(KeywordSet12.ABSOLUTE, KeywordSet12.FIXED));
        map.put(PropertyId.GRID_RULE, new DisplayTypeSet(DisplayType.GRID));
        map.put(PropertyId.RIGHT, new KeywordDisplaySet(KeywordSet12.STATIC).toEntry());
        // All four list-style properties apply only to LIST_ITEM nodes.
        map.put(PropertyId.LIST_STYLE_IMAGE, new DisplayTypeSet(DisplayType.LIST_ITEM));
        map.put(PropertyId.LIST_STYLE_POSITION, new DisplayTypeSet(DisplayType.LIST_ITEM));
        map.put(PropertyId.LIST_STYLE_TYPE, new DisplayTypeSet(DisplayType.LIST_ITEM));
        map.put(PropertyId.LIST_STYLE, new DisplayTypeSet(DisplayType.LIST_ITEM));
        // Outline colour and the four colour properties share one nine-type list: block, inline,
        // inline-block, inline-table, list item, run-in, flex, table and table cell. A node of any
        // other display type, such as a table row, is refused.
        map.put(PropertyId.OUTLINE_COLOR, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.INLINE, DisplayType.INLINE_BLOCK,
                DisplayType.INLINE_TABLE, DisplayType.LIST_ITEM, DisplayType.RUN_IN, DisplayType.FLEX, DisplayType.TABLE,
                DisplayType.TABLE_CELL));
        map.put(PropertyId.BORDER_COLOR, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.INLINE, DisplayType.INLINE_BLOCK,
                DisplayType.INLINE_TABLE, DisplayType.LIST_ITEM, DisplayType.RUN_IN, DisplayType.FLEX, DisplayType.TABLE,
                DisplayType.TABLE_CELL));
        map.put(PropertyId.SHADOW_COLOR, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.INLINE, DisplayType.INLINE_BLOCK,
                DisplayType.INLINE_TABLE, DisplayType.LIST_ITEM, DisplayType.RUN_IN, DisplayType.FLEX, DisplayType.TABLE,
                DisplayType.TABLE_CELL));
        map.put(PropertyId.BACK_COLOR, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.INLINE, DisplayType.INLINE_BLOCK,
                DisplayType.INLINE_TABLE, DisplayType.LIST_ITEM, DisplayType.RUN_IN, DisplayType.FLEX, DisplayType.TABLE,
                DisplayType.TABLE_CELL));
        map.put(PropertyId.FORE_COLOR, new DisplayTypeSet(DisplayType.BLOCK, DisplayType.INLINE, DisplayType.INLINE_BLOCK,
                DisplayType.INLINE_TABLE, DisplayType.LIST_ITEM, DisplayType.RUN_IN, DisplayType.FLEX, DisplayType.TABLE,
                DisplayType.TABLE_CELL));
        // Each of the four table-part sides is excluded on table, inline-table and every
        // table-internal display type, including caption and column group, and is allowed on all
        // other nodes.
        map.put(PropertyId.TABLE_PART_TOP, PermissionEntries.entryOf(new DisplayTypeSet(
                DisplayType.TABLE, DisplayType.TABLE_CELL, DisplayType.TABLE_ROW_GROUP, DisplayType.TABLE_HEADER_GROUP,
                DisplayType.TABLE_FOOTER_GROUP, DisplayType.TABLE_ROW, DisplayType.INLINE_TABLE, DisplayType.TABLE_COLUMN_GROUP,
                DisplayType.TABLE_CAPTION)));
        map.put(PropertyId.TABLE_PART_RIGHT, PermissionEntries.entryOf(new DisplayTypeSet(
                DisplayType.TABLE, DisplayType.TABLE_CELL, DisplayType.TABLE_ROW_GROUP, DisplayType.TABLE_HEADER_GROUP,
                DisplayType.TABLE_FOOTER_GROUP, DisplayType.TABLE_ROW, DisplayType.INLINE_TABLE, DisplayType.TABLE_COLUMN_GROUP,
                DisplayType.TABLE_CAPTION)));
        map.put(PropertyId.TABLE_PART_BOTTOM, PermissionEntries.entryOf(new DisplayTypeSet(
                DisplayType.TABLE, DisplayType.TABLE_CELL, DisplayType.TABLE_ROW_GROUP, DisplayType.TABLE_HEADER_GROUP,
                DisplayType.TABLE_FOOTER_GROUP, DisplayType.TABLE_ROW, DisplayType.INLINE_TABLE, DisplayType.TABLE_COLUMN_GROUP,
                DisplayType.TABLE_CAPTION)));
        map.put(PropertyId.TABLE_PART_LEFT, PermissionEntries.entryOf(new DisplayTypeSet(
                DisplayType.TABLE, DisplayType.TABLE_CELL, DisplayType.TABLE_ROW_GROUP, DisplayType.TABLE_HEADER_GROUP,
                DisplayType.TABLE_FOOTER_GROUP, DisplayType.TABLE_ROW, DisplayType.INLINE_TABLE, DisplayType.TABLE_COLUMN_GROUP,
                DisplayType.TABLE_CAPTION)));
        // BLOCK_LEVEL_START and BLOCK_LEVEL_END, like BLOCK_LEVEL_RULE, SHAPE_RULE and
        // SHAPE_MARGIN, are limited to BLOCK, LIST_ITEM and TABLE.
        map.put(PropertyId.BLOCK_LEVEL_START, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        map.put(PropertyId.BLOCK_LEVEL_END, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        // The five option properties share one set of table group and row types, and
        // OptionAccessor reads the padding sides.
        map.put(PropertyId.PADDING, new DisplayTypeSet(
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_ROW, DisplayType.TABLE_FOOTER_GROUP,
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_HEADER_GROUP, DisplayType.TABLE_ROW_GROUP).toEntry());
        map.put(PropertyId.PADDING_RIGHT, new DisplayTypeSet(
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_ROW, DisplayType.TABLE_FOOTER_GROUP,
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_HEADER_GROUP, DisplayType.TABLE_ROW_GROUP).toEntry());
        map.put(PropertyId.PADDING_BOTTOM, new DisplayTypeSet(
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_ROW, DisplayType.TABLE_FOOTER_GROUP,
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_HEADER_GROUP, DisplayType.TABLE_ROW_GROUP).toEntry());
        map.put(PropertyId.PADDING_LEFT, new DisplayTypeSet(
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_ROW, DisplayType.TABLE_FOOTER_GROUP,
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_HEADER_GROUP, DisplayType.TABLE_ROW_GROUP).toEntry());
        map.put(PropertyId.PADDING_TOP, new DisplayTypeSet(
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_ROW, DisplayType.TABLE_FOOTER_GROUP,
                DisplayType.TABLE_COLUMN_GROUP, DisplayType.TABLE_HEADER_GROUP, DisplayType.TABLE_ROW_GROUP).toEntry());
        // BOTTOM, and below it LEFT and Z_INDEX, get the same static-position exclusion as TOP and
        // RIGHT, each with its own KeywordDisplaySet instance.
        map.put(PropertyId.BOTTOM, new KeywordDisplaySet(KeywordSet12.STATIC).toEntry());
        map.put(PropertyId.TABLE_LAYOUT, new DisplayTypeSet(DisplayType.TABLE, DisplayType.INLINE_TABLE));
        // FLOW_ROOT_RULE widens that block set with GRID and INLINE_BLOCK.
        map.put(PropertyId.FLOW_ROOT_RULE, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE,
                DisplayType.GRID, DisplayType.INLINE_BLOCK));
        map.put(PropertyId.SHAPE_RULE, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        map.put(PropertyId.LEFT, new KeywordDisplaySet(KeywordSet12.STATIC).toEntry());
        // INLINE_LEVEL_RULE covers the inline display types plus GRID.
        map.put(PropertyId.INLINE_LEVEL_RULE, new DisplayTypeSet(
                DisplayType.INLINE, DisplayType.INLINE_TABLE, DisplayType.INLINE_BLOCK,
                DisplayType.GRID));
        map.put(PropertyId.SHAPE_RULE, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        map.put(PropertyId.SHAPE_MARGIN, new DisplayTypeSet(
                DisplayType.BLOCK, DisplayType.LIST_ITEM, DisplayType.TABLE));
        map.put(PropertyId.Z_INDEX, new KeywordDisplaySet(KeywordSet12.STATIC).toEntry());
        return map;
    }
}
