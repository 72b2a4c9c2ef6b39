/*
 * Holds campaign resources shared between scenes as public fields. load creates the background
 * music from an asset and unload releases it, while loadFonts and releaseFonts handle the two
 * fonts as a separate pair of calls. The nested holders bundle texture regions into fixed groups,
 * so a scene can pass a group around as one value.
 */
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
	 * These fields are public and mutable: code that loads a resource assigns it here, and readers
	 * see null until then.
	 */
	public HudTextures hudTextures;
	public ButtonTextures buttonTextures;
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
	 * Immutable holder for the texture regions of the six part buttons.
	 */
	public static class ButtonTextures {
		public final TextureRegion weapon;
		public final TextureRegion hull;
		public final TextureRegion tires;
		public final TextureRegion transmission;
		public final TextureRegion engine;
		public final TextureRegion wd;
		
		/**
		 * Stores the regions as given, and the argument order matches the field order.
		 */
		public ButtonTextures(
				TextureRegion weapon,
				TextureRegion hull,
				TextureRegion tires,
				TextureRegion transmission,
				TextureRegion engine,
				TextureRegion wd) {
			this.weapon = weapon;
			this.hull = hull;
			this.tires = tires;
			this.transmission = transmission;
			this.engine = engine;
			this.wd = wd;
		}
	}

	/**
	 * Immutable holder for the HUD texture regions: the loading sign, close button, navigation
	 * info, locked-rover info box, lock and unlock signs, and the select and selected buttons.
	 */
	public static class HudTextures {		
		public final TextureRegion loadingTexture;
		public final TextureRegion closeButtonTexture;
		public final TextureRegion navInfoTexture;
		public final TextureRegion lockedInfoBoxTexture;
		public final TextureRegion lockTexture;
		public final TextureRegion unlockTexture;
		public final TextureRegion selectButtonTexture;
		public final TextureRegion selectedButtonTexture;
		
		/**
		 * Stores the regions as given, and the argument order matches the field order.
		 */
		public HudTextures(
				TextureRegion loadingTexture,
				TextureRegion closeButtonTexture,
				TextureRegion navInfoTexture,
				TextureRegion lockedInfoBoxTexture,
				TextureRegion lockTexture,
				TextureRegion unlockTexture,
				TextureRegion selectButtonTexture,
				TextureRegion selectedButtonTexture) {
			this.loadingTexture = loadingTexture;
			this.closeButtonTexture = closeButtonTexture;
			this.navInfoTexture = navInfoTexture;
			this.lockedInfoBoxTexture = lockedInfoBoxTexture;
			this.lockTexture = lockTexture;
			this.unlockTexture = unlockTexture;
			this.selectButtonTexture = selectButtonTexture;
			this.selectedButtonTexture = selectedButtonTexture;
		}
	}
	
	@Override
	public void load(BasicAndActivity ctx) throws IOException {
		// The music is created through the activity's music manager from the assets folder; an
		// IOException goes to the caller and leaves music unassigned.
		music = MusicFactory.createMusicFromAsset(ctx.getMusicManager(), ctx, "music/DST-Away.mp3");
	}
	@Override
	public void unload() {
		// The null check lets unload run before load, or a second time, without effect, and
		// clearing the field lets a later load start over.
		if (music != null) {
			music.release();
			music = null;
		}
	}
	
	public void loadFonts(BasicAndActivity act) {
		// Both fonts use a 256×256 texture, bold italic sans serif and white glyphs, differing
		// only in size (45 and 22); load() puts each font's texture in place before it is used for
		// text.
		largeFont = FontFactory.create(act.getFontManager(), act.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 45f, Color.WHITE_ARGB_PACKED_INT );
		largeFont.load(); 
		smallFont = FontFactory.create(act.getFontManager(), act.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 22f, Color.WHITE_ARGB_PACKED_INT );
		smallFont.load();		
	}
	
	public void releaseFonts() {
		// There are no null checks, so this must follow loadFonts, and a second call throws
		// NullPointerException because the fields are already cleared.
		largeFont.unload();
		largeFont = null;
		smallFont.unload();
		smallFont = null;
	}
}
