/*
 * Declares no fields or methods, so only its name and package carry meaning.
 */
package com.ixtetia;

public final class App_ComponentTreeDeps {
}
