/*
 * Defines how one property, identified by typeId, is found, parsed and converted. findValue first
 * uses a custom resolver that accepts the context. Otherwise it tries the context's own entry,
 * then registered sub-properties through their child resolvers, then findValueFromSource, and,
 * when asked to inherit, the parent context. parseValue turns text into a value through the
 * "inherit" root lookup, alias translation, the named cache or ElementReader, and then
 * convertValue. Subclasses supply convertValue and convertFallback, which return null here.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.PropertyNames;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.internal.parsing.ElementReader;
import com.aspose.slides.internal.parsing.ReaderContext;
import com.aspose.slides.internal.parsing.ResolveException;
import com.aspose.slides.internal.url.BitSource;
import com.aspose.slides.internal.url.BitValueImpl;
import com.aspose.slides.internal.url.SubValues;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class PropertyConverter {
    public int typeId;
    private boolean cacheEnabled = true;
    /**
     * Maps normalized, alias-translated names to ready values and is created on the first
     * addCachedValue.
     */
    private Dictionary<String, PropertyValue> cachedValues = null;
    private Dictionary<String, String> nameAliases = null;
    protected String valueName = null;
    protected boolean nameLocked = false;
    public boolean fallbackAllowed = false;
    /**
     * -1 means no bit value, in which case createBitValue returns null.
     */
    private int bitOffset = -1;
    /**
     * A three-slot array filled front to back by appendSubProperty; the first null slot ends the
     * list.
     */
    private PropertyConverter[] subProperties = null;
    private ChildResolver childResolver;
    /**
     * Result of parsing valueName. Once set, resolveCachedValue returns it on every later call.
     */
    protected PropertyValue cachedResult;
    protected CustomResolver customResolver;

    public final int getTypeId() {
        return this.typeId;
    }

    public PropertyConverter(int propertyId) {
        this.typeId = propertyId;
    }

    /**
     * Copies the settings into fresh arrays and dictionaries, so later additions to either
     * converter stay separate, though the converters and values they hold are shared. typeId,
     * fallbackAllowed, both resolvers and cachedResult keep their current values.
     */
    public void copyFrom(PropertyConverter valueDef) {
        nameLocked = valueDef.nameLocked;
        cacheEnabled = valueDef.cacheEnabled;
        valueName = valueDef.valueName;
        bitOffset = valueDef.bitOffset;

        if (valueDef.subProperties != null)
        {
            subProperties = new PropertyConverter[valueDef.subProperties.length];
            ArrayBase.copyArray(ArrayBase.wrap(valueDef.subProperties), 0, ArrayBase.wrap(subProperties), 0, subProperties.length);
        }

        if (valueDef.cachedValues != null) {
            cachedValues = new Dictionary<String, PropertyValue>(valueDef.cachedValues);
        }

        if (valueDef.nameAliases != null) {
            nameAliases = new Dictionary<String, String>(valueDef.nameAliases);
        }
    }

    public final void setCacheEnabled(boolean value) {
        cacheEnabled = value;
    }

    public final void setNameAlias(String sourceName, String translatedName) {
        if (nameAliases == null) {
            nameAliases = new Dictionary<String, String>();
        }

        nameAliases.set_Item(sourceName, translatedName);
    }

    public final void addCachedValue(String name, PropertyValue value) {
        if (cachedValues == null) {
            cachedValues = new Dictionary<String, PropertyValue>();
        }

        cachedValues.set_Item(name, value);
    }

    /**
     * The base always throws; a converter that takes sub-properties has to override this method
     * and newSubproperty.
     */
    public void addSubproperty(PropertyConverter propertyConverter) {
        throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unable to add subproperties ",
                ObjectEquality.getType(this).getName()));
    }

    public PropertyConverter newSubproperty(int newTypeId) {
        throw new com.aspose.slides.exceptions.Exception("Unable to add subproperties");
    }

    public final void appendSubProperty(PropertyConverter propertyConverter) {
        if (subProperties == null) {
            subProperties = new PropertyConverter[3];
        }

        // Fills the first empty slot. When all three slots are taken, the converter is not stored.
        for (int i = 0; i < subProperties.length; i++) {
            if (subProperties[i] == null) {
                subProperties[i] = propertyConverter;
                break;
            }
        }
    }

    public final void setChildResolver(ChildResolver newVal) {
        this.childResolver = newVal;
    }

    public final void setValueName(String valueName) {
        this.valueName = valueName;
    }

    /**
     * A locked name makes resolveCachedValue parse it on every call instead of keeping the result.
     */
    public final void setValueNameAndLock(String valueName, boolean locked) {
        this.valueName = valueName;
        this.nameLocked = locked;
    }

    public final void setBitOffset(int bitOffset) {
        this.bitOffset = bitOffset;
    }

    public final void setFallbackAllowed(boolean value) {
        this.fallbackAllowed = value;
    }

    public final void setCustomResolver(CustomResolver resolver) {
        customResolver = resolver;
    }

    public PropertyValue getDefaultValue() {
        return null;
    }

    public final PropertyValue findValue(ResolveContext context, boolean inherit) {
        PropertyValue value = null;

        if (customResolver != null && customResolver.accepts(context)) {
            value = customResolver.resolve(context);
        } else {
            // findValueFromSource only yields something when a custom resolver exists, which on
            // this path means one that did not accept the context.
            value = context.findById(typeId);
            if (value == null) {
                value = findValueFromChildren(context);
            }

            if (value == null) {
                value = findValueFromSource(context);
            }
        }

        if (value == null && inherit) {
            ResolveContext parentContext = context.getParent();

            // Inheritance goes through the parent's resolveProperty and only happens when caching
            // is enabled. With no parent, the null result stands.
            if (parentContext != null && (isCacheEnabled())) {
                value = parentContext.resolveProperty(typeId, true, false);
            }
        }
        return value;
    }

    public PropertyValue getValueOrInherit(int outputId, ResolveContext context, boolean inherit,
                                           boolean resolveWithParseIfFailed) {
        PropertyValue value = findValue(context, inherit);
        // valueName is parsed, through resolveCachedValue, only when lookup and inheritance both
        // give null.
        if (value == null && resolveWithParseIfFailed) {
            value = resolveCachedValue(context);
        }
        return value;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public BitSource createBitValue(ResolveContext context) {
        return bitOffset == -1 ? null : new BitValueImpl(context, bitOffset);
    }

    public final PropertyValue getSubValue(PropertyValue root, int id) {
        return ((SubValues)root.getBoxedValue()).getValue(id);
    }

    public PropertyValue setSubValue(PropertyValue root, int id, PropertyValue value) {
        ((SubValues)root.getBoxedValue()).setValue(id, value, false);
        return root;
    }

    public PropertyValue resolveCachedValue(ResolveContext context) {
        // Returned even when the context differs from the one used for the first parse.
        if (cachedResult != null) {
            return cachedResult;
        }

        PropertyValue result = parseValue(context, valueName, context.getFormat());
        if (!nameLocked) {
            cachedResult = result;
        }
        return result;
    }

    public PropertyValue parseValue(ResolveContext context, String input, FormatInfo formatInfo) {
        try {
            PropertyValue result = null;

            String name = input;

            if (StringExtensions.areEqual(name, "inherit")) {
                // the low 9 bits select the root property, the higher bits a sub-value of it
                result = context.getRootValue(typeId & 0x1ff);
                // For typeId 0x205 the root id is 0x005, and since the higher bits give 0x200,
                // sub-value 0x200 of that root is taken.
                if ((typeId & ~0x1ff) != 0) {
                    result = this.getSubValue(result, typeId & ~0x1ff);
                }
            } else {
                // Names are normalized and then mapped through aliases before the cache lookup, so
                // a cache key must be the alias target.
                name = translateName(StringExtensions.normalize(name));
                result = getCachedValue(name);
            }

            if (result == null) {
                // Also reached for "inherit" when the root has no value; in that case the text
                // "inherit" itself is read.
                result = ElementReader.read(name, new ReaderContext(this, context));
            }

            if (result != null) {
                result = convertValue(result, context, formatInfo);
            }

            // Input that ElementReader cannot read, or that convertValue turns into null, ends in
            // a ResolveException.
            if (result == null) {
                throw new ResolveException(
                        StringExtensions.concat("No conversion defined ", name));
            }

            return result;
        }
        catch (ResolveException resolveException) {
            // Before rethrowing, the exception is tagged with the culture name, when a format is
            // given, and with this property's name.
            if (formatInfo != null) resolveException.setCultureName(formatInfo.getCultureName());
            resolveException.setCode(getTypeName());
            throw resolveException;
        }
    }

    public PropertyValue applyValue(PropertyValue value, int id, ResolveContext context, String name,
                                    FormatInfo formatInfo) {
        return value;
    }

    public final PropertyValue resolveChildValue(ResolveContext context, PropertyValue value,
                                                 FormatInfo formatInfo) {
        // Unlike parseValue, this converts the value first and only tries names when conversion
        // gives null.
        PropertyValue result = convertValue(value, context, formatInfo);
        if (result == null) {
            String text = value.getStringValue();
            if (text != null) {
                // The cache is tried with the raw text, without normalization or alias
                // translation.
                result = getCachedValue(text);

                if (result == null) {
                    String newName = translateName(text);
                    // ElementReader is only used when an alias changes the text, so unaliased text
                    // that is not cached leaves the result null.
                    if (!StringExtensions.areEqual(newName, text)) {
                        result = convertValue(ElementReader.read(newName, new ReaderContext(this, context)),
                                context, formatInfo);
                    }
                }
            }
        }

        return result;
    }

    public PropertyValue getCachedValue(String name) {
        if (cachedValues != null && cachedValues.containsKey(name)) {
            return cachedValues.get_Item(name);
        }
        return null;
    }

    public final String translateName(String name) {
        if (nameAliases != null && nameAliases.containsKey(name)) {
            String translated = nameAliases.get_Item(name);
            // An alias mapped to null falls back to the original name.
            return translated != null ? translated : name;
        }

        return name;
    }

    public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
        return null;
    }

    protected PropertyValue convertFallback(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
        return null;
    }

    protected PropertyValue findValueFromSource(ResolveContext context) {
        return customResolver != null ? customResolver.resolve(context) : null;
    }

    public final PropertyValue findValueFromChildren(ResolveContext context) {
        if (subProperties == null) {
            return null;
        }

        int innerCount = subProperties.length;
        for (int i = 0; i < innerCount; i++) {
            if (subProperties[i] == null) {
                break;
            }

            PropertyConverter subProperty = subProperties[i];
            PropertyValue subValue = context.findById(subProperty.typeId);
            if (subValue != null) {
                // The sub-property's child resolver receives this converter's id and this
                // converter as the default; CompositeResolver, for example, converts the children
                // with it.
                PropertyValue result = subProperty.childResolver.resolve(getTypeId(), subValue, this, context);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    public final String getTypeName() {
        return PropertyNames.nameOf(typeId);
    }

    @Override
    public final Object clone() {
        return cloneInternal();
    }

    protected Object cloneInternal() {
        try {
            // Object.clone makes a shallow copy, so the arrays and dictionaries stay shared with
            // the clone. The subclass must implement Cloneable; otherwise the
            // CloneNotSupportedException is rethrown as an IllegalStateException.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
