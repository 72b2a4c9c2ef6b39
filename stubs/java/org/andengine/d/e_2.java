// Stand-in for AndEngine's SAXUtils (written here as org.andengine.d.e_2): plain stand-in.
package org.andengine.d;

public class e_2 {
	/** The attribute's value, or the default when it is absent. */
	public static String a(org.xml.sax.Attributes attributes, String name, String defaultValue) {
		String value = attributes.getValue(name);
		return value != null ? value : defaultValue;
	}
}
