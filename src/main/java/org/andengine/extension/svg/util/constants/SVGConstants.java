/*
 * An empty marker interface; it declares no constants or methods.
 */
package org.andengine.extension.svg.util.constants;

public interface SVGConstants {
}
