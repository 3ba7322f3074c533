// Stand-in for the resource class of Drake Net (com.drake.net.R), written from the app's calls: the app reads only
// R.id.content. In a built app every library's R.id fields carry the merged app ids, so content is the app's own
// id "content" (the one its layouts give with @+id/content), not a number picked here.
package com.drake.net;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int content = cc.topop.sellevan.R.id.content;
    }
}
