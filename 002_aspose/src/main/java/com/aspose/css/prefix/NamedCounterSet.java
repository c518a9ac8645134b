/*
 * Maps counter names to NamedCounter objects and iterates over the counters. add and addEntry
 * insert without checking whether the name is already present, while getOrAdd checks contains
 * first and so creates a missing counter at 0. copy gives a set whose counters are fresh copies,
 * so changing a counter in one set leaves the other set unchanged.
 */
package com.aspose.css.prefix;

public class NamedCounterSet implements com.aspose.slides.Collections.Generic.IGenericEnumerable<NamedCounter>
{
    private com.aspose.slides.Collections.Generic.Dictionary<String, NamedCounter> entries = new com.aspose.slides.Collections.Generic.Dictionary<String, NamedCounter>();
    
    public void add(String name)
    {
        addEntry(name, 0);
    }
    
    public void addEntry(String name, int value)
    {
        this.entries.addItem(name, new NamedCounter(name, value));
    }
    
    public boolean contains(String name)
    {
        return this.entries.containsKey(name);
    }
    
    public NamedCounter get(String name)
    {
        return this.entries.get_Item(name);
    }
    
    public NamedCounter getOrAdd(String name)
    {
        if (!contains(name))
        {
            add(name);
        }
        return get(name);
    }
    
    public NamedCounterSet copy()
    {
        NamedCounterSet result = new NamedCounterSet();
        // This replaces the dictionary the field initializer already created, so the result starts
        // with an empty map either way.
        result.entries = new com.aspose.slides.Collections.Generic.Dictionary<String, NamedCounter>();
        for (NamedCounter counter : this.entries.getValues())
        {
            result.entries.addItem(counter.getName(), counter.copyNamed());
        }
        return result;
    }
    
    @Override
    public com.aspose.slides.Collections.Generic.IGenericEnumerator<NamedCounter> iterator()
    {
        return this.entries.getValues().iterator();
    }
    
    @com.aspose.slides.ms.lang.Explicit
    public com.aspose.slides.Collections.IEnumerator enumerator()
    {
        return iterator();
    }
}
