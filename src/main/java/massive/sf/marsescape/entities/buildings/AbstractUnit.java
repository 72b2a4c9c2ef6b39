/*
 * Base for static pickup buildings that fire once when touched. Each unit builds a sprite standing
 * on its y, a static sensor box body that carries the unit as user data, and a Sign placed 280
 * units above it. initEntity sets up the sprite and body through the parent, then the sign. The
 * first onHit calls the subclass's onActivate with the listener, if one was given, marks the unit
 * used and fades the sign away; later hits do nothing.
 */
package massive.sf.marsescape.entities.buildings;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;

import massive.sf.andengine.PhysicsShape;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.entities.CollisionListener;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Shared by every unit; the last argument makes the fixture a sensor, so it reports overlaps
 * without pushing bodies apart.
 */
public abstract class AbstractUnit extends PhysicsShape implements CollisionListener { public static FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.1f, true);

	protected boolean activated = false;
	protected final TextureRegion texture;
	protected ValueListener listener;
	protected Sign sign;

	public AbstractUnit(final float x, final float y, final float scale, final TextureRegion texture, final Scene scene, final PhysicsWorld physicsWorld, final Sign.SignType type) {
		super(x, y, scale, scene, physicsWorld);
		this.texture = texture;
		// The cast requires the scene to be a GameScene, since Sign takes only that type.
		sign = new Sign(x, y + 280, scale, (GameScene) scene, type);
	}

	public AbstractUnit(final float x, final float y, final float scale, final TextureRegion texture, final Scene scene, final PhysicsWorld physicsWorld, final ValueListener listener, final Sign.SignType type) {
		this(x, y, scale, texture, scene, physicsWorld, type);
		this.listener = listener;
	}

	protected abstract void onActivate(ValueListener listener);

	@Override
	public void onContact(final Contact contact, final Object other) {
	}

	@Override
	public void onHit(final Object other) {
		if (!activated) {
			// A unit built without a listener still becomes activated and drops its sign; it just
			// reports no value.
			if (listener != null) onActivate(listener);
			activated = true;
			sign.fadeOutAndRemove();
		}
	}

	@Override
	public void onRelease(final Object other) {
	}

	@Override
	public void initEntity() throws Exception {
		super.initEntity();
		this.entity.setCullingEnabled(true);
		sign.initEntity();
	}

	@Override
	protected Shape buildEntity(final float x, final float y, final float scale) {
		Sprite entity = new Sprite(x, y, texture, scene.getVertexBufferObjectManager());
		// Anchoring at the bottom edge makes y the base, so the sprite stands up from the given
		// point.
		entity.setAnchorCenterY(0);
		entity.setScale(scale);
		// Drawn below the sign at 111 and the station at 115.
		entity.setZIndex(102);
		scene.attachChild(entity);
		return entity;
	}

	@Override
	protected Body createBody(final float x, final float y, final float scale) throws IOException {
		final Body groundBody = PhysicsFactory.createBoxBody(physicsWorld, entity, BodyDef.BodyType.StaticBody, fixtureDef);
		// Stores the unit as the body's user data, so anything holding the body can get back to
		// the unit.
		groundBody.setUserData(this);
		return groundBody;
	}
}
