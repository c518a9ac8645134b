package com.aspose.css.converters;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The table of keyword converters, keyed by the value type each converts. An entry is added under
 * the key given and also under the type the converter itself declares (its AbstractHandler type
 * argument), when that differs and is not taken yet, so a lookup by either type finds it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class ConverterTable extends Dictionary<ParameterType, Converter>
{
    @Override
    public void addItem(ParameterType key, Converter value)
    {
        super.addItem(key, value);
        if (value instanceof AbstractHandler)
        {
            ParameterType own = TypeConverter.typeOf(AbstractHandler.getElementType(value.getClass()));
            if (!own.equals(key) && !containsKey(own))
            {
                super.addItem(own, value);
            }
        }
    }
}
