// Stand-in for FinestWebView: the builder takes its settings (a browser shows the page as it is) and shows a link through an ACTION_VIEW intent.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FinestWebView {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Status bar colour. */
        public Builder statusBarColor(int color) {
            return this;
        }

        /** Toolbar colour. */
        public Builder toolbarColor(int color) {
            return this;
        }

        /** Icon colour resource. */
        public Builder iconDefaultColorRes(int colorRes) {
            return this;
        }

        /** Title colour resource. */
        public Builder titleColorRes(int colorRes) {
            return this;
        }

        /** Default title. */
        public Builder titleDefault(String title) {
            return this;
        }

        public Builder a(boolean on) {
            return this;
        }

        public Builder b(boolean on) {
            return this;
        }

        public Builder c(boolean on) {
            return this;
        }

        public Builder d(boolean on) {
            return this;
        }

        public Builder e(boolean on) {
            return this;
        }

        public Builder f(boolean on) {
            return this;
        }

        public Builder g(boolean on) {
            return this;
        }

        public Builder h(boolean on) {
            return this;
        }

        public Builder i(boolean on) {
            return this;
        }

        /**
         * Shows the link: it opens in whatever handles ACTION_VIEW, in a new task when the context
         * is not an activity.
         */
        public void show(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
