/*
 * Serializable type with no fields or methods, so it carries no data itself.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public class OpenGameStatus implements Serializable {
}
