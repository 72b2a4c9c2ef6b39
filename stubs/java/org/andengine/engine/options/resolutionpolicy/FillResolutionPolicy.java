// Stand-in for AndEngine's FillResolutionPolicy: plain stand-in.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
