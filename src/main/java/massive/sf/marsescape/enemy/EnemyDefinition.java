/*
 * Holds the tuning values for one enemy type and builds the three preset ship types from the
 * scene's texture map and loader. Each factory fills in the hull, textures, shape loader and name,
 * then sets the mount point, scale, speed, score and health. It then calls configureWeapon with a
 * damage value for that type. On difficulty 0, health and weapon damage are then cut by 5%. The
 * difficulty step must run after configureWeapon, because configureWeapon overwrites damage.
 */
package massive.sf.marsescape.enemy;

import java.util.HashMap;

import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import shapes.ShapeLoader;
import massive.sf.marsescape.enemy2.EnemyConfig;
import massive.sf.marsescape.enemy2.EnemyTextures;
import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Tuning values for one enemy type; weaponMountX and weaponMountY are the mount-point factors in
 * EnemyShip.createWeapon.
 */
public class EnemyDefinition {
	
	public float weaponMountX;
	public float weaponMountY; 
	/**
	 * Defaults used by the no-argument constructor, and by any factory that doesn't override them.
	 */
	public float scale = 1;
	public float speedX = 1;
	public float speedY = 1;
	public float score = 30;
	public float maxHealth = 10;
	
	public EnemyConfig weaponConfig = new EnemyConfig();
	public TextureRegion hullTexture;
	public EnemyTextures textures;
	public String name;
	public ShapeLoader shapeLoader;

	public EnemyDefinition(TextureRegion hullTexture,
			TextureRegion bodyTexture, TextureRegion gunTexture,
			TextureRegion flareTexture, ShapeLoader shapeLoader, String name) {
		this.hullTexture = hullTexture;
		// The body, gun and flare regions are grouped into one EnemyTextures that is passed on to
		// the ship's weapon.
		textures = new EnemyTextures(bodyTexture, gunTexture, flareTexture);
		this.shapeLoader = shapeLoader;
		this.name = name;
	}

	/**
	 * Leaves the textures, shape loader and name null, so the caller must fill them in before
	 * building a ship from it.
	 */
	public EnemyDefinition() {}

	public static EnemyDefinition createShip1(GameScene scene) {
    	HashMap<String, TextureRegion> textures = scene.getTextures();
    	EnemyDefinition result = new EnemyDefinition(
    			textures.get("ship1hull.png"),
				textures.get("enemyweapon.png"),
				textures.get("enemybullet.png"),
				textures.get("flare.png"),
				((ResourceScene)scene.getLoader()).enemyShapes,
				"ship1");
        result.weaponMountX = 0.516f;
        result.weaponMountY = 0.2f;
        result.weaponConfig.scale = 0.9f;
        result.scale = 0.95f;
        result.speedX = 0.7f;
        result.score = 30;
        result.maxHealth = 10;
        // Damage 0.1; on difficulty 0 this becomes 0.095, and health goes from 10 to 9.5.
        configureWeapon(scene, result.weaponConfig, 0.1f);
		// On difficulty 0 the ship has 5% less health, and its weapon's damage is 5% lower.
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weaponConfig.damage *= 0.95f;
		}
        return result;
    }

	public static EnemyDefinition createShip2(GameScene scene) {
    	HashMap<String, TextureRegion> textures = scene.getTextures();
    	EnemyDefinition result = new EnemyDefinition(
				textures.get("ship2hull.png"),
				textures.get("enemyweapon.png"),
				textures.get("enemybullet.png"),
				textures.get("flare.png"),
				((ResourceScene)scene.getLoader()).enemyShapes,
				"ship2");
        result.weaponMountX = 0.5f;
        // A weaponMountY of 0 puts the mount on the body texture's local y = 0 line.
        result.weaponMountY = 0f;
        result.score = 60;
        result.maxHealth = 30;
        configureWeapon(scene, result.weaponConfig, 0.4f);
		// On difficulty 0, health goes from 30 to 28.5 and damage from 0.4 to 0.38.
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weaponConfig.damage *= 0.95f;
		}
        return result;
    }

	public static EnemyDefinition createShip3(final GameScene scene) {
    	HashMap<String, TextureRegion> textures = scene.getTextures();
    	EnemyDefinition result = new EnemyDefinition(
				textures.get("ship3hull.png"),
				textures.get("enemyweapon.png"),
				textures.get("enemybullet.png"),
				textures.get("flare.png"),
				((ResourceScene)scene.getLoader()).enemyShapes,
				"ship3");
        // A weaponMountX of 0.015 puts the mount near the hull's left edge, unlike ship1 and
        // ship2, which mount it near the middle.
        result.weaponMountX = 0.015f;
        result.weaponMountY = 0.67f;
        result.weaponConfig.scale = 1.2f;
        result.scale = 0.9f;
        result.speedX = 0.5f;
        result.score = 120;
        result.maxHealth = 60;
        configureWeapon(scene, result.weaponConfig, 1.2f);
		// On difficulty 0, health goes from 60 to 57 and damage from 1.2 to 1.14.
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weaponConfig.damage *= 0.95f;
		}
        return result;
    }

	/**
	 * Shared weapon settings for every ship type; only the damage differs per type.
	 */
	public static void configureWeapon(final GameScene scene,
					EnemyConfig enemyConfig, float damage) {
	
		// Speed and lead are each set as a base plus a factor, with both flagged as scaled.
		enemyConfig.baseSpeed = 0.9f;
		enemyConfig.speedFactor = 0.4f;
		enemyConfig.speedScaled = true;
		enemyConfig.leadOffset = 0.3f;
		enemyConfig.leadFactor = 0.002f;
		enemyConfig.leadScaled = true;
		enemyConfig.damage = damage;
		enemyConfig.type = EntityType.ENEMY;
		// Every ship type shares the single shot sound held by the loader.
		enemyConfig.shotSound = ((ResourceScene)scene.getLoader()).sound;
		// Same group index, -2, as EnemyShip.enemyFixture, so the weapon's settings use the same
		// collision group as the hulls.
		enemyConfig.setGroupIndex((short) -2);
		enemyConfig.anchorX = 0.75f;
		enemyConfig.anchorY = 0.5f;
	}

}
