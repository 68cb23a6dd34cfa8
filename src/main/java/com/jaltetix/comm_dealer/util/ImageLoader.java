/*
 * Loads an image URI into a view, using Fresco's setImageURI for a SimpleDraweeView and Glide for
 * any other ImageView. The other two public methods are aliases of load.
 */
package com.jaltetix.comm_dealer.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoader {

    public static void load(ImageView view, Uri uri) {
        // A null view is ignored without error.
        if (view == null) {
            return;
        }
        // SimpleDraweeView runs its own image pipeline, so it takes the URI directly instead of
        // going through Glide.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(uri);
        } else {
            Glide.with(view).load(uri).into(view);
        }
    }

    public static void loadImage(ImageView view, Uri uri) {
        load(view, uri);
    }

    public static void setImageUri(ImageView view, Uri uri) {
        load(view, uri);
    }
}
