/*
 * Feeds images to ImageWatcher through Glide. Each load request starts a Glide load of the URI and
 * relays its start, success and failure events to the watcher's callback.
 */
package cc.topop.sellevan.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.topop.sellevan.ui.widget.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class SimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final int position, final ImageWatcher.LoadCallback loadCallback) {
        // Only the success event carries the position, so the callback can match the finished
        // drawable to the image it was requested for. Start and failure pass just the placeholder
        // or error drawable.
        Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                loadCallback.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                loadCallback.onResourceReady(resource, position);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loadCallback.onLoadFailed(errorDrawable);
            }
        });
    }
}
