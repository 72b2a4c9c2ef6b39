// Stand-in for AndEngine's IModifier (real name, only a type here): plain stand-in.
package org.andengine.util.modifier;

public interface IModifier<T> {
}
