// Stand-in for Drive's MetadataChangeSet: the title of a file to create.
package com.google.android.gms.drive;

public final class MetadataChangeSet {

    final String title;

    private MetadataChangeSet(String title) {
        this.title = title;
    }

    public static final class Builder {

        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The app folder keeps no MIME types. */
        public Builder setMimeType(String mimeType) {
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(title);
        }
    }
}
