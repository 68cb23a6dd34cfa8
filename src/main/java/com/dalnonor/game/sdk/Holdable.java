/*
 * Anything able to supply an Activity through getActivity.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

public interface Holdable {
    Activity getActivity();
}
