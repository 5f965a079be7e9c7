// Stand-in for Google+'s Person: a person's cover and its photo.
package com.google.android.gms.plus.model.people;

public interface Person {

    Cover getCover();

    interface Cover {

        CoverPhoto getCoverPhoto();

        interface CoverPhoto {
            String getUrl();
        }
    }
}
