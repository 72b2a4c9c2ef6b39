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

/**
 * Three-wheeled vehicle whose hull is a single Rover turret; all tuning values below read the
 * shared stats field, not their parameters.
 */
public class ThreeWheelVehicle extends Vehicle {
    @Override
    protected Drivable createWeapon(VehicleTextures textures, float scaleFactor) throws Exception {
        return createHull(textures, scaleFactor);
    }

    /**
     * physicsWorld is passed to the superclass and later used by createJoints to build each
     * WheelJoint.
     */
    public ThreeWheelVehicle(float pX, float pY, float scaleFactor, VehicleTextures textures, VehicleStats stats, ShapeLoader shapeLoader, String textureName, FixtureDef fixtureDef, GameScene scene, PhysicsWorld physicsWorld) {
        super(pX, pY, scaleFactor,textures,stats,shapeLoader,textureName, fixtureDef, scene, physicsWorld);

        // Set after super() so it replaces whatever the superclass assigned; lower than the four-
        // and seven-wheel variants.
        this.motorTorque = 2.0f;
    }

    @Override
    public void setDrive(Gear gear, float percent) {
        super.setDrive(gear, percent);

        if (gear.isForward()) {
            // Forward and backward differ only in the sign of the speed; clutch drives toward zero
            // speed at 30% of engineForce.
            applyMotor(-transmissionForce, engineForce);
        } else if (gear.isBackward()) {
            applyMotor(transmissionForce, engineForce);
        } else if (gear.isClutch()){
            applyMotor(0, engineForce * 0.3f);
        }
    }

    @Override
    public void initEntity() throws Exception {
        // Set before super.initEntity() so the chassis fixture gets groupIndex -1; Box2D never
        // collides fixtures sharing a negative group index.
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
        // The turret sits at a fixed hull-local point, raised by the scaled chassisTexture.getHeight()
        // value, then converted to scene coordinates.
        float[] turretCoordinates = this.entity.convertLocalCoordinatesToSceneCoordinates(162.96f*scaleFactor,
                212.80f*scaleFactor +(textures.chassisTexture.getHeight()*scaleFactor));
        EnemyConfig config = new EnemyConfig();
        config.type = this.weaponType;
        // Weapon stat ranges 0..1, so damage ranges 0.8..1.8.
        config.damage = computeWeaponSize(stats);
        config.baseSpeed = 1.7f;
        config.limitEnabled = true;

        Rover turret = new Rover(turretCoordinates[0], turretCoordinates[1],
                scaleFactor, config, this, textures);
        turret.initEntity();
        return turret;
    }
    /** {@inheritDoc} */
    @Override
    protected void createJoints(ArrayList<CircleBody> wheels, ArrayList<WheelJoint> joints, float scaleFactor) {
        //JOINT #1
        {
            final WheelJointDef wheelJointDef = new WheelJointDef();
            // The axis leans right for the first wheel and left for the other two; frequency 4 Hz
            // gives stiffer suspension than lower values.
            wheelJointDef.initialize(body, wheels.get(0).getBody(), wheels.get(0).getBody().getWorldCenter(), new Vector2(0.3f, 1.0f));
            wheelJointDef.frequencyHz = 4.0f;

            joints.add((WheelJoint)this.physicsWorld.createJoint(wheelJointDef));
        }
        //JOINT #2
        {
            final WheelJointDef wheelJointDef = new WheelJointDef();
            wheelJointDef.initialize(body, wheels.get(1).getBody(), wheels.get(1).getBody().getWorldCenter(), new Vector2(-0.3f, 1.0f));
            wheelJointDef.frequencyHz = 4.0f;

            joints.add((WheelJoint)this.physicsWorld.createJoint(wheelJointDef));
        }
        //JOINT #3
        {
            final WheelJointDef wheelJointDef = new WheelJointDef();
            wheelJointDef.initialize(body, wheels.get(2).getBody(), wheels.get(2).getBody().getWorldCenter(), new Vector2(-0.3f, 1.0f));
            wheelJointDef.frequencyHz = 4.0f;

            joints.add((WheelJoint)this.physicsWorld.createJoint(wheelJointDef));
        }
    }
    /**
     * Creates the three wheels of the vehicle.
     * @return an ArrayList of all wheels
     */
    @Override
    protected ArrayList<CircleBody> createWheels(float scaleFactor) throws Exception {
        final ArrayList<CircleBody> wheels = new ArrayList<CircleBody>();

        final FixtureDef wheelDef = PhysicsFactory.createFixtureDef(0.7f, 0.7f, computeTireFriction(stats));
        // Matches the group index set in initEntity so wheels and hull don't collide with each
        // other.
        wheelDef.filter.groupIndex = -1;

        // Shifts positions when the entity's anchor is not its centre; zero when the offset centre
        // is 0.5.
        float offsetXCenter = (0.5f-entity.getOffsetCenterX())*entity.getWidth()*scaleFactor;
        float offsetYCenter = (0.5f-entity.getOffsetCenterY())*entity.getHeight()*scaleFactor;

        // Wheel offsets are hull-texture units scaled by scaleFactor; all three share one Y.
        float wheelXCoor1 = (entity.getX() - 169.68f*scaleFactor)-offsetXCenter;
        float wheelXCoor2 = (entity.getX() - 24.08f*scaleFactor)-offsetXCenter;
        float wheelXCoor3 = (entity.getX() + 208.88f*scaleFactor)-offsetXCenter;

        float wheelYCoor = entity.getY()-115.36f*scaleFactor-(offsetYCenter);

        final CircleBody chainWheel1 = new CircleBody(wheelXCoor1,wheelYCoor,scaleFactor,textures.wheelTexture, wheelDef, scene, physicsWorld);
        final CircleBody chainWheel2 = new CircleBody(wheelXCoor2,wheelYCoor,scaleFactor,textures.wheelTexture, wheelDef, scene, physicsWorld);
        final CircleBody chainWheel3 = new CircleBody(wheelXCoor3,wheelYCoor,scaleFactor,textures.wheelTexture, wheelDef, scene, physicsWorld);

        chainWheel1.initEntity();
        chainWheel2.initEntity();
        chainWheel3.initEntity();

        chainWheel1.getSprite().setZIndex(105);
        chainWheel2.getSprite().setZIndex(105);
        chainWheel3.getSprite().setZIndex(105);

        wheels.add(chainWheel1);
        wheels.add(chainWheel2);
        wheels.add(chainWheel3);

        return wheels;
    }
    @Override
    protected float computeHullSize(VehicleStats hull) {
        // HULL fraction 0..1 gives a hull size of 1.8..4.8.
        return stats.getStatFraction(Part.HULL)*3f+1.8f;
    }

    /**
     * Computes the size of the weapon, and hence the entity representing the hull, based on
     * the weapon
     * @param weapon unused; the stats field is read
     * @return the "size" of the weapon
     */
    protected float computeWeaponSize(VehicleStats weapon) {
        return stats.getStatFraction(Part.WEAPON)+0.8f;
    }

    /**
     * Computes the force of the engine based on the engine part
     * @param engine unused; the stats field is read
     * @return the force of the vehicle (rover)
     */
    @Override
    protected float computeEngineForce(VehicleStats engine) {
        // ENGINE fraction 0..1 gives force 22..42; e.g. stat 3 gives 0.6*20+22 = 34.
        return stats.getStatFraction(Part.ENGINE)*20+22;
    }

    @Override
    protected float computeTransmissionForce(VehicleStats transmission) {
        // The engine stat also feeds transmission force: both at 5 gives 7+5+14 = 26.
        return (stats.getStatFraction(Part.TRANSMISSION)*7)+(stats.getStatFraction(Part.ENGINE)*5)+14;
    }

    /**
     * Computes the wheel friction based on the tires of the vehicle
     * @param tires unused; the stats field is read
     * @return the friction value
     */
    protected float computeTireFriction(VehicleStats tires) {
        // Ranges 0.4..1.4 before the difficulty bonus; with both stats at 5, 1.4*1.05 = 1.47 on
        // difficulty 0.
        float f = 0.4f+(0.6f*(stats.getStatFraction(Part.TIRES)) + (0.4f*(stats.getStatFraction(Part.WD))));
        int diff = ((CampaignProgress)scene.getActivity().getContext()).getDifficulty();
        if(diff == 0) {
            f *= 1.05f;
        }
        return f;
    }

}
