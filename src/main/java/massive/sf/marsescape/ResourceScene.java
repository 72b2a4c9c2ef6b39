package massive.sf.marsescape;

import android.graphics.Typeface;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Loader;
import shapes.ShapeLoader;
import massive.sf.marsescape.effect.type.EffectManager;
import massive.sf.marsescape.entities.burst.GunMount;
import massive.sf.marsescape.entities.burst.ParticleBurst;
import massive.sf.marsescape.entities.burst.Turret;
import massive.sf.marsescape.entities.burst.WeaponController;

/**
 * 
 * Loads references to all reusable campaign resources.
 *
 */

public class ResourceScene extends Loader {
	/**
	 * These fields hold shared resources for the campaign. Most are set by code outside this
	 * class. Only music and the fonts are set here.
	 */
	public HudTextures hudTextures;
	public ButtonTextures palette;
	public ShapeLoader primaryEntityAssets, secondaryEntityAssets;
	public org.andengine.opengl.a.a_2 largeFont, smallFont;
	public org.andengine.a.c.a_2 sound;
	public org.andengine.a.b.a_2 music;
	public GunMount gunMount;
	public Turret turret;
	public WeaponController weaponController;
	public ParticleBurst particleBurst;
	public EffectManager effectManager;

	/**
	 * Immutable holder for the six texture regions that make up a button.
	 */
	public static class ButtonTextures {
		public final org.andengine.opengl.c.c.d weapon;
		public final org.andengine.opengl.c.c.d hull;
		public final org.andengine.opengl.c.c.d tires;
		public final org.andengine.opengl.c.c.d transmission;
		public final org.andengine.opengl.c.c.d engine;
		public final org.andengine.opengl.c.c.d wd;
		
		public ButtonTextures(
				org.andengine.opengl.c.c.d backgroundTexture,
				org.andengine.opengl.c.c.d frameTexture,
				org.andengine.opengl.c.c.d buttonTexture,
				org.andengine.opengl.c.c.d labelTexture,
				org.andengine.opengl.c.c.d highlightTexture,
				org.andengine.opengl.c.c.d shadowTexture) {
			this.weapon = backgroundTexture;
			this.hull = frameTexture;
			this.tires = buttonTexture;
			this.transmission = labelTexture;
			this.engine = highlightTexture;
			this.wd = shadowTexture;
		}
	}

	/**
	 * Immutable holder for the HUD texture regions: the frame edges, corner, centre, icon and
	 * marker.
	 */
	public static class HudTextures {		
		public final org.andengine.opengl.c.c.d cornerTexture;
		public final org.andengine.opengl.c.c.d topTexture;
		public final org.andengine.opengl.c.c.d bottomTexture;
		public final org.andengine.opengl.c.c.d leftTexture;
		public final org.andengine.opengl.c.c.d rightTexture;
		public final org.andengine.opengl.c.c.d centerTexture;
		public final org.andengine.opengl.c.c.d iconTexture;
		public final org.andengine.opengl.c.c.d markerTexture;
		
		public HudTextures(
				org.andengine.opengl.c.c.d cornerTexture,
				org.andengine.opengl.c.c.d topTexture,
				org.andengine.opengl.c.c.d bottomTexture,
				org.andengine.opengl.c.c.d leftTexture,
				org.andengine.opengl.c.c.d rightTexture,
				org.andengine.opengl.c.c.d centerTexture,
				org.andengine.opengl.c.c.d iconTexture,
				org.andengine.opengl.c.c.d markerTexture) {
			this.cornerTexture = cornerTexture;
			this.topTexture = topTexture;
			this.bottomTexture = bottomTexture;
			this.leftTexture = leftTexture;
			this.rightTexture = rightTexture;
			this.centerTexture = centerTexture;
			this.iconTexture = iconTexture;
			this.markerTexture = markerTexture;
		}
	}
	
	/**
	 * Only the music is loaded here. Fonts have a separate loadFonts and releaseFonts pair.
	 */
	@Override
	public void load(BasicAndActivity ctx) throws IOException {
		music = org.andengine.a.b.b.a(ctx.z(), ctx, "music/DST-Away.mp3");
	}
	@Override
	public void unload() {
		// The music is released and set to null, so calling unload a second time does nothing.
		if (music != null) {
			music.g();
			music = null;
		}
	}
	
	/**
	 * Each font is created on a 256 by 256 texture and then loaded. Both must exist before
	 * releaseFonts is called.
	 */
	public void loadFonts(BasicAndActivity act) {
		largeFont = org.andengine.opengl.a.b.a(act.x(), act.w(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 45f, org.andengine.d.a.c.a_2.j );
		largeFont.d(); 
		smallFont = org.andengine.opengl.a.b.a(act.x(), act.w(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 22f, org.andengine.d.a.c.a_2.j );
		smallFont.d();		
	}
	
	/**
	 * This throws if loadFonts has not run or the fonts were already released, because there is no
	 * null check.
	 */
	public void releaseFonts() {
		largeFont.e();
		largeFont = null;
		smallFont.e();
		smallFont = null;
	}
}
