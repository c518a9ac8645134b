/*
 * Builds a tree of bookmark nodes from a bookmark tree and tracks which bookmark names still wait
 * for a target page. Each node keeps a map from a pending key to the nodes that need it; adding a
 * child registers the child's own name plus every key still pending inside the child, so
 * unresolved keys bubble up to the root. Resolution goes the other way: removeRecursive on a key
 * walks down through the registered dependents, sets the page on the node whose name matches, and
 * drops the key at each level. The root stays non-empty until every registered key has been
 * resolved.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.bookmarks.Bookmark;
import com.aspose.slides.internal.bookmarks.BookmarkTree;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.layout.Page;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class BookmarkNode extends DocumentItem implements Resolvable {
    /**
     * Kept in insertion order, so children follow the order of the source bookmarks.
     */
    private List<BookmarkNode> children = new List<BookmarkNode>();
    private String title = null;
    private boolean expanded = true;
    private String name;
    private Page targetPage = null;
    // keys that still wait for a page, each with the nodes that need it
    private Dictionary<String, List<BookmarkNode> > unresolved = new Dictionary<String, List<BookmarkNode> >();

    /**
     * Builds the root from a tree. Each top-level bookmark is turned into a full subtree first, so
     * its pending keys are already known when it is added here.
     */
    public BookmarkNode(BookmarkTree tree)
    {
        name = null;
        phase = 2;
        expanded = true;
        for (int i = 0; i < tree.getBookmarks().size(); i++)
        {
            addChild(createNode((Bookmark)tree.getBookmarks().get_Item(i)));
        }
    }

    /**
     * Copies title, expanded state and name only; children are attached by createNode.
     */
    public BookmarkNode(Bookmark bookmark)
    {
        title = bookmark.getTitle();
        expanded = bookmark.isExpanded();
        name = bookmark.getName();
    }

    /**
     * Appends the node to the list for that key, creating the list the first time the key is seen,
     * so one key can have several dependents.
     */
    private void register(String string,BookmarkNode option)
    {
        // One-element array used as an out parameter for tryGetValue.
        List<BookmarkNode>[] holder = (List<BookmarkNode>[]) new List[] { null };
        boolean flag = !unresolved.tryGetValue(string, holder);
        List<BookmarkNode> list = holder[0];

        if (flag)
        {
            list = new List<BookmarkNode>();
            unresolved.addItem(string,list);
        }
        list.addItem(option);
    }
    public BookmarkNode() {
        name = null;
        phase = 2;
        expanded = true;
    }

    public final String getName() {
        return name;
    }

    /**
     * Only a child without a page is registered, under its own name and under each key its subtree
     * still waits for. For example, with A holding child B named "b", A's map has "b"; adding A to
     * the root registers "a" and "b" there.
     */
    public final void addChild(BookmarkNode child) {
       children.addItem(child);
       if (child.targetPage == null) {
           register(child.getName(), child);
           String[] strArr = child.getKeys();
           for (String str : strArr) 
               register(str, child);
       }
    }

   /**
    * True when nothing is pending, including when the map is null.
    */
   @Override
    public final boolean isEmpty() {
        return unresolved == null || unresolved.size() == 0;
    }

   /**
    * Returns the pending keys of this node; addChild uses this to lift a child's keys into its
    * parent.
    */
   @Override
    public final String[] getKeys() {
        String[] keys = new String[unresolved.getKeys().size()];
       unresolved.getKeys().copyTo(ArrayBase.wrap(keys), 0);
        return keys;
    }

   /**
    * Resolves one key for this subtree and takes the first page of the list, so the list must hold
    * at least one page when the name matches. With the A/B example, root.removeRecursive("b")
    * calls A, A calls B, B takes the page, and "b" is removed at all three levels.
    */
   @Override
    public final void removeRecursive(String str, List<Page> page) {
        if (StringExtensions.areEqual(str, name)) {
            this.targetPage = page.get_Item(0);
        }
        List<BookmarkNode>[] optionArr = new List[]{(List<BookmarkNode>) null};
        boolean found = unresolved.tryGetValue(str, optionArr);
        List<BookmarkNode> dependents = optionArr[0];
        if (found) {
            Iterator iterator = dependents.iterator();
            try {
                while (iterator.hasNext()) {
                    ((Resolvable) iterator.next()).removeRecursive(str, page);
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        // Runs whether or not the key was found, so resolving an unknown key leaves the map
        // unchanged.
        unresolved.removeItemByKey(str);
    }

   @Override
    public String getCategoryName()    
    {
        return "Bookmarks";
    }

   /**
    * Depth-first: children are added to the new node before it is returned, so its map already
    * holds the keys of its whole subtree.
    */
   private BookmarkNode createNode(Bookmark bookmark)
   {
       BookmarkNode option = new BookmarkNode(bookmark);
       for (int i = 0; i < bookmark.getChildren().size(); i++) 
       {
           option.addChild(createNode((Bookmark)bookmark.getChildren().get_Item(i)));
       }
       return option;
   }}
