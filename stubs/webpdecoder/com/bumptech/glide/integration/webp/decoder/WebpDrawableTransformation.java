// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation), written
// from the app's calls: applies a Bitmap transformation to a WebpDrawable (to its first frame, and it is kept as
// the drawable's frame transformation).
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class WebpDrawableTransformation implements Transformation<WebpDrawable> {

    private final Transformation<Bitmap> wrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource<WebpDrawable> transform(Context context, Resource<WebpDrawable> resource, int outWidth, int outHeight) {
        WebpDrawable drawable = resource.get();
        Bitmap first = drawable.getFirstFrame();
        Bitmap transformed = null;
        if (first != null) {
            Resource<Bitmap> firstResource = BitmapResource.obtain(first, Glide.get(context).getBitmapPool());
            // The untransformed first frame is not recycled here, even when the transformation
            // returns a new bitmap; the library's transformation recycles it in that case.
            Resource<Bitmap> result = wrapped.transform(context, firstResource, outWidth, outHeight);
            transformed = result.get();
        }
        drawable.setFrameTransformation(wrapped, transformed);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebpDrawableTransformation && wrapped.equals(((WebpDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
