// Stand-in for AndEngine's SAXUtils: plain stand-in.
package org.andengine.util;

public class SAXUtils {
	/** The attribute's value, or the default when it is absent. */
	public static String getAttribute(org.xml.sax.Attributes attributes, String name, String defaultValue) {
		String value = attributes.getValue(name);
		return value != null ? value : defaultValue;
	}
}
