// Stand-in for AndEngine's IBackground (name free; the code never names it): plain stand-in, no rendering.
package org.andengine.c.d.a;

public interface IBackground extends org.andengine.b.b.d {
}
