// Stand-in for the Google+ API: its people API finds no person.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

    /** API */
    public static final Api<Void> b = new Api<>("Plus.API");
    /** PeopleApi */
    public static final People e = new People();
}
