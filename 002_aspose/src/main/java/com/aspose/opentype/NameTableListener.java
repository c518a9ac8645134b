/*
 * Creating one installs a HandlerAdapter around it as the given NameTable's listener, replacing
 * any listener already set.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.EventArgs;

class NameTableListener extends MulticastDelegate<EventArgs> {
    final NameTable nameTable;

    NameTableListener(NameTable nameTable) {
        this.nameTable = nameTable;
        nameTable.listener = new HandlerAdapter(this);
    }
}
