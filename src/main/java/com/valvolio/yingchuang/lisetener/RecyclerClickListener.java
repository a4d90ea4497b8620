/*
 * Callback for a list item's click and long click, given the item and its position.
 */
package com.valvolio.yingchuang.lisetener;

public interface RecyclerClickListener {
    <T> void recyclerOnItemClick(T t, int position);

    <T> void recyclerOnLongItemClick(T t, int position);
}
