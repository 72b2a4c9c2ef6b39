package massive.sf.marsescape.entities.buildings;

import org.andengine.c.a.i;
import org.andengine.c.a.k;

import massive.sf.andengine.Scene;

public class WingedResourceUnit extends ResourceUnit {
	protected final org.andengine.opengl.c.c.d wingTexture;

	public WingedResourceUnit(float x, float y, float scale, org.andengine.opengl.c.c.d texture, org.andengine.opengl.c.c.d wingTexture, Scene scene, org.andengine.extension.a.a.d physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener);
		// Set after super so it overrides the base amount of 100 before any hit can read it.
		this.resourceAmount = 500;
		this.wingTexture = wingTexture;
	}

	@Override
	protected org.andengine.c.e.b buildEntity(final float x, final float y, final float scale) {
		org.andengine.c.e.b unit = super.buildEntity(x, y, scale);

		// Wing height on the unit, scaled so it stays at the same place for any unit scale.
		float middle = 110 * scale;

		org.andengine.c.f.d wing1 = new org.andengine.c.f.d(0, middle, wingTexture, scene.getScene());
		org.andengine.c.f.d wing2 = new org.andengine.c.f.d(unit.getWidth(), middle, wingTexture, scene.getScene());
		wing1.setAnchorCenter(0, 0);
		wing2.setAnchorCenter(0, 0);
		wing1.setZIndex(-1);
		wing2.setZIndex(-1);
		// Mirrors the right wing so both share one texture.
		wing2.setScaleX(-1);

		// Each wing swings 45 degrees out and back over one second each way, repeating forever;
		// the two wings turn in opposite directions.
		i spin11 = new i(1, 0, -45, org.andengine.d.g.a.c.a());
		i spin12 = new i(1, -45, 0, org.andengine.d.g.a.c.a());
		i spin21 = new i(1, 0, 45, org.andengine.d.g.a.c.a());
		i spin22 = new i(1, 45, 0, org.andengine.d.g.a.c.a());

		k loop1 = new k(spin11, spin12);
		k loop2 = new k(spin21, spin22);
		wing1.registerEntityModifier(new org.andengine.c.a.e(loop1));
		wing2.registerEntityModifier(new org.andengine.c.a.e(loop2));
		unit.attachChild(wing1);
		unit.attachChild(wing2);

		return unit;
	}
}
