// Stand-in for the NewbieGuide overlay controller (com.app.hubert.guide.core, under the short name the app calls): not served by Maven Central; it draws no overlay, so removing it (b()) has nothing to take down.
package com.app.hubert.guide.core;

public class b_2 {
    public void b() {
    }
}
