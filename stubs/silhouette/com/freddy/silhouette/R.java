// Stand-in for the resource class of Silhouette (com.freddy.silhouette.R), written from the app's calls: the app
// reads only R.id.container. In a built app every library's R.id fields carry the merged app ids, so container is
// the app's own id "container" (the id its layouts give with @+id/container) rather than a number picked here,
// which could clash with another id or match no view.
package com.freddy.silhouette;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int container = cc.topop.sellevan.R.id.container;
    }
}
