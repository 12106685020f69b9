/*
 * Splits a list into consecutive pages of size items and copies each page into its own ArrayList,
 * so the pages do not depend on the source list.
 */
package com.zalvaren.shoppingguide.util.collection.list;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /** 按size个一组分割, 最后一组可以不满 */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> pages = new ArrayList<>();
        // For example, 5 items with size 2 start pages at 0, 2 and 4, which gives pages of 2, 2
        // and 1 items.
        for (int i = 0; i < list.size(); i += size) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return pages;
    }
}
