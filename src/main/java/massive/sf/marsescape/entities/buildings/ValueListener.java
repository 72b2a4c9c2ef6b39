/*
 * Receives the values a building hands over when first hit: float amounts, integer counts and a
 * secondary float.
 */
package massive.sf.marsescape.entities.buildings;

public interface ValueListener
{

	public abstract void setFloatValue(float f);

	public abstract void setIntValue(int i);

	public abstract void setSecondaryValue(float f);

}
