// Stand-in for Google+'s Person: a person's cover and its photo, and a copy of it kept past its buffer.
package com.google.android.gms.plus.model.people;

public interface Person {

    /** A copy that stays valid once its buffer is closed. */
    Person freeze();

    Cover getCover();

    interface Cover {

        CoverPhoto getCoverPhoto();

        interface CoverPhoto {
            String getUrl();
        }
    }
}
