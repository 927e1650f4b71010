// Stand-in for App Inventor's Image: an ImageView showing a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$layout().getContext()));
    }

    /**
     * A missing asset throws here; App Inventor's Image catches and logs it.
     */
    public void Picture(String path) throws IOException {
        try (InputStream picture = view.getContext().getAssets().open(path)) {
            ((ImageView) view).setImageDrawable(Drawable.createFromStream(picture, path));
        }
    }
}
