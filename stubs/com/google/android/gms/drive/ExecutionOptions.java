// Stand-in for Drive's ExecutionOptions: the local Drive applies every change at once, so there are no options to set.
package com.google.android.gms.drive;

public final class ExecutionOptions {

    private ExecutionOptions() {
    }

    public static final class Builder {

        public ExecutionOptions build() {
            return new ExecutionOptions();
        }
    }
}
