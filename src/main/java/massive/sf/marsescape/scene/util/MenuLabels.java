package massive.sf.marsescape.scene.util;

/**
 * Labels of the main menu buttons.
 */
public class MenuLabels {

	/**
	 * Fixed English labels; each call returns the same literal.
	 */
	public static String start() {
		return "Start";
	}

	public static String end() {
		return "End";
	}

	public static String vehicles() {
		return "Vehicles";
	}
}
