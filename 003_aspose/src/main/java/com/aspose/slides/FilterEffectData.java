package com.aspose.slides;

/**
 * Effect data of a filter behavior: the property list of the transition filter, kept as the text
 * read from the file (null when absent) and written back unchanged.
 */
class FilterEffectData extends EffectEffectiveData {
    private String propertyList;

    String getPropertyList() {
        return propertyList;
    }

    void setPropertyList(String value) {
        propertyList = value;
    }
}
