// Stand-in for App Inventor's Component: a part of a screen, which can raise events.
package com.google.appinventor.components.runtime;

public interface Component {
}
