package org.cocos2dx.lib;

public final class R {
    private R() {
        // Prevents initialization of the class.
    }

    /**
     * R.string class.
     */
    public static final class string {
        public static final int send;
        public static final int done;
        public static final int next;
        public static final int search;
        public static final int go;

        private string() {
            // Prevents initialization.
        }

        static {
            send = 2131361973;
            done = 2131361948;
            next = 2131361963;
            search = 2131361971;
            go = 2131361959;
        }
    }
}
