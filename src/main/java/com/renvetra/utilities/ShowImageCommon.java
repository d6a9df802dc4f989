package com.renvetra.utilities;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * show image from url img
 */

public class ShowImageCommon {


    public static void showImage(Context context, String urlImg, int placeholder, int error, ImageView imageView) {
        // Glide loads in the background; the placeholder shows until the load ends, and a failed
        // load shows the error drawable.
        Glide.with(context)
                .load(urlImg)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);

    }
}
