package com.wellemex.librecyclerview.adapter;

/**
 * Receives a tap on a list row with its position and item.
 */
public interface BaseBindingItemPresenter<T> {
    void onItemClick(int position, T item);
}
