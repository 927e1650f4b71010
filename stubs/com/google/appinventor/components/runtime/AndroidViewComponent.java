// Stand-in for App Inventor's AndroidViewComponent: a component shown by one Android view, which is
// added to its container's view when the component is made.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    protected final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        this.view = view;
        container.$layout().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** -2 fills the parent, -1 is automatic, any other value is in pixels. */
    public void Width(int width) {
        view.getLayoutParams().width = layoutSize(width);
        view.requestLayout();
    }

    public void Height(int height) {
        view.getLayoutParams().height = layoutSize(height);
        view.requestLayout();
    }

    private static int layoutSize(int size) {
        // Percent sizes (-1000 and below) pass through as pixels here, unlike App Inventor.
        return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
    }
}
