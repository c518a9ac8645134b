/*
 * Keeps PathRecord objects in insertion order inside a library List and delegates each operation
 * to it. It adds helpers that append another PointList or an array.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

final class PointList {
    // 存储 PathRecord 对象的列表
    private List<PathRecord> items;

    // 获取点列表中点的数量
    public int size() {
        return this.items.size();
    }

    // 获取点列表的容量
    public int capacity() {
        return this.items.getCapacity();
    }

    // 设置点列表的容量
    public void setCapacity(int n) {
        this.items.setCapacity(n);
    }

    // 获取指定索引处的 PathRecord 对象
    public PathRecord itemAt(int n) {
        return this.items.get_Item(n);
    }

    // 设置指定索引处的 PathRecord 对象
    public void setItemAt(int n, PathRecord value) {
        this.items.set_Item(n, value);
    }

    // 默认构造函数，初始化空的点列表
    public PointList() {
        this.items = new List<PathRecord>();
    }

    // 构造函数，指定初始容量
    public PointList(int n) {
        this.items = new List<PathRecord>(n);
    }

    // 向点列表中添加项
    public void add(PathRecord item) {
        this.items.addItem(item);
    }

    // 添加另一个点列表中的所有项
    public void addAll(PointList value) {
        // value.size() is read on every pass. Records are appended by reference in source order,
        // so both lists then share the same PathRecord objects.
        for (int i = 0; i < value.size(); i++) {
            this.items.addItem(value.itemAt(i));
        }
    }

    // 从点列表中删除指定项
    public void remove(PathRecord item) {
        this.items.removeItem(item);
    }

    // 删除指定索引处的项
    public void removeAt(int n) {
        // The items after n move down one index, so a caller that removes while walking forward
        // must revisit index n.
        this.items.removeAt(n);
    }

    // 对点列表进行排序
    public void sort(Comparator<PathRecord> comparator) {
        this.items.sort(comparator);
    }

    // 添加一组 PathRecord 对象
    public void addRange(PathRecord[] value) {
        // A null array throws NullPointerException on value.length before anything is added.
        // Otherwise, elements are appended in array order.
        for (int i = 0; i < value.length; i++) {
            this.items.addItem(value[i]);
        }
    }

    // 在指定索引处插入项
    public void insert(int n, PathRecord item) {
        this.items.insertItem(n, item);
    }

    // 清空点列表
    public void clear() {
        this.items.clear();
    }
}
