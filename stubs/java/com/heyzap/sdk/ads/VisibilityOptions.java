// Stand-in for a Heyzap SDK option type: plain stand-in, a type only.
package com.heyzap.sdk.ads;

public class VisibilityOptions {
}
