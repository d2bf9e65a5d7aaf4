// Stand-in for com.miderio.recycler.item.BaseItem (the renamed recycler kit).
package com.miderio.recycler.item;

/** One row of a BaseAdapter list, carrying its data. */
public class BaseItem<T> {
    private final T data;

    public BaseItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
