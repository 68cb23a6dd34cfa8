package com.dalnonor.game.sdk;

import java.io.Serializable;

/**
 * Base of the objects handed to a page callback as JSON.
 */
public class JsCallback implements Serializable {
}
