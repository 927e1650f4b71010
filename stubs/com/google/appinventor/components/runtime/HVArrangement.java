// Stand-in for App Inventor's HVArrangement: a container component laid out in a LinearLayout.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    HVArrangement(ComponentContainer container, int orientation) {
        super(container, new LinearLayout(container.$layout().getContext()));
        ((LinearLayout) view).setOrientation(orientation);
    }

    @Override
    public ViewGroup $layout() {
        return (ViewGroup) view;
    }
}
