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
import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;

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
	public ShapeLoader roverShapes, enemyShapes;
	public Font largeFont, smallFont;
	public Sound sound;
	public Music music;
	public GunMount gunMount;
	public Turret turret;
	public WeaponController weaponController;
	public ParticleBurst particleBurst;
	public EffectManager effectManager;

	/**
	 * Immutable holder for the six texture regions that make up a button.
	 */
	public static class ButtonTextures {
		public final TextureRegion weapon;
		public final TextureRegion hull;
		public final TextureRegion tires;
		public final TextureRegion transmission;
		public final TextureRegion engine;
		public final TextureRegion wd;
		
		public ButtonTextures(
				TextureRegion backgroundTexture,
				TextureRegion frameTexture,
				TextureRegion buttonTexture,
				TextureRegion labelTexture,
				TextureRegion highlightTexture,
				TextureRegion shadowTexture) {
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
		public final TextureRegion cornerTexture;
		public final TextureRegion topTexture;
		public final TextureRegion bottomTexture;
		public final TextureRegion leftTexture;
		public final TextureRegion rightTexture;
		public final TextureRegion centerTexture;
		public final TextureRegion iconTexture;
		public final TextureRegion markerTexture;
		
		public HudTextures(
				TextureRegion cornerTexture,
				TextureRegion topTexture,
				TextureRegion bottomTexture,
				TextureRegion leftTexture,
				TextureRegion rightTexture,
				TextureRegion centerTexture,
				TextureRegion iconTexture,
				TextureRegion markerTexture) {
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
		music = MusicFactory.createMusicFromAsset(ctx.getMusicManager(), ctx, "music/DST-Away.mp3");
	}
	@Override
	public void unload() {
		// The music is released and set to null, so calling unload a second time does nothing.
		if (music != null) {
			music.release();
			music = null;
		}
	}
	
	/**
	 * Each font is created on a 256 by 256 texture and then loaded. Both must exist before
	 * releaseFonts is called.
	 */
	public void loadFonts(BasicAndActivity act) {
		largeFont = FontFactory.create(act.getFontManager(), act.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 45f, Color.WHITE_ARGB_PACKED_INT );
		largeFont.load(); 
		smallFont = FontFactory.create(act.getFontManager(), act.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 22f, Color.WHITE_ARGB_PACKED_INT );
		smallFont.load();		
	}
	
	/**
	 * This throws if loadFonts has not run or the fonts were already released, because there is no
	 * null check.
	 */
	public void releaseFonts() {
		largeFont.unload();
		largeFont = null;
		smallFont.unload();
		smallFont = null;
	}
}
