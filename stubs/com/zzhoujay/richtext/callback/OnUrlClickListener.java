// Stand-in for the RichText HTML view library (com.zzhoujay.richtext): not served by Maven Central; shows HTML with Android's Html parser and hands link clicks to the listener; fetches no images.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
