/*
 * Shared helpers that turn the andengine-* attributes of an SVG element into engine objects: a
 * sprite with its texture, a Box2D fixture definition, body settings and mass, a physics
 * connector, or a per-frame motion handler for entities without a body. Subclasses call these
 * while building an element. The document passed in supplies the textures, the context and the
 * physics world. Every attribute has a default, so an element that sets none gets a plain, fully
 * opaque sprite, a fixture with all values zero, and no motion.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.SVGStyle;
import org.andengine.extension.svg.util.constants.SVGConstants;
import org.andengine.extension.svg.util.parser.ParserUtil;
import org.andengine.extension.svg.util.physic.ExtendedPhysicsFactory;
import org.andengine.extension.svg.util.texture.TextureHolder;
import org.andengine.opengl.texture.atlas.bitmap.TextureRegionFactory;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

public class BaseNode implements SVGConstants{

	protected final SVGDoc mSVGDoc;
		
	public BaseNode(SVGDoc pSVGDoc) {
		mSVGDoc = pSVGDoc;
	}
	
	/**
	 * Sprite with no rotation and unit scale on both axes.
	 */
	protected IEntity createSprite(Attributes atts, String refId, float x, float y, float w, float h) {
		
		return createSprite(atts, refId, x, y, w, h, 0, 1, 1);
	}
	
	protected IEntity createSprite(Attributes atts, String refId, float x, float y, float w, float h, float rotation) {
		
		return createSprite(atts, refId, x, y, w, h, rotation, 1, 1);
	}

	/**
	 * Builds the entity chosen by andengine-spritetype: 1 gives a TiledSprite, 2 an
	 * AnimatedSprite, and 0 or any other value a plain Sprite. The texture is created from refId
	 * and andengine-spritetextureoption, and the same option picks the texture the region is cut
	 * from. Opacity comes from the style attribute, with 1 if absent. Rotation and scale are set
	 * on the finished entity.
	 */
	protected IEntity createSprite(Attributes atts, String refId, float x, float y, float w, float h, float rotation, float scaleX, float scaleY) {
		IEntity shape = null;
		
		int spriteTextureOption = AttributeUtil.get( atts, "andengine-spritetextureoption", 0 );
		TextureHolder textureHolder = this.mSVGDoc.createTexture( refId, spriteTextureOption );
		
		switch( AttributeUtil.get( atts, "andengine-spritetype", 0 ) ) {
			case 1: //TiledSprite
				// The region is split into andengine-tilecols by andengine-tilerows tiles, each
				// defaulting to 1, so with neither attribute set the whole texture is one tile.
				// andengine-starttile picks the first tile shown.
				shape = new TiledSprite( x, y, w, h, TextureRegionFactory.create( textureHolder.getTexture( spriteTextureOption ), 
								mSVGDoc.mContext, refId, 0, 0, AttributeUtil.get( atts, "andengine-tilecols", 1 ), 
								AttributeUtil.get( atts, "andengine-tilerows", 1 ) ), 
								SVGLoader.mVertexBufferObjectManager);
				((TiledSprite)shape).setCurrentTileIndex(AttributeUtil.get(atts, "andengine-starttile", 0));
				break;
			case 2: //AnimatedSprite
				// Kept in locals because they set both the tile grid and the default end tile of
				// the animation.
				int animationCols = AttributeUtil.get( atts, "andengine-tilecols", 1 );
				int animationRows = AttributeUtil.get( atts, "andengine-tilerows", 1 );
				shape = new AnimatedSprite(x, y, w, h, TextureRegionFactory.create( textureHolder.getTexture( spriteTextureOption ), 
								mSVGDoc.mContext, refId, 0, 0, animationCols, animationRows ),
								SVGLoader.mVertexBufferObjectManager);
				((AnimatedSprite)shape).setCurrentTileIndex(AttributeUtil.get(atts, "andengine-starttile", 0));
				// The end tile defaults to the last one, cols*rows - 1, e.g. 4 cols by 2 rows gives
				// 7, so by default the animation runs to the end of the sheet.
				if(AttributeUtil.get( atts, "andengine-has-animation", false )) {
					((AnimatedSprite)shape).animate(ParserUtil.createLongValueArray(AttributeUtil.get( atts, "andengine-animation-duration")),
							AttributeUtil.get(atts, "andengine-animation-starttile", 0),
							AttributeUtil.get(atts, "andengine-animation-endtile", animationCols*animationRows - 1),
							AttributeUtil.get( atts, "andengine-animation-loop", true ));
				}
				break;
			default: //Sprite
				shape = new Sprite(x, y, w, h, TextureRegionFactory.create( textureHolder.getTexture( spriteTextureOption ), 
								mSVGDoc.mContext, refId, 0, 0 ),
								SVGLoader.mVertexBufferObjectManager);
				break;
		}

		shape.setAlpha(new SVGStyle(atts.getValue("style")).getFloatValue("opacity", 1));
		shape.setRotation(rotation);
		shape.setScale(scaleX, scaleY);
			
		return shape;
	}

	/**
	 * Static bodies are left untouched and get no connector, so their entity never follows the
	 * body. For other bodies each mass value falls back to the body's own; for example, setting
	 * only andengine-mass keeps the computed center and inertia. The connector then copies the
	 * body's position and rotation to the entity, and each of these can be turned off by
	 * attribute.
	 */
	protected void registerPhysicsConnector(Attributes atts, IEntity entity, Body body) {
		if(body.getType() != BodyDef.BodyType.StaticBody) {
			MassData md = new MassData();
			Vector2 localCenter = body.getLocalCenter();
			md.center.set(AttributeUtil.get(atts, "andengine-masscenterx", localCenter.x),
						  AttributeUtil.get(atts, "andengine-masscentery", localCenter.y)); 
			md.mass = AttributeUtil.get(atts, "andengine-mass", body.getMass());
			md.I = AttributeUtil.get(atts, "andengine-rotationalinertia", body.getInertia());
			body.setMassData(md);
			
			mSVGDoc.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(entity, body, AttributeUtil.get(atts, "andengine-updateposition", true),
																	AttributeUtil.get(atts, "andengine-updaterotation", true)));
		}
	}
	
	/**
	 * Used for entities without a Box2D body, with the same velocity attributes that
	 * setBodyOptions gives a body, plus acceleration. The handler is registered only if at least
	 * one value is nonzero, so a still element adds no per-frame update.
	 */
	protected void createPhysicHandler(Attributes atts, IEntity entity) {
		float velocityX = AttributeUtil.get(atts, "andengine-velocityx", 0f);
		float velocityY = AttributeUtil.get(atts, "andengine-velocityy", 0f);
		float accelerationX = AttributeUtil.get(atts, "andengine-accelerationx", 0f);
		float accelerationY = AttributeUtil.get(atts, "andengine-accelerationy", 0f);
		float angularVelocity = AttributeUtil.get(atts, "andengine-angularvelocity", 0f);
		if( velocityX != 0 || velocityY != 0 || angularVelocity != 0 || accelerationX != 0 || accelerationY != 0) {
			PhysicsHandler physicsHandler = new PhysicsHandler(entity);
			entity.registerUpdateHandler(physicsHandler);
			physicsHandler.setVelocity(velocityX, velocityY);
			physicsHandler.setAngularVelocity(angularVelocity);
			physicsHandler.setAcceleration(accelerationX, accelerationY);
		}
	}
	
	/**
	 * Density, elasticity and friction default to 0 and the sensor flag to false when the
	 * attribute is missing.
	 */
	protected FixtureDef createFixtureDef(Attributes atts) {
		return ExtendedPhysicsFactory.createFixtureDef(AttributeUtil.get(atts, "andengine-density", 0f),
				AttributeUtil.get(atts, "andengine-elasticity", 0f),
				AttributeUtil.get(atts, "andengine-friction", 0f),
				AttributeUtil.get(atts, "andengine-issensor", false));
	}
	
	/**
	 * By default the body is awake, may sleep, is active, is not a bullet and may rotate, with
	 * zero linear and angular velocity.
	 */
	protected void setBodyOptions(Attributes atts, Body body) {
		body.setAwake(AttributeUtil.get(atts, "andengine-isawake", true));
		body.setSleepingAllowed(AttributeUtil.get(atts, "andengine-issleepingallowed", true));
		body.setBullet(AttributeUtil.get(atts, "andengine-isbullet", false));
		body.setActive(AttributeUtil.get(atts, "andengine-isactive", true));
		// These are the same velocity attribute names that createPhysicHandler reads, so an
		// element's motion settings apply whether or not it gets a body.
		Vector2 linearVelocity = new Vector2(AttributeUtil.get(atts, "andengine-velocityx", 0f),
																				AttributeUtil.get(atts, "andengine-velocityy", 0f));
		body.setLinearVelocity(linearVelocity);
		body.setAngularVelocity(AttributeUtil.get(atts, "andengine-angularvelocity", 0f));
		body.setFixedRotation(AttributeUtil.get(atts, "andengine-fixedrotation", false));
	}
	
}
