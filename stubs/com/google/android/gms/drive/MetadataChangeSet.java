// Stand-in for Drive's MetadataChangeSet: the title and MIME type of a file to create.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    final String title;
    final String mimeType;

    private MetadataChangeSet(String title, String mimeType) {
        this.title = title;
        this.mimeType = mimeType;
    }

    public static final class Builder {

        private String title;
        private String mimeType;

        /** setTitle */
        public Builder b(String title) {
            this.title = title;
            return this;
        }

        /** setMimeType */
        public Builder a(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        /** build */
        public MetadataChangeSet a() {
            return new MetadataChangeSet(title, mimeType);
        }
    }
}
