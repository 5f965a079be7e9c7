// Stand-in for Drive's MetadataChangeSet: the title of a file to create.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    final String title;

    private MetadataChangeSet(String title) {
        this.title = title;
    }

    public static final class Builder {

        private String title;

        /** setTitle */
        public Builder b(String title) {
            this.title = title;
            return this;
        }

        /** setMimeType: the app folder keeps no MIME types. */
        public Builder a(String mimeType) {
            return this;
        }

        /** build */
        public MetadataChangeSet a() {
            return new MetadataChangeSet(title);
        }
    }
}
