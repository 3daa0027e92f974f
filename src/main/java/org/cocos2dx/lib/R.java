package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
    
        public static final int done = 2131492915;

        public static final int go = 2131492934;

        public static final int next = 2131493041;

        public static final int search = 2131493047;

        public static final int send = 2131493049;

    }
}
