/*
 * A resource building worth 500 instead of 100, with two wings on its sprite that flap in mirror
 * image. buildEntity takes the parent's sprite and attaches a wing at each side edge, each looping
 * through an eased swing and back.
 */
package massive.sf.marsescape.entities.buildings;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import massive.sf.andengine.Scene;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class WingedResourceUnit extends ResourceUnit {
	protected final TextureRegion wingTexture;

	public WingedResourceUnit(float x, float y, float scale, TextureRegion texture, TextureRegion wingTexture, Scene scene, PhysicsWorld physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener);
		// Set after super runs; onActivate reads it at hit time, so 500 is what the listener gets.
		this.resourceAmount = 500;
		this.wingTexture = wingTexture;
	}

	@Override
	protected Shape buildEntity(final float x, final float y, final float scale) {
		Shape unit = super.buildEntity(x, y, scale);

		// Wing height in the unit's local space; scale 0.5 puts the wings 55 up.
		float middle = 110 * scale;

		Sprite wing1 = new Sprite(0, middle, wingTexture, scene.getVertexBufferObjectManager());
		Sprite wing2 = new Sprite(unit.getWidth(), middle, wingTexture, scene.getVertexBufferObjectManager());
		wing1.setAnchorCenter(0, 0);
		wing2.setAnchorCenter(0, 0);
		// Negative z draws the wings behind the unit's own sprite.
		wing1.setZIndex(-1);
		wing2.setZIndex(-1);
		// Flipped horizontally so the right wing mirrors the left one.
		wing2.setScaleX(-1);

		RotationModifier spin11 = new RotationModifier(1, 0, -45, EaseSineInOut.getInstance());
		RotationModifier spin12 = new RotationModifier(1, -45, 0, EaseSineInOut.getInstance());
		// Each swing lasts 1 second with sine easing, so one flap cycle is 2 seconds; the left
		// wing turns to -45 degrees while the right turns to 45, moving in mirror image.
		RotationModifier spin21 = new RotationModifier(1, 0, 45, EaseSineInOut.getInstance());
		RotationModifier spin22 = new RotationModifier(1, 45, 0, EaseSineInOut.getInstance());

		SequenceEntityModifier loop1 = new SequenceEntityModifier(spin11, spin12);
		SequenceEntityModifier loop2 = new SequenceEntityModifier(spin21, spin22);
		wing1.registerEntityModifier(new LoopEntityModifier(loop1));
		wing2.registerEntityModifier(new LoopEntityModifier(loop2));
		unit.attachChild(wing1);
		unit.attachChild(wing2);

		return unit;
	}
}
