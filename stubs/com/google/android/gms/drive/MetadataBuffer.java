// Stand-in for Drive's MetadataBuffer: the Metadata of a folder listing.
package com.google.android.gms.drive;

import java.util.List;

public final class MetadataBuffer {

    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Metadata get(int index) {
        return items.get(index);
    }

    public void release() {
        items.clear();
    }
}
