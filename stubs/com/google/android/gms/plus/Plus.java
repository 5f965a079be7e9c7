// Stand-in for the Google+ API: its people API finds no person.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class Plus {

    public static final Api<Void> API = new Api<>("Plus.API");
    public static final People PeopleApi = new People();
}
