/*
 * Holds the distinct names of a font entry and the first name registered for each locale id.
 * addName feeds both maps, while containsName and equals test membership. getDefaultName picks an
 * English-locale name, falling back to the first non-empty name seen.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class LocaleNameMap {
    /**
     * Keeps the first name per locale id; later addName calls with the same id do not replace it.
     */
    private Dictionary<Integer, String> nameByLcid = new Dictionary<Integer, String>();

    /**
     * Used as a set: each name maps to itself, so duplicates are stored once.
     */
    private Dictionary<String, String> names = new Dictionary<String, String>();

    public LocaleNameMap() {
    }

    public LocaleNameMap(String name) {
        // Registers the name under the first locale id that getDefaultName looks for.
        addName(name, 0x0409);
    }

    public final void addName(String name, int lcid) {
        if (!(names.containsKey(name)))
            names.addItem(name, name);

        if (!(nameByLcid.containsKey(lcid)))
            nameByLcid.addItem(lcid, name);
    }

    public final boolean containsName(String name) {
        return names.containsKey(name);
    }

    public final String[] getNames() {
        String[] nameArray = new String[names.getKeys().size()];
        {
            int i = 0;
            {
            	Iterator<String> iterator = names.getKeys().iterator();
                try {
                	while (iterator.hasNext()) {
                		String name = iterator.next();
                		nameArray[i++] = name;
                	}
                } finally {
                	if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        return nameArray;
    }

    public final String getDefaultName() {
        String defN = com.aspose.slides.ms.System.StringExtensions.EMPTY;

        {
        	Iterator<Integer> iterator = nameByLcid.getKeys().iterator();
        	try {
        		while (iterator.hasNext()) {
        			// defN takes the first non-empty name in the order the key collection yields
        			// ids. It is returned only when none of the listed English ids occurs, and an
        			// empty map yields the empty string.
        			int lcid = ValueConverter.castNonNull(iterator.next(), int.class).intValue();
        			if (StringExtensions.isNullOrEmpty(defN))
        				defN = nameByLcid.get_Item(lcid);

        			switch (lcid) {
        			case 0x0409: // En-US
        			case 0x0C09: // En-AU
        			case 0x0809: // En-GB
        			case 0x1009: // En-CA
        			case 0x1409: // En-NZ
        				return nameByLcid.get_Item(lcid);
        			}
        		}
        	} finally {
        		if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
        			((IDisposable) iterator).dispose();
        		}
        	}
        }

        return defN;
    }

    @Override
        public boolean equals(Object objToCompare) {
            // A String compares equal when it is one of the stored names, so map.equals(s) is true
            // once s was added by addName; any other object needs reference identity.
            String name = ValueConverter.castTo(objToCompare, String.class);
    
            if (name != null) {
                return containsName(name);
            }
    
        return ObjectEquality.referenceEquals(this, objToCompare);
    }
}
