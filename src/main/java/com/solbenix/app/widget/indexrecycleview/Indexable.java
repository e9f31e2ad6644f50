package com.solbenix.app.widget.indexrecycleview;

/**
 * A list item that belongs to one letter group of an index.
 */
public interface Indexable {
    /**
     * Rows are grouped by the first character; a null ends its group.
     */
    String getIndex();
}
