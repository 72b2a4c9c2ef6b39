/*
 * Builds a seven-wheeled rover on the Vehicle base: seven wheels spread along the chassis, each
 * held by a sprung wheel joint on a vertical axis, and five turrets mounted along the hull and
 * grouped into one Drivable. Part fractions from VehicleStats set the hull size, turret damage,
 * engine and transmission forces and tire friction, and setDrive turns the chosen gear into a
 * motor call through applyMotor. createWeapon and createWheels place their bodies from entity's
 * position, size and center offset, so they rely on entity being built first.
 */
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
import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.enemy2.EnemyConfig;
import massive.sf.marsescape.enemy2.PartGroup;
import massive.sf.marsescape.enemy2.Rover;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class SevenWheelVehicle extends Vehicle {
    public SevenWheelVehicle(float pX, float pY, float scaleFactor, VehicleTextures textures, VehicleStats stats, ShapeLoader shapeLoader, String textureName, FixtureDef fixtureDef, GameScene scene, PhysicsWorld physicsWorld) {
        super(pX, pY, scaleFactor,textures,stats,shapeLoader,textureName,fixtureDef, scene, physicsWorld);
        // Every turret config in createWeapon copies this weaponType, so all five turrets share
        // one entity type.
        this.weaponType = EntityType.ROVER_BLUE;
        this.motorTorque = 4.0f;

    }

    @Override
    public void setDrive(Gear gear, float percent) {
        super.setDrive(gear, percent);

        // Forward passes the negated transmissionForce with the full engineForce; backward only
        // flips that sign.
        if (gear.isForward()) {
            applyMotor(-transmissionForce, engineForce);
        } else if (gear.isBackward()) {
            // Reverse uses only 30% of engineForce, and clutch uses a fixed 30 instead of a
            // speed-based value.
            applyMotor(transmissionForce, engineForce*0.3f);
        } else if (gear.isClutch()){
            applyMotor(0, 30);
        }
    }

    @Override
    public void initEntity() throws Exception {
        // Set before super.initEntity() so the group is in place when the base builds the entity;
        // the wheels in createWheels use the same group -1, and Box2D skips collisions between
        // fixtures sharing a negative group index.
        fixtureDef.filter.groupIndex=-1;
        super.initEntity();
        // Matches the z-index given to each wheel sprite in createWheels.
        entity.setZIndex(105);
    }


    @Override
    protected Drivable createWeapon(VehicleTextures textures, float scaleFactor) throws Exception {
        final ArrayList<Rover> members = new ArrayList<>();
        // Shift from the entity's anchor to its geometric center; it is zero when the anchor sits
        // at 0.5, e.g. offsetCenterX 0.25 with width 400 and scaleFactor 1 gives 100.
        float offsetXCenter = (0.5f-entity.getOffsetCenterX())*entity.getWidth()*scaleFactor;
        float offsetYCenter = (0.5f-entity.getOffsetCenterY())*entity.getHeight()*scaleFactor;
        final Vector2 center = new Vector2(388, 237); //hull texture center
        final ArrayList<Vector2> offsets = new ArrayList<>();
        offsets.add(new Vector2(146, 255));
        offsets.add(new Vector2(189, 297));
        offsets.add(new Vector2(240, 337));
        offsets.add(new Vector2(310, 338));
        offsets.add(new Vector2(387, 327));
        EnemyConfig config;

        // With radii 0 the radii/2 term adds nothing, so turret points are used exactly as listed.
        final float radii = 0;
        final float scalar = 1.2631578f;
        // one turret per offset, sharing the weapon size between them
        for(Vector2 v : offsets) {
            config = new EnemyConfig();
            config.type = weaponType;
            config.baseSpeed = 1.7f;
            // Math.random() is in [0,1), so leadOffset falls in [0.4, 0.6) and differs per turret.
            config.leadOffset = (float) (0.5 + Math.random() * 0.2f - 0.1f);
            // Per-turret damage is the weapon size split five ways: weapon level 0 gives 4.5/5 =
            // 0.9, level 5 gives 7.5/5 = 1.5.
            config.damage = computeWeaponSize(stats)/ offsets.size();

            // Each point is rewritten in place, relative to the center and scaled, e.g. the first
            // turret gets x = (146-388)*1.2631578 ≈ -305.7 and y = (255-237)*1.2631578 ≈ 22.7,
            // times scaleFactor.
            v.x = (v.x + radii/2 - center.x)*scalar*scaleFactor;
            v.y = (v.y + radii/2 - center.y)*scalar*scaleFactor;
            float wX = entity.getX() + (v.x + offsetXCenter);
            float wY = entity.getY() + (v.y + offsetYCenter);
            Vector2 coords = new Vector2(wX, wY);
            // coords is the scene position divided by 32, handed to Rover next to the unscaled wX,
            // wY.
            coords.scl(1f / 32f);

            Rover turret = new Rover(wX, wY,
                    scaleFactor, config, this, textures, coords);
            turret.initEntity();
            members.add(turret);

        }
        // PartGroup wraps all five turrets so the vehicle treats them as one weapon.
        return new PartGroup(members);
    }
    /** {@inheritDoc} */
    @Override
    protected void createJoints(ArrayList<CircleBody> wheels, ArrayList<WheelJoint> joints, float scaleFactor) {
        // the same vertical axis for every wheel
        final Vector2 anchor = new Vector2(0.0f, 1.0f);

        WheelJointDef wheelJointDef;
        for(CircleBody w : wheels) {
            wheelJointDef = new WheelJointDef();
            // The anchor is each wheel's current world center, so wheels must already be placed
            // before joints are made.
            wheelJointDef.initialize(body, w.getBody(), w.getBody().getWorldCenter(), anchor);
            // Every wheel gets the same 3 Hz spring, so wheel order does not matter here.
            wheelJointDef.frequencyHz = 3;
            joints.add((WheelJoint) this.physicsWorld.createJoint(wheelJointDef));
        }
    }

    /**
     * Creates the seven wheels of the vehicle.
     * @return an ArrayList of all wheels
     */
    @Override
    protected ArrayList<CircleBody> createWheels(float scaleFactor) throws Exception {
        final ArrayList<CircleBody> wheels = new ArrayList<>();

        // This local FixtureDef shadows the chassis field of the same name; all seven wheels share
        // it, with density 0.7, elasticity 0.7 and the computed tire friction.
        final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.7f, 0.7f, computeTireFriction(stats));
        fixtureDef.filter.groupIndex = -1;

        float offsetXCenter = (0.5f-entity.getOffsetCenterX())*entity.getWidth()*scaleFactor;
        float offsetYCenter = (0.5f-entity.getOffsetCenterY())*entity.getHeight()*scaleFactor;
        final Vector2 center = new Vector2(388, 237); //hull texture center
        final ArrayList<Vector2> offsets = new ArrayList<>();
        offsets.add(new Vector2(47, 150));
        offsets.add(new Vector2(125, 84));
        offsets.add(new Vector2(233, 84));
        offsets.add(new Vector2(343, 84));
        offsets.add(new Vector2(464, 84));
        offsets.add(new Vector2(568, 84));
        offsets.add(new Vector2(671, 138));

        // Each wheel point is shifted by half of 57 before centering, e.g. the first wheel gets x
        // = (47+28.5-388)*1.2631578 ≈ -394.7 and y = (150+28.5-237)*1.2631578 ≈ -73.9, times
        // scaleFactor.
        final float radii = 57;
        final float scalar = 1.2631578f;
        for(Vector2 v : offsets) { //applying offsets
            v.x = (v.x + radii/2 - center.x)*scalar*scaleFactor;
            v.y = (v.y + radii/2 - center.y)*scalar*scaleFactor;
        }
        for(Vector2 v : offsets) {
            float wX = entity.getX() + (v.x + offsetXCenter);
            float wY = entity.getY() + (v.y + offsetYCenter);
            // Positions use scaleFactor but the wheel itself is built at 1.5 times it, so wheels
            // are drawn larger than the hull scale alone would give.
            final CircleBody wheel = new CircleBody(wX, wY, 1.5f*scaleFactor, textures.wheelTexture, fixtureDef, scene, physicsWorld);
            wheel.initEntity();
            wheel.getSprite().setZIndex(105);
            wheels.add(wheel);
        }
        return wheels;
    }

    @Override
    public float getWheelSpin() {
        float avg = 0f;
        // Only indices 1 to 3 are averaged, the wheels after the first at y 84; the first wheel
        // and the last three are left out, and the list must hold at least four wheels.
        for(int i = 1; i < 4; i++) {
            avg += wheels.get(i).getBody().getAngularVelocity();
        }
        return avg/3.0f;
    }


    @Override
    protected float computeHullSize(VehicleStats hull) {
        // Hull size runs from 7.5 at level 0 to 11.5 at level 5.
        return stats.getStatFraction(Part.HULL)*4+7.5f;
    }

    /**
     * Computes the size of the weapon, and hence the entity representing the hull, based on
     * the weapon
     * @param weapon unused; the stats field is read
     * @return the "size" of the weapon
     */
    protected float computeWeaponSize(VehicleStats weapon) {
        // Weapon size runs from 4.5 to 7.5; createWeapon divides it among the five turrets.
        return stats.getStatFraction(Part.WEAPON)*3+4.5f;
    }

    /**
     * Computes the force of the engine based on the engine part
     * @param engine unused; the stats field is read
     * @return the force of the vehicle (rover)
     */
    @Override
    protected float computeEngineForce(VehicleStats engine) {
        // Engine force runs from 35 at level 0 to 65 at level 5.
        return stats.getStatFraction(Part.ENGINE)*30+35;
    }

    @Override
    protected float computeTransmissionForce(VehicleStats transmission) {
        // Transmission force mixes two parts: 27 with both at 0, 40 with both at 5.
        return (stats.getStatFraction(Part.TRANSMISSION)*7)+(stats.getStatFraction(Part.ENGINE)*6)+27;
    }

    /**
     * Computes the wheel friction based on the tires of the vehicle
     * @param tires unused; the stats field is read
     * @return the friction value
     */
    protected float computeTireFriction(VehicleStats tires) {
        // Friction starts at 2.7 and reaches 3.7 with tires and weight distribution both at 5.
        float f = 2.7f+(0.6f*(stats.getStatFraction(Part.TIRES)) + (0.4f*(stats.getStatFraction(Part.WD))));
        int diff = ((CampaignProgress)scene.getActivity().getContext()).getDifficulty();
        // Difficulty 0 raises friction by 5%, e.g. 2.7 becomes 2.835.
        if(diff == 0) {
            f *= 1.05f;
        }
        return f;
    }


}
