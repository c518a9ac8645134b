/*
 * ArrayList of ChangeListener whose addItem and removeItem simply delegate to add and remove.
 */
package com.aspose.opentype;

import java.util.ArrayList;

class ItemList2 extends ArrayList<ChangeListener> {

    public boolean addItem(ChangeListener item) {

        return super.add(item);
    }

    public void removeItem(ChangeListener item) {

        super.remove(item);
    }

}
