// Stand-in for RateThisApp: init keeps the config of the rate dialog's string ids.
package com.kobakei.ratethisapp;

public class RateThisApp {

    private static Config config;

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static class Config {

        private int titleId;
        private int messageId;
        private int yesButtonTextId;
        private int noButtonTextId;
        private int cancelButtonTextId;

        /** Title string id. */
        public void a(int titleId) {
            this.titleId = titleId;
        }

        /** Message string id. */
        public void b(int messageId) {
            this.messageId = messageId;
        }

        /** Rate-now button string id. */
        public void c(int yesButtonTextId) {
            this.yesButtonTextId = yesButtonTextId;
        }

        /** No-thanks button string id. */
        public void d(int noButtonTextId) {
            this.noButtonTextId = noButtonTextId;
        }

        /** Later button string id. */
        public void e(int cancelButtonTextId) {
            this.cancelButtonTextId = cancelButtonTextId;
        }
    }
}
