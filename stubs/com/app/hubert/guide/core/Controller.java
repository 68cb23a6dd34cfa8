// Stand-in for the NewbieGuide overlay controller (com.app.hubert.guide.core.Controller; its remove method under the short name b() the app calls): not served by Maven Central; it draws no overlay, so removing it (b()) has nothing to take down.
package com.app.hubert.guide.core;

public class Controller {
    public void b() {
    }
}
