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
 * Tuning values for one enemy type; density and restitution also act as mount-point factors in
 * EnemyShip.createWeapon.
 */
public class EnemyDefinition {
	
	public float density;
	public float restitution; 
	public float scale = 1;
	public float speedX = 1;
	public float speedY = 1;
	public float score = 30;
	public float maxHealth = 10;
	
	public EnemyConfig weapons = new EnemyConfig();
	public TextureRegion hullTexture;
	public EnemyTextures textures;
	public String name;
	public ShapeLoader spawnerRef;

	public EnemyDefinition(TextureRegion hullTexture,
			TextureRegion bodyTexture, TextureRegion gunTexture,
			TextureRegion flareTexture, ShapeLoader spawnerRef, String name) {
		this.hullTexture = hullTexture;
		textures = new EnemyTextures(bodyTexture, gunTexture, flareTexture);
		this.spawnerRef = spawnerRef;
		this.name = name;
	}

	public EnemyDefinition() {}

	public static EnemyDefinition createShip1(GameScene scene) {
    	HashMap<String, TextureRegion> textures = scene.getTextures();
    	EnemyDefinition result = new EnemyDefinition(
    			textures.get("ship1hull.png"),
				textures.get("enemyweapon.png"),
				textures.get("enemybullet.png"),
				textures.get("flare.png"),
				((ResourceScene)scene.getLoader()).secondaryEntityAssets,
				"ship1");
        result.density = 0.516f;
        result.restitution = 0.2f;
        result.weapons.scale = 0.9f;
        result.scale = 0.95f;
        result.speedX = 0.7f;
        result.score = 30;
        result.maxHealth = 10;
        configureFixture(scene, result.weapons, 0.1f);
		// On difficulty 0 the ship has 5% less health, and its weapon's turn damping is 5% lower.
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weapons.turnDamping *= 0.95f;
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
				((ResourceScene)scene.getLoader()).secondaryEntityAssets,
				"ship2");
        result.density = 0.5f;
        result.restitution = 0f;
        result.score = 60;
        result.maxHealth = 30;
        configureFixture(scene, result.weapons, 0.4f);
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weapons.turnDamping *= 0.95f;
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
				((ResourceScene)scene.getLoader()).secondaryEntityAssets,
				"ship3");
        // These small values place the mount point near the hull origin horizontally, and high up
        // on the body texture.
        result.density = 0.015f;
        result.restitution = 0.67f;
        result.weapons.scale = 1.2f;
        result.scale = 0.9f;
        result.speedX = 0.5f;
        result.score = 120;
        result.maxHealth = 60;
        configureFixture(scene, result.weapons, 1.2f);
		if (((CampaignProgress) scene.getActivity().getContext()).getDifficulty() == 0) {
			result.maxHealth *= 0.95f;
			result.weapons.turnDamping *= 0.95f;
		}
        return result;
    }

	/**
	 * Shared weapon settings for every ship type; only turn damping differs per type.
	 */
	public static void configureFixture(final GameScene scene,
					EnemyConfig enemyConfig, float targetDamping) {
	
		enemyConfig.baseSpeed = 0.9f;
		enemyConfig.speedFactor = 0.4f;
		enemyConfig.speedScaled = true;
		enemyConfig.leadOffset = 0.3f;
		enemyConfig.leadFactor = 0.002f;
		enemyConfig.leadScaled = true;
		enemyConfig.turnDamping = targetDamping;
		enemyConfig.type = EntityType.ENEMY;
		enemyConfig.texture = ((ResourceScene)scene.getLoader()).sound;
		// Matches the ship fixture group -2, so a ship never collides with its own or other
		// enemies' weapons.
		enemyConfig.setGroupIndex((short) -2);
		enemyConfig.anchorX = 0.75f;
		enemyConfig.anchorY = 0.5f;
	}

}
