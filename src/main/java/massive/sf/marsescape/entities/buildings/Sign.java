package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.EntityShape;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.c.a.j;
import org.andengine.c.a.k;

public class Sign extends EntityShape {
	public static float scale2 = 1.2f;
	private SignType type;

	public static enum SignType {
		RESOURCE, ROCKET, REPAIR
	}

	public Sign(float x, float y, float scale, GameScene scene, SignType type) {
		super(x, y, scale, scene);
		this.type = type;
	}
	
	public GameScene getGameScene(){
		return (GameScene) scene;
	}
	
	@Override
	protected org.andengine.c.e.b buildEntity(final float x, final float y, final float scale) {
		org.andengine.opengl.c.c.d texture = null;
		
		switch(type){
		case RESOURCE: texture = (org.andengine.opengl.c.c.d) getGameScene().getTextures().get("signresource.png"); break;
		case ROCKET: texture = (org.andengine.opengl.c.c.d) getGameScene().getTextures().get("signrocket.png"); break;
		case REPAIR: texture = (org.andengine.opengl.c.c.d) getGameScene().getTextures().get("signrepair.png"); break;
		default: break;
		}

		org.andengine.c.f.d sprite = new org.andengine.c.f.d(x, y, texture, scene.getScene());
		
		sprite.setAlpha(0.8f);
		
		// The sign moves from -1.5 to 1.5 on x and back over scale2 seconds each way, looping
		// without end.
		final j translateOut = new j(scale2, 1.5f, -1.5f, 1.5f, 1.5f);
		final j translateIn = new j(scale2, -1.5f, 1.5f, 1.5f, 1.5f);

		final k translateLoop = new k(translateOut, translateIn);

		sprite.registerEntityModifier(new org.andengine.c.a.e(translateLoop));
		sprite.setZIndex(111);
		sprite.setCullingEnabled(true);
		scene.attachChild(sprite);
		return sprite;
	}

	public void fadeOutAndRemove() {
		// Rises 200 units while fading from opaque to clear, both over scale2 / 2.5 seconds.
		entity.registerEntityModifier(new org.andengine.c.a.h(scale2 / 2.5f, entity.getY(), entity.getY() + 200));
		entity.registerEntityModifier(new org.andengine.c.a.a_2(scale2 / 2.5f, 1, 0));
		// Removal waits scale2 + 0.2 seconds, well after the fade ends, so the sign is gone only
		// once it is invisible.
		scene.registerUpdateHandler(new org.andengine.b.b.c.b(scale2 + 0.2f, new org.andengine.b.b.c.a_2() {

			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				entity.clearEntityModifiers();
				entity.detachSelf();
				scene.detachChild(entity);
				scene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
	}
}
