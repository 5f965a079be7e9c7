// Stand-in for FinestWebView: the builder keeps its settings and shows a link through an ACTION_VIEW intent.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

public class FinestWebView {

    public static class Builder {

        private final Context context;
        private int statusBarColor;
        private int toolbarColor;
        private String title;
        private int titleColorRes;
        private int iconColorRes;
        /** The web view's on/off options, a to i, in the order of their setters' letters. */
        private final boolean[] options = new boolean[9];

        public Builder(Context context) {
            this.context = context;
            Arrays.fill(options, true);
        }

        /** Status bar colour. */
        public Builder a(int color) {
            statusBarColor = color;
            return this;
        }

        /** Toolbar colour. */
        public Builder b(int color) {
            toolbarColor = color;
            return this;
        }

        /** Icon colour resource. */
        public Builder c(int colorRes) {
            iconColorRes = colorRes;
            return this;
        }

        /** Title colour resource. */
        public Builder d(int colorRes) {
            titleColorRes = colorRes;
            return this;
        }

        /** Default title. */
        public Builder a(String title) {
            this.title = title;
            return this;
        }

        public Builder a(boolean on) {
            return option(0, on);
        }

        public Builder b(boolean on) {
            return option(1, on);
        }

        public Builder c(boolean on) {
            return option(2, on);
        }

        public Builder d(boolean on) {
            return option(3, on);
        }

        public Builder e(boolean on) {
            return option(4, on);
        }

        public Builder f(boolean on) {
            return option(5, on);
        }

        public Builder g(boolean on) {
            return option(6, on);
        }

        public Builder h(boolean on) {
            return option(7, on);
        }

        public Builder i(boolean on) {
            return option(8, on);
        }

        private Builder option(int index, boolean on) {
            options[index] = on;
            return this;
        }

        /**
         * Shows the link: it opens in whatever handles ACTION_VIEW, in a new task when the context
         * is not an activity.
         */
        public void b(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
