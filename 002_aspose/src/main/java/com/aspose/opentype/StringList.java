package com.aspose.opentype;

import java.util.ArrayList;

/**
 * ArrayList of strings whose addString and getString delegate straight to add and get.
 */
class StringList extends ArrayList<String> {
    public void addString(String val) {
        super.add(val);
    }

    public String getString(int index) {
        return super.get(index);
    }
}
