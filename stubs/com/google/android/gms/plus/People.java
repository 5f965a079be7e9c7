// Stand-in for the Google+ people API: Google+ is gone, so every load succeeds with no person.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;

/**
 * Every load succeeds with an empty PersonBuffer, whatever IDs are asked for, unlike Google+,
 * which returns the people it finds.
 */
public final class People {

    public static final class LoadPeopleResult implements Result {

        private final PersonBuffer personBuffer;

        LoadPeopleResult(PersonBuffer personBuffer) {
            this.personBuffer = personBuffer;
        }

        @Override
        public Status getStatus() {
            return new Status(CommonStatusCodes.SUCCESS, "Success");
        }

        public PersonBuffer getPersonBuffer() {
            return personBuffer;
        }
    }

    People() {
    }

    public PendingResult<LoadPeopleResult> load(GoogleApiClient client, String... personIds) {
        return new PendingResult<>(new LoadPeopleResult(new PersonBuffer(new ArrayList<>())));
    }
}
