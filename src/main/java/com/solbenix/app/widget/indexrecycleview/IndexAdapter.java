package com.solbenix.app.widget.indexrecycleview;

/**
 * An adapter whose rows can be read as index items, so decorations can tell the groups apart.
 */
public interface IndexAdapter {
    /**
     * position must be less than the adapter's item count.
     */
    Indexable getItem(int position);
}
