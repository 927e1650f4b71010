// Stand-in for App Inventor's ComponentContainer: what components are made inside of.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface ComponentContainer {
    /** The view that the views of the components made inside this container go into. */
    ViewGroup $layout();
}
