/*
 * Draws a 14 by 40 black bar, anchored at its bottom edge, with a four-line outline and a coloured
 * fill whose vertical scale is the part level. setLevel recolours the fill and animates its height
 * to a new level.
 */
package massive.sf.marsescape.carconfig;

import org.andengine.entity.modifier.ScaleModifier;

import massive.sf.marsescape.ColorPalette;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/**
 * A bar indicator showing the upgrade level of a car part.
 */
public class ConditionBar extends Rectangle {
	private Rectangle fillSprite;
	private float level;
	
	public ConditionBar(float x, float y, float level, VertexBufferObjectManager vbo) {
		super(x, y, 14.0f, 40.0f, vbo);
		this.level = level;
		
		this.setZIndex(80);
		setAnchorCenterY(0.0f);
		setColor(Color.BLACK);
		
		// The fill is centred at x 7 of the 14-wide bar and anchored at the bottom, so a level of
		// 0.5 scales it to the lower 20 units.
		fillSprite = new Rectangle(7.0f, 0.0f, 14.0f, 40.0f, vbo);
		fillSprite.setScaleY(level);
		fillSprite.setAnchorCenterY(0.0f);
		
		Color fillColor = new Color(ColorPalette.BLUE_DARK);
		float delta = 0.93f;
		// Brightens the dark blue by 0.93 times the level on every channel, clamped at 1; a level
		// of 0.5 adds 0.465 to each.
		delta *= level;
		float r = fillColor.getRed()+delta;
		float g = fillColor.getGreen()+delta;
		float b = fillColor.getBlue()+delta;
		if (r > 1.0f) r = 1.0f;
		if (g > 1.0f) g = 1.0f;
		if (b > 1.0f) b = 1.0f;
		fillColor.set(r, g, b);
		
		fillSprite.setColor(fillColor);
		
		Line left = new Line(
				0, 0, 0, 40, vbo);
		Line top = new Line(
				0, 40, 14, 40, vbo);
		Line right = new Line(
				14, 40, 14, 0, vbo);
		Line bottom = new Line(
				14, 0, 0, 0, vbo);
		
		attachChild(fillSprite);
		attachChild(left);
		attachChild(top);
		attachChild(right);
		attachChild(bottom);
	}
	
	public void setLevel(float level) {
		Color fillColor = new Color(ColorPalette.BLUE_DARK);
		float delta = 0.93f;
		delta *= level;
		float r = fillColor.getRed()+delta;
		float g = fillColor.getGreen()+delta;
		float b = fillColor.getBlue()+delta;
		if (r > 1.0f) r = 1.0f;
		if (g > 1.0f) g = 1.0f;
		if (b > 1.0f) b = 1.0f;
		fillColor.set(r, g, b);
		
		fillSprite.setColor(fillColor);
		
		// Animates the height over half a second from the stored level to the new one. Storing the
		// new level afterwards makes the next animation start where this one ends.
		fillSprite.registerEntityModifier(new ScaleModifier(
				0.5f, 
				1.0f, 
				1.0f, 
				this.level, 
				level));
		
		this.level = level;
	}

}
