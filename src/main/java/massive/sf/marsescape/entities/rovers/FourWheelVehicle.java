package massive.sf.marsescape.entities.rovers;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

import java.util.ArrayList;

import shapes.ShapeLoader;
import massive.sf.andengine.CircleBody;
import massive.sf.andengine.vehicle.Gear;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.carconfig.Part;
import massive.sf.marsescape.enemy2.Drivable;
import massive.sf.marsescape.enemy2.EnemyConfig;
import massive.sf.marsescape.enemy2.Rover;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Four-wheeled vehicle: one Rover turret hull, larger outer wheels and two smaller middle wheels.
 */
public class FourWheelVehicle extends Vehicle {
    @Override
    protected Drivable createWeapon(VehicleTextures textures, float scaleFactor) throws Exception {
        return createHull(textures, scaleFactor);
    }

    public FourWheelVehicle(float pX, float pY, float scaleFactor, VehicleTextures textures, VehicleStats stats, ShapeLoader shapeLoader, String textureName, FixtureDef fixtureDef, GameScene scene, PhysicsWorld physicsWorld) {
        super(pX, pY, scaleFactor,textures,stats,shapeLoader,textureName,fixtureDef, scene, physicsWorld);

        this.motorTorque = 3.0f;
    }

    @Override
    public void setDrive(Gear gear, float percent) {
        super.setDrive(gear, percent);

        if (gear.isForward()) {
            applyMotor(-transmissionForce, engineForce);
        } else if (gear.isBackward()) {
            applyMotor(transmissionForce, engineForce);
        } else if (gear.isClutch()){
            applyMotor(0, engineForce * 0.3f);
        }
    }

    @Override
    public void initEntity() throws Exception {
        fixtureDef.filter.groupIndex=-1;
        super.initEntity();
        entity.setZIndex(105);
    }

    /**
     * Creates the vehicle hull as a Rover placed on the vehicle body
     * @param textures the textures to use
     * @param scaleFactor to render
     * @return the rover that will behave like the hull
     * @throws Exception
     */
    protected Rover createHull(VehicleTextures textures, float scaleFactor) throws Exception {
        // Unlike the three-wheel hull, the X offset is not multiplied by scaleFactor; only the
        // texture terms are.
        float[] turretCoordinates = this.entity.convertLocalCoordinatesToSceneCoordinates(-150.64f+(textures.chassisTexture.getWidth()*scaleFactor),
                70.56f +(textures.chassisTexture.getHeight()*scaleFactor));
        EnemyConfig config = new EnemyConfig();
        config.type = weaponType;
        config.baseSpeed = 1.7f;
        // Fixed torque cap for the turret, independent of stats.
        config.maxMotorTorque = 45;
        config.limitEnabled = true;
        config.damage = computeWeaponSize(stats);

        Rover turret = new Rover(turretCoordinates[0], turretCoordinates[1],
                scaleFactor, config, this, textures);
        turret.initEntity();
        return turret;
    }
    /** {@inheritDoc} */
    @Override
    protected void createJoints(ArrayList<CircleBody> wheels, ArrayList<WheelJoint> joints, float scaleFactor) {
        // wheel axes, one per wheel
        float freq;
        // These are joint axes, not anchor points; the index must match the wheel order from
        // createWheels.
        final ArrayList<Vector2> anchors = new ArrayList<>();
        anchors.add(new Vector2(0.3f, 1.0f));
        anchors.add(new Vector2(0.0f, 1.0f));
        anchors.add(new Vector2(0.0f, 1.0f));
        anchors.add(new Vector2(-0.3f, 1.0f));
        WheelJointDef wheelJointDef;
        for(CircleBody w : wheels) {
            wheelJointDef = new WheelJointDef();
            // indexOf is a reference lookup, so each wheel gets its own index as long as no wheel
            // is added twice.
            wheelJointDef.initialize(body, w.getBody(), w.getBody().getWorldCenter(), anchors.get(wheels.indexOf(w)));
            freq = 4;
            if(wheels.indexOf(w) == 1 || wheels.indexOf(w) == 2) {
                // The middle wheels get 2 Hz, softer than the 4 Hz outer wheels.
                freq = 2;
            }
            wheelJointDef.frequencyHz = freq;
            joints.add((WheelJoint) this.physicsWorld.createJoint(wheelJointDef));
        }
    }
    /**
     * Creates the four wheels of the vehicle.
     * @return an ArrayList of all wheels
     */
    @Override
    protected ArrayList<CircleBody> createWheels(float scaleFactor) throws Exception {
        final ArrayList<CircleBody> wheels = new ArrayList<>();

        final FixtureDef wheelDef = PhysicsFactory.createFixtureDef(0.7f, 0.7f, computeTireFriction(stats));
        wheelDef.filter.groupIndex = -1;

        float offsetXCenter = (0.5f-entity.getOffsetCenterX())*entity.getWidth()*scaleFactor;
        float offsetYCenter = (0.5f-entity.getOffsetCenterY())*entity.getHeight()*scaleFactor;
        // Offsets are top-left corners in hull-texture pixels; adding half the radius and
        // subtracting the centre gives an offset from the hull centre.
        final Vector2 center = new Vector2(299, 203); //hull texture center
        final ArrayList<Vector2> offsets = new ArrayList<>();
        offsets.add(new Vector2(85, 75));
        offsets.add(new Vector2(227, 75));
        offsets.add(new Vector2(315, 75));
        offsets.add(new Vector2(413, 75));

        // Radii order must match offsets: outer wheels 100, middle wheels 66.
        final ArrayList<Float> radii = new ArrayList<>();
        radii.add(100f);
        radii.add(66f);
        radii.add(66f);
        radii.add(100f);

        float scalar = 1.45f;

        for(Vector2 v : offsets) { //applying offsets
            // Example for the first wheel: (85 + 50 - 299)*1.45 = -237.8, times scaleFactor.
            v.x = (v.x + radii.get(offsets.indexOf(v))/2 - center.x)*scalar*scaleFactor;
            v.y = (v.y + radii.get(offsets.indexOf(v))/2 - center.y)*scalar*scaleFactor;
        }

        // Second pass, so every offset has been converted before any wheel is placed.
        for(Vector2 v : offsets) {
            float wX = entity.getX() + (v.x + offsetXCenter);
            float wY = entity.getY() + (v.y + offsetYCenter);

            // the middle two wheels use their own texture
            TextureRegion wheelTex = textures.wheelTexture;
            if((offsets.indexOf(v) == 1 || offsets.indexOf(v) == 2)) {
                // Cast fails if "rover3middlewheel.png" is not loaded into the scene's texture
                // map.
                wheelTex = ((GameScene)scene).getTextures().get("rover3middlewheel.png");
            }

            final CircleBody chainWheel = new CircleBody(wX, wY, scaleFactor, wheelTex, wheelDef, scene, physicsWorld);
            chainWheel.initEntity();
            chainWheel.getSprite().setZIndex(105);
            wheels.add(chainWheel);
        }
        return wheels;
    }
    /**
     * Computes the size of the hull, and hence the entity representing the hull
     * @param hull unused; the stats field is read
     * @return the "size" of the finished hull
     */
    @Override
    protected float computeHullSize(VehicleStats hull) {
        // HULL fraction 0..1 gives 2.8..5.8.
        return stats.getStatFraction(Part.HULL)*3+2.8f;
    }

    /**
     * Computes the size of the weapon, and hence the entity representing the hull, based on
     * the weapon
     * @param weapon unused; the stats field is read
     * @return the "size" of the weapon
     */
    protected float computeWeaponSize(VehicleStats weapon) {
        // Weapon size ranges 1.9..3.9.
        return stats.getStatFraction(Part.WEAPON)*2+1.9f;
    }

    /**
     * Computes the force of the engine based on the engine part
     * @param engine unused; the stats field is read
     * @return the force of the vehicle (rover)
     */
    @Override
    protected float computeEngineForce(VehicleStats engine) {
        // Force ranges 45..75.
        return stats.getStatFraction(Part.ENGINE)*30+45;
    }

    @Override
    protected float computeTransmissionForce(VehicleStats transmission) {
        return (stats.getStatFraction(Part.TRANSMISSION)*8)+(stats.getStatFraction(Part.ENGINE)*7)+22;
    }

    /**
     * Computes the wheel friction based on the tires of the vehicle
     * @param tires unused; the stats field is read
     * @return the friction value
     */
    protected float computeTireFriction(VehicleStats tires) {
        // Same curve as the three-wheel vehicle: 0.4..1.4, times 1.05 on difficulty 0.
        float f = 0.4f+(0.6f*(stats.getStatFraction(Part.TIRES)) + (0.4f*(stats.getStatFraction(Part.WD))));

        int diff = ((CampaignProgress)scene.getActivity().getContext()).getDifficulty();
        if(diff == 0) {
            f*=1.05f;
        }
        return f;
    }
}
