/*
 * Package-private interface that adds nothing to PlayCallback's two methods.
 */
package com.dalnonor.game.sdk;

interface PlayAdListener extends PlayCallback {
}
