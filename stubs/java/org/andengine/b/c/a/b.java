// Stand-in for AndEngine's FillResolutionPolicy (written here as org.andengine.b.c.a.b): plain stand-in.
package org.andengine.b.c.a;

public class b {
}
